/*
 * Connects a photo-row holder to its views. The constructor finds the photo and delete images by
 * id in the inflated row and stores them in the holder, and unbind releases them. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary name plus _ViewBinding.
 */
package com.evrenia.rider.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class AddPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddPhotosAdapter.ViewHolder target;

    @UiThread
    public AddPhotosAdapter$ViewHolder_ViewBinding(AddPhotosAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPhotosAdapter.ViewHolder target = this.target;
        // Because target is cleared before the fields, a second unbind call throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPhoto = null;
        target.imgDelete = null;
    }
}
