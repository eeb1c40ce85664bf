/*
 * Dialog built entirely in code: a vertical white layout that holds a title, a list and a negative
 * button. Each part is created GONE and becomes visible only when its setter is called, so an
 * unset part takes no space. The content is set in the constructor, so a caller can configure the
 * parts in any order, before or after show().
 */
package com.bratalix.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.R;

/**
 * A white dialog with a title, a list of choices and a negative button, all optional.
 */
public class CommonDialog extends Dialog {

    private final TextView mTitle;
    private final ListView mList;
    private final TextView mNegative;

    public CommonDialog(Context context) {
        super(context, R.style.dialog_common);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));

        mTitle = new TextView(context);
        mTitle.setPadding(pad, pad, pad, pad / 2);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(0xFF222222);
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle);

        mList = new ListView(context);
        mList.setVisibility(View.GONE);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mNegative = new TextView(context);
        mNegative.setGravity(Gravity.CENTER);
        mNegative.setMinHeight(dp(48));
        mNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mNegative.setTextColor(0xFF2E86DE);
        mNegative.setVisibility(View.GONE);
        root.addView(mNegative, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        // A null or empty title hides the view instead of leaving a blank row.
        mTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        // Goes through the CharSequence form so the same hiding rule applies.
        setTitle(getContext().getText(titleId));
    }

    /**
     * A button that calls the listener (if any) with BUTTON_NEGATIVE and closes the dialog.
     */
    public void setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
        mNegative.setText(text);
        mNegative.setVisibility(View.VISIBLE);
        mNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing. Calling
                // this method again replaces both the text and the listener.
                if (listener != null) {
                    listener.onClick(CommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });
    }

    /**
     * The choices as a plain list (no check marks); a tap goes to the listener, which closes the
     * dialog itself if it wants to.
     */
    public void setItemsWithoutChk(CharSequence[] items, AdapterView.OnItemClickListener listener) {
        // Each call installs a new adapter. A tap reaches the listener with this list as its
        // AdapterView and leaves the dialog open.
        mList.setAdapter(new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_list_item_1, items));
        mList.setOnItemClickListener(listener);
        mList.setVisibility(View.VISIBLE);
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: at density 1.5, dp(16) is
     * 24.5, truncated to 24, and dp(280) is 420.
     */
    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
