/*
 * Carries a level-ranking load result: a type tag, a list of score users and a level number, all
 * set by the only constructor.
 */
package com.bratalix.sdk.event.score;

import com.bratalix.rpc.proto.ScoreUser;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class LevelRankingEvent extends BaseEvent{

    public static enum EventType {
        GET_LEVEL_RANKING_SUCCESS, GET_LEVEL_RANKING_FAILED
    }

    private EventType mEvent;
    private List<ScoreUser> mList;
    private int mLevel;

    public LevelRankingEvent(String msg, EventType eventType, List<ScoreUser> list, int level) {
        super(msg);
        this.mEvent = eventType;
        this.mList = list;
        this.mLevel = level;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<ScoreUser> getFeedList() {
        return mList;
    }

    /**
     * Returns the level argument stored in mLevel, not the number of list entries.
     */
    public int getCount(){
        return mLevel;
    }

}
