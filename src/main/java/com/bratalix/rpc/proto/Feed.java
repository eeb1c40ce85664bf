/*
 * Carries one feed post as an immutable Wire protobuf message: the post's id, text, creation time,
 * attachments, likes, comments, author id, nickname, avatar, user type, level, medals, VIP flag
 * and an optional shared message. Callers fill a Feed.Builder through its chained setters and call
 * build(), which checks the five REQUIRED fields (id, createOn, userId, userNickName,
 * userAvatarUrl). The private constructor then copies every value into final fields and takes over
 * the builder's unknown fields. A Builder made from an existing Feed copies it back out for
 * editing. equals and hashCode cover all fifteen fields, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Feed extends Message {

	/**
	 * The constructors never read these DEFAULT_ constants, so an absent optional field stays null
	 * and a reader has to substitute the value itself, for example DEFAULT_USERTYPE (CHILD) when
	 * userType is null.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final String DEFAULT_CONTENT = "";
	public static final Long DEFAULT_CREATEON = 0L;
	public static final List<com.bratalix.rpc.proto.Attach> DEFAULT_ATTACHES = Collections.emptyList();
	public static final List<com.bratalix.rpc.proto.Like> DEFAULT_LIKES = Collections.emptyList();
	public static final List<com.bratalix.rpc.proto.Comment> DEFAULT_COMMENTS = Collections.emptyList();
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_USERNICKNAME = "";
	public static final String DEFAULT_USERAVATARURL = "";
	public static final Boolean DEFAULT_HASMORECOMMENT = false;
	public static final UserType DEFAULT_USERTYPE = UserType.CHILD;
	public static final Integer DEFAULT_LEVEL = 0;
	public static final List<ScoreMedal> DEFAULT_MEDALS = Collections.emptyList();
	public static final Boolean DEFAULT_ISVIP = false;

	/**
	 * Each tag number is the field's identity on the wire, so renumbering or reusing a tag breaks
	 * decoding of data written with the old numbers.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
	public final Long id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String content;

	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
	public final Long createOn;

	@ProtoField(label = Label.REPEATED, messageType = com.bratalix.rpc.proto.Attach.class, tag = 4)
	public final List<com.bratalix.rpc.proto.Attach> attaches;

	@ProtoField(label = Label.REPEATED, messageType = com.bratalix.rpc.proto.Like.class, tag = 5)
	public final List<com.bratalix.rpc.proto.Like> likes;

	@ProtoField(label = Label.REPEATED, messageType = com.bratalix.rpc.proto.Comment.class, tag = 6)
	public final List<com.bratalix.rpc.proto.Comment> comments;

	@ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.INT64)
	public final Long userId;

	@ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.STRING)
	public final String userNickName;

	@ProtoField(label = Label.REQUIRED, tag = 9, type = Datatype.STRING)
	public final String userAvatarUrl;

	@ProtoField(tag = 10, type = Datatype.BOOL)
	public final Boolean hasMoreComment;

	@ProtoField(tag = 11, type = Datatype.ENUM)
	public final UserType userType;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public final Integer level;

	@ProtoField(label = Label.REPEATED, messageType = ScoreMedal.class, tag = 13)
	public final List<ScoreMedal> medals;

	@ProtoField(tag = 14, type = Datatype.BOOL)
	public final Boolean isVip;

	/**
	 * No type is given, so this field is encoded as a nested ShareMessage message; it is optional
	 * and has no DEFAULT_ constant.
	 */
	@ProtoField(tag = 15)
	public final com.bratalix.rpc.proto.ShareMessage shareMessage;

	/**
	 * Scalars and nested messages are stored as passed, but each of the four lists goes through
	 * immutableCopyOf, so later changes to the caller's list do not reach the message.
	 */
	public Feed(Long id, String content, Long createOn, List<com.bratalix.rpc.proto.Attach> attaches, List<com.bratalix.rpc.proto.Like> likes, List<com.bratalix.rpc.proto.Comment> comments, Long userId, String userNickName, String userAvatarUrl, Boolean hasMoreComment, UserType userType,
			Integer level, List<ScoreMedal> medals, Boolean isVip, ShareMessage shareMessage) {

		this.id = id;
		this.content = content;
		this.createOn = createOn;
		this.attaches = immutableCopyOf(attaches);
		this.likes = immutableCopyOf(likes);
		this.comments = immutableCopyOf(comments);
		this.userId = userId;
		this.userNickName = userNickName;
		this.userAvatarUrl = userAvatarUrl;
		this.hasMoreComment = hasMoreComment;
		this.userType = userType;
		this.level = level;
		this.medals = immutableCopyOf(medals);
		this.isVip = isVip;
		this.shareMessage = shareMessage;
	}

	/**
	 * Being private, this constructor is reached from Builder.build(); after the field copy,
	 * setBuilder takes over the builder's unknown fields so data under unrecognised tags is kept
	 * with the message.
	 */
	private Feed(Builder builder) {
		this(builder.id, builder.content, builder.createOn, builder.attaches, builder.likes, builder.comments, builder.userId, builder.userNickName, builder.userAvatarUrl, builder.hasMoreComment, builder.userType, builder.level, builder.medals, builder.isVip,
				builder.shareMessage);

		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<Feed> {

		public Long id;

		public String content;

		public Long createOn;

		public List<com.bratalix.rpc.proto.Attach> attaches;

		public List<com.bratalix.rpc.proto.Like> likes;

		public List<com.bratalix.rpc.proto.Comment> comments;

		public Long userId;

		public String userNickName;

		public String userAvatarUrl;

		public Boolean hasMoreComment;

		public UserType userType;

		public Integer level;

		public List<ScoreMedal> medals;

		public Boolean isVip;

		public ShareMessage shareMessage;

		public Builder() {
		}

		/**
		 * A null message leaves every field null, the same as the no-argument constructor;
		 * otherwise the four lists are copied with copyOf so edits on the builder leave the source
		 * Feed untouched.
		 */
		public Builder(Feed message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.content = message.content;
				this.createOn = message.createOn;
				this.attaches = copyOf(message.attaches);
				this.likes = copyOf(message.likes);
				this.comments = copyOf(message.comments);
				this.userId = message.userId;
				this.userNickName = message.userNickName;
				this.userAvatarUrl = message.userAvatarUrl;
				this.hasMoreComment = message.hasMoreComment;
				this.userType = message.userType;
				this.level = message.level;
				this.medals = copyOf(message.medals);
				this.isVip = message.isVip;
				this.shareMessage = message.shareMessage;
			}
		}

		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder createOn(Long createOn) {
			this.createOn = createOn;
			return this;
		}

		/**
		 * checkForNulls rejects a list that holds null elements, so a bad list fails at this
		 * setter; likes, comments and medals follow the same rule.
		 */
		public Builder attaches(List<com.bratalix.rpc.proto.Attach> attaches) {
			this.attaches = checkForNulls(attaches);
			return this;
		}

		public Builder likes(List<com.bratalix.rpc.proto.Like> likes) {
			this.likes = checkForNulls(likes);
			return this;
		}

		public Builder comments(List<com.bratalix.rpc.proto.Comment> comments) {
			this.comments = checkForNulls(comments);
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder userNickName(String userNickName) {
			this.userNickName = userNickName;
			return this;
		}

		public Builder userAvatarUrl(String userAvatarUrl) {
			this.userAvatarUrl = userAvatarUrl;
			return this;
		}

		public Builder hasMoreComment(Boolean hasMoreComment) {
			this.hasMoreComment = hasMoreComment;
			return this;
		}

		public Builder userType(UserType userType) {
			this.userType = userType;
			return this;
		}

		public Builder level(Integer level) {
			this.level = level;
			return this;
		}

		public Builder medals(List<ScoreMedal> medals) {
			this.medals = checkForNulls(medals);
			return this;
		}

		public Builder isVip(Boolean isVip) {
			this.isVip = isVip;
			return this;
		}

		public Builder shareMessage(ShareMessage shareMessage) {
			this.shareMessage = shareMessage;
			return this;
		}

		@Override
		public Feed build() {
			// Throws if any REQUIRED field is still null, so a Feed missing, say, userAvatarUrl is
			// never built, while the optional fields may stay null.
			checkRequiredFields();
			return new Feed(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof Feed)) return false;
		Feed o = (Feed)other;
		// Compares field by field with Message's null-safe helper, so two null fields count as
		// equal; unknown fields take no part.
		return equals(id, o.id)
				&& equals(content, o.content)
				&& equals(createOn, o.createOn)
				&& equals(attaches, o.attaches)
				&& equals(likes, o.likes)
				&& equals(comments, o.comments)
				&& equals(userId, o.userId)
				&& equals(userNickName, o.userNickName)
				&& equals(userAvatarUrl, o.userAvatarUrl)
				&& equals(hasMoreComment, o.hasMoreComment)
				&& equals(userType, o.userType)
				&& equals(level, o.level)
				&& equals(medals, o.medals)
				&& equals(isVip, o.isVip)
				&& equals(shareMessage, o.shareMessage);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field is 0 until first computed, so a hash that works out to 0 is
		// recomputed on every call. A null list adds 1 and a null scalar adds 0, and each step
		// multiplies the total so far by 37: with id = 2L the first step gives 2 and a null
		// content makes the next 2 * 37 + 0 = 74.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
			result = result * 37 + (attaches != null ? attaches.hashCode() : 1);
			result = result * 37 + (likes != null ? likes.hashCode() : 1);
			result = result * 37 + (comments != null ? comments.hashCode() : 1);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (userNickName != null ? userNickName.hashCode() : 0);
			result = result * 37 + (userAvatarUrl != null ? userAvatarUrl.hashCode() : 0);
			result = result * 37 + (hasMoreComment != null ? hasMoreComment.hashCode() : 0);
			result = result * 37 + (userType != null ? userType.hashCode() : 0);
			result = result * 37 + (level != null ? level.hashCode() : 0);
			result = result * 37 + (medals != null ? medals.hashCode() : 1);
			result = result * 37 + (isVip != null ? isVip.hashCode() : 0);
			result = result * 37 + (shareMessage != null ? shareMessage.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	private static final long serialVersionUID = 0L;
}
