/*
 * Carries a request for a child's class photos as a Wire protobuf message. childId at tag 1 is
 * REQUIRED, while maxId and size are optional. Instances are immutable and come from either the
 * public constructor or Builder.build(). Only build() checks the required field before handing the
 * builder to the base class. equals and hashCode cover all three fields in tag order, and the hash
 * is cached in the inherited hashCode field.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetClassPhotoRequest extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * 孩子id
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long childId;

	/**
	 * Optional tag 2 that stays null when unset, because neither constructor fills in
	 * DEFAULT_MAXID.
	 */
	@ProtoField(tag = 2, type = Datatype.INT64)
	public final Long maxId;

	/**
	 * 图片数目
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer size;

	public GetClassPhotoRequest(Long childId, Long maxId, Integer size) {
		this.childId = childId;
		this.maxId = maxId;
		this.size = size;
	}

	private GetClassPhotoRequest(Builder builder) {
		this(builder.childId, builder.maxId, builder.size);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof GetClassPhotoRequest)) {
			return false;
		}
		GetClassPhotoRequest other = (GetClassPhotoRequest) o;
		return equals(childId, other.childId) && equals(maxId, other.maxId) && equals(size, other.size);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks the cache as empty, so a message whose hash really comes to 0, such as one
		// with every field null, recomputes it on each call. Example: childId 5, maxId null and
		// size 20 give (5*37+0)*37+20 = 6865.
		if (result == 0) {
			result = childId != null ? childId.hashCode() : 0;
			result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
			result = result * 37 + (size != null ? size.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetClassPhotoRequest> {

		public Long childId;

		public Long maxId;

		public Integer size;

		public Builder() {
		}

		public Builder(GetClassPhotoRequest message) {
			super(message);
			if (message == null)
				return;
			this.childId = message.childId;
			this.maxId = message.maxId;
			this.size = message.size;
		}

		public Builder childId(Long childId) {
			this.childId = childId;
			return this;
		}

		public Builder maxId(Long maxId) {
			this.maxId = maxId;
			return this;
		}

		public Builder size(Integer size) {
			this.size = size;
			return this;
		}

		@Override
		public GetClassPhotoRequest build() {
			// Rejects the build while childId is still null, since that field is labelled
			// REQUIRED; the public constructor skips this check.
			checkRequiredFields();
			return new GetClassPhotoRequest(this);
		}
	}
	
	public static final Long DEFAULT_CHILDID = 0L;
	public static final Long DEFAULT_MAXID = 0L;
	public static final Integer DEFAULT_SIZE = 20;
}
