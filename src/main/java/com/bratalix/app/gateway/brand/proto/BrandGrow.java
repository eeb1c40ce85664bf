/*
 * Wire protobuf message for one growth record. It has a required id, day and time, optional
 * counts, description, share URL and edit user, and repeated media and comment lists. It is built
 * through the Builder or the public constructor, and the lists are stored as immutable copies.
 * equals compares all eleven fields, and hashCode folds them in the same order and caches the
 * result.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BrandGrow extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The fields stay null when they are not set; these constants hold the defaults declared for
	 * each field.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final String DEFAULT_DAY = "";
	public static final String DEFAULT_TIME = "";
	public static final Integer DEFAULT_MEDIACOUNT = 0;
	public static final Integer DEFAULT_COMMENTCOUNT = 0;
	public static final String DEFAULT_DESC = "";
	public static final List<GrowMedia> DEFAULT_GROWMEDIAS = Collections
			.emptyList();
	public static final List<GrowComment> DEFAULT_GROWCOMMENTS = Collections
			.emptyList();
	public static final Boolean DEFAULT_HASHMORECOMMENT = false;
	public static final String DEFAULT_SHAREURL = "";
	public static final String DEFAULT_EDITUSER = "";

	/**
	 * id, day and time are REQUIRED, so Builder.build fails unless all three are set.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long id;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String day;

	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
	public final String time;

	/**
	 * The counts are stored as given and are not checked against the sizes of growMedias or
	 * growComments.
	 */
	@ProtoField(tag = 4, type = Datatype.INT32)
	public final Integer mediaCount;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public final Integer commentCount;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public final String desc;

	@ProtoField(tag = 7, messageType = GrowMedia.class, label = Label.REPEATED)
	public final List<GrowMedia> growMedias;

	@ProtoField(tag = 8, messageType = GrowComment.class, label = Label.REPEATED)
	public final List<GrowComment> growComments;

	@ProtoField(tag = 9, type = Datatype.BOOL)
	public final Boolean hashMoreComment;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public final String shareURL;

	/**
	 * Tag 11 is included in the constructor, in the Builder copy, in equals and in hashCode, so
	 * two records that differ only in editUser are not equal.
	 */
	@ProtoField(tag = 11, type = Datatype.STRING)
	public final String editUser;

	public BrandGrow(Long id, String day, String time, Integer mediaCount,
			Integer commentCount, String desc, List<GrowMedia> growMedias,
			List<GrowComment> growComments, Boolean hashMoreComment, String shareURL, String editUser) {
		this.id = id;
		this.day = day;
		this.time = time;
		this.mediaCount = mediaCount;
		this.commentCount = commentCount;
		this.desc = desc;
		// immutableCopyOf stores a copy, so later changes to the caller's list do not reach the
		// message.
		this.growMedias = immutableCopyOf(growMedias);
		this.growComments = immutableCopyOf(growComments);
		this.hashMoreComment = hashMoreComment;
		this.shareURL = shareURL;
        this.editUser = editUser;
	}

	private BrandGrow(Builder builder) {
		this(builder.id, builder.day, builder.time, builder.mediaCount,
				builder.commentCount, builder.desc, builder.growMedias,
				builder.growComments, builder.hashMoreComment, builder.shareURL, builder.editUser);
		// setBuilder carries over any unknown fields kept on the builder.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof BrandGrow))
			return false;
		BrandGrow o = (BrandGrow) other;
		return equals(id, o.id) && equals(day, o.day) && equals(time, o.time)
				&& equals(mediaCount, o.mediaCount)
				&& equals(commentCount, o.commentCount)
				&& equals(desc, o.desc) && equals(growMedias, o.growMedias)
				&& equals(growComments, o.growComments)
				&& equals(hashMoreComment, o.hashMoreComment)
				&& equals(shareURL, o.shareURL)
				&& equals(editUser, o.editUser);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash starts from id's hash, and each of the ten other fields multiplies the
			// total by 37 and then adds its own hash. A null list adds 1 and any other null adds
			// 0, so a record with only id 5 set ends up as 5·37¹⁰ plus the list terms, with int
			// overflow.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (day != null ? day.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37
					+ (mediaCount != null ? mediaCount.hashCode() : 0);
			result = result * 37
					+ (commentCount != null ? commentCount.hashCode() : 0);
			result = result * 37 + (desc != null ? desc.hashCode() : 0);
			result = result * 37 + (growMedias != null ? growMedias.hashCode() : 1);
			result = result * 37 + (growComments != null ? growComments.hashCode() : 1);
			result = result * 37
					+ (hashMoreComment != null ? hashMoreComment.hashCode() : 0);
			result = result * 37 + (shareURL != null ? shareURL.hashCode() : 0);
            result = result*37 + (editUser != null? editUser.hashCode(): 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<BrandGrow> {

		public Long id;
		public String day;
		public String time;
		public Integer mediaCount;
		public Integer commentCount;
		public String desc;
		public List<GrowMedia> growMedias;
		public List<GrowComment> growComments;
		public Boolean hashMoreComment;
		public String shareURL;
        public String editUser;

		public Builder() {
		}

		public Builder(BrandGrow message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.day = message.day;
			this.time = message.time;
			this.mediaCount = message.mediaCount;
			this.commentCount = message.commentCount;
			this.desc = message.desc;
			// copyOf gives the builder mutable lists of its own, so editing the builder leaves the
			// source message unchanged; a null message leaves every field null.
			this.growMedias = copyOf(message.growMedias);
			this.growComments = copyOf(message.growComments);
			this.hashMoreComment = message.hashMoreComment;
			this.shareURL = message.shareURL;
            this.editUser = message.editUser;
		}

		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder day(String day) {
			this.day = day;
			return this;
		}

		public Builder time(String time) {
			this.time = time;
			return this;
		}

		public Builder mediaCount(Integer mediaCount) {
			this.mediaCount = mediaCount;
			return this;
		}

		public Builder commentCount(Integer commentCount) {
			this.commentCount = commentCount;
			return this;
		}

		public Builder desc(String desc) {
			this.desc = desc;
			return this;
		}

		public Builder growMedias(List<GrowMedia> growMedias) {
			// Both list setters reject lists that contain null elements.
			this.growMedias = checkForNulls(growMedias);
			return this;
		}

		public Builder growComments(List<GrowComment> growComments) {
			this.growComments = checkForNulls(growComments);
			return this;
		}

		public Builder hashMoreComment(Boolean hashMoreComment) {
			this.hashMoreComment = hashMoreComment;
			return this;
		}

		public Builder shareURL(String shareURL) {
			this.shareURL = shareURL;
			return this;
		}

		public Builder editUser(String editUser) {
			this.editUser = editUser;
			return this;
		}

		@Override
		public BrandGrow build() {
			// Throws when id, day or time is missing, before any message is created.
			checkRequiredFields();
			return new BrandGrow(this);
		}
	}

}
