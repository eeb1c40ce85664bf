/*
 * Holds a feed_medicine_task row with an id and the childName and childAvatar as plain strings;
 * the no-argument and id-only constructors leave both child fields null, and the setters store
 * whatever they are given.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table feed_medicine_task.
 */
public class FeedMedicineTask {

    private Long id;
    private String childName;
    private String childAvatar;

    public FeedMedicineTask() {
    }

    public FeedMedicineTask(Long id) {
        this.id = id;
    }

    public FeedMedicineTask(Long id, String childName, String childAvatar) {
        this.id = id;
        this.childName = childName;
        this.childAvatar = childAvatar;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildAvatar() {
        return childAvatar;
    }

    public void setChildAvatar(String childAvatar) {
        this.childAvatar = childAvatar;
    }

}
