/*
 * Plain data holder for one check-in: a nullable Long id, a record id, a card code, nullable user
 * and garden ids, a check-in time, and text fields for names, class and an attachment. The
 * ten-argument constructor sets every field; the shorter constructors leave them to the setters.
 * Only checkInRecordId and checkInTime are primitives, so they default to 0, while every other
 * field defaults to null.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table check_in_record: one card swipe.
 */
public class CheckInRecord {

    private Long id;
    /**
     * Distinct from id: a primitive long, never null, and 0 until assigned.
     */
    private long checkInRecordId;
    private String cardCode;
    private Long userId;
    /**
     * A primitive long with no unit checked or converted anywhere in this class.
     */
    private long checkInTime;
    private Long gardenId;
    private String userName;
    private String parentName;
    private String className;
    private String attach;

    public CheckInRecord() {
    }

    public CheckInRecord(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field order. Swapping two String arguments such as userName and parentName
     * still compiles, as does swapping the Long arguments id, userId and gardenId, so callers must
     * keep the order exact.
     */
    public CheckInRecord(Long id, long checkInRecordId, String cardCode, Long userId, long checkInTime, Long gardenId, String userName, String parentName, String className, String attach) {
        this.id = id;
        this.checkInRecordId = checkInRecordId;
        this.cardCode = cardCode;
        this.userId = userId;
        this.checkInTime = checkInTime;
        this.gardenId = gardenId;
        this.userName = userName;
        this.parentName = parentName;
        this.className = className;
        this.attach = attach;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCheckInRecordId() {
        return checkInRecordId;
    }

    public void setCheckInRecordId(long checkInRecordId) {
        this.checkInRecordId = checkInRecordId;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public Long getGardenId() {
        return gardenId;
    }

    public void setGardenId(Long gardenId) {
        this.gardenId = gardenId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

}
