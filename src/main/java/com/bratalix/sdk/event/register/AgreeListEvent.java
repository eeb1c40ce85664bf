/*
 * Carries the result of fetching an agree list or confirming an entry, with the user list and, for
 * confirmations, a single user and to-do item.
 */
package com.bratalix.sdk.event.register;

import com.bratalix.sdk.db.entity.TodoInfo;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class AgreeListEvent extends BaseEvent{
    private EventType mEventType;
    private List<User> mUserList;
    private TodoInfo mTodoinfo;
    private User mUser;

    public AgreeListEvent(String msg, EventType eventType, List<User> userList) {
        // Delegates with null user and to-do info, so events built this way return null from
        // getUser and getTodoInfo.
        this(msg,eventType,userList,null,null);
    }

    public AgreeListEvent(String msg, EventType eventType, List<User> userList, User user, TodoInfo todoInfo) {
        super(msg);
        mEventType = eventType;
        mUserList = userList;
        mUser=user;
        mTodoinfo=todoInfo;
    }

    public EventType getEventType() {
        return mEventType;
    }

    public List<User> getUserList() {
        return mUserList;
    }

    public TodoInfo getTodoInfo() {
        return mTodoinfo;
    }

    public User getUser() {
        return mUser;
    }

    public enum EventType {
        GET_ARGEE_LIST_SUCCESS,GET_ARGEE_LIST_FAILED,CONFRIM_SUCCESS,CONFRIM_FAILED
    }
}
