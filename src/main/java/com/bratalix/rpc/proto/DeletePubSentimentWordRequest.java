/*
 * Wire message carrying one required 64-bit id, pubSentimentWordId. A Builder collects the id, and
 * build refuses to continue while it is null. The private constructor then copies it with the
 * unknown fields. equals and hashCode depend on that id alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * <pre> 删除舆情监控词 </pre>
 */
public final class DeletePubSentimentWordRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_PUBSENTIMENTWORDID = 0L;
	
	/**
	 * REQUIRED makes build reject a builder whose pubSentimentWordId is still null.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long pubSentimentWordId;

	public DeletePubSentimentWordRequest(Long pubSentimentWordId) {
		this.pubSentimentWordId = pubSentimentWordId;
	}

	private DeletePubSentimentWordRequest(Builder builder) {
		this(builder.pubSentimentWordId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		return o == this ||
                (o instanceof DeletePubSentimentWordRequest) && equals(pubSentimentWordId, ((DeletePubSentimentWordRequest) o).pubSentimentWordId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
        // Zero is both the not-yet-computed marker and a real hash. Ids 0 and -1 both hash to 0,
        // because for -1 the two 32-bit halves cancel, so those instances recompute on every call.
        return result == 0 ? (hashCode = pubSentimentWordId != null ? pubSentimentWordId.hashCode() : 0) : result;
	}

	public static final class Builder extends Message.Builder<DeletePubSentimentWordRequest> {

		public Long pubSentimentWordId;

		public Builder() {
			super();
		}

		public Builder(DeletePubSentimentWordRequest message) {
			super(message);
            if (message == null) return;
            this.pubSentimentWordId = message.pubSentimentWordId;
		}

		public Builder pubSentimentWordId(Long pubSentimentWordId) {
			this.pubSentimentWordId = pubSentimentWordId;
			return this;
		}

		@Override
		public DeletePubSentimentWordRequest build() {
			checkRequiredFields();
			return new DeletePubSentimentWordRequest(this);
		}
	}

}
