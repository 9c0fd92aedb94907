/*
 * Loads one vehicle's detection record from the server and splits it across three tabbed
 * fragments: photos, detection items and condition summary. It then sends the edited record back,
 * either as a plain save or as a save that marks the record complete. requestHttpData starts the
 * flow. Its successful response fills the shared record fields and only then builds the fragments,
 * so saving or finishing needs that load to succeed first. Both send paths pull current data from
 * the fragments into the shared dataBean and post it as JSON. canSave and canFinal hold off repeat
 * sends until a callback resets them.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altetro.bee.R;
import com.altetro.bee.adapter.CarDetectionFragmentPagerAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.AllCarDetectionBean;
import com.altetro.bee.bean.CarDetectionBean;
import com.altetro.bee.bean.CarDetectionImageBean;
import com.altetro.bee.bean.event.CarDetectionMessageEvent;
import com.altetro.bee.fragment.detection.CarDetectionInfoFragment;
import com.altetro.bee.fragment.detection.CarImageFragment;
import com.altetro.bee.fragment.detection.CarStateDescribeFragment;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 描述 : 车辆检测页面
 */
public class CarDetectionActivity extends BaseActivity {

    /**
     * These bound views are assigned by CarDetectionActivity_ViewBinding from the layout root and
     * set back to null by its unbind.
     */
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_perfect)
    TextView tvPerfect;

    /**
     * List order fixes tab order: photos first, detection items second, condition summary third.
     */
    private List<Fragment> fragments;
    CarDetectionFragmentPagerAdapter adapter;
    CarImageFragment carImageFragment;
    CarDetectionInfoFragment carDetectionInfoFragment;
    CarStateDescribeFragment carStateDescribeFragment;

    /**
     * Taken from the "vehicleID" intent extra; if the extra is absent it stays null and is still
     * sent as the vehicleId parameter.
     */
    private String vehicleID;//车辆id
    /**
     * Read from shared preferences and sent as the "token" header on every request below.
     */
    private String token;//token
    /**
     * Sent as the "clientId" header on every request below.
     */
    private String clientId;//企业ID
    /**
     * These five fields are assigned only in the successful GET_CAR_DETECTION_INFO branch of
     * OkHttpCallback.onResponse.
     */
    private AllCarDetectionBean allCarDetectionBean;
    private AllCarDetectionBean.DataBean dataBean;
    private AllCarDetectionBean.CarVehicleAndDiscover carVehicleAndDiscover;
    private List<CarDetectionBean> carDetectionBeanList;
    private List<CarDetectionImageBean> carImageList;

    //上传数据提取
    boolean canSave = true;
    /**
     * Cleared just before a completion request is sent and set back to true by every completion
     * outcome, so repeated taps on the button send at most one request at a time.
     */
    boolean canFinal = true;
    /**
     * These three are filled by the fragments' data callbacks just before a payload is built; they
     * hold no data between sends.
     */
    List<CarDetectionImageBean> requestCarImageBeanList;
    List<CarDetectionBean> requestCarDetectionBeanList;
    AllCarDetectionBean.CarVehicleAndDiscover requestCarVehicleAndDiscover;
    /**
     * Written inside the image callback in tryFinalCanDo and read right after it; false means a
     * required photo group is empty.
     */
    boolean imageIsFull;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_car_detection);
        tvTitle.setText("车辆检测");
        tvPerfect.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            vehicleID = intent.getStringExtra("vehicleID");
        }
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        // The load is started last, after the vehicle id and both credentials it sends have been
        // read.
        requestHttpData();
    }

    @OnClick({R.id.image_left, R.id.tv_perfect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.tv_perfect:
                // Input is hidden before the confirm popup opens.
                hideInput();
                showIsDoFinalPopWindow();
                break;
        }
    }

    /**
     * 是否完毕提示
     */
    private void showIsDoFinalPopWindow() {
        try {
            // Both buttons close the popup, since the third withClick argument is true; only
            // btn_ok goes on to tryFinalCanDo.
            QuickPopupBuilder.with(CarDetectionActivity.this)
                    .contentView(R.layout.pop_is_do)
                    .config(new QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .dismissOnOutSideTouch(true)
                            .withClick(R.id.btn_cancel, view -> {
                            }, true)
                            .withClick(R.id.btn_ok, view -> tryFinalCanDo(), true)
                    ).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the completion checks in order: a non-empty summary, then photos in every required
     * group, then a single in-flight request. If all pass, it sends the record marked complete.
     */
    private void tryFinalCanDo() {
        try {
            if (carStateDescribeFragment != null) {
                // The callback stores the fragment's current summary in
                // requestCarVehicleAndDiscover, and the empty check below reads that field.
                carStateDescribeFragment.getCarStateData(carVehicleAndDiscover -> requestCarVehicleAndDiscover = carVehicleAndDiscover);
                if (TextUtils.isEmpty(requestCarVehicleAndDiscover.getSummary())) {
                    ToastUtils.showToasts("车况综述为空");
                    return;
                }
            }
            carImageFragment.getCarImageData(list -> {
                imageIsFull = true;
                // The loop stops at size - 1: the last entry is the 其他附件 group that
                // getCarImageData appends, which may stay empty.
                for (int i = 0; i < list.size() - 1; i++) {
                    CarDetectionImageBean imageBean = list.get(i);
                    // The scan stops at the first empty group and names it in the toast. For
                    // example, with four groups, indexes 0 to 2 are checked and index 3 is
                    // skipped.
                    if (imageBean.getDtoVehicleAnnexList().size() == 0) {
                        ToastUtils.showToasts(imageBean.getAttachmentName() + "的照片为空,请上传后重试");
                        imageIsFull = false;
                        return;
                    }
                }
            });

            // canFinal is cleared before sending, so a second confirm is ignored until onError or
            // onResponse sets it back to true.
            if (canFinal && imageIsFull) {
                canFinal = false;
                // An id that is null or "" means no discover record is stored yet, so the create
                // URL is used; otherwise the update URL is used.
                if (TextUtils.isEmpty(carVehicleAndDiscover.getId())) {
                    doNoIdFinal();
                } else {
                    doHasIdFinal();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Fragment
     */
    private void initData() {
        // Runs only after a successful load, so each fragment is built from the server's data.
        carImageFragment = CarImageFragment.newInstance(carImageList);
        carDetectionInfoFragment = CarDetectionInfoFragment.newInstance(carDetectionBeanList);
        carStateDescribeFragment = CarStateDescribeFragment.newInstance(carVehicleAndDiscover);
        fragments = new ArrayList<>();
        fragments.add(carImageFragment);
        fragments.add(carDetectionInfoFragment);
        fragments.add(carStateDescribeFragment);
        initView();
        initListener();
    }

    private void initView() {
        adapter = new CarDetectionFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(adapter);
        // A limit of 3 keeps the two pages that are not shown alive, so edits on one tab survive
        // swiping to another.
        vpContent.setOffscreenPageLimit(3);
        tlTabs.setupWithViewPager(vpContent);
    }

    private void initListener() {
        //车况综述保存
        carStateDescribeFragment.setOnSaveListener(() -> {
            // Same guard as canFinal: cleared before sending and reset by every DO_SAVE outcome in
            // OkHttpCallback.
            if (canSave) {
                canSave = false;
                if (TextUtils.isEmpty(carVehicleAndDiscover.getId())) {
                    doCreateUploadCarDetectionInfo();
                } else {
                    doSaveUploadCarDetectionInfo();
                }
            }
        });
    }

    /**
     * 请求数据
     */
    private static final int GET_CAR_DETECTION_INFO = 0;

    /**
     * GET request tagged GET_CAR_DETECTION_INFO; its result is handled in OkHttpCallback, which
     * calls initData on success.
     */
    private void requestHttpData() {
        OkHttpUtils.get()
                .url(Interface.getVehicleDetectionForAppUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .addParams("vehicleId", vehicleID)
                .id(GET_CAR_DETECTION_INFO)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * 保存/创建数据
     */
    private static final int DO_CREATE = 1;
    /**
     * Request ids let OkHttpCallback branch in onError and onResponse. DO_CREATE and DO_SAVE share
     * one branch, as do DO_CREATE_FINAL and DO_FINAL.
     */
    private static final int DO_SAVE = 2;
    private static final int DO_CREATE_FINAL = 3;
    private static final int DO_FINAL = 4;

    /**
     * ID-Null 执行保存操作
     */
    private void doCreateUploadCarDetectionInfo() {
        // Create and update saves differ only in URL; both are tagged DO_SAVE, so both take the
        // same callback branch.
        String jsonStr = getSaveUploadData();
        PostStringBuilder postStringBuilder = OkHttpUtils.postString()
                .url(Interface.getCreateVehicleDetectionForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .content(jsonStr);
        postStringBuilder.id(DO_SAVE).build().execute(new OkHttpCallback());
    }

    /**
     * ID-Not Null 执行保存操作
     */
    private void doSaveUploadCarDetectionInfo() {
        String jsonStr = getSaveUploadData();
        PostStringBuilder postStringBuilder = OkHttpUtils.postString()
                .url(Interface.getUpdateVehicleDetectionForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .content(jsonStr);
        postStringBuilder.id(DO_SAVE).build().execute(new OkHttpCallback());
    }

    /**
     * ID-Null 执行完成标记操作
     */
    private void doNoIdFinal() {
        // Differs from the save path in its payload, which has marked set to true, and in its
        // request ids.
        String jsonStr = getFinialUploadData();
        PostStringBuilder postStringBuilder = OkHttpUtils.postString()
                .url(Interface.getCreateVehicleDetectionForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .content(jsonStr);
        postStringBuilder.id(DO_CREATE_FINAL).build().execute(new OkHttpCallback());
    }

    /**
     * ID-Not Null 执行完成标记操作
     */
    private void doHasIdFinal() {
        String jsonStr = getFinialUploadData();
        PostStringBuilder postStringBuilder = OkHttpUtils.postString()
                .url(Interface.getUpdateVehicleDetectionForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .content(jsonStr);
        postStringBuilder.id(DO_FINAL).build().execute(new OkHttpCallback());
    }

    /**
     * 获取保存上传的数据
     */
    private String getSaveUploadData() {
        // This local is the same object as the field, so the changes below stay on the shared
        // record that the error handlers reset.
        AllCarDetectionBean.DataBean dataBean = CarDetectionActivity.this.dataBean;
        carImageFragment.getCarImageData(carImageBeanList -> requestCarImageBeanList = carImageBeanList);
        carDetectionInfoFragment.getCarDetectionData(carDetectionBeanList -> requestCarDetectionBeanList = carDetectionBeanList);
        carStateDescribeFragment.getCarStateData(carVehicleAndDiscover -> requestCarVehicleAndDiscover = carVehicleAndDiscover);

        Gson gson = new Gson();
        // Reverses the load step: the detection item list is turned back into a JSON string and
        // stored in allDiscover.
        String jsonString = gson.toJson(requestCarDetectionBeanList);
        requestCarVehicleAndDiscover.setAllDiscover(jsonString);

        dataBean.setDtoAssertConfigList(requestCarImageBeanList);
        dataBean.setDtoVehicleDiscover(requestCarVehicleAndDiscover);

        // The whole record is posted, including the image groups and the discover object set just
        // above.
        return gson.toJson(dataBean);
    }

    /**
     * 获取完成标记上传的数据
     */
    private String getFinialUploadData() {
        AllCarDetectionBean.DataBean dataBean = CarDetectionActivity.this.dataBean;
        carImageFragment.getCarImageData(carImageBeanList -> requestCarImageBeanList = carImageBeanList);
        carDetectionInfoFragment.getCarDetectionData(carDetectionBeanList -> requestCarDetectionBeanList = carDetectionBeanList);
        carStateDescribeFragment.getCarStateData(carVehicleAndDiscover -> requestCarVehicleAndDiscover = carVehicleAndDiscover);

        Gson gson = new Gson();
        String jsonString = gson.toJson(requestCarDetectionBeanList);
        requestCarVehicleAndDiscover.setAllDiscover(jsonString);

        // Set on the shared record; the failure branches for completion ids set it back to false,
        // so the flag does not stay true after a failed attempt.
        dataBean.setMarked(true);
        dataBean.setDtoAssertConfigList(requestCarImageBeanList);
        dataBean.setDtoVehicleDiscover(requestCarVehicleAndDiscover);

        return gson.toJson(dataBean);
    }

    /**
     * onBefore shows the progress dialog and onAfter dismisses it. onError and onResponse branch
     * on the request id to re-enable the matching button flag.
     */
    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Each send branch shows the error and restores the flag its sender cleared; the load
            // branch only shows the error.
            switch (id) {
                case GET_CAR_DETECTION_INFO:
                    errorMessage(e.getMessage());
                    break;
                case DO_CREATE:
                case DO_SAVE:
                    errorMessage(e.getMessage());
                    canSave = true;
                    break;
                // This case resets canFinal and marked itself, as DO_FINAL does.
                case DO_CREATE_FINAL:
                    errorMessage(e.getMessage());
                    canFinal = true;
                    dataBean.setMarked(false);
                    break;
                case DO_FINAL:
                    canFinal = true;
                    dataBean.setMarked(false);
                    errorMessage(e.getMessage());
                    break;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            switch (id) {
                case GET_CAR_DETECTION_INFO:
                    allCarDetectionBean = gson.fromJson(response, AllCarDetectionBean.class);
                    if (allCarDetectionBean.isSuccess()) {
                        dataBean = allCarDetectionBean.getData();
                        carVehicleAndDiscover = dataBean.getDtoVehicleDiscover();
                        // allDiscover holds the detection items as a JSON array string, which is
                        // parsed here into a CarDetectionBean list.
                        String allDiscover = carVehicleAndDiscover.getAllDiscover();
                        carDetectionBeanList = gson.fromJson(allDiscover, new TypeToken<List<CarDetectionBean>>() {
                        }.getType());
                        carImageList = dataBean.getDtoAssertConfigList();
                        initData();
                    } else {
                        // The server's messages field is shown as given, and the fragments are not
                        // built.
                        ToastUtils.showToasts(allCarDetectionBean.getMessages());
                    }
                    break;
                case DO_CREATE:
                case DO_SAVE:
                    // The "success" value is read back as a string and compared with "true"; any
                    // other value counts as failure and shows the "messages" field.
                    if (TextUtils.equals(JsonUtil.getJsonCodeFromString(response, "success"), "true")) {
                        ToastUtils.showToasts("车辆检测信息保存成功");
                        canSave = true;
                        // The event is posted before the page closes so that listeners elsewhere
                        // can refresh.
                        EventBus.getDefault().post(new CarDetectionMessageEvent());
                        finish();
                    } else {
                        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                        canSave = true;
                        ToastUtils.showToasts(messages);
                    }
                    break;
                case DO_CREATE_FINAL:
                case DO_FINAL:
                    if (TextUtils.equals(JsonUtil.getJsonCodeFromString(response, "success"), "true")) {
                        EventBus.getDefault().post(new CarDetectionMessageEvent());
                        canFinal = true;
                        finish();
                        ToastUtils.showToasts("车辆检测信息已标记完善");
                    } else {
                        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                        canFinal = true;
                        // The completion flag is cleared again so that a later plain save does not
                        // send marked as true.
                        dataBean.setMarked(false);
                        ToastUtils.showToasts(messages);
                    }
                    break;
            }
        }
    }
}
