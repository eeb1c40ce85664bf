/*
 * Wire protobuf request bounding a range with two required 64-bit ids, sinceId and maxId. Both
 * must be set on the Builder before build(), which verifies them and passes the builder to the
 * private constructor. That constructor delegates to the public one and then attaches builder
 * extras. equals compares both ids, and hashCode combines them once and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceRequest extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults of 0 for both ids. The constructors store whatever they are given and do not
	 * substitute these values.
	 */
	public static final Long DEFAULT_SINCEID = 0L;
	public static final Long DEFAULT_MAXID = 0L;

	@ProtoField(label = REQUIRED, tag = 1, type = INT64)
	public final Long sinceId;

	@ProtoField(label = REQUIRED, tag = 2, type = INT64)
	public final Long maxId;

	public FetchResourceRequest(Long sinceId, Long maxId) {
		this.sinceId = sinceId;
		this.maxId = maxId;
	}

	private FetchResourceRequest(Builder builder) {
		this(builder.sinceId, builder.maxId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchResourceRequest))
			return false;
		FetchResourceRequest o = (FetchResourceRequest) other;
		return equals(sinceId, o.sinceId) && equals(maxId, o.maxId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = sinceId != null ? sinceId.hashCode() : 0;
			// Field order matters: sinceId 5 and maxId 10 give 5 * 37 + 10 = 195, while the
			// swapped pair gives 10 * 37 + 5 = 375.
			result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchResourceRequest> {

		public Long sinceId;
		public Long maxId;

		public Builder() {
		}

		public Builder(FetchResourceRequest message) {
			super(message);
			if (message == null)
				return;
			this.sinceId = message.sinceId;
			this.maxId = message.maxId;
		}

		public Builder sinceId(Long sinceId) {
			this.sinceId = sinceId;
			return this;
		}

		public Builder maxId(Long maxId) {
			this.maxId = maxId;
			return this;
		}

		@Override
		public FetchResourceRequest build() {
			// Throws unless both sinceId and maxId have been set.
			checkRequiredFields();
			return new FetchResourceRequest(this);
		}
	}

}
