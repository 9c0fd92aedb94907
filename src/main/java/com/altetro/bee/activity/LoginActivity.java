/*
 * Runs the login screen: the user enters a phone number and a code used as the password, must tick
 * the agreement box before the login button turns on, and taps it to post the credentials as JSON.
 * The request goes through OkHttpUtils with OkHttpCallback, which shows a progress dialog around
 * it, restores the button, and on success writes the returned profile into shared preferences
 * before opening WxShareWebActivity or MainActivity, chosen by intent extras read at startup.
 * Button look and enabled state are switched together through two style helpers. The close icon
 * and the back key share closeAty, whose result depends on Constant.TRANSATION.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hsy.library.dialog.WaitDialog;
import com.altetro.bee.R;
import com.altetro.bee.activity.my.AgreementActivity;
import com.altetro.bee.activity.my.PolicyActivity;
import com.altetro.bee.api.API;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.LoginDataBean;
import com.altetro.bee.utils.Constant;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.RetrofitManager;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.ClearEditText;
import com.altetro.bee.view.RegisterSelectTypePop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * Looked up with findViewById in setContentView rather than bound like the fields below, so it
     * stays null until setContentView runs.
     */
    private ClearEditText ed_Phone;
    private final int PHONE_LENGTH = 11;//手机号位数
    @BindView(R.id.ed_Code)
    EditText ed_Code;
    @BindView(R.id.btnCode)
    Button btn_Code;

    @BindView(R.id.btn_LoginCommit)
    Button btn_LoginCommit;
    @BindView(R.id.cb_Box)
    CheckBox cb_Box;
    private final int CODE_LENGTH = 1;//验证码位数
    private static final int ERP_LENGTH = 5;
    /**
     * Request id given to OkHttpUtils; OkHttpCallback handles errors and responses only when the
     * id equals this value.
     */
    private static final int DO_LOGIN = 1;
    private static final String TAG = "LoginActivity";

    private API mApi;
    private WaitDialog dialog;
    private boolean isCountDown = false;
    /**
     * Intent extras read in setContentView and checked in onResponse: a non-null tag sends the
     * user on to WxShareWebActivity with info attached, otherwise MainActivity opens.
     */
    private String login;
    private String tag;
    private String info;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_login);
        ed_Phone = findViewById(R.id.ed_Phone);
        mApi = RetrofitManager.getInstance().getRetrofit().create(API.class);
        // Both buttons start with the grey look and login starts disabled; login turns on only
        // through canLogin with the box ticked, or when a login request ends in an error or a
        // non-empty response.
        getBtnCodeColorSelectEnable(btn_Code);
        getBtnCodeColorSelectEnable(btn_LoginCommit);
        btn_LoginCommit.setEnabled(false);
        editPhoneTextChangeListener();
        btn_Code.setOnClickListener(view -> {
            getVerifyCode();
        });
        Intent intent = getIntent();
        login = intent.getStringExtra("login");
        tag = intent.getStringExtra("tag");
        info = intent.getStringExtra("info");
    }

    /**
     * 手机号改变监听
     */
    private void editPhoneTextChangeListener() {
        ed_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    boolean isPhoneNumb = false;
    boolean isCodeOk = false;

    /**
     * 验证通过
     */
    private void canLogin() {
        // Runs on each checkbox tap, so the login button follows the box: ticked gives enabled and
        // yellow, unticked gives disabled and grey.
        if (cb_Box.isChecked()) {
            btn_LoginCommit.setEnabled(true);
            getBtnCodeColorSelect(btn_LoginCommit);
        } else {
            btn_LoginCommit.setEnabled(false);
            getBtnCodeColorSelectEnable(btn_LoginCommit);
        }
    }

    /**
     * One handler for every bound click, dispatched on the tapped view's id; ids not listed here
     * do nothing.
     */
    @OnClick({R.id.tvYinsi, R.id.tvXieyi, R.id.imgClose, R.id.btn_LoginCommit, R.id.cb_Box, R.id.tvRegist,R.id.tvForget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvYinsi:
                startActivity(PolicyActivity.class);
                break;
            case R.id.tvXieyi:
                startActivity(AgreementActivity.class);
                break;
            case R.id.imgClose:
                closeAty();
                break;
            case R.id.btn_LoginCommit:
                hideInput();
                doLogin();
                break;
            case R.id.cb_Box:
                canLogin();
                break;
            case R.id.tvRegist://注册帐号
                showRegisterTypePop();
                break;
            case R.id.tvForget://忘记密码
                startActivity(ForgetActivity.class);
                break;
        }
    }

    /**
     * 显示角色选择弹框
     */
    private void showRegisterTypePop() {
        RegisterSelectTypePop pop = new RegisterSelectTypePop(this);
        pop.setPopupGravity(Gravity.CENTER);
        pop.showPopupWindow();
    }


    /**
     * 关闭页面
     */
    private void closeAty() {
        // With TRANSATION equal to 2, CLEAR_TASK with NEW_TASK empties the current task so
        // MainActivity is the only screen left; any other value just closes this screen.
        if (Constant.TRANSATION == 2) {
            Intent it = new Intent(mContext, MainActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } else {
            finish();
        }
    }

    /**
     * 设置验证码和发送按钮的状态
     *
     * @param isCodeEnable false不可点击，true可点击
     */
    private void setCodeBtnEnable(boolean isCodeEnable) {
        // Keeps the code button's enabled state and look in step: true gives the yellow style,
        // false the grey one.
        if (isCodeEnable) {
            btn_Code.setEnabled(true);
            getBtnCodeColorSelect(btn_Code);
        } else {
            btn_Code.setEnabled(false);
            getBtnCodeColorSelectEnable(btn_Code);
        }
    }

    /**
     * 灰色
     */
    private void getBtnCodeColorSelectEnable(Button btn) {
        // Grey style for disabled buttons; it changes only background and text color, so callers
        // set the enabled flag themselves.
        btn.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        btn.setTextColor(Color.parseColor("#C0B796"));
    }

    /**
     * 黄色
     */
    private void getBtnCodeColorSelect(Button btn) {
        btn.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        btn.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getVerifyCode() {
        String phone = ed_Phone.getText().toString();
    }


    /**
     * 用户登录
     */
    private void doLogin() {
        // The offline check comes before the button is disabled, so a tap without network leaves
        // the button usable.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // Disabled for the length of the request to block a second submit; OkHttpCallback enables
        // it again in onError or when a non-empty response arrives.
        btn_LoginCommit.setEnabled(false);
        getBtnCodeColorSelectEnable(btn_LoginCommit);
        String userPhone = ed_Phone.getText().toString();
        String pwd = ed_Code.getText().toString();
        // Body sent: phone 555 and code 1234 give
        // {"isAppLogin":true,"username":"555","password":"1234"}, the ed_Code text serving as the
        // password.
        JsonObject obj = new JsonObject();
        obj.addProperty("isAppLogin", true);
        obj.addProperty("username", userPhone);
        obj.addProperty("password", pwd);
        // Posted as a JSON string to Interface.APILOGIN with the appKey header; the DO_LOGIN id
        // travels with the request into each OkHttpCallback method.
        OkHttpUtils
                .postString()
                .url(Interface.APILOGIN)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .content(obj.toString())
                .id(DO_LOGIN)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * Inner class so it can reach the activity's views and extras; onBefore opens and onAfter
     * closes the progress dialog around each request.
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
            // Network or server failure: show a generic message and give the button back so the
            // user can retry.
            if (id == DO_LOGIN) {
                ToastUtils.showToasts("系统出现未知错误,请稍后重试");
                btn_LoginCommit.setEnabled(true);
                getBtnCodeColorSelect(btn_LoginCommit);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {
                if (id == DO_LOGIN) {
                    btn_LoginCommit.setEnabled(true);
                    getBtnCodeColorSelect(btn_LoginCommit);
                    // Success means the "success" field, read as a string, equals "true"; anything
                    // else shows the server's "allMessages" text as a toast.
                    if ("true".equals(JsonUtil.getJsonCodeFromString(response, "success"))) {
                        // The "data" object is parsed into DataBean; when that yields null,
                        // nothing is saved and the screen stays open.
                        LoginDataBean.DataBean loginbean = JsonUtil.getJsonObject(response, LoginDataBean.DataBean.class, "data");
                        if (loginbean != null) {
                            List<LoginDataBean.DataBean.RolesBean> roles = loginbean.getRoles();
                            // env is written only when present, so a value stored earlier is kept
                            // when the server omits it.
                            if (loginbean.getEnv() != null)
                                SharePreferenceUtils.setString(LoginActivity.this, Interface.ENV_TAG, loginbean.getEnv());

                            SharePreferenceUtils.setString(LoginActivity.this, "authToken", loginbean.getAuthToken());
                            SharePreferenceUtils.setBoolean(LoginActivity.this, "isBuyer", loginbean.isBuyer());
                            SharePreferenceUtils.setBoolean(LoginActivity.this, "isSeller", loginbean.isSeller());
                            SharePreferenceUtils.setInt(LoginActivity.this, "customerRole", loginbean.getCustomerRole());
                            // The whole roles list is kept as JSON; Gson writes a null list as the
                            // text "null".
                            SharePreferenceUtils.setString(LoginActivity.this, "rolesList", new Gson().toJson(roles));
                            SharePreferenceUtils.setString(LoginActivity.this, "localCustomerName", loginbean.getLocalCustomerName());
                            SharePreferenceUtils.setString(LoginActivity.this, "localCustomerId", loginbean.getLocalCustomerId());
                            //获取角色数组,目前取角色数组有一个用户一个角色,因此取第0个
                            if (roles != null && roles.size() > 0) {
                                SharePreferenceUtils.setString(LoginActivity.this, "roles", roles.get(0).getName());
                            } else {
                                // An empty or missing roles list stores this placeholder text
                                // under "roles" rather than leaving the key unset.
                                SharePreferenceUtils.setString(LoginActivity.this, "roles", "服务器未返回角色信息");
                            }
                            // The raw response body is also kept whole under GetUserInfo, next to
                            // the single fields.
                            SharePreferenceUtils.setString(mContext, "GetUserInfo", response);
                            SharePreferenceUtils.setString(LoginActivity.this, "departmentId", loginbean.getDepartmentId());
                            SharePreferenceUtils.setString(LoginActivity.this, "companyId", loginbean.getCompanyId());
                            SharePreferenceUtils.setString(LoginActivity.this, "companyName", loginbean.getCompanyName());
                            SharePreferenceUtils.setString(LoginActivity.this, "displayName", loginbean.getDisplayName());
                            SharePreferenceUtils.setString(LoginActivity.this, "username", loginbean.getUsername());
                            SharePreferenceUtils.setString(LoginActivity.this, "userId", loginbean.getUserId());
                            SharePreferenceUtils.setString(LoginActivity.this, "pwd", ed_Code.getText().toString());
                            // isLogin is set true only after every other key has been written.
                            SharePreferenceUtils.setBoolean(LoginActivity.this, "isLogin", true);

                            //从商城详情登录进来
                            if (tag != null) {
                                Intent intent = new Intent(mContext, WxShareWebActivity.class);
                                intent.putExtra("info", info);
                                startActivity(intent);
                                // Finishing keeps the login screen out of the back stack behind
                                // the next screen.
                                LoginActivity.this.finish();
                            } else {
                                //从主界面登录进来
                                if (login != null) {
                                    Intent it = new Intent(mContext, MainActivity.class);
                                    // CLEAR_TOP with NEW_TASK removes any screens above an
                                    // existing MainActivity before showing it.
                                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it);
                                    finish();
                                } else {
                                    //从登录界面登录
                                    Intent aty = new Intent(mContext, MainActivity.class);
                                    aty.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(aty);
                                    finish();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "allMessages"));
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default handling does not run; TRANSATION 2
        // routes through closeAty to reset to MainActivity, other values close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Constant.TRANSATION == 2) {
                closeAty();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
