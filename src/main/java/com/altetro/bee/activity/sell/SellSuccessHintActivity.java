/*
 * Shows a sale-success hint with a countdown and closes itself when the timer finishes or when the
 * close view is tapped; onDestroy cancels the timer so it cannot fire after the activity is gone.
 */
package com.altetro.bee.activity.sell;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;

public class SellSuccessHintActivity extends BaseActivity {
    @BindView(R.id.tv_time_down)
    TextView tvTimeDown;

     /**
      * Runs 3500 ms with 1000 ms ticks. The label shows the remaining milliseconds divided by 1000
      * and truncated, so 2500 ms remaining shows "2s后".
      */
     CountDownTimer countDownTimer = new CountDownTimer(3500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTimeDown.setText(millisUntilFinished/1000+"s后");
        }

        @Override
        public void onFinish() {
            doFinish();
        }
    };

    @Override
    protected void setContentView() {
        setView(R.layout.activity_sell_car_success);
        countDownTimer.start();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        doFinish();
    }

    private void doFinish(){
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
