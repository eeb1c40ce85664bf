/*
 * Reports either an article-feed page or share info, depending on which constructor is used. The
 * four-argument constructor fills the list and hasMore and leaves mShareInfo null. The
 * three-argument one fills only mShareInfo, so getFeedList returns null and hasMore returns false.
 */
package com.bratalix.sdk.event.article;

import com.bratalix.rpc.proto.ArticleGroup;
import com.bratalix.rpc.proto.ArticleShareInfo;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ArticleFeedEvent extends BaseEvent {
    private EventType mEvent;
    private List<ArticleGroup> mList;
    private boolean hasMore;
    private ArticleShareInfo mShareInfo;


    /**
     * Success and failure values come in pairs for the latest feed, the history feed and share
     * info. Only getEvent tells which getters were filled.
     */
    public enum EventType {GET_LATEST_ARTICLE_FEED_SUCCESS, GET_LATEST_ARTICLE_FEED_FAIED,
        GET_HISTORY_ARTICLE_FEED_SUCCESS, GET_HISTORY_ARTICLE_FEED_FAIED, GET_SHAREINFO_SUCCESS,
        GET_SHAREINFO_FAILED
    }

    public ArticleFeedEvent(EventType event, String msg, List<ArticleGroup> list, boolean hasMore) {
        super(msg);
        mEvent = event;
        mList = list;
        this.hasMore = hasMore;
    }

    public ArticleFeedEvent(EventType event, String msg, ArticleShareInfo shareInfo) {
        super(msg);
        mEvent = event;
        mShareInfo = shareInfo;

    }


    public EventType getEvent() {
        return mEvent;
    }

    public List<ArticleGroup> getFeedList() {
        return mList;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public ArticleShareInfo getShareInfo() {
        return mShareInfo;
    }
}
