/*
 * Delivers a list of PubSentimentMsg entries from a request, marked REQUEST_SENMSG_SUCCESS or
 * REQUEST_SENMSG_FAILED. Despite the sensitiveWords parameter name, the list holds PubSentimentMsg
 * objects and is returned unchanged by getPubSenMsg.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.rpc.proto.PubSentimentMsg;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class PubSentimentMsgEvent extends BaseEvent {
    private PubSentimentMsgEvent.EventType mEvent;
    private List<PubSentimentMsg> mSensitiveMsgs;

    public enum EventType {
        REQUEST_SENMSG_SUCCESS,REQUEST_SENMSG_FAILED
    }

    public PubSentimentMsgEvent(PubSentimentMsgEvent.EventType eventType, String msg, List<PubSentimentMsg> sensitiveWords) {
        super(msg);
        this.mEvent = eventType;
        mSensitiveMsgs = sensitiveWords;
    }

    public PubSentimentMsgEvent.EventType getEvent() {
        return mEvent;
    }

    public List<PubSentimentMsg> getPubSenMsg(){
        return mSensitiveMsgs;
    }

}
