/*
 * Keeps an editable grid of photo paths in which a trailing empty string stands for the "+" add
 * cell. The constructor and clearData append that cell through showAdd. addAllData removes it with
 * hideAdd, appends the new paths, then puts it back only while fewer than number entries exist.
 * delete puts it back when a photo is removed from a full list. getView draws the add cell with a
 * camera icon, reports taps on it through OnClickAddListener and calls autoHideShowAdd on every
 * bind; getPhotoCount and getDataList leave the cell out.
 */
package com.evrenia.rider.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：多条目添加内容
 */
public class AddPhotosAdapter extends MyBaseAdapter<String> {
    /**
     * True while the list ends with the empty add cell; getPhotoCount subtracts one for it.
     */
    private boolean isAdd = true;
    private boolean isDelete = false;
    private int number;
    private OnClickAddListener onClickAddListener;

    public AddPhotosAdapter(Context mContext, int number, OnClickAddListener addListener) {
        super(mContext, new ArrayList<>());
        this.number = number;
        this.onClickAddListener = addListener;
        showAdd();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_add_photo,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String itemData = dataList.get(position);
        // An empty path is drawn as the add cell only while isAdd is set; otherwise it gets a
        // visible delete button like a photo.
        if (TextUtils.isEmpty(itemData) && isAdd) {
            holder.imgDelete.setVisibility(View.GONE);
            ImageUtil.getInstance().loadDefault(itemData, holder.imgPhoto, R.mipmap.camera);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            ImageUtil.getInstance().loadDefault(itemData, holder.imgPhoto);
        }
        autoHideShowAdd();
        // Listeners are set again on every bind, so a recycled row reports its current position
        // and not the one it was created for.
        holder.imgDelete.setOnClickListener(v -> {
            delete(position);
        });
        holder.imgPhoto.setOnClickListener(v -> {
            if (TextUtils.isEmpty(itemData)) {
                onClickAddListener.onClickAdd(position);
            }
        });
        return convertView;
    }

    private void delete(int position) {
        // Example with number 3: a full list [a, b, c] with isAdd false becomes [b, c]. Its size 2
        // equals number - 1, so the add cell is appended, giving [b, c, ""].
        dataList.remove(position);
        //判断集合是否过多和最大允许长度相等，并且没有减去+号栏
        if (dataList.size() == number - 1 && !isAdd) {
            isDelete = true;
            dataList.add("");
            isAdd = true;
        }
        notifyDataSetChanged();
    }

    //清除全部
    public void clearData() {
        dataList.clear();
        showAdd();
    }

    //获取文件集合大小
    public int getPhotoCount() {
        int size = getCount();
        if (isAdd) {
            return size - 1;
        } else {
            return size;
        }
    }

    //添加多条数据
    public void addAllData(List<String> list) {
        // Example with number 3: [a, ""] plus [b, c] becomes [a], then [a, b, c]. showAdd then
        // adds nothing because the size is not below 3, and isAdd stays false from hideAdd. The
        // list is not trimmed, so extra paths are all kept.
        if (isAdd) {
            hideAdd();
        }
        dataList.addAll(list);
        if (dataList.size() == number) {
            isDelete = false;
        }
        showAdd();
        notifyDataSetChanged();
    }

    //显示添加按钮
    private void showAdd() {
        if (dataList.size() < number) {
            dataList.add("");
            isAdd = true;
            notifyDataSetChanged();
        }
    }

    //隐藏添加按钮
    private void hideAdd() {
        int size = dataList.size() - 1;
        if (TextUtils.isEmpty(dataList.get(size))) {
            dataList.remove(size);
            isAdd = false;
            notifyDataSetChanged();
        }
    }

    //自动显示隐藏+号按钮
    private void autoHideShowAdd() {
        // size is the last index, so size == number means number photos plus a trailing add cell,
        // such as [a, b, c, ""] with number 3, and that cell is removed. Otherwise, if isAdd is
        // false, showAdd adds the cell back while the list is below number.
        int size = dataList.size() - 1;
        if (size == number && TextUtils.isEmpty(dataList.get(size))) {
            dataList.remove(size);
            isAdd = false;
            isDelete = false;
            notifyDataSetChanged();
        } else if (!isAdd) {
            showAdd();
        }
    }

    //获取文件集合
    public List<String> getDataList() {
        // Builds a new list with every empty entry dropped, so the add cell never reaches callers.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i))) {
                list.add(dataList.get(i));
            }
        }
        return list;
    }

    class ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }
}
