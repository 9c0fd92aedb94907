/*
 * Shows two tab pages, each a fragment in a ViewPager, under a header that switches between a
 * title and a search box. Every change to the search text is posted on EventBus as a MessageEvent
 * carrying that text, for any subscriber that listens. The cancel label clears the text and
 * restores the title.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.altetro.bee.R;
import com.altetro.bee.adapter.MyFragmentPagerAdapter;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.fragment.shoucang.ShoucangJingjiaFragment;
import com.altetro.bee.fragment.shoucang.ShoucangYikoujiaFragment;
import com.altetro.bee.utils.MessageEvent;
import com.altetro.bee.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShouCangActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.ed_Search)
    ClearEditText edSearch;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tvText)
    TextView tvText;

    /**
     * Tab titles, in the same order as the fragments added in setupWithViewPager.
     */
    private String[] mTitles = new String[]{"竞价", "一口价"};
    /**
     * Equals the value of View.GONE, so comparing a visibility with it tests whether the view is
     * gone.
     */
    public static final int EIGHT = 8;
    @Override
    protected void setContentView() {
        setView(R.layout.activity_shoucang);
        addTabToTabLayout();
        setupWithViewPager();
        StringUtil.setEditTextInhibitInputSpace(edSearch);
    }

    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        // Both branches post the same event, so the text is sent whatever the cancel label's
        // visibility; an empty box posts an empty string.
        if (tvQuxiao.getVisibility() == EIGHT){
            EventBus.getDefault().post(new MessageEvent(editable+""));
        }else{
            EventBus.getDefault().post(new MessageEvent(editable+""));
        }
    }

    private void addTabToTabLayout() {
        // TabLayout.setupWithViewPager later removes these tabs and rebuilds them from the
        // adapter's page titles.
        for (String title : mTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    private void setupWithViewPager() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new ShoucangJingjiaFragment());
        mFragments.add(new ShoucangYikoujiaFragment());

        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mAdapter.addTitlesAndFragments(mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * ed_Search and tvText are bound here but have no case below, so clicks on them do nothing.
     */
    @OnClick({R.id.ed_Search, R.id.imgLeft, R.id.tvText, R.id.imgSearch, R.id.tv_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                tvText.setVisibility(View.GONE);
                edSearch.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                tvQuxiao.setVisibility(View.VISIBLE);
                break;
            case R.id.imgLeft:
                finish();
                break;
            case R.id.tv_quxiao:
                // Clearing first fires afterTextChanged, which posts an empty MessageEvent while
                // the cancel label is still visible, before the header goes back to title mode.
                edSearch.setText("");
                tvQuxiao.setVisibility(View.GONE);
                tvText.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                edSearch.setVisibility(View.GONE);
                break;
        }
    }
}
