/*
 * Fetches and updates subscription-account data over HTTP, then reports every result to listeners
 * by posting an event on the default EventBus instead of returning it. Each request method builds
 * a protobuf request, sends its bytes through the shared HttpClient to an endpoint path, and
 * supplies a RequestCallback whose onResponse parses the reply with SerializeUtils and posts a
 * success event, while onFailure posts the matching failure event. Account lists are converted
 * from protobuf objects into database entities with PbMsgUtils before posting.
 * getLatestMySubscriptionsList also filters accounts against a local trashcan and caches the
 * survivors as content rows. deleteSubscriptionsItem writes that trashcan and never touches the
 * network.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.ClearNoReadingRequest;
import com.bratalix.rpc.proto.ClearNoReadingResponse;
import com.bratalix.rpc.proto.CommentArticleRequest;
import com.bratalix.rpc.proto.CommentArticleResponse;
import com.bratalix.rpc.proto.ConcernSubscriptionsRequest;
import com.bratalix.rpc.proto.ConcernSubscriptionsResponse;
import com.bratalix.rpc.proto.FetchArticleCommentsRequest;
import com.bratalix.rpc.proto.FetchArticleCommentsResponse;
import com.bratalix.rpc.proto.MySubscriptionsListRequest;
import com.bratalix.rpc.proto.MySubscriptionsListResponse;
import com.bratalix.rpc.proto.RecommendListRequest;
import com.bratalix.rpc.proto.RecommendListResponse;
import com.bratalix.rpc.proto.SearchSubscriptionsArticleRequest;
import com.bratalix.rpc.proto.SearchSubscriptionsArticleResponse;
import com.bratalix.rpc.proto.SearchSubscriptionsRequest;
import com.bratalix.rpc.proto.SearchSubscriptionsResponse;
import com.bratalix.rpc.proto.SubscriptionsArticleGroupRequest;
import com.bratalix.rpc.proto.SubscriptionsArticleGroupResponse;
import com.bratalix.rpc.proto.SubscriptionsArticleRequest;
import com.bratalix.rpc.proto.SubscriptionsArticleResponse;
import com.bratalix.rpc.proto.SubscriptionsDetailRequest;
import com.bratalix.rpc.proto.SubscriptionsDetailResponse;
import com.bratalix.rpc.proto.SubscriptionsKeyWordListRequest;
import com.bratalix.rpc.proto.SubscriptionsKeyWordListResponse;
import com.bratalix.sdk.db.entity.ContentItem;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;
import com.bratalix.sdk.db.entity.SubscriptionsTrashcan;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.subscription.SubscriptionArticleEvent;
import com.bratalix.sdk.event.subscription.SubscriptionCommentEvent;
import com.bratalix.sdk.event.subscription.SubscriptionDetailEvent;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;
import com.bratalix.sdk.event.subscription.SubscriptionGroupEvent;
import com.bratalix.sdk.event.subscription.SubscriptionsSearchKeyEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.SubscriptionManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.CollectionUtils;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Useage: SubscriptionManagerImpl.getInstance();
 */
public class SubscriptionManagerImpl implements SubscriptionManager {

    //=============================  private field:   ================================
    private static final Logger         logger      = LoggerFactory.getLogger(SubscriptionManager.class);

    /**
     * Holds the one shared instance handed out by getInstance. Once set, it refers to the object
     * returned by AsyncTaskProxyFactory.getProxy rather than to the plain SubscriptionManagerImpl.
     */
    private static SubscriptionManager  mIntence;

    /**
     * Android context supplied through init. It is null until init has been called on this
     * instance.
     */
    Context mContext;
    /**
     * Client fetched once, when the instance is constructed. Every request method sends through it
     * and receives the reply through an anonymous RequestCallback.
     */
    HttpClient httpClient = HttpClient.getInstance();

    //=============================  public method:   ================================
    public static synchronized SubscriptionManager getInstance() {
        // The method is synchronized, so two threads making the first call at the same time still
        // create only one instance. The null check keeps any later call from replacing it.
        if (mIntence == null) {
            mIntence = new SubscriptionManagerImpl();
            // The reference is replaced by the proxy before it is returned. The first caller and
            // all later callers therefore get the same proxied object, not the raw instance built
            // on the line above.
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    @Override
    public void init(Context context) {
        // Stores the given context for later use. A second call simply replaces the stored
        // context.
        mContext = context;
    }

    /**
     * destroy has an empty body. The singleton and its HttpClient reference stay in place after it
     * is called.
     */
    @Override
    public void destroy() {
    }

    @Override
    public void getLatestReCommandList() {
        logger.debug("SubscriptionManagerImpl::getLatestReCommandList()");
        // A sinceId of 0 asks for the first page of recommendations. getHistoryReCommandList sends
        // the same request to the same path with a caller-supplied cursor and differs only in the
        // event types it posts.
        RecommendListRequest request = new RecommendListRequest.Builder()
                .sinceId(0L)
                .build();

        httpClient.sendRequest("/subscriptionAccount/recommentList", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                // If parsing throws an IOException, it leaves onResponse before the post below, so
                // this callback posts no event for that reply.
                RecommendListResponse response = SerializeUtils.parseFrom(data, RecommendListResponse.class);
                // Both SubscriptionsAbstract types share a simple name, which is why the protobuf
                // and entity classes are written with full package names. The conversion keeps the
                // order of the response.
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                // Success events carry a null message, the converted list and the server's hasMore
                // flag. That flag is how a subscriber knows whether another page can be asked for.
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.GET_LATEST_RECOMMAND_LIST_SUCCESS,
                            subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // Failure events carry the cause's message, a null list and hasMore false.
                // Subscribers must check the event type before reading the list.
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.GET_LATEST_RECOMMAND_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void getHistoryReCommandList(long sinceId) {
        logger.debug("SubscriptionManagerImpl::getHistoryReCommandList(),sinceId={}",sinceId);
        // Same request shape as the latest call, except that the caller's sinceId is sent in place
        // of 0.
        RecommendListRequest request = new RecommendListRequest.Builder()
                .sinceId(sinceId)
                .build();

        httpClient.sendRequest("/subscriptionAccount/recommentList", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                RecommendListResponse response = SerializeUtils.parseFrom(data, RecommendListResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                // The history success type lets subscribers tell a further page apart from a fresh
                // first page, even though the payload has the same form.
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.GET_HISTORY_RECOMMAND_LIST_SUCCESS,
                            subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.GET_HISTORY_RECOMMAND_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void getAllMySubscriptionList() {
        logger.debug("SubscriptionManagerImpl::getAllMySubscriptionList()");
        // fetchLength 32767 asks for that many accounts in one request. Unlike
        // getLatestMySubscriptionsList on the same path, the result is posted as received: it is
        // not checked against the trashcan and not cached.
        MySubscriptionsListRequest request = new MySubscriptionsListRequest.Builder()
                .fetchLength(32767)
                .build();

        httpClient.sendRequest("/subscriptionAccount/myList", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                MySubscriptionsListResponse response = SerializeUtils.parseFrom(data, MySubscriptionsListResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.GET_ALL_SUBSCRIPTION_SUCCESS,
                                subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.GET_ALL_SUBSCRIPTION_FAILED, null, false));
            }
        });
    }

    @Override
    public void getLatestMySubscriptionsList() {
        logger.debug("SubscriptionManagerImpl::getLatestMySubscriptionsList()");
        // Neither fetchLength nor publishTime is set, so the request carries only the builder's
        // defaults.
        MySubscriptionsListRequest request = new MySubscriptionsListRequest.Builder()
                .build();

        httpClient.sendRequest("/subscriptionAccount/myList", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                MySubscriptionsListResponse response = SerializeUtils.parseFrom(data, MySubscriptionsListResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }

                // Reads the trashcan that deleteSubscriptionsItem fills, one entry per locally
                // deleted account with the timestamp recorded at deletion. The read happens inside
                // the callback, for every reply.
                List<SubscriptionsTrashcan> trashcanList = UserDbHelper.getInstance().getTrashcanList();
                // resultList is what subscribers receive. itemList mirrors it one-for-one as
                // ContentItem rows for the local database.
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> resultList = new ArrayList<>();
                List<ContentItem> itemList = new ArrayList<>();
                // An empty trashcan skips all matching and goes to the branch that keeps every
                // fetched item.
                if(!CollectionUtils.isEmpty(trashcanList)) {
                    for(int i=0;i<subscriptionsAbstracts.size();i++) {
                        boolean isContans = false;
                        int index = -1;
                        // Each fetched item scans the whole trashcan, so the work is items times
                        // entries. For example, 20 accounts against 5 trashcan entries make 100
                        // comparisons.
                        for(SubscriptionsTrashcan subData : trashcanList) {
                            // The match is by account id. The scan does not stop at the first hit,
                            // so if several entries share an id, index ends on the last one the
                            // loop reached.
                            if(subscriptionsAbstracts.get(i).getId() == subData.getAccountId()) {
                                isContans = true;
                                // Records the entry's position so its timestamp can be read after
                                // the scan. indexOf finds the first element equal to subData.
                                index  = trashcanList.indexOf(subData);
                            }
                        }

                        if(isContans) {
                            // A deleted account comes back only when its timestamp is strictly
                            // newer than the recorded one. With a trashcan timestamp of 1000, an
                            // item stamped 1200 is kept and cached, while one stamped 1000 or 900
                            // is neither posted nor saved.
                            if(subscriptionsAbstracts.get(i).getTimeStamp() > trashcanList.get(index).getTimestamp()) {
                                resultList.add(subscriptionsAbstracts.get(i));
                                // The cached row takes the account id as item id, the account name
                                // as title, and the item's timestamp as publish time.
                                ContentItem item = new ContentItem();
                                item.setItemId(subscriptionsAbstracts.get(i).getId());
                                item.setTitle(subscriptionsAbstracts.get(i).getName());
                                // The summary joins the name and the latest article title. For
                                // example, name "Daily" and article title "Launch" give "Daily :
                                // Launch".
                                item.setSummary(subscriptionsAbstracts.get(i).getName()+" : "+subscriptionsAbstracts.get(i).getArticleTitle());
                                item.setPublishTime(subscriptionsAbstracts.get(i).getTimeStamp());
                                // Content type 6 is the same value passed to saveContentItems
                                // below and to deleteItemByIdAndType in deleteSubscriptionsItem.
                                // The same number ties these rows to that save and that delete.
                                item.setContentType(6);
                                itemList.add(item);
                            }
                        } else {
                            // Only in this branch, an item already in resultList, as judged by the
                            // entity's equals, is skipped, so a repeated account is posted and
                            // cached once. The trashcan-match branch and the empty-trashcan branch
                            // add items without this check.
                            if(!resultList.contains(subscriptionsAbstracts.get(i))) {
                                resultList.add(subscriptionsAbstracts.get(i));
                                ContentItem item = new ContentItem();
                                item.setItemId(subscriptionsAbstracts.get(i).getId());
                                item.setTitle(subscriptionsAbstracts.get(i).getName());
                                item.setSummary(subscriptionsAbstracts.get(i).getName() + " : " + subscriptionsAbstracts.get(i).getArticleTitle());
                                item.setPublishTime(subscriptionsAbstracts.get(i).getTimeStamp());
                                item.setContentType(6);
                                itemList.add(item);
                            }
                        }
                    }
                } else {
                    // With no trashcan entries, every fetched account is kept, in response order,
                    // and gets a matching ContentItem.
                    for(int i=0;i<subscriptionsAbstracts.size();i++) {
                        resultList.add(subscriptionsAbstracts.get(i));
                        ContentItem item = new ContentItem();
                        item.setItemId(subscriptionsAbstracts.get(i).getId());
                        item.setTitle(subscriptionsAbstracts.get(i).getName());
                        item.setSummary(subscriptionsAbstracts.get(i).getName()+" : "+subscriptionsAbstracts.get(i).getArticleTitle());
                        item.setPublishTime(subscriptionsAbstracts.get(i).getTimeStamp());
                        item.setContentType(6);
                        itemList.add(item);
                    }
                }

                // The save happens after filtering, so the cached rows match the posted list. The
                // call is made even when itemList is empty.
                UserDbHelper.getInstance().saveContentItems(itemList, 6);
                // The posted list is the filtered one, but hasMore describes the server's
                // unfiltered page. A reply can therefore arrive shorter than requested, or empty,
                // while hasMore is still true.
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.GET_LATEST_MY_LIST_SUCCESS,
                                resultList, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // On failure the trashcan is not read and nothing is saved. Only the failure event
                // is posted.
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.GET_LATEST_MY_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void getHistoryMySubscriptionsList(long publishTime) {
        logger.debug("SubscriptionManagerImpl::getHistoryMySubscriptionsList(),publishTime={}",publishTime);
        // publishTime is the paging cursor. History pages are posted as received: they are not
        // checked against the trashcan and not written to the content cache.
        MySubscriptionsListRequest request = new MySubscriptionsListRequest.Builder()
                .publishTime(publishTime)
                .build();

        httpClient.sendRequest("/subscriptionAccount/myList", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                MySubscriptionsListResponse response = SerializeUtils.parseFrom(data, MySubscriptionsListResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.GET_HISTORY_MY_LIST_SUCCESS,
                                subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.GET_HISTORY_MY_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void getSubscriptionDetail(long accountId) {
        logger.debug("SubscriptionManagerImpl::getSubscriptionDetail(),accountId={}",accountId);
        // Asks the detail endpoint for the single account named by accountId.
        SubscriptionsDetailRequest request = new SubscriptionsDetailRequest.Builder()
                .accountId(accountId)
                .build();

        httpClient.sendRequest("/subscriptionAccount/detail", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SubscriptionsDetailResponse response = SerializeUtils.parseFrom(data, SubscriptionsDetailResponse.class);
                // The detail object from the response is passed on as the protobuf type, without
                // the entity conversion used for account lists.
                EventBus.getDefault().post(
                        new SubscriptionDetailEvent(null, SubscriptionDetailEvent.EventType.GET_SUBSCRIPTION_DETAIL_SUCCESS,
                                response.subscriptionsDetail));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionDetailEvent(cause.getMessage(),
                        SubscriptionDetailEvent.EventType.GET_SUBSCRIPTION_DETAIL_FAILED, null));
            }
        });
    }

    @Override
    public void follow(long accountId, final boolean isFollow) {
        logger.debug("SubscriptionManagerImpl::follow(),accountId={},isFollow={}",accountId,isFollow);
        // One endpoint serves both directions: isConcern carries the caller's flag, so true and
        // false go through the same request.
        ConcernSubscriptionsRequest request = new ConcernSubscriptionsRequest.Builder()
                .accountId(accountId)
                .isConcern(isFollow)
                .build();

        httpClient.sendRequest("/subscriptionAccount/concern", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                ConcernSubscriptionsResponse response = SerializeUtils.parseFrom(data, ConcernSubscriptionsResponse.class);
                // This constructor takes the event type first and a message second. The success
                // event has no list and no hasMore, only its type.
                EventBus.getDefault().post(
                        new SubscriptionEvent(SubscriptionEvent.EventType.FOLLOW_SUBSCRIPTION_SUCCESS, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(SubscriptionEvent.EventType.FOLLOW_SUBSCRIPTION_FAILED,
                        cause.getMessage()));
            }
        });
    }

    @Override
    public void getKeyWordList() {
        logger.debug("SubscriptionManagerImpl::getKeyWordList()");
        // The keyword request carries no fields.
        SubscriptionsKeyWordListRequest request = new SubscriptionsKeyWordListRequest.Builder()
                .build();

        httpClient.sendRequest("/subscriptionAccount/keywordList", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SubscriptionsKeyWordListResponse response = SerializeUtils.parseFrom(data, SubscriptionsKeyWordListResponse.class);
                // The keyword list from the response goes into the event unchanged.
                EventBus.getDefault().post(
                        new SubscriptionsSearchKeyEvent(null, SubscriptionsSearchKeyEvent.EventType.GET_KEY_LIST_SUCCESS,
                                response.keyWords));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionsSearchKeyEvent(cause.getMessage(),
                        SubscriptionsSearchKeyEvent.EventType.GET_KEY_LIST_FAILED, null));
            }
        });
    }

    @Override
    public void searchLatest(String keywords) {
        logger.debug("SubscriptionManagerImpl::searchLatest(),keywords={}",keywords);
        // The first search page sends only the keyword. searchHistory adds a sinceId cursor to the
        // same request.
        SearchSubscriptionsRequest request = new SearchSubscriptionsRequest.Builder()
                .keyWord(keywords)
                .build();

        httpClient.sendRequest("/subscriptionAccount/search", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SearchSubscriptionsResponse response = SerializeUtils.parseFrom(data, SearchSubscriptionsResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.SEARCH_LATEST_LIST_SUCCESS,
                                subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.SEARCH_LATEST_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void searchHistory(String keywords, long sinceId) {
        logger.debug("SubscriptionManagerImpl::searchHistory(),keywords={},page={}",keywords,sinceId);
        // Same keyword search, with sinceId naming where the next page starts.
        SearchSubscriptionsRequest request = new SearchSubscriptionsRequest.Builder()
                .keyWord(keywords)
                .sinceId(sinceId)
                .build();

        httpClient.sendRequest("/subscriptionAccount/search", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SearchSubscriptionsResponse response = SerializeUtils.parseFrom(data, SearchSubscriptionsResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.SEARCH_HISTROY_LIST_SUCCESS,
                                subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.SEARCH_HISTROY_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void getAllSubscription() {
        logger.debug("SubscriptionManagerImpl::getAllSubscription()");
        // Uses the search endpoint with no keyword and fetchLength 32767, so one request asks for
        // that many accounts.
        SearchSubscriptionsRequest request = new SearchSubscriptionsRequest.Builder()
                .fetchLength(32767)
                .build();

        httpClient.sendRequest("/subscriptionAccount/search", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SearchSubscriptionsResponse response = SerializeUtils.parseFrom(data, SearchSubscriptionsResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.GET_ALLSUBSCRIPTION_SUCCESS,
                                subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.GET_ALLSUBSCRIPTION_FAILED, null, false));
            }
        });
    }

    @Override
    public void getLatestAllSubscription() {
        logger.debug("SubscriptionManagerImpl::getLatestAllSubscription()");
        // An empty search request with no keyword, cursor or length. Only the builder defaults are
        // sent.
        SearchSubscriptionsRequest request = new SearchSubscriptionsRequest.Builder()
                .build();

        httpClient.sendRequest("/subscriptionAccount/search", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SearchSubscriptionsResponse response = SerializeUtils.parseFrom(data, SearchSubscriptionsResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.GET_LATEST_ALLSUBSCRIPTION_SUCCESS,
                                subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.GET_LATEST_ALLSUBSCRIPTION_FAILED, null, false));
            }
        });
    }

    @Override
    public void getLatestAllSubscription(long sinceId) {
        logger.debug("SubscriptionManagerImpl::getLatestAllSubscription(),sinceId={}",sinceId);
        // This overload sends sinceId as a cursor and posts GET_HISTORY_ALLSUBSCRIPTION event
        // types, so subscribers can tell its pages apart from the no-argument overload's.
        SearchSubscriptionsRequest request = new SearchSubscriptionsRequest.Builder()
                .sinceId(sinceId)
                .build();

        httpClient.sendRequest("/subscriptionAccount/search", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SearchSubscriptionsResponse response = SerializeUtils.parseFrom(data, SearchSubscriptionsResponse.class);
                List<com.bratalix.sdk.db.entity.SubscriptionsAbstract> subscriptionsAbstracts = new ArrayList<>();
                for (com.bratalix.rpc.proto.SubscriptionsAbstract item : response.subscriptionsAbstract) {
                    subscriptionsAbstracts.add(PbMsgUtils.transObject(item));
                }
                EventBus.getDefault().post(
                        new SubscriptionEvent(null, SubscriptionEvent.EventType.GET_HISTORY_ALLSUBSCRIPTION_SUCCESS,
                                subscriptionsAbstracts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(cause.getMessage(),
                        SubscriptionEvent.EventType.GET_HISTORY_ALLSUBSCRIPTION_FAILED, null, false));
            }
        });
    }

    @Override
    public void getLatestArticleList(long accountId) {
        logger.debug("SubscriptionManagerImpl::getLatestArticleList(),accountId={}",accountId);
        // The latest article list always asks for page 1. getHistoryArticleList sends the caller's
        // page number to the same path.
        SubscriptionsArticleRequest request = new SubscriptionsArticleRequest.Builder()
                .accountId(accountId)
                .page(1)
                .build();

        httpClient.sendRequest("/subscriptionAccount/article/list", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SubscriptionsArticleResponse response = SerializeUtils.parseFrom(data, SubscriptionsArticleResponse.class);
                // Articles are passed on as protobuf objects. Unlike account lists, they are not
                // converted into database entities.
                EventBus.getDefault().post(
                        new SubscriptionArticleEvent(null, SubscriptionArticleEvent.EventType.GET_LATEST_ARTICLE_LIST_SUCCESS,
                        response.articleAbstract,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // This failure event passes null instead of the cause's message, so subscribers
                // get only the event type.
                EventBus.getDefault().post(new SubscriptionArticleEvent(null,
                        SubscriptionArticleEvent.EventType.GET_LATEST_ARTICLE_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void getHistoryArticleList(long accountId, int page) {
        logger.debug("SubscriptionManagerImpl::getHistoryArticleList(),accountId={},page={}",accountId,page);
        SubscriptionsArticleRequest request = new SubscriptionsArticleRequest.Builder()
                .accountId(accountId)
                .page(page)
                .build();

        httpClient.sendRequest("/subscriptionAccount/article/list", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SubscriptionsArticleResponse response = SerializeUtils.parseFrom(data, SubscriptionsArticleResponse.class);
                // History pages use their own success type but the same payload form as the latest
                // page.
                EventBus.getDefault().post(
                        new SubscriptionArticleEvent(null, SubscriptionArticleEvent.EventType.GET_HISTORY_ARTICLE_LIST_SUCCESS,
                         response.articleAbstract,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // As with the latest list, the failure event here carries a null message.
                EventBus.getDefault().post(new SubscriptionArticleEvent(null,
                        SubscriptionArticleEvent.EventType.GET_HISTORY_ARTICLE_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void getLatestArticleGroup(long accountId) {
        logger.debug("SubscriptionManagerImpl::getLatestArticleGroup(),accountId={}",accountId);
        // maxId is set as high as a long allows, so the first group request is not limited by any
        // earlier group id. getHistoryArticleGroup passes the caller's value in this field.
        SubscriptionsArticleGroupRequest request = new SubscriptionsArticleGroupRequest.Builder()
                .accountId(accountId)
                .maxId(Long.MAX_VALUE)
                .build();

        httpClient.sendRequest("/subscriptionAccount/article/group", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SubscriptionsArticleGroupResponse response = SerializeUtils.parseFrom(data, SubscriptionsArticleGroupResponse.class);
                EventBus.getDefault().post(
                        new SubscriptionGroupEvent(null, SubscriptionGroupEvent.EventType.GET_LATEST_SUB_GROUP_SUCCESS,
                                response.subscriptionsArticleGroup, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionGroupEvent(cause.getMessage(),
                        SubscriptionGroupEvent.EventType.GET_LATEST_SUB_GROUP_FAILED, null, false));
            }
        });
    }

    @Override
    public void getHistoryArticleGroup(long accountId, long sinceId) {
        logger.debug("SubscriptionManagerImpl::getLatestArticleGroup(),accountId={},sinceId={}",accountId,sinceId);
        // The caller's sinceId goes into maxId, bounding the next page by the id the caller
        // supplies.
        SubscriptionsArticleGroupRequest request = new SubscriptionsArticleGroupRequest.Builder()
                .accountId(accountId)
                .maxId(sinceId)
                .build();

        httpClient.sendRequest("/subscriptionAccount/article/group", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SubscriptionsArticleGroupResponse response = SerializeUtils.parseFrom(data, SubscriptionsArticleGroupResponse.class);
                // The group list and hasMore are passed through from the response unchanged.
                EventBus.getDefault().post(
                        new SubscriptionGroupEvent(null, SubscriptionGroupEvent.EventType.GET_HISTORY_SUB_GROUP_SUCCESS,
                                response.subscriptionsArticleGroup, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionGroupEvent(cause.getMessage(),
                        SubscriptionGroupEvent.EventType.GET_HISTORY_SUB_GROUP_FAILED, null, false));
            }
        });
    }

    @Override
    public void searchLatestArticleList(String keywords) {
        logger.debug("SubscriptionManagerImpl::searchLatestArticleList(),keywords={}",keywords);
        // The first article search page sends only the keyword. searchHistoryArticleList adds a
        // page number.
        SearchSubscriptionsArticleRequest request = new SearchSubscriptionsArticleRequest.Builder()
                .keyWord(keywords)
                .build();

        httpClient.sendRequest("/subscriptionAccount/article/search", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SearchSubscriptionsArticleResponse response = SerializeUtils.parseFrom(data, SearchSubscriptionsArticleResponse.class);
                EventBus.getDefault().post(
                        new SubscriptionArticleEvent(null, SubscriptionArticleEvent.EventType.SEARCH_LATEST_ARTICLE_LIST_SUCCESS,
                        response.articleAbstract,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionArticleEvent(cause.getMessage(),
                        SubscriptionArticleEvent.EventType.SEARCH_LATEST_ARTICLE_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void searchHistoryArticleList(String keywords, int page) {
        logger.debug("SubscriptionManagerImpl::searchHistoryArticleList(),keywords={},page={}",keywords,page);
        // Same keyword, with the caller's page number selecting which page of results comes back.
        SearchSubscriptionsArticleRequest request = new SearchSubscriptionsArticleRequest.Builder()
                .keyWord(keywords)
                .page(page)
                .build();

        httpClient.sendRequest("/subscriptionAccount/article/search", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SearchSubscriptionsArticleResponse response = SerializeUtils.parseFrom(data, SearchSubscriptionsArticleResponse.class);
                EventBus.getDefault().post(
                        new SubscriptionArticleEvent(null, SubscriptionArticleEvent.EventType.SEARCH_HISTORY_ARTICLE_LIST_SUCCESS,
                        response.articleAbstract,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionArticleEvent(cause.getMessage(),
                        SubscriptionArticleEvent.EventType.SEARCH_HISTORY_ARTICLE_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void clearNoReadCount(long accountId) {
        logger.debug("SubscriptionManagerImpl::clearNoReadCount(),accountId={}",accountId);
        // Sends only the account id to the clearNoreading endpoint.
        ClearNoReadingRequest request = new ClearNoReadingRequest.Builder()
                .accountId(accountId)
                .build();

        httpClient.sendRequest("/subscriptionAccount/clearNoreading", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                ClearNoReadingResponse response = SerializeUtils.parseFrom(data, ClearNoReadingResponse.class);
                // The success event carries no payload. Nothing local is changed here, so
                // subscribers must update any unread figure themselves.
                EventBus.getDefault().post(
                        new SubscriptionEvent(SubscriptionEvent.EventType.CLEAR_NO_READ_SUCCESS, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionEvent(SubscriptionEvent.EventType.CLEAR_NO_READ_FAILED,
                        cause.getMessage()));
            }
        });
    }

    @Override
    public void deleteSubscriptionsItem(long accountId,long timestamp) {
        // The log text names clearNoReadCount even though this is the delete method.
        logger.debug("SubscriptionManagerImpl::clearNoReadCount(),accountId={},timestamp={}",accountId,timestamp);
        // Runs only against the local database, with no request. The trashcan entry is written
        // first, so the next getLatestMySubscriptionsList hides this account until the server
        // reports a timestamp newer than the one passed here.
        UserDbHelper.getInstance().addTrashcan(accountId,timestamp);
        // Removes the cached row for this account using the same content type 6 under which
        // getLatestMySubscriptionsList saved it.
        UserDbHelper.getInstance().deleteItemByIdAndType(accountId, 6);
        // The success event is posted once both database calls return. No result from either call
        // is checked.
        EventBus.getDefault().post(
                new SubscriptionEvent(SubscriptionEvent.EventType.DELETED_LOCAL_SUBSCRIPTION_ITEM_SUCCESS, null));
    }

    @Override
    public void getLatestCommentList(long articleId) {
        logger.debug("SubscriptionManagerImpl::getLatestCommentList(),articleId={}",articleId);
        // The article id is sent in the request's paperId field.
        FetchArticleCommentsRequest request = new FetchArticleCommentsRequest.Builder()
                .paperId(articleId)
                .build();

        httpClient.sendRequest("/subscriptionAccount/fetch_article_comments", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchArticleCommentsResponse response = SerializeUtils.parseFrom(data, FetchArticleCommentsResponse.class);
                // Comments and hasMore come straight from the response, without conversion.
                EventBus.getDefault().post(
                        new SubscriptionCommentEvent(null, SubscriptionCommentEvent.EventType.GET_LATEST_COMMENT_LIST_SUCCESS,
                        response.comment,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionCommentEvent(cause.getMessage(),
                        SubscriptionCommentEvent.EventType.GET_LATEST_COMMENT_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void getHistoryCommentList(long articleId, long siceId) {
        logger.debug("SubscriptionManagerImpl::getHistoryCommentList(),articleId={},siceId={}",articleId,siceId);
        // Same article id, with sinceId as the paging cursor for older comments.
        FetchArticleCommentsRequest request = new FetchArticleCommentsRequest.Builder()
                .paperId(articleId)
                .sinceId(siceId)
                .build();

        httpClient.sendRequest("/subscriptionAccount/fetch_article_comments", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchArticleCommentsResponse response = SerializeUtils.parseFrom(data, FetchArticleCommentsResponse.class);
                EventBus.getDefault().post(
                        new SubscriptionCommentEvent(null, SubscriptionCommentEvent.EventType.GET_HISTORY_COMMENT_LIST_SUCCESS,
                        response.comment,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SubscriptionCommentEvent(cause.getMessage(),
                        SubscriptionCommentEvent.EventType.GET_HISTORY_COMMENT_LIST_FAILED, null, false));
            }
        });
    }

    @Override
    public void addComment(long articleId, String content) {
        logger.debug("SubscriptionManagerImpl::addComment(),articleId={},content={}",articleId,content);
        // Sends the article id and the comment text as given. No check on empty or null content is
        // made here.
        CommentArticleRequest request = new CommentArticleRequest.Builder()
                .articleId(articleId)
                .content(content)
                .build();

        httpClient.sendRequest("/subscriptionAccount/comment_article", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                CommentArticleResponse response = SerializeUtils.parseFrom(data, CommentArticleResponse.class);
                // The success event carries no payload, so a subscriber that wants to show the new
                // comment must reload the comment list itself.
                EventBus.getDefault().post(
                        new SubscriptionEvent(SubscriptionEvent.EventType.ADD_SUBSCRIPTION_COMMENT_SUCCESS, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                // The failure event uses the type-then-message constructor and carries the cause's
                // message.
                EventBus.getDefault().post(new SubscriptionEvent(SubscriptionEvent.EventType.ADD_SUBSCRIPTION_COMMENT_FAILED,
                        cause.getMessage()));
            }
        });
    }

}
