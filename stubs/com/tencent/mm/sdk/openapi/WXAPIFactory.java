package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's API factory (no registry serves it). This is billing: WeChat
 * cannot be reached here, so the handle it makes always answers unpaid. registerApp tells whether
 * the WeChat app is installed; sendReq never hands a payment on and returns false, and no payment
 * result is ever reported.
 */
public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String registeredAppId) {
                if (registeredAppId == null || registeredAppId.length() == 0) {
                    return false;
                }
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(PayReq req) {
                // Never sends here; the WeChat SDK hands the request to WeChat.
                return false;
            }
        };
    }
}
