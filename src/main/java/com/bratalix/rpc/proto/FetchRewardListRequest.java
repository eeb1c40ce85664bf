/*
 * Wire protobuf request with no fields. Every instance equals every other and hashes to 0, and the
 * Builder's only effect on the built message is the data that setBuilder copies.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchRewardListRequest extends Message {

	private static final long serialVersionUID = 0L;

	public FetchRewardListRequest() {
	}

	private FetchRewardListRequest(Builder builder) {
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		return other instanceof FetchRewardListRequest;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public static final class Builder extends Message.Builder<FetchRewardListRequest> {

		public Builder() {
		}

		public Builder(FetchRewardListRequest message) {
			super(message);
		}

		@Override
		public FetchRewardListRequest build() {
			return new FetchRewardListRequest(this);
		}
	}

}
