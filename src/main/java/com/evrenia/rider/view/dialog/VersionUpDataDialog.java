/*
 * An update prompt that shows a Version's name in the title and its content as the body. initData
 * stores the Version, and confirm hands that same object to startUpDate after dismissing. Cancel
 * only dismisses.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.Version;

/**
 * 版本更新弹窗：显示新版本号和更新说明，立即更新时回调 startUpDate(version)。
 */
public class VersionUpDataDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContent;
    private Version version;
    private DialogClickListener dialogClickListener;

    public VersionUpDataDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_version_up_data);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    public void initData(Version version) {
        // The Version is kept for onClick. Without initData, the callback receives null and the
        // views keep their layout text.
        this.version = version;
        // Example: a version_name of 2.1 shows as 发现新版本 2.1, with the prefix and a single space
        // before the name.
        tvTitle.setText("发现新版本 " + version.getVersion_name());
        tvContent.setText(version.getContent());
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.bt_sure && dialogClickListener != null) {
            dialogClickListener.startUpDate(version);
        }
    }

    public interface DialogClickListener {
        void startUpDate(Version version);
    }
}
