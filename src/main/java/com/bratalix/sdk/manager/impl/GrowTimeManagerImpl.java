/*
 * Wraps each grow-timeline, comment, media, feed-sync and class-photo operation as one request to
 * the app gateway. A method builds a protobuf request from its arguments, serializes it with
 * toByteArray, and hands it to the shared HttpClient with an endpoint path and an anonymous
 * RequestCallback. On response, the callback parses the bytes into the matching response message,
 * converts list items to SDK model objects through PbMsgUtils where needed, and posts a success
 * event on the default EventBus. On failure it posts the paired failure event carrying the cause's
 * message. No method returns a value, so callers must register an EventBus subscriber for the
 * event type before calling.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.app.gateway.brand.proto.AddGrowMediaRequest;
import com.bratalix.app.gateway.brand.proto.BooleanResult;
import com.bratalix.app.gateway.brand.proto.ChildClassPhoto;
import com.bratalix.app.gateway.brand.proto.ChildId;
import com.bratalix.app.gateway.brand.proto.GetClassPhotoRequest;
import com.bratalix.app.gateway.brand.proto.GetClassPhotoResponse;
import com.bratalix.app.gateway.brand.proto.GetTimePhotoRequest;
import com.bratalix.app.gateway.brand.proto.GetTimePhotoResponse;
import com.bratalix.app.gateway.brand.proto.GrowCommentListReponse;
import com.bratalix.app.gateway.brand.proto.GrowCommentListRequest;
import com.bratalix.app.gateway.brand.proto.GrowListRequest;
import com.bratalix.app.gateway.brand.proto.GrowListResponse;
import com.bratalix.app.gateway.brand.proto.GrowMedia;
import com.bratalix.app.gateway.brand.proto.Id;
import com.bratalix.app.gateway.brand.proto.ParentId;
import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.app.gateway.brand.proto.SyncInfoResponse;
import com.bratalix.app.gateway.brand.proto.UpdateGrowMediaRequest;
import com.bratalix.rpc.proto.DelClassPhotoRequest;
import com.bratalix.sdk.event.growtime.AddGrowCommentEvent;
import com.bratalix.sdk.event.growtime.GetClassPhotoEvent;
import com.bratalix.sdk.event.growtime.GrowCommentEvent;
import com.bratalix.sdk.event.growtime.GrowEvent;
import com.bratalix.sdk.event.growtime.ResultEvent;
import com.bratalix.sdk.event.growtime.SyncInfoEvent;
import com.bratalix.sdk.event.growtime.TimePhotoEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.ArticleManager;
import com.bratalix.sdk.manager.GrowTimeManager;
import com.bratalix.sdk.modle.BrandGrow;
import com.bratalix.sdk.modle.GrowComment;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless apart from the shared HttpClient: every public operation is fire-and-forget, and its
 * outcome arrives only as an event whose EventType names both the operation and whether it
 * succeeded.
 */
public class GrowTimeManagerImpl implements GrowTimeManager{

    /**
     * Holds whatever AsyncTaskProxyFactory.getProxy returned for the first instance, not the bare
     * GrowTimeManagerImpl, so every caller of getInstance works through that returned object.
     */
    private static GrowTimeManager mIntence;
    private static final Logger logger = LoggerFactory.getLogger(ArticleManager.class);

    Context mContext;
    /**
     * Taken from HttpClient's own singleton at construction; every request below goes through this
     * one object and, except delClassPhoto, through its mAppGatewayHostUrl.
     */
    private HttpClient httpClient = HttpClient.getInstance();

    /**
     * The method is synchronized, so the null check and the creation run as one step; two threads
     * calling it for the first time cannot each build their own instance.
     */
    public synchronized static GrowTimeManager getInstance() {
        if (mIntence == null) {
            mIntence = new GrowTimeManagerImpl();
            // Overwrites the field with the proxy, so the raw instance created on the previous
            // line is reachable only through the proxy from here on.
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

    /**
     * Always asks for page 1 of the child's grow list. It shares the endpoint with
     * getHistoryGrowTimeList but posts GET_LATEST_* events, so subscribers can tell a refresh from
     * a later page.
     */
    @Override
    public void getLatestGrowTimeList(final long childId) {

        logger.debug("GrowTimeManagerImpl::getLatestGrowTimeList()::childId={},page={},size={}", childId);

        GrowListRequest request = new GrowListRequest.Builder()
                .childId(childId)
                .pageNo(1).build();

        // The same callback shape repeats in every method below: parse on response, post a success
        // event, and on failure post the failure event with the throwable's message.
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/getGrowList", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {

                        GrowListResponse response = SerializeUtils.parseFrom(data, GrowListResponse.class);
                        List<BrandGrow> list = new ArrayList<>();
                        // Each gateway BrandGrow is converted to the SDK model BrandGrow; the two
                        // share a simple name, which is why the proto type is fully qualified
                        // here. An empty brandGrows list still ends in a success event with an
                        // empty list.
                        for (com.bratalix.app.gateway.brand.proto.BrandGrow grow : response.brandGrows) {
                            list.add(PbMsgUtils.transBrandGrow(grow));
                        }

                        // The server's hasMore flag is passed through unchanged, so the receiver
                        // decides whether to ask for page 2 through getHistoryGrowTimeList.
                        EventBus.getDefault().post(new GrowEvent(
                                GrowEvent.EventType.GET_LATEST_GROW_SUCCESS, null, list, response.hasMore));
                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // Failure events carry a null list and hasMore false, so a subscriber that
                        // only checks hasMore will stop paging after an error.
                        EventBus.getDefault().post(new GrowEvent(
                                GrowEvent.EventType.GET_LATEST_GROW_FAILED, cause.getMessage(), null, false));
                    }
                });
    }

    /**
     * The caller supplies the page number; after pages 1 and 2 have been shown, for example, it
     * passes 3. Parsing matches the latest variant; only the EventType differs.
     */
    @Override
    public void getHistoryGrowTimeList(long childId, int page) {

        logger.debug("GrowTimeManagerImpl::getHistoryGrowTimeList()::childId={},page={},size={}", childId,page);

        GrowListRequest request = new GrowListRequest.Builder()
                .childId(childId)
                .pageNo(page).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/getGrowList", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        GrowListResponse response = SerializeUtils.parseFrom(data, GrowListResponse.class);
                        List<BrandGrow> list = new ArrayList<>();

                        for (com.bratalix.app.gateway.brand.proto.BrandGrow grow : response.brandGrows) {
                            list.add(PbMsgUtils.transBrandGrow(grow));
                        }
                        EventBus.getDefault().post(new GrowEvent(
                                GrowEvent.EventType.GET_HISTORY_GROW_SUCCESS, null, list, response.hasMore));
                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // A failed history page posts GET_HISTORY_GROW_FAILED, which leaves a list
                        // already loaded from the latest call distinguishable from a failed
                        // refresh.
                        EventBus.getDefault().post(new GrowEvent(
                                GrowEvent.EventType.GET_HISTORY_GROW_FAILED, cause.getMessage(), null, false));
                    }
                });
    }

    /**
     * Starts the comment list for one grow with minId 0 as the cursor value;
     * getHistoryGrowCommentList uses the same endpoint with a caller-chosen minId.
     */
    @Override
    public void getLatestGrowCommentList(long growId) {

        logger.debug("GrowTimeManagerImpl::getLatestGrowCommentList()::growId={}", growId);

        GrowCommentListRequest request = new GrowCommentListRequest.Builder()
                .growId(growId)
                .minId(0L).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/getGrowComment", request.toByteArray(),
                new RequestCallback() {
                    @Override
                    public void onResponse(final byte[] data) throws IOException {

                        // The reply's hashMoreComment flag travels into the event as the has-more
                        // value for the next call.
                        GrowCommentListReponse reponse = SerializeUtils.parseFrom(data, GrowCommentListReponse.class);
                        List<GrowComment> comments = new ArrayList<>();
                        // Converts each gateway GrowComment into the SDK model GrowComment,
                        // keeping the server's order.
                        for (com.bratalix.app.gateway.brand.proto.GrowComment comment : reponse.growComments) {
                            comments.add(PbMsgUtils.transGrowComment(comment));
                        }

                        EventBus.getDefault().post(new GrowCommentEvent(
                                GrowCommentEvent.EventType.GET_LATEST_GROWCOMMENT_SUCCESS,
                                null, comments, reponse.hashMoreComment));
                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new GrowCommentEvent(
                                GrowCommentEvent.EventType.GET_LATEST_GROWCOMMENT_FAILED,
                                cause.getMessage(), null, false));
                    }
                });
    }

    /**
     * Differs from getLatestGrowCommentList only in passing the caller's minId through and posting
     * GET_HISTORY_GROWCOMMENT_* events.
     */
    @Override
    public void getHistoryGrowCommentList(long growId, long minId) {

        logger.debug("GrowTimeManagerImpl::getLatestGrowCommentList()::growId={},minId={}", growId,minId);

        GrowCommentListRequest request = new GrowCommentListRequest.Builder()
                .growId(growId)
                .minId(minId).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/getGrowComment", request.toByteArray(),
                new RequestCallback() {
                    @Override
                    public void onResponse(final byte[] data) throws IOException {

                        GrowCommentListReponse reponse = SerializeUtils.parseFrom(data, GrowCommentListReponse.class);
                        List<GrowComment> comments = new ArrayList<>();
                        for (com.bratalix.app.gateway.brand.proto.GrowComment comment : reponse.growComments) {
                            comments.add(PbMsgUtils.transGrowComment(comment));
                        }

                        EventBus.getDefault().post(new GrowCommentEvent(
                                GrowCommentEvent.EventType.GET_HISTORY_GROWCOMMENT_SUCCESS,
                                null, comments, reponse.hashMoreComment));
                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // As with the latest variant, a failure posts a null comment list and
                        // false for has-more.
                        EventBus.getDefault().post(new GrowCommentEvent(
                                GrowCommentEvent.EventType.GET_HISTORY_GROWCOMMENT_FAILED,
                                cause.getMessage(), null, false));
                    }
                });
    }

    /**
     * Sends one AddGrowMediaRequest that covers every child in childs and every item in growMedias
     * together; sync is sent as syncToFeed.
     */
    @Override
    public void addGrow(List<Long> childs, List<GrowMedia> growMedias, boolean sync) {

        // Calling size() on both lists means a null childs or growMedias throws
        // NullPointerException here, before any request is built or sent.
        logger.debug("GrowTimeManagerImpl::addGrow(),childs={},growMedias={},sync",childs.size(),growMedias.size(),sync);

        AddGrowMediaRequest request = new AddGrowMediaRequest.Builder()
                .childId(childs)
                .growMedias(growMedias)
                .syncToFeed(sync)
                .build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/addMediaInfo", request.toByteArray(),
                new RequestCallback() {
                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                    // A response that parses always produces ADD_GROW_SUCCESS, even when
                    // result.success is false; subscribers must read the boolean to know whether
                    // the server accepted the media.
                    BooleanResult result = SerializeUtils.parseFrom(data, BooleanResult.class);

                    EventBus.getDefault().post(new ResultEvent(
                            ResultEvent.EventType.ADD_GROW_SUCCESS, null, result.success));
                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // Transport or parse failures post ADD_GROW_FAILED with success false and
                        // the cause's message.
                        EventBus.getDefault().post(new ResultEvent(
                                ResultEvent.EventType.ADD_GROW_FAILED, cause.getMessage(), false));
                    }
                });
    }

    /**
     * Sends the new comment as a GrowComment message with no id set; the server answers with an Id
     * message holding the id it assigned.
     */
    @Override
    public void addComment(String content, String user, final String toUser, long growId, long userId, final Long toUserId) {

        logger.debug("GrowTimeManagerImpl::addComment()::content={},user={}.toUser={},growId={},userId={},toUserId={}", content, user, toUser, growId, userId, toUserId);

        // toUserId is a boxed Long and is handed to the builder as given.
        final com.bratalix.app.gateway.brand.proto.GrowComment comment = new com.bratalix.app.gateway.brand.proto.GrowComment.Builder()
                .content(content)
                .user(user)
                .toUser(toUser)
                .growId(growId)
                .userId(userId)
                .toUserId(toUserId).build();

        // This request body is the GrowComment message itself, not a wrapper request like the
        // other methods use.
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/addGrowComment", comment.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        // Parsing the reply as Id gives the server-assigned comment id, which the
                        // rest of this callback depends on.
                        Id id = SerializeUtils.parseFrom(data, Id.class);

                        // Rebuilds the comment from the original arguments plus the returned id,
                        // so the model posted to subscribers carries the new id alongside exactly
                        // the fields that were sent.
                        com.bratalix.app.gateway.brand.proto.GrowComment comment = new com.bratalix.app.gateway.brand.proto.GrowComment.Builder()
                                .id(id.id)
                                .content(content)
                                .user(user)
                                .toUser(toUser)
                                .growId(growId)
                                .userId(userId)
                                .toUserId(toUserId).build();
                        GrowComment resultComment = PbMsgUtils.transGrowComment(comment);
                        // The id is posted twice, inside resultComment and as a separate argument,
                        // so subscribers can use it without unpacking the comment.
                        EventBus.getDefault().post(new AddGrowCommentEvent(null,
                                AddGrowCommentEvent.EventType.ADD_GROWCOMMENT_SUCCESS, resultComment, id.id));
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        // On failure the event carries a null comment and 0L as the id.
                        EventBus.getDefault().post(new AddGrowCommentEvent(cause.getMessage(),
                                AddGrowCommentEvent.EventType.ADD_GROWCOMMENT_FAILED, null, 0L));
                    }
                });
    }

    /**
     * Wraps the grow id in an Id message; deleteComment and deleteMediaInfo build the same message
     * for different endpoints.
     */
    @Override
    public void deleteGrow(long id) {
        logger.debug("GrowTimeManagerImpl::deleteGrow()::id={}",id);

        Id request = new Id.Builder()
                .id(id).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/deleteBrandGrow", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        BooleanResult booleanResult = SerializeUtils.parseFrom(data, BooleanResult.class);
                        // DELETE_GROW_SUCCESS is posted for any parsed reply; the server's verdict
                        // is booleanResult.success.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.DELETE_GROW_SUCCESS, null, booleanResult.success));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.DELETE_GROW_FAILED, cause.getMessage(), false));
                    }
                });
    }

    /**
     * Same request shape as deleteGrow but targets a comment id and posts DELETE_GROWCOMMENT_*
     * events.
     */
    @Override
    public void deleteComment(long id) {

        logger.debug("GrowTimeManagerImpl::deleteComment()::id={}",id);

        Id request = new Id.Builder()
                .id(id).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/deleteGrowComment", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        BooleanResult booleanResult = SerializeUtils.parseFrom(data, BooleanResult.class);
                        // As in the other boolean endpoints, the success event only means the
                        // reply arrived and parsed; the success flag inside it says whether the
                        // comment was removed.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.DELETE_GROWCOMMENT_SUCCESS, null, booleanResult.success));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.DELETE_GROWCOMMENT_FAILED, cause.getMessage(), false));
                    }
                });
    }

    /**
     * Pages media by date rather than by page number: maxDate bounds the batch and size sets how
     * many items to ask for, both passed to the server unchanged.
     */
    @Override
    public void getGrowTimePhoto(long childId, long maxDate, int size) {

        logger.debug("GrowTimeManagerImpl::getGrowTimePhoto()::childId={},maxDate={},size={}",childId,maxDate,size);

        GetTimePhotoRequest request = new GetTimePhotoRequest.Builder()
                .childId(childId)
                .maxDate(maxDate)
                .size(size).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/getTimePhoto", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        // The reply supplies medias, hasMore and count; all three reach
                        // TimePhotoEvent.
                        GetTimePhotoResponse responss = SerializeUtils.parseFrom(data, GetTimePhotoResponse.class);

                        List<com.bratalix.sdk.modle.GrowMedia> medias = new ArrayList<>();
                        // Here GrowMedia is the gateway proto type from the imports, converted
                        // into the SDK model GrowMedia, which must be fully qualified because the
                        // simple name is already taken.
                        for (GrowMedia growMedia : responss.medias) {
                            medias.add(PbMsgUtils.transGrowMedia(growMedia));
                        }

                        EventBus.getDefault().post(new TimePhotoEvent(TimePhotoEvent.EventType.GET_TIMEGPHOTO_SUCCESS, null,(medias), responss.hasMore, responss.count));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // Failure posts a null list, hasMore false and a count of 0L.
                        EventBus.getDefault().post(new TimePhotoEvent(TimePhotoEvent.EventType.GET_TIMEGPHOTO_FAILED, cause.getMessage(), null, false, 0L));
                    }
                });
    }

    /**
     * Asks for sync status by parent id and forwards response.childs and response.status as the
     * raw proto values, without any PbMsgUtils conversion.
     */
    @Override
    public void getSyncStates(final long parentId) {

        logger.debug("GrowTimeManagerImpl::getSyncStates()::parentId={}",parentId);

        ParentId request = new ParentId.Builder()
               .parentId(parentId).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/sync/getSyncStatus", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        SyncInfoResponse response = SerializeUtils.parseFrom(data, SyncInfoResponse.class);

                        EventBus.getDefault().post(new SyncInfoEvent(null, SyncInfoEvent.EventType.GET_SYNCSTATE_SUCCESS, response.childs, response.status));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // Both payload fields are null on failure, so subscribers must check the
                        // EventType before touching them.
                        EventBus.getDefault().post(new SyncInfoEvent(cause.getMessage(), SyncInfoEvent.EventType.GET_SYNCSTATE_FAILED, null, null));
                    }
                });
    }

    /**
     * Starts a feed sync. The ParentId request is built with no fields set, so nothing from the
     * caller is sent in the body.
     */
    @Override
    public void syncFeed() {

        logger.debug("GrowTimeManagerImpl::syncFeed()");

        ParentId request = new ParentId.Builder().build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/sync/syncFeed", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        BooleanResult result = SerializeUtils.parseFrom(data, BooleanResult.class);

                        // SYNC_GROW_SUCCESS means the reply parsed; result.success carries the
                        // server's answer.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.SYNC_GROW_SUCCESS, null, result.success));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // The failure constant is spelled SYNC_GROW_FALIED, and subscribers must
                        // match that exact name.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.SYNC_GROW_FALIED, cause.getMessage(), false));
                    }
                });

    }

    /**
     * Uses the same empty ParentId body as syncFeed. The reply has the same SyncInfoResponse shape
     * as getSyncStates, so only the EventType tells the two results apart.
     */
    @Override
    public void getSyncFeedProgress() {

        logger.debug("GrowTimeManagerImpl::getSyncFeedProgress()");

        ParentId request = new ParentId.Builder().build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/sync/getSyncProc", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        SyncInfoResponse response = SerializeUtils.parseFrom(data, SyncInfoResponse.class);

                        // childs and status are forwarded as parsed, just as in getSyncStates.
                        EventBus.getDefault().post(new SyncInfoEvent(null, SyncInfoEvent.EventType.GET_SYNCFEED_PROGRESS_SUCCESS, response.childs, response.status));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new SyncInfoEvent(cause.getMessage(), SyncInfoEvent.EventType.GET_SYNCFEED_PROGRESS_FAILED, null, null));
                    }
                });
    }

    /**
     * Asks whether the child's class photos have an update; the answer is the boolean in
     * BooleanResult, posted as the event's result.
     */
    @Override
    public void getClassPhotoState(long childId) {

        logger.debug("GrowTimeManagerImpl::getClassPhotoState(),childId={}",childId);

        ChildId request = new ChildId.Builder().childId(childId).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/sync/isClassPhotoUpdate", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        BooleanResult result = SerializeUtils.parseFrom(data, BooleanResult.class);

                        // A parsed reply always posts GET_CLASSPHOTO_STATE_SUCCESS; false from the
                        // server still arrives under that type.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.GET_CLASSPHOTO_STATE_SUCCESS, null, result.success));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.GET_CLASSPHOTO_STATE_FAILED, cause.getMessage(), false));
                    }
                });
    }

    /**
     * Same request shape as getClassPhotoState but a different endpoint; the boolean reports
     * whether the child's class photos are synced.
     */
    @Override
    public void isSynced(long childId) {

        logger.debug("GrowTimeManagerImpl::isSynced(),childId={}",childId);

        ChildId request = new ChildId.Builder().childId(childId).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/sync/isClassPhotoSynced", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        BooleanResult result = SerializeUtils.parseFrom(data, BooleanResult.class);

                        // As above, the EventType reports only that the call completed, and
                        // result.success carries the answer.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.GET_IS_SYNCED_SUCCESS, null, result.success));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.GET_IS_SYNCED_FAILED, cause.getMessage(), false));
                    }
                });
    }

    /**
     * Uses Long.MAX_VALUE as maxId so the first request puts no upper limit on photo ids;
     * getHistoryChildCLassPhoto sends the caller's maxId to the same endpoint.
     */
    @Override
    public void getLatestChildClassPhoto(final long childId) {

        logger.debug("GrowTimeManagerImpl::getLatestChildClassPhoto(),childId={}",childId);

        GetClassPhotoRequest request = new GetClassPhotoRequest.Builder()
                .childId(childId)
                .maxId(Long.MAX_VALUE).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/sync/getChildClassPhoto", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        GetClassPhotoResponse response = SerializeUtils.parseFrom(data, GetClassPhotoResponse.class);

                        // response.photos is posted as the proto list; unlike the grow lists, no
                        // PbMsgUtils conversion happens here.
                        EventBus.getDefault().post(new GetClassPhotoEvent(null, GetClassPhotoEvent.EventType.GET_LATEST_CLASSPHOTO_SUCCESS, response.photos, response.hasMore));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new GetClassPhotoEvent(cause.getMessage(), GetClassPhotoEvent.EventType.GET_LATEST_CLASSPHOTO_FAILED, null, false));
                    }
                });
    }

    /**
     * Differs from getLatestChildClassPhoto only in the maxId sent and the
     * GET_HISTORY_CLASSPHOTO_* event types.
     */
    @Override
    public void getHistoryChildCLassPhoto(long childId, long maxId) {

        logger.debug("GrowTimeManagerImpl::getHistoryChildCLassPhoto(),childId={},maxId={}",childId,maxId);

        GetClassPhotoRequest request = new GetClassPhotoRequest.Builder()
                .childId(childId)
                .maxId(maxId).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/sync/getChildClassPhoto", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        GetClassPhotoResponse response = SerializeUtils.parseFrom(data, GetClassPhotoResponse.class);

                        // hasMore from the reply tells the subscriber whether another call with a
                        // lower maxId is worth making.
                        EventBus.getDefault().post(new GetClassPhotoEvent(null, GetClassPhotoEvent.EventType.GET_HISTORY_CLASSPHOTO_SUCCESS, response.photos, response.hasMore));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new GetClassPhotoEvent(cause.getMessage(), GetClassPhotoEvent.EventType.GET_HISTORY_CLASSPHOTO_FAILED, null, false));
                    }
                });

    }

    /**
     * Sends the whole photos list for one child in a single ChildClassPhoto message; sync is sent
     * as syncToFeed.
     */
    @Override
    public void syncClassPhoto(long childId, List<Photo> photos, boolean sync) {
        // photos.size() makes a null list throw NullPointerException here, before the request is
        // built.
        logger.debug("GrowTimeManagerImpl::syncClassPhoto(),childId={},photos_size={},sync={}",childId,photos.size(),sync);

        ChildClassPhoto request = new ChildClassPhoto.Builder()
                .childId(childId)
                .photos(photos)
                .syncToFeed(sync).build();
        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/sync/syncClassesPhoto", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        BooleanResult result = SerializeUtils.parseFrom(data, BooleanResult.class);

                        // The success event carries result.success, which is the server's verdict
                        // on the sync.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.SYNC_CLASSPHOTO_SUCCESS, null, result.success));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.SYNC_CLASSPHOTO_FAILED, cause.getMessage(), false));
                    }
                });
    }


    /**
     * id and desc are final because the callback captures them and echoes them in the success
     * event.
     */
    @Override
    public void editMediaInfo(final long id, final String desc) {
        logger.debug("GrowTimeManagerImpl::editMediaInfo(),id={},desc={}",id,desc);

        UpdateGrowMediaRequest request = new UpdateGrowMediaRequest.Builder()
                .id(id)
                .desc(desc).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/editMediaInfo", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        BooleanResult result = SerializeUtils.parseFrom(data, BooleanResult.class);

                        // Posting id and desc back with the result lets a subscriber update its
                        // local copy of that media without fetching it again.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.EDIT_MEDIA_SUCCESS, null, result.success,id,desc));
                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // The failure event does not echo id or desc, so a subscriber that needs
                        // them must keep them from the call.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.EDIT_MEDIA_FAILED, cause.getMessage(), false));
                    }
                });
    }

    /**
     * id is final so the callback can echo it in the success event.
     */
    @Override
    public void deleteMediaInfo(final long id) {

        logger.debug("GrowTimeManagerImpl::deleteMediaInfo(),id={}", id);
        Id request = new Id.Builder()
                .id(id).build();

        httpClient.sendRequest(httpClient.mAppGatewayHostUrl, "/brand/grow/deleteMediaInfo", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        BooleanResult result = SerializeUtils.parseFrom(data, BooleanResult.class);

                        // The echoed id identifies which media the deletion result belongs to;
                        // result.success says whether the server removed it.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.DELETE_MEDIA_SUCCESS, null, result.success , id));
                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.DELETE_MEDIA_FAILED, cause.getMessage(), false));
                    }
                });
    }

    /**
     * Unlike every other method, this one builds its request from the rpc proto package and calls
     * the sendRequest overload that takes only a path, without mAppGatewayHostUrl.
     */
    @Override
    public void delClassPhoto(final List<Long> ids) {
        logger.debug("GrowTimeManagerImpl::delClassPhoto(),ids={}",ids.toArray());

        DelClassPhotoRequest request = new DelClassPhotoRequest.Builder()
                .ids(ids).build();
        // The ids list is sent as given in one DelClassPhotoRequest.
        httpClient.sendRequest( "/del_class_photo", request.toByteArray(),
                new RequestCallback() {

                    @Override
                    public void onResponse(final byte[] data) throws IOException {
                        // The response bytes are never parsed, so success here means only that
                        // onResponse was reached; the event carries no boolean or id list.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.DEL_CLASS_PHOTO_SUCCESS, null));

                    }

                    @Override
                    public void onFailure(final Throwable cause) {
                        // Uses the two-argument ResultEvent constructor, carrying only the type
                        // and the cause's message.
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.DEL_CLASS_PHOTO_FAILED, cause.getMessage()));
                    }
                });

    }


}
