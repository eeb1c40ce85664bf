/*
 * Wraps android.util.Log so each instance logs under one fixed tag; getLogger creates a new
 * instance per call, using "Bratalix" when the tag is null.
 */
package com.bratalix.app.util;

import android.util.Log;

/**
 * A logger bound to one tag: MyLog.getLogger(TAG).d("...").
 */
public class MyLog {

    private final String tag;

    private MyLog(String tag) {
        this.tag = tag;
    }

    public static MyLog getLogger(String tag) {
        return new MyLog(tag == null ? "Bratalix" : tag);
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
