/*
 * Wire protobuf message that attaches photos to a single child, with an optional flag to sync them
 * to the feed. The required childId is checked in Builder.build, and the photo list is stored as
 * an immutable copy. equals and hashCode cover all three fields, and the hash is cached.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChildClassPhoto extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_CHILDID = 0L;
	public static final List<Photo> DEFAULT_PHOTOS = Collections.emptyList();
	public static final Boolean DEFAULT_SYNCTOFEED = false;

	/**
	 * A single required id, unlike the repeated childId in AddGrowMediaRequest.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long childId;

	@ProtoField(tag = 2, messageType = Photo.class, label = Label.REPEATED)
	public final List<Photo> photos;

	/**
	 * 是否同步到动态
	 */
	@ProtoField(tag = 3, type = Datatype.BOOL)
	public final Boolean syncToFeed;

	public ChildClassPhoto(Long childId, List<Photo> photos, Boolean syncToFeed) {
		this.childId = childId;
		this.photos = immutableCopyOf(photos);
		this.syncToFeed = syncToFeed;
	}

	private ChildClassPhoto(Builder builder) {
		this(builder.childId, builder.photos, builder.syncToFeed);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ChildClassPhoto))
			return false;
		ChildClassPhoto o = (ChildClassPhoto) other;
		return equals(childId, o.childId) && equals(photos, o.photos)
				&& equals(syncToFeed, o.syncToFeed);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = childId != null ? childId.hashCode() : 0;
			// A null photo list adds 1 and a null flag adds 0, with the total multiplied by 37
			// before each field is added.
			result = result * 37 + (photos != null ? photos.hashCode() : 1);
			result = result * 37 + (syncToFeed != null ? syncToFeed.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ChildClassPhoto> {

		public Long childId;
		public List<Photo> photos;
		public Boolean syncToFeed;

		public Builder() {
		}

		public Builder(ChildClassPhoto message) {
			super(message);
			if (message == null)
				return;
			this.childId = message.childId;
			// The builder gets its own mutable copy of the photos, so changes made there do not
			// affect the source message.
			this.photos = copyOf(message.photos);
			this.syncToFeed = message.syncToFeed;
		}

		public Builder childId(Long childId) {
			this.childId = childId;
			return this;
		}

		public Builder photos(List<Photo> photos) {
			this.photos = checkForNulls(photos);
			return this;
		}

		public Builder syncToFeed(Boolean syncToFeed) {
			this.syncToFeed = syncToFeed;
			return this;
		}

		@Override
		public ChildClassPhoto build() {
			// Throws when childId is unset; the public constructor accepts null without checking.
			checkRequiredFields();
			return new ChildClassPhoto(this);
		}
	}

}
