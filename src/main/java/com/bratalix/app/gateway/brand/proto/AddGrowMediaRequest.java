/*
 * Wire protobuf message for a request that adds growth media for several children, with an
 * optional flag to sync to the feed. It is immutable and is built through the nested Builder or
 * the public constructor, which both store the two lists as immutable copies. The ProtoField tags
 * 1 to 3 fix the wire layout.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AddGrowMediaRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Long> DEFAULT_CHILDID = Collections.emptyList();
	public static final List<GrowMedia> DEFAULT_GROWMEDIAS = Collections
			.emptyList();
	public static final Boolean DEFAULT_SYNCTOFEED = false;

	/**
	 * A repeated int64 field, so a single request can name several children; when it is absent the
	 * list is empty.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> childId;

	@ProtoField(tag = 2, messageType = GrowMedia.class, label = Label.REPEATED)
	public final List<GrowMedia> growMedias;

	@ProtoField(tag = 3, type = Datatype.BOOL)
	public final Boolean syncToFeed;

	public AddGrowMediaRequest(List<Long> childId,
			List<GrowMedia> growMedias, Boolean syncToFeed) {
		this.childId = immutableCopyOf(childId);
		this.growMedias = immutableCopyOf(growMedias);
		this.syncToFeed = syncToFeed;
	}

	private AddGrowMediaRequest(Builder builder) {
		this(builder.childId, builder.growMedias, builder.syncToFeed);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof AddGrowMediaRequest))
			return false;
		AddGrowMediaRequest o = (AddGrowMediaRequest) other;
		return equals(childId, o.childId) && equals(growMedias, o.growMedias)
				&& equals(syncToFeed, o.syncToFeed);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
		// null list adds 1, a null Boolean adds 0, and the running total is multiplied by 37
		// before each field is added.
		int result = hashCode;
		if (result == 0) {
			result = childId != null ? childId.hashCode() : 1;
			result = result * 37 + (growMedias != null ? growMedias.hashCode() : 1);
			result = result * 37 + (syncToFeed != null ? syncToFeed.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<AddGrowMediaRequest> {

		public List<Long> childId;
		public List<GrowMedia> growMedias;
		public Boolean syncToFeed;

		public Builder() {
		}

		public Builder(AddGrowMediaRequest message) {
			super(message);
			if (message == null)
				return;
			this.childId = copyOf(message.childId);
			this.growMedias = copyOf(message.growMedias);
			this.syncToFeed = message.syncToFeed;
		}

		public Builder childId(List<Long> childId) {
			// Wire's checkForNulls rejects a list that contains null elements, so a built message
			// never holds one.
			this.childId = checkForNulls(childId);
			return this;
		}

		public Builder growMedias(List<GrowMedia> growMedias) {
			this.growMedias = checkForNulls(growMedias);
			return this;
		}

		public Builder syncToFeed(Boolean syncToFeed) {
			this.syncToFeed = syncToFeed;
			return this;
		}

		@Override
		public AddGrowMediaRequest build() {
			return new AddGrowMediaRequest(this);
		}
	}

}
