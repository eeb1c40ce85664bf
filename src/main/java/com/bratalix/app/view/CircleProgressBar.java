package com.bratalix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the start angle as the progress goes from 0 to the maximum,
 * over a full ring in the ring colour when one is set. setProgress may be called from any thread.
 */
public class CircleProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * The colour of the full ring under the progress; 0 draws none.
     */
    private int mRingColor;
    private int mProgressColor = 0xFF999999;
    private int mStartAngle = -90;
    private int mMax = 100;
    /**
     * Volatile because setProgress may run off the UI thread. postInvalidate is callable from any
     * thread.
     */
    private volatile int mProgress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    protected void setRingColor(int color) {
        mRingColor = color;
        postInvalidate();
    }

    public void setCricleProgressColor(int color) {
        mProgressColor = color;
        postInvalidate();
    }

    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
        postInvalidate();
    }

    public void setMax(int max) {
        // At least 1, so onDraw never divides by zero.
        mMax = Math.max(1, max);
        postInvalidate();
    }

    public void setProgress(int progress) {
        // Values are clamped to 0..mMax: 150 with a max of 100 draws a full ring.
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side. The oval is inset by half a stroke so the
        // stroke stays inside the view: in a 200x200 view the stroke is 20 and the oval runs from
        // 10 to 190.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        mOval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        if (mRingColor != 0) {
            mPaint.setColor(mRingColor);
            canvas.drawArc(mOval, 0, 360, false, mPaint);
        }
        mPaint.setColor(mProgressColor);
        // The float multiply comes first to avoid integer truncation: 25 of 100 sweeps 90°. -90 is
        // twelve o'clock, and positive sweeps go clockwise.
        canvas.drawArc(mOval, mStartAngle, 360f * mProgress / mMax, false, mPaint);
    }
}
