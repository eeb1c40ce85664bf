package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.Comment;
import com.bratalix.rpc.proto.CommentType;
import com.bratalix.rpc.proto.DeleteCommnetsRequest;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.SendCommentRequest;
import com.bratalix.rpc.proto.SendCommentResponse;
import com.bratalix.rpc.proto.ShowCommentRequest;
import com.bratalix.rpc.proto.ShowCommentResponse;
import com.bratalix.rpc.proto.TargetType;
import com.bratalix.rpc.proto.UserType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Comments and likes on any target (a resource, an answer, ...), whatever the target all in the
 * seed's "comments" list: id, targetType, targetId, commentType (LIKE or REPLY), content, userId,
 * toUserId, createOn (and targetUserId, the target's owner, where one is known). A user likes a
 * target once. Other areas count them with {@link #count} and {@link #likedBy}.
 */
class CommentApi {

    private static final int PAGE = 10;

    private final Backend db;

    CommentApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/send_comment", this::send);
        handlers.put("/show_comment", this::show);
        handlers.put("/delete_comment", call -> {
            long me = call.userId();
            long id = call.request(DeleteCommnetsRequest.class).commentId;
            JSONArray comments = db.array("comments");
            for (int i = 0; i < comments.length(); i++) {
                if (comments.getJSONObject(i).optLong("id") == id) {
                    if (comments.getJSONObject(i).optLong("userId") != me) {
                        throw new ApiException(ErrorCode.NOTALLOW, "只能删除自己的评论");
                    }
                    comments.remove(i);
                    return null;
                }
            }
            throw new ApiException(ErrorCode.NOTFOUND, "评论不存在");
        });
    }

    private static boolean on(JSONObject comment, TargetType type, long targetId) {
        return type.name().equals(comment.optString("targetType")) && comment.optLong("targetId") == targetId;
    }

    /**
     * How many comments of this kind the target has.
     */
    static int count(Backend db, TargetType type, long targetId, CommentType kind) throws Exception {
        return db.select("comments", c -> on(c, type, targetId) && kind.name().equals(c.optString("commentType"))).size();
    }

    /**
     * The user's like of the target, or null.
     */
    static JSONObject likedBy(Backend db, TargetType type, long targetId, long userId) throws Exception {
        List<JSONObject> likes = db.select("comments", c -> on(c, type, targetId) && c.optLong("userId") == userId
                && CommentType.LIKE.name().equals(c.optString("commentType")));
        return likes.isEmpty() ? null : likes.get(0);
    }

    private SendCommentResponse send(Call call) throws Exception {
        long me = call.userId();
        SendCommentRequest request = call.request(SendCommentRequest.class);
        JSONObject like = likedBy(db, request.targetType, request.targetId, me);
        if (request.commentType == CommentType.LIKE && like != null) {
            return new SendCommentResponse.Builder().commentId(like.optLong("id")).build();
        }
        JSONObject comment = new JSONObject().put("id", db.nextId()).put("targetType", request.targetType.name())
                .put("targetId", request.targetId).put("commentType", request.commentType.name())
                .put("content", request.content).put("userId", me).put("createOn", MessageApi.now());
        if (request.toUserId != null) {
            comment.put("toUserId", request.toUserId);
        }
        db.array("comments").put(comment);
        return new SendCommentResponse.Builder().commentId(comment.getLong("id")).build();
    }

    /**
     * A target's comments, newest first: those below maxId, or above sinceId.
     */
    private ShowCommentResponse show(Call call) throws Exception {
        call.userId();
        ShowCommentRequest request = call.request(ShowCommentRequest.class);
        List<JSONObject> all = db.select("comments", c -> on(c, request.targetType, request.targetId)
                && (request.maxId == null || request.maxId == 0 || c.optLong("id") < request.maxId)
                && (request.sinceId == null || c.optLong("id") > request.sinceId));
        all.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
        List<Comment> page = new ArrayList<Comment>();
        for (JSONObject c : all.subList(0, Math.min(PAGE, all.size()))) {
            JSONObject user = db.user(c.optLong("userId"));
            JSONObject to = c.has("toUserId") ? db.user(c.optLong("toUserId")) : null;
            page.add(new Comment.Builder().id(c.optLong("id")).content(Backend.stringOf(c, "content"))
                    .commentType(CommentType.valueOf(c.optString("commentType"))).targetId(c.optLong("targetId"))
                    .targetUserId(c.optLong("targetUserId")).targetType(request.targetType)
                    .toUserId(Backend.longOf(c, "toUserId")).toUserNickName(to == null ? null : Backend.stringOf(to, "nickname"))
                    .createOn(c.optLong("createOn")).userId(c.optLong("userId"))
                    .userNickName(user == null ? null : Backend.stringOf(user, "nickname"))
                    .userAvatarUrl(user == null ? null : Backend.stringOf(user, "avatar"))
                    .userType(user == null ? null : Backend.enumOf(UserType.class, user, "userType")).build());
        }
        return new ShowCommentResponse.Builder().comment(page).hasMore(all.size() > PAGE).build();
    }
}
