/*
 * Success screen that counts down from 4 in one-second ticks and then closes itself. Tapping
 * either label closes it early.
 */
package com.altetro.bee.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;

/*
 * 提现成功界面
 */
public class DepositSuccessActivity extends BaseActivity {


    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.tvJump)
    TextView tvJump;
    private int time = 4;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            txt.setText(time + "s");
            if (time == 0) {
                finish();
                handler.removeMessages(0);
                return;
            }
            handler.sendEmptyMessageDelayed(0, 1000);//消息每秒更新一次
        }
    };

    @Override
    protected void setContentView() {
        this.setView(R.layout.activity_deposit_success);
        txt = findViewById(R.id.txt);
        handler.sendEmptyMessageDelayed(0, 1000);
        txt.setOnClickListener(view -> finish());
        tvJump.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
