/*
 * Stand-in for MPAndroidChart 2.x (not served here): a View that holds the data and settings it is
 * given and draws them plainly with Canvas: left axis labels and grid, x labels at the bottom, each
 * data set as a line with circles, values and an optional fill, and a legend. All x values are shown
 * at once; gestures, zoom and animations are held but not acted on.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private String description = "";
    private boolean drawBorders;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.LTGRAY;
    /**
     * These flags are only stored here. In MPAndroidChart they switch the chart's handling of
     * touches, drag and zoom gestures on or off.
     */
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom;
    private float visibleXRangeMin, visibleXRangeMax;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The real chart draws a right axis with its own labels unless it is disabled. This stub only
     * returns it to take settings, and onDraw never draws it.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * Only stored in this stub, so onDraw spreads every x value across the width. MPAndroidChart
     * instead limits how many x values are in view and lets the rest scroll.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMin = minXRange;
        visibleXRangeMax = maxXRange;
    }

    /**
     * MPAndroidChart draws the chart in gradually over durationMillis following the easing. This
     * stub ignores both and redraws at once, and animateY does the same.
     */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    private float dp(float value) {
        return value * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXVals() == null || data.getDataSets() == null) {
            return;
        }
        float min = 0, max = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (max == min) {
            max = min + 1;
        }
        int count = data.getXVals().size();
        float textY = dp(axisLeft.textSize), textX = dp(xAxis.textSize);
        float legendHeight = Math.max(dp(legend.formSize), textY) + dp(8);
        // room under the plot for the (rotated) x labels
        paint.setTextSize(textX);
        float longest = 0;
        for (String label : data.getXVals()) {
            longest = Math.max(longest, paint.measureText(label));
        }
        double angle = Math.toRadians(Math.abs(xAxis.labelRotationAngle));
        float xLabelHeight = (float) (longest * Math.sin(angle) + textX * Math.cos(angle)) + dp(6);
        paint.setTextSize(textY);
        float yLabelWidth = axisLeft.drawLabels ? paint.measureText(format(max)) + dp(8) : dp(4);

        float left = getPaddingLeft() + yLabelWidth;
        float top = getPaddingTop() + dp(12);
        float right = getWidth() - getPaddingRight() - dp(8);
        float bottom = getHeight() - getPaddingBottom() - legendHeight - xLabelHeight;
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // left axis: labels and horizontal grid lines
        int labels = Math.max(2, axisLeft.labelCount);
        for (int i = 0; i < labels; i++) {
            float value = min + (max - min) * i / (labels - 1);
            float y = bottom - (bottom - top) * i / (labels - 1);
            if (axisLeft.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(axisLeft.gridColor);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.drawLabels) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.textColor);
                paint.setTextSize(textY);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(value), left - dp(4), y + textY / 3, paint);
            }
        }
        if (axisLeft.drawAxisLine) {
            paint.setColor(axisLeft.gridColor);
            canvas.drawLine(left, top, left, bottom, paint);
        }

        // x axis: labels under each index
        float step = (right - left) / Math.max(count, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textX);
        paint.setColor(xAxis.textColor);
        paint.setTextAlign(xAxis.labelRotationAngle < 0 ? Paint.Align.RIGHT : xAxis.labelRotationAngle > 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float x = left + step * (i + 0.5f);
            if (xAxis.drawGridLines) {
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(x, top, x, bottom, paint);
                paint.setColor(xAxis.textColor);
            }
            canvas.save();
            canvas.translate(x, bottom + dp(4) + textX);
            canvas.rotate(xAxis.labelRotationAngle);
            canvas.drawText(data.getXVals().get(i), 0, 0, paint);
            canvas.restore();
        }

        // the lines
        for (LineDataSet set : data.getDataSets()) {
            Path line = new Path();
            Path fill = new Path();
            float firstX = 0, lastX = 0;
            boolean first = true;
            for (Entry e : set.getYVals()) {
                float x = left + step * (e.getXIndex() + 0.5f);
                float y = bottom - (bottom - top) * (e.getVal() - min) / (max - min);
                if (first) {
                    line.moveTo(x, y);
                    fill.moveTo(x, bottom);
                    firstX = x;
                    first = false;
                } else {
                    line.lineTo(x, y);
                }
                fill.lineTo(x, y);
                lastX = x;
            }
            if (first) {
                continue;
            }
            if (set.drawFilled) {
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.lineWidth));
            paint.setColor(set.color);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(set.valueTextSize));
            for (Entry e : set.getYVals()) {
                float x = left + step * (e.getXIndex() + 0.5f);
                float y = bottom - (bottom - top) * (e.getVal() - min) / (max - min);
                paint.setColor(set.circleColor);
                canvas.drawCircle(x, y, dp(set.circleSize), paint);
                paint.setColor(set.valueTextColor);
                canvas.drawText(format(e.getVal()), x, y - dp(set.circleSize) - dp(3), paint);
            }
        }

        // legend and description along the bottom
        float legendY = getHeight() - getPaddingBottom() - legendHeight / 2;
        float x = getPaddingLeft() + dp(4);
        paint.setTextSize(textY);
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            if (TextUtils.isEmpty(set.getLabel())) {
                continue;
            }
            paint.setColor(set.color);
            canvas.drawCircle(x + dp(legend.formSize) / 2, legendY, dp(legend.formSize) / 2, paint);
            x += dp(legend.formSize) + dp(4);
            paint.setColor(legend.textColor);
            canvas.drawText(set.getLabel(), x, legendY + textY / 3, paint);
            x += paint.measureText(set.getLabel()) + dp(12);
        }
        if (!TextUtils.isEmpty(description)) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, legendY + textY / 3, paint);
        }
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
