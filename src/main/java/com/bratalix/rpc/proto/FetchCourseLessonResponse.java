/*
 * Returns the lessons of a course plus an optional preview title and preview address. None of the
 * three fields is REQUIRED, so Builder.build skips checkRequiredFields, and any combination
 * produces a message, including an all-null builder. The list passes through immutableCopyOf in
 * the constructor and through checkForNulls in the Builder setter. equals compares all three
 * fields, and hashCode folds them with a 37 multiplier and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class FetchCourseLessonResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<CourseLesson> DEFAULT_LESSONS = Collections.emptyList();
	public static final String DEFAULT_PRESEETITLE = "";
	public static final String DEFAULT_PRESEEURL = "";

	/**
	 * 课件列表
	 */
	@ProtoField(tag = 1, messageType = CourseLesson.class, label = REPEATED)
	public final List<CourseLesson> lessons;

	/**
	 * 试听课件标题
	 */
	@ProtoField(tag = 2, type = STRING)
	public final String preSeeTitle;

	/**
	 * 试听课件地址
	 */
	@ProtoField(tag = 3, type = STRING)
	public final String preSeeUrl;

	public FetchCourseLessonResponse(List<CourseLesson> lessons, String preSeeTitle, String preSeeUrl) {
		this.lessons = immutableCopyOf(lessons);
		this.preSeeTitle = preSeeTitle;
		this.preSeeUrl = preSeeUrl;
	}

	private FetchCourseLessonResponse(Builder builder) {
		this(builder.lessons, builder.preSeeTitle, builder.preSeeUrl);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseLessonResponse))
			return false;
		FetchCourseLessonResponse o = (FetchCourseLessonResponse) other;
		return equals(lessons, o.lessons) && equals(preSeeTitle, o.preSeeTitle) && equals(preSeeUrl, o.preSeeUrl);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With an empty list, title "a" (hash 97) and a null address, the hash is (1 * 37 +
			// 97) * 37 + 0 = 4958.
			result = lessons != null ? lessons.hashCode() : 1;
			result = result * 37 + (preSeeTitle != null ? preSeeTitle.hashCode() : 0);
			result = result * 37 + (preSeeUrl != null ? preSeeUrl.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseLessonResponse> {

		public List<CourseLesson> lessons;
		public String preSeeTitle;
		public String preSeeUrl;

		public Builder() {
		}

		/**
		 * Starting from an existing response keeps the list and both preview fields, so a caller
		 * can replace just the lessons and rebuild.
		 */
		public Builder(FetchCourseLessonResponse message) {
			super(message);
			if (message == null)
				return;
			this.lessons = copyOf(message.lessons);
			this.preSeeTitle = message.preSeeTitle;
			this.preSeeUrl = message.preSeeUrl;
		}

		public Builder lessons(List<CourseLesson> lessons) {
			this.lessons = checkForNulls(lessons);
			return this;
		}

		public Builder preSeeTitle(String preSeeTitle) {
			this.preSeeTitle = preSeeTitle;
			return this;
		}

		public Builder preSeeUrl(String preSeeUrl) {
			this.preSeeUrl = preSeeUrl;
			return this;
		}

		@Override
		public FetchCourseLessonResponse build() {
			// No checkRequiredFields call appears here because none of the three fields carries
			// the REQUIRED label.
			return new FetchCourseLessonResponse(this);
		}
	}

}
