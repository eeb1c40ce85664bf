/*
 * Returns a list of Checkin items and a required hasMore flag as a Wire response message. Builder
 * collects the fields and screens the list with checkForNulls. Its build() checks required fields
 * before the private constructor passes the list through immutableCopyOf. Because the fields are
 * final, the hash can be cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchAttendanceResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults matching the proto fields. Nothing here applies them, so unset fields stay null.
     */
    public static final List<Checkin> DEFAULT_CHECKINS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(label = REPEATED, messageType = Checkin.class, tag = 1)
    public final List<Checkin> checkins;

    @ProtoField(label = REQUIRED, type = BOOL, tag = 2)
    public final Boolean hasMore;

    public FetchAttendanceResponse(List<Checkin> checkins, Boolean hasMore) {
        // The list passes through immutableCopyOf, while hasMore is kept as given.
        this.checkins = immutableCopyOf(checkins);
        this.hasMore = hasMore;
    }

    private FetchAttendanceResponse(Builder builder) {
        this(builder.checkins, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchAttendanceResponse)) return false;
        FetchAttendanceResponse o = (FetchAttendanceResponse) other;
        return equals(checkins, o.checkins)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list and an empty list both start at 1. With hasMore true that gives 1 * 37 +
            // 1231 = 1268, which is then cached.
            result = checkins != null ? checkins.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAttendanceResponse> {

        public List<Checkin> checkins;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchAttendanceResponse message) {
            super(message);
            if (message == null) return;
            // The list field goes through copyOf, while hasMore is assigned directly.
            this.checkins = copyOf(message.checkins);
            this.hasMore = message.hasMore;
        }

        public Builder checkins(List<Checkin> checkins) {
            // checkForNulls screens the incoming list for null elements.
            this.checkins = checkForNulls(checkins);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchAttendanceResponse build() {
            // hasMore is REQUIRED, so checkRequiredFields runs before the message is created.
            checkRequiredFields();
            return new FetchAttendanceResponse(this);
        }
    }
}
