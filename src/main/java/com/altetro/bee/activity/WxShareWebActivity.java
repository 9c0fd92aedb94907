/*
 * Shows the hash-routed web page from JsInterface.getBaseWebUrl() in a WebView for one passed-in
 * "info" string. setContentView runs initMyView. That method stores the string under the
 * preference key "secondCarItemData", configures the WebView and its three JavaScript bridges, and
 * loads "#/chedetaile" when info is present or "#/vas" when it is not. A WebViewClient hides the
 * view on main-frame load errors and shows it again after a clean finish. Leaving starts
 * MainActivity and then finishes this screen, whether through the page's back bridge or through
 * Back with no history.
 */
package com.altetro.bee.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;

public class WxShareWebActivity extends BaseActivity {

    private WebView wb_webview;
    private JsInterface jsInterface;
    /**
     * Set by either onReceivedError overload on a main-frame failure, then read and cleared in
     * onPageFinished.
     */
    private boolean mIsLoadError = false;
    private Dialog mProgressDialog;
    private String info;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_web);
        initMyView();
    }

    protected void initMyView() {
        wb_webview = findViewById(R.id.xWebViews);
        // Offline, nothing is stored, loaded or bridged and no client is set. The view stays
        // blank, and Back still opens MainActivity.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }


        //接收传的数据
        Intent intent = getIntent();
        if (intent != null) {
            info = intent.getStringExtra("info");
            // The value is written before anything loads, so it is already stored when the page
            // starts. A missing extra leaves info null.
            SharePreferenceUtils.setString(WxShareWebActivity.this, "secondCarItemData", info);
        }

        WebSettings webSettings = wb_webview.getSettings();
        wb_webview.getSettings().setDefaultTextEncodingName("utf-8");
        //如果使用默认缓存 可能导致旧数据得问题 LOAD_NO_CACHE 将不会使用缓存 而从网络获取最新数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持Javasript
        webSettings.setJavaScriptEnabled(true);
        // 设置支持Flash插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 添加Javascript Interface引用，参数二代表名称。则js代码可写为NativeInterfaceCallPhone.callPhone(phoneNum)
        jsInterface = new JsInterface(this);
        wb_webview.addJavascriptInterface(jsInterface, "NativeInterface");
        wb_webview.addJavascriptInterface(new Back(), "NativeInterfaceBack");
        wb_webview.addJavascriptInterface(new CallPhone(), "NativeInterfaceCallPhone");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // A missing "info" extra routes to "#/vas". Any non-null value routes to "#/chedetaile"
        // with no storeType or state query.
        if (info == null) {
            wb_webview.loadUrl(JsInterface.getBaseWebUrl() + "#/vas");
        } else {
            wb_webview.loadUrl(JsInterface.getBaseWebUrl() + "#/chedetaile");
        }


        wb_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page that finishes after a main-frame error stays hidden; the flag is then
                // cleared, so the next page that loads shows the view again.
                if (!mIsLoadError) {
                    wb_webview.setVisibility(View.VISIBLE);
                }
                mIsLoadError = false;
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload below handles errors, and its super call
                // can also reach this method. Returning here keeps each failure handled once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                mIsLoadError = true;
                wb_webview.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document hides the view; failed images, scripts or subframes
                // leave the page visible.
                if (request.isForMainFrame()) {
                    mIsLoadError = true;
                    wb_webview.setVisibility(View.GONE);
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Page scripts leave through NativeInterfaceBack.showAndroid(), which opens MainActivity
     * through the BaseActivity startActivity(Class) overload before finishing.
     */
    public class Back {
        @JavascriptInterface
        public void showAndroid() {//H5调用该类中的showAndroid()方法
            WxShareWebActivity.this.startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            // The dialog is built once on first use and reused on later calls.
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(this, R.style.DialogStyle);
                final Window window = mProgressDialog.getWindow();
                window.setContentView(R.layout.layout_pb);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            // If building or showing the dialog throws, the trace is printed and any dialog left
            // showing is dismissed.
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

    /**
     * 重写onkeydown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys return false without reaching super, so this activity reports them as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;
        }
        // Back first steps through WebView history and only leaves the screen once there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && wb_webview.canGoBack()) {
            wb_webview.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        // Back with no history goes to MainActivity and closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WxShareWebActivity.this.startActivity(MainActivity.class);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismissed whether or not it is showing, so no dialog outlives the activity.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        try {
            if (wb_webview != null) {
                //关闭Activity时停止加载并销毁Webview
                wb_webview.stopLoading();
                wb_webview.removeAllViewsInLayout();
                wb_webview.removeAllViews();
                // The client is cleared before destroy so no later load callback touches this
                // activity's view.
                wb_webview.setWebViewClient(null);
                wb_webview.destroy();
                wb_webview = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The finally block makes super.onDestroy run even when the WebView teardown throws.
            super.onDestroy();
        }
    }

    class CallPhone {
        @JavascriptInterface
        public void callPhone(String number) {
            //打开系统拨号界面，参数为电话号码
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in. A null argument
            // produces the URI "tel:null".
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    /**
     * Results are passed to super only; nothing here reacts to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
