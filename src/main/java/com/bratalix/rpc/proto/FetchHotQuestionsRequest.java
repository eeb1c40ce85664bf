/*
 * Holds the optional page number of a hot-question request as an immutable Wire message. It is
 * built by the public constructor or by the nested Builder, which passes itself to the private
 * constructor in build().
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取热门问题
 */
public final class FetchHotQuestionsRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_PAGENUM = 0;

    /** 页码 */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer pageNum;

    public FetchHotQuestionsRequest(Integer pageNum) {
        this.pageNum = pageNum;
    }

    private FetchHotQuestionsRequest(Builder builder) {
        this(builder.pageNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHotQuestionsRequest)) return false;
        return equals(pageNum, ((FetchHotQuestionsRequest) other).pageNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The inherited hashCode field caches the result. Because 0 marks a value as not computed,
        // a pageNum of 0 or null hashes to 0 and is recomputed on each call.
        return result != 0 ? result : (hashCode = pageNum != null ? pageNum.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<FetchHotQuestionsRequest> {

        public Integer pageNum;

        public Builder() {
        }

        public Builder(FetchHotQuestionsRequest message) {
            super(message);
            if (message == null) return;
            this.pageNum = message.pageNum;
        }

        /** 页码 */
        public Builder pageNum(Integer pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        /**
         * There is no required-field check because pageNum is optional, so build() on an empty
         * builder gives a null pageNum.
         */
        @Override public FetchHotQuestionsRequest build() {
            return new FetchHotQuestionsRequest(this);
        }
    }
}
