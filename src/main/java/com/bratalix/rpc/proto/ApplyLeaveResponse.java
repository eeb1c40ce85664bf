/*
 * Empty Wire message that acknowledges a leave application: it has no fields, so any two instances
 * are equal and every hash is 0, which keeps equals and hashCode consistent.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ApplyLeaveResponse extends Message {

	private static final long serialVersionUID = 0L;

	public ApplyLeaveResponse() {
	}

	private ApplyLeaveResponse(Builder builder) {
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ApplyLeaveResponse)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public static final class Builder extends Message.Builder<ApplyLeaveResponse> {

		public Builder() {
		}

		public Builder(ApplyLeaveResponse message) {
			super(message);
		}

		@Override
		public ApplyLeaveResponse build() {
			return new ApplyLeaveResponse(this);
		}
	}

}
