/*
 * Carries two optional 64-bit ids, maxId at tag 1 and sinceId at tag 2, for a FeedMedicineTask
 * fetch. Neither is REQUIRED, so build() constructs the message directly and both may be null.
 * Nothing here checks how the two ids relate to each other.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchFeedMedicineTaskRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Both defaults are 0, yet the constructors never substitute them, so an unset id remains
     * null.
     */
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;

    @ProtoField(type = Message.Datatype.INT64, tag = 1)
    public final Long maxId;

    @ProtoField(type = Message.Datatype.INT64, tag = 2)
    public final Long sinceId;

    public FetchFeedMedicineTaskRequest(Long maxId, Long sinceId) {
        this.maxId = maxId;
        this.sinceId = sinceId;
    }

    private FetchFeedMedicineTaskRequest(Builder builder) {
        this(builder.maxId, builder.sinceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchFeedMedicineTaskRequest)) return false;
        FetchFeedMedicineTaskRequest o = (FetchFeedMedicineTaskRequest) other;
        return equals(maxId, o.maxId)
                && equals(sinceId, o.sinceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Field order matters to the hash: maxId 100 with sinceId 7 gives 100*37+7=3707, while
            // maxId 7 with sinceId 100 gives 7*37+100=359. Both null or both 0 give 0, which the
            // cache treats as uncomputed.
            result = maxId != null ? maxId.hashCode() : 0;
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchFeedMedicineTaskRequest> {

        public Long maxId;
        public Long sinceId;

        public Builder() {
        }

        public Builder(FetchFeedMedicineTaskRequest message) {
            super(message);
            if (message == null) return;
            this.maxId = message.maxId;
            this.sinceId = message.sinceId;
        }

        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        public Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        @Override
        public FetchFeedMedicineTaskRequest build() {
            return new FetchFeedMedicineTaskRequest(this);
        }
    }

}
