/*
 * Carries the outcome of a light-app fetch as a type tag, a message and the fetched list.
 */
package com.bratalix.sdk.event.lightapps;

import com.bratalix.sdk.db.entity.LightApp;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class LightAppsEvent extends BaseEvent {

    public enum EventType {
        LIGHTAPPS_FETCH_SUCCESS, LIGHTAPPS_FETCH_FAILED
    }

    private EventType event;
    /**
     * Kept by reference as passed, so the receiver shares the sender's list and a null stays null.
     */
    private List<LightApp> lightApps;

    public LightAppsEvent(EventType eventType, String msg, List<LightApp> lightApps){
        super(msg);
        this.event = eventType;
        this.msg = msg;
        this.lightApps = lightApps;
    }

    public EventType getEvent(){
        return event;
    }

    public List<LightApp> getLightApps(){
        return lightApps;
    }
}
