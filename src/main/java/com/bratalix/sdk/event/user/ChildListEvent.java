/*
 * Carries a User list from a child-list query by user id, with the response text passed to
 * BaseEvent as its message.
 */
package com.bratalix.sdk.event.user;

import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ChildListEvent extends BaseEvent {

    public enum EventType {

        /**
         * 通过用户id 查询孩子列表
         */
        QUERY_CHIILDLIST_BY_ID,
    }

    private EventType event;
    private List<User> userList;

    /**
     * The message comes second here, unlike most sibling events, and the list is kept by
     * reference.
     */
    public ChildListEvent(EventType event, String responseInfo, List<User> userList) {
        super(responseInfo);
        this.event = event;
        this.userList = userList;
    }

    public EventType getEvent() {
        return event;
    }

    public List<User> getUserList() {
        return userList;
    }
}
