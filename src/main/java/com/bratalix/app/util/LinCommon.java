package com.bratalix.app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Data and sizes of the bar chart that LinChatView draws; the caller fills them before drawing.
 */
public class LinCommon {

    /** One float[] per series, one value per x label. */
    public static List<float[]> DataSeries = new ArrayList<float[]>();
    /** Colour of each series. */
    public static int[] dataColor = {0xFF2E86DE, 0xFF27AE60, 0xFFF5A623};

    /** The y axis labels, from the bottom up (at least two). */
    public static int[] yScaleArray = {0, 25, 50, 75, 100};
    /** The x axis labels, and a second line under each. */
    public static String[] xScaleArray = {};
    /**
     * The second label line for each x, read in step with xScaleArray.
     */
    public static String[] xScaleArray1 = {};

    /** Height kept under the x axis for its labels, in px. */
    public static float XHeight = 60f;
    /** Width kept left of the y axis for its labels, in px. */
    public static float YWidth = 60f;
    /** Width of one bar, of the gap between bars of a group, and of a group's whole slot, in px. */
    public static float barWidth = 20f;
    /**
     * These sizes are plain px, not scaled by screen density.
     */
    public static float space = 6f;
    /**
     * A group of n bars needs n × barWidth + (n - 1) × space within raceWidth: 3 series give 3 ×
     * 20 + 2 × 6 = 72 of 100.
     */
    public static float raceWidth = 100f;

    /**
     * All fields are static, so every reader sees whatever a caller last assigned.
     */
    public static int xScaleColor = 0xFF888888;
    public static int xyScaleColor = 0xFFCCCCCC;
    public static int yScaleColor = 0xFF888888;
}
