/*
 * Schedules a Runnable for the next animation frame of the given View by delegating to the
 * platform call.
 */
package com.bratalix.app.easemob.widget.photo;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View v, Runnable action) {
        v.postOnAnimation(action);
    }
}
