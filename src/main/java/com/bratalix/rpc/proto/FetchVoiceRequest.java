/*
 * Carries a required 64-bit gardenId in tag 1 for a voice fetch. Construction normally goes
 * through the Builder, whose build() checks the required field before calling the public
 * constructor. Equality and the cached hash depend only on gardenId.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchVoiceRequest extends Message {

    /**
     * Not applied to an unset gardenId, which stays null.
     */
    public static final Long DEFAULT_GARDENID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long gardenId;

    public FetchVoiceRequest(Long gardenId) {
        this.gardenId = gardenId;
    }

    private FetchVoiceRequest(Builder builder) {
        this(builder.gardenId);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchVoiceRequest)) return false;
        return equals(gardenId, ((FetchVoiceRequest) other).gardenId);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = gardenId != null ? gardenId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchVoiceRequest> {

        public Long gardenId;

        public Builder() {
        }

        /**
         * Copies gardenId from an existing request; with a null message it returns an empty
         * Builder after super(message).
         */
        public Builder(FetchVoiceRequest message) {
            super(message);
            if (message == null) return;
            this.gardenId = message.gardenId;
        }

        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        @Override
        public FetchVoiceRequest build() {
            // A Builder with gardenId left null fails here, so build() never yields a request
            // missing its REQUIRED field.
            checkRequiredFields();
            return new FetchVoiceRequest(this);
        }
    }
}
