/*
 * Reports single and double clicks on a list item, passing the item's uuid.
 */
package com.bratalix.app.util;

import android.view.View;

/**
 * DESC: 对listview中的item双击
 */
public interface OnDoubleClickListener {

    void onDoubleClick(View v, String uuid);

    void onSingleClick(View v, String uuid);
}
