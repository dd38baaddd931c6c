/*
 * Stand-in for the ImmersionBar library (not served here): which bars ImmersionBar.hideBar hides.
 */
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}
