package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveTimeType;
import com.bratalix.rpc.proto.LeaveType;

import java.util.List;

/**
 * Leave (children's and staff's), the rest days of the calendar and the class attendance of a day.
 */
public interface AttendanceManager extends BaseManager {

    /**
     * 最新的幼儿请假列表
     * result=LeaveEvent FETCH_LATEST_LEAVE_*
     */
    void getLatestLeaves();

    /**
     * 更早的幼儿请假列表
     * result=LeaveEvent FETCH_HISTORY_LEAVE_*
     *
     * @param leaveId 已加载的最后一条请假ID
     */
    void getHistoryLeaves(long leaveId);

    /**
     * 批复幼儿请假
     * result=LeaveEvent APPROVE_LEAVE_*
     *
     * @param leaveId 请假ID
     * @param reply 回复内容
     */
    void approveLeave(long leaveId, String reply);

    /**
     * 最新的教职工请假列表
     * result=TeacherLeaveEvent GET_LATEST_TEACHER_LEAVE_*
     *
     * @param userId 申请人ID（我的请假）；0 为需要我审批的请假
     */
    void getLatestTeacherLeave(long userId);

    /**
     * 更早的教职工请假列表
     * result=TeacherLeaveEvent GET_HIS_TEACHER_LEAVE_*
     *
     * @param userId 申请人ID；0 为需要我审批的请假
     * @param leaveId 已加载的最后一条请假ID
     */
    void getHistoryTeacherLeave(long userId, long leaveId);

    /**
     * 教职工申请请假
     * result=LeaveEvent TEACHER_APPLY_LEAVE_*
     */
    void teacherApplyLeave(LeaveType leaveType, long beginDate, LeaveTimeType beginTimeType, long endDate,
                           LeaveTimeType endTimeType, String reason);

    /**
     * 审批教职工请假
     * result=LeaveEvent TEACHER_APPROVE_SUCCESS / TEACHER_APPROVE_FAILED / TEACHER_APPROVE_BY_ANOTHER
     */
    void teacherApproveLeave(long leaveId, String reply, LeaveStatus status);

    /**
     * 某一年的休息日（节假日）
     * result=HolidayEvent
     *
     * @param date 该年中的任一时刻（毫秒）
     */
    void getHolidayInYear(long date);

    /**
     * 修改某天的班级考勤
     * result=ClassAttendanceEvent UPDATE_ATTENDANCE_*
     *
     * @param date 日期（毫秒）
     * @param present 改为出勤的幼儿ID
     * @param absence 改为缺勤的幼儿ID
     * @param leave 改为请假的幼儿ID
     */
    void updateAttendance(Long date, List<Long> present, List<Long> absence, List<Long> leave);
}
