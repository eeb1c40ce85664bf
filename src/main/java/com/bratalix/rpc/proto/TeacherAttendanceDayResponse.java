/*
 * Answers a per-day attendance query with a required summary of counts plus a repeated list of
 * per-day entries. The constructor stores the summary as given and passes the list through
 * immutableCopyOf. The Builder's list setter applies checkForNulls before storing the list.
 * build() insists only on the summary, because a repeated field has no required check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TeacherAttendanceDayResponse extends Message {

    /**
     * Empty-list fallback for attendanceDetail; nothing in this class modifies it.
     */
    public static final List<EveryDayAttendance> DEFAULT_ATTENDANCEDETAIL = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    /**
     * With no explicit type, the field uses the annotation's default message type and is encoded
     * as a nested TeacherAttendanceDays.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1
    )
    public final TeacherAttendanceDays teacherAttendanceDays;
    @ProtoField(
            label = Label.REPEATED,
            tag = 2,
            messageType = EveryDayAttendance.class
    )
    public final List<EveryDayAttendance> attendanceDetail;

    public TeacherAttendanceDayResponse(TeacherAttendanceDays teacherAttendanceDays, List<EveryDayAttendance> attendanceDetail) {
        this.teacherAttendanceDays = teacherAttendanceDays;
        this.attendanceDetail = immutableCopyOf(attendanceDetail);
    }

    private TeacherAttendanceDayResponse(TeacherAttendanceDayResponse.Builder builder) {
        this(builder.teacherAttendanceDays, builder.attendanceDetail);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof TeacherAttendanceDayResponse)) {
            isEqual = false;
        } else {
            TeacherAttendanceDayResponse o = (TeacherAttendanceDayResponse) other;
            // The list is compared with List.equals, so the same entries in a different order make
            // two responses unequal.
            isEqual = this.equals(this.teacherAttendanceDays, o.teacherAttendanceDays) && this.equals(this.attendanceDetail, o.attendanceDetail);
        }

        return isEqual;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.teacherAttendanceDays != null ? this.teacherAttendanceDays.hashCode() : 0;
            // A null list adds 1, which is also what an empty list's List.hashCode returns, so
            // null and empty lists hash alike. For example, a null summary and an empty list give
            // 0*37+1=1.
            result = result * 37 + (this.attendanceDetail != null ? this.attendanceDetail.hashCode() : 1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TeacherAttendanceDayResponse> {
        public TeacherAttendanceDays teacherAttendanceDays;
        public List<EveryDayAttendance> attendanceDetail;

        public Builder() {
        }

        public Builder(TeacherAttendanceDayResponse message) {
            super(message);
            if (message != null) {
                this.teacherAttendanceDays = message.teacherAttendanceDays;
                // The list goes through copyOf while the summary reference is assigned as is; a
                // null message leaves both fields unset.
                this.attendanceDetail = TeacherAttendanceDayResponse.copyOf(message.attendanceDetail);
            }

        }

        public TeacherAttendanceDayResponse.Builder teacherAttendanceDays(TeacherAttendanceDays teacherAttendanceDays) {
            this.teacherAttendanceDays = teacherAttendanceDays;
            return this;
        }

        public TeacherAttendanceDayResponse.Builder attendanceDetail(List<EveryDayAttendance> attendanceDetail) {
            // checkForNulls is applied to the incoming list before the builder keeps it.
            this.attendanceDetail = checkForNulls(attendanceDetail);
            return this;
        }

        public TeacherAttendanceDayResponse build() {
            // Fails when teacherAttendanceDays is null; an unset attendanceDetail is allowed.
            this.checkRequiredFields();
            return new TeacherAttendanceDayResponse(this);
        }
    }
}
