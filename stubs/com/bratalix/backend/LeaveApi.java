package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.ApproveLeaveRequest;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.EveryDayAttendance;
import com.bratalix.rpc.proto.FetchLeaveRequest;
import com.bratalix.rpc.proto.FetchLeaveResponse;
import com.bratalix.rpc.proto.FetchRestDayRequest;
import com.bratalix.rpc.proto.FetchRestDayResponse;
import com.bratalix.rpc.proto.Leave;
import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveTimeType;
import com.bratalix.rpc.proto.LeaveType;
import com.bratalix.rpc.proto.TeacherApplyLeaveRequest;
import com.bratalix.rpc.proto.TeacherApproveLeaveRequest;
import com.bratalix.rpc.proto.TeacherAttendanceDayRequest;
import com.bratalix.rpc.proto.TeacherAttendanceDayResponse;
import com.bratalix.rpc.proto.TeacherAttendanceDays;
import com.bratalix.rpc.proto.TeacherAttendanceStat;
import com.bratalix.rpc.proto.TeacherAttendanceStatRequest;
import com.bratalix.rpc.proto.TeacherAttendanceStatResponse;
import com.bratalix.rpc.proto.TeacherAttendanceStatus;
import com.bratalix.rpc.proto.TeacherFetchLeaveRequest;
import com.bratalix.rpc.proto.TeacherFetchLeaveResponse;
import com.bratalix.rpc.proto.TeacherLeave;
import com.bratalix.rpc.proto.UpdateAttendanceRequest;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Leave and attendance: children's leaves ("leaves": applyUserId, childId, classId, leaveType,
 * reason, dates, days, status, reply, replyUserId, createdOn, replyOn), staff leaves
 * ("teacherLeaves": applyUserId, gardenId, leaveType, beginDate, beginTimeType, endDate,
 * endTimeType, days, reason, status, reply, replyUserId, createdOn, replyOn), the rest days
 * ("restDays", yyyy-MM-dd) and the attendance of a day ("attendance": userId, date, present, and
 * for staff "am"/"pm" when not a plain full day). A staff member's half day is its attendance
 * record, else an approved leave, else a rest day.
 */
class LeaveApi {

    private static final int PAGE = 10;

    private final Backend db;

    LeaveApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/fetch_leave", this::leaves);
        handlers.put("/approve_leave", this::approve);
        handlers.put("/teacher_fetch_leave", this::teacherLeaves);
        handlers.put("/teacher_apply_leave", this::teacherApply);
        handlers.put("/teacher_approve_leave", this::teacherApprove);
        handlers.put("/fetch_rest_day", call -> {
            call.userId();
            String year = new SimpleDateFormat("yyyy").format(call.request(FetchRestDayRequest.class).date);
            List<Long> days = new ArrayList<Long>();
            JSONArray rest = db.array("restDays");
            for (int i = 0; i < rest.length(); i++) {
                if (rest.getString(i).startsWith(year + "-")) {
                    days.add(day().parse(rest.getString(i)).getTime());
                }
            }
            return new FetchRestDayResponse.Builder().restDay(days).build();
        });
        handlers.put("/update_attendance", this::updateAttendance);
        handlers.put("/teacher_attendance_day", call -> {
            TeacherAttendanceDayRequest request = call.request(TeacherAttendanceDayRequest.class);
            JSONObject user = db.user(call.userId());
            if (user.optLong("gardenId") != request.gardenId) {
                throw new ApiException(ErrorCode.NOTALLOW, "不是本园的教职工");
            }
            List<EveryDayAttendance> days = month(user.optLong("userId"), request.date == null ? MessageApi.now() : request.date);
            return new TeacherAttendanceDayResponse.Builder().teacherAttendanceDays(totals(days)).attendanceDetail(days).build();
        });
        handlers.put("/teacher_attendance_month", this::staffMonth);
    }

    private static SimpleDateFormat day() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    private static String name(JSONObject user) {
        return user == null ? "" : user.optString("nickname");
    }

    private static boolean isPrincipal(JSONObject user) {
        return "PRINCIPAL".equals(user.optString("userType"));
    }

    /**
     * A parent sees its children's leaves, a teacher those of its class, a principal those of its
     * kindergarten.
     */
    private List<JSONObject> childLeaves(JSONObject user) throws Exception {
        return MessageApi.newestFirst(db.select("leaves", l -> {
            if ("PARENT".equals(user.optString("userType"))) {
                return Backend.hasChild(user, l.optLong("childId"));
            }
            JSONObject child = db.user(l.optLong("childId"));
            return isPrincipal(user) ? child != null && user.has("gardenId") && child.optLong("gardenId") == user.optLong("gardenId")
                    : user.has("classId") && l.optLong("classId") == user.optLong("classId");
        }), "id");
    }

    private static Long cursor(Long id) {
        return id == null || id == 0 ? null : id;
    }

    private Message leaves(Call call) throws Exception {
        FetchLeaveRequest request = call.request(FetchLeaveRequest.class);
        List<JSONObject> all = childLeaves(db.user(call.userId()));
        if (request.userId != null && request.userId != 0) {
            all.removeIf(l -> l.optLong("childId") != request.userId);
        }
        List<JSONObject> page = MessageApi.page(all, cursor(request.maxId), cursor(request.sinceId));
        List<Leave> leaves = new ArrayList<Leave>();
        for (JSONObject l : page) {
            leaves.add(leave(l));
        }
        return new FetchLeaveResponse.Builder().leaves(leaves).hasMore(MessageApi.more(all, page)).build();
    }

    private Leave leave(JSONObject l) {
        List<Long> dates = new ArrayList<Long>();
        JSONArray list = l.optJSONArray("dates");
        for (int i = 0; list != null && i < list.length(); i++) {
            dates.add(list.optLong(i));
        }
        JSONObject parent = db.user(l.optLong("applyUserId"));
        JSONObject child = db.user(l.optLong("childId"));
        return new Leave.Builder().id(l.optLong("id")).applyUserId(l.optLong("applyUserId")).applyUserName(name(parent))
                .applyUserAvatar(parent == null ? null : Backend.stringOf(parent, "avatar")).userId(l.optLong("childId"))
                .userName(name(child)).userAvatar(child == null ? null : Backend.stringOf(child, "avatar"))
                .reason(Backend.stringOf(l, "reason")).beginDate(dates.isEmpty() ? l.optLong("createdOn") : Collections.min(dates))
                .endDate(dates.isEmpty() ? l.optLong("createdOn") : Collections.max(dates)).days(l.optDouble("days", dates.size()))
                .leaveType(LeaveType.valueOf(l.optString("leaveType", "UNP"))).replyUserId(Backend.longOf(l, "replyUserId"))
                .replyUserName(l.has("replyUserId") ? name(db.user(l.optLong("replyUserId"))) : null).reply(Backend.stringOf(l, "reply"))
                .status(LeaveStatus.valueOf(l.optString("status", "APPLIED"))).createdOn(l.optLong("createdOn")).dates(dates).build();
    }

    /**
     * A teacher or principal handles a leave of its class or kindergarten, once.
     */
    private Message approve(Call call) throws Exception {
        ApproveLeaveRequest request = call.request(ApproveLeaveRequest.class);
        JSONObject user = db.user(call.userId());
        if ("PARENT".equals(user.optString("userType"))) {
            throw new ApiException(ErrorCode.NOTALLOW, "只有老师可以处理假条");
        }
        JSONObject leave = find(childLeaves(user), request.leaveId);
        if (!LeaveStatus.APPLIED.name().equals(leave.optString("status", "APPLIED"))) {
            throw new ApiException(ErrorCode.NOTALLOW, "该假条已处理");
        }
        reply(leave, user, LeaveStatus.APPROVED, request.reply);
        return null;
    }

    private static JSONObject find(List<JSONObject> leaves, long id) throws ApiException {
        for (JSONObject leave : leaves) {
            if (leave.optLong("id") == id) {
                return leave;
            }
        }
        throw new ApiException(ErrorCode.NOTFOUND, "请假不存在");
    }

    private static void reply(JSONObject leave, JSONObject user, LeaveStatus status, String reply) throws Exception {
        leave.put("status", status.name()).put("replyUserId", user.optLong("userId")).put("replyOn", MessageApi.now());
        if (reply != null) {
            leave.put("reply", reply);
        }
    }

    /**
     * With a userId, that user's own leaves (for the user or its principal); without, the leaves
     * the user approves: a principal's kindergarten's.
     */
    private Message teacherLeaves(Call call) throws Exception {
        TeacherFetchLeaveRequest request = call.request(TeacherFetchLeaveRequest.class);
        JSONObject user = db.user(call.userId());
        long me = user.optLong("userId");
        long of = request.userId == null ? 0 : request.userId;
        List<JSONObject> all = MessageApi.newestFirst(db.select("teacherLeaves", l -> of != 0
                ? l.optLong("applyUserId") == of && (of == me || principalOf(user, l)) : principalOf(user, l)), "id");
        List<JSONObject> page = MessageApi.page(all, cursor(request.maxId), cursor(request.sinceId));
        List<TeacherLeave> leaves = new ArrayList<TeacherLeave>();
        for (JSONObject l : page) {
            JSONObject applicant = db.user(l.optLong("applyUserId"));
            leaves.add(new TeacherLeave.Builder().leaveId(l.optLong("id")).applyUserId(l.optLong("applyUserId"))
                    .applyUserName(name(applicant)).applyUserAvatar(applicant == null ? null : Backend.stringOf(applicant, "avatar"))
                    .leaveType(LeaveType.valueOf(l.optString("leaveType", "UNP"))).beginDate(l.optLong("beginDate"))
                    .beginTimeType(LeaveTimeType.valueOf(l.optString("beginTimeType", "AM"))).endDate(l.optLong("endDate"))
                    .endTimeType(LeaveTimeType.valueOf(l.optString("endTimeType", "PM"))).days(l.optDouble("days"))
                    .reason(Backend.stringOf(l, "reason")).replyUserId(Backend.longOf(l, "replyUserId"))
                    .replyUserName(l.has("replyUserId") ? name(db.user(l.optLong("replyUserId"))) : null).reply(Backend.stringOf(l, "reply"))
                    .status(LeaveStatus.valueOf(l.optString("status", "APPLIED"))).createdOn(l.optLong("createdOn")).build());
        }
        return new TeacherFetchLeaveResponse.Builder().leaves(leaves).hasMore(MessageApi.more(all, page)).build();
    }

    private static boolean principalOf(JSONObject user, JSONObject teacherLeave) {
        return isPrincipal(user) && user.has("gardenId") && teacherLeave.optLong("gardenId") == user.optLong("gardenId");
    }

    /**
     * A staff leave from a half day to a half day; its days leave out the rest days.
     */
    private Message teacherApply(Call call) throws Exception {
        TeacherApplyLeaveRequest request = call.request(TeacherApplyLeaveRequest.class);
        JSONObject user = db.user(call.userId());
        double days = 0;
        for (Map.Entry<String, boolean[]> half : halves(request.beginDate, request.beginTimeType, request.endDate,
                request.endTimeType).entrySet()) {
            if (!restDays().contains(half.getKey())) {
                days += (half.getValue()[0] ? 0.5 : 0) + (half.getValue()[1] ? 0.5 : 0);
            }
        }
        if (days <= 0) {
            throw new ApiException(ErrorCode.ERROR, "请假时间不对");
        }
        db.array("teacherLeaves").put(new JSONObject().put("id", db.nextId()).put("applyUserId", user.optLong("userId"))
                .put("gardenId", user.optLong("gardenId")).put("leaveType", request.leaveType.name())
                .put("beginDate", request.beginDate).put("beginTimeType", request.beginTimeType.name())
                .put("endDate", request.endDate).put("endTimeType", request.endTimeType.name()).put("days", days)
                .put("reason", request.reason == null ? "" : request.reason).put("status", LeaveStatus.APPLIED.name())
                .put("createdOn", MessageApi.now()));
        return null;
    }

    /**
     * The principal approves or refuses; a leave already handled (by someone else) is refused
     * with NOTALLOW.
     */
    private Message teacherApprove(Call call) throws Exception {
        TeacherApproveLeaveRequest request = call.request(TeacherApproveLeaveRequest.class);
        JSONObject user = db.user(call.userId());
        JSONObject leave = find(db.select("teacherLeaves", l -> principalOf(user, l)), request.leaveId);
        if (!LeaveStatus.APPLIED.name().equals(leave.optString("status", "APPLIED"))) {
            throw new ApiException(ErrorCode.NOTALLOW, "该请假已由" + name(db.user(leave.optLong("replyUserId"))) + "审批");
        }
        reply(leave, user, request.approveStatus == null ? LeaveStatus.APPROVED : request.approveStatus, request.reply);
        return null;
    }

    private List<String> restDays() {
        List<String> days = new ArrayList<String>();
        JSONArray rest = db.array("restDays");
        for (int i = 0; i < rest.length(); i++) {
            days.add(rest.optString(i));
        }
        return days;
    }

    /**
     * The half days from begin to end: each day (yyyy-MM-dd) with whether its morning and its
     * afternoon are in.
     */
    private static Map<String, boolean[]> halves(long begin, LeaveTimeType beginType, long end, LeaveTimeType endType) {
        Map<String, boolean[]> halves = new LinkedHashMap<String, boolean[]>();
        String first = day().format(begin);
        String last = day().format(end);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(begin);
        for (String day = first; day.compareTo(last) <= 0; c.add(Calendar.DATE, 1), day = day().format(c.getTime())) {
            halves.put(day, new boolean[] {!(day.equals(first) && beginType == LeaveTimeType.PM),
                    !(day.equals(last) && endType == LeaveTimeType.AM)});
        }
        return halves;
    }

    /**
     * The days of the month of date that have a status for the user, morning and afternoon.
     */
    private List<EveryDayAttendance> month(long userId, long date) throws Exception {
        Map<String, boolean[]> onLeave = new LinkedHashMap<String, boolean[]>();
        for (JSONObject l : db.select("teacherLeaves", l -> l.optLong("applyUserId") == userId
                && LeaveStatus.APPROVED.name().equals(l.optString("status")))) {
            onLeave.putAll(halves(l.optLong("beginDate"), LeaveTimeType.valueOf(l.optString("beginTimeType", "AM")),
                    l.optLong("endDate"), LeaveTimeType.valueOf(l.optString("endTimeType", "PM"))));
        }
        List<String> rest = restDays();
        Calendar c = Calendar.getInstance();
        c.setTime(day().parse(day().format(date)));
        c.set(Calendar.DAY_OF_MONTH, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<EveryDayAttendance> month = new ArrayList<EveryDayAttendance>();
        for (int i = 0; i < days; i++, c.add(Calendar.DATE, 1)) {
            String day = day().format(c.getTime());
            TeacherAttendanceStatus[] status = new TeacherAttendanceStatus[2];
            List<JSONObject> records = db.select("attendance", a -> a.optLong("userId") == userId && day.equals(a.optString("date")));
            for (int half = 0; half < 2; half++) {
                String field = half == 0 ? "am" : "pm";
                if (!records.isEmpty()) {
                    JSONObject record = records.get(0);
                    status[half] = record.has(field) ? TeacherAttendanceStatus.valueOf(record.getString(field))
                            : record.optBoolean("present") ? TeacherAttendanceStatus.NORMAL_ATTENDANCE : TeacherAttendanceStatus.NOT_ATTENDANCE;
                } else if (onLeave.containsKey(day) && onLeave.get(day)[half]) {
                    status[half] = TeacherAttendanceStatus.LEAVE_ATTENDANCE;
                } else if (rest.contains(day)) {
                    status[half] = TeacherAttendanceStatus.IS_HOLIDAY;
                }
            }
            if (status[0] != null || status[1] != null) {
                month.add(new EveryDayAttendance.Builder().date(c.getTimeInMillis())
                        .amStatus(status[0] == null ? TeacherAttendanceStatus.NOT_ATTENDANCE : status[0])
                        .pmStatus(status[1] == null ? TeacherAttendanceStatus.NOT_ATTENDANCE : status[1]).build());
            }
        }
        return month;
    }

    /**
     * The month's totals as the attendance screen shows them: restAttendanceDays are the days on
     * leave ("已请假"), leaveAttendanceDays the days absent ("已缺勤"), late and early in half days.
     */
    private static TeacherAttendanceDays totals(List<EveryDayAttendance> days) {
        double attended = 0;
        double leave = 0;
        double absent = 0;
        int late = 0;
        int early = 0;
        for (EveryDayAttendance day : days) {
            for (TeacherAttendanceStatus status : new TeacherAttendanceStatus[] {day.amStatus, day.pmStatus}) {
                boolean isLate = status == TeacherAttendanceStatus.LATE_ATTENDANCE || status == TeacherAttendanceStatus.LATE_EARLY_ATTENDANCE;
                boolean isEarly = status == TeacherAttendanceStatus.EARLY_ATTENDANCE || status == TeacherAttendanceStatus.LATE_EARLY_ATTENDANCE;
                late += isLate ? 1 : 0;
                early += isEarly ? 1 : 0;
                attended += isLate || isEarly || status == TeacherAttendanceStatus.NORMAL_ATTENDANCE ? 0.5 : 0;
                leave += status == TeacherAttendanceStatus.LEAVE_ATTENDANCE ? 0.5 : 0;
                absent += status == TeacherAttendanceStatus.NOT_ATTENDANCE ? 0.5 : 0;
            }
        }
        return new TeacherAttendanceDays.Builder().normalAttendanceDays(attended).restAttendanceDays(leave)
                .laterAttendanceDays(late).earlyAttendanceDays(early).leaveAttendanceDays(absent).build();
    }

    /**
     * The principal's kindergarten's staff, each with the month's totals, a page (from 1) at a time.
     */
    private Message staffMonth(Call call) throws Exception {
        TeacherAttendanceStatRequest request = call.request(TeacherAttendanceStatRequest.class);
        JSONObject user = db.user(call.userId());
        if (!isPrincipal(user) || user.optLong("gardenId") != request.gardenId) {
            throw new ApiException(ErrorCode.NOTALLOW, "只有本园园长可以查看");
        }
        List<JSONObject> staff = new ArrayList<JSONObject>();
        for (JSONObject member : db.users.values()) {
            if (member.optLong("gardenId") == request.gardenId && member.has("gardenId")
                    && ("TEACHER".equals(member.optString("userType")) || isPrincipal(member))) {
                staff.add(member);
            }
        }
        Collections.sort(staff, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(a.optLong("userId"), b.optLong("userId"));
            }
        });
        int from = (Math.max(request.currentPage == null ? 1 : request.currentPage, 1) - 1) * PAGE;
        long date = request.date == null ? MessageApi.now() : request.date;
        List<TeacherAttendanceStat> stats = new ArrayList<TeacherAttendanceStat>();
        for (JSONObject member : staff.subList(Math.min(from, staff.size()), Math.min(from + PAGE, staff.size()))) {
            stats.add(new TeacherAttendanceStat.Builder().userName(name(member))
                    .teacherAttendanceDays(totals(month(member.optLong("userId"), date))).build());
        }
        return new TeacherAttendanceStatResponse.Builder().teacherAttendanceStat(stats).hasMore(staff.size() > from + PAGE).build();
    }

    /**
     * A teacher sets its class's children present, absent or on leave for a day.
     */
    private Message updateAttendance(Call call) throws Exception {
        UpdateAttendanceRequest request = call.request(UpdateAttendanceRequest.class);
        JSONObject user = db.user(call.userId());
        String day = day().format(request.date);
        mark(user, day, request.present, "PRESENT");
        mark(user, day, request.absence, "ABSENCE");
        mark(user, day, request.leave, "LEAVE");
        return null;
    }

    private void mark(JSONObject user, String day, List<Long> children, String status) throws Exception {
        for (long id : children) {
            JSONObject child = db.user(id);
            if (child == null || !user.has("classId") || child.optLong("classId") != user.optLong("classId")) {
                throw new ApiException(ErrorCode.NOTALLOW, "不是本班的幼儿");
            }
            List<JSONObject> records = db.select("attendance", a -> a.optLong("userId") == id && day.equals(a.optString("date")));
            JSONObject record = records.isEmpty() ? new JSONObject().put("userId", id).put("date", day) : records.get(0);
            if (records.isEmpty()) {
                db.array("attendance").put(record);
            }
            record.put("present", "PRESENT".equals(status)).put("status", status);
        }
    }
}
