package com.bratalix.app.ui.dialog;

import android.content.Context;

/**
 * Makes the app's common dialogs.
 */
public class DialogHelper {

    /**
     * A CommonDialog that the back key and a tap outside close.
     */
    public static CommonDialog getPinterestDialogCancelable(Context context) {
        // Each call makes a new dialog; nothing is kept or reused.
        CommonDialog dialog = new CommonDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * A menu dialog, to be placed at the top right, that a tap outside closes.
     */
    public static PopupWindowDialog getPopDialogRight(Context context) {
        PopupWindowDialog dialog = new PopupWindowDialog(context);
        dialog.setCancelable(true);
        // Only sets how it closes; where the window sits is left to the caller.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
