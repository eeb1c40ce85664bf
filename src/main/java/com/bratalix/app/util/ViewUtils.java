package com.bratalix.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Helpers shared by the views.
 */
public class ViewUtils {

    private static final long CLICK_INTERVAL = 1000;

    /**
     * This is static, so the one-second window is shared by every view and screen: a tap on one
     * button blocks a tap on another within that second.
     */
    private static long lastClickTime;

    /**
     * False for a click that comes within a second of the last accepted one.
     */
    public static synchronized boolean isFirstClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Shows a toast, long when longTime is true.
     */
    public static void makeTextToast(Context context, String text, boolean longTime) {
        // Toast must be shown from a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void makeTextToast(Context context, int resId, boolean longTime) {
        makeTextToast(context, context.getString(resId), longTime);
    }
}
