/*
 * Stand-in for the Android-PickerView library (not served here): answered on submit with the chosen
 * option index (options2/options3 are 0, this stand-in has one column).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
