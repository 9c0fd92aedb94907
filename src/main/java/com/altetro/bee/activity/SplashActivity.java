/*
 * Decides at launch how to sign in, then opens MainActivity. onCreate first drops a duplicate
 * launcher start and then reads the stored credentials. A user marked as logged in who has a token
 * gets a token check, followed by member login through getLogin when a username and password are
 * stored, or guest login through getLoginYouke otherwise. A user never logged in gets guest login
 * after two seconds if the privacy popup was already accepted, and the popup otherwise. When the
 * response is successful and carries a data object, either login stores the returned profile in
 * shared preferences and opens MainActivity through jumpToMainActivity, which also finishes this
 * activity.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.hsy.library.dialog.WaitDialog;
import com.altetro.bee.R;
import com.altetro.bee.activity.my.AgreementActivity;
import com.altetro.bee.activity.my.PolicyActivity;
import com.altetro.bee.api.Interface;
import com.altetro.bee.bean.LoginDataBean;
import com.altetro.bee.utils.CommonUtil;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.ShowPrivacyPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    private static final int DO_LOGIN = 1;

    /**
     * Stored credentials loaded in onCreate; the asynchronous token-check callback reads username
     * and pwd from these fields.
     */
    private String username;
    private String token;
    private String pwd;
    private WaitDialog dialog;
    /**
     * True once the user has accepted the privacy popup; it is read from preferences so that a
     * returning user who never logged in skips the popup.
     */
    private boolean hasPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        dialog = new WaitDialog(this);
        hasPrivacy = SharePreferenceUtils.getBoolean(this, "hasPrivacy", false);
        // If this activity is not the root of its task and was started by a launcher MAIN intent,
        // the app is already running; finishing brings back the existing task instead of running
        // the login flow again.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        this.username = SharePreferenceUtils.getString(SplashActivity.this, "username");
        this.pwd = SharePreferenceUtils.getString(SplashActivity.this, "pwd");
        this.token = SharePreferenceUtils.getString(SplashActivity.this, "authToken");

        // Null only on a fresh start, so a recreated activity starts no new requests.
        if (savedInstanceState == null) {
            // isLogin is set to true only by a successful getLogin and is removed when that login
            // is rejected.
            if (SharePreferenceUtils.getBoolean(SplashActivity.this, "isLogin", false)) {
                //已经登陆过
                if (!TextUtils.isEmpty(token)) {
                    // The token is appended as the last path segment of the check URL.
                    String url = Interface.getTokenDownUrl() + "/" + token;
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed token check still opens MainActivity with whatever
                            // credentials are already stored, without logging in.
                            LogUtil.e("e:" + e);
                            jumpToMainActivity();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.i("token:response:" + response);
                            // success is read as a string and compared with "true", so a missing
                            // field or any other value counts as a rejected token.
                            final String success = JsonUtil.getJsonCodeFromString(response, "success");
                            if ("true".equals(success)) {
                                // With a valid token but no stored username or password, the guest
                                // login runs instead.
                                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                                    //成员登录
                                    new Handler().postDelayed(() -> getLogin(username, pwd), 10);
                                } else {
                                    new Handler().postDelayed(() -> getLoginYouke(), 10);
                                }
                            } else {
                                /*游客登录*/
                                new Handler().postDelayed(() -> getLoginYouke(), 10);
                            }
                        }
                    });
                } else {
                    // Marked as logged in but without a token, so the guest login runs at once.
                    getLoginYouke();
                }
            } else {
                //未登录
                if (hasPrivacy) {
                    // The two-second delay keeps the splash screen visible before the guest login
                    // starts.
                    new Handler().postDelayed(this::getLoginYouke, 2000);
                } else {
                    showPopWindow();
                }
            }
        }
    }

    /**
     * The popup cannot be dismissed by touching outside it, so the user must choose. Cancel closes
     * this activity, ok records acceptance and starts the guest login, and the two link callbacks
     * open the agreement or the policy page.
     */
    private void showPopWindow() {
        ShowPrivacyPopupWindow popWindow = new ShowPrivacyPopupWindow(this, new ShowPrivacyPopupWindow.OnClickListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void ok() {
                SharePreferenceUtils.setBoolean(SplashActivity.this, "hasPrivacy", true);
                getLoginYouke();
            }

            @Override
            public void user() {
                CommonUtil.startActivity(SplashActivity.this, AgreementActivity.class);
            }

            @Override
            public void privacy() {
                CommonUtil.startActivity(SplashActivity.this, PolicyActivity.class);
            }
        });
        popWindow.setPopupGravity(Gravity.CENTER);
        popWindow.setOutSideDismiss(false);
        popWindow.showPopupWindow();
    }

    /*游客登录*/
    private void getLoginYouke() {
        // Without a connection it only shows a toast and returns, leaving the splash screen open.
        if (!NetUtil.isNetworkConnected(SplashActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // Posts with no body and no extra headers.
        OkHttpUtils.post().url(Interface.API_POST_YOUKE).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                // Only toasts and logs; navigation happens only from onResponse.
                ToastUtils.showToasts("接口错误，请稍后再试");
                LogUtil.e("出错了------->" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                final String success = JsonUtil.getJsonCodeFromString(response, "success");
                if ("true".equals(success)) {
                    // Parses the "data" object; if it is null, nothing is stored and the activity
                    // stays open.
                    LoginDataBean.DataBean loginDataBean = JsonUtil.getJsonObject(response, LoginDataBean.DataBean.class, "data");
                    if (loginDataBean != null) {
                        List<LoginDataBean.DataBean.RolesBean> roles = loginDataBean.getRoles();
                        // Replaces any earlier token, so the next launch checks the guest token.
                        SharePreferenceUtils.setString(SplashActivity.this, "authToken", loginDataBean.getAuthToken());

                        // Only the first role's name is kept; an empty or missing list stores a
                        // placeholder message instead.
                        if (roles != null && roles.size() > 0) {
                            SharePreferenceUtils.setString(SplashActivity.this, "roles", roles.get(0).getName());
                        } else {
                            SharePreferenceUtils.setString(SplashActivity.this, "roles", "服务器未返回角色信息");
                        }
                        SharePreferenceUtils.setString(SplashActivity.this, "localCustomerName", loginDataBean.getLocalCustomerName());
                        SharePreferenceUtils.setString(SplashActivity.this, "localCustomerId", loginDataBean.getLocalCustomerId());
                        SharePreferenceUtils.setString(SplashActivity.this, "GetUserInfo", response);
                        SharePreferenceUtils.setString(SplashActivity.this, "companyId", loginDataBean.getCompanyId());
                        SharePreferenceUtils.setString(SplashActivity.this, "companyName", loginDataBean.getCompanyName());
                        SharePreferenceUtils.setString(SplashActivity.this, "displayName", loginDataBean.getDisplayName());
                        SharePreferenceUtils.setString(SplashActivity.this, "username", loginDataBean.getUsername());
                        SharePreferenceUtils.setString(SplashActivity.this, "userId", loginDataBean.getUserId());
                        SharePreferenceUtils.setString(SplashActivity.this, "departmentId", loginDataBean.getDepartmentId());
                        // Marks a guest session: customerRole is set to -1 and both buyer and
                        // seller flags to false, so no member role carries over from an earlier
                        // login.
                        SharePreferenceUtils.setInt(SplashActivity.this, "customerRole", -1);
                        SharePreferenceUtils.setBoolean(SplashActivity.this,"isBuyer",false);
                        SharePreferenceUtils.setBoolean(SplashActivity.this,"isSeller",false);
                        jumpToMainActivity();

                        finish();
                    }
                }else {
                    // Shows the server's allMessages text, removes the member identity keys and
                    // still opens MainActivity; pwd and isLogin are left as they are.
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response,"allMessages"));
                    SharePreferenceUtils.remove(SplashActivity.this, "username");
                    SharePreferenceUtils.remove(SplashActivity.this, "loginName");
                    SharePreferenceUtils.remove(SplashActivity.this, "authToken");
                    SharePreferenceUtils.remove(SplashActivity.this, "userId");
                    SharePreferenceUtils.remove(SplashActivity.this, "roles");
                    SharePreferenceUtils.remove(SplashActivity.this, "departmentId");
                    SharePreferenceUtils.remove(SplashActivity.this, "customerRole");
                    jumpToMainActivity();
                    finish();
                }
            }
        });
    }

    /**
     * Logs in as a member by posting a JSON body of isAppLogin, username and password, with the
     * appKey header.
     */
    private void getLogin(final String userName, final String pwd) {
        if (!NetUtil.isNetworkConnected(SplashActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        JsonObject j = new JsonObject();
        j.addProperty("isAppLogin", true);
        j.addProperty("username", userName);
        j.addProperty("password", pwd);
        OkHttpUtils.postString().url(Interface.APILOGIN)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .content(j.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("出错了------->" + e);
                        // On a transport error, MainActivity opens with the previously stored
                        // member data unchanged.
                        jumpToMainActivity();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        final String success = JsonUtil.getJsonCodeFromString(response, "success");
                        if ("true".equals(success)) {
                            LoginDataBean.DataBean loginDataBean = JsonUtil.getJsonObject(response, LoginDataBean.DataBean.class, "data");
                            if (loginDataBean != null) {
                                // The environment tag is stored only when the response includes
                                // one; otherwise the earlier value is kept.
                                if (loginDataBean.getEnv() != null) {
                                    SharePreferenceUtils.setString(SplashActivity.this, Interface.ENV_TAG, loginDataBean.getEnv());
                                }
                                List<LoginDataBean.DataBean.RolesBean> roles = loginDataBean.getRoles();
                                SharePreferenceUtils.setString(SplashActivity.this, "authToken", loginDataBean.getAuthToken());
                                SharePreferenceUtils.setBoolean(SplashActivity.this, "isBuyer", loginDataBean.isBuyer());
                                SharePreferenceUtils.setBoolean(SplashActivity.this, "isSeller", loginDataBean.isSeller());
                                SharePreferenceUtils.setInt(SplashActivity.this,"customerRole",loginDataBean.getCustomerRole());

                                if (roles != null && roles.size() > 0) {
                                    SharePreferenceUtils.setString(SplashActivity.this, "roles", roles.get(0).getName());
                                } else {
                                    SharePreferenceUtils.setString(SplashActivity.this, "roles", "服务器未返回角色信息");
                                }
                                SharePreferenceUtils.setString(SplashActivity.this, "GetUserInfo", response);
                                SharePreferenceUtils.setString(SplashActivity.this, "companyId", loginDataBean.getCompanyId());
                                SharePreferenceUtils.setString(SplashActivity.this, "companyName", loginDataBean.getCompanyName());
                                SharePreferenceUtils.setString(SplashActivity.this, "displayName", loginDataBean.getDisplayName());
                                SharePreferenceUtils.setString(SplashActivity.this, "username", loginDataBean.getUsername());
                                SharePreferenceUtils.setString(SplashActivity.this, "userId", loginDataBean.getUserId());
                                SharePreferenceUtils.setString(SplashActivity.this, "departmentId", loginDataBean.getDepartmentId());
                                // Saves the password that was passed in, not one from the
                                // response, and sets isLogin to true so the next launch can repeat
                                // this login.
                                SharePreferenceUtils.setString(SplashActivity.this, "pwd", pwd);
                                SharePreferenceUtils.setBoolean(SplashActivity.this, "isLogin", true);
                                jumpToMainActivity();
                            }
                        } else {
                            // On rejection, every stored member credential, including pwd and
                            // isLogin, is removed and a guest login is started, so the next launch
                            // follows the never-logged-in path.
                            ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "allMessages"));
                            SharePreferenceUtils.remove(SplashActivity.this, "username");
                            SharePreferenceUtils.remove(SplashActivity.this, "pwd");
                            SharePreferenceUtils.remove(SplashActivity.this, "loginName");
                            SharePreferenceUtils.remove(SplashActivity.this, "authToken");
                            SharePreferenceUtils.remove(SplashActivity.this, "userId");
                            SharePreferenceUtils.remove(SplashActivity.this, "departmentId");
                            SharePreferenceUtils.remove(SplashActivity.this, "isLogin");
                            SharePreferenceUtils.remove(SplashActivity.this, "roles");
                            getLoginYouke();
                            finish();
                        }
                    }
                });
    }

    /**
     * 进入主页面
     */
    private void jumpToMainActivity() {
        // Finishing right after starting MainActivity keeps the splash screen out of the back
        // stack.
        CommonUtil.startActivity(this, MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
