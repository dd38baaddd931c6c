/*
 * A dialog with a single account field. Cancel and confirm both close it, and only confirm passes
 * the field's text to bindAlipayByDialog.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.utils.MyTextUtil;

/**
 * 绑定支付宝弹窗：确定时把输入的支付宝号交给 bindAlipayByDialog（空号由调用方提示）。
 */
public class BindAlipayDialog extends Dialog implements View.OnClickListener {
    private EditText editAccount;
    private DialogClickListener dialogClickListener;

    public BindAlipayDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_bind_alipay);
        editAccount = findViewById(R.id.edit_account);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the callback, so the listener runs with it already
        // closed. A click with no listener set still closes it.
        dismiss();
        if (view.getId() == R.id.bt_sure && dialogClickListener != null) {
            dialogClickListener.bindAlipayByDialog(MyTextUtil.getValueByEditText(editAccount));
        }
    }

    public interface DialogClickListener {
        void bindAlipayByDialog(String alipayNumber);
    }
}
