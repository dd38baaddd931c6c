/*
 * Loads images into views through Glide as rounded, circular or plain images, with or without a
 * placeholder. Every public method ends in load with one set of RequestOptions. The X variants
 * take a String and pass it to the matching Object version. placeholder uses one drawable for both
 * the loading state and the error state.
 */
package com.evrenia.rider.presenter.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evrenia.rider.presenter.myInterface.ImageLoadInter;

/**
 * Glide 加载图片，placeholderId 为加载中和加载失败时显示的默认图
 */
public class GlideLoaderImpl implements ImageLoadInter {

    //圆角大小
    private static final int ROUND_RADIUS = 10;

    @Override
    public void loadRound(Object url, ImageView imageView, int placeholderId) {
        // RoundedCorners takes its radius in pixels, so 10 looks smaller on dense screens. Glide
        // does not transform the placeholder, so it keeps its own corners.
        load(url, imageView, placeholder(placeholderId).transform(new RoundedCorners(ROUND_RADIUS)));
    }

    @Override
    public void loadRound(Object url, ImageView imageView) {
        load(url, imageView, new RequestOptions().transform(new RoundedCorners(ROUND_RADIUS)));
    }

    @Override
    public void loadRoundX(String url, ImageView imageView, int placeholderId) {
        loadRound(url, imageView, placeholderId);
    }

    @Override
    public void loadRoundX(String url, ImageView imageView) {
        loadRound(url, imageView);
    }

    @Override
    public void loadCircle(Object url, ImageView imageView, int placeholderId) {
        // circleCrop center-crops the image to a square and then masks it to a circle.
        load(url, imageView, placeholder(placeholderId).circleCrop());
    }

    @Override
    public void loadCircle(Object url, ImageView imageView) {
        load(url, imageView, new RequestOptions().circleCrop());
    }

    @Override
    public void loadCircleX(String url, ImageView imageView, int placeholderId) {
        loadCircle(url, imageView, placeholderId);
    }

    @Override
    public void loadCircleX(String url, ImageView imageView) {
        loadCircle(url, imageView);
    }

    @Override
    public void loadDefault(Object url, ImageView imageView, int placeholderId) {
        load(url, imageView, placeholder(placeholderId));
    }

    @Override
    public void loadDefault(Object url, ImageView imageView) {
        load(url, imageView, new RequestOptions());
    }

    private RequestOptions placeholder(int placeholderId) {
        // The same drawable is shown while loading and after a failed load.
        return new RequestOptions().placeholder(placeholderId).error(placeholderId);
    }

    private void load(Object url, ImageView imageView, RequestOptions options) {
        // Glide.with ties the request to the lifecycle of the view's context, so the request is
        // paused and cleared with that screen.
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }
}
