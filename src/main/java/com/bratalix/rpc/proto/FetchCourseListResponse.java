/*
 * Carries one page of courses and a required flag saying whether a further page exists. Callers
 * fill the Builder, whose build checks that hasMore is set. The private constructor then delegates
 * to the public one and passes the builder to setBuilder. The course list is stored via
 * immutableCopyOf; equals compares list and flag, and hashCode caches their 37-based combination.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseListResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Course> DEFAULT_COURSES = Collections.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;

	/**
	 * 课程列表
	 */
	@ProtoField(tag = 1, messageType = Course.class, label = REPEATED)
	public final List<Course> courses;

	/**
	 * 是否还有更多记录
	 */
	@ProtoField(tag = 2, type = BOOL, label = REQUIRED)
	public final Boolean hasMore;

	public FetchCourseListResponse(List<Course> courses, Boolean hasMore) {
		this.courses = immutableCopyOf(courses);
		this.hasMore = hasMore;
	}

	private FetchCourseListResponse(Builder builder) {
		this(builder.courses, builder.hasMore);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseListResponse))
			return false;
		FetchCourseListResponse o = (FetchCourseListResponse) other;
		return equals(courses, o.courses) && equals(hasMore, o.hasMore);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Responses with equal course lists and equal flags hash alike. An empty list with
			// hasMore true gives 1 * 37 + 1231 = 1268.
			result = courses != null ? courses.hashCode() : 1;
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseListResponse> {

		public List<Course> courses;
		public Boolean hasMore;

		public Builder() {
		}

		public Builder(FetchCourseListResponse message) {
			super(message);
			if (message == null)
				return;
			this.courses = copyOf(message.courses);
			this.hasMore = message.hasMore;
		}

		/**
		 * checkForNulls runs before assignment, so the stored list is the value it returns; a
		 * later call replaces it.
		 */
		public Builder courses(List<Course> courses) {
			this.courses = checkForNulls(courses);
			return this;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		@Override
		public FetchCourseListResponse build() {
			checkRequiredFields();
			return new FetchCourseListResponse(this);
		}
	}

}
