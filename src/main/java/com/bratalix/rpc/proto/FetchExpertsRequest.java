/*
 * Carries an optional 32-bit pageNum at tag 1. Because nothing is REQUIRED, build() creates the
 * message without any check, and pageNum may stay null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchExpertsRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_PAGENUM = 0;

    @ProtoField(type = Message.Datatype.INT32, tag = 1)
    public final Integer pageNum;

    public FetchExpertsRequest(Integer pageNum) {
        this.pageNum = pageNum;
    }

    private FetchExpertsRequest(Builder builder) {
        this(builder.pageNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchExpertsRequest)) return false;
        FetchExpertsRequest o = (FetchExpertsRequest) other;
        return equals(pageNum, o.pageNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is pageNum's own hash, so page 3 gives 3. Page 0 and null both give 0,
            // which the cache treats as uncomputed, so those messages are rehashed on each call.
            result = pageNum != null ? pageNum.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchExpertsRequest> {

        public Integer pageNum;

        public Builder() {
        }

        public Builder(FetchExpertsRequest message) {
            super(message);
            if (message == null) return;
            this.pageNum = message.pageNum;
        }

        /**
         * There is no range check, so any Integer, including a negative one or null, is accepted.
         */
        public Builder pageNum(Integer pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        @Override
        public FetchExpertsRequest build() {
            return new FetchExpertsRequest(this);
        }
    }
}
