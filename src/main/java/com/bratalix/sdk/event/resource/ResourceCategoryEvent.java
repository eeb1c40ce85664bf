/*
 * Holds the resource categories with a success or failure type; the message goes to BaseEvent and
 * the category list is stored as passed.
 */
package com.bratalix.sdk.event.resource;

import com.bratalix.rpc.proto.ResourceCategory;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * The resource categories of the media home page.
 */
public class ResourceCategoryEvent extends BaseEvent {

    public enum EventType {
        GET_RESOURCE_CATEGORY_SUCCESS,
        GET_RESOURCE_CATEGORY_FAILED
    }

    private EventType event;
    private List<ResourceCategory> categories;

    /**
     * Neither argument is checked, so a failure may carry a null category list.
     */
    public ResourceCategoryEvent(EventType event, String msg, List<ResourceCategory> categories) {
        super(msg);
        this.event = event;
        this.categories = categories;
    }

    public EventType getEvent() {
        return event;
    }

    public List<ResourceCategory> getCategories() {
        return categories;
    }
}
