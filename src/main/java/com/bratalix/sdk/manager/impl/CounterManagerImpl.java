/*
 * Keeps per-item counts in memory, refreshes them from /fetch_counter and broadcasts
 * ACTION_REFRESH on the main thread after each update. Every read and write of mCounters locks on
 * the map itself, because the response callback writes it while other callers read and change it.
 * init must have been called with a Context before an updateCounters response arrives, since the
 * broadcast is sent through mContext.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bratalix.rpc.proto.Counter;
import com.bratalix.rpc.proto.FetchCounterRequest;
import com.bratalix.rpc.proto.FetchCounterResponse;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.CounterManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.SerializeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CounterManagerImpl implements CounterManager {
    private static final Logger logger = LoggerFactory.getLogger(CounterManager.class);

    /**
     * Sent when new counters arrived, so the message list shows them.
     */
    private static final String ACTION_REFRESH = "msglistRefreshaction";

    private static CounterManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();
    Context mContext;

    /**
     * A counter the server did not send counts 0.
     */
    private final Map<String, Integer> mCounters = new HashMap<String, Integer>() {
        @Override
        public Integer get(Object key) {
            Integer count = super.get(key);
            // For example, get on an item never put returns 0, so decCounter on it leaves the map
            // unchanged and callers need no null check.
            return count == null ? 0 : count;
        }
    };

    public static synchronized CounterManager getInstance() {
        if (mIntence == null) {
            mIntence = new CounterManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    /**
     * A new context is a new start of the app: the old counts are dropped.
     */
    @Override
    public void init(Context context) {
        if (context != mContext) {
            mContext = context;
            synchronized (mCounters) {
                mCounters.clear();
            }
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public Map<String, Integer> getCounters() {
        synchronized (mCounters) {
            // The map itself is returned, so later updates show through it, and the lock covers
            // only the return.
            return mCounters;
        }
    }

    @Override
    public void updateCounters() {
        logger.debug("CounterManager::updateCounters()");
        httpClient.sendRequest("/fetch_counter", new FetchCounterRequest.Builder().build().toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchCounterResponse response = SerializeUtils.parseFrom(data, FetchCounterResponse.class);
                synchronized (mCounters) {
                    // The map is cleared first, so any item missing from this response falls back
                    // to 0; if an item appears twice, the later count wins.
                    mCounters.clear();
                    for (Counter counter : response.counters) {
                        mCounters.put(counter.item, counter.count);
                    }
                }
                // Sent from the main thread, as the list's receiver runs there anyway.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mContext.sendBroadcast(new Intent(ACTION_REFRESH));
                    }
                });
            }

            // A failed fetch keeps the previous counts and sends no broadcast.
            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    @Override
    public void decCounter(String model) {
        synchronized (mCounters) {
            // Stops at 0: starting from a count of 1, two calls give 0 and then 0, never -1.
            if (mCounters.get(model) > 0) {
                mCounters.put(model, mCounters.get(model) - 1);
            }
        }
    }

    @Override
    public void resetCounter(String model) {
        synchronized (mCounters) {
            // Stores an explicit 0, whereas decCounter never adds a key.
            mCounters.put(model, 0);
        }
    }
}
