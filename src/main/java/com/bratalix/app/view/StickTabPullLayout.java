/*
 * A tab layout with a collapsible header and pull-to-refresh, driven entirely by its own scroll Y
 * between 0 and getInterceptHeight. Values below mPullHeight form the pull zone, mPullHeight is
 * the rest position, and reaching getInterceptHeight sets isHeaderHidden. onInterceptTouchEvent
 * decides whether a drag belongs to this layout or to the current page's inner scroll view;
 * onTouchEvent moves the scroll and on release springs back, refreshes or flings;
 * dispatchTouchEvent hands a gesture back when the user pulls down at the inner view's top with
 * the header hidden. All scrolling passes through scrollTo, which clamps the range and updates
 * isHeaderHidden.
 */
package com.bratalix.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.bratalix.app.R;
import com.bratalix.app.util.Utils;

import java.util.List;

import me.maxwin.view.XListViewHeader;

public class StickTabPullLayout extends LinearLayout {
    private FrameLayout mHeaderLayout;
    private IndicatorLayout mIndicatorLayout;
    private ViewPager mContentViewPager;
    private XListViewHeader mPullLayout;

    private boolean isHeaderHidden;

    private boolean isDragging;
    /**
     * Set when a pull-down at the inner view's top has been handed to this layout, so later moves
     * don't repeat the hand-off until onTouchEvent clears it on a full collapse.
     */
    private boolean isMove = false;

    private float mLastY;

    /**
     * Prevents a second refresh from starting; set when a release calls the listener and cleared
     * only by stopRefresh.
     */
    private boolean isRefresh;

    /**
     * Field initialisers run after the LinearLayout constructor, so getContext() already returns
     * the context here.
     */
    private int PULL_ASSESS_HEIGHT = Utils.dip2px(getContext(), 60); // 下拉通知刷新的高度
    private int PULL_HEIGHT = Utils.dip2px(getContext(), 200); // 拉、加载 高度
    /**
     * Measured pull view height; also the scroll Y at rest and the lower bound for flings.
     */
    private int mPullHeight; // PULL的真正高度

    private ViewGroup mInnerScrollview;

    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMaximumVelocity, mMinimumVelocity;

    private int mHeaderHeight;
    /**
     * Header height captured on the first measure; changeHeaderHeight adds to this base, not to
     * the current height.
     */
    private int mHeaderHeight2; // 去除补高的高度

    private OnRefreshListener mRefreshListener;
    public StickTabPullLayout(Context context) {
        this(context, null);
    }

    public StickTabPullLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickTabPullLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPullLayout = (XListViewHeader)findViewById(R.id.stick_tab_layout_pull);
        mHeaderLayout = (FrameLayout)findViewById(R.id.stick_tab_layout_top);
        mIndicatorLayout = (IndicatorLayout)findViewById(R.id.stick_tab_layout_indicator);
        mContentViewPager = (ViewPager)findViewById(R.id.stick_tab_layout_content);

        mIndicatorLayout.setViewPager(mContentViewPager);
        mPullLayout.setVisiableHeight(PULL_ASSESS_HEIGHT, false); // 初始不显示
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        LinearLayout.LayoutParams pullLP = (LayoutParams) mPullLayout.getLayoutParams();
        // Forced on every measure; because super.onMeasure has already run, the new params apply
        // on a later pass.
        pullLP.height = PULL_HEIGHT;
        mPullLayout.setLayoutParams(pullLP);

        ViewGroup.LayoutParams layoutParams = mContentViewPager.getLayoutParams();
        // With the pager sized to the full height minus the indicator, indicator and pager fill
        // the layout exactly once the header has scrolled away.
        layoutParams.height = getMeasuredHeight() - mIndicatorLayout.getMeasuredHeight();

        mHeaderHeight = mHeaderLayout.getMeasuredHeight();

        // Runs once, so a header set later with setHeaderView does not change the base used by
        // changeHeaderHeight.
        if (isFirst) {
            isFirst = false;
            refreshRealHeight();
        }

        mPullHeight = mPullLayout.getMeasuredHeight();


        // Until setInitHeaderComplete clears this flag 200 ms after being called, every measure
        // pass puts the scroll back at mPullHeight.
        if (initHeaderComplete) {
            scrollTo(0, mPullHeight);//初始构造高度设置
        }
    }

    public void resetHeaderHeight() {
        scrollTo(0, mPullLayout.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float moveY = y - mLastY;
                getCurrentScrollView();

                if (mInnerScrollview instanceof ScrollView) {
                    // With the header collapsed, the inner ScrollView at its top and the finger
                    // moving down, the child's gesture is cancelled and a new DOWN sent, so
                    // following moves reach onInterceptTouchEvent as a fresh drag this layout
                    // takes.
                    if (mInnerScrollview.getScrollY() == 0 && isHeaderHidden && moveY > 0 &&
                            !isMove) {
                        isMove = true;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        MotionEvent newev = MotionEvent.obtain(ev);
                        dispatchInnerChild(ev);
                        newev.setAction(MotionEvent.ACTION_DOWN);
                        return dispatchInnerChild(newev);
                    }
                } else if (mInnerScrollview instanceof ListView) {
                    ListView listView = (ListView)mInnerScrollview;
                    View viewItem = listView.getChildAt(listView.getFirstVisiblePosition());
                    // Same hand-off for a ListView, taken when the child at the first-visible
                    // index has its top at 0.
                    if (viewItem != null && viewItem.getTop() == 0) {
                        if (isHeaderHidden && moveY > 0 && !isMove) {
                            isMove = true;
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            MotionEvent newev = MotionEvent.obtain(ev);
                            dispatchInnerChild(ev);
                            newev.setAction(MotionEvent.ACTION_DOWN);
                            return dispatchInnerChild(ev);
                        }
                    }
                }
            }
            break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends the event through this layout's own dispatchTouchEvent twice, first as CANCEL to end
     * the child's gesture, then as a DOWN copy that starts a new one and resets mLastY.
     */
    private boolean dispatchInnerChild(MotionEvent ev) {
        ev.setAction(MotionEvent.ACTION_CANCEL);
        MotionEvent newMotionEvent = MotionEvent.obtain(ev);
        dispatchTouchEvent(ev);

        newMotionEvent.setAction(MotionEvent.ACTION_DOWN);
        return dispatchTouchEvent(newMotionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float moveY = y - mLastY;
                getCurrentScrollView();
                if (Math.abs(moveY) > mTouchSlop) {
                    isDragging = true;
                    if (mInnerScrollview instanceof ScrollView) {
                        // With the header collapsed the drag stays with the ScrollView unless it
                        // is at its top and the finger moves down; with the header showing, every
                        // drag past the slop is taken here.
                        if (isHeaderHidden && (mInnerScrollview.getScrollY() != 0 || !isHeaderHidden || !(moveY > 0))) {
                            isDragging = false;
                            recycleVelocityTracker();
                            break;
                        }

                        initVelocityTracker();
                        mVelocityTracker.addMovement(ev);
                        mLastY = y;
                        // Returning true routes the rest of the gesture to onTouchEvent; resetting
                        // mLastY keeps the slop distance out of the first scroll step.
                        return true;
                    } else if (mInnerScrollview instanceof ListView) {
                        ListView listView = (ListView)mInnerScrollview;
                        View viewItem = listView.getChildAt(listView.getFirstVisiblePosition());
                        if (isHeaderHidden && (viewItem == null || viewItem.getTop() != 0 || !(moveY > 0))) {
                            isDragging = false;
                            recycleVelocityTracker();
                            break;
                        }

                        initVelocityTracker();
                        mVelocityTracker.addMovement(ev);
                        mLastY = y;
                        return true;
                    }
                }
                // Also reached when the inner view is neither a ScrollView nor a ListView, so such
                // pages never pass drags to this layout.
                isDragging = false;
                recycleVelocityTracker();
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                recycleVelocityTracker();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        initVelocityTracker();
        mVelocityTracker.addMovement(event);

        final int action = event.getAction();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastY = y;
            }
            return true;
            case MotionEvent.ACTION_MOVE: {
                final float moveY = y - mLastY;
                if (!isDragging && Math.abs(moveY) > mTouchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // In the pull zone the drag moves at half rate: a 41.7-pixel move becomes
                    // (int)41, then -41/2 = -20. Above it the scroll follows the finger one to
                    // one; scrollTo clamps either way.
                    if (getScrollY() < mPullHeight) {
                        scrollBy(0, - (int)moveY / 2);
                    } else {
                        scrollBy(0, - (int)moveY);
                    }
                    // When an upward drag fully collapses the header, the event is re-dispatched
                    // as a DOWN so remaining moves go to the inner view, and isMove is cleared so
                    // a later pull-down can be handed back.
                    if (getScrollY() == getInterceptHeight() && moveY < 0) {
                        event.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(event);
                        isMove = false;
                    }
                    mLastY = y;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
                isDragging = false;

                // With mPullHeight 500 and PULL_ASSESS_HEIGHT 150, a release at 400 springs back
                // to 500 and one at 300 starts a refresh and settles at 350. A release exactly at
                // 350, or any release while refreshing, leaves the scroll where it is.
                if (getScrollY() > mPullHeight - PULL_ASSESS_HEIGHT && getScrollY() < mPullHeight
                        && !isRefresh) {
                    resetPullAnim(mPullHeight);
                } else if (getScrollY() < mPullHeight - PULL_ASSESS_HEIGHT && !isRefresh) {
                    isRefresh = true;
                    mPullLayout.setState(2); // 刷新中
                    // A listener must be set with setOnRefreshListener before the first pull; it
                    // receives the current page index, and isRefresh stays set until stopRefresh.
                    mRefreshListener.onRefresh(mContentViewPager.getCurrentItem());
                    resetPullAnim(mPullHeight - PULL_ASSESS_HEIGHT);
                }

                // Flings start only from the header zone strictly between rest and collapse;
                // velocity is in pixels per second capped at mMaximumVelocity, negated because a
                // downward finger lowers the scroll.
                if (getScrollY() > mPullHeight && getScrollY() < getInterceptHeight()) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

                    int velocity = (int)mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumVelocity) {
                        fling(-velocity);
                    }
                }

                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                recycleVelocityTracker();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy, the animator and flings all end here, so the 0 to getInterceptHeight range
        // holds everywhere; isHeaderHidden is refreshed even when y is unchanged.
        if (y < 0) {
            y = 0;
        }
        if (y > getInterceptHeight()) {
            y = getInterceptHeight();
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        isHeaderHidden = (getScrollY() == getInterceptHeight()) ? true : false;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    public void fling(int velocityY) {
        // Bounded to mPullHeight..getInterceptHeight, so a fling can collapse or reopen the header
        // but never enter the pull zone.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, mPullHeight, getInterceptHeight());
        invalidate();
    }

    public int getInterceptHeight() {
        return mHeaderHeight + mPullHeight;
    }

    public void stopRefresh() {
        // Only a scroll still inside the pull zone is animated back; one already at or above rest
        // is left alone.
        if (getScrollY() < mPullHeight) {
            resetPullAnim(mPullHeight);
        }
        mPullLayout.setState(0); // 恢复常态
        isRefresh = false;
    }

    private void getCurrentScrollView() {
        int cuttentItem = mContentViewPager.getCurrentItem();
        PagerAdapter pagerAdapter = mContentViewPager.getAdapter();
        if (pagerAdapter instanceof FragmentPagerAdapter) {
            FragmentPagerAdapter adapter = (FragmentPagerAdapter)pagerAdapter;
            // For MyAdapter getItem returns the listed fragment; its view must already exist and
            // contain stick_tab_layout_inner_view. With any other adapter type the previous
            // mInnerScrollview is kept.
            Fragment fragment = adapter.getItem(cuttentItem);
            mInnerScrollview = (ViewGroup)fragment.getView()
                    .findViewById(R.id.stick_tab_layout_inner_view);
        } else if (pagerAdapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter)pagerAdapter;
            Fragment fragment = adapter.getItem(cuttentItem);
            mInnerScrollview = (ViewGroup)fragment.getView()
                    .findViewById(R.id.stick_tab_layout_inner_view);
        }
    }

    private void initVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public void setHeaderView(View view) {
        if (mHeaderLayout.getChildCount() > 0) {
            mHeaderLayout.removeAllViews();
        }
        mHeaderLayout.addView(view);

        // The next measure reads the new header's height into mHeaderHeight, which changes
        // getInterceptHeight.
        requestLayout();
    }

    public void setHeaderView(int layoutId) {
        View headerview = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setHeaderView(headerview);
    }

    public boolean isHeaderHidden() {
        return isHeaderHidden;
    }

    private boolean initHeaderComplete = true;

    public void setInitHeaderComplete() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                initHeaderComplete = false;
            }
        }, 200);
    }

    private boolean isFirst = true;

    private void refreshRealHeight() {
        mHeaderHeight2 = mHeaderHeight;
    }

    public ViewPager getContentViewPager() {
        return mContentViewPager;
    }

    public void setContentAdapter(FragmentManager manager, List<Fragment> fragmentList) {
        mContentViewPager.setAdapter(new MyAdapter(manager, fragmentList));
    }

    public void setTabs(String[] tabs) {
        mIndicatorLayout.setTabs(tabs);
    }

    public void setVisiableTabCount(int count) {
        mIndicatorLayout.setVisiableTabCount(count);
    }

    public void setOnIndicatorChangeListener(IndicatorLayout.OnIndicatorChangeListener listener) {
        mIndicatorLayout.setOnIndicatorChangeListener(listener);
    }

    public void setViewPager() {
        mIndicatorLayout.setViewPager(mContentViewPager);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void resetPullAnim(int end) {
        // Animates over 200 ms through scrollTo, so the target is clamped and isHeaderHidden
        // follows the motion.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getScrollY(), end);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer)animation.getAnimatedValue();
                scrollTo(0, value);
            }
        });
        valueAnimator.start();
    }

    public void changeHeaderHeight(int height) {
        LayoutParams layoutParams = (LayoutParams)mHeaderLayout.getLayoutParams();
        // Built from the first measured header height, so repeated calls replace the extra height
        // instead of adding to it.
        layoutParams.height = mHeaderHeight2 + height;
        mHeaderLayout.setLayoutParams(layoutParams);
    }

    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;
        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    public interface OnRefreshListener {
        void onRefresh(int position);
    }
}
