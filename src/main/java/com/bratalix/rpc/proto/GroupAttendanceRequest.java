/*
 * Wire request with an optional int64 day and a required AttendanceDutyType enum. Builder collects
 * both, and build demands the enum but not day. equals and the cached hash cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GroupAttendanceRequest extends Message {

    /**
     * build leaves a null day null; it does not fall back to DEFAULT_DAY.
     */
    public static final Long DEFAULT_DAY = 0L;
    /**
     * Default constant for attendanceDutyType, set to Att_TYPE_CHILD; build does not substitute it
     * for a null field.
     */
    public static final AttendanceDutyType DEFAULT_ATTENDANCEDUTYTYPE = AttendanceDutyType.Att_TYPE_CHILD;

    private static final long serialVersionUID = 0L;
    /**
     * 天的开始毫秒值, 即需要查询当天的00:00:00的值
     */
    @ProtoField(tag = 1, type = INT64)
    public final Long day;
    /**
     * 考勤对象类型
     */
    @ProtoField(tag = 2, type = ENUM, label = REQUIRED)
    public final AttendanceDutyType attendanceDutyType;

    public GroupAttendanceRequest(Long day, AttendanceDutyType attendanceDutyType) {
        this.day = day;
        this.attendanceDutyType = attendanceDutyType;
    }

    private GroupAttendanceRequest(Builder builder) {
        this(builder.day, builder.attendanceDutyType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GroupAttendanceRequest)) return false;
        GroupAttendanceRequest o1 = (GroupAttendanceRequest) o;
        return equals(day, o1.day)
                && equals(attendanceDutyType, o1.attendanceDutyType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // day 0 contributes 0*37, leaving only the enum's hash. Enum.hashCode is identity-based,
        // so a request's hash can differ between JVM runs and is meaningful only within one
        // process; a zero result is not cached.
        return result != 0 ? result : (hashCode = ((((day != null ? day.hashCode() : 0) * 37
                + (attendanceDutyType != null ? attendanceDutyType.hashCode() : 0)))));
    }

    public static final class Builder extends Message.Builder<GroupAttendanceRequest> {

        public Long day;
        public AttendanceDutyType attendanceDutyType;

        public Builder() { }

        public Builder(GroupAttendanceRequest message) {
            super(message);
            if (message == null) return;
            // A null message leaves both fields unset, so build fails until attendanceDutyType is
            // set.
            this.day = message.day;
            this.attendanceDutyType = message.attendanceDutyType;
        }

        /**
         * 天的开始毫秒值, 即需要查询当天的00:00:00的值
         */
        public Builder day(Long day) {
            this.day = day;
            return this;
        }

        /**
         * 考勤对象类型
         */
        public Builder attendanceDutyType(AttendanceDutyType attendanceDutyType) {
            this.attendanceDutyType = attendanceDutyType;
            return this;
        }

        @Override
        public GroupAttendanceRequest build() {
            // Throws only when attendanceDutyType is null; a null day passes.
            checkRequiredFields();
            return new GroupAttendanceRequest(this);
        }
    }
}
