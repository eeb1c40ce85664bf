package com.bratalix.app.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.polites.android.GestureImageView;

/**
 * A ViewPager for zoomable pictures: it ignores the pointer errors that multi-touch zooming in a
 * page can cause.
 */
public class MyViewPager extends ViewPager {

    /**
     * An adapter of picture pages that can give the picture of a page.
     */
    public abstract static class MyImageAdapter extends PagerAdapter {

        /** The picture of the page at position, or null when the page is not attached. */
        public abstract GestureImageView getItem(ViewPager pager, int position);
    }

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // The IllegalArgumentException from multi-touch is dropped, and the event is treated
            // as not intercepted.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // Dropped here too. The event counts as not consumed.
            return false;
        }
    }
}
