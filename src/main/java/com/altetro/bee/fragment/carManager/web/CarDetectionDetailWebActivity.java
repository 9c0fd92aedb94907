/*
 * Shows one vehicle's detail page in a WebView. setContentView sets up the WebView's settings and
 * two JavaScript bridges, then loads a hash route that carries the vehicleID extra, and installs a
 * WebViewClient that hides the WebView when a main-frame load fails. The error callbacks set the
 * shared mIsLoadError flag, and onPageFinished reads it and clears it. The Back key steps back
 * through the WebView's history before it closes the activity, and onDestroy tears the WebView
 * down.
 */
package com.altetro.bee.fragment.carManager.web;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altetro.bee.R;
import com.altetro.bee.api.JsInterface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.ToastUtils;

public class CarDetectionDetailWebActivity extends BaseActivity {

    private Dialog mProgressDialog;
    private WebView wb_webview;
    /**
     * Set by the error callbacks and read then cleared in onPageFinished, so a failure hides the
     * view for that one load and the next load starts with the flag false.
     */
    private boolean mIsLoadError = false;
    private JsInterface jsInterface;

    private String vehicleID;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_car_detection_detail_web);
        wb_webview = findViewById(R.id.xWebViewsdetails);

        // Without a network the method returns before any setting, bridge, URL or WebViewClient is
        // applied, so the screen stays blank.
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
            // The page reaches these Java objects through the window names "NativeInterface" and
            // "NativeInterfaceBack", so the names must match what the page's script calls.
            wb_webview.addJavascriptInterface(jsInterface,"NativeInterface");
            wb_webview.addJavascriptInterface(new Back(),"NativeInterfaceBack");
            wb_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wb_webview.getSettings().setDomStorageEnabled(true);
            wb_webview.getSettings().setDatabaseEnabled(true);
            wb_webview.getSettings().setGeolocationEnabled(true);
            wb_webview.getSettings().setAllowFileAccess(true);

            //debug测试用
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // The hash fragment selects the page's route, for example a vehicleID of 42 gives base
            // + "#/car_details?vehicleId=42".
            wb_webview.loadUrl(JsInterface.getBaseWebUrl() + "#/car_details?vehicleId=" + vehicleID);
        }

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
                if (request.isForMainFrame()){
                    // Only main-frame failures hide the page; a failed image or script inside a
                    // loaded page leaves it visible.
                    mIsLoadError = true;
                    wb_webview.setVisibility(View.GONE);
                }
            }
        });





    }

    public class Back {
        @JavascriptInterface
        public void showAndroid(){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showProgressDialog() {
        try {
            // One dialog is created lazily and reused on later calls; if creating or showing it
            // throws, it is dismissed instead.
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(this, R.style.DialogStyle);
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
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume keys are reported as unhandled without calling super, so the activity takes no
        // action for them.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;

        } else if (keyCode == KeyEvent.KEYCODE_BACK && wb_webview.canGoBack()) { // 表示按返回键 时的操作
            wb_webview.goBack();   // 后退
            return true;    // 已处理
        }

        // Back when the WebView has no history closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with no WebView history closes the activity, and the key still goes on to
            // super.
            this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        // Teardown runs inside try/finally so super.onDestroy is reached even if a WebView call
        // throws; the field is nulled so nothing later uses the destroyed view.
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
}
