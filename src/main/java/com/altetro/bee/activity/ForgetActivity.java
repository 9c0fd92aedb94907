/*
 * Runs a password-reset screen where the user enters a phone number, gets an SMS code through an
 * image-code popup, types a new password twice and submits. Edits to the phone field decide
 * whether the code button is enabled. A successful send starts a 60-second countdown that keeps
 * the button disabled. The isMobile and isCountDown flags are shared by the text watcher, the
 * timer and the submit path, and they set the button's state when the countdown ends. Submitting
 * validates the form, rechecks the phone and posts a JSON body; the inner callback routes the
 * reply by request id and opens the login screen on success.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.ShowImageCodePopup;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class ForgetActivity extends BaseActivity {

    /**
     * Compared as text with the "success" field taken from the reply, so the server must send
     * exactly this lowercase string.
     */
    private static final String IS_SUCCESS = "true";
    /**
     * Only a phone field of exactly this many characters has its format checked; any other length
     * disables the code button.
     */
    public static final int MOBILE_LENGTH = 11;
    /**
     * Minimum length checked for both password fields in canGoNext; no upper bound is enforced
     * here even though the toast mentions one.
     */
    public static final int  PWDLENG = 6;
    /**
     * Request id that the callback matches for the code-sending branch and for its error toast.
     */
    private static final int GET_CODE = 1;
    /**
     * Attached by postDataPwd so that onResponse routes the reply to the password-reset branch.
     */
    public static final int PWDFORGET = 2;
    @BindView(R.id.ed_froget_phone)
    EditText edPhoneInfo;
    @BindView(R.id.ed_forget_code)
    EditText edCodeInfo;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.ed_newpwd)
    EditText ed_newpwd;
    @BindView(R.id.ed_newpwd2)
    EditText ed_newpwd2;
    private String mAuthToken;
    private String mCompanyId;
    /**
     * True from the moment a code is sent until onFinish, so afterMobileTextChanged cannot
     * re-enable the button partway through a countdown.
     */
    private boolean isCountDown = false;
    /**
     * Written both by the text watcher and by isMobile(), and read by onFinish and by the submit
     * path.
     */
    private boolean isMobile = false;
    /**
     * Filled by canGoNext and read by postDataPwd, so canGoNext must run before the request is
     * built.
     */
    private String pwd;
    private String newPwd;
    private String clientId = "";  //集团id

    /**
     * Runs 60 s with 1 s ticks; with 42,500 ms left the label shows "42s" because integer division
     * truncates.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Only the first tick disables and greys the button; later ticks only update the
            // countdown label.
            if (btnCode.isEnabled()) {
                btnCode.setEnabled(false);
                btnCode.setBackgroundColor(Color.parseColor("#FFF3C7"));
                btnCode.setTextColor(Color.parseColor("#C0B796"));
            }
            btnCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            isCountDown = false;
            // Re-enables the button only if the phone is still valid; otherwise it resets the
            // label and leaves the button disabled, as the text watcher set it.
            if (isMobile) {
                btnCode.setText("重新获取");
                setBtnCodeColorSelect(btnCode);
                btnCode.setEnabled(true);
            } else {
                btnCode.setText("获取验证码");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching btnCode after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void setContentView() {
        setView(R.layout.activity_forget);
        clientId = SharePreferenceUtils.getString(this, "companyId");
        setBtnCodeColorSelectEnable(btnCode);   //设置初始色
        setCodeBtnEnable(false);     //设置默认不能点击发短信
        btnCode.setOnClickListener(view -> {
            getVerifyCode();    //验证码弹窗 获取验证码
        });

        // Sent as the "token" header on the reset request.
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        // Defaults to an empty string when unset, and is sent as the clientId field.
        mCompanyId = SharePreferenceUtils.getString(this, "companyId", "");

        //返回上一页
        findViewById(R.id.imgLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @OnClick({R.id.btnTrue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTrue:
                // canGoNext fills pwd and newPwd, then isMobile() rechecks the phone and may show
                // a toast; the request goes out only when both pass.
                if (canGoNext()){

                    isMobile();

                    if (isMobile) {
                        postDataPwd();
                    }
                }

                break;
        }
    }


    private boolean canGoNext() {
        // The password fields are read before any check, so pwd and newPwd are set even when an
        // earlier check fails.
        pwd = ed_newpwd.getText().toString();
        newPwd = newPwd = ed_newpwd2.getText().toString();

        // Checks run in order, and the first failure shows its toast and returns false, so each
        // tap shows at most one message.
        if (TextUtils.isEmpty(edPhoneInfo.getText())) {
            ToastUtils.showToasts("请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(edCodeInfo.getText())) {
            ToastUtils.showToasts("请输入验证码");
            return false;
        } else if (pwd.length() < PWDLENG) {
            ToastUtils.showToasts("请输入6到15位密码");
            return false;
        } else if (newPwd.length() < PWDLENG) {
            ToastUtils.showToasts("请输入6到15位密码");
            return false;
        } else if (!pwd.equals(newPwd)) {
            ToastUtils.showToasts("新密码不一致请重新输入");
            return false;
        } else {
            return true;
        }

    }


    /**
     * 修改密码
     *
     */
    private void postDataPwd() {
        String mUrl = Interface.CHANGE_PASSWORD;

            JsonObject object = new JsonObject();
            object.addProperty("clientId",mCompanyId);
            object.addProperty("code",edCodeInfo.getText().toString()); //验证码
            object.addProperty("confirmPassword",pwd); //确认密码
            object.addProperty("newPassword",newPwd);   //新密码
            object.addProperty("phone",edPhoneInfo.getText().toString());   //手机号
            // Posts the JSON with the app key and token headers; id(PWDFORGET) lets the shared
            // callback recognise this reply.
            OkHttpUtils
                    .postString()
                    .url(mUrl)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .addHeader("appKey", Interface.APPKEY)
                    .addHeader("token", mAuthToken)
                    .content(object.toString())
                    .id(PWDFORGET)
                    .build().execute(new OkHttpCallback());
    }

    /**
     * Changes only the look; setCodeBtnEnable pairs it with the enabled flag.
     */
    private void setBtnCodeColorSelectEnable(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        button.setTextColor(Color.parseColor("#C0B796"));
    }

    private void setBtnCodeColorSelect(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        button.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Keeps the button's enabled flag and its colours in step.
     */
    private void setCodeBtnEnable(boolean b) {
        if (b) {
            btnCode.setEnabled(true);
            setBtnCodeColorSelect(btnCode);
        } else {
            btnCode.setEnabled(false);
            setBtnCodeColorSelectEnable(btnCode);
        }
    }

    @OnTextChanged(value = R.id.ed_froget_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMobileTextChanged(Editable s) {
        // With 10 characters the button is disabled and isMobile is false; with 11 valid digits it
        // is enabled unless a countdown runs; with 11 invalid characters a toast shows and the
        // button stays disabled.
        if (s.length() == MOBILE_LENGTH) {
            isMobile = StringUtil.isMobile(s.toString());
            if (isMobile) {
                // While a countdown runs, onTick owns the button, so typing does not cut the
                // countdown short.
                if (!isCountDown) {
                    setCodeBtnEnable(true);
                    btnCode.setText("获取验证码");
                }
            } else {
                ToastUtils.showToasts("请输入正确的联系电话");
                setCodeBtnEnable(false);
            }
        } else {
            isMobile = false;
            setCodeBtnEnable(false);
        }
    }

    private void isMobile() {
        // The flag is reset first, so an empty field leaves it false without showing a toast.
        isMobile = false;
        if (!TextUtils.isEmpty(edPhoneInfo.getText())) {
            isMobile = StringUtil.isMobile(edPhoneInfo.getText().toString());
            if (!isMobile) {
                ToastUtils.showToasts("请输入正确的联系电话");
            }
        }
    }


    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // When offline, the popup is never shown.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        String phone = edPhoneInfo.getText().toString();


        // The popup gets the phone number and handles the image code and the sending; its callback
        // starts the countdown, so the timer starts only after the popup reports a send.
        ShowImageCodePopup popup = new ShowImageCodePopup(ForgetActivity.this, phone, () -> {
            isCountDown = true;
            countDownTimer.start();
            ToastUtils.showToasts("验证码已发送,请注意查收");
        });
        popup.setPopupGravity(Gravity.CENTER);
        popup.showPopupWindow();
    }

    //    OkHttp网络请求回调接口实现类
    class OkHttpCallback extends StringCallback {
        //        onBefore(Request request, int id)          在请求执行前被调用。
        //        onAfter(int id)                            在请求执行后被调用，额外不管失败还是成功都调用。
        //        onError(Call call, Exception e, int id)    在请求发生错误的时候被调用。
        //        onResponse(String response, int id)        在响应成功的时候被调用。

        @Override
        public void onBefore(Request request, int id) {
            // A progress dialog covers each request; onAfter dismisses it whether the request
            // succeeds or fails.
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
            LogUtil.e("-----------eeeeeeeee===" + e.toString());
            // Only the code request shows a toast here; errors for other ids are only logged.
            if (id == GET_CODE) {
                ToastUtils.showToasts("系统出现未知错误,请稍后重试");
                errorMessage(e.getMessage());
            }
        }

        @Override
        public void onResponse(String response, int id) {
            if (id == GET_CODE) {
                // 根据success的值判断处理，成功，使用获取到的数据response；失败，msg
                String success = JsonUtil.getJsonCodeFromString(response, "success");
                // TextUtils.equals accepts null, so a missing "success" field counts as a failure
                // and the message is shown instead.
                if (TextUtils.equals(success, IS_SUCCESS)) {
                    isCountDown = true;
                    countDownTimer.start();
                    ToastUtils.showToasts("验证码已发送,请注意查收");
                } else {
                    String msg = JsonUtil.getJsonCodeFromString(response, "messages");
                    ToastUtils.showToasts(msg);
                }
            }else if (id == PWDFORGET) {
                LogUtil.i("======="+response);
                String success = JsonUtil.getJsonCodeFromString(response, "success");
                String msg = JsonUtil.getJsonCodeFromString(response, "messages");
                if (TextUtils.equals(success, IS_SUCCESS)) {
                    ToastUtils.showToasts("修改密码成功");
                    Intent intent = new Intent(mContext, com.altetro.bee.activity.LoginActivity.class);
                    // CLEAR_TOP removes any activities above an existing login screen; finish()
                    // then removes this screen as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToasts(msg);
                }

            }
        }
    }


}
