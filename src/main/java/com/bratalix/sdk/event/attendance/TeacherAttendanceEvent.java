/*
 * Carries teacher attendance for a day as five User lists: present, absent, on leave, arrived late
 * and left early, plus a rest-day flag. Every list comes in through one constructor and is stored
 * by reference, then returned by its getter.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class TeacherAttendanceEvent extends BaseEvent {

    private EventType event;

    private List<User> mPresent;

    private List<User> mAbsence;

    private List<User> mLeave;

    private List<User> mComLate;

    private List<User> mEarlyGo;

    private boolean isRestDay;

    /**
     * The five List<User> parameters share one type, so swapping two of them compiles without
     * error. The order is present, absence, leave, comLate, earlyGo.
     */
    public TeacherAttendanceEvent(EventType event, String msg, List<User> present, List<User> absence, List<User> leave, List<User> comLate, List<User> earlyGo, boolean restday) {
        super(msg);
        this.event = event;

        mPresent = present;
        mAbsence = absence;
        mLeave = leave;
        mComLate = comLate;
        mEarlyGo = earlyGo;
        isRestDay = restday;
    }

    public enum EventType {
        GET_TEACHER_ATTENDANCE_SUCCESS, GET_TEACHER_ATTENDANCE_FAILED
    }


    public EventType getEvent() {
        return event;
    }

    public List<User> getPresent() {
        return mPresent;
    }

    public List<User> getAbsence() {
        return mAbsence;
    }

    public List<User> getLeave() {
        return mLeave;
    }

    /**
     * getComlate and getEarly return mComLate and mEarlyGo, despite their shorter names.
     */
    public List<User> getComlate() {
        return mComLate;
    }

    public List<User> getEarly() {
        return mEarlyGo;
    }

    public boolean isRestDay() {
        return isRestDay;
    }
}
