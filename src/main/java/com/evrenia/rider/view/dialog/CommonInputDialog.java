/*
 * A single-field input dialog with a settable title. On confirm it reads the field, shows a toast
 * and stays open when the field is empty. Otherwise it dismisses and passes the text to
 * inputByDialog with a null second argument. Cancel only dismisses.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.utils.MyTextUtil;
import com.evrenia.rider.mode.utils.Tools;

/**
 * 输入弹窗：标题 + 输入框，确定时把输入内容交给 inputByDialog。
 */
public class CommonInputDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private EditText editContent;
    private DialogClickListener dialogClickListener;

    public CommonInputDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_common_input);
        tvTitle = findViewById(R.id.tv_title);
        editContent = findViewById(R.id.edit_content);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View view) {
        // Any view other than the confirm button is handled as cancel.
        if (view.getId() == R.id.bt_sure) {
            String content = MyTextUtil.getValueByEditText(editContent);
            // TextUtils.isEmpty treats both null and zero-length text as empty, so either keeps
            // the dialog open.
            if (TextUtils.isEmpty(content)) {
                Tools.ShowInfo("请输入内容");
                return;
            }
            dismiss();
            if (dialogClickListener != null) {
                // The object argument is passed as null here, so listeners must accept a null
                // second argument.
                dialogClickListener.inputByDialog(content, null);
            }
        } else {
            dismiss();
        }
    }

    public interface DialogClickListener {
        void inputByDialog(String content, Object object);
    }
}
