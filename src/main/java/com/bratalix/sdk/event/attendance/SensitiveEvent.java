/*
 * Reports sensitive-word operations: listing, saving, deleting and ignoring, each with success and
 * failure. The two-argument constructor sets only the type and message, leaving the list null and
 * hasMore false. The four-argument one chains to it, then adds the word list and the paging flag.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.rpc.proto.PubSentimentWord;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class SensitiveEvent extends BaseEvent {
    private EventType mEvent;
    private List<PubSentimentWord> mSensitiveWords;
    /**
     * Public, so besides being read through hasMore() it can be read or changed directly on the
     * instance.
     */
    public boolean hasMore;

    public enum EventType {
        REQUEST_SENLIST_SUCCESS, REQUEST_SENLIST_FAILED,
        SAVE_SENWORD_SUCCESS, SAVE_SENWORD_FAILED,
        DEL_SENWORD_SUCCESS,DEL_SENWORD_FAILED,
        IGNORE_SENSITIVE_SUCCESS,IGNORE_SENSITIVE_FAILED,
    }

    public SensitiveEvent(EventType eventType, String msg,List<PubSentimentWord> sensitiveWords,boolean hasmore) {
        this(eventType,msg);

        mSensitiveWords=sensitiveWords;

        hasMore = hasmore;
    }

    public SensitiveEvent(EventType eventType, String msg) {
        super(msg);

        mEvent=eventType;

    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<PubSentimentWord> getPubSenWords(){

        return mSensitiveWords;
    }

    public boolean hasMore(){
        return hasMore;
    }
}
