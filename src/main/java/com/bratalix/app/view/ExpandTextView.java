package com.bratalix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown in at most N lines until switchs() expands it to its full length (and back). A
 * listener learns by how much the text grew.
 */
public class ExpandTextView extends LinearLayout {

    /** Told after each switch how much taller than collapsed the text now is, in px. */
    public interface OnExpandListener {
        void onChange(int height);
    }

    private final TextView mText;
    private int mMaxLine = 3;
    private boolean mExpand;
    private int mCollapsedHeight;
    private OnExpandListener mListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mText.setMaxLines(mMaxLine);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView text() {
        return mText;
    }

    /** The number of lines shown collapsed. */
    public int line() {
        return mMaxLine;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    /** Text size in sp. */
    public void setTextSize(int sp) {
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTextMaxLine(int lines) {
        mMaxLine = lines;
        // While expanded, the new count is only stored and takes effect at the next collapse.
        if (!mExpand) {
            mText.setMaxLines(lines);
        }
    }

    /** Extra space between lines in dp. */
    public void setTextLineSpacingExtra(int dp) {
        mText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()), 1f);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        mListener = listener;
    }

    /**
     * Expands a collapsed text to all its lines, or collapses an expanded one.
     */
    public void switchs() {
        if (!mExpand) {
            // Taken only while collapsed, so the growth reported after expanding is measured
            // against the collapsed height. Collapsing again keeps the old value.
            mCollapsedHeight = mText.getHeight();
        }
        mExpand = !mExpand;
        mText.setMaxLines(mExpand ? Integer.MAX_VALUE : mMaxLine);
        if (mListener != null) {
            // Reported after the next layout, when the new height is known.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so that each switch reports once, not on every later layout.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // mExpand is read at layout time. Collapsing always reports 0. Example:
                    // collapsed 60px and expanded 180px reports 120.
                    mListener.onChange(mExpand ? mText.getHeight() - mCollapsedHeight : 0);
                }
            });
        }
    }
}
