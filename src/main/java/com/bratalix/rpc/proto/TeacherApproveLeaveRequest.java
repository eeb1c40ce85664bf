/*
 * Carries a request to approve or reject one leave, identified by a required 64-bit leaveId, with
 * an optional text reply and an optional status. Callers fill a Builder, and build() runs the
 * required-field check before the private constructor takes the builder's three values. equals and
 * hashCode both cover the same three fields in the same order, so two requests built from
 * identical values compare equal and hash alike.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TeacherApproveLeaveRequest extends Message {

    public static final String DEFAULT_REPLY = "";
    public static final Long DEFAULT_LEAVEID = 0L;
    /**
     * Fallback value for approveStatus; the field itself keeps whatever was passed in and may be
     * null.
     */
    public static final LeaveStatus DEFAULT_APPROVESTATUS = LeaveStatus.APPLIED;
    private static final long serialVersionUID = 0L;
    /**
     * Only leaveId is REQUIRED, so build() fails without it, while reply and approveStatus may
     * stay null.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT64
    )
    public final Long leaveId;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING
    )
    public final String reply;
    @ProtoField(
            tag = 3,
            type = Datatype.ENUM
    )
    public final LeaveStatus approveStatus;

    public TeacherApproveLeaveRequest(Long leaveId, String reply, LeaveStatus approveStatus) {
        this.leaveId = leaveId;
        this.reply = reply;
        this.approveStatus = approveStatus;
    }

    private TeacherApproveLeaveRequest(TeacherApproveLeaveRequest.Builder builder) {
        this(builder.leaveId, builder.reply, builder.approveStatus);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof TeacherApproveLeaveRequest)) {
            isEqual = false;
        } else {
            TeacherApproveLeaveRequest o = (TeacherApproveLeaveRequest) other;
            // The inherited two-argument equals compares field by field, so two requests whose
            // reply is null both match on that field.
            isEqual = this.equals(this.leaveId, o.leaveId) && this.equals(this.reply, o.reply) && this.equals(this.approveStatus, o.approveStatus);
        }

        return isEqual;
    }

    public int hashCode() {
        int result = this.hashCode;
        // Zero marks a hash not yet computed. For example, leaveId 7 with the other two fields
        // null gives 7, then 7*37=259, then 259*37=9583, and that value is cached for later calls.
        if (result == 0) {
            result = this.leaveId != null ? this.leaveId.hashCode() : 0;
            result = result * 37 + (this.reply != null ? this.reply.hashCode() : 0);
            result = result * 37 + (this.approveStatus != null ? this.approveStatus.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TeacherApproveLeaveRequest> {
        public Long leaveId;
        public String reply;
        public LeaveStatus approveStatus;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so a caller can change one field and rebuild; a
         * null message leaves all three fields null.
         */
        public Builder(TeacherApproveLeaveRequest message) {
            super(message);
            if (message != null) {
                this.leaveId = message.leaveId;
                this.reply = message.reply;
                this.approveStatus = message.approveStatus;
            }

        }

        public TeacherApproveLeaveRequest.Builder leaveId(Long leaveId) {
            this.leaveId = leaveId;
            return this;
        }

        public TeacherApproveLeaveRequest.Builder reply(String reply) {
            this.reply = reply;
            return this;
        }

        public TeacherApproveLeaveRequest.Builder approveStatus(LeaveStatus approveStatus) {
            this.approveStatus = approveStatus;
            return this;
        }

        public TeacherApproveLeaveRequest build() {
            // Throws before construction if leaveId is null, so an incomplete request never
            // reaches the constructor.
            this.checkRequiredFields();
            return new TeacherApproveLeaveRequest(this);
        }
    }
}
