package com.bratalix.sdk.event.message;

import com.bratalix.rpc.proto.Comment;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * Result of publishing, listing or deleting comments. A comment on a resource (a like or a reply)
 * reports REPLAY_RESOURCE_*, a comment on any other target PUBLISH_COMMENT_*.
 */
public class CommentEvent extends BaseEvent {

    public enum EventType {
        /**
         * 评论(点赞)资源
         */
        REPLAY_RESOURCE_SUCCESS,
        REPLAY_RESOURCE_FAILED,
        /**
         * 评论其他对象
         */
        PUBLISH_COMMENT_SUCCESS,
        PUBLISH_COMMENT_FAILED,
        /**
         * 最新评论列表
         */
        GET_LATEST_COMMENT_SUCCESS,
        GET_LATEST_COMMENT_FAILED,
        /**
         * 历史评论列表
         */
        GET_HISTORY_COMMENT_SUCCESS,
        GET_HISTORY_COMMENT_FAILED,
        /**
         * 删除评论
         */
        DELETE_COMMENT_SUCCESS,
        DELETE_COMMENT_FAILED
    }

    private EventType event;
    private List<Comment> comments;
    private boolean hasMore;

    /**
     * Used for publish and delete results. comments stays null and hasMore stays false.
     */
    public CommentEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    /**
     * List results: one page of comments.
     */
    public CommentEvent(EventType event, String msg, List<Comment> comments, boolean hasMore) {
        // Chains to the two-argument form so that event and msg are set in one place only.
        this(event, msg);
        this.comments = comments;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
