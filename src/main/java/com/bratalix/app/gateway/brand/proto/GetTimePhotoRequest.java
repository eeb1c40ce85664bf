/*
 * Carries a Wire protobuf request naming a child through the REQUIRED childId at tag 1, plus an
 * optional long maxDate and an optional size. It has the same shape as the class photo request,
 * except that tag 2 holds a date value instead of an id. Builder.build() enforces childId before
 * constructing, while the public constructor stores whatever it is given.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetTimePhotoRequest extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * 孩子id
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long childId;

	/**
	 * Optional tag 2 holding a long; it stays null when unset, because DEFAULT_MAXDATE is never
	 * applied by the constructors.
	 */
	@ProtoField(tag = 2, type = Datatype.INT64)
	public final Long maxDate;

	/**
	 * 图片数量
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer size;

	public GetTimePhotoRequest(Long childId, Long maxDate, Integer size) {
		this.childId = childId;
		this.maxDate = maxDate;
		this.size = size;
	}

	private GetTimePhotoRequest(Builder builder) {
		this(builder.childId, builder.maxDate, builder.size);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof GetTimePhotoRequest)) {
			return false;
		}
		GetTimePhotoRequest other = (GetTimePhotoRequest) o;
		return equals(childId, other.childId) && equals(maxDate, other.maxDate) && equals(size, other.size);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is computed once and cached, with 0 treated as "not yet computed". Example:
		// childId 7 with maxDate and size null gives (7*37+0)*37+0 = 9583.
		if (result == 0) {
			result = childId != null ? childId.hashCode() : 0;
			result = result * 37 + (maxDate != null ? maxDate.hashCode() : 0);
			result = result * 37 + (size != null ? size.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetTimePhotoRequest> {

		public Long childId;

		public Long maxDate;

		public Integer size;

		public Builder() {
		}

		public Builder(GetTimePhotoRequest message) {
			super(message);
			if (message == null)
				return;
			this.childId = message.childId;
			this.maxDate = message.maxDate;
			this.size = message.size;
		}

		public Builder childId(Long childId) {
			this.childId = childId;
			return this;
		}

		public Builder maxDate(Long maxDate) {
			this.maxDate = maxDate;
			return this;
		}

		public Builder size(Integer size) {
			this.size = size;
			return this;
		}

		@Override
		public GetTimePhotoRequest build() {
			// The build fails if childId is null; maxDate and size may stay unset.
			checkRequiredFields();
			return new GetTimePhotoRequest(this);
		}
	}

	public static final Long DEFAULT_CHILDID = 0L;
	public static final Long DEFAULT_MAXDATE = 0L;
	/**
	 * DEFAULT_SIZE is 20, matching the class photo request; callers supply it themselves when size
	 * is null.
	 */
	public static final Integer DEFAULT_SIZE = 20;
}
