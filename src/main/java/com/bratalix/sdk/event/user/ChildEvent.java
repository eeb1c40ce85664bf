/*
 * Pairs a success or failure type with the child's User entity; the message goes to BaseEvent.
 */
package com.bratalix.sdk.event.user;

import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;

/**
 * Result of fetching the logged-in parent's child.
 */
public class ChildEvent extends BaseEvent {

    public enum EventType {
        /**
         * 获取孩子成功
         */
        GET_CHILD_SUCCESS,
        /**
         * 获取孩子失败
         */
        GET_CHILD_FAILED,
    }

    private EventType event;
    private User child;

    /**
     * The child is stored as passed, so a failed fetch may carry null; readers check getEvent
     * first.
     */
    public ChildEvent(EventType event, String msg, User child) {
        super(msg);
        this.event = event;
        this.child = child;
    }

    public EventType getEvent() {
        return event;
    }

    public User getChild() {
        return child;
    }
}
