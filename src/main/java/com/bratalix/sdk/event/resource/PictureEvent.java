/*
 * Holds the picture URLs of one resource with a success or failure type; the message goes to
 * BaseEvent.
 */
package com.bratalix.sdk.event.resource;

import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * The picture URLs of one resource.
 */
public class PictureEvent extends BaseEvent {

    public enum EventType {
        GET_RESOURCE_PICTURE_SUCCESS,
        GET_RESOURCE_PICTURE_FAILED
    }

    private EventType event;
    private List<String> picUrls;

    /**
     * The URL list is kept as the same reference and may be null.
     */
    public PictureEvent(EventType event, String msg, List<String> picUrls) {
        super(msg);
        this.event = event;
        this.picUrls = picUrls;
    }

    public EventType getEvent() {
        return event;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }
}
