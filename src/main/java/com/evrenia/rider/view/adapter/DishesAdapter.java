/*
 * Fills ListView rows for the goods in an order. getView reuses a recycled row's holder from its
 * tag when there is one; otherwise it inflates the dish layout and binds a new holder. It then
 * writes name, spec, quantity and price from the OrderGoodsBean at that position. The colour
 * lookup uses getActivity from the base class, which is set only when the adapter was built with
 * an Activity context.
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
import com.evrenia.rider.mode.bean.OrderGoodsBean;

import java.util.List;

@SuppressLint("SetTextI18n")
public class DishesAdapter extends MyBaseAdapter<OrderGoodsBean> {
    private HomeItemListener itemListener;

    public DishesAdapter(Context context, List<OrderGoodsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_dishes_layout,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderGoodsBean orderBean = dataList.get(position);
        holder.tvFoodName.setText(orderBean.getGoods_name());
        holder.tvFoodLabel.setText(orderBean.getSpec_key_name());
        // Quantities above 1 show in the theme colour and anything else in deep black; with
        // goods_num 2 the cell reads "X 2" in the theme colour.
        holder.tvFoodCount.setTextColor(orderBean.getGoods_num() > 1 ? getActivity()
                .getResources().getColor(R.color.theme_color) : getActivity().getResources()
                .getColor(R.color.text_color_deep_black));
        holder.tvFoodCount.setText("X " + orderBean.getGoods_num());
        // The amount is printed as given with a ¥ prefix, for example "¥12.5".
        holder.tvDishesPrice.setText("¥" + orderBean.getGoods_amount());
        return convertView;
    }

    /**
     * Holds the row's four text views, filled by ButterKnife.bind, so getView can reach them
     * without repeated lookups.
     */
    class ViewHolder {
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_label)
        TextView tvFoodLabel;
        @BindView(R.id.tv_food_count)
        TextView tvFoodCount;
        @BindView(R.id.tv_dishes_price)
        TextView tvDishesPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 功能：设置点击事件
     */
    public interface HomeItemListener {
        void itemClick(int position);
    }

    /**
     * Stores the listener and replaces any earlier one; passing null clears it.
     */
    public void setItemListener(HomeItemListener homeItemListener) {
        this.itemListener = homeItemListener;
    }
}
