/*
 * Carries a class-ranking load result as a type tag and a list of ScoreClass entries, both fixed
 * at construction; unlike the user ranking events it holds no count.
 */
package com.bratalix.sdk.event.score;

import com.bratalix.rpc.proto.ScoreClass;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ClassRankingEvent extends BaseEvent{

    public static enum EventType {
        GET_CLASS_RANKING_SUCCESS, GET_CLASS_RANKING_FAILED
    }

    private EventType mEvent;
    private List<ScoreClass> mList;

    public ClassRankingEvent(String msg, EventType eventType, List<ScoreClass> list) {
        super(msg);
        this.mEvent = eventType;
        this.mList = list;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<ScoreClass> getFeedList() {
        return mList;
    }

}
