/*
 * Supplies the fragment_new_car layout to BaseFragment as a new-car page that keeps no state and
 * sends no requests.
 */
package com.altetro.bee.fragment.carManager;

import android.view.View;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseFragment;

public class NewCarFragment extends BaseFragment {


    @Override
    protected int getRootViewId() {
        // initView and loadData do nothing.
        return R.layout.fragment_new_car;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void loadData(View rootView) {

    }
}
