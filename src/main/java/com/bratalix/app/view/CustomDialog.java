package com.bratalix.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

/**
 * A Dialog of the given theme whose window sits at the given gravity (0: centred); the caller sets
 * its content view.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Activity activity, int theme, int gravity) {
        super(activity, theme);
        // The owner makes getOwnerActivity return this activity. A gravity of 0 is NO_GRAVITY,
        // which is mapped to centre.
        setOwnerActivity(activity);
        getWindow().setGravity(gravity == 0 ? Gravity.CENTER : gravity);
    }
}
