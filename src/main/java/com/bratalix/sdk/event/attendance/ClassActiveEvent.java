/*
 * Returns a page of ClassActive records from a class-activity fetch, tagged as success or failure,
 * with a hasMore flag that says whether another page exists.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.rpc.proto.ClassActive;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ClassActiveEvent extends BaseEvent {
    private EventType mEvent;
    private List<ClassActive> mActives;
    private boolean hasMore;

    public enum EventType {
        GET_CLASSACTIVE_SUCCESS, GET_CLASSACTIVE_FAILED
    }

    /**
     * The lowercase hasmore parameter is copied into the hasMore field that hasMore() returns.
     */
    public ClassActiveEvent(EventType event, String msg, List<ClassActive> actives,boolean hasmore) {
        super(msg);
        mEvent = event;
        mActives = actives;
        this.hasMore = hasmore;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<ClassActive> getClassActives() {
        return mActives;
    }

    public boolean hasMore(){
        return hasMore;
    }
}
