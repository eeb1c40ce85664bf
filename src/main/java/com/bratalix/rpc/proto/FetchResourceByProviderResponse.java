/*
 * Wire protobuf message carrying one page of Resource entries and a required hasMore flag. Callers
 * fill a Builder, and its build() rejects a missing hasMore before passing itself to the private
 * constructor. That constructor sets the fields through the public constructor, then attaches the
 * builder's extra data with setBuilder. The resources list is stored as an unmodifiable copy, so
 * equals and the lazily cached hashCode can rely on fields that do not change after construction.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceByProviderResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Resource> DEFAULT_RESOURCES = Collections.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;

	@ProtoField(label = REPEATED, messageType = Resource.class, tag = 1)
	public final List<Resource> resources;

	@ProtoField(label = REQUIRED, tag = 2, type = BOOL)
	public final Boolean hasMore;

	public FetchResourceByProviderResponse(List<Resource> resources, Boolean hasMore) {
		// Stored as an unmodifiable copy, so later edits to the caller's list do not reach this
		// message.
		this.resources = immutableCopyOf(resources);
		this.hasMore = hasMore;
	}

	private FetchResourceByProviderResponse(Builder builder) {
		this(builder.resources, builder.hasMore);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchResourceByProviderResponse))
			return false;
		FetchResourceByProviderResponse o = (FetchResourceByProviderResponse) other;
		return equals(resources, o.resources) && equals(hasMore, o.hasMore);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1 rather than 0. For example, an empty list (hash 1) with
			// hasMore false (Boolean hash 1237) gives 1 * 37 + 1237 = 1274, which is then cached.
			result = resources != null ? resources.hashCode() : 1;
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchResourceByProviderResponse> {

		public List<Resource> resources;
		public Boolean hasMore;

		public Builder() {
		}

		public Builder(FetchResourceByProviderResponse message) {
			super(message);
			if (message == null)
				return;
			this.resources = copyOf(message.resources);
			this.hasMore = message.hasMore;
		}

		public Builder resources(List<Resource> resources) {
			// checkForNulls rejects a list that holds a null element, so build() never receives
			// one.
			this.resources = checkForNulls(resources);
			return this;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		@Override
		public FetchResourceByProviderResponse build() {
			// Throws if hasMore was never set, because tag 2 is REQUIRED; resources may stay
			// unset.
			checkRequiredFields();
			return new FetchResourceByProviderResponse(this);
		}
	}

}
