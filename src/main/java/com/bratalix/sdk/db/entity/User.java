/*
 * Holds one person record as a mutable Serializable bean: identity and contact data, a type,
 * garden and class membership with their names, relation and position details, activation and
 * display-name fields, and the level, vip, reward and deployScore values. Each field is read and
 * written only through a plain getter and setter; nothing is derived, checked or kept in step
 * between fields. Objects come from the no-argument, id-only or thirty-argument constructor.
 */
package com.bratalix.sdk.db.entity;

import java.io.Serializable;

/**
 * Entity mapped to table user: the logged-in user, the children and the contacts.
 */
public class User implements Serializable {

    /**
     * Fixed at 1; Java serialization checks it when reading an object back, and a mismatch throws
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * userId is a primitive long separate from the boxed row id above; it reads 0 on an object
     * from the no-argument or id-only constructor.
     */
    private long userId;
    /**
     * userName, nickname, realname, customName and combinedNickname are independent strings;
     * combinedNickname is not computed from the others here, so it changes only when
     * setCombinedNickname or the full constructor writes it.
     */
    private String userName;
    private String nickname;
    private String avatar;
    private String mobile;
    /**
     * type is a primitive int that defaults to 0, while gender is a boxed Integer that may be
     * null.
     */
    private int type;
    private Integer gender;
    /**
     * Boxed Long, so a missing birthday is null rather than 0.
     */
    private Long birthday;
    private String realname;
    /**
     * gardenId is primitive and reads 0 when unset, whereas classId is boxed and may be null;
     * gardenName and className are stored beside them and are not looked up from the ids.
     */
    private long gardenId;
    private String gardenName;
    private Long classId;
    private String className;
    /**
     * relativeType and positionId are boxed; unboxing either into int or long throws
     * NullPointerException when it was never set.
     */
    private Integer relativeType;
    private Long positionId;
    private String positionName;
    /**
     * activated (boxed Boolean, read by getActivated) and active (primitive boolean, read by
     * isActive) are two distinct fields; neither updates the other, and only activated can be
     * null.
     */
    private Boolean activated;
    private boolean active;
    private String sortedFactor;
    private String customName;
    private String combinedNickname;
    /**
     * invitedTime, enterSchool and activeTime are boxed and stay null when never set.
     */
    private Long invitedTime;
    private Boolean enterSchool;
    private Long activeTime;
    private int level;
    private boolean vip;
    private boolean hasReward;
    /**
     * Spelled hasnewReward with a lower-case n, so its accessors are isHasnewReward and
     * setHasnewReward, unlike the isHasNewReward of LoginUser.
     */
    private boolean hasnewReward;
    private int deployScore;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    /**
     * Takes all thirty fields in declaration order; userName, nickname, avatar and mobile are four
     * Strings in a row and vip, hasReward and hasnewReward three booleans in a row, so a
     * misordered call still compiles and stores values in the wrong fields.
     */
    public User(Long id, long userId, String userName, String nickname, String avatar, String mobile, int type, Integer gender, Long birthday, String realname, long gardenId, String gardenName, Long classId, String className, Integer relativeType, Long positionId, String positionName, Boolean activated, boolean active, String sortedFactor, String customName, String combinedNickname, Long invitedTime, Boolean enterSchool, Long activeTime, int level, boolean vip, boolean hasReward, boolean hasnewReward, int deployScore) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.nickname = nickname;
        this.avatar = avatar;
        this.mobile = mobile;
        this.type = type;
        this.gender = gender;
        this.birthday = birthday;
        this.realname = realname;
        this.gardenId = gardenId;
        this.gardenName = gardenName;
        this.classId = classId;
        this.className = className;
        this.relativeType = relativeType;
        this.positionId = positionId;
        this.positionName = positionName;
        this.activated = activated;
        this.active = active;
        this.sortedFactor = sortedFactor;
        this.customName = customName;
        this.combinedNickname = combinedNickname;
        this.invitedTime = invitedTime;
        this.enterSchool = enterSchool;
        this.activeTime = activeTime;
        this.level = level;
        this.vip = vip;
        this.hasReward = hasReward;
        this.hasnewReward = hasnewReward;
        this.deployScore = deployScore;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public long getGardenId() {
        return gardenId;
    }

    public void setGardenId(long gardenId) {
        this.gardenId = gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getRelativeType() {
        return relativeType;
    }

    public void setRelativeType(Integer relativeType) {
        this.relativeType = relativeType;
    }

    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getSortedFactor() {
        return sortedFactor;
    }

    public void setSortedFactor(String sortedFactor) {
        this.sortedFactor = sortedFactor;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCombinedNickname() {
        return combinedNickname;
    }

    public void setCombinedNickname(String combinedNickname) {
        this.combinedNickname = combinedNickname;
    }

    public Long getInvitedTime() {
        return invitedTime;
    }

    public void setInvitedTime(Long invitedTime) {
        this.invitedTime = invitedTime;
    }

    public Boolean getEnterSchool() {
        return enterSchool;
    }

    public void setEnterSchool(Boolean enterSchool) {
        this.enterSchool = enterSchool;
    }

    public Long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(Long activeTime) {
        this.activeTime = activeTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }

    public boolean isHasnewReward() {
        return hasnewReward;
    }

    public void setHasnewReward(boolean hasnewReward) {
        this.hasnewReward = hasnewReward;
    }

    public int getDeployScore() {
        return deployScore;
    }

    public void setDeployScore(int deployScore) {
        this.deployScore = deployScore;
    }

}
