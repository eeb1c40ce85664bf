package com.bratalix.sdk.event.contact;

import com.bratalix.sdk.event.BaseEvent;

/**
 * Result of syncing the departments of the logged-in user.
 */
public class SyncContactEvent extends BaseEvent {

    public enum EventType {
        /**
         * 同步通讯录成功
         */
        SYNC_CONTACT_SUCCESS,
        /**
         * 同步通讯录失败
         */
        SYNC_CONTACT_FAILED,
    }

    private EventType event;

    /**
     * Carries only the outcome. msg holds the server's or the error's text.
     */
    public SyncContactEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }
}
