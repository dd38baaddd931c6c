/*
 * A generic yes/no dialog whose confirm callback depends on whether a payload was set. With
 * non-null data, dialogSure(data, order) receives the payload and the order value; otherwise the
 * no-argument dialogSure runs. Cancel calls dialogCancel, and every click dismisses first.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrenia.rider.R;

/**
 * 通用确认弹窗：标题 + 取消/确定。
 * 设置了 data 时确定回调 dialogSure(data, order)，否则回调 dialogSure()；取消回调 dialogCancel()。
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private DialogClickListener dialogClickListener;
    /**
     * An optional payload. While it is null, confirm calls the no-argument dialogSure and order is
     * not passed on.
     */
    private Object data;
    /**
     * This stays 0 if setOrder is never called. It is forwarded only together with non-null data.
     */
    private int order;

    public CommonDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_common);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // With no listener set, a click only closes the dialog.
        if (dialogClickListener == null) {
            return;
        }
        // Any view other than the confirm button is handled as cancel.
        if (view.getId() == R.id.bt_sure) {
            if (data != null) {
                dialogClickListener.dialogSure(data, order);
            } else {
                dialogClickListener.dialogSure();
            }
        } else {
            dialogClickListener.dialogCancel();
        }
    }

    public interface DialogClickListener {
        void dialogSure();

        void dialogCancel();

        void dialogSure(int order);

        void dialogSure(Object data);

        void dialogSure(Object data, int order);
    }
}
