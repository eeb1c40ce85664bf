/*
 * Holds a Wire protobuf reply with a repeated list of Checkin messages and two required fields, a
 * hasMore flag and an INT64 lastFetchTime. Callers either use the public constructor or fill a
 * Builder and call build, which checks required fields and then goes through the private
 * constructor. Instances compare and hash by all three fields, and the hash is cached in the base
 * class's hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchCheckinResponse extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These defaults are declared but the constructor never substitutes them, so a field left
     * unset stays null.
     */
    public static final List<Checkin> DEFAULT_CHECKINS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    public static final Long DEFAULT_LASTFETCHTIME = 0L;
    @ProtoField(
        tag = 1,
        messageType = Checkin.class,
        label = Message.Label.REPEATED
    )
    public final List<Checkin> checkins;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.BOOL,
        label = Message.Label.REQUIRED
    )
    public final Boolean hasMore;
    @ProtoField(
        tag = 3,
        type = Message.Datatype.INT64,
        label = Message.Label.REQUIRED
    )
    public final Long lastFetchTime;

    public FetchCheckinResponse(List<Checkin> checkins, Boolean hasMore, Long lastFetchTime) {
        this.checkins = immutableCopyOf(checkins);
        this.hasMore = hasMore;
        this.lastFetchTime = lastFetchTime;
    }

    private FetchCheckinResponse(FetchCheckinResponse.Builder builder) {
        this(builder.checkins, builder.hasMore, builder.lastFetchTime);
        // setBuilder runs after the delegated constructor because Java requires this(...) to come
        // first, so the builder is handed to the base Message once the fields are set.
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof FetchCheckinResponse)) {
            isEqual = false;
        } else {
            FetchCheckinResponse that = (FetchCheckinResponse) other;
            // If any one of the three fields differs, the messages are unequal.
            if (!this.equals(this.checkins, that.checkins) || !this.equals(this.hasMore, that.hasMore) || !this.equals(this.lastFetchTime, that.lastFetchTime)) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        // A cached zero means the hash is not yet computed. Example: null checkins seeds 1,
        // hasMore true adds Boolean's 1231 and lastFetchTime 0 adds 0, giving (1*37+1231)*37+0 =
        // 46916.
        int result = this.hashCode;
        if (result == 0) {
            if (this.checkins != null) {
                result = this.checkins.hashCode();
            } else {
                // A null list seeds 1, the same value an empty List hashes to, so both hash alike.
                result = 1;
            }
            result = (result * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0)) * 37 + (this.lastFetchTime != null ? this.lastFetchTime.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchCheckinResponse> {
        public List<Checkin> checkins;
        public Boolean hasMore;
        public Long lastFetchTime;

        public Builder() {
        }

        public Builder(FetchCheckinResponse message) {
            super(message);
            if (message != null) {
                this.checkins = FetchCheckinResponse.copyOf(message.checkins);
                this.hasMore = message.hasMore;
                this.lastFetchTime = message.lastFetchTime;
            }
        }

        public FetchCheckinResponse.Builder checkins(List<Checkin> checkins) {
            // checkForNulls screens the list, and the list it returns is what build later passes
            // on.
            this.checkins = checkForNulls(checkins);
            return this;
        }

        public FetchCheckinResponse.Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public FetchCheckinResponse.Builder lastFetchTime(Long lastFetchTime) {
            this.lastFetchTime = lastFetchTime;
            return this;
        }

        public FetchCheckinResponse build() {
            // Fails when hasMore or lastFetchTime is unset; checkins is repeated and is not
            // checked.
            this.checkRequiredFields();
            return new FetchCheckinResponse(this);
        }
    }
}
