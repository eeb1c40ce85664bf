/*
 * Represents a request message with no fields of its own; each instance holds only the unknown
 * fields it takes over from its builder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchAgreementRequest extends Message {

	public FetchAgreementRequest() {
	}

	private FetchAgreementRequest(Builder builder) {
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<FetchAgreementRequest> {

		public Builder() {
		}

		public Builder(FetchAgreementRequest message) {
			super(message);
		}

		@Override
		public FetchAgreementRequest build() {
			// No field is REQUIRED, so build() calls no checkRequiredFields and always succeeds.
			return new FetchAgreementRequest(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		// With no fields to compare, any two instances are equal, and hashCode returns a fixed 0
		// to stay consistent with that.
		return other instanceof FetchAgreementRequest;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	private static final long serialVersionUID = 0L;
}
