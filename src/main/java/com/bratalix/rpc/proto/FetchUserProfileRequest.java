/*
 * Defines a request message with no fields, so every instance carries the same content. The
 * Builder exists only to meet the Message.Builder contract, and build() produces a new empty
 * request.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchUserProfileRequest extends Message {

    private static final long serialVersionUID = 0L;

    public FetchUserProfileRequest() {
    }

    private FetchUserProfileRequest(Builder builder) {
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserProfileRequest)) return false;
        // With nothing to compare, any two instances are equal, which is why hashCode returns the
        // constant 0.
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<FetchUserProfileRequest> {


        public Builder() {
        }

        public Builder(FetchUserProfileRequest message) {
            super(message);
        }

        @Override
        public FetchUserProfileRequest build() {
            return new FetchUserProfileRequest(this);
        }
    }
}
