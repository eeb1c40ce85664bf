/*
 * Represents an empty Wire message with no fields, so every instance equals every other and all of
 * them share the hash 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class CheckinResponse extends Message {

    private static final long serialVersionUID = 0L;

    public CheckinResponse() {
    }

    private CheckinResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CheckinResponse;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The computed hash is always 0, so the cache check never hits and the zero is stored
        // again on each call.
        return result != 0 ? result : (hashCode = 0);
    }

    public static final class Builder extends Message.Builder<CheckinResponse> {

        public Builder() {
        }

        public Builder(CheckinResponse message) {
            super(message);
        }

        @Override
        public CheckinResponse build() {
            return new CheckinResponse(this);
        }
    }
}
