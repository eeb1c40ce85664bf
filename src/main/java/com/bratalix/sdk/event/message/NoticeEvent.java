/*
 * Delivers a page of inbox notices with the request's type and a hasMore flag. Receivers tell the
 * first page from older pages by the LATEST or HISTORY type.
 */
package com.bratalix.sdk.event.message;

import com.bratalix.sdk.db.entity.Notice;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * The notices of the user's inbox: the latest page and older pages.
 */
public class NoticeEvent extends BaseEvent {

    public enum EventType {
        NOTICE_INBOX_LATEST_NOTICE_SUCCESS, NOTICE_INBOX_LATEST_NOTICE_FAILED,
        NOTICE_INBOX_HISTORY_NOTICE_SUCCESS, NOTICE_INBOX_HISTORY_NOTICE_FAILED,
    }

    private EventType event;
    private List<Notice> notices;
    private boolean hasMore;

    /**
     * The list reference is kept as passed, not copied.
     */
    public NoticeEvent(EventType event, String msg, List<Notice> notices, boolean hasMore) {
        super(msg);
        this.event = event;
        this.notices = notices;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
