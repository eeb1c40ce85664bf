/*
 * Adds pull-to-refresh and load-more behaviour to a ListView through its own touch and scroll
 * callbacks. onTouchEvent tracks the finger's raw Y between events and grows the header by each
 * move's distance divided by 1.8, and the release then either starts a refresh or collapses the
 * header. The mPullRefreshing and mPullLoading flags block further onRefresh and onLoadMore calls
 * until stopRefresh or stopLoadMore, or disabling that feature, clears them. Because the list
 * registers itself as its own scroll listener, setOnScrollListener only stores the app's listener,
 * which onScroll and onScrollStateChanged then call.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the XListView library (a forked pull-to-refresh ListView that no registry serves).
 * Its refresh header is the list's first header row (so item positions are data index + 1); a
 * pull down at the top past the header's height calls onRefresh. The "load more" footer row is
 * added after the items and shown only while pull-load is enabled; tapping it, or scrolling to it,
 * calls onLoadMore. Header and footer are built in code.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_RESISTANCE = 1.8f;

    private XListViewHeader mHeaderView;
    private LinearLayout mFooterView;
    private TextView mFooterHint;
    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    private boolean mFooterAdded;
    private boolean mPulledUpAtEnd;
    private float mLastY = -1;
    private int mScrollState = SCROLL_STATE_IDLE;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mHeaderView = new XListViewHeader(context);
        addHeaderView(mHeaderView, null, false);

        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterHint = new TextView(context);
        mFooterHint.setTextSize(14);
        mFooterHint.setTextColor(0xFF666666);
        mFooterHint.setPadding(padding, padding, padding, padding);
        mFooterHint.setText("查看更多");
        mFooterHint.setVisibility(View.GONE);
        mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });

        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes after any footer the app added before its first adapter.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            mPullRefreshing = false;
            mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            mHeaderView.setVisiableHeight(0, false);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mFooterHint.setText(mPullLoading ? "正在加载..." : "查看更多");
            mFooterHint.setVisibility(View.VISIBLE);
        } else {
            mPullLoading = false;
            mFooterHint.setVisibility(View.GONE);
        }
    }

    /** Shows the header in the refreshing state; the caller makes the request itself. */
    public void startRefresh() {
        if (!mEnablePullRefresh) {
            return;
        }
        mPullRefreshing = true;
        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
        mHeaderView.setVisiableHeight(mHeaderView.mContentHeight, false);
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        mHeaderView.setState(XListViewHeader.STATE_NORMAL);
        mHeaderView.setVisiableHeight(0, false);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText("查看更多");
        }
    }

    public void setHeaderbgColor(int color) {
        mHeaderView.setBackgroundColor(color);
    }

    public void setFootBack(int color) {
        mFooterView.setBackgroundColor(color);
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private boolean isFooterInView() {
        return mFooterAdded && getLastVisiblePosition() >= getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPulledUpAtEnd = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int shown = mHeaderView.getVisiableHeight();
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (shown > 0 || deltaY > 0)) {
                    mHeaderView.setVisiableHeight(shown + (int) (deltaY / PULL_RESISTANCE), true);
                    setSelection(0);
                } else if (deltaY < 0 && mEnablePullLoad && isFooterInView()) {
                    mPulledUpAtEnd = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean released = ev.getAction() == MotionEvent.ACTION_UP;
                mLastY = -1;
                if (!mPullRefreshing && mHeaderView.getVisiableHeight() > 0) {
                    if (released && mEnablePullRefresh
                            && mHeaderView.getVisiableHeight() >= mHeaderView.mContentHeight) {
                        mPullRefreshing = true;
                        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
                        mHeaderView.setVisiableHeight(mHeaderView.mContentHeight, false);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        mHeaderView.setVisiableHeight(0, true);
                    }
                }
                if (released && mPulledUpAtEnd) {
                    startLoadMore();
                }
                mPulledUpAtEnd = false;
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Only a scroll the user makes reaches for more; a layout that shows the footer does not.
        if (mScrollState != SCROLL_STATE_IDLE && mEnablePullLoad
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
