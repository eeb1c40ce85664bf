package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.UserType;

/**
 * Questions and answers (问答). Every method reports by posting an event: QuestionEvent,
 * AnswerEvent or QuestionAndAnswerEvent.
 */
public interface QuoraManager extends BaseManager {

    /**
     * 最新问题列表（含置顶问题）
     *
     * @param tagId 标签ID，null 表示全部
     */
    void getLatestQuestions(Long tagId);

    /**
     * 历史问题列表
     *
     * @param tagId 标签ID，null 表示全部
     * @param maxId 已加载的最后一个问题ID
     */
    void getHistoryQuestions(Long tagId, long maxId);

    /**
     * 热门问题列表
     *
     * @param page 页码，从1开始
     */
    void getTopHotQuestions(int page);

    /**
     * 问答广告栏
     */
    void getQuestionBanner();

    /**
     * 最新回答列表
     *
     * @param questionId 问题ID，可为null
     * @param authorId 回答者ID，可为null
     * @param userType 回答者类型，可为null
     */
    void getLatestAnswers(Long questionId, Long authorId, UserType userType);

    /**
     * 历史回答列表
     *
     * @param maxId 已加载的最后一个回答ID
     */
    void getHistoryAnswers(Long questionId, Long authorId, UserType userType, long maxId);

    /**
     * 个人的最新提问与回答
     *
     * @param userId 用户ID
     */
    void getLatestQuestionAndReply(long userId);

    /**
     * 个人的历史提问与回答
     *
     * @param userId 用户ID
     * @param sinceDate 已加载的最后一条的创建时间
     */
    void getHistoryQuestionAndReply(long userId, Long sinceDate);

    /**
     * 问题详情
     *
     * @param questionId 问题ID
     */
    void getQuestionDetail(long questionId);

    /**
     * 回答问题，或回复一个回答
     *
     * @param questionId 问题ID
     * @param content 回答内容
     * @param targetId 被回复的回答ID，null 表示直接回答问题
     */
    void answerQuestion(long questionId, String content, Long targetId);

    /**
     * 删除回答
     *
     * @param answerId 回答ID
     */
    void deleteAnswer(long answerId);

    /**
     * 感谢(点赞)回答
     *
     * @param answerId 回答ID
     */
    void thankAnswer(long answerId);

    /**
     * 提问
     *
     * @param expertId 向其提问的专家ID，null 表示不指定
     * @param title 标题
     * @param content 描述
     */
    void askQuestion(Long expertId, String title, String content);

    /**
     * 删除问题
     *
     * @param questionId 问题ID
     */
    void deleteQuestion(long questionId);

    /**
     * 专家列表
     *
     * @param page 页码，从1开始
     */
    void getExperts(int page);
}
