/*
 * Shows a short notice screen that closes itself at the end of a countdown, or earlier when the
 * close view is tapped. The countdown's remaining seconds are shown on each tick.
 */
package com.altetro.bee.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;

public class RegisterHintActivity extends BaseActivity {

    @BindView(R.id.tv_time_down)
    TextView tvTimeDown;



    /**
     * With 5500 ms and a 1000 ms step, the first tick sees about 5500 ms, which integer division
     * shows as 5.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTimeDown.setText(millisUntilFinished / 1000 + "s后");
        }

        @Override
        public void onFinish() {
            doFinish();
        }
    };

    @Override
    protected void setContentView() {
        setView(R.layout.activity_register_hint);

        countDownTimer.start();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        doFinish();
    }

    private void doFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so it cannot tick or call finish() after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
