/*
 * Wire protobuf response listing 64-bit restDay values in a repeated field. The Builder checks the
 * list for null elements, and build() has nothing required to verify. The constructor stores an
 * unmodifiable copy, which equals and the cached hashCode use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;

public final class FetchRestDayResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Long> DEFAULT_RESTDAY = Collections.emptyList();

	@ProtoField(label = REPEATED, tag = 1, type = INT64)
	public final List<Long> restDay;

	public FetchRestDayResponse(List<Long> restDay) {
		// The copy fixes the list at construction time, so values added to the builder's list
		// later are not seen.
		this.restDay = immutableCopyOf(restDay);
	}

	private FetchRestDayResponse(Builder builder) {
		this(builder.restDay);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchRestDayResponse))
			return false;
		return equals(restDay, ((FetchRestDayResponse) other).restDay);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list gives 1. A list holding the single value 7 gives 31 * 1 + 7 = 38, by
			// List's rule with Long.hashCode(7) = 7.
			result = restDay != null ? restDay.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchRestDayResponse> {

		public List<Long> restDay;

		public Builder() {
		}

		public Builder(FetchRestDayResponse message) {
			super(message);
			if (message == null)
				return;
			this.restDay = copyOf(message.restDay);
		}

		public Builder restDay(List<Long> restDay) {
			// Rejects a list containing a null element before it reaches the message; a null list
			// itself passes through.
			this.restDay = checkForNulls(restDay);
			return this;
		}

		@Override
		public FetchRestDayResponse build() {
			return new FetchRestDayResponse(this);
		}
	}

}
