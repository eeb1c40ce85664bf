/*
 * Returns a page of Liveness records for the teacher or the parent view, each as success or
 * failure, with a hasMore flag for loading further pages. The list and flag are stored as given
 * and read back through getLiveness and hasMore.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.rpc.proto.Liveness;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class LivenessEvent extends BaseEvent {
    private EventType event;
    private List<Liveness> mLiveness;
    private boolean hasMore;

    public enum EventType {
        GET_TEACHER_LIVENESS_SUCCESS, GET_TEACHER_LIVENESS_FAILED,
        GET_PARENT_LIVENESS_SUCCESS, GET_PARENT_LIVENESS_FAILED
    }

    public LivenessEvent(EventType event, String msg, List<Liveness> livenesses, boolean hasmore) {
        super(msg);
        this.event = event;
        mLiveness = livenesses;
        this.hasMore = hasmore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Liveness> getLiveness() {
        return mLiveness;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
