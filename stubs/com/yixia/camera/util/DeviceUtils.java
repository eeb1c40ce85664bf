package com.yixia.camera.util;

import android.content.Context;

/**
 * Stand-in for the yixia (VCamera) SDK's device helpers (no registry serves it): the screen width
 * in pixels, read from the display metrics.
 */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
