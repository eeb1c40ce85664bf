/*
 * Reports the outcome of fetching or searching SubscriptionsArticleAbstract lists as one of eight
 * paired success and failure types, together with the list and a hashMore flag given at
 * construction. Getters return the stored references as they are, with no copying or null
 * handling.
 */
package com.bratalix.sdk.event.subscription;

import com.bratalix.rpc.proto.SubscriptionsArticleAbstract;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class SubscriptionArticleEvent extends BaseEvent {

    private List<SubscriptionsArticleAbstract> mList;
    private boolean mHashMore;

    public enum EventType {

        /**
         * 获取课程的最新列表
         */
        GET_LATEST_ARTICLE_LIST_SUCCESS,
        GET_LATEST_ARTICLE_LIST_FAILED,

        /**
         * 获取课程的历史记录列表
         */
        GET_HISTORY_ARTICLE_LIST_SUCCESS,
        GET_HISTORY_ARTICLE_LIST_FAILED,

        /**
         * 搜索最新数据
         */
        SEARCH_LATEST_ARTICLE_LIST_SUCCESS,
        SEARCH_LATEST_ARTICLE_LIST_FAILED,


        /**
         * 搜索历史数据
         */
        SEARCH_HISTORY_ARTICLE_LIST_SUCCESS,
        SEARCH_HISTORY_ARTICLE_LIST_FAILED
    }

    private EventType mEvent;

    /**
     * The list reference is kept directly, so any later change the caller makes to that list is
     * visible through getList().
     */
    public SubscriptionArticleEvent(String msg, EventType event, List<SubscriptionsArticleAbstract> list, boolean hashmore) {
        super(msg);
        this.mEvent = event;
        this.mList = list;
        this.mHashMore = hashmore;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<SubscriptionsArticleAbstract> getList() {
        return mList;
    }

    public boolean hashMore() {
        return mHashMore;
    }
}
