/*
 * Describes the outcomes of subscription list loads, searches, follows, unread clearing, local
 * deletion and comment adding through one large EventType enum. Two constructors exist: one takes
 * only the type and message, and the other also stores a SubscriptionsAbstract list and a hashMore
 * flag. Getters hand back the stored values directly.
 */
package com.bratalix.sdk.event.subscription;

import com.bratalix.sdk.db.entity.SubscriptionsAbstract;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * Description:微课
 */
public class SubscriptionEvent extends BaseEvent {

    private List<SubscriptionsAbstract> mList;
    private boolean mHashMore;

    public enum EventType {

        /**
         * 获取微课的最新列表
         */
        GET_LATEST_RECOMMAND_LIST_SUCCESS,
        GET_LATEST_RECOMMAND_LIST_FAILED,

        /**
         * 获取微课的更多历史记录列表
         */
        GET_HISTORY_RECOMMAND_LIST_SUCCESS,
        GET_HISTORY_RECOMMAND_LIST_FAILED,

        /**
         * 获取我的订阅列表的最新数据
         */
        GET_LATEST_MY_LIST_SUCCESS,
        GET_LATEST_MY_LIST_FAILED,

        /**
         * 获取我的订阅列表的更多历史数据
         */
        GET_HISTORY_MY_LIST_SUCCESS,
        GET_HISTORY_MY_LIST_FAILED,

        /**
         * 获取所有订阅课程的列表
         */
        GET_ALL_SUBSCRIPTION_SUCCESS,
        GET_ALL_SUBSCRIPTION_FAILED,

        /**
         * 关注订阅列表
         */
        FOLLOW_SUCCESS,
        FOLLOW_FAILED,


        /**
         * 搜索最新列表item
         */
        SEARCH_LATEST_LIST_SUCCESS,
        SEARCH_LATEST_LIST_FAILED,


        /**
         * 搜索历史列表item
         */
        SEARCH_HISTROY_LIST_SUCCESS,
        SEARCH_HISTROY_LIST_FAILED,

        /**
         * 搜索我的课程最新列表
         */
        SEARCH_MY_LATEST_LIST_SUCCESS,
        SEARCH_MY_LATEST_LIST_FAILED,

        /**
         * 搜索我的课程history列表
         */
        SEARCH_MY_HISTROY_LIST_SUCCESS,
        SEARCH_MY_HISTROY_LIST_FAILED,

        FOLLOW_SUBSCRIPTION_SUCCESS,
        FOLLOW_SUBSCRIPTION_FAILED,

        CLEAR_NO_READ_SUCCESS,
        CLEAR_NO_READ_FAILED,
        /**
         * 删除本地对应微课item
         */
        DELETED_LOCAL_SUBSCRIPTION_ITEM_SUCCESS,

        /**
         * 给微课添加评论
         */
        ADD_SUBSCRIPTION_COMMENT_SUCCESS,
        /**
         * This constant pairs with ADD_SUBSCRIPTION_COMMENT_SUCCESS, while the
         * DELETED_LOCAL_SUBSCRIPTION_ITEM_SUCCESS constant just above has no failure counterpart.
         */
        ADD_SUBSCRIPTION_COMMENT_FAILED,


        GET_LATEST_ALLSUBSCRIPTION_SUCCESS,
        GET_LATEST_ALLSUBSCRIPTION_FAILED,

        GET_HISTORY_ALLSUBSCRIPTION_SUCCESS,
        GET_HISTORY_ALLSUBSCRIPTION_FAILED,

        GET_ALLSUBSCRIPTION_SUCCESS,
        GET_ALLSUBSCRIPTION_FAILED,
    }

    private EventType mEvent;

    /**
     * The argument order here is type then message, the reverse of the other constructor. mList
     * stays null and mHashMore stays false, so getList() returns null for events built this way.
     */
    public SubscriptionEvent(EventType evnetType, String msg) {
        super(msg);
        this.mEvent = evnetType;
    }

    /**
     * Used for list results; the list is kept by reference and not copied.
     */
    public SubscriptionEvent(String msg, EventType event, List<SubscriptionsAbstract> list, boolean hashmore) {
        super(msg);
        this.mEvent = event;
        this.mList = list;
        this.mHashMore = hashmore;
    }

    public EventType getEvent() {
        return mEvent;
    }

    /**
     * This may return null, depending on which constructor built the event.
     */
    public List<SubscriptionsAbstract> getList() {
        return mList;
    }

    /**
     * This is false whenever the two-argument constructor was used.
     */
    public boolean hashMore() {
        return mHashMore;
    }
}
