/*
 * Reports whether a feed background image upload succeeded, with a message for the base event and
 * an image URL.
 */
package com.bratalix.sdk.event.message;

import com.bratalix.sdk.event.BaseEvent;

public class FeedBackgroundImageEvent extends BaseEvent{
    public static enum EventType {
        UPLOAD_FEED_IMAGE_SUCCESS, UPLOAD_FEED_IMAGE_FAILED
    }

    private EventType mEvent;
    private String mUrl;

    public FeedBackgroundImageEvent(EventType eventType, String msg, String url){
        super(msg);
        this.mEvent = eventType;
        // Nothing checks the URL, so whatever the sender passes, null included, is what getUrl
        // returns.
        this.mUrl = url;
    }

    public EventType getEvent(){
        return mEvent;
    }

    public String getUrl() {
        return mUrl;
    }

}
