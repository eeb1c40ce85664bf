/*
 * Wire protobuf message that carries one required success flag as a boolean outcome; the Builder
 * enforces that the flag is set.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BooleanResult extends Message {

	private static final long serialVersionUID = 0L;

	public static final Boolean DEFAULT_SUCCESS = false;

	@ProtoField(tag = 1, type = Datatype.BOOL, label = Label.REQUIRED)
	public final Boolean success;

	public BooleanResult(Boolean success) {
		this.success = success;
	}

	private BooleanResult(Builder builder) {
		this(builder.success);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof BooleanResult))
			return false;
		BooleanResult o = (BooleanResult) other;
		return equals(success, o.success);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Boolean's own hash is used, or 0 when the flag is null; the value is cached after
			// the first call.
			result = success != null ? success.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<BooleanResult> {

		public Boolean success;

		public Builder() {
		}

		public Builder(BooleanResult message) {
			super(message);
			if (message == null)
				return;
			this.success = message.success;
		}

		public Builder success(Boolean success) {
			this.success = success;
			return this;
		}

		@Override
		public BooleanResult build() {
			// checkRequiredFields throws when success is unset, so a message built this way never
			// has a null success; the public constructor does no such check.
			checkRequiredFields();
			return new BooleanResult(this);
		}
	}

}
