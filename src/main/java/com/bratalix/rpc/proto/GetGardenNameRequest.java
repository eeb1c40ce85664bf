/*
 * Asks for a garden's name by its id as a Wire protobuf request. gardenId is REQUIRED, but only
 * Builder.build() enforces that; the public constructor stores whatever it is given.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetGardenNameRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GARDENID = 0L;

    /**
     * Tag 1 is the field number written on the wire; changing it breaks decoding by peers that use
     * the existing number.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long gardenId;

    public GetGardenNameRequest(Long gardenId) {
        this.gardenId = gardenId;
    }

    private GetGardenNameRequest(Builder builder) {
        this(builder.gardenId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetGardenNameRequest)) return false;
        GetGardenNameRequest other = (GetGardenNameRequest) o;
        return equals(gardenId, other.gardenId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A Long hashes to its value folded into an int, so gardenId=5 hashes to 5.
            result = gardenId != null ? gardenId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGardenNameRequest> {

        public Long gardenId;

        public Builder() {
        }

        public Builder(GetGardenNameRequest message) {
            super(message);
            // Returning early on null leaves gardenId unset, so build() would then fail.
            if (message == null) return;
            this.gardenId = message.gardenId;
        }

        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        @Override
        public GetGardenNameRequest build() {
            // Rejects a builder whose gardenId is null before any message is constructed.
            checkRequiredFields();
            return new GetGardenNameRequest(this);
        }
    }
}
