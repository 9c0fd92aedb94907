/*
 * Screen with two tabs over a ViewPager, one page per fragment, plus a back button that closes it.
 * setContentView sets the layout, adds one tab per title, then creates the fragments and links the
 * pager and the tabs through the adapter.
 */
package com.altetro.bee.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.altetro.bee.R;
import com.altetro.bee.adapter.MyFragmentPagerAdapter;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.fragment.baozhengjin.DongjieFragment;
import com.altetro.bee.fragment.baozhengjin.ShouzhiFragment;

import java.util.ArrayList;
import java.util.List;

public class DealRecordActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Titles and fragments are matched by position: index 0 labels ShouzhiFragment and index 1
     * labels DongjieFragment. Keep both lists the same length and order.
     */
    private String[] mTitles = {"收支记录", "冻结记录"};

    private MyFragmentPagerAdapter mAdapter;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_dealjilu);
        addTabToTabLayout();
        setupWithViewPager();
    }

    private void addTabToTabLayout() {
        for (String str : mTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(str));
        }

    }


    /**
     * Fragments are added in the same order as mTitles. TabLayout.setupWithViewPager then keeps
     * tab selection and page swipes in step.
     */
    private void setupWithViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShouzhiFragment());//收支记录
        fragments.add(new DongjieFragment());//冻结记录
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mAdapter.addTitlesAndFragments(mTitles, fragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Only imgLeft is bound, and finish closes this screen.
     */
    @OnClick(R.id.imgLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                break;
        }
    }
}
