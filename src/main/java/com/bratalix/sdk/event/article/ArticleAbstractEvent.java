/*
 * Holds the result of an article-abstract fetch or an article search, for both latest and history
 * pages. The constructor takes the type, message, the page of ArticleAbstract items, a hasMore
 * paging flag and a total count. The class has no setters, and each getter returns its value as
 * passed.
 */
package com.bratalix.sdk.event.article;

import com.bratalix.rpc.proto.ArticleAbstract;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ArticleAbstractEvent extends BaseEvent {
    private EventType mEvent;
    private List<ArticleAbstract> mList;
    private boolean hasMore;

    /**
     * Stored as given; nothing here compares it with the size of mList.
     */
    private long total;


    public enum EventType {
        GET_ABSTRACT_LATEST_SUCCESS, GET_ABSTRACT_LATEST_FAILED,
        GET_ABSTRACT_HISTORY_SUCCESS, GET_ABSTRACT_HISTORY_FAILED,

        SEARCH_ARTICLE_LATEST_SUCCESS, SEARCH_ARTICLE_LATEST_FAILED,
        SEARCH_ARTICLE_HISTORY_SUCCESS, SEARCH_ARTICLE_HISTORY_FAILED
    }


    public ArticleAbstractEvent(EventType event, String msg, List<ArticleAbstract> list, boolean hasMore, long total) {
        super(msg);
        mEvent = event;
        mList = list;
        this.hasMore = hasMore;
        this.total = total;
    }


    public EventType getEvent() {
        return mEvent;
    }

    public List<ArticleAbstract> getArticleList() {
        return mList;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public long getTotal() {
        return total;
    }
}
