package com.bratalix.app.qzq.popumenu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bratalix.app.R;

/**
 * Base of the circle's menu dialogs: a subclass gives the content in onCreateView().
 */
public abstract class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    /**
     * The dialog's content, made when the dialog is first created.
     */
    public abstract View onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView runs once, when the dialog is first created, so whatever it needs must be
        // set before the first show.
        setContentView(onCreateView());
    }
}
