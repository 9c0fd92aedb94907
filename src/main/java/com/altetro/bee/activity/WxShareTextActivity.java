/*
 * Shares a web link through WxShareUtils.shareWeb with a thumbnail fetched by Glide. share(View)
 * shows the progress dialog and loads the image as a Bitmap. Both the success and failure
 * callbacks dismiss the dialog before sharing, so a share is attempted either way, with the bitmap
 * on success and null on failure.
 */
package com.altetro.bee.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.utils.WxShareUtils;

public class WxShareTextActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setView(R.layout.activity_share_test);
    }

    public void share(View view) {
        showProgressDialog();
        String imageUrl = "https://bkimg.cdn.bcebos.com/pic/94cad1c8a786c9179e80a80cc23d70cf3bc75700?x-bce-process=image/resize,m_lfit,w_268,limit_1/format,f_jpg";

        // Glide delivers the result asynchronously on the main thread, so the dialog stays up
        // until one of the two callbacks below runs.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        dismissProgressDialog();
                        WxShareUtils.shareWeb(WxShareTextActivity.this,
                                "YOUR_WECHAT_APP_ID",
                                "http://share-test.example/#/home?item=233223",
                                "蜜蜂二手车",
                                "这是蜜蜂二手车测试用的内容",
                                resource,
                                1);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Failure shares the same link and text with a null image instead of
                        // giving up.
                        super.onLoadFailed(errorDrawable);
                        dismissProgressDialog();
                        WxShareUtils.shareWeb(WxShareTextActivity.this,
                                "YOUR_WECHAT_APP_ID",
                                "http://share-test.example/#/home?item=233223",
                                "蜜蜂二手车",
                                "这是蜜蜂二手车测试用的内容",
                                null,
                                1);
                    }
                });

    }
}
