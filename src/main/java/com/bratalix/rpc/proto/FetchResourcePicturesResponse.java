/*
 * Wire protobuf response holding a repeated list of picture strings. Builder.pictures validates
 * the elements, and build() has no required field to check. The constructor keeps an unmodifiable
 * copy, which equals and the cached hashCode read.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class FetchResourcePicturesResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<String> DEFAULT_PICTURES = Collections.emptyList();

	@ProtoField(label = REPEATED, tag = 1, type = STRING)
	public final List<String> pictures;

	public FetchResourcePicturesResponse(List<String> pictures) {
		// Copying here separates the message from the builder's list, so reusing the builder
		// afterwards cannot alter a message already built.
		this.pictures = immutableCopyOf(pictures);
	}

	private FetchResourcePicturesResponse(Builder builder) {
		this(builder.pictures);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchResourcePicturesResponse))
			return false;
		return equals(pictures, ((FetchResourcePicturesResponse) other).pictures);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list yields 1, and an empty list also yields 1 under List.hashCode, so the
			// two cases hash alike.
			result = pictures != null ? pictures.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchResourcePicturesResponse> {

		public List<String> pictures;

		public Builder() {
		}

		public Builder(FetchResourcePicturesResponse message) {
			super(message);
			if (message == null)
				return;
			// copyOf gives the builder its own mutable list, separate from the message's
			// unmodifiable one.
			this.pictures = copyOf(message.pictures);
		}

		public Builder pictures(List<String> pictures) {
			this.pictures = checkForNulls(pictures);
			return this;
		}

		@Override
		public FetchResourcePicturesResponse build() {
			// There is no checkRequiredFields call: the only field is REPEATED, so an unset list
			// is acceptable.
			return new FetchResourcePicturesResponse(this);
		}
	}

}
