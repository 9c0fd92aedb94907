/*
 * Shared base for the app's activities. onCreate stores mContext and calls the subclass's
 * setContentView(), and setView binds ButterKnife and keeps the Unbinder that onDestroy releases.
 * A lazily created progress dialog can be shown and dismissed from any thread. getRoleInfo queries
 * the permission service and hands the seller flag to the single RoleListener a subclass
 * registers. Network errors pass through errorMessage, where a text ending in "401" either logs in
 * again through getLoginYouke or restarts the task at the login screen.
 */
package com.altetro.bee.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.api.Interface;
import com.altetro.bee.bean.LoginDataBean;
import com.altetro.bee.bean.PermissionBean;
import com.altetro.bee.utils.CommonUtil;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Base for activities, the counterpart of BaseFragment. Subclasses build their screen in
 * setContentView(), called from onCreate, usually starting with setView(R.layout.x).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code sent with the camera and storage permission request.
     */
    private static final int REQ_CODE_PERMISSIONS = 100;
    private Dialog mProgressDialog;
    /**
     * The activity itself, so it can open popups and dialogs as well as read preferences.
     */
    protected Context mContext;
    /**
     * Root of external storage with a trailing slash, so subclasses can append a file name
     * directly.
     */
    protected String cacheFilePath = Environment.getExternalStorageDirectory().getPath() + "/";
    /**
     * Set only by setView; it stays null for subclasses that never call it, which is why onDestroy
     * checks it.
     */
    private Unbinder mBind;

    protected abstract void setContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setContentView() so subclass setup code can already use it.
        mContext = this;
        // This is the abstract no-argument hook, not the framework's setContentView(int).
        setContentView();
    }

    /**
     * Sets the layout and binds the subclass's ButterKnife fields to it.
     */
    public void setView(int resId) {
        // The framework overload; the no-argument one is the subclass hook.
        setContentView(resId);
        // Binding must follow the layout so the annotated views exist to be found.
        mBind = ButterKnife.bind(this);
    }

    public Activity getActivity() {
        return this;
    }

    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void startActivity(Class<?> clazz, String key, Serializable extra) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, extra);
        startActivity(intent);
    }

    protected void startActivity(Class<?> clazz, String key, Serializable extra, String key1, String extra1) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, extra);
        intent.putExtra(key1, extra1);
        startActivity(intent);
    }

    /**
     * Hides the soft keyboard from whatever view holds the window.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // hide the keyboard from.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the camera and storage may be used. Otherwise they are asked for and false is
     * returned, so the tap that asked does nothing and the next one proceeds.
     */
    protected boolean hasPermissions() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            // The first missing permission triggers one request for both, even if the other is
            // already granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQ_CODE_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    /**
     * Same dialog as BaseFragment's: created lazily, shown on the UI thread so network callbacks
     * can call it from any thread. Any failure falls back to dismissing.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                // Built once and reused by every later show and dismiss.
                mProgressDialog = new Dialog(this, R.style.DialogStyle);
                Window window = mProgressDialog.getWindow();
                if (window != null) {
                    window.setContentView(R.layout.layout_pb);
                }
            }
            runOnUiThread(() -> {
                // Skips a finishing activity, whose window can no longer host the dialog, and
                // avoids a second show.
                if (!isFinishing() && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        // isShowing is read on the calling thread; only the dismiss is posted to the UI thread.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            runOnUiThread(() -> mProgressDialog.dismiss());
        }
    }

    /**
     * As in BaseFragment: only messages ending in "401" count as an auth failure. With no stored
     * password the user is switched to guest, otherwise the task is cleared and restarted at the
     * login screen. Every other error shows a generic toast.
     */
    protected void errorMessage(String error) {
        // For example, an error text ending in "code 401" goes to the login branch; a null text
        // gets the generic toast.
        if (error != null && error.endsWith("401")) {
            // The default of "" makes a missing key count as no stored password.
            String pwd = SharePreferenceUtils.getString(this, "pwd", "");
            if (TextUtils.isEmpty(pwd)) {
                getLoginYouke();
            } else {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity of the task, so back
                // cannot return to a screen that used the expired token.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
                finish();
            }
        } else {
            ToastUtils.showToasts("接口错误，请稍后再试");
        }
    }

    /**
     * 完成登录，将身份设置为游客身份
     */
    private void getLoginYouke() {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // A bare post with no headers or body; the reply carries a fresh token and identity.
        OkHttpUtils
                .post()
                .url(Interface.API_POST_YOUKE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToasts("接口错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // success is read as text and compared with "true".
                        String success = JsonUtil.getJsonCodeFromString(response, "success");
                        if ("true".equals(success)) {
                            LoginDataBean.DataBean data = JsonUtil.getJsonObject(response, LoginDataBean.DataBean.class, "data");
                            if (data != null) {
                                List<LoginDataBean.DataBean.RolesBean> roles = data.getRoles();
                                SharePreferenceUtils.setString(mContext, "authToken", data.getAuthToken());
                                if (roles != null && roles.size() > 0) {
                                    // Only the first role's name is stored; an empty list stores a
                                    // placeholder text instead.
                                    SharePreferenceUtils.setString(mContext, "roles", roles.get(0).getName());
                                } else {
                                    SharePreferenceUtils.setString(mContext, "roles", "服务器未返回角色信息");
                                }
                                // The full response is kept for later reads of the user info.
                                SharePreferenceUtils.setString(mContext, "GetUserInfo", response);
                                SharePreferenceUtils.setString(mContext, "companyId", data.getCompanyId());
                                SharePreferenceUtils.setString(mContext, "companyName", data.getCompanyName());
                                SharePreferenceUtils.setString(mContext, "displayName", data.getDisplayName());
                                SharePreferenceUtils.setString(mContext, "username", data.getUsername());
                                SharePreferenceUtils.setString(mContext, "userId", data.getUserId());
                                SharePreferenceUtils.setString(mContext, "departmentId", data.getDepartmentId());
                                // Resets the buyer and seller state to none for this identity.
                                SharePreferenceUtils.setInt(mContext, "customerRole", -1);
                                SharePreferenceUtils.setBoolean(mContext, "isBuyer", false);
                                SharePreferenceUtils.setBoolean(mContext, "isSeller", false);
                                CommonUtil.startActivity(mContext, MainActivity.class);
                            }
                        } else {
                            // On failure the server's allMessages text is shown, the login keys
                            // are removed, and the main screen still opens.
                            ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "allMessages"));
                            SharePreferenceUtils.remove(mContext, "username");
                            SharePreferenceUtils.remove(mContext, "loginName");
                            SharePreferenceUtils.remove(mContext, "authToken");
                            SharePreferenceUtils.remove(mContext, "userId");
                            SharePreferenceUtils.remove(mContext, "roles");
                            SharePreferenceUtils.remove(mContext, "departmentId");
                            SharePreferenceUtils.remove(mContext, "customerRole");
                            CommonUtil.startActivity(mContext, MainActivity.class);
                        }
                    }
                });
    }

    /**
     * The permission check of BaseFragment.getRoleInfo(int): asks c/carDealer/getPermission and
     * hands the seller flag with the id to the listener, which decides what a non-seller sees.
     */
    protected void getRoleInfo(int id) {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // When this reports a repeated tap, the call returns before any dialog or request.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        showProgressDialog();
        String authToken = SharePreferenceUtils.getString(this, "authToken");
        // Defaults to "" so the header is never built from a missing key.
        String companyId = SharePreferenceUtils.getString(this, "companyId", "");
        OkHttpUtils
                .get()
                .url(Interface.getPermissionUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", companyId)
                .addHeader("token", authToken)
                .id(id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        errorMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // The permission response is parsed as JSON into a PermissionBean before
                        // isSuccess is read.
                        PermissionBean permissionBean = new Gson().fromJson(response, PermissionBean.class);
                        if (permissionBean.isSuccess()) {
                            if (permissionBean.getData() != null) {
                                if (roleListener != null) {
                                    // Without a registered listener the result is dropped with no
                                    // message.
                                    roleListener.getRole(permissionBean.getData().isSeller(), id);
                                }
                            } else {
                                ToastUtils.showToasts("暂无角色数据");
                            }
                        } else {
                            ToastUtils.showToasts(permissionBean.getMessages());
                        }
                    }
                });
    }

    /**
     * One listener per activity; a second setRoleListener call replaces the first.
     */
    RoleListener roleListener;

    /**
     * Receives the seller flag from the permission response and the id given to getRoleInfo.
     */
    public interface RoleListener {
        void getRole(boolean isSeller, int id);
    }

    public void setRoleListener(RoleListener roleListener) {
        this.roleListener = roleListener;
    }

    /**
     * Rewrites a HEIC suffix in any letter case to ".jpg", as BaseFragment does. Every other path
     * is returned unchanged.
     */
    protected String getParamsHeicFileName(String path) {
        // Example: "IMG_1.HEIC" is lowercased, matches no listed extension, and falls back to the
        // last dot, giving ".heic". That upper-cases to ".HEIC", so the last five characters are
        // cut and "IMG_1.jpg" results.
        String fileType = getFileType(path);
        if (TextUtils.equals(fileType.toUpperCase(Locale.ROOT), ".HEIC")) {
            path = path.substring(0, path.length() - fileType.length()) + ".jpg";
        }
        return path;
    }

    private String getFileType(String path) {
        // Lowercasing keeps the length for ASCII suffixes, so the cut made by
        // getParamsHeicFileName lines up with the original path.
        path = path.toLowerCase();
        Pattern pattern = Pattern.compile("(?i).+\\.(jpg|jpeg|png|gif|bmp|ico|tiff|svg|webp|pdf|docx|doc|xlsx|xls|pptx|ppt|txt|csv|rtf|html|htm|xml|json|zip|rar|7z|tar|gz|mp3|wav|ogg|flac|aac|wma|avi|mp4|mkv|mov|wmv|flv|rmvb|swf)");
        Matcher matcher = pattern.matcher(path);
        if (matcher.find()) {
            return "." + matcher.group(1);
        }
        // Used when no listed extension matches; the suffix runs from the last dot.
        int index = path.lastIndexOf(".");
        // With no dot the result is "", which never equals ".HEIC", so the path stays unchanged.
        return index != -1 ? path.substring(index) : "";
    }

    @Override
    protected void onDestroy() {
        // Dismissed directly so the dialog window does not outlive the activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        // Null when setView was never called, and then there is nothing to unbind.
        if (mBind != null) {
            mBind.unbind();
        }
    }
}
