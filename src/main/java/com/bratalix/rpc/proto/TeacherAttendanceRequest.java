/*
 * Holds two required 64-bit values, gardenId and date, set through the Builder. Its build() checks
 * both values before the private constructor assigns them. equals and hashCode cover both fields,
 * and the hash is cached once it computes to a non-zero value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 请求全校当天的所有考勤信息
 */
public final class TeacherAttendanceRequest extends Message {
    public static final Long DEFAULT_GARDENID = 0L;
    public static final Long DEFAULT_DATE = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT64
    )
    public final Long gardenId;
    /**
     * Unlike TeacherAttendanceDayRequest, date is REQUIRED here, so build() fails when it is
     * missing.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 2,
            type = Datatype.INT64
    )
    public final Long date;

    public TeacherAttendanceRequest(Long gardenId, Long date) {
        this.gardenId = gardenId;
        this.date = date;
    }

    private TeacherAttendanceRequest(TeacherAttendanceRequest.Builder builder) {
        this(builder.gardenId, builder.date);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof TeacherAttendanceRequest)) {
            isEqual = false;
        } else {
            TeacherAttendanceRequest o = (TeacherAttendanceRequest) other;
            isEqual = this.equals(this.gardenId, o.gardenId) && this.equals(this.date, o.date);
        }

        return isEqual;
    }

    public int hashCode() {
        // For example, gardenId 3 and date 10 give 3*37+10=121, which is stored for later calls; a
        // result of 0 is recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            result = this.gardenId != null ? this.gardenId.hashCode() : 0;
            result = result * 37 + (this.date != null ? this.date.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TeacherAttendanceRequest> {
        public Long gardenId;
        public Long date;

        public Builder() {
        }

        /**
         * Starts from an existing request's values so one of them can be replaced before
         * rebuilding; null gives an empty builder.
         */
        public Builder(TeacherAttendanceRequest message) {
            super(message);
            if (message != null) {
                this.gardenId = message.gardenId;
                this.date = message.date;
            }

        }

        public TeacherAttendanceRequest.Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        public TeacherAttendanceRequest.Builder date(Long date) {
            this.date = date;
            return this;
        }

        public TeacherAttendanceRequest build() {
            // Throws when either gardenId or date is null.
            this.checkRequiredFields();
            return new TeacherAttendanceRequest(this);
        }
    }
}
