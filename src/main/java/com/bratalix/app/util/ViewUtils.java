package com.bratalix.app.util;

/**
 * Helpers shared by the views.
 */
public class ViewUtils {

    private static final long CLICK_INTERVAL = 1000;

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
}
