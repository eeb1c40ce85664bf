/*
 * Carries a required month value and an optional childId as an immutable Wire request, assembled
 * through a Builder whose build() refuses a null month.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChildAttendanceRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults of 0 are only declared; an unset field reads as null in the message.
     */
    public static final Long DEFAULT_MONTH = 0L;
    public static final Long DEFAULT_CHILDID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long month;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long childId;

    public ChildAttendanceRequest(Long month, Long childId) {
        this.month = month;
        this.childId = childId;
    }

    private ChildAttendanceRequest(Builder builder) {
        this(builder.month, builder.childId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ChildAttendanceRequest))
            return false;
        ChildAttendanceRequest o = (ChildAttendanceRequest) other;
        // Both fields are compared null-safely, so two requests with the same month and no childId
        // are equal.
        return equals(month, o.month) && equals(childId, o.childId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Cached hash computed as month*37+childId, with 0 for null. Example: month 3 and no
        // childId give 3*37+0 = 111, since a small non-negative Long hashes to itself.
        return result != 0 ? result : (hashCode = ((month != null ? month.hashCode() : 0) * 37 + (childId != null ? childId.hashCode() : 0)));
    }

    public static final class Builder extends Message.Builder<ChildAttendanceRequest> {

        public Long month;
        public Long childId;

        public Builder() {
        }

        /**
         * Starts from the given message's values, or with all fields null when the message is
         * null.
         */
        public Builder(ChildAttendanceRequest message) {
            super(message);
            if (message == null)
                return;
            this.month = message.month;
            this.childId = message.childId;
        }

        public Builder month(Long month) {
            this.month = month;
            return this;
        }

        public Builder childId(Long childId) {
            this.childId = childId;
            return this;
        }

        @Override
        public ChildAttendanceRequest build() {
            // Throws when month is unset; childId may stay null.
            checkRequiredFields();
            return new ChildAttendanceRequest(this);
        }
    }
}
