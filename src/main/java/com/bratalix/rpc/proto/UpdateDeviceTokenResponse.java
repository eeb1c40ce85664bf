/*
 * Wire protobuf message with no fields, returned for a device-token update. Any instance equals
 * any other, and hashCode is the constant 0 to stay consistent with that; build() has no required
 * fields to check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UpdateDeviceTokenResponse extends Message {

    private static final long serialVersionUID = 0L;

    private UpdateDeviceTokenResponse(UpdateDeviceTokenResponse.Builder builder) {
        setBuilder(builder);
    }

    public UpdateDeviceTokenResponse() {
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof UpdateDeviceTokenResponse);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<UpdateDeviceTokenResponse> {

        public Builder() {
        }

        public Builder(UpdateDeviceTokenResponse message) {
            super(message);
        }

        @Override
        public UpdateDeviceTokenResponse build() {
            return new UpdateDeviceTokenResponse(this);
        }
    }
}
