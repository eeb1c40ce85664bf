/*
 * Holds one quora_draft row with nothing but a boxed id, null until set through a constructor or
 * setId.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table quora_draft.
 */
public class QuoraDraft {

    private Long id;

    public QuoraDraft() {
    }

    public QuoraDraft(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
