/*
 * Holds one parent-child link as plain fields with getters and setters, and UserDbHelper stores
 * and reads these by parentId. The id is the row key, while parentId and childId name the two
 * users.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table user_child: one child of a parent, with the parent's relation to it.
 */
public class UserChild {

    /**
     * A null id leaves the choice of key to the store on insert.
     */
    private Long id;
    /**
     * These are primitive longs, so an entity built with the no-argument or id-only constructor
     * has parentId and childId 0 until they are set. The Integer and Boolean fields below stay
     * null instead.
     */
    private long parentId;
    private long childId;
    private Integer parentType;
    private Boolean isMaster;
    private Boolean enterSchool;

    public UserChild() {
    }

    public UserChild(Long id) {
        this.id = id;
    }

    public UserChild(Long id, long parentId, long childId, Integer parentType, Boolean isMaster, Boolean enterSchool) {
        this.id = id;
        this.parentId = parentId;
        this.childId = childId;
        this.parentType = parentType;
        this.isMaster = isMaster;
        this.enterSchool = enterSchool;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getChildId() {
        return childId;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public Integer getParentType() {
        return parentType;
    }

    public void setParentType(Integer parentType) {
        this.parentType = parentType;
    }

    public Boolean getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(Boolean isMaster) {
        this.isMaster = isMaster;
    }

    public Boolean getEnterSchool() {
        return enterSchool;
    }

    public void setEnterSchool(Boolean enterSchool) {
        this.enterSchool = enterSchool;
    }

}
