package com.bratalix.app.util;

import android.content.Context;
import android.util.AttributeSet;

import com.bratalix.app.view.CircleProgressBar;

/**
 * A CircleProgressBar over a grey ring, drawn clockwise from the top, green until another
 * colour is set.
 */
public class RoundProgressBar extends CircleProgressBar {

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setRingColor is protected, so only a subclass such as this one can draw the grey ring
        // under the progress.
        setRingColor(0xFFE5E5E5);
        setCricleProgressColor(0xFF27AE60);
    }
}
