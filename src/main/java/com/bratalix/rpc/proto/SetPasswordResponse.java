/*
 * Empty protobuf response with no fields. Every instance equals any other SetPasswordResponse and
 * all of them hash to 0, which keeps equals and hashCode consistent.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class SetPasswordResponse extends Message {
    private static final long serialVersionUID = 0L;

    public SetPasswordResponse() {
    }

    private SetPasswordResponse(SetPasswordResponse.Builder builder) {
        this();
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        // Identity is not checked separately; the instanceof test covers it, and null fails the
        // test.
        return other instanceof SetPasswordResponse;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SetPasswordResponse> {
        public Builder() {
        }

        public Builder(SetPasswordResponse message) {
            super(message);
        }

        public SetPasswordResponse build() {
            return new SetPasswordResponse(this);
        }
    }
}
