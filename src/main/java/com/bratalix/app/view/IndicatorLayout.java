package com.bratalix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, a given number of them across the view's width (more scroll sideways), with a
 * cursor line under the current one. Linked to a ViewPager, it follows the pages and a tapped
 * tab turns the pager; the listener hears each change of tab.
 */
public class IndicatorLayout extends HorizontalScrollView {

    public interface OnIndicatorChangeListener {
        void onChanged(int index);
    }

    /** setState: the cursor as wide as the tab, or as wide as the tab's text. */
    public static final int STATE_TAB_WIDTH = 1;
    public static final int STATE_TEXT_WIDTH = 2;

    private final LinearLayout mStrip;
    private final Paint mCursorPaint = new Paint();
    private final int mCursorHeight;
    private int mVisibleCount = 4;
    /** The lit tab, and where the cursor is: over tab mCursorPos, moved mPageOffset to the next. */
    private int mCurrent;
    private int mCursorPos;
    private float mPageOffset;
    private int mState = STATE_TAB_WIDTH;
    private int mTextColor = 0xFF666666;
    private int mLightColor = 0xFF2E86DE;
    private ViewPager mViewPager;
    private OnIndicatorChangeListener mListener;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Makes the strip at least as wide as the view when there are few tabs.
        setFillViewport(true);
        // A scroll view skips onDraw by default, and the cursor is drawn there.
        setWillNotDraw(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mCursorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        mCursorPaint.setColor(mLightColor);
    }

    public void setTabs(String[] tabs) {
        mStrip.removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Width 0 for now. onMeasure gives each tab its width.
            mStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Keeps the current tab when it still exists, else falls back to the first.
        if (mCurrent >= tabs.length) {
            mCurrent = 0;
        }
        setTabLight(mCurrent);
        requestLayout();
    }

    /** How many tabs fit across the view. */
    public void setVisiableTabCount(int count) {
        mVisibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // This replaces any page change listener already set on the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left during a swipe, and positionOffset (0 to 1) is
                // how far it has moved toward the next.
                mCursorPos = position;
                mPageOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                setTabLight(position);
                // One tab before it stays visible after scrolling.
                scroll(position, 1);
                if (mListener != null) {
                    mListener.onChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Lights the pager's current page without telling the listener.
        setTabLight(viewPager.getCurrentItem());
    }

    public void setOnIndicatorChangeListener(OnIndicatorChangeListener listener) {
        mListener = listener;
    }

    /** STATE_TAB_WIDTH (1) or STATE_TEXT_WIDTH (2): how wide the cursor is drawn. */
    public void setState(int state) {
        mState = state;
        invalidate();
    }

    /**
     * Makes tab index the current one and scrolls the row so that the given number of tabs stay
     * visible before it.
     */
    public void scroll(int index, int tabsBefore) {
        setTabLight(index);
        // Clamped to the first tab. An index with no tab still lights it but does not scroll.
        View tab = mStrip.getChildAt(Math.max(0, index - tabsBefore));
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
    }

    /** Shows tab index as the current one: its text lit and the cursor under it. */
    public void setTabLight(int index) {
        mCurrent = index;
        mCursorPos = index;
        mPageOffset = 0;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            ((TextView) mStrip.getChildAt(i)).setTextColor(i == index ? mLightColor : mTextColor);
        }
        invalidate();
    }

    /** The text colour of the current tab. */
    public void setTabColorLight(int color) {
        mLightColor = color;
        setTabLight(mCurrent);
    }

    public void setTabCursorColor(int color) {
        mCursorPaint.setColor(color);
        invalidate();
    }

    private void selectTab(int index) {
        // The pager is turned only for a different, existing page. Otherwise, as for a tap on the
        // current tab, the tab is lit here and the listener is still told.
        if (mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getCurrentItem() != index
                && index < mViewPager.getAdapter().getCount()) {
            // onPageSelected lights the tab and tells the listener.
            mViewPager.setCurrentItem(index);
            return;
        }
        setTabLight(index);
        if (mListener != null) {
            mListener.onChanged(index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 1080px across 4 tabs gives 270px each. Set before super so the strip measures with
        // it. Integer division drops the remainder (1000/3 leaves 1px).
        int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / mVisibleCount;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            mStrip.getChildAt(i).getLayoutParams().width = tabWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tab at mCursorPos nothing is drawn.
        View tab = mStrip.getChildAt(mCursorPos);
        if (tab == null) {
            return;
        }
        float left = cursorLeft(tab);
        float right = cursorRight(tab);
        View next = mStrip.getChildAt(mCursorPos + 1);
        // Moves linearly between the two tabs, e.g. lefts 0 and 270 at offset 0.5 give 135.
        if (next != null && mPageOffset > 0) {
            left += (cursorLeft(next) - left) * mPageOffset;
            right += (cursorRight(next) - right) * mPageOffset;
        }
        // A strip mCursorHeight (2dp) tall along the bottom edge.
        canvas.drawRect(left, getHeight() - mCursorHeight, right, getHeight(), mCursorPaint);
    }

    private float cursorLeft(View tab) {
        // Centred in the tab, e.g. a 100px cursor in a 270px tab starts 85px in.
        return tab.getLeft() + (tab.getWidth() - cursorWidth(tab)) / 2f;
    }

    private float cursorRight(View tab) {
        return cursorLeft(tab) + cursorWidth(tab);
    }

    private float cursorWidth(View tab) {
        if (mState == STATE_TEXT_WIDTH) {
            TextView text = (TextView) tab;
            // Capped at the tab's width so that long text doesn't stretch the cursor past the tab.
            return Math.min(tab.getWidth(), text.getPaint().measureText(text.getText().toString()));
        }
        return tab.getWidth();
    }
}
