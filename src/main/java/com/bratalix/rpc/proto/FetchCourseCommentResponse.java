/*
 * Holds one page of course comments plus a required flag saying whether more remain, as an
 * immutable protobuf message. The comment list is repeated, so it has no required check, while
 * hasMore must be set before Builder.build succeeds. The constructor stores the list through
 * immutableCopyOf, and the Builder passes incoming lists through checkForNulls. equals and
 * hashCode combine both fields, and the hash is cached once computed.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchCourseCommentResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<CourseComment> DEFAULT_COMMENTS = Collections.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;

	/**
	 * 课件评论列表
	 */
	@ProtoField(tag = 1, messageType = CourseComment.class, label = REPEATED)
	public final List<CourseComment> comments;

	/**
	 * 是否还有更多的数据
	 */
	@ProtoField(tag = 2, type = BOOL, label = REQUIRED)
	public final Boolean hasMore;

	public FetchCourseCommentResponse(List<CourseComment> comments, Boolean hasMore) {
		this.comments = immutableCopyOf(comments);
		this.hasMore = hasMore;
	}

	private FetchCourseCommentResponse(Builder builder) {
		this(builder.comments, builder.hasMore);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchCourseCommentResponse))
			return false;
		FetchCourseCommentResponse o = (FetchCourseCommentResponse) other;
		return equals(comments, o.comments) && equals(hasMore, o.hasMore);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, not 0. An empty list with hasMore true gives 1 * 37 +
			// 1231 = 1268.
			result = comments != null ? comments.hashCode() : 1;
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FetchCourseCommentResponse> {

		public List<CourseComment> comments;
		public Boolean hasMore;

		public Builder() {
		}

		public Builder(FetchCourseCommentResponse message) {
			super(message);
			if (message == null)
				return;
			// Starting from an existing message lets a caller change one field and rebuild; a null
			// message leaves every builder field null.
			this.comments = copyOf(message.comments);
			this.hasMore = message.hasMore;
		}

		public Builder comments(List<CourseComment> comments) {
			this.comments = checkForNulls(comments);
			return this;
		}

		public Builder hasMore(Boolean hasMore) {
			this.hasMore = hasMore;
			return this;
		}

		@Override
		public FetchCourseCommentResponse build() {
			checkRequiredFields();
			return new FetchCourseCommentResponse(this);
		}
	}

}
