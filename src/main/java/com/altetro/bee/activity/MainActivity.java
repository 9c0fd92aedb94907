package com.altetro.bee.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.fragment.CarFragment;
import com.altetro.bee.fragment.CarFragment_uat;
import com.altetro.bee.fragment.HomeFragment2;
import com.altetro.bee.fragment.HomeFragment2_uat;
import com.altetro.bee.fragment.MyFragment;
import com.altetro.bee.fragment.MyFragment_uat;
import com.altetro.bee.fragment.TransationFragment;
import com.altetro.bee.utils.EvnUtils;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The four tabs: home, car management, transactions, my. Each tab's fragment is added the first
 * time it is chosen and then switched with show/hide, because the fragments refresh in
 * onHiddenChanged. The uat or plain twin is picked from the stored env, as AuctionActivity does.
 */
public class MainActivity extends BaseActivity {
    private static final String[] TAGS = {"home", "car", "transation", "my"};
    private static final int TRANSATION = 2;
    private TextView[] tabs;
    private int current;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_car),
                findViewById(R.id.tv_tab_transation), findViewById(R.id.tv_tab_my)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        getApiToken();
        selectTab(0);
    }

    /**
     * Started again after login or guest sign-in: the stored identity (and env) may have changed,
     * so the tabs are dropped and built anew, each reading the preferences again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (String tag : TAGS) {
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                ft.remove(fragment);
            }
        }
        ft.commitNowAllowingStateLoss();
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.fl_main_content, createFragment(i), TAGS[i]);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.selectCarStateTextColor : R.color.drop_down_unselected));
        }
        current = index;
        ft.commitNowAllowingStateLoss();
    }

    private Fragment createFragment(int index) {
        boolean uat = EvnUtils.isUat(this);
        switch (index) {
            case 0:
                return uat ? new HomeFragment2_uat() : new HomeFragment2();
            case 1:
                return uat ? CarFragment_uat.newInstance("车辆管理", 1) : CarFragment.newInstance("车辆管理", 1);
            case TRANSATION:
                return new TransationFragment();
            default:
                return uat ? new MyFragment_uat() : new MyFragment();
        }
    }

    /**
     * On the transactions tab the page decides what back does (history, then press twice to exit).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[TRANSATION]);
        if (keyCode == KeyEvent.KEYCODE_BACK && current == TRANSATION && fragment instanceof TransationFragment) {
            return ((TransationFragment) fragment).onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Results of screens the fragments started through this activity (e.g. the image picker of the
     * transactions page) are handed on to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The province/city and brand pickers send prefs accessToken and carToken as Bearer tokens;
     * both hold the access_token of dc/connect/token, fetched on each start.
     */
    private void getApiToken() {
        OkHttpUtils.post().url(Interface.APITOKEN).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("token:" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                String token = JsonUtil.getJsonCodeFromString(response, "access_token");
                SharePreferenceUtils.setString(MainActivity.this, "accessToken", token);
                SharePreferenceUtils.setString(MainActivity.this, "carToken", token);
            }
        });
    }
}
