/*
 * Binds one RiderBillBean per row, reusing a ViewHolder kept in the row's tag. Type 1 is shown as
 * income with a plus sign in the theme color, and any other type as an expense with a minus sign
 * in the theme red.
 */
package com.evrenia.rider.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.RiderBillBean;

import java.util.List;

/**
 * 账单明细：说明、时间、金额；type 1 为收入（+），其余为支出（-）。
 */
public class TransactionAdapter extends MyBaseAdapter<RiderBillBean> {

    public TransactionAdapter(Context context, List<RiderBillBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_transaction_layout,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag, so no findViewById calls are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        RiderBillBean billBean = dataList.get(position);
        // For example, type 1 with money 12.5 shows "+¥12.5" in the theme color, and type 2 with
        // the same money shows "-¥12.5" in red.
        boolean income = billBean.getType() == 1;
        holder.tvBillRemark.setText(billBean.getRemark());
        holder.tvBillTime.setText(billBean.getCreated_at());
        // Only a sign is added here, so the money value is shown without any further formatting.
        holder.tvBillMoney.setText((income ? "+¥" : "-¥") + billBean.getMoney());
        holder.tvBillMoney.setTextColor(getContext().getResources().getColor(income ? R.color.theme_color : R.color.theme_red));
        return convertView;
    }

    class ViewHolder {
        TextView tvBillRemark;
        TextView tvBillTime;
        TextView tvBillMoney;

        public ViewHolder(View view) {
            tvBillRemark = view.findViewById(R.id.tv_bill_remark);
            tvBillTime = view.findViewById(R.id.tv_bill_time);
            tvBillMoney = view.findViewById(R.id.tv_bill_money);
        }
    }
}
