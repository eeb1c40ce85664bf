/*
 * Holds one Q&A answer for display. PbMsgUtils.transAnswer fills the data fields from a
 * QuestionAnswer message, and the same object later carries view state: the expand flags and the
 * cached root view. Fields kept as boxed Long stay null when the message omits them, while
 * primitive fields read 0 or false.
 */
package com.bratalix.sdk.modle;

import android.widget.LinearLayout;

import java.util.List;

/**
 * An answer to a question (or a reply to an answer), as the Q&A lists show it. The root view is
 * the content layout an adapter builds once per answer and caches here; it is not persisted.
 */
public class Answer {

    private long answerId;
    /**
     * Boxed, so null means the message carried no author id; answerId and questionId are primitive
     * and fall back to 0 instead.
     */
    private Long authorUserId;
    private String authorUserName;
    private String authorUserAvatar;
    private String authorTitle;
    /**
     * transAnswer sets this only when the message's user type is EXPERT, so a missing type gives
     * false.
     */
    private boolean expert;
    private boolean anonymous;
    private String content;
    /**
     * Copied from the message's thank count as is; it is null when absent, so check it before
     * unboxing.
     */
    private Long thanksCount;
    /**
     * Filled from the message's reply count, not counted from any list held here.
     */
    private Long commentCount;
    private Long createOn;
    private Long updateOn;
    private long questionId;
    private String questionTitle;
    private String questionAuthor;
    private boolean thanked;
    /**
     * Null when the message names no target user; toUserNickName is copied alongside it from the
     * same message.
     */
    private Long toUserId;
    private String toUserNickName;
    private int userRank;
    private int userStatus;
    /**
     * transAnswer always sets a fresh list, empty when the message has no attachments, so after
     * conversion it is never null.
     */
    private List<Attachment> attachments;
    /**
     * showTag is the flag and showTagText the label. The overloaded setShowTag picks the field by
     * argument type, so transAnswer calls it twice.
     */
    private boolean showTag;
    private String showTagText;
    /**
     * transAnswer never sets canExpand or expand, so both start false after conversion.
     */
    private boolean canExpand;
    private boolean expand;
    private LinearLayout rootView;

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public Long getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(Long authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getAuthorUserName() {
        return authorUserName;
    }

    public void setAuthorUserName(String authorUserName) {
        this.authorUserName = authorUserName;
    }

    public String getAuthorUserAvatar() {
        return authorUserAvatar;
    }

    public void setAuthorUserAvatar(String authorUserAvatar) {
        this.authorUserAvatar = authorUserAvatar;
    }

    public String getAuthorTitle() {
        return authorTitle;
    }

    public void setAuthorTitle(String authorTitle) {
        this.authorTitle = authorTitle;
    }

    public boolean getExpert() {
        return expert;
    }

    public void setExpert(boolean expert) {
        this.expert = expert;
    }

    public boolean getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getThanksCount() {
        return thanksCount;
    }

    public void setThanksCount(Long thanksCount) {
        this.thanksCount = thanksCount;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public Long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(Long createOn) {
        this.createOn = createOn;
    }

    public Long getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(Long updateOn) {
        this.updateOn = updateOn;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionAuthor() {
        return questionAuthor;
    }

    public void setQuestionAuthor(String questionAuthor) {
        this.questionAuthor = questionAuthor;
    }

    public boolean getThanked() {
        return thanked;
    }

    public void setThanked(boolean thanked) {
        this.thanked = thanked;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    /**
     * Returns the label text, not the flag; use isShowTag for the flag.
     */
    public String getShowTag() {
        return showTagText;
    }

    /**
     * Writes the label text; the boolean overload writes the flag.
     */
    public void setShowTag(String showTag) {
        this.showTagText = showTag;
    }

    public boolean isCanExpand() {
        return canExpand;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * The layout is held by reference, so it stays in memory for as long as this Answer is kept.
     */
    public void setRootView(LinearLayout rootView) {
        this.rootView = rootView;
    }
}
