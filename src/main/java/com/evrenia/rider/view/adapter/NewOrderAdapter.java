/*
 * Feeds order rows to a RecyclerView. Every row uses one OrderViewHolder type regardless of
 * viewType, and each bind passes the holder the context, the OrderBean at that position and the
 * shared listener. The adapter keeps the caller's list reference, so the caller must notify it
 * after changing that list.
 */
package com.evrenia.rider.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.view.viewholder.OrderViewHolder;

import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {
    private List<OrderBean> dataList;
    private Context context;
    private OrderViewHolder.AdapterListener listener;

    public NewOrderAdapter(Context context, List<OrderBean> dataList,
            OrderViewHolder.AdapterListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bindData(context, dataList.get(position));
        holder.setAdapterListener(listener);
    }

    @Override
    public int getItemCount() {
        // Unlike MyBaseAdapter, this has no null check, so a null list throws here.
        return dataList.size();
    }
}
