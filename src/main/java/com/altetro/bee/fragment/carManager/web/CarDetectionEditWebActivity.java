/*
 * Shows a vehicle edit page in a WebView and connects it to native code in three ways. The editTag
 * extra picks the route: "TradeIns" loads the trade-in edit page and any other value loads the
 * plain edit page. EventBus events carrying a city or car info are turned into JSON and pushed
 * into the page through evaluateJavascript, and a finish event re-posts a creation event and then
 * closes the screen. File inputs on the page go through PQChromeClient, which stores the pending
 * callback in mFilePathCallback. selectImage then asks for permissions and opens a one-image
 * picker, and onActivityResult returns the chosen file as a Uri or answers with an empty array.
 */
package com.altetro.bee.fragment.carManager.web;

import android.annotation.TargetApi;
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
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.bee.R;
import com.altetro.bee.api.JsInterface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.WebImageRequestBean;
import com.altetro.bee.bean.event.CarInfoMessageEvent;
import com.altetro.bee.bean.event.CreateCarMessageEvent;
import com.altetro.bee.bean.event.CreateCarMessageEventFinish;
import com.altetro.bee.bean.event.MessageEventCity;
import com.altetro.bee.utils.GlideEngine;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SoftHideKeyBoardUtil;
import com.altetro.bee.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarDetectionEditWebActivity extends BaseActivity {

    private Dialog mProgressDialog;
    private WebView wb_webview;
    private boolean mIsLoadError = false;
    private JsInterface jsInterface;

    /**
     * Pending answer for the page's file input; an empty array tells the page nothing was chosen,
     * and the field is cleared once answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Shared by the picker's forResult call and the check in onActivityResult; both must use the
     * same value.
     */
    public final static int REQ_CODE_SELECT_IMAGE = 1;
    private int OTHER = 1000;
    int size = 0;

    private String vehicleID;
    private List<WebImageRequestBean> imgList;
    private String city;
    private String editTag;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_car_detection_web);
        LogUtil.d("aaaaaaaaaaaaaaaaaaaaa");
        // EventBus throws if the same subscriber registers twice, hence the guard; onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        wb_webview = findViewById(R.id.xWebViews_detection);
        SoftHideKeyBoardUtil.assistActivity(this);
        // With no network the method returns early, so no WebViewClient is installed and imgList
        // stays null.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            vehicleID = intent.getStringExtra("vehicleID");
            wb_webview.getSettings().setDefaultTextEncodingName("utf-8");
            //设置缓存模式
            wb_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            //支持javaScript
            wb_webview.getSettings().setJavaScriptEnabled(true);
            wb_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
            //自适应屏幕
            wb_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            jsInterface = new JsInterface(this);
            wb_webview.addJavascriptInterface(jsInterface, "NativeInterface");
            wb_webview.addJavascriptInterface(new Back(), "NativeInterfaceBack");
            wb_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Without a WebChromeClient the page's file inputs never reach onShowFileChooser.
            wb_webview.setWebChromeClient(new PQChromeClient());
            wb_webview.getSettings().setDomStorageEnabled(true);
            wb_webview.getSettings().setDatabaseEnabled(true);
            wb_webview.getSettings().setGeolocationEnabled(true);
            wb_webview.getSettings().setAllowFileAccess(true);
            wb_webview.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
            wb_webview.canGoBack();

            //debug测试用
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            editTag = intent.getStringExtra("editTag");
        }

        // TextUtils.equals accepts null, so a missing editTag loads the plain route; for example
        // "TradeIns" with vehicleID 7 gives base + "#/edit-replace-vehicle?vehicleId=7", anything
        // else gives base + "#/edit?vehicleId=7".
        if (TextUtils.equals(editTag, "TradeIns"))
            wb_webview.loadUrl(JsInterface.getBaseWebUrl() + "#/edit-replace-vehicle?vehicleId=" + vehicleID);
        else
            wb_webview.loadUrl(JsInterface.getBaseWebUrl() + "#/edit?vehicleId=" + vehicleID);

        wb_webview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                Log.e("test", "onPageFinished ");
                // onPageFinished also fires after a failed load, so the flag decides whether the
                // WebView is shown again.
                if (!mIsLoadError) {
                    wb_webview.setVisibility(View.VISIBLE);
                }
                mIsLoadError = false;
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                //证书错误时取消加载
                sslErrorHandler.cancel();
            }

            //6.0以下执行
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 on, the request-based overload below does the error handling, so
                // this one returns and the same failure is not handled twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                mIsLoadError = true;
                wb_webview.setVisibility(View.GONE);
            }

            //6.0以上执行
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError rerror) {
                super.onReceivedError(view, request, rerror);
                //这里进行无网络或错误处理
                if (request.isForMainFrame()) {
                    // Only main-frame failures hide the page; a failed sub-resource leaves it
                    // visible.
                    mIsLoadError = true;
                    wb_webview.setVisibility(View.GONE);
                }
            }
        });

        imgList = new ArrayList<>();
    }

    public class Back {
        @JavascriptInterface
        public void showAndroid() {
            finish();
        }
    }

    /**
     * Opens the picker only when every requested permission is granted, and then for exactly one
     * image with a camera option. A partial grant or a denial answers the pending chooser with an
     * empty result, because WebView waits for that callback before it will open another chooser.
     */
    private void selectImage() {
        XXPermissions.with(getActivity())
                .permission("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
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
                        // never is true when the user has permanently refused, so the request
                        // cannot be shown again.
                        if (never) {
                            ToastUtils.showToasts("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showToasts("获取权限失败");
                        }
                        cancelFileChooser();
                    }
                });
    }

    /**
     * Answering with an empty array cancels the page's file input, and nulling the field stops the
     * same callback being answered twice.
     */
    private void cancelFileChooser() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(new Uri[]{});
            mFilePathCallback = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("----------->aaa");
    }

    /**
     * Delivered on the main thread, which WebView calls require. The event is serialized with
     * Gson, and the JSON is spliced in as the argument of the page function, giving a call such as
     * postCityInfo({...}).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity msg) {
        city = new Gson().toJson(msg);
        String js = "javascript:postCityInfo(" + city + ")";
        LogUtil.i("js----->" + js);
        wb_webview.evaluateJavascript(js,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.e("getPayId onReceiveValue " + value);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAty(CreateCarMessageEventFinish msg) {
        // Other subscribers get CreateCarMessageEvent before this screen closes.
        EventBus.getDefault().post(new CreateCarMessageEvent());
        finish();
    }

    /**
     * No threadMode means the default: delivery on the posting thread. evaluateJavascript must run
     * on the UI thread, so this event has to be posted from the main thread.
     */
    @Subscribe
    public void getCarTypeMessage(CarInfoMessageEvent info) {
        if (info != null) {
            String carInfoData = new Gson().toJson(info);
            String js = "javascript:postCarInfo(" + carInfoData + ")";
            LogUtil.i("js----->" + js);
            wb_webview.evaluateJavascript(js,
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtil.e("getPayId onReceiveValue " + value);
                        }
                    });
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(this, R.style.DialogStyle);
                Window window = mProgressDialog.getWindow();
                if (window != null) {
                    mProgressDialog.getWindow().setContentView(R.layout.layout_pb);
                }
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the image picker are handled here; other request codes pass through
        // untouched.
        if (requestCode == REQ_CODE_SELECT_IMAGE) {
            LogUtil.i("data=-====>" + data);
            if (data != null) {
                if (mFilePathCallback != null) {
                    List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
                    List<String> filePaths = new ArrayList<>();
                    // Each path is taken from getRealPath, with getPath as a fallback when it is
                    // empty.
                    for (LocalMedia media : imageList) {
                        String path = media.getRealPath();
                        if (TextUtils.isEmpty(path)) {
                            path = media.getPath();
                            if (TextUtils.isEmpty(path)) {
                                path = media.getRealPath();
                            }
                        }
                        filePaths.add(path);
                    }

                    if (filePaths.isEmpty()) {
                        if (mFilePathCallback != null)
                            mFilePathCallback.onReceiveValue(new Uri[]{});
                    } else {
                        if (mFilePathCallback != null) {
                            String first = filePaths.get(0);
                            Uri uri = first.startsWith("content://") ? Uri.parse(first) : Uri.fromFile(new File(first));
                            mFilePathCallback.onReceiveValue(new Uri[]{uri});
                        }
                    }

                    // Cleared after answering so the next file input starts with a fresh callback.
                    mFilePathCallback = null;
                }
            } else {
                // A null result intent, as when the picker is backed out of, answers the page with
                // an empty array.
                if (mFilePathCallback != null)
                    mFilePathCallback.onReceiveValue(new Uri[]{});
            }
        }
    }

    private void setWebImageView(String imgPath) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume keys are reported as unhandled without calling super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;

        } else if (keyCode == KeyEvent.KEYCODE_BACK && wb_webview.canGoBack()) { // 表示按返回键 时的操作
            wb_webview.goBack();   // 后退
            return true;    // 已处理
        }

        // Back with no WebView history closes the activity, and the key still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            this.finish();

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // The handlers above use wb_webview, so unregistering before it is destroyed and nulled
        // keeps events from reaching a dead view.
        EventBus.getDefault().unregister(this);
        try {
            if (wb_webview != null) {
                wb_webview.stopLoading();
                wb_webview.removeAllViewsInLayout();
                wb_webview.removeAllViews();
                wb_webview.setWebViewClient(null);
                wb_webview.destroy();
                wb_webview = null;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    /**
     * onShowFileChooser returns true to tell WebView that the app will answer the callback itself,
     * and the answer comes later from cancelFileChooser or onActivityResult.
     */
    public class PQChromeClient extends WebChromeClient {

        // For Android  >= 5.0
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            if (filePathCallback != null) {
                mFilePathCallback = filePathCallback;
                selectImage();
            }
            return true;
        }

    }

}
