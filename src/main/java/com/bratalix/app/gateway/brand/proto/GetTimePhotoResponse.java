/*
 * Holds a reply listing GrowMedia items together with a hasMore flag and a count, as a Wire
 * message. The field order differs from the class photo reply: hasMore is tag 1 and the list is
 * tag 2. The constructor, equals and hashCode all follow that order. Built messages keep the list
 * through immutableCopyOf. Builder.build() checks nothing, because no field is REQUIRED.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTimePhotoResponse extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * 是否有更多
	 */
	@ProtoField(tag = 1, type = Datatype.BOOL)
	public final Boolean hasMore;

	/**
	 * 返回媒体列表.
	 */
	@ProtoField(tag = 2, messageType = GrowMedia.class, label = Label.REPEATED)
	public final List<GrowMedia> medias;

	/**
	 * 返回的媒体数量
	 */
	@ProtoField(tag = 3, type = Datatype.INT64)
	public final Long count;

	public GetTimePhotoResponse(Boolean hasMore, List<GrowMedia> medias, Long count) {
		this.hasMore = hasMore;
		this.medias = immutableCopyOf(medias);
		this.count = count;
	}

	private GetTimePhotoResponse(Builder builder) {
		this(builder.hasMore, builder.medias, builder.count);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof GetTimePhotoResponse)) {
			return false;
		}
		GetTimePhotoResponse other = (GetTimePhotoResponse) o;
		return equals(hasMore, other.hasMore) && equals(medias, other.medias) && equals(count, other.count);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = hasMore != null ? hasMore.hashCode() : 0;
			// The list term uses 1 for null while the other fields use 0. Example: hasMore true
			// (Boolean hash 1231), medias null and count null give (1231*37+1)*37+0 = 1685276.
			result = result * 37 + (medias != null ? medias.hashCode() : 1);
			result = result * 37 + (count != null ? count.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetTimePhotoResponse> {

		public Boolean hasMore;

		public List<GrowMedia> medias;

		public Long count;

		public Builder() {
		}

		public Builder(GetTimePhotoResponse message) {
			super(message);
			if (message == null)
				return;
			this.hasMore = message.hasMore;
			// Copies the list so the builder can be changed without touching the source message.
			this.medias = copyOf(message.medias);
			this.count = message.count;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		public Builder medias(List<GrowMedia> medias) {
			// checkForNulls rejects a list with null elements here, before build() hands the list
			// to the constructor.
			this.medias = checkForNulls(medias);
			return this;
		}

		public Builder count(Long count) {
			this.count = count;
			return this;
		}

		@Override
		public GetTimePhotoResponse build() {
			return new GetTimePhotoResponse(this);
		}
	}

	/**
	 * None of these defaults is applied by the constructors; a missing hasMore, list or count
	 * keeps whatever the builder held, and readers fall back on these values.
	 */
	public static final Boolean DEFAULT_HASMORE = false;
	public static final List<GrowMedia> DEFAULT_MEDIAS = Collections.emptyList();
	public static final Long DEFAULT_COUNT = 0L;
}
