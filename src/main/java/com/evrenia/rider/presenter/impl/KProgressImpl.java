/*
 * Keeps at most one ProgressDialog at a time, either a loading dialog or a horizontal download
 * bar, and reuses it when asked again on the same Context. The three showDialog variants all go
 * through show, and showDownProgress handles the bar; both first check whether the current dialog
 * is the same kind on the same context, and if so only update it. Otherwise they replace it
 * through disMissDialog, but only on an Activity that is not finishing. disMissDialog resets all
 * three fields together, so the next call starts fresh.
 */
package com.evrenia.rider.presenter.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.evrenia.rider.presenter.myInterface.DialogInter;

/**
 * 加载弹窗：同一时间只有一个弹窗，下载进度为 0-100
 */
public class KProgressImpl implements DialogInter {

    /**
     * The single dialog this instance owns; null after disMissDialog.
     */
    private ProgressDialog dialog;
    /**
     * Context the dialog was built on, compared by identity in isShowing, so a dialog from another
     * screen is replaced rather than updated.
     */
    private Context dialogContext;
    /**
     * True only while the dialog is the download bar; lets show and showDownProgress replace the
     * other kind instead of reusing it.
     */
    private boolean isDownDialog;

    @Override
    public void showDialog(Context context) {
        show(context, null, false);
    }

    @Override
    public void showDialogWithInfo(Context context, String string) {
        show(context, string, false);
    }

    @Override
    public void showDialogCancellableWithInfo(Context context, String string) {
        show(context, string, true);
    }

    @Override
    public void showDownProgress(Context context, int progress) {
        // Same screen with the bar already up: only move it, for example from 40 to 75, without
        // rebuilding the dialog.
        if (isDownDialog && isShowing(context)) {
            dialog.setProgress(progress);
            return;
        }
        if (!canShow(context)) {
            return;
        }
        disMissDialog();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载");
        // With a maximum of 100, progress is read as a percentage.
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.setProgress(progress);
        dialogContext = context;
        isDownDialog = true;
        dialog.show();
    }

    @Override
    public void disMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialogContext = null;
        isDownDialog = false;
    }

    private void show(Context context, String info, boolean cancellable) {
        // A loading dialog already on this context keeps showing with new text and cancel flag;
        // info is null when called from showDialog.
        if (!isDownDialog && isShowing(context)) {
            dialog.setMessage(info);
            dialog.setCancelable(cancellable);
            return;
        }
        if (!canShow(context)) {
            return;
        }
        // disMissDialog also sets isDownDialog back to false, so the new dialog counts as a
        // loading dialog.
        disMissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(info);
        dialog.setCancelable(cancellable);
        dialog.setCanceledOnTouchOutside(false);
        dialogContext = context;
        dialog.show();
    }

    //当前界面的弹窗是否正在显示
    private boolean isShowing(Context context) {
        return dialog != null && dialog.isShowing() && dialogContext == context;
    }

    //弹窗只能在未关闭的界面上显示
    private boolean canShow(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }
}
