/*
 * Empty response message with no fields, acknowledging a mute call; the Builder only carries
 * base-class state into the message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class MuteResponse extends Message {

    private static final long serialVersionUID = 0L;

    public MuteResponse() {
    }

    private MuteResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // With no fields, any two instances are equal, and the constant hash of 0 stays consistent
        // with that.
        return (other instanceof MuteResponse);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<MuteResponse> {

        public Builder() {
            super();
        }

        public Builder(MuteResponse message) {
            super(message);
        }

        @Override
        public MuteResponse build() {
            return new MuteResponse(this);
        }
    }

}
