/*
 * Stand-in for MPAndroidChart 2.x (not served here): a y axis (the chart draws the left one).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public int labelCount = 6;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;

    /**
     * @param force the stand-in always spaces labels evenly from min to max
     */
    public void setLabelCount(int count, boolean force) {
        // The library clamps this to 2–25.
        labelCount = count;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
