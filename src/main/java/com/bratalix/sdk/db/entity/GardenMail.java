/*
 * Holds one garden_mail row: the mail text, its sender, the garden it belongs to, flags for
 * anonymous and updated, a status and a send time. Sender and garden names and avatars are held
 * here as plain strings next to their ids, so they show whatever values were last written to this
 * object. Only a no-argument and a full constructor exist.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table garden_mail.
 */
public class GardenMail {

    private Long id;
    /**
     * mailId is a primitive long and reads 0 when unset, while the row id above is a boxed Long
     * that may be null.
     */
    private long mailId;
    private String content;
    private Long senderId;
    private String senderName;
    private String senderAvatar;
    /**
     * gardenId and senderId are boxed Longs, so either can be null, and gardenName or senderName
     * is not looked up from them here.
     */
    private Long gardenId;
    private String gardenName;
    private String gardenAvatar;
    /**
     * anonymous, updated and status are boxed, so each may be null; unboxing one into boolean or
     * int throws NullPointerException when it was never set.
     */
    private Boolean anonymous;
    private Boolean updated;
    private Integer status;
    /**
     * sendTime is boxed here, unlike the primitive sendTime in Notice, so an unset value is null
     * rather than 0.
     */
    private Long sendTime;

    public GardenMail() {
    }

    /**
     * Takes all thirteen fields in declaration order; with no id-only constructor, a bare instance
     * comes only from the no-argument form, where mailId is 0 and every other field is null.
     */
    public GardenMail(Long id, long mailId, String content, Long senderId, String senderName, String senderAvatar, Long gardenId, String gardenName, String gardenAvatar, Boolean anonymous, Boolean updated, Integer status, Long sendTime) {
        this.id = id;
        this.mailId = mailId;
        this.content = content;
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.gardenId = gardenId;
        this.gardenName = gardenName;
        this.gardenAvatar = gardenAvatar;
        this.anonymous = anonymous;
        this.updated = updated;
        this.status = status;
        this.sendTime = sendTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMailId() {
        return mailId;
    }

    public void setMailId(long mailId) {
        this.mailId = mailId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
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

    public Long getGardenId() {
        return gardenId;
    }

    public void setGardenId(Long gardenId) {
        this.gardenId = gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getGardenAvatar() {
        return gardenAvatar;
    }

    public void setGardenAvatar(String gardenAvatar) {
        this.gardenAvatar = gardenAvatar;
    }

    public Boolean getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        this.anonymous = anonymous;
    }

    public Boolean getUpdated() {
        return updated;
    }

    public void setUpdated(Boolean updated) {
        this.updated = updated;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

}
