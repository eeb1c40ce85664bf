/*
 * Holds only a nullable Long id; the no-argument constructor leaves it null, and the other
 * constructor or the setter supplies it.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table attendance_record.
 */
public class AttendanceRecord {

    private Long id;

    public AttendanceRecord() {
    }

    public AttendanceRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
