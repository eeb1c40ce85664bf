package com.android.chart.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's pie data set (an MPAndroidChart fork no registry serves): the
 * slice values, their colours (reused in turn when there are fewer colours than slices), the gap
 * between slices in degrees and how far a selected slice moves out, in pixels. The label is not
 * drawn.
 */
public class PieDataSet {

    private final List<Entry> mYVals;
    private List<Integer> mColors = new ArrayList<Integer>();
    private float mSliceSpace;
    private float mSelectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<Entry>() : yVals;
        mColors.add(0xFF8CEAFF);
    }

    public void setSliceSpace(float degrees) {
        mSliceSpace = Math.max(0f, Math.min(degrees, 45f));
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            mColors = colors;
        }
    }

    public List<Entry> getYVals() {
        return mYVals;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public float getYValueSum() {
        float sum = 0;
        for (Entry e : mYVals) {
            sum += Math.abs(e.getVal());
        }
        return sum;
    }
}
