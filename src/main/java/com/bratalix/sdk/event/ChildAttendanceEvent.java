/*
 * Packages the outcome of a child attendance request: an event type telling success from failure,
 * a message handed to the base event, four Long lists for present, absent, leave and holidays, and
 * a month value, all set in the constructor and read through getters.
 */
package com.bratalix.sdk.event;

import java.util.List;

public class ChildAttendanceEvent extends BaseEvent {
    private EventType event;
    private List<Long> present;
    private List<Long> absent;
    private List<Long> leave;
    private List<Long> holidays;
    private long month;

    /**
     * The lists are kept as the caller's own references, not copied, and none is checked for null.
     */
    public ChildAttendanceEvent(EventType event, String msg, List<Long> present, List<Long> absent, List<Long> leave, List<Long> holidays, long month) {
        super(msg);
        this.event = event;
        this.present = present;
        this.absent = absent;
        this.leave = leave;
        this.holidays = holidays;
        this.month = month;
    }

    public enum EventType {
        GET_CHILD_ATTENDANCE_SUCCESS, GET_CHILD_ATTENDANCE_FAILED
    }

    public EventType getEvent() {
        return event;
    }

    public List<Long> getPresent() {
        return present;
    }

    public List<Long> getAbsent() {
        return absent;
    }

    public List<Long> getLeave() {
        return leave;
    }

    public List<Long> getHolidays() {
        return holidays;
    }

    public long getMonth() {
        return month;
    }
}
