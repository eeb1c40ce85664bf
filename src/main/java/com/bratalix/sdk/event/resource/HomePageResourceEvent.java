/*
 * Holds the whole media home page in one result: three resource lists and the provider list, with
 * a success or failure type and the message handed to BaseEvent.
 */
package com.bratalix.sdk.event.resource;

import com.bratalix.rpc.proto.Provider;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * The media home page: hot, latest and recommended resources and the providers.
 */
public class HomePageResourceEvent extends BaseEvent {

    /**
     * Only one request kind exists here, so the type tells nothing but whether the load worked.
     */
    public enum EventType {
        GET_HOME_PAGE_RESOURCE_SUCCESS,
        GET_HOME_PAGE_RESOURCE_FAILED
    }

    private EventType event;
    private List<Resource> hotResources;
    private List<Resource> latestResources;
    private List<Resource> recommendedResources;
    private List<Provider> provides;

    /**
     * All four lists are stored as passed, with no null check or copy, so callers check getEvent
     * before reading them on a failure.
     */
    public HomePageResourceEvent(EventType event, String msg, List<Resource> hotResources,
                                 List<Resource> latestResources, List<Resource> recommendedResources,
                                 List<Provider> provides) {
        super(msg);
        this.event = event;
        this.hotResources = hotResources;
        this.latestResources = latestResources;
        this.recommendedResources = recommendedResources;
        this.provides = provides;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Resource> getHotResources() {
        return hotResources;
    }

    public List<Resource> getLatestResources() {
        return latestResources;
    }

    public List<Resource> getRecommendedResources() {
        return recommendedResources;
    }

    public List<Provider> getProvides() {
        return provides;
    }
}
