/*
 * Renders a withdrawal history list. Each row shows bank name, card number, status, amount and
 * creation time from the WithdrawalBean at that position, and reuses a recycled row's holder
 * through its tag. The numeric status is mapped to a fixed text, and the card number is hidden for
 * one kind of account.
 */
package com.evrenia.rider.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.WithdrawalBean;

import java.util.List;

public class GetCashAdapter extends MyBaseAdapter<WithdrawalBean> {
    private AdapterListener adapterListener;

    public GetCashAdapter(Context context, List<WithdrawalBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_get_cash_layout,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WithdrawalBean withdrawalBean = dataList.get(position);
        holder.tvBankName.setText(withdrawalBean.getBank_name());
        holder.tvCardNumber.setText(withdrawalBean.getBank_card());
        // The card number is hidden when the bank name contains the literal checked here and shown
        // otherwise; a null bank name throws at this point.
        holder.tvCardNumber.setVisibility(withdrawalBean.getBank_name().contains("微信") ? View.GONE :
                View.VISIBLE);
        // Status 0 and 3 both read as "withdrawal in progress", 1 as succeeded and 2 as failed.
        // Any other code sets no text, so the view keeps whatever it showed before.
        switch (withdrawalBean.getStatus()) {
            case 0:
            case 3:
                holder.tvState.setText("提现中");
                break;
            case 1:
                holder.tvState.setText("提现成功");
                break;
            case 2:
                holder.tvState.setText("提现失败");
                break;
        }
        // The amount gets a ¥ prefix, so money 100 shows as "¥100".
        holder.tvCashMoney.setText("¥" + withdrawalBean.getMoney());
        holder.tvGetCashTime.setText(withdrawalBean.getCreated_at());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_cash_money)
        TextView tvCashMoney;
        @BindView(R.id.tv_get_cash_time)
        TextView tvGetCashTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterListener {
        void itemClick(int position);
    }

    /**
     * Stores the listener and replaces any earlier one.
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
