package com.android.chart.data;

/**
 * Stand-in for the chart library's data entry (an MPAndroidChart fork no registry serves): one
 * value at one x index.
 */
public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
