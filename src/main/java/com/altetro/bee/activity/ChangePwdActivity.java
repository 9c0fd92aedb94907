/*
 * Lets a signed-in user change their password. setContentView reads the username, company id,
 * token and saved password from shared preferences and masks the three input fields. onViewClicked
 * checks the typed values on the device, and updatePwd then posts them as JSON to the password
 * endpoint. If the response's "success" field is "true", the stored username and password are
 * removed, a WeChat unbind request is started, and the login screen opens while this screen
 * finishes. The preference values read at setup are shared by both network methods.
 */
package com.altetro.bee.activity;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.utils.DataValidationHelper;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

    private static final String TAG = ChangePwdActivity.class.getSimpleName();

    /**
     * Compared as text against the "success" field pulled from the response, so the server must
     * send a value that reads exactly "true".
     */
    public static final String SUCCESS = "true";//保存成功
    /**
     * Minimum new-password length; onViewClicked enforces only this lower bound.
     */
    public static final int pwdLeng = 6;//设置密码长度

    private String username;
    private String mAuthToken;
    private String companyId;
    /**
     * Password kept in preferences, compared against the typed old password so a wrong old
     * password is rejected before any request is made.
     */
    private String savedPwd;

    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_newpwd)
    EditText edNewPwd;
    @BindView(R.id.ed_newpwd2)
    EditText edNewpwd2;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_changepwd);
        // Preferences are read once here, so values changed elsewhere while this screen is open
        // are not seen.
        username = SharePreferenceUtils.getString(this, "username");
        companyId = SharePreferenceUtils.getString(this, "companyId");
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        savedPwd = SharePreferenceUtils.getString(this, "pwd");
        // Shows the input of all three fields as masked characters.
        edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edNewpwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * One handler serves both the update button and the back image; the field texts are read for
     * both, but only the update branch uses them.
     */
    @OnClick({R.id.btnUpdate, R.id.imgLeft})
    public void onViewClicked(View view) {
        String oldPwd = edPwd.getText().toString();
        String newPwd = edNewPwd.getText().toString();
        String confirmPwd = edNewpwd2.getText().toString();

        switch (view.getId()) {
            case R.id.btnUpdate:
                // Checks run in a fixed order, and each failure shows one toast and stops with
                // break, so the user sees only the first problem. Example: old "abc123" and new
                // "abc123" pass the length check but are rejected at the equality check, before
                // the confirmation is checked for being empty.
                if (oldPwd.equals("")) {
                    ToastUtils.showToasts("请输入原密码");
                    break;
                }
                //原密码与输入的密码不一致
                if (!savedPwd.equals(oldPwd)) {
                    ToastUtils.showToasts("原密码有误请重新输入");
                    break;
                }
                // Example: "12345" has length 5, which is below 6, so it is rejected; "123456"
                // passes.
                if (newPwd.length() < pwdLeng) {
                    ToastUtils.showToasts("请输入6到15位密码");
                    break;
                }
                // Rejects reuse when either new-password field equals the old password.
                if (newPwd.equals(oldPwd) || confirmPwd.equals(oldPwd)) {
                    ToastUtils.showToasts("新密码与原密码不能一致");
                    break;
                }
                if (confirmPwd.equals("")) {
                    ToastUtils.showToasts("请输入确认新密码");
                    break;
                }
                // confirmPwd is passed as the new password; it equals newPwd here, so either would
                // produce the same request.
                if (newPwd.equals(confirmPwd)) {
                    updatePwd(oldPwd, confirmPwd);
                } else {
                    ToastUtils.showToasts("新密码不一致请重新输入");
                }
                break;
            case R.id.imgLeft:
                finish();
                break;
        }
    }


    /**
     * 修改密码
     */
    private void updatePwd(String oldPwd, String newPwd) {
        // Without a connection nothing is sent, and the user is asked to check the network.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // A second validation runs through DataValidationHelper on the old and new fields; if it
        // returns false, no request is made.
        if (DataValidationHelper.isUpdatePwd(getActivity(), edPwd, edNewPwd)) {
            JsonObject object = new JsonObject();
            object.addProperty("appKey", Interface.APPKEY);
            object.addProperty("password", oldPwd);
            object.addProperty("newPassword", newPwd);
            // Both new-password entries in the body carry the same value because the caller has
            // already checked that they match.
            object.addProperty("confirmPassword", newPwd);
            // The account is identified by the username read from preferences at setup.
            object.addProperty("loginInfo", username);
            OkHttpUtils.postString()
                    .url(Interface.getApiUploadPasswordUrl())
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).addHeader("appKey", Interface.APPKEY)
                    .content(object.toString())
                    .build()
                    .execute(new StringCallback() {
                                 @Override
                                 public void onBefore(Request request, int id) {
                                     super.onBefore(request, id);
                                     // The progress dialog shown here is dismissed in onAfter.
                                     showProgressDialog();
                                 }

                                 /**
                                  * 请求停止之前在主线程内执行，可以做隐藏对话框等收尾工作。
                                  */
                                 @Override
                                 public void onAfter(int id) {
                                     super.onAfter(id);
                                     dismissProgressDialog();
                                 }

                                 @Override
                                 public void onError(Call call, Exception e, int id) {
                                     errorMessage(e.getMessage());
                                 }

                                 @Override
                                 public void onResponse(String response, int id) {
                                     // Both fields are read from the raw response string; the
                                     // change counts as done only when "success" is "true", and
                                     // otherwise allMessages is shown as the server's message.
                                     String state = JsonUtil.getJsonCodeFromString(response, "success");
                                     String allMessages = JsonUtil.getJsonCodeFromString(response, "allMessages");
                                     //保存成功
                                     if (SUCCESS.equals(state)) {
                                         ToastUtils.showToasts("修改成功");
                                         // Removing the stored username and password means the
                                         // next login must use the new password.
                                         SharePreferenceUtils.remove(getActivity(), "username");
                                         SharePreferenceUtils.remove(getActivity(), "pwd");
                                         // The unbind request is started but not waited for; the
                                         // login screen opens and this screen finishes straight
                                         // away.
                                         getWXUnbind(username, companyId);
                                         startActivity(LoginActivity.class);
                                         finish();
                                     } else {
                                         ToastUtils.showToasts(allMessages);
                                     }
                                 }
                             }
                    );
        }
    }

    /**
     * 解绑微信
     */
    private void getWXUnbind(String loginInfo, final String companyId) {
        // Same connectivity guard as updatePwd; when offline, the unbind is skipped after the
        // toast.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // The GET sends companyId as "clientId" and the login name as "username".
        OkHttpUtils.get()
                .url(Interface.getBindNameWechatUrl())
                .addParams("clientId", companyId)
                .addParams("username", loginInfo)
                .build()
                .execute(new StringCallback() {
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
                        errorMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }
}
