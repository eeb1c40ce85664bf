/*
 * Wire protobuf request naming one resource by its required 64-bit resId. The Builder collects the
 * id and build() checks that it was set. The private constructor reuses the public one, then
 * copies builder extras through setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourcePicturesRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_RESID = 0L;

	@ProtoField(label = REQUIRED, tag = 1, type = INT64)
	public final Long resId;

	public FetchResourcePicturesRequest(Long resId) {
		this.resId = resId;
	}

	private FetchResourcePicturesRequest(Builder builder) {
		this(builder.resId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchResourcePicturesRequest))
			return false;
		return equals(resId, ((FetchResourcePicturesRequest) other).resId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Long hashes by folding its high and low halves, so a resId of 0 hashes to 0. A zero
			// result counts as not yet cached and is recomputed on each call.
			result = resId != null ? resId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchResourcePicturesRequest> {

		public Long resId;

		public Builder() {
		}

		public Builder(FetchResourcePicturesRequest message) {
			super(message);
			if (message == null)
				return;
			this.resId = message.resId;
		}

		public Builder resId(Long resId) {
			this.resId = resId;
			return this;
		}

		@Override
		public FetchResourcePicturesRequest build() {
			// Fails when resId is still null, since tag 1 is REQUIRED.
			checkRequiredFields();
			return new FetchResourcePicturesRequest(this);
		}
	}

}
