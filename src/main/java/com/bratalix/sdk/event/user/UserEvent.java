/*
 * Pairs a fetch or update outcome with the User entity it concerns; the message goes to BaseEvent.
 */
package com.bratalix.sdk.event.user;

import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;

/**
 * Result of fetching or updating one user's information.
 */
public class UserEvent extends BaseEvent {

    /**
     * The fetch outcomes are REQUEST_USER_SUCCESS and FROM_SERVICE_USER_FAILED, so matching on a
     * shared prefix misses one of them.
     */
    public enum EventType {
        /**
         * 从服务器获取用户信息成功
         */
        REQUEST_USER_SUCCESS,
        /**
         * 从服务器获取用户信息失败
         */
        FROM_SERVICE_USER_FAILED,
        /**
         * 更新用户信息成功
         */
        UPDATE_USER_SUCCESS,
        /**
         * 更新用户信息失败
         */
        UPDATE_USER_FAILED,
    }

    private EventType event;
    private User user;

    /**
     * The user is stored without a check and may be null.
     */
    public UserEvent(EventType event, String msg, User user) {
        super(msg);
        this.event = event;
        this.user = user;
    }

    public EventType getEvent() {
        return event;
    }

    public User getUser() {
        return user;
    }
}
