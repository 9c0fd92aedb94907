/*
 * Shows trade-in vehicles in a swipe-to-refresh list and handles the per-vehicle actions that
 * TradeInsAdapter_uat reports through the TradeInsClickListener callbacks. initView registers for
 * EventBus messages, starts the first load and wires up the select-all box, the refresh gesture
 * and the dispatch popup. Every list load goes through getListData, and each successful response
 * rebuilds the adapter from mList. The list, close/activate and dispatch requests share
 * OkHttpCallback and are told apart by their request id; close/activate and dispatch reload the
 * list on success. Selling is gated by a role check, and only a passing check packs the chosen
 * vehicles into a Bundle for TradeInsSellFirstActivity_uat.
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
import com.altetro.bee.R;
import com.altetro.bee.activity.CarDetectionActivity;
import com.altetro.bee.activity.sell.TradeInsSellFirstActivity_uat;
import com.altetro.bee.adapter.TradeInsAdapter_uat;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.Get4sAddressBean;
import com.altetro.bee.bean.RequstCarListBean;
import com.altetro.bee.bean.ResponseDataBean;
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
import com.altetro.bee.view.SendOrderPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * Function : 置换入车辆管理
 */
public class TradeInsFragment_uat extends BaseFragment implements TradeInsAdapter_uat.TradeInsClickListener {

    @BindView(R.id.btn_all_sell)
    Button btnAllSell;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Request ids are passed to OkHttpUtils through .id(...), and OkHttpCallback switches on them
     * to tell which call a response or error belongs to.
     */
    private final static int GET_TRADE_CAR_LIST = 1;
    //关闭或启用
    private final static int CLOSE_OR_ACTIVE = 3;
    private final static int POST_DISPATCH_ID = 20;
    /**
     * Status code that closeOrActivate treats as closed: it offers activation for this status and
     * closing for any other status.
     */
    private final static int CLOSE_STATE = 6;
    @BindView(R.id.cb_car_all_select)
    CheckBox cbCarAllSelect;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;
    @BindView(R.id.rl_shopping_car)
    RelativeLayout rlShoppingCar;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flushSwipe;
    /**
     * Stays null until the first successful list response. getSellCarList and the cancel button
     * check for null before using it.
     */
    private TradeInsAdapter_uat adapter;
    /**
     * Search text and status filter sent with every list request. Both are replaced whenever a
     * TradeInsMessageEvent asks for a reload.
     */
    private String searchStr = "";
    private String carState = "";
    /**
     * Replaced as a whole by each successful list response. setAllChecked changes its items in
     * place and then hands the same list back to the adapter.
     */
    private List<TradeInsBean.TradeInsItemBean> mList;

    /**
     * Only ever assigned here, so every request asks for page "1" with PAGE_SIZE items.
     */
    private int pageIndex = 1;
    private final int PAGE_SIZE = 99999999;
    /**
     * Sent as the type field of every list request.
     */
    private final String TRADE_CAR_TYPE = "1";
    /**
     * Role-check type codes passed to getRoleInfo. The role listener switches on them to choose
     * between selling one vehicle and selling the current selection.
     */
    private final static int
            SELL_BUTTON = 54,
            SELL_ALL = 55;
    private final static String
            SELL_KEY = "sell_car";//bundle 中传递的key

    /**
     * Filled from shared preferences only in getListData. The close/activate, dispatch and address
     * requests reuse whatever the last list load stored here.
     */
    private String TOKEN = "";
    private String CLIENT_ID = "";
    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;
    /**
     * The select-all click listener acts only while this is true, and setAllChecked clears it
     * while it runs.
     */
    private boolean canChecked = true;
    /**
     * Recomputed by checked() on each adapter callback and then written to the select-all box.
     */
    boolean isAllSelect = true;

    SendOrderPopupWindow sendOrderPopupWindow;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_trade_ins_car_uat;
    }

    /**
     * Left empty; the first list load starts from initView instead.
     */
    @Override
    protected void loadData(View rootView) {
    }

    @Override
    protected void initView(View rootView) {
        // The registration check keeps a repeated initView from registering this instance twice.
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The request runs asynchronously, so the adapter appears only when the response arrives,
        // after the listeners below have been wired.
        getListData();
        initRoleListener();
        // A click applies the box's new checked state to the list items. The same view is also
        // routed to onViewClicked by the view binding class, but that switch has no case for it.
        cbCarAllSelect.setOnClickListener(v -> {
            if (canChecked) {
                setAllChecked(cbCarAllSelect.isChecked());
            }
        });
        initRefreshListener();
        initPopWindow();
    }

    private void initPopWindow() {
        // The popup calls doSendOrder with the vehicle id and the value sent as desireReachDate
        // when the user confirms a dispatch.
        sendOrderPopupWindow = new SendOrderPopupWindow(getContext(), this::doSendOrder);

        sendOrderPopupWindow.setPopupGravity(Gravity.CENTER);
    }

    /**
     * FUN: 下拉刷新监听
     */
    private void initRefreshListener() {
        // Hides the bottom selling bar before reloading, because the reload builds a new adapter
        // and clears the select-all box.
        SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
            rlShoppingCar.setVisibility(View.GONE);
            refreshListData();
        };

        flushSwipe.setOnRefreshListener(refreshListener);
        flushSwipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        //设置刷新进度条的位置
        flushSwipe.setProgressViewOffset(false, 0, 30);
    }

    /**
     * FUN: 初始化列表及空布局
     */
    private void initMyView() {
        // Any exception while building the list is printed and otherwise ignored.
        try {
            //适配器
            adapter = new TradeInsAdapter_uat(getContext(), mList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rvCarList.setLayoutManager(layoutManager);
            rvCarList.setAdapter(adapter);

            // The empty layout is visible exactly when the server returned no items.
            if (mList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * btn_all_sell goes through the role check before selling. btn_cancel hides the bottom bar and
     * turns off the adapter's check mode.
     */
    @OnClick({R.id.cb_car_all_select, R.id.btn_all_sell, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_sell:
                getRoleInfo(SELL_ALL);
                break;
            case R.id.btn_cancel:
                rlShoppingCar.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setShowCheck(false);
                }
                break;
        }
    }

    /**
     * The two flags are handled independently and in this order. If one event sets both, the
     * selling bar is shown and then hidden again by the reload branch.
     */
    @Subscribe
    public void getEventMessage(TradeInsMessageEvent event) {
        if (event.isSend()) {
            rlShoppingCar.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setShowCheck(true);
            }
        }
        if (event.isLoadListData()) {
            LogUtil.i("刷新");
            searchStr = event.getMessage();
            carState = event.getCarState();
            rlShoppingCar.setVisibility(View.GONE);
            refreshListData();
        }

    }

    /**
     * FUN: 角色的监听
     */
    private void initRoleListener() {
        // The type is one of the codes this class passes to getRoleInfo. For SELL_BUTTON the
        // object is cast to the TradeInsItemBean sent from goToCarDetection, and a null object
        // does nothing.
        setRoleListener((hasRole, type, object) -> {
            if (hasRole) {
                switch (type) {
                    case SELL_BUTTON:
                        if (object != null) {
                            goSellTradeOne((TradeInsBean.TradeInsItemBean) object);
                        }
                        break;
                    case SELL_ALL:
                        goSellTradeAll();
                        break;
                }

            } else {
                ToastUtils.showToasts("当前用户无卖家权限");
            }
        });
    }

    /**
     * FUN: 设置所有的子类选中状态
     *
     * @param checked
     */
    private void setAllChecked(boolean checked) {
        canChecked = false;
        if (mList != null) {
            for (TradeInsBean.TradeInsItemBean it : mList) {
                // Only items with status 2 are changed. For example, with statuses [1, 2, 2] and
                // checked true, the last two become selected and the first keeps its state.
                if (it.getStatusCode() == 2) {
                    it.setSelected(checked);
                }
            }
            // Hands the updated list back to the adapter so the new selection reaches it.
            adapter.setListData(mList);
        }
        canChecked = true;
    }

    /**
     * FUN: 此接口是为 使用在 adapter 中当所有车辆被手动选择时改变“全选”按钮的状态
     * ∵adapter不能主动改变Fragment 中子View 的状态
     *
     * @param checkedList
     */
    @Override
    public void checked(List<TradeInsBean.TradeInsItemBean> checkedList) {
        // Select-all stays checked only if every status-2 item is selected, and other statuses are
        // ignored. For example, [2 selected, 2 unselected, 6] gives false, and a list with no
        // status-2 items gives true.
        if (checkedList != null) {
            isAllSelect = true;
            for (TradeInsBean.TradeInsItemBean it : checkedList) {
                if (it.getStatusCode() == 2 && !it.isSelected()) {
                    isAllSelect = false;
                }
            }
            cbCarAllSelect.setChecked(isAllSelect);
        }

    }

    /**
     * FUN: 跳到车辆检测
     *
     * @param item
     */
    @Override
    public void goToCarDetection(TradeInsBean.TradeInsItemBean item) {
        // Status 1 opens vehicle detection, and status 2 makes this a single-vehicle sale behind
        // the role check. Any other status does nothing.
        if (item.getStatusCode() == 1) {
            Intent intent = new Intent(getContext(), CarDetectionActivity.class);
            intent.putExtra("vehicleID", item.getId());
            startActivity(intent);
        } else if (item.getStatusCode() == 2) {
            getRoleInfo(SELL_BUTTON, item);
        }
    }

    @Override
    public void goDetail(TradeInsBean.TradeInsItemBean item) {
        Intent intent = new Intent(getContext(), CarDetectionDetailWebActivity.class);
        intent.putExtra("vehicleID", item.getId());
        startActivity(intent);
    }


    @Override
    public void goEdit(TradeInsBean.TradeInsItemBean item) {
        // Like goDetail, the vehicle id goes under "vehicleID"; the edit page also receives an
        // "editTag" extra.
        Intent intent = new Intent(getContext(), CarDetectionEditWebActivity.class);
        String id = item.getId();
        intent.putExtra("editTag","TradeIns");
        intent.putExtra("vehicleID", id);
        startActivity(intent);
    }

    /**
     * FUN: 关闭/ 激活 车辆 按钮设置
     *
     * @param item
     */
    @Override
    public void closeOrActivate(TradeInsBean.TradeInsItemBean item) {
        // Every status other than CLOSE_STATE, including 1 and 2, is offered closing.
        if (item.getStatusCode() == CLOSE_STATE) {//关闭状态下
            activateCar(item);
        } else {
            closeCar(item);
        }
    }

    @Override
    public void sendOrder(TradeInsBean.TradeInsItemBean item) {
        // Dispatch first fetches the inspection address, and the dispatch popup opens only after a
        // successful response.
        get4sAddressInfo(item);
    }

    /**
     * FUN: 关闭车辆
     */
    private void closeCar(TradeInsBean.TradeInsItemBean item) {
        //关闭车辆
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_close_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .withClick(R.id.btn_cancel, v -> {
                        }, true)
                        .withClick(R.id.btn_ok, v -> {
                            // Type "2" asks the server to close the vehicle, while activateCar
                            // sends "1". Nothing is sent if the user cancels or taps outside.
                            doCloseOrActive(item, "2");
                        }, true))
                .show();
    }

    /**
     * FUN: 启用 车辆
     */
    private void activateCar(TradeInsBean.TradeInsItemBean item) {
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_active_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .withClick(R.id.btn_cancel, v -> {
                        }, true)
                        .withClick(R.id.btn_ok, v -> {
                            doCloseOrActive(item, "1");
                        }, true))
                .show();
    }


    /**
     * FUN: 跳转到置换入车的销售页面
     *
     * @param item 需要置换的item
     */
    private void goSellTradeOne(TradeInsBean.TradeInsItemBean item) {
        // A single vehicle is packed as a one-element list under SELL_KEY, so both sell paths
        // build the same Bundle shape.
        Intent intent = new Intent(getContext(), TradeInsSellFirstActivity_uat.class);
        //仅仅传递需要的 车辆信息
        intent.putExtras(bindOneToList(item));
        startActivity(intent);
    }

    private void goSellTradeAll() {
        List<TradeInsBean.TradeInsItemBean> selectList = getSellCarList();
        // An empty selection stops here with a toast, which also covers the case where the adapter
        // does not exist yet.
        if (selectList.size() == 0) {
            ToastUtils.showToasts("未选择卖车车辆,无法卖车");
            return;
        }
        Intent intent = new Intent(getContext(), TradeInsSellFirstActivity_uat.class);
        //仅仅传递需要的 车辆信息
        intent.putExtras(bindListToList(selectList));
        startActivity(intent);

    }

    /**
     * FUN: 获取所有已经选中的 车辆 数据
     *
     * @return List
     */
    private List<TradeInsBean.TradeInsItemBean> getSellCarList() {
        List<TradeInsBean.TradeInsItemBean> selectList = new ArrayList<>();
        // Reads the adapter's list rather than mList. The adapter is only created after the first
        // successful list response, so before then an empty list is returned.
        if (adapter == null) {
            return selectList;
        }
        for (TradeInsBean.TradeInsItemBean item : adapter.getmList()) {
            if (item.isSelected()) {
                selectList.add(item);
            }
        }
        return selectList;
    }

    /**
     * FUN: 将信息放在Bundle 中
     *
     * @param item
     * @return
     */
    private Bundle bindOneToList(TradeInsBean.TradeInsItemBean item) {
        Bundle bundle = new Bundle();
        ArrayList<TradeInsCarSellBean> sellBeanList = new ArrayList<>();
        TradeInsCarSellBean sellBean = new TradeInsCarSellBean();
        sellBean.setFinancecompanyId(item.getFinancecompanyId());
        sellBean.setFinancecompanyName(item.getFinancecompanyName());
        sellBean.setId(item.getId());
        // Joins plate number, brand and series with single spaces; for example, "A123", "B" and
        // "S" give "A123 B S".
        sellBean.setTitle(item.getCarNumber() + " " + item.getBrand() + " " + item.getBrandSerial());
        sellBeanList.add(sellBean);
        bundle.putParcelableArrayList(SELL_KEY, sellBeanList);
        return bundle;
    }

    /**
     * Applies the same field mapping as bindOneToList to each item and keeps the order of the
     * selection.
     */
    private Bundle bindListToList(List<TradeInsBean.TradeInsItemBean> itemList) {
        Bundle bundle = new Bundle();
        ArrayList<TradeInsCarSellBean> sellBeanList = new ArrayList<>();
        for (TradeInsBean.TradeInsItemBean item : itemList) {
            TradeInsCarSellBean sellBean = new TradeInsCarSellBean();
            sellBean.setFinancecompanyId(item.getFinancecompanyId());
            sellBean.setFinancecompanyName(item.getFinancecompanyName());
            sellBean.setId(item.getId());
            sellBean.setTitle(item.getCarNumber() + " " + item.getBrand() + " " + item.getBrandSerial());
            sellBeanList.add(sellBean);
        }
        bundle.putParcelableArrayList(SELL_KEY, sellBeanList);
        return bundle;
    }

    /**
     * FUN: 获取置换入车辆列表数据
     */
    private void getListData() {
        // When offline, shows a toast and stops the refresh spinner so a pull-to-refresh does not
        // keep spinning; no request is made.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            if (flushSwipe != null) {
                flushSwipe.setRefreshing(false);
            }
            return;
        }
        TOKEN = SharePreferenceUtils.getString(getContext(), "authToken");
        CLIENT_ID = SharePreferenceUtils.getString(getContext(), "companyId");
        // The JSON body is built from the current searchStr and carState. OkHttpCallback handles
        // the result under GET_TRADE_CAR_LIST and shows the progress dialog in onBefore.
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

    //关闭或启用车辆
    private void doCloseOrActive(TradeInsBean.TradeInsItemBean item, String type) {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        String id = item.getId();
        // Sends type and vehicleId as GET parameters. The result is handled under CLOSE_OR_ACTIVE,
        // which reloads the list only on full success.
        OkHttpUtils
                .get()
                .url(Interface.getOpenAndCloseVehicleForAppUrl())
                .addHeader("token", TOKEN)
                .addHeader("clientId", CLIENT_ID)
                .addParams("type", type)
                .addParams("vehicleId", id)
                .id(CLOSE_OR_ACTIVE)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * fun :重新获取列表数据
     */
    private void refreshListData() {
        // Unchecks select-all before reloading, because the new list comes with a new adapter.
        cbCarAllSelect.setChecked(false);
        getListData();
    }

    /**
     * FUN: 生成列表请求的 json 参数
     *
     * @return String
     */
    private String paramsRequestData() {

        RequstCarListBean requstCarListBean = new RequstCarListBean();
        // Numbers are sent as strings; for example, pageIndex 1 becomes "1" and PAGE_SIZE becomes
        // "99999999". With the initial filters, the search value and status code are empty
        // strings.
        requstCarListBean.setPageIndex(pageIndex + "");
        requstCarListBean.setPageSize(PAGE_SIZE + "");
        requstCarListBean.setSearchValue(searchStr);
        requstCarListBean.setStatusCode(carState);
        requstCarListBean.setType(TRADE_CAR_TYPE);

        return new Gson().toJson(requstCarListBean);
    }

    /**
     * FUN : 提交派单数据
     *
     * @param id
     */

    private void doSendOrder(String id, String data) {
        // The body is a JSON object with two fields, id and desireReachDate, and OkHttpCallback
        // handles the result under POST_DISPATCH_ID.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("desireReachDate", data);
        OkHttpUtils
                .postString()
                .url(Interface.getDispatchUrl())
                .addHeader("token", TOKEN)
                .addHeader("clientId", CLIENT_ID)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(map))
                .id(POST_DISPATCH_ID)
                .build()
                .execute(new OkHttpCallback());
    }

    private void get4sAddressInfo(TradeInsBean.TradeInsItemBean item) {
        // Uses its own callback instead of OkHttpCallback, so it opens and closes the progress
        // dialog itself. The vehicle id is inserted into the URL template with String.format.
        showProgressDialog();
        OkHttpUtils.get()
                .url(String.format(Interface.getAppSaleInspectAddrUrl(), item.getId()))
                .addHeader("token", TOKEN)
                .addHeader("clientId", CLIENT_ID)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToasts("获取4s店地址接口报错");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // An empty or unsuccessful response only closes the dialog and does not
                        // open the popup.
                        if (!TextUtils.isEmpty(response)) {
                            Get4sAddressBean bean = new Gson().fromJson(response, Get4sAddressBean.class);
                            if (bean.isSuccess()) {
                                String address = bean.getData();
                                //显示派单的 popupWindow
                                sendOrderPopupWindow.setInfo(item, address);
                                sendOrderPopupWindow.showPopupWindow();

                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so events stop reaching the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * FUN: 网络请求的回调处理
     */
    class OkHttpCallback extends StringCallback {

        /**
         * Every request that uses this callback shows the progress dialog before it starts.
         */
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            showProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On any error, the dialog and refresh spinner are stopped first. For each of the
            // three known ids, the exception message is then passed to errorMessage.
            dismissProgressDialog();
            if (flushSwipe != null) {
                flushSwipe.setRefreshing(false);
            }
            switch (id) {
                case GET_TRADE_CAR_LIST:
                    errorMessage(e.getMessage());
                    break;
                case CLOSE_OR_ACTIVE:
                    errorMessage(e.getMessage());
                    break;

                case POST_DISPATCH_ID:
                    errorMessage(e.getMessage());
                    break;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            // An empty body matches no branch, so the progress dialog and refresh spinner are left
            // as they were.
            if (!TextUtils.isEmpty(response)) {
                switch (id) {
                    case GET_TRADE_CAR_LIST:
                        TradeInsBean carBaseInfoBean = gson.fromJson(response, TradeInsBean.class);
                        if (carBaseInfoBean.isSuccess()) {
                            // On success the list is replaced and the adapter rebuilt. A failed
                            // response keeps the old list and only shows the server message.
                            mList = carBaseInfoBean.getData().getList();
                            //初始化内容
                            initMyView();
                        } else {
                            ToastUtils.showToasts(carBaseInfoBean.getMessages());
                        }
                        dismissProgressDialog();
                        if (flushSwipe != null) {
                            flushSwipe.setRefreshing(false);
                        }
                        break;
                    case CLOSE_OR_ACTIVE:
                        dismissProgressDialog();
                        CloseRequestBean closeRequestBean = gson.fromJson(response, CloseRequestBean.class);
                        // Success needs both the envelope's success flag and a true data flag, and
                        // only then is the list reloaded.
                        if (closeRequestBean.isSuccess()) {
                            if (closeRequestBean.isData()) {
                                ToastUtils.showToasts("操作成功");
                                refreshListData();
                            } else {
                                ToastUtils.showToasts("操作失败,请稍后重试");
                            }
                        } else {
                            ToastUtils.showToasts(closeRequestBean.getMessages());
                        }
                        break;

                    case POST_DISPATCH_ID:
                        dismissProgressDialog();
                        ResponseDataBean dataBean = gson.fromJson(response, ResponseDataBean.class);
                        if (dataBean.isSuccess()) {
                            // On success, the server's data string is shown as the toast before
                            // the list reloads.
                            ToastUtils.showToasts(dataBean.getData());
                            refreshListData();
                        } else {
                            ToastUtils.showToasts(dataBean.getMessages());
                        }

                        break;
                }
            }
        }
    }

}
