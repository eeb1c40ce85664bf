/*
 * Menu dialog whose whole content is one white ListView with no dividers. setItemsWithoutChk
 * installs an adapter over the caller's arrays together with the click listener, and the caller
 * positions the window.
 */
package com.bratalix.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.R;

/**
 * A small menu dialog, e.g. dropped from the title bar: rows of 40dp, each an icon and a word,
 * with 5dp above and below. The caller places its window.
 */
public class PopupWindowDialog extends Dialog {

    private final ListView mList;

    public PopupWindowDialog(Context context) {
        super(context, R.style.dialog_common);
        mList = new ListView(context);
        mList.setBackgroundColor(Color.WHITE);
        mList.setPadding(0, dp(5), 0, dp(5));
        mList.setDividerHeight(0);
        setContentView(mList);
    }

    /**
     * The menu rows; iconRes gives the icon of each row (0 or missing: none).
     */
    public void setItemsWithoutChk(final CharSequence[] items, AdapterView.OnItemClickListener listener,
                                   final int[] iconRes) {
        mList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row only when it is a TextView, and resets every property,
                // because a recycled row carries the previous row's settings.
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(12), 0, dp(12), 0);
                row.setCompoundDrawablePadding(dp(8));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setTextColor(0xFF222222);
                row.setText(items[position]);
                // The two arrays may differ in length: with three items and two icons, the third
                // row gets 0.
                int icon = iconRes != null && position < iconRes.length ? iconRes[position] : 0;
                // Resource id 0 sets no drawable, which also clears an icon left over on a
                // recycled row.
                row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                return row;
            }
        });
        // Taps go straight to the caller's listener; the dialog does not close itself.
        mList.setOnItemClickListener(listener);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: at density 2, dp(40) gives 80, and at density 1.5, dp(5)
        // gives 8.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
