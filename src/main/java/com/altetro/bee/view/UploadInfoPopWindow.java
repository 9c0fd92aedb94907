/*
 * Shows a bottom-sheet dialog where one inspection item gets a remark and up to three photos, then
 * hands the edited item back through ClickListener. initView loads the item into three fixed slots
 * (imgOne to imgThree), each paired with an image view and a delete icon, and setImageData fills a
 * slot by its 1-based index. onViewClicked routes taps: an empty slot asks the listener to upload,
 * a filled one asks it to show the full image, and a delete icon resets the slot. doSave writes
 * the remark and the filled slots back into the same item object before passing it on.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.altetro.bee.R;
import com.altetro.bee.bean.CarDetectionBean;
import com.altetro.bee.bean.CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片弹窗
 */
public class UploadInfoPopWindow extends BottomSheetDialog {

    /**
     * Listener set by the constructor; setOnClickListener can only replace it while it is null.
     */
    private ClickListener              mListener;
    private CarDetectionBean.CarChileDetectionBean data;
    private Context                    mContext;
    @BindView(R.id.iv_upload_one)
    ImageView                          ivUploadOne;
    @BindView(R.id.iv_upload_two)
    ImageView                          ivUploadTwo;
    @BindView(R.id.iv_upload_three)
    ImageView                          ivUploadThree;
    @BindView(R.id.img_delete_one)
    ImageView                          imgDeleteOne;
    @BindView(R.id.img_delete_two)
    ImageView                          imgDeleteTwo;
    @BindView(R.id.img_delete_three)
    ImageView                          imgDeleteThree;
    @BindView(R.id.ed_car_info_remark)
    EditText                           edCarInfoRemark;
    @BindView(R.id.tv_popup_title)
    TextView                           tvPopupTitle;
    /**
     * Working copies of the three photo slots; a slot whose URL is null or empty counts as free.
     * They are created in initView, so initView must run before any tap reaches onViewClicked or
     * doSave.
     */
    private CarChildDetectionImage     imgOne;
    private CarChildDetectionImage     imgTwo;
    private CarChildDetectionImage     imgThree;
    /**
     * Passed unchanged to saveData so the caller can locate the item it opened the dialog for.
     */
    private int                        leftIndex;
    private int                        rightIndex;

    public UploadInfoPopWindow(Context context, ClickListener listener) {
        super(context);
        this.mListener = listener;
        mContext = context;
        setContentView(R.layout.popup_car_info_upload);
        ButterKnife.bind(this);
    }


    /**
     * 用检测项数据初始化弹窗
     */
    public void initView(CarDetectionBean.CarChileDetectionBean data, int left, int right) {
        // Every slot is rebuilt and reset to the placeholder with its delete icon hidden, so
        // reopening the dialog for another item leaves no photo from the last one.
        leftIndex = left;
        rightIndex = right;
        this.data = data;
        tvPopupTitle.setText(data.getName());
        edCarInfoRemark.setText(data.getRemark());

        imgOne = new CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage();
        imgTwo = new CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage();
        imgThree = new CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage();

        ivUploadOne.setImageResource(R.mipmap.img_upload);
        ivUploadTwo.setImageResource(R.mipmap.img_upload);
        ivUploadThree.setImageResource(R.mipmap.img_upload);
        imgDeleteOne.setVisibility(View.GONE);
        imgDeleteTwo.setVisibility(View.GONE);
        imgDeleteThree.setVisibility(View.GONE);

        // Images fill slots in list order: with two images, slots 1 and 2 show thumbnails and slot
        // 3 keeps the placeholder. A fifth or later entry gets index 4 or more, which setImageData
        // ignores.
        for (int i = 0; i < data.getImageArray().size(); i++) {
            CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage image = data.getImageArray().get(i);
            setImageData(image.getDescription(), image.getUrl(), i + 1);
        }
    }

    /**
     * Fills slot index (1 to 3) with a thumbnail and the given description and marks it filled by
     * its URL; any other index does nothing. Category is always reset to 0 here.
     */
    public void setImageData(String desc,String url, int index) {
        if (index == 1) {
            // The appended query asks for a filled 105 by 81 thumbnail for display only; the slot
            // keeps the plain URL.
            GlideUtils.showImage(mContext, url + "?x-oss-process=image/resize,m_fill,h_81,w_105", ivUploadOne);
            imgDeleteOne.setVisibility(View.VISIBLE);
            imgOne.setDescription(desc);
            imgOne.setCategory(0);
            imgOne.setUrl(url);
        } else if (index == 2) {
            GlideUtils.showImage(mContext, url + "?x-oss-process=image/resize,m_fill,h_81,w_105", ivUploadTwo);
            imgDeleteTwo.setVisibility(View.VISIBLE);
            imgTwo.setDescription(desc);
            imgTwo.setCategory(0);
            imgTwo.setUrl(url);
        } else if (index == 3) {
            GlideUtils.showImage(mContext, url + "?x-oss-process=image/resize,m_fill,h_81,w_105", ivUploadThree);
            imgDeleteThree.setVisibility(View.VISIBLE);
            imgThree.setDescription(desc);
            imgThree.setCategory(0);
            imgThree.setUrl(url);
        }
    }

    @OnClick({R.id.btn_delete_popup, R.id.iv_upload_one, R.id.img_delete_one,
            R.id.iv_upload_two, R.id.img_delete_two, R.id.iv_upload_three, R.id.img_delete_three,
            R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_popup:
                //关闭弹窗
                cancel();
                break;
            case R.id.iv_upload_one:
                //上传图片或查看大图
                if (TextUtils.isEmpty(imgOne.getUrl())) {
                    // The slot number sent to uploadImage is the same index setImageData takes.
                    mListener.uploadImage(1);
                } else {
                    mListener.seeBigImage(imgOne.getUrl());
                }
                break;
            case R.id.img_delete_one:
                //删除图片
                ivUploadOne.setImageResource(R.mipmap.img_upload);
                imgDeleteOne.setVisibility(View.GONE);
                imgOne.setDescription("");
                imgOne.setCategory(0);
                imgOne.setUrl("");
                break;
            case R.id.iv_upload_two:
                if (TextUtils.isEmpty(imgTwo.getUrl())) {
                    mListener.uploadImage(2);
                } else {
                    mListener.seeBigImage(imgTwo.getUrl());
                }
                break;
            case R.id.img_delete_two:
                ivUploadTwo.setImageResource(R.mipmap.img_upload);
                imgDeleteTwo.setVisibility(View.GONE);
                imgTwo.setDescription("");
                imgTwo.setCategory(0);
                imgTwo.setUrl("");
                break;
            case R.id.iv_upload_three:
                if (TextUtils.isEmpty(imgThree.getUrl())) {
                    mListener.uploadImage(3);
                } else {
                    mListener.seeBigImage(imgThree.getUrl());
                }
                break;
            case R.id.img_delete_three:
                ivUploadThree.setImageResource(R.mipmap.img_upload);
                imgDeleteThree.setVisibility(View.GONE);
                imgThree.setDescription("");
                imgThree.setCategory(0);
                imgThree.setUrl("");
                break;
            case R.id.btn_save:
                doSave();
                break;
        }
    }

    /**
     * 点击保存
     */
    private void doSave() {
        // Blocks a save only when the remark has text but all three slots are empty. An empty
        // remark with no photos still saves, with an empty image list.
        if (!TextUtils.isEmpty(edCarInfoRemark.getText().toString()) && (TextUtils.isEmpty(imgOne.getUrl()) && TextUtils.isEmpty(imgTwo.getUrl()) && TextUtils.isEmpty(imgThree.getUrl()))) {
            ToastUtils.showToasts("不可仅输入描述,请添加图片");
            return;
        }
        //1.备注
        data.setRemark(edCarInfoRemark.getText().toString());
        //2.图片
        List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> small = new ArrayList<>();
        if (!TextUtils.isEmpty(imgOne.getUrl())) {
            small.add(imgOne);
        }
        if (!TextUtils.isEmpty(imgTwo.getUrl())) {
            small.add(imgTwo);
        }
        if (!TextUtils.isEmpty(imgThree.getUrl())) {
            small.add(imgThree);
        }
        // The item passed to initView is changed in place, so the caller's object already holds
        // the edits before saveData runs.
        data.setImageArray(small);
        mListener.saveData(data, leftIndex, rightIndex);
        cancel();
    }

    public void setOnClickListener(ClickListener listener) {
        if (mListener == null) {
            mListener = listener;
        }
    }

    public interface ClickListener {

        void saveData(CarDetectionBean.CarChileDetectionBean data, int leftIndex, int rightIndex);

        void uploadImage(int index);

        void seeBigImage(String url);
    }
}
