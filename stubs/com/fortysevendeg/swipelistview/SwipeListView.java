package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;

import me.maxwin.view.XListView;

/**
 * Stand-in for the SwipeListView library (no registry serves it). The app uses it only as a
 * pull-to-refresh list, so it is an XListView with no swipe actions of its own.
 */
public class SwipeListView extends XListView {

    public SwipeListView(Context context) {
        super(context);
    }

    /**
     * The swipe attributes in attrs are ignored here, unlike the SwipeListView library, which
     * reads them.
     */
    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
