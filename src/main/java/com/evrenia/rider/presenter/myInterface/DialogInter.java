/*
 * Declares the dialog operations a caller uses: a plain dialog, one with a message, a cancellable
 * one, download progress and dismissal.
 */
package com.evrenia.rider.presenter.myInterface;

import android.content.Context;

public interface DialogInter {

    void showDialog(Context context);
    void showDialogWithInfo(Context context, String string);
    void showDialogCancellableWithInfo(Context context, String string);
    void showDownProgress(Context context, int progress);
    void disMissDialog();

}
