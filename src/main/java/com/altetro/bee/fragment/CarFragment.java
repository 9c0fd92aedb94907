/*
 * Runs the vehicle-management screen. It reads auth values from preferences, fetches the user's
 * vehicle categories, and turns each recognised label into a tab backed by its own list fragment,
 * or shows an empty layout when none is left to show. The child list fragments are never called
 * directly: reloads, refreshes and selling mode are requested by posting EventBus events that
 * carry the current search text and state filter. Both HTTP requests share one callback class,
 * told apart by request id, which shows and hides a progress dialog around each call. The add
 * button is visible only when the ADD_NEW role check passes, and it opens a menu whose create
 * entry loads category choices into a popup that calls back into selectData.
 */
package com.altetro.bee.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.altetro.bee.R;
import com.altetro.bee.activity.CreateCarActivity;
import com.altetro.bee.activity.CreateNewCarActivity;
import com.altetro.bee.adapter.CarManagerFragmentAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.CarTabResponseBean;
import com.altetro.bee.bean.CreateCreateUseBean;
import com.altetro.bee.bean.event.CarDetectionMessageEvent;
import com.altetro.bee.bean.event.CreateCarMessageEvent;
import com.altetro.bee.bean.event.NewCarMessageEvent;
import com.altetro.bee.bean.event.SecondHandMessageEvent;
import com.altetro.bee.bean.event.TradeInsMessageEvent;
import com.altetro.bee.fragment.carManager.NewCarFragment;
import com.altetro.bee.fragment.carManager.SecondHandCarFragment;
import com.altetro.bee.fragment.carManager.TradeInsFragment;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.CreateCarListPopupWindow;
import com.altetro.bee.view.CreateCarPopWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 类描述：车辆管理首页
 */

public class CarFragment extends BaseFragment implements CreateCarListPopupWindow.RequestDataListener {
    private String context = "xxxxxxxxxxxxx";

    /**
     * State filter sent with every list event. It is empty for the first spinner entry, otherwise
     * the selected index as text, e.g. position 3 gives "3".
     */
    private String carState = "";

    /**
     * Current search box text, sent with the same events as carState.
     */
    private String searchStr ="";

    /**
     * Tab labels matched exactly against the category labels returned by the server; each one maps
     * to one list fragment type.
     */
    private static final String  TRANS = "置换车";
    private static final String  SECOND = "自有二手车";
    private static final String NEW_CAR_TYPE = "新车";

    //为true时跳过下一次列表加载
    private boolean isNotFirst = false;
    @BindView(R.id.image_left)
    ImageView image_left;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.acs_car_state_select)
    AppCompatSpinner acsCarStateSelect;
    @BindView(R.id.ed_Search)
    ClearEditText edSearch;

    LinearLayout emptyLayout;
    private List<Fragment> fragments;
    private List<String> mTitles;
    CarManagerFragmentAdapter adapter;

    /**
     * Request ids passed to OkHttpUtils so the shared OkHttpCallback can tell the create-car
     * category request from the tab request.
     */
    private final int GET_CAR_USE = 0;
    private final int GET_SHOW_TAB = 1;
    /**
     * Filled from shared preferences in initView; token and clientId go out as headers and
     * sellerId identifies the user on both requests.
     */
    private String token = "";
    private String clientId = "";
    private String sellerId = "";

    ImageView ivAdd;
    private CreateCarPopWindow createCarPopWindow;

    /**
     * Tab index to reselect after the tabs are rebuilt; -1 means there is nothing to restore.
     */
    private int selectPosition = -1;
    //是否是四s店
    private boolean is4S = true;
    /**
     * Role id passed to getRoleInfo and matched in the role listener to decide whether the add
     * button is shown.
     */
    public static final int ADD_NEW = 10;

    private String displayName;

    /**
     * Stores the content and page straight on the new instance's fields rather than in an
     * arguments bundle.
     */
    public static CarFragment newInstance(String content, int page) {
        CarFragment fragment = new CarFragment();
        fragment.context = content;
        fragment.FragmentPage = page;
        return fragment;
    }

    /** 是用来标记此fragment是第几个fragment */
    private int FragmentPage;

    @Override
    protected void initView(View view) {
        fragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        ivAdd = view.findViewById(R.id.iv_add);
        emptyLayout = view.findViewById(R.id.ll_empty);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The role listener is set before getRoleInfo(ADD_NEW) runs below, so the role result can
        // toggle the add button.
        initRoleListener();

        token = SharePreferenceUtils.getString(getContext(), "authToken");
        clientId = SharePreferenceUtils.getString(getContext(), "companyId");
        sellerId = SharePreferenceUtils.getString(getContext(), "departmentId");
        displayName = SharePreferenceUtils.getString(getContext(),"displayName","");
        tvTitle.setText("车辆管理");
        image_left.setVisibility(View.GONE);

        getRoleInfo(ADD_NEW);

        // The tabs are built only when this request answers; until then the pager has no adapter.
        getHttpTabsShowData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The current tab index is saved before refetching, because the tab response rebuilds the
        // pager and initMyView reselects this index if it still exists.
        if (!hidden) {
            selectPosition = tlTabs.getSelectedTabPosition();
            getRoleInfo(ADD_NEW);
            getHttpTabsShowData();
        }

    }

    private void initRoleListener() {
        setRoleListener((isHasRole, roleId, roleData) -> {
            // Only ADD_NEW results are handled; results for other role ids are ignored.
            if (roleId == ADD_NEW) {
                if (isHasRole) {
                    ivAdd.setVisibility(View.VISIBLE);
                } else {
                    ivAdd.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_car;
    }

    @Override
    protected void loadData(View view) {

    }

    /**
     * Builds a fixed tab set from is4S instead of server data: TRANS then SECOND when true, only
     * SECOND otherwise. It does not build the pager.
     */
    private void initMyData() {
        fragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        if (is4S) {
            mTitles.add(TRANS);
            fragments.add(new TradeInsFragment());

            mTitles.add(SECOND);
            fragments.add(new SecondHandCarFragment());
        } else {
            fragments = new ArrayList<>();
            mTitles.add(SECOND);
            fragments.add(new SecondHandCarFragment());
        }

    }

    /**
     * Maps server category labels to tabs in server order. Labels other than the three known ones
     * are dropped, and a repeated label adds a repeated tab. For labels [新车, 置换车, X] this gives
     * the tabs 新车 with NewCarFragment and 置换车 with TradeInsFragment, each a fresh instance.
     */
    private void initMyData(List<CarTabResponseBean.CarTabBean> data) {
        fragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        for (CarTabResponseBean.CarTabBean tabBean : data){
            if(TextUtils.equals(tabBean.getLabel(),TRANS)){
                mTitles.add(tabBean.getLabel());
                fragments.add(new TradeInsFragment());
            }
            if(TextUtils.equals(tabBean.getLabel(),SECOND)){
                mTitles.add(tabBean.getLabel());
                fragments.add(new SecondHandCarFragment());
            }
            if(TextUtils.equals(tabBean.getLabel(),NEW_CAR_TYPE)){
                mTitles.add(tabBean.getLabel());
                fragments.add(new NewCarFragment());
            }
        }

        initMyView();
    }

    private void initMyView() {
        // Filters are taken again from the search box and spinner on every rebuild.
        carState = acsCarStateSelect.getSelectedItemPosition() <= 0 ? "" : acsCarStateSelect.getSelectedItemPosition() + "";
        searchStr = edSearch.getText() == null ? "" : edSearch.getText().toString();
        // A user with this exact display name always gets the empty layout, whatever tabs came
        // back; for anyone else the empty layout shows only when no label matched.
        if("新车直客外品牌经销商".equals(displayName)){
            emptyLayout.setVisibility(View.VISIBLE);
            vpContent.setVisibility(View.GONE);
            tlTabs.setVisibility(View.GONE);
        }else if (mTitles.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            vpContent.setVisibility(View.GONE);
            tlTabs.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            vpContent.setVisibility(View.VISIBLE);
            tlTabs.setVisibility(View.VISIBLE);
        }

        // Each tab response replaces the adapter with one holding the new fragment list, and
        // setupWithViewPager then rebuilds the tabs from its titles.
        adapter = new CarManagerFragmentAdapter(getFragmentManager(), mTitles, fragments);
        vpContent.setAdapter(adapter);
        tlTabs.setupWithViewPager(vpContent);
        if (mTitles.size() > 1) {
            // A single tab needs no restore, nor does a saved index beyond the current tabs.
            if(selectPosition != -1 && selectPosition < tlTabs.getTabCount()){
                Objects.requireNonNull(tlTabs.getTabAt(selectPosition)).select();
            }
        }
        // Setting the flag makes the loadListData call just below clear it and return at once, so
        // no list event is posted at this point.
        isNotFirst = true;
        loadListData();
        // The listener is set again on each rebuild, replacing the previous one. Index 0 clears
        // the state filter and any other index is sent as its number.
        acsCarStateSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    carState = "";
                } else {
                    carState = i + "";
                }
                loadListData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        StringUtil.setEditTextInhibitInputSpace(edSearch);
    }

    /**
     * Both ids are bound, but only iv_add has an action; tv_right falls to the default branch.
     */
    @OnClick({R.id.tv_right, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showPopWindow(view);
                break;
            default:
                break;
        }
    }

    /**
     * Runs after every edit of the search box, so each keystroke or clear posts a fresh list
     * event.
     */
    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChenged(Editable s) {
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        searchStr = s.toString();
        loadListData();
    }

    private void showPopWindow(View view) {

        // The popup anchors to the clicked add button, and each of its two buttons runs its action
        // and then dismisses the popup (the true flag).
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_car_manager)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.RIGHT | Gravity.BOTTOM)
                        .withClick(R.id.btn_create_car, v -> startCreateCarActivity(), true)
                        .withClick(R.id.btn_sell_car, v -> showShoppingCar(), true))
                .show(view);


    }

    @Override
    public void selectData(CreateCreateUseBean.DataBean dataBean) {
        Intent intent;
        Bundle bundle = new Bundle();
        bundle.putSerializable("carData",dataBean);
        if(TextUtils.equals(NEW_CAR_TYPE,dataBean.getLabel())){
            intent = new Intent(getContext(), CreateNewCarActivity.class);
        }else{
            intent = new Intent(getContext(), CreateCarActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 当前显示车辆类别
     */
    private String selectCarType() {
        // Returns the title of the selected tab, or an empty string when no tab is selected
        // (position -1), as before any tabs exist.
        String carTypeName = "";
        if (tlTabs.getSelectedTabPosition() >= 0) {
            carTypeName = mTitles.get(tlTabs.getSelectedTabPosition());
        }
        return carTypeName;
    }

    private void loadListData() {
        // A set flag consumes this one call: it is cleared and nothing is posted.
        if (isNotFirst) {
            isNotFirst = false;
            return;
        }
        // With one tab only that tab's event is posted. With two or more, the trade-in and
        // second-hand events are posted and no new-car event is sent here. Each event carries true
        // plus the current search text and state.
        if (mTitles.size() == 1) {
            if (TextUtils.equals(TRANS, mTitles.get(0))) {
                EventBus.getDefault().post(new TradeInsMessageEvent(true, searchStr, carState));
            } else if (TextUtils.equals(SECOND, mTitles.get(0))) {
                EventBus.getDefault().post(new SecondHandMessageEvent(true, searchStr, carState));
            }
        } else {
            EventBus.getDefault().post(new TradeInsMessageEvent(true, searchStr, carState));
            EventBus.getDefault().post(new SecondHandMessageEvent(true, searchStr, carState));
        }
    }

    private void showShoppingCar() {
        // Posts the short form of the event, without filters, to the list matching the selected
        // tab; the new-car tab posts nothing.
        if (TextUtils.equals(selectCarType(), TRANS)) {
            EventBus.getDefault().post(new TradeInsMessageEvent(true));
        }

        if (TextUtils.equals(selectCarType(), SECOND)) {
            EventBus.getDefault().post(new SecondHandMessageEvent(true));
        }

        if (TextUtils.equals(selectCarType(), NEW_CAR_TYPE)) {
        }

    }

    @Subscribe
    public void getEventMessage(CarDetectionMessageEvent event) {
        // The list reload still honours the isNotFirst skip.
        LogUtil.e("标记完善或保存执行");
        loadListData();
    }

    @Subscribe
    public void getCreateCarRefreshMessage(CreateCarMessageEvent event) {
        // Follows the same single-tab rule as loadListData, but ignores isNotFirst and, with more
        // than one tab, also posts a NewCarMessageEvent.
        if (mTitles.size() == 1) {
            if (TextUtils.equals(TRANS, mTitles.get(0))) {
                EventBus.getDefault().post(new TradeInsMessageEvent(true, searchStr, carState));
            } else if (TextUtils.equals(SECOND, mTitles.get(0))) {
                EventBus.getDefault().post(new SecondHandMessageEvent(true, searchStr, carState));
            }
        }
        if (mTitles.size() > 1) {
            EventBus.getDefault().post(new TradeInsMessageEvent(true, searchStr, carState));
            EventBus.getDefault().post(new SecondHandMessageEvent(true, searchStr, carState));
            EventBus.getDefault().post(new NewCarMessageEvent(true, searchStr, carState));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取车辆类型
     */
    private void getHttpTabsShowData() {
        // Without a network only a toast is shown, so the tabs keep their previous state.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // Asks for the vehicle categories of sellerId, sent as the userId parameter; the result
        // arrives in OkHttpCallback under GET_SHOW_TAB.
        OkHttpUtils
                .get()
                .url(Interface.getUserVehicleCategoryForAppUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .addParams("userId",sellerId)
                .id(GET_SHOW_TAB)
                .build().execute(new OkHttpCallback());
    }


    /**
     * 请求创建车辆的车辆列表
     */
    private void startCreateCarActivity() {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // Here sellerId is appended to the URL path instead of being sent as a parameter; the
        // response opens the category popup under GET_CAR_USE.
        OkHttpUtils
                .get()
                .url(Interface.getSellerVehicleCategoryAppUrl() + sellerId)
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .id(GET_CAR_USE)
                .build().execute(new OkHttpCallback());
    }

    /**
     * Shared callback for both requests. The progress dialog is shown in onBefore and dismissed in
     * onAfter, and the request id selects how the body is handled.
     */
    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Both request ids report the exception message the same way.
            if (id == GET_SHOW_TAB) {
                errorMessage(e.getMessage());
            } else if (id == GET_CAR_USE) {
                errorMessage(e.getMessage());
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = GsonFactory.getSingletonGson();
            switch (id) {
                case GET_SHOW_TAB:
                    CarTabResponseBean carTabBean = gson.fromJson(response, CarTabResponseBean.class);
                    // On success the tabs are rebuilt from the returned categories; otherwise the
                    // server messages are shown as a toast.
                    if (carTabBean.isSuccess()) {
                        initMyData(carTabBean.getData());
                    } else {
                        ToastUtils.showToasts(carTabBean.getMessages());
                    }
                    break;
                case GET_CAR_USE:
                    CreateCreateUseBean carStylesBean = gson.fromJson(response, CreateCreateUseBean.class);
                    if (carStylesBean.isSuccess()) {
                        // The response can arrive after the fragment has left its activity, in
                        // which case getActivity returns null and the popup is not shown.
                        if (CarFragment.this.getActivity() != null) {
                            // The fragment is passed in as the RequestDataListener, so choosing a
                            // category lands in selectData.
                            CreateCarListPopupWindow createCarListPopupWindow = new CreateCarListPopupWindow (CarFragment.this.getActivity(),CarFragment.this);
                            createCarListPopupWindow.initView(carStylesBean.getData());
                            createCarListPopupWindow.show();
                        }
                    } else {
                        ToastUtils.showToasts(carStylesBean.getMessages());
                    }
                    break;
                default:
                    break;
            }

        }
    }

}
