/*
 * Feeds StatisticalBean items to a RecyclerView. Each holder is a StatisticsViewHolder built from
 * an inflater and the parent. Binding hands the context and the bean at that position to the
 * holder's bindData. The list is kept by reference, so the item count follows its current size.
 */
package com.evrenia.rider.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evrenia.rider.mode.bean.StatisticalBean;
import com.evrenia.rider.view.viewholder.StatisticsViewHolder;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsViewHolder>{

    private Context context;
    private List<StatisticalBean> list;

    public StatisticsAdapter(Context context,List<StatisticalBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public StatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every item uses the same holder type.
        return new StatisticsViewHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticsViewHolder holder, int position) {
        holder.bindData(context,list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
