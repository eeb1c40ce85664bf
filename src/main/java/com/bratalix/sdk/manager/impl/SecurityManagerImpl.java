/*
 * Sends account security requests to the server through the shared HttpClient: setting a password,
 * sending a verification code, changing the phone number and registering the push token. The first
 * three share the callback factory at the bottom, which runs an optional local step on success and
 * then posts a SecurityEvent with the success type, or posts the failed type with the cause's
 * message. Changing the phone number uses that local step to mark the stored login user and the
 * current user active and to save the new number. Push token registration posts nothing either
 * way.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;
import android.os.Build;

import com.bratalix.rpc.proto.MobilePushType;
import com.bratalix.rpc.proto.PlatformType;
import com.bratalix.rpc.proto.SendSmsCodeRequest;
import com.bratalix.rpc.proto.SendSmsCodeType;
import com.bratalix.rpc.proto.SetPasswordRequest;
import com.bratalix.rpc.proto.UpdateDeviceTokenRequest;
import com.bratalix.rpc.proto.UpdateMobileRequest;
import com.bratalix.sdk.db.entity.LoginUser;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.GlobalDbHelper;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.user.SecurityEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.SecurityManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;

import de.greenrobot.event.EventBus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityManagerImpl implements SecurityManager {
    private static final Logger logger = LoggerFactory.getLogger(SecurityManager.class);

    private static SecurityManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Same lazy, synchronized singleton as the other managers: the first call wraps the new object
     * with AsyncTaskProxyFactory.getProxy and caches that result.
     */
    public static synchronized SecurityManager getInstance() {
        if (mIntence == null) {
            mIntence = new SecurityManagerImpl();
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
     * Sends mobile, code and password together; only the mobile is logged, so the code and
     * password stay out of the debug log.
     */
    @Override
    public void setPassword(String mobile, String code, String password) {
        logger.debug("SecurityManager::setPassword(),mobile={}", mobile);
        SetPasswordRequest request = new SetPasswordRequest.Builder().mobile(mobile).code(code).password(password).build();
        httpClient.sendRequest("/set_password", request.toByteArray(),
                callback(SecurityEvent.EventType.SET_PASSWORD_SUCCESS, SecurityEvent.EventType.SET_PASSWORD_FAILED, null));
    }

    @Override
    public void updateDeviceToken(String pushToken, String deviceUid, String packageName, String userAttrsJsonText,
            MobilePushType pushType) {
        logger.debug("SecurityManager::updateDeviceToken(),pushType={}", pushType);
        // The packageName argument goes in the mobileVersion field, and the OS version is read
        // from Build.VERSION.RELEASE on this device.
        UpdateDeviceTokenRequest request = new UpdateDeviceTokenRequest.Builder().deviceToken(pushToken)
                .platformType(PlatformType.ANDROID).osVersion(Build.VERSION.RELEASE).mobileVersion(packageName)
                .deviceId(deviceUid).mobilePushType(pushType).build();
        // Both callbacks are empty, so neither success nor failure of the token update reaches
        // subscribers.
        httpClient.sendRequest("/update_device_token", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    /**
     * reason is matched against the getValue of each SendSmsCodeType. The loop does not break, so
     * if two constants shared a value the last one would win, and if none matches, type stays null
     * and is passed to the builder that way.
     */
    @Override
    public void sendVerifyCode(String mobile, int reason, boolean needVoice) {
        logger.debug("SecurityManager::sendVerifyCode(),mobile={},reason={}", mobile, reason);
        SendSmsCodeType type = null;
        for (SendSmsCodeType item : SendSmsCodeType.values()) {
            if (item.getValue() == reason) {
                type = item;
            }
        }
        SendSmsCodeRequest request = new SendSmsCodeRequest.Builder().mobile(mobile).sendSmsCodeType(type).isVoice(needVoice)
                .build();
        httpClient.sendRequest("/send_sms_code", request.toByteArray(),
                callback(SecurityEvent.EventType.SEND_VERIFY_CODE_SUCCESS, SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED, null));
    }

    /**
     * mobile is final because the success step captures it and stores it in the local user record.
     */
    @Override
    public void updateMobile(final String mobile, String code) {
        logger.debug("SecurityManager::updateMobile(),mobile={}", mobile);
        UpdateMobileRequest request = new UpdateMobileRequest.Builder().mobile(mobile).code(code).build();
        httpClient.sendRequest("/update_mobile", request.toByteArray(),
                callback(SecurityEvent.EventType.UPDATE_MOBILE_SUCCESS, SecurityEvent.EventType.UPDATE_MOBILE_FAILED, new Runnable() {
                    @Override
                    public void run() {
                        // The account has its phone now, so it is an active one.
                        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
                        loginUser.setActive(true);
                        GlobalDbHelper.getInstance().saveLoginUser(loginUser);
                        User user = LoginManagerImpl.getInstance().getCurrentUser();
                        user.setMobile(mobile);
                        user.setActive(true);
                        UserDbHelper.getInstance().saveUser(user);
                    }
                }));
    }

    /**
     * Builds the callback used by the first three requests. On a response, the body is not read,
     * onSuccess runs if given, and then the success event is posted. On failure, only the failed
     * event with the cause's message is posted.
     */
    private static RequestCallback callback(final SecurityEvent.EventType success, final SecurityEvent.EventType failed,
            final Runnable onSuccess) {
        return new RequestCallback() {
            @Override
            public void onResponse(byte[] data) {
                if (onSuccess != null) {
                    onSuccess.run();
                }
                EventBus.getDefault().post(new SecurityEvent(success, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SecurityEvent(failed, cause.getMessage()));
            }
        };
    }
}
