/*
 * Shows the goods of an order as list rows, filling each from the OrderGoodsBean at its position.
 * getView reuses or inflates a row and keeps its views in a ViewHolder stored as the row's tag.
 * The ViewHolder constructor calls ButterKnife.bind, which fills its fields through the matching
 * OrderGoodsAdapter$ViewHolder_ViewBinding. A listener can be stored with setAdapterListener.
 */
package com.evrenia.rider.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.OrderGoodsBean;
import com.evrenia.rider.mode.utils.ImageUtil;

import java.util.List;

/**
 * Suppresses lint's warning about passing concatenated, untranslated text to setText, which the
 * count and price lines do.
 */
@SuppressLint("SetTextI18n")
public class OrderGoodsAdapter extends MyBaseAdapter<OrderGoodsBean>{

    private AdapterListener adapterListener;

    public OrderGoodsAdapter(Context context, List<OrderGoodsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list offers no recycled view. The holder goes into the
        // tag so that a recycled row skips the view lookups.
        if (convertView == null){
            convertView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.adapter_order_goods_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderGoodsBean bean = dataList.get(position);
        holder.tvFoodName.setText(bean.getGoods_name());
        holder.tvFoodGg.setText(bean.getSpec_key_name());
        // The quantity label is prefixed to the bean's goods count.
        holder.tvFoodCount.setText("数量：" + bean.getGoods_num());
        ImageUtil.loadImageByStringRes(bean.getDetails_figure(),holder.imgFood);//加载菜品图片
        // The parentheses combine the goods price and the spec price before the result is appended
        // to the currency sign. With numeric prices 12.0 and 3.0 the row shows ¥15.0, not
        // ¥12.03.0.
        holder.tvFoodPrice.setText("¥"+(bean.getGoods_price()+ bean.getSpec_price()));

        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.img_food)
        ImageView imgFood;
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_gg)
        TextView tvFoodGg;
        @BindView(R.id.tv_food_count)
        TextView tvFoodCount;
        @BindView(R.id.tv_food_price)
        TextView tvFoodPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener{
        void goodsDelete();
        void goodsWithDraw();
        void cancelRecommend();
        void goodsEdit();
    }
}
