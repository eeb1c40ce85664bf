/*
 * Wire protobuf request with one optional enum field, type, holding a TagType. build() runs no
 * required-field check, so a message can be built with type left null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;

public final class FetchTagsRequest extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor applies this default; a missing type is stored as null.
	 */
	public static final TagType DEFAULT_TYPE = TagType.TAG_QUESTION;

	@ProtoField(tag = 1, type = ENUM)
	public final TagType type;

	public FetchTagsRequest(TagType type) {
		this.type = type;
	}

	private FetchTagsRequest(Builder builder) {
		this(builder.type);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchTagsRequest))
			return false;
		return equals(type, ((FetchTagsRequest) other).type);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Enum hashCode is identity-based, so this cached value can differ between JVM runs
			// and is not suitable for persisting.
			result = type != null ? type.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchTagsRequest> {

		public TagType type;

		public Builder() {
		}

		public Builder(FetchTagsRequest message) {
			super(message);
			if (message == null)
				return;
			this.type = message.type;
		}

		public Builder type(TagType type) {
			this.type = type;
			return this;
		}

		@Override
		public FetchTagsRequest build() {
			return new FetchTagsRequest(this);
		}
	}

}
