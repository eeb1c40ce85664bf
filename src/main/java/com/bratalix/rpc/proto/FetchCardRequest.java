/*
 * Carries two required INT64 values, gardenId and lastModifiedSince, as a Wire request message.
 * Builder gathers them, and build() runs checkRequiredFields before the private constructor. The
 * public constructor makes no such check and stores nulls as given.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCardRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for both fields. The constructor never applies them, so the public constructor can
     * leave either field null.
     */
    public static final Long DEFAULT_GARDENID = 0L;
    public static final Long DEFAULT_LASTMODIFIEDSINCE = 0L;

    @ProtoField(label = REQUIRED, type = INT64, tag = 1)
    public final Long gardenId;

    @ProtoField(label = REQUIRED, type = INT64, tag = 2)
    public final Long lastModifiedSince;

    public FetchCardRequest(Long gardenId, Long lastModifiedSince) {
        this.gardenId = gardenId;
        this.lastModifiedSince = lastModifiedSince;
    }

    private FetchCardRequest(Builder builder) {
        this(builder.gardenId, builder.lastModifiedSince);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchCardRequest)) return false;
        FetchCardRequest o = (FetchCardRequest) other;
        return equals(gardenId, o.gardenId)
                && equals(lastModifiedSince, o.lastModifiedSince);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Order matters because gardenId is multiplied by 37 before lastModifiedSince is
            // added. gardenId 2 with lastModifiedSince 0 gives 74, while the swapped values give
            // 2.
            result = gardenId != null ? gardenId.hashCode() : 0;
            result = result * 37 + (lastModifiedSince != null ? lastModifiedSince.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchCardRequest> {

        public Long gardenId;
        public Long lastModifiedSince;

        public Builder() {
        }

        public Builder(FetchCardRequest message) {
            super(message);
            // With a null message both fields stay null and must be set before build() for the
            // REQUIRED check.
            if (message == null) return;
            this.gardenId = message.gardenId;
            this.lastModifiedSince = message.lastModifiedSince;
        }

        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        public Builder lastModifiedSince(Long lastModifiedSince) {
            this.lastModifiedSince = lastModifiedSince;
            return this;
        }

        @Override
        public FetchCardRequest build() {
            // Both fields are REQUIRED, so both are checked here before construction.
            checkRequiredFields();
            return new FetchCardRequest(this);
        }
    }
}
