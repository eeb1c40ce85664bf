package com.bratalix.sdk.manager;

/**
 * The id type used for paging varies: getHistoryArticleList and searchHistoryArticleList take an
 * int lastId, the others take a long.
 */
public interface SubscriptionManager extends BaseManager {

    /**
     * 加载所有的订阅(全部订阅)
     */
    void getAllSubscription();

    /**
     * 加载当前所选类型的订阅列表
     * @param categoryId
     */
    void getLatestAllSubscription(long categoryId);

    /**
     * 加载最新的全部订阅列表
     */
    void getLatestAllSubscription();

    /**
     * 最新的我的订阅列表
     */
    void getLatestMySubscriptionsList();

    /**
     * 历史的我的订阅列表
     * @param lastId 第一条Id
     */
    void getHistoryMySubscriptionsList(long lastId);

    /**
     * 获取订阅信息概括
     * @param subscriptionId 订阅的Id
     */
    void getSubscriptionDetail(long subscriptionId);

    /**
     * 获取订阅文章(改用默认拉取)
     * @param subscriptionId 订阅的Id
     */
    void getLatestArticleList(long subscriptionId);

    /**
     * 加载更多文章
     * @param subscriptionId 订阅的Id
     * @param lastId 第一条Id
     */
    void getHistoryArticleList(long subscriptionId, int lastId);


    /**
     * 加载内部文章组
     * @param subscriptionId 文章组订阅Id
     */
    void getLatestArticleGroup(long subscriptionId);

    /**
     * 加载更多文章组
     * @param subscriptionId 文章组订阅Id
     */
    void getHistoryArticleGroup(long subscriptionId, long lastId);

    /**
     * 获取推荐列表
     */
    void getLatestReCommandList();

    /**
     * 获取历史Recommand列表
     * @param firstId 第一条Id
     */
    void getHistoryReCommandList(long firstId);

    /**
     * 标为已读,Id是订阅的Id(SubscriptionId)
     * @param ids 订阅的Id
     */
    void clearNoReadCount(long ids);

    /**
     * 关注/取关订阅
     * @param subscriptionId 订阅的Id
     * @param isFollowed true:关注 false:取关
     */
    void follow(long subscriptionId, boolean isFollowed);

    /**
     * 获取我的全部订阅列表
     */
    void getAllMySubscriptionList();

    /**
     * 查看最新评论
     * @param subscriptionId 订阅的Id
     */
    void getLatestCommentList(long subscriptionId);

    /**
     * 查看历史评论
     * @param subscriptionId 订阅的Id
     * @param firstId 第一条Id
     */
    void getHistoryCommentList(long subscriptionId, long firstId);

    /**
     * 添加评论
     * @param subscriptionId 订阅的Id
     * @param replyContent 评论内容
     */
    void addComment(long subscriptionId, String replyContent);

    /**
     * 删除文章
     * @param subscriptionId 订阅的Id
     * @param articleId 文章Id
     */
    void deleteSubscriptionsItem(long subscriptionId, long articleId);

    /**
     * 获取文章关键词列表
     */
    void getKeyWordList();

    /**
     * 搜索文章
     * @param keyWord 关键词
     */
    void searchHistory(String keyWord, long lastId);

    /**
     * Search has two pairs, searchLatest/searchHistory and
     * searchLatestArticleList/searchHistoryArticleList.
     */
    void searchLatest(String keyWord);


    void searchLatestArticleList(String text);

    void searchHistoryArticleList(String keyword, int lastId);
}
