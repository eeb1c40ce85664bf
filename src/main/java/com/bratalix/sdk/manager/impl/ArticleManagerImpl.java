/*
 * Issues article-related protobuf requests through the shared HttpClient and turns each reply into
 * an event on the default EventBus, except the article-list calls, which hand the raw reply to a
 * caller-supplied callback. Most article calls go to the app gateway host via the four-argument
 * sendRequest, while tag and headline fetches use the host-less form. Two replies also touch the
 * local database through UserDbHelper: fetched category tags are merged into the stored category
 * list, and the latest headlines are saved as content items. Latest/history method pairs share one
 * endpoint and differ only in the page or maxId they send and the event type they post.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.ArticleAbstractRequest;
import com.bratalix.rpc.proto.ArticleGroupRequest;
import com.bratalix.rpc.proto.ArticleGroupResponse;
import com.bratalix.rpc.proto.ArticleSearchWordRequest;
import com.bratalix.rpc.proto.ArticleSearchWordResponse;
import com.bratalix.rpc.proto.FetchArticleShareInfoRequest;
import com.bratalix.rpc.proto.FetchArticleShareInfoResponse;
import com.bratalix.rpc.proto.FetchHeadlineRequest;
import com.bratalix.rpc.proto.FetchHeadlineResponse;
import com.bratalix.rpc.proto.FetchTagsRequest;
import com.bratalix.rpc.proto.FetchTagsResponse;
import com.bratalix.rpc.proto.Headline;
import com.bratalix.rpc.proto.SearchArticleRequest;
import com.bratalix.rpc.proto.SearchArticleResponse;
import com.bratalix.rpc.proto.Tag;
import com.bratalix.rpc.proto.TagType;
import com.bratalix.sdk.db.entity.ArticleCategory;
import com.bratalix.sdk.db.entity.ContentItem;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.article.ArticleAbstractEvent;
import com.bratalix.sdk.event.article.ArticleFeedEvent;
import com.bratalix.sdk.event.article.ArticleKWEvent;
import com.bratalix.sdk.event.article.ArticleTagEvent;
import com.bratalix.sdk.event.article.HeadLineEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.ArticleManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArticleManagerImpl implements ArticleManager {
    /**
     * Keyed on the ArticleManager interface, so log lines carry the interface name.
     */
    private static final Logger logger = LoggerFactory.getLogger(ArticleManager.class);
    Context mContext;
    HttpClient httpClient = HttpClient.getInstance();
    private static ArticleManager mIntence;

    /**
     * Lazily builds one instance under the class lock and stores the object returned by
     * AsyncTaskProxyFactory.getProxy, so all callers share that returned object.
     */
    public static synchronized ArticleManager getInstance() {
        if (mIntence == null) {
            mIntence = new ArticleManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void destroy() {
    }

    /**
     * Fetches tags of the given type and reconciles them with the categories already in the
     * database, then posts the resulting list in a GET_TAG_SUCCESS event. Stored order is kept for
     * categories the server still returns, dropped ones are deleted, and new ones are appended.
     * Example: stored ids [1,2,3], server ids [2,4,1] gives 1 and 2 renamed from the server, 3
     * deleted, 4 appended, final order [1,2,4] with sort factors 0,1,2.
     */
    @Override
    public void getArticleCategory(TagType type) {
        logger.debug("ArticleManagerImpl::getArticleCategory(),type={}", type.getValue());
        FetchTagsRequest request = new FetchTagsRequest.Builder().type(type).build();
        httpClient.sendRequest("/fetch_tags", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                FetchTagsResponse fetchTagsResponse = SerializeUtils.parseFrom(result, FetchTagsResponse.class);
                // The merge works against everything currently stored, regardless of the requested
                // TagType.
                List<ArticleCategory> oldEntity = UserDbHelper.getInstance().loadAllCategory();
                // First run with an empty table: categories are built in server order, each given
                // its position i, saved and posted as is.
                if (oldEntity.size() == 0) {
                    List<ArticleCategory> dbTag = new ArrayList<>();
                    for (int i = 0; i < fetchTagsResponse.tags.size(); i++) {
                        dbTag.add(PbMsgUtils.transCategory(fetchTagsResponse.tags.get(i),i));
                    }
                    UserDbHelper.getInstance().saveAllCategory(dbTag);
                    EventBus.getDefault().post(new ArticleTagEvent(ArticleTagEvent.EventType.GET_TAG_SUCCESS, null, dbTag));
                } else {
                    // adDeleteIndex collects ids of stored categories the server still has,
                    // updateTags will end up holding only new server tags, and deleteList collects
                    // ids of stored categories the server no longer returns.
                    ArrayList<Long> adDeleteIndex = new ArrayList<>();
                    ArrayList<Tag> updateTags = new ArrayList<>();
                    ArrayList<Long> deleteList = new ArrayList<>();
                    for (int i = 0;i<oldEntity.size();i++){
                        boolean isDelete=true;
                        for(int j=0;j<fetchTagsResponse.tags.size();j++){
                            // Each server tag is converted only to compare its id and read its
                            // name; the converted object is not kept.
                            ArticleCategory category=PbMsgUtils.transCategory(fetchTagsResponse.tags.get(j),j);
                            if(oldEntity.get(i).getCategoryId()==category.getCategoryId()){
                                adDeleteIndex.add(oldEntity.get(i).getCategoryId());
                                isDelete=false;
                                oldEntity.get(i).setName(category.getName());
                                // A surviving category keeps its stored position; only its name is
                                // taken from the server, both in memory and in the database.
                                UserDbHelper.getInstance().updateCategory(oldEntity.get(i).getCategoryId(), category.getName());
                                break;
                            }
                        }
                        // No server tag matched this id, so the category is deleted from the
                        // database now and removed from the in-memory list below.
                        if(isDelete){
                            UserDbHelper.getInstance().deletedCategory(oldEntity.get(i).getCategoryId());
                            deleteList.add(oldEntity.get(i).getCategoryId());
                        }
                    }
                    // Starts from every fetched tag and strips those already stored, leaving only
                    // tags the database has never seen.
                    updateTags.addAll(fetchTagsResponse.tags);
                    for(int i = 0; i< adDeleteIndex.size();i++){
                        for(int j=0;j<updateTags.size();j++){
                            if(adDeleteIndex.get(i)==updateTags.get(j).id.longValue()){
                                updateTags.remove(j);
                            }
                        }
                    }
                    // Removes the deleted categories from the in-memory list so the saved and
                    // posted list matches the database after the deletes above.
                    for (int i=0;i<deleteList.size();i++){
                        for(int j=0;j<oldEntity.size();j++){
                            if(oldEntity.get(j).getCategoryId()==deleteList.get(i)){
                                oldEntity.remove(j);
                            }
                        }
                    }
                    // New tags are appended after the surviving stored ones, in the order the
                    // server returned them.
                    for(int i=0;i<updateTags.size();i++){
                        ArticleCategory add=PbMsgUtils.transCategory(updateTags.get(i), i);
                        oldEntity.add(add);
                    }
                    // Renumbers every category to its list position, so sort factors run 0..n-1
                    // with no gaps after deletions and additions.
                    for (int i=0;i<oldEntity.size();i++){
                        oldEntity.get(i).setSortFactor(i);
                    }
                    // The whole merged list is saved and the same list is posted in the event.
                    UserDbHelper.getInstance().saveAllCategory(oldEntity);
                    EventBus.getDefault().post(new ArticleTagEvent(ArticleTagEvent.EventType.GET_TAG_SUCCESS, null, oldEntity));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ArticleTagEvent(ArticleTagEvent.EventType.GET_TAG_FAILED, e.getMessage(), null));
            }
        });
    }

    /**
     * Requests page 0 of the list for typeId from the gateway and passes the reply straight to the
     * caller's callback; no event is posted and nothing is parsed here.
     */
    @Override
    public void getLatestArticleList(long typeId, RequestCallback callback) {
        logger.debug("ArticleManagerImpl::getLatestArticleList(),typeId={}", typeId);

        ArticleAbstractRequest articleAbstractRequest = new ArticleAbstractRequest.Builder().typeId(typeId).page(0).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/article/fetchArticleList", articleAbstractRequest.toByteArray(), callback);
    }

    /**
     * Same endpoint as getLatestArticleList but with the caller's page number; the result again
     * goes only to the supplied callback.
     */
    @Override
    public void getHistoryArticleList(long typeId, int page, RequestCallback callback) {
        logger.debug("ArticleManagerImpl::getLatestArticleList(),typeId={},page={}", typeId, page);
        ArticleAbstractRequest articleAbstractRequest = new ArticleAbstractRequest.Builder().typeId(typeId).page(page).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/article/fetchArticleList", articleAbstractRequest.toByteArray(), callback);
    }

    /**
     * Sends an empty ArticleSearchWordRequest and posts the returned search words in a
     * GET_KW_SUCCESS event, or the error message in GET_KW_FAILED.
     */
    @Override
    public void getKeyWordsList() {
        logger.debug("ArticleManagerImpl::getKeyWordsList()");

        ArticleSearchWordRequest request = new ArticleSearchWordRequest.Builder().build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/article/fetchKeywords", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                ArticleSearchWordResponse response = SerializeUtils.parseFrom(result, ArticleSearchWordResponse.class);
                EventBus.getDefault().post(new ArticleKWEvent(ArticleKWEvent.EventType.GET_KW_SUCCESS, null, response.articleSearchWord));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ArticleKWEvent(ArticleKWEvent.EventType.GET_KW_FAILED, e.getMessage(), null));
            }
        });
    }

    /**
     * Searches with page fixed at 1, unlike the article list which starts at page 0, and posts the
     * abstracts with hasMore and total as SEARCH_ARTICLE_LATEST_SUCCESS; failure posts a null
     * list, false and 0.
     */
    @Override
    public void searchLatestList(String keywords) {
        logger.debug("ArticleManagerImpl::searchSearchList(),keywords={}", keywords);
        SearchArticleRequest searchArticleRequest = new SearchArticleRequest.Builder().keyWord(keywords).page(1).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/article/searchArticle", searchArticleRequest.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                SearchArticleResponse searchArticleResponse = SerializeUtils.parseFrom(result, SearchArticleResponse.class);
                EventBus.getDefault().post(new ArticleAbstractEvent(ArticleAbstractEvent.EventType.SEARCH_ARTICLE_LATEST_SUCCESS, null, searchArticleResponse.articleAbstract, searchArticleResponse.hasMore, searchArticleResponse.total));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ArticleAbstractEvent(ArticleAbstractEvent.EventType.SEARCH_ARTICLE_LATEST_FAILED, e.getMessage(), null, false, 0L));
            }
        });
    }

    /**
     * Same search call as searchLatestList but with the caller's page, posting HISTORY event types
     * so subscribers can tell a refresh from a page load.
     */
    @Override
    public void searchHistoryList(String keywords, int page) {
        logger.debug("ArticleManagerImpl::searchSearchList(),keywords={},page={}", keywords, page);
        SearchArticleRequest searchArticleRequest = new SearchArticleRequest.Builder().keyWord(keywords).page(page).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/article/searchArticle", searchArticleRequest.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                SearchArticleResponse searchArticleResponse = SerializeUtils.parseFrom(result, SearchArticleResponse.class);
                EventBus.getDefault().post(new ArticleAbstractEvent(ArticleAbstractEvent.EventType.SEARCH_ARTICLE_HISTORY_SUCCESS, null, searchArticleResponse.articleAbstract, searchArticleResponse.hasMore, searchArticleResponse.total));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ArticleAbstractEvent(ArticleAbstractEvent.EventType.SEARCH_ARTICLE_HISTORY_FAILED, e.getMessage(), null, false, 0L));
            }
        });
    }

    /**
     * Requests the post feed with maxId set to Long.MAX_VALUE; getHistoryArticleFeed hits the same
     * endpoint and only replaces that value with the caller's maxId.
     */
    @Override
    public void getLatestArticleFeed() {
        logger.debug("ArticleManagerImpl::getLatestArticleFeed()");
        ArticleGroupRequest request = new ArticleGroupRequest.Builder().maxId(Long.MAX_VALUE).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/article/fetchArticlePost", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                ArticleGroupResponse response = SerializeUtils.parseFrom(result, ArticleGroupResponse.class);
                EventBus.getDefault().post(new ArticleFeedEvent(ArticleFeedEvent.EventType.GET_LATEST_ARTICLE_FEED_SUCCESS, null, response.group, response.hasMore));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ArticleFeedEvent(ArticleFeedEvent.EventType.GET_LATEST_ARTICLE_FEED_FAIED, e.getMessage(), null, false));
            }
        });
    }

    /**
     * Sends the caller's maxId to the feed endpoint and posts the groups and hasMore under the
     * HISTORY event types.
     */
    @Override
    public void getHistoryArticleFeed(long maxId) {
        logger.debug("ArticleManagerImpl::getHistoryArticleFeed(),maxId={}", maxId);
        ArticleGroupRequest request = new ArticleGroupRequest.Builder().maxId(maxId).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/article/fetchArticlePost", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                ArticleGroupResponse response = SerializeUtils.parseFrom(result, ArticleGroupResponse.class);
                EventBus.getDefault().post(new ArticleFeedEvent(ArticleFeedEvent.EventType.GET_HISTORY_ARTICLE_FEED_SUCCESS, null, response.group, response.hasMore));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ArticleFeedEvent(ArticleFeedEvent.EventType.GET_HISTORY_ARTICLE_FEED_FAIED, e.getMessage(), null, false));
            }
        });
    }

    /**
     * Fetches share details for one article id and posts them through ArticleFeedEvent with the
     * share-info event types.
     */
    @Override
    public void getShareInfo(long id) {
        logger.debug("ArticleManagerImpl::getHistoryArticleFeed(),id={}", id);
        FetchArticleShareInfoRequest request = new FetchArticleShareInfoRequest.Builder().articleId(id).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/article/fetchShareInfo", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                FetchArticleShareInfoResponse response = SerializeUtils.parseFrom(result, FetchArticleShareInfoResponse.class);
                EventBus.getDefault().post(new ArticleFeedEvent(ArticleFeedEvent.EventType.GET_SHAREINFO_SUCCESS, null, response.shareInfo));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ArticleFeedEvent(ArticleFeedEvent.EventType.GET_SHAREINFO_FAILED, e.getMessage(), null));
            }
        });
    }

    /**
     * Requests headlines with maxId Long.MAX_VALUE; on success the headline items are also written
     * to the database before the event carrying banner, top question, headlines and hasMore is
     * posted.
     */
    @Override
    public void getLatestHeadLine() {
        logger.debug("GardenManagerImpl::getLatestHeadLine()");
        FetchHeadlineRequest request = new FetchHeadlineRequest.Builder()
                .maxId(Long.MAX_VALUE)
                .build();
        httpClient.sendRequest("/fetch_headline_list", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                FetchHeadlineResponse response = SerializeUtils.parseFrom(result, FetchHeadlineResponse.class);

                // content type 8 marks headline items
                List<ContentItem> dbList = new ArrayList<>();
                for (Headline stream : response.headline) {
                    ContentItem contentItem = new ContentItem();
                    contentItem.setItemId(stream.id);
                    contentItem.setPublishTime(stream.createOn);
                    contentItem.setTitle(stream.title);
                    contentItem.setContentType(8);
                    dbList.add(contentItem);
                }
                // Only the headline list is stored, with 8 passed alongside the items; banner and
                // top question are sent in the event but not saved.
                UserDbHelper.getInstance().saveContentItems(dbList, 8);

                EventBus.getDefault().post(new HeadLineEvent(HeadLineEvent.EventType.GET_LATEST_HEADLINE_SUCCESS, null, response.banner, response.topQuestion, response.headline, response.hasMore));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new HeadLineEvent(HeadLineEvent.EventType.GET_LATEST_HEADLINE_FAILED, e.getMessage(), null, null, null, false));
            }
        });
    }

    /**
     * Same headline endpoint with the caller's maxId; unlike getLatestHeadLine the reply is not
     * written to the database, only posted as a HISTORY event.
     */
    @Override
    public void getHistoryHeadLine(long maxId) {
        logger.debug("GardenManagerImpl::getHistoryHeadLine(),maxId={}", maxId);

        FetchHeadlineRequest request = new FetchHeadlineRequest.Builder()
                .maxId(maxId)
                .build();
        httpClient.sendRequest("/fetch_headline_list", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                FetchHeadlineResponse response = SerializeUtils.parseFrom(result, FetchHeadlineResponse.class);
                EventBus.getDefault().post(new HeadLineEvent(HeadLineEvent.EventType.GET_HISTORY_HEADLINE_SUCCESS, null, response.banner, response.topQuestion, response.headline, response.hasMore));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new HeadLineEvent(HeadLineEvent.EventType.GET_HISTORY_HEADLINE_FAILED, e.getMessage(), null, null, null, false));
            }
        });
    }
}
