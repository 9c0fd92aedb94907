package com.altetro.bee.fragment.carManager;

import android.view.View;

import com.altetro.bee.base.BaseFragment;

public class NewCarFragment extends BaseFragment {


    @Override
    protected int getRootViewId() {
        // Returns 0 as the layout id. initView and loadData do nothing.
        return 0;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void loadData(View rootView) {

    }
}
