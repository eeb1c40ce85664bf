/*
 * Acknowledges a machine log upload with an empty message that carries no fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

/**
 * Instances hold no state, so equals is true for any two of them and hashCode is the constant 0 to
 * match.
 */
public final class MachineLogResponse extends Message {

    private static final long serialVersionUID = 0L;

    public MachineLogResponse() {
    }

    private MachineLogResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MachineLogResponse)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<MachineLogResponse> {

        public Builder() {
        }

        public Builder(MachineLogResponse message) {
            super(message);
        }

        @Override
        public MachineLogResponse build() {
            // No required fields exist, so build() constructs the message without checks.
            return new MachineLogResponse(this);
        }
    }

}
