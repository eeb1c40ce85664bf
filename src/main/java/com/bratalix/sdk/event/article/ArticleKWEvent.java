/*
 * Delivers the result of a search-keyword fetch as GET_KW_SUCCESS or GET_KW_FAILED, a message for
 * BaseEvent, and the ArticleSearchWord list, which getKWList returns as passed.
 */
package com.bratalix.sdk.event.article;

import com.bratalix.rpc.proto.ArticleSearchWord;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ArticleKWEvent extends BaseEvent {

    private EventType mEvent;
    private List<ArticleSearchWord> mList;

    public enum EventType {
        GET_KW_SUCCESS, GET_KW_FAILED
    }

    public ArticleKWEvent(EventType event, String msg,List<ArticleSearchWord> list) {
        super(msg);
        mEvent = event;
        mList = list;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<ArticleSearchWord> getKWList(){
        return mList;
    }
}
