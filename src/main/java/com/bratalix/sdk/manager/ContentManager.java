package com.bratalix.sdk.manager;

import com.bratalix.sdk.db.entity.ContentItem;

/**
 * The posts of the platform's feed (微学园) and of the user's kindergarten (园所公众号).
 */
public interface ContentManager extends BaseManager {

    /**
     * 本地最新的一条微学园内容
     */
    ContentItem getLatestBratalixFeed();

    /**
     * result=ContentItemGroupEvent
     */
    void getLatestBratalixFeeds();

    /**
     * 本地最新的一条园所公众号内容
     */
    ContentItem getLatestGardenFeed();

    /**
     * result=ContentItemGroupEvent
     */
    void getLatestGardenFeeds();

    /**
     * 园所公众号的内容: the first page, or the posts older than maxId
     * result=ContentItemGroupEvent
     */
    void getGardenFeeds(long gardenId, long maxId);
}
