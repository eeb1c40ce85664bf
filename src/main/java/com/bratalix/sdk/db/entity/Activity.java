/*
 * Plain holder for a nullable Long id, set through the one-argument constructor or the setter; it
 * carries no other data.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table activity.
 */
public class Activity {

    private Long id;

    public Activity() {
    }

    public Activity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
