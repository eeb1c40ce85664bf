/*
 * Plain data holder pairing a nullable article id with a read flag, plus a nullable Long id. The
 * three-argument constructor sets all three; the shorter constructors leave the rest to the
 * setters.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table article_state: whether an article was read.
 */
public class ArticleState {

    private Long id;
    private Long articleId;
    /**
     * Primitive boolean, so an object built with either shorter constructor reports false until
     * setReadState is called.
     */
    private boolean readState;

    public ArticleState() {
    }

    public ArticleState(Long id) {
        this.id = id;
    }

    public ArticleState(Long id, Long articleId, boolean readState) {
        this.id = id;
        this.articleId = articleId;
        this.readState = readState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public boolean getReadState() {
        return readState;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }

}
