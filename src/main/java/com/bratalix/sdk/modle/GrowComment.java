/*
 * Holds one comment on a growth entry, converted from its message by PbMsgUtils.transGrowComment.
 */
package com.bratalix.sdk.modle;

/**
 * A comment on a growth record.
 */
public class GrowComment {

    private long id;
    private String content;
    /**
     * A display string, separate from the numeric userId.
     */
    private String user;
    /**
     * Primitive like id, growId and userId, so transGrowComment stores 0 for each of these that
     * the message omits.
     */
    private long createDate;
    private long growId;
    private long userId;
    /**
     * Boxed and copied unchanged, so it stays null when the message carries no target user id.
     */
    private Long toUserId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getGrowId() {
        return growId;
    }

    public void setGrowId(long growId) {
        this.growId = growId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }
}
