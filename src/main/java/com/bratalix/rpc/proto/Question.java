/*
 * Holds one Q&A question as an immutable Wire protocol-buffer message: 27 public final fields,
 * each mapped to a wire tag by @ProtoField, 15 of them labelled REQUIRED, plus two repeated lists,
 * attachments and related questions that are themselves Question messages. Instances come either
 * from the all-argument constructor or from the nested Builder, whose build() checks required
 * fields and then goes through the private constructor, which delegates to the public one. equals
 * compares every field, and hashCode folds the same fields in the same order and caches the result
 * in the hashCode field inherited from Message. Builder(Question) seeds a builder from an existing
 * message so that a changed copy can be made.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 问答
 */
public final class Question extends Message {

	/**
	 * Default values for each field, named DEFAULT_ plus the upper-cased field name. Nothing in
	 * this class reads them: an unset field stays null in both the constructor and the Builder, so
	 * a caller that wants a fallback must apply the matching constant itself.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CONTENT = "";
	public static final Long DEFAULT_AUTHORID = 0L;
	public static final String DEFAULT_AUTHORNAME = "";
	public static final String DEFAULT_AUTHORAVATAR = "";
	public static final Boolean DEFAULT_ANONYMOUS = false;
	public static final Long DEFAULT_TAGID = 0L;
	public static final String DEFAULT_TAGNAME = "";
	public static final Integer DEFAULT_REPLYNUM = 0;
	public static final Integer DEFAULT_VIEWNUM = 0;
	public static final Integer DEFAULT_FOLLOWNUM = 0;
	public static final Boolean DEFAULT_HASANSWERED = false;
	public static final Boolean DEFAULT_HASFOLLOWED = false;
	public static final Long DEFAULT_CREATEON = 0L;
	public static final Long DEFAULT_UPDATEON = 0L;
	/**
	 * Collections.emptyList() returns one shared immutable list, so this default must never be
	 * mutated. DEFAULT_RELATIONS below works the same way.
	 */
	public static final List<Attach> DEFAULT_ATTACHES = Collections.emptyList();
	public static final String DEFAULT_TITLESUMMARY = "";
	public static final String DEFAULT_CONTENTSUMMARY = "";
	public static final List<Question> DEFAULT_RELATIONS = Collections.emptyList();
	public static final Boolean DEFAULT_ISSHOWTAG = false;
	public static final String DEFAULT_SHOWTAG = "";
	public static final Integer DEFAULT_STATUS = 0;
	/**
	 * Unlike the numeric and string defaults, the enum default is a specific constant,
	 * UserType.CHILD, rather than a zero-like value.
	 */
	public static final UserType DEFAULT_AUTHORUSERTYPE = UserType.CHILD;
	public static final String DEFAULT_SHAREURL = "";
	public static final Long DEFAULT_AUTHORRANK = 0L;
	public static final Integer DEFAULT_AUTHORSTATUS = 0;

	private static final long serialVersionUID = 0L;

	/**
	 * 编号
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long id;

	/**
	 * 问题标题
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String title;

	/**
	 * 问题内容
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String content;

	/**
	 * 作者编号
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long authorId;

	/**
	 * 作者名称
	 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String authorName;

	/**
	 * 作者头像
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String authorAvatar;

	/**
	 * 匿名标记
	 */
	@ProtoField(tag = 7, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
	public final Boolean anonymous;

	/**
	 * 标签编号
	 */
	@ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long tagId;

	/**
	 * 标签名称
	 */
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public final String tagName;

	/**
	 * 回复数量
	 */
	@ProtoField(tag = 10, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer replyNum;

	/**
	 * 查看次数
	 */
	@ProtoField(tag = 11, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer viewNum;

	/**
	 * 关注数量
	 */
	@ProtoField(tag = 12, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer followNum;

	/**
	 * 是否已回复。true=是
	 */
	@ProtoField(tag = 13, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
	public final Boolean hasAnswered;

	/**
	 * 是否已关注。true=是
	 */
	@ProtoField(tag = 14, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
	public final Boolean hasFollowed;

	/**
	 * 创建时间
	 */
	@ProtoField(tag = 15, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long createOn;

	/**
	 * 修改时间
	 */
	@ProtoField(tag = 16, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long updateOn;

	/**
	 * 附件
	 */
	@ProtoField(tag = 17, label = Message.Label.REPEATED, messageType = Attach.class)
	public final List<Attach> attaches;

	/**
	 * 标题摘要
	 */
	@ProtoField(tag = 18, type = Message.Datatype.STRING)
	public final String titleSummary;

	/**
	 * 内容摘要
	 */
	@ProtoField(tag = 19, type = Message.Datatype.STRING)
	public final String contentSummary;

	/**
	 * 关联提问
	 */
	@ProtoField(tag = 20, label = Message.Label.REPEATED, messageType = Question.class)
	public final List<Question> relations;

	/**
	 * 显示标签标记
	 */
	@ProtoField(tag = 21, type = Message.Datatype.BOOL)
	public final Boolean isShowTag;

	/**
	 * 显示标签
	 */
	@ProtoField(tag = 22, type = Message.Datatype.STRING)
	public final String showTag;

	/**
	 * 状态
	 */
	@ProtoField(tag = 23, type = Message.Datatype.INT32)
	public final Integer status;

	/**
	 * 用户身份
	 */
	@ProtoField(tag = 24, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
	public final UserType authorUserType;

	/**
	 * 分享url
	 */
	@ProtoField(tag = 25, type = Message.Datatype.STRING)
	public final String shareUrl;

	/**
	 * 作者等级
	 */
	@ProtoField(tag = 26, type = Message.Datatype.INT64)
	public final Long authorRank;

	/**
	 * 用户状态
	 */
	@ProtoField(tag = 27, type = Message.Datatype.INT32)
	public final Integer authorStatus;

	/**
	 * Performs no required-field check: a null id or title is accepted here. Only Builder.build()
	 * runs checkRequiredFields, so code that needs that guarantee should build through the
	 * Builder.
	 */
	public Question(Long id, String title, String content, Long authorId, String authorName, String authorAvatar, Boolean anonymous, Long tagId, String tagName, Integer replyNum, Integer viewNum, Integer followNum, Boolean hasAnswered, Boolean hasFollowed, Long createOn, Long updateOn, List<Attach> attaches, String titleSummary, String contentSummary, List<Question> relations, Boolean isShowTag, String showTag, Integer status, UserType authorUserType, String shareUrl, Long authorRank, Integer authorStatus) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.authorId = authorId;
		this.authorName = authorName;
		this.authorAvatar = authorAvatar;
		this.anonymous = anonymous;
		this.tagId = tagId;
		this.tagName = tagName;
		this.replyNum = replyNum;
		this.viewNum = viewNum;
		this.followNum = followNum;
		this.hasAnswered = hasAnswered;
		this.hasFollowed = hasFollowed;
		this.createOn = createOn;
		this.updateOn = updateOn;
		// The two list fields go through immutableCopyOf, while every scalar field and string is
		// stored as passed.
		this.attaches = immutableCopyOf(attaches);
		this.titleSummary = titleSummary;
		this.contentSummary = contentSummary;
		this.relations = immutableCopyOf(relations);
		this.isShowTag = isShowTag;
		this.showTag = showTag;
		this.status = status;
		this.authorUserType = authorUserType;
		this.shareUrl = shareUrl;
		this.authorRank = authorRank;
		this.authorStatus = authorStatus;
	}

	/**
	 * Used only by Builder.build() after the required fields have been checked. The builder's
	 * public fields are passed in the same order as the public constructor's parameters.
	 */
	private Question(Builder builder) {
		this(builder.id, builder.title, builder.content, builder.authorId, builder.authorName, builder.authorAvatar, builder.anonymous, builder.tagId, builder.tagName, builder.replyNum, builder.viewNum, builder.followNum, builder.hasAnswered, builder.hasFollowed, builder.createOn, builder.updateOn, builder.attaches, builder.titleSummary, builder.contentSummary, builder.relations, builder.isShowTag, builder.showTag, builder.status, builder.authorUserType, builder.shareUrl, builder.authorRank, builder.authorStatus);
		// setBuilder lets the Message base class take the builder's remaining state, such as
		// unknown fields collected while parsing, so that state is not lost on the built message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		// The identity check short-circuits the 27 comparisons. instanceof is false for null, so
		// equals(null) returns false without a separate check.
		if (other == this) return true;
		if (!(other instanceof Question)) return false;
		Question o = (Question) other;
		// Compares all 27 fields through the base class's two-argument equals helper, so two nulls
		// count as equal. Lists compare element by element, which recurses into nested Question
		// messages in relations. A new field must be added both here and in hashCode, or equal
		// messages could hash differently.
		return equals(id, o.id)
				&& equals(title, o.title)
				&& equals(content, o.content)
				&& equals(authorId, o.authorId)
				&& equals(authorName, o.authorName)
				&& equals(authorAvatar, o.authorAvatar)
				&& equals(anonymous, o.anonymous)
				&& equals(tagId, o.tagId)
				&& equals(tagName, o.tagName)
				&& equals(replyNum, o.replyNum)
				&& equals(viewNum, o.viewNum)
				&& equals(followNum, o.followNum)
				&& equals(hasAnswered, o.hasAnswered)
				&& equals(hasFollowed, o.hasFollowed)
				&& equals(createOn, o.createOn)
				&& equals(updateOn, o.updateOn)
				&& equals(attaches, o.attaches)
				&& equals(titleSummary, o.titleSummary)
				&& equals(contentSummary, o.contentSummary)
				&& equals(relations, o.relations)
				&& equals(isShowTag, o.isShowTag)
				&& equals(showTag, o.showTag)
				&& equals(status, o.status)
				&& equals(authorUserType, o.authorUserType)
				&& equals(shareUrl, o.shareUrl)
				&& equals(authorRank, o.authorRank)
				&& equals(authorStatus, o.authorStatus);
	}

	@Override
	public int hashCode() {
		// A stored value of 0 means "not computed yet". Because the message is immutable, the
		// first result can be reused. A message whose real hash is 0 is recomputed on every call,
		// which is slower but still correct.
		int result = hashCode;
		if (result == 0) {
			// Each field is combined as result * 37 + fieldHash, with int overflow wrapping
			// silently. For example, id = 2L gives 2, and a null title then gives 2 * 37 + 0 = 74,
			// and so on through all 27 fields in declaration order.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (authorId != null ? authorId.hashCode() : 0);
			result = result * 37 + (authorName != null ? authorName.hashCode() : 0);
			result = result * 37 + (authorAvatar != null ? authorAvatar.hashCode() : 0);
			result = result * 37 + (anonymous != null ? anonymous.hashCode() : 0);
			result = result * 37 + (tagId != null ? tagId.hashCode() : 0);
			result = result * 37 + (tagName != null ? tagName.hashCode() : 0);
			result = result * 37 + (replyNum != null ? replyNum.hashCode() : 0);
			result = result * 37 + (viewNum != null ? viewNum.hashCode() : 0);
			result = result * 37 + (followNum != null ? followNum.hashCode() : 0);
			result = result * 37 + (hasAnswered != null ? hasAnswered.hashCode() : 0);
			result = result * 37 + (hasFollowed != null ? hasFollowed.hashCode() : 0);
			result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
			result = result * 37 + (updateOn != null ? updateOn.hashCode() : 0);
			// A null list contributes 1 instead of the 0 used for null scalars, so a null list and
			// an empty list give different hashes. Scalars use 0 and lists use 1 in the same way
			// at relations below.
			result = result * 37 + (attaches != null ? attaches.hashCode() : 1);
			result = result * 37 + (titleSummary != null ? titleSummary.hashCode() : 0);
			result = result * 37 + (contentSummary != null ? contentSummary.hashCode() : 0);
			result = result * 37 + (relations != null ? relations.hashCode() : 1);
			result = result * 37 + (isShowTag != null ? isShowTag.hashCode() : 0);
			result = result * 37 + (showTag != null ? showTag.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (authorUserType != null ? authorUserType.hashCode() : 0);
			result = result * 37 + (shareUrl != null ? shareUrl.hashCode() : 0);
			result = result * 37 + (authorRank != null ? authorRank.hashCode() : 0);
			result = result * 37 + (authorStatus != null ? authorStatus.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * A mutable builder whose public fields mirror the message, all starting as null. The fields
	 * can be assigned directly or through the chaining setters. Nothing is validated until
	 * build().
	 */
	public static final class Builder extends Message.Builder<Question> {

		public Long id;
		public String title;
		public String content;
		public Long authorId;
		public String authorName;
		public String authorAvatar;
		public Boolean anonymous;
		public Long tagId;
		public String tagName;
		public Integer replyNum;
		public Integer viewNum;
		public Integer followNum;
		public Boolean hasAnswered;
		public Boolean hasFollowed;
		public Long createOn;
		public Long updateOn;
		public List<Attach> attaches;
		public String titleSummary;
		public String contentSummary;
		public List<Question> relations;
		public Boolean isShowTag;
		public String showTag;
		public Integer status;
		public UserType authorUserType;
		public String shareUrl;
		public Long authorRank;
		public Integer authorStatus;

		public Builder() {
		}

		/**
		 * super(message) lets the base builder pick up the message's non-field state. A null
		 * message leaves every field null, giving the same result as the no-argument constructor.
		 */
		public Builder(Question message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.title = message.title;
			this.content = message.content;
			this.authorId = message.authorId;
			this.authorName = message.authorName;
			this.authorAvatar = message.authorAvatar;
			this.anonymous = message.anonymous;
			this.tagId = message.tagId;
			this.tagName = message.tagName;
			this.replyNum = message.replyNum;
			this.viewNum = message.viewNum;
			this.followNum = message.followNum;
			this.hasAnswered = message.hasAnswered;
			this.hasFollowed = message.hasFollowed;
			this.createOn = message.createOn;
			this.updateOn = message.updateOn;
			// Both lists go through copyOf, while all other fields are assigned directly from the
			// message.
			this.attaches = copyOf(message.attaches);
			this.titleSummary = message.titleSummary;
			this.contentSummary = message.contentSummary;
			this.relations = copyOf(message.relations);
			this.isShowTag = message.isShowTag;
			this.showTag = message.showTag;
			this.status = message.status;
			this.authorUserType = message.authorUserType;
			this.shareUrl = message.shareUrl;
			this.authorRank = message.authorRank;
			this.authorStatus = message.authorStatus;
		}

		/**
		 * Each setter stores its argument unchanged, null included, and returns this so calls can
		 * be chained, for example new Builder().id(1L).title("t").
		 */
		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder authorId(Long authorId) {
			this.authorId = authorId;
			return this;
		}

		public Builder authorName(String authorName) {
			this.authorName = authorName;
			return this;
		}

		public Builder authorAvatar(String authorAvatar) {
			this.authorAvatar = authorAvatar;
			return this;
		}

		public Builder anonymous(Boolean anonymous) {
			this.anonymous = anonymous;
			return this;
		}

		public Builder tagId(Long tagId) {
			this.tagId = tagId;
			return this;
		}

		public Builder tagName(String tagName) {
			this.tagName = tagName;
			return this;
		}

		public Builder replyNum(Integer replyNum) {
			this.replyNum = replyNum;
			return this;
		}

		public Builder viewNum(Integer viewNum) {
			this.viewNum = viewNum;
			return this;
		}

		public Builder followNum(Integer followNum) {
			this.followNum = followNum;
			return this;
		}

		public Builder hasAnswered(Boolean hasAnswered) {
			this.hasAnswered = hasAnswered;
			return this;
		}

		public Builder hasFollowed(Boolean hasFollowed) {
			this.hasFollowed = hasFollowed;
			return this;
		}

		public Builder createOn(Long createOn) {
			this.createOn = createOn;
			return this;
		}

		public Builder updateOn(Long updateOn) {
			this.updateOn = updateOn;
			return this;
		}

		public Builder attaches(List<Attach> attaches) {
			// checkForNulls rejects a list that contains a null element. Assigning the public
			// attaches field directly skips this check.
			this.attaches = checkForNulls(attaches);
			return this;
		}

		public Builder titleSummary(String titleSummary) {
			this.titleSummary = titleSummary;
			return this;
		}

		public Builder contentSummary(String contentSummary) {
			this.contentSummary = contentSummary;
			return this;
		}

		public Builder relations(List<Question> relations) {
			// The same element check as for attaches. Each related Question must already be a
			// built message, so each one has passed its own required-field check only if it came
			// from build().
			this.relations = checkForNulls(relations);
			return this;
		}

		public Builder isShowTag(Boolean isShowTag) {
			this.isShowTag = isShowTag;
			return this;
		}

		public Builder showTag(String showTag) {
			this.showTag = showTag;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		/**
		 * authorUserType is one of the 15 REQUIRED fields. Passing null here leaves it unset, and
		 * build() will then fail.
		 */
		public Builder authorUserType(UserType authorUserType) {
			this.authorUserType = authorUserType;
			return this;
		}

		public Builder shareUrl(String shareUrl) {
			this.shareUrl = shareUrl;
			return this;
		}

		public Builder authorRank(Long authorRank) {
			this.authorRank = authorRank;
			return this;
		}

		public Builder authorStatus(Integer authorStatus) {
			this.authorStatus = authorStatus;
			return this;
		}

		@Override
		public Question build() {
			// Runs before construction, so a builder missing any REQUIRED-labelled field, such as
			// id, title, content, authorId, tagId, the counters, the flags, the timestamps or
			// authorUserType, fails here instead of producing a partial message. Optional fields
			// like authorAvatar or shareUrl may stay null.
			checkRequiredFields();
			return new Question(this);
		}
	}
}
