/*
 * Shows one image, given as the "strImage" intent extra, in a zoomable PhotoView fitted to the
 * screen, and closes the screen when image_left is tapped.
 */
package com.altetro.bee.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.utils.GlideUtils;

/**
 * 图片详情
 */
public class ImageActivity extends BaseActivity {

    private PhotoView photoIm2;
    private String imageUrl;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_image);
        tvTitle.setText("预览");
        photoIm2 = (PhotoView) findViewById(R.id.photoIm2);
        String strImage = getIntent().getStringExtra("strImage");
        if (strImage != null && strImage.length() > 1) {
            if (!strImage.startsWith("http")) {
                imageUrl = "http:" + strImage;
            } else {
                imageUrl = strImage;
            }
        }


        // 启用图片缩放功能
        photoIm2.enable();
        photoIm2.setScaleType(ImageView.ScaleType.FIT_CENTER);

        GlideUtils.showImagePlace(this,imageUrl,R.mipmap.img_load,R.mipmap.can_not_show,photoIm2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.image_left)
    public void onViewClicked() {
        finish();
    }
}
