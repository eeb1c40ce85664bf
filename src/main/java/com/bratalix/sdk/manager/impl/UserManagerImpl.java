/*
 * Fetches user, child and profile data from the server and keeps the local user database in step,
 * while the reading methods answer straight from that database. Each server call builds its
 * request, sends it through the shared HttpClient, converts the protobuf reply with
 * PbMsgUtils.transObj, and saves the result through UserDbHelper. The child and user-info calls
 * then post a ChildEvent or UserEvent, so a subscriber that reads the database on that event sees
 * the new data. The profile fetch only writes local settings and posts nothing; getUserProfile
 * reads those settings back.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.FetchChildRequest;
import com.bratalix.rpc.proto.FetchChildResponse;
import com.bratalix.rpc.proto.FetchUserProfileRequest;
import com.bratalix.rpc.proto.FetchUserProfileResponse;
import com.bratalix.rpc.proto.FetchUserinfoRequest;
import com.bratalix.rpc.proto.FetchUserinfoResponse;
import com.bratalix.rpc.proto.UpdateUserInfoRequest;
import com.bratalix.rpc.proto.UserProfile;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.entity.UserChild;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.user.ChildEvent;
import com.bratalix.sdk.event.user.UserEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.UserManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserManagerImpl implements UserManager {
    private static final Logger logger = LoggerFactory.getLogger(UserManager.class);

    private static UserManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Same lazy, synchronized singleton as the other managers: the proxy returned by getProxy is
     * what gets cached and returned.
     */
    public static synchronized UserManager getInstance() {
        if (mIntence == null) {
            mIntence = new UserManagerImpl();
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
     * The response field children is converted into a single User, which is saved and then posted
     * as the event's child.
     */
    @Override
    public void getChild() {
        logger.debug("UserManager::getChild()");
        httpClient.sendRequest("/fetch_child", new FetchChildRequest.Builder().build().toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchChildResponse response = SerializeUtils.parseFrom(data, FetchChildResponse.class);
                User child = PbMsgUtils.transObj(response.children);
                UserDbHelper.getInstance().saveUser(child);
                EventBus.getDefault().post(new ChildEvent(ChildEvent.EventType.GET_CHILD_SUCCESS, null, child));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ChildEvent(ChildEvent.EventType.GET_CHILD_FAILED, cause.getMessage(), null));
            }
        });
    }

    @Override
    public String getUserProfile(String key, String defaultValue) {
        return UserDbHelper.getInstance().getSetting(key, defaultValue);
    }

    /**
     * Fetches one user by id and saves the converted User before posting it. Failure uses
     * FROM_SERVICE_USER_FAILED rather than a REQUEST_USER_* type, so subscribers must watch for
     * that name.
     */
    @Override
    public void requestUserInfoFromServer(long userId) {
        logger.debug("UserManager::requestUserInfoFromServer(),userId={}", userId);
        FetchUserinfoRequest request = new FetchUserinfoRequest.Builder().uid(userId).build();
        httpClient.sendRequest("/fetch_userinfo", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchUserinfoResponse response = SerializeUtils.parseFrom(data, FetchUserinfoResponse.class);
                User user = PbMsgUtils.transObj(response.user);
                UserDbHelper.getInstance().saveUser(user);
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.REQUEST_USER_SUCCESS, null, user));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.FROM_SERVICE_USER_FAILED, cause.getMessage(), null));
            }
        });
    }

    /**
     * user is final so the success callback can save that same object. The local record changes
     * only after the server answers, and a failure leaves the database as it was.
     */
    @Override
    public void updateUserInfo(final User user) {
        // user must be non-null, since its id is read for this log line before anything is sent.
        logger.debug("UserManager::updateUserInfo(),userId={}", user.getUserId());
        UpdateUserInfoRequest request = new UpdateUserInfoRequest.Builder().user(PbMsgUtils.transObj(user)).build();
        httpClient.sendRequest("/update_userinfo", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                UserDbHelper.getInstance().saveUser(user);
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USER_SUCCESS, null, user));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USER_FAILED, cause.getMessage(), null));
            }
        });
    }

    /**
     * Reads only the local database and sends no request; requestUserInfoFromServer is the call
     * that refreshes the stored record.
     */
    @Override
    public User getUserInfo(long userId) {
        return UserDbHelper.getInstance().getUserById(userId);
    }

    @Override
    public List<User> getChildList(long userId) {
        return children(userId, false);
    }

    @Override
    public List<User> getEnterSchoolChildList(long userId) {
        return children(userId, true);
    }

    /**
     * Walks the stored parent-child links for userId and looks up each child's User row, skipping
     * links whose row is missing. With enterSchoolOnly, a link counts only if getEnterSchool is
     * exactly Boolean.TRUE, so null counts as not enrolled. Example: links to children 5 and 6,
     * where 6 has no row and 5 has enterSchool null, give [5] without the filter and [] with it.
     */
    private List<User> children(long userId, boolean enterSchoolOnly) {
        List<User> children = new ArrayList<User>();
        for (UserChild userChild : UserDbHelper.getInstance().getUserChildList(userId)) {
            User child = UserDbHelper.getInstance().getUserById(userChild.getChildId());
            if (child != null && (!enterSchoolOnly || Boolean.TRUE.equals(userChild.getEnterSchool()))) {
                children.add(child);
            }
        }
        return children;
    }

    /**
     * Writes each option and value from the server into local settings. Options the response
     * leaves out are not removed here, and a failure is ignored, leaving the old settings in
     * place.
     */
    @Override
    public void updateUserProfile() {
        logger.debug("UserManager::updateUserProfile()");
        httpClient.sendRequest("/fetch_user_profile", new FetchUserProfileRequest.Builder().build().toByteArray(),
                new RequestCallback() {
                    @Override
                    public void onResponse(byte[] data) throws IOException {
                        FetchUserProfileResponse response = SerializeUtils.parseFrom(data, FetchUserProfileResponse.class);
                        for (UserProfile profile : response.userProfiles) {
                            UserDbHelper.getInstance().saveSetting(profile.option, profile.value);
                        }
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                    }
                });
    }
}
