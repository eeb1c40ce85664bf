/*
 * Carries the outcome of an accusation request, or of fetching accusation tags, as one of four
 * EventType values plus a message passed to BaseEvent.
 */
package com.bratalix.sdk.event.accusation;

import com.bratalix.rpc.proto.Tag;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class AccusationEvent extends BaseEvent {
    private EventType mEvent;
    private List<Tag> mTags;

    public enum EventType {
        ACCUSATION_SUCCESS, ACCUSATION_FAILED,
        GET_ACCUSATION_SUCCESS, GET_ACCUSATION_FAILED
    }

    public AccusationEvent(EventType event, String msg) {
        super(msg);
        mEvent = event;
    }

    /**
     * Chains to the two-argument constructor so the type and message are set first; events built
     * with that other constructor return null from getTagsList.
     */
    public AccusationEvent(EventType event, String msg, List<Tag> tags) {
        this(event, msg);
        this.mTags = tags;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<Tag> getTagsList() {
        return mTags;
    }

}
