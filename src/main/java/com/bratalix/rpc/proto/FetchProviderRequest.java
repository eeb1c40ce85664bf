/*
 * Holds a Wire protobuf request with two required int64 values, sinceId under tag 1 and maxId
 * under tag 2. Builder gathers them, and build() refuses to proceed if either is null. The private
 * constructor then assigns both and passes the builder's extra state to the base message with
 * setBuilder. equals compares the pair, and hashCode caches a 37-based mix of them.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchProviderRequest extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * Defaults for readers only; since both fields are required, build() never falls back to them.
     */
    public static final Long DEFAULT_SINCEID = 0L;
    public static final Long DEFAULT_MAXID = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long sinceId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long maxId;

    /**
     * This constructor checks nothing, so it can produce a message with null fields that build()
     * would refuse.
     */
    public FetchProviderRequest(Long sinceId, Long maxId) {
        this.sinceId = sinceId;
        this.maxId = maxId;
    }

    private FetchProviderRequest(Builder builder) {
        this(builder.sinceId, builder.maxId);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchProviderRequest> {

        public Long sinceId;
        public Long maxId;

        public Builder() {

        }

        public Builder(FetchProviderRequest message) {
            super(message);
            if (message == null)
                return;
            this.sinceId = message.sinceId;
            this.maxId = message.maxId;
        }

        public Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        @Override
        public FetchProviderRequest build() {
            // Fails if either sinceId or maxId is null.
            checkRequiredFields();
            return new FetchProviderRequest(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchProviderRequest)) {
            return false;
        }
        FetchProviderRequest o = (FetchProviderRequest) other;
        // Field order matters: a message with sinceId and maxId swapped is not equal to this one.
        return equals(sinceId, o.sinceId) && equals(maxId, o.maxId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: sinceId 1 and maxId 2 give 1 * 37 + 2 = 39, while swapping them gives 2 *
            // 37 + 1 = 75.
            result = sinceId != null ? sinceId.hashCode() : 0;
            result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
