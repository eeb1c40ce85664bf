/*
 * Hands a page of posts and a hasMore flag to subscribers, with getEvent naming which feed and
 * which request produced it.
 */
package com.bratalix.sdk.event.message;

import com.bratalix.rpc.proto.Post;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * Posts of the platform's feed (微学园) and of a kindergarten's public account.
 */
public class ContentItemGroupEvent extends BaseEvent {

    public enum EventType {
        /**
         * The platform feed has only a latest pair of types, while the kindergarten feed has both
         * latest and history pairs for paging back.
         */
        FETCH_LATEST_BRATALIX_FEED_SUCCESS, FETCH_LATEST_BRATALIX_FEED_FAILED,
        FETCH_LATEST_GARDEN_FEED_SUCCESS, FETCH_LATEST_GARDEN_FEED_FAILED,
        FETCH_HISTORY_GARDEN_FEED_SUCCESS, FETCH_HISTORY_GARDEN_FEED_FAILED,
    }

    private EventType event;
    private List<Post> posts;
    private boolean hasMore;

    public ContentItemGroupEvent(EventType event, String msg, List<Post> posts, boolean hasMore) {
        super(msg);
        this.event = event;
        this.posts = posts;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Post> getPosts() {
        return posts;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
