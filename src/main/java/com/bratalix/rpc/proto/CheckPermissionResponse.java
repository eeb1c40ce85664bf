/*
 * Wire protobuf response message with no fields, so every instance carries the same content.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class CheckPermissionResponse
        extends Message {

    private static final long serialVersionUID = 0L;

    public CheckPermissionResponse() {
    }

    private CheckPermissionResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Any two instances are equal because there are no fields to compare, and the constant
        // hash of 0 keeps hashCode consistent with that.
        return other instanceof CheckPermissionResponse;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<CheckPermissionResponse> {

        public Builder() {
        }

        public Builder(CheckPermissionResponse message) {
            super(message);
        }

        @Override
        public CheckPermissionResponse build() {
            return new CheckPermissionResponse(this);
        }
    }
}
