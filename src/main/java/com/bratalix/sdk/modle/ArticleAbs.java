/*
 * Carries one article's summary, text and links, filled from an ArticleAbstract message by
 * PbMsgUtils.transArticle, plus a read flag that the conversion leaves false.
 */
package com.bratalix.sdk.modle;

import java.io.Serializable;

/**
 * An article of the article (学园) lists, with whether the user has read it.
 */
public class ArticleAbs implements Serializable {

    /**
     * Fixed so that serialized copies stay readable; changing it makes earlier serialized forms
     * fail to load.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String titleImgUrl;
    private String description;
    private String content;
    /**
     * Boxed and copied as is, so it is null when the message has no hit count.
     */
    private Long hits;
    /**
     * Primitive; transArticle stores 0 when the message lacks a publish time.
     */
    private long publishOn;
    private String detailUrl;
    private String shareUrl;
    /**
     * Not part of the message; it defaults to false until setRead is called.
     */
    private boolean read;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public void setTitleImgUrl(String titleImgUrl) {
        this.titleImgUrl = titleImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getHits() {
        return hits;
    }

    public void setHits(Long hits) {
        this.hits = hits;
    }

    public long getPublishOn() {
        return publishOn;
    }

    public void setPublishOn(long publishOn) {
        this.publishOn = publishOn;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
