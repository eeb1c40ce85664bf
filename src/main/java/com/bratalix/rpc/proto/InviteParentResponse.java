/*
 * Represents an empty Wire protobuf reply with no fields. Every instance equals every other one
 * and hashes to 0. The Builder's build() has no required fields to check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class InviteParentResponse extends Message {

    private static final long serialVersionUID = 0L;

    public InviteParentResponse() {
    }

    private InviteParentResponse(com.bratalix.rpc.proto.InviteParentResponse.Builder builder) {
        this();
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else {
            // Equality reduces to a type check, because there are no fields to compare.
            return !(other instanceof com.bratalix.rpc.proto.InviteParentResponse)?false:true;
        }
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<com.bratalix.rpc.proto.InviteParentResponse> {

        public Builder() {
        }

        public Builder(com.bratalix.rpc.proto.InviteParentResponse message) {
            // There are no fields to read from the source message, so it is only passed to the
            // base builder.
            super(message);
        }

        public com.bratalix.rpc.proto.InviteParentResponse build() {
            return new com.bratalix.rpc.proto.InviteParentResponse(this);
        }
    }
}
