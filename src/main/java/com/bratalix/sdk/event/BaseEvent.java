package com.bratalix.sdk.event;

/**
 * Base of every event the SDK posts on the EventBus: msg is the server's or the error's text.
 */
public class BaseEvent {

    /**
     * Protected and not final, so a subclass can still reassign it after construction.
     */
    protected String msg;

    public BaseEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
