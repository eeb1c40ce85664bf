/*
 * Carries a request for course comments as an immutable protobuf message with two required 64-bit
 * fields: a course id and the largest record id already fetched. Callers either construct it
 * directly or fill a Builder and call build. build runs checkRequiredFields and then hands itself
 * to the private constructor. equals compares both fields, and hashCode caches a combined hash in
 * the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseCommentRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_COURSEID = 0L;
	public static final Long DEFAULT_MAXID = 0L;

	/**
	 * 课程ID
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long courseId;

	/**
	 * 上次拉取到的最大的纪录id
	 */
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long maxId;

	/**
	 * Stores the values exactly as given and does not call checkRequiredFields, so only
	 * Builder.build enforces the two REQUIRED labels.
	 */
	public FetchCourseCommentRequest(Long courseId, Long maxId) {
		this.courseId = courseId;
		this.maxId = maxId;
	}

	private FetchCourseCommentRequest(Builder builder) {
		this(builder.courseId, builder.maxId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseCommentRequest))
			return false;
		FetchCourseCommentRequest o = (FetchCourseCommentRequest) other;
		return equals(courseId, o.courseId) && equals(maxId, o.maxId);
	}

	@Override
	public int hashCode() {
		// A cached value of zero means the hash has not been computed yet. For courseId 5 and
		// maxId 7 the result is 5 * 37 + 7 = 192.
		int result = hashCode;
		if (result == 0) {
			result = courseId != null ? courseId.hashCode() : 0;
			result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseCommentRequest> {

		public Long courseId;
		public Long maxId;

		public Builder() {
		}

		public Builder(FetchCourseCommentRequest message) {
			super(message);
			if (message == null)
				return;
			this.courseId = message.courseId;
			this.maxId = message.maxId;
		}

		public Builder courseId(Long courseId) {
			this.courseId = courseId;
			return this;
		}

		public Builder maxId(Long maxId) {
			this.maxId = maxId;
			return this;
		}

		@Override
		public FetchCourseCommentRequest build() {
			checkRequiredFields();
			return new FetchCourseCommentRequest(this);
		}
	}

}
