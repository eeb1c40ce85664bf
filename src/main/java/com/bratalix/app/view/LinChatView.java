/*
 * Draws an animated grouped bar chart from the static configuration in LinCommon. initValue
 * captures the size, label arrays and series, derives the axis origin, group offset and label
 * spacing, and sets every bar's top to the baseline. onDraw then paints grid, bars, X axis and Y
 * axis, and drawRect raises each bar toward the top that getYDataPoint computes. initValue must
 * run before the view is measured or drawn, since those passes read what it sets.
 */
package com.bratalix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.bratalix.app.R;
import com.bratalix.app.util.LinCommon;
import com.bratalix.app.util.Utils;

public class LinChatView extends View {

    private Context mContext;
    private String[] xLableArray, xLableArray1;// x轴刻度
    private int[] yLableArray;// y轴刻度

    private float xPoint = 0f;// 轴起点坐标X
    private float startPoint = 0f;// 起始X坐标
    private float yPoint = 0f;// 轴起点坐标Y

    private float xLengh = 0;// x轴长度
    private float yLengh = 0;// y轴长度
    private float each;// 每个竖直方向刻度长度
    /**
     * Canvas Y of each bar's current top, indexed [series][X category]; it starts at yPoint (zero
     * height) and only decreases while animating, so no series may hold more values than there are
     * X labels.
     */
    private Float[][] currentBarProgress;// 当前数据进度

    public LinChatView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Reads LinCommon at call time, so a later change to the number of series or labels needs
     * another call before drawing.
     */
    public void initValue(int width, int Height) {
        yLengh = Height;
        xLengh = width;

        xPoint = Utils.dip2px(mContext, 5);// 轴起点坐标X
        yPoint = yLengh - LinCommon.XHeight;// 轴起点坐标Y

        yLableArray = LinCommon.yScaleArray;
        xLableArray = LinCommon.xScaleArray;
        xLableArray1 = LinCommon.xScaleArray1;

        // Centres the bars of one category inside its raceWidth slot: with raceWidth 60, barWidth
        // 10, space 5 and two series the free room is 60-30=30, so the first bar starts 15 after
        // xPoint.
        startPoint = xPoint
                + (LinCommon.raceWidth - (LinCommon.barWidth + LinCommon.space)
                * LinCommon.DataSeries.size()) / 2;
        // Splits the height below the top margin evenly between labels: with yPoint 300, a dip2px
        // value of 30 and four labels, each is 90 and label i sits at 300-90i; at least two labels
        // are needed for a finite spacing.
        each = (yPoint - Utils.dip2px(mContext, 15)) / (yLableArray.length - 1);

        currentBarProgress = new Float[LinCommon.DataSeries.size()][xLableArray.length];
        for (int i = 0; i < LinCommon.DataSeries.size(); i++) {
            for (int j = 0; j < xLableArray.length; j++) {
                currentBarProgress[i][j] = yPoint;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Queues another frame on every draw, so drawing continues frame after frame.
        postInvalidate();
        drawGrid(canvas);
        drawRect(canvas);
        drawXData(canvas);// 绘制x轴
        drawYData(canvas);// 绘制y轴
    }

    private void drawGrid(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(Utils.dip2px(mContext, 0.5f));
        paint.setColor(getResources().getColor(R.color.management_vittality_tv5));
        paint.setAlpha(100);

        // The grid step is the fixed dip2px 15 value, not each, so lines need not line up with Y
        // labels; with yPoint 300 and a step of 30 the count is 10 and lines fall at 30 through
        // 270.
        for (int i = 0; i < (int) yPoint / Utils.dip2px(mContext, 15); i++) {
            if (i > 0) {// 不画最上方的横线
                canvas.drawLine(xPoint + LinCommon.YWidth, Utils.dip2px(mContext, 15)
                        * i, xLengh + xPoint + LinCommon.YWidth, Utils.dip2px(
                        mContext, 15) * i, paint);
            }
        }
    }

    private void drawRect(Canvas canvas) {
        float x = 0f;
        float topY = 0f;
        int xindex = 0;
        for (int i = 0; i < LinCommon.DataSeries.size(); i++) {
            float[] ydata = LinCommon.DataSeries.get(i);
            // Each series is offset by one bar plus gap, so the series of a category sit side by
            // side and categories repeat every raceWidth.
            float xcoords = startPoint + (LinCommon.space + LinCommon.barWidth)
                    * xindex;// 每组X坐标
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(LinCommon.dataColor[i]);
            for (int j = 0; j < ydata.length; j++) {
                // 动画效果
                topY = getYDataPoint(ydata[j]);
                x = xcoords + LinCommon.raceWidth * j;
                canvas.drawRect(x + LinCommon.YWidth, currentBarProgress[i][j], x
                        + LinCommon.barWidth + LinCommon.YWidth, yPoint, paint);

                // A value of 0 maps to 0 and shows no bar; otherwise the top rises 5 per frame
                // until it passes the target, e.g. target 288 from 300 goes 300, 295, 290, 285 and
                // stops, up to 5 above the target. A value of -1 targets yPoint and still gets one
                // 5-pixel step.
                if (topY == 0) { // 无数据
                    currentBarProgress[i][j] = yPoint;
                    postInvalidateDelayed(10);
                } else if (currentBarProgress[i][j] >= topY) {
                    currentBarProgress[i][j] -= 5;
                    postInvalidateDelayed(10);
                }
            }
            xindex++;
        }
    }


    /***
     * 绘制x轴刻度
     */
    public void drawXData(Canvas canvas) {
        Paint linepaint = new Paint();
        linepaint.setStyle(Paint.Style.FILL);
        linepaint.setAntiAlias(true);
        linepaint.setStrokeWidth(3.0f);

        // x轴坐标线
        linepaint.setColor(LinCommon.xyScaleColor);
        canvas.drawLine(xPoint + LinCommon.YWidth - 10, yPoint, xPoint
                + xLengh + LinCommon.YWidth, yPoint, linepaint);

        linepaint.setColor(LinCommon.xScaleColor);
        // x轴标题
        for (int i = 0; xLableArray != null && i < xLableArray.length; i++) {
            linepaint.setTextSize(Utils.dip2px(mContext, 13));
            // Category titles start at the X of the first bar of each group, on a row dip2px 24
            // above the bottom edge.
            canvas.drawText("" + xLableArray[i], startPoint
                            + LinCommon.raceWidth * i + LinCommon.YWidth, yLengh - Utils.dip2px(mContext, 24),
                    linepaint);
        }
        // x轴刻度
        for (int i = 0; xLableArray1 != null && i < xLableArray1.length; i++) {
            linepaint.setTextSize(Utils.dip2px(mContext, 9));
            // Scale labels longer than two characters are drawn the dip2px 4 value further left
            // than shorter ones, on a row dip2px 2 above the bottom.
            if (xLableArray1[i].length() > 2) {
                canvas.drawText(xLableArray1[i], startPoint + LinCommon.raceWidth * i - Utils.dip2px(mContext, 4)
                        + LinCommon.YWidth, yLengh - Utils.dip2px(mContext, 2), linepaint);
            } else {
                canvas.drawText(xLableArray1[i], startPoint + LinCommon.raceWidth * i
                        + LinCommon.YWidth, yLengh - Utils.dip2px(mContext, 2), linepaint);
            }
        }
    }

    /***
     * 绘制Y轴刻度
     *
     * @param canvas
     */
    public void drawYData(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(Utils.dip2px(mContext, 11));
        paint.setStrokeWidth(3.0f);

        // y轴坐标线
        paint.setColor(LinCommon.xyScaleColor);
        canvas.drawLine(xPoint + LinCommon.YWidth, yPoint, xPoint
                + LinCommon.YWidth, 0, paint);

        // y轴标题
        paint.setColor(LinCommon.yScaleColor);
        for (int i = 0; yLableArray != null && i < yLableArray.length; i++) {
            // Label i sits at yPoint - i*each, the height getYDataPoint gives for the value
            // yLableArray[i], so bars and labels agree.
            canvas.drawText(String.valueOf(yLableArray[i]), 2, yPoint - i * each,
                    paint);
        }
    }

    /**
     * Maps a data value to a canvas Y by linear interpolation inside the first label bucket that
     * holds it. For example, with labels {0,50,100}, each 40 and value 75, i is 2 and the top is
     * yPoint-80+40*25/50, which is yPoint-60. A value of -1 gives yPoint, a value of 0 gives 0,
     * and a value above the last label gives the Y of the last label. A value at or below
     * yLableArray[0] gives yPoint.
     */
    private float getYDataPoint(float ydata) {
        float topY = 0f;
        for (int i = 0; i < yLableArray.length; i++) {
            if (ydata == -1) {
                topY = yPoint;
                break;
            } else if (ydata == 0) {
                topY = 0;
            } else if (ydata <= yLableArray[i]) {
                topY = i == 0 ? yPoint : yPoint - i * each + each
                        * (yLableArray[i] - ydata)
                        / (yLableArray[i] - yLableArray[i - 1]);
                break;
            } else if (i == yLableArray.length - 1) {
                topY = yPoint - i * each;
            }

        }
        return topY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the size stored by initValue and ignores the parent's constraints; before initValue
        // the view measures 0 by 0.
        setMeasuredDimension((int) xLengh, (int) yLengh);
    }

}
