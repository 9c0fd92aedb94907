/*
 * Shows a hash-routed web page from JsInterface.getBaseWebUrl() in a WebView and hands the chosen
 * item to that page. setContentView runs initMyView. That method configures the WebView and
 * registers three JavaScript bridges. It then turns the intent extra bean picked by the flag
 * extras into JSON with Gson and stores it under the preference key "secondCarItemData". Last it
 * loads either "#/vas" or "#/chedetaile" with storeType and state query values. A WebViewClient
 * hides the view while a main-frame load fails and shows it when a page finishes cleanly. Back
 * walks the WebView history before closing, and onDestroy tears the WebView down.
 */
package com.altetro.bee.activity;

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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.api.JsInterface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.CollectAnotherBean;
import com.altetro.bee.bean.MaiJingjiaBean;
import com.altetro.bee.bean.MaiJingjiaZhunbeiBean;
import com.altetro.bee.bean.NewCarShopBean;
import com.altetro.bee.bean.NewCarSpecialBean;
import com.altetro.bee.bean.SecondCarBean;
import com.altetro.bee.bean.SecondCarDetialBean;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;

public class WebLoadActivity extends BaseActivity {

    private WebView wb_webview;
    private JsInterface jsInterface;
    private String secondCarItemData;
    private String detailSecondItemData;
    private String newcarItemData;
    private String newcarDetailSpecialItemData;
    private String jingjiaItemData;
    private String jingjiaItemZBData;
    private String collectItemData;
    /**
     * Set by either onReceivedError overload on a main-frame failure, then read and cleared in
     * onPageFinished.
     */
    private boolean mIsLoadError = false;
    private Dialog mProgressDialog;
    private String BIDDING = "竞价中";
    private String PREPARE = "准备中";
    private static final String ONE = "1";//竞价车辆
    private static final String FIVE = "5";//新车专享
    private static final String SECOND = "2";//二手车
    private static final String THREE = "3";//新车车型库
    /**
     * Overwritten by the "secondFlag" extra when the flags are read, so it is null, not empty,
     * when that extra is missing.
     */
    private String storeType = "";
    /**
     * Holds the literal text "null" until a bidding, preparing or collect branch replaces it, so
     * that text reaches the URL by default.
     */
    private String state = "null";
    private String jingjiaFlag;
    private String jingjiaFlagZB;
    private String newcarshop;
    private String newcarSpecial;
    private static final String SECONDDETAIL = "4";//二手车详情
    private String secondDetail;
    private String service;
    public static final String ZENGZHI = "ZENGZHI";
    public static final String SIX = "6";
    private CollectAnotherBean collect;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_web);
        initMyView();
    }

    protected void initMyView() {
        wb_webview = findViewById(R.id.xWebViews);
        // When offline the method stops here. The view is found, but no settings, bridges, URL or
        // WebViewClient are applied, so the screen stays blank while onKeyDown and onDestroy still
        // work on the view.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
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
        // These three names are the global objects that page scripts call, so the page must use
        // exactly these names.
        wb_webview.addJavascriptInterface(jsInterface, "NativeInterface");
        wb_webview.addJavascriptInterface(new Back(), "NativeInterfaceBack");
        wb_webview.addJavascriptInterface(new CallPhone(), "NativeInterfaceCallPhone");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Remote debugging of the page is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        storeType = getIntent().getStringExtra("secondFlag");
        secondDetail = getIntent().getStringExtra("SECONDDETAIL");
        jingjiaFlag = getIntent().getStringExtra("jingjiaFlag");
        jingjiaFlagZB = getIntent().getStringExtra("jingjiaFlagZB");
        newcarshop = getIntent().getStringExtra("NEWCARSHOPFLAG");
        newcarSpecial = getIntent().getStringExtra("NEWCARDETAIL");
        collect = (CollectAnotherBean) getIntent().getSerializableExtra("COLLECTITEMBEAN");
        service = getIntent().getStringExtra(ZENGZHI);
        // The branches below run in order and are not exclusive, so each later match overwrites
        // storeType, state and the stored preference. For example, with jingjiaFlag "竞价中" and
        // NEWCARSHOPFLAG "3" both set, the URL gets storeType=3&state=竞价中 and the preference holds
        // the new-car JSON.
        Gson gson = new Gson();
        // 点击二手车
        if (SECOND.equals(storeType)) {
            // If the "second" extra is missing, the cast yields null and Gson writes the text
            // "null" as the stored value.
            SecondCarBean secondCarBean = (SecondCarBean) getIntent().getSerializableExtra("second");
            secondCarItemData = gson.toJson(secondCarBean);
            SharePreferenceUtils.setString(WebLoadActivity.this, "secondCarItemData", secondCarItemData);
            storeType = SECOND;
        }
        // 二手车详情
        if (TextUtils.equals(SECONDDETAIL, secondDetail)) {
            SecondCarDetialBean secondCarDetialBean =
                    (SecondCarDetialBean) getIntent().getSerializableExtra("secondDetail");
            detailSecondItemData = gson.toJson(secondCarDetialBean);
            SharePreferenceUtils.setString(WebLoadActivity.this, "secondCarItemData", detailSecondItemData);
            // A detail item also routes as store type "2", the same as the second-hand list entry.
            storeType = SECOND;
        }

        // This branch stores its item but leaves storeType and state alone, so the URL keeps
        // whatever "secondFlag" or earlier branches set.
        if (TextUtils.equals(FIVE, newcarSpecial)) {
            NewCarSpecialBean newCarSpecialBean = (NewCarSpecialBean) getIntent().getSerializableExtra("NEWCARSPECIAL");
            newcarDetailSpecialItemData = gson.toJson(newCarSpecialBean);
            SharePreferenceUtils.setString(WebLoadActivity.this, "secondCarItemData", newcarDetailSpecialItemData);
        }

        //点击开始竞价
        if (BIDDING.equals(jingjiaFlag)) {
            storeType = ONE;
            state = "竞价中";
            MaiJingjiaBean jingjiaBean = (MaiJingjiaBean) getIntent().getSerializableExtra("jingjiaItem");
            jingjiaItemData = gson.toJson(jingjiaBean);
            SharePreferenceUtils.setString(WebLoadActivity.this, "secondCarItemData", jingjiaItemData);
        }

        //点击准备中
        if (PREPARE.equals(jingjiaFlagZB)) {
            storeType = ONE;
            state = "准备中";
            MaiJingjiaZhunbeiBean jingjiaBean = (MaiJingjiaZhunbeiBean) getIntent().getSerializableExtra("jingjiaItemZB");
            jingjiaItemZBData = gson.toJson(jingjiaBean);
            SharePreferenceUtils.setString(WebLoadActivity.this, "secondCarItemData", jingjiaItemZBData);
        }
        //点击新车车型库
        if (THREE.equals(newcarshop)) {
            storeType = THREE;
            NewCarShopBean newCarShopBean = (NewCarShopBean) getIntent().getSerializableExtra("NEWCARSHOP");
            newcarItemData = gson.toJson(newCarShopBean);
            SharePreferenceUtils.setString(WebLoadActivity.this, "secondCarItemData", newcarItemData);
        }

        //点击收藏
        if (collect != null) {
            storeType = "";
            state = "";
            collectItemData = gson.toJson(collect);
            SharePreferenceUtils.setString(WebLoadActivity.this, "secondCarItemData", collectItemData);
        }

        // The value-added route takes no query, yet the item stored by the branches above is still
        // written to the preference.
        if (ZENGZHI.equals(service)) {
            wb_webview.loadUrl(JsInterface.getBaseWebUrl() + "#/vas");
        } else {
            // With no flag extras at all, storeType is null and state is "null", so the URL ends
            // in "?storeType=null&state=null".
            wb_webview.loadUrl(JsInterface.getBaseWebUrl() + "#/chedetaile?storeType=" + storeType + "&state=" + state);
        }

        wb_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("test", "onPageFinished ");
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
                // Before API 23 only this overload is called.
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
     * Page scripts close this screen by calling NativeInterfaceBack.showAndroid().
     */
    public class Back {
        @JavascriptInterface
        public void showAndroid() {//H5调用该类中的showAndroid()方法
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
        // Back first steps through WebView history, so after following a link from the detail page
        // Back returns to the detail page instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && wb_webview.canGoBack()) {
            wb_webview.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        // Back with no history closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
            // The finally block makes super.onDestroy run even when the WebView teardown throws,
            // as the platform requires of every onDestroy override.
            super.onDestroy();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so nothing is dialed. A null
     * argument produces the URI "tel:null".
     */
    class CallPhone {
        @JavascriptInterface
        public void callPhone(String number) {
            //打开系统拨号界面，参数为电话号码
            Intent intent = new Intent(Intent.ACTION_DIAL);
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
