/*
 * Carries answer results in one of two shapes: a page of answers with hasMore, or a single answer
 * with its id. Receivers switch on getEvent to know which fields were filled.
 */
package com.bratalix.sdk.event.quora;

import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.Answer;

import java.util.List;

/**
 * One page of answers, for either the latest or the history request.
 */
public class AnswerEvent extends BaseEvent {

    public enum EventType {
        /**
         * 最新回答列表
         */
        GET_LATEST_ANSWER_SUCCESS,
        GET_LATEST_ANSWER_FAILED,
        /**
         * 历史回答列表
         */
        GET_HISTORY_ANSWER_SUCCESS,
        GET_HISTORY_ANSWER_FAILED,
        /**
         * 回答问题(或回复回答)
         */
        ANSWER_QUESTION_SUCCESS,
        ANSWER_QUESTION_FAILED,
        /**
         * 删除回答
         */
        DELETE_ANSWER_SUCCESS,
        DELETE_ANSWER_FAILED,
        /**
         * 感谢(点赞)回答
         */
        THANK_ANSWER_SUCCESS,
        THANK_ANSWER_FAILED
    }

    private EventType event;
    /**
     * Which of these fields are set depends on the constructor used.
     */
    private List<Answer> answers;
    private boolean hasMore;
    private Answer answer;
    private long answerId;

    public AnswerEvent(EventType event, String msg, List<Answer> answers, boolean hasMore) {
        super(msg);
        this.event = event;
        // This constructor leaves answer null and answerId 0.
        this.answers = answers;
        this.hasMore = hasMore;
    }

    /**
     * One answer: the answer just written (null otherwise), and the id of the answer concerned.
     */
    public AnswerEvent(EventType event, String msg, Answer answer, long answerId) {
        super(msg);
        this.event = event;
        // This constructor leaves answers null and hasMore false, so isHasMore reads false for
        // single-answer events.
        this.answer = answer;
        this.answerId = answerId;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public Answer getAnswer() {
        return answer;
    }

    public long getAnswerId() {
        return answerId;
    }
}
