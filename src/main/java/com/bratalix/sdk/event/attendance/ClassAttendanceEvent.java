/*
 * Holds a class's attendance for one date: User lists of present, absent and on-leave pupils, the
 * date value and a holiday flag. The same class reports both fetch and update outcomes, since all
 * four EventType values share this one constructor.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ClassAttendanceEvent extends BaseEvent {
    private EventType event;
    private List<User> present;
    private List<User> absent;
    private List<User> leave;
    private long date;
    private boolean isHoliday;

    public enum EventType {
        GET_CLASS_ATTENDANCE_SUCCESS, GET_CLASS_ATTENDANCE_FAILED,
    UPDATE_ATTENDANCE_SUCCESS,UPDATE_ATTENDANCE_FAILED}

    /**
     * Every argument is required, even for failure or update events; date is kept as a raw long
     * with no conversion, and the three lists are stored by reference.
     */
    public ClassAttendanceEvent(EventType event, String msg, List<User> present, List<User> absent, List<User> leave,long date,boolean isHoliday) {
        super(msg);
        this.event = event;
        this.present = present;
        this.absent = absent;
        this.leave = leave;
        this.date = date;
        this.isHoliday = isHoliday;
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
