/*
 * Scans a QR code with the zxing CaptureFragment shown in a custom layout, then acts on the
 * decoded text. Empty text, or text without the "disubang_=" prefix, opens ScanResultActivity.
 * Prefixed text is sent to the server as an order code. When the server replies under request code
 * 1, the activity shows a success message, returns RESULT_OK and closes.
 */
package com.evrenia.rider.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.utils.ImmersionBarUtil;
import com.evrenia.rider.mode.utils.SkipUtil;
import com.evrenia.rider.presenter.net.HttpClient;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRScanActivity extends BaseActivity {

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // An empty or null result still opens ScanResultActivity, passing a fixed message in
            // place of scan data.
            if (TextUtils.isEmpty(result)) {
                SkipUtil.getInstance(getContext()).startNewActivityWithOneData(ScanResultActivity.class,"什么内容都没有");
            } else if (result.startsWith("disubang_=")) {
                // Removes the marker text so that what remains is passed on as the order code.
                result = result.replace("disubang_=", "");
                // Request code 1 is the value dataBack checks to treat the reply as success.
                HttpClient.getInstance(getContext()).relayScanOrderCode(result, getCallBack(),1);
            } else {
                //其他字符串之间的跳转
                SkipUtil.getInstance(getContext()).startNewActivityWithOneData(ScanResultActivity.class,result);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            showInfo("扫描失败请重试");
        }
    };

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Hiding the title bar and turning off fitsSystemWindows lets the layout extend under the
        // transparent status bar.
        hideTitleBar();
        setFitsSystemWindows(false);
        ImmersionBarUtil.setTransparentStatusBar(getActivity());
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_scan_camera);
        // Routes decode results and failures to analyzeCallback above.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // 替换扫描界面
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qrscan;
    }

    @OnClick({R.id.img_left_back, R.id.bt_open})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_left_back:
                finish();
                break;
            case R.id.bt_open:
                CodeUtils.isLightEnable(true);
                break;
        }
    }

    @Override
    public void dataBack(Object data, int code) {
        super.dataBack(data, code);
        // Only the reply to the order-code request closes the screen; other codes reach only the
        // base handler.
        if (code==1) {
           showInfo("交接成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
