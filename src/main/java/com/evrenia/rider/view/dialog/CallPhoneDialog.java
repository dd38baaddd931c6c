/*
 * A confirmation dialog that shows a title and a phone number. setPhoneNumber both displays the
 * number and stores it. On confirm the dialog dismisses and then hands that stored value to
 * startCallPhone; cancel only dismisses.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrenia.rider.R;

/**
 * 拨打电话确认弹窗：标题 + 号码，确定时回调 startCallPhone(号码)。
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvPhoneNumber;
    private String phoneNumber;
    private DialogClickListener dialogClickListener;

    public CallPhoneDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_call_phone);
        tvTitle = findViewById(R.id.tv_title);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setPhoneNumber(String phoneNumber) {
        // The callback receives this stored copy, so set it before the dialog is shown. If it is
        // never set, startCallPhone receives null.
        this.phoneNumber = phoneNumber;
        tvPhoneNumber.setText(phoneNumber);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.bt_sure && dialogClickListener != null) {
            dialogClickListener.startCallPhone(phoneNumber);
        }
    }

    public interface DialogClickListener {
        void startCallPhone(String phone);
    }
}
