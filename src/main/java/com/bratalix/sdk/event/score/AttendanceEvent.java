/*
 * Carries an attendance-list load result: a type tag, a list of score users and an integer count,
 * all set once by the only constructor.
 */
package com.bratalix.sdk.event.score;

import com.bratalix.rpc.proto.ScoreUser;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class AttendanceEvent extends BaseEvent {

    public static enum EventType {
        GET_ATTENDANCE_LIST_SUCCESS, GET_ATTENDANCE_LIST_FAILED
    }

    private EventType mEvent;
    private List<ScoreUser> mList;
    private int mCount;

    public AttendanceEvent(String msg, EventType eventType, List<ScoreUser> list, int count){
        super(msg);
        this.mEvent = eventType;
        this.mList = list;
        this.mCount = count;
    }

    public EventType getEvent(){
        return mEvent;
    }

    /**
     * Returns the ScoreUser list stored from the constructor, by reference and possibly null if
     * the sender passed null.
     */
    public List<ScoreUser> getFeedList() {
        return mList;
    }

    public int getCount(){
        return mCount;
    }
}
