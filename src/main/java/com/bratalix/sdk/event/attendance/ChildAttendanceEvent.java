/*
 * Carries one child's attendance for a month. It holds Long lists of present, absent, leave and
 * holiday entries, a day count and a month value. All are stored by reference through one
 * constructor and returned unchanged by the getters.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ChildAttendanceEvent extends BaseEvent {
    private EventType event;
    private List<Long> present;
    private List<Long> absent;
    private List<Long> leave;
    private List<Long> holidays;

    private long month;
    private int days;

    public enum EventType{
        GET_CHILD_ATTENDANCE_SUCCESS,GET_CHILD_ATTENDANCE_FAILED;
    }

    /**
     * The parameter order is days then month, the reverse of the field order. An int passed for
     * month widens silently to long, so swapping two int values still compiles.
     */
    public ChildAttendanceEvent(EventType event, String msg, List<Long> present, List<Long> absent, List<Long> leave, List<Long> holidays,int days,long month) {
        super(msg);
        this.event = event;
        this.present = present;
        this.absent = absent;
        this.leave = leave;
        this.holidays = holidays;
        this.month = month;
        this.days = days;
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

    public int getDays() {
        return days;
    }

    public long getMonth() {
        return month;
    }
}
