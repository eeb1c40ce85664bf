/*
 * Carries two optional INT64 bounds, maxId and sinceId, as a Wire request message shaped like
 * FetchAttendanceRequest. Both may stay null, and build() makes no required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class FetchCheckinRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the bounds. The constructor never substitutes them, so unset bounds stay null.
     */
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;

    @ProtoField(type = INT64, tag = 1)
    public final Long maxId;

    @ProtoField(type = INT64, tag = 2)
    public final Long sinceId;

    public FetchCheckinRequest(Long maxId, Long sinceId) {
        this.maxId = maxId;
        this.sinceId = sinceId;
    }

    private FetchCheckinRequest(Builder builder) {
        this(builder.maxId, builder.sinceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchCheckinRequest)) return false;
        FetchCheckinRequest o = (FetchCheckinRequest) other;
        // Two requests are equal only when both maxId and sinceId match.
        return equals(maxId, o.maxId)
                && equals(sinceId, o.sinceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // maxId 10 with sinceId null gives 10 * 37 + 0 = 370, cached in the inherited field.
            // Both null give 0, which is recomputed on each call.
            result = maxId != null ? maxId.hashCode() : 0;
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchCheckinRequest> {

        public Long maxId;
        public Long sinceId;

        public Builder() {
        }

        public Builder(FetchCheckinRequest message) {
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
        public FetchCheckinRequest build() {
            // Neither field is REQUIRED, so the builder's values go straight to the private
            // constructor.
            return new FetchCheckinRequest(this);
        }
    }
}
