/*
 * Lists past orders. getView reuses or inflates a row and fills order number, time, total,
 * consignee, address and a goods summary from the OrderBean at that position. It also makes the
 * row content open the order detail screen with that bean through SkipUtil.
 */
package com.evrenia.rider.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.mode.utils.SkipUtil;
import com.evrenia.rider.view.activity.OrderDetailsNewActivity;

import java.util.List;

public class HistoryOrderAdapter extends MyBaseAdapter<OrderBean> {
    private AdapterListener listener;

    public HistoryOrderAdapter(Context context, List<OrderBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout
                    .adapter_history_order_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click lambda below captures this row's bean.
        final OrderBean bean = dataList.get(position);
        holder.tvOrderNumber.setText(bean.getDay_num());
        holder.tvOrderTime.setText(bean.getCreated_at());
        holder.tvOrderMoney.setText(bean.getTotal_amount());
        holder.tvCustomerName.setText(bean.getConsignee());
        // Every "|" is removed from the address, so "A|B" shows as "AB"; a null address throws.
        holder.tvCustomerAddress.setText(bean.getAddress().replace("|", ""));
        // Needs at least one goods entry, and an empty goods list throws. The first goods name is
        // followed by the count, for example "Rice等3件商品" for three goods, meaning "Rice and
        // others, 3 items".
        holder.tvOrderContent.setText(bean.getOrder_goods().get(0).getGoods_name() + "等" + bean
               .getOrder_goods().size() + "件商品");
        // The listener is replaced on each bind, so a recycled row opens the bean it now shows and
        // not the one it first displayed.
        holder.llContent.setOnClickListener(view -> SkipUtil.getInstance(getContext())
                .startNewActivityWithOneData(OrderDetailsNewActivity.class, bean));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @BindView(R.id.tv_order_content)
        TextView tvOrderContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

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
    public void setItemListener(AdapterListener listener) {
        this.listener = listener;
    }
}
