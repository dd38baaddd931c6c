/*
 * A password change dialog that checks its three fields in order on confirm. Only when all checks
 * pass does it dismiss and report the old and new passwords. Each failed check shows a toast
 * through Tools.ShowInfo and returns with the dialog still open so the user can correct the input.
 * Cancel dismisses without any checks.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.utils.MyTextUtil;
import com.evrenia.rider.mode.utils.Tools;

/**
 * 修改密码弹窗：原密码、新密码、确认新密码；两次新密码一致时回调 changePasswordByDialog(原密码, 新密码)。
 */
public class ChangePasswordDialog extends Dialog implements View.OnClickListener {
    private EditText editOldPassword;
    private EditText editNewPassword;
    private EditText editAgainPassword;
    private DialogClickListener dialogClickListener;

    public ChangePasswordDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_change_password);
        editOldPassword = findViewById(R.id.edit_old_password);
        editNewPassword = findViewById(R.id.edit_new_password);
        editAgainPassword = findViewById(R.id.edit_again_password);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View view) {
        // Unlike the one-field dialogs, dismissal waits for the checks here, so only a passing
        // confirm or a cancel closes this dialog.
        if (view.getId() == R.id.bt_sure) {
            String oldPassword = MyTextUtil.getValueByEditText(editOldPassword);
            String newPassword = MyTextUtil.getValueByEditText(editNewPassword);
            String againPassword = MyTextUtil.getValueByEditText(editAgainPassword);
            if (TextUtils.isEmpty(oldPassword)) {
                Tools.ShowInfo("请输入原密码");
                return;
            }
            if (TextUtils.isEmpty(newPassword)) {
                Tools.ShowInfo("请输入新密码");
                return;
            }
            // newPassword is non-null after the previous check, so equals can be called on it.
            // Example: "abc" against "abd", or against an empty repeat field, shows the mismatch
            // toast.
            if (!newPassword.equals(againPassword)) {
                Tools.ShowInfo("两次输入的密码不一致");
                return;
            }
            // Reached only after all three checks pass; the dialog closes before the listener is
            // called.
            dismiss();
            if (dialogClickListener != null) {
                dialogClickListener.changePasswordByDialog(oldPassword, newPassword);
            }
        } else {
            dismiss();
        }
    }

    public interface DialogClickListener {
        void changePasswordByDialog(String oldPassword, String newPassword);
    }
}
