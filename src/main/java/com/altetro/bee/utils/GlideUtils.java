/*
 * Loads images from a URL into an ImageView through Glide, using a fixed placeholder and error
 * image or ones the caller passes in. Four methods run only when the context is an Activity that
 * StringUtil.activityIsDestroy reports as still alive. They bypass both the memory and the disk
 * cache, so each call fetches the image again. The other two only reject a null context and keep
 * Glide's default caching. Several variants crop to the center and round the corners by a 10-pixel
 * radius.
 */
package com.altetro.bee.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.altetro.bee.R;

public class GlideUtils {

    public static void showImage(Context context, String url, ImageView view) {
        // An application context or a destroyed Activity makes this call a no-op, so the view
        // keeps whatever it showed before.
        if (context instanceof Activity && !StringUtil.activityIsDestroy((Activity) context)) {
            Glide.with(context).
                    load(url).
                    skipMemoryCache(true).
                    placeholder(R.mipmap.img_load).//占位符
                    error(R.mipmap.can_not_show).//加载失败显示图片
                    diskCacheStrategy(DiskCacheStrategy.NONE).//不使用磁盘缓存
                    into(view);
        }
    }

    public static void showRoundImage(Context context, String url, ImageView view) {
        if (context instanceof Activity && !StringUtil.activityIsDestroy((Activity) context)) {
            // Apart from this transform, the request is the same as in showImage, with the same
            // placeholder, error image and no caching.
            Glide.with(context).
                    load(url).
                    skipMemoryCache(true).
                    transform(new CenterCrop(), new RoundedCorners(10)).
                    placeholder(R.mipmap.img_load).//占位符
                    error(R.mipmap.can_not_show).//加载失败显示图片
                    diskCacheStrategy(DiskCacheStrategy.NONE).//不使用磁盘缓存
                    into(view);
        }
    }

    /**
     * This is the rounded, uncached load with a caller-supplied placeholder resource. Unlike the
     * other guarded variants, it sets no error image.
     */
    public static void showImage(Context context, String url, ImageView view,int placeholder) {
        if (context instanceof Activity && !StringUtil.activityIsDestroy((Activity) context)) {
            Glide.with(context).
                    load(url).
                    skipMemoryCache(true).
                    transform(new CenterCrop(), new RoundedCorners(10)).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    placeholder(placeholder).
                    into(view);
        }
    }

    public static void showImageNoJupme(Context context, String url, ImageView view) {
        // Only a null context is rejected here. Any other context reaches Glide, and Glide's
        // default memory and disk caching applies.
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .into(view);
        }
    }

    /**
     * The placeholder and error drawables are resource ids chosen by the caller. Otherwise it
     * behaves like the three-argument showImage.
     */
    public static void showImagePlace(Context context, String url, int placeholder, int error, ImageView view) {
        if (context instanceof Activity && !StringUtil.activityIsDestroy((Activity) context)) {
            Glide.with(context).
                    load(url).skipMemoryCache(true).
                    placeholder(placeholder).//占位符
                    error(error).//加载失败显示图片
                    diskCacheStrategy(DiskCacheStrategy.NONE).//不使用磁盘缓存
                    into(view);
        }
    }

    /**
     * This crops to the center and rounds the corners by 10 pixels rather than clipping to a
     * circle. It applies default caching and only a null check on the context.
     */
    public static void showImageCircle(Context context, String uri, ImageView headIcon) {
        if (context != null) {
            Glide.with(context)
                    .load(uri)
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .into(headIcon);
        }
    }
}
