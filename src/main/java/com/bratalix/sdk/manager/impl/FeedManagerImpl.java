/*
 * Sends sharing and fetch-time requests through HttpClient and reports each outcome on the default
 * EventBus. shareToQzq reports a ShareEvent with the score from the response, and setLastFetchTime
 * reports a ResultEvent. Neither method keeps state, and both return before the server answers.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.FetchType;
import com.bratalix.rpc.proto.SetFetchTimeRequest;
import com.bratalix.rpc.proto.ShareGetScoreRequest;
import com.bratalix.rpc.proto.ShareGetScoreResponse;
import com.bratalix.rpc.proto.ShareMessage;
import com.bratalix.sdk.event.growtime.ResultEvent;
import com.bratalix.sdk.event.share.ShareEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.FeedManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeedManagerImpl implements FeedManager {
    private static final Logger logger = LoggerFactory.getLogger(FeedManager.class);

    /**
     * Holds the getProxy result, which is made once under getInstance's lock.
     */
    private static FeedManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    public static synchronized FeedManager getInstance() {
        if (mIntence == null) {
            mIntence = new FeedManagerImpl();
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
     * The user's text goes into feedContent; the shared item (icon, title, link) into shareMessage,
     * its title as the message content. A score-only call sends just isJustScore.
     */
    @Override
    public void shareToQzq(final boolean isJustScore, String content, String iconUrl, String title, String url,
                           List<Long> departIds) {
        // Logs the title, url and departIds, but not content or iconUrl.
        logger.debug("FeedManager::shareToQzq(),isJustScore={},title={},url={},departIds={}", isJustScore, title, url,
                departIds);
        ShareGetScoreRequest.Builder builder = new ShareGetScoreRequest.Builder().isJustScore(isJustScore)
                .feedContent(content);
        // shareMessage is set when any one of the icon, title or link is given, and fields left
        // null go to the builder as null. With all three null, the request has no shareMessage.
        if (iconUrl != null || title != null || url != null) {
            builder.shareMessage(new ShareMessage.Builder().icon(iconUrl).content(title).url(url).build());
        }
        // A null departIds skips the departmentIds call entirely.
        if (departIds != null) {
            builder.departmentIds(departIds);
        }
        ShareGetScoreRequest request = builder.build();
        httpClient.sendRequest("/share_get_score", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                ShareGetScoreResponse response = SerializeUtils.parseFrom(data, ShareGetScoreResponse.class);
                // isJustScore picks the success type, and both types carry response.score.
                EventBus.getDefault().post(new ShareEvent(null, isJustScore ? ShareEvent.EventType.SHARE_ISJUST_SCORE
                        : ShareEvent.EventType.SHARE_TO_QZQ_SUCCESS, response.score));
            }

            @Override
            public void onFailure(Throwable cause) {
                // A failure uses SHARE_TO_QZQ_FAILED for both kinds of call, with score 0 and the
                // cause's message.
                EventBus.getDefault().post(new ShareEvent(cause.getMessage(), ShareEvent.EventType.SHARE_TO_QZQ_FAILED, 0));
            }
        });
    }

    @Override
    public void setLastFetchTime(FetchType fetchType) {
        logger.debug("FeedManager::setLastFetchTime(),fetchType={}", fetchType);
        // fetchType is the only field set in the request.
        SetFetchTimeRequest request = new SetFetchTimeRequest.Builder().fetchType(fetchType).build();
        httpClient.sendRequest("/set_fetch_time", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                // The response body is not parsed, so any reply counts as success, which is why
                // this onResponse declares no IOException.
                EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.SET_LAST_FEtCHTIME_SUCCESS, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResultEvent(ResultEvent.EventType.SET_LAST_FEtCHTIME_FAILED, cause.getMessage()));
            }
        });
    }
}
