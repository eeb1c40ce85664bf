/*
 * Reports a group attendance query for teachers or for children as a BaseEvent holding the
 * message, a tag for the query and its outcome, the AttendanceDutyType passed in, and the
 * GroupAttendanceInfo list.
 */
package com.bratalix.sdk.event.group;

import com.bratalix.rpc.proto.AttendanceDutyType;
import com.bratalix.rpc.proto.GroupAttendanceInfo;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class GroupAttenEvent extends BaseEvent {

	private EventType event;
	private List<GroupAttendanceInfo> mAttendanceList;
	/**
	 * Duty type passed by the caller; getAtteType exposes it so a listener can tell which duty the
	 * list covers.
	 */
	private AttendanceDutyType mType;

	public GroupAttenEvent(String msg, EventType event,
			AttendanceDutyType type, List<GroupAttendanceInfo> attendanceList) {
		super(msg);
		this.event = event;
		mType = type;
		mAttendanceList = attendanceList;
	}

	public EventType getEventType() {
		return event;
	}

	public AttendanceDutyType getAtteType() {
		return mType;
	}

	/**
	 * Returns the attendance list the constructor stored.
	 */
	public List<GroupAttendanceInfo> getGardenList(){
		return mAttendanceList;
	}
	
	public enum EventType {
		GET_TEACHER_ATTENDANCE_SUCCESS,
		GET_TEACHER_ATTENDANCE_FAILED,
		GET_CHILD_ATTENDANCE_SUCCESS,
		GET_CHILD_ATTENDANCE_FAILED
	}
}
