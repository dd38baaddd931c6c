/*
 * A dialog that draws a QR code for an order with the zxing helper CodeUtils and closes on its
 * only button. The code appears only after initData is called. The image is square, sized from a
 * dimension resource.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.OrderBean;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 交接二维码弹窗：二维码内容为 "disubang_=" + 订单id，兼职骑手扫码（QRScanActivity）后完成交接。
 */
public class QRCodeDialog extends Dialog implements View.OnClickListener {
    private ImageView imgQrCode;

    public QRCodeDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_qr_code);
        imgQrCode = findViewById(R.id.img_qr_code);
        findViewById(R.id.bt_close).setOnClickListener(this);
    }

    public void initData(OrderBean orderBean) {
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_qr_code_size);
        // The encoded text is the fixed prefix followed by the order id. The last argument is the
        // optional logo bitmap, left null here.
        imgQrCode.setImageBitmap(CodeUtils.createImage("disubang_=" + orderBean.getOrder_id(), size, size, null));
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
