/*
 * Carries a share outcome type and an integer score, passing the message to BaseEvent; no setters
 * exist after construction.
 */
package com.bratalix.sdk.event.share;

import com.bratalix.sdk.event.BaseEvent;

/**
 * Description:分享事件
 */
public class ShareEvent extends BaseEvent {

    public enum EventType {

        /**
         * 发送到亲子圈成功
         */
        SHARE_TO_QZQ_SUCCESS,

        /**
         * 发送到亲子圈失败
         */
        SHARE_TO_QZQ_FAILED,


        /**
         * 增加积分
         */
        SHARE_ISJUST_SCORE

    }

    private EventType mEventType;
    private int mScore;

    /**
     * The score is stored for every event type, so callers that create failure events must still
     * pass some int.
     */
    public ShareEvent(String msg, EventType eventType, int score) {
        super(msg);
        this.mEventType = eventType;
        this.mScore=score;
    }

    public EventType getEventType() {
        return mEventType;
    }

    public int getScore() {
        return mScore;
    }
}
