/*
 * Holds reward-related results with a type tag and one of two payloads: one constructor stores a
 * reward list, the other an integer score, and each leaves the other field at its default.
 */
package com.bratalix.sdk.event.score;

import com.bratalix.rpc.proto.LevelReward;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class RewardEvent extends BaseEvent{

    public static enum EventType {
        GET_REWARD_LIST_SUCCESS,
        GET_REWARD_LIST_FAILED,
        GET_REWARD_SUCCESS,
        GET_REWARD_FAILD
    }

    private EventType mEvent;
    private List<LevelReward> mList;
    private int mScore;

    public RewardEvent(String msg, EventType eventType, List<LevelReward> list){
        super(msg);
        this.mEvent = eventType;
        this.mList = list;
    }

    /**
     * mList stays null here, so getRewardList returns null for events built with a score.
     */
    public RewardEvent(String msg, EventType eventType, int score){
        super(msg);
        this.mEvent = eventType;
        this.mScore=score;
    }

    public EventType getEvent(){
        return mEvent;
    }

    public List<LevelReward> getRewardList(){
        return mList;
    }

    public int getScore() {
        return mScore;
    }
}
