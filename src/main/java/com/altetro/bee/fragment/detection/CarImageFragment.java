/*
 * Shows vehicle-inspection photos in two three-column grids and uploads new ones. initData splits
 * the beans passed in the arguments: beans holding one image feed the top grid, and the last bean
 * holding more than one feeds the bottom grid, whose list gets an extra placeholder entry. A tap
 * checks camera and storage permissions and opens PictureSelector with a request code that encodes
 * which grid and item was tapped. onActivityResult then routes the picked files to a single-image
 * upload or a batch upload through OSSUtils. Upload callbacks update the shared lists on the UI
 * thread and refresh the adapters, and getCarImageData hands the combined top and bottom beans to
 * a caller.
 */
package com.altetro.bee.fragment.detection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.bee.R;
import com.altetro.bee.activity.ImageActivity;
import com.altetro.bee.adapter.CarImageAdapter;
import com.altetro.bee.adapter.CarOtherImageAdapter;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.CarDetectionImageBean;
import com.altetro.bee.utils.GlideEngine;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.OSSUtils;
import com.altetro.bee.utils.SDCardUtils;
import com.altetro.bee.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 车况检测 图片
 *
 */
public class CarImageFragment extends BaseFragment implements CarImageAdapter.ClickListener,
        CarOtherImageAdapter.ClickListener {
    @BindView(R.id.rv_car_image)
    RecyclerView rvCarImage;
    @BindView(R.id.rv_car_image_bottom)
    RecyclerView rvCarImageBottom;

    public static final String BUNDLE_DATA = "data";
    /**
     * Raw list read from the arguments; only initData reads it, to build mTopList and mBottomBean.
     */
    private List<CarDetectionImageBean> mCarDetectionImageBeanList;
    /**
     * Beans whose getSize() is 1, in argument order; an item's index here is used as the request
     * code for its single upload and later indexes back into this list.
     */
    private List<CarDetectionImageBean> mTopList;
    /**
     * Child images of the bottom bean plus a trailing placeholder; successful batch uploads are
     * inserted at index 0 so the placeholder stays last.
     */
    private List<CarDetectionImageBean.CarDetectionChildImageBean> mBottomImageList;

    /*底部图片数据  getSize >1
     * */
    private CarDetectionImageBean mBottomBean;
    private CarImageAdapter adapter;
    private CarOtherImageAdapter adapterBottom;
    /*底部图片标识值*/
    private int OTHER = 1000;
    /*底部图片能选择的最大图片数*/
    private int MAX_COUNT = 10;
    /**
     * Successful uploads in the current bottom batch, also used to number the progress toasts;
     * onActivityResult resets it before each batch.
     */
    int size = 0;
    /**
     * Failed uploads in the current bottom batch. It is reset together with size.
     */
    int failed = 0;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_car_image;
    }

    @Override
    protected void initView(View view) {
        // initData must run first because both adapters are built from the lists it fills.
        initData();
        adapter = new CarImageAdapter(getContext(), this, mTopList);
        adapterBottom = new CarOtherImageAdapter(getContext(), this, mBottomBean, mBottomImageList);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setAutoMeasureEnabled(true);
        rvCarImage.setLayoutManager(layoutManager);
        rvCarImage.setNestedScrollingEnabled(false);
        rvCarImage.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManagerBottom = new GridLayoutManager(getContext(), 3);
        layoutManagerBottom.setAutoMeasureEnabled(true);
        rvCarImageBottom.setLayoutManager(layoutManagerBottom);
        rvCarImageBottom.setNestedScrollingEnabled(false);
        rvCarImageBottom.setHasFixedSize(true);
        // No recycled holders of view type 0 are kept in the bottom grid's pool, so views of that
        // type are created anew instead of being taken from the pool.
        rvCarImageBottom.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvCarImage.setAdapter(adapter);
        rvCarImageBottom.setAdapter(adapterBottom);
    }

    @Override
    protected void loadData(View view) {
    }

    /**
     * Example: beans with sizes [1, 1, 3] put the first two in mTopList and the third in
     * mBottomBean; a bean with size 0 is dropped. Without arguments mTopList and mBottomBean stay
     * null.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCarDetectionImageBeanList = (List<CarDetectionImageBean>) bundle.get(BUNDLE_DATA);
            mTopList = new ArrayList<>();
            if (mCarDetectionImageBeanList != null) {
                // Default empty bean so mBottomBean is non-null even when no bean has more than
                // one image.
                mBottomBean = new CarDetectionImageBean();
                for (CarDetectionImageBean carDetectionImageBean : mCarDetectionImageBeanList) {
                    if (carDetectionImageBean.getSize() == 1) {
                        mTopList.add(carDetectionImageBean);
                    }
                    if (carDetectionImageBean.getSize() > 1) {
                        // If several beans have more than one image, each overwrites the previous
                        // one, so the last wins, and each of their lists gets a placeholder
                        // appended.
                        mBottomBean = carDetectionImageBean;
                        mBottomImageList = new ArrayList<>();
                        mBottomImageList = mBottomBean.getDtoVehicleAnnexList();
                        // Placeholder entry with an empty URL and the bottom bean's node id, added
                        // after the real images.
                        CarDetectionImageBean.CarDetectionChildImageBean bottomModel = new CarDetectionImageBean.CarDetectionChildImageBean();
                        bottomModel.setName("其他附件");
                        bottomModel.setUrl("");
                        bottomModel.setNodeId(mBottomBean.getNodeId());
                        if (mBottomImageList != null)
                            mBottomImageList.add(bottomModel);
                    }
                }
            }
        }
    }


    /**
     * The list is cast to ArrayList, so a caller must pass an ArrayList or null; any other List
     * implementation throws ClassCastException.
     */
    public static CarImageFragment newInstance(List<CarDetectionImageBean> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(BUNDLE_DATA, (ArrayList<? extends Parcelable>) list);
        CarImageFragment fragment = new CarImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void uploadImageClick(CarImageAdapter.MyViewHolder holder, int position, CarDetectionImageBean bean) {
        // Every requested permission must be granted before the single-image picker opens; the
        // adapter position is passed on as the request code.
        XXPermissions.with(getActivity())
                .permission(Permission.CAMERA,Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // position is below OTHER, which is how onActivityResult tells this
                            // pick apart from a bottom-grid pick.
                            selectImage(position);
                        } else {
                            ToastUtils.showToasts("需要授予所有权限！");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // On permanent denial the permission settings page is opened instead
                            // of showing a toast.
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            ToastUtils.showToasts("权限被拒绝！");
                        }
                    }
                });
    }

    @Override
    public void seeBigImage(CarImageAdapter.MyViewHolder holder, int position, CarDetectionImageBean bean) {
        // Reads the first child image, so the bean's annex list must be non-null and non-empty.
        String url = bean.getDtoVehicleAnnexList().get(0).getUrl();
        doSeeBigImage(url);
    }

    @Override
    public void uploadOtherImageClick(CarOtherImageAdapter.MyViewHolder holder, int position, CarDetectionImageBean.CarDetectionChildImageBean bean) {
        XXPermissions.with(getActivity())
                .permission(Permission.CAMERA,Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Request code and remaining capacity both come from position: tapping
                            // position 3 gives code 1003 and allows up to 7 images.
                            selectManyImage(OTHER + position, MAX_COUNT - position);
                        } else {
                            ToastUtils.showToasts("需要授予所有权限！");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            ToastUtils.showToasts("权限被拒绝！");
                        }
                    }
                });

    }

    @Override
    public void seeOtherBigImage(CarOtherImageAdapter.MyViewHolder holder, int position, CarDetectionImageBean.CarDetectionChildImageBean bean) {
        doSeeBigImage(bean.getUrl());
    }

    private void selectImage(int code) {
        // Created from the fragment, so the result reaches this fragment's onActivityResult with
        // code as the requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                .minSelectNum(1)
                .maxSelectNum(1)
                .isCamera(true)
                .previewImage(false)
                .isAndroidQTransform(false)
                .enableCrop(false)//是否裁剪
                .isOriginalImageControl(false)
                .isPageStrategy(true, 40, true)//是否开启分页模式
                .isAutomaticTitleRecyclerTop(true)//连续点击标题栏回到顶部
                .forResult(code);
    }

    private void selectManyImage(int code, int maxCount) {
        // Same picker settings as selectImage except that up to maxCount images may be chosen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                .minSelectNum(1)
                .maxSelectNum(maxCount)
                .isCamera(true)
                .previewImage(false)
                .isAndroidQTransform(false)
                .enableCrop(false)//是否裁剪
                .isOriginalImageControl(false)
                .isPageStrategy(true, 40, true)//是否开启分页模式
                .isAutomaticTitleRecyclerTop(true)//连续点击标题栏回到顶部
                .forResult(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so no dialog or upload starts.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
            List<String> mStringPathList = new ArrayList<>();
            // Each path prefers getRealPath and falls back to getPath when that is empty.
            for (LocalMedia bean : mLocalMedia) {
                String path = bean.getRealPath();
                if (TextUtils.isEmpty(path)) {
                    path = bean.getPath();
                    if (TextUtils.isEmpty(path)) {
                        path = bean.getRealPath();
                    }
                }
                mStringPathList.add(path);
            }
            // Codes below OTHER are top-grid positions; codes from OTHER upward are bottom-grid
            // picks.
            if (requestCode < OTHER) {
                String imgName = "";
                // Only the first path is used, since the single picker allows one image.
                File file = new File(mStringPathList.get(0));
                if (file.exists()) {
                    // The name is the current time in milliseconds followed by the file name; if
                    // the file does not exist the name stays empty and the upload still runs.
                    imgName = System.currentTimeMillis() + file.getName();
                }
                // Files that SDCardUtils.isGreaterThan reports as over the threshold 3 are first
                // compressed into cacheFilePath from BaseFragment, and that copy is uploaded
                // instead of the original.
                if (SDCardUtils.isGreaterThan(file.getPath(), 3)) {
                    String compressImagePath = SDCardUtils.compressNormalImage(file.getPath(), cacheFilePath + getParamsHeicFileName(file.getName()), 50);
                    uploadImageToOss(imgName, compressImagePath, requestCode);
                } else {
                    uploadImageToOss(imgName, mStringPathList.get(0), requestCode);
                }
            } else {
                // One dialog covers the whole batch. It is dismissed only after every upload
                // finishes.
                showProgressDialog();
                /*底部其他图片*/
                Random random = new Random();
                // Both counters restart for this batch; completion is detected when their sum
                // reaches the number of picked paths.
                size = 0;
                failed = 0;
                for (int i = 0; i < mStringPathList.size(); i++) {
                    String path = mStringPathList.get(i);
                    if (SDCardUtils.isGreaterThan(mStringPathList.get(i), 3)) {
                        File file = new File(path);
                        String compressImagePath = SDCardUtils.compressNormalImage(path, cacheFilePath + getParamsHeicFileName(file.getName()), 50);
                        // Names are the fixed prefix, a random number below 1000 and the index
                        // concatenated as text, so random 417 for index 2 gives the prefix
                        // followed by 4172; the last argument is the batch size.
                        uploadOtherImageToOss("其他附件" + random.nextInt(1000) + i, compressImagePath, requestCode, mStringPathList.size());
                    } else {
                        uploadOtherImageToOss("其他附件" + random.nextInt(1000) + i, mStringPathList.get(i), requestCode, mStringPathList.size());
                    }
                }
            }
        }
    }

    /**
     * Opens ImageActivity with the URL in the extra strImage.
     */
    private void doSeeBigImage(String url) {
        Intent it = new Intent(getContext(), ImageActivity.class);
        it.putExtra("strImage", url);
        startActivity(it);
    }

    /*上传底部图片到OSS  一张一张图片上传*/
    private void uploadOtherImageToOss(String imgName, String imgPath, int requestCode, int i) {
        // The parameter i is the batch size, not an index. Counter and list changes are posted to
        // the UI thread, so they run one after another there.
        OSSUtils.getInstance().upImage(getContext(), new OSSUtils.OssUpdateCallback() {
            @Override
            public void successImg(String objectKey, String url) {
                LogUtil.i("显示下返回回来的文件地址 : " + url);
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // The toast number is read before size is incremented, so the first
                        // success shows 1.
                        Toast.makeText(getContext(), "已上传第" + (size + 1) + "张", Toast.LENGTH_SHORT).show();
                        size++;
                        // The new entry copies node id, code and category from mBottomBean and is
                        // marked image type 1.
                        CarDetectionImageBean.CarDetectionChildImageBean details = new CarDetectionImageBean.CarDetectionChildImageBean();
                        details.setNodeId(mBottomBean.getNodeId());
                        details.setCode(mBottomBean.getCode());
                        details.setCategory(mBottomBean.getCategory());
                        details.setImgType("1");
                        details.setUrl(url);
                        details.setName(imgName);
                        // Inserted at the front so the placeholder stays last.
                        mBottomImageList.add(0, details);
                        //全部上传玩重新给Adapter赋值
                        if (size + failed == i) {
                            // Example: three picks with two successes and one failure; only the
                            // last callback makes 2 + 1 equal 3, closing the dialog and redrawing
                            // the grid once.
                            dismissProgressDialog();
                            adapterBottom.notifyDataSetChanged();
                        }
                    });

            }

            @Override
            public void failureImg(String error) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // Failures count toward completion too, so a failed image still lets the
                        // batch finish.
                        failed++;
                        ToastUtils.showToasts(error);
                        if (size + failed == i) {
                            dismissProgressDialog();
                            adapterBottom.notifyDataSetChanged();
                        }
                    });
            }

            @Override
            public void successVideo(String url) {
            }

            @Override
            public void inProgress(long currentSize, long totalSize) {
            }
        }, imgName, imgPath);
    }

    /**
     * Single upload for a top-grid item; requestCode is that item's index in mTopList.
     */
    private void uploadImageToOss(String imgName, String imgPath, int requestCode) {
        // Shown here and closed by both the success and the failure callback.
        showProgressDialog();
        OSSUtils.getInstance().upImage(getContext(), new OSSUtils.OssUpdateCallback() {
            @Override
            public void successImg(String objectKey, String url) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        dismissProgressDialog();
                        int position=requestCode;
                        // requestCode must still be a valid index in mTopList when the upload
                        // finishes.
                        CarDetectionImageBean bean = mTopList.get(position);
                        List<CarDetectionImageBean.CarDetectionChildImageBean> childBean= bean.getDtoVehicleAnnexList();
                        // With no child list the new URL is not stored, and only a toast is shown.
                        if(childBean==null) {
                            ToastUtils.showToasts("出现未知异常，请退出后重试");
                            return ;
                        }
                        CarDetectionImageBean.CarDetectionChildImageBean details = new CarDetectionImageBean.CarDetectionChildImageBean();
                        details.setNodeId(bean.getNodeId());
                        details.setCode(bean.getCode());
                        details.setCategory(bean.getCategory());
                        details.setImgType("1");
                        details.setUrl(url);
                        details.setName(imgName);
                        // The existing children are cleared before adding, so each top item holds
                        // just the newest image.
                        childBean.clear();
                        childBean.add(details);
                        bean.setDtoVehicleAnnexList(childBean);
                        mTopList.set(position, bean);
                        // Only this position is rebound, not the whole grid.
                        adapter.notifyItemChanged(position);
                    });
            }

            @Override
            public void failureImg(String error) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        dismissProgressDialog();
                        ToastUtils.showToasts(error);
                    });
            }

            @Override
            public void successVideo(String url) {
            }

            @Override
            public void inProgress(long currentSize, long totalSize) {
            }
        }, imgName, imgPath);
    }

    /*供外部调用，获取页面数据集合*/
    public void getCarImageData(CallBack callBack) {
        // Top beans come first in adapter order and the bottom bean last; the callback runs
        // synchronously before this method returns.
        List<CarDetectionImageBean> list = new ArrayList<>();
        list.addAll(adapter.getListData());
        list.add(adapterBottom.getBottomBean());
        callBack.getCarImageData(list);
    }

    /**
     * 供外部调用，获取页面数据集合
     */
    @FunctionalInterface
    public interface CallBack {
        void getCarImageData(List<CarDetectionImageBean> list);
    }


}
