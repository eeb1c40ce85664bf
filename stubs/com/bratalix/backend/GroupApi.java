package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.AttendanceDutyType;
import com.bratalix.rpc.proto.ChangeGardenIdRequest;
import com.bratalix.rpc.proto.ChangeGardenIdResponse;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.GroupActiveInfo;
import com.bratalix.rpc.proto.GroupActiveResponse;
import com.bratalix.rpc.proto.GroupAttendanceInfo;
import com.bratalix.rpc.proto.GroupAttendanceRequest;
import com.bratalix.rpc.proto.GroupAttendanceResponse;
import com.bratalix.rpc.proto.GroupLivenessInfo;
import com.bratalix.rpc.proto.GroupLivenessResponse;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The kindergarten group's dashboard: each of its kindergartens' activation (activated members),
 * attendance of a day (children or teachers, from the seed's "attendance" list of userId, date
 * yyyy-MM-dd and present) and liveness (the kindergarten's "liveness" score, ranked); and the
 * kindergarten the user works in now, one of the group's.
 */
class GroupApi {

    private final Backend db;
    private final AccountApi accounts;

    GroupApi(Backend db, AccountApi accounts) {
        this.db = db;
        this.accounts = accounts;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/group_active", call -> {
            List<GroupActiveInfo> infos = new ArrayList<GroupActiveInfo>();
            for (JSONObject garden : gardens(call)) {
                int active = 0;
                List<JSONObject> members = members(garden, null, call.userId());
                for (JSONObject member : members) {
                    active += member.optBoolean("activated") ? 1 : 0;
                }
                infos.add(new GroupActiveInfo.Builder().activeValue(active).totalValue(members.size())
                        .gardenId(garden.optLong("id")).gardenName(garden.optString("name"))
                        .principalName(garden.optString("principalName")).build());
            }
            return new GroupActiveResponse.Builder().infos(infos).build();
        });
        handlers.put("/group_attendance", this::attendance);
        handlers.put("/change_gardenId", call -> {
            long gardenId = call.request(ChangeGardenIdRequest.class).gardenId;
            for (JSONObject garden : gardens(call)) {
                if (garden.optLong("id") == gardenId) {
                    JSONObject user = db.user(call.userId()).put("gardenId", gardenId).put("gardenName", garden.optString("name"));
                    return new ChangeGardenIdResponse.Builder().userProfiles(db.profiles(user)).build();
                }
            }
            throw new ApiException(ErrorCode.NOTFOUND, "幼儿园不存在");
        });
        handlers.put("/group_liveness", call -> {
            List<JSONObject> gardens = gardens(call);
            Collections.sort(gardens, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Long.compare(b.optLong("liveness"), a.optLong("liveness"));
                }
            });
            List<GroupLivenessInfo> infos = new ArrayList<GroupLivenessInfo>();
            for (JSONObject garden : gardens) {
                infos.add(new GroupLivenessInfo.Builder().ranking(infos.size() + 1).gardenId(garden.optLong("id"))
                        .gardenName(garden.optString("name")).score(garden.optLong("liveness")).build());
            }
            return new GroupLivenessResponse.Builder().infos(infos).build();
        });
    }

    private List<JSONObject> gardens(Call call) throws Exception {
        List<JSONObject> gardens = new ArrayList<JSONObject>();
        for (JSONObject department : accounts.departmentsOf(call.userId())) {
            if ("GARDEN".equals(department.optString("type"))) {
                gardens.add(department);
            }
        }
        return gardens;
    }

    /**
     * The kindergarten's members of a user type (all of them for null), the group's own user left
     * out.
     */
    private List<JSONObject> members(JSONObject garden, String userType, long groupUserId) {
        List<JSONObject> members = new ArrayList<JSONObject>();
        JSONArray ids = garden.optJSONArray("members");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject user = db.user(ids.optLong(i));
            if (user != null && ids.optLong(i) != groupUserId && (userType == null || userType.equals(user.optString("userType")))) {
                members.add(user);
            }
        }
        return members;
    }

    private Message attendance(Call call) throws Exception {
        GroupAttendanceRequest request = call.request(GroupAttendanceRequest.class);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(request.day));
        String userType = request.attendanceDutyType == AttendanceDutyType.Att_TYPE_TEACHER ? "TEACHER" : "CHILD";
        List<GroupAttendanceInfo> infos = new ArrayList<GroupAttendanceInfo>();
        for (JSONObject garden : gardens(call)) {
            int yes = 0;
            int no = 0;
            for (JSONObject member : members(garden, userType, call.userId())) {
                List<JSONObject> records = db.select("attendance",
                        a -> a.optLong("userId") == member.optLong("userId") && day.equals(a.optString("date")));
                if (!records.isEmpty() && records.get(0).optBoolean("present")) {
                    yes++;
                } else {
                    no++;
                }
            }
            infos.add(new GroupAttendanceInfo.Builder().gardenId(garden.optLong("id")).gardenName(garden.optString("name"))
                    .dutyYes(yes).dutyNo(no).build());
        }
        return new GroupAttendanceResponse.Builder().infos(infos).build();
    }
}
