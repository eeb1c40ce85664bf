package com.android.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.chart.data.Entry;
import com.android.chart.data.PieData;
import com.android.chart.data.PieDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for the chart library's pie chart (an MPAndroidChart fork no registry serves): draws
 * one slice per entry of its PieData, sized by value and coloured by the data set, starting at
 * the rotation angle, with the transparent circle and the hole over the middle, an optional ring
 * in the outer circle colour, and each slice's value where the ring is wide enough. A drag turns
 * it when rotation is enabled.
 */
public class PieChart extends View {

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    private final RectF mOval = new RectF();
    private final float mDensity;

    private PieData mData;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawSliceText = true;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    /** The app sets no centre text, so there is none to draw either way. */
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mMinOffset;
    private int mOuterCircleColor;
    private float mTouchStartAngle;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mMinOffset = 15 * mDensity;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** The space in pixels kept free around the pie. */
    public void setMinOffset(float offset) {
        mMinOffset = offset;
    }

    public void setmOuterCircleColor(int color) {
        mOuterCircleColor = color;
    }

    /**
     * Draws no legend and no description text. MPAndroidChart's pie chart shows both by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<Entry> entries = set.getYVals();
        float sum = set.getYValueSum();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - mMinOffset - set.getSelectionShift();
        if (sum <= 0 || radius <= 0) {
            return;
        }

        if (mOuterCircleColor != 0) {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setStrokeWidth(2 * mDensity);
            mCirclePaint.setColor(mOuterCircleColor);
            canvas.drawCircle(cx, cy, radius + 2 * mDensity, mCirclePaint);
            mCirclePaint.setStyle(Paint.Style.FILL);
        }

        int shownSlices = 0;
        for (Entry e : entries) {
            if (e.getVal() != 0) {
                shownSlices++;
            }
        }
        float space = shownSlices > 1 ? set.getSliceSpace() : 0f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getVal()) / sum * 360f;
            if (sweep > space) {
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(mOval, angle + space / 2f, sweep - space, true, mSlicePaint);
            }
            angle += sweep;
        }

        float holeRadius = 0f;
        if (mDrawHole) {
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(mTransparentCircleColor);
            mCirclePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mCirclePaint);
            holeRadius = radius * mHoleRadiusPercent / 100f;
            mCirclePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mCirclePaint);
        }

        // Values (and labels) go in the middle of each slice's ring, if the ring can hold them.
        float textSize = mData.getValueTextSize() * mDensity;
        if (radius - holeRadius < textSize) {
            return;
        }
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(mData.getValueTextColor());
        float textRadius = mDrawHole ? (radius + holeRadius) / 2f : radius * 0.7f;
        List<String> labels = mData.getXVals();
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = Math.abs(e.getVal()) / sum * 360f;
            if (sweep > 0) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (textRadius * Math.cos(mid));
                float y = cy + (float) (textRadius * Math.sin(mid));
                canvas.drawText(mFormat.format(e.getVal()), x, y, mTextPaint);
                int x1 = e.getXIndex();
                if (mDrawSliceText && x1 >= 0 && x1 < labels.size() && labels.get(x1) != null) {
                    canvas.drawText(labels.get(x1), x, y + textSize, mTextPaint);
                }
            }
            angle += sweep;
        }
    }

    private float angleOf(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        return (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
    }

    /**
     * A tap highlights no slice here, and a drag stops turning the pie the moment the finger
     * lifts. In MPAndroidChart, a tap by default pushes the tapped slice out by the selection
     * shift, and a released drag keeps turning the pie as it slows down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mRotationEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartAngle = angleOf(event.getX(), event.getY()) - mRotationAngle;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setRotationAngle(angleOf(event.getX(), event.getY()) - mTouchStartAngle);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
