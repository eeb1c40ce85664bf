/*
 * Wraps an optional page number for a hot-knowledge request as an immutable Wire message. It is
 * created by the constructor or by the nested Builder, whose build() runs the private constructor.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取热门知识
 */
public final class FetchHotKnowledgesRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * This is the value readers can substitute when pageNum is absent; the field itself stays null
     * when the builder never sets it.
     */
    public static final Integer DEFAULT_PAGENUM = 0;

    /** 第几页 */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer pageNum;

    public FetchHotKnowledgesRequest(Integer pageNum) {
        this.pageNum = pageNum;
    }

    private FetchHotKnowledgesRequest(Builder builder) {
        this(builder.pageNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHotKnowledgesRequest)) return false;
        return equals(pageNum, ((FetchHotKnowledgesRequest) other).pageNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is cached in the inherited hashCode field, with 0 as the not-yet-computed
        // marker. A pageNum of 0 or null hashes to 0, so those requests recompute it on each call.
        return result != 0 ? result : (hashCode = pageNum != null ? pageNum.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<FetchHotKnowledgesRequest> {

        public Integer pageNum;

        public Builder() {
        }

        public Builder(FetchHotKnowledgesRequest message) {
            super(message);
            if (message == null) return;
            this.pageNum = message.pageNum;
        }

        /** 第几页 */
        public Builder pageNum(Integer pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        @Override public FetchHotKnowledgesRequest build() {
            return new FetchHotKnowledgesRequest(this);
        }
    }
}
