/*
 * Reports whether a message to a teacher was sent, with an int index kept alongside the result;
 * this class only stores that index and returns it.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.sdk.event.BaseEvent;

public class SendMsgEvent extends BaseEvent {
    private EventType mEvent;

    public EventType getEvent() {
        return mEvent;
    }

    private int index;

    public enum EventType {
        SEN_MSG_TEACHER_SUCCESS,
       SEN_MSG_TEACHER_FAILED

    }

    public SendMsgEvent(EventType event, String msg,int index) {
        super(msg);
        mEvent = event;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
