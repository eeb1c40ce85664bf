package com.picCarousel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for the picCarousel library's banner pager (no registry serves it): a ViewPager that,
 * once started, moves to the next page every interval (wrapping to the first), pauses while it is
 * touched, and reports a tap on a page to its page click listener.
 */
public class AutoScrollViewPager extends ViewPager {

    public interface OnPageClickListener {
        void onPageClick(AutoScrollViewPager pager, int position);
    }

    private static final int DEFAULT_INTERVAL = 4000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            advance();
        }
    };
    private final int mTouchSlop;
    private int mInterval = DEFAULT_INTERVAL;
    private boolean mAutoScroll;
    private boolean mTouching;
    private boolean mTap;
    private float mDownX;
    private float mDownY;
    private OnPageClickListener mClickListener;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void startAutoScroll() {
        startAutoScroll(mInterval);
    }

    public void startAutoScroll(int delayMs) {
        mInterval = delayMs;
        mAutoScroll = true;
        schedule();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mClickListener = listener;
    }

    private void schedule() {
        mHandler.removeCallbacks(mAdvance);
        if (mAutoScroll && !mTouching) {
            mHandler.postDelayed(mAdvance, mInterval);
        }
    }

    private void advance() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            int next = (getCurrentItem() + 1) % adapter.getCount();
            setCurrentItem(next, next != 0);
        }
        schedule();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                mHandler.removeCallbacks(mAdvance);
                mTap = true;
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop
                        || Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mTap = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mTouching = false;
                PagerAdapter adapter = getAdapter();
                if (mTap && mClickListener != null && adapter != null && adapter.getCount() > 0) {
                    mClickListener.onPageClick(this, getCurrentItem());
                }
                schedule();
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                schedule();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }
}
