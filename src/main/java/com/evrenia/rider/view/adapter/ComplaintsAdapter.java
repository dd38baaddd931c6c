/*
 * Single-choice grid of complaint type strings. Each tap stores its position and calls
 * notifyDataSetChanged, so every visible cell is bound again and only the chosen one is drawn
 * selected with white text.
 */
package com.evrenia.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrenia.rider.R;

import java.util.List;

/**
 * 投诉意见类型：单选，点一格选中它；getSelect() 返回选中的类型文字，未选时返回 null。
 */
public class ComplaintsAdapter extends MyBaseAdapter<String> {
    /**
     * -1 means nothing chosen, which getSelect turns into null.
     */
    private int selectPosition = -1;

    public ComplaintsAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_complaints_layout,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled cell reuses the holder stored in its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, after tapping position 2 only that cell gets setSelected(true) and white
        // text; all others go back to deep black.
        boolean selected = position == selectPosition;
        holder.tvComplaintsType.setText(dataList.get(position));
        holder.tvComplaintsType.setSelected(selected);
        holder.tvComplaintsType.setTextColor(getContext().getResources().getColor(selected ? R.color.white : R.color.text_color_deep_black));
        // The listener is set on every bind, so a recycled cell always reports its current
        // position.
        holder.tvComplaintsType.setOnClickListener(v -> {
            selectPosition = position;
            notifyDataSetChanged();
        });
        return convertView;
    }

    public String getSelect() {
        // The stored index must still be in range of dataList when this is called.
        return selectPosition < 0 ? null : dataList.get(selectPosition);
    }

    class ViewHolder {
        TextView tvComplaintsType;

        public ViewHolder(View view) {
            tvComplaintsType = view.findViewById(R.id.tv_complaints_type);
        }
    }
}
