/*
 * Carries the result of loading latest or history ArticleComment lists, or of adding a comment, as
 * a paired success or failure type plus the list and hashMore flag.
 */
package com.bratalix.sdk.event.subscription;

import com.bratalix.rpc.proto.ArticleComment;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class SubscriptionCommentEvent extends BaseEvent {

    private List<ArticleComment> mList;
    private boolean mHashMore;

    public enum EventType {

        /**
         * 获取最新的评论列表
         */
        GET_LATEST_COMMENT_LIST_SUCCESS,
        GET_LATEST_COMMENT_LIST_FAILED,

        /**
         * 获取历史的评论列表
         */
        GET_HISTORY_COMMENT_LIST_SUCCESS,
        GET_HISTORY_COMMENT_LIST_FAILED,

        /**
         *  评论一篇文章
         */
        ADD_COMMENT_LIST_SUCCESS,
        ADD_COMMENT_LIST_FAILED
    }

    private EventType mEvent;

    /**
     * All three values are required even for failure types; a null list passed here comes back
     * unchanged from getList().
     */
    public SubscriptionCommentEvent(String msg, EventType event, List<ArticleComment> list, boolean hashmore) {
        super(msg);
        this.mEvent = event;
        this.mList = list;
        this.mHashMore = hashmore;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<ArticleComment> getList() {
        return mList;
    }

    public boolean hashMore() {
        return mHashMore;
    }
}
