/*
 * Drives the wallet, account binding and version update screens from MainActivity against the test
 * server. Each test checks both what the views show and what the server stored. A test starts
 * MainActivity with a saved login and opens a screen through its home entry. It then fills dialogs
 * found in Robolectric's shown dialog list and waits for toasts or view text, because replies
 * arrive asynchronously. Server state is also changed directly (RawApi posts, a stop and restart,
 * a set version code) to reach cases the screens alone cannot.
 */
package com.evrenia.rider;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evrenia.rider.view.activity.BindAccountActivity;
import com.evrenia.rider.view.activity.MainActivity;
import com.evrenia.rider.view.activity.MyWalletActivity;
import com.evrenia.rider.view.dialog.BindWeixinDialog;
import com.evrenia.rider.view.dialog.VersionUpDataDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URI;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wallet, account, version update: from MainActivity with a saved login.
 */
public class WalletAccountTest extends HomeEntryTestBase {

    /**
     * Returns the first dialog of the given type that is still showing, or null if there is none.
     * Dismissed dialogs stay in Robolectric's shown list, which is why isShowing is checked.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    @Test
    public void walletShowsBalanceWithdrawsAndListsRecordsAndBills() throws Exception {
        MainActivity main = startMain("rider2", "123456");
        // The home screen shows rider2's balance with a ¥ sign and the wallet screen shows the
        // bare number. Waiting for the home value first means the login and home requests have
        // answered.
        await(() -> text(main, R.id.tv_my_balance).equals("¥58.00"));
        MyWalletActivity wallet = open(main, R.id.rl_my_wallet, MyWalletActivity.class);
        await(() -> text(wallet, R.id.tv_balance).equals("58.00"));
        // Tab fragments are taken by position: index 0 is the withdrawal records tab and index 1
        // the bills tab, and the asserts on their lists below depend on that order.
        List<Fragment> tabs = wallet.getSupportFragmentManager().getFragments();
        View records = tabs.get(0).getView();
        View bills = tabs.get(1).getView();
        // rider2 has no withdrawals yet: the records tab shows the no-data view
        await(() -> shownText(records, "暂无数据") != null);

        // Withdraws 8 to WeChat, so 58.00 minus 8 leaves 50.00, which both the wallet and the home
        // screen must then show.
        wallet.findViewById(R.id.bt_get_cash).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_cash)).setText("8");
        dialog.findViewById(R.id.rbt_weixin).performClick();
        dialog.findViewById(R.id.bt_sure).performClick();
        awaitToast("提交成功");
        await(() -> text(wallet, R.id.tv_balance).equals("50.00"));
        ListView recordList = records.findViewById(R.id.lv_data);
        await(() -> recordList.getAdapter().getCount() == 1);
        assertTrue(recordList.isShown());
        assertEquals("微信", text(row(recordList, 0), R.id.tv_bank_name));
        assertEquals("¥8.00", text(row(recordList, 0), R.id.tv_cash_money));
        // event 10002: the home screen behind reloads the balance
        await(() -> text(main, R.id.tv_my_balance).equals("¥50.00"));
        // The server's records must agree: rider 2's money, and the new withdrawal at index 2 of
        // the withdrawals array carrying the account lihua_wx.
        assertEquals("50.00", server.rider(2).get("rider_money").getAsString());
        assertEquals("lihua_wx", server.state().getAsJsonArray("withdrawals").get(2).getAsJsonObject().get("bank_card").getAsString());

        // bills tab: rider2's income row; a pull down reloads page 1 with the withdrawal bill on top
        idle();
        wallet.findViewById(R.id.rbt_transaction_record).performClick();
        idle();
        assertFalse(tabs.get(1).isHidden());
        assertTrue(tabs.get(0).isHidden());
        ListView billList = bills.findViewById(R.id.lv_data);
        // The bills tab was loaded before the withdrawal and is not refreshed by it. It therefore
        // holds only the income row until the pull.
        assertEquals(1, billList.getAdapter().getCount());
        assertEquals("+¥3.00", text(row(billList, 0), R.id.tv_bill_money));
        // A pull down of 600 on the bills view reloads page 1, which now starts with the
        // withdrawal bill.
        pull(bills, 600);
        await(() -> billList.getAdapter().getCount() == 2);
        assertEquals("-¥8.00", text(row(billList, 0), R.id.tv_bill_money));
        assertEquals("余额提现", text(row(billList, 0), R.id.tv_bill_remark));
    }

    /**
     * Posts sixteen withdrawals of 1 straight to the server, bypassing the screens, so each list
     * needs more than one page. Going by the counts below, a page holds 15 rows.
     */
    private static void withdrawSixteen(String token) throws Exception {
        for (int i = 0; i < 16; i++) {
            RawApi.post(server.baseUrl(), "withdrawal", token, "money=1&type=2&alipay_number=lihua_wx");
        }
    }

    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        // With 16 records and 17 bills (16 withdrawals plus the income), page 1 fills both lists
        // to 15 and page 2 holds 1 and 2 rows.
        withdrawSixteen(saveLogin("rider2", "123456").getAccess_token());
        MainActivity main = startMain((Intent) null);
        MyWalletActivity wallet = open(main, R.id.rl_my_wallet, MyWalletActivity.class);
        List<Fragment> tabs = wallet.getSupportFragmentManager().getFragments();
        ListView records = tabs.get(0).getView().findViewById(R.id.lv_data);
        ListView bills = tabs.get(1).getView().findViewById(R.id.lv_data);
        await(() -> records.getAdapter().getCount() == 15 && bills.getAdapter().getCount() == 15);

        // the server cannot be reached: page 2 fails in both tabs
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        // Each pull up asks for page 2 while the server is down, so both loads fail. The bills tab
        // is shown before its pull so that its list is the visible one.
        pullUp(tabs.get(0).getView());
        wallet.findViewById(R.id.rbt_transaction_record).performClick();
        idle();
        pullUp(tabs.get(1).getView());
        // back with the same rows: the next pull up brings page 2 (16 records, 16 withdrawal bills and an income)
        server = BackendServer.start(port);
        withdrawSixteen(saveLogin("rider2", "123456").getAccess_token());
        pullUp(tabs.get(1).getView());
        // A count of 17 means the failed page 2 was asked for again: 15 plus its 2 rows. Had the
        // page number moved on to 3, nothing would have been added and the count would still be
        // 15.
        assertEquals(17, bills.getAdapter().getCount());
        wallet.findViewById(R.id.rbt_get_cash_record).performClick();
        idle();
        pullUp(tabs.get(0).getView());
        // Likewise for records: 15 plus the single row of page 2.
        assertEquals(16, records.getAdapter().getCount());
    }

    @Test
    public void accountBindsAlipayOpensWeixinAndChangesPassword() throws Exception {
        MainActivity main = startMain("rider4", "654321");
        BindAccountActivity account = open(main, R.id.tv_bind_zfb, BindAccountActivity.class);
        assertEquals("当前版本:1.0", text(account, R.id.tv_version_name));
        // The rows become enabled once the binding state has loaded, and both being enabled means
        // rider4 has bound neither account.
        await(() -> account.findViewById(R.id.rl_bind_weixin).isEnabled());
        assertTrue(account.findViewById(R.id.rl_bind_alipay).isEnabled());

        account.findViewById(R.id.rl_bind_weixin).performClick();
        BindWeixinDialog weixin = shown(BindWeixinDialog.class);
        assertNotNull(weixin);
        weixin.findViewById(R.id.bt_close).performClick();
        assertFalse(weixin.isShowing());

        // Each idle() before a click lets the previous dialog close and its work run, so
        // getLatestDialog then returns the dialog the click opens.
        idle();
        account.findViewById(R.id.rl_bind_alipay).performClick();
        // Submitting with an empty account is expected to be refused with a toast. The dialog is
        // then opened again for the real attempt.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        awaitToast("请输入支付宝号");
        idle();
        account.findViewById(R.id.rl_bind_alipay).performClick();
        Dialog alipay = ShadowDialog.getLatestDialog();
        ((EditText) alipay.findViewById(R.id.edit_account)).setText("zhaomin@example.com");
        alipay.findViewById(R.id.bt_sure).performClick();
        awaitToast("操作成功");
        await(() -> text(account, R.id.tv_alipay_number).equals("zhaomin@example.com"));
        // Once bound, the Alipay row is disabled, and the server holds the same account.
        assertFalse(account.findViewById(R.id.rl_bind_alipay).isEnabled());
        assertEquals("zhaomin@example.com", server.rider(4).get("alipay_number").getAsString());

        idle();
        account.findViewById(R.id.tv_change_password).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edit_old_password)).setText("654321");
        ((EditText) password.findViewById(R.id.edit_new_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.edit_again_password)).setText("abc123");
        password.findViewById(R.id.bt_sure).performClick();
        awaitToast("修改成功");
        assertEquals("abc123", server.rider(4).get("password").getAsString());

        // rider2's bound WeChat: shown as bound, the row closed
        BindAccountActivity bound = open(startMain("rider2", "123456"), R.id.tv_bind_zfb, BindAccountActivity.class);
        await(() -> text(bound, R.id.tv_weixin_number).equals("已绑定"));
        assertFalse(bound.findViewById(R.id.rl_bind_weixin).isEnabled());
    }

    @Test
    public void newerVersionDownloadsAndInstallsSameVersionIsLatest() throws Exception {
        // A server version code of 2, above the app's own, makes the update dialog open on
        // startup. The 1 set later counts as the same version.
        server.setVersionCode(2);
        MainActivity main = startMain("rider1", "123456");
        await(() -> shown(VersionUpDataDialog.class) != null);
        VersionUpDataDialog update = shown(VersionUpDataDialog.class);
        assertEquals("修复已知问题，优化接单体验", text(update.getWindow().getDecorView(), R.id.tv_content));
        // the home requests are done (the invite entry comes last) before the download starts
        await(() -> main.findViewById(R.id.rl_invite).getVisibility() == View.VISIBLE);
        idle();
        // Confirming starts the download under a ProgressDialog. The installer intent only comes
        // after the file has been written.
        update.findViewById(R.id.bt_sure).performClick();
        assertNotNull(shown(ProgressDialog.class));
        ProgressDialog progress = shown(ProgressDialog.class);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent installer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The saved APK must be the full 256 * 1024 = 262144 bytes, the progress must have reached
        // 100 and the progress dialog must be closed.
        assertEquals(256 * 1024, new File(installer.getData().getPath()).length());
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());

        server.setVersionCode(1);
        BindAccountActivity account = open(main, R.id.tv_bind_zfb, BindAccountActivity.class);
        idle();
        account.findViewById(R.id.rl_check_version).performClick();
        awaitToast("当前已是最新版本");
        // shown() ignores dismissed dialogs, so this also requires the first update dialog to have
        // closed.
        assertTrue(shown(VersionUpDataDialog.class) == null);
    }
}
