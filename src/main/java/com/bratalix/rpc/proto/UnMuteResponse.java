/*
 * Empty protocol buffer response carrying no fields. Any two instances are equal, and every
 * instance hashes to 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UnMuteResponse extends Message {

    private static final long serialVersionUID = 0L;

    public UnMuteResponse() {
    }

    private UnMuteResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnMuteResponse)) return false;
        // With no fields to compare, a type match alone decides equality.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<UnMuteResponse> {

        public Builder() {
        }

        public Builder(UnMuteResponse message) {
            super(message);
        }

        @Override
        public UnMuteResponse build() {
            // Builds with no required-field check, since there are no fields to check.
            return new UnMuteResponse(this);
        }
    }

}
