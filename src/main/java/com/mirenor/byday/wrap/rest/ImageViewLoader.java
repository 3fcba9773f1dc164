package com.mirenor.byday.wrap.rest;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageViewLoader {
    public static void loadImage(String url, ImageView imageView) {
        // 地址与当前标签相同时不重复加载
        if (url != null && !url.equals(imageView.getTag())) {
            imageView.setTag(url);
            ImageLoader.getInstance().displayImage(url, imageView);
        }
    }

    /** Empties the view and cancels its pending load, so a later loadImage of any address loads again. */
    public static void clearImage(ImageView imageView) {
        imageView.setTag(null);
        ImageLoader.getInstance().displayImage(null, imageView);
    }
}
