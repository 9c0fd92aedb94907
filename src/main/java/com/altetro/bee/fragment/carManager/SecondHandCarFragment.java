/*
 * Shows the dealer's second-hand car list and drives the flows for selling, closing, reactivating
 * and dismounting cars. On setup it reads the auth token and company id from preferences, fetches
 * the per-car deposit rule amount and the car list, and routes both replies through one shared
 * OkHttp callback that switches on the request id. Selling always goes through the base class's
 * role check (getRoleInfo, answered in initRoleListener). Batch sales and the per-car sell button
 * also go through a deposit check before the sell screen opens. EventBus messages from outside
 * switch on multi-select mode or reload the list with a new search text and status filter.
 */
package com.altetro.bee.fragment.carManager;

import android.content.Intent;
import android.os.Bundle;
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
import com.hsy.library.dialog.WaitDialog;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarDetectionActivity;
import com.altetro.bee.activity.RechargeActivity;
import com.altetro.bee.activity.sell.SecondHandSellBidActivity_uat;
import com.altetro.bee.activity.sell.SecondHandSellFixedPriceActivity_uat;
import com.altetro.bee.adapter.SecondHandCarAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.MoneyRequestBean;
import com.altetro.bee.bean.MoneyResponseBean;
import com.altetro.bee.bean.RequstCarListBean;
import com.altetro.bee.bean.SecondHandCarBean;
import com.altetro.bee.bean.SellSecondHandCarBean;
import com.altetro.bee.bean.event.SecondHandMessageEvent;
import com.altetro.bee.bean.trade.CarRuleMoneyResponceBean;
import com.altetro.bee.bean.trade.CloseRequestBean;
import com.altetro.bee.fragment.carManager.web.CarDetectionDetailWebActivity;
import com.altetro.bee.fragment.carManager.web.CarDetectionEditWebActivity;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.SaleCarTypePopWindow;
import com.altetro.bee.view.ShowInfoPopupWindow;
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
 * Receives per-row actions from SecondHandCarAdapter and the chosen sale type from
 * SaleCarTypePopWindow through the two listener interfaces it implements.
 */
public class SecondHandCarFragment extends BaseFragment implements SecondHandCarAdapter.SecondHandCarClickListener, SaleCarTypePopWindow.ClickListener {
    /**
     * These ids tag OkHttp requests so that OkHttpCallback can tell the replies apart. Every id
     * used in one switch must be distinct.
     */
    private static final int GET_SECOND_HAND_CAR_LIST = 1;
    private static final int CLOSE_OR_ACTIVE = 3;
    private static final int CLOSE_STATE = 6;
    private static final int CAR_DISMOUNT = 7;
    private static final int GET_CAR_RULE_MONEY = 14;
    /**
     * The SELL_* ids have two jobs. They are the message id passed to getRoleInfo and handed back
     * to the role listener, and they are the OkHttp id of the deposit request, which its callback
     * reads back to pick the next step.
     */
    private static final int SELL_FIX_ONE = 34;
    private static final int SELL_FIX_ALL = 35;
    private static final int SELL_AUCTION_ONE = 36;
    private static final int SELL_AUCTION_ALL = 37;
    private static final int SELL_BUTTON = 38;   //先进行保证金查询授权, 再选择卖车方式
    /**
     * Bundle key under which the ArrayList of SellSecondHandCarBean is passed to both sell
     * activities.
     */
    private static final String SELL_KEY = "sell_car";
    /**
     * Deposit required per car, parsed from the trading-rule reply. It is static, so it is shared
     * by all instances and kept when the fragment is recreated. It stays 0.0 until a reply with a
     * non-empty value arrives.
     */
    private static double carRuleMoney;
    @BindView(R.id.cb_car_all_select)
    CheckBox cbCarAllSelect;
    @BindView(R.id.rl_shopping_car)
    RelativeLayout rlShoppingCar;
    RecyclerView rvCarList;
    @BindView(R.id.btn_auction)
    Button btnAuction;
    @BindView(R.id.btn_one_buy)
    Button btnOneBuy;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flushSwipe;
    /**
     * Replaced as a whole by each successful list reply and then handed to a new adapter.
     * Select-all changes the selected flag on these same item objects.
     */
    private List<SecondHandCarBean.SecondHandItemBean> mList;
    private SecondHandCarAdapter adapter;
    private String searchStr = "";
    private String carState = "";
    private int pageIndex = 1;
    /**
     * With this page size and pageIndex left at 1, one request asks for the whole list.
     */
    private final int PAGE_SIZE = 99999999;
    private final String SECOND_HAND_CAR_TYPE = "2";
    private String TOKEN = "";
    private String CLIENT_ID = "";
    /**
     * False only while setAllChecked is looping, so a select-all click handled during that loop is
     * ignored.
     */
    private boolean canChecked = true;
    /**
     * Recomputed by checked() on every selection change, then mirrored into cbCarAllSelect.
     */
    boolean isAllSelect = true;
    LinearLayout emptyLayout;
    /**
     * Blocking wait dialog shown during deposit checks. It is made non-cancelable so the user
     * cannot act while the check runs.
     */
    public WaitDialog dialog;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_second_hard_car;
    }

    @Override
    protected void loadData(View view) {

    }

    /**
     * TOKEN and CLIENT_ID are read before the first two requests because both are sent as headers.
     * The role listener is registered first so later getRoleInfo calls have a receiver.
     */
    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initRoleListener();
        emptyLayout = view.findViewById(R.id.ll_empty);
        TOKEN = SharePreferenceUtils.getString(getContext(), "authToken");
        CLIENT_ID = SharePreferenceUtils.getString(getContext(), "companyId");
        rvCarList = view.findViewById(R.id.rv_car_list);
        getCarCurrentTradingMoney();
        getListData();
        // Applies the checkbox's new state to all rows that can be sold. Rows with any other
        // status are left as they are.
        cbCarAllSelect.setOnClickListener(v -> {
            if (canChecked)
                setAllChecked(cbCarAllSelect.isChecked());
        });
        initRefreshListener();
        dialog = new WaitDialog(getActivity());
        dialog.setCancelable(false);
    }


    private void initRefreshListener() {
        // 刷新监听
        SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
            rlShoppingCar.setVisibility(View.GONE);
            refreshListData();
        };
        flushSwipe.setOnRefreshListener(refreshListener);
        flushSwipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        flushSwipe.setProgressViewOffset(false, 0, 30);
    }


    /**
     * Called after each successful list reply. It builds a fresh adapter over the new mList
     * instead of updating the old one, then shows the empty layout when the list has zero items.
     */
    private void initMyView() {
        adapter = new SecondHandCarAdapter(getContext(), mList, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvCarList.setLayoutManager(manager);
        rvCarList.setAdapter(adapter);
        if (mList.size() == 0)
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);
    }


    /**
     * Both batch-sell buttons start with a role check. The role listener then collects the
     * selected cars and runs the deposit check.
     */
    @OnClick({R.id.btn_auction, R.id.btn_one_buy, R.id.btn_cancel, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_auction: //拍卖
                getRoleInfo(SELL_AUCTION_ALL); //所有
                break;
            case R.id.btn_one_buy: //一口价
                getRoleInfo(SELL_FIX_ALL);   //所有
                break;
            case R.id.btn_cancel:  //取消选择
                rlShoppingCar.setVisibility(View.GONE);
                adapter.setShowCheck(false);
                break;
            case R.id.btn_refresh:
                refreshListData();
                break;
        }

    }

    /**
     * Events come from outside this fragment through EventBus. isSend turns on row checkboxes and
     * the sell bar, but only once a list has loaded and the adapter exists.
     */
    @Subscribe
    public void getEventMessage(SecondHandMessageEvent event) {
        if (event.isSend() && adapter != null) {//发送车源显示弹框
            rlShoppingCar.setVisibility(View.VISIBLE);
            adapter.setShowCheck(true);
        }
        // Both flags can be set on one event. In that case the bar shown above is hidden again
        // here, because the list reloads with the new search text and status filter.
        if (event.isLoadListData()) {
            LogUtil.i("刷新");
            searchStr = event.getMessage();
            carState = event.getCarState();
            rlShoppingCar.setVisibility(View.GONE);
            refreshListData();
        }
    }

    /**
     * 重新加载数据
     */
    private void refreshListData() {
        // Clears select-all first, because the reloaded list starts with no rows counted as
        // selected by checked().
        cbCarAllSelect.setChecked(false);
        getListData();
    }

    /**
     * 全选操作
     *
     * @param isAllChecked
     */
    private void setAllChecked(boolean isAllChecked) {
        // Sets the selected flag only on items with status code 2, the same rule checked() uses.
        // For example, with statuses [2, 1, 2] and isAllChecked true, the first and third rows are
        // selected and the second keeps its current flag.
        canChecked = false;
        if (mList != null) {
            for (SecondHandCarBean.SecondHandItemBean bean : mList) {
                if (bean.getStatusCode() == 2)
                    bean.setSelected(isAllChecked);
            }
            adapter.setListData(mList);
        }
        canChecked = true;
    }

    /**
     * 请求参数
     *
     * @return
     */
    private String paramsRequestData() {
        // Builds the JSON body of the list request from the current search text, the status filter
        // and the fixed type "2". An empty searchStr or carState is sent as-is, as an empty
        // string.
        RequstCarListBean requstCarListBean = new RequstCarListBean();
        requstCarListBean.setPageIndex(pageIndex + "");
        requstCarListBean.setPageSize(PAGE_SIZE + "");
        requstCarListBean.setSearchValue(searchStr);
        requstCarListBean.setStatusCode(carState);
        requstCarListBean.setType(SECOND_HAND_CAR_TYPE);
        return new Gson().toJson(requstCarListBean);
    }

    /**
     * 查询当前的交易规则
     */
    private void getCarCurrentTradingMoney() {
        // Without a connection it shows a toast and skips the request, so carRuleMoney keeps its
        // previous value (0.0 on the first run).
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get().url(Interface.getCurrentTradingRuleInfoUrl())
                .addHeader("clientId", CLIENT_ID)
                .addHeader("token", TOKEN)
                .id(GET_CAR_RULE_MONEY)
                .build()
                .execute(new OkHttpCallback());

    }

    /**
     * 获取车源列表
     */
    private void getListData() {
        // The offline path also stops the refresh spinner, since a pull-to-refresh may have
        // started it.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            if (flushSwipe != null)
                flushSwipe.setRefreshing(false);
            return;
        }
        OkHttpUtils.postString().url(Interface.getVehicleListForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", TOKEN)
                .addHeader("clientId", CLIENT_ID)
                .content(paramsRequestData())
                .id(GET_SECOND_HAND_CAR_LIST)
                .build()
                .execute(new OkHttpCallback());

    }

    /**
     * One callback type serves the list, rule-amount, close/activate and dismount requests.
     * onBefore shows the base class's progress dialog for each of them, and each branch below
     * decides when to dismiss it.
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

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            dismissProgressDialog();
            if (flushSwipe != null)
                flushSwipe.setRefreshing(false);
            // Only list and close/activate failures show a message. Any failure still dismisses
            // progress and stops the refresh spinner first.
            switch (id) {
                case GET_SECOND_HAND_CAR_LIST:
                    errorMessage(e.getMessage());
                    break;
                case CLOSE_OR_ACTIVE:
                    errorMessage(e.getMessage());
                    break;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gs = new Gson();
            // Only a non-empty body is parsed. Gson maps it into the bean class that matches the
            // request id.
            if (!TextUtils.isEmpty(response)) {
                switch (id) {
                    case GET_CAR_RULE_MONEY:
                        CarRuleMoneyResponceBean moneyResponceBean = gs.fromJson(response, CarRuleMoneyResponceBean.class);
                        if (moneyResponceBean.isSuccess()) {
                            CarRuleMoneyResponceBean.CarRuleMoneyBean data = moneyResponceBean.getData();
                            if (data != null) {
                                // The server sends the amount as a string. For example, "500"
                                // becomes 500.0. An empty value leaves the previous amount in
                                // place.
                                String value = data.getValue();
                                if (!TextUtils.isEmpty(value))
                                    carRuleMoney = Double.parseDouble(value);
                            }
                        } else {
                            ToastUtils.showToasts(moneyResponceBean.getMessages());
                        }
                        break;
                    case CLOSE_OR_ACTIVE:
                    // Close, activate and dismount all return the same success/data shape, so one
                    // branch handles all three.
                    case CAR_DISMOUNT: //请求车辆拆卸和 恢复挂牌状态接口
                        dismissProgressDialog();
                        CloseRequestBean bean = gs.fromJson(response, CloseRequestBean.class);
                        if (bean.isSuccess()) {
                            // A request can succeed while data is false. That case counts as a
                            // failed operation and does not trigger a reload.
                            if (bean.isData()) {
                                ToastUtils.showToasts("操作成功,请等待列表刷新");
                                refreshListData();
                            } else {
                                ToastUtils.showToasts("操作失败,请稍后重试");
                            }
                        } else {
                            ToastUtils.showToasts(bean.getMessages());
                        }
                        break;
                    case GET_SECOND_HAND_CAR_LIST:
                        SecondHandCarBean secondHandCarBean = gs.fromJson(response, SecondHandCarBean.class);
                        if (secondHandCarBean.isSuccess()) {
                            // Takes the inner list from the reply's data object, then rebuilds the
                            // adapter and the empty view.
                            mList = secondHandCarBean.getData().getList();
                            initMyView();
                        } else {
                            ToastUtils.showToasts(secondHandCarBean.getMessages());
                        }
                        dismissProgressDialog();
                        if (flushSwipe != null)
                            flushSwipe.setRefreshing(false);
                        break;
                }
            }

        }
    }

    /**
     * 获取已选中的卖车列表
     *
     * @return
     */
    private List<SecondHandCarBean.SecondHandItemBean> getSellCarList() {
        // Reads the selection from the adapter's list, not from mList, so it needs a list reply to
        // have created the adapter. It returns a new list, which is empty when nothing is
        // selected.
        List<SecondHandCarBean.SecondHandItemBean> secondHandCarList = new ArrayList<>();
        List<SecondHandCarBean.SecondHandItemBean> checkedList = adapter.getmList();
        for (SecondHandCarBean.SecondHandItemBean bean : checkedList) {
            if (bean.isSelected()) {
                secondHandCarList.add(bean);
            }
        }
        return secondHandCarList;
    }


    /**
     * 根据ID 关闭或激活车源
     */
    private void doCloseOrActive(SecondHandCarBean.SecondHandItemBean bean, String type) {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // The vehicle id and the type string go as query parameters. closeCar sends "2" and
        // activateCar sends "1".
        String id = bean.getId();
        OkHttpUtils.get().url(Interface.getOpenAndCloseVehicleForAppUrl())
                .addHeader("token", TOKEN)
                .addHeader("clientId", CLIENT_ID)
                .addParams("type", type)
                .addParams("vehicleId", id)
                .id(CLOSE_OR_ACTIVE)
                .build()
                .execute(new OkHttpCallback());

    }

    /**
     * 车辆拆卸
     *
     * @param bean
     */
    private void doDismountCar(SecondHandCarBean.SecondHandItemBean bean) {
        // The server reply arrives as CAR_DISMOUNT and is handled like close/activate. A success
        // reloads the list.
        String id = bean.getId();
        OkHttpUtils.get().url(Interface.getDismountUrl())
                .addHeader("token", TOKEN)
                .addHeader("clientId", CLIENT_ID)
                .addParams("vehicleId", id)
                .id(CAR_DISMOUNT)
                .build()
                .execute(new OkHttpCallback());

    }

    /**
     * 点击查看车辆详情页面
     *
     * @param secondHandItemBean
     */
    @Override
    public void goDetail(SecondHandCarBean.SecondHandItemBean secondHandItemBean) {
        Intent intent = new Intent(getContext(), CarDetectionDetailWebActivity.class);
        intent.putExtra("vehicleID", secondHandItemBean.getId());
        startActivity(intent);
    }

    /**
     * 跳转车辆编辑页面
     *
     * @param secondHandItemBean
     */
    @Override
    public void goEdit(SecondHandCarBean.SecondHandItemBean secondHandItemBean) {
        Intent intent = new Intent(getContext(), CarDetectionEditWebActivity.class);
        intent.putExtra("vehicleID", secondHandItemBean.getId());
        startActivity(intent);
    }

    @Override
    public void closeOrActivate(SecondHandCarBean.SecondHandItemBean bean) {
        // A car in status CLOSE_STATE (6) gets the reactivate prompt. Every other status gets the
        // close prompt.
        if (bean.getStatusCode() == CLOSE_STATE) {
            activateCar(bean);
        } else {
            closeCar(bean);
        }
    }

    @Override
    public void dismountCar(SecondHandCarBean.SecondHandItemBean bean) {
        // Confirmation popup. Cancel only dismisses it, and OK sends the dismount request.
        // outSideDismiss lets a tap outside close it without sending anything.
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_dismount_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .withClick(R.id.btn_cancel, view -> {
                        }, true)
                        .withClick(R.id.btn_ok, view -> doDismountCar(bean), true)
                )
                .show();
    }
    /**
     * 关闭车源
     */
    private void closeCar(SecondHandCarBean.SecondHandItemBean bean) {
        // The OK button sends the close request with type "2". Cancel or a tap outside sends
        // nothing.
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_close_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .withClick(R.id.btn_cancel, view -> {
                        }, true)
                        .withClick(R.id.btn_ok, view -> doCloseOrActive(bean, "2"), true)
                ).show();
    }

    /**
     * 恢复挂牌
     *
     * @param bean
     */
    private void activateCar(SecondHandCarBean.SecondHandItemBean bean) {
        // The OK button sends the reactivate request with type "1".
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_active_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .withClick(R.id.btn_cancel, view -> {
                        }, true)
                        .withClick(R.id.btn_ok, view -> doCloseOrActive(bean, "1"), true)
                ).show();
    }

    /**
     * 选中状态变化回调, 同步全选框
     *
     * @param finishCode 当前车辆列表
     */
    @Override
    public void checked(List<SecondHandCarBean.SecondHandItemBean> finishCode) {
        // All-selected means every item with status 2 is selected. Items with other statuses are
        // ignored. A list with no status-2 items therefore leaves isAllSelect true and ticks the
        // select-all box.
        if (finishCode != null) {
            isAllSelect = true;
            for (SecondHandCarBean.SecondHandItemBean item : finishCode) {
                if (item.getStatusCode() == 2) {
                    if (!item.isSelected()) {
                        isAllSelect = false;
                    }
                }
            }
            cbCarAllSelect.setChecked(isAllSelect);
        }
    }

    /**
     * 未检测车辆去检测, 已检测车辆进行卖车
     *
     * @param item 车辆
     */
    @Override
    public void goToCarDetection(SecondHandCarBean.SecondHandItemBean item) {
        // Status 1 opens the detection screen for that car. Status 2 starts the single-car deposit
        // check with SELL_BUTTON. Any other status does nothing.
        if (item.getStatusCode() == 1) {
            Intent intent = new Intent(getContext(), CarDetectionActivity.class);
            intent.putExtra("vehicleID", item.getId());
            startActivity(intent);
        } else if (item.getStatusCode() == 2) {
            getCarDeWhenSell(SELL_BUTTON, item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match the registration in initView, and closes the wait
        // dialog if it is still open.
        EventBus.getDefault().unregister(this);
        if (dialog.isShowing())
            dialog.dismiss();
    }


    private SaleCarTypePopWindow saleDialog;

    private void showSaleTypeDialog(SecondHandCarBean.SecondHandItemBean bean) {
        // One popup instance is created lazily and reused. initView(bean) rebinds it to the tapped
        // car before each show.
        if (saleDialog == null) {
            saleDialog = new SaleCarTypePopWindow(getContext(), this);
        }
        saleDialog.initView(bean);
        saleDialog.show();
    }


    private void initRoleListener() {
        // Receives the result of getRoleInfo. messId says which action asked for it, and obj
        // carries the single car when there is one. Without the role, only a toast is shown.
        setRoleListener((haveRole, messId, obj) -> {
            List<SecondHandCarBean.SecondHandItemBean> arrayList = new ArrayList<>();
            if (haveRole) {
                switch (messId) {
                    // Batch sales gather the current selection and go through the deposit check.
                    // An empty selection is stopped inside getCarDeWhenSell.
                    case SELL_FIX_ALL:
                        arrayList = getSellCarList();
                        getCarDeWhenSell(SELL_FIX_ALL, arrayList);
                        break;
                    case SELL_AUCTION_ALL:
                        arrayList = getSellCarList();
                        getCarDeWhenSell(SELL_AUCTION_ALL, arrayList);
                        break;
                    case SELL_AUCTION_ONE:
                        // Single-car auction and fixed-price requests (from sellBid/fixedPrice)
                        // open the sell screen directly after the role check, with no deposit
                        // check.
                        doSellBid((SecondHandCarBean.SecondHandItemBean) obj);
                        break;
                    case SELL_FIX_ONE:
                        doFixedPrice((SecondHandCarBean.SecondHandItemBean) obj);
                        break;
                    case SELL_BUTTON:
                        showSaleTypeDialog((SecondHandCarBean.SecondHandItemBean) obj);
                        break;
                }
            } else {
                ToastUtils.showToasts("当前用户无卖家权限");
            }
        });
    }

    /**
     * 一口价单辆触发接口
     *
     * @param item 一口价回调
     */
    @Override
    public void fixedPrice(SecondHandCarBean.SecondHandItemBean item) {
        // Runs the role check first. SELL_FIX_ONE brings the flow back to doFixedPrice through the
        // role listener.
        getRoleInfo(SELL_FIX_ONE, item);
    }

    private void doFixedPrice(SecondHandCarBean.SecondHandItemBean item) {
        Intent intent = new Intent(getContext(), SecondHandSellFixedPriceActivity_uat.class);
        intent.putExtras(bindOneToList(item));
        startActivity(intent);
    }

    /**
     * 拍卖单辆触发接口
     *
     * @param item 拍卖回调
     */
    @Override
    public void sellBid(SecondHandCarBean.SecondHandItemBean item) {
        getRoleInfo(SELL_AUCTION_ONE, item);
    }

    private void doSellBid(SecondHandCarBean.SecondHandItemBean item) {
        Intent intent = new Intent(getContext(), SecondHandSellBidActivity_uat.class);
        intent.putExtras(bindOneToList(item));
        startActivity(intent);
    }

    /**
     * 全部-一口价卖车
     */
    private void doAllFixPrice() {
        // The selection is read again here, after the deposit check. It is not carried over from
        // when the check started.
        List<SecondHandCarBean.SecondHandItemBean> arrayList = getSellCarList();
        if (arrayList.size() == 0) {
            ToastUtils.showToasts("未选择卖车车辆,无法卖车");
            return;
        }
        Intent intent = new Intent(getContext(), SecondHandSellFixedPriceActivity_uat.class);
        intent.putExtras(bindListToList(arrayList));
        startActivity(intent);
    }

    /**
     * 全部-拍卖卖车
     */
    private void doAllBid() {
        List<SecondHandCarBean.SecondHandItemBean> arrayList = getSellCarList();
        if (arrayList.size() == 0) {
            ToastUtils.showToasts("未选择卖车车辆,无法卖车");
            return;
        }
        Intent intent = new Intent(getContext(), SecondHandSellBidActivity_uat.class);
        intent.putExtras(bindListToList(arrayList));
        startActivity(intent);
    }

    /**
     * Wraps one car in a one-element list, so both sell activities always receive the same list
     * type under SELL_KEY.
     */
    private Bundle bindOneToList(SecondHandCarBean.SecondHandItemBean mCarInfo) {
        Bundle bundle = new Bundle();
        ArrayList<SellSecondHandCarBean> totalCar = new ArrayList<>();
        SellSecondHandCarBean sellCar = new SellSecondHandCarBean();
        sellCar.setFinancecompanyId(mCarInfo.getFinancecompanyId());
        sellCar.setFinancecompanyName(mCarInfo.getFinancecompanyName());
        sellCar.setId(mCarInfo.getId());
        // The title is car number, brand and series joined by single spaces. For example, "N1",
        // "B", "S" gives "N1 B S".
        sellCar.setTitle(mCarInfo.getCarNumber() + " " + mCarInfo.getBrand() + " " + mCarInfo.getBrandSerial());
        totalCar.add(sellCar);
        bundle.putParcelableArrayList(SELL_KEY, totalCar);
        return bundle;
    }

    /**
     * Converts each selected car the same way as bindOneToList, keeping the selection order.
     */
    private Bundle bindListToList(List<SecondHandCarBean.SecondHandItemBean> mCarList) {
        Bundle bundle = new Bundle();
        ArrayList<SellSecondHandCarBean> totalCar = new ArrayList<>();
        for (SecondHandCarBean.SecondHandItemBean item : mCarList) {
            SellSecondHandCarBean sellCar = new SellSecondHandCarBean();
            sellCar.setFinancecompanyId(item.getFinancecompanyId());
            sellCar.setFinancecompanyName(item.getFinancecompanyName());
            sellCar.setId(item.getId());
            sellCar.setTitle(item.getCarNumber() + " " + item.getBrand() + " " + item.getBrandSerial());
            totalCar.add(sellCar);
        }
        bundle.putParcelableArrayList(SELL_KEY, totalCar);
        return bundle;
    }


    /**
     * 卖车时候保证金查询,和实际执行卖车操作,共用一个接口流程
     *
     * @param mList
     */
    private void getCarDeWhenSell(int messId, List<SecondHandCarBean.SecondHandItemBean> mList) {
        // Closes any base-class progress dialog before the wait dialog opens, and rejects an empty
        // selection before any request.
        dismissProgressDialog();
        if (mList.size() == 0) {
            ToastUtils.showToasts("未选择卖车车辆,无法卖车");
            return;
        }
        dialog.show();
        MoneyRequestBean depositRequest = new MoneyRequestBean();
        // The deposit check sends the car count as the key and the finance company of the first
        // selected car as the value. For example, three selected cars give key "3".
        depositRequest.setKey(mList.size() + "");
        depositRequest.setValue(mList.get(0).getFinancecompanyId());
        Gson gson = new Gson();
        String json = gson.toJson(depositRequest);
        // The network check runs after dialog.show(), so this path must dismiss the dialog itself
        // before returning.
        if (!NetUtil.isNetworkConnected(getContext())) {
            dialog.dismiss();
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.postString().url(Interface.getCheckSellerDepositWhenSellCarForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", TOKEN)
                .addHeader("clientId", CLIENT_ID)
                .content(json)
                .id(messId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        errorMessage(e.toString());
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        MoneyResponseBean moneyResponseBean = gson.fromJson(response, MoneyResponseBean.class);
                        // The id passed back here is the messId sent above, so goSellActivity can
                        // tell batch from single. When the deposit is enough, the sell screen
                        // opens at once.
                        if (moneyResponseBean.isData()) {
                            goSellActivity(id, mList.get(0));
                        } else {
                            // The shortfall message shows the per-car amount times the car count,
                            // cut to an int. For example, 333.7 × 3 = 1001.1 shows as 1001.
                            String content = "保证金不足,请及时前往APP充值,否则会影响正常交易。\r\n所需保证金:" + (int) (carRuleMoney * mList.size()) + "元";
                            ShowInfoPopupWindow window = new ShowInfoPopupWindow(getContext(), content, new ShowInfoPopupWindow.OnClickListener() {
                                @Override
                                public void cancel() {
                                    // In this popup, cancel goes to recharge. ok continues to the
                                    // sell screen even though the deposit is short.
                                    goChongZhi();
                                }

                                @Override
                                public void ok() {
                                    goSellActivity(id, mList.get(0));
                                }
                            });
                            window.setPopupGravity(Gravity.CENTER);
                            window.showPopupWindow();
                        }
                    }
                });

    }

    /**
     * 卖车时候保证金查询, 一车客单卖车
     *
     * @param car
     */
    private void getCarDeWhenSell(int messId, SecondHandCarBean.SecondHandItemBean car) {
        dialog.show();
        MoneyRequestBean depositRequest = new MoneyRequestBean();
        // A single-car check always sends key "1" with that car's finance company.
        depositRequest.setKey("1");
        depositRequest.setValue(car.getFinancecompanyId());
        Gson gson = new Gson();
        String json = gson.toJson(depositRequest);
        if (!NetUtil.isNetworkConnected(getContext())) {
            dialog.dismiss();
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.postString().url(Interface.getCheckSellerDepositWhenSellCarForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", TOKEN)
                .addHeader("clientId", CLIENT_ID)
                .content(json)
                .id(messId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        errorMessage(e.toString());
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        MoneyResponseBean moneyResponseBean = gson.fromJson(response, MoneyResponseBean.class);
                        if (moneyResponseBean.isData()) {
                            // After a passing deposit check, the role check runs again with the
                            // same messId. For SELL_BUTTON, the role listener then opens the
                            // sale-type popup.
                            getRoleInfo(messId, car);
                        } else {
                            // The amount shown is the rule amount for one car, cut to an int.
                            String content = "保证金不足,请及时前往APP充值,否则会影响正常交易。\r\n所需保证金:" + (int) (carRuleMoney * 1) + "元";
                            ShowInfoPopupWindow window = new ShowInfoPopupWindow(getContext(), content, new ShowInfoPopupWindow.OnClickListener() {
                                @Override
                                public void cancel() {
                                    goChongZhi();
                                }

                                @Override
                                public void ok() {
                                    getRoleInfo(messId, car);
                                }
                            });
                            window.setPopupGravity(Gravity.CENTER);
                            window.showPopupWindow();
                        }
                    }
                });

    }

    private void goChongZhi() {
        startActivity(new Intent(getContext(), RechargeActivity.class));
    }

    /**
     * 进行界面跳转
     *
     * @param messId
     */
    private void goSellActivity(int messId, SecondHandCarBean.SecondHandItemBean bean) {
        // Single-car ids open the sell screen for the given car. Batch ids ignore it and rebuild
        // the selection. Other ids, including SELL_BUTTON, do nothing here.
        switch (messId) {
            case SELL_FIX_ONE: //一车客单卖车
                doFixedPrice(bean);
                break;
            case SELL_AUCTION_ONE:
                doSellBid(bean);
                break;
            case SELL_FIX_ALL:
                doAllFixPrice();
                break;
            case SELL_AUCTION_ALL:
                doAllBid();
                break;
        }
    }

}
