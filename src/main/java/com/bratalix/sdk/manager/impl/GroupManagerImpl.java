/*
 * Singleton that runs group and garden queries over HTTP and reports every outcome through the
 * default EventBus instead of return values. Each public method builds a protobuf request,
 * serializes it with toByteArray and sends it to a fixed path through the shared HttpClient. The
 * anonymous RequestCallback then parses the reply into the matching response class and posts a
 * success event, or posts a failure event carrying the throwable's message. Callers obtain the
 * instance only through getInstance, which hands out the object returned by
 * AsyncTaskProxyFactory.getProxy rather than the bare implementation. changeGardenId is the only
 * method that also changes local state, updating and saving the current user.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.AttendanceDutyType;
import com.bratalix.rpc.proto.ChangeGardenIdRequest;
import com.bratalix.rpc.proto.ChangeGardenIdResponse;
import com.bratalix.rpc.proto.FetchGardenListRequest;
import com.bratalix.rpc.proto.FetchGardenListResponse;
import com.bratalix.rpc.proto.GroupActiveRequest;
import com.bratalix.rpc.proto.GroupActiveResponse;
import com.bratalix.rpc.proto.GroupAttendanceRequest;
import com.bratalix.rpc.proto.GroupAttendanceResponse;
import com.bratalix.rpc.proto.GroupLivenessRequest;
import com.bratalix.rpc.proto.GroupLivenessResponse;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.group.ChangeGardenEvent;
import com.bratalix.sdk.event.group.GroupActiveEvent;
import com.bratalix.sdk.event.group.GroupAttenEvent;
import com.bratalix.sdk.event.group.GroupGardenEvent;
import com.bratalix.sdk.event.group.GroupLivenessEvent;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.GroupManager;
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

public class GroupManagerImpl implements GroupManager {

    /**
     * The logger is keyed on the GroupManager interface, so log lines appear under the interface's
     * category rather than this class.
     */
    private static final Logger logger = LoggerFactory
            .getLogger(GroupManager.class);

    /**
     * After getInstance runs, this holds the proxy, so every later call goes through the proxy as
     * well.
     */
    private static GroupManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    private GroupManagerImpl() {
    }

    /**
     * Synchronized so that concurrent first calls build and wrap exactly one instance.
     */
    public static synchronized GroupManager getInstance() {
        if (mIntence == null) {
            mIntence = new GroupManagerImpl();
            // Overwrites the raw instance with the proxy; the unwrapped object is never returned
            // to callers.
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    /**
     * Nothing to set up: the class keeps no per-context state, and its only field is the shared
     * HttpClient.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Nothing to release, because results are delivered through events and no listeners are held
     * here.
     */
    @Override
    public void destroy() {
    }

    @Override
    public void getGardenList(final boolean isFirst) {
        logger.debug("GroupManager::getGardenList()");
        FetchGardenListRequest getGardenlist = new FetchGardenListRequest.Builder().build();
        httpClient.sendRequest("/fetch_garden_list", getGardenlist.toByteArray(), new RequestCallback() {

            @Override
            public void onResponse(byte[] result) throws IOException {
                FetchGardenListResponse response = SerializeUtils.parseFrom(result, FetchGardenListResponse.class);
                List<Department> gardenlist = new ArrayList<Department>();
                Department tmp = null;
                // Each protobuf Department is converted to the database entity in server order,
                // and the list keeps that order.
                for (com.bratalix.rpc.proto.Department department : response.garden) {
                    tmp = PbMsgUtils.transObj(department);
                    gardenlist.add(tmp);
                }
                // The FIRST event needs both isFirst and at least one garden; for example, isFirst
                // true with zero gardens posts GET_GROUP_GARDEN_SUCCESS with an empty list.
                if (isFirst && !CollectionUtils.isEmpty(gardenlist)) {
                    EventBus.getDefault().post(
                            new GroupGardenEvent(null, GroupGardenEvent.EventType.GET_GROUP_GARDEN_FIRST, gardenlist));
                } else {
                    EventBus.getDefault().post(
                            new GroupGardenEvent(null, GroupGardenEvent.EventType.GET_GROUP_GARDEN_SUCCESS, gardenlist));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure, isFirst alone decides between GET_GROUP_GARDEN_FIRST_FAILED and
                // GET_GROUP_GARDEN_FAILED, and the list is null.
                if (isFirst) {
                    EventBus.getDefault()
                            .post(new GroupGardenEvent(throwable.getMessage(), GroupGardenEvent.EventType.GET_GROUP_GARDEN_FIRST_FAILED, null));
                } else {
                    EventBus.getDefault()
                            .post(new GroupGardenEvent(throwable.getMessage(), GroupGardenEvent.EventType.GET_GROUP_GARDEN_FAILED, null));
                }

            }
        });
    }

    @Override
    public void changeGardenId(final long gardenId, final String name) {
        logger.debug("GroupManager::changeGardenId(),gardenId={}", gardenId);
        ChangeGardenIdRequest request = new ChangeGardenIdRequest.Builder().gardenId(gardenId).build();
        httpClient.sendRequest("/change_gardenId", request.toByteArray(), new RequestCallback() {

            @Override
            public void onResponse(byte[] result) throws IOException {
                ChangeGardenIdResponse response = SerializeUtils.parseFrom(result, ChangeGardenIdResponse.class);
                // The current user is updated only after the server accepts the change, so a
                // failed request leaves the stored garden untouched.
                User user = CoreService.getInstance().getLoginManager().getCurrentUser();
                if (user != null) {
                    user.setGardenId(gardenId);
                    user.setGardenName(name);
                }
                UserDbHelper.getInstance().saveUser(user);
                // The success event carries the user profiles returned for the new garden, not the
                // updated local user.
                EventBus.getDefault().post(
                        new ChangeGardenEvent(null, ChangeGardenEvent.EventType.CHANGE_GARDEN_SUCCESS, response.userProfiles));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new ChangeGardenEvent(throwable.getMessage(), ChangeGardenEvent.EventType.CHANGE_GARDEN_FAILED, null));
            }
        });
    }

    @Override
    public void getAttendance(long day, final AttendanceDutyType type) {
        logger.debug("GroupManager::getAttendance(),day={},type={}", day, type.getValue());
        GroupAttendanceRequest request = new GroupAttendanceRequest.Builder().day(day)
                .attendanceDutyType(type).build();
        httpClient.sendRequest("/group_attendance", request.toByteArray(), new RequestCallback() {

            @Override
            public void onResponse(byte[] result) throws IOException {
                GroupAttendanceResponse response = SerializeUtils.parseFrom(result, GroupAttendanceResponse.class);
                // Only the teacher and child types post an event; any other type makes a
                // successful response post nothing.
                if (type == AttendanceDutyType.Att_TYPE_TEACHER) {
                    EventBus.getDefault().post(
                            new GroupAttenEvent(null, GroupAttenEvent.EventType.GET_TEACHER_ATTENDANCE_SUCCESS, type,
                                    response.infos));
                } else if (type == AttendanceDutyType.Att_TYPE_CHILD) {
                    EventBus.getDefault().post(
                            new GroupAttenEvent(null, GroupAttenEvent.EventType.GET_CHILD_ATTENDANCE_SUCCESS, type,
                                    response.infos));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // The same two-way choice applies on failure, so a listener waiting on any other
                // type hears nothing either way.
                if (type == AttendanceDutyType.Att_TYPE_TEACHER) {
                    EventBus.getDefault().post(
                            new GroupAttenEvent(throwable.getMessage(), GroupAttenEvent.EventType.GET_TEACHER_ATTENDANCE_FAILED,
                                    type, null));
                } else if (type == AttendanceDutyType.Att_TYPE_CHILD) {
                    EventBus.getDefault().post(
                            new GroupAttenEvent(throwable.getMessage(), GroupAttenEvent.EventType.GET_CHILD_ATTENDANCE_FAILED, type,
                                    null));
                }

            }
        });
    }

    @Override
    public void getActive() {
        logger.debug("GroupManager::getActive()");
        GroupActiveRequest request = new GroupActiveRequest.Builder().build();
        httpClient.sendRequest("/group_active", request.toByteArray(), new RequestCallback() {

            @Override
            public void onResponse(byte[] result) throws IOException {
                GroupActiveResponse response = SerializeUtils.parseFrom(result, GroupActiveResponse.class);
                // response.infos is passed through as returned, without conversion.
                EventBus.getDefault().post(
                        new GroupActiveEvent(null, GroupActiveEvent.EventType.GET_GROUP_ACTIVE_SUCCESS, response.infos));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GroupActiveEvent(throwable.getMessage(), GroupActiveEvent.EventType.GET_GROUP_ACTIVE_FAILED, null));
            }
        });
    }

    @Override
    public void getLiveness() {
        logger.debug("GroupManager::getLiveness()");
        GroupLivenessRequest request = new GroupLivenessRequest.Builder().build();
        httpClient.sendRequest("/group_liveness", request.toByteArray(), new RequestCallback() {

            @Override
            public void onResponse(byte[] result) throws IOException {
                GroupLivenessResponse response = SerializeUtils.parseFrom(result, GroupLivenessResponse.class);
                EventBus.getDefault()
                        .post(new GroupLivenessEvent(null, GroupLivenessEvent.EventType.GET_GROUP_LIV_SUCCESS, response.infos));
            }

            // The failure event carries only the message text, so listeners cannot inspect the
            // original throwable.
            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new GroupLivenessEvent(throwable.getMessage(), GroupLivenessEvent.EventType.GET_GROUP_LIV_FAILED, null));
            }
        });
    }
}
