/*
 * Wraps a single optional child user id as a Wire protobuf request for the parents bound to that
 * child. It is built directly or through Builder, and build() performs no required-field check, so
 * a request with a null childId is accepted.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class GetBindingParentListRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_CHILDID = 0L;

    /**
     * 儿童用户ID
     */
    @ProtoField(tag = 1, type = INT64)
    public final Long childId;

    public GetBindingParentListRequest(Long childId) {
        this.childId = childId;
    }

    /**
     * Routes the builder's value through the public constructor, then setBuilder passes the
     * builder's extra data to the Message base.
     */
    private GetBindingParentListRequest(Builder builder) {
        this(builder.childId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetBindingParentListRequest)) return false;
        GetBindingParentListRequest other = (GetBindingParentListRequest) o;
        return equals(childId, other.childId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is just the Long's hash, so childId=7 gives 7; null gives 0, which is
            // recomputed on each call.
            result = childId != null ? childId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetBindingParentListRequest> {

        public Long childId;

        public Builder() {
        }

        /**
         * A null message leaves childId null instead of throwing.
         */
        public Builder(GetBindingParentListRequest message) {
            super(message);
            if (message == null) return;
            this.childId = message.childId;
        }

        /**
         * 儿童用户ID
         */
        public Builder childId(Long childId) {
            this.childId = childId;
            return this;
        }

        @Override
        public GetBindingParentListRequest build() {
            return new GetBindingParentListRequest(this);
        }
    }
}
