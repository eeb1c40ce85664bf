/*
 * Reports the outcome of confirm, refuse, agree-invite and invite-parent actions, with optional
 * parent, child and to-do payloads. Each of the four constructors sets only the fields its
 * arguments cover, and the rest keep their Java default of null.
 */
package com.bratalix.sdk.event.register;

import com.bratalix.sdk.db.entity.TodoInfo;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;

public class ConfrimEvent extends BaseEvent {

    public enum EventType {
        CONFRIM_SUCCESS, CONFRIM_FAILED,REFUSE_SUCCESS,REFUSE_FAILED,
        AGREE_INVITE_SUEECSS,AGREE_INVITE_FAILED,INVITE_PARENT_SUCCESS,
        INVITE_PARENT_FAILED
    }

    private EventType mEventType;
    private User mParent;
    private User mChild;
    private TodoInfo mTodoInfo;

    public ConfrimEvent(String msg, EventType eventType,User parent,User child,TodoInfo todoInfoParam){
        super(msg);
        this.mEventType = eventType;
        this.mParent=parent;
        this.mChild=child;
        this.mTodoInfo=todoInfoParam;
    }

    /**
     * Leaves mTodoInfo null.
     */
    public ConfrimEvent(String msg,EventType eventType,User parent,User child){
        super(msg);
        this.mEventType=eventType;
        this.mParent=parent;
        this.mChild=child;
    }

    /**
     * Only the to-do item is set, so getParent and getChild return null.
     */
    public ConfrimEvent(String msg,EventType eventType,TodoInfo todoInfo){
        super(msg);
        this.mEventType = eventType;
        mTodoInfo = todoInfo;
    }

    /**
     * Message and type only; every payload getter returns null.
     */
    public ConfrimEvent(String msg, EventType eventType) {
        super(msg);
        mEventType = eventType;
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

    public TodoInfo getTodoInfo() {
        return mTodoInfo;
    }

}
