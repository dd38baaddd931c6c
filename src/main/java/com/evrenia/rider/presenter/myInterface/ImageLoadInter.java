package com.evrenia.rider.presenter.myInterface;

import android.widget.ImageView;

/**
 * Image-loading operations. The Object overloads accept any source the implementation can handle,
 * while the X variants take a String URL only.
 */
public interface ImageLoadInter {
    //使用圆角图片加载
    void loadRound(Object url, ImageView imageView, int px);
    //使用圆角图片加载
    void loadRound(Object url, ImageView imageView);

    //加载圆角图片
    void loadRoundX(String url, ImageView imageView, int px);
    //加载圆角图片
    void loadRoundX(String url, ImageView imageView);

    //加载圆形图片
    void loadCircle(Object url, ImageView imageView, int px);
    /**
     * Without px the implementation picks its own size or default.
     */
    void loadCircle(Object url, ImageView imageView);

    /**
     * String-only version of loadCircle.
     */
    void loadCircleX(String url, ImageView imageView, int px);
    void loadCircleX(String url, ImageView imageView);

    //只设置默认图
    void loadDefault(Object url, ImageView imageView, int px);
    /**
     * Same as above, without a pixel size.
     */
    void loadDefault(Object url, ImageView imageView);
}
