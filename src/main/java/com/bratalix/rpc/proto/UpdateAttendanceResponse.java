/*
 * Wire protobuf message with no fields, returned for an attendance update. With nothing to
 * compare, equals accepts any instance of the type and hashCode is the constant 0, which keeps the
 * two consistent; build() needs no required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UpdateAttendanceResponse extends Message {

    private static final long serialVersionUID = 0L;

    private UpdateAttendanceResponse(UpdateAttendanceResponse.Builder builder) {
        setBuilder(builder);
    }

    public UpdateAttendanceResponse() {
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof UpdateAttendanceResponse);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<UpdateAttendanceResponse> {

        public Builder() {
        }

        public Builder(UpdateAttendanceResponse message) {
            super(message);
        }

        @Override
        public UpdateAttendanceResponse build() {
            return new UpdateAttendanceResponse(this);
        }
    }
}
