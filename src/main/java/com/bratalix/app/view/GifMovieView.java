/*
 * setMovieResource decodes the resource and resets the play clock, onMeasure sizes the view from
 * the movie's aspect ratio, and onDraw picks the frame from elapsed uptime and asks for the next
 * frame, so playback goes on only through repeated redraws.
 */
package com.bratalix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays an animated GIF resource in a loop with android.graphics.Movie, scaled to the view's
 * width. A resource that is not a GIF shows nothing.
 */
public class GifMovieView extends View {

    private Movie mMovie;
    private long mStart;

    public GifMovieView(Context context) {
        this(context, null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie cannot draw on a hardware canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        mMovie = Movie.decodeStream(getResources().openRawResource(resId));
        mStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no movie decoded, the view measures like a plain View.
        if (mMovie == null || mMovie.width() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mMovie.width() : MeasureSpec.getSize(widthMeasureSpec);
        // Height keeps the aspect ratio, e.g. a 200x100 movie at 600px width gives 300px.
        int height = width * mMovie.height() / mMovie.width();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null || mMovie.width() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The clock starts at the first drawn frame, not at decoding.
        if (mStart == 0) {
            mStart = now;
        }
        // A duration of 0 would make the modulo below divide by zero, so 1000 ms is used instead.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        // The modulo loops the movie, e.g. 2500 ms elapsed in a 1000 ms movie shows time 500.
        mMovie.setTime((int) ((now - mStart) % duration));
        float scale = (float) getWidth() / mMovie.width();
        canvas.save();
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        // Requests another frame only while this view itself is VISIBLE.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
