/*
 * Shows the user's own submitted vehicles in a pull-to-refresh list, lets them pick vehicles in
 * state 2 for sale, and lets them close or reopen a vehicle. getListData posts the filter built by
 * paramsRequestData, and OkHttpCallback routes each response by request id. A successful list
 * response replaces mList and rebuilds the adapter in initMyView. The adapter calls back through
 * TradeInsClickListener for row actions, while EventBus messages show the selling bar or change
 * searchStr and carState and reload. Selling first passes through getRoleInfo, and the role
 * listener opens TradeInsSellFirstActivity with the chosen vehicles packed into a Bundle under
 * SELL_KEY.
 */
package com.altetro.bee.fragment.carManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarDetectionActivity;
import com.altetro.bee.activity.sell.TradeInsSellFirstActivity;
import com.altetro.bee.adapter.TradeInsAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.RequstCarListBean;
import com.altetro.bee.bean.TradeInsBean;
import com.altetro.bee.bean.TradeInsCarSellBean;
import com.altetro.bee.bean.event.TradeInsMessageEvent;
import com.altetro.bee.bean.trade.CloseRequestBean;
import com.altetro.bee.fragment.carManager.web.CarDetectionDetailWebActivity;
import com.altetro.bee.fragment.carManager.web.CarDetectionEditWebActivity;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 自己提交的车辆列表数据,根据不同类型的车辆显示不同的样式,只显示车辆信息和状态即可
 */
public class TradeInsFragment extends BaseFragment implements TradeInsAdapter.TradeInsClickListener {

    /**
     * Request ids passed to OkHttpUtils; OkHttpCallback switches on them to tell a list load from
     * a close or activate call.
     */
    private final static int GET_TRADE_CAR_LIST = 1;
    private final static int CLOSE_OR_ACTIVE = 3;
    private final static int CLOSE_STATE = 6; // 已关闭车辆状态

    /**
     * Tags handed to getRoleInfo and matched in the role listener, so one listener can tell a
     * single-vehicle sale from a sale of all selected vehicles.
     */
    private final static int SELL_BUTTON = 54;
    private final static int SELL_ALL = 55;
    /**
     * Bundle key under which both bind methods store the TradeInsCarSellBean list for
     * TradeInsSellFirstActivity.
     */
    private final static String SELL_KEY = "sell_car";

    private TradeInsAdapter adapter;

    /**
     * Current rows; replaced as a whole by each successful list response and shared with the
     * adapter that initMyView builds over it.
     */
    private List<TradeInsBean.TradeInsItemBean> mList;

    private String searchStr = ""; // 搜索条件为空就是全部数据
    private String carState = ""; // 车辆状态,为空为全部状态
    /**
     * Nothing in this class changes pageIndex, so every request asks for page 1.
     */
    private int pageIndex = 1; // 页码数
    /**
     * Sent as the page size together with page 1, so one request asks for up to this many rows and
     * no paging is done here.
     */
    private final int PAGE_SIZE = 99999999; // 每页的大小
    private final String TRADE_CAR_TYPE = "1"; // 车辆列表类型

    /**
     * Auth headers read from preferences in getListData; doCloseOrActive reuses whatever the last
     * getListData stored.
     */
    private String TOKEN = "";
    private String CLIENT_ID = "";


    @BindView(R.id.rl_shopping_car)
    RelativeLayout rlShoppingCar;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.cb_car_all_select)
    CheckBox cbCarAllSelect;
    @BindView(R.id.btn_all_sell)
    Button btnAllSell;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flushSwipe;


    @Override
    protected int getRootViewId() {
        return R.layout.fragment_trade_ins_car;
    }

    @Override
    protected void initView(View view) {
        // Guarded so that a repeated initView does not register the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list load starts before the listeners are attached; its response arrives later
        // through OkHttpCallback.
        getListData();
        initRoleListener();
        initClick();
        initRefreshListener();
    }

    private void initClick() {
        cbCarAllSelect.setOnClickListener(v -> {
            // canChecked is false while setAllChecked is running, so this listener cannot re-enter
            // it during the update.
            if (canChecked)
                setAllChecked(cbCarAllSelect.isChecked());
        });
    }

    private void initRefreshListener() {
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
            // Pulling to refresh hides the selling bar and, through refreshListData, clears the
            // select-all box before reloading.
            rlShoppingCar.setVisibility(View.GONE);
            refreshListData();
        };
        flushSwipe.setOnRefreshListener(onRefreshListener);
        flushSwipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        flushSwipe.setProgressViewOffset(false, 0, 30);
    }

    /**
     * 初始化列表
     */
    private void initMyView() {
        try {
            // A new adapter is built on every successful load, so row selections from the previous
            // list are not carried over.
            adapter = new TradeInsAdapter(getContext(), mList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rvCarList.setLayoutManager(linearLayoutManager);
            rvCarList.setAdapter(adapter);
            // The empty placeholder follows the size of the fresh list; for example, a response
            // with zero rows shows emptyLayout.
            if (mList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.cb_car_all_select, R.id.btn_all_sell, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No action for the checkbox in this switch; select-all is handled by setAllChecked.
            case R.id.cb_car_all_select:
                break;
            case R.id.btn_all_sell:
                // Selling all selected vehicles first goes through the role check; goSellTradeAll
                // runs only from the role listener with SELL_ALL.
                getRoleInfo(SELL_ALL);
                break;
            case R.id.btn_cancel:
                // Cancel hides the selling bar and tells the adapter to stop showing row
                // checkboxes.
                rlShoppingCar.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setShowCheck(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收EventBus发送的消息(event.isSend() 的目的,判断界面显示还是隐藏)
     *
     * @param event 消息体
     */
    @Subscribe
    public void getEventMessage(TradeInsMessageEvent event) {
        // A message can both show the bar and reload the list; each flag is checked on its own.
        if (event.isSend()) {
            rlShoppingCar.setVisibility(View.VISIBLE);
            if (adapter != null) {
                // 显示勾选框
                adapter.setShowCheck(true);
            }
        }
        // 刷新界面
        if (event.isLoadListData()) {
            LogUtil.i("刷新");
            // The message text becomes the search filter and its car state the status filter; both
            // go into the next request built by paramsRequestData.
            searchStr = event.getMessage();
            carState = event.getCarState();
            rlShoppingCar.setVisibility(View.GONE);
            refreshListData();
        }
    }

    private void initRoleListener() {
        // When allow is false, the no-seller-permission toast is shown for either tag; for
        // SELL_BUTTON, info is the row passed to getRoleInfo and is cast back to TradeInsItemBean.
        setRoleListener((allow,tag,info)->{
            if (allow) {
                switch (tag) {
                    // 卖车
                    case SELL_BUTTON:
                        if (info != null) {
                            TradeInsBean.TradeInsItemBean it = (TradeInsBean.TradeInsItemBean) info;
                            goSellTradeOne(it);
                        }
                        break;
                    case SELL_ALL:
                        goSellTradeAll();
                        break;
                    default:
                }
            } else {
                ToastUtils.showToasts("当前用户无卖家权限");
            }
        });
    }

    /**
     * Recomputed by checked() on each row change; it is true only when every row in state 2 is
     * selected.
     */
    boolean isAllSelect = true;
    private boolean canChecked = true;

    /**
     * 设置全选或是全部反选
     *
     * @param allChecked 是否全部选中
     */
    private void setAllChecked(boolean allChecked) {
        // The flag is cleared for the whole update and restored afterwards, so the checkbox
        // listener skips clicks meanwhile.
        canChecked = false;
        if (mList != null) {
            for (TradeInsBean.TradeInsItemBean bean : mList) {
                // Only rows with status code 2 take part; for example, with rows in states 1, 2
                // and 2, checking selects just the two state-2 rows.
                if (bean.getStatusCode() == 2) {
                    bean.setSelected(allChecked);
                }
            }
            adapter.setListData(mList);
        }
        canChecked = true;
    }

    /**
     * 当选中一项的时候,所有选项都选中的情况下
     *
     * @param mData 数据集合
     */
    @Override
    public void checked(List<TradeInsBean.TradeInsItemBean> mData) {
        // A list with no state-2 rows leaves isAllSelect true and so checks the select-all box; a
        // null list changes nothing.
        if (mData != null) {
            isAllSelect = true;
            for (TradeInsBean.TradeInsItemBean bean : mData) {
                if (bean.getStatusCode() == 2) {
                    if (!bean.isSelected()) {
                        isAllSelect = false;
                    }
                }
            }
            cbCarAllSelect.setChecked(isAllSelect);
        }
    }

    @Override
    public void goToCarDetection(TradeInsBean.TradeInsItemBean data) {
        // Status 1 opens the detection screen for the vehicle; status 2 goes to the seller role
        // check and then to a single-vehicle sale; other states do nothing.
        if (data.getStatusCode() == 1) {
            Intent intent = new Intent(getContext(), CarDetectionActivity.class);
            intent.putExtra("vehicleID", data.getId());
            startActivity(intent);
        } else if (data.getStatusCode() == 2) {
            getRoleInfo(SELL_BUTTON,data);
        }
    }

    @Override
    public void goDetail(TradeInsBean.TradeInsItemBean data) {
        Intent intent = new Intent(getContext(), CarDetectionDetailWebActivity.class);
        intent.putExtra("vehicleID", data.getId());
        startActivity(intent);
    }

    @Override
    public void goEdit(TradeInsBean.TradeInsItemBean data) {
        Intent intent = new Intent(getContext(), CarDetectionEditWebActivity.class);
        intent.putExtra("vehicleID", data.getId());
        startActivity(intent);
    }

    /**
     * 关闭或是开启车辆
     *
     * @param data 车辆数据
     */
    @Override
    public void closeOrActivate(TradeInsBean.TradeInsItemBean data) {
        // Status CLOSE_STATE (6) means closed, so the action reopens the vehicle with type 1; any
        // other status closes it with type 2, in both cases after a confirmation popup.
        if (data.getStatusCode() == CLOSE_STATE) {
            activateCar(data);
        } else {
            closeCar(data);
        }
    }

    /**
     * 关闭车辆
     */
    private void closeCar(TradeInsBean.TradeInsItemBean data) {
        // 确认对话框
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_close_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(true)
                        .withClick(R.id.btn_cancel, view -> {}, true)
                        .withClick(R.id.btn_ok, view -> doCloseOrActive(data, "2"), true))
                .show();
    }

    /**
     * 激活车辆
     */
    private void activateCar(TradeInsBean.TradeInsItemBean data) {
        // 确认对话框
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_active_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(true)
                        .withClick(R.id.btn_cancel, view -> {}, true)
                        .withClick(R.id.btn_ok, view -> doCloseOrActive(data, "1"), true))
                .show();
    }

    /**
     * 去卖车,卖一辆车
     *
     * @param data 车辆数据
     */
    private void goSellTradeOne(TradeInsBean.TradeInsItemBean data) {
        Intent intent = new Intent(getContext(), TradeInsSellFirstActivity.class);
        intent.putExtras(bindOneToList(data));
        startActivity(intent);
    }

    /**
     * 去卖车,卖全部车
     */
    private void goSellTradeAll() {
        // Before the first successful list response there is no adapter, so nothing counts as
        // selected and the toast below is shown.
        List<TradeInsBean.TradeInsItemBean> sellList = getSellCarList();
        if (sellList.size() == 0) {
            ToastUtils.showToasts("未选择卖车车辆,无法卖车");
            return;
        }
        Intent intent = new Intent(getContext(), TradeInsSellFirstActivity.class);
        intent.putExtras(bindListToList(sellList));
        startActivity(intent);
    }

    /**
     * 通过标识位选择状态为选中的数据
     *
     * @return 数据集合
     */
    private List<TradeInsBean.TradeInsItemBean> getSellCarList() {
        List<TradeInsBean.TradeInsItemBean> sellList = new ArrayList<>();
        if (adapter == null) {
            return sellList;
        }
        // Reads the adapter's list rather than mList and picks every row whose selected flag is
        // set.
        for (TradeInsBean.TradeInsItemBean bean : adapter.getmList()) {
            if (bean.isSelected()) {
                sellList.add(bean);
            }
        }
        return sellList;
    }

    /**
     * 将一个数据封装为集合,然后放到Bundle中
     *
     * @param data 车辆数据
     * @return Bundle
     */
    private Bundle bindOneToList(TradeInsBean.TradeInsItemBean data) {
        Bundle bundle = new Bundle();
        List<TradeInsCarSellBean> list = new ArrayList<>();
        TradeInsCarSellBean sellBean = new TradeInsCarSellBean();
        sellBean.setFinancecompanyId(data.getFinancecompanyId());
        sellBean.setFinancecompanyName(data.getFinancecompanyName());
        sellBean.setId(data.getId());
        // The title joins plate number, brand and series with spaces; for example, number AB,
        // brand C and series D give "AB C D".
        sellBean.setTitle(data.getCarNumber() + " " + data.getBrand() + " " + data.getBrandSerial());
        list.add(sellBean);
        // The cast succeeds because list is created as an ArrayList.
        bundle.putParcelableArrayList(SELL_KEY, (ArrayList<? extends Parcelable>) list);
        return bundle;
    }

    /**
     * 数据集合转另一个集合,然后放到Bundle中
     *
     * @param dataList 原始集合
     * @return 带有Bundle的数据
     */
    private Bundle bindListToList(List<TradeInsBean.TradeInsItemBean> dataList) {
        // Builds the same sell beans as bindOneToList, one per selected row, keeping the list
        // order.
        Bundle bundle = new Bundle();
        List<TradeInsCarSellBean> list = new ArrayList<>();
        for (TradeInsBean.TradeInsItemBean data : dataList) {
            TradeInsCarSellBean sellBean = new TradeInsCarSellBean();
            sellBean.setFinancecompanyId(data.getFinancecompanyId());
            sellBean.setFinancecompanyName(data.getFinancecompanyName());
            sellBean.setId(data.getId());
            sellBean.setTitle(data.getCarNumber() + " " + data.getBrand() + " " + data.getBrandSerial());
            list.add(sellBean);
        }
        bundle.putParcelableArrayList(SELL_KEY, (ArrayList<? extends Parcelable>) list);
        return bundle;
    }

    private void getListData() {
        // Without a network the request is skipped and the refresh spinner is stopped, so
        // pull-to-refresh does not hang.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            if (flushSwipe != null) {
                flushSwipe.setRefreshing(false);
            }
        } else {
            // Credentials are re-read on each load and kept in fields for later close or activate
            // calls.
            TOKEN = SharePreferenceUtils.getString(getContext(), "authToken");
            CLIENT_ID = SharePreferenceUtils.getString(getContext(), "companyId");
            OkHttpUtils
                    .postString()
                    .url(Interface.getVehicleListForAppUrl())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .addHeader("token", TOKEN)
                    .addHeader("clientId", CLIENT_ID)
                    .content(paramsRequestData())
                    .id(GET_TRADE_CAR_LIST)
                    .build()
                    .execute(new OkHttpCallback());
        }
    }

    /**
     * 执行关闭交易车辆或是激活交易车辆的操作
     *
     * @param data 需要操作的车辆
     * @param type 操作类型,1 === 开启  2 === 关闭
     */
    private void doCloseOrActive(TradeInsBean.TradeInsItemBean data, String type) {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
        } else {
            // Runs after the popup's OK button and uses the token and client id saved by the last
            // getListData.
            String vehicleId = data.getId();
            OkHttpUtils
                    .get().url(Interface.getOpenAndCloseVehicleForAppUrl())
                    .addHeader("token", TOKEN)
                    .addHeader("clientId", CLIENT_ID)
                    .addParams("type", type)
                    .addParams("vehicleId", vehicleId)
                    .id(CLOSE_OR_ACTIVE)
                    .build()
                    .execute(new OkHttpCallback());
        }
    }

    /**
     * 刷新数据
     */
    private void refreshListData() {
        // Unchecks select-all, because the reload builds a new adapter from fresh rows.
        cbCarAllSelect.setChecked(false);
        getListData();
    }

    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Each request shows the progress dialog; it is dismissed in onError or in the
            // matching branch of onResponse.
            showProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            dismissProgressDialog();
            // Stops the pull-to-refresh spinner for either request id.
            if (flushSwipe != null) {
                flushSwipe.setRefreshing(false);
            }
            switch (id) {
                case GET_TRADE_CAR_LIST:
                case CLOSE_OR_ACTIVE:
                    errorMessage(e.getMessage());
                    break;
                default:
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            // An empty body is ignored for both ids.
            if (!TextUtils.isEmpty(response)) {
                switch (id) {
                    /*
                     * 获取交易车辆列表,返回数据集合
                     */
                    case GET_TRADE_CAR_LIST:
                        TradeInsBean bean = gson.fromJson(response, TradeInsBean.class);
                        if (bean.isSuccess()) {
                            // Replaces the whole list; nothing is merged with earlier results.
                            mList = bean.getData().getList();
                            initMyView();
                        } else {
                            ToastUtils.showToasts(bean.getMessages());
                        }
                        dismissProgressDialog();
                        if (flushSwipe != null) {
                            flushSwipe.setRefreshing(false);
                        }
                        break;
                    /*
                     * 打开或是关闭交易车辆,返回布尔
                     */
                    case CLOSE_OR_ACTIVE:
                        dismissProgressDialog();
                        CloseRequestBean closeBean = gson.fromJson(response, CloseRequestBean.class);
                        if (closeBean.isSuccess()) {

                            // success covers the call itself, and data tells whether the close or
                            // activate took effect; only in that case is the list reloaded to show
                            // the new state.
                            if (closeBean.isData()) {
                                ToastUtils.showToasts("操作成功");
                                refreshListData();
                            } else {
                                ToastUtils.showToasts("操作失败,请稍后重试");
                            }

                        } else {
                            ToastUtils.showToasts(closeBean.getMessages());
                        }
                        break;
                    default:
                }

            }
        }
    }

    /**
     * Serialises the current filters into the JSON body; an empty searchStr or carState asks for
     * all vehicles.
     */
    private String paramsRequestData() {
        RequstCarListBean bean = new RequstCarListBean();
        bean.setPageIndex(pageIndex + "");
        bean.setPageSize(PAGE_SIZE + "");
        bean.setSearchValue(searchStr);
        bean.setStatusCode(carState);
        bean.setType(TRADE_CAR_TYPE);
        return new Gson().toJson(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed fragment stops receiving
        // messages.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData(View parentView) {

    }
}
