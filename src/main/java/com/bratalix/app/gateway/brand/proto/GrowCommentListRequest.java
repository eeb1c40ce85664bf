/*
 * Asks for a page of comments on one growth record as a Wire message. growId and minId are both
 * REQUIRED, and count is optional. Builder.build() verifies both required ids before constructing,
 * and the public constructor does not. equals and hashCode cover all three fields in tag order,
 * with the hash cached in the inherited field.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GrowCommentListRequest extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * 成长记录id
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long growId;

	/**
	 * 最小的Comment id
	 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long minId;

	/**
	 * 取多少条评论
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer count;

	/**
	 * No required-field check here; only the Builder path enforces growId and minId.
	 */
	public GrowCommentListRequest(Long growId, Long minId, Integer count) {
		this.growId = growId;
		this.minId = minId;
		this.count = count;
	}

	private GrowCommentListRequest(Builder builder) {
		this(builder.growId, builder.minId, builder.count);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof GrowCommentListRequest)) {
			return false;
		}
		GrowCommentListRequest other = (GrowCommentListRequest) o;
		return equals(growId, other.growId) && equals(minId, other.minId) && equals(count, other.count);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: growId 10, minId 0 and count null give (10*37+0)*37+0 = 13690. Because 0
			// means "not cached", a message whose hash is 0 recomputes it on each call.
			result = growId != null ? growId.hashCode() : 0;
			result = result * 37 + (minId != null ? minId.hashCode() : 0);
			result = result * 37 + (count != null ? count.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GrowCommentListRequest> {

		public Long growId;

		public Long minId;

		public Integer count;

		public Builder() {
		}

		public Builder(GrowCommentListRequest message) {
			super(message);
			if (message == null)
				return;
			this.growId = message.growId;
			this.minId = message.minId;
			this.count = message.count;
		}

		public Builder growId(Long growId) {
			this.growId = growId;
			return this;
		}

		public Builder minId(Long minId) {
			this.minId = minId;
			return this;
		}

		public Builder count(Integer count) {
			this.count = count;
			return this;
		}

		@Override
		public GrowCommentListRequest build() {
			// Rejects the build if growId or minId is null, so both must be set even when minId is
			// 0.
			checkRequiredFields();
			return new GrowCommentListRequest(this);
		}
	}

	public static final Long DEFAULT_GROWID = 0L;
	public static final Long DEFAULT_MINID = 0L;
	/**
	 * DEFAULT_COUNT is -1, unlike the default of 20 used by the photo requests; the constructors
	 * never apply it, so an unset count reaches readers as null.
	 */
	public static final Integer DEFAULT_COUNT = -1;
}
