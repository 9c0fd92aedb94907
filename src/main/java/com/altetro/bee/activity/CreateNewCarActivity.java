/*
 * Activity whose setContentView override sets no layout and does nothing.
 */
package com.altetro.bee.activity;

import com.altetro.bee.base.BaseActivity;

public class CreateNewCarActivity extends BaseActivity {
    @Override
    protected void setContentView() {
    }
}
