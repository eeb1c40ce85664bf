/*
 * Empty Wire message that answers an approval request; it carries no fields, so equality depends
 * only on the type.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ApproveLeaveResponse extends Message {

	private static final long serialVersionUID = 0L;

	public ApproveLeaveResponse() {
	}

	private ApproveLeaveResponse(Builder builder) {
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ApproveLeaveResponse)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The constant 0 matches equals, which treats all instances as equal.
		return 0;
	}

	public static final class Builder extends Message.Builder<ApproveLeaveResponse> {

		public Builder() {
		}

		public Builder(ApproveLeaveResponse message) {
			super(message);
		}

		@Override
		public ApproveLeaveResponse build() {
			return new ApproveLeaveResponse(this);
		}
	}

}
