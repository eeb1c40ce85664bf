/*
 * Holds one content_item_group row with its id and a gardenId; both are boxed Longs, so either may
 * be null when the object comes from the no-argument or id-only constructor.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table content_item_group.
 */
public class ContentItemGroup {

    private Long id;
    private Long gardenId;

    public ContentItemGroup() {
    }

    public ContentItemGroup(Long id) {
        this.id = id;
    }

    public ContentItemGroup(Long id, Long gardenId) {
        this.id = id;
        this.gardenId = gardenId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGardenId() {
        return gardenId;
    }

    public void setGardenId(Long gardenId) {
        this.gardenId = gardenId;
    }

}
