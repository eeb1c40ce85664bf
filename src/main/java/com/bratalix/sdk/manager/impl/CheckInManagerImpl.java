/*
 * Reads card-swipe check-in records. Each fetch asks /fetch_checkin for a page, converts the
 * records with PbMsgUtils, saves them in the local user database and then posts a CheckInEvent.
 * getLatestChildCheckInRecords also marks the records as seen: it resets the local checkIn counter
 * and tells the server through /set_fetch_time. getLatestOneFromLocal only reads what earlier
 * fetches saved.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.Checkin;
import com.bratalix.rpc.proto.FetchCheckinRequest;
import com.bratalix.rpc.proto.FetchCheckinResponse;
import com.bratalix.rpc.proto.FetchType;
import com.bratalix.rpc.proto.SetFetchTimeRequest;
import com.bratalix.sdk.db.entity.CheckInRecord;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.attendance.CheckInEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.CheckInManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckInManagerImpl implements CheckInManager {
    private static final Logger logger = LoggerFactory.getLogger(CheckInManager.class);

    private static CheckInManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Synchronized lazy singleton; the object it stores and returns is AsyncTaskProxyFactory's
     * proxy around the implementation.
     */
    public static synchronized CheckInManager getInstance() {
        if (mIntence == null) {
            mIntence = new CheckInManagerImpl();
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
    public CheckInRecord getLatestOneFromLocal() {
        // Makes no request, so it sees only records that an earlier fetch saved.
        return UserDbHelper.getInstance().getLatestCheckInRecord();
    }

    @Override
    public void getLatestCheckInRecords() {
        logger.debug("CheckInManager::getLatestCheckInRecords()");
        // sinceId 0 asks for the newest records. seen is false, so the counter and the server's
        // fetch time stay as they are.
        fetch(new FetchCheckinRequest.Builder().sinceId(0L).build(), CheckInEvent.EventType.CHECKIN_LATEST_RECORDS_SUCCESS,
                CheckInEvent.EventType.CHECKIN_LATEST_RECORDS_FAILED, false);
    }

    @Override
    public void getLatestChildCheckInRecords(long maxRecordId) {
        logger.debug("CheckInManager::getLatestChildCheckInRecords(),sinceId={}", maxRecordId);
        // The screen passes its newest record id: the records newer than it.
        fetch(new FetchCheckinRequest.Builder().sinceId(maxRecordId).build(), CheckInEvent.EventType.CHILD_CHECKIN_LATEST_SUCCESS,
                CheckInEvent.EventType.CHILD_CHECKIN_LATEST_FAILED, true);
    }

    @Override
    public void getHistoryChildCheckInRecords(long sinceRecordId) {
        logger.debug("CheckInManager::getHistoryChildCheckInRecords(),maxId={}", sinceRecordId);
        // The screen passes its oldest record id: the records older than it.
        fetch(new FetchCheckinRequest.Builder().maxId(sinceRecordId).build(), CheckInEvent.EventType.CHILD_CHECKIN_HISTORY_SUCCESS,
                CheckInEvent.EventType.CHILD_CHECKIN_HISTORY_FAILED, false);
    }

    /**
     * @param seen the records are on the card-swipe screen now, so they no longer count as new
     */
    private void fetch(FetchCheckinRequest request, final CheckInEvent.EventType success, final CheckInEvent.EventType failed,
            final boolean seen) {
        httpClient.sendRequest("/fetch_checkin", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchCheckinResponse response = SerializeUtils.parseFrom(data, FetchCheckinResponse.class);
                List<CheckInRecord> records = new ArrayList<CheckInRecord>();
                for (Checkin checkin : response.checkins) {
                    records.add(PbMsgUtils.transObj(checkin));
                }
                // Records are saved before the event is posted, so a subscriber that reads the
                // local store already finds them; this happens for every query, whether seen or
                // not.
                UserDbHelper.getInstance().saveCheckInRecords(records);
                if (seen) {
                    // The counter is reset as soon as the records arrive, without waiting for
                    // /set_fetch_time. That request's answer and any failure are ignored, and the
                    // success event is posted regardless.
                    CounterManagerImpl.getInstance().resetCounter("checkIn");
                    httpClient.sendRequest("/set_fetch_time",
                            new SetFetchTimeRequest.Builder().fetchType(FetchType.FETCH_CHECK_IN).build().toByteArray(),
                            new RequestCallback() {
                                @Override
                                public void onResponse(byte[] data) {
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                }
                            });
                }
                EventBus.getDefault().post(new CheckInEvent(success, null, records, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // The record list is null here, not empty, and hasMore is false.
                EventBus.getDefault().post(new CheckInEvent(failed, cause.getMessage(), null, false));
            }
        });
    }
}
