/*
 * Carries the result of a tag fetch as an event type, a message and a list of ArticleCategory
 * entities from the local db entity package; the list reference is stored and returned as is.
 */
package com.bratalix.sdk.event.article;

import com.bratalix.sdk.db.entity.ArticleCategory;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ArticleTagEvent extends BaseEvent {
    private EventType mEvent;
    private List<ArticleCategory> mTagList;

    public enum EventType {
        GET_TAG_SUCCESS, GET_TAG_FAILED
    }


    public ArticleTagEvent(EventType event, String msg, List<ArticleCategory> tags) {
        super(msg);
        mEvent = event;
        mTagList = tags;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<ArticleCategory> getTagList() {
        return mTagList;
    }

}
