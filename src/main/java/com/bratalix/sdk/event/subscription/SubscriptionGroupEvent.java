/*
 * Carries the outcome of loading the latest or history pages of SubscriptionsArticleGroup lists,
 * storing the list and hashMore flag as given.
 */
package com.bratalix.sdk.event.subscription;

import com.bratalix.rpc.proto.SubscriptionsArticleGroup;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class SubscriptionGroupEvent extends BaseEvent {

    private List<SubscriptionsArticleGroup> mList;
    /**
     * Unlike the sibling events, this field is named mHasMore, yet it is still exposed through
     * hashMore().
     */
    private boolean mHasMore;

    public enum EventType {

        /**
         * 获取微课分组的最新列表
         */
        GET_LATEST_SUB_GROUP_SUCCESS,
        GET_LATEST_SUB_GROUP_FAILED,

        /**
         * 获取微课的历史订阅更多列表
         */
        GET_HISTORY_SUB_GROUP_SUCCESS,
        GET_HISTORY_SUB_GROUP_FAILED,

    }

    private EventType mEvent;

    /**
     * There is no null check or copy, so getList() returns the same reference passed here.
     */
    public SubscriptionGroupEvent(String msg, EventType event, List<SubscriptionsArticleGroup> list, boolean hashmore) {
        super(msg);
        this.mEvent = event;
        this.mList = list;
        this.mHasMore = hashmore;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<SubscriptionsArticleGroup> getList() {
        return mList;
    }

    public boolean hashMore() {
        return mHasMore;
    }

}
