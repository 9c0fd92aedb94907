/*
 * Shows an about screen whose tvVersion text is a fixed string, set right after the layout is
 * applied. A tap on imgLeft finishes the activity.
 */
package com.altetro.bee.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_about);
        tvVersion.setText("1.9.36版本");
    }

    @OnClick({R.id.imgLeft})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
    }
}
