/*
 * Runs a screen that creates a vehicle record. The user photographs a driving license; the photo
 * is sent to OCR to prefill the plate, registration date, engine number, VIN and usage fields, and
 * it is also uploaded so its URL can go into the request. The SupperRadio chooses where the model
 * comes from: either a picker screen, whose choice arrives as a CarInfoMessageEvent and triggers a
 * parameter lookup, or a block of free-text fields. Saving runs as a chain of OkHttp requests that
 * share one OkHttpCallback, which branches on the request id. After a successful create, a popup
 * posts CreateCarMessageEvent, sets RESULT_OK and finishes.
 */
package com.altetro.bee.activity.createReplaceCar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.ImageActivity;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.CarAllParamsBean;
import com.altetro.bee.bean.CreateCreateUseBean;
import com.altetro.bee.bean.CreateRequestDataBean;
import com.altetro.bee.bean.OCRBean;
import com.altetro.bee.bean.event.CarInfoMessageEvent;
import com.altetro.bee.bean.event.CreateCarMessageEvent;
import com.altetro.bee.utils.FileUtil;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.OCRManager;
import com.altetro.bee.utils.OSSUtils;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.PopSelectWindow;
import com.altetro.bee.view.SupperRadio;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class CreateReplaceCarFor4sActivity_uat extends BaseActivity implements PopSelectWindow.SelectListener {
    /**
     * When a child activity started with this request code returns RESULT_OK, onActivityResult
     * finishes this screen as well.
     */
    public static final int CREATE_CAR_CODE = 233;
    //拍照
    public static final int REQUEST_DRIVER_IMAGE = 4;
    //选择车辆类型
    private static final int REQUSET = 32;
    @BindView(R.id.sr_car_type)
    SupperRadio srCarType;
    @BindView(R.id.tvSelectCar)
    TextView tvSelectCar;
    @BindView(R.id.ll_car_self_info)
    LinearLayout llCarSelfInfo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ed_car_info_numb)
    EditText edCarInfoNumb;//车架号
    @BindView(R.id.iv_driving_license)
    ImageView ivDrivingLicense;
    @BindView(R.id.iv_delete_img)
    ImageView ivDeleteImg;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.rl_car_series)
    RelativeLayout rlCarSeries;
    @BindView(R.id.ed_car_brand)
    EditText edCarBrand;
    @BindView(R.id.ed_car_child_brand)
    EditText edCarChildBrand;
    @BindView(R.id.ed_car_series_name)
    EditText edCarSeriesName;
    @BindView(R.id.ed_car_year)
    EditText edCarYear;
    @BindView(R.id.ed_car_model)
    EditText edCarModel;
    @BindView(R.id.ed_car_name)
    EditText edCarName;
    @BindView(R.id.ed_car_vendor)
    EditText edCarVendor;
    @BindView(R.id.ed_car_guide_money)
    EditText edCarGuideMoney;   //行驶证信息添加

    @BindView(R.id.ed_car_number)
    EditText edCarNumber;   //车牌号
    @BindView(R.id.tv_license_date)
    TextView tvLicenseDate;//注册日期
    @BindView(R.id.ed_engine_numb)
    EditText edEngineNumb;//发动机号
    @BindView(R.id.ed_use_info)
    TextView edUseInfo;//使用性质

    @BindView(R.id.ed_car_color)
    EditText edCarColor;//车辆颜色
    @BindView(R.id.ed_car_pailiang)
    EditText edCarPaiLiang;//车辆排量
    @BindView(R.id.ed_car_biansu)
    EditText edCarBianSu;//车辆变速箱
    @BindView(R.id.ed_car_biaozhun)
    EditText edCarBiaoZhun;//车辆排放标准

    /**
     * Vehicle category passed in under the "carData" extra. Its label is shown, compared against
     * the permission list in TRY_CAR_USE, and its value is parsed as an int in bindDataToBean.
     */
    private CreateCreateUseBean.DataBean carTypeBean;
    /**
     * Empty means the placeholder image is showing. It holds the uploaded URL only after
     * setImageView succeeds, and the delete button clears it. Both the tap behaviour and
     * tryCanCommit depend on it.
     */
    private String driverCardImageUrl = "";
    private boolean canGo = false;
    /**
     * token, clientId and sellerId are read from preferences in setContentView and sent with the
     * permission, VIN and create requests.
     */
    private String token = "";
    private String clientId = "";
    private String sellerId = "";
    /**
     * Bearer token used only by getAllParams.
     */
    private String accessToken;

    //车辆参数详情
    CarAllParamsBean carAllParamsBean;
    //所有数据合体
    CreateRequestDataBean createRequestDataBean;

    /**
     * The four DTO parts are filled over the life of the screen and attached to
     * createRequestDataBean only in bindAllData, just before the create request.
     */
    CreateRequestDataBean.DtoVehicleConfigBean dtoVehicleConfigBean;//车辆参数详情

    CreateRequestDataBean.DtoVehicleEvaluationBean dtoVehicleEvaluationBean;//车辆评估详情

    CreateRequestDataBean.DtoVehicleInfoBean dtoVehicleInfoBean;//车辆基本信息详情

    CreateRequestDataBean.DtoVehicleItemBean dtoVehicleItemBean;//车辆车型详情

    /**
     * A single Intent reused for every CarModelActivity launch; setClass only retargets it.
     */
    Intent intent = new Intent();
    /**
     * Holds the "data" field of a successful create response.
     */
    private String vehicleID;
    private static final String TAG = "CreateCarActivity";
    /**
     * Request code actually used for the camera, so the photo is handled under this case in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    /**
     * Compared as text against the "success" and "data" fields extracted by JsonUtil, so a JSON
     * true must come back as the string "true" to match.
     */
    public static final String IS_SUCCESS = "true";

    @Override
    protected void setContentView() {
        // The DTOs are built right after the layout, before the intent and listeners are read, so
        // later handlers never find a null part.
        setView(R.layout.activity_create_replace_car_4s_uat);
        tvTitle.setText("新建车辆");
        dtoVehicleEvaluationBean = new CreateRequestDataBean.DtoVehicleEvaluationBean();
        dtoVehicleInfoBean = new CreateRequestDataBean.DtoVehicleInfoBean();
        dtoVehicleItemBean = new CreateRequestDataBean.DtoVehicleItemBean();
        carAllParamsBean = new CarAllParamsBean();
        dtoVehicleConfigBean = new CreateRequestDataBean.DtoVehicleConfigBean();
        createRequestDataBean = new CreateRequestDataBean();
        // This local intent shadows the field of the same name; the field is kept for
        // CarModelActivity launches.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                carTypeBean = (CreateCreateUseBean.DataBean) bundle.getSerializable("carData");
            }
            if (carTypeBean != null)
                tvCarType.setText(carTypeBean.getLabel());
        }
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        sellerId = SharePreferenceUtils.getString(this, "departmentId");
        accessToken = SharePreferenceUtils.getString(mContext, "carToken");
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Option 1 is the brand/series picker mode, the same value bindDataToBean maps to
        // newMethod 1. It is selected before the listener is attached.
        srCarType.setSelect(1);
        initSrListener();
        initTouchListener();
    }

    //车牌号输入监听
    private void initTouchListener() {
        // Returning false lets the EditText still handle the touch itself (focus, keyboard). The
        // cursor shown here is hidden again by clearForcuse.
        edCarNumber.setOnTouchListener((v, event) -> {
            edCarNumber.setCursorVisible(true);
            return false;
        });
    }


    private void initSrListener() {
        // Every mode switch replaces dtoVehicleItemBean, which drops the IDs from an earlier
        // picker choice, and blanks the shared parameter fields. Mode 1 clears the picked label
        // and shows the picker row. Any other mode shows the free-text block and discards fetched
        // parameters by starting a fresh carAllParamsBean.
        srCarType.setListener((data) -> {
            //重置数据
            dtoVehicleItemBean = new CreateRequestDataBean.DtoVehicleItemBean();
            dtoVehicleItemBean.setBrand("");
            dtoVehicleItemBean.setSecondaryBrand("");
            dtoVehicleItemBean.setBrandSerial("");
            dtoVehicleItemBean.setYear("");
            dtoVehicleItemBean.setVehicleType("");
            dtoVehicleItemBean.setGearboxName("");
            edCarPaiLiang.setText("");
            edCarBianSu.setText("");
            edCarBiaoZhun.setText("");
            edCarColor.setText("");
            if (data == 1) {
                tvSelectCar.setText("");//所见即所选
                rlCarSeries.setVisibility(View.VISIBLE);
                llCarSelfInfo.setVisibility(View.GONE);
            } else {
                carAllParamsBean = new CarAllParamsBean();
                rlCarSeries.setVisibility(View.GONE);
                llCarSelfInfo.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.image_left, R.id.tvSelectCar, R.id.iv_driving_license, R.id.tv_license_date, R.id.ed_use_info, R.id.iv_delete_img, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.iv_driving_license:
                // hasPermissions comes from BaseActivity; without it the tap does nothing.
                if (hasPermissions()) {
                    // While the placeholder shows, a tap takes a photo; once an upload has
                    // succeeded, a tap opens the full-size image instead.
                    if (TextUtils.isEmpty(driverCardImageUrl)) {
                        //占位图片状态，执行拍照
                        selectImage(REQUEST_DRIVER_IMAGE);
                    } else {
                        showBigImage(driverCardImageUrl);
                    }
                }
                break;
            case R.id.tv_license_date://注册日期
                hideInput();
                showTimePickerView();//时间选择器
                break;
            case R.id.ed_use_info://使用性质
                hideInput();
                showPopwindow("使用性质", "营运", "非营运", edUseInfo);
                break;
            case R.id.iv_delete_img://删除图片
                ivDeleteImg.setVisibility(View.GONE);
                ivDrivingLicense.setImageResource(R.mipmap.img_driving_license);
                driverCardImageUrl = "";
                break;
            case R.id.btn_commit://保存
                // The button is disabled before the request chain starts so it cannot be tapped
                // twice. The TRY_CAR_USE and TRY_VIN branches and onError re-enable it.
                if (tryCanCommit()) {
                    btnCommit.setEnabled(false);
                    setBtnCodeColorSelectEnable(btnCommit);
                    tryCarUse();
                }
                // Runs whether or not validation passed, so the keyboard and cursor are hidden in
                // both cases.
                clearForcuse();
                break;
            case R.id.tvSelectCar://选择车型
                intent.setClass(mContext, CarModelActivity.class);
                startActivityForResult(intent, REQUSET);
                break;

        }
    }


    /**
     * 日期选择器
     */
    private void showTimePickerView() {
        // setRangDate(null, calendar) leaves the start open and caps the end at now, so a future
        // registration date cannot be picked.
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(CreateReplaceCarFor4sActivity_uat.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View view) {
                String time = StringUtil.getTime(date);
                tvLicenseDate.setText(time);
            }
        })
                .setRangDate(null, calendar)
                .build();
        pvTime.show();
    }


    @Override
    public void mySelect(TextView view, String name) {
        view.setText(name);
    }


    //接收EventBus传递过来的消息
    @Subscribe
    public void getCarTypeMessage(CarInfoMessageEvent event) {
        // Copies names and IDs into dtoVehicleItemBean and shows "brand serial". getAllParams runs
        // last because it reads the vehicleTypeID set just above.
        if (event != null) {
            String carName = event.getBrand() + " " + event.getBrandSerial();
            tvSelectCar.setText(carName);
            //车辆信息参数
            dtoVehicleItemBean.setBrand(event.getBrand());
            dtoVehicleItemBean.setBrandID(event.getBrandId());
            dtoVehicleItemBean.setSecondaryBrand(event.getSecondaryBrand());
            dtoVehicleItemBean.setSecondaryBrandID(event.getSecondaryBrandID());
            dtoVehicleItemBean.setBrandSerial(event.getBrandSerial());
            dtoVehicleItemBean.setBrandSerialID(event.getBrandSerialID());
            dtoVehicleItemBean.setVehicleType(event.getVehicleType());
            dtoVehicleItemBean.setVehicleTypeID(event.getVehicleTypeID());
            dtoVehicleItemBean.setYear(event.getYear());
            getAllParams();
        }
    }

    /**
     * 调用拍照
     */
    private void selectImage(int requestCode) {
        // The camera writes to the FileUtil save file, and onActivityResult reads that same path
        // back.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
    }

    /**
     * 展示全部图片
     */
    private void showBigImage(String imgUrl) {
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("strImage", imgUrl);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the placeholder and the fields stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_VEHICLE_LICENSE:
                    // The same path selectImage gave the camera, so it points at the new photo.
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    //调用OCR识别
                    OCRManager.recognizeVehicleLicense(this, filePath, new OCRManager.OCRCallBack<OcrResponseResult>() {
                        @Override
                        public void succeed(OcrResponseResult data) {
                            Gson gson = new Gson();
                            String ocrDatas = OCRManager.getResult(data);
                            // words_result is an object keyed by field label. Each value parses
                            // into an OCRBean whose getWords holds the text.
                            String wordsResult = JsonUtil.getJsonCodeFromString(ocrDatas, "words_result");
                            if (TextUtils.isEmpty(wordsResult)) {
                                ToastUtils.showToasts("识别失败");
                                return;
                            }
                            Map<String, OCRBean> map = gson.fromJson(wordsResult, new TypeToken<Map<String, OCRBean>>() {
                            }.getType());
                            if (map.size() > 0) {

                                ToastUtils.showToasts("识别成功");
                                // Each field is copied only if its key is present, so a partial
                                // result leaves the other fields untouched.
                                if (map.get("号牌号码") != null) {
                                    edCarNumber.setText(map.get("号牌号码").getWords());
                                }
                                if (map.get("注册日期") != null) {
                                    StringBuffer res = new StringBuffer(map.get("注册日期").getWords());
                                    // Turns eight digits into a dashed date. For example,
                                    // "20200105" becomes "202001-05" after the insert at 6, then
                                    // "2020-01-05" after the insert at 4. Inserting at 6 first
                                    // keeps index 4 valid. Strings of six characters or fewer are
                                    // not shown at all.
                                    if (res.length() > 6) {
                                        res.insert(6, "-");
                                        res.insert(4, "-");

                                        //加显示效果
                                        tvLicenseDate.setText(res);
                                    }
                                }
                                if (map.get("发动机号码") != null) {
                                    edEngineNumb.setText(map.get("发动机号码").getWords());
                                }
                                if (map.get("车辆识别代号") != null) {
                                    edCarInfoNumb.setText(map.get("车辆识别代号").getWords());
                                }
                                if (map.get("使用性质") != null) {
                                    edUseInfo.setText(map.get("使用性质").getWords());
                                }
                            } else {
                                ToastUtils.showToasts("识别失败");
                            }
                        }

                        @Override
                        public void failed(OCRError error) {
                            Log.e("TAG", "错误信息：" + error.getMessage());
                            ToastUtils.showToasts("识别失败");
                        }
                    });
                    //生成上传文件名
                    File file = new File(filePath);
                    // The upload name is timestamp text, plus a random number from 0 to 999, plus
                    // the file name. If the file is missing, the name stays empty and the upload
                    // is still attempted.
                    String imageUrl = "";
                    if (file.exists()) {
                        Random random = new Random();
                        String name = (String) DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
                        String randomStr = name + random.nextInt(1000) + file.getName();
                        imageUrl = randomStr;
                    }
                    setImageView(ivDrivingLicense, ivDeleteImg, imageUrl, filePath, 0);
                    break;
                case CREATE_CAR_CODE:
                    finish();
                    break;
            }
        }
    }

    /**
     * 上传图片到阿里云
     */
    public void setImageView(ImageView imageView, ImageView imageDele, String name, String imgPath, int count) {
        showProgressDialog();
        OSSUtils.getInstance().upImage(this, new OSSUtils.OssUpdateCallback() {
            @Override
            public void successImg(String filename, String url) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    driverCardImageUrl = url;
                    GlideUtils.showImage(CreateReplaceCarFor4sActivity_uat.this, url, imageView);
                    imageDele.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void failureImg(String message) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ToastUtils.showToasts(message);
                });
            }

            @Override
            public void inProgress(long currentSize, long totalSize) {

            }

            @Override
            public void successVideo(String url) {

            }
        }, name, imgPath);
    }


    /**
     * 查询是否可以提交
     */
    private boolean tryCanCommit() {
        //行驶证信息
        if (TextUtils.isEmpty(driverCardImageUrl)) {
            ToastUtils.showToasts("未上传行驶证");
            return false;
        }
        if (TextUtils.isEmpty(edCarInfoNumb.getText().toString())) {
            ToastUtils.showToasts("车架号为空!");
            return false;
        }
        //品牌车系
        if (TextUtils.isEmpty(tvSelectCar.getText().toString()) && rlCarSeries.getVisibility() == View.VISIBLE) {
            ToastUtils.showToasts("品牌车系为空");
            return false;
        }
        //自主车型
        if (llCarSelfInfo.getVisibility() == View.VISIBLE) {
            if (isTextEmpty(edCarBrand)) {
                ToastUtils.showToasts("品牌为空");
                return false;
            }
            if (isTextEmpty(edCarModel)) {
                ToastUtils.showToasts("车型为空");
                return false;
            }
        }

        return true;
    }

    private boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Hides the keyboard and drops focus from the text fields, and hides the plate cursor that
     * initTouchListener showed.
     */
    private void clearForcuse() {

        edCarNumber.clearFocus();
        edCarInfoNumb.clearFocus();
        edEngineNumb.clearFocus();
        hideInput();
        edCarNumber.setCursorVisible(false);
        edCarColor.clearFocus();
        edCarPaiLiang.clearFocus();
        edCarBianSu.clearFocus();
        edCarBiaoZhun.clearFocus();

    }

    /**
     * 单选弹窗
     */
    private void showPopwindow(String title, String one, String two, TextView textView) {
        // Offers two fixed options. The choice comes back through mySelect, which writes it into
        // textView.
        new PopSelectWindow(getApplicationContext(), this::mySelect, textView, title, one, two, null).showPopupWindow();
    }

    /**
     * 获取车辆参数详情
     */
    private void getAllParams() {
        // The vehicleTypeID is appended straight onto the URL. Unlike the other requests, this one
        // authenticates with the bearer accessToken. The progress dialog is closed in
        // OkHttpCallback.
        showProgressDialog();
        String vehicleTypeID = dtoVehicleItemBean.getVehicleTypeID();
        OkHttpUtils.get().url(Interface.getAllParamsUrl() + vehicleTypeID)
                .addHeader("authorization", "Bearer " + accessToken)
                .id(GET_CAR_ALL_PARAMS).build().execute(new OkHttpCallback());
    }

    /**
     * 1、验证当前登录用户是否允许新建某种车辆（平台，检查车辆车型类型权限）
     */
    private void tryCarUse() {
        // No callback will fire when offline, so the button is restored here before returning.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            btnCommit.setEnabled(true);
            setBtnCodeColorSelect(btnCommit);
            return;
        }
        showProgressDialog();
        OkHttpUtils.get().url(Interface.getSellerVehicleCategoryAppUrl() + sellerId)
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .id(TRY_CAR_USE)
                .build().execute(new OkHttpCallback());
    }

    /**
     * 进行车架号验证
     */
    private void tryCarInfoNumb() {
        // The early returns below leave the button as it is, but the TRY_CAR_USE branch re-enables
        // it right after calling this method, so it stays usable.
        String carNumber = edCarInfoNumb.getText().toString();
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showToasts("车架号为空,请输入后重试");
            return;
        }
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get().url(Interface.getValidVinNumberForAppUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .addParams("vinNumber", carNumber)
                .id(TRY_VIN)
                .build().execute(new OkHttpCallback());
        return ;
    }

    /**
     * 接下来拿数据组装参数,发起新建请求
     */
    private void doSave() {
        // The TRY_VIN branch re-enabled the button, so it is disabled again here. bindDataToBean
        // must run before createCar, because bindAllData only attaches the beans.
        btnCommit.setEnabled(false);
        setBtnCodeColorSelectEnable(btnCommit);
        bindDataToBean();
        createCar();
    }

    /**
     * 绑定数据到实体类
     */
    private void bindDataToBean() {

        //行驶证照片
        dtoVehicleInfoBean.setUrl(driverCardImageUrl);
        dtoVehicleInfoBean.setName("行驶证");
        dtoVehicleInfoBean.setCarNumber(edCarNumber.getText().toString());//车牌号
        //注册日期
        dtoVehicleEvaluationBean.setInstallLicenseDate(tvLicenseDate.getText().toString());
        //使用性质
        dtoVehicleEvaluationBean.setUsage(getUsage(edUseInfo.getText().toString()));
        //车架号
        dtoVehicleInfoBean.setVinNumber(edCarInfoNumb.getText().toString());
        //发动机号
        dtoVehicleInfoBean.setEngineNumber(edEngineNumb.getText().toString());
        //车辆类型
        if (carTypeBean != null)
            dtoVehicleInfoBean.setVehicleCategory(Integer.parseInt(carTypeBean.getValue()));

        //车辆颜色
        if (!TextUtils.isEmpty(edCarColor.getText().toString())) {
            dtoVehicleInfoBean.setColor(edCarColor.getText().toString());
        }
        //车辆排量
        if (!TextUtils.isEmpty(edCarPaiLiang.getText().toString())) {
            // The displacement text goes both to the item's setEmissionStandards and to the
            // parameter bean's displacement text.
            dtoVehicleItemBean.setEmissionStandards(edCarPaiLiang.getText().toString());
            carAllParamsBean.setDisplacementText(edCarPaiLiang.getText().toString());
        }
        //车辆变速箱
        if (!TextUtils.isEmpty(edCarBianSu.getText().toString())) {
            carAllParamsBean.setGearboxName(edCarBianSu.getText().toString());
            dtoVehicleItemBean.setGearboxName(edCarBianSu.getText().toString());
        }
        //车辆排放标准
        if (!TextUtils.isEmpty(edCarBiaoZhun.getText().toString())) {
            dtoVehicleItemBean.setEmissionS(edCarBiaoZhun.getText().toString());
        }
        //自主创建车辆信息
        if (llCarSelfInfo.getVisibility() == View.VISIBLE) {

            if (!isTextEmpty(edCarBrand)) {
                dtoVehicleItemBean.setBrand(edCarBrand.getText().toString());
            }
            if (!isTextEmpty(edCarChildBrand)) {
                dtoVehicleItemBean.setSecondaryBrand(edCarChildBrand.getText().toString());
            }
            if (!isTextEmpty(edCarSeriesName)) {
                dtoVehicleItemBean.setBrandSerial(edCarSeriesName.getText().toString());
            }
            if (!isTextEmpty(edCarYear)) {
                dtoVehicleItemBean.setYear(edCarYear.getText().toString());
            }
            if (!isTextEmpty(edCarModel)) {
                dtoVehicleItemBean.setVehicleType(edCarModel.getText().toString());
            }
            if (!isTextEmpty(edCarName)) {
                carAllParamsBean.setFullName(edCarName.getText().toString());
            }
            if (!isTextEmpty(edCarVendor)) {
                carAllParamsBean.setManufacturer(edCarVendor.getText().toString());
            }
            if (!isTextEmpty(edCarGuideMoney)) {
                carAllParamsBean.setPrice(edCarGuideMoney.getText().toString());
            }
        }
        //品牌车系(取确定第一个(1是车系，2自主))
        dtoVehicleInfoBean.setNewMethod((srCarType.getSelectData() == 1) ? 1 : 2);

        // Either the server parameters from GET_CAR_ALL_PARAMS, with edited fields layered on top,
        // or a fresh bean filled only from the free-text fields.
        dtoVehicleConfigBean.setAllParameter(carAllParamsBean);
    }

    /**
     * The first popup option maps to 2. Anything else, including empty text or an unmatched OCR
     * value, maps to 1.
     */
    private int getUsage(String str) {
        if (TextUtils.equals(str, "营运")) {
            return 2;
        } else {
            return 1;
        }

    }

    /**
     * 新建车辆
     */
    private void createCar() {
        // The body is the whole CreateRequestDataBean as JSON, sent as UTF-8 application/json.
        String json = bindAllData();
        showProgressDialog();
        OkHttpUtils.postString().url(Interface.getCreateVehicleInfoForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .content(json)
                .id(DO_CREATE_CAR)
                .build().execute(new OkHttpCallback());

    }

    /**
     * Attaches the four parts each time it runs, so repeated saves send the latest beans.
     */
    private String bindAllData() {
        createRequestDataBean.setDtoVehicleConfig(dtoVehicleConfigBean);
        createRequestDataBean.setDtoVehicleEvaluation(dtoVehicleEvaluationBean);
        createRequestDataBean.setDtoVehicleInfo(dtoVehicleInfoBean);
        createRequestDataBean.setDtoVehicleItem(dtoVehicleItemBean);
        return new Gson().toJson(createRequestDataBean);
    }

    /**
     * 网络请求回调
     */
    class OkHttpCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            dismissProgressDialog();
            // Only these ids restore the commit button and show the error text.
            if (id == GET_CAR_ALL_PARAMS ||
                    id == DO_CREATE_CAR ||
                    id == TRY_VIN ||
                    id == TRY_CAR_USE) {
                btnCommit.setEnabled(true);
                setBtnCodeColorSelect(btnCommit);
                errorMessage(e.getMessage());
            }
        }

        @Override
        public void onResponse(String response, int id) {
            dismissProgressDialog();
            Gson gson = new Gson();
            switch (id) {
                case GET_CAR_ALL_PARAMS://获取车辆参数详情
                    if (!TextUtils.isEmpty(response)) {
                        // Replaces the local bean with the server's, and it is later sent as
                        // allParameter. Displacement and gearbox are shown for editing, and
                        // exhaust is copied straight into the item bean.
                        carAllParamsBean = gson.fromJson(response, CarAllParamsBean.class);
                        if (carAllParamsBean != null) {
                            edCarPaiLiang.setText(carAllParamsBean.getDisplacementText());
                            dtoVehicleItemBean.setEmission(carAllParamsBean.getExhaust());
                            edCarBianSu.setText(carAllParamsBean.getGearboxName());
                        }
                    } else {
                        ToastUtils.showToasts("请求车辆详细信息失败,请稍后重试");
                        dismissProgressDialog();
                    }
                    break;
                // Submitting is a chain: this permission check, then the VIN check, then doSave
                // and DO_CREATE_CAR. An empty list blocks only while a car type label is shown. A
                // single entry must match carTypeBean's label, if there is one. Two or more entries
                // always pass.
                case TRY_CAR_USE://1、验证当前登录用户是否允许新建某种车辆（平台，检查车辆车型类型权限）
                    // The allowed categories for this seller decide whether submission continues
                    // to the VIN check.
                    CreateCreateUseBean createUseBean = gson.fromJson(response, CreateCreateUseBean.class);
                    if (createUseBean.isSuccess()) {
                        List<CreateCreateUseBean.DataBean> data = createUseBean.getData();
                        boolean canSubmit = true;
                        if (data.size() == 0 && !TextUtils.isEmpty(tvCarType.getText())) {
                            canSubmit = false;
                        }

                        if (data.size() == 1 && carTypeBean != null) {
                            String label = data.get(0).getLabel();
                            if (!TextUtils.equals(label, carTypeBean.getLabel())) {
                                canSubmit = false;
                            }
                        }

                        if (canSubmit) {
                            tryCarInfoNumb();
                            // The button is re-enabled as soon as the VIN request is queued, not
                            // after its answer.
                            btnCommit.setEnabled(true);
                            setBtnCodeColorSelect(btnCommit);

                        } else {
                            ToastUtils.showToasts("用户新建车辆类型权限已更改");
                            btnCommit.setEnabled(true);
                            setBtnCodeColorSelect(btnCommit);
                        }
                    } else {
                        ToastUtils.showToasts(createUseBean.getMessages());
                        btnCommit.setEnabled(true);
                        setBtnCodeColorSelect(btnCommit);
                    }

                    break;
                case TRY_VIN://2、进行车架号验证
                    // Enabled first because every outcome below either re-enables the button or,
                    // through doSave, disables it again. An empty response only shows a toast.
                    btnCommit.setEnabled(true);
                    if (!TextUtils.isEmpty(response)) {
                        if (TextUtils.equals(JsonUtil.getJsonCodeFromString(response, "success"), IS_SUCCESS)) {
                            //车架号唯一性验证成功
                            String data = JsonUtil.getJsonCodeFromString(response, "data");
                            if (TextUtils.equals(data, IS_SUCCESS)) {//true，不重复
                                doSave();
                            } else {//false，
                                ToastUtils.showToasts("车架号已存在");
                                btnCommit.setEnabled(true);
                                setBtnCodeColorSelect(btnCommit);
                            }
                        } else {
                            String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                            ToastUtils.showToasts(messages);
                            btnCommit.setEnabled(true);
                            setBtnCodeColorSelect(btnCommit);
                        }
                    } else {
                        ToastUtils.showToasts("验证车架号唯一性失败");
                    }

                    break;
                case DO_CREATE_CAR://5、新建车辆
                    dismissProgressDialog();
                    if (!TextUtils.isEmpty(response)) {
                        String success = JsonUtil.getJsonCodeFromString(response, "success");
                        if (TextUtils.equals(success, IS_SUCCESS)) {
                            // The create response's "data" is kept as the new vehicle id before
                            // the success popup opens.
                            vehicleID = JsonUtil.getJsonCodeFromString(response, "data");
                            showHintPopupWindow();
                        } else {
                            String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                            btnCommit.setEnabled(true);
                            setBtnCodeColorSelect(btnCommit);
                            ToastUtils.showToasts(messages);
                        }
                    } else {
                        btnCommit.setEnabled(true);
                        setBtnCodeColorSelect(btnCommit);
                        ToastUtils.showToasts("新建车辆失败");
                    }
                    break;

            }
            dismissProgressDialog();
        }

    }

    /**
     * Request ids passed to OkHttpUtils and matched in OkHttpCallback; they only need to be
     * distinct.
     */
    private static final int GET_CAR_ALL_PARAMS = 0;
    private static final int DO_CREATE_CAR = 1;
    private static final int TRY_VIN = 2;
    private static final int TRY_CAR_USE = 3;

    /**
     * 新建车辆成功弹窗
     */
    private void showHintPopupWindow() {
        // Touching outside does not dismiss the popup, so its button, which goes through
        // doFinishActivity, is the only way out.
        QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_create_replace_4s_info)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(false)
                        .withClick(R.id.btn_now_go, view1 -> {
                            doFinishActivity();
                        }, true))
                .show();
    }

    /**
     * Disabled look, applied while a request is in flight.
     */
    private void setBtnCodeColorSelectEnable(Button btnCode) {
        btnCode.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        btnCode.setTextColor(Color.parseColor("#C0B796"));
    }

    /**
     * Enabled look, applied whenever the button is restored.
     */
    private void setBtnCodeColorSelect(Button btnCode) {
        btnCode.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        btnCode.setTextColor(Color.parseColor("#000000"));
    }


    private void doFinishActivity() {
        // The event lets other subscribers react to the new vehicle, and RESULT_OK reports success
        // to the caller.
        EventBus.getDefault().post(new CreateCarMessageEvent());
        setResult(RESULT_OK);
        finish();
    }
}
