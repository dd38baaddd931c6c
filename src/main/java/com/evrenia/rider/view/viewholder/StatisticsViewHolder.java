/*
 * Shows one day's statistics row: the order count, the amount, and the day split into a year line
 * and a month-day line.
 */
package com.evrenia.rider.view.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.StatisticalBean;
import com.evrenia.rider.mode.utils.MyTimeUtil;

/**
 * Suppresses lint's warning for passing non-resource text to setText.
 */
@SuppressLint("SetTextI18n")
public class StatisticsViewHolder extends BaseViewHolder<StatisticalBean> {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_oder_count)
    TextView tvOderCount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;

    public StatisticsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_statistics_layout, inflater, parent);
    }


    /**
     * Stores context and data first so other code on the holder can read them, then formats the
     * row. The day string goes to MyTimeUtil twice: once for the year, and once parsed into a
     * value that getMMDD turns into the month-day text.
     */
    public void bindData(Context context, StatisticalBean data) {
        superData(context, data);
        tvOderCount.setText(String.valueOf(data.getTotal_number()));
        tvOrderMoney.setText(String.valueOf(data.getTotal_amount()));
        tvYear.setText(String.valueOf(MyTimeUtil.getYear(data.getDay())));
        tvMonthDay.setText(MyTimeUtil.getMMDD(MyTimeUtil.getYYMMDDLByString(data.getDay())));
    }

}
