/*
 * Shows a vehicle inspection web page in a WebView and connects it to native features.
 * setContentView registers the activity on EventBus, configures the WebView and loads a hash route
 * built from the Intent's vehicleID and inspectId. When the page opens a file input,
 * PQChromeClient stores the WebView's callback in mFilePathCallback and starts selectImage, and
 * onActivityResult later answers that callback with the chosen image's Uri. EventBus subscribers
 * pass city and car info JSON into page functions, and the page can close the activity through the
 * Back object.
 */
package com.altetro.bee.fragment.carManager.web;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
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
import com.hjq.permissions.Permission;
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
import com.altetro.bee.bean.event.SendOrderManagerEvent;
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

public class CarDetectionNewWebActivity extends BaseActivity {

    private WebView wb_webview;
    /**
     * Cleared when each page starts and set by main-frame load errors; the WebView is made visible
     * only when a page finishes without one.
     */
    private boolean mIsLoadError = false;
    private String vehicleID;
    /**
     * Holds -1 when the Intent has no "inspectId" extra, and that -1 is written into the page URL
     * as is.
     */
    private int inspectId;
    /**
     * JSON of the last MessageEventCity received; it is kept after being sent to the page.
     */
    private String city;
    /**
     * Created only at the end of setContentView, so it stays null when the network check returns
     * early.
     */
    private List<WebImageRequestBean> imgList;
    @Override
    protected void setContentView() {
        setView(R.layout.activity_car_detection_detail_web);
        // The guard stops a second register call for the same subscriber, which EventBus rejects
        // with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus. getDefault().register(this);
        }
        wb_webview = findViewById(R.id.xWebViewsdetails);
        SoftHideKeyBoardUtil.assistActivity(CarDetectionNewWebActivity.this);
        boolean isNet = NetUtil.isNetworkConnected(CarDetectionNewWebActivity.this);
        // Without a network the method returns before reading the Intent, setting the clients or
        // loading any URL, so the screen keeps an empty WebView, although EventBus events still
        // reach it.
        if (!isNet) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            vehicleID = intent.getStringExtra("vehicleID");
            inspectId = intent.getIntExtra("inspectId",-1);
            wb_webview.getSettings().setDefaultTextEncodingName("utf-8");
            wb_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wb_webview.getSettings().setJavaScriptEnabled(true);
            wb_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
            wb_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //适应屏幕
            jsInterface = new JsInterface(CarDetectionNewWebActivity.this);
            // The page reaches JsInterface as "NativeInterface" and the Back object as
            // "NativeInterfaceBack".
            wb_webview.addJavascriptInterface(jsInterface, "NativeInterface");
            wb_webview.addJavascriptInterface(new Back(), "NativeInterfaceBack");
            wb_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wb_webview.setWebChromeClient(new PQChromeClient());
            wb_webview.getSettings().setDomStorageEnabled(true);
            wb_webview.getSettings().setDatabaseEnabled(true);
            wb_webview.getSettings().setGeolocationEnabled(true);
            wb_webview.getSettings().setAllowFileAccess(true);
            // Remote debugging of the page's contents is turned on only when the app is built as
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // For example, vehicleID "A1" and inspectId 7 give base +
            // "#/inspect-vehicle?vehicleId=A1&inspectId=7"; a missing vehicleID is written as
            // "null".
            wb_webview.loadUrl(JsInterface.getBaseWebUrl() + "#/inspect-vehicle?vehicleId="
                    + vehicleID+ "&inspectId="
                    +inspectId);
        }
        wb_webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset here so that a failure on an earlier page does not keep the new page
                // hidden.
                mIsLoadError = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("test", "onPageFinished ");
                // On error the WebView stays GONE, as set by onReceivedError.
                if (mIsLoadError) {
                    //网页加载错误
                } else {
                    //网页加载成功
                    wb_webview.setVisibility(View.VISIBLE);
                    mIsLoadError = false;
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload below handles errors, so this one returns
                // early; on older versions every error it reports counts as a page failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                //显示错误页面
                mIsLoadError = true;
                //显示加载错误的布局
                wb_webview.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document hides the page; a failing image or script
                // leaves it visible.
                if (request.isForMainFrame()) {
                    //网页加载错误
                    mIsLoadError = true;
                    //显示加载错误的布局
                    wb_webview.setVisibility(View.GONE);
                }
            }

        });
        imgList = new ArrayList<>();
    }
    /**
     * Passed to forResult by the picture selector and matched in onActivityResult.
     */
    public static final int REQ_CODE_SELECT_IMAGE = 1;

    private int OTHER = 1000;
    private JsInterface jsInterface;
    /**
     * Set by onShowFileChooser; the page waits for it to be answered with a Uri array or null, and
     * it is set to null once answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private Dialog mProgressDialog;

    /**
     * Opens the gallery only when every requested permission is granted, letting the user pick or
     * shoot exactly one image; the result arrives in onActivityResult under REQ_CODE_SELECT_IMAGE.
     */
    private void selectImage() {
        XXPermissions.with(getActivity())
                .permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        if (all) {
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .minSelectNum(1)
                                    .maxSelectNum(1)
                                    .isCamera(true)
                                    .previewImage(false)
                                    .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                                    .enableCrop(false)// 是否裁剪 true or false
                                    .isOriginalImageControl(false)
                                    .isPageStrategy(true, 40, true)
                                    .isAutomaticTitleRecyclerTop(true)
                                    .forResult(REQ_CODE_SELECT_IMAGE);
                        } else {
                            ToastUtils.showToasts("获取权限成功，部分权限未正常授予");
                            // A partial grant cancels the pending file input so the page does not
                            // wait for an answer that will not come.
                            cancelFileChooser();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        cancelFileChooser();
                        // never is true when the user has permanently denied a permission, so
                        // asking again will not show the system dialog.
                        if (never) {
                            ToastUtils.showToasts("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showToasts("获取权限失败");
                        }
                    }
                });
    }
    /**
     * A null value tells the WebView the choice was cancelled, and clearing the field stops the
     * same callback from being answered twice.
     */
    private void cancelFileChooser() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity messageEventCity) {
        // Gson turns the event into a JSON object literal that is pasted in directly as the
        // argument of postCityInfo.
        city = new Gson().toJson(messageEventCity);
        String url = "javascript:postCityInfo(" + city + ")";
        LogUtil.i("js----->" + url);
        // The page function's return value is only logged.
        wb_webview.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.e("getPayId onReceiveValue " + value);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAty(CreateCarMessageEventFinish finish) {
        // Posts CreateCarMessageEvent before closing so its subscribers hear about it even though
        // this screen is ending.
        EventBus.getDefault().post(new CreateCarMessageEvent());
        finish();
    }
    /**
     * With no threadMode this runs on the thread that posted the event, unlike the other two
     * handlers, which run on the main thread.
     */
    @Subscribe
    public void getCarTypeMessage(CarInfoMessageEvent eventCarInfo) {
        if (eventCarInfo != null) {
            String result = new Gson().toJson(eventCarInfo);
            String url = "javascript:postCarInfo(" + result + ")";
            LogUtil.i("js----->" + url);
            wb_webview.evaluateJavascript(url, new ValueCallback<String>() {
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
            // The dialog is built once, on first use, and reused for later calls.
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(this, R.style.DialogStyle);
                Window window = mProgressDialog.getWindow();
                window.setContentView(R.layout.layout_pb);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // If building or showing the dialog throws, any dialog already on screen is closed.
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
        if (requestCode == REQ_CODE_SELECT_IMAGE) {
            LogUtil.i("data=-====>" + data);
            // A null data Intent (for example, when the selector is left with nothing picked)
            // answers the page with an empty array.
            if (data != null) {
                if (mFilePathCallback != null) {

                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    List<String> localPaths = new ArrayList<>();
                    // Each path falls back from getRealPath to getPath; the last check reads
                    // getRealPath again, so an empty path can still be added.
                    for (LocalMedia media : result) {
                        String path = media.getRealPath();
                        if (TextUtils.isEmpty(path)) {
                            // 当Path为空时使用getPath()，Glide可加载
                            path = media.getPath();
                            if (TextUtils.isEmpty(path)) {
                                // 当Path为空时使用getRealPath()
                                path = media.getRealPath();
                            }
                        }
                        localPaths.add(path);
                    }

                    if (localPaths.isEmpty()) {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(new Uri[0]);
                        }
                    } else {
                        if (mFilePathCallback != null) {
                            String first = localPaths.get(0);
                            Uri uri = first.startsWith("content://") ? Uri.parse(first) : Uri.fromFile(new File(first));
                            mFilePathCallback.onReceiveValue(new Uri[]{uri});
                        }
                    }

                    // Cleared so that a later file input starts with a new callback.
                    mFilePathCallback = null;
                }
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[0]);
                }
            }

        }
    }

    //处理Html5的input file标签
    public class PQChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Returning true tells the WebView that this code will answer the callback; a null
            // callback starts no picker.
            if (filePathCallback != null) {
                mFilePathCallback = filePathCallback;
                selectImage();
            }
            return true;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are not consumed, so the system still changes the volume.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;
        }else{
            // Back with page history goes back inside the web app instead of leaving the screen.
            if(keyCode == KeyEvent.KEYCODE_BACK && wb_webview.canGoBack()){  //表示按返回键
                wb_webview.goBack();   //后退
                return true;    //已处理
            }
        }
        // Back with no history left closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // super.onKeyDown still runs after finish for Back and for all other keys.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the activity's window goes away.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        try {
            if (wb_webview != null) {
                // Loading is stopped and child views and the client are detached before destroy;
                // the field is then set to null.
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
            // Placed in finally so the activity's own teardown runs even when a WebView call
            // throws.
            super.onDestroy();
        }
    }
    int size = 0;
    public class Back{
        @JavascriptInterface
        public void showAndroid() {
            EventBus.getDefault().post(new SendOrderManagerEvent());
            finish();
        }
    }

    private void setWebImageView(String json) {

    }
}
