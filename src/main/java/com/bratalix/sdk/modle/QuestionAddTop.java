/*
 * Serializable holder pairing a community post (Question) with its pinned flag, so the two travel
 * together, for example across an Intent or saved state.
 */
package com.bratalix.sdk.modle;

import java.io.Serializable;

/**
 * Program Name:社区帖子的置顶
 *
 */
public class QuestionAddTop implements Serializable{

    /**
     * A fixed serialVersionUID keeps objects serialized before a field change readable afterward.
     */
    private static final long serialVersionUID = 6056107255591793488L;

    private Question question;
    private boolean isTop;//置顶状态

    public QuestionAddTop(Question question, boolean isTop) {
        super();
        this.question = question;
        this.isTop = isTop;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * The accessor pair isTop and setTop follows the JavaBean naming for a boolean property called
     * top.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }


}
