/*
 * Stand-in for MPAndroidChart 2.x (not served here): what both axes hold (label text, grid lines).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase {

    public int textColor = Color.BLACK;
    /** text size in dp */
    public float textSize = 10f;
    public int gridColor = Color.LTGRAY;
    public boolean drawGridLines = true;

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        // The library clamps this to 6–24.
        textSize = size;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
