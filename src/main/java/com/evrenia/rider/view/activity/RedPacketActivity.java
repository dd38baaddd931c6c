/*
 * Shows today's order count against a reward target, the reward amount, how many reward slots
 * remain and who has claimed, and lets the rider claim the reward. onCreate binds views and calls
 * getData(), which requests award info under code 1. dataBack with code 1 parses the reply into
 * awardInfo and refreshes the screen, while a claim reply (code 2) shows a message and reloads the
 * info.
 */
package com.evrenia.rider.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.RiderAwardInfo;
import com.evrenia.rider.mode.bean.UserBean;
import com.evrenia.rider.mode.utils.DialogUtil;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.myInterface.DataCallBack;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.adapter.RedPacketAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class RedPacketActivity extends FragmentActivity implements DataCallBack {

  @BindView(R.id.tv_today_order_count)
  TextView tvTodayOrderCount;
  @BindView(R.id.tv_today_task_rate)
  TextView tvTodayTaskRate;
  @BindView(R.id.progress_rate)
  RoundCornerProgressBar progressRate;
  @BindView(R.id.tv_packet_money)
  TextView tvPacketMoney;
  @BindView(R.id.tv_get)
  TextView tvGet;
  @BindView(R.id.tv_red_packet_count)
  TextView tvRedPacketCount;
  @BindView(R.id.lv_data)
  ListView lvData;
  private RiderAwardInfo awardInfo;
  private RedPacketAdapter redPacketAdapter;
  /**
   * The same list instance is handed to RedPacketAdapter; showAwardInfo refills it in place and
   * then notifies the adapter.
   */
  private List<UserBean> beanList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_red_packet);
    ButterKnife.bind(this);
    initData();
  }

  private void initData() {
    beanList = new ArrayList<>();
    redPacketAdapter = new RedPacketAdapter(this, beanList);
    lvData.setAdapter(redPacketAdapter);
    getData();
  }

  @OnClick({R.id.img_close, R.id.tv_get})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_close:
        finish();
        break;
      case R.id.tv_get:
        // The claim request is tagged 2 so dataBack can tell its reply from the info request.
        HttpClient.getInstance(this).getAward(this,2);
        break;
    }
  }
  private void getData(){
    HttpClient.getInstance(this).getAwardInfo(this, 1);
  }

  @Override
  public void dataBack(Object data, int code) {
    switch (code){
      case 1:
        // showAwardInfo reads awardInfo and its award without null checks, so this parse must
        // yield a full object.
        awardInfo =MyGsonUtil.getBeanByJson(data,RiderAwardInfo.class);
        showAwardInfo();
        break;
      case 2:
        Tools.ShowInfo("领取成功");
        getData();
        break;
    }
  }

  private void showAwardInfo(){
    // Example: order_num 3 and condition 5 show "3/5", with the bar at 3 of a maximum of 5.
    tvTodayTaskRate.setText(awardInfo.getOrder_num()+"/"+awardInfo.getAward().getCondition());
    progressRate.setMax(awardInfo.getAward().getCondition());
    progressRate.setProgress(awardInfo.getOrder_num());
    // The int cast drops the fraction, so a money value of 5.9 shows as "5".
    tvPacketMoney.setText(String.valueOf((int)awardInfo.getAward().getMoney()));
    // Remaining slots over total: send_num 10 with 3 claimants shows "7/10".
    tvRedPacketCount.setText(awardInfo.getAward().getSend_num()-awardInfo.getUser_list().size()+"/"+awardInfo.getAward().getSend_num());
    // Three states: if is_receive is true, the button is enabled. Otherwise it is disabled and
    // reads "已领取" when the order target is met, or the not-reached text when it is not.
    if(awardInfo.isIs_receive()){
      tvGet.setSelected(true);
      tvGet.setEnabled(true);
      tvGet.setText("立即领取");
    }else{
      if(awardInfo.getOrder_num()>=awardInfo.getAward().getCondition()){
        tvGet.setSelected(false);
        tvGet.setEnabled(false);
        tvGet.setText("已领取");
      }else{
        tvGet.setSelected(false);
        tvGet.setEnabled(false);
        tvGet.setText("今日单量尚未达标");
      }

    }
    // Fill the remaining unclaimed slots with empty entries
    List<UserBean> list=new ArrayList<>();
    // With send_num 10 and 3 claimants this adds 7 blank UserBean placeholders, giving 10 rows. If
    // claimants exceed send_num, the loop adds none.
    for (int i = 0; i < awardInfo.getAward().getSend_num()-awardInfo.getUser_list().size(); i++) {
      list.add(new UserBean());
    }
    beanList.clear();
    beanList.addAll(awardInfo.getUser_list());
    beanList.addAll(list);
    redPacketAdapter.notifyDataSetChanged();
  }

  @Override
  public void errorBack(String errMsg) {

  }

  @Override
  public void finishBack() {
    // Dismisses the shared DialogUtil dialog once the callback reports that a request has
    // finished.
    DialogUtil.getInstance().disMissDialog();
  }

  @Override
  public void failBack(Object stateInfo, int code) {

  }

  @Override
  public void exitLogin() {

  }
}
