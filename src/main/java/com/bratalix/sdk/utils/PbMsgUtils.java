/*
 * Converts RPC and brand-gateway protocol messages into SDK entities and models, and converts one
 * User entity back into its message. Message fields may be null, so small value helpers turn a
 * missing number into 0, a missing flag into false and a missing enum into a null code; toEnum
 * maps a stored code back to an enum constant. List converters build fresh lists, and nested
 * messages go through the single-item converters so each shape is converted in one place.
 */
package com.bratalix.sdk.utils;

import com.bratalix.rpc.proto.Attach;
import com.bratalix.rpc.proto.Checkin;
import com.bratalix.rpc.proto.Child;
import com.bratalix.rpc.proto.ParentType;
import com.bratalix.rpc.proto.Post;
import com.bratalix.rpc.proto.PrincipalUser;
import com.bratalix.rpc.proto.QuestionAnswer;
import com.bratalix.rpc.proto.SexType;
import com.bratalix.rpc.proto.Tag;
import com.bratalix.rpc.proto.UserType;
import com.bratalix.sdk.db.entity.ArticleCategory;
import com.bratalix.sdk.db.entity.CheckInRecord;
import com.bratalix.sdk.db.entity.ContentItem;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.Notice;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;
import com.bratalix.sdk.db.entity.TodoInfo;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.entity.UserChild;
import com.bratalix.sdk.modle.Answer;
import com.bratalix.sdk.modle.Attachment;
import com.bratalix.sdk.modle.BrandGrow;
import com.bratalix.sdk.modle.GrowComment;
import com.bratalix.sdk.modle.GrowMedia;
import com.squareup.wire.ProtoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns protocol messages into the SDK's entities and models, and a User back into its message.
 */
public class PbMsgUtils {

    /**
     * Message numbers are boxed and may be absent; absent ones become 0 so they fit primitive
     * entity fields.
     */
    private static long value(Long l) {
        return l == null ? 0 : l;
    }

    private static int value(Integer i) {
        return i == null ? 0 : i;
    }

    /**
     * Only an explicit true gives true; null counts as false.
     */
    private static boolean value(Boolean b) {
        return b != null && b;
    }

    /**
     * Returns the enum's wire code, or null when the enum is absent, instead of a default code.
     */
    private static Integer value(ProtoEnum e) {
        return e == null ? null : e.getValue();
    }

    /**
     * Searches the constants in order for one whose wire code equals value; a null value or an
     * unknown code gives null. For example, a code that no constant in values carries leaves that
     * enum field unset in the built message.
     */
    private static <E extends ProtoEnum> E toEnum(E[] values, Integer value) {
        if (value != null) {
            for (E e : values) {
                if (e.getValue() == value) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Copies each User message field onto a new entity. Numbers and flags pass through value(), so
     * a message missing them yields 0 or false, and firstLetter becomes the entity's sorted
     * factor.
     */
    public static User transObj(com.bratalix.rpc.proto.User pb) {
        User user = new User();
        user.setUserId(value(pb.userId));
        user.setUserName(pb.userName);
        user.setNickname(pb.nickname);
        user.setAvatar(pb.avatar);
        user.setMobile(pb.mobile);
        // The user type falls back to code 0 when absent, unlike gender and parent type, which go
        // through value(ProtoEnum) and stay null.
        user.setType(pb.userType == null ? 0 : pb.userType.getValue());
        user.setGender(value(pb.sexType));
        user.setBirthday(pb.birthday);
        user.setRealname(pb.realname);
        user.setGardenId(value(pb.gardenId));
        user.setGardenName(pb.gardenName);
        user.setClassId(pb.classId);
        user.setClassName(pb.className);
        user.setRelativeType(value(pb.ParentType));
        user.setPositionId(pb.positionId);
        user.setPositionName(pb.positionName);
        user.setActivated(pb.activated);
        user.setSortedFactor(pb.firstLetter);
        user.setCustomName(pb.customName);
        user.setCombinedNickname(pb.combinedNickname);
        user.setEnterSchool(pb.enterSchool);
        user.setActiveTime(pb.activeTime);
        user.setLevel(value(pb.level));
        user.setVip(value(pb.isVip));
        user.setHasReward(value(pb.hasReward));
        user.setHasnewReward(value(pb.hasNewReward));
        user.setDeployScore(value(pb.deployScore));
        return user;
    }

    /**
     * Inverts the conversion above for the fields the message carries; level, VIP, reward and
     * deploy score stay on the entity only. Stored codes go back through toEnum, so an unknown
     * code sends no enum.
     */
    public static com.bratalix.rpc.proto.User transObj(User user) {
        return new com.bratalix.rpc.proto.User.Builder().userId(user.getUserId()).userName(user.getUserName())
                .nickname(user.getNickname()).avatar(user.getAvatar()).mobile(user.getMobile())
                .userType(toEnum(UserType.values(), user.getType())).sexType(toEnum(SexType.values(), user.getGender()))
                .birthday(user.getBirthday()).realname(user.getRealname()).gardenName(user.getGardenName())
                .className(user.getClassName()).ParentType(toEnum(ParentType.values(), user.getRelativeType()))
                .gardenId(user.getGardenId()).classId(user.getClassId()).positionId(user.getPositionId())
                .positionName(user.getPositionName()).activated(user.getActivated()).customName(user.getCustomName())
                .combinedNickname(user.getCombinedNickname()).firstLetter(user.getSortedFactor())
                .enterSchool(user.getEnterSchool()).activeTime(user.getActiveTime()).build();
    }

    /**
     * A principal user carries fewer fields, so only identity, contact, garden, class name,
     * position and activation are set; the rest keep the entity's defaults.
     */
    public static User transUser(PrincipalUser pb) {
        User user = new User();
        user.setUserId(value(pb.userId));
        user.setUserName(pb.userName);
        user.setNickname(pb.nickname);
        user.setAvatar(pb.avatar);
        user.setMobile(pb.mobile);
        user.setGardenName(pb.gardenName);
        user.setClassName(pb.className);
        user.setGardenId(value(pb.gardenId));
        user.setPositionId(pb.positionId);
        user.setActivated(pb.activated);
        return user;
    }

    /**
     * The parent id comes from the caller, not the message; the child id defaults to 0, and the
     * parent type becomes its code, or null when absent.
     */
    public static UserChild transUserChild(long parentUserId, Child pb) {
        return new UserChild(null, parentUserId, value(pb.userId), value(pb.ParentType), pb.isMaster, pb.enterSchool);
    }

    /**
     * Only id and createTime are defaulted to 0; the other fields, including type and status, are
     * passed through as sent.
     */
    public static TodoInfo transObj(com.bratalix.rpc.proto.TodoInfo pb) {
        return new TodoInfo(value(pb.id), pb.img, pb.gardenName, pb.name, pb.className, value(pb.createTime),
                pb.content, pb.todoType, pb.todoStatus, pb.inviteName, pb.failMsg);
    }

    /**
     * The id defaults to 0 and type is read through value(); the other fields are copied
     * unchanged.
     */
    public static Department transObj(com.bratalix.rpc.proto.Department pb) {
        return new Department(null, value(pb.id), pb.name, pb.parentId, pb.groupId, value(pb.type), pb.classPhoto,
                pb.showParent, null);
    }

    /**
     * The id, concerned flag, unread count and timestamp go through value(), so missing ones read
     * as 0 or false; text is copied as sent.
     */
    public static SubscriptionsAbstract transObject(com.bratalix.rpc.proto.SubscriptionsAbstract pb) {
        SubscriptionsAbstract item = new SubscriptionsAbstract();
        item.setId(value(pb.id));
        item.setName(pb.name);
        item.setAvatar(pb.avatar);
        item.setConcerned(value(pb.concerned));
        item.setDescription(pb.description);
        item.setNoreading(value(pb.noReading));
        item.setArticleTitle(pb.articleTitle);
        item.setTimeStamp(value(pb.timestamp));
        item.setFirstLatter(pb.firstLatter);
        return item;
    }

    /**
     * sortFactor is supplied by the caller, not read from the tag; the tag id defaults to 0.
     */
    public static ArticleCategory transCategory(Tag tag, int sortFactor) {
        return new ArticleCategory(null, value(tag.id), tag.name, sortFactor);
    }

    /**
     * Media and comments are converted one by one, in message order, into new lists, so the model
     * never shares the message's lists.
     */
    public static BrandGrow transBrandGrow(com.bratalix.app.gateway.brand.proto.BrandGrow pb) {
        BrandGrow grow = new BrandGrow();
        grow.setId(value(pb.id));
        grow.setTime(pb.time);
        grow.setCommentCount(value(pb.commentCount));
        grow.setDesc(pb.desc);
        List<GrowMedia> medias = new ArrayList<GrowMedia>();
        for (com.bratalix.app.gateway.brand.proto.GrowMedia media : pb.growMedias) {
            medias.add(transGrowMedia(media));
        }
        grow.setGrowMedias(medias);
        List<GrowComment> comments = new ArrayList<GrowComment>();
        for (com.bratalix.app.gateway.brand.proto.GrowComment comment : pb.growComments) {
            comments.add(transGrowComment(comment));
        }
        grow.setGrowComments(comments);
        grow.setShareUrl(pb.shareURL);
        return grow;
    }

    public static GrowComment transGrowComment(com.bratalix.app.gateway.brand.proto.GrowComment pb) {
        GrowComment comment = new GrowComment();
        comment.setId(value(pb.id));
        comment.setContent(pb.content);
        comment.setUser(pb.user);
        comment.setCreateDate(value(pb.createDate));
        comment.setGrowId(value(pb.growId));
        comment.setUserId(value(pb.userId));
        comment.setToUserId(pb.toUserId);
        return comment;
    }

    public static GrowMedia transGrowMedia(com.bratalix.app.gateway.brand.proto.GrowMedia pb) {
        GrowMedia media = new GrowMedia();
        media.setId(value(pb.id));
        media.setUrl(pb.url);
        media.setDesc(pb.desc);
        media.setGrowId(value(pb.growId));
        media.setCreateDate(value(pb.createDate));
        return media;
    }

    /**
     * The id and sendTime default to 0; the sender id and the read flag pass through unchanged.
     */
    public static Notice transObj(com.bratalix.rpc.proto.Notice pb) {
        return new Notice(null, value(pb.id), pb.content, pb.sendUserId, value(pb.sendTime),
                pb.isRead, pb.senderName, pb.senderAvatar);
    }

    /**
     * A missing attach gives a null file URL rather than a NullPointerException; the id and
     * checkin time default to 0.
     */
    public static CheckInRecord transObj(Checkin pb) {
        return new CheckInRecord(null, value(pb.id), pb.cardCode, pb.userId, value(pb.checkinTime),
                pb.gardenId, pb.userName, pb.parentName, pb.className, pb.attach == null ? null : pb.attach.fileurl);
    }

    /**
     * The item id is copied without defaulting, while a missing creation time becomes 0.
     */
    public static ContentItem transContentItem(Post pb) {
        ContentItem item = new ContentItem();
        item.setItemId(pb.id);
        item.setTitle(pb.title);
        item.setSummary(pb.summary);
        item.setPublishTime(value(pb.createdOn));
        return item;
    }

    public static com.bratalix.sdk.modle.Question transQuestion(com.bratalix.rpc.proto.Question pb) {
        com.bratalix.sdk.modle.Question question = new com.bratalix.sdk.modle.Question();
        question.setQuestionId(value(pb.id));
        question.setTitle(pb.title);
        // Prefers the full content and falls back to the summary; a message with null content and
        // a set summary stores the summary.
        question.setContent(pb.content != null ? pb.content : pb.contentSummary);
        question.setAuthorUserName(pb.authorName);
        question.setAuthorUserAvatar(pb.authorAvatar);
        question.setAnswerCount(pb.replyNum);
        question.setCreateOn(pb.createOn);
        // Both calls are needed: the boolean overload writes the flag and the String overload
        // writes the label.
        question.setShowTag(value(pb.isShowTag));
        question.setShowTag(pb.showTag);
        return question;
    }

    /**
     * A null list gives an empty list, never null.
     */
    public static List<com.bratalix.sdk.modle.Question> transQuestions(List<com.bratalix.rpc.proto.Question> pbs) {
        List<com.bratalix.sdk.modle.Question> questions = new ArrayList<com.bratalix.sdk.modle.Question>();
        if (pbs != null) {
            for (com.bratalix.rpc.proto.Question pb : pbs) {
                questions.add(transQuestion(pb));
            }
        }
        return questions;
    }

    public static Answer transAnswer(QuestionAnswer pb) {
        Answer answer = new Answer();
        answer.setAnswerId(value(pb.id));
        answer.setAuthorUserId(pb.authorId);
        answer.setAuthorUserName(pb.authorName);
        answer.setAuthorUserAvatar(pb.authorAvatar);
        answer.setAuthorTitle(pb.authorTitle);
        // True only for EXPERT; null or any other type gives false.
        answer.setExpert(pb.userType == UserType.EXPERT);
        answer.setAnonymous(value(pb.anonymous));
        answer.setContent(pb.content);
        answer.setThanksCount(pb.thankNum);
        answer.setCommentCount(pb.replyNum);
        answer.setCreateOn(pb.createOn);
        answer.setUpdateOn(pb.updateOn);
        answer.setQuestionId(value(pb.questionId));
        answer.setQuestionTitle(pb.questionTitle);
        answer.setQuestionAuthor(pb.questionAuthor);
        answer.setThanked(value(pb.hasThanked));
        answer.setToUserId(pb.toUserId);
        answer.setToUserNickName(pb.toUserNickName);
        // As in transQuestion, the two overloads fill the flag and the label separately.
        answer.setShowTag(value(pb.isShowTag));
        answer.setShowTag(pb.showTag);
        answer.setUserRank((int) value(pb.userRank));
        answer.setUserStatus(value(pb.userStatus));
        // Always a fresh list, empty when the message has no attaches, so callers can iterate
        // without a null check.
        List<Attachment> attachments = new ArrayList<Attachment>();
        if (pb.attaches != null) {
            for (Attach attach : pb.attaches) {
                attachments.add(transAttachment(attach));
            }
        }
        answer.setAttachments(attachments);
        return answer;
    }

    /**
     * A null list gives an empty list; each answer is converted independently.
     */
    public static List<Answer> transAnswers(List<QuestionAnswer> pbs) {
        List<Answer> answers = new ArrayList<Answer>();
        if (pbs != null) {
            for (QuestionAnswer pb : pbs) {
                answers.add(transAnswer(pb));
            }
        }
        return answers;
    }

    public static Attachment transAttachment(Attach pb) {
        Attachment attachment = new Attachment();
        attachment.setFileUrl(pb.fileurl);
        // A missing attach type becomes code 0.
        attachment.setType(pb.attachType == null ? 0 : pb.attachType.getValue());
        return attachment;
    }

    /**
     * The read flag is not in the message and stays false; hits stays boxed, and publishOn
     * defaults to 0.
     */
    public static com.bratalix.sdk.modle.ArticleAbs transArticle(com.bratalix.rpc.proto.ArticleAbstract pb) {
        com.bratalix.sdk.modle.ArticleAbs article = new com.bratalix.sdk.modle.ArticleAbs();
        article.setId(value(pb.id));
        article.setTitle(pb.title);
        article.setTitleImgUrl(pb.titleImgUrl);
        article.setDescription(pb.description);
        article.setContent(pb.content);
        article.setHits(pb.hits);
        article.setPublishOn(value(pb.publishOn));
        article.setDetailUrl(pb.detailUrl);
        article.setShareUrl(pb.shareUrl);
        return article;
    }
}
