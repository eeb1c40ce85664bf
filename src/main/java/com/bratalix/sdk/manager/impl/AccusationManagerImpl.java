/*
 * Sends user reports and fetches the list of report reasons as protobuf requests over the shared
 * HttpClient, then reports each outcome by posting an AccusationEvent on the default EventBus
 * rather than returning a value. Callers reach it through the synchronized getInstance singleton;
 * init stores a Context that the two request methods do not read. Success and failure are told
 * apart only by the event type, with the failure carrying the exception message.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.AccusationRequest;
import com.bratalix.rpc.proto.AccusationResponse;
import com.bratalix.rpc.proto.AccusationTargetTypeEnum;
import com.bratalix.rpc.proto.FetchTagsRequest;
import com.bratalix.rpc.proto.FetchTagsResponse;
import com.bratalix.rpc.proto.TagType;
import com.bratalix.sdk.event.accusation.AccusationEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.AccusationManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccusationManagerImpl implements AccusationManager {
    /**
     * The logger is keyed on the AccusationManager interface, so log lines name the interface
     * rather than this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(AccusationManager.class);

    Context mContext;
    HttpClient httpClient = HttpClient.getInstance();
    /**
     * Holds the object getInstance hands out, which is the result of getProxy wrapping a fresh
     * instance, not the bare implementation.
     */
    private static AccusationManager mIntence;

    /**
     * Creates the instance once under the class lock, then replaces it with whatever
     * AsyncTaskProxyFactory.getProxy returns, so every later call gets that same returned object.
     */
    public static synchronized AccusationManager getInstance() {
        if (mIntence == null) {
            mIntence = new AccusationManagerImpl();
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
     * Builds an AccusationRequest from the enum's wire value, the target id and the report type,
     * and posts it to "/accusation"; the outcome arrives only as an ACCUSATION_SUCCESS or
     * ACCUSATION_FAILED event.
     */
    @Override
    public void accusation(AccusationTargetTypeEnum targetType, long tarId, long accusationType) {
        logger.debug("AccusationManagerImpl::accusation(),targetType={},tarId={},accusationType={}", targetType, tarId, accusationType);

        AccusationRequest request = new AccusationRequest.Builder().targetType(targetType.getValue())
                .targetId(tarId)
                .accusationType(accusationType).build();

        httpClient.sendRequest("/accusation", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                // The body is parsed before the success event is posted, so a body that fails to
                // parse throws out of onResponse and no success event is sent.
                AccusationResponse response = SerializeUtils.parseFrom(result, AccusationResponse.class);
                EventBus.getDefault().post(new AccusationEvent(AccusationEvent.EventType.ACCUSATION_SUCCESS, null));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new AccusationEvent(AccusationEvent.EventType.ACCUSATION_FAILED, e.getMessage()));
            }
        });
    }

    /**
     * Reuses the generic "/fetch_tags" endpoint with TAG_ACCUSATION and forwards the returned tags
     * in a GET_ACCUSATION_SUCCESS event; nothing is cached locally.
     */
    @Override
    public void fetchAccusationList() {
        logger.debug("AccusationManagerImpl::fetchAccusationList()");

        FetchTagsRequest request = new FetchTagsRequest.Builder().type(TagType.TAG_ACCUSATION).build();

        httpClient.sendRequest("/fetch_tags", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] result) throws IOException {
                FetchTagsResponse response = SerializeUtils.parseFrom(result, FetchTagsResponse.class);
                EventBus.getDefault().post(new AccusationEvent(AccusationEvent.EventType.GET_ACCUSATION_SUCCESS, null, response.tags));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new AccusationEvent(AccusationEvent.EventType.GET_ACCUSATION_FAILED, e.getMessage(), null));
            }
        });
    }

}
