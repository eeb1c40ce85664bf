/*
 * Wire protobuf message with no fields, returned for a mobile update. equals accepts any instance
 * of the type and hashCode is always 0, keeping the two consistent; build() performs no
 * required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UpdateMobileResponse extends Message {

    private static final long serialVersionUID = 0L;

    private UpdateMobileResponse(UpdateMobileResponse.Builder builder) {
        setBuilder(builder);
    }

    public UpdateMobileResponse() {
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof UpdateMobileResponse);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<UpdateMobileResponse> {

        public Builder() {
        }

        public Builder(UpdateMobileResponse message) {
            super(message);
        }

        @Override
        public UpdateMobileResponse build() {
            return new UpdateMobileResponse(this);
        }
    }
}
