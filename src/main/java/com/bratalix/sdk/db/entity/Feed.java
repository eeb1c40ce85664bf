/*
 * Holds a feed row with its id, a userType, a feedType and a linkUrl as a plain bean; every field
 * is boxed or a String, so each may be null, and no setter checks its value.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table feed.
 */
public class Feed {

    private Long id;
    private Integer userType;
    private Integer feedType;
    private String linkUrl;

    public Feed() {
    }

    public Feed(Long id) {
        this.id = id;
    }

    /**
     * Sets all four fields at once in field order; the id-only constructor instead leaves
     * userType, feedType and linkUrl null.
     */
    public Feed(Long id, Integer userType, Integer feedType, String linkUrl) {
        this.id = id;
        this.userType = userType;
        this.feedType = feedType;
        this.linkUrl = linkUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getFeedType() {
        return feedType;
    }

    public void setFeedType(Integer feedType) {
        this.feedType = feedType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
