/*
 * Hosts a web page in a WebView. With no webJumpType extra it opens a new-car loan page, passing
 * the stored user and customer values in the query string; otherwise it opens a dealer
 * registration page. setContentView checks the network, finds the views, configures the WebView
 * and its two JavaScript bridges, and then loads the URL. When the page asks for files,
 * PQChromeClient saves its ValueCallback in mFilePathCallback. It then starts either the image
 * picker (after camera and storage permissions) or a system file chooser. onActivityResult returns
 * the chosen Uri to the page and clears the callback, so each request is answered once. Main-frame
 * load errors hide the WebView until a new page starts.
 */
package com.altetro.bee.activity;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.bee.R;
import com.altetro.bee.api.JsInterface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.utils.GlideEngine;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewCarWebActivity extends BaseActivity {

    //选择图片
    public static final int REQ_CODE_SELECT_IMAGE = 1;
    //选择文件
    private static final int SELECT_FILE = 0;
    /**
     * Stays null if setContentView returns early when offline; onKeyDown and destroyWebView check
     * for null.
     */
    private WebView wb_webview;
    private TextView tv_title;
    private Dialog mProgressDialog;
    /**
     * Set by a main-frame load error and cleared when a page starts; onPageFinished shows the
     * WebView only while it is false.
     */
    private boolean mIsLoadError = false;
    /**
     * The page's pending file request. Every path that answers it (with a Uri array or null) then
     * sets it to null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private ImageView image_left;
    private JsInterface jsInterface;
    /**
     * A null or empty value selects the loan page; any other value selects the registration page.
     */
    private String webJumpType = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_new_car_web);
        // When offline, returns before the views are set up, so the layout shows without any page
        // loaded.
        if (!checkNetworkConnection()) return;
        initViews();
        setupWebView();
        loadWebContent();
    }

    //检查网络连接状态
    private boolean checkNetworkConnection() {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return false;
        }
        return true;
    }

    //初始化视图组件
    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is missing; buildUrl treats null the same
            // as an empty string.
            webJumpType = intent.getStringExtra("webJumpType");
        }
        tv_title = findViewById(R.id.tvTitle);
        image_left = findViewById(R.id.image_left);
        image_left.setOnClickListener((view) -> finish());
        wb_webview = findViewById(R.id.ll_web_content);
    }

    //配置WebView
    private void setupWebView() {
        WebSettings settings = wb_webview.getSettings();
        // WebView配置
        settings.setDefaultTextEncodingName("utf-8"); // 设置默认编码
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存，每次都重新加载
        settings.setJavaScriptEnabled(true); // 启用JavaScript
        settings.setPluginState(WebSettings.PluginState.ON); // 启用插件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 设置布局算法
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JavaScript自动弹窗
        settings.setDomStorageEnabled(true); // 启用DOM存储
        settings.setDatabaseEnabled(true); // 启用数据库存储
        settings.setGeolocationEnabled(true); // 启用地理位置访问
        settings.setAllowFileAccess(true); // 允许文件访问
        settings.setAppCacheMaxSize(Long.MAX_VALUE); // 设置最大缓存大小

        // 关闭Chrome调试功能
        WebView.setWebContentsDebuggingEnabled(false);

        // 设置JavaScript接口
        setupJsInterfaces();

        // 设置WebChromeClient和WebViewClient
        wb_webview.setWebChromeClient(new PQChromeClient());
        wb_webview.setWebViewClient(new CustomWebViewClient());
    }

    //设置JavaScript接口
    private void setupJsInterfaces() {
        // Adds callBack to the bridge. JavaScript bridge calls arrive off the UI thread, so the
        // back-or-finish step is posted with runOnUiThread. It goes back in the page history while
        // it can, and closes the activity otherwise.
        jsInterface = new JsInterface(this, this) {
            @JavascriptInterface
            public void callBack() {
                runOnUiThread(() -> {
                    if (wb_webview != null && wb_webview.canGoBack()) {
                        wb_webview.goBack();
                    } else {
                        finish();
                    }
                });
            }
        };
        // The page's script reaches these objects as window.NativeInterface and
        // window.NativeInterfaceBack.
        wb_webview.addJavascriptInterface(jsInterface, "NativeInterface");
        wb_webview.addJavascriptInterface(new Back(), "NativeInterfaceBack");
    }

    //加载Web内容
    private void loadWebContent() {
        String userName = SharePreferenceUtils.getString(this, "username");
        String userId = SharePreferenceUtils.getString(this, "userId");
        String localCustomerName = SharePreferenceUtils.getString(this, "localCustomerName");
        String localCustomerId = SharePreferenceUtils.getString(this, "localCustomerId");
        LogUtil.i("-------->userName:" + userName + " userId:" + userId + " localCustomerName:" + localCustomerName + " localCustomerId:" + localCustomerId);

        String url = buildUrl(userName, userId, localCustomerName, localCustomerId);
        LogUtil.i("-------->" + url);
        wb_webview.loadUrl(url);
    }

    /**
     * 构建完整的URL字符串
     *
     * @param userName          用户名
     * @param userId            用户ID
     * @param localCustomerName 本地客户名
     * @param localCustomerId   本地客户ID
     * @return 完整的URL字符串
     */
    private String buildUrl(String userName, String userId, String localCustomerName, String localCustomerId) {
        // The loan page gets the title "新车贷款" and four query parameters. The registration page
        // gets its own title and a fixed path with no parameters.
        if (TextUtils.isEmpty(webJumpType)) {
            tv_title.setText("新车贷款");
            return "http://203.0.113.25:82" +
                    "?userName=" + queryValue(userName) +
                    "&userId=" + queryValue(userId) +
                    "&localCustomerName=" + queryValue(localCustomerName) +
                    "&localCustomerId=" + queryValue(localCustomerId);
        }
        tv_title.setText("注册外品牌经销商");
        return "http://203.0.113.25:82/pages/documentRegi/login";
    }

    //只转义会截断或改变参数值的字符（% & # + 空格），中文等其余字符原样保留
    private static String queryValue(String value) {
        // "%" is replaced first so the escapes added afterwards are not escaped again. For example
        // "A&B 1" becomes "A%26B%201"; if "%" were replaced last, "%26" would turn into "%2526".
        return value.replace("%", "%25").replace("&", "%26").replace("#", "%23")
                .replace("+", "%2B").replace(" ", "%20");
    }

    @Override
    public void showProgressDialog() {
        // Does nothing while the activity is finishing, so no dialog window is attached to a
        // closing activity. Any failure while showing it is caught and the dialog is dismissed.
        if (isFinishing()) return;

        try {
            // Built once and reused. It is not cancelable, so only dismissProgressDialog closes
            // it.
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(this, R.style.DialogStyle);
                Window window = mProgressDialog.getWindow();
                if (window != null) {
                    window.setContentView(R.layout.layout_pb);
                }
                mProgressDialog.setCancelable(false);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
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

    //选择文件
    private void selectFile() {
        // Any openable file type, offered through a system chooser. The result returns with
        // request code SELECT_FILE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "上传文件"), SELECT_FILE);
    }

    //选择图片
    private void selectImage() {
        // The picker opens only when every requested permission is granted. A partial grant or a
        // denial answers the page with null, so its file input can be used again.
        XXPermissions.with(getActivity())
                .permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openImageSelector();
                        } else {
                            ToastUtils.showToasts("获取权限成功，部分权限未正常授予");
                            handleCancelResult();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        final String message = never ? "被永久拒绝授权，请手动授予权限" : "获取权限失败";
                        ToastUtils.showToasts(message);
                        handleCancelResult();
                    }
                });
    }

    //打开图片选择器
    private void openImageSelector() {
        // Allows one image from the gallery, or a new photo from the camera, with no crop or
        // preview. The result returns with REQ_CODE_SELECT_IMAGE.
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The image branch runs for any result code; a cancelled picker gives a null intent and an
        // empty Uri array. The file branch needs RESULT_OK. Any other cancellation, including a
        // cancelled file chooser, answers with null.
        if (requestCode == REQ_CODE_SELECT_IMAGE) {
            handleImageResult(resultCode, intent);
        } else if (requestCode == SELECT_FILE && resultCode == RESULT_OK) {
            handleFileResult(intent);
        } else if (resultCode == RESULT_CANCELED) {
            handleCancelResult();
        }
    }

    //处理图片选择结果
    private void handleImageResult(int resultCode, Intent intent) {
        LogUtil.i("data=-====>" + intent);
        // No pending page request, so there is nothing to answer.
        if (mFilePathCallback == null) return;

        if (intent != null) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
            List<String> paths = extractMediaPaths(result);
            if (paths != null && !paths.isEmpty()) {
                String first = paths.get(0);
                Uri uri = first.startsWith("content://") ? Uri.parse(first) : Uri.fromFile(new File(first));
                mFilePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                // An empty array tells the page that nothing was chosen.
                mFilePathCallback.onReceiveValue(new Uri[]{});
            }
        } else {
            mFilePathCallback.onReceiveValue(new Uri[]{});
        }
        mFilePathCallback = null;
    }

    // 从LocalMedia列表中提取路径
    private List<String> extractMediaPaths(List<LocalMedia> medias) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            // Prefers the real path and falls back to getPath. If both are empty, the empty value
            // is still added, so the list keeps one entry per media item.
            String path = media.getRealPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getPath();
                if (TextUtils.isEmpty(path)) {
                    path = media.getRealPath();
                }
            }
            paths.add(path);
        }
        return paths;
    }

    //处理文件选择结果
    private void handleFileResult(Intent intent) {
        if (mFilePathCallback == null) return;

        // A null intent still answers the page, with a one-element array holding null.
        Uri url = (intent == null) ? null : intent.getData();
        mFilePathCallback.onReceiveValue(new Uri[]{url});
        mFilePathCallback = null;
    }

    //处理取消结果
    private void handleCancelResult() {
        if (mFilePathCallback != null) {
            // Null reports the request as cancelled to the page.
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are reported as not handled and never reach super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;
        }

        // Back first steps through the page history.
        if (keyCode == KeyEvent.KEYCODE_BACK && wb_webview != null && wb_webview.canGoBack()) {
            wb_webview.goBack();
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history left, back closes the activity and the key is still passed to super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the WebView destroyed before super.onDestroy tears down the
        // activity.
        dismissProgressDialog();
        destroyWebView();
        super.onDestroy();
    }


    //销毁WebView
    private void destroyWebView() {
        try {
            if (wb_webview != null) {
                // Stops loading and removes both clients before destroy, so no page callback
                // reaches this activity afterwards. Any Throwable is caught so onDestroy still
                // runs to super.
                wb_webview.stopLoading();
                wb_webview.removeAllViewsInLayout();
                wb_webview.removeAllViews();
                wb_webview.setWebViewClient(null);
                wb_webview.setWebChromeClient(null);
                wb_webview.destroy();
                // Nulled so the null checks in callBack and onKeyDown see that the WebView is
                // gone.
                wb_webview = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Exposed to the page as NativeInterfaceBack; showAndroid closes the activity directly,
     * without stepping back in the page history.
     */
    public class Back {
        @JavascriptInterface
        public void showAndroid() {
            finish();
        }
    }

    // 自定义WebViewClient
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the error state at each new load, so an earlier failure does not keep the
            // next page hidden.
            mIsLoadError = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("test", "onPageFinished ");
            if (!mIsLoadError) {
                wb_webview.setVisibility(View.VISIBLE);
                mIsLoadError = false;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any SSL certificate error cancels the load, so such pages are never shown.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From M on, the request-based overload below handles errors, and its super call
            // passes main-frame errors on to this method; returning here keeps an error from being
            // handled twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            handleWebViewError();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for sub-resources such as images or scripts are ignored; only a main-frame
            // failure hides the page.
            if (request.isForMainFrame()) {
                handleWebViewError();
            }
        }

        //错误提示
        private void handleWebViewError() {
            mIsLoadError = true;
            // GONE hides the WebView until onPageFinished shows it after a load with no error.
            wb_webview.setVisibility(View.GONE);
        }
    }

    // 文件选择器处理
    public class PQChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (filePathCallback != null) {
                mFilePathCallback = filePathCallback;
                boolean isImageAccept = false;
                for (String acceptType : fileChooserParams.getAcceptTypes()) {
                    if (TextUtils.equals(acceptType, "image/*")) {
                        isImageAccept = true;
                        break;
                    }
                }
                if (isImageAccept) {
                    selectImage();
                } else {
                    selectFile();
                }
            }
            return true;
        }
    }
}
