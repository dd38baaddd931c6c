/*
 * Common base for the ListView adapters. It holds the backing list in the public dataList field
 * and answers count, item and id from it. It also gives empty click and text-watcher methods, so
 * subclasses override only what they use.
 */
package com.evrenia.rider.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;

import com.evrenia.rider.mode.utils.Tools;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter implements View.OnClickListener,
        TextWatcher {
    private Context context;
    private Activity activity;
    public List<T> dataList;

    public MyBaseAdapter() {
    }

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    public MyBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        // The cast throws ClassCastException unless context is an Activity. The other constructors
        // leave activity null, so getActivity returns null for them.
        this.activity = (Activity) context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change when entries are inserted or removed.
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void showInfo(String info) {
        Tools.ShowInfo(info);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
