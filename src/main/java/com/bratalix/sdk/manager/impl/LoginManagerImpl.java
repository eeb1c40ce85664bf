/*
 * Keeps the signed-in account: it logs in or activates an account over HTTP, stores the result in
 * the global login database and in a per-user database, and hands the session token to the shared
 * HttpClient. Results reach callers only as LoginEvent posts on the default EventBus. init must
 * run before a login succeeds, because doLogin opens the per-user database with the Context that
 * init stores. The current user is cached in memory and reloaded from the databases whenever the
 * cache is empty.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.ActiveUserRequest;
import com.bratalix.rpc.proto.ActiveUserResponse;
import com.bratalix.rpc.proto.Child;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.LogOutRequest;
import com.bratalix.rpc.proto.LoginRequest;
import com.bratalix.rpc.proto.LoginResponse;
import com.bratalix.rpc.proto.UserProfile;
import com.bratalix.sdk.db.entity.LoginUser;
import com.bratalix.sdk.db.entity.Setting;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.entity.UserChild;
import com.bratalix.sdk.db.helper.GlobalDbHelper;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.user.LoginEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.http.ServerException;
import com.bratalix.sdk.manager.LoginManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginManagerImpl implements LoginManager {
    /**
     * The logger is keyed on the LoginManager interface, so its output is filed under the
     * interface name, not this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(LoginManager.class);

    /**
     * Holds the object returned by AsyncTaskProxyFactory, not the bare LoginManagerImpl, so every
     * caller of getInstance goes through that proxy.
     */
    private static LoginManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();
    Context mContext;
    private User mCurrentUser;

    /**
     * Synchronized lazy creation, so concurrent first calls build only one instance and one proxy.
     */
    public static synchronized LoginManager getInstance() {
        if (mIntence == null) {
            mIntence = new LoginManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    /**
     * Reopens the databases of the account logged in on this device, if any, and sends its token
     * with every request.
     */
    @Override
    public void init(Context context) {
        // Compared by identity: a repeat call with the same Context keeps the cached user and open
        // databases, while a different Context reloads everything below.
        if (context == mContext) {
            return;
        }
        mContext = context;
        // Dropped so that getCurrentUser reads the user again from the databases opened here.
        mCurrentUser = null;
        GlobalDbHelper.getInstance().init(context);
        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
        if (loginUser != null) {
            // The per-user database is opened only when a login record exists; with none, it stays
            // as it was.
            UserDbHelper.getInstance().init(context, loginUser.getUserId());
        }
        // With no stored login the token is set to null, so requests go out without the previous
        // account's token.
        httpClient.setToken(loginUser == null ? null : loginUser.getToken());
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getPassword(String phone) {
        // Looks up the stored login record for that phone; gives null both for an unknown phone
        // and for a record without a password.
        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser(phone);
        return loginUser == null ? null : loginUser.getPassword();
    }

    @Override
    public void login(final String phone, final String password) {
        logger.debug("LoginManager::login(),phone={}", phone);

        // The phone number is sent as the username.
        LoginRequest request = new LoginRequest.Builder().username(phone).password(password).build();
        httpClient.sendRequest("/login", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                // A parse failure throws IOException out of onResponse before any data is stored
                // or any event is posted.
                LoginResponse response = SerializeUtils.parseFrom(data, LoginResponse.class);
                // A first login (isInit) is an account that has no phone bound yet.
                LoginUser loginUser = loginWith(response.token, response.user, response.userProfiles, phone, password,
                        !response.isInit);
                // Posted only after loginWith has written both databases and set the token, so
                // subscribers can already read the new user.
                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_SUCCESS, loginUser, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                postFailure(cause);
            }
        });
    }

    @Override
    public void logout() {
        logger.debug("LoginManager::logout()");
        // The server's answer is ignored on both paths; logging out locally does not wait for it.
        httpClient.sendRequest("/logout", new LogOutRequest.Builder().build().toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        // Clears the cached user, the current login record and the token right after the request
        // is handed to sendRequest, whatever the server later replies.
        setCurrentUser(null);
    }

    @Override
    public void activeUser(final String phone, String code, final String password) {
        logger.debug("LoginManager::activeUser(),phone={}", phone);

        ActiveUserRequest request = new ActiveUserRequest.Builder().mobile(phone).code(code).password(password).build();
        httpClient.sendRequest("/active_user", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                ActiveUserResponse response = SerializeUtils.parseFrom(data, ActiveUserResponse.class);
                // An activated account is always stored as active, unlike login, which takes the
                // flag from isInit.
                LoginUser loginUser = loginWith(response.token, response.user, response.userProfiles, phone, password, true);
                // Sticky like a registration: the login screen behind the activation screen takes
                // it when it comes back to the front.
                EventBus.getDefault().postSticky(new LoginEvent(LoginEvent.EventType.LOGIN_SUCCESS, loginUser, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                postFailure(cause);
            }
        });
    }

    /**
     * Keeps the account, its user, profile options and children.
     */
    private LoginUser loginWith(String token, com.bratalix.rpc.proto.User pbUser, List<UserProfile> profiles, String phone,
            String password, boolean active) {
        // Converts the server's user message into the database entity; its user id keys the login
        // record, the children and the per-user database.
        User user = PbMsgUtils.transObj(pbUser);

        LoginUser loginUser = new LoginUser();
        loginUser.setActive(active);
        loginUser.setToken(token);
        loginUser.setUserId(user.getUserId());
        loginUser.setUsername(phone);
        loginUser.setPassword(password);
        loginUser.setStatus(1);
        loginUser.setLevel(user.getLevel());
        loginUser.setVip(user.isVip());
        loginUser.setHasReward(user.isHasReward());
        loginUser.setHasNewReward(user.isHasnewReward());
        loginUser.setDeployScore(user.getDeployScore());

        // Each profile becomes one Setting with its option as the field and its value as the
        // value; an empty profile list stores no settings.
        List<Setting> settings = new ArrayList<Setting>();
        for (UserProfile profile : profiles) {
            Setting setting = new Setting();
            setting.setField(profile.option);
            setting.setValue(profile.value);
            settings.add(setting);
        }

        List<UserChild> children = new ArrayList<UserChild>();
        // Every child is tagged with this user's id; a user with no children gives an empty list,
        // which is still passed on to saveUserChildren.
        for (Child child : pbUser.childs) {
            children.add(PbMsgUtils.transUserChild(user.getUserId(), child));
        }
        doLogin(loginUser, user, settings, children);
        return loginUser;
    }

    /**
     * Turns a failed request into a LoginEvent: a ServerException whose status equals NOTFOUND
     * gives LOGIN_NO_SUCH_USER, one equal to NOTALLOW gives LOGIN_AUTH_FAILED, and any other
     * status or any other Throwable stays LOGIN_FAILED_UNKNOWN_REASON.
     */
    private void postFailure(Throwable cause) {
        LoginEvent.EventType type = LoginEvent.EventType.LOGIN_FAILED_UNKNOWN_REASON;
        if (cause instanceof ServerException) {
            int status = ((ServerException) cause).getStatus();
            if (status == ErrorCode.NOTFOUND.getValue()) {
                type = LoginEvent.EventType.LOGIN_NO_SUCH_USER;
            } else if (status == ErrorCode.NOTALLOW.getValue()) {
                type = LoginEvent.EventType.LOGIN_AUTH_FAILED;
            }
        }
        // The event carries no user, only the message of the cause, which may be null.
        EventBus.getDefault().post(new LoginEvent(type, null, cause.getMessage()));
    }

    @Override
    public void doLogin(LoginUser loginUser, User u, List<Setting> setting, List<UserChild> children) {
        // The login record is saved first, then the per-user database is opened for that user id
        // so every save below lands in that account's database.
        GlobalDbHelper.getInstance().saveLoginUser(loginUser);
        UserDbHelper db = UserDbHelper.getInstance();
        // Uses the Context kept by init.
        db.init(mContext, loginUser.getUserId());
        // Copies the active flag onto the user entity so that the stored user matches its login
        // record.
        u.setActive(loginUser.isActive());
        db.saveUser(u);
        for (Setting item : setting) {
            db.saveSetting(item.getField(), item.getValue());
        }
        db.saveUserChildren(u.getUserId(), children);
        // The token and the cached user are set only after all data is saved, so later requests
        // and getCurrentUser see the new account together.
        httpClient.setToken(loginUser.getToken());
        mCurrentUser = u;
    }

    @Override
    public User getCurrentUser() {
        // Lazy reload: with no cached user, reads the current login record and then that user from
        // the per-user database; stays null when nobody is logged in.
        if (mCurrentUser == null) {
            LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
            if (loginUser != null) {
                mCurrentUser = UserDbHelper.getInstance().getUserById(loginUser.getUserId());
            }
        }
        return mCurrentUser;
    }

    @Override
    public void setCurrentUser(User user) {
        mCurrentUser = user;
        // Only null clears the stored login and the token; a non-null user just replaces the cache
        // and is not written anywhere.
        if (user == null) {
            GlobalDbHelper.getInstance().clearCurrent();
            httpClient.setToken(null);
        }
    }
}
