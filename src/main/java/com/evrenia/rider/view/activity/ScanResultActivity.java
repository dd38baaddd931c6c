/*
 * Shows the text passed in the "data_key1" extra in a single TextView.
 */
package com.evrenia.rider.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.evrenia.rider.R;

/**
 * 扫码结果：显示QRScanActivity通过"data_key1"传来的文字
 */
public class ScanResultActivity extends BaseActivity {

    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    public void initView() {
        setTitle("扫描结果");
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is missing.
        tvResult.setText(getIntent().getStringExtra("data_key1"));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_result;
    }
}
