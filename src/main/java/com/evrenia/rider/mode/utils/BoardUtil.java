/*
 * Hides and shows the soft keyboard through the InputMethodManager taken from the application-wide
 * context. The three hide methods differ only in where the window token comes from: the focused
 * view of an activity, the focused view of a dialog, or a given EditText. showBoard first makes
 * the field focusable and focused, then asks for the keyboard.
 */
package com.evrenia.rider.mode.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evrenia.rider.MyApplication;

public class BoardUtil {

    /**
     * 关闭键盘
     */
    public static void closeBoardInActivity(Activity activity) {
        // With no focused view there is no window token to hide against, so the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 关闭键盘
     */
    public static void closeBoardInDialog(Dialog dialog) {
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void closeBoard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) MyApplication.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * 弹出键盘
     */
    public static void showBoard(final EditText editText) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the UI thread. The posted task runs after the current message
        // finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Both focusable flags are set before requestFocus, because a view that cannot
                // take focus ignores the request and the keyboard would then have no target.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) MyApplication.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(editText, 0);
                }
            }
        });
    }


}
