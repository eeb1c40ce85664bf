/*
 * Immutable protocol buffer message for one leave application: its type, begin and end dates each
 * paired with a time-of-day marker, the day count, the applicant, any reply with its author, and a
 * status. Callers fill a Builder through its chained setters and call build. build rejects a
 * message whose REQUIRED fields are still null, then hands the builder's values to the private
 * constructor. The public constructor takes all sixteen values directly and skips that check.
 * Equality and hashing cover every field, and the hash is cached after its first non-zero result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TeacherLeave extends Message {

    /**
     * Nothing in this class reads these defaults, so a field left null stays null here rather than
     * taking its default value.
     */
    public static final String DEFAULT_APPLYUSERAVATAR = "";

    public static final LeaveType DEFAULT_LEAVETYPE = LeaveType.YEAR;
    public static final Long DEFAULT_BEGINDATE = 0L;
    public static final LeaveTimeType DEFAULT_BEGINTIMETYPE = LeaveTimeType.AM;
    public static final Long DEFAULT_ENDDATE = 0L;
    public static final LeaveTimeType DEFAULT_ENDTIMETYPE = LeaveTimeType.AM;
    public static final Double DEFAULT_DAYS = 0.0;
    public static final String DEFAULT_REASON = "";
    public static final Long DEFAULT_REPLYUSERID = 0L;
    public static final String DEFAULT_REPLYUSERNAME = "";
    public static final String DEFAULT_REPLY = "";
    public static final LeaveStatus DEFAULT_STATUS = LeaveStatus.APPLIED;
    public static final Long DEFAULT_CREATEDON = 0L;
    public static final Long DEFAULT_LEAVEID = 0L;
    public static final Long DEFAULT_APPLYUSERID = 0L;

    /**
     * Fields annotated REQUIRED must be non-null when build runs. The tag number, not declaration
     * order, identifies each field in the encoded form, so changing a tag breaks compatibility
     * with peers using the existing schema.
     */
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.ENUM)
    public final LeaveType leaveType;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long beginDate;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.ENUM)
    public final LeaveTimeType beginTimeType;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT64)
    public final Long endDate;
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.ENUM)
    public final LeaveTimeType endTimeType;
    @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.DOUBLE)
    public final Double days;
    /**
     * Fields without a REQUIRED label, such as reason, the reply fields and applyUserAvatar, may
     * still be null after build.
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String reason;
    @ProtoField(tag = 8, type = Datatype.INT64)
    public final Long replyUserId;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String replyUserName;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String reply;
    @ProtoField(label = Label.REQUIRED, tag = 11, type = Datatype.ENUM)
    public final LeaveStatus status;
    @ProtoField(label = Label.REQUIRED, tag = 12, type = Datatype.INT64)
    public final Long createdOn;
    @ProtoField(label = Label.REQUIRED, tag = 13, type = Datatype.STRING)
    public final String applyUserName;
    @ProtoField(label = Label.REQUIRED, tag = 14, type = Datatype.INT64)
    public final Long leaveId;
    @ProtoField(label = Label.REQUIRED, tag = 15, type = Datatype.INT64)
    public final Long applyUserId;
    @ProtoField(tag = 16, type = Datatype.STRING)
    public final String applyUserAvatar;

    /**
     * Assigns every argument without checks, so a message made this way can hold null in REQUIRED
     * fields. Parameter order must match the argument order in the private constructor, which
     * forwards builder values by position.
     */
    public TeacherLeave(LeaveType leaveType, Long beginDate, LeaveTimeType beginTimeType, Long endDate, LeaveTimeType endTimeType, Double days, String reason, Long replyUserId, String replyUserName, String reply, LeaveStatus status, Long createdOn, String applyUserName, Long leaveId, Long applyUserId, String applyUserAvatar) {
        this.leaveType = leaveType;
        this.beginDate = beginDate;
        this.beginTimeType = beginTimeType;
        this.endDate = endDate;
        this.endTimeType = endTimeType;
        this.days = days;
        this.reason = reason;
        this.replyUserId = replyUserId;
        this.replyUserName = replyUserName;
        this.reply = reply;
        this.status = status;
        this.createdOn = createdOn;
        this.applyUserName = applyUserName;
        this.leaveId = leaveId;
        this.applyUserId = applyUserId;
        this.applyUserAvatar = applyUserAvatar;
    }

    private TeacherLeave(Builder builder) {
        this(builder.leaveType, builder.beginDate, builder.beginTimeType, builder.endDate, builder.endTimeType, builder.days, builder.reason, builder.replyUserId, builder.replyUserName, builder.reply, builder.status, builder.createdOn, builder.applyUserName, builder.leaveId, builder.applyUserId, builder.applyUserAvatar);
        // Carries the builder's retained unknown-field data over into this message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns early, and instanceof also rejects null and other message
        // types.
        if (other == this) return true;
        if (!(other instanceof TeacherLeave)) return false;
        TeacherLeave o = (TeacherLeave) other;
        // Each pair goes through the inherited null-safe helper, so two nulls match. days is
        // compared with Double.equals, so 0.0 and -0.0 differ while two NaN values match.
        return equals(leaveType, o.leaveType)
                && equals(beginDate, o.beginDate)
                && equals(beginTimeType, o.beginTimeType)
                && equals(endDate, o.endDate)
                && equals(endTimeType, o.endTimeType)
                && equals(days, o.days)
                && equals(reason, o.reason)
                && equals(replyUserId, o.replyUserId)
                && equals(replyUserName, o.replyUserName)
                && equals(reply, o.reply)
                && equals(status, o.status)
                && equals(createdOn, o.createdOn)
                && equals(applyUserName, o.applyUserName)
                && equals(leaveId, o.leaveId)
                && equals(applyUserId, o.applyUserId)
                && equals(applyUserAvatar, o.applyUserAvatar);
    }

    @Override
    public int hashCode() {
        // hashCode is an inherited cache where 0 means not yet computed. A message whose fields
        // really hash to 0 recomputes on every call and gets the same 0.
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in declaration order with multiplier 37, and null counts as 0. For
            // example, if leaveType hashed to 1 and beginDate held 2L, the result is 1, then
            // 1*37+2 = 39, and each later field multiplies by 37 again.
            result = leaveType != null ? leaveType.hashCode() : 0;
            result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
            result = result * 37 + (beginTimeType != null ? beginTimeType.hashCode() : 0);
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (endTimeType != null ? endTimeType.hashCode() : 0);
            result = result * 37 + (days != null ? days.hashCode() : 0);
            result = result * 37 + (reason != null ? reason.hashCode() : 0);
            result = result * 37 + (replyUserId != null ? replyUserId.hashCode() : 0);
            result = result * 37 + (replyUserName != null ? replyUserName.hashCode() : 0);
            result = result * 37 + (reply != null ? reply.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (createdOn != null ? createdOn.hashCode() : 0);
            result = result * 37 + (applyUserName != null ? applyUserName.hashCode() : 0);
            result = result * 37 + (leaveId != null ? leaveId.hashCode() : 0);
            result = result * 37 + (applyUserId != null ? applyUserId.hashCode() : 0);
            result = result * 37 + (applyUserAvatar != null ? applyUserAvatar.hashCode() : 0);
            // Storing the result works because every field is final, so the hash cannot change
            // after construction.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable collector with public fields. build can be called more than once, and each call
     * reads the values present at that moment.
     */
    public static final class Builder extends Message.Builder<TeacherLeave> {

        public LeaveType leaveType;
        public Long beginDate;
        public LeaveTimeType beginTimeType;
        public Long endDate;
        public LeaveTimeType endTimeType;
        public Double days;
        public String reason;
        public Long replyUserId;
        public String replyUserName;
        public String reply;
        public LeaveStatus status;
        public Long createdOn;
        public String applyUserName;
        public Long leaveId;
        public Long applyUserId;
        public String applyUserAvatar;

        public Builder() {
        }

        public Builder(TeacherLeave message) {
            super(message);
            // With a null message, every field stays null, just as with the no-argument
            // constructor.
            if (message == null) return;
            this.leaveType = message.leaveType;
            this.beginDate = message.beginDate;
            this.beginTimeType = message.beginTimeType;
            this.endDate = message.endDate;
            this.endTimeType = message.endTimeType;
            this.days = message.days;
            this.reason = message.reason;
            this.replyUserId = message.replyUserId;
            this.replyUserName = message.replyUserName;
            this.reply = message.reply;
            this.status = message.status;
            this.createdOn = message.createdOn;
            this.applyUserName = message.applyUserName;
            this.leaveId = message.leaveId;
            this.applyUserId = message.applyUserId;
            this.applyUserAvatar = message.applyUserAvatar;
        }

        /**
         * Each setter overwrites one field and returns this for chaining. Passing null clears the
         * field, which makes build throw if that field is REQUIRED.
         */
        public Builder leaveType(LeaveType leaveType) {
            this.leaveType = leaveType;
            return this;
        }

        public Builder beginDate(Long beginDate) {
            this.beginDate = beginDate;
            return this;
        }

        public Builder beginTimeType(LeaveTimeType beginTimeType) {
            this.beginTimeType = beginTimeType;
            return this;
        }

        public Builder endDate(Long endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder endTimeType(LeaveTimeType endTimeType) {
            this.endTimeType = endTimeType;
            return this;
        }

        public Builder days(Double days) {
            this.days = days;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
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

        public Builder applyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
            return this;
        }

        public Builder leaveId(Long leaveId) {
            this.leaveId = leaveId;
            return this;
        }

        public Builder applyUserId(Long applyUserId) {
            this.applyUserId = applyUserId;
            return this;
        }

        public Builder applyUserAvatar(String applyUserAvatar) {
            this.applyUserAvatar = applyUserAvatar;
            return this;
        }

        @Override
        public TeacherLeave build() {
            // checkRequiredFields throws when any REQUIRED-annotated field of this builder is
            // null, so an unset leaveType or createdOn stops the build here instead of yielding a
            // partial message.
            checkRequiredFields();
            return new TeacherLeave(this);
        }
    }

}
