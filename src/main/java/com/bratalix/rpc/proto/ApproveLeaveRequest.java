/*
 * Wire message that approves a leave entry by its id, with optional reply text. Builder.build()
 * rejects a null leaveId before the private constructor copies both values, and equals and
 * hashCode use the same two fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ApproveLeaveRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_LEAVEID = 0L;
	public static final String DEFAULT_REPLY = "";

	/**
	 * leaveId is the only REQUIRED field; reply may be left null.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
	public final Long leaveId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String reply;

	public ApproveLeaveRequest(Long leaveId, String reply) {
		this.leaveId = leaveId;
		this.reply = reply;
	}

	private ApproveLeaveRequest(Builder builder) {
		this(builder.leaveId, builder.reply);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ApproveLeaveRequest)) {
			return false;
		}
		ApproveLeaveRequest o = (ApproveLeaveRequest) other;
		return equals(leaveId, o.leaveId) && equals(reply, o.reply);
	}

	@Override
	public int hashCode() {
		// Example: with leaveId=1L and reply=null the hash starts at 1, then becomes 1*37+0=37 and
		// is cached. A result of 0 is treated as not cached and is computed again.
		int result = hashCode;
		if (result == 0) {
			result = leaveId != null ? leaveId.hashCode() : 0;
			result = result * 37 + (reply != null ? reply.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ApproveLeaveRequest> {

		public Long leaveId;

		public String reply;

		public Builder() {
		}

		public Builder(ApproveLeaveRequest message) {
			super(message);
			// A null message leaves both fields null, so build() would then throw for leaveId.
			if (message == null) {
				return;
			}
			this.leaveId = message.leaveId;
			this.reply = message.reply;
		}

		public Builder leaveId(Long leaveId) {
			this.leaveId = leaveId;
			return this;
		}

		public Builder reply(String reply) {
			this.reply = reply;
			return this;
		}

		@Override
		public ApproveLeaveRequest build() {
			checkRequiredFields();
			return new ApproveLeaveRequest(this);
		}
	}

}
