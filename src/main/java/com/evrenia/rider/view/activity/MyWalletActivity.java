/*
 * Runs the wallet screen. It shows the rider's balance, two record tabs switched by hiding and
 * showing fragments in fragment_container3, and a withdrawal dialog. The balance is loaded by a
 * user-info request with code 2. A withdrawal entered in the dialog comes back through
 * withdrawal() and is sent with code 1. After a successful withdrawal, the balance is reloaded,
 * the cash-record list is refreshed, and EventBus message 10002 is posted with true.
 */
package com.evrenia.rider.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.EventBusUtil;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.dialog.WithdrawalDialog;
import com.evrenia.rider.view.fragment.GetCashFragment;
import com.evrenia.rider.view.fragment.TransactionFragment;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements WithdrawalDialog.DialogClickListener {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private GetCashFragment cashFragment;
    /**
     * These are positions in fragments: 0 holds the cash-withdrawal records and 1 holds the
     * transaction records, in the order they are added in initView.
     */
    private int currentTabIndex;
    private int index;
    private List<Fragment> fragments;

    @Override
    public void initView() {
        setTitle("账户余额");
        fragments = new ArrayList<>();
        cashFragment = new GetCashFragment();
        // This fragment is kept only in the local variable and in fragments, at index 1.
        TransactionFragment transactionFragment = new TransactionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are new, so both are added, and the cash tab starts visible, which
        // matches currentTabIndex 0.
        if (!cashFragment.isAdded()) {
            transaction.add(R.id.fragment_container3, cashFragment);
            fragments.add(cashFragment);
        }
        if (!transactionFragment.isAdded()) {
            transaction.add(R.id.fragment_container3, transactionFragment);
            fragments.add(transactionFragment);
        }
        transaction.show(cashFragment)
                .hide(transactionFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        getData();
    }

    @OnClick({R.id.bt_get_cash, R.id.rbt_get_cash_record, R.id.tv_poundage, R.id.rbt_transaction_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening the dialog leaves index unchanged, so the tab check below does nothing for
            // this tap.
            case R.id.bt_get_cash:
                WithdrawalDialog dialog = new WithdrawalDialog(getContext());
                dialog.setDialogClickListener(this);
                dialog.show();
                break;
            case R.id.rbt_get_cash_record:
                index = 0;
                break;
            case R.id.rbt_transaction_record:
                index = 1;
                break;
            // A poundage tap does nothing; with index unchanged, no tab switch follows.
            case R.id.tv_poundage:
                break;
            default:
                break;
        }
        // Tabs switch only when the chosen index differs from the current one, by hiding the old
        // fragment and showing the new one.
        if (currentTabIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments.get(currentTabIndex));
            if (!fragments.get(index).isAdded()) {
                transaction.add(R.id.fragment_container3, fragments.get(index));
            }
            transaction.show(fragments.get(index))
                    .hide(fragments.get(currentTabIndex))
                    .commit();
        }
        currentTabIndex = index;
    }

    @Override
    public void withdrawal(String cash, int type, String accountId) {
        // The call passes accountId before type, which is a different order from this callback's
        // own parameters.
        HttpClient.getInstance(getContext()).balanceWithdrawal(cash, accountId, type, this, 1);
    }


    private void getData() {
        HttpClient.getInstance(getContext()).getUserInfo(this, 2);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                // The balance request is sent before the cash-record list is refreshed and before
                // other screens are notified.
                getData();
                showInfo("提交成功");
                cashFragment.refreshData();
                new EventBusUtil<>().post(10002, true);
                break;
            case 2:
                UserInfo userInfo = MyGsonUtil.getBeanByJson(data, UserInfo.class);
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                // The balance shown is read through getUserInfo() after the save just above.
                tvBalance.setText(getUserInfo().getRider_money());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet;
    }

}
