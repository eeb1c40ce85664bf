/*
 * Carries the results of leave actions: fetching latest or history pages, applying, approving, and
 * a teacher applying or approving. Each has a success and a failure value, plus
 * TEACHER_APPROVE_BY_ANOTHER. One constructor takes a list of Leave models and a hasMore flag,
 * whatever the type.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.Leave;

import java.util.List;

public class LeaveEvent extends BaseEvent {
    private EventType event;
    private List<Leave> leaves;

    private boolean hasMore;

    public LeaveEvent(EventType event, String msg, List<Leave> leaves, boolean hasMore) {
        super(msg);
        this.event = event;
        this.leaves = leaves;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Leave> getLeaves() {
        return leaves;
    }

    public boolean isHasMore() {
        return hasMore;
    }


    public enum EventType {
        FETCH_LATEST_LEAVE_SUCCESS, FETCH_LATEST_LEAVE_FAILED,
        FETCH_HISTORY_LEAVE_SUCCESS, FETCH_HISTORY_LEAVE_FAILED,
        APPLY_LEAVE_SUCCESS, APPLY_LEAVE_FAILED,APPROVE_LEAVE_SUCCESS,
        APPROVE_LEAVE_FAILED,
        TEACHER_APPLY_LEAVE_SUCCESS,TEACHER_APPLY_LEAVE_FAILED,
        /**
         * TEACHER_APPROVE_BY_ANOTHER stands alone, with no paired success or failure value.
         */
        TEACHER_APPROVE_SUCCESS,TEACHER_APPROVE_FAILED,TEACHER_APPROVE_BY_ANOTHER
    }


}
