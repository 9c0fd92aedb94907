/*
 * Shows a network image through the global Universal-Image-Loader, initialising it on first use
 * and building the display options on every call.
 */
package com.altetro.bee.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 用 Universal-Image-Loader 显示网络图片
 */
public class ImageLoaderUtils {

    /**
     * @param loadingRes 加载中显示的图片
     * @param failRes    地址为空或加载失败时显示的图片
     */
    public static void showImage(ImageView imageView, String url, int loadingRes, int failRes) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // The default configuration is built from the application context, so the global
            // loader does not keep the view's activity; init runs only once.
            imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        // A null or empty url shows failRes at once, and loaded images are cached both in memory
        // and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes)
                .showImageOnFail(failRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        imageLoader.displayImage(url, imageView, options);
    }
}
