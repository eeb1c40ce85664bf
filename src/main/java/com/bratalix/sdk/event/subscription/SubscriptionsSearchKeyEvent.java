/*
 * Reports whether fetching the SubscriptionsSearchKeyWord list succeeded or failed, and holds that
 * list without a hashMore flag, unlike the other list events.
 */
package com.bratalix.sdk.event.subscription;

import com.bratalix.rpc.proto.SubscriptionsSearchKeyWord;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class SubscriptionsSearchKeyEvent extends BaseEvent {

    private List<SubscriptionsSearchKeyWord> mList;

    public enum EventType {

        /**
         * 获取搜索key的成功
         */
        GET_KEY_LIST_SUCCESS,

        /**
         * 获取搜索key的失败
         */
        GET_KEY_LIST_FAILED,

    }

    private EventType mEvent;

    /**
     * The list is stored by reference and returned unchanged by getList(), including when it is
     * null.
     */
    public SubscriptionsSearchKeyEvent(String msg, EventType event, List<SubscriptionsSearchKeyWord> list) {
        super(msg);
        this.mEvent = event;
        this.mList = list;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<SubscriptionsSearchKeyWord> getList() {
        return mList;
    }
}
