/*
 * Returns a batch of GrowComment messages for one growth record, as a Wire message with a REQUIRED
 * growId, a repeated comment list and a flag for more comments. The constructor keeps the list
 * through immutableCopyOf. Builder.build() checks growId before constructing, while direct
 * construction skips that check. equals and hashCode cover the three fields in tag order.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GrowCommentListReponse extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * 成长记录id
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long growId;

	/**
	 * 评论列表
	 */
	@ProtoField(tag = 2, messageType = GrowComment.class, label = Label.REPEATED)
	public final List<GrowComment> growComments;

	/**
	 * Undocumented flag at tag 3; it stays null when unset, and DEFAULT_HASHMORECOMMENT false is
	 * there for readers to fall back on.
	 */
	@ProtoField(tag = 3, type = Datatype.BOOL)
	public final Boolean hashMoreComment;

	public GrowCommentListReponse(Long growId, List<GrowComment> growComments, Boolean hashMoreComment) {
		this.growId = growId;
		this.growComments = immutableCopyOf(growComments);
		this.hashMoreComment = hashMoreComment;
	}

	private GrowCommentListReponse(Builder builder) {
		this(builder.growId, builder.growComments, builder.hashMoreComment);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof GrowCommentListReponse)) {
			return false;
		}
		GrowCommentListReponse other = (GrowCommentListReponse) o;
		return equals(growId, other.growId) && equals(growComments, other.growComments)
				&& equals(hashMoreComment, other.hashMoreComment);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = growId != null ? growId.hashCode() : 0;
			// As in the other list messages, a null list contributes 1 rather than 0. Example:
			// growId 3, an empty list (hash 1) and a false flag (hash 1237) give (3*37+1)*37+1237
			// = 5381.
			result = result * 37 + (growComments != null ? growComments.hashCode() : 1);
			result = result * 37 + (hashMoreComment != null ? hashMoreComment.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GrowCommentListReponse> {

		public Long growId;

		public List<GrowComment> growComments;

		public Boolean hashMoreComment;

		public Builder() {
		}

		public Builder(GrowCommentListReponse message) {
			super(message);
			if (message == null)
				return;
			this.growId = message.growId;
			// copyOf gives the builder a separate list, so later edits don't reach the source
			// message.
			this.growComments = copyOf(message.growComments);
			this.hashMoreComment = message.hashMoreComment;
		}

		public Builder growId(Long growId) {
			this.growId = growId;
			return this;
		}

		public Builder growComments(List<GrowComment> growComments) {
			// checkForNulls refuses lists that contain null comments.
			this.growComments = checkForNulls(growComments);
			return this;
		}

		public Builder hashMoreComment(Boolean hashMoreComment) {
			this.hashMoreComment = hashMoreComment;
			return this;
		}

		@Override
		public GrowCommentListReponse build() {
			// Fails when growId is null; the repeated comment list is not REQUIRED, so an empty
			// list passes.
			checkRequiredFields();
			return new GrowCommentListReponse(this);
		}
	}

	public static final Long DEFAULT_GROWID = 0L;
	public static final List<GrowComment> DEFAULT_GROWCOMMENTS = Collections.emptyList();
	public static final Boolean DEFAULT_HASHMORECOMMENT = false;
}
