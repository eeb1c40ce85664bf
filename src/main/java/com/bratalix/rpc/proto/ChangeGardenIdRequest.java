/*
 * Immutable Wire protobuf request with a single REQUIRED INT64 garden id. The Builder's build()
 * checks that gardenId is set before the private constructor stores it, while the public
 * constructor stores whatever it is given, null included.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ChangeGardenIdRequest
        extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * A null gardenId is not replaced by this 0L, and the two compare unequal in equals.
     */
    public static final Long DEFAULT_GARDENID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long gardenId;

    public ChangeGardenIdRequest(Long gardenId) {
        this.gardenId = gardenId;
    }

    private ChangeGardenIdRequest(Builder builder) {
        this(builder.gardenId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChangeGardenIdRequest)) return false;
        ChangeGardenIdRequest o = (ChangeGardenIdRequest) other;
        return equals(gardenId, o.gardenId);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low 32 bits. So gardenId 0L hashes to 0
        // and is recomputed on each call, while 5L gives 5 and is cached.
        int result = hashCode;
        if (result == 0) {
            result = gardenId != null ? gardenId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChangeGardenIdRequest> {

        public Long gardenId;

        public Builder() {
        }

        public Builder(ChangeGardenIdRequest message) {
            super(message);
            if (message == null) return;
            this.gardenId = message.gardenId;
        }

        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        @Override
        public ChangeGardenIdRequest build() {
            checkRequiredFields();
            return new ChangeGardenIdRequest(this);
        }
    }
}
