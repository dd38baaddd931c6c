/*
 * Stand-in for MPAndroidChart 2.x (not served here): the easing named in animate calls.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /**
         * The library's EasingOption has many more values; only Linear here.
         */
        Linear
    }
}
