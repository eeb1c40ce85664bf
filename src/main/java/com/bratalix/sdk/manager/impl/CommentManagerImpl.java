/*
 * Reads, posts and deletes comments on a target given by an id and a TargetType. Each call sends
 * one request to /show_comment, /send_comment or /delete_comment and reports only by posting a
 * CommentEvent from the callback. Reads pass the server's comment list and hasMore through
 * unchanged. Publishing on a resource target is reported with its own REPLAY_RESOURCE event types.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.CommentType;
import com.bratalix.rpc.proto.DeleteCommnetsRequest;
import com.bratalix.rpc.proto.SendCommentRequest;
import com.bratalix.rpc.proto.ShowCommentRequest;
import com.bratalix.rpc.proto.ShowCommentResponse;
import com.bratalix.rpc.proto.TargetType;
import com.bratalix.sdk.event.message.CommentEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.CommentManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentManagerImpl implements CommentManager {
    /**
     * Named after the interface, so its log lines appear under CommentManager.
     */
    private static final Logger logger = LoggerFactory.getLogger(CommentManager.class);

    private static CommentManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Synchronized lazy singleton; callers get the AsyncTaskProxyFactory proxy, which is created
     * once and stored in mIntence.
     */
    public static synchronized CommentManager getInstance() {
        if (mIntence == null) {
            mIntence = new CommentManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getLatestComment(long moduleId, TargetType module) {
        logger.debug("CommentManager::getLatestComment(),moduleId={},module={}", moduleId, module);
        // No maxId is set, so the server answers the newest comments on the target.
        ShowCommentRequest request = new ShowCommentRequest.Builder().targetId(moduleId).targetType(module).build();
        httpClient.sendRequest("/show_comment", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                ShowCommentResponse response = SerializeUtils.parseFrom(data, ShowCommentResponse.class);
                // response.comment goes into the event exactly as the server sent it, with no
                // conversion and no local storage.
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.GET_LATEST_COMMENT_SUCCESS, null,
                        response.comment, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.GET_LATEST_COMMENT_FAILED, cause.getMessage()));
            }
        });
    }

    @Override
    public void getHistoryComment(long firstId, TargetType module, long moduleId) {
        logger.debug("CommentManager::getHistoryComment(),firstId={},module={},moduleId={}", firstId, module, moduleId);
        // firstId is sent as maxId, so the page is bounded by the comment with that id instead of
        // starting from the newest.
        ShowCommentRequest request = new ShowCommentRequest.Builder().targetId(moduleId).targetType(module)
                .maxId(firstId).build();
        httpClient.sendRequest("/show_comment", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                ShowCommentResponse response = SerializeUtils.parseFrom(data, ShowCommentResponse.class);
                // Same event payload as the latest query; only the event type tells the two
                // answers apart.
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.GET_HISTORY_COMMENT_SUCCESS, null,
                        response.comment, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.GET_HISTORY_COMMENT_FAILED, cause.getMessage()));
            }
        });
    }

    /**
     * content is required by the protocol but a like has none, so a null content is sent as "".
     * replyTo (the text replied to) has no field in the request and is only logged.
     */
    @Override
    public void publishComment(long moduleId, final TargetType module, String content, Long replyToId, String replyTo,
                               CommentType type) {
        logger.debug("CommentManager::publishComment(),moduleId={},module={},type={},replyToId={},replyTo={}", moduleId,
                module, type, replyToId, replyTo);
        // replyToId is put into toUserId as given, null included.
        SendCommentRequest request = new SendCommentRequest.Builder().targetId(moduleId).targetType(module)
                .content(content == null ? "" : content).toUserId(replyToId).commentType(type).build();
        // Decided once from module: TargetType.RESOURCE reports REPLAY_RESOURCE_SUCCESS or
        // REPLAY_RESOURCE_FAILED, and every other target reports PUBLISH_COMMENT_SUCCESS or
        // PUBLISH_COMMENT_FAILED.
        final boolean onResource = module == TargetType.RESOURCE;
        httpClient.sendRequest("/send_comment", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                // Success carries only the event type; no comment data comes back.
                EventBus.getDefault().post(new CommentEvent(onResource ? CommentEvent.EventType.REPLAY_RESOURCE_SUCCESS
                        : CommentEvent.EventType.PUBLISH_COMMENT_SUCCESS, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new CommentEvent(onResource ? CommentEvent.EventType.REPLAY_RESOURCE_FAILED
                        : CommentEvent.EventType.PUBLISH_COMMENT_FAILED, cause.getMessage()));
            }
        });
    }

    @Override
    public void deleteComment(long commentId) {
        logger.debug("CommentManager::deleteComment(),commentId={}", commentId);
        // Only the comment id is sent; no target id or type is needed to delete.
        DeleteCommnetsRequest request = new DeleteCommnetsRequest.Builder().commentId(commentId).build();
        httpClient.sendRequest("/delete_comment", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                // Deletion reports success or failure alone; this class keeps no local copy of
                // comments to update.
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.DELETE_COMMENT_SUCCESS, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.DELETE_COMMENT_FAILED, cause.getMessage()));
            }
        });
    }
}
