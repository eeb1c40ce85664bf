package com.bratalix.sdk.event.quora;

import com.bratalix.rpc.proto.QuestionBanner;
import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.Question;

import java.util.List;

/**
 * Result of the question list requests (latest, history, hot) and of the question banner request.
 * The list form leaves the banner null; the banner form leaves both lists null and hasMore false.
 */
public class QuestionEvent extends BaseEvent {

    public enum EventType {
        /**
         * 最新问题列表
         */
        GET_LATEST_QUESTION_SUCCESS,
        GET_LATEST_QUESTION_FAILED,
        /**
         * 历史问题列表
         */
        GET_HISTORY_QUESTION_SUCCESS,
        GET_HISTORY_QUESTION_FAILED,
        /**
         * 热门问题列表
         */
        GET_TOP_HOT_QUESTION_SUCCESS,
        GET_TOP_HOT_QUESTION_FAILED,
        /**
         * 问答广告栏
         */
        GET_QUESTION_BANNER_SUCCESS,
        GET_QUESTION_BANNER_FAILED,
        /**
         * 问题详情
         */
        GET_QUESTION_DETAIL_SUCCESS,
        GET_QUESTION_DETAIL_FAILED,
        /**
         * 提问
         */
        ASK_QUESTION_SUCCESS,
        ASK_QUESTION_FAILED,
        /**
         * 删除问题
         */
        DELETE_QUESTION_SUCCESS,
        DELETE_QUESTION_FAILED
    }

    private EventType event;
    private List<Question> questions;
    private List<Question> topQuestions;
    private boolean hasMore;
    private List<QuestionBanner> questionBanner;
    /**
     * Fully qualified because the imported modle Question already takes the simple name. The two
     * types are not interchangeable.
     */
    private com.bratalix.rpc.proto.Question question;
    private long questionId;

    /**
     * List form. questionBanner and question stay null, and questionId stays 0.
     */
    public QuestionEvent(EventType event, String msg, List<Question> questions, List<Question> topQuestions,
                         boolean hasMore) {
        super(msg);
        this.event = event;
        this.questions = questions;
        this.topQuestions = topQuestions;
        this.hasMore = hasMore;
    }

    /**
     * Banner form. question also stays null and questionId stays 0.
     */
    public QuestionEvent(EventType event, String msg, List<QuestionBanner> questionBanner) {
        super(msg);
        this.event = event;
        this.questionBanner = questionBanner;
    }

    /**
     * One question: the detail, the question just asked (null on failure), or the question just
     * deleted (only its id).
     */
    public QuestionEvent(EventType event, String msg, com.bratalix.rpc.proto.Question question, long questionId) {
        // The lists and banner stay null and hasMore stays false. Only the fields of a single
        // question are set.
        super(msg);
        this.event = event;
        this.question = question;
        this.questionId = questionId;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * Pinned questions; only the latest-questions result carries them, the others an empty list.
     */
    public List<Question> getTopQuestions() {
        return topQuestions;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<QuestionBanner> getQuestionBanner() {
        return questionBanner;
    }

    /**
     * The question of the detail and ask results, as the server sent it.
     */
    public com.bratalix.rpc.proto.Question getQuestion() {
        return question;
    }

    public long getQuestionId() {
        return questionId;
    }
}
