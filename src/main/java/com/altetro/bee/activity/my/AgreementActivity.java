/*
 * Displays an agreement page from a bundled asset HTML file in webUse once the layout is set. A
 * tap on imgLeft closes the screen.
 */
package com.altetro.bee.activity.my;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.webUse)
    WebView webUse;
    @Override
    protected void setContentView() {
        setView(R.layout.activity_agreement);
        webUse.loadUrl("file:////android_asset/test_xieyi.html");
    }

    @OnClick({R.id.imgLeft})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
    }
}
