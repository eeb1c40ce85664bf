/*
 * Wraps a whole GardenActiveResponse from a garden-activity request, tagged as success or failure.
 * The constructor stores the response in mActives, which getGardenActive returns.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.rpc.proto.GardenActiveResponse;
import com.bratalix.sdk.event.BaseEvent;

public class GardenActiveEvent extends BaseEvent {
    private GardenActiveResponse mGardenActive;
    private EventType mEvent;
    private GardenActiveResponse mActives;

    public enum EventType {
        GET_GARDENCTIVE_SUCCESS, GET_GARDENCTIVE_FAILED
    }

    public GardenActiveEvent(EventType event, String msg, GardenActiveResponse actives) {
        super(msg);
        mEvent = event;
        mActives = actives;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public GardenActiveResponse getGardenActive() {
        return mActives;
    }
}
