/*
 * Shows the account cancellation screen. A back button closes it, and a second button opens the
 * phone dialer with a fixed number filled in for the user to call.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;

public class CancellationActivity extends BaseActivity {
    @BindView(R.id.btn_kf)
    Button btnKf;
    @BindView(R.id.image_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Override
    protected void setContentView() {
        setView(R.layout.activity_cancellation);
        tvTitle.setText("注销账号");
        ivLeft.setOnClickListener(v -> finish());
        btnKf.setOnClickListener(v -> {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user
            // still places the call.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:400-0000-000"));
            startActivity(intent);
        });
    }
}
