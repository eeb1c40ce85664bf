/*
 * Holds one leave request as an immutable Wire protobuf message with nineteen fields under tags 1
 * to 19: eleven REQUIRED, one REPEATED (dates) and seven optional. Callers either pass every field
 * to the public constructor or fill a Leave.Builder and call build(). build() checks the required
 * fields, then goes through the private constructor into the public one. equals and hashCode cover
 * the same nineteen fields in tag order, and hashCode caches its result in the inherited hashCode
 * field. Builder(Leave) runs the path the other way, loading a message back into a builder so it
 * can be edited and rebuilt.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Leave extends Message {

    private static final long  serialVersionUID             = 0L;

    /**
     * The DEFAULT_ constants give each field's protobuf default. Neither constructor puts them in,
     * so a field passed as null stays null in the message.
     */
    public static final String DEFAULT_APPLYUSERAVATAR      = "";
    public static final String DEFAULT_APPLYUSERNAME        = "";
    public static final String DEFAULT_POSITIONNAME         = "";
    public static final String DEFAULT_REASON               = "";
    public static final String DEFAULT_REPLY                = "";
    public static final String DEFAULT_REPLYUSERNAME        = "";
    public static final String DEFAULT_USERAVATAR           = "";
    public static final String DEFAULT_USERNAME             = "";
    public static final Long  DEFAULT_ID                    = 0L;
    public static final Long  DEFAULT_APPLYUSERID           = 0L;
    public static final Long  DEFAULT_USERID                = 0L;
    public static final Long  DEFAULT_BEGINDATE             = 0L;
    public static final Long  DEFAULT_ENDDATE               = 0L;
    public static final Double DEFAULT_DAYS                 = 0D;
    /**
     * YEAR is the first LeaveType constant but carries wire value 1, because LeaveType numbers
     * start at 1 rather than 0.
     */
    public static final LeaveType DEFAULT_LEAVETYPE         = LeaveType.YEAR;
    public static final Long  DEFAULT_REPLYUSERID           = 0L;
    public static final LeaveStatus DEFAULT_STATUS          = LeaveStatus.APPLIED;
    public static final Long  DEFAULT_CREATEDON             = 0L;
    /**
     * The repeated field's default is the shared Collections.emptyList() instance, which rejects
     * any attempt to add to it.
     */
    public static final List<Long>  DEFAULT_DATES           = Collections.emptyList();

    /**
     * REQUIRED labels are enforced only by Builder.build() through checkRequiredFields. The public
     * constructor accepts null for this and every other required field.
     */
    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long         id;

    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long         applyUserId;

    @ProtoField(tag=3, type=Datatype.STRING, label=Label.REQUIRED)
    public final String       applyUserName;

    @ProtoField(tag=4, type=Datatype.STRING)
    public final String       applyUserAvatar;

    @ProtoField(tag=5, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long         userId;

    @ProtoField(tag=6, type=Datatype.STRING)
    public final String       userAvatar;

    @ProtoField(tag=7, type=Datatype.STRING, label=Label.REQUIRED)
    public final String       userName;

    @ProtoField(tag=8, type=Datatype.STRING)
    public final String       reason;

    @ProtoField(tag=9, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long         beginDate;

    @ProtoField(tag=10, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long         endDate;

    @ProtoField(tag=11, type=Datatype.DOUBLE, label=Label.REQUIRED)
    public final Double       days;

    /**
     * leaveType goes on the wire as LeaveType.getValue(), not its ordinal, so YEAR is sent as 1
     * even though its ordinal is 0.
     */
    @ProtoField(tag=12, type=Datatype.ENUM, label=Label.REQUIRED)
    public final LeaveType       leaveType;

    /**
     * The three reply fields (tags 13 to 15) are all optional, so build() accepts a Leave with
     * none of them set.
     */
    @ProtoField(tag=13, type=Datatype.INT64)
    public final Long         replyUserId;

    @ProtoField(tag=14, type=Datatype.STRING)
    public final String       replyUserName;

    @ProtoField(tag=15, type=Datatype.STRING)
    public final String       reply;

    /**
     * status is REQUIRED, so build() rejects a builder whose status was never set, even though
     * DEFAULT_STATUS exists.
     */
    @ProtoField(tag=16, type=Datatype.ENUM, label=Label.REQUIRED)
    public final LeaveStatus     status;

    @ProtoField(tag=17, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long         createdOn;

    /**
     * dates is the only REPEATED field. The constructor stores it through immutableCopyOf and the
     * builder setter screens it with checkForNulls, while every other field is assigned as given.
     */
    @ProtoField(tag=18, type=Datatype.INT64, label=Label.REPEATED)
    public final List<Long>   dates;

    @ProtoField(tag=19, type=Datatype.STRING)
    public final String    positionName;

    /**
     * Public path that skips the builder and runs no required-field check, so any argument may be
     * null here. The arguments follow tag order 1 to 19. Swapping two values of the same type,
     * such as beginDate and endDate (both Long), still compiles.
     */
    public Leave(Long id, Long applyUserId, String applyUserName, String applyUserAvatar, Long userId, String userAvatar, String userName, String reason, Long beginDate, Long endDate, Double days, LeaveType leaveType, Long replyUserId, String replyUserName, String reply, LeaveStatus status, Long createdOn, List<Long> dates, String positionName) {
        this.id = id;
        this.applyUserId = applyUserId;
        this.applyUserName = applyUserName;
        this.applyUserAvatar = applyUserAvatar;
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.reason = reason;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.days = days;
        this.leaveType = leaveType;
        this.replyUserId = replyUserId;
        this.replyUserName = replyUserName;
        this.reply = reply;
        this.status = status;
        this.createdOn = createdOn;
        // The list is the only argument that goes through a helper before it is stored; the other
        // eighteen are kept as the exact references passed in.
        this.dates = immutableCopyOf(dates);
        this.positionName = positionName;
    }

    /**
     * Reached only from Builder.build(), after checkRequiredFields has passed. It forwards the
     * builder's public fields by position to the public constructor, then registers the builder
     * with setBuilder.
     */
    private Leave(Builder builder) {
        this(builder.id, builder.applyUserId, builder.applyUserName, builder.applyUserAvatar, builder.userId, builder.userAvatar, builder.userName, builder.reason, builder.beginDate, builder.endDate, builder.days, builder.leaveType, builder.replyUserId, builder.replyUserName, builder.reply, builder.status, builder.createdOn, builder.dates, builder.positionName);
        setBuilder(builder);
    }

    /**
     * The identity check short-circuits first. instanceof rejects null and other message types
     * before the cast. After that, all nineteen fields must match through the inherited
     * two-argument equals helper.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Leave)) return false;
        Leave other = (Leave) o;
        return equals(id, other.id)
            && equals(applyUserId, other.applyUserId)
            && equals(applyUserName, other.applyUserName)
            && equals(applyUserAvatar, other.applyUserAvatar)
            && equals(userId, other.userId)
            && equals(userAvatar, other.userAvatar)
            && equals(userName, other.userName)
            && equals(reason, other.reason)
            && equals(beginDate, other.beginDate)
            && equals(endDate, other.endDate)
            && equals(days, other.days)
            && equals(leaveType, other.leaveType)
            && equals(replyUserId, other.replyUserId)
            && equals(replyUserName, other.replyUserName)
            && equals(reply, other.reply)
            && equals(status, other.status)
            && equals(createdOn, other.createdOn)
            && equals(dates, other.dates)
            && equals(positionName, other.positionName);
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field, with 0 meaning "not
     * yet computed"; a message whose fields happen to hash to 0 is recomputed on every call. Each
     * step multiplies by 37 and adds the next field's hash in tag order, and int overflow simply
     * wraps.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (applyUserId != null ? applyUserId.hashCode() : 0);
            result = result * 37 + (applyUserName != null ? applyUserName.hashCode() : 0);
            result = result * 37 + (applyUserAvatar != null ? applyUserAvatar.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (userAvatar != null ? userAvatar.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (reason != null ? reason.hashCode() : 0);
            result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (days != null ? days.hashCode() : 0);
            result = result * 37 + (leaveType != null ? leaveType.hashCode() : 0);
            result = result * 37 + (replyUserId != null ? replyUserId.hashCode() : 0);
            result = result * 37 + (replyUserName != null ? replyUserName.hashCode() : 0);
            result = result * 37 + (reply != null ? reply.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (createdOn != null ? createdOn.hashCode() : 0);
            // A null dates list adds 1, the same value List.hashCode() gives for an empty list, so
            // null and empty dates hash alike.
            result = result * 37 + (dates != null ? dates.hashCode() : 1);
            result = result * 37 + (positionName != null ? positionName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable staging area with no checks. Every public field starts null and can be set
     * directly or through the chained setters, each of which returns this; validation happens only
     * in build().
     */
    public static final class Builder extends Message.Builder<Leave> {

        public Long         id;
        public Long         applyUserId;
        public String       applyUserName;
        public String       applyUserAvatar;
        public Long         userId;
        public String       userAvatar;
        public String       userName;
        public String       reason;
        public Long         beginDate;
        public Long         endDate;
        public Double       days;
        public LeaveType       leaveType;
        public Long         replyUserId;
        public String       replyUserName;
        public String       reply;
        public LeaveStatus     status;
        public Long         createdOn;
        public List<Long>   dates;
        public String       positionName;

        public Builder() {
        }

        /**
         * super(message) must come first. A null message then returns early, leaving every field
         * null.
         */
        public Builder(Leave message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.applyUserId = message.applyUserId;
            this.applyUserName = message.applyUserName;
            this.applyUserAvatar = message.applyUserAvatar;
            this.userId = message.userId;
            this.userAvatar = message.userAvatar;
            this.userName = message.userName;
            this.reason = message.reason;
            this.beginDate = message.beginDate;
            this.endDate = message.endDate;
            this.days = message.days;
            this.leaveType = message.leaveType;
            this.replyUserId = message.replyUserId;
            this.replyUserName = message.replyUserName;
            this.reply = message.reply;
            this.status = message.status;
            this.createdOn = message.createdOn;
            // dates goes through copyOf; it is the one field not assigned directly.
            this.dates = copyOf(message.dates);
            this.positionName = message.positionName;
        }

        /**
         * The setters do no validation. Passing null clears a field, and build() then rejects it
         * if the field is REQUIRED.
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder applyUserId(Long applyUserId) {
            this.applyUserId = applyUserId;
            return this;
        }

        public Builder applyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
            return this;
        }

        public Builder applyUserAvatar(String applyUserAvatar) {
            this.applyUserAvatar = applyUserAvatar;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder userAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder beginDate(Long beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        public Builder endDate(Long endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder days(Double days) {
            this.days = days;
            return this;
        }

        public Builder leaveType(LeaveType leaveType) {
            this.leaveType = leaveType;
            return this;
        }

        public Builder replyUserId(Long replyUserId) {
            this.replyUserId = replyUserId;
            return this;
        }

        public Builder replyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
            return this;
        }

        public Builder reply(String reply) {
            this.reply = reply;
            return this;
        }

        public Builder status(LeaveStatus status) {
            this.status = status;
            return this;
        }

        public Builder createdOn(Long createdOn) {
            this.createdOn = createdOn;
            return this;
        }

        /**
         * Unlike the scalar setters, this one passes the list through checkForNulls before storing
         * it.
         */
        public Builder dates(List<Long> dates) {
            this.dates = checkForNulls(dates);
            return this;
        }

        public Builder positionName(String positionName) {
            this.positionName = positionName;
            return this;
        }

        /**
         * checkRequiredFields must run before construction. A builder missing, for example,
         * userName fails here instead of producing a message with a null required field.
         */
        @Override
        public Leave build() {
            checkRequiredFields();
            return new Leave(this);
        }
    }
}
