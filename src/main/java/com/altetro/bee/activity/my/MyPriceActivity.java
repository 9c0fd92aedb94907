/*
 * Shows the activity_my_price layout and declares no fields or click handlers.
 */
package com.altetro.bee.activity.my;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseActivity;

public class MyPriceActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setView(R.layout.activity_my_price);
    }
}
