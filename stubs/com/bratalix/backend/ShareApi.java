package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.PostType;
import com.bratalix.rpc.proto.ShareGetScoreRequest;
import com.bratalix.rpc.proto.ShareGetScoreResponse;
import com.bratalix.rpc.proto.ShareMessage;
import com.squareup.wire.Message;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sharing: a link shared to the parent circle becomes a post of each chosen class (or
 * kindergarten): a post of its kindergarten, for those in the class and their parents. Every
 * share earns the user the seed's "shareScore" points, added to its "deployScore".
 */
class ShareApi {

    private final Backend db;
    private final AccountApi accounts;

    ShareApi(Backend db, AccountApi accounts) {
        this.db = db;
        this.accounts = accounts;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/share_get_score", this::shareGetScore);
    }

    private Message shareGetScore(Call call) throws Exception {
        long me = call.userId();
        ShareGetScoreRequest request = call.request(ShareGetScoreRequest.class);
        if (!request.isJustScore) {
            List<JSONObject> chosen = new ArrayList<JSONObject>();
            for (long departmentId : request.departmentIds) {
                chosen.add(myDepartment(me, departmentId));
            }
            if (chosen.isEmpty()) {
                throw new ApiException(ErrorCode.NOTALLOW, "请选择班级");
            }
            ShareMessage link = request.shareMessage != null ? request.shareMessage : new ShareMessage.Builder().build();
            for (JSONObject department : chosen) {
                long gardenId = "GARDEN".equals(department.optString("type")) ? department.optLong("id") : department.optLong("parentId");
                db.array("posts").put(new JSONObject().put("id", db.nextId()).put("gardenId", gardenId)
                        .put("departmentId", department.optLong("id")).put("postType", PostType.ANNOUNCEMENT.name())
                        .put("title", link.content).put("summary", request.feedContent).put("coverImageUrl", link.icon)
                        .put("postUrl", link.url).put("createdOn", MessageApi.now()).put("userId", me));
            }
        }
        int score = db.number("shareScore");
        JSONObject user = db.user(me);
        user.put("deployScore", user.optInt("deployScore") + score);
        return new ShareGetScoreResponse.Builder().score(score).build();
    }

    /**
     * One of the user's departments (the screen offers them all: classes and kindergartens).
     */
    private JSONObject myDepartment(long me, long departmentId) throws ApiException {
        for (JSONObject department : accounts.departmentsOf(me)) {
            if (department.optLong("id") == departmentId) {
                return department;
            }
        }
        throw new ApiException(ErrorCode.NOTALLOW, "不是该班级的成员");
    }
}
