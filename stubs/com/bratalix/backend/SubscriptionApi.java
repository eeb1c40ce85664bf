package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.CommentArticleRequest;
import com.bratalix.rpc.proto.CommentArticleResponse;
import com.bratalix.rpc.proto.ConcernSubscriptionsRequest;
import com.bratalix.rpc.proto.ConcernSubscriptionsResponse;
import com.bratalix.rpc.proto.ErrorCode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The subscription accounts ("subscriptions": id, name, ..., "followers": the ids of the users
 * that follow it): following them, and commenting on their articles ("articleComments": id,
 * articleId, content, createOn, authorId, authorName, authorAvatar).
 */
class SubscriptionApi {

    private final Backend db;

    SubscriptionApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/subscriptionAccount/concern", call -> {
            long me = call.userId();
            ConcernSubscriptionsRequest request = call.request(ConcernSubscriptionsRequest.class);
            JSONObject account = account(request.accountId);
            JSONArray followers = new JSONArray();
            JSONArray old = account.optJSONArray("followers");
            for (int i = 0; old != null && i < old.length(); i++) {
                if (old.optLong(i) != me) {
                    followers.put(old.optLong(i));
                }
            }
            if (Boolean.TRUE.equals(request.isConcern)) {
                followers.put(me);
            }
            account.put("followers", followers);
            return new ConcernSubscriptionsResponse.Builder().build();
        });
        handlers.put("/subscriptionAccount/comment_article", call -> {
            JSONObject user = db.user(call.userId());
            CommentArticleRequest request = call.request(CommentArticleRequest.class);
            db.array("articleComments").put(new JSONObject().put("id", db.nextId()).put("articleId", request.articleId)
                    .put("content", request.content).put("createOn", MessageApi.now()).put("authorId", user.optLong("userId"))
                    .put("authorName", user.optString("nickname")).put("authorAvatar", user.optString("avatar")));
            return new CommentArticleResponse.Builder().build();
        });
    }

    private JSONObject account(long id) throws Exception {
        List<JSONObject> found = db.select("subscriptions", s -> s.optLong("id") == id);
        if (found.isEmpty()) {
            throw new ApiException(ErrorCode.NOTFOUND, "订阅号不存在");
        }
        return found.get(0);
    }

    /**
     * Whether the user follows the subscription account.
     */
    static boolean follows(Backend db, long userId, long accountId) throws Exception {
        return !db.select("subscriptions", s -> s.optLong("id") == accountId
                && Backend.contains(s.optJSONArray("followers"), userId)).isEmpty();
    }
}
