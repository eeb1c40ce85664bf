/*
 * Carries the result of a teacher leave or teacher attendance query to listeners as a BaseEvent
 * with a message and an EventType tag. Each of the four constructors fills one group of fields:
 * leave records with a more flag, attendance days with per-day records, or attendance statistics
 * with or without a more flag. Fields outside that group stay null or false, so readers should
 * choose getters by the EventType.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.rpc.proto.EveryDayAttendance;
import com.bratalix.rpc.proto.TeacherAttendanceDays;
import com.bratalix.rpc.proto.TeacherAttendanceStat;
import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.TeacherLeave;

import java.util.List;

public class TeacherLeaveEvent extends BaseEvent {

	/**
	 * Tag naming the query and its outcome, set by every constructor.
	 */
	private EventType event;
	private List<TeacherLeave> leaves;
	/**
	 * Stays false unless the event was built by the first or fourth constructor.
	 */
	private boolean hasMore;
	
	private TeacherAttendanceDays teacherAttendanceDays;
	
	private List<EveryDayAttendance> everyDayAttendance;
	
	private List<TeacherAttendanceStat> teacherAttendanceStats;
	
	public TeacherLeaveEvent(EventType event, String msg, List<TeacherLeave> leaves, boolean hasMore) {
		super(msg);
		this.event = event;
		this.leaves = leaves;
		this.hasMore = hasMore;
	}
	
	public TeacherLeaveEvent(EventType event, String msg, TeacherAttendanceDays teacherAttendanceDays,
			List<EveryDayAttendance> everyDayAttendance){
		super(msg);
		this.event = event;
		this.teacherAttendanceDays = teacherAttendanceDays;
		this.everyDayAttendance = everyDayAttendance;
	}
	
	/**
	 * Unlike the next constructor, this one leaves hasMore false, so a statistics event built here
	 * never reports further pages.
	 */
	public TeacherLeaveEvent(EventType event, String msg, List<TeacherAttendanceStat> teacherAttendanceStats){
		super(msg);
		this.event = event;
		this.teacherAttendanceStats = teacherAttendanceStats;
	}
	public TeacherLeaveEvent(EventType event, String msg, boolean hasMore, List<TeacherAttendanceStat> teacherAttendanceStats){
		super(msg);
		this.event = event;
		this.teacherAttendanceStats = teacherAttendanceStats;
		this.hasMore =  hasMore;
	}
	public EventType getEvent() {
		return event;
	}
	
	public List<TeacherLeave> getLeaves() {
		return leaves;
	}

	public boolean isHasMore() {
		return hasMore;
	}
	
	public TeacherAttendanceDays getTeacherAttendanceDays() {
		return teacherAttendanceDays;
	}

	public List<EveryDayAttendance> getEveryDayAttendance() {
		return everyDayAttendance;
	}

	public List<TeacherAttendanceStat> getTeacherAttendanceStats() {
		return teacherAttendanceStats;
	}
	
	public enum EventType {
		GET_LATEST_TEACHER_LEAVE_SUCCESS,
		GET_LATEST_TEACHER_LEAVE_FAILED,
		GET_HIS_TEACHER_LEAVE_SUCCESS,
		GET_HIS_TEACHER_LEAVE_FAILED,
		
		
		GET_TEACHER_ATT_DAYS_SUCCESS,
		GET_TEACHER_ATT_DAYS_FAILED,
		
		GET_TEACHER_STAT_SUCCESS,
		GET_TEACHER_STAT_FAILED,
		GET_HISTORY_TEACHER_STAT_SUCCESS,
		GET_HISTORY_TEACHER_STAT_FAILED
		
	}
}
