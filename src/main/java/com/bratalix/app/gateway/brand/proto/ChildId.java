/*
 * Wire protobuf message that wraps one required child id. The Builder enforces that the id is
 * present, and equals and hashCode compare and cache that one value.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChildId extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_CHILDID = 0L;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long childId;

	public ChildId(Long childId) {
		this.childId = childId;
	}

	private ChildId(Builder builder) {
		this(builder.childId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ChildId))
			return false;
		ChildId o = (ChildId) other;
		return equals(childId, o.childId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Long's hash XORs the high and low 32 bits, so childId 7 hashes to 7; an id that
			// hashes to 0 is recomputed on each call.
			result = childId != null ? childId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ChildId> {

		public Long childId;

		public Builder() {
		}

		public Builder(ChildId message) {
			super(message);
			if (message == null)
				return;
			this.childId = message.childId;
		}

		public Builder childId(Long childId) {
			this.childId = childId;
			return this;
		}

		@Override
		public ChildId build() {
			// checkRequiredFields throws when childId is unset, so a built ChildId always carries
			// an id.
			checkRequiredFields();
			return new ChildId(this);
		}
	}

}
