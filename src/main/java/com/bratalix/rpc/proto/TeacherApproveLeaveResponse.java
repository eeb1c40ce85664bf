/*
 * Empty reply to a leave approval: it has no fields, so every instance equals every other, each
 * one hashes to 0, and the Builder only wraps the private constructor.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class TeacherApproveLeaveResponse extends Message {

    private static final long serialVersionUID = 0L;

    public TeacherApproveLeaveResponse() {
    }

    private TeacherApproveLeaveResponse(TeacherApproveLeaveResponse.Builder builder) {
        this();
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        return other instanceof TeacherApproveLeaveResponse;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TeacherApproveLeaveResponse> {
        public Builder() {
        }

        public Builder(TeacherApproveLeaveResponse message) {
            super(message);
        }

        /**
         * With no required fields, build() skips the required-field check.
         */
        public TeacherApproveLeaveResponse build() {
            return new TeacherApproveLeaveResponse(this);
        }
    }
}
