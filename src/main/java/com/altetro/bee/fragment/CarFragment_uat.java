/*
 * Shows a vehicle management screen that fetches the user's vehicle categories over HTTP, builds
 * one tab and child list fragment per known category label, and passes search text and a state
 * filter to those lists through EventBus events. initView reads the login values from shared
 * preferences and then requests the tabs. OkHttpCallback sends the reply to initMyData, which
 * rebuilds the ViewPager adapter. The add popup's create action fetches the usable categories and
 * shows a list popup, whose selectData callback opens the matching creation screen. Showing the
 * fragment again after it was hidden repeats the role check and the tab fetch, and keeps the
 * chosen tab.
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
import android.widget.TextView;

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
import com.altetro.bee.activity.SendOrderManagerActivity_uat;
import com.altetro.bee.activity.createReplaceCar.CreateReplaceCarFor4sActivity_uat;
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
import com.altetro.bee.fragment.carManager.TradeInsFragment_uat;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.RolesUtils;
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
 * Implements RequestDataListener so that the category list popup created in OkHttpCallback can
 * hand the chosen category back through selectData.
 */
public class CarFragment_uat extends BaseFragment implements CreateCarListPopupWindow.RequestDataListener {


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
    /**
     * These three views are looked up by hand in initView instead of being injected, so they stay
     * null until initView runs.
     */
    ImageView ivAdd;
    TextView tvSendOrderManager;
    LinearLayout emptyLayout;

    /**
     * Tab titles in adapter order: index i names fragments.get(i). Both lists are replaced
     * together on every successful tab response.
     */
    private List<String> mTitles;

    private List<Fragment> fragments;
    private String context = "xxxxxxxxxxxxx";
    private int FragmentPage;
    CarManagerFragmentAdapter adapter;

    private CreateCarPopWindow createCarPopWindow;

    /**
     * State filter sent with list events. It is empty for spinner position 0, and otherwise holds
     * the position as decimal text, so position 2 gives "2".
     */
    private String carState = "";
    private String searchStr = "";

    /**
     * Set just before initMyView calls loadListData, so that call only clears it and returns. The
     * next filter change or detection event then posts normally.
     */
    private boolean isNotFirst = false;

    /**
     * Id passed to getRoleInfo. The role listener reacts only to results carrying this id.
     */
    public static final int ADD_NEW = 10;

    /**
     * Request ids let the one shared OkHttpCallback class tell the create-category reply from the
     * tab reply.
     */
    private final int GET_CAR_USE = 0;
    private final int GET_SHOW_TAB = 1;
    private String token = "";
    private String clientId = "";
    private String sellerId = "";
    /**
     * Tab index saved when the fragment is shown again. The value -1 means nothing is saved.
     */
    private int selectPosition = -1;

    /**
     * Category labels matched exactly against the server's labels. A label matching none of these
     * gets no tab.
     */
    private static final String TRANS = "置换车";
    private static final String NEW_CAR_TYPE = "新车";
    private static final String SECOND = "自有二手车";

    private boolean is4S = true;

    private String displayName;

    public static CarFragment_uat newInstance(String context, int page) {
        CarFragment_uat carFragment_uat = new CarFragment_uat();
        carFragment_uat.context = context;
        carFragment_uat.FragmentPage = page;
        return carFragment_uat;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_car_uat;
    }

    @Override
    protected void loadData(View view) {

    }

    /**
     * The three views are found before initRoleListener runs, because its callback touches ivAdd
     * and tvSendOrderManager. The preference values are read before getHttpTabsShowData puts them
     * into its headers and params.
     */
    @Override
    protected void initView(View view) {
        fragments = new ArrayList<>();
        mTitles = new ArrayList<>();

        ivAdd = view.findViewById(R.id.iv_add);
        tvSendOrderManager = view.findViewById(R.id.tv_send_order_manager);
        emptyLayout = view.findViewById(R.id.ll_empty);

        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRoleListener();

        token = SharePreferenceUtils.getString(getContext(), "authToken");
        clientId = SharePreferenceUtils.getString(getContext(), "companyId");
        sellerId = SharePreferenceUtils.getString(getContext(), "departmentId");
        displayName = SharePreferenceUtils.getString(getContext(), "displayName", "");
        tvTitle.setText("车辆管理");
        image_left.setVisibility(View.GONE);

        // The result is handled by the listener set in initRoleListener, which matches on ADD_NEW.
        getRoleInfo(ADD_NEW);
        getHttpTabsShowData();

        tvSendOrderManager.setOnClickListener(v -> startActivity(SendOrderManagerActivity_uat.class));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on show and hide changes, so the first display is covered by
        // initView instead.
        if (!hidden) {

            //保存标识符前去
            selectPosition = tlTabs.getSelectedTabPosition();
            // The saved index is applied by initMyView once the new tab reply has rebuilt the
            // adapter.
            getRoleInfo(ADD_NEW);
            getHttpTabsShowData();
        }
    }

    private void initRoleListener() {
        // Only ivAdd depends on the permission. tvSendOrderManager is shown for every ADD_NEW
        // result, whether enabled or not.
        setRoleListener((enable, id, item) -> {
            if (id == ADD_NEW) {
                if (enable) {
                    ivAdd.setVisibility(View.VISIBLE);
                } else {
                    ivAdd.setVisibility(View.GONE);
                }
                tvSendOrderManager.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Keeps the server's order and drops unknown labels. For example, labels [NEW_CAR_TYPE, other,
     * TRANS] give two tabs, new car first and then trade-in. New fragment instances are created on
     * every reply.
     */
    private void initMyData(List<CarTabResponseBean.CarTabBean> data) {
        fragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        for (CarTabResponseBean.CarTabBean carTabBean : data) {
            if (TextUtils.equals(carTabBean.getLabel(), TRANS)) {
                mTitles.add(carTabBean.getLabel());
                fragments.add(new TradeInsFragment_uat());
            } else if (TextUtils.equals(carTabBean.getLabel(), SECOND)) {
                mTitles.add(carTabBean.getLabel());
                fragments.add(new SecondHandCarFragment());
            } else if (TextUtils.equals(carTabBean.getLabel(), NEW_CAR_TYPE)) {
                mTitles.add(carTabBean.getLabel());
                fragments.add(new NewCarFragment());
            }
        }
        initMyView();
    }

    private void initMyView() {//数据返回完毕后进行的操作
        // Filters are taken again from the search box and spinner on every rebuild.
        carState = acsCarStateSelect.getSelectedItemPosition() <= 0 ? "" : acsCarStateSelect.getSelectedItemPosition() + "";
        searchStr = edSearch.getText() == null ? "" : edSearch.getText().toString();
        //该显示名称的账号与没有tab时一样显示空页面
        if ("新车直客外品牌经销商".equals(displayName)) {
            emptyLayout.setVisibility(View.VISIBLE);
            vpContent.setVisibility(View.GONE);
            tlTabs.setVisibility(View.GONE);
        } else if (mTitles.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            vpContent.setVisibility(View.GONE);
            tlTabs.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            vpContent.setVisibility(View.VISIBLE);
            tlTabs.setVisibility(View.VISIBLE);
        }

        // The adapter is built even when the empty layout is shown, so the hidden pager still
        // holds the fragments. getFragmentManager is the manager that hosts this fragment, not its
        // child manager.
        adapter = new CarManagerFragmentAdapter(getFragmentManager(), mTitles, fragments);
        vpContent.setAdapter(adapter);
        tlTabs.setupWithViewPager(vpContent);
        // Reselection is tried only with two or more tabs, since setupWithViewPager already
        // selects the current page.
        if (mTitles.size() > 1) {
            // selectPosition was saved in onHiddenChanged before the refetch, so the tab chosen
            // earlier survives rebuilding the adapter. An index beyond the new tab count is skipped.
            if (selectPosition != -1 && selectPosition < mTitles.size()) {
                //选中的tab
                Objects.requireNonNull(tlTabs.getTabAt(selectPosition)).select();
            }
        }
        // Makes the loadListData call below a no-op, so a rebuild alone posts no list events.
        isNotFirst = true;
        loadListData();
        // The listener is set again on every rebuild. Choosing position 3, for example, sets
        // carState to "3" and reloads the lists.
        acsCarStateSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    carState = "";
                } else {
                    carState = position + "";
                }
                loadListData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        StringUtil.setEditTextInhibitInputSpace(edSearch);
    }

    /**
     * Bound to both iv_add and tv_right, but only iv_add opens the popup, so a tv_right click does
     * nothing here.
     */
    @OnClick({R.id.iv_add, R.id.tv_right})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_add){
            showPopWindow(view);
        }
    }

    /**
     * Every edit, including clearing the field, reloads the lists with the whole current text.
     */
    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChenged(Editable editable) {
        StringUtil.setEditTextInhibitInputSpace(edSearch);

        searchStr = editable.toString();
        loadListData();
    }

    /**
     * Each popup action closes the popup after it runs. Create fetches the usable categories, and
     * sell posts a show event to the selected tab's list.
     */
    private void showPopWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_car_manager)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.RIGHT)
                        .withClick(R.id.btn_create_car, (v) -> startCreateCarActivity(), true)
                        .withClick(R.id.btn_sell_car, (v) -> showShoppingCar(), true)
                )
                .show(view);

    }

    /**
     * A TRANS label goes to the 4S creation screen only when RolesUtils reports a 4S role. Every
     * other case opens CreateCarActivity, with the category passed in the "carData" serializable
     * extra.
     */
    @Override
    public void selectData(CreateCreateUseBean.DataBean carData) {
        Intent intent;
        Bundle bundle = new Bundle();
        bundle.putSerializable("carData", carData);
        if(TextUtils.equals("置换车",carData.getLabel())){
            if(RolesUtils.is4sRole(mContext)){
                intent = new Intent(getContext(),CreateReplaceCarFor4sActivity_uat.class);
            }else{
                intent = new Intent(getContext(), CreateCarActivity.class);
            }
        }else{
            intent = new Intent(getContext(), CreateCarActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Returns "" when no tab is selected, that is, when the position is -1, as happens when no
     * tabs were built.
     */
    private String selectCarType() {
        if (tlTabs.getSelectedTabPosition() >= 0) {
            return mTitles.get(tlTabs.getSelectedTabPosition());
        }

        return "";
    }

    /**
     * With exactly one tab, only that tab's event is posted, and a lone new-car tab gets none.
     * With zero tabs or with several, both the trade-in and second-hand events are posted.
     */
    private void loadListData() {
        if (isNotFirst) {
            isNotFirst = false;
            return;
        }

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

    /**
     * Posts the one-argument event to the selected tab's list. A new-car tab or an empty selection
     * posts nothing.
     */
    private void showShoppingCar() {
        String carType = selectCarType();
        if (TextUtils.equals(carType, TRANS)) {
            EventBus.getDefault().post(new TradeInsMessageEvent(true));
        }
        if (TextUtils.equals(carType, SECOND)) {
            EventBus.getDefault().post(new SecondHandMessageEvent(true));
        }

        TextUtils.equals(carType, NEW_CAR_TYPE);
    }

    /**
     * Reloads with the current filters, unless the event arrives while isNotFirst is still set
     * after a rebuild.
     */
    @Subscribe
    public void getEventMessage(CarDetectionMessageEvent myMessageEvent) {
        LogUtil.e("标记完善或保存执行");
        loadListData();
    }

    /**
     * Unlike loadListData, this ignores isNotFirst and also posts NewCarMessageEvent when there
     * are several tabs. With no tabs it sends nothing.
     */
    @Subscribe
    public void getCreateCarRefreshMessage(CreateCarMessageEvent myMessageEvent) {
        if (mTitles.size() == 1) {

            if (TextUtils.equals(TRANS, mTitles.get(0))) {
                EventBus.getDefault().post(new TradeInsMessageEvent(true, searchStr, carState));
            } else if (TextUtils.equals(SECOND, mTitles.get(0))) {
                EventBus.getDefault().post(new SecondHandMessageEvent(true, searchStr, carState));
            }

        } else if (mTitles.size() > 1) {
            EventBus.getDefault().post(new TradeInsMessageEvent(true, searchStr, carState));
            EventBus.getDefault().post(new SecondHandMessageEvent(true, searchStr, carState));
            EventBus.getDefault().post(new NewCarMessageEvent(true, searchStr, carState));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events keep arriving while the fragment is
        // hidden.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner class so its callbacks can reach the fragment's dialog helpers and fields. Each
     * request gets its own instance, and the request id tells the replies apart.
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
            // Errors for any other id are ignored.
            if (id == GET_CAR_USE || id == GET_SHOW_TAB) {
                errorMessage(e.getMessage());
            }
        }

        @Override
        public void onResponse(String response, int id) {
            // Gson throws inside this callback if the body is not valid JSON.
            Gson gson = GsonFactory.getSingletonGson();

            if (id == GET_CAR_USE) {
                CreateCreateUseBean createCreateUseBean = gson.fromJson(response, CreateCreateUseBean.class);
                if (createCreateUseBean.isSuccess()) {
                    // The popup needs a host activity. If the fragment is detached when the reply
                    // comes, the result is dropped.
                    if (getActivity() != null) {
                        CreateCarListPopupWindow carListPopupWindow =
                                new CreateCarListPopupWindow(CarFragment_uat.this.getActivity(),
                                        CarFragment_uat.this);

                        carListPopupWindow.initView(createCreateUseBean.getData());
                        carListPopupWindow.show();
                    }
                } else {
                    ToastUtils.showToasts(createCreateUseBean.getMessages());
                }
            } else if (id == GET_SHOW_TAB) {
                CarTabResponseBean carTabResponseBean = gson.fromJson(response, CarTabResponseBean.class);
                if (carTabResponseBean.isSuccess()) {
                    initMyData(carTabResponseBean.getData());
                } else {
                    ToastUtils.showToasts(carTabResponseBean.getMessages());
                }
            }
        }
    }

    /**
     * Without a network, only a toast is shown and the current tabs stay as they are.
     */
    private void getHttpTabsShowData() {
        if (NetUtil.isNetworkConnected(getContext())) {
            OkHttpUtils.get().url(Interface.getUserVehicleCategoryForAppUrl())
                    .addHeader("clientId", clientId)
                    .addHeader("token", token)
                    .addParams("userId", sellerId)
                    .id(GET_SHOW_TAB)
                    .build()
                    .execute(new OkHttpCallback());
        } else {
            ToastUtils.showToasts("请检查您的网络");
        }
    }

    private void startCreateCarActivity() {
        if (NetUtil.isNetworkConnected(getContext())) {
            // The seller id is appended straight onto the URL instead of being sent as a query
            // param.
            OkHttpUtils.get().url(Interface.getSellerVehicleCategoryAppUrl() + sellerId)
                    .addHeader("clientId", clientId)
                    .addHeader("token", token)
                    .id(GET_CAR_USE)
                    .build()
                    .execute(new OkHttpCallback());
        } else {
            ToastUtils.showToasts("请检查您的网络");
        }
    }
}
