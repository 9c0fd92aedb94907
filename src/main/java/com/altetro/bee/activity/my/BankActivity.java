/*
 * Shows a bundled HTML page with the company name from the launching intent written into it.
 * loadHtmlContent enables JavaScript and registers a WebViewClient whose onPageFinished
 * substitutes the name for the {{name}} placeholder. Only then does it load the asset, so the hook
 * is already in place for the first load.
 */
package com.altetro.bee.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;

import org.json.JSONObject;

public class BankActivity extends BaseActivity {

    @BindView(R.id.webUse)
    WebView webUse;
    /**
     * Overwritten in setContentView with the companyName extra, which is null when the extra is
     * absent.
     */
    String name = "";

    @Override
    protected void setContentView() {
        setView(R.layout.activity_policy);
        name = getIntent().getStringExtra("companyName");
        // 加载 HTML 文件并传入动态数据
        loadHtmlContent(name);
    }

    private void loadHtmlContent(String username) {
        WebSettings webSettings = webUse.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启用 JavaScript 支持

        webUse.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 在页面加载完成后执行 JavaScript 代码，动态替换内容
                // 名称先做 HTML 转义，再作为 JS 字符串字面量传入
                String safeName = JSONObject.quote(TextUtils.htmlEncode(String.valueOf(username)));
                // A function replacement keeps any $ sequences in the name literal, and a string
                // pattern replaces only the first {{name}}. A null name shows as the text null;
                // for example, A&B is passed as "A&amp;B".
                String js = "javascript:document.body.innerHTML = document.body.innerHTML.replace('{{name}}', function () { return " + safeName + "; });";
                view.evaluateJavascript(js, null); // 替换 HTML 中的 {{name}}
            }
        });

        // 加载 HTML 文件
        webUse.loadUrl("file:///android_asset/zhaoyin.html");
    }

    @OnClick({R.id.imgLeft})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
    }
}
