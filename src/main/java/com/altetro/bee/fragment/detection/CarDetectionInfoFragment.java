/*
 * Shows a two-pane vehicle inspection screen. The left list holds the CarDetectionBean groups
 * passed in the fragment arguments, and the right list holds the detail items of the selected
 * group. Tapping a right-hand item opens UploadDetectionPopupWindow, which calls back into this
 * fragment to request permissions, pick images, view a large image or save the edited item. Picked
 * images are compressed when needed and uploaded through OSSUtils one by one. The shared size
 * counter counts finished uploads, so the popup's image list is refreshed only after every upload
 * in the batch has reported. Saved items are written back into data, which getCarDetectionData
 * hands to a caller.
 */
package com.altetro.bee.fragment.detection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.bee.R;
import com.altetro.bee.activity.ImageActivity;
import com.altetro.bee.adapter.carDetectionInfoAdapter.LeftAdapter;
import com.altetro.bee.adapter.carDetectionInfoAdapter.RightAdapter;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.CarDetectionBean;
import com.altetro.bee.bean.CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage;
import com.altetro.bee.utils.GlideEngine;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.OSSUtils;
import com.altetro.bee.utils.SDCardUtils;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.UploadDetectionPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 描述：车辆检测详情界面
 */
public class CarDetectionInfoFragment extends BaseFragment implements UploadDetectionPopupWindow.ClickListener {

    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;

    @BindView(R.id.rvRight)
    RecyclerView rvRight;

    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Groups read from the arguments in initData, edited in place by saveData and handed out by
     * getCarDetectionData.
     */
    private List<CarDetectionBean> data;
    /**
     * Group selected in the left list; it starts at 0, matching the right list being filled from
     * the first group in initView.
     */
    private int index;

    private UploadDetectionPopupWindow uploadDialog;
    /**
     * List handed over by the popup in uploadImage; each successful upload is inserted at its
     * front, so the newest image comes first.
     */
    List<CarChildDetectionImage> imageList;
    public static final String  BUNDLE_DATA = "data" ;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_car_detection_info;
    }

    @Override
    protected void loadData(View rootView) {


    }

    @Override
    protected void initView(View rootView) {

        // initData must run before the adapters are built, because both adapters read data.
        initData();

        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));

        leftAdapter = new LeftAdapter(getContext(),R.layout.item_car_info_left,data);
        leftAdapter.bindToRecyclerView(rvLeft);
        rvLeft.setAdapter(leftAdapter);

        // The right list starts with group 0's details, so data must hold at least one group.
        rightAdapter = new RightAdapter(getContext(),R.layout.item_car_info_right,data.get(0).getDiscoverDetailList());
        rvRight.setAdapter(rightAdapter);

        initListener();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if(arguments != null){
            List<CarDetectionBean> data2 = (List<CarDetectionBean>) arguments.get(BUNDLE_DATA);
            data = data2;
        }
    }

    private void initListener() {

        // Selecting a group sets fromClick before checking it, stores the position in index, and
        // swaps the right list to that group's details.
        leftAdapter.setOnItemClickListener((view, position) -> {
            leftAdapter.fromClick = true;
            leftAdapter.setChecked(position);
            index = position;
            rightAdapter.setData(data.get(position).getDiscoverDetailList());
        });

        // Right-list positions are resolved against the group in index, which is why index must
        // follow the left selection.
        rightAdapter.setOnItemClickListener((view, position) -> {

            // 查看项目列表
            showDialog( data.get(index).getDiscoverDetailList().get(position),index,position);
        });

    }



    /*
    查看弹窗
     */
    private void showDialog(CarDetectionBean.CarChileDetectionBean item, int groupPosition,int position) {
        // The popup is created once and reused; each opening rebinds it to the item and to the
        // positions it passes back in saveData.
        if (uploadDialog == null){
            uploadDialog = new UploadDetectionPopupWindow(getContext(),this);
        }
        uploadDialog.initView(item,groupPosition,position);
        uploadDialog.show();
    }

    @Override
    public void uploadImage(int groupPosition,int count, List<CarChildDetectionImage> imageList) {
        this.imageList = imageList;

        XXPermissions.with(getActivity())
                .permission("android.permission.CAMERA","android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Both permissions must be granted before the picker opens; a partial
                        // grant only shows a toast.
                        if (all) {
                            selectImage(groupPosition,count);
                        }else{
                            ToastUtils.showToasts("需要授予所有权限！");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanently denied permission sends the user to the system permission
                        // settings instead.
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);

                        } else {
                            ToastUtils.showToasts("权限被拒绝！");
                        }
                    }
                });
    }

    @Override
    public void saveData(CarDetectionBean.CarChileDetectionBean item, int groupPosition,int position) {
        // An item counts as abnormal exactly when it has at least one image, so an empty image
        // array clears the flag.
        if (item.getImageArray().size() > 0) item.setAbnormal(true);
        else item.setAbnormal(false);
        // The item is written back at its group and position, and the right adapter is then
        // refreshed from that same group.
        data.get(groupPosition).getDiscoverDetailList().set(position,item);

        Gson gson = new Gson();
        gson.toJson(data);
        rightAdapter.setData(data.get(groupPosition).getDiscoverDetailList());
    }

    private void selectImage(int groupPosition,int count) {
        // groupPosition is passed as the request code and returns as the first argument of
        // onActivityResult; count caps how many images can be picked.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//.ofAll()全部，.ofImage()图片，.ofVideo()视频，.ofAudio()声音
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(count)// 最大图片选择数量
                .isCamera(true)// 是否显示拍照按钮
                .previewImage(false)// 是否可预览图片
                .isAndroidQTransform(false)// Android Q版本下是否需要拷贝文件至应用沙盒内
                .enableCrop(false)// 裁剪
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .isPageStrategy(true, 40, true)// 分页加载，每页40条
                .isAutomaticTitleRecyclerTop(true) // 连续点击标题栏RecyclerView自动回滚到顶部
                .forResult(groupPosition);


    }

    @Override
    public void onActivityResult(int groupPosition, int resultCode, Intent intent) {
        super.onActivityResult(groupPosition, resultCode, intent);
        if (resultCode == Activity.RESULT_OK){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            List<String> mPaths = new ArrayList<>();

            for (LocalMedia media : selectList) {
                // The real path is preferred, with getPath used when it is empty.
                String path = media.getRealPath();
                if (TextUtils.isEmpty(path)) {
                    path = media.getPath();
                    if (TextUtils.isEmpty(path)) {
                        path = media.getRealPath();
                    }
                }
                mPaths.add(path);
            }

            showProgressDialog();
            Random random = new Random();
            // The counter is reset for each batch; every upload callback, success or failure,
            // increments it once.
            size = 0;
            for (int i = 0; i < mPaths.size(); i++) {
                File file = new File(mPaths.get(i));
                String fileName = "";
                if (file.exists()) {
                    fileName = file.getName();
                }
                // 判断是否需要压缩图片，需要的话进行压缩
                if (SDCardUtils.isGreaterThan(file.getPath(), 3)) {
                    String path = SDCardUtils.compressNormalImage(file.getPath(), cacheFilePath + getParamsHeicFileName(fileName), 50);
                    // The upload name is the file name followed by a random number from 0 to 999
                    // and the loop index. For example, photo.jpg with 42 and index 1 becomes
                    // photo.jpg421.
                    uploadManyImageToOss(fileName + random.nextInt(1000)+i, path, groupPosition,mPaths.size());
                } else {
                    // 不需要压缩，直接上传
                    uploadManyImageToOss(fileName + random.nextInt(1000)+i, mPaths.get(i), groupPosition,mPaths.size());
                }
            }
        }

    }

    /**
     * Count of finished uploads in the current batch; it is changed only inside runOnUiThread
     * blocks.
     */
    int size = 0;

    /**
     * 上传多张图片到OSS
     */
    private void uploadManyImageToOss(final String imgName, String imgPath,
                                      int groupPosition, int listSize) {
        // Results are posted to the activity's UI thread, and a handler returns early when the
        // fragment has no activity.
        OSSUtils.getInstance().upImage(getContext(), new OSSUtils.OssUpdateCallback() {

            @Override
            public void successImg(String name, final String url) {
                LogUtil.i("显示下返回回来的文件地址 : " + url);
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(()->{
                    // The toast shows the 1-based number of the upload just finished, because size
                    // is read before it is incremented.
                    Toast.makeText(activity, "已上传第" + (size + 1) + "张", Toast.LENGTH_SHORT).show();
                    size++;



                    // Each uploaded image is stored with its upload name as the description,
                    // category 0 and the returned URL.
                    CarChildDetectionImage item =  new CarChildDetectionImage();
                    item.setDescription(imgName);
                    item.setCategory(0);
                    item.setUrl(url);
                    imageList.add(0,item);


                    // Only the last callback of a batch closes the progress dialog and pushes the
                    // full list to the popup; with three images, this happens on the third
                    // callback.
                    if (size ==  listSize) {
                        dismissProgressDialog();
                        // 全部上传完成后刷新弹窗中的图片
                        uploadDialog.setImageData(imageList);
                    }
                });
            }

            @Override
            public void successVideo(String url) {

            }

            @Override
            public void failureImg(String msg) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(()->{
                    ToastUtils.showToasts("上传失败：" + msg);
                    // Failures also count toward the batch, so the popup still refreshes once
                    // every upload has answered.
                    size++;
                    if (size == listSize) {
                        dismissProgressDialog();
                        uploadDialog.setImageData(imageList);
                    }
                });
            }

            @Override
            public void inProgress(long currentSize, long totalSize) {

            }
        }, imgName, imgPath);
    }

    /*
    创建实例
     */
    public static CarDetectionInfoFragment newInstance(List<CarDetectionBean>  data){
        Bundle bundle = new Bundle();
        // The list is stored as a parcelable list, so data must be an ArrayList, or the cast
        // throws ClassCastException.
        bundle.putParcelableArrayList(BUNDLE_DATA,(ArrayList<? extends Parcelable>) data);
        CarDetectionInfoFragment fragment = new CarDetectionInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void seeBigImage(String image) {
        Intent intent = new Intent(getContext(),ImageActivity.class);
        // The image is passed to ImageActivity under the strImage extra.
        intent.putExtra("strImage",image);
        startActivity(intent);
    }

    /**
     * Lets a caller receive the current group list, including edits saved from the popup.
     */
    public interface CallBack{
        void getCarDetectionData(List<CarDetectionBean> data);
    }

    /**
     * The callback runs at once and receives the same list instance that this fragment edits.
     */
    public void getCarDetectionData(CarDetectionInfoFragment.CallBack callBack){ callBack.getCarDetectionData(data);}
}
