/*
 * Second step of a vehicle-creation form. It receives the evaluation and info beans from the
 * previous screen through Intent extras and collects the brand and series. The brand and series
 * are picked on CarModelActivity, with the result arriving as a CarInfoMessageEvent, or typed into
 * a manual section chosen by the srCarType radio. The parking city, dates, counts and yes/no
 * answers are collected too. Save first asks the base class for the user's role, then runs
 * isCanSaveTry, bindDataToBean and createCar, which posts the four sub-beans as Gson JSON. The DTO
 * fields are shared state, written by event handlers, result callbacks and bindDataToBean. A
 * successful response opens a popup that either finishes or continues to CarDetectionActivity.
 */
package com.altetro.bee.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.CarAllParamsBean;
import com.altetro.bee.bean.CreateRequestDataBean;
import com.altetro.bee.bean.event.CarInfoMessageEvent;
import com.altetro.bee.bean.event.CreateCarCityEvent;
import com.altetro.bee.bean.event.CreateCarMessageEvent;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.PopSelectWindow;
import com.altetro.bee.view.SupperRadio;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class CreateCarSecondActivity extends BaseActivity implements PopSelectWindow.SelectListener {


    /**
     * Read from "carToken"; sent only as the Bearer token on the all-parameters GET, while the
     * create POST uses token and clientId instead.
     */
    private String accessToken;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.rl_car_series)
    RelativeLayout rlCarSeries;
    @BindView(R.id.relName)
    RelativeLayout relName;
    @BindView(R.id.rl_all_params)
    RelativeLayout rlAllParams;
    @BindView(R.id.tvSelectCar)
    TextView tvSelectCar;
    @BindView(R.id.tv_car_color)
    EditText tvCarColor;
    @BindView(R.id.tv_car_licenses_time)
    TextView tvCarLicensesTime;
    @BindView(R.id.tv_car_force_time)
    TextView tvCarForceTime;
    @BindView(R.id.tv_car_business_time)
    TextView tvCarBusinessTime;
    @BindView(R.id.ed_infringe_numb)
    EditText edInfringeNumb;
    @BindView(R.id.ed_infringe_point)
    EditText edInfringePoint;
    @BindView(R.id.ed_infringe_money)
    EditText edInfringeMoney;
    @BindView(R.id.tv_key_numb)
    TextView tvKeyNumb;
    @BindView(R.id.ed_km_numb)
    EditText edKmNumb;
    @BindView(R.id.ed_change_people_numb)
    EditText edChangePeopleNumb;
    @BindView(R.id.ed_mortgage_numb)
    TextView edMortgageNumb;
    @BindView(R.id.tv_driving_permit)
    TextView tvDrivingPermit;
    @BindView(R.id.tv_registration)
    TextView tvRegistration;
    @BindView(R.id.ed_car_name)
    EditText edCarName;
    @BindView(R.id.ed_car_vendor)
    EditText edCarVendor;
    @BindView(R.id.ed_car_guide_money)
    EditText edCarGuideMoney;
    @BindView(R.id.ed_car_pailiang)
    EditText edCarPaiLiang;
    @BindView(R.id.ed_car_biansu)
    EditText edCarBianSu;
    @BindView(R.id.ed_car_biaozhun)
    EditText edCarBiaoZhun;
    @BindView(R.id.tv_park_city)
    TextView tvParkCity;
    @BindView(R.id.ed_sell_name)
    EditText edSellName;
    @BindView(R.id.ed_sell_phone)
    EditText edSellPhone;
    @BindView(R.id.btn_do_save)
    Button btnDoSave;
    @BindView(R.id.sr_car_type)
    SupperRadio srCarType;
    @BindView(R.id.ll_car_self_info)
    LinearLayout llCarSelfInfo;
    @BindView(R.id.sr_car_batch)
    SupperRadio srCarBatch;
    @BindView(R.id.ed_auction_name)
    EditText edAuctionName;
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

    private Context mContext;
    /**
     * Request code for CarModelActivity; onActivityResult does not act on it, because the chosen
     * car comes back through getCarTypeMessage.
     */
    private static final int REQUSET = 1;
    /**
     * Reused instance intent for launching CarModelActivity; the local intents in other methods
     * shadow it.
     */
    Intent intent = new Intent();
    /**
     * Sent as the "createCar" extra to HomeCityActivity, which is started without a result code;
     * the chosen city reaches this screen only as a CreateCarCityEvent.
     */
    private static final String CREATE_CAR = "create_car";

    /**
     * Request ids passed to OkHttpUtils so the shared OkHttpCallback can tell the parameter fetch
     * apart from the create call.
     */
    private static final int GET_CAR_ALL_PARAMS = 0;
    private static final int DO_CREATE_CAR = 1;

    /**
     * Written only by isCanSaveTry, which resets it to false first, and read right after by
     * doSave.
     */
    private boolean isCanSave = false;
    /**
     * Taken from the "data" field of a successful create response and handed to
     * CarDetectionActivity.
     */
    private String vehicleID;
    /**
     * Request code for ParameterActivity; it is the only code onActivityResult handles.
     */
    private static final int ALL_PARAMS = 12211;

    /**
     * Header values for the create POST, read from preferences once when the screen is built.
     */
    private String token, clientId;

    @Override
    protected void setContentView() {
        // The layout is set before any bound view below is touched.
        setView(R.layout.activity_create_car_second);

        mContext = this;
        // EventBus throws if a subscriber registers twice, so registration is guarded; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Defaults are type 1 (pick from the series list) and batch 0 (single car); the listeners
        // are attached later in initSrListener.
        srCarType.setSelect(1);
        srCarBatch.setSelect(0);

        tvTitle.setText("新建车辆");
        initTouchListener();
        // The colour field starts with no focus and a hidden cursor; initTouchListener shows the
        // cursor on the first touch.
        tvCarColor.clearFocus();
        tvCarColor.setCursorVisible(false);

        initRoleListener();

        // Only these four beans are created here. The evaluation and info beans must come from the
        // extras, because bindDataToBean writes into them without a null check.
        dtoVehicleItemBean = new CreateRequestDataBean.DtoVehicleItemBean();
        carAllParamsBean = new CarAllParamsBean();
        dtoVehicleConfigBean = new CreateRequestDataBean.DtoVehicleConfigBean();
        createRequestDataBean = new CreateRequestDataBean();
        initSrListener();
        accessToken = SharePreferenceUtils.getString(mContext, "carToken");
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");

        // Digits with one decimal point; editAfterChangeListener then trims the value to below
        // 1000 with at most two decimals.
        edKmNumb.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                dtoVehicleEvaluationBean = (CreateRequestDataBean.DtoVehicleEvaluationBean) bundle.getSerializable("dtoVehicleEvaluationBean");

                dtoVehicleInfoBean = (CreateRequestDataBean.DtoVehicleInfoBean) bundle.getSerializable("dtoVehicleInfoBean");
            }
        }
    }


    /**
     * Switching the car type throws away the picked brand data, including the IDs set by
     * getCarTypeMessage, and clears the derived text fields. Values from one mode therefore never
     * leak into the request built for the other.
     */
    private void initSrListener() {
        srCarType.setListener(selected -> {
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
            tvCarColor.setText("");

            // Type 1 clears the chosen series so it has to be picked again. Any other value drops
            // the fetched parameters and shows the manual fields, which isCanSaveTry then
            // requires.
            if (selected == 1) {
                tvSelectCar.setText("");
                rlCarSeries.setVisibility(View.VISIBLE);
                llCarSelfInfo.setVisibility(View.GONE);
            } else {
                carAllParamsBean = new CarAllParamsBean();
                rlCarSeries.setVisibility(View.GONE);
                llCarSelfInfo.setVisibility(View.VISIBLE);
            }
        });

        // Batch 1 shows the auction-name row; isCanSaveTry demands that name only while the row is
        // visible.
        srCarBatch.setListener(selected -> {
            if (selected == 1) {
                relName.setVisibility(View.VISIBLE);
            } else {
                relName.setVisibility(View.GONE);
            }
        });
    }

    private void initTouchListener() {
        // Returning false leaves the touch to the EditText, so focus and cursor placement still
        // work after the cursor is made visible.
        tvCarColor.setOnTouchListener((v, event) -> {
            tvCarColor.setCursorVisible(true);
            return false;
        });
    }

    @OnClick({R.id.rl_all_params, R.id.tv_car_licenses_time, R.id.tv_car_force_time, R.id.tv_car_business_time, R.id.tv_key_numb,
            R.id.ed_mortgage_numb, R.id.tv_driving_permit, R.id.tv_registration, R.id.tv_park_city, R.id.btn_do_save,
            R.id.tvSelectCar, R.id.image_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_params:
                // In series mode the parameter page needs a picked series first. Manual mode opens
                // it with the current, possibly empty, carAllParamsBean, and the edited bean
                // returns under ALL_PARAMS.
                if (srCarType.getSelectData() == 1 && TextUtils.isEmpty(tvSelectCar.getText().toString())) {
                    ToastUtils.showToasts("请选择品牌车系");
                    return;
                }
                Intent intent = new Intent(this, ParameterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("allParams", carAllParamsBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, ALL_PARAMS);

                break;
            case R.id.image_left:
                finish();
                break;
            case R.id.tv_car_licenses_time:
                //年检时间
                hideInput();

                showTimePickerView(tvCarLicensesTime);
                break;
            case R.id.tv_car_force_time:

                //强制险到期时间
                hideInput();

                showTimePickerView(tvCarForceTime);
                break;
            case R.id.tv_car_business_time:

                //商业险到期时间
                hideInput();

                showTimePickerView(tvCarBusinessTime);
                break;
            case R.id.tv_key_numb:
                //钥匙数量
                hideInput();

                // The option picked in PopSelectWindow is written into the given view by mySelect.
                showPopwindow("钥匙数量", "0", "1", "2", tvKeyNumb);
                break;
            case R.id.ed_mortgage_numb:
                //是否抵押
                hideInput();

                // The "有"/"无" text placed here is turned into 1 or 2 by getState in
                // bindDataToBean.
                showPopwindow("有无抵押", "有", "无", null, edMortgageNumb);
                break;
            case R.id.tv_driving_permit:
                //有无行驶证
                hideInput();

                showPopwindow("有无行驶证", "有", "无", null, tvDrivingPermit);
                break;
            case R.id.tv_registration:
                //有无登记证
                hideInput();

                showPopwindow("有无登记证", "有", "无", null, tvRegistration);
                break;
            case R.id.tv_park_city:
                //选择车辆停放城
                selectCityData();
                break;
            case R.id.btn_do_save:
                //检测角色，从而决定是否可以提交
                getRoleInfo(CREATE);

                break;
            case R.id.tvSelectCar:
                this.intent.setClass(mContext, CarModelActivity.class);
                startActivityForResult(this.intent, REQUSET);
                break;

            default:
                break;
        }
    }

    /**
     * The city chosen there is applied by getCityMessage, not by a returned result.
     */
    private void selectCityData() {
        Intent intent = new Intent(this, HomeCityActivity.class);
        intent.putExtra("createCar", CREATE_CAR);
        startActivity(intent);
    }

    /**
     * 检测角色
     */
    private void initRoleListener() {
        // Other request codes are ignored, so only the CREATE check can start a save.
        setRoleListener((isSeller, requestCode) -> {

            if (requestCode == CREATE) {

                if (isSeller) {
                    doSave();
                } else {
                    ToastUtils.showToasts("当前用户无卖家权限");
                }
            }
        });
    }

    /**
     * 提交
     */
    private void doSave() {
        // Validation must run first, because isCanSave is set only by isCanSaveTry.
        isCanSaveTry();

        if (isCanSave) {

            // The button is disabled and greyed before the request is sent so repeated taps cannot
            // post twice. OkHttpCallback re-enables it on error or failure but leaves it off after
            // success.
            btnDoSave.setEnabled(false);
            setBtnCodeColorSelectEnable(btnDoSave);

            bindDataToBean();

            createCar();
        }
    }

    /**
     * Other subscribers get a CreateCarMessageEvent and the caller gets RESULT_OK before this
     * screen closes.
     */
    private void doFinishActivity() {
        EventBus.getDefault().post(new CreateCarMessageEvent());

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Starts detection with the new vehicle ID, then closes this screen through the same path as
     * "later".
     */
    private void goCarDetectionActivity() {
        Intent intent = new Intent(this, CarDetectionActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        startActivity(intent);
        doFinishActivity();
    }

    private void showTimePickerView(TextView textView) {
        // The picked date is written into the tapped view as formatted by StringUtil.getTime, and
        // bindDataToBean later copies that text unchanged.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> textView.setText(StringUtil.getTime(date))).build();
        pvTime.show();
    }

    /**
     * Outside touches do not dismiss the popup, so after a successful create one of its two
     * buttons decides between finishing and going to detection.
     */
    private void showHintPopupWindow() {
        QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_car_create_info)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(false)
                        .withClick(R.id.btn_after, v -> doFinishActivity(), true)
                        .withClick(R.id.btn_now_go, v -> goCarDetectionActivity(), true)
                )
                .show();
    }

    private void showPopwindow(String title, String one, String two, String three, TextView textView) {
        // This activity is passed as the SelectListener so mySelect receives the chosen text for
        // the given view.
        new PopSelectWindow(getApplicationContext(), CreateCarSecondActivity.this, textView, title, one, two, three).showPopupWindow();

    }


    @Override
    public void mySelect(TextView textView, String state) {
        textView.setText(state);
    }

    /**
     * Disabled look, used while a create request is in flight.
     */
    private void setBtnCodeColorSelectEnable(Button mButton) {
        mButton.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        mButton.setTextColor(Color.parseColor("#C0B796"));
    }

    /**
     * Enabled look, restored whenever a request fails.
     */
    private void setBtnCodeColorSelect(Button mButton) {

        mButton.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        mButton.setTextColor(Color.parseColor("#000000"));
    }


    /**
     * Each edit here changes the Editable, which fires this watcher again. The rules therefore
     * apply one at a time until the text is stable.
     */
    @OnTextChanged(value = R.id.ed_km_numb, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editAfterChangeListener(Editable editable) {
        String temp = editable.toString();
        int posDot = temp.indexOf(".");

        // Without a dot, any value of 1000 or more loses its third character: "1000" becomes
        // "100". Leading zeros are only trimmed once a dot is present.
        if (posDot < 0) {
            if (!TextUtils.isEmpty(temp)) {
                double km = Double.parseDouble(temp);
                if (km >= 1000) {
                    editable.delete(2, 3);
                }
            }
            return;
        }

        // ".5" becomes "0.5".
        if (temp.startsWith(".") && posDot == 0) {
            editable.insert(0, "0");
            return;
        }

        // A zero ahead of a dot at index 2 or later is removed, so "05.3" becomes "5.3"; "0.5" is
        // kept because its dot is at index 1.
        if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
            editable.delete(0, 1);
            return;
        }

        // More than two decimals removes the third one: "1.234" has posDot 1 and 3 decimals, so
        // index 4 is deleted, giving "1.23".
        if (temp.length() - posDot - 1 > 2) {
            editable.delete(posDot + 3, posDot + 4);
        }

        // Parses the text as it was before any deletion above, so for "999.99" km is 999.99 and
        // nothing more is removed.
        double km = Double.parseDouble(temp);
        if (km >= 1000) {
            editable.delete(2, 3);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast. Each section
     * check applies only while its section is visible.
     */
    private void isCanSaveTry() {
        isCanSave = false;

        if (TextUtils.isEmpty(tvSelectCar.getText().toString()) && rlCarSeries.getVisibility() == View.VISIBLE) {
            ToastUtils.showToasts("品牌车系为空");
        } else if (relName.getVisibility() == View.VISIBLE && isTextEmpty(edAuctionName)) {
            ToastUtils.showToasts("批量车上拍名称为空");
        } else if (llCarSelfInfo.getVisibility() == View.VISIBLE && isTextEmpty(edCarBrand)) {
            ToastUtils.showToasts("品牌为空");
        } else if (llCarSelfInfo.getVisibility() == View.VISIBLE && isTextEmpty(edCarChildBrand)) {
            ToastUtils.showToasts("子品牌为空");
        } else if (llCarSelfInfo.getVisibility() == View.VISIBLE && isTextEmpty(edCarSeriesName)) {
            ToastUtils.showToasts("车系名称为空");
        } else if (llCarSelfInfo.getVisibility() == View.VISIBLE && isTextEmpty(edCarYear)) {
            ToastUtils.showToasts("年款为空");
        } else if (llCarSelfInfo.getVisibility() == View.VISIBLE && isTextEmpty(edCarModel)) {
            ToastUtils.showToasts("车型为空");
        } else if (TextUtils.isEmpty(tvParkCity.getText().toString())) {
            ToastUtils.showToasts("车辆停放城为空");

        } else if (TextUtils.isEmpty(edSellName.getText().toString())) {
            ToastUtils.showToasts("销售顾问姓名为空");
        } else if (TextUtils.isEmpty(edSellPhone.getText().toString())) {
            ToastUtils.showToasts("销售顾问联系电话为空");

        } else {
            isCanSave = true;
        }
    }

    private boolean isTextEmpty(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return true;
        }
        return false;
    }


    CreateRequestDataBean.DtoVehicleEvaluationBean dtoVehicleEvaluationBean;
    CreateRequestDataBean.DtoVehicleItemBean dtoVehicleItemBean;
    CreateRequestDataBean.DtoVehicleInfoBean dtoVehicleInfoBean;
    CarAllParamsBean carAllParamsBean;
    CreateRequestDataBean.DtoVehicleConfigBean dtoVehicleConfigBean;
    CreateRequestDataBean createRequestDataBean;

    /**
     * Only non-empty fields are copied, so blank inputs keep whatever the beans brought from the
     * previous screen. Integer.parseInt and Double.parseDouble throw on text that is not a number,
     * and nothing here catches that.
     */
    private void bindDataToBean() {

        if (!TextUtils.isEmpty(tvCarColor.getText().toString())) {
            dtoVehicleInfoBean.setColor(tvCarColor.getText().toString());
        }
        if (!TextUtils.isEmpty(tvCarLicensesTime.getText().toString())) {
            dtoVehicleEvaluationBean.setInspection(tvCarLicensesTime.getText().toString());
        }
        if (!TextUtils.isEmpty(tvCarForceTime.getText().toString())) {
            dtoVehicleEvaluationBean.setCompulsory(tvCarForceTime.getText().toString());
        }
        if (!TextUtils.isEmpty(tvCarBusinessTime.getText().toString())) {
            dtoVehicleEvaluationBean.setCommercial(tvCarBusinessTime.getText().toString());
        }
        if (!TextUtils.isEmpty(edInfringeNumb.getText().toString())) {
            dtoVehicleEvaluationBean.setViolationsNum(Integer.parseInt(edInfringeNumb.getText().toString()));
        }
        if (!TextUtils.isEmpty(edInfringePoint.getText().toString())) {
            dtoVehicleEvaluationBean.setScore(Integer.parseInt(edInfringePoint.getText().toString()));
        }
        if (!TextUtils.isEmpty(edInfringeMoney.getText().toString())) {
            dtoVehicleEvaluationBean.setFine(Integer.parseInt(edInfringeMoney.getText().toString()));
        }
        if (!TextUtils.isEmpty(tvKeyNumb.getText().toString())) {
            dtoVehicleEvaluationBean.setCarkey(tvKeyNumb.getText().toString());
        }
        if (!TextUtils.isEmpty(edKmNumb.getText().toString())) {
            dtoVehicleEvaluationBean.setMileage(Double.parseDouble(edKmNumb.getText().toString()));
        }
        if (!TextUtils.isEmpty(edChangePeopleNumb.getText().toString())) {
            dtoVehicleEvaluationBean.setOwnerCount(Integer.parseInt(edChangePeopleNumb.getText().toString()));
        }
        if (!TextUtils.isEmpty(edMortgageNumb.getText().toString())) {
            //是否抵押 1有 2没有
            dtoVehicleEvaluationBean.setMortgageCount(getState(edMortgageNumb.getText().toString()));
        }
        if (!TextUtils.isEmpty(tvDrivingPermit.getText().toString())) {
            //有无行驶证 1有 2没有
            dtoVehicleEvaluationBean.setDrivingLicense(getState(tvDrivingPermit.getText().toString()));
        }
        if (!TextUtils.isEmpty(tvRegistration.getText().toString())) {
            //有无登记证 1有 2没有
            dtoVehicleEvaluationBean.setRegister(getState(tvRegistration.getText().toString()));
        }


        // Copies the typed text into both the item bean and carAllParamsBean, so the parameters
        // object sent later matches what the user sees.
        if (!TextUtils.isEmpty(edCarPaiLiang.getText().toString())) {
            dtoVehicleItemBean.setEmissionStandards(edCarPaiLiang.getText().toString());
            carAllParamsBean.setDisplacementText(edCarPaiLiang.getText().toString());
        }
        if (!TextUtils.isEmpty(edCarBianSu.getText().toString())) {
            carAllParamsBean.setGearboxName(edCarBianSu.getText().toString());
            dtoVehicleItemBean.setGearboxName(edCarBianSu.getText().toString());
        }
        if (!TextUtils.isEmpty(edCarBiaoZhun.getText().toString())) {
            dtoVehicleItemBean.setEmissionS(edCarBiaoZhun.getText().toString());
        }

        // Manual brand fields are read only in manual mode; in series mode the item bean keeps the
        // values set by getCarTypeMessage.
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


        //1.新方式 2自主上传
        dtoVehicleInfoBean.setNewMethod(srCarType.getSelectData() == 1 ? 1 : 2);

        dtoVehicleInfoBean.setSalesConsultant(edSellName.getText().toString());
        dtoVehicleInfoBean.setSalesConsultantPhone(edSellPhone.getText().toString());
        // The auction name is sent even for a single car, where its row is hidden and may be
        // empty.
        dtoVehicleInfoBean.setBatchVehicle(srCarBatch.getSelectData() == 1 ? true : false);
        dtoVehicleInfoBean.setAuctionName(edAuctionName.getText().toString());

        // Attaches whichever carAllParamsBean is current: the fetched one, the one returned by
        // ParameterActivity, or the empty one from a type switch.
        dtoVehicleConfigBean.setAllParameter(carAllParamsBean);
    }

    /**
     * "有" 返回1，否则返回2
     */
    private int getState(String text) {

        // Only exact "有" gives 1; "无" or any other text gives 2.
        if (TextUtils.equals(text, "有")) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Must run after bindDataToBean. Gson leaves null fields out of the JSON by default, so a
     * missing extra bean is simply absent from the body.
     */
    private String bindAllData() {
        createRequestDataBean.setDtoVehicleConfig(dtoVehicleConfigBean);
        createRequestDataBean.setDtoVehicleEvaluation(dtoVehicleEvaluationBean);
        createRequestDataBean.setDtoVehicleInfo(dtoVehicleInfoBean);
        createRequestDataBean.setDtoVehicleItem(dtoVehicleItemBean);

        Gson gson = new Gson();
        String json = gson.toJson(createRequestDataBean);
        return json;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ParameterActivity returns the edited bean under "allParams", which replaces
        // carAllParamsBean; cancelled results and other request codes change nothing.
        if (resultCode == RESULT_OK && requestCode == ALL_PARAMS) {

            Bundle bundle = data.getExtras();
            carAllParamsBean = (CarAllParamsBean) bundle.getSerializable("allParams");
            Log.i("TAG", "测试");
        }
    }

    @Subscribe
    public void getCarTypeMessage(CarInfoMessageEvent event) {
        if (event != null) {
            // Shows "brand series" joined by a space, then stores both names and IDs in the item
            // bean.
            String typeName = event.getBrand() + " " + event.getBrandSerial();
            tvSelectCar.setText(typeName);

            dtoVehicleItemBean.setBrand(event.getBrand());
            dtoVehicleItemBean.setBrandID(event.getBrandId());
            dtoVehicleItemBean.setSecondaryBrand(event.getSecondaryBrand());
            dtoVehicleItemBean.setSecondaryBrandID(event.getSecondaryBrandID());
            dtoVehicleItemBean.setBrandSerial(event.getBrandSerial());
            dtoVehicleItemBean.setBrandSerialID(event.getBrandSerialID());
            dtoVehicleItemBean.setVehicleType(event.getVehicleType());
            dtoVehicleItemBean.setVehicleTypeID(event.getVehicleTypeID());
            dtoVehicleItemBean.setYear(event.getYear());

            // The vehicle type ID just stored is what getAllParams appends to the URL, so it must
            // be set before this call.
            getAllParams();
        }
    }

    @Subscribe
    public void getCityMessage(CreateCarCityEvent event) {
        if (event != null) {
            // The parking fields go into the info bean only if one arrived in the extras, but the
            // label is filled either way, so the city check in isCanSaveTry can pass without them.
            if (dtoVehicleInfoBean != null) {
                dtoVehicleInfoBean.setParkingProvince(event.getProvinceName());
                dtoVehicleInfoBean.setParkingProvinceId(event.getProvinceId());
                dtoVehicleInfoBean.setParkingCity(event.getCityName());
                dtoVehicleInfoBean.setParkingCityId(event.getCityId());
            }
            String parkCityName = event.getProvinceName() + " " + event.getCityName();
            tvParkCity.setText(parkCityName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取车辆所有参数
     */
    private void getAllParams() {
        // The response comes back to OkHttpCallback under GET_CAR_ALL_PARAMS and fills the
        // displacement and gearbox fields.
        showProgressDialog();

        String id = dtoVehicleItemBean.getVehicleTypeID();
        OkHttpUtils
                .get()
                .url(Interface.getAllParamsUrl() + id)
                .addHeader("authorization", "Bearer " + accessToken)
                .id(GET_CAR_ALL_PARAMS)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * 新建车辆
     */
    private void createCar() {
        // The JSON is built before the dialog appears and is sent with the clientId and token
        // headers read at startup.
        String json = bindAllData();
        showProgressDialog();

        OkHttpUtils
                .postString()
                .url(Interface.getCreateVehicleInfoForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .content(json)
                .id(DO_CREATE_CAR)
                .build()
                .execute(new OkHttpCallback());
    }

    private void clearForcuse() {

        tvCarColor.clearFocus();

        edInfringeNumb.clearFocus();
        edInfringePoint.clearFocus();
        edInfringeMoney.clearFocus();
        edKmNumb.clearFocus();
        edChangePeopleNumb.clearFocus();
        edMortgageNumb.clearFocus();
    }

    /**
     * One callback class serves both requests and branches on the id given to OkHttpUtils.
     */
    class OkHttpCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            dismissProgressDialog();
            // A failed parameter fetch also re-enables the save button and shows the error
            // message.
            if (id == GET_CAR_ALL_PARAMS || id == DO_CREATE_CAR) {
                btnDoSave.setEnabled(true);
                setBtnCodeColorSelect(btnDoSave);
                errorMessage(e.getMessage());
            }
        }

        @Override
        public void onResponse(String response, int id) {
            dismissProgressDialog();
            Gson gson = new Gson();
            if (id == GET_CAR_ALL_PARAMS) {

                if (!TextUtils.isEmpty(response)) {
                    // The server bean replaces the local carAllParamsBean entirely, so values
                    // typed on the parameter page earlier are lost.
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

            } else if (id == DO_CREATE_CAR) {
                dismissProgressDialog();
                if (!TextUtils.isEmpty(response)) {

                    // The "success" field is compared as text with "true"; on success the "data"
                    // field is kept as the new vehicle ID.
                    if (TextUtils.equals(JsonUtil.getJsonCodeFromString(response, "success"), IS_SUCCESS)) {
                        vehicleID = JsonUtil.getJsonCodeFromString(response, "data");

                        showHintPopupWindow();

                    } else {
                        // The server's "messages" text is shown and the button is re-enabled so
                        // the user can correct and retry.
                        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                        btnDoSave.setEnabled(true);
                        setBtnCodeColorSelect(btnDoSave);
                        ToastUtils.showToasts(messages);
                    }
                } else {
                    btnDoSave.setEnabled(true);
                    setBtnCodeColorSelect(btnDoSave);
                    ToastUtils.showToasts("新建车辆失败");
                }
            }
        }
    }

    /**
     * Request code passed to getRoleInfo and matched in the role listener.
     */
    public static final int CREATE = 50;
    public static final int SELECT_CAR_CODE = 250;
    /**
     * Text expected in the "success" field of the create response.
     */
    public static final String IS_SUCCESS = "true";
    private static final String YOU = "有";
}
