/*
 * Holds one course_history row with only a boxed id, which is null until a constructor or setId
 * sets it.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table course_history.
 */
public class CourseHistory {

    private Long id;

    public CourseHistory() {
    }

    public CourseHistory(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
