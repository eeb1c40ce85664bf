/*
 * Carries one garden name back as a Wire protobuf response. The name is REQUIRED, and
 * Builder.build() refuses to construct without it.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetGardenNameResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_GARDENNAME = "";

    /**
     * The name is encoded under field number 2, not 1, so every decoder of this message must
     * expect tag 2.
     */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String gardenName;

    public GetGardenNameResponse(String gardenName) {
        this.gardenName = gardenName;
    }

    /**
     * After the name is stored, setBuilder passes the builder's extra data on to the Message base.
     */
    private GetGardenNameResponse(Builder builder) {
        this(builder.gardenName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetGardenNameResponse)) return false;
        GetGardenNameResponse other = (GetGardenNameResponse) o;
        return equals(gardenName, other.gardenName);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Uses the String hash of the name, with null giving 0; the cache treats 0 as not yet
            // computed.
            result = gardenName != null ? gardenName.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGardenNameResponse> {

        public String gardenName;

        public Builder() {
        }

        /**
         * Seeds the builder from a message for copy-and-modify; a null message leaves gardenName
         * unset, so build() would fail.
         */
        public Builder(GetGardenNameResponse message) {
            super(message);
            if (message == null) return;
            this.gardenName = message.gardenName;
        }

        public Builder gardenName(String gardenName) {
            this.gardenName = gardenName;
            return this;
        }

        @Override
        public GetGardenNameResponse build() {
            checkRequiredFields();
            return new GetGardenNameResponse(this);
        }
    }
}
