/*
 * Collects the first page of a new-vehicle form. The user photographs a vehicle licence, and the
 * photo goes to OCR to prefill plate, registration date, engine number, VIN and usage. The same
 * file is uploaded (compressed first when large), and the returned download URL is kept in
 * driverCardImageUrl. Pressing next runs the local checks in canGoToSecondActivity, then tryCarUse
 * asks the server which vehicle categories the department may create. OkHttpCallback compares that
 * list with the category passed in as "carData"; if it still matches, bindDataToBean copies the
 * form into two serializable beans handed to CreateCarSecondActivity, and a RESULT_OK from that
 * screen finishes this one too.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.CreateCreateUseBean;
import com.altetro.bee.bean.CreateRequestDataBean;
import com.altetro.bee.bean.OCRBean;
import com.altetro.bee.utils.FileUtil;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.OCRManager;
import com.altetro.bee.utils.OSSUtils;
import com.altetro.bee.utils.SDCardUtils;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.PopSelectWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

/**
 * Implements PopSelectWindow.SelectListener so the usage popup can write the chosen option back
 * through mySelect.
 */
public class CreateCarActivity extends BaseActivity implements PopSelectWindow.SelectListener {


    /**
     * 标题
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * 行驶证图片
     */
    @BindView(R.id.iv_driving_license)
    ImageView ivDrivingLicense;

    /**
     * 行驶证地址
     */
    private String driverCardImageUrl = "";

    /**
     * Made visible only after an upload succeeds; tapping it clears the preview and
     * driverCardImageUrl, which blocks the next step again.
     */
    @BindView(R.id.iv_delete_img)
    ImageView ivDeleteImg;


    @BindView(R.id.ed_car_number)
    EditText edCarNumber;

    /**
     * 上牌时间
     */
    @BindView(R.id.tv_license_date)
    TextView tvLicenseDate;

    /**
     * 使用性质
     */
    @BindView(R.id.ed_use_info)
    TextView edUseInfo;
    /**
     * 车架号
     */
    @BindView(R.id.ed_car_info_numb)
    EditText edCarInfoNumb;

    /**
     * 发动机号
     */
    @BindView(R.id.ed_engine_numb)
    EditText edEngineNumb;

    /**
     * 新建车辆类型
     */
    @BindView(R.id.tv_car_type)
    TextView tvCarType;

    /**
     * 下一步按钮
     */
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * 营运
     */
    private static final String YUN_YING = "营运";

    /**
     * 行驶证
     */
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 0x78;

    public static final int REQUEST_DRIVER_IMAGE = 4;

    /**
     * 判断能否进行下一步操作
     */
    private boolean canGo = false;
    /**
     * Filled by bindDataToBean with registration date and usage code, then serialized into the
     * intent for the second screen.
     */
    CreateRequestDataBean.DtoVehicleEvaluationBean dtoVehicleEvaluationBean;

    /**
     * Filled with the licence image URL, plate, VIN, engine number and, when a category was passed
     * in, the vehicle category before being passed on.
     */
    CreateRequestDataBean.DtoVehicleInfoBean dtoVehicleInfoBean;

    /**
     * 用户 token
     */
    private String token = "";
    /**
     * Read from the companyId preference in onCreate and sent as the clientId header on both
     * server checks.
     */
    private String clientId = "";

    /**
     * 新建车辆结果code
     */
    public static final int CREATE_CAR_CODE = 0xe9;
    /**
     * 进行车架号判断
     */
    private static final int TRY_VIN = 2;

    /**
     * 验证车辆类型
     */
    private static final int TRY_CAR_USE = 3;


    private static final String TAG = "CreateCarActivity";

    /**
     * 新建车辆返回的结果
     */
    public static final String IS_SUCCESS = "true";

    /**
     * Read from the departmentId preference and appended to the category-permission URL in
     * tryCarUse.
     */
    private String  sellerId="";

    /**
     * 选择车辆
     */
    private CreateCreateUseBean.DataBean carTypeBean;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_create_car);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right below, so they must be available once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        tvTitle.setText("新建车辆");
        dtoVehicleEvaluationBean = new CreateRequestDataBean.DtoVehicleEvaluationBean();
        dtoVehicleInfoBean = new CreateRequestDataBean.DtoVehicleInfoBean();
        initTouchListener();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle!=null){
                // carTypeBean stays null when no "carData" extra arrives; the category label is
                // then left blank and no category is set on the bean.
                carTypeBean = (CreateCreateUseBean.DataBean) bundle.getSerializable("carData");
            }

            if (carTypeBean!=null){
                tvCarType.setText(carTypeBean.getLabel());
            }

        }
        // These three values are read once per creation and reused by every request this screen
        // makes.
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        sellerId= SharePreferenceUtils.getString(this, "departmentId");
    }

    /**
     * 点击车牌号输入框时显示光标
     */
    private void initTouchListener() {
        // Returning false lets the EditText still handle the touch normally; clearForcuse hides
        // the cursor again after next is pressed.
        edCarNumber.setOnTouchListener((view, motionEvent) -> {
            edCarNumber.setCursorVisible(true);
            return false;
        });

    }


    /**
     * Single dispatcher for every click wired by the binding class; ed_car_number reaches the
     * default branch, its cursor behaviour coming from initTouchListener instead.
     */
    @OnClick({R.id.iv_driving_license, R.id.iv_delete_img, R.id.ed_car_number, R.id.tv_license_date, R.id.ed_use_info, R.id.btn_next,R.id.image_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // clearForcuse runs straight after the permission request is sent, before its
                // response arrives.
                startCreatCarSecond();
                clearForcuse();
                break;
            case R.id.ed_use_info:
                hideInput();
                //使用性质
                showPopwindow("使用性质", YUN_YING, "非营运", edUseInfo);
                break;
            case R.id.tv_license_date:
                hideInput();
                showTimePickerView();
                break;
            case R.id.iv_driving_license:
                // With no uploaded URL the tap opens the camera; once a URL exists it shows the
                // uploaded image instead, so taking a new photo needs the delete icon first.
                if (hasPermissions()) {
                    if (TextUtils.isEmpty(driverCardImageUrl)) {
                        selectImage(REQUEST_DRIVER_IMAGE);
                    } else {
                        showBigImage(driverCardImageUrl);
                    }
                }
                break;
            case R.id.iv_delete_img:
                ivDeleteImg.setVisibility(View.GONE);
                ivDrivingLicense.setImageResource(R.mipmap.img_driving_license);
                // An empty URL makes canGoToSecondActivity reject the form until a new upload
                // succeeds.
                driverCardImageUrl = "";
                break;
            case R.id.image_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 能否进行下一步操作
     */
    private void canGoToSecondActivity() {
        // Reset first so an earlier pass cannot leave it true; checks stop at the first empty
        // field with its own toast, in the order licence image, plate, registration date, VIN.
        // Engine number and usage are not required.
        canGo = false;

        if (TextUtils.isEmpty(driverCardImageUrl)) {
            ToastUtils.showToasts("未上传行驶证");
            return;
        }
        if (TextUtils.isEmpty(edCarNumber.getText().toString())) {
            ToastUtils.showToasts("车牌号为空!");
            return;
        }

        if (TextUtils.isEmpty(tvLicenseDate.getText().toString())) {
            ToastUtils.showToasts("上牌时间为空!");
            return;
        }
        if (TextUtils.isEmpty(edCarInfoNumb.getText().toString())) {
            ToastUtils.showToasts("车架号为空!");
            return;
        }
        canGo = true;

    }

    /**
     * 所有数据绑定到实体对象上
     */
    private void bindDataToBean() {
        // Reads each field's current text at navigation time, so edits made after the OCR prefill
        // are what gets sent.
        dtoVehicleInfoBean.setUrl(driverCardImageUrl);
        dtoVehicleInfoBean.setName("行驶证");
        dtoVehicleInfoBean.setCarNumber(edCarNumber.getText().toString());

        dtoVehicleEvaluationBean.setInstallLicenseDate(tvLicenseDate.getText().toString());
        // Usage text becomes a code through getUsage: 2 for the operating option, 1 for anything
        // else, including empty.
        dtoVehicleEvaluationBean.setUsage(getUsage(edUseInfo.getText().toString()));

        dtoVehicleInfoBean.setVinNumber(edCarInfoNumb.getText().toString());
        dtoVehicleInfoBean.setEngineNumber(edEngineNumb.getText().toString());
        if (carTypeBean!=null){
            // Integer.parseInt throws NumberFormatException if the category value is not a decimal
            // integer.
            dtoVehicleInfoBean.setVehicleCategory(Integer.parseInt(carTypeBean.getValue()));

        }

    }

    /**
     * 进入第二个添加车辆页面
     */
    private void startCreatCarSecond() {
        canGoToSecondActivity();
        if (canGo) {
            // Disabling next stops a second request while one is pending; it is turned back on
            // when tryCarUse finds no network and in each branch of OkHttpCallback for this
            // request.
            btnNext.setEnabled(false);
            tryCarUse();
        }
    }

    private void goToSecond(){
        bindDataToBean();
        Intent intent = new Intent(this, CreateCarSecondActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dtoVehicleInfoBean", dtoVehicleInfoBean);
        bundle.putSerializable("dtoVehicleEvaluationBean", dtoVehicleEvaluationBean);
        intent.putExtras(bundle);
        // Started for a result so that onActivityResult with CREATE_CAR_CODE and RESULT_OK closes
        // this screen as well.
        startActivityForResult(intent, CREATE_CAR_CODE);
    }
    /**
     * 获取使用性质
     *
     * @param userNumb
     * @return
     */
    private int getUsage(String userNumb) {
        // Example: "营运" gives 2; "非营运" or an empty field gives 1.
        if (TextUtils.equals(userNumb, YUN_YING)) {
            return 2;
        }
        return 1;

    }

    /**
     * 显示弹框
     *
     * @param title
     * @param btn1
     * @param btn2
     * @param textView
     */
    private void showPopwindow(String title, String btn1, String btn2, TextView textView) {
        // Passes this activity as the listener, so the chosen button text comes back through
        // mySelect into the given TextView.
        PopSelectWindow popSelectWindow = new PopSelectWindow(getApplicationContext(), this, textView,
                title, btn1, btn2, null);
        popSelectWindow.showPopupWindow();
    }

    /**
     * 日期选择
     */
    private void showTimePickerView() {
        Calendar selectedDate = Calendar.getInstance();
        OnTimeSelectListener listener = (date, v) -> tvLicenseDate.setText(StringUtil.getTime(date));
        TimePickerBuilder builder = new TimePickerBuilder(this, listener);
        // The range has no start and ends at the current moment, so a future registration date
        // cannot be picked; StringUtil.getTime formats the choice into tvLicenseDate.
        TimePickerView pvTime = builder.setRangDate(null, selectedDate).build();
        pvTime.show();
    }


    /**
     * 弹框选择结果
     *
     * @param textView
     * @param content
     */
    @Override
    public void mySelect(TextView textView, String content) {
        // Called by PopSelectWindow with the chosen option; here only the usage field opens a
        // popup.
        textView.setText(content);
    }


    private void selectImage(int type) {
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to the fixed file from FileUtil.getSaveFile, and onActivityResult
        // reads that same path, so each new photo overwrites the last one.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
    }

    private void showBigImage(String imagePath) {
        Intent intent = new Intent(this, ImageActivity.class);
        // ImageActivity receives the remote download URL, not a local path.
        intent.putExtra("strImage", imagePath);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, or a second screen without RESULT_OK, leaves this screen unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_VEHICLE_LICENSE:
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // Recognition and upload start together: the OCR callback fills fields
                // asynchronously while the upload below runs on its own, so the image can appear
                // before or after the text.
                OCRManager.recognizeVehicleLicense(this, filePath, new OCRManager.OCRCallBack<OcrResponseResult>() {
                    @Override
                    public void succeed(OcrResponseResult result) {
                        Gson gson = new Gson();
                        // Only the words_result object is used; its keys are field labels mapping
                        // to objects whose words hold the recognized text.
                        String  wordResult=  JsonUtil.getJsonCodeFromString(OCRManager.getResult(result), "words_result");
                        if (TextUtils.isEmpty(wordResult)){
                            ToastUtils.showToasts("识别失败");
                            return;
                        }
                        Map<String, OCRBean> countries = gson.fromJson(wordResult, new TypeToken<Map<String, OCRBean>>() {
                        }.getType());
                        // Each field is set only if its key is present, so missing fields keep
                        // whatever the user already typed.
                        if (countries.size() > 0) {
                            ToastUtils.showToasts("识别成功");
                            if (countries.get("号牌号码") != null) {
                                edCarNumber.setText(countries.get("号牌号码").getWords());
                            }
                            if (countries.get("注册日期") != null) {
                                // Example: "20190315" has length 8; inserting at 6 gives
                                // "201903-15", then at 4 gives "2019-03-15". Inserting at the
                                // later index first keeps the earlier index valid. Values of 6
                                // characters or fewer leave the date unchanged.
                                StringBuffer sb = new StringBuffer(countries.get("注册日期").getWords());
                                if (sb.length() > 6) {
                                    sb.insert(6, "-");
                                    sb.insert(4, "-");
                                    tvLicenseDate.setText(sb);
                                }
                            }
                            if (countries.get("发动机号码") != null) {
                                edEngineNumb.setText(countries.get("发动机号码").getWords());
                            }
                            if (countries.get("车辆识别代号") != null) {
                                edCarInfoNumb.setText(countries.get("车辆识别代号").getWords());
                            }
                            if (countries.get("使用性质") != null) {
                                edUseInfo.setText(countries.get("使用性质").getWords());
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
                File file = new File(filePath);
                String fileName = "";
                if (file.exists()) {
                    // Upload name is a timestamp (12-hour clock, China locale), a random number
                    // from 0 to 999 and the original file name; if the file is absent the name
                    // stays empty.
                    Random random = new Random();
                    fileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString() +
                            random.nextInt(1000) + file.getName();
                }

                // Files above the threshold given as 3 to SDCardUtils.isGreaterThan are compressed
                // at quality 50 into cacheFilePath and that copy is uploaded; smaller files are
                // uploaded as they are.
                if (SDCardUtils.isGreaterThan(file.getPath(), 3)) {
                    String path = cacheFilePath + getParamsHeicFileName(fileName);
                    String fPath = SDCardUtils.compressNormalImage(file.getPath(), path, 50);
                    setImageView(ivDrivingLicense, ivDeleteImg, fileName, fPath, 0);
                } else {
                    setImageView(ivDrivingLicense, ivDeleteImg, fileName, filePath, 0);
                }
                break;
            case CreateCarActivity.CREATE_CAR_CODE:
                // The second screen finished with RESULT_OK, so the whole creation flow closes.
                finish();
                //新建车辆结果
                break;
            default:
                break;
        }
    }

    /**
     * oss请求进行传递
     *
     * @param imageView
     * @param ivDelete
     * @param fileName
     * @param filePath
     */
    public void setImageView(ImageView imageView, ImageView ivDelete, String
            fileName, String filePath, int head) {
        // The progress dialog stays until OSSUtils calls back; view updates in the callbacks are
        // posted with runOnUiThread.
        showProgressDialog();
        OSSUtils.getInstance().upImage(this, new OSSUtils.OssUpdateCallback() {
            @Override
            public void successImg(String imgName, String downloadUrl) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // Only a successful upload sets driverCardImageUrl, the value validation and
                    // bindDataToBean depend on; the preview is loaded from the remote URL.
                    driverCardImageUrl = downloadUrl;
                    GlideUtils.showImage(CreateCarActivity.this, downloadUrl, imageView);
                    ivDelete.setVisibility(View.VISIBLE);

                });
            }

            @Override
            public void successVideo(String video) {

            }

            @Override
            public void failureImg(String ossErrorMsg) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // On failure the previous URL and preview are left as they were.
                    ToastUtils.showToasts(ossErrorMsg);
                });
            }

            @Override
            public void inProgress(long progress, long zong) {

            }
        }, fileName, filePath);
    }


    /**
     * 验证用户新建车辆类型权限
     */
    private void tryCarUse() {
        // With no network the request is skipped and next is re-enabled at once, since
        // startCreatCarSecond disabled it.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            btnNext.setEnabled(true);
            return;
        }
        showProgressDialog();

        // sellerId is appended directly to the path; OkHttpCallback handles the reply under the
        // TRY_CAR_USE id.
        OkHttpUtils.get().url(Interface.getSellerVehicleCategoryAppUrl()+sellerId).addHeader("clientId", clientId)
                .addHeader("token", token).id(TRY_CAR_USE).build().execute(new OkHttpCallback());
    }




    /**
     * 验证唯一性，是否能进入下一页面
     */
    private void tryCarInfoNumb() {
        // Asks the server whether the VIN is still free; OkHttpCallback handles the reply under
        // the TRY_VIN id and calls goToSecond only when data is "true".
        String carInfoNumber = edCarInfoNumb.getText().toString();
        if (TextUtils.isEmpty(carInfoNumber)) {
            ToastUtils.showToasts("车架号为空,请输入后重试");
            return;
        }
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get().url(Interface.getValidVinNumberForAppUrl()).addHeader("clientId", clientId)
                .addHeader("token", token).addParams("vinNumber", carInfoNumber).id(TRY_VIN).build().execute(new OkHttpCallback());
    }

    /**
     * 清除输入框焦点并隐藏键盘
     */
    private void clearForcuse() {
        edCarNumber.clearFocus();
        edCarInfoNumb.clearFocus();
        edEngineNumb.clearFocus();
        hideInput();
        edCarNumber.setCursorVisible(false);
    }

    /**
     * Shared by both requests; the id given to the builder selects the branch, and the progress
     * dialog is dismissed in onError and at the end of onResponse.
     */
    class OkHttpCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            dismissProgressDialog();

            // Only the VIN check shows the error text; a failed category check just re-enables
            // next.
            if (id==TRY_VIN){
                btnNext.setEnabled(true);
                errorMessage(e.getMessage());
            } else if (id == TRY_CAR_USE) {
                btnNext.setEnabled(true);
            }

        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            switch (id) {
                case TRY_CAR_USE:
                    CreateCreateUseBean createUseBean  = gson.fromJson(response, CreateCreateUseBean.class);
                    if (createUseBean.isSuccess()){
                        List<CreateCreateUseBean.DataBean> dataBeans = createUseBean.getData();
                        // Example: with one allowed entry labelled A while carData had label B,
                        // canGoNext becomes false. An empty list blocks only when a category label
                        // is shown; two or more entries, or one entry with no category passed in,
                        // let the user continue.
                        boolean canGoNext = true;
                        if (        dataBeans.size()==0&&!TextUtils.isEmpty(tvCarType.getText())) {
                            canGoNext =false;
                        }
                        if (dataBeans.size()==1&&carTypeBean!=null){
                            //进行字符串比较
                            if (TextUtils.equals(dataBeans.get(0).getLabel(), carTypeBean.getLabel())){
                                canGoNext=true;
                            }else {
                                canGoNext = false;
                            }
                        }
                        if (canGoNext){
                            // goToSecond has already started the next screen when the button is
                            // re-enabled.
                            goToSecond();
                            btnNext.setEnabled(true);
                        }else {
                            ToastUtils.showToasts("用户新建车辆类型权限已更改");
                            btnNext.setEnabled(true);
                        }
                    }else {
                        ToastUtils.showToasts(  createUseBean.getMessages());
                        btnNext.setEnabled(true);
                    }
                    break;
                case TRY_VIN:
                    btnNext.setEnabled(true);
                    if (!TextUtils.isEmpty(response)) {
                        // success and data are read from the JSON as strings; the VIN counts as
                        // free only when data equals "true".
                        if (TextUtils.equals(JsonUtil.getJsonCodeFromString(response, "success"), IS_SUCCESS)) {
                            String result = JsonUtil.getJsonCodeFromString(response, "data");
                            if (TextUtils.equals(result, "true")) {
                             goToSecond();
                            } else {
                                ToastUtils.showToasts("车架号已存在");
                            }
                        } else {
                            ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "messages"));
                        }
                    } else {
                        ToastUtils.showToasts( "验证车架号唯一性失败");
                    }

                    break;
                default:
                    break;
            }
            // Dismissed after either branch, including when goToSecond has just started the next
            // screen.
            dismissProgressDialog();
        }
    }
}
