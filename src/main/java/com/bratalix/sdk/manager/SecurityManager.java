package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.MobilePushType;

/**
 * setPassword needs both the token and the verification code.
 */
public interface SecurityManager extends BaseManager {
    /**
     * 更新(设置)该设置的密码
     *
     * @param token
     * @param authCode
     * @param password
     */
    void setPassword(String token, String authCode, String password);

    /**
     * 心跳更新接口
     *
     * @param pushToken
     * @param deviceUid
     * @param packageName
     * @param userAttrsJsonText
     * @param pushType
     */
    void updateDeviceToken(String pushToken, String deviceUid, String packageName, String userAttrsJsonText, MobilePushType pushType);

    /**
     * 发送验证码
     *
     * @param mobile
     * @param reason
     * @param needVoice
     */
    void sendVerifyCode(String mobile, int reason, boolean needVoice);

    /**
     * 绑定手机号
     *
     * @param mobile
     * @param authCode
     */
    void updateMobile(String mobile, String authCode);
}
