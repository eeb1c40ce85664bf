/*
 * Holds one comment row carrying only a boxed id, which stays null until a constructor or setId
 * supplies one.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table comment.
 */
public class Comment {

    private Long id;

    public Comment() {
    }

    public Comment(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
