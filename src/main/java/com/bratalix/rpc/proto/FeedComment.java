/*
 * Pairs a Feed with one Comment on it as an immutable Wire message. Both fields are REQUIRED, so
 * Builder.build() refuses to create one until feed and comment are set; the private constructor
 * then copies them and the builder's unknown fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 朋友圈评论通知
 */
public final class FeedComment extends Message {

	@ProtoField(label = Label.REQUIRED, tag = 1)
	public final Feed feed;

	@ProtoField(label = Label.REQUIRED, tag = 2)
	public final Comment comment;

	public FeedComment(Feed feed, Comment comment) {

		this.feed = feed;
		this.comment = comment;
	}

	private FeedComment(Builder builder) {
		this(builder.feed, builder.comment);
		setBuilder(builder);
	}

	/**
	 * 朋友圈评论通知
	 */
	public static final class Builder extends Message.Builder<FeedComment> {

		public Feed feed;

		public Comment comment;

		public Builder() {
		}

		public Builder(FeedComment message) {
			super(message);
			if (message != null) {
				this.feed = message.feed;
				this.comment = message.comment;
			}
		}

		public Builder feed(Feed feed) {
			this.feed = feed;
			return this;
		}

		public Builder comment(Comment comment) {
			this.comment = comment;
			return this;
		}

		@Override
		public FeedComment build() {
			checkRequiredFields();
			return new FeedComment(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof FeedComment)) return false;
		FeedComment o = (FeedComment)other;
		return equals(feed, o.feed)
				&& equals(comment, o.comment);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: a feed hash of 2 and a comment hash of 3 give 2 * 37 + 3 = 77; when both
			// fields are null the result is 0, which counts as not yet computed and is recomputed
			// on each call.
			result = feed != null ? feed.hashCode() : 0;
			result = result * 37 + (comment != null ? comment.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	private static final long serialVersionUID = 0L;
}
