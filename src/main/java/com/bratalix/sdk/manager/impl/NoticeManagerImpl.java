/*
 * Reads the notice inbox page by page from the server, saves every fetched notice in the per-user
 * database and reports each result as a NoticeEvent on the default EventBus. The latest and
 * history queries share one fetch routine and differ only in the maxId they send and the event
 * types they post. Marking a notice read updates the local copy only after the server accepts it,
 * and getLatestOneFromLocal reads the database without any request.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.FetchNoticeRequest;
import com.bratalix.rpc.proto.FetchNoticeResponse;
import com.bratalix.rpc.proto.ReadNoticeRequest;
import com.bratalix.sdk.db.entity.Notice;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.message.NoticeEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.NoticeManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoticeManagerImpl implements NoticeManager {
    private static final Logger logger = LoggerFactory.getLogger(NoticeManager.class);

    /**
     * Holds the object from AsyncTaskProxyFactory, so getInstance always hands out the proxy
     * rather than the bare object.
     */
    private static NoticeManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    public static synchronized NoticeManager getInstance() {
        if (mIntence == null) {
            mIntence = new NoticeManagerImpl();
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
    public Notice getLatestOneFromLocal() {
        // Served from the per-user database only, so it shows what the last successful fetch
        // saved.
        return UserDbHelper.getInstance().getLatestNotice();
    }

    @Override
    public void getLatestNotices() {
        logger.debug("NoticeManager::getLatestNotices()");
        // The same request as a history page, with Long.MAX_VALUE as maxId in place of a
        // caller-given id.
        fetch(Long.MAX_VALUE, NoticeEvent.EventType.NOTICE_INBOX_LATEST_NOTICE_SUCCESS,
                NoticeEvent.EventType.NOTICE_INBOX_LATEST_NOTICE_FAILED);
    }

    @Override
    public void getHistoryNotices(long maxId) {
        logger.debug("NoticeManager::getHistoryNotices(),maxId={}", maxId);
        fetch(maxId, NoticeEvent.EventType.NOTICE_INBOX_HISTORY_NOTICE_SUCCESS,
                NoticeEvent.EventType.NOTICE_INBOX_HISTORY_NOTICE_FAILED);
    }

    private void fetch(long maxId, final NoticeEvent.EventType success, final NoticeEvent.EventType failed) {
        // Always asks for the inbox; maxId is the paging cursor the caller chose.
        FetchNoticeRequest request = new FetchNoticeRequest.Builder().isInbox(true).maxId(maxId).build();
        httpClient.sendRequest("/fetch_notice", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchNoticeResponse response = SerializeUtils.parseFrom(data, FetchNoticeResponse.class);
                List<Notice> notices = new ArrayList<Notice>();
                for (com.bratalix.rpc.proto.Notice item : response.notices) {
                    notices.add(PbMsgUtils.transObj(item));
                }
                // Saved before the event is posted, so a subscriber that reads the database sees
                // the new notices; an empty response saves an empty list.
                UserDbHelper.getInstance().saveNotices(notices);
                EventBus.getDefault().post(new NoticeEvent(success, null, notices, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // On failure nothing is saved, the list is null and hasMore is false.
                EventBus.getDefault().post(new NoticeEvent(failed, cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void readNotice(final long noticeId) {
        logger.debug("NoticeManager::readNotice(),noticeId={}", noticeId);
        ReadNoticeRequest request = new ReadNoticeRequest.Builder().noticeId(noticeId).build();
        httpClient.sendRequest("/read_notice", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                // The local notice is marked read only after the server succeeds; a failure is
                // dropped and the local copy stays unread.
                UserDbHelper.getInstance().readNotice(noticeId);
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
