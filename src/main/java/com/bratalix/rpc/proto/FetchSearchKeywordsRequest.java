/*
 * Wire protobuf request with no fields. equals accepts any instance of this class, hashCode is the
 * constant 0, and build() has nothing to validate.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchSearchKeywordsRequest extends Message {

	private static final long serialVersionUID = 0L;

	public FetchSearchKeywordsRequest() {
	}

	private FetchSearchKeywordsRequest(Builder builder) {
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		return other instanceof FetchSearchKeywordsRequest;
	}

	@Override
	public int hashCode() {
		// A constant is consistent with equals here, because all instances compare equal.
		return 0;
	}

	public static final class Builder extends Message.Builder<FetchSearchKeywordsRequest> {

		public Builder() {
		}

		public Builder(FetchSearchKeywordsRequest message) {
			super(message);
		}

		@Override
		public FetchSearchKeywordsRequest build() {
			return new FetchSearchKeywordsRequest(this);
		}
	}

}
