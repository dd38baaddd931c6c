/*
 * Gathers image helpers around one shared GlideLoaderImpl. They read the paths picked through
 * PictureSelector from a result Intent, load the first entry of a comma-separated image string
 * into an ImageView, and split such a string into a list.
 */
package com.evrenia.rider.mode.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evrenia.rider.R;
import com.evrenia.rider.presenter.impl.GlideLoaderImpl;
import com.evrenia.rider.presenter.myInterface.ImageLoadInter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageUtil {

    private volatile static ImageLoadInter imageLoadInter;

    private ImageUtil() {

    }

    /**
     * Lazily creates one shared GlideLoaderImpl used by all image loads here.
     */
    public static ImageLoadInter getInstance() {
        if (imageLoadInter == null) {
            synchronized (ImageUtil.class) {
                if (imageLoadInter == null) {
                    imageLoadInter = new GlideLoaderImpl();
                }
            }
        }
        return imageLoadInter;
    }

    /**
     * @return path 根据intent 返回 image path list
     */
    public static List<String> getImageListByIntent(Intent data) {
        // Returns null, not an empty list, when nothing was picked, so callers must check for
        // null.
        List<LocalMedia> mImageList;
        mImageList = PictureSelector.obtainMultipleResult(data);
        if (mImageList != null && mImageList.size() > 0) {
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < mImageList.size(); i++) {
                LocalMedia localMedia = mImageList.get(i);
                // A compressed pick is reported by its compressed file path and any other pick by
                // its original path, keeping the result in selection order.
                if (localMedia.isCompressed()) {
                    imageList.add(localMedia.getCompressPath());
                } else {
                    imageList.add(localMedia.getPath());
                }
            }
            return imageList;
        } else {
            return null;
        }
    }

    public static void loadImageByStringRes(String imageString, ImageView mAddGoodsCoverIv) {
        if (!TextUtils.isEmpty(imageString)) {
            // A string made only of commas, such as ",,", splits into an empty array because
            // trailing empty strings are dropped, so it falls back to the default drawable; "a,b"
            // loads "a".
            List<String> imgList = Arrays.asList(imageString.split(","));
            if (imgList.size() > 0) {
                getInstance().loadDefault(imgList.get(0), mAddGoodsCoverIv);
            } else {
                getInstance().loadDefault(R.drawable.ic_image_default, mAddGoodsCoverIv);
            }
        } else {
            getInstance().loadDefault(R.drawable.ic_image_default, mAddGoodsCoverIv);
        }
    }

    /**
     * 根据分隔符获取集合
     */
    public static List<String> getImgListBySplit(String imgs) {
        if (!TextUtils.isEmpty(imgs)) {
            // Arrays.asList gives a fixed-size list, so callers cannot add to it or remove from
            // it, while the empty-input branch returns a growable ArrayList.
            return Arrays.asList(imgs.split(","));
        } else {
            return new ArrayList<>();
        }
    }
}
