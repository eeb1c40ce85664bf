/*
 * Immutable Wire protobuf message for a leave application: a reason, begin and end values, a
 * LeaveType and an optional user id. Callers fill a Builder and call build(), which checks the
 * REQUIRED fields before the private constructor copies the builder's values into final fields.
 * The public constructor stores values directly and skips that check. equals and hashCode both
 * compare all five fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ApplyLeaveRequest extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults are never read inside the class, so an unset field stays null and callers
	 * decide whether to fall back to them.
	 */
	public static final Long DEFAULT_BEGINDATE = 0L;
	public static final Long DEFAULT_ENDDATE = 0L;
	public static final LeaveType DEFAULT_LEAVETYPE = LeaveType.YEAR;
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_REASON = "";

	/**
	 * beginDate, endDate and leaveType are REQUIRED, so build() throws while any of them is null;
	 * userId and reason may stay null.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
	public final Long beginDate;

	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
	public final Long endDate;

	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.ENUM)
	public final LeaveType leaveType;

	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long userId;

	/**
	 * reason is declared last but has tag 1, and the public constructor takes it first; the tag,
	 * not the declaration order, names it in the schema.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String reason;

	public ApplyLeaveRequest(String reason, Long beginDate, Long endDate, LeaveType leaveType, Long userId) {
		this.reason = reason;
		this.beginDate = beginDate;
		this.endDate = endDate;
		this.leaveType = leaveType;
		this.userId = userId;
	}

	private ApplyLeaveRequest(Builder builder) {
		this(builder.reason, builder.beginDate, builder.endDate, builder.leaveType, builder.userId);
		// setBuilder runs after the delegating call because Java requires this(...) to come first;
		// it hands the builder to the Message base.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ApplyLeaveRequest)) {
			return false;
		}
		ApplyLeaveRequest o = (ApplyLeaveRequest) other;
		return equals(reason, o.reason) && equals(beginDate, o.beginDate) && equals(endDate, o.endDate)
				&& equals(leaveType, o.leaveType) && equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed; with
		// every field null the result is 0, so it is computed again on each call.
		int result = hashCode;
		if (result == 0) {
			result = reason != null ? reason.hashCode() : 0;
			result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
			result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
			result = result * 37 + (leaveType != null ? leaveType.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ApplyLeaveRequest> {

		public String reason;

		public Long beginDate;

		public Long endDate;

		public LeaveType leaveType;

		public Long userId;

		public Builder() {
		}

		public Builder(ApplyLeaveRequest message) {
			super(message);
			// A null message gives an empty builder with every field null, the same as the
			// no-argument constructor.
			if (message == null) {
				return;
			}
			this.reason = message.reason;
			this.beginDate = message.beginDate;
			this.endDate = message.endDate;
			this.leaveType = message.leaveType;
			this.userId = message.userId;
		}

		public Builder beginDate(Long beginDate) {
			this.beginDate = beginDate;
			return this;
		}

		public Builder endDate(Long endDate) {
			this.endDate = endDate;
			return this;
		}

		public Builder leaveType(LeaveType leaveType) {
			this.leaveType = leaveType;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder reason(String reason) {
			this.reason = reason;
			return this;
		}

		@Override
		public ApplyLeaveRequest build() {
			checkRequiredFields();
			return new ApplyLeaveRequest(this);
		}
	}

}
