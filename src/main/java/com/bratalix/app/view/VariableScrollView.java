/*
 * A ScrollView whose height is capped: it takes the width it is offered and the smaller of its
 * child's height and mMinHeight.
 */
package com.bratalix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bratalix.app.R;
import com.bratalix.app.util.Utils;

public class VariableScrollView extends ScrollView {
    public LinearLayout mContentLayout;

    private int mMinHeight;

    public VariableScrollView(Context context) {
        this(context, null);
    }

    public VariableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VariableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The largest height onMeasure allows, the dip2px value for 250.
        mMinHeight = Utils.dip2px(context, 250);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentLayout = (LinearLayout)findViewById(R.id.leave_record_child_layout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Needs a child at index 0. A 180-pixel child gives a 180-pixel view, while a taller child
        // is shown in an mMinHeight-tall view and scrolls within it.
        int height = getChildAt(0).getMeasuredHeight();
        if (height < mMinHeight) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(width, mMinHeight);
        }

    }
}
