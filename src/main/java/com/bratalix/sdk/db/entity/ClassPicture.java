/*
 * Holds one class_picture row as a plain bean with an id and an attachType; the no-argument and
 * id-only constructors leave attachType null, and no setter checks the value it stores.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table class_picture.
 */
public class ClassPicture {

    private Long id;
    private Integer attachType;

    public ClassPicture() {
    }

    public ClassPicture(Long id) {
        this.id = id;
    }

    public ClassPicture(Long id, Integer attachType) {
        this.id = id;
        this.attachType = attachType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAttachType() {
        return attachType;
    }

    public void setAttachType(Integer attachType) {
        this.attachType = attachType;
    }

}
