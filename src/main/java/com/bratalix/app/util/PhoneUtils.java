/*
 * Forwards the dp-to-px conversion to Utils.dip2px and the connection check to the SDK's
 * NetworkUtils, adding no logic of its own.
 */
package com.bratalix.app.util;

import android.content.Context;

import com.bratalix.sdk.utils.NetworkUtils;

/**
 * Screen and connection facts of the phone.
 */
public class PhoneUtils {

    public static int dip2px(Context context, int dp) {
        return Utils.dip2px(context, dp);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetWorkAvailable(context);
    }
}
