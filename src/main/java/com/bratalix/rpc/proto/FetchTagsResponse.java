/*
 * Wire protobuf response holding a repeated list of Tag messages. The Builder checks the list for
 * null elements, and build() applies no required-field check. The constructor stores an
 * unmodifiable copy, which equals and the cached hashCode use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class FetchTagsResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Tag> DEFAULT_TAGS = Collections.emptyList();

	@ProtoField(label = REPEATED, messageType = Tag.class, tag = 1)
	public final List<Tag> tags;

	public FetchTagsResponse(List<Tag> tags) {
		// An unmodifiable copy keeps the contents of this final field fixed, which the cached
		// hashCode depends on.
		this.tags = immutableCopyOf(tags);
	}

	private FetchTagsResponse(Builder builder) {
		this(builder.tags);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchTagsResponse))
			return false;
		return equals(tags, ((FetchTagsResponse) other).tags);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = tags != null ? tags.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchTagsResponse> {

		public List<Tag> tags;

		public Builder() {
		}

		public Builder(FetchTagsResponse message) {
			super(message);
			if (message == null)
				return;
			this.tags = copyOf(message.tags);
		}

		public Builder tags(List<Tag> tags) {
			// checkForNulls throws on a null element. A null list itself is accepted and left for
			// the constructor to handle.
			this.tags = checkForNulls(tags);
			return this;
		}

		@Override
		public FetchTagsResponse build() {
			return new FetchTagsResponse(this);
		}
	}

}
