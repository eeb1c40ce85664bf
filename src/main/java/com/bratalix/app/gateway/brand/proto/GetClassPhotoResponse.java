/*
 * Holds one page of a class photo reply as a Wire message: a repeated Photo list, a hasMore flag
 * and a count. The constructor stores the list through immutableCopyOf, so a built message keeps
 * its own list apart from the caller's. Builder.build() does no required-field check, because no
 * field here is REQUIRED. equals and hashCode fold the three fields in tag order.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetClassPhotoResponse extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * 图片列表.
	 */
	@ProtoField(tag = 1, messageType = Photo.class, label = Label.REPEATED)
	public final List<Photo> photos;

	/**
	 * 是否有更多
	 */
	@ProtoField(tag = 2, type = Datatype.BOOL)
	public final Boolean hasMore;

	/**
	 * 返回的照片总数.
	 */
	@ProtoField(tag = 3, type = Datatype.INT64)
	public final Long count;

	public GetClassPhotoResponse(List<Photo> photos, Boolean hasMore, Long count) {
		this.photos = immutableCopyOf(photos);
		this.hasMore = hasMore;
		this.count = count;
	}

	private GetClassPhotoResponse(Builder builder) {
		this(builder.photos, builder.hasMore, builder.count);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof GetClassPhotoResponse)) {
			return false;
		}
		GetClassPhotoResponse other = (GetClassPhotoResponse) o;
		return equals(photos, other.photos) && equals(hasMore, other.hasMore) && equals(count, other.count);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1 rather than 0, unlike the scalar fields. The result is
			// cached in the inherited hashCode field, where 0 means not yet computed.
			result = photos != null ? photos.hashCode() : 1;
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			result = result * 37 + (count != null ? count.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetClassPhotoResponse> {

		public List<Photo> photos;

		public Boolean hasMore;

		public Long count;

		public Builder() {
		}

		public Builder(GetClassPhotoResponse message) {
			super(message);
			if (message == null)
				return;
			// copyOf gives the builder its own list, so editing the builder's list leaves the
			// source message untouched.
			this.photos = copyOf(message.photos);
			this.hasMore = message.hasMore;
			this.count = message.count;
		}

		public Builder photos(List<Photo> photos) {
			// checkForNulls rejects a list holding null elements before it is stored; assigning
			// the public photos field directly bypasses this check.
			this.photos = checkForNulls(photos);
			return this;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		public Builder count(Long count) {
			this.count = count;
			return this;
		}

		@Override
		public GetClassPhotoResponse build() {
			return new GetClassPhotoResponse(this);
		}
	}

	/**
	 * Constructors never apply these defaults, so an unset hasMore or count stays null and readers
	 * must substitute the default themselves.
	 */
	public static final List<Photo> DEFAULT_PHOTOS = Collections.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;
	public static final Long DEFAULT_COUNT = 0L;
}
