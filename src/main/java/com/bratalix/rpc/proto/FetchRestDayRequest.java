/*
 * Wire protobuf request carrying one required 64-bit date value. The Builder sets it, and build()
 * refuses to proceed while it is unset. The private constructor hands the value to the public one
 * and then copies builder extras.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchRestDayRequest extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor applies this default. A message built without a date fails in build()
	 * instead of taking this 0.
	 */
	public static final Long DEFAULT_DATE = 0L;

	@ProtoField(label = REQUIRED, tag = 1, type = INT64)
	public final Long date;

	public FetchRestDayRequest(Long date) {
		this.date = date;
	}

	private FetchRestDayRequest(Builder builder) {
		this(builder.date);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchRestDayRequest))
			return false;
		return equals(date, ((FetchRestDayRequest) other).date);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The result is cached after the first call unless it is 0; in that case each call
			// recomputes it.
			result = date != null ? date.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchRestDayRequest> {

		public Long date;

		public Builder() {
		}

		public Builder(FetchRestDayRequest message) {
			super(message);
			if (message == null)
				return;
			this.date = message.date;
		}

		public Builder date(Long date) {
			this.date = date;
			return this;
		}

		@Override
		public FetchRestDayRequest build() {
			// Throws when date is null.
			checkRequiredFields();
			return new FetchRestDayRequest(this);
		}
	}

}
