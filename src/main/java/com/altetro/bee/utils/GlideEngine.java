/*
 * Image loader plugged into PictureSelector and backed by Glide, with one eager singleton returned
 * by createGlideEngine. Plain and grid loads go straight into the ImageView. The preview load
 * decodes a Bitmap and routes it to either the ImageView or the long-image view, reporting the
 * start and end of loading through the optional callback. Folder covers are downscaled and given
 * rounded corners.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎，用 Glide 加载
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created at class load; the engine keeps no state, so one instance serves all pickers.
     */
    private static final GlideEngine instance = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 预览页加载图片，长图交给 SubsamplingScaleImageView 显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Decoding to a Bitmap gives the width and height needed to decide whether the picture is
        // a long image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The super call shows the placeholder; the callback may be null, hence
                        // the check in each override.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // Loading is hidden before the null check, so the spinner ends even when
                        // no bitmap arrives.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource == null) {
                            return;
                        }
                        boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        // Exactly one of the two views stays visible after this, so a reused
                        // preview page never shows both.
                        longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                        if (isLongImg) {
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            // cachedBitmap passes the decoded bitmap straight in, and the state
                            // starts at scale 0, point (0,0) and orientation 0; longImageView is
                            // used unchecked, so it must be non-null when a long image arrives.
                            longImageView.setImage(ImageSource.cachedBitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * 相册目录封面(圆角)
     */
    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // override 180x180 with sizeMultiplier 0.5 requests a 90x90 center-cropped bitmap, and the
        // placeholder shows until it arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so on a 90x90 cover a radius of 8 rounds the
                        // corners only slightly.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 相册列表缩略图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Thumbnails are decoded at 200x200 and center-cropped, so every grid cell gets a square
        // image of the same size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
