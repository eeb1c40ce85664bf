/*
 * Holds an attendance summary of five required counts, three stored as doubles and two as 32-bit
 * integers. Values go from the Builder setters into build(), which rejects the message if any of
 * the five is null, and then into the private constructor, which assigns them. equals compares all
 * five using boxed equality. hashCode folds them in declaration order with multiplier 37 and
 * caches the result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TeacherAttendanceDays extends Message {

    /**
     * The three double-typed counts can hold fractional values such as 0.5, unlike
     * laterAttendanceDays and earlyAttendanceDays, which are whole numbers.
     */
    public static final Double DEFAULT_NORMALATTENDANCEDAYS = 0.0D;
    public static final Double DEFAULT_RESTATTENDANCEDAYS = 0.0D;
    public static final Integer DEFAULT_LATERATTENDANCEDAYS = 0;
    public static final Integer DEFAULT_EARLYATTENDANCEDAYS = 0;
    public static final Double DEFAULT_LEAVEATTENDANCEDAYS = 0.0D;
    private static final long serialVersionUID = 0L;
    /**
     * Every field in this message is REQUIRED, so a Builder missing any one of them cannot build.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.DOUBLE
    )
    public final Double normalAttendanceDays;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 2,
            type = Datatype.DOUBLE
    )
    public final Double restAttendanceDays;
    /**
     * Tag 3 is INT32, so the value must fit a 32-bit int, the same range as the boxed Integer
     * field.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 3,
            type = Datatype.INT32
    )
    public final Integer laterAttendanceDays;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 4,
            type = Datatype.INT32
    )
    public final Integer earlyAttendanceDays;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 5,
            type = Datatype.DOUBLE
    )
    public final Double leaveAttendanceDays;

    public TeacherAttendanceDays(Double normalAttendanceDays, Double restAttendanceDays, Integer laterAttendanceDays, Integer earlyAttendanceDays, Double leaveAttendanceDays) {
        this.normalAttendanceDays = normalAttendanceDays;
        this.restAttendanceDays = restAttendanceDays;
        this.laterAttendanceDays = laterAttendanceDays;
        this.earlyAttendanceDays = earlyAttendanceDays;
        this.leaveAttendanceDays = leaveAttendanceDays;
    }

    private TeacherAttendanceDays(TeacherAttendanceDays.Builder builder) {
        // Arguments are passed in tag order 1 to 5, which must match the public constructor's
        // parameter order, since three of them share the Double type and a swap would still
        // compile.
        this(builder.normalAttendanceDays, builder.restAttendanceDays, builder.laterAttendanceDays, builder.earlyAttendanceDays, builder.leaveAttendanceDays);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof TeacherAttendanceDays)) {
            isEqual = false;
        } else {
            TeacherAttendanceDays o = (TeacherAttendanceDays) other;
            // Boxed Double equality compares bit patterns, so 0.0 and -0.0 count as different and
            // NaN equals NaN, unlike == on primitive doubles.
            isEqual = this.equals(this.normalAttendanceDays, o.normalAttendanceDays) && this.equals(this.restAttendanceDays, o.restAttendanceDays) && this.equals(this.laterAttendanceDays, o.laterAttendanceDays) && this.equals(this.earlyAttendanceDays, o.earlyAttendanceDays) && this.equals(this.leaveAttendanceDays, o.leaveAttendanceDays);
        }

        return isEqual;
    }

    public int hashCode() {
        int result = this.hashCode;
        // A summary with every count zero hashes to 0, because Double 0.0 and Integer 0 both hash
        // to 0, so its hash is recomputed on every call. For example, laterAttendanceDays 2 with
        // the rest zero gives 0, 0, 2, 74, then 2738.
        if (result == 0) {
            result = this.normalAttendanceDays != null ? this.normalAttendanceDays.hashCode() : 0;
            result = result * 37 + (this.restAttendanceDays != null ? this.restAttendanceDays.hashCode() : 0);
            result = result * 37 + (this.laterAttendanceDays != null ? this.laterAttendanceDays.hashCode() : 0);
            result = result * 37 + (this.earlyAttendanceDays != null ? this.earlyAttendanceDays.hashCode() : 0);
            result = result * 37 + (this.leaveAttendanceDays != null ? this.leaveAttendanceDays.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TeacherAttendanceDays> {
        public Double normalAttendanceDays;
        public Double restAttendanceDays;
        public Integer laterAttendanceDays;
        public Integer earlyAttendanceDays;
        public Double leaveAttendanceDays;

        public Builder() {
        }

        /**
         * Copies all five values from an existing summary. A null message leaves them null, and
         * build() then rejects the summary unless each value is set.
         */
        public Builder(TeacherAttendanceDays message) {
            super(message);
            if (message != null) {
                this.normalAttendanceDays = message.normalAttendanceDays;
                this.restAttendanceDays = message.restAttendanceDays;
                this.laterAttendanceDays = message.laterAttendanceDays;
                this.earlyAttendanceDays = message.earlyAttendanceDays;
                this.leaveAttendanceDays = message.leaveAttendanceDays;
            }

        }

        public TeacherAttendanceDays.Builder normalAttendanceDays(Double normalAttendanceDays) {
            this.normalAttendanceDays = normalAttendanceDays;
            return this;
        }

        public TeacherAttendanceDays.Builder restAttendanceDays(Double restAttendanceDays) {
            this.restAttendanceDays = restAttendanceDays;
            return this;
        }

        public TeacherAttendanceDays.Builder laterAttendanceDays(Integer laterAttendanceDays) {
            this.laterAttendanceDays = laterAttendanceDays;
            return this;
        }

        public TeacherAttendanceDays.Builder earlyAttendanceDays(Integer earlyAttendanceDays) {
            this.earlyAttendanceDays = earlyAttendanceDays;
            return this;
        }

        public TeacherAttendanceDays.Builder leaveAttendanceDays(Double leaveAttendanceDays) {
            this.leaveAttendanceDays = leaveAttendanceDays;
            return this;
        }

        public TeacherAttendanceDays build() {
            // Throws if any of the five fields is still null.
            this.checkRequiredFields();
            return new TeacherAttendanceDays(this);
        }
    }
}
