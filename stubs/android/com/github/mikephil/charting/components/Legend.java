/*
 * Stand-in for MPAndroidChart 2.x (not served here): the legend under the chart, one form and label
 * per data set.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {

    public enum LegendForm {
        CIRCLE
    }

    /**
     * The library defaults to SQUARE instead.
     */
    public LegendForm form = LegendForm.CIRCLE;
    /** dp */
    public float formSize = 8f;
    public int textColor = Color.BLACK;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
