/*
 * Reports garden attendance for either today or the week, each as success or failure, with a list
 * of GardenAttendanceInfo entries. Both periods share one list field, so only getEvent tells a
 * reader which period the list covers.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.rpc.proto.GardenAttendanceInfo;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class GardenAttendanceEvent extends BaseEvent {
    private EventType mEvent;
    private List<GardenAttendanceInfo> mAttendance;

    public enum EventType {
        GET_TODAY_ATTENDANCE_SUCCESS, GET_TODAY_ATTENDANCE_FAILED,
        GET_WEEK_ATTENDANCE_SUCCESS, GET_WEEK_ATTENDANCE_FAILED
    }

    public GardenAttendanceEvent(EventType event, String msg, List<GardenAttendanceInfo> attendance) {
        super(msg);
        mEvent = event;
        mAttendance = attendance;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<GardenAttendanceInfo> getGardenAttendance() {
        return mAttendance;
    }
}
