/*
 * Stores a department as a mutable bean: a row id, a departmentId, a name, a parent link, the chat
 * group id and display data such as type, avatar and showParent. Values go in through the full
 * constructor or the setters and come back out of the getters unchanged, with no checks and no
 * fields derived from others.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table department: a class or group with its chat group. sendSuccess is kept only in memory.
 */
public class Department {

    private Long id;
    /**
     * Primitive long, so it is 0 rather than null on an object from the no-argument or id-only
     * constructor; it is a separate value from the boxed id above.
     */
    private long departmentId;
    private String name;
    /**
     * Boxed, so a department with no parent can hold null here.
     */
    private Long parentId;
    private String chatGroupId;
    private Integer type;
    private String avatar;
    private Boolean showParent;
    /**
     * lastSync is a boxed Long and stays null when it was never set.
     */
    private Long lastSync;
    private boolean sendSuccess;

    public Department() {
    }

    public Department(Long id) {
        this.id = id;
    }

    /**
     * sendSuccess is not a parameter, so every Department built here starts with sendSuccess false
     * until setSendSuccess is called.
     */
    public Department(Long id, long departmentId, String name, Long parentId, String chatGroupId, Integer type, String avatar, Boolean showParent, Long lastSync) {
        this.id = id;
        this.departmentId = departmentId;
        this.name = name;
        this.parentId = parentId;
        this.chatGroupId = chatGroupId;
        this.type = type;
        this.avatar = avatar;
        this.showParent = showParent;
        this.lastSync = lastSync;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Boolean getShowParent() {
        return showParent;
    }

    public void setShowParent(Boolean showParent) {
        this.showParent = showParent;
    }

    public Long getLastSync() {
        return lastSync;
    }

    public void setLastSync(Long lastSync) {
        this.lastSync = lastSync;
    }

    public boolean isSendSuccess() {
        return sendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        this.sendSuccess = sendSuccess;
    }

}
