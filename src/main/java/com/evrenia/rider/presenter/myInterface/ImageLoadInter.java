package com.evrenia.rider.presenter.myInterface;

import android.widget.ImageView;

/**
 * Image-loading operations. The Object overloads accept any source the implementation can handle,
 * while the X variants take a String URL only.
 */
public interface ImageLoadInter {
    //使用圆角图片加载
    void loadRound(Object url, ImageView imageView, int placeholderId);
    //使用圆角图片加载
    void loadRound(Object url, ImageView imageView);

    //加载圆角图片
    void loadRoundX(String url, ImageView imageView, int placeholderId);
    //加载圆角图片
    void loadRoundX(String url, ImageView imageView);

    //加载圆形图片
    void loadCircle(Object url, ImageView imageView, int placeholderId);
    /**
     * Without placeholderId nothing is shown while loading or after a failure.
     */
    void loadCircle(Object url, ImageView imageView);

    /**
     * String-only version of loadCircle.
     */
    void loadCircleX(String url, ImageView imageView, int placeholderId);
    void loadCircleX(String url, ImageView imageView);

    //只设置默认图
    void loadDefault(Object url, ImageView imageView, int placeholderId);
    /**
     * Same as above, without a placeholder.
     */
    void loadDefault(Object url, ImageView imageView);
}
