/*
 * Drives a single registration and certification form for a business and its legal representative,
 * either blank or prefilled from a record passed in the launching intent. Photos of the business
 * licence and both sides of the identity card are captured through the OCR camera screen. Each
 * photo is then sent both to OCR, which fills form fields, and to OSS upload, which stores the
 * returned key. On submit, a chain of validation methods sets shared boolean flags that decide
 * whether to go on. paramsData then builds a RegisterRequestBean from the views and stored fields,
 * which is posted as JSON; city choice comes back through an EventBus event and toasts are queued
 * on a weakly referenced Handler.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.altetro.bee.R;
import com.altetro.bee.activity.my.AgreementActivity;
import com.altetro.bee.activity.my.BankActivity;
import com.altetro.bee.activity.my.PolicyActivity;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.OCRBean;
import com.altetro.bee.bean.RegisterRequestBean;
import com.altetro.bee.bean.event.CreateCarCityEvent;
import com.altetro.bee.utils.CommonUtil;
import com.altetro.bee.utils.DataUtils;
import com.altetro.bee.utils.FileUtil;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.OCRManager;
import com.altetro.bee.utils.OSSUtils;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.SupperRadio_uat;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 *  注册 & 认证
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; any
     * code other than 4 or 6 is treated as the licence photo there.
     */
    public static final int REQUEST_LICENSE_IMAGE = 5;
    public static final int REQUEST_USER_FONT_IMAGE = 4;
    public static final int REQUEST_USER_BACK_IMAGE = 6;
    /**
     * Exact lengths at which the phone and ID-number text watchers start checking; shorter or
     * longer input is not checked until submit.
     */
    public static final int MOBILE_LENGTH = 11;
    public static final int CARD_LENGTH = 18;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ed_company_info)
    EditText edCompanyInfo;
    @BindView(R.id.ed_yq_info)
    EditText edYqInfo;
    @BindView(R.id.sr_apply_type)
    SupperRadio_uat srApplyType;
    @BindView(R.id.ed_business_license_info)
    EditText edBusinessLicenseInfo;
    @BindView(R.id.tv_license_start_time_info)
    TextView tvLicenseStartTimeInfo;
    @BindView(R.id.rl_license_end_time)
    RelativeLayout rlLicenseEndTime;
    @BindView(R.id.tv_license_end_time_info)
    TextView tvLicenseEndTimeInfo;
    @BindView(R.id.ed_legal_person_name_info)
    EditText edLegalPersonNameInfo;
    @BindView(R.id.ed_id_card_numb_info)
    EditText edIdCardNumbInfo;
    @BindView(R.id.ed_legal_person_phone_info)
    EditText edLegalPersonPhoneInfo;
    @BindView(R.id.tv_legal_person_end_time_info)
    TextView tvLegalPersonEndTimeInfo;
    @BindView(R.id.tv_legal_person_start_time_info)
    TextView tvLegalPersonStartTimeInfo;
    @BindView(R.id.sr_is_long_time)
    SupperRadio_uat srIsLongTime;
    @BindView(R.id.ed_legal_person_address_info)
    EditText edLegalPersonAddressInfo;
    @BindView(R.id.ed_bind_mobile_info)
    EditText edBindMobileInfo;
    @BindView(R.id.ed_business_address_info)
    EditText edBusinessAddressInfo;
    @BindView(R.id.tv_province_info)
    TextView tvProvinceInfo;
    @BindView(R.id.iv_front_id)
    ImageView ivFrontId;
    @BindView(R.id.btn_front_id)
    Button btnFrontId;
    @BindView(R.id.iv_reverse_id)
    ImageView ivReverseId;
    @BindView(R.id.btn_reverse_id)
    Button btnReverseId;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.btn_delete_license)
    Button btnDeleteLicense;
    @BindView(R.id.sr_verify_type)
    SupperRadio_uat srVerifyType;
    @BindView(R.id.cb_Box)
    CheckBox cbBox;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Province and city ids and names, filled either from the loaded record in bindData or from a
     * CreateCarCityEvent in getMsg, and copied unchanged into the request.
     */
    String provinceId;
    String province;
    String cityId;
    String city;
    /**
     * Each photo has a url/name pair; the url holds the key returned by the OSS upload, and an
     * empty url means no photo, which both the tap handlers and emptyVerification rely on.
     */
    private String cardFontImageUrl = "";
    private String cardFontImageName = "";
    private String cardBackImageUrl = "";
    private String cardBackImageName = "";
    private String licenseImageUrl = "";
    private String licenseImageName = "";
    /**
     * Results of the most recent validation pass; the check methods reset them to false before
     * testing, so a stale true never carries over into a new submit.
     */
    private boolean isNotEmpty = false;
    private boolean isMobile = false;
    private boolean isUserCardCode = false;
    private boolean isAgree = false;
    private boolean canRegister = false;
    private boolean isCountDown = false;

    /**
     * Sent as the clientId header on the register call; read from shared preferences at start and
     * overwritten by the loaded record's value when one is bound.
     */
    private String clientId = "";

    /**
     * Same value as the message code MyHandler reacts to, so toast messages sent by delayToast use
     * what 0.
     */
    private static final int GET_CODE = 0;
    private static final int GET_PROVINCE_INFO = 0x0012;
    private static final int DO_REGISTER = 0x0001;

    /**
     * Mapped to the application type string in paramsData, where 1 becomes "1" and anything else
     * becomes "2".
     */
    private int applyTypeState = 1;
    private static final int COMPANY = 1; //单位

    private static final String STR_COMPANY = "1";
    private static final String STR_PEOPLE = "2";
    private static final String IS_SUCCESS = "true";

    /**
     * Created when the activity is constructed, so its Looper is the main thread's and
     * handleMessage may touch the UI.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the activity only through a WeakReference, so that messages still queued after the
     * screen closes keep no strong link to it; onDestroy also clears the queue.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RegisterActivity> mActivity;

        public MyHandler(RegisterActivity activity) {
            mActivity = new WeakReference<RegisterActivity>(activity);
        }

        /**
         * Only what 0 is handled; msg.obj must be non-null because toString is called on it.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtils.showToasts(msg.obj.toString());
            }
        }
    }

    /**
     * Restores the enabled look of a button after a failed submit; the pair with the method below
     * is only about colours and background, and enabling is done separately.
     */
    private void setBtnCodeColorSelect(Button btn) {
        btn.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        btn.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Greyed look shown while a register request is in flight.
     */
    private void setBtnCodeColorSelectEnable(Button btn) {
        btn.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        btn.setTextColor(Color.parseColor("#C0B796"));
    }


    /**
     * Runs on creation: inflates the layout, selects the first apply type, attaches the two radio
     * listeners, then decides between a blank form and editing an existing record.
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_register);
        tvTitle.setText("注册&认证");

        // Default client id for new registrations; bindData replaces it when a record is loaded.
        clientId = SharePreferenceUtils.getString(this, "companyId");

        // Listeners are attached before any data is bound, so setSelect calls made later in
        // bindData fire them and keep the end-date row and verify type in step.
        srApplyType.setSelect(1);
        initIsLongTimeSrSelect();
        initHuiguoSrSelect();

        // No "authenticationInfo" extra means a new registration, with verify type defaulting to
        // "1" and the matching radio option 1 selected.
        Intent intent = getIntent();
        if (intent != null) {
            // Keeping this field non-null is what later lets the register button skip the
            // confirmation popup and submit directly.
            registerRequestBean = (RegisterRequestBean) intent.getSerializableExtra("authenticationInfo");
            if (registerRequestBean == null) {
                huiguoVerifyType = "1";
                srVerifyType.setSelect(1);
                return;
            }

            // bindData returns early if the bean has no id, leaving the form blank and
            // huiguoVerifyType unset.
            bindData(registerRequestBean);
            return;
        }

        huiguoVerifyType = "1";
        srVerifyType.setSelect(1);
    }

    /**
     * Long-term licence toggle: option 1 hides the end-date row and clears its text, so a stale
     * end date is never sent when the licence is marked long-term.
     */
    private void initIsLongTimeSrSelect() {
        srIsLongTime.setListener(new SupperRadio_uat.SupperRadioChangeListener() {
            /**
             * @param select 1 长期证照（隐藏结束日期）
             */
            @Override
            public void onRadioCheckedChange(int select) {
                // The end-date check in emptyVerification and the date comparison in canRegister
                // are skipped for the same select value of 1.
                rlLicenseEndTime.setVisibility(select == 1 ? View.GONE : View.VISIBLE);
                if (select == 1) {
                    tvLicenseEndTimeInfo.setText("");
                }
            }
        });

    }

    /**
     * Maps the verify-type radio to the string sent to the server: index 0 gives "2", index 1
     * gives "1", and any other index leaves the previous value.
     */
    private void initHuiguoSrSelect() {
        srVerifyType.setListener(new SupperRadio_uat.SupperRadioChangeListener() {
            /**
             * @param select 认证类型 0 变更认证"2", 1可本人认证“1”,
             */
            @Override
            public void onRadioCheckedChange(int select) {
                if (select == 0) {
                    huiguoVerifyType = "2";
                    return;
                }

                if (select == 1) {
                    huiguoVerifyType = "1";
                    return;
                }
            }
        });
    }

    /**
     * Fields of a loaded record that the form does not show; bindData copies them in and
     * paramsData copies them back out, so they are null on a new registration.
     */
    private String allInfoId;
    private String huiguoAccount;
    private String huiguoPasswd;
    private Integer huiguoVerify;
    private String huiguoPlatformId;
    private String huiguoVerifyFailReason;
    private String huiguoVerifyType = null;
    private String id;
    RegisterRequestBean registerRequestBean;

    /**
     * Copies every value of an existing record into the views and fields, then locks the bound
     * phone number and verify type so they cannot be changed while editing.
     */
    private void bindData(RegisterRequestBean registerRequestBean) {
        if (registerRequestBean == null) {
            return;
        }

        // A record without an id is treated as no record and nothing is bound.
        if (registerRequestBean.getId() == null) {
            return;
        }

        id = registerRequestBean.getId();

        // The bound phone field is disabled after filling, so editing can never change it.
        edBindMobileInfo.setText(registerRequestBean.getPhone());
        edBindMobileInfo.setEnabled(false);

        edCompanyInfo.setText(registerRequestBean.getName());
        // Certificate and legal ID types are fixed to 1 here and again in paramsData.
        registerRequestBean.setCertificateType(1);
        edBusinessLicenseInfo.setText(registerRequestBean.getSocialCreditCode());
        // Server dates are cut to their first ten characters by paramsBindDate so they match the
        // picker's text format.
        tvLicenseStartTimeInfo.setText(paramsBindDate(registerRequestBean.getCertificateStartDate()));
        tvLicenseEndTimeInfo.setText(paramsBindDate(registerRequestBean.getCertificateEndDate()));

        edLegalPersonNameInfo.setText(registerRequestBean.getLegalName());
        edLegalPersonPhoneInfo.setText(registerRequestBean.getLegalPhone());
        registerRequestBean.setLegalIdType(1);
        edIdCardNumbInfo.setText(registerRequestBean.getLegalIDNo());

        tvLegalPersonStartTimeInfo.setText(paramsBindDate(registerRequestBean.getLegalIdStartDate()));
        tvLegalPersonEndTimeInfo.setText(paramsBindDate(registerRequestBean.getLegalIdEndDate()));

        edLegalPersonAddressInfo.setText(registerRequestBean.getLegalIdAddress());
        edBusinessAddressInfo.setText(registerRequestBean.getBusinessAddress());

        edYqInfo.setText(registerRequestBean.getCityOperatorCode());

        provinceId = registerRequestBean.getProvinceId();
        province = registerRequestBean.getProvince();
        cityId = registerRequestBean.getCityId();
        city = registerRequestBean.getCity();

        // Shows province and city run together with no separator, the same way getMsg shows them.
        StringBuffer sb = new StringBuffer();
        sb.append(province);
        sb.append(city);
        tvProvinceInfo.setText(sb.toString());

        clientId = registerRequestBean.getClientId();
        id = registerRequestBean.getId();
        huiguoPlatformId = registerRequestBean.getHuiguoPlatformId();
        huiguoVerify = registerRequestBean.getHuiguoVerify();
        allInfoId = registerRequestBean.getAllInfoId();
        huiguoAccount = registerRequestBean.getHuiguoAccount();
        huiguoPasswd = registerRequestBean.getHuiguoPasswd();
        huiguoVerifyFailReason = registerRequestBean.getHuiguoVerifyFailReason();

        // The radio is only moved when the record carries a verify type; "1" selects option 1 and
        // any other value selects option 0. Either way the radio is then disabled.
        if (!TextUtils.isEmpty(registerRequestBean.getHuiguoVerifyType())) {
            huiguoVerifyType = registerRequestBean.getHuiguoVerifyType();
            srVerifyType.setSelect(TextUtils.equals("1", huiguoVerifyType) ? 1 : 0);
        }
        srVerifyType.setEnabled(false);

        // A certificatePermanent of "true" selects the long-term option, which also hides the
        // end-date row through the listener.
        if (!TextUtils.isEmpty(registerRequestBean.getCertificatePermanent())) {
            srIsLongTime.setSelect(TextUtils.equals(IS_SUCCESS, registerRequestBean.getCertificatePermanent()) ? 1 : 0);
        }

        // Each attachment is routed by its category to the matching photo slot; categories other
        // than the three known ones are ignored.
        List<RegisterRequestBean.ListBean> list = registerRequestBean.getList();
        for (RegisterRequestBean.ListBean item : list) {
            bindFileData(item);
        }

        // Pre-ticks the agreement box for an existing record, so isAgree passes without user
        // action.
        cbBox.setChecked(true);
    }

    /**
     * Attachment category codes, shared by bindFileData when reading a record and paramsData when
     * building one.
     */
    private static final String CATEGORY_LICENSE = "4"; //营业执照
    private static final String CATEGORY_ID_CARD_F = "2"; //证代正面照
    private static final String CATEGORY_ID_CARD_R = "3"; //证代背面照

    /**
     * Restores the url/name pair for one attachment and shows its image with its delete button,
     * the same state setImageView reaches after a fresh upload.
     */
    private void bindFileData(RegisterRequestBean.ListBean item) {
        switch (item.getCategory()) {
            case CATEGORY_LICENSE:
                licenseImageName = item.getName();
                licenseImageUrl = item.getUrl();
                bindFileShow(ivBusinessLicense, btnDeleteLicense, licenseImageUrl);
                break;
            case CATEGORY_ID_CARD_F:
                cardFontImageName = item.getName();
                cardFontImageUrl = item.getUrl();
                bindFileShow(ivFrontId, btnFrontId, cardFontImageUrl);
                break;
            case CATEGORY_ID_CARD_R:
                cardBackImageName = item.getName();
                cardBackImageUrl = item.getUrl();
                bindFileShow(ivReverseId, btnReverseId, cardBackImageUrl);
                break;
        }
    }

    /**
     * Loads the stored key or url with Glide and reveals the delete button, which is how the user
     * can clear a filled slot.
     */
    private void bindFileShow(ImageView imgGet, View imgDelete, String strUrl) {
        GlideUtils.showImage(this, strUrl, imgGet);
        imgDelete.setVisibility(View.VISIBLE);
    }

    // permissionsType: 1 营业执照, 2 身份证正面, 3 身份证反面
    private void requestPermissionsAndPerformAction(final int permissionsType) {
        // Asks for camera and storage permission before every photo tap; the action runs only when
        // all requested permissions are granted.
        XXPermissions.with(getActivity())
            .permission("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // permissionsType picks the slot: 1 licence, 2 ID front, 3 ID back; other
                    // values do nothing.
                    if (all) {
                        if (permissionsType == 1) {
                            actionBasedOnPermission();
                        } else if (permissionsType == 2) {
                            sfzActionBasedOnPermission();
                        } else if (permissionsType == 3) {
                            sfzfanctionBasedOnPermission();
                        }
                    } else {
                        // Some but not all permissions were granted, so no action is taken.
                        ToastUtils.showToasts("需要授予所有权限！");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // When denial is permanent, the library's permission settings page is opened
                    // instead of a toast, since asking again would not show a dialog.
                    if (never) {
                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                    } else {
                        ToastUtils.showToasts("权限被拒绝！");
                    }
                }
            });
    }

    /**
     * An empty url opens the camera for a new shot; a filled slot only opens a preview, so
     * replacing a photo first needs the delete button.
     */
    private void actionBasedOnPermission() {
        if (TextUtils.isEmpty(licenseImageUrl)) {
            selectImage(REQUEST_LICENSE_IMAGE);
        } else {
            showBigImage(licenseImageUrl);
        }
    }

    private void sfzActionBasedOnPermission() {
        if (TextUtils.isEmpty(cardFontImageUrl)) {
            selectImage(REQUEST_USER_FONT_IMAGE);
        } else {
            showBigImage(cardFontImageUrl);
        }
    }

    private void sfzfanctionBasedOnPermission() {
        if (TextUtils.isEmpty(cardBackImageUrl)) {
            selectImage(REQUEST_USER_BACK_IMAGE);
        } else {
            showBigImage(cardBackImageUrl);
        }
    }

    @OnClick({R.id.tv_treaty, R.id.btn_register, R.id.tv_license_start_time_info, R.id.tv_privacy, R.id.iv_business_license,
            R.id.btn_front_id, R.id.btn_reverse_id, R.id.image_left, R.id.tv_legal_person_start_time_info, R.id.tv_legal_person_end_time_info,
            R.id.iv_reverse_id, R.id.iv_front_id, R.id.tv_bank, R.id.btn_delete_license, R.id.tv_license_end_time_info, R.id.tv_province_info})
    public void onViewClicked(View view) {
        // One handler for every clickable view; the four date fields share the picker and the
        // three photo views share the permission path.
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.tv_license_start_time_info:
            case R.id.tv_license_end_time_info:
            case R.id.tv_legal_person_start_time_info:
            case R.id.tv_legal_person_end_time_info:
                selectTimePop(view);
                break;
            case R.id.tv_bank:
                goBank(edCompanyInfo.getText().toString());
                break;
            case R.id.iv_reverse_id:
            case R.id.iv_front_id:
            case R.id.iv_business_license:
                // Maps the tapped image id to permissionsType: licence 1, ID front 2, otherwise 3
                // for the ID back.
                requestPermissionsAndPerformAction(view.getId() == R.id.iv_business_license ? 1 :
                    (view.getId() == R.id.iv_front_id ? 2 :
                        3));
                break;
            // Delete buttons put back the placeholder image and blank the url, which makes the
            // next tap capture again and makes emptyVerification fail for that slot.
            case R.id.btn_front_id:
                btnFrontId.setVisibility(View.GONE);
                ivFrontId.setImageResource(R.mipmap.register_user_card_background);
                cardFontImageUrl = "";
                cardFontImageName = "";
                break;
            case R.id.btn_delete_license:
                btnDeleteLicense.setVisibility(View.GONE);
                ivBusinessLicense.setImageResource(R.mipmap.register_business_license_background);
                licenseImageUrl = "";
                licenseImageName = "";
                break;
            // Clears the back photo's url only; its name field keeps its old value.
            case R.id.btn_reverse_id:
                btnReverseId.setVisibility(View.GONE);
                ivReverseId.setImageResource(R.mipmap.register_user_card_background);
                cardBackImageUrl = "";
                break;
            case R.id.tv_treaty:
                goTreaty();
                break;
            case R.id.tv_privacy:
                goPrivacy();
                break;
            case R.id.btn_register:
                // The network check comes first so no validation toasts appear while offline.
                if (!NetUtil.isNetworkConnected(this)) {
                    ToastUtils.showToasts("请检查您的网络");
                    return;
                }
                // canRegister reports through the canRegister field rather than a return value, so
                // it must run before the field is read.
                canRegister();
                if (canRegister) {
                    // A new registration must go through the confirmation popup; when editing an
                    // existing record, registerRequestBean is non-null and the request is sent at
                    // once.
                    if (registerRequestBean == null) {
                        showConfirmationPopup();
                        return;
                    }

                    doRegister();
                }
                break;
            case R.id.tv_province_info:
                // The extra tells the city screen it was opened from here; the chosen city comes
                // back through getMsg.
                Intent intent = new Intent(mContext, HomeCityActivity.class);
                intent.putExtra("createCar", "create_car");
                startActivity(intent);
                break;
        }
    }

    /**
     *协议详情
     */
    private void goTreaty() {
        startActivity(new Intent(this, AgreementActivity.class));
    }

    /**
     *隐私政策
     */
    private void goPrivacy() {
        startActivity(new Intent(this, PolicyActivity.class));
    }

    //选择企业信息渠道
    private void goBank(String companyName) {
        // Passes the company name exactly as typed, including an empty string if the field is
        // blank.
        Intent intent = new Intent(this, BankActivity.class);
        intent.putExtra("companyName", companyName);
        startActivity(intent);

    }

    /**
     * Opens a date picker and writes the chosen date into whichever date TextView was tapped.
     */
    private void selectTimePop(final View view) {
        // Hides the soft keyboard first so it does not cover the picker.
        hideInput();

        // The text is produced by StringUtil.getTime, which is the format
        // DataUtils.getRegisterDate later parses when dates are compared.
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(StringUtil.getTime(date));
            }
        }).build();
        timePickerView.show();
    }

    @OnTextChanged(value = R.id.ed_legal_person_phone_info, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterFaRenMobileTextChanged(Editable s) {
        // Checked only when exactly 11 characters are present, so the user is not warned while
        // still typing; the result goes into the isMobile flag shared with the bind phone watcher.
        if (s.length() == MOBILE_LENGTH) {
            isMobile = StringUtil.isMobile(s.toString());
            if (!isMobile) {
                ToastUtils.showToasts("请输入正确的法人手机号");
            }
        }
    }

    @OnTextChanged(value = R.id.ed_bind_mobile_info, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBindMobileTextChanged(Editable s) {
        // Writes the same isMobile flag as the legal phone watcher, so the flag reflects whichever
        // phone field changed last.
        if (s.length() == MOBILE_LENGTH) {
            isMobile = StringUtil.isMobile(s.toString());
            if (!isMobile) {
                ToastUtils.showToasts("请输入正确的绑定手机号");
            }
        }
    }

    @OnTextChanged(value = R.id.ed_id_card_numb_info, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCardTextChanged(Editable s) {
        // Only warns; no flag is set here, and isUserCardCode repeats the check at submit time.
        if (s.length() == CARD_LENGTH) {
            if (!StringUtil.isRealIDCard(s.toString())) {
                ToastUtils.showToasts("请输入正确的身份证号");
            }
        }
    }

    /**
     * Walks the required fields in screen order and stops at the first empty one with its own
     * toast; isNotEmpty becomes true only if every check passes.
     */
    private void emptyVerification() {
        // Reset first so an early return always leaves the flag false.
        isNotEmpty = false;

        if (TextUtils.isEmpty(licenseImageUrl)) {
            ToastUtils.showToasts("营业执照证件照为空");
            return;
        }

        if (TextUtils.isEmpty(edCompanyInfo.getText())) {
            ToastUtils.showToasts("公司名称为空");
            return;
        }
        if (TextUtils.isEmpty(edBusinessLicenseInfo.getText())) {
            ToastUtils.showToasts("证照号码为空");
            return;
        }

        // A select value of -1 means neither long-term option has been picked.
        if (srIsLongTime.getSelectData() == -1) {
            ToastUtils.showToasts("是否长期证照未选择");
            return;
        }

        if (TextUtils.isEmpty(tvLicenseStartTimeInfo.getText())) {
            ToastUtils.showToasts("证照开始日期为空");
            return;
        }

        // The licence end date is required only when the licence is not long-term, that is when
        // select is not 1.
        if (TextUtils.isEmpty(tvLicenseEndTimeInfo.getText()) && (srIsLongTime.getSelectData() != 1)) {
            ToastUtils.showToasts("证照结束日期为空");
            return;
        }

        if (TextUtils.isEmpty(cardFontImageUrl)) {
            ToastUtils.showToasts("身份证正面照片为空");
            return;
        }
        if (TextUtils.isEmpty(cardBackImageUrl)) {
            ToastUtils.showToasts("身份证反面照片为空");
            return;
        }

        if (TextUtils.isEmpty(edLegalPersonNameInfo.getText())) {
            ToastUtils.showToasts("法人姓名为空");
            return;
        }

        if (TextUtils.isEmpty(edLegalPersonPhoneInfo.getText())) {
            ToastUtils.showToasts("法人手机号为空");
            return;
        }

        if (TextUtils.isEmpty(edIdCardNumbInfo.getText())) {
            ToastUtils.showToasts("身份证号为空");
            return;
        }

        if (TextUtils.isEmpty(tvLegalPersonStartTimeInfo.getText())) {
            ToastUtils.showToasts("证件开始日期为空");
            return;
        }

        if (TextUtils.isEmpty(tvLegalPersonEndTimeInfo.getText())) {
            ToastUtils.showToasts("证件结束日期为空");
            return;
        }

        if (TextUtils.isEmpty(edLegalPersonAddressInfo.getText())) {
            ToastUtils.showToasts("法人证件地址为空");
            return;
        }

        if (TextUtils.isEmpty(edBindMobileInfo.getText())) {
            ToastUtils.showToasts("绑定手机号为空");
            return;
        }

        if (TextUtils.isEmpty(edBusinessAddressInfo.getText())) {
            ToastUtils.showToasts("营业地址为空");
            return;
        }

        if (TextUtils.isEmpty(tvProvinceInfo.getText())) {
            ToastUtils.showToasts("所属省市为空");
            return;
        }

        // Reached only after every required photo, text field and date is present.
        isNotEmpty = true;
    }

    /**
     * Validates one phone field, stores the result in the shared isMobile flag and returns it; an
     * empty field returns false with no toast, though emptyVerification has already caught that
     * case.
     */
    private boolean isMobile(EditText editText) {
        isMobile = false;
        if (TextUtils.isEmpty(editText.getText())) {
            return false;
        }

        // The toast wording depends on which field is being checked, found by comparing the view
        // reference.
        isMobile = StringUtil.isMobile(editText.getText().toString());
        if (!isMobile) {
            if (editText == edLegalPersonPhoneInfo) {
                ToastUtils.showToasts("请输入正确的法人手机号");
            } else {
                ToastUtils.showToasts("请输入正确的绑定手机号");
            }
        }

        return isMobile;
    }

    /**
     * Sets isUserCardCode from StringUtil.isRealIDCard; an empty field or any exception from the
     * check leaves it false.
     */
    private void isUserCardCode() {
        isUserCardCode = false;
        if (TextUtils.isEmpty(edIdCardNumbInfo.getText().toString())) {
            return;
        }
        // Any exception thrown by the ID check counts as invalid instead of stopping the submit.
        try {
            isUserCardCode = StringUtil.isRealIDCard(edIdCardNumbInfo.getText().toString());
            if (!isUserCardCode) {
                ToastUtils.showToasts("请输入正确的身份证号");
            }
        } catch (Exception e) {
            e.printStackTrace();
            isUserCardCode = false;
        }
    }

    /**
     * Sets isAgree from the checkbox and asks the user to accept the agreement when it is
     * unchecked.
     */
    private void isAgree() {
        isAgree = false;
        if (cbBox.isChecked()) {
            isAgree = true;
        } else {
            ToastUtils.showToasts("请先同意用户使用协议");
        }
    }

    /**
     * Runs every check in a fixed order and sets canRegister to true only if all pass; each
     * failing check shows one toast and stops the chain, so the user sees just the first problem.
     */
    private void canRegister() {
        canRegister = false;
        emptyVerification();
        if (!isNotEmpty) {
            return;
        }

        // The licence number must be 15 or 18 characters; for example 17 characters fails here
        // even though the field is not empty.
        if ((edBusinessLicenseInfo.getText().length() != 15) && (edBusinessLicenseInfo.getText().length() != 18)) {
            ToastUtils.showToasts("请输入正确的15位或18位营业执照");
            return;
        }

        if (!isMobile(edLegalPersonPhoneInfo)) {
            return;
        }

        if (!isMobile(edBindMobileInfo)) {
            return;
        }

        // Licence dates are compared only when the licence is not long-term, because a long-term
        // licence has its end date cleared.
        if (srIsLongTime.getSelectData() != 1) {
            if (!isTime(tvLicenseStartTimeInfo, tvLicenseEndTimeInfo)) {
                return;
            }
        }

        if (!isTime(tvLegalPersonStartTimeInfo, tvLegalPersonEndTimeInfo)) {
            return;
        }

        // isMobile was last written by the bind phone check above, so this test repeats that
        // result.
        if (!isMobile) {
            return;
        }
        isUserCardCode();
        if (!isUserCardCode) {
            return;
        }

        isAgree();
        if (!isAgree) {
            return;
        }

        canRegister = true;
    }

    /**
     * Returns false when the start date is on or after the end date. Both texts go through
     * DataUtils.getRegisterDate and their results are compared, so equal dates are rejected as
     * well.
     */
    private boolean isTime(TextView tvStartTime, TextView tvEndTime) {
        // The toast text depends on whether the pair being checked is the ID dates or the licence
        // dates, found by comparing the start view reference.
        if (DataUtils.getRegisterDate(tvStartTime.getText().toString()) >= DataUtils.getRegisterDate(tvEndTime.getText().toString())) {
            if (tvStartTime == tvLegalPersonStartTimeInfo) {
                ToastUtils.showToasts("证件开始日期不能大于等于证件结束日期");
            } else {
                ToastUtils.showToasts("证照开始日期不能大于等于证照结束日期");
            }
            return false;
        }
        return true;
    }

    /**
     * Launches the OCR camera screen for one slot. Every slot writes to the same save file, so
     * onActivityResult reads the picture from that path again.
     */
    private void selectImage(int requestCode) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());

        // The content type tells the camera screen which frame to show; the licence and any other
        // code use "general".
        switch (requestCode) {
            default:
                intent.putExtra("contentType", "general");
                break;
            case REQUEST_USER_FONT_IMAGE:
                intent.putExtra("contentType", "IDCardFront");
                break;
            case REQUEST_USER_BACK_IMAGE:
                intent.putExtra("contentType", "IDCardBack");
                break;
        }

        startActivityForResult(intent, requestCode);
    }

    private void showBigImage(String strImage) {
        seeBigImage(strImage);
    }

    /**
     * After a successful capture, starts OCR and upload together for the same file; both callbacks
     * dismiss the progress dialog, so it closes when the first of them finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture does nothing, leaving the slot as it was.
        if (resultCode == RESULT_OK) {
            showProgressDialog();
            // Same path that selectImage handed to the camera screen.
            String imgPath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            File fileLocate = new File(imgPath);
            String imgName = "";
            // The upload name is a timestamp in the "yyyyMMdd_hhmmss" pattern, then a random
            // number from 0 to 999, then the file name; if the file is missing the name stays
            // empty.
            if (fileLocate.exists()) {
                Random r = new Random();
                imgName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString() + r.nextInt(1000) + fileLocate.getName();
            }

            // Routed by request code: 4 is the ID front, 6 the ID back, and everything else,
            // including 5, is the licence.
            switch (requestCode) {
                default:
                    ocrLicense(imgPath);
                    setImageView(ivBusinessLicense, btnDeleteLicense, imgName, imgPath, R.id.iv_business_license);
                    break;
                case REQUEST_USER_FONT_IMAGE:
                    ocrUserCardId(imgPath, "front");
                    setImageView(ivFrontId, btnFrontId, imgName, imgPath, R.id.iv_front_id);
                    break;
                case REQUEST_USER_BACK_IMAGE:
                    ocrUserCardId(imgPath, "back");
                    setImageView(ivReverseId, btnReverseId, imgName, imgPath, R.id.iv_reverse_id);
                    break;
            }
        }
    }

    /**
     * Runs ID-card OCR on one side ("front" or "back") and fills name, ID number, address and
     * validity dates from whatever fields the result contains.
     */
    private void ocrUserCardId(String strImagePath, String strIdCardSide) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(strImagePath));
        param.setIdCardSide(strIdCardSide);

        // The result is turned into text by OCRManager.getResult, and its "words_result" object is
        // parsed as a map from field label to OCRBean.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Dismissed before parsing so the dialog closes even if no fields are found.
                dismissProgressDialog();

                Gson gson = new Gson();
                String oilStr = OCRManager.getResult(result);
                String words_result = JsonUtil.getJsonCodeFromString(oilStr, "words_result");

                // An empty or missing words_result counts as a failed recognition.
                if (TextUtils.isEmpty(words_result)) {
                    delayToast("识别失败");
                    return;
                }

                // Each map key is a field label from the OCR service and getWords holds the text;
                // labels absent from the map leave the form field untouched.
                Map<String, OCRBean> map = gson.fromJson(words_result, new TypeToken<Map<String, OCRBean>>() {
                }.getType());

                if (map.size() > 0) {
                    delayToast("识别成功");
                    if (map.get("姓名") != null) {
                        edLegalPersonNameInfo.setText(map.get("姓名").getWords());
                    }
                    if (map.get("公民身份号码") != null) {
                        edIdCardNumbInfo.setText(map.get("公民身份号码").getWords());
                    }
                    if (map.get("住址") != null) {
                        edLegalPersonAddressInfo.setText(map.get("住址").getWords());
                    }

                    // The OCR date is assumed to be eight digits with no separators. Dashes are
                    // inserted at 6 and then at 4, so the earlier index stays valid; for example
                    // "20200115" becomes "2020-01-15". Values of six characters or fewer are
                    // skipped.
                    if (map.get("签发日期") != null) {
                        StringBuffer stringBuffer = new StringBuffer(map.get("签发日期").getWords());
                        if (stringBuffer.length() > 6) {
                            stringBuffer.insert(6, "-");
                            stringBuffer.insert(4, "-");
                            tvLegalPersonStartTimeInfo.setText(stringBuffer);
                        }
                    }

                    if (map.get("失效日期") != null) {
                        StringBuffer stringBuffer = new StringBuffer(map.get("失效日期").getWords());
                        if (stringBuffer.length() > 6) {
                            stringBuffer.insert(6, "-");
                            stringBuffer.insert(4, "-");
                            tvLegalPersonEndTimeInfo.setText(stringBuffer);
                        }
                    }

                } else {
                    delayToast("识别失败");
                }
            }

            @Override
            public void onError(OCRError error) {
                delayToast("识别失败");
                dismissProgressDialog();
            }
        });

    }

    /**
     * Runs business licence OCR and fills the company name and credit code, and selects the
     * long-term option when the validity text matches the long-term label; any other validity
     * leaves the radio unchanged.
     */
    private void ocrLicense(String strImagePath) {
        OCRManager.recognizeBusinessLicense(this, strImagePath, new OCRManager.OCRCallBack<OcrResponseResult>() {
            @Override
            public void succeed(OcrResponseResult id) {
                dismissProgressDialog();

                Gson gson = new Gson();
                String oilStr = OCRManager.getResult(id);
                String words_result = JsonUtil.getJsonCodeFromString(oilStr, "words_result");

                if (TextUtils.isEmpty(words_result)) {
                    delayToast("识别失败");
                    return;
                }

                Map<String, OCRBean> map = gson.fromJson(words_result, new TypeToken<Map<String, OCRBean>>() {
                }.getType());

                // An empty map is reported the same way as an empty words_result.
                if (map.size() > 0) {
                    delayToast("识别成功");
                    if (map.get("单位名称") != null) {
                        edCompanyInfo.setText(map.get("单位名称").getWords());
                    }
                    if (map.get("社会信用代码") != null) {
                        edBusinessLicenseInfo.setText(map.get("社会信用代码").getWords());
                    }
                    // setSelect(1) also fires the long-term listener, which hides and clears the
                    // end date.
                    if (map.get("有效期") != null) {
                        if (TextUtils.equals(("长期"), map.get("有效期").getWords())) {
                            srIsLongTime.setSelect(1);
                        }
                    }

                } else {
                    delayToast("识别失败");
                }
            }

            @Override
            public void failed(OCRError error) {
                delayToast("识别失败");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Uploads a captured photo to OSS and, on success, stores the returned key as that slot's url
     * together with the generated name; imageId selects the slot and must be one of the three
     * image view ids.
     */
    public void setImageView(final ImageView imageView, final Button imageBtn, final String imgName, final String imgPath, final int imageId) {
        showProgressDialog();
        // The upload callbacks may run off the main thread, so every view change in them is posted
        // through runOnUiThread.
        OSSUtils.getInstance().upImage(this, new OSSUtils.OssUpdateCallback() {
                  @Override
                  public void inProgress(long current, long total) {

                  }

                  @Override
                  public void successImg(String ossPic, String key) {
                      // The key, not ossPic, is what is stored and later sent as the attachment
                      // url.
                      if (imageId == R.id.iv_business_license) {
                          licenseImageUrl = key;
                          licenseImageName = imgName;
                      } else if (imageId == R.id.iv_front_id) {
                          cardFontImageName = imgName;
                          cardFontImageUrl = key;
                      } else if (imageId == R.id.iv_reverse_id) {
                          cardBackImageName = imgName;
                          cardBackImageUrl = key;
                      }

                      // The image is loaded from the key, and the delete button is shown so the
                      // slot can be cleared.
                      runOnUiThread(() -> {
                          dismissProgressDialog();
                          delayToast("上传成功");
                          GlideUtils.showImage(RegisterActivity.this, key, imageView);
                          imageBtn.setVisibility(View.VISIBLE);
                      });
                  }

                  @Override
                  public void successVideo(String url) {
                  }

                  // On failure the slot's url is left as it was, so an empty slot still fails
                  // emptyVerification.
                  @Override
                  public void failureImg(String massage) {
                      runOnUiThread(() -> {
                          dismissProgressDialog();
                          ToastUtils.showToasts(massage);
                      });

                  }
              }
            , imgName, imgPath);
    }

    /**
     * Confirmation dialog shown before a first registration; the layout depends on the verify type
     * radio, and only the OK button submits.
     */
    private void showConfirmationPopup() {
        // The trailing true on each withClick closes the popup after the click, so Cancel needs no
        // body of its own.
        QuickPopupBuilder.with(this)
                .contentView(srVerifyType.getSelectData() == 1 ? R.layout.pop_private_hint : R.layout.pop_public_hint)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .withClick(R.id.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, true)
                        .withClick(R.id.btn_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doRegister();
                            }
                        }, true)
                ).show();
    }

    /**
     * Builds the request, serialises it to JSON and posts it; the button is disabled first so
     * repeated taps cannot send duplicates while the request is in flight.
     */
    private void doRegister() {
        // Re-enabled only by OkHttpCallback on error or on an unsuccessful response; on success
        // the activity finishes.
        btnRegister.setEnabled(false);
        setBtnCodeColorSelectEnable(btnRegister);
        RegisterRequestBean requestBeanParam = paramsData();
        Gson gson = new Gson();
        String param = gson.toJson(requestBeanParam);
        // The request id DO_REGISTER is how OkHttpCallback tells this call apart in its switch.
        OkHttpUtils.postString()
                .url(Interface.REGISTER_CAR_DEALER)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .content(param)
                .id(DO_REGISTER)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * Builds a fresh request bean from the current views and fields: three attachments in the
     * order ID front, ID back, licence, followed by the form values and the record fields carried
     * over from bindData.
     */
    private RegisterRequestBean paramsData() {
        RegisterRequestBean mRequestBeanParam = new RegisterRequestBean();
        List<RegisterRequestBean.ListBean> tempList = new ArrayList<>();

        // Every attachment entry is added even though validation has already required all three
        // urls to be non-empty.
        RegisterRequestBean.ListBean listBeanSFZZ = new RegisterRequestBean.ListBean();
        listBeanSFZZ.setCategory(CATEGORY_ID_CARD_F);
        listBeanSFZZ.setName(cardFontImageName);
        listBeanSFZZ.setUrl(cardFontImageUrl);
        listBeanSFZZ.setAttachmentName("法人身份证人面影像文件");
        tempList.add(listBeanSFZZ);

        RegisterRequestBean.ListBean listBeanSFZF = new RegisterRequestBean.ListBean();
        listBeanSFZF.setCategory(CATEGORY_ID_CARD_R);
        listBeanSFZF.setName(cardBackImageName);
        listBeanSFZF.setUrl(cardBackImageUrl);
        listBeanSFZF.setAttachmentName("法人身份证国徽面影像文件");
        tempList.add(listBeanSFZF);

        RegisterRequestBean.ListBean listBeanYYZZ = new RegisterRequestBean.ListBean();
        listBeanYYZZ.setCategory(CATEGORY_LICENSE);
        listBeanYYZZ.setName(licenseImageName);
        listBeanYYZZ.setUrl(licenseImageUrl);
        listBeanYYZZ.setAttachmentName("营业执照");
        tempList.add(listBeanYYZZ);

        mRequestBeanParam.setList(tempList);

        // With applyTypeState left at 1, this gives "1".
        mRequestBeanParam.setApplicationType(applyTypeState == COMPANY ? STR_COMPANY : STR_PEOPLE);

        mRequestBeanParam.setName(edCompanyInfo.getText().toString());
        mRequestBeanParam.setCertificateType(1);
        mRequestBeanParam.setSocialCreditCode(edBusinessLicenseInfo.getText().toString());
        mRequestBeanParam.setCertificateStartDate(tvLicenseStartTimeInfo.getText().toString());
        mRequestBeanParam.setCertificateEndDate(tvLicenseEndTimeInfo.getText().toString());
        mRequestBeanParam.setLegalName(edLegalPersonNameInfo.getText().toString());
        mRequestBeanParam.setLegalPhone(edLegalPersonPhoneInfo.getText().toString());
        mRequestBeanParam.setLegalIdType(1);
        mRequestBeanParam.setLegalIDNo(edIdCardNumbInfo.getText().toString());
        // Sent as the strings "true" and "false", the same form bindData compares against
        // IS_SUCCESS.
        mRequestBeanParam.setCertificatePermanent(srIsLongTime.getSelectData() == 1 ? "true" : "false");
        mRequestBeanParam.setLegalIdStartDate(tvLegalPersonStartTimeInfo.getText().toString());
        mRequestBeanParam.setLegalIdEndDate(tvLegalPersonEndTimeInfo.getText().toString());

        mRequestBeanParam.setLegalIdAddress(edLegalPersonAddressInfo.getText().toString());

        mRequestBeanParam.setPhone(edBindMobileInfo.getText().toString());
        mRequestBeanParam.setBusinessAddress(edBusinessAddressInfo.getText().toString());

        mRequestBeanParam.setCityOperatorCode(edYqInfo.getText().toString());
        mRequestBeanParam.setProvinceId(provinceId);
        mRequestBeanParam.setProvince(province);
        mRequestBeanParam.setCityId(cityId);
        mRequestBeanParam.setCity(city);
        mRequestBeanParam.setClientId(clientId);
        mRequestBeanParam.setHuiguoVerifyType(huiguoVerifyType);

        // For an existing record these carry its id and related values back; for a new
        // registration they are null.
        mRequestBeanParam.setId(id);
        mRequestBeanParam.setHuiguoVerify(huiguoVerify);
        mRequestBeanParam.setHuiguoPlatformId(huiguoPlatformId);
        mRequestBeanParam.setAllInfoId(allInfoId);
        mRequestBeanParam.setHuiguoAccount(huiguoAccount);
        mRequestBeanParam.setHuiguoPasswd(huiguoPasswd);
        mRequestBeanParam.setHuiguoVerifyFailReason(huiguoVerifyFailReason);

        return mRequestBeanParam;
    }

    /**
     * Shared response handler for the register request; the dialog is shown in onBefore and
     * dismissed in onAfter around each call.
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

        /**
         * On a network or parse error the button is restored so the user can submit again.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            switch (id) {
                case DO_REGISTER:
                    ToastUtils.showToasts("系统出现未知错误,请稍后重试");
                    btnRegister.setEnabled(true);
                    setBtnCodeColorSelect(btnRegister);
                    errorMessage(e.getMessage());
                    break;
            }
        }

        /**
         * Success is read from the "success" field as text; only "true" opens the hint screen and
         * closes this one.
         */
        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case DO_REGISTER:
                    // On failure the server's "messages" field is shown and the button is
                    // restored.
                    if (TextUtils.equals(JsonUtil.getJsonCodeFromString(response, "success"), IS_SUCCESS)) {
                        startActivity(new Intent(RegisterActivity.this, RegisterHintActivity.class));
                        finish();
                    } else {
                        ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "messages"));
                        btnRegister.setEnabled(true);
                        setBtnCodeColorSelect(btnRegister);
                    }
                    break;
            }
        }
    }

    /**
     * Undoes the EventBus registration from onStart and drops queued toasts, so no handler message
     * arrives after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        mHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Posts a toast through mHandler. When CommonUtil.isFastDoubleClick reports a fast repeat, it
     * waits 1500 ms, so OCR and upload toasts fired close together appear one after another rather
     * than at the same moment.
     */
    private void delayToast(String content) {
        if (CommonUtil.isFastDoubleClick()) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(0, content), 1500);
        } else {
            mHandler.sendMessage(mHandler.obtainMessage(0, content));
        }
    }

    /**
     * 普通传值 查看大图
     *
     * @param strImage
     */
    public void seeBigImage(String strImage) {
        // Opens the full-size viewer with the stored key or url under the "strImage" extra.
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("strImage", strImage);
        startActivity(intent);
    }

    /**
     * Registers for EventBus on every start but only once, because the same activity passes
     * through onStart again after returning from the city screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Receives the chosen province and city on the main thread, stores ids and names for
     * paramsData and shows them joined together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(CreateCarCityEvent event) {
        StringBuffer sb = new StringBuffer();
        sb.append(event.getProvinceName());
        sb.append(event.getCityName());

        provinceId = event.getProvinceId();
        province = event.getProvinceName();
        cityId = event.getCityId();
        city = event.getCityName();

        tvProvinceInfo.setText(sb.toString());
        ToastUtils.showToasts(event.getCityName());
    }

    /**
     * Cuts a date string to its first ten characters, so "2020-01-15 00:00:00" becomes
     * "2020-01-15"; null or empty input gives an empty string, and shorter strings are returned
     * unchanged.
     */
    private String paramsBindDate(String strContent) {
        if (TextUtils.isEmpty(strContent)) {
            return "";
        }

        if (strContent.length() > 10) {
            return strContent.substring(0, 10);
        }

        return strContent;
    }
}
