/*
 * Packages the outcome of a class attendance fetch or update: an event type naming which of the
 * two operations ran and whether it succeeded, a message handed to the base event, three User
 * lists for present, absent and leave, a date value and a holiday flag.
 */
package com.bratalix.sdk.event;

import com.bratalix.sdk.db.entity.User;

import java.util.List;

public class ClassAttendanceEvent extends BaseEvent {
    private EventType event;
    private List<User> present;
    private List<User> absent;
    private List<User> leave;
    private long date;
    private boolean isHoliday;

    /**
     * The User lists are stored as passed in, so they share state with the caller, and none is
     * checked for null.
     */
    public ClassAttendanceEvent(EventType event, String msg, List<User> present, List<User> absent, List<User> leave, long date, boolean isHoliday) {
        super(msg);
        this.event = event;
        this.present = present;
        this.absent = absent;
        this.leave = leave;
        this.date = date;
        this.isHoliday = isHoliday;
    }

    public enum EventType {
        GET_CLASS_ATTENDANCE_SUCCESS, GET_CLASS_ATTENDANCE_FAILED,
        UPDATE_ATTENDANCE_SUCCESS, UPDATE_ATTENDANCE_FAILED
    }

    public EventType getEvent() {
        return event;
    }

    public List<User> getPresent() {
        return present;
    }

    public List<User> getAbsent() {
        return absent;
    }

    public List<User> getLeave() {
        return leave;
    }

    public long getDate() {
        return date;
    }

    public boolean isHoliday() {
        return isHoliday;
    }
}
