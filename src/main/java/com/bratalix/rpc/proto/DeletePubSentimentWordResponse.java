/*
 * Empty Wire response: with no fields, equals only checks the type and hashCode is fixed at 0,
 * which keeps the two in agreement.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class DeletePubSentimentWordResponse extends Message {

	private static final long serialVersionUID = 0L;

	public DeletePubSentimentWordResponse() {
	}

	private DeletePubSentimentWordResponse(Builder builder) {
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DeletePubSentimentWordResponse;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public static final class Builder extends Message.Builder<DeletePubSentimentWordResponse> {

		public Builder() {
			super();
		}

		/**
		 * Copies only unknown fields, as there are no declared ones.
		 */
		public Builder(DeletePubSentimentWordResponse message) {
			super(message);
		}

		@Override
		public DeletePubSentimentWordResponse build() {
			return new DeletePubSentimentWordResponse(this);
		}
	}

}
