/*
 * Connects a RedPacketAdapter.ViewHolder to its row. The constructor looks up two image views and
 * three text views by id and stores them in the holder. unbind nulls them and the target, so it
 * works only once.
 */
package com.evrenia.rider.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class RedPacketAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RedPacketAdapter.ViewHolder target;

    @UiThread
    public RedPacketAdapter$ViewHolder_ViewBinding(RedPacketAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view found is of another
        // type.
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgGrade'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketAdapter.ViewHolder target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgGrade = null;
        target.imgHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvGrade = null;
    }
}
