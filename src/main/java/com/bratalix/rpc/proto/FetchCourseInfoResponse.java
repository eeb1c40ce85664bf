/*
 * Returns one page of course entries together with a required flag telling the caller whether
 * another page exists. build checks that hasMore is set, then the private constructor delegates to
 * the public one, which stores the list through immutableCopyOf. The list setter runs
 * checkForNulls on what it receives. equals and hashCode are driven by the list and the flag.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseInfoResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<CourseInfo> DEFAULT_COURSEINFOS = Collections.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;

	/**
	 * 课程列表
	 */
	@ProtoField(tag = 1, messageType = CourseInfo.class, label = REPEATED)
	public final List<CourseInfo> courseInfos;

	/**
	 * 是否还有更多课程列表
	 */
	@ProtoField(tag = 2, type = BOOL, label = REQUIRED)
	public final Boolean hasMore;

	public FetchCourseInfoResponse(List<CourseInfo> courseInfos, Boolean hasMore) {
		this.courseInfos = immutableCopyOf(courseInfos);
		this.hasMore = hasMore;
	}

	private FetchCourseInfoResponse(Builder builder) {
		this(builder.courseInfos, builder.hasMore);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseInfoResponse))
			return false;
		FetchCourseInfoResponse o = (FetchCourseInfoResponse) other;
		return equals(courseInfos, o.courseInfos) && equals(hasMore, o.hasMore);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A hash of 0 is treated as not yet computed. An empty list with hasMore false gives 1
			// * 37 + 1237 = 1274.
			result = courseInfos != null ? courseInfos.hashCode() : 1;
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseInfoResponse> {

		public List<CourseInfo> courseInfos;
		public Boolean hasMore;

		public Builder() {
		}

		public Builder(FetchCourseInfoResponse message) {
			super(message);
			if (message == null)
				return;
			this.courseInfos = copyOf(message.courseInfos);
			this.hasMore = message.hasMore;
		}

		/**
		 * Replaces any list set earlier rather than appending to it; the stored value is whatever
		 * checkForNulls returns.
		 */
		public Builder courseInfos(List<CourseInfo> courseInfos) {
			this.courseInfos = checkForNulls(courseInfos);
			return this;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		@Override
		public FetchCourseInfoResponse build() {
			checkRequiredFields();
			return new FetchCourseInfoResponse(this);
		}
	}

}
