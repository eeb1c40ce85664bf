/*
 * Holds the outcome of one expert-list request: a success or failure type, the message handed to
 * BaseEvent, one page of experts and a flag for whether a further page exists.
 */
package com.bratalix.sdk.event.quora;

import com.bratalix.rpc.proto.Expert;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * One page of the expert list (找专家).
 */
public class ExpertEvent extends BaseEvent {

    public enum EventType {
        /**
         * 专家列表
         */
        GET_EXPERTS_SUCCESS,
        GET_EXPERTS_FAILED
    }

    private EventType event;
    private List<Expert> experts;
    private boolean hasMore;

    /**
     * Keeps the list reference as passed, with no check, so a failure result can carry null.
     */
    public ExpertEvent(EventType event, String msg, List<Expert> experts, boolean hasMore) {
        super(msg);
        this.event = event;
        this.experts = experts;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Expert> getExperts() {
        return experts;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
