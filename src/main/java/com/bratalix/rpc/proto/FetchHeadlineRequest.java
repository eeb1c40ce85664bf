/*
 * Carries one optional maxId value for a headline fetch request as an immutable Wire message. It
 * is built either through the public constructor or through the nested Builder, whose build()
 * passes itself to the private constructor.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取头条
 */
public final class FetchHeadlineRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_MAXID = 0L;

    /** 客户端当前最大值 */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long maxId;

    public FetchHeadlineRequest(Long maxId) {
        this.maxId = maxId;
    }

    private FetchHeadlineRequest(Builder builder) {
        this(builder.maxId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHeadlineRequest)) return false;
        return equals(maxId, ((FetchHeadlineRequest) other).maxId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A null
        // maxId and a maxId of 0L both hash to 0, so for those requests the value is recomputed on
        // every call.
        return result != 0 ? result : (hashCode = maxId != null ? maxId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<FetchHeadlineRequest> {

        public Long maxId;

        public Builder() {
        }

        public Builder(FetchHeadlineRequest message) {
            super(message);
            if (message == null) return;
            this.maxId = message.maxId;
        }

        /** 客户端当前最大值 */
        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        /**
         * There is no required-field check because maxId is optional, so an empty builder yields a
         * message whose maxId is null.
         */
        @Override public FetchHeadlineRequest build() {
            return new FetchHeadlineRequest(this);
        }
    }
}
