/*
 * Carries an active-ranking load result: a type tag, a list of score users and an integer count,
 * all fixed at construction.
 */
package com.bratalix.sdk.event.score;

import com.bratalix.rpc.proto.ScoreUser;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ActiveRankingEvent extends BaseEvent {

    public static enum EventType {
        GET_ACTIVE_RANKING_SUCCESS, GET_ACTIVE_RANKING_FAILED
    }

    private EventType mEvent;
    private List<ScoreUser> mList;
    private int mActiveCount;

    public ActiveRankingEvent(String msg, EventType eventType, List<ScoreUser> list, int active) {
        super(msg);
        this.mEvent = eventType;
        this.mList = list;
        this.mActiveCount = active;
    }

    public EventType getEvent() {
        return mEvent;
    }

    /**
     * Returns the ScoreUser list stored from the constructor's list argument.
     */
    public List<ScoreUser> getFeedList() {
        return mList;
    }

    /**
     * Returns the value passed as active.
     */
    public int getCount() {
        return mActiveCount;
    }
}
