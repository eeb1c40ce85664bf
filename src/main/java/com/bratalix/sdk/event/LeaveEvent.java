/*
 * Carries the result of a leave operation, either fetching the latest or history entries, applying
 * or approving, with its outcome type, a message for the base event, a list of Leave records and a
 * more-results flag.
 */
package com.bratalix.sdk.event;

import com.bratalix.sdk.modle.Leave;

import java.util.List;

public class LeaveEvent extends BaseEvent {
    private EventType event;

    private List<Leave> leaves;

    /**
     * Returned unchanged by isHasMore; this class never derives it from the size of the leaves
     * list.
     */
    private boolean hasMore;

    public LeaveEvent(EventType event, String msg, List<Leave> leaves, boolean hasMore) {
        super(msg);
        this.event = event;
        this.leaves = leaves;
        this.hasMore = hasMore;
    }


    public enum EventType {
        FETCH_LATEST_LEAVE_SUCCESS, FETCH_LATEST_LEAVE_FAILED,
        FETCH_HISTORY_LEAVE_SUCCESS, FETCH_HISTORY_LEAVE_FAILED,
        APPLY_LEAVE_SUCCESS, APPLY_LEAVE_FAILED,
        APPROVE_LEAVE_SUCCESS, APPROVE_LEAVE_FAILED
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

}
