/*
 * Shows a bottom-sheet dialog for editing one detection item: a grid of selectable status codes
 * and a grid of up to three image slots. Call initView after construction, because it builds both
 * adapters and then wires their listeners. Choosing a status shows or hides the image area through
 * setRvImageShow. Image taps and deletes go to the host through ClickListener, and setImageData
 * takes the updated image list back. Saving checks the input, writes the chosen status and images
 * into the bean, reports it with the two stored indices and cancels the dialog.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.altetro.bee.R;
import com.altetro.bee.adapter.popup.SelectStateAdapter;
import com.altetro.bee.adapter.popup.UploadImageAdapter;
import com.altetro.bee.bean.CarDetectionBean;
import com.altetro.bee.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadDetectionPopupWindow extends BottomSheetDialog {

    /**
     * Column count for both grids and the cap on image slots; uploadImage receives MAX_COUNT -
     * position as the slots left, so tapping position 1 reports 2.
     */
    private static final int MAX_COUNT = 3;
    //钣金
    private static final String METAL = "钣金";
    //做漆
    private static final String PAINT = "做漆";
    private SelectStateAdapter selectStateAdapter;
    private UploadImageAdapter uploadImageAdapter;
    @BindView(R.id.rv_state)
    RecyclerView rvState;
    @BindView(R.id.rv_imgUpload)
    RecyclerView rvImgUpload;
    @BindView(R.id.tv_popup_title)
    TextView tvPopupTitle;
    @BindView(R.id.ll_upload_image)
    LinearLayout linearLayout;
    private ClickListener mListener;
    private Context mContext;
    /**
     * A new list holding the bean's images, so adding a placeholder slot does not grow the bean's
     * own list.
     */
    private List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> imgList;
    //保存数据的时候要根据索引来更新状态
    private int leftIndex;
    /**
     * Stored with leftIndex and handed back unchanged in saveData.
     */
    private int rightIndex;
    /**
     * The bean being edited: initSelectData sets selected flags on its codes directly, and doSave
     * writes the status and images into this same object before passing it to saveData.
     */
    private CarDetectionBean.CarChileDetectionBean data;
    private int width;
    private int height;

    public UploadDetectionPopupWindow(Context context, ClickListener listener) {
        super(context);
        this.mListener = listener;
        mContext = context;
        //需要在他之前设置
        setContentView(R.layout.popup_car_detection);
        ButterKnife.bind(this);
    }

    /**
     * 每张图只有一个状态,图可以有多个
     *
     * @param bean 数据源
     */
    public void initView(CarDetectionBean.CarChileDetectionBean bean, int left, int rigin) {
        this.leftIndex = left;
        this.rightIndex = rigin;
        data = bean;
        width = linearLayout.getMeasuredWidth();
        height = linearLayout.getMeasuredHeight();
        tvPopupTitle.setText(bean.getName());
        //将数据设置到状态列表里
        List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionCode> car_list = initSelectData();
        selectStateAdapter = new SelectStateAdapter(mContext, car_list);
        GridLayoutManager manager = new GridLayoutManager(mContext, MAX_COUNT);
        rvState.setLayoutManager(manager);
        rvState.setAdapter(selectStateAdapter);
        //判断是否需要隐藏上传的图片
        if (bean.getStatus() != null) {
            setRvImageShow(bean.getStatus());
        }
        //设置图片上传的列表
        List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> image_list = initUploadData();
        uploadImageAdapter = new UploadImageAdapter(mContext, image_list);
        GridLayoutManager imageManager = new GridLayoutManager(mContext, MAX_COUNT);
        rvImgUpload.setLayoutManager(imageManager);
        rvImgUpload.setAdapter(uploadImageAdapter);
        // Must come last, since it sets listeners on the two adapters created just above.
        initListener();
    }

    /**
     * 判断数据是否有选中项
     *
     * @return 返回填充好的数据集合
     */
    private List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionCode> initSelectData() {
        // Without a code list the adapter gets null; otherwise each code whose value equals the
        // bean's status is marked and every other code is cleared, so reopening shows the saved
        // choice.
        if (data.getCodeArray() == null) {
            return null;
        }
        for (CarDetectionBean.CarChileDetectionBean.CarChildDetectionCode code : data.getCodeArray()) {
            if (TextUtils.equals(code.getValue(), data.getStatus())) {
                code.setSelected(true);
            } else {
                code.setSelected(false);
            }
        }
        return data.getCodeArray();
    }

    private List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> initUploadData() {
        if (data.getImageArray() == null) {
            return null;
        }
        imgList = new ArrayList<>();
        imgList.addAll(data.getImageArray());
        return setEmpty(imgList);
    }

    /**
     * Keeps one empty-url placeholder slot while the grid is not full: [] becomes [""], [a]
     * becomes [a, ""], [a, b, c] is left alone as full, and [a, ""] is left alone because it
     * already has an empty slot.
     */
    private List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> setEmpty(List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> imgList) {
        //没有空的占位图且未满时补一个占位图
        if (imgList.size() == 0) {
            imgList.add(new CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage("", 0, ""));
            return imgList;
        }
        if (imgList.size() >= MAX_COUNT) {
            return imgList;
        }
        boolean noEmpty = true;
        for (CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage image : imgList) {
            if (TextUtils.isEmpty(image.getUrl())) {
                noEmpty = false;
                break;
            }
        }
        if (noEmpty) {
            imgList.add(new CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage("", 0, ""));
        }
        return imgList;
    }

    private void initListener() {
        // When isClear is false, only the tapped position stays selected, the image area follows
        // its value and the list is pushed back to the adapter; when true, only the image area is
        // updated from the tapped item and no flags change here.
        selectStateAdapter.setListener((position, isClear, list) -> {
            if (!isClear) {
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelected(true);
                        setRvImageShow(list.get(i).getValue());
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
                selectStateAdapter.setData(list);
            } else {
                setRvImageShow(list.get(position).getValue());
            }
        });
        uploadImageAdapter.setListener(new UploadImageAdapter.ClickListener() {
            @Override
            public void uploadImageClick(UploadImageAdapter.MyViewHolder holder, int position,
                                         CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage item) {
                // Sends the tapped slot, the slots remaining from it and the adapter's list to the
                // host, which can return the result through setImageData.
                mListener.uploadImage(position, MAX_COUNT - position, uploadImageAdapter.getData());
            }

            @Override
            public void showBigImage(UploadImageAdapter.MyViewHolder holder, int position, CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage
                    image) {
                mListener.seeBigImage(image.getUrl());
            }

            @Override
            public void deleteImage(UploadImageAdapter.MyViewHolder holder, int position, CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage
                    image) {
                // A full list of three real images gets a placeholder first, so a slot opens after
                // removal: [a, b, c] with position 1 becomes [a, b, c, ""] and then [a, c, ""]. If
                // a placeholder is already there, the item is just removed.
                List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> list = uploadImageAdapter.getData();
                if (list.size() == MAX_COUNT) {
                    boolean noEmpty = true;
                    for (CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage listImage : list) {
                        if (TextUtils.isEmpty(listImage.getUrl())) {
                            noEmpty = false;
                            break;
                        }
                    }
                    if (noEmpty) {
                        list.add(new CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage("", 0, ""));
                    }
                }
                //删除元素
                list.remove(position);
                uploadImageAdapter.setData(list);
            }
        });
    }

    public void setImageData(List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> list) {
        // Drops the last entry once the list exceeds MAX_COUNT, so three images plus a trailing
        // placeholder come back as three entries; only one entry is removed per call.
        if (list.size() > MAX_COUNT) {
            list.remove(list.size() - 1);
        }
        uploadImageAdapter.setData(list);
    }

    /**
     * 根据状态决定显示/隐藏图片上传布局
     *
     * @param status 状态
     */
    private void setRvImageShow(String status) {
        // Any status other than "无" or "正常", null included, shows the upload area; those two
        // values hide it.
        if (!TextUtils.equals("无", status) && !TextUtils.equals("正常", status)) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private void doSave() {
        // The check runs only while the image area is visible. The last selected code's value is
        // taken, and with one list entry or fewer the save is refused unless that value is PAINT
        // or METAL.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> list = uploadImageAdapter.getData();
            String imgName = "";
            for (CarDetectionBean.CarChileDetectionBean.CarChildDetectionCode code : selectStateAdapter.getData()) {
                if (code.isSelected()) {
                    imgName = code.getValue();
                }
            }
            if ((list.size() <= 1) && (!TextUtils.equals(imgName, PAINT) && !TextUtils.equals(imgName, METAL))) {
                ToastUtils.showToasts("选择异常情况时,请至少上传一张异常图片");
                return;
            }
        }
        // The last selected code becomes the saved status; if none is selected, the bean keeps its
        // previous status.
        for (CarDetectionBean.CarChileDetectionBean.CarChildDetectionCode code : selectStateAdapter.getData()) {
            if (code.isSelected()) {
                data.setStatus(code.getValue());
            }
        }
        if (linearLayout.getVisibility() == View.VISIBLE) {
            List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> list = uploadImageAdapter.getData();
            // j ends at the last empty-url index, so only that placeholder is dropped before
            // storing: [a, b, ""] is saved as [a, b].
            int j = -1;
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i).getUrl();
                if (TextUtils.isEmpty(str)) {
                    j = i;
                }
            }
            if (j != -1) {
                list.remove(j);
            }
            data.setImageArray(list);
        } else {
            // A status that hides the upload area is saved with an empty image list, replacing any
            // earlier images.
            data.setImageArray(new ArrayList<>());
        }
        // The host gets the edited bean with the indices passed to initView, and only then is the
        // dialog cancelled.
        mListener.saveData(data, leftIndex, rightIndex);
        this.cancel();
    }

    /**
     * @param linearLayout 隐藏的布局
     * @param isShow       是否显示
     */
    private void showViewUtil(LinearLayout linearLayout, boolean isShow) {
    }

    /**
     * The delete button closes the dialog without calling saveData. Save runs doSave, which leaves
     * the dialog open when the check fails.
     */
    @OnClick({R.id.btn_delete_popup, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_popup:
                dismiss();
                break;
            case R.id.btn_save:
                doSave();
                break;
            default:
                break;
        }
    }

    public interface ClickListener {
        //点击上传的图片
        void uploadImage(int position, int leftSize, List<CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage> imageList);

        //点击保存
        void saveData(CarDetectionBean.CarChileDetectionBean bean, int left, int right);

        //查看大图
        void seeBigImage(String path);
    }
}
