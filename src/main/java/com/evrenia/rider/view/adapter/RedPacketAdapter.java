/*
 * Shows a ranked list of UserBean entries. getView reuses or inflates a row and keeps its views in
 * a ViewHolder tag. It then draws a rank badge from the row position and fills the name, time and
 * avatar from the bean. Rank depends only on position, so the list order is the ranking. An
 * AdapterListener can be stored through setAdapterListener.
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
import com.evrenia.rider.mode.bean.UserBean;
import com.evrenia.rider.mode.utils.ImageUtil;
import com.evrenia.rider.mode.utils.MyTimeUtil;

import java.util.List;

public class RedPacketAdapter extends MyBaseAdapter<UserBean>{

    private AdapterListener adapterListener;

    public RedPacketAdapter(Context context, List<UserBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_red_packet_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserBean bean = dataList.get(position);

        // The first three positions get a rank image and hide the number. Later positions hide the
        // image and show a 1-based number, so position 3 shows "4". Both visibilities are set in
        // every branch because a recycled row may come from the other case.
        switch (position){
            case 0:
                holder.imgGrade.setVisibility(View.VISIBLE);
                holder.tvGrade.setVisibility(View.GONE);
                holder.imgGrade.setImageResource(R.mipmap.one);
                break;
            case 1:
                holder.imgGrade.setVisibility(View.VISIBLE);
                holder.tvGrade.setVisibility(View.GONE);
                holder.imgGrade.setImageResource(R.mipmap.two);
                break;
            case 2:
                holder.imgGrade.setVisibility(View.VISIBLE);
                holder.tvGrade.setVisibility(View.GONE);
                holder.imgGrade.setImageResource(R.mipmap.tree);
                break;
            default:
                holder.imgGrade.setVisibility(View.GONE);
                holder.tvGrade.setVisibility(View.VISIBLE);
                holder.tvGrade.setText(String.valueOf(position+1));
                break;
        }

        // A user_id of 0 marks an empty slot. Its name and time are cleared and a dashed
        // placeholder replaces the avatar, which also drops any avatar left from a recycled row.
        if (bean.getUser_id() != 0){
            holder.tvName.setText(bean.getPs_info().getRealname());
            // The creation time is formatted through MyTimeUtil. The avatar URL from the bean's
            // ps_info is loaded as a circle, with R.drawable.touxiang passed as the third
            // argument.
            holder.tvTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(bean.getCreated_at()));
            ImageUtil.getInstance().loadCircle(bean.getPs_info().getHeadimgurl(),holder.imgHead, R.drawable.touxiang);
        }else {
            holder.tvName.setText("");
            holder.imgHead.setImageResource(R.mipmap.dashed);
            holder.tvTime.setText("");
        }

        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.img_grade) ImageView imgGrade;
        @BindView(R.id.img_head) ImageView imgHead;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_grade) TextView tvGrade;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterListener{
        void itemClick(int position);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
