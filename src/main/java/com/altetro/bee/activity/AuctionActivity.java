/*
 * Shows the auction hall screen: a title bar with a city label and a search toggle, above a
 * two-tab pager of child fragments chosen by environment. setContentView reads the intent, builds
 * the tabs and pages, and then restores the saved city. The activity talks to the rest of the app
 * only through EventBus. It posts each search text as a MessageEvent, and it listens for
 * MessageEventCity to save and show a new city. The visibility of tv_quxiao doubles as the
 * search-mode flag that decides which text gets posted.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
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
import com.altetro.bee.bean.event.MessageEventCity;
import com.altetro.bee.fragment.AuctionChildFragment;
import com.altetro.bee.fragment.AuctionChildFragment_uat;
import com.altetro.bee.fragment.FixedPriceChildFragment;
import com.altetro.bee.fragment.FixedPriceChildFragment_uat;
import com.altetro.bee.utils.EvnUtils;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.MessageEvent;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：拍卖大厅二手车
 */


public class AuctionActivity extends BaseActivity {
    public static final int eight = 8;
    private String[] mTitles = {"竞价中", "准备中"};

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;
    @BindView(R.id.ed_Search)
    ClearEditText edSearch;
    private MyFragmentPagerAdapter mAdapter;
    private String cityName;
    private String auctionCityId;
    private String title;
    private String type;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_auction);
        // title and type must be read before setupWithViewPager because the UAT fragments are
        // built with type. With no intent both stay null and tvText keeps its layout text.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            type = intent.getStringExtra("type");
            tvText.setText(title);
        }
        addTabToTabLayout();
        setupWithViewPager();
        initData();
    }

    /**
     * Restores the last city that getMsg saved to SharedPreferences. A missing or empty name shows
     * the fixed default label instead.
     */
    private void initData() {
        cityName = SharePreferenceUtils.getString(this, "auctionCityName");
        auctionCityId = SharePreferenceUtils.getString(this, "auctionCityId");
        if (TextUtils.isEmpty(cityName)) {
            tvLocation.setText("全国");
        } else {
            tvLocation.setText(cityName);
        }
        StringUtil.setEditTextInhibitInputSpace(edSearch);


    }

    /**
     * Runs after every edit of the search box, including the clear done in the tv_quxiao branch of
     * onViewClicked. While search mode is off (tv_quxiao GONE) it posts an empty query whatever
     * the box holds, so listeners apply no filter. In search mode it posts the current text:
     * typing "ab" posts "a" and then "ab".
     */
    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChanged(Editable editable) {
        LogUtil.i("ceshi" + editable.toString());
        if (tv_quxiao.getVisibility() == View.GONE) {
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            EventBus.getDefault().post(new MessageEvent(""));
        } else {
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            EventBus.getDefault().post(new MessageEvent(editable + ""));
        }

    }

    /**
     * 增加选项卡
     */
    private void addTabToTabLayout() {
        for (String tileStr : mTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tileStr));
        }
    }

    /**
     * 给viewPager设置适配器
     */

    private void setupWithViewPager() {
        // List order pairs each fragment with the title at the same index in mTitles, so the
        // auction fragment must stay at index 0 and the fixed-price fragment at index 1. Only the
        // UAT fragments receive type.
        List<Fragment> list = new ArrayList<>();
        if (EvnUtils.isUat(this)) {
            LogUtil.i("---------------执行AuctionActivity_uat");
            list.add(AuctionChildFragment_uat.getInstance(type));
            list.add(FixedPriceChildFragment_uat.getInstance(type));
        } else {
            LogUtil.i("---------------执行AuctionActivity");
            list.add(new AuctionChildFragment());
            list.add(new FixedPriceChildFragment());

        }

        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mAdapter.addTitlesAndFragments(mTitles, list);
        mViewPager.setAdapter(mAdapter);
        // Links tab selection and page swipes so the two stay in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the foreground, while unregistering
        // waits for onDestroy. The check stops a second register call, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    //eventbus 3.0后 其方法名称可以任意  但是用法与2.0有略微不同
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity messageEventCity) {
        SharePreferenceUtils.setString(mContext, "auctionCityName", messageEventCity.getCityName());
        SharePreferenceUtils.setString(mContext, "auctionCityId", messageEventCity.getCityId());
        if (TextUtils.isEmpty(messageEventCity.getCityName())) {
            tvLocation.setText("全国");
        } else {
            tvLocation.setText(messageEventCity.getCityName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.imgLeft, R.id.imgSearch, R.id.tvLocation, R.id.tv_quxiao, R.id.ed_Search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeft://返回
                finish();
                break;
            case R.id.tvLocation://切换城市
                // Opens the city picker with a marker extra. The label changes later, and only
                // when a MessageEventCity reaches getMsg.
                Intent intent = new Intent(mContext, HomeCityActivity.class);
                intent.putExtra("jingjia_city", "jingjia_city");
                startActivity(intent);
                break;
            case R.id.imgSearch://放大镜
                // Entering search mode: making tv_quxiao visible is what makes
                // afterSearchTextChanged start posting the typed text.
                tv_quxiao.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
                edSearch.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.GONE);
                break;
            case R.id.tv_quxiao://取消
                // The text is cleared while tv_quxiao is still visible, so afterSearchTextChanged
                // posts an empty query and resets any filter before the bar returns to its normal
                // layout.
                edSearch.setText("");
                tv_quxiao.setVisibility(View.GONE);
                tvText.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                edSearch.setVisibility(View.GONE);
                break;
            case R.id.ed_Search://搜索
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onStart. Because it runs here rather than in onStop, events
        // still arrive while the screen is in the background.
        EventBus.getDefault().unregister(this);
    }

}
