/*
 * Asks for one garden's attendance on a date, given as two 64-bit values of which only gardenId is
 * required. Callers set both values through the Builder. build() checks gardenId and then passes
 * the builder to the private constructor, and equals and hashCode both use the two fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TeacherAttendanceDayRequest extends Message {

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
     * date is optional here, unlike the same field in TeacherAttendanceRequest, so a request may
     * leave it null.
     */
    @ProtoField(
            tag = 2,
            type = Datatype.INT64
    )
    public final Long date;

    public TeacherAttendanceDayRequest(Long gardenId, Long date) {
        this.gardenId = gardenId;
        this.date = date;
    }

    private TeacherAttendanceDayRequest(TeacherAttendanceDayRequest.Builder builder) {
        this(builder.gardenId, builder.date);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof TeacherAttendanceDayRequest)) {
            isEqual = false;
        } else {
            TeacherAttendanceDayRequest o = (TeacherAttendanceDayRequest) other;
            // The comparison handles null, so two requests with null dates are equal when their
            // gardenIds match.
            isEqual = this.equals(this.gardenId, o.gardenId) && this.equals(this.date, o.date);
        }

        return isEqual;
    }

    public int hashCode() {
        int result = this.hashCode;
        // The cached hash is reused unless it is 0. For example, gardenId 5 with no date gives
        // 5*37+0=185.
        if (result == 0) {
            result = this.gardenId != null ? this.gardenId.hashCode() : 0;
            result = result * 37 + (this.date != null ? this.date.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TeacherAttendanceDayRequest> {
        public Long gardenId;
        public Long date;

        public Builder() {
        }

        /**
         * Copies both fields from an existing request; passing null yields an empty builder.
         */
        public Builder(TeacherAttendanceDayRequest message) {
            super(message);
            if (message != null) {
                this.gardenId = message.gardenId;
                this.date = message.date;
            }

        }

        public TeacherAttendanceDayRequest.Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        public TeacherAttendanceDayRequest.Builder date(Long date) {
            this.date = date;
            return this;
        }

        public TeacherAttendanceDayRequest build() {
            // Throws if gardenId is null; date is not checked.
            this.checkRequiredFields();
            return new TeacherAttendanceDayRequest(this);
        }
    }
}
