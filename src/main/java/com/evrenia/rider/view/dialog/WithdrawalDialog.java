/*
 * A withdrawal dialog that reads the saved UserInfo once, at construction, to show the balance and
 * to choose the payout account. On confirm it requires a non-empty amount and takes the account
 * number from the checked radio button. It refuses with a toast when that account is not bound,
 * and only then dismisses and reports the amount, a type code and the account. Cancel only
 * dismisses.
 */
package com.evrenia.rider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.MyTextUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.mode.utils.Tools;

/**
 * 余额提现弹窗：输入金额，选择到账方式（1 支付宝、2 微信），账号取自已保存的用户信息里绑定的号码。
 */
public class WithdrawalDialog extends Dialog implements View.OnClickListener {
    private EditText editCash;
    private RadioGroup rgWithdrawalType;
    /**
     * A snapshot taken when the dialog is built. An account bound after construction is not seen
     * until a new dialog is created.
     */
    private UserInfo userInfo;
    private DialogClickListener dialogClickListener;

    public WithdrawalDialog(Context context) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_withdrawal);
        // The result is dereferenced on the following lines, so construction needs a saved
        // UserInfo.
        userInfo = PreferencesHelper.getInstance().getUserInfo();
        TextView tvBalance = findViewById(R.id.tv_dialog_balance);
        tvBalance.setText("可提现余额：¥" + userInfo.getRider_money());
        editCash = findViewById(R.id.edit_cash);
        rgWithdrawalType = findViewById(R.id.rg_withdrawal_type);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_sure) {
            String cash = MyTextUtil.getValueByEditText(editCash);
            // The amount is forwarded as the raw string; it is not parsed or compared with the
            // balance here.
            if (TextUtils.isEmpty(cash)) {
                Tools.ShowInfo("请输入提现金额");
                return;
            }
            // Any state other than the WeChat button being checked, including nothing checked,
            // counts as Alipay.
            boolean weixin = rgWithdrawalType.getCheckedRadioButtonId() == R.id.rbt_weixin;
            String accountId = weixin ? userInfo.getWechat_number() : userInfo.getAlipay_number();
            if (TextUtils.isEmpty(accountId)) {
                Tools.ShowInfo(weixin ? "请先绑定微信" : "请先绑定支付宝");
                return;
            }
            dismiss();
            if (dialogClickListener != null) {
                // Type code 2 means WeChat and 1 means Alipay. The account passed is the bound
                // number for the same choice.
                dialogClickListener.withdrawal(cash, weixin ? 2 : 1, accountId);
            }
        } else {
            dismiss();
        }
    }

    public interface DialogClickListener {
        void withdrawal(String cash, int type, String accountId);
    }
}
