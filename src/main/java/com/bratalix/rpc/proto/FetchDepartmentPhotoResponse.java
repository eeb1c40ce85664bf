/*
 * Carries a reply holding a repeated list of DepartmentPhoto at tag 1, a required boolean hasMore
 * at tag 2 and an optional 64-bit totalCnt at tag 3, laid out for the Wire library by the
 * ProtoField annotations. Callers fill a Builder, whose build() checks required fields and then
 * passes the builder's values through the private constructor to the public one. Equality and the
 * cached hash cover all three fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchDepartmentPhotoResponse extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never substitute these defaults, so an unset hasMore or totalCnt stays
	 * null.
	 */
	public static final List<DepartmentPhoto> DEFAULT_PHOTOS = Collections
			.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;
	public static final Long DEFAULT_TOTALCNT = 0L;

	@ProtoField(label = Message.Label.REPEATED, messageType = DepartmentPhoto.class, tag = 1)
	public final List<DepartmentPhoto> photos;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BOOL, tag = 2)
	public final Boolean hasMore;

	@ProtoField(type = Message.Datatype.INT64, tag = 3)
	public final Long totalCnt;

	public FetchDepartmentPhotoResponse(List<DepartmentPhoto> photos,
			Boolean hasMore, Long totalCnt) {
		this.photos = immutableCopyOf(photos);
		this.hasMore = hasMore;
		this.totalCnt = totalCnt;
	}

	private FetchDepartmentPhotoResponse(Builder builder) {
		this(builder.photos, builder.hasMore, builder.totalCnt);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchDepartmentPhotoResponse))
			return false;
		FetchDepartmentPhotoResponse o = (FetchDepartmentPhotoResponse) other;
		return equals(photos, o.photos) && equals(hasMore, o.hasMore)
				&& equals(totalCnt, o.totalCnt);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, and 0 means not yet computed, so a
		// message whose hash really works out to 0 is rehashed on every call. Example: empty
		// photos (1), hasMore true (1231) and totalCnt 10 give 1*37+1231=1268, then
		// 1268*37+10=46926.
		int result = hashCode;
		if (result == 0) {
			result = photos != null ? photos.hashCode() : 1;
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			result = result * 37 + (totalCnt != null ? totalCnt.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<FetchDepartmentPhotoResponse> {

		public List<DepartmentPhoto> photos;
		public Boolean hasMore;
		public Long totalCnt;

		public Builder() {
		}

		public Builder(FetchDepartmentPhotoResponse message) {
			super(message);
			if (message == null)
				return;
			this.photos = copyOf(message.photos);
			this.hasMore = message.hasMore;
			this.totalCnt = message.totalCnt;
		}

		public Builder photos(List<DepartmentPhoto> photos) {
			this.photos = checkForNulls(photos);
			return this;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		public Builder totalCnt(Long totalCnt) {
			this.totalCnt = totalCnt;
			return this;
		}

		@Override
		public FetchDepartmentPhotoResponse build() {
			// This runs before the constructor, so a builder with hasMore unset fails here instead
			// of yielding a message without its required field.
			checkRequiredFields();
			return new FetchDepartmentPhotoResponse(this);
		}
	}

}
