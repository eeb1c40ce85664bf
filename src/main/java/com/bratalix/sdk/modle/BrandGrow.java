/*
 * Groups one growth entry with its media and comments, as built by PbMsgUtils.transBrandGrow,
 * which converts each nested message in order.
 */
package com.bratalix.sdk.modle;

import java.util.List;

/**
 * One day of a child's growth record with its media and comments.
 */
public class BrandGrow {

    private long id;
    /**
     * Kept as the message's string, with no parsing here.
     */
    private String time;
    /**
     * Copied from the message's own count rather than taken from growComments.size(), so the two
     * need not match.
     */
    private int commentCount;
    private String desc;
    /**
     * transBrandGrow fills both lists in message order and never leaves them null.
     */
    private List<GrowMedia> growMedias;
    private List<GrowComment> growComments;
    private String shareUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<GrowMedia> getGrowMedias() {
        return growMedias;
    }

    public void setGrowMedias(List<GrowMedia> growMedias) {
        this.growMedias = growMedias;
    }

    public List<GrowComment> getGrowComments() {
        return growComments;
    }

    public void setGrowComments(List<GrowComment> growComments) {
        this.growComments = growComments;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
