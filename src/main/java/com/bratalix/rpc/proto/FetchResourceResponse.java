/*
 * Wire protobuf response returning a list of Resource messages and a required hasMore flag. A
 * Builder gathers both, and build() insists that hasMore was set. The private constructor routes
 * through the public one, then copies the builder's extra data with setBuilder. The fields are
 * final and the list is an unmodifiable copy, which lets hashCode compute once and cache.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Resource> DEFAULT_RESOURCES = Collections.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;

	@ProtoField(label = REPEATED, messageType = Resource.class, tag = 1)
	public final List<Resource> resources;

	@ProtoField(label = REQUIRED, tag = 2, type = BOOL)
	public final Boolean hasMore;

	public FetchResourceResponse(List<Resource> resources, Boolean hasMore) {
		// immutableCopyOf detaches the stored list from the argument, so mutating the argument
		// afterwards leaves this message unchanged.
		this.resources = immutableCopyOf(resources);
		this.hasMore = hasMore;
	}

	private FetchResourceResponse(Builder builder) {
		this(builder.resources, builder.hasMore);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchResourceResponse))
			return false;
		FetchResourceResponse o = (FetchResourceResponse) other;
		return equals(resources, o.resources) && equals(hasMore, o.hasMore);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = resources != null ? resources.hashCode() : 1;
			// With one Resource whose hash is h and hasMore true, the result is (31 + h) * 37 +
			// 1231. This follows from List's 31-based hash and from Boolean true hashing to 1231.
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchResourceResponse> {

		public List<Resource> resources;
		public Boolean hasMore;

		public Builder() {
		}

		public Builder(FetchResourceResponse message) {
			super(message);
			if (message == null)
				return;
			// The builder gets a fresh mutable copy, so edits made through it never touch the
			// source message.
			this.resources = copyOf(message.resources);
			this.hasMore = message.hasMore;
		}

		public Builder resources(List<Resource> resources) {
			// A null element makes checkForNulls throw here, when the list is set rather than at
			// build time.
			this.resources = checkForNulls(resources);
			return this;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		@Override
		public FetchResourceResponse build() {
			checkRequiredFields();
			return new FetchResourceResponse(this);
		}
	}

}
