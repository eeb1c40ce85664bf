/*
 * Answers a lesson-list request with one page of lessons and a required hasMore flag. Construction
 * flows from Builder.build through checkRequiredFields to the private constructor, which reuses
 * the public one and then passes the builder to setBuilder. The lesson list is stored through
 * immutableCopyOf, and the Builder setter runs checkForNulls first. equals compares list and flag,
 * and hashCode caches a 37-based combination of the two.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseLessonListResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<CourseLesson> DEFAULT_LESSONS = Collections.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;

	/**
	 * 课件列表
	 */
	@ProtoField(tag = 1, messageType = CourseLesson.class, label = REPEATED)
	public final List<CourseLesson> lessons;

	/**
	 * 是否还有更多的数据
	 */
	@ProtoField(tag = 2, type = BOOL, label = REQUIRED)
	public final Boolean hasMore;

	public FetchCourseLessonListResponse(List<CourseLesson> lessons, Boolean hasMore) {
		this.lessons = immutableCopyOf(lessons);
		this.hasMore = hasMore;
	}

	/**
	 * setBuilder is called only after the public constructor has assigned every field.
	 */
	private FetchCourseLessonListResponse(Builder builder) {
		this(builder.lessons, builder.hasMore);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseLessonListResponse))
			return false;
		FetchCourseLessonListResponse o = (FetchCourseLessonListResponse) other;
		return equals(lessons, o.lessons) && equals(hasMore, o.hasMore);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A one-element list whose element hashes to h, with hasMore false, gives (31 + h) *
			// 37 + 1237, since a single-element List hashes to 31 + h.
			result = lessons != null ? lessons.hashCode() : 1;
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseLessonListResponse> {

		public List<CourseLesson> lessons;
		public Boolean hasMore;

		public Builder() {
		}

		public Builder(FetchCourseLessonListResponse message) {
			super(message);
			if (message == null)
				return;
			this.lessons = copyOf(message.lessons);
			this.hasMore = message.hasMore;
		}

		/**
		 * The last call wins; an earlier list is dropped, not merged.
		 */
		public Builder lessons(List<CourseLesson> lessons) {
			this.lessons = checkForNulls(lessons);
			return this;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		@Override
		public FetchCourseLessonListResponse build() {
			checkRequiredFields();
			return new FetchCourseLessonListResponse(this);
		}
	}

}
