/*
 * Requests classroom score data from the server and reports the results as events, not return
 * values. Each of the six fetch methods builds a request object, serializes it with toByteArray,
 * and sends it through the shared HttpClient to a fixed path. The callback then either parses the
 * reply into the matching response type and posts a success event on the default EventBus, or
 * posts a failure event carrying the error message. Callers must therefore register an EventBus
 * subscriber for the event type they want before calling. Instances come only from getInstance,
 * which hands out a proxy from AsyncTaskProxyFactory rather than the bare object.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.ActiveRankingRequest;
import com.bratalix.rpc.proto.ActiveRankingResponse;
import com.bratalix.rpc.proto.AttendanceBabyRequest;
import com.bratalix.rpc.proto.AttendanceBabyResponse;
import com.bratalix.rpc.proto.ClassRankingRequest;
import com.bratalix.rpc.proto.ClassRankingResponse;
import com.bratalix.rpc.proto.FetchRewardListRequest;
import com.bratalix.rpc.proto.FetchRewardListResponse;
import com.bratalix.rpc.proto.GetRewardRequest;
import com.bratalix.rpc.proto.GetRewardResponse;
import com.bratalix.rpc.proto.LevelRankingRequest;
import com.bratalix.rpc.proto.LevelRankingResponse;
import com.bratalix.sdk.event.score.ActiveRankingEvent;
import com.bratalix.sdk.event.score.AttendanceEvent;
import com.bratalix.sdk.event.score.ClassRankingEvent;
import com.bratalix.sdk.event.score.LevelRankingEvent;
import com.bratalix.sdk.event.score.RewardEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.ScoreManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreManagerImpl implements ScoreManager {
    /**
     * The logger is keyed to the ScoreManager interface, not this class, so its output appears
     * under the interface name.
     */
    private static final Logger logger = LoggerFactory.getLogger(ScoreManager.class);
    /**
     * After the first getInstance call, this holds the proxy, not the raw ScoreManagerImpl.
     */
    private static ScoreManager mIntence = null;
    /**
     * Taken once when the object is built; every request method sends through this same client.
     */
    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Synchronized so that two threads making the first call cannot both see null and build two
     * instances.
     */
    public static synchronized ScoreManager getInstance() {
        if (mIntence == null) {
            mIntence = new ScoreManagerImpl();
            // The raw instance is replaced by its proxy, so later calls on the singleton go
            // through the proxy.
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
    public void getAttendanceBabyList(long classId) {
        logger.debug("ScoreManager::getAttendanceBabyList()::classId={}", classId);
        AttendanceBabyRequest request = new AttendanceBabyRequest.Builder().classId(classId).build();
        httpClient.sendRequest("/attendance_baby", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] responseBody) throws IOException {
                // The declared IOException from parsing leaves onResponse instead of being turned
                // into a failure event here.
                AttendanceBabyResponse response = SerializeUtils.parseFrom(responseBody, AttendanceBabyResponse.class);
                EventBus.getDefault().post(new AttendanceEvent(null, AttendanceEvent.EventType.GET_ATTENDANCE_LIST_SUCCESS,
                        response.users, response.attendanceTimes));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure carries a null user list and 0 times, so subscribers must check the
                // event type before reading the payload.
                EventBus.getDefault().post(new AttendanceEvent(throwable.getMessage(), AttendanceEvent.EventType.GET_ATTENDANCE_LIST_FAILED, null, 0));
            }
        });
    }

    @Override
    public void getActiveList(long classId) {
        logger.debug("ScoreManager::getActiveList()::classId={}", classId);
        ActiveRankingRequest request = new ActiveRankingRequest.Builder().classId(classId).build();
        httpClient.sendRequest("/active_ranking", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] responseBody) throws IOException {
                ActiveRankingResponse response = SerializeUtils.parseFrom(responseBody, ActiveRankingResponse.class);
                EventBus.getDefault().post(new ActiveRankingEvent(null, ActiveRankingEvent.EventType.GET_ACTIVE_RANKING_SUCCESS, response.users, response.activeTimes));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failure payload is a null list and 0 active times.
                EventBus.getDefault().post(new ActiveRankingEvent(throwable.getMessage(), ActiveRankingEvent.EventType.GET_ACTIVE_RANKING_FAILED, null, 0));
            }
        });
    }

    @Override
    public void getLevelList(long classId) {
        logger.debug("ScoreManager::getLevelList()::classId={}", classId);
        LevelRankingRequest request = new LevelRankingRequest.Builder().classId(classId).build();
        httpClient.sendRequest("/level_ranking", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] responseBody) throws IOException {
                LevelRankingResponse response = SerializeUtils.parseFrom(responseBody, LevelRankingResponse.class);
                EventBus.getDefault().post(new LevelRankingEvent(null, LevelRankingEvent.EventType.GET_LEVEL_RANKING_SUCCESS, response.users, response.level));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failure payload is a null list and level 0.
                EventBus.getDefault().post(new LevelRankingEvent(throwable.getMessage(), LevelRankingEvent.EventType.GET_LEVEL_RANKING_FAILED, null, 0));
            }
        });
    }

    @Override
    public void getClassList() {
        logger.debug("ScoreManager::getClassList()");
        // No fields are set, so the request body is an empty message; the server chooses which
        // classes to return.
        ClassRankingRequest request = new ClassRankingRequest.Builder().build();
        httpClient.sendRequest("/class_ranking", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] responseBody) throws IOException {
                ClassRankingResponse response = SerializeUtils.parseFrom(responseBody, ClassRankingResponse.class);
                EventBus.getDefault().post(new ClassRankingEvent(null, ClassRankingEvent.EventType.GET_CLASS_RANKING_SUCCESS, response.classes));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failure payload is a null class list.
                EventBus.getDefault().post(new ClassRankingEvent(throwable.getMessage(), ClassRankingEvent.EventType.GET_CLASS_RANKING_FAILED, null));
            }
        });
    }

    @Override
    public void getRewardList() {
        logger.debug("ScoreManager::getRewardList()");
        FetchRewardListRequest request = new FetchRewardListRequest.Builder().build();
        httpClient.sendRequest("/fetch_reward_List", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] responseBody) throws IOException {
                FetchRewardListResponse response = SerializeUtils.parseFrom(responseBody, FetchRewardListResponse.class);
                EventBus.getDefault().post(new RewardEvent(null, RewardEvent.EventType.GET_REWARD_LIST_SUCCESS, response.LevelRewards));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new RewardEvent(throwable.getMessage(), RewardEvent.EventType.GET_REWARD_LIST_FAILED, null));
            }
        });
    }

    @Override
    public void getReward(int level) {
        logger.debug("ScoreManager::getReward(),level={}", level);
        GetRewardRequest request = new GetRewardRequest.Builder().level(level).build();
        httpClient.sendRequest("/get_reward", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] responseBody) throws IOException {
                GetRewardResponse response = SerializeUtils.parseFrom(responseBody, GetRewardResponse.class);
                // Converts the boxed score to a primitive int for the event.
                EventBus.getDefault().post(new RewardEvent(null, RewardEvent.EventType.GET_REWARD_SUCCESS, response.score.intValue()));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Success and failure both use RewardEvent, told apart only by type; on failure,
                // the payload slot is null.
                EventBus.getDefault().post(new RewardEvent(throwable.getMessage(), RewardEvent.EventType.GET_REWARD_FAILD, null));
            }
        });
    }
}
