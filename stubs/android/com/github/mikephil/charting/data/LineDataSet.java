/*
 * Stand-in for MPAndroidChart 2.x (not served here): one line's entries, label and look.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Holds one line's entries, label and look fields, which setters store as given.
 */
public class LineDataSet {

    private final List<Entry> yVals;
    private final String label;
    public float lineWidth = 1f;
    /** dp */
    public float circleSize = 4f;
    public int color = Color.BLUE;
    public int circleColor = Color.BLUE;
    public int highLightColor = Color.BLUE;
    public boolean highlightEnabled = true;
    public int valueTextColor = Color.BLACK;
    /** dp */
    public float valueTextSize = 8f;
    public int fillColor = Color.BLUE;
    public boolean drawFilled;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The library instead clamps width to 0.2–10 and converts it to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }
}
