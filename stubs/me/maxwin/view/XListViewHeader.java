package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the XListView library's pull-to-refresh header (no registry serves the library): a
 * bottom-aligned strip whose visible height grows with the pull, with a hint that follows the
 * state (0 normal, 1 ready to refresh, 2 refreshing). Built in code; it can also be inflated from
 * XML.
 */
public class XListViewHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private LinearLayout mContainer;
    private TextView mHintView;
    private int mState = STATE_NORMAL;
    /** The visible height at which a released pull starts a refresh. */
    final int mContentHeight;

    public XListViewHeader(Context context) {
        this(context, null);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        mContentHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        mContainer = new LinearLayout(context);
        mContainer.setGravity(Gravity.CENTER);
        mHintView = new TextView(context);
        mHintView.setTextSize(14);
        mHintView.setTextColor(0xFF666666);
        mContainer.addView(mHintView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        mState = state;
        if (state == STATE_REFRESHING) {
            mHintView.setText("正在刷新...");
        } else if (state == STATE_READY) {
            mHintView.setText("松开刷新数据");
        } else {
            mHintView.setText("下拉刷新");
        }
    }

    /**
     * Shows the bottom {@code height} pixels of the header. With {@code updateState} the hint
     * turns to "ready" once the height reaches the refresh threshold, and back below it, unless a
     * refresh is running.
     */
    public void setVisiableHeight(int height, boolean updateState) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mContainer.setLayoutParams(lp);
        }
        if (updateState && mState != STATE_REFRESHING) {
            setState(height >= mContentHeight ? STATE_READY : STATE_NORMAL);
        }
    }

    int getVisiableHeight() {
        return mContainer.getLayoutParams().height;
    }
}
