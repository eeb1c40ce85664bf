/*
 * Event with no payload beyond the message handed to the base event.
 */
package com.bratalix.sdk.event.register;

import com.bratalix.sdk.event.BaseEvent;

public class RestartEvent extends BaseEvent {

    public RestartEvent(String msg) {
        super(msg);
    }
}
