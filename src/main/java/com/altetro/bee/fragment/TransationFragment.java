/*
 * Shows the transaction list web page in a WebView and connects it to native features. initView
 * reads the stored token and role and checks the token with the server. It then either sends users
 * with the "游客" role to LoginActivity or sets up the WebView through initDate. The page calls
 * native code through three JavaScript interfaces, one of which stores the flag that onKeyDown
 * reads. A file request from the page goes from PQChromeClient through selectImage and the picker
 * to onActivityResult, which answers the stored mFilePathCallback. onHiddenChanged repeats the
 * role and token checks whenever the fragment is shown again.
 */
package com.altetro.bee.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.bee.R;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.api.Interface;
import com.altetro.bee.api.JsInterface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.utils.Constant;
import com.altetro.bee.utils.GlideEngine;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TransationFragment extends BaseFragment {

    private WebView wb_webview;

    private int FragmentPage;
    /**
     * Set by the error callbacks and read by onPageFinished, which shows the WebView only when the
     * load that just finished reported no main-frame error.
     */
    private boolean mIsLoadError = false;
    private String mAuthToken;
    private String mRoles;
    private JsInterface jsInterface;

    private Dialog mProgressDialog;
    /**
     * Held from onShowFileChooser until the picker outcome is delivered through cancelFileChooser
     * or onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Request code that links the picker started in selectImage to the matching branch of
     * onActivityResult.
     */
    private static final int REQ_CODE_SELECT_IMAGE = 1;
    /**
     * Set by page script through NativeInterfaceBack; the value "back" switches onKeyDown to its
     * first branch.
     */
    private String pageBack;
    /**
     * Time of the last back press that showed the exit prompt; because it starts at 0, the first
     * press always prompts.
     */
    private long exitTime;


    @Override
    protected int getRootViewId() {
        return R.layout.fragment_transation;
    }

    @Override
    protected void initView(View view) {
        wb_webview = view.findViewById(R.id.xWebViews);
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        // The token check runs before the network check, so it is attempted even when offline.
        getToken();
        boolean networkConnected = NetUtil.isNetworkConnected(getContext());
        // Without a network the WebView is left unconfigured and no page is loaded for this view.
        if (!networkConnected) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        mRoles = SharePreferenceUtils.getString(getActivity(), "roles");
        // Users with the "游客" role are sent to login: Constant.TRANSATION is set to 2 first, and
        // the host activity is finished so back does not return to it.
        if ("游客".equals(mRoles)) {
            Constant.TRANSATION = 2;

            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            if (getActivity() != null)
                getActivity().finish();
        } else {
            initDate();
        }

    }


    private void initDate() {

        wb_webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Caching is disabled, so the page is fetched from the network on every load.
        wb_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb_webview.getSettings().setJavaScriptEnabled(true);// 启用JS脚本
        wb_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        wb_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Page script calls NativeInterface, NativeInterfaceBack and NativeInterfaceCallPhone by
        // these exact strings, so renaming any of them breaks the calls from the page.
        jsInterface = new JsInterface(getActivity());
        wb_webview.addJavascriptInterface(jsInterface, "NativeInterface");
        wb_webview.addJavascriptInterface(new CallBack(), "NativeInterfaceBack");
        wb_webview.addJavascriptInterface(new CallPhone(), "NativeInterfaceCallPhone");
        wb_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wb_webview.setWebChromeClient(new PQChromeClient());
        wb_webview.getSettings().setDomStorageEnabled(true);
        wb_webview.getSettings().setDatabaseEnabled(true);
        wb_webview.getSettings().setGeolocationEnabled(true);
        wb_webview.getSettings().setAllowFileAccess(true);
        // Remote debugging of the WebView is enabled only when the app carries the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled(
                (wb_webview.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        String baseWebUrl = JsInterface.getBaseWebUrl();
        // The hash route picks the transaction list view inside the web app; the part after the #
        // is not sent to the server.
        wb_webview.loadUrl(baseWebUrl + "#/transaction_list");
        wb_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("test", "onPageFinished ");
                // Visibility is restored only after a clean load. The flag is then reset, so an
                // earlier failure does not hide the next successful load.
                if (!mIsLoadError) {
                    wb_webview.setVisibility(View.VISIBLE);
                }
                mIsLoadError = false;
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any SSL error aborts the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //根据版本来做是否需要执行
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                mIsLoadError = true;
                wb_webview.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //错误回调
                //是否为主页面的错误
                if (request.isForMainFrame()) {
                    mIsLoadError = true;
                    wb_webview.setVisibility(View.GONE);
                }
            }
        });
    }

    private void selectImage() {
        // Both permissions must be granted before the picker opens; a partial grant is handled
        // like a refusal.
        XXPermissions.with(getActivity())
                .permission("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        if (all) {
                            // The picker allows exactly one image, can also take a photo, and
                            // returns its result to onActivityResult under REQ_CODE_SELECT_IMAGE.
                            PictureSelector.create(TransationFragment.this).openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .minSelectNum(1)
                                    .maxSelectNum(1)
                                    .isCamera(true)
                                    .previewImage(false)
                                    .isAndroidQTransform(false)
                                    .enableCrop(false)
                                    .isOriginalImageControl(false)
                                    .isPageStrategy(true, 40, true)
                                    .isAutomaticTitleRecyclerTop(true)
                                    .forResult(REQ_CODE_SELECT_IMAGE);

                        } else {
                            ToastUtils.showToasts("获取权限成功，部分权限未正常授予");
                            cancelFileChooser();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The pending chooser is answered with null first so the page is not left
                        // waiting. The toast then says whether the refusal was permanent.
                        cancelFileChooser();
                        if (never) {
                            ToastUtils.showToasts("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showToasts("获取权限失败");
                        }
                    }
                });


    }

    /**
     * Answering with null tells the WebView the choice was cancelled; clearing the field makes a
     * second call do nothing.
     */
    private void cancelFileChooser() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    @Override
    protected void loadData(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the role so onKeyDown decides with the current value. Unlike initView and
        // onHiddenChanged, this sets the constant but does not redirect.
        mRoles = SharePreferenceUtils.getString(getActivity(), "roles");
        LogUtil.i("mRoles---onresume--->" + mRoles);
        if ("游客".equals(mRoles)) {
            Constant.TRANSATION = 2;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
            mRoles = SharePreferenceUtils.getString(getActivity(), "roles");

            if ("游客".equals(mRoles)) {
                Constant.TRANSATION = 2;

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                if (getActivity() != null)
                    getActivity().finish();
            } else {
                mRoles = SharePreferenceUtils.getString(getActivity(), "roles");
                getToken();
            }
        }

    }

    private void getToken() {
        // No request is made for an empty or null token. The token becomes the last path segment,
        // so a token abc123 yields the token URL followed by /abc123. Network failures are only
        // logged; only a response whose success field is the string "false" sends the user to
        // LoginActivity.
        if (!TextUtils.isEmpty(mAuthToken)) {
            String url = Interface.getTokenDownUrl() + "/" + mAuthToken;
            OkHttpUtils
                    .get()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.e("e:" + e);


                        }


                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.i("token:response:" + response);

                            String success = JsonUtil.getJsonCodeFromString(response, "success");

                            if ("false".equals(success)) {
                                // The response can arrive after the fragment is detached, so the
                                // activity is checked before the login screen is started.
                                if (getActivity() != null) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }


                            }

                        }
                    });
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused. Any failure while building or showing it is printed
        // and followed by a dismiss attempt, so it does not reach the caller.
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(getActivity(), R.style.DialogStyle);
                mProgressDialog.getWindow().setContentView(R.layout.layout_pb);
            }

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
        }

    }

    @Override
    public void dismissProgressDialog() {
        // The guard makes this a no-op when the dialog was never built or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SELECT_IMAGE) {
            // A null data intent, as when the picker closes without a choice, answers the pending
            // callback with an empty array.
            if (data != null) {
                List<String> listMedia = new ArrayList<>();
                if (mFilePathCallback != null) {
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : medias) {
                        // Each result prefers the real file path and falls back to the picker's
                        // path when that is empty.
                        String realPath = media.getRealPath();
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = media.getPath();
                            if (TextUtils.isEmpty(realPath)) {
                                realPath = media.getRealPath();
                            }
                        }
                        listMedia.add(realPath);
                    }
                    if (listMedia.isEmpty()) {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(new Uri[0]);
                        }
                    } else {
                        if (mFilePathCallback != null) {
                            String first = listMedia.get(0);
                            Uri uri = first.startsWith("content://") ? Uri.parse(first) : Uri.fromFile(new File(first));
                            mFilePathCallback.onReceiveValue(new Uri[]{uri});
                        }
                    }
                    mFilePathCallback = null;
                }
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[0]);
                }
            }
        }
    }

    public class CallBack {
        /**
         * Page script sets pageBack through this method; WebView calls interface methods on its
         * own background thread, not the UI thread.
         */
        @JavascriptInterface
        public void callBack(String str) {
            pageBack = str;
        }
    }

    class CallPhone {
        @JavascriptInterface
        public void callPhone(String str) {
            // ACTION_DIAL opens the dialer filled with tel: plus the given string and lets the
            // user confirm, rather than placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + str);
            intent.setData(data);
            startActivity(intent);
        }
    }

    public class PQChromeClient extends WebChromeClient {

        /**
         * Returning true tells the WebView this code will answer the callback. The callback is
         * stored before selectImage so the picker result can reach it.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback
                , FileChooserParams fileChooserParams) {
            if (filePathCallback != null) {
                mFilePathCallback = filePathCallback;
                selectImage();
            }
            return true;
        }
    }

    /**
     * Decides what the back key does and always reports the key as handled. Going back in web
     * history comes first. Without history, two presses within 2000 ms finish the activity: a
     * press at 10000 ms with exitTime 0 prompts and stores 10000, and a press at 11500 gives 1500,
     * which finishes.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ("back".equals(pageBack)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && wb_webview.canGoBack()) {
                wb_webview.goBack();
                return true;
            } else {

                if (System.currentTimeMillis() - exitTime > 2000) {
                    exitTime = System.currentTimeMillis();
                    Toast.makeText(getActivity(), "再按一次退出", Toast.LENGTH_SHORT).show();
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && wb_webview.canGoBack()) {
                // For "游客" users, a back press with web history opens MainActivity and finishes
                // the host instead of moving back in the page.
                if ("游客".equals(mRoles)) {
                    startActivity(MainActivity.class);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    wb_webview.goBack();
                    return true;
                }
            } else {

                if (System.currentTimeMillis() - exitTime > 2000) {
                    exitTime = System.currentTimeMillis();
                    Toast.makeText(getActivity(), "再按一次退出", Toast.LENGTH_SHORT).show();
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
        return true;
    }


    @Override
    public void onDestroy() {

        // The dialog is dismissed before teardown so it is not left attached to the departing
        // activity.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        try {
            if (wb_webview != null) {
                // The WebView is stopped, emptied and detached from its client before destroy, and
                // the field is then nulled.
                wb_webview.stopLoading();
                wb_webview.removeAllViewsInLayout();
                wb_webview.removeAllViews();
                wb_webview.setWebViewClient(null);
                wb_webview.destroy();
                wb_webview = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // super.onDestroy runs in finally, so the fragment lifecycle completes even if WebView
            // teardown throws.
            super.onDestroy();
        }

    }
}
