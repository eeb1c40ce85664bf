/*
 * Returns four repeated lists of Long values plus an optional days count as an immutable Wire
 * message. Nothing here links days to the list sizes, or keeps a value out of more than one list.
 * No field is REQUIRED, so build() never calls checkRequiredFields, and an empty Builder yields a
 * valid message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChildAttendanceResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Shared empty lists serve as the defaults for the repeated fields; Collections.emptyList() is
     * immutable, so these can be handed out without risk of being changed.
     */
    public static final List<Long> DEFAULT_PRESENT = Collections.emptyList();
    public static final List<Long> DEFAULT_ABSENCE = Collections.emptyList();
    public static final List<Long> DEFAULT_LEAVE = Collections.emptyList();
    public static final List<Long> DEFAULT_REST = Collections.emptyList();
    public static final Integer DEFAULT_DAYS = 0;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> present;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> absence;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> leave;

    @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> rest;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer days;

    public ChildAttendanceResponse(List<Long> present, List<Long> absence, List<Long> leave, List<Long> rest, Integer days) {
        // Each list is stored as an unmodifiable copy, so the caller's list can change afterwards
        // without affecting the message.
        this.present = immutableCopyOf(present);
        this.absence = immutableCopyOf(absence);
        this.leave = immutableCopyOf(leave);
        this.rest = immutableCopyOf(rest);
        this.days = days;
    }

    private ChildAttendanceResponse(Builder builder) {
        this(builder.present, builder.absence, builder.leave, builder.rest, builder.days);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ChildAttendanceResponse))
            return false;
        ChildAttendanceResponse o = (ChildAttendanceResponse) other;
        return equals(present, o.present) && equals(absence, o.absence) && equals(leave, o.leave) && equals(rest, o.rest) && equals(days, o.days);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Cached hash folded as h*37+next across the four lists and days, counting a null list as
        // 1 and a null days as 0. Example: four empty lists, each hashing to 1, and days 0 give
        // 38, 1407, 52060, then 52060*37+0 = 1926220.
        return result != 0 ? result : (hashCode = (((((present != null ? present.hashCode() : 1) * 37 + (absence != null ? absence.hashCode() : 1)) * 37 + (leave != null ? leave.hashCode() : 1)) * 37 + (rest != null ? rest.hashCode() : 1)) * 37 + (days != null ? days.hashCode() : 0)));
    }

    public static final class Builder extends Message.Builder<ChildAttendanceResponse> {

        public List<Long> present;
        public List<Long> absence;
        public List<Long> leave;
        public List<Long> rest;
        public Integer days;

        public Builder() {
        }

        public Builder(ChildAttendanceResponse message) {
            super(message);
            if (message == null)
                return;
            // Copies each list, so edits made through the Builder leave the source message
            // untouched.
            this.present = copyOf(message.present);
            this.absence = copyOf(message.absence);
            this.leave = copyOf(message.leave);
            this.rest = copyOf(message.rest);
            this.days = message.days;
        }

        public Builder present(List<Long> present) {
            // Rejects a list that contains a null element when it is set; each of the four list
            // setters runs the same check.
            this.present = checkForNulls(present);
            return this;
        }

        public Builder absence(List<Long> absence) {
            this.absence = checkForNulls(absence);
            return this;
        }

        public Builder leave(List<Long> leave) {
            this.leave = checkForNulls(leave);
            return this;
        }

        public Builder rest(List<Long> rest) {
            this.rest = checkForNulls(rest);
            return this;
        }

        public Builder days(Integer days) {
            this.days = days;
            return this;
        }

        @Override
        public ChildAttendanceResponse build() {
            return new ChildAttendanceResponse(this);
        }
    }
}
