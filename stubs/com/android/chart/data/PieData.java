package com.android.chart.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's pie data (an MPAndroidChart fork no registry serves): the
 * slice labels (x values), the one data set, and the size (dp) and colour of the value texts.
 */
public class PieData {

    private final List<String> mXVals;
    private final PieDataSet mDataSet;
    private float mValueTextSize = 13f;
    private int mValueTextColor = 0xFF000000;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSet = dataSet;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }
}
