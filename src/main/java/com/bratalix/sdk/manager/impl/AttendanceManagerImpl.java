/*
 * Implements the attendance calls. Each public method builds a protocol request, sends it through
 * the shared HttpClient to one endpoint, and reports only by posting an event on the default
 * EventBus from the request callback, never by a return value. Leave lists for parents and
 * teachers go through fetchLeaves and fetchTeacherLeaves, which map protocol leaves to the sdk
 * model with transLeave and transTeacherLeave. Applying, approving and updating attendance post
 * events with no data beyond success or failure. Holidays come back as a sorted set tagged with
 * the year asked for.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.ApproveLeaveRequest;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.FetchLeaveRequest;
import com.bratalix.rpc.proto.FetchLeaveResponse;
import com.bratalix.rpc.proto.FetchRestDayRequest;
import com.bratalix.rpc.proto.FetchRestDayResponse;
import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveTimeType;
import com.bratalix.rpc.proto.LeaveType;
import com.bratalix.rpc.proto.TeacherApplyLeaveRequest;
import com.bratalix.rpc.proto.TeacherApproveLeaveRequest;
import com.bratalix.rpc.proto.TeacherFetchLeaveRequest;
import com.bratalix.rpc.proto.TeacherFetchLeaveResponse;
import com.bratalix.rpc.proto.UpdateAttendanceRequest;
import com.bratalix.sdk.event.attendance.ClassAttendanceEvent;
import com.bratalix.sdk.event.attendance.HolidayEvent;
import com.bratalix.sdk.event.attendance.LeaveEvent;
import com.bratalix.sdk.event.attendance.TeacherLeaveEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.http.ServerException;
import com.bratalix.sdk.manager.AttendanceManager;
import com.bratalix.sdk.modle.Leave;
import com.bratalix.sdk.modle.TeacherLeave;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Leave lists are paged by id: sinceId 0 and maxId 0 ask for the newest page, maxId the id of the
 * last leave shown asks for the older ones.
 */
public class AttendanceManagerImpl implements AttendanceManager {
    /**
     * Named after the interface, so its log lines appear under AttendanceManager rather than under
     * this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(AttendanceManager.class);

    /**
     * Holds the proxy built in getInstance, not the bare object; it is created once and then
     * shared by every caller.
     */
    private static AttendanceManager mIntence;

    /**
     * Taken from HttpClient.getInstance() once, when the object is constructed; every request of
     * this class goes through it.
     */
    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Synchronized so that concurrent first calls build only one object. The new instance is
     * replaced by AsyncTaskProxyFactory's proxy before it is stored, so callers only ever receive
     * that proxy.
     */
    public static synchronized AttendanceManager getInstance() {
        if (mIntence == null) {
            mIntence = new AttendanceManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    /**
     * Nothing to set up or release: init and destroy are empty, and no method of this class
     * depends on init having run.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getLatestLeaves() {
        logger.debug("AttendanceManager::getLatestLeaves()");
        // Both ids 0 ask for the newest page; the outcome is reported as
        // FETCH_LATEST_LEAVE_SUCCESS or FETCH_LATEST_LEAVE_FAILED.
        FetchLeaveRequest request = new FetchLeaveRequest.Builder().sinceId(0L).maxId(0L).build();
        fetchLeaves(request, LeaveEvent.EventType.FETCH_LATEST_LEAVE_SUCCESS, LeaveEvent.EventType.FETCH_LATEST_LEAVE_FAILED);
    }

    @Override
    public void getHistoryLeaves(long leaveId) {
        logger.debug("AttendanceManager::getHistoryLeaves(),leaveId={}", leaveId);
        // maxId is the last leave already shown, so the server answers the older page; e.g.
        // leaveId 120 asks for the leaves before 120.
        FetchLeaveRequest request = new FetchLeaveRequest.Builder().sinceId(0L).maxId(leaveId).build();
        fetchLeaves(request, LeaveEvent.EventType.FETCH_HISTORY_LEAVE_SUCCESS, LeaveEvent.EventType.FETCH_HISTORY_LEAVE_FAILED);
    }

    /**
     * Shared by both parent leave queries; only the event types passed in differ, and they decide
     * which event the subscribers receive.
     */
    private void fetchLeaves(FetchLeaveRequest request, final LeaveEvent.EventType success, final LeaveEvent.EventType failed) {
        httpClient.sendRequest("/fetch_leave", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchLeaveResponse response = SerializeUtils.parseFrom(data, FetchLeaveResponse.class);
                List<Leave> leaves = new ArrayList<Leave>();
                for (com.bratalix.rpc.proto.Leave item : response.leaves) {
                    leaves.add(transLeave(item));
                }
                // A missing hasMore counts as false, so the caller stops paging; the error field
                // is null on success.
                EventBus.getDefault().post(new LeaveEvent(success, null, leaves, response.hasMore != null && response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // On failure the list is empty rather than null and hasMore is false, so list
                // handling in subscribers needs no null check.
                EventBus.getDefault().post(new LeaveEvent(failed, cause.getMessage(), new ArrayList<Leave>(), false));
            }
        });
    }

    @Override
    public void approveLeave(long leaveId, String reply) {
        logger.debug("AttendanceManager::approveLeave(),leaveId={}", leaveId);
        ApproveLeaveRequest request = new ApproveLeaveRequest.Builder().leaveId(leaveId).reply(reply).build();
        httpClient.sendRequest("/approve_leave", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                // Approval carries no data back: the event has a null list and hasMore false on
                // both outcomes.
                EventBus.getDefault().post(new LeaveEvent(LeaveEvent.EventType.APPROVE_LEAVE_SUCCESS, null, null, false));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new LeaveEvent(LeaveEvent.EventType.APPROVE_LEAVE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getLatestTeacherLeave(long userId) {
        logger.debug("AttendanceManager::getLatestTeacherLeave(),userId={}", userId);
        // A userId of 0 or less becomes null, leaving the field unset. So getLatestTeacherLeave(0)
        // asks for the leaves the current user approves, and getLatestTeacherLeave(42) asks for
        // user 42's own leaves.
        TeacherFetchLeaveRequest request = new TeacherFetchLeaveRequest.Builder().sinceId(0L).maxId(0L)
                .userId(userId > 0 ? userId : null).build();
        fetchTeacherLeaves(request, TeacherLeaveEvent.EventType.GET_LATEST_TEACHER_LEAVE_SUCCESS,
                TeacherLeaveEvent.EventType.GET_LATEST_TEACHER_LEAVE_FAILED);
    }

    @Override
    public void getHistoryTeacherLeave(long userId, long leaveId) {
        logger.debug("AttendanceManager::getHistoryTeacherLeave(),userId={},leaveId={}", userId, leaveId);
        // Same userId rule as getLatestTeacherLeave; leaveId is the last leave already shown, and
        // older ones are returned.
        TeacherFetchLeaveRequest request = new TeacherFetchLeaveRequest.Builder().sinceId(0L).maxId(leaveId)
                .userId(userId > 0 ? userId : null).build();
        fetchTeacherLeaves(request, TeacherLeaveEvent.EventType.GET_HIS_TEACHER_LEAVE_SUCCESS,
                TeacherLeaveEvent.EventType.GET_HIS_TEACHER_LEAVE_FAILED);
    }

    /**
     * Without a userId the server answers the leaves the current user approves; with one, that
     * user's own leaves.
     */
    private void fetchTeacherLeaves(TeacherFetchLeaveRequest request, final TeacherLeaveEvent.EventType success,
                                    final TeacherLeaveEvent.EventType failed) {
        httpClient.sendRequest("/teacher_fetch_leave", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                TeacherFetchLeaveResponse response = SerializeUtils.parseFrom(data, TeacherFetchLeaveResponse.class);
                List<TeacherLeave> leaves = new ArrayList<TeacherLeave>();
                for (com.bratalix.rpc.proto.TeacherLeave item : response.leaves) {
                    leaves.add(transTeacherLeave(item));
                }
                // As with parent leaves, a missing hasMore is read as false.
                EventBus.getDefault().post(new TeacherLeaveEvent(success, null, leaves, response.hasMore != null && response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new TeacherLeaveEvent(failed, cause.getMessage(), new ArrayList<TeacherLeave>(), false));
            }
        });
    }

    @Override
    public void teacherApplyLeave(LeaveType leaveType, long beginDate, LeaveTimeType beginTimeType, long endDate,
                                  LeaveTimeType endTimeType, String reason) {
        logger.debug("AttendanceManager::teacherApplyLeave(),leaveType={},beginDate={},endDate={}", leaveType, beginDate, endDate);
        TeacherApplyLeaveRequest request = new TeacherApplyLeaveRequest.Builder().leaveType(leaveType).beginDate(beginDate)
                .beginTimeType(beginTimeType).endDate(endDate).endTimeType(endTimeType).reason(reason).build();
        httpClient.sendRequest("/teacher_apply_leave", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                // The outcome is posted as a LeaveEvent, not a TeacherLeaveEvent, so subscribers
                // must listen for TEACHER_APPLY_LEAVE_SUCCESS and TEACHER_APPLY_LEAVE_FAILED on
                // LeaveEvent.
                EventBus.getDefault().post(new LeaveEvent(LeaveEvent.EventType.TEACHER_APPLY_LEAVE_SUCCESS, null, null, false));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new LeaveEvent(LeaveEvent.EventType.TEACHER_APPLY_LEAVE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * A leave that someone else has already approved is refused by the server with status 403
     * (ErrorCode.NOTALLOW); that is reported as TEACHER_APPROVE_BY_ANOTHER.
     */
    @Override
    public void teacherApproveLeave(long leaveId, String reply, LeaveStatus status) {
        logger.debug("AttendanceManager::teacherApproveLeave(),leaveId={},status={}", leaveId, status);
        TeacherApproveLeaveRequest request = new TeacherApproveLeaveRequest.Builder().leaveId(leaveId).reply(reply)
                .approveStatus(status).build();
        httpClient.sendRequest("/teacher_approve_leave", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                EventBus.getDefault().post(new LeaveEvent(LeaveEvent.EventType.TEACHER_APPROVE_SUCCESS, null, null, false));
            }

            @Override
            public void onFailure(Throwable cause) {
                // Any other status, and any Throwable that is not a ServerException, becomes
                // TEACHER_APPROVE_FAILED.
                boolean byAnother = cause instanceof ServerException
                        && ((ServerException) cause).getStatus() == ErrorCode.NOTALLOW.getValue();
                EventBus.getDefault().post(new LeaveEvent(byAnother ? LeaveEvent.EventType.TEACHER_APPROVE_BY_ANOTHER
                        : LeaveEvent.EventType.TEACHER_APPROVE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getHolidayInYear(long date) {
        logger.debug("AttendanceManager::getHolidayInYear(),date={}", date);
        // The year is worked out here from date, using the device's default time zone and
        // calendar, before the request is sent. It is captured so that both success and failure
        // events report it, even though the server answer holds only rest days.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        final int year = calendar.get(Calendar.YEAR);
        FetchRestDayRequest request = new FetchRestDayRequest.Builder().date(date).build();
        httpClient.sendRequest("/fetch_rest_day", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchRestDayResponse response = SerializeUtils.parseFrom(data, FetchRestDayResponse.class);
                // A TreeSet sorts the rest days ascending and drops duplicates; e.g. 300, 100, 300
                // becomes 100, 300.
                Set<Long> holidays = new TreeSet<Long>(response.restDay);
                EventBus.getDefault().post(new HolidayEvent(HolidayEvent.EventType.GET_HOLIDAY_SUCCESS, null, year, holidays));
            }

            @Override
            public void onFailure(Throwable cause) {
                // On failure an empty set is posted, with the year still filled in.
                EventBus.getDefault().post(new HolidayEvent(HolidayEvent.EventType.GET_HOLIDAY_FAILED, cause.getMessage(), year,
                        new TreeSet<Long>()));
            }
        });
    }

    @Override
    public void updateAttendance(final Long date, List<Long> present, List<Long> absence, List<Long> leave) {
        logger.debug("AttendanceManager::updateAttendance(),date={},present={},absence={},leave={}", date, present, absence, leave);
        // The three id lists go into the request as given; date may be null and reaches the
        // builder as null.
        UpdateAttendanceRequest request = new UpdateAttendanceRequest.Builder().present(present).absence(absence).leave(leave)
                .date(date).build();
        // Events carry a primitive day, so a null date is reported as 0; e.g.
        // updateAttendance(null, ...) posts day 0 for both success and failure.
        final long day = date == null ? 0 : date;
        httpClient.sendRequest("/update_attendance", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                EventBus.getDefault().post(new ClassAttendanceEvent(ClassAttendanceEvent.EventType.UPDATE_ATTENDANCE_SUCCESS, null,
                        null, null, null, day, false));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ClassAttendanceEvent(ClassAttendanceEvent.EventType.UPDATE_ATTENDANCE_FAILED,
                        cause.getMessage(), null, null, null, day, false));
            }
        });
    }

    /**
     * Copies a protocol leave into the sdk model. Absent numeric fields (id, days, createdOn)
     * become 0, text and enum fields are copied as they are and may be null, and dates is copied
     * into a new list.
     */
    private static Leave transLeave(com.bratalix.rpc.proto.Leave pb) {
        Leave leave = new Leave();
        leave.setLeaveId(pb.id == null ? 0 : pb.id);
        leave.setUserName(pb.userName);
        leave.setUserAvatar(pb.userAvatar);
        leave.setReason(pb.reason);
        leave.setDays(pb.days == null ? 0 : pb.days);
        leave.setDates(new ArrayList<Long>(pb.dates));
        leave.setType(pb.leaveType);
        leave.setStatus(pb.status);
        leave.setReply(pb.reply);
        leave.setReplyUserName(pb.replyUserName);
        leave.setCreteOn(pb.createdOn == null ? 0 : pb.createdOn);
        return leave;
    }

    /**
     * Same mapping for teacher leaves: leaveId, beginDate, endDate, days and createdOn default to
     * 0 when absent, and the other fields are copied as they are.
     */
    private static TeacherLeave transTeacherLeave(com.bratalix.rpc.proto.TeacherLeave pb) {
        TeacherLeave leave = new TeacherLeave();
        leave.setLeaveId(pb.leaveId == null ? 0 : pb.leaveId);
        leave.setApplyUserName(pb.applyUserName);
        leave.setApplyUserAvatar(pb.applyUserAvatar);
        leave.setLeaveType(pb.leaveType);
        leave.setBeginDate(pb.beginDate == null ? 0 : pb.beginDate);
        leave.setBeginTimeType(pb.beginTimeType);
        leave.setEndDate(pb.endDate == null ? 0 : pb.endDate);
        leave.setEndTimeType(pb.endTimeType);
        leave.setDays(pb.days == null ? 0 : pb.days);
        leave.setReason(pb.reason);
        leave.setReply(pb.reply);
        leave.setReplyUserName(pb.replyUserName);
        leave.setStatus(pb.status);
        leave.setCreatedOn(pb.createdOn == null ? 0 : pb.createdOn);
        return leave;
    }
}
