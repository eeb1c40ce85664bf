package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.TagType;
import com.bratalix.sdk.http.RequestCallback;

/**
 * Article calls pair a "latest" request with a "history" request that pages back from a known id.
 */
public interface ArticleManager extends BaseManager {

    /**
     * 获取公告信息头条
     * result：List<EntityArticleHeadlines>
     */
    void getLatestHeadLine();

    /**
     * 获取历史公告信息头条
     * result：List<EntityArticleHeadlines>
     * @param firstId 第一条Id
     */
    void getHistoryHeadLine(long firstId);

    /**
     * 更新最新的公告
     * result：List<EntityArticle>
     * @param categoryId 公告类型
     */
    void getLatestArticleList(long categoryId, RequestCallback callback);

    /**
     * 加载之前的公告
     * result：List<EntityArticle>
     * @param firstId 第一条Id
     */
    void getHistoryArticleList(long firstId, int count, RequestCallback callback);

    /**
     * Takes only the article id; no callback is passed, unlike the two list calls above.
     */
    void getShareInfo(long articleId);

    /**
     * 获取公告类型
     * @param type TagType.ROOT_MESSAGE or TabType.NOTICE_TYPE
     */
    void getArticleCategory(TagType type);

    /**
     * 更新feed流信息
     */
    void getLatestArticleFeed();

    /**
     * 获取历史feed流信息
     * @param lastId 第一条Id
     */
    void getHistoryArticleFeed(long lastId);

    /**
     * The keyword list and the two search calls take no callback, unlike getLatestArticleList and
     * getHistoryArticleList.
     */
    void getKeyWordsList();

    void searchLatestList(String text);

    /**
     * The history search takes the text and a count but no starting id.
     */
    void searchHistoryList(String text, int count);
}
