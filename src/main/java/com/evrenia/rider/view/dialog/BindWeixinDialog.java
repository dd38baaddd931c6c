/*
 * A dialog that only shows information. Its one close button dismisses it, and nothing is reported
 * back to the caller.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.evrenia.rider.R;

/**
 * 绑定微信说明弹窗：告诉骑手微信怎样绑定，只有一个关闭按钮。
 */
public class BindWeixinDialog extends Dialog implements View.OnClickListener {

    public BindWeixinDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_bind_weixin);
        findViewById(R.id.bt_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close button is registered with this listener, so this click always comes from
        // that button.
        dismiss();
    }
}
