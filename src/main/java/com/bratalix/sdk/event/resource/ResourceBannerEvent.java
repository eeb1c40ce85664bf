/*
 * Holds the home-page banners with a success or failure type; the message goes to BaseEvent and
 * the list is stored unchanged.
 */
package com.bratalix.sdk.event.resource;

import com.bratalix.rpc.proto.ResourceBanner;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * The banners of the media home page.
 */
public class ResourceBannerEvent extends BaseEvent {

    public enum EventType {
        GET_RESOURCE_BANNER_SUCCESS,
        GET_RESOURCE_BANNER_FAILED
    }

    private EventType event;
    private List<ResourceBanner> banners;

    /**
     * There is no null check, so a failed result may carry a null banner list.
     */
    public ResourceBannerEvent(EventType event, String msg, List<ResourceBanner> banners) {
        super(msg);
        this.event = event;
        this.banners = banners;
    }

    public EventType getEvent() {
        return event;
    }

    public List<ResourceBanner> getBanners() {
        return banners;
    }
}
