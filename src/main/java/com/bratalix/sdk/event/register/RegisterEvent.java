/*
 * Reports results of registering, updating, adding and deleting users, carrying the parent and
 * child involved plus a token and wait flag when the six-argument constructor is used.
 */
package com.bratalix.sdk.event.register;

import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;

public class RegisterEvent extends BaseEvent {

    public enum EventType {
        REGISTER_SUCCESS, REGISTER_FAILED,UPDATE_USER_SUCCESS,UPDATE_USER_FAILED,
        ADD_USER_SUCCESS,ADD_USER_FAILED,DELETE_CHILD_SUCCESS,DELETE_CHILD_FAILED
    }

    private EventType mEventType;
    private User mParent;
    private User mChild;
    private String mToken; // 激活所需参数
    /**
     * Defaults to false and is changed only by the six-argument constructor, so events from the
     * shorter constructors always report false from isWaitActive.
     */
    private boolean mWaitActive = false;

    public RegisterEvent(String msg, EventType eventType, User parent, User child,
                         String token, boolean needActive) {
        super(msg);
        this.mEventType = eventType;
        this.mParent = parent;
        this.mChild = child;
        mToken = token;
        mWaitActive = needActive;
    }

    public RegisterEvent(String msg, EventType eventType, User parent, User child){
        super(msg);
        this.mEventType=eventType;
        this.mParent=parent;
        this.mChild=child;
    }

    /**
     * The single user goes into mChild, not mParent, so getParent returns null for events built
     * here.
     */
    public RegisterEvent(String msg, EventType eventType, User user) {
        super(msg);
        mEventType = eventType;
        mChild = user;
    }

    public EventType getEventType(){
        return mEventType;
    }

    public User getParent(){
        return mParent;
    }

    public User getChild(){
        return mChild;
    }

    public String getToken() {
        return mToken;
    }

    public boolean isWaitActive() {
        return mWaitActive;
    }
}
