package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.AttendanceDutyType;
import com.bratalix.rpc.proto.ClassActive;
import com.bratalix.rpc.proto.ClassActiveRequest;
import com.bratalix.rpc.proto.ClassActiveResponse;
import com.bratalix.rpc.proto.DeletePubSentimentWordRequest;
import com.bratalix.rpc.proto.DeletePubSentimentWordResponse;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.GardenActiveRequest;
import com.bratalix.rpc.proto.GardenActiveResponse;
import com.bratalix.rpc.proto.GardenAttendanceInfo;
import com.bratalix.rpc.proto.GardenAttendanceInfoRequest;
import com.bratalix.rpc.proto.GardenAttendanceInfoResponse;
import com.bratalix.rpc.proto.IgnoreSensitiveRequest;
import com.bratalix.rpc.proto.Liveness;
import com.bratalix.rpc.proto.LivenessRequest;
import com.bratalix.rpc.proto.LivenessResponse;
import com.bratalix.rpc.proto.LivenessType;
import com.bratalix.rpc.proto.PrincipalUser;
import com.bratalix.rpc.proto.PubSentimentMsg;
import com.bratalix.rpc.proto.PubSentimentMsgRequest;
import com.bratalix.rpc.proto.PubSentimentMsgResponse;
import com.bratalix.rpc.proto.PubSentimentWord;
import com.bratalix.rpc.proto.PubSentimentWordRequest;
import com.bratalix.rpc.proto.PubSentimentWordResponse;
import com.bratalix.rpc.proto.SavePubSentimentWordRequest;
import com.bratalix.rpc.proto.SavePubSentimentWordResponse;
import com.bratalix.rpc.proto.SendMsg2TeacherRequest;
import com.bratalix.rpc.proto.SendMsg2TeacherResponse;
import com.bratalix.rpc.proto.SensitiveType;
import com.bratalix.rpc.proto.TeacherAttendanceRequest;
import com.bratalix.rpc.proto.TeacherAttendanceResponse;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The principal's view of its kindergarten (the user's "gardenId"): the teachers' and classes'
 * liveness (from the users' "activeTimes"), how many of the parents and teachers have activated
 * their accounts, the teachers' attendance of a day and the attendance of the last days (the
 * seed's "attendance": userId, date yyyy-MM-dd, present, and optionally late, earlyGo, leave),
 * the public-opinion words ("sentimentWords": sentimentWordId, gardenId, word, createOn), the
 * comments and media descriptions of the children's growth records that hold one of them, and a
 * reminder to a class's teachers, which they get as a notice. A class is a CLAZZ department of
 * the kindergarten; its children and teachers are its members or the users with its classId, its
 * parents the parents of its children.
 */
class GardenApi {

    private final Backend db;

    GardenApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/principal_liveness", this::liveness);
        handlers.put("/principal_clasactive", call -> {
            ClassActiveRequest request = call.request(ClassActiveRequest.class);
            JSONObject garden = myGarden(call, request.gardenId);
            List<ClassActive> actives = new ArrayList<ClassActive>();
            for (JSONObject clazz : classes(db, garden.optLong("id"))) {
                List<JSONObject> parents = parentsOfClass(db, clazz);
                actives.add(new ClassActive.Builder().gardenId(garden.optLong("id")).gardenName(garden.optString("name"))
                        .classId(clazz.optLong("id")).className(clazz.optString("name")).teachers(principalUsers(members(db, clazz, "TEACHER")))
                        .activeValue(activated(parents)).totalActive(parents.size()).build());
            }
            List<ClassActive> page = Backend.page(actives, request.currentPage, request.pageSize);
            return new ClassActiveResponse.Builder().classActiveList(page).hasMore(Backend.more(actives, request.currentPage, request.pageSize)).build();
        });
        handlers.put("/principal_gardenactive", call -> {
            long gardenId = myGarden(call, call.request(GardenActiveRequest.class).gardenId).optLong("id");
            List<JSONObject> people = gardenUsers(gardenId, "TEACHER");
            for (JSONObject clazz : classes(db, gardenId)) {
                for (JSONObject parent : parentsOfClass(db, clazz)) {
                    if (!people.contains(parent)) {
                        people.add(parent);
                    }
                }
            }
            return new GardenActiveResponse.Builder().activeValue(activated(people)).totalValue(people.size()).build();
        });
        handlers.put("/garden_attendance", this::teacherAttendance);
        handlers.put("/principal_weekattendance", this::weekAttendance);
        handlers.put("/principal_sentimentword", call -> {
            PubSentimentWordRequest request = call.request(PubSentimentWordRequest.class);
            List<JSONObject> all = words(myGardenId(call));
            List<PubSentimentWord> words = new ArrayList<PubSentimentWord>();
            for (JSONObject word : Backend.page(all, request.currentPage, request.pageSize)) {
                words.add(new PubSentimentWord.Builder().sentimentWordId(word.optLong("sentimentWordId"))
                        .pubSentimentWord(word.optString("word")).createOn(word.optLong("createOn")).build());
            }
            return new PubSentimentWordResponse.Builder().pubSentimentWordList(words)
                    .hasMore(Backend.more(all, request.currentPage, request.pageSize)).build();
        });
        handlers.put("/principal_savesentimentword", this::saveWord);
        handlers.put("/principal_deletesentimentword", call -> {
            long id = call.request(DeletePubSentimentWordRequest.class).pubSentimentWordId;
            db.array("sentimentWords").remove(indexOf(db.array("sentimentWords"), "sentimentWordId", word(call, id)));
            return new DeletePubSentimentWordResponse.Builder().build();
        });
        handlers.put("/principal_sentimentmsg", this::sentimentMessages);
        handlers.put("/ignore_sensitive", call -> {
            long gardenId = myGardenId(call);
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (long id : call.request(IgnoreSensitiveRequest.class).ids) {
                JSONObject item = writing(id);
                JSONObject child = item == null ? null : childOfGrow(item.optLong("growId"));
                if (child == null || child.optLong("gardenId") != gardenId) {
                    throw new ApiException(ErrorCode.NOTFOUND, "消息不存在");
                }
                found.add(item);
            }
            for (JSONObject item : found) {
                item.put("ignored", true);
            }
            return null;
        });
        handlers.put("/sendMsgToTeacher", this::remindTeachers);
    }

    /**
     * The kindergarten of this id, which must be the caller's.
     */
    private JSONObject myGarden(Call call, Long gardenId) throws Exception {
        JSONObject garden = garden(db, gardenId == null ? 0 : gardenId);
        if (garden == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "幼儿园不存在");
        }
        if (db.user(call.userId()).optLong("gardenId") != gardenId) {
            throw new ApiException(ErrorCode.NOTALLOW, "只能查看本园的数据");
        }
        return garden;
    }

    private long myGardenId(Call call) throws Exception {
        long gardenId = db.user(call.userId()).optLong("gardenId");
        if (garden(db, gardenId) == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "还没有加入幼儿园");
        }
        return gardenId;
    }

    static JSONObject garden(Backend db, long gardenId) {
        for (JSONObject department : db.departments) {
            if ("GARDEN".equals(department.optString("type")) && department.optLong("id") == gardenId) {
                return department;
            }
        }
        return null;
    }

    /**
     * The class of this id; unknown ones are refused.
     */
    static JSONObject clazz(Backend db, Long classId) throws ApiException {
        for (JSONObject department : db.departments) {
            if ("CLAZZ".equals(department.optString("type")) && classId != null && department.optLong("id") == classId) {
                return department;
            }
        }
        throw new ApiException(ErrorCode.NOTFOUND, "班级不存在");
    }

    /**
     * The kindergarten's classes, in the order of their ids.
     */
    static List<JSONObject> classes(Backend db, long gardenId) {
        List<JSONObject> classes = new ArrayList<JSONObject>();
        for (JSONObject department : db.departments) {
            if ("CLAZZ".equals(department.optString("type")) && department.optLong("parentId") == gardenId) {
                classes.add(department);
            }
        }
        classes.sort(Comparator.comparingLong(c -> c.optLong("id")));
        return classes;
    }

    /**
     * The users that match, in the order of their ids.
     */
    static List<JSONObject> users(Backend db, Backend.Filter filter) throws Exception {
        List<JSONObject> users = new ArrayList<JSONObject>();
        for (JSONObject user : db.users.values()) {
            if (filter.accept(user)) {
                users.add(user);
            }
        }
        users.sort(Comparator.comparingLong(u -> u.optLong("userId")));
        return users;
    }

    /**
     * The class's children or teachers: its members of that type and the users with its classId.
     */
    static List<JSONObject> members(Backend db, JSONObject clazz, String userType) throws Exception {
        long classId = clazz.optLong("id");
        JSONArray members = clazz.optJSONArray("members");
        return users(db, u -> userType.equals(u.optString("userType"))
                && (u.optLong("classId") == classId || Backend.contains(members, u.optLong("userId"))));
    }

    /**
     * The parents of the class's children.
     */
    static List<JSONObject> parentsOfClass(Backend db, JSONObject clazz) throws Exception {
        List<JSONObject> children = members(db, clazz, "CHILD");
        return users(db, u -> {
            for (JSONObject child : children) {
                if (Backend.hasChild(u, child.optLong("userId"))) {
                    return true;
                }
            }
            return false;
        });
    }

    private List<JSONObject> gardenUsers(long gardenId, String userType) throws Exception {
        return users(db, u -> userType.equals(u.optString("userType")) && u.optLong("gardenId") == gardenId);
    }

    private static int activated(List<JSONObject> users) {
        int activated = 0;
        for (JSONObject user : users) {
            activated += user.optBoolean("activated") ? 1 : 0;
        }
        return activated;
    }

    static PrincipalUser principalUser(JSONObject user) {
        return new PrincipalUser.Builder().userId(user.optLong("userId")).userName(Backend.stringOf(user, "userName"))
                .nickname(Backend.stringOf(user, "nickname")).avatar(Backend.stringOf(user, "avatar"))
                .mobile(Backend.stringOf(user, "mobile")).gardenName(Backend.stringOf(user, "gardenName"))
                .className(Backend.stringOf(user, "className")).gardenId(Backend.longOf(user, "gardenId"))
                .positionId(Backend.longOf(user, "positionId")).activated(Backend.boolOf(user, "activated")).build();
    }

    private static List<PrincipalUser> principalUsers(List<JSONObject> users) {
        List<PrincipalUser> result = new ArrayList<PrincipalUser>();
        for (JSONObject user : users) {
            result.add(principalUser(user));
        }
        return result;
    }

    /**
     * For the classes, each class with its teachers and the liveness of its parents; for the
     * teachers, each teacher's own. Most lively first.
     */
    private Message liveness(Call call) throws Exception {
        LivenessRequest request = call.request(LivenessRequest.class);
        JSONObject garden = myGarden(call, request.gardenId);
        long gardenId = garden.optLong("id");
        List<Liveness> all = new ArrayList<Liveness>();
        if (request.livenessType == LivenessType.LIVENESS_CLASS) {
            for (JSONObject clazz : classes(db, gardenId)) {
                long value = 0;
                for (JSONObject parent : parentsOfClass(db, clazz)) {
                    value += parent.optLong("activeTimes");
                }
                all.add(new Liveness.Builder().gardenId(gardenId).gardenName(garden.optString("name")).classId(clazz.optLong("id"))
                        .className(clazz.optString("name")).teachers(principalUsers(members(db, clazz, "TEACHER"))).livenessValue(value).build());
            }
        } else {
            for (JSONObject teacher : gardenUsers(gardenId, "TEACHER")) {
                List<JSONObject> one = new ArrayList<JSONObject>();
                one.add(teacher);
                all.add(new Liveness.Builder().gardenId(gardenId).gardenName(garden.optString("name"))
                        .classId(Backend.longOf(teacher, "classId")).className(Backend.stringOf(teacher, "className"))
                        .teachers(principalUsers(one)).livenessValue(teacher.optLong("activeTimes")).build());
            }
        }
        all.sort((a, b) -> Long.compare(b.livenessValue, a.livenessValue));
        return new LivenessResponse.Builder().livenessList(Backend.page(all, request.currentPage, request.pageSize))
                .hasMore(Backend.more(all, request.currentPage, request.pageSize)).build();
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private JSONObject record(JSONObject user, String day) throws Exception {
        List<JSONObject> records = db.select("attendance", a -> a.optLong("userId") == user.optLong("userId") && day.equals(a.optString("date")));
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * The kindergarten's teachers on a day: present (and of these, who came late or left early),
     * on leave, or absent. Saturdays and Sundays are rest days.
     */
    private Message teacherAttendance(Call call) throws Exception {
        TeacherAttendanceRequest request = call.request(TeacherAttendanceRequest.class);
        long gardenId = myGarden(call, request.gardenId).optLong("id");
        String day = day(request.date);
        TeacherAttendanceResponse.Builder response = new TeacherAttendanceResponse.Builder();
        List<PrincipalUser> present = new ArrayList<PrincipalUser>();
        List<PrincipalUser> absence = new ArrayList<PrincipalUser>();
        List<PrincipalUser> leave = new ArrayList<PrincipalUser>();
        List<PrincipalUser> late = new ArrayList<PrincipalUser>();
        List<PrincipalUser> early = new ArrayList<PrincipalUser>();
        for (JSONObject teacher : gardenUsers(gardenId, "TEACHER")) {
            JSONObject record = record(teacher, day);
            PrincipalUser user = principalUser(teacher);
            if (record != null && record.optBoolean("present")) {
                present.add(user);
                if (record.optBoolean("late")) {
                    late.add(user);
                }
                if (record.optBoolean("earlyGo")) {
                    early.add(user);
                }
            } else if (record != null && record.optBoolean("leave")) {
                leave.add(user);
            } else {
                absence.add(user);
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(request.date);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        return response.present(present).absence(absence).leave(leave).comLate(late).earlyGo(early)
                .isRestDay(weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY).build();
    }

    /**
     * For each of the last days (today the last), the children and the teachers present and not.
     */
    private Message weekAttendance(Call call) throws Exception {
        GardenAttendanceInfoRequest request = call.request(GardenAttendanceInfoRequest.class);
        long gardenId = myGarden(call, request.gardenId).optLong("id");
        int days = request.days == null || request.days < 1 ? 1 : request.days;
        List<GardenAttendanceInfo> infos = new ArrayList<GardenAttendanceInfo>();
        for (int i = days - 1; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            String day = day(calendar.getTimeInMillis());
            for (AttendanceDutyType type : AttendanceDutyType.values()) {
                int yes = 0;
                int no = 0;
                for (JSONObject user : gardenUsers(gardenId, type == AttendanceDutyType.Att_TYPE_TEACHER ? "TEACHER" : "CHILD")) {
                    JSONObject record = record(user, day);
                    if (record != null && record.optBoolean("present")) {
                        yes++;
                    } else {
                        no++;
                    }
                }
                infos.add(new GardenAttendanceInfo.Builder().gardenId(gardenId).dutyType(type).dutyYes(yes).dutyNo(no)
                        .createOn(calendar.getTimeInMillis()).build());
            }
        }
        return new GardenAttendanceInfoResponse.Builder().gaInfos(infos).build();
    }

    /**
     * The kindergarten's words, newest first.
     */
    private List<JSONObject> words(long gardenId) throws Exception {
        List<JSONObject> words = db.select("sentimentWords", w -> w.optLong("gardenId") == gardenId);
        words.sort((a, b) -> Long.compare(b.optLong("sentimentWordId"), a.optLong("sentimentWordId")));
        return words;
    }

    private JSONObject word(Call call, long id) throws Exception {
        for (JSONObject word : words(myGardenId(call))) {
            if (word.optLong("sentimentWordId") == id) {
                return word;
            }
        }
        throw new ApiException(ErrorCode.NOTFOUND, "敏感词不存在");
    }

    private static int indexOf(JSONArray array, String idField, JSONObject item) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).optLong(idField) == item.optLong(idField)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A new word, or a word of the kindergarten changed (by its id); a word is kept once.
     */
    private Message saveWord(Call call) throws Exception {
        PubSentimentWord word = call.request(SavePubSentimentWordRequest.class).pubSentimentWord;
        long gardenId = myGardenId(call);
        String text = word.pubSentimentWord.trim();
        if (text.isEmpty()) {
            throw new ApiException(ErrorCode.NOTALLOW, "敏感词不能为空");
        }
        for (JSONObject other : words(gardenId)) {
            if (text.equals(other.optString("word"))) {
                throw new ApiException(ErrorCode.NOTALLOW, "该敏感词已存在");
            }
        }
        if (word.sentimentWordId != null && word.sentimentWordId != 0) {
            word(call, word.sentimentWordId).put("word", text);
        } else {
            db.array("sentimentWords").put(new JSONObject().put("sentimentWordId", db.nextId()).put("gardenId", gardenId)
                    .put("word", text).put("createOn", System.currentTimeMillis()));
        }
        return new SavePubSentimentWordResponse.Builder().build();
    }

    /**
     * A comment or a media item of a growth record, by its id.
     */
    private JSONObject writing(long id) throws Exception {
        for (String list : new String[] {"growComments", "growMedias"}) {
            List<JSONObject> found = db.select(list, item -> item.optLong("id") == id);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    private JSONObject childOfGrow(long growId) throws Exception {
        List<JSONObject> grows = db.select("brandGrows", g -> g.optLong("id") == growId);
        return grows.isEmpty() ? null : db.user(grows.get(0).optLong("childId"));
    }

    /**
     * The comments and media descriptions in the growth records of the kindergarten's children
     * that hold one of its words and were not ignored, newest first.
     */
    private Message sentimentMessages(Call call) throws Exception {
        PubSentimentMsgRequest request = call.request(PubSentimentMsgRequest.class);
        long gardenId = myGarden(call, request.gardenId).optLong("id");
        List<JSONObject> words = words(gardenId);
        List<PubSentimentMsg> all = new ArrayList<PubSentimentMsg>();
        for (String list : new String[] {"growComments", "growMedias"}) {
            boolean comment = list.equals("growComments");
            for (JSONObject item : db.select(list, item -> !item.optBoolean("ignored"))) {
                String text = item.optString(comment ? "content" : "desc");
                List<String> found = new ArrayList<String>();
                for (JSONObject word : words) {
                    if (text.contains(word.optString("word"))) {
                        found.add(word.optString("word"));
                    }
                }
                JSONObject child = childOfGrow(item.optLong("growId"));
                if (found.isEmpty() || child == null || child.optLong("gardenId") != gardenId) {
                    continue;
                }
                JSONObject writer = db.user(item.optLong(comment ? "userId" : "createUser"));
                List<String> className = new ArrayList<String>();
                if (child.has("className")) {
                    className.add(child.optString("className"));
                }
                all.add(new PubSentimentMsg.Builder().msgId(item.optLong("id")).gardenId(gardenId)
                        .mobile(writer == null ? null : Backend.stringOf(writer, "mobile")).className(className)
                        .msgUser(writer == null ? null : Backend.stringOf(writer, "nickname")).msgInfo(text)
                        .createOn(item.optLong("createDate")).avatar(writer == null ? null : Backend.stringOf(writer, "avatar"))
                        .sensitiveWord(found).sourceType(comment ? SensitiveType.SENSITIVE_COMMENT : SensitiveType.SENSITIVE_FEED).build());
            }
        }
        all.sort((a, b) -> Long.compare(b.createOn, a.createOn));
        return new PubSentimentMsgResponse.Builder().listPubSentimentMsg(Backend.page(all, request.currentPage, request.pageSize))
                .hasMore(Backend.more(all, request.currentPage, request.pageSize)).build();
    }

    /**
     * The principal reminds a class's teachers of their class: they get a notice.
     */
    private Message remindTeachers(Call call) throws Exception {
        JSONObject clazz = clazz(db, call.request(SendMsg2TeacherRequest.class).classId);
        JSONObject principal = db.user(call.userId());
        if (clazz.optLong("parentId") != principal.optLong("gardenId")) {
            throw new ApiException(ErrorCode.NOTALLOW, "只能提醒本园的老师");
        }
        JSONArray teachers = new JSONArray();
        for (JSONObject teacher : members(db, clazz, "TEACHER")) {
            teachers.put(teacher.optLong("userId"));
        }
        db.array("notices").put(new JSONObject().put("id", db.nextId()).put("toUserIds", teachers)
                .put("sendUserId", principal.optLong("userId")).put("senderName", principal.optString("nickname"))
                .put("content", "园长提醒：请多关注" + clazz.optString("name") + "家长的活跃情况").put("sendTime", System.currentTimeMillis()));
        return new SendMsg2TeacherResponse.Builder().build();
    }
}
