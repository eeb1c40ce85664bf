/*
 * Holds one notice as a mutable bean: the noticeId, the text, the sender's id, name and avatar, a
 * send time and a read flag. Values pass unchanged from the full constructor or the setters to the
 * getters.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table notice: one notice of the user's inbox.
 */
public class Notice {

    private Long id;
    /**
     * noticeId and sendTime are primitive longs that read 0 when unset, while sendUserId is boxed
     * and may be null.
     */
    private long noticeId;
    private String content;
    private Long sendUserId;
    private long sendTime;
    /**
     * Boxed Boolean read through getIsRead; a notice from the no-argument or id-only constructor
     * holds null here rather than false, and unboxing it then throws NullPointerException.
     */
    private Boolean isRead;
    private String senderName;
    private String senderAvatar;

    public Notice() {
    }

    public Notice(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field order; content, senderName and senderAvatar are all Strings, so the
     * compiler does not catch a misordered call.
     */
    public Notice(Long id, long noticeId, String content, Long sendUserId, long sendTime, Boolean isRead, String senderName, String senderAvatar) {
        this.id = id;
        this.noticeId = noticeId;
        this.content = content;
        this.sendUserId = sendUserId;
        this.sendTime = sendTime;
        this.isRead = isRead;
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(Long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

}
