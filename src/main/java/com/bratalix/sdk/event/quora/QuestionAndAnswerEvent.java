/*
 * Carries the result of loading latest or history question-and-answer data, with a hasMore flag
 * and, through the longer constructor, a tag, level, name and avatar. The long constructor first
 * chains to the short one, so type, list and hasMore are always set in one place, and the display
 * fields are layered on afterwards.
 */
package com.bratalix.sdk.event.quora;

import com.bratalix.rpc.proto.PersonalQuestionsAndAnswers;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class QuestionAndAnswerEvent extends BaseEvent{

    public enum EventType {
        GET_LATEST_QA_SUCCESS,
        GET_LATEST_QA_FAILED,
        GET_HISTORY_QA_SUCCESS,
        GET_HISTORY_QA_FAILED
    }

    private EventType event;
    /**
     * These five fields are set only by the nine-argument constructor; with the four-argument one
     * they keep Java defaults of false, null and 0, which readers should not take as real data.
     */
    private boolean isShowTag;
    private String mShowTag;
    private int mLevel;
    private String mUserName,mAvatar;
    private List<PersonalQuestionsAndAnswers> mPersonalQuestionsAndAnswerses;
    private boolean hasMore;

    public QuestionAndAnswerEvent(EventType eventType, String msg, List<PersonalQuestionsAndAnswers> list,
                                  boolean hasMore){
        super(msg);
        this.event = eventType;
        this.mPersonalQuestionsAndAnswerses = list;
        this.hasMore=hasMore;

    }
    public QuestionAndAnswerEvent(EventType eventType, String msg, List<PersonalQuestionsAndAnswers> list,
                                  boolean isShowTag, String showtag, int level, String userName,
                                  String avator,boolean hasMore) {
        this(eventType,msg,list,hasMore);
        this.isShowTag=isShowTag;
        this.mShowTag=showtag;
        this.mLevel=level;
        this.mUserName=userName;
        this.mAvatar=avator;
    }

    public EventType getEvent() {
        return event;
    }

    public List<PersonalQuestionsAndAnswers> getList(){
        return mPersonalQuestionsAndAnswerses;
    }

    public boolean isShowTag(){
        return isShowTag;
    }

    public String getShowTag(){
        return mShowTag;
    }

    public int getLevel(){
        return mLevel;
    }

    public String getUserName(){
        return mUserName;
    }

    public String getAvator(){
        return mAvatar;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
