/*
 * Holds the outcome of one album request. The kind of request and its outcome are told apart only
 * by EventType, since every kind shares one album list and one hasMore flag; the message goes to
 * BaseEvent.
 */
package com.bratalix.sdk.event.resource;

import com.bratalix.rpc.proto.Album;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * Albums of a category or a provider, one page at a time; the album-by-id result is a list of one.
 */
public class AlbumEvent extends BaseEvent {

    /**
     * Each request kind has a SUCCESS and a FAILED constant, so one switch on getEvent covers both
     * outcomes.
     */
    public enum EventType {
        /**
         * 分类下最新专辑
         */
        GET_LATEST_ALBUM_BY_CATEGORY_SUCCESS,
        GET_LATEST_ALBUM_BY_CATEGORY_FAILED,
        /**
         * 分类下历史专辑
         */
        GET_HISTORY_ALBUM_BY_CATEGORY_SUCCESS,
        GET_HISTORY_ALBUM_BY_CATEGORY_FAILED,
        /**
         * 服务商最新专辑
         */
        GET_LATEST_ALBUM_BY_PROVIDER_SUCCESS,
        GET_LATEST_ALBUM_BY_PROVIDER_FAILED,
        /**
         * 服务商历史专辑
         */
        GET_HISTORY_ALBUM_BY_PROVIDER_SUCCESS,
        GET_HISTORY_ALBUM_BY_PROVIDER_FAILED,
        /**
         * 专辑详情
         */
        GET_ALBUM_BY_ID_SUCCESS,
        GET_ALBUM_BY_ID_FAILED
    }

    private EventType event;
    private List<Album> albums;
    private boolean hasMore;

    /**
     * Stores the list reference itself, so later changes to that list show through getAlbums.
     */
    public AlbumEvent(EventType event, String msg, List<Album> albums, boolean hasMore) {
        super(msg);
        this.event = event;
        this.albums = albums;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
