/*
 * Lists an order's promotions as rows built from PromBean items. getView reuses or inflates a row,
 * keeps its views in a ViewHolder tag, sets the title, then picks the label, count and price by
 * promotion type. A HomeItemListener can be stored through setItemListener.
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
import com.evrenia.rider.mode.bean.PromBean;

import java.util.List;

public class OrderPromAdapter extends MyBaseAdapter<PromBean> {

    private HomeItemListener itemListener;

    public OrderPromAdapter(Context context, List<PromBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.adapter_dishes_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        PromBean bean = dataList.get(position);
        holder.tvFoodName.setText(bean.getProm_title());
        // Type 0 shows the deduction as a negative amount, so a deduction of 5 gives "- ¥5". The
        // count is cleared because a recycled row may still show a gift's "X 1".
        if (bean.getProm_type() == 0){
            holder.tvFoodLabel.setText("满减");
            holder.tvFoodCount.setText("");
            holder.tvDishesPrice.setText("- ¥" + bean.getDeduction_money());
        }else if (bean.getProm_type() == 1){
            holder.tvFoodLabel.setText("赠品");
            holder.tvFoodCount.setText("X 1");
            holder.tvDishesPrice.setText("¥0");
        }else if (bean.getProm_type() == 2){
            holder.tvFoodLabel.setText("优惠");
            holder.tvFoodCount.setText("");
            holder.tvDishesPrice.setText("-¥" + bean.getDeduction_money());
        }
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.tv_food_name) TextView tvFoodName;
        @BindView(R.id.tv_food_label) TextView tvFoodLabel;
        @BindView(R.id.tv_food_count) TextView tvFoodCount;
        @BindView(R.id.tv_dishes_price) TextView tvDishesPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setItemListener(HomeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface HomeItemListener{
        void itemClick(int position);
    }
}
