package com.bratalix.sdk.event.user;

import com.bratalix.sdk.event.BaseEvent;

/**
 * Result of sending a verification code, setting a password or binding a mobile number.
 */
public class SecurityEvent extends BaseEvent {

    /**
     * These carry the outcome only, with no payload. The three requests share this class and are
     * told apart by type.
     */
    public enum EventType {
        SEND_VERIFY_CODE_SUCCESS, SEND_VERIFY_CODE_FAILED,
        SET_PASSWORD_SUCCESS, SET_PASSWORD_FAILED,
        UPDATE_MOBILE_SUCCESS, UPDATE_MOBILE_FAILED,
    }

    private EventType event;

    public SecurityEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }
}
