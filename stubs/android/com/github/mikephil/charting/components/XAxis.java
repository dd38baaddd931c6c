/*
 * Stand-in for MPAndroidChart 2.x (not served here): the x axis, its labels drawn at the bottom.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * The library defaults to TOP.
     */
    public XAxisPosition position = XAxisPosition.BOTTOM;
    /** degrees, negative is counterclockwise */
    public float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }
}
