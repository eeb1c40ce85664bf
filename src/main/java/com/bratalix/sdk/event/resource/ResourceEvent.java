/*
 * Holds one page of resources for whichever resource request the EventType names, from the hot and
 * latest lists to play history, album contents and search. Every kind shares one list and one
 * hasMore flag, and the message goes to BaseEvent.
 */
package com.bratalix.sdk.event.resource;

import com.bratalix.rpc.proto.Resource;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * One page of resources for each of the resource lists; the resource-by-id result is a list of
 * one.
 */
public class ResourceEvent extends BaseEvent {

    /**
     * There are eight request kinds, each with a SUCCESS and a FAILED constant; the type is the
     * only field that tells them apart.
     */
    public enum EventType {
        /**
         * 热门资源
         */
        GET_HOT_RESOURCE_SUCCESS,
        GET_HOT_RESOURCE_FAILED,
        /**
         * 最新资源
         */
        GET_LATEST_RESOURCE_SUCCESS,
        GET_LATEST_RESOURCE_FAILED,
        /**
         * 历史资源
         */
        GET_HISTORY_RESOURCE_SUCCESS,
        GET_HISTORY_RESOURCE_FAILED,
        /**
         * 推荐资源
         */
        GET_RECOMMEND_RESOURCE_SUCCESS,
        GET_RECOMMEND_RESOURCE_FAILED,
        /**
         * 播放历史
         */
        GET_PLAY_HISTORY_SUCCESS,
        GET_PLAY_HISTORY_FAILED,
        /**
         * 专辑下的资源
         */
        GET_RESOURCE_BY_ALBUM_SUCCESS,
        GET_RESOURCE_BY_ALBUM_FAILED,
        /**
         * 资源详情
         */
        GET_RESOURCE_BY_ID_SUCCESS,
        GET_RESOURCE_BY_ID_FAILED,
        /**
         * 搜索资源
         */
        SEARCH_RESOURCE_SUCCESS,
        SEARCH_RESOURCE_FAILED
    }

    private EventType event;
    private List<Resource> resources;
    private boolean hasMore;

    /**
     * Stores the list reference and the flag as passed; nothing checks that hasMore agrees with
     * the list.
     */
    public ResourceEvent(EventType event, String msg, List<Resource> resources, boolean hasMore) {
        super(msg);
        this.event = event;
        this.resources = resources;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Resource> getResources() {
        return resources;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
