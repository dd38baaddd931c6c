/*
 * Reads the text of an input or label with leading and trailing whitespace removed.
 */
package com.evrenia.rider.mode.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 获取输入框、文本框去掉首尾空格的内容
 */
public class MyTextUtil {

    public static String getValueByEditText(EditText editText) {
        // An input of only spaces comes back as "", so an empty check after this also rejects
        // blank input.
        return editText.getText().toString().trim();
    }

    public static String getValueByTextView(TextView textView) {
        return textView.getText().toString().trim();
    }
}
