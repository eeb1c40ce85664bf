/*
 * Carries the result of a check-in request to subscribers. They switch on getEvent, read the
 * records, and use hasMore to tell whether more pages remain.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.sdk.db.entity.CheckInRecord;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * Card swipes (check-ins) of the children: the latest ones for the message list, and the pages of
 * the card-swipe screen.
 */
public class CheckInEvent extends BaseEvent {

    public enum EventType {
        /**
         * 消息列表的最新刷卡记录
         */
        CHECKIN_LATEST_RECORDS_SUCCESS, CHECKIN_LATEST_RECORDS_FAILED,
        /**
         * 幼儿刷卡记录
         */
        CHILD_CHECKIN_LATEST_SUCCESS, CHILD_CHECKIN_LATEST_FAILED,
        /**
         * 上拉加载的幼儿刷卡记录
         */
        CHILD_CHECKIN_HISTORY_SUCCESS, CHILD_CHECKIN_HISTORY_FAILED,
    }

    private EventType event;
    private List<CheckInRecord> checkInRecords;
    private boolean hasMore;

    /**
     * Used for all six types. The list reference is kept as passed, with no check that it matches
     * the type.
     */
    public CheckInEvent(EventType event, String msg, List<CheckInRecord> checkInRecords, boolean hasMore) {
        super(msg);
        this.event = event;
        this.checkInRecords = checkInRecords;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<CheckInRecord> getCheckInRecords() {
        return checkInRecords;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
