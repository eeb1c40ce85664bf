/*
 * Carries one question for the Q&A lists, filled from a Question message by
 * PbMsgUtils.transQuestion. Because it is Serializable, BeanUtils.clone can deep-copy it.
 */
package com.bratalix.sdk.modle;

import java.io.Serializable;

/**
 * A question of the Q&A lists.
 */
public class Question implements Serializable {

    /**
     * Keeps serialized questions readable across the field changes that Java serialization
     * tolerates.
     */
    private static final long serialVersionUID = 1L;

    private long questionId;
    private String title;
    /**
     * transQuestion stores the full content when the message has it and the content summary
     * otherwise, so this may hold either one.
     */
    private String content;
    private String authorUserName;
    private String authorUserAvatar;
    /**
     * Boxed and copied from the message's reply count; it is null when absent.
     */
    private Integer answerCount;
    private Long createOn;
    /**
     * The flag and the label are separate fields behind an overloaded setShowTag; getShowTag
     * returns the label and isShowTag returns the flag.
     */
    private boolean showTag;
    private String showTagText;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public Integer getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }

    public Long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(Long createOn) {
        this.createOn = createOn;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public String getShowTag() {
        return showTagText;
    }

    public void setShowTag(String showTag) {
        this.showTagText = showTag;
    }

}
