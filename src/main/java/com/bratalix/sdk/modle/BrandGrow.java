package com.bratalix.sdk.modle;

import java.util.List;

/**
 * One day of a child's growth record with its media and comments.
 */
public class BrandGrow {

    private long id;
    private String day;
    private String time;
    private int mediaCount;
    private int commentCount;
    private String desc;
    private List<GrowMedia> growMedias;
    private List<GrowComment> growComments;
    private boolean hasMoreComment;
    private String shareUrl;
    private String editUser;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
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

    public boolean getHasMoreComment() {
        return hasMoreComment;
    }

    public void setHasMoreComment(boolean hasMoreComment) {
        this.hasMoreComment = hasMoreComment;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getEditUser() {
        return editUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }

}
