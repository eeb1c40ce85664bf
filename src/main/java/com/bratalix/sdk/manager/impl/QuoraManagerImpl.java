/*
 * Runs the question-and-answer features over HTTP: it lists questions, hot questions, answers, a
 * user's personal questions and answers, banners and experts, and it asks, answers, thanks and
 * deletes. Each public method builds one protobuf request, sends it through the shared HttpClient
 * and, in the callback, turns the response into a QuestionEvent, AnswerEvent,
 * QuestionAndAnswerEvent or ExpertEvent posted on the default EventBus; nothing is stored locally.
 * Lists are paged in three ways: by a maxId cursor for questions and answers, by a page number for
 * hot questions and experts, and by a sinceDate for personal lists. Success and failure of each
 * call post the same event class with paired types, and failures carry the cause's message with
 * null data and hasMore false.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.AnswerQuestionRequest;
import com.bratalix.rpc.proto.AnswerQuestionResponse;
import com.bratalix.rpc.proto.AskQuestionRequest;
import com.bratalix.rpc.proto.AskQuestionResponse;
import com.bratalix.rpc.proto.CommentType;
import com.bratalix.rpc.proto.DeleteQuestionAnswerRequest;
import com.bratalix.rpc.proto.DeleteQuestionRequest;
import com.bratalix.rpc.proto.FetchExpertsRequest;
import com.bratalix.rpc.proto.FetchExpertsResponse;
import com.bratalix.rpc.proto.FetchHotQuestionsRequest;
import com.bratalix.rpc.proto.FetchHotQuestionsResponse;
import com.bratalix.rpc.proto.FetchPersonalQuestionAndAnswersRequest;
import com.bratalix.rpc.proto.FetchPersonalQuestionsAndAnswersResponse;
import com.bratalix.rpc.proto.FetchQuestionAnswersRequest;
import com.bratalix.rpc.proto.FetchQuestionAnswersResponse;
import com.bratalix.rpc.proto.FetchQuestionBannerRequest;
import com.bratalix.rpc.proto.FetchQuestionBannerResponse;
import com.bratalix.rpc.proto.FetchQuestionDetailRequest;
import com.bratalix.rpc.proto.FetchQuestionDetailResponse;
import com.bratalix.rpc.proto.FetchQuestionsRequest;
import com.bratalix.rpc.proto.FetchQuestionsResponse;
import com.bratalix.rpc.proto.SendCommentRequest;
import com.bratalix.rpc.proto.TargetType;
import com.bratalix.rpc.proto.UserType;
import com.bratalix.sdk.event.quora.AnswerEvent;
import com.bratalix.sdk.event.quora.ExpertEvent;
import com.bratalix.sdk.event.quora.QuestionAndAnswerEvent;
import com.bratalix.sdk.event.quora.QuestionEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.QuoraManager;
import com.bratalix.sdk.modle.Answer;
import com.bratalix.sdk.modle.Question;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuoraManagerImpl implements QuoraManager {
    private static final Logger logger = LoggerFactory.getLogger(QuoraManager.class);

    /**
     * Keeps the proxy returned by AsyncTaskProxyFactory, so every caller of getInstance uses that
     * proxy, not the bare object.
     */
    private static QuoraManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Synchronized lazy creation guarantees a single instance and a single proxy.
     */
    public static synchronized QuoraManager getInstance() {
        if (mIntence == null) {
            mIntence = new QuoraManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getLatestQuestions(Long tagId) {
        logger.debug("QuoraManager::getLatestQuestions(),tagId={}", tagId);
        // No maxId is set here, which marks the request as a first page; tagId is a Long and can
        // be null.
        FetchQuestionsRequest request = new FetchQuestionsRequest.Builder().tagId(tagId).build();
        httpClient.sendRequest("/fetch_questions", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchQuestionsResponse response = SerializeUtils.parseFrom(data, FetchQuestionsResponse.class);
                // Questions and pinned questions are both converted to model objects; only this
                // first page passes topQuestions on.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_LATEST_QUESTION_SUCCESS, null,
                        PbMsgUtils.transQuestions(response.questions), PbMsgUtils.transQuestions(response.topQuestions),
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // On failure both lists are null and hasMore is false.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_LATEST_QUESTION_FAILED,
                        cause.getMessage(), null, null, false));
            }
        });
    }

    @Override
    public void getHistoryQuestions(Long tagId, long maxId) {
        logger.debug("QuoraManager::getHistoryQuestions(),tagId={},maxId={}", tagId, maxId);
        // Same request as getLatestQuestions plus the maxId cursor.
        FetchQuestionsRequest request = new FetchQuestionsRequest.Builder().tagId(tagId).maxId(maxId).build();
        httpClient.sendRequest("/fetch_questions", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchQuestionsResponse response = SerializeUtils.parseFrom(data, FetchQuestionsResponse.class);
                // Pinned questions belong to the first page only.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_HISTORY_QUESTION_SUCCESS, null,
                        PbMsgUtils.transQuestions(response.questions), new ArrayList<Question>(), response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_HISTORY_QUESTION_FAILED,
                        cause.getMessage(), null, null, false));
            }
        });
    }

    @Override
    public void getTopHotQuestions(int page) {
        logger.debug("QuoraManager::getTopHotQuestions(),page={}", page);
        // Hot questions page by number, not by maxId.
        FetchHotQuestionsRequest request = new FetchHotQuestionsRequest.Builder().pageNum(page).build();
        httpClient.sendRequest("/fetch_hot_questions", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchHotQuestionsResponse response = SerializeUtils.parseFrom(data, FetchHotQuestionsResponse.class);
                // Hot questions come with no pinned list, so an empty list stands in its place as
                // on history pages.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_TOP_HOT_QUESTION_SUCCESS, null,
                        PbMsgUtils.transQuestions(response.questions), new ArrayList<Question>(), response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_TOP_HOT_QUESTION_FAILED,
                        cause.getMessage(), null, null, false));
            }
        });
    }

    @Override
    public void getQuestionBanner() {
        logger.debug("QuoraManager::getQuestionBanner()");
        FetchQuestionBannerRequest request = new FetchQuestionBannerRequest.Builder().build();
        httpClient.sendRequest("/fetch_question_banner", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchQuestionBannerResponse response = SerializeUtils.parseFrom(data, FetchQuestionBannerResponse.class);
                // The banner is passed on as the server's message, without conversion.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_QUESTION_BANNER_SUCCESS, null,
                        response.questionBanner));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_QUESTION_BANNER_FAILED,
                        cause.getMessage(), null));
            }
        });
    }

    @Override
    public void getLatestAnswers(Long questionId, Long authorId, UserType userType) {
        logger.debug("QuoraManager::getLatestAnswers(),questionId={},authorId={},userType={}", questionId, authorId, userType);
        // Filters by question, author and user type; without maxId this asks for the first page.
        FetchQuestionAnswersRequest request = new FetchQuestionAnswersRequest.Builder().questionId(questionId)
                .authorId(authorId).userType(userType).build();
        httpClient.sendRequest("/fetch_question_answers", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchQuestionAnswersResponse response = SerializeUtils.parseFrom(data, FetchQuestionAnswersResponse.class);
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.GET_LATEST_ANSWER_SUCCESS, null,
                        PbMsgUtils.transAnswers(response.answers), response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.GET_LATEST_ANSWER_FAILED,
                        cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getHistoryAnswers(Long questionId, Long authorId, UserType userType, long maxId) {
        logger.debug("QuoraManager::getHistoryAnswers(),questionId={},authorId={},maxId={}", questionId, authorId, maxId);
        // The history variant adds maxId; the other filters match getLatestAnswers so pages stay
        // in one list.
        FetchQuestionAnswersRequest request = new FetchQuestionAnswersRequest.Builder().questionId(questionId)
                .authorId(authorId).userType(userType).maxId(maxId).build();
        httpClient.sendRequest("/fetch_question_answers", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchQuestionAnswersResponse response = SerializeUtils.parseFrom(data, FetchQuestionAnswersResponse.class);
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.GET_HISTORY_ANSWER_SUCCESS, null,
                        PbMsgUtils.transAnswers(response.answers), response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.GET_HISTORY_ANSWER_FAILED,
                        cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getLatestQuestionAndReply(long userId) {
        logger.debug("QuoraManager::getLatestQuestionAndReply(),userId={}", userId);
        // The personal list is selected by author id; with no sinceDate this asks for the first
        // page.
        FetchPersonalQuestionAndAnswersRequest request = new FetchPersonalQuestionAndAnswersRequest.Builder()
                .authorId(userId).build();
        httpClient.sendRequest("/fetch_personal_questions_and_answers", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchPersonalQuestionsAndAnswersResponse response = SerializeUtils.parseFrom(data,
                        FetchPersonalQuestionsAndAnswersResponse.class);
                // datas is passed on unconverted; a null isShowTag reads as false and a null level
                // as 0, so the event always gets plain values.
                EventBus.getDefault().post(new QuestionAndAnswerEvent(QuestionAndAnswerEvent.EventType.GET_LATEST_QA_SUCCESS,
                        null, response.datas, Boolean.TRUE.equals(response.isShowTag), response.showTag,
                        response.level == null ? 0 : response.level, response.userName, response.avatar,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new QuestionAndAnswerEvent(QuestionAndAnswerEvent.EventType.GET_LATEST_QA_FAILED,
                        cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getHistoryQuestionAndReply(long userId, Long sinceDate) {
        logger.debug("QuoraManager::getHistoryQuestionAndReply(),userId={},sinceDate={}", userId, sinceDate);
        // The personal history pages by sinceDate instead of maxId; the Long may be null.
        FetchPersonalQuestionAndAnswersRequest request = new FetchPersonalQuestionAndAnswersRequest.Builder()
                .authorId(userId).sinceDate(sinceDate).build();
        httpClient.sendRequest("/fetch_personal_questions_and_answers", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchPersonalQuestionsAndAnswersResponse response = SerializeUtils.parseFrom(data,
                        FetchPersonalQuestionsAndAnswersResponse.class);
                EventBus.getDefault().post(new QuestionAndAnswerEvent(QuestionAndAnswerEvent.EventType.GET_HISTORY_QA_SUCCESS,
                        null, response.datas, Boolean.TRUE.equals(response.isShowTag), response.showTag,
                        response.level == null ? 0 : response.level, response.userName, response.avatar,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new QuestionAndAnswerEvent(QuestionAndAnswerEvent.EventType.GET_HISTORY_QA_FAILED,
                        cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getQuestionDetail(final long questionId) {
        logger.debug("QuoraManager::getQuestionDetail(),questionId={}", questionId);
        FetchQuestionDetailRequest request = new FetchQuestionDetailRequest.Builder().questionId(questionId).build();
        httpClient.sendRequest("/fetch_question_detail", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchQuestionDetailResponse response = SerializeUtils.parseFrom(data, FetchQuestionDetailResponse.class);
                // The question is passed on as the server's message, with the requested id, so
                // subscribers can match the reply even when the question is null.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_QUESTION_DETAIL_SUCCESS, null,
                        response.question, questionId));
            }

            @Override
            public void onFailure(Throwable cause) {
                // The failure event carries the requested id too, so the right screen can react.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.GET_QUESTION_DETAIL_FAILED,
                        cause.getMessage(), null, questionId));
            }
        });
    }

    @Override
    public void answerQuestion(long questionId, String content, final Long targetId) {
        logger.debug("QuoraManager::answerQuestion(),questionId={},targetId={}", questionId, targetId);
        // Answers are always sent as not anonymous; targetId is optional and stays null when not
        // given.
        AnswerQuestionRequest request = new AnswerQuestionRequest.Builder().questionId(questionId).content(content)
                .anonymous(false).targetId(targetId).build();
        httpClient.sendRequest("/answer_question", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                AnswerQuestionResponse response = SerializeUtils.parseFrom(data, AnswerQuestionResponse.class);
                // A response with no answer gives a null Answer and id 0; otherwise the id comes
                // from the converted answer.
                Answer answer = response.answer == null ? null : PbMsgUtils.transAnswer(response.answer);
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.ANSWER_QUESTION_SUCCESS, null,
                        answer, answer == null ? 0 : answer.getAnswerId()));
            }

            @Override
            public void onFailure(Throwable cause) {
                // The failure event carries targetId, or 0 when it is null, rather than an answer
                // id.
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.ANSWER_QUESTION_FAILED,
                        cause.getMessage(), (Answer) null, targetId == null ? 0 : targetId));
            }
        });
    }

    @Override
    public void deleteAnswer(final long answerId) {
        logger.debug("QuoraManager::deleteAnswer(),answerId={}", answerId);
        DeleteQuestionAnswerRequest request = new DeleteQuestionAnswerRequest.Builder().questionAnswerId(answerId)
                .build();
        httpClient.sendRequest("/delete_question_answer", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                // The response body is not read; success is reported with only the deleted
                // answer's id.
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.DELETE_ANSWER_SUCCESS, null,
                        (Answer) null, answerId));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.DELETE_ANSWER_FAILED,
                        cause.getMessage(), (Answer) null, answerId));
            }
        });
    }

    @Override
    public void thankAnswer(final long answerId) {
        logger.debug("QuoraManager::thankAnswer(),answerId={}", answerId);
        // A thank is a LIKE comment on the answer.
        SendCommentRequest request = new SendCommentRequest.Builder().content("").commentType(CommentType.LIKE)
                .targetId(answerId).targetType(TargetType.ANSWER).build();
        httpClient.sendRequest("/send_comment", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                // Success and failure both carry only the answer id, so the caller knows which
                // answer was thanked.
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.THANK_ANSWER_SUCCESS, null,
                        (Answer) null, answerId));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AnswerEvent(AnswerEvent.EventType.THANK_ANSWER_FAILED,
                        cause.getMessage(), (Answer) null, answerId));
            }
        });
    }

    @Override
    public void askQuestion(Long expertId, String title, String content) {
        logger.debug("QuoraManager::askQuestion(),expertId={},title={}", expertId, title);
        // The screens choose no tag: 0 stands for none.
        AskQuestionRequest request = new AskQuestionRequest.Builder().tagId(0L).expertId(expertId).title(title)
                .content(content).anonymous(false).build();
        httpClient.sendRequest("/ask_question", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                AskQuestionResponse response = SerializeUtils.parseFrom(data, AskQuestionResponse.class);
                // Falls back to 0 when the response has no question or the question has no id, for
                // example a reply without a question gives 0.
                long questionId = response.question == null || response.question.id == null ? 0 : response.question.id;
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.ASK_QUESTION_SUCCESS, null,
                        response.question, questionId));
            }

            @Override
            public void onFailure(Throwable cause) {
                // A failed ask has no question to refer to, so the event carries id 0.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.ASK_QUESTION_FAILED,
                        cause.getMessage(), null, 0));
            }
        });
    }

    @Override
    public void deleteQuestion(final long questionId) {
        logger.debug("QuoraManager::deleteQuestion(),questionId={}", questionId);
        DeleteQuestionRequest request = new DeleteQuestionRequest.Builder().questionId(questionId).build();
        httpClient.sendRequest("/delete_question", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                // The reply body is ignored; the event reports the id the caller asked to delete.
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.DELETE_QUESTION_SUCCESS, null,
                        null, questionId));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new QuestionEvent(QuestionEvent.EventType.DELETE_QUESTION_FAILED,
                        cause.getMessage(), null, questionId));
            }
        });
    }

    @Override
    public void getExperts(int page) {
        logger.debug("QuoraManager::getExperts(),page={}", page);
        // Experts page by number, like hot questions.
        FetchExpertsRequest request = new FetchExpertsRequest.Builder().pageNum(page).build();
        httpClient.sendRequest("/fetch_experts", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchExpertsResponse response = SerializeUtils.parseFrom(data, FetchExpertsResponse.class);
                // A null hasMore is read as false here; the expert list is passed on unconverted.
                EventBus.getDefault().post(new ExpertEvent(ExpertEvent.EventType.GET_EXPERTS_SUCCESS, null,
                        response.experts, Boolean.TRUE.equals(response.hasMore)));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ExpertEvent(ExpertEvent.EventType.GET_EXPERTS_FAILED,
                        cause.getMessage(), null, false));
            }
        });
    }
}
