/*
 * Wraps the success or failure of fetching one SubscriptionsDetail, passing the message to
 * BaseEvent.
 */
package com.bratalix.sdk.event.subscription;

import com.bratalix.rpc.proto.SubscriptionsDetail;
import com.bratalix.sdk.event.BaseEvent;

public class SubscriptionDetailEvent extends BaseEvent {

    private SubscriptionsDetail mDetail;

    public enum EventType {

        /**
         * 获取课程详情成功
         */
        GET_SUBSCRIPTION_DETAIL_SUCCESS,

        /**
         * 获取课程详情失败
         */
        GET_SUBSCRIPTION_DETAIL_FAILED,

    }

    private EventType mEvent;

    /**
     * The detail is stored as given with no null check, so on the failure type getDetail() returns
     * whatever the caller supplied.
     */
    public SubscriptionDetailEvent(String message, EventType event, SubscriptionsDetail detail) {
        super(message);
        this.mEvent = event;
        this.mDetail = detail;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public SubscriptionsDetail getDetail() {
        return mDetail;
    }
}
