/*
 * Holds one answer or comment record as a Wire protobuf message with 27 tagged fields: the author,
 * the text and counters, the parent question, two attachment lists, the replied-to user and tag
 * display. Callers normally fill a QuestionAnswer.Builder through its chained setters, or seed it
 * from an existing message, and then call build. build checks the REQUIRED-labelled fields and
 * runs the private constructor, which delegates to the public all-arguments constructor and hands
 * the builder to the base class. Once built, every field is final; equals compares all 27 fields,
 * and hashCode computes its value once and caches it in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Final, so the instanceof test in equals matches exactly this class and no subclass.
 */
public final class QuestionAnswer extends Message
{
    private static final long serialVersionUID = 0L;

    /**
     * One default per field, in tag order. Nothing in this class puts them in place of a null
     * field, so a reader that needs a value for an unset optional field must fall back to the
     * matching constant itself. DEFAULT_USERTYPE is CHILD rather than null, and the two list
     * defaults come from Collections.emptyList, which rejects modification.
     */
    public static final Long     DEFAULT_ID               = Long.valueOf(0L);
    public static final Long     DEFAULT_AUTHORID         = Long.valueOf(0L);
    public static final String   DEFAULT_AUTHORNAME       = "";
    public static final String   DEFAULT_AUTHORTITLE      = "";
    public static final String   DEFAULT_AUTHORAVATAR     = "";
    public static final UserType DEFAULT_USERTYPE         = UserType.CHILD;
    public static final Boolean  DEFAULT_ANONYMOUS        = Boolean.valueOf(false);
    public static final String   DEFAULT_CONTENT          = "";
    public static final Long     DEFAULT_THANKNUM         = Long.valueOf(0L);
    public static final Long     DEFAULT_REPLYNUM         = Long.valueOf(0L);
    public static final Long     DEFAULT_CREATEON         = Long.valueOf(0L);
    public static final Long     DEFAULT_UPDATEON         = Long.valueOf(0L);
    public static final Long     DEFAULT_QUESTIONID       = Long.valueOf(0L);
    public static final String   DEFAULT_QUESTIONTITLE    = "";
    public static final List<Attach>  DEFAULT_ATTACHES        = Collections.emptyList();
    public static final Boolean  DEFAULT_HASTHANKED       = Boolean.valueOf(false);
    public static final String   DEFAULT_QUESTIONAUTHOR   = "";
    public static final List<Attach>  DEFAULT_QUESTIONATTACHES = Collections.emptyList();
    public static final Long     DEFAULT_QUESTIONTAGID    = Long.valueOf(0L);
    public static final String   DEFAULT_QUESTIONTAGNAME  = "";
    public static final Long     DEFAULT_TARGETID         = Long.valueOf(0L);
    public static final Long     DEFAULT_TOUSERID         = Long.valueOf(0L);
    public static final String   DEFAULT_TOUSERNICKNAME   = "";
    public static final Boolean  DEFAULT_ISSHOWTAG        = Boolean.valueOf(false);
    public static final String   DEFAULT_SHOWTAG          = "";
    public static final Long     DEFAULT_USERRANK         = Long.valueOf(0L);
    public static final Integer  DEFAULT_USERSTATUS       = Integer.valueOf(0);

    /** 评论id */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long     id;
    /** 作者id */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long     authorId;
    /** 作者姓名 */
    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String   authorName;
    /** 作者头衔 */
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.OPTIONAL)
    public final String   authorTitle;
    /** 作者头像 */
    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.OPTIONAL)
    public final String   authorAvatar;
    /** 用户身份 */
    @ProtoField(tag = 6, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final UserType userType;
    /** 是否为匿名评论  */
    @ProtoField(tag = 7, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final Boolean  anonymous;
    /** 评论内容  */
    @ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String   content;
    /** 点赞数  */
    @ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long     thankNum;
    /** 回复数  */
    @ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long     replyNum;
    /** 发布的日期 */
    @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long     createOn;
    /** 修改日期 */
    @ProtoField(tag = 12, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long     updateOn;
    /** 问题Id */
    @ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.OPTIONAL)
    public final Long     questionId;
    /** 问题标题 */
    @ProtoField(tag = 14, type = Message.Datatype.STRING, label = Message.Label.OPTIONAL)
    public final String   questionTitle;
    /** 附件  */
    @ProtoField(tag = 15, type = Message.Datatype.MESSAGE, label = Message.Label.REPEATED, messageType = Attach.class)
    public final List<Attach> attaches;
    /** 是否点赞  */
    @ProtoField(tag = 16, type = Message.Datatype.BOOL, label = Message.Label.OPTIONAL)
    public final Boolean  hasThanked;
    /** 问题作者昵称 */
    @ProtoField(tag = 17, type = Message.Datatype.STRING, label = Message.Label.OPTIONAL)
    public final String   questionAuthor;
    /** 问题附件列表 */
    @ProtoField(tag = 18, type = Message.Datatype.MESSAGE, label = Message.Label.REPEATED, messageType = Attach.class)
    public final List<Attach> questionAttaches;
    /** 问题标签 id*/
    @ProtoField(tag = 19, type = Message.Datatype.INT64, label = Message.Label.OPTIONAL)
    public final Long     questionTagId;
    /** 问题标签 名称*/
    @ProtoField(tag = 20, type = Message.Datatype.STRING, label = Message.Label.OPTIONAL)
    public final String   questionTagName;
    /** 目标id：问题id或回答id */
    @ProtoField(tag = 21, type = Message.Datatype.INT64, label = Message.Label.OPTIONAL)
    public final Long     targetId;
    /** 被回复人id */
    @ProtoField(tag = 22, type = Message.Datatype.INT64, label = Message.Label.OPTIONAL)
    public final Long     toUserId;
    /** 被回复人昵称 */
    @ProtoField(tag = 23, type = Message.Datatype.STRING, label = Message.Label.OPTIONAL)
    public final String   toUserNickName;
    /** 是否显示标签 */
    @ProtoField(tag = 24, type = Message.Datatype.BOOL, label = Message.Label.OPTIONAL)
    public final Boolean  isShowTag;
    /** 显示的标签内容 */
    @ProtoField(tag = 25, type = Message.Datatype.STRING, label = Message.Label.OPTIONAL)
    public final String   showTag;
    /** 用户排名 */
    @ProtoField(tag = 26, type = Message.Datatype.INT64, label = Message.Label.OPTIONAL)
    public final Long     userRank;
    /** 用户状态 */
    @ProtoField(tag = 27, type = Message.Datatype.INT32, label = Message.Label.OPTIONAL)
    public final Integer  userStatus;

    /**
     * Stores each argument as given and does not check the REQUIRED labels. A message built this
     * way may therefore hold null in id, authorId, authorName, userType, anonymous, content,
     * thankNum, replyNum, createOn or updateOn; only Builder.build checks those. Arguments follow
     * tag order 1 to 27, and many neighbours share a type (Long, String), so swapping two adjacent
     * arguments still compiles.
     */
    public QuestionAnswer(Long id, Long authorId, String authorName, String authorTitle, String authorAvatar,
                          UserType userType, Boolean anonymous, String content, Long thankNum, Long replyNum,
                          Long createOn, Long updateOn, Long questionId, String questionTitle, List<Attach> attaches,
                          Boolean hasThanked, String questionAuthor, List<Attach> questionAttaches, Long questionTagId,
                          String questionTagName, Long targetId, Long toUserId, String toUserNickName, Boolean isShowTag,
                          String showTag, Long userRank, Integer userStatus)
    {
        this.id                = id;
        this.authorId          = authorId;
        this.authorName        = authorName;
        this.authorTitle       = authorTitle;
        this.authorAvatar      = authorAvatar;
        this.userType          = userType;
        this.anonymous         = anonymous;
        this.content           = content;
        this.thankNum          = thankNum;
        this.replyNum          = replyNum;
        this.createOn          = createOn;
        this.updateOn          = updateOn;
        this.questionId        = questionId;
        this.questionTitle     = questionTitle;
        // The repeated fields go through immutableCopyOf instead of being stored directly like the
        // scalar fields; questionAttaches below is handled the same way.
        this.attaches          = QuestionAnswer.immutableCopyOf(attaches);
        this.hasThanked        = hasThanked;
        this.questionAuthor    = questionAuthor;
        this.questionAttaches = QuestionAnswer.immutableCopyOf(questionAttaches);
        this.questionTagId    = questionTagId;
        this.questionTagName  = questionTagName;
        this.targetId          = targetId;
        this.toUserId          = toUserId;
        this.toUserNickName    = toUserNickName;
        this.isShowTag         = isShowTag;
        this.showTag           = showTag;
        this.userRank          = userRank;
        this.userStatus        = userStatus;
    }

    /**
     * Reached only from Builder.build, after checkRequiredFields has run.
     */
    private QuestionAnswer(Builder builder)
    {
        // Java requires the delegating this(...) call to come first, so every builder field is
        // passed by position in tag order. Adding a field means extending both this call and the
        // public constructor at the same position.
        this(builder.id, builder.authorId, builder.authorName, builder.authorTitle, builder.authorAvatar,
             builder.userType, builder.anonymous, builder.content, builder.thankNum, builder.replyNum,
             builder.createOn, builder.updateOn, builder.questionId, builder.questionTitle, builder.attaches,
             builder.hasThanked, builder.questionAuthor, builder.questionAttaches, builder.questionTagId,
             builder.questionTagName, builder.targetId, builder.toUserId, builder.toUserNickName, builder.isShowTag,
             builder.showTag, builder.userRank, builder.userStatus);
        // Runs after all fields are assigned and passes the builder to the base class. It has to
        // follow the this(...) call, because that call must be the first statement.
        setBuilder(builder);
    }

    /**
     * Compares all 27 fields in tag order with the inherited two-argument equals helper and stops
     * at the first mismatch; the cached hash is not consulted. The order only decides which
     * mismatch is found first, not the result.
     */
    @Override
    public boolean equals(Object obj)
    {
        // The same reference short-circuits before any field is compared.
        if(obj == this)
        {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here, as does any other
        // class.
        if(!(obj instanceof QuestionAnswer))
        {
            return false;
        }
        QuestionAnswer o = (QuestionAnswer) obj;
        return equals(id, o.id) && equals(authorId, o.authorId) && equals(authorName, o.authorName)
               && equals(authorTitle, o.authorTitle) && equals(authorAvatar, o.authorAvatar) && equals(userType, o.userType)
               && equals(anonymous, o.anonymous) && equals(content, o.content) && equals(thankNum, o.thankNum)
               && equals(replyNum, o.replyNum)
               && equals(createOn, o.createOn) && equals(updateOn, o.updateOn) && equals(questionId, o.questionId)
               && equals(questionTitle, o.questionTitle) && equals(attaches, o.attaches)
               && equals(hasThanked, o.hasThanked)
               && equals(questionAuthor, o.questionAuthor) && equals(questionAttaches, o.questionAttaches)
               && equals(questionTagId, o.questionTagId)
               && equals(questionTagName, o.questionTagName) && equals(targetId, o.targetId) && equals(toUserId, o.toUserId)
               && equals(toUserNickName, o.toUserNickName) && equals(isShowTag, o.isShowTag) && equals(showTag, o.showTag)
               && equals(userRank, o.userRank) && equals(userStatus, o.userStatus);
    }

    /**
     * Folds the 27 field hashes in tag order as result = result * 37 + fieldHash, starting from
     * the hash of id, in int arithmetic that wraps on overflow. For example, id = 3 and authorId =
     * 4 give 3 * 37 + 4 = 115 before authorName is folded in, because small non-negative Long
     * values hash to themselves.
     */
    @Override
    public int hashCode()
    {
        // The inherited hashCode field serves as a cache, where 0 means not yet computed.
        int result = hashCode;
        // A message whose real hash comes out as 0 is recomputed on every call; this still returns
        // the same value because all fields are final. userType is an enum, whose hashCode is the
        // identity hash, so the cached value can differ between JVM runs and is only stable within
        // one.
        if(result == 0)
        {
            // repeated fields hash to 1 when null, scalar fields to 0
            result = (((((((((((((((((((((((((((id != null) ? id.hashCode() : 0) * 37
                    + ((authorId != null) ? authorId.hashCode() : 0)) * 37
                    + ((authorName != null) ? authorName.hashCode() : 0)) * 37
                    + ((authorTitle != null) ? authorTitle.hashCode() : 0)) * 37
                    + ((authorAvatar != null) ? authorAvatar.hashCode() : 0)) * 37
                    + ((userType != null) ? userType.hashCode() : 0)) * 37
                    + ((anonymous != null) ? anonymous.hashCode() : 0)) * 37
                    + ((content != null) ? content.hashCode() : 0)) * 37
                    + ((thankNum != null) ? thankNum.hashCode() : 0)) * 37
                    + ((replyNum != null) ? replyNum.hashCode() : 0)) * 37
                    + ((createOn != null) ? createOn.hashCode() : 0)) * 37
                    + ((updateOn != null) ? updateOn.hashCode() : 0)) * 37
                    + ((questionId != null) ? questionId.hashCode() : 0)) * 37
                    + ((questionTitle != null) ? questionTitle.hashCode() : 0)) * 37
                    + ((attaches != null) ? attaches.hashCode() : 1)) * 37
                    + ((hasThanked != null) ? hasThanked.hashCode() : 0)) * 37
                    + ((questionAuthor != null) ? questionAuthor.hashCode() : 0)) * 37
                    + ((questionAttaches != null) ? questionAttaches.hashCode() : 1)) * 37
                    + ((questionTagId != null) ? questionTagId.hashCode() : 0)) * 37
                    + ((questionTagName != null) ? questionTagName.hashCode() : 0)) * 37
                    + ((targetId != null) ? targetId.hashCode() : 0)) * 37
                    + ((toUserId != null) ? toUserId.hashCode() : 0)) * 37
                    + ((toUserNickName != null) ? toUserNickName.hashCode() : 0)) * 37
                    + ((isShowTag != null) ? isShowTag.hashCode() : 0)) * 37
                    + ((showTag != null) ? showTag.hashCode() : 0)) * 37
                    + ((userRank != null) ? userRank.hashCode() : 0)) * 37
                    + ((userStatus != null) ? userStatus.hashCode() : 0);
            // Stored only after the full computation, so a concurrent caller at worst computes the
            // same value again.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart of the message: each chained setter assigns one field and returns this,
     * and build turns the current state into a message with final fields. Fields start null, so
     * anything never set reaches the message as null, not as its DEFAULT_ constant.
     */
    public static final class Builder extends Message.Builder<QuestionAnswer>
    {
        /**
         * Public fields mirror the message one-to-one in tag order; the private QuestionAnswer
         * constructor reads them directly.
         */
        public Long          id;
        public Long          authorId;
        public String        authorName;
        public String        authorTitle;
        public String        authorAvatar;
        public UserType      userType;
        public Boolean       anonymous;
        public String        content;
        public Long          thankNum;
        public Long          replyNum;
        public Long          createOn;
        public Long          updateOn;
        public Long          questionId;
        public String        questionTitle;
        /**
         * When set through attaches(...), the list first passes checkForNulls; a direct assignment
         * to this field does not.
         */
        public List<Attach> attaches;
        public Boolean       hasThanked;
        public String        questionAuthor;
        public List<Attach> questionAttaches;
        public Long          questionTagId;
        public String        questionTagName;
        public Long          targetId;
        public Long          toUserId;
        public String        toUserNickName;
        public Boolean       isShowTag;
        public String        showTag;
        public Long          userRank;
        public Integer       userStatus;

        /**
         * Starts with every field null.
         */
        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing message, so a caller can change a few fields and
         * build a new message; the source message is not altered.
         */
        public Builder(QuestionAnswer message)
        {
            // super(message) must come before the null check, because Java requires it to be the
            // first statement; the base class receives the message whether or not it is null.
            super(message);
            // A null message leaves every field null, the same state as the no-argument
            // constructor.
            if(message == null)
            {
                return;
            }
            this.id                = message.id;
            this.authorId          = message.authorId;
            this.authorName        = message.authorName;
            this.authorTitle       = message.authorTitle;
            this.authorAvatar      = message.authorAvatar;
            this.userType          = message.userType;
            this.anonymous         = message.anonymous;
            this.content           = message.content;
            this.thankNum          = message.thankNum;
            this.replyNum          = message.replyNum;
            this.createOn          = message.createOn;
            this.updateOn          = message.updateOn;
            this.questionId        = message.questionId;
            this.questionTitle     = message.questionTitle;
            // The lists go through copyOf, while the scalar values are shared directly. Sharing
            // the scalars is harmless, because Long, String, Boolean, Integer and enum values are
            // immutable.
            this.attaches          = QuestionAnswer.copyOf(message.attaches);
            this.hasThanked        = message.hasThanked;
            this.questionAuthor    = message.questionAuthor;
            this.questionAttaches = QuestionAnswer.copyOf(message.questionAttaches);
            this.questionTagId    = message.questionTagId;
            this.questionTagName  = message.questionTagName;
            this.targetId          = message.targetId;
            this.toUserId          = message.toUserId;
            this.toUserNickName    = message.toUserNickName;
            this.isShowTag         = message.isShowTag;
            this.showTag           = message.showTag;
            this.userRank          = message.userRank;
            this.userStatus        = message.userStatus;
        }

        /** 评论id  */
        public Builder id(Long value)
        {
            // Each setter stores its argument as given, null included, and returns the same
            // builder so calls can be chained. A null passed for a REQUIRED field is only caught
            // when build runs.
            this.id = value;
            return this;
        }

        /** 作者id  */
        public Builder authorId(Long value)
        {
            this.authorId = value;
            return this;
        }

        /** 作者姓名  */
        public Builder authorName(String value)
        {
            this.authorName = value;
            return this;
        }

        /** 作者头衔  */
        public Builder authorTitle(String value)
        {
            this.authorTitle = value;
            return this;
        }

        /** 作者头像  */
        public Builder authorAvatar(String value)
        {
            this.authorAvatar = value;
            return this;
        }

        /** 用户身份  */
        public Builder userType(UserType value)
        {
            this.userType = value;
            return this;
        }

        /** 是否为匿名评论   */
        public Builder anonymous(Boolean value)
        {
            this.anonymous = value;
            return this;
        }

        /** 评论内容   */
        public Builder content(String value)
        {
            this.content = value;
            return this;
        }

        /** 点赞数   */
        public Builder thankNum(Long value)
        {
            // No range check: a negative count is stored as given.
            this.thankNum = value;
            return this;
        }

        /** 回复数   */
        public Builder replyNum(Long value)
        {
            this.replyNum = value;
            return this;
        }

        /** 发布的日期  */
        public Builder createOn(Long value)
        {
            // Stored unconverted; nothing here fixes the unit or epoch of the value.
            this.createOn = value;
            return this;
        }

        /** 修改日期  */
        public Builder updateOn(Long value)
        {
            this.updateOn = value;
            return this;
        }

        /** 问题Id  */
        public Builder questionId(Long value)
        {
            this.questionId = value;
            return this;
        }

        /** 问题标题  */
        public Builder questionTitle(String value)
        {
            this.questionTitle = value;
            return this;
        }

        /** 附件   */
        public Builder attaches(List<Attach> value)
        {
            // Unlike the scalar setters, this one passes the list through checkForNulls before
            // storing it.
            this.attaches = checkForNulls(value);
            return this;
        }

        /** 是否点赞   */
        public Builder hasThanked(Boolean value)
        {
            this.hasThanked = value;
            return this;
        }

        /** 问题作者昵称  */
        public Builder questionAuthor(String value)
        {
            this.questionAuthor = value;
            return this;
        }

        /** 问题附件列表  */
        public Builder questionAttaches(List<Attach> value)
        {
            // Same treatment as attaches: the list passes checkForNulls first.
            this.questionAttaches = checkForNulls(value);
            return this;
        }

        /** 问题标签 id */
        public Builder questionTagId(Long value)
        {
            this.questionTagId = value;
            return this;
        }

        /** 问题标签 名称 */
        public Builder questionTagName(String value)
        {
            this.questionTagName = value;
            return this;
        }

        /** 目标id：问题id或回答id  */
        public Builder targetId(Long value)
        {
            this.targetId = value;
            return this;
        }

        /** 被回复人id  */
        public Builder toUserId(Long value)
        {
            this.toUserId = value;
            return this;
        }

        /** 被回复人昵称  */
        public Builder toUserNickName(String value)
        {
            this.toUserNickName = value;
            return this;
        }

        /** 是否显示标签  */
        public Builder isShowTag(Boolean value)
        {
            this.isShowTag = value;
            return this;
        }

        /** 显示的标签内容  */
        public Builder showTag(String value)
        {
            this.showTag = value;
            return this;
        }

        /** 用户排名  */
        public Builder userRank(Long value)
        {
            this.userRank = value;
            return this;
        }

        /** 用户状态  */
        public Builder userStatus(Integer value)
        {
            // This field is INT32 on the wire, unlike the other numeric fields, which are INT64;
            // hence Integer here.
            this.userStatus = value;
            return this;
        }

        /**
         * Each call creates a new message from the builder's current state. One builder can
         * therefore build several messages, for example after changing a field between calls.
         */
        @Override
        public QuestionAnswer build()
        {
            // Must run before the private constructor. The REQUIRED fields are id, authorId,
            // authorName, userType, anonymous, content, thankNum, replyNum, createOn and updateOn;
            // the optional and repeated ones may stay null.
            checkRequiredFields();
            return new QuestionAnswer(this);
        }
    }
}
