/*
 * Immutable Wire protobuf message holding three repeated int64 id lists, present, absence and
 * leave (tags 1–3), and a required int64 date (tag 4). Callers fill the nested Builder through its
 * chainable setters and call build(), which checks required fields before the private constructor
 * runs. The public constructor is the direct path and skips that check. The lists are stored
 * through immutableCopyOf, and hashCode is kept in the inherited hashCode field after its first
 * computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdateAttendanceRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Empty-list defaults for readers to use when a field is absent; the constructor never
     * substitutes them.
     */
    public static final List<Long> DEFAULT_PRESENT = Collections.emptyList();
    public static final List<Long> DEFAULT_ABSENCE = Collections.emptyList();
    public static final List<Long> DEFAULT_LEAVE = Collections.emptyList();

    public static final Long DEFAULT_DATE = 0L;

    @ProtoField(tag = 1, type = INT64, label = REPEATED)
    public final List<Long> present;

    @ProtoField(tag = 2, type = INT64, label = REPEATED)
    public final List<Long> absence;

    @ProtoField(tag = 3, type = INT64, label = REPEATED)
    public final List<Long> leave;

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long date;

    /**
     * Java requires the this(...) call first; only then can setBuilder pass builder-held state to
     * the finished message.
     */
    private UpdateAttendanceRequest(UpdateAttendanceRequest.Builder builder) {
        this(builder.present, builder.absence, builder.leave, builder.date);
        setBuilder(builder);
    }

    public UpdateAttendanceRequest(List<Long> present, List<Long> absence, List<Long> leave, Long date) {
        this.present = immutableCopyOf(present);
        this.absence = immutableCopyOf(absence);
        this.leave = immutableCopyOf(leave);
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateAttendanceRequest)) return false;
        UpdateAttendanceRequest o = (UpdateAttendanceRequest) other;
        // The lists are compared with List.equals, so order and duplicates count: present [1, 2]
        // and present [2, 1] make two requests unequal.
        return equals(present, o.present)
                && equals(absence, o.absence)
                && equals(leave, o.leave)
                && equals(date, o.date);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A null list adds 1 and a null date adds 0, so a request
        // with every field null hashes to ((1*37+1)*37+1)*37+0 = 1926220.
        int result = hashCode;
        if (result == 0) {
            result = present != null ? present.hashCode() : 1;
            result = result * 37 + (absence != null ? absence.hashCode() : 1);
            result = result * 37 + (leave != null ? leave.hashCode() : 1);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateAttendanceRequest> {

        public List<Long> present;
        public List<Long> absence;
        public List<Long> leave;
        public Long date;

        public Builder() {
        }

        public Builder(UpdateAttendanceRequest message) {
            super(message);
            if (message == null) return;
            // The lists pass through copyOf, while date, an immutable Long, is assigned directly.
            this.present = copyOf(message.present);
            this.absence = copyOf(message.absence);
            this.leave = copyOf(message.leave);
            this.date = message.date;
        }

        public UpdateAttendanceRequest.Builder present(List<Long> present) {
            // checkForNulls rejects a list that holds null elements before it is stored.
            this.present = checkForNulls(present);
            return this;
        }

        public UpdateAttendanceRequest.Builder absence(List<Long> absence) {
            this.absence = checkForNulls(absence);
            return this;
        }

        public UpdateAttendanceRequest.Builder leave(List<Long> leave) {
            this.leave = checkForNulls(leave);
            return this;
        }

        public UpdateAttendanceRequest.Builder date(Long date) {
            this.date = date;
            return this;
        }

        @Override
        public UpdateAttendanceRequest build() {
            // Only date is REQUIRED, so a null date stops the build here; the three lists are not
            // checked.
            checkRequiredFields();
            return new UpdateAttendanceRequest(this);
        }
    }
}
