/*
 * Base row holder for RecyclerView adapters. The constructor inflates the row layout without
 * attaching it to parent, since the RecyclerView attaches rows itself, then binds the subclass's
 * annotated views. dataBean and context stay null until superData or superContext is called.
 */
package com.evrenia.rider.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public T dataBean;
    public Context context;

    public BaseViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(layoutId, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void superData(T dataBean) {
        this.dataBean = dataBean;
    }

    public void superContext(Context context) {
        this.context = context;
    }

    public void superData(Context context,T dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    public abstract void bindData(Context context, T dataBean);
}
