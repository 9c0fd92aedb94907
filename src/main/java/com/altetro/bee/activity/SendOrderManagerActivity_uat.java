/*
 * Shows a list of dispatch orders that the user can filter with a state spinner and a search box,
 * and lets the user act on each row. Spinner changes, text edits, pull-to-refresh, EventBus
 * refresh events and successful actions all lead to loadListData, which posts one JSON page
 * request. The shared OkHttpCallback routes each response by its request id. Row buttons arrive
 * through the adapter's listener interface and either open another screen or show a popup whose
 * confirm callback fires a POST. A sequence counter shared by loadListData and each callback lets
 * only the newest list response replace the list.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.adapter.SendOrderManagerAdapter_uat;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.Get4sAddressBean;
import com.altetro.bee.bean.RequestSendOrderListBean;
import com.altetro.bee.bean.ResponseDataBean;
import com.altetro.bee.bean.SendOrderManagerBean;
import com.altetro.bee.bean.event.SendOrderManagerEvent;
import com.altetro.bee.fragment.carManager.web.CarDetectionDetailWebActivity;
import com.altetro.bee.fragment.carManager.web.CarDetectionNewWebActivity;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.ConfirmedStorePopupWindow;
import com.altetro.bee.view.OfferPopupWindow;
import com.altetro.bee.view.TakeOrderPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendOrderManagerActivity_uat extends BaseActivity implements SendOrderManagerAdapter_uat.SendOrderManagerClickListener {

    @BindView(R.id.image_left)
    ImageView image_left;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.acs_car_state_select)
    AppCompatSpinner acsCarStateSelect;
    @BindView(R.id.ed_Search)
    ClearEditText edSearch;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flushSwipe;
    private SendOrderManagerAdapter_uat adapter;

    /**
     * Holds an empty string only until the spinner reports a selection; after that it is null or a
     * number as text, and Gson leaves null fields out of the JSON, so null means no state filter.
     */
    private String sendOrderState = "";
    /**
     * Null until the first edit, so early requests carry no search value; once the box has been
     * edited and then cleared it becomes an empty string, which is sent.
     */
    private String searchStr = null;
    private String token = "";
    private String clientId = "";
    private String sellerId = "";
    /**
     * Never changed here, so every request asks for page 1; together with PAGE_SIZE, one request
     * asks for up to 99999999 rows at once.
     */
    private int pageIndex = 1;
    private final int PAGE_SIZE = 99999999;
    /**
     * Bumped by every loadListData call; each OkHttpCallback copies the value it saw, and a list
     * response whose copy differs has been overtaken by a newer request and is dropped.
     */
    private int listRequestSeq = 0;
    /**
     * Replaced, not appended to, by each accepted list response; null until the first one arrives.
     */
    private List<SendOrderManagerBean.DataDTO.SendOrderManagerItemBean> mList;
    public ConfirmedStorePopupWindow confirmedStorePopupWindow;
    public OfferPopupWindow offerPopupWindow;
    public TakeOrderPopupWindow takeOrderPopupWindow;
    /**
     * Request ids passed to OkHttpUtils and handed back to OkHttpCallback, which switches on them
     * to decide how to parse the body.
     */
    public static final int GET_LIST_DATA = 20;
    public static final int POST_CONFIRM_STORE = 21;
    public static final int POST_TAKE_ORDER = 22;
    public static final int POST_OFFER = 23;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_send_order_manager);
        tvTitle.setText("派单管理");
        image_left.setOnClickListener(view -> this.finish());
        // The guard matters because EventBus throws if the same subscriber registers twice;
        // onDestroy removes the registration again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView reads the credentials and installs the spinner listener, and the spinner
        // reports its initial selection after layout, which starts the first load; the popups must
        // exist before any row button is tapped.
        initView();
        initRefreshListener();
        initPopWindow();
    }

    private void initView() {
        acsCarStateSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the filter and later positions map one lower, e.g. position 3
                // sends state "2".
                if (position == 0) {
                    sendOrderState = null;
                } else {
                    sendOrderState = String.valueOf(position - 1);
                }
                loadListData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        // Read once here; every request below sends the first two as the token and clientId
        // headers.
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        sellerId = SharePreferenceUtils.getString(this, "departmentId");
    }

    private void initPopWindow() {
        // Each popup gets a callback that receives the user's input and fires the matching
        // request, so confirming in a popup is what sends the POST.
        confirmedStorePopupWindow = new ConfirmedStorePopupWindow(this, "确认运营商已到店?", id -> doConfirmedStore(id));
        offerPopupWindow = new OfferPopupWindow(this, (id, guaranteedReturn, reservePrice) -> doHttpOffer(id, guaranteedReturn, reservePrice));
        takeOrderPopupWindow = new TakeOrderPopupWindow(this, (id, expectReachDate) -> doTakeOrder(id, expectReachDate));
        confirmedStorePopupWindow.setPopupGravity(Gravity.CENTER);
        offerPopupWindow.setPopupGravity(Gravity.CENTER);
        takeOrderPopupWindow.setPopupGravity(Gravity.CENTER);
    }

    private void initRefreshListener() {
        // Pull-to-refresh reuses the same filtered load; the spinner is stopped in every callback
        // path and in the offline branch of loadListData.
        SwipeRefreshLayout.OnRefreshListener refreshListener = () -> loadListData();
        flushSwipe.setOnRefreshListener(refreshListener);
        flushSwipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        flushSwipe.setProgressViewOffset(false, 0, 30);
    }

    /**
     * Builds a fresh adapter and layout manager on each accepted list response instead of updating
     * the old adapter, then shows the placeholder when the list is empty. Any exception is printed
     * and swallowed, which leaves the placeholder as it was.
     */
    private void initMyView() {
        try {
            adapter = new SendOrderManagerAdapter_uat(SendOrderManagerActivity_uat.this, mList, this);
            LinearLayoutManager manager = new LinearLayoutManager(SendOrderManagerActivity_uat.this);
            rvCarList.setLayoutManager(manager);
            rvCarList.setAdapter(adapter);
            //判断如果列表无数据，则显示占位图
            if (mList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChenged(Editable editable) {
        // Runs on every text change, so each keystroke sends a request; the sequence check in
        // OkHttpCallback keeps only the last result.
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        searchStr = editable.toString();
        loadListData();
    }

    private void loadListData() {
        // Incremented before the network check, so even an offline attempt makes any list response
        // still in flight stale.
        listRequestSeq++;
        if (!NetUtil.isNetworkConnected(SendOrderManagerActivity_uat.this)) {
            ToastUtils.showToasts("请检查您的网络");
            if (flushSwipe != null)
                flushSwipe.setRefreshing(false);
            return;
        }
        showProgressDialog();
        // The filters are read now by paramsRequestData, and GET_LIST_DATA tells the shared
        // callback to parse the body as a list page.
        PostStringBuilder builder = OkHttpUtils.postString()
                .url(Interface.getPaiChePageUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", token)
                .addHeader("clientId", clientId)
                .content(paramsRequestData())
                .id(GET_LIST_DATA);
        // The callback is created here, after the increment, so it records the current sequence
        // number.
        builder.build().execute(new OkHttpCallback());
    }

    /**
     * Serialises the filters with Gson; numbers go as strings, e.g. pageIndex 1 becomes "1", and a
     * null search or state field is left out of the JSON.
     */
    private String paramsRequestData() {
        RequestSendOrderListBean bean = new RequestSendOrderListBean();
        bean.setPageIndex("" + pageIndex);
        bean.setPageSize("" + PAGE_SIZE);
        bean.setSearchValue(searchStr);
        bean.setDispatchState(sendOrderState);
        return new Gson().toJson(bean);
    }

    private void doConfirmedStore(String id) {
        showProgressDialog();
        // The order id is placed into the URL with String.format and no body is built; a success
        // reloads the list.
        OkHttpUtils.post()
                .url(String.format(Interface.getConfirmArrivalUrl(), id))
                .addHeader("token", token)
                .addHeader("clientId", clientId)
                .id(POST_CONFIRM_STORE)
                .build()
                .execute(new OkHttpCallback());
    }

    private void doHttpOffer(String id, String guaranteedReturn, String reservePrice) {
        //生成参数的map
        showProgressDialog();
        // Sent as a JSON object of three string fields; Gson omits a null value rather than
        // sending it as null.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("guaranteedReturn", guaranteedReturn);
        map.put("reservePrice", reservePrice);
        PostStringBuilder builder = OkHttpUtils.postString()
                .url(Interface.getQuoteUrl())
                .addHeader("token", token)
                .addHeader("clientId", clientId)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(map))
                .id(POST_OFFER);
        builder.build().execute(new OkHttpCallback());
    }

    private void doTakeOrder(String id, String expectReachDate) {
        showProgressDialog();
        //生成参数的map
        Map<String, String> map = new HashMap<>();
        // Same JSON pattern as the offer; expectReachDate is passed on exactly as the popup
        // supplied it.
        map.put("id", id);
        map.put("expectReachDate", expectReachDate);
        PostStringBuilder builder = OkHttpUtils.postString()
                .url(Interface.getTakeOrderUrl())
                .addHeader("token", token)
                .addHeader("clientId", clientId)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(map))
                .id(POST_TAKE_ORDER);
        builder.build().execute(new OkHttpCallback());
    }

    /**
     * Fetches the address before the take-order popup opens and uses its own callback because the
     * response is parsed as Get4sAddressBean. The popup appears only when the body is non-empty
     * and reports success; otherwise the dialog just closes without a message.
     */
    private void get4sAddressInfo(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        showProgressDialog();
        OkHttpUtils.get()
                .url(String.format(Interface.getAppSaleInspectAddrUrl(), bean.getId()))
                .addHeader("token", token)
                .addHeader("clientId", clientId)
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
                        if (!TextUtils.isEmpty(response)) {
                            Get4sAddressBean get4sAddressBean = new Gson().fromJson(response, Get4sAddressBean.class);
                            if (get4sAddressBean.isSuccess()) {
                                String address = get4sAddressBean.getData();
                                // The address is set before the popup is shown so that it opens
                                // already filled in.
                                takeOrderPopupWindow.setInfo(bean, address);
                                takeOrderPopupWindow.showPopupWindow();
                            }
                        }
                    }
                });
    }

    @Override
    public void goToCarDetection(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        Intent intent = new Intent(SendOrderManagerActivity_uat.this, CarDetectionNewWebActivity.class);
        // The row's id goes under the key vehicleID, together with its inspectId.
        intent.putExtra("vehicleID", bean.getId());
        intent.putExtra("inspectId", bean.getInspectId());
        startActivity(intent);
    }

    @Override
    public void goDetail(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        Intent intent = new Intent(SendOrderManagerActivity_uat.this, CarDetectionDetailWebActivity.class);
        intent.putExtra("vehicleID", bean.getId());
        startActivity(intent);
    }

    @Override
    public void takeOrders(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        // Taking an order first needs the address, so the popup is opened from get4sAddressInfo's
        // success path rather than here.
        get4sAddressInfo(bean);
    }

    @Override
    public void doPay(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        Intent intent = new Intent(SendOrderManagerActivity_uat.this, PayActivity.class);
        // String.valueOf sends the value as a String whatever type getInspectId returns.
        intent.putExtra("inspectId", String.valueOf(bean.getInspectId()));
        startActivity(intent);
    }

    @Override
    public void confirmedToStore(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        // The row data goes into the popup before it opens; its confirm callback supplies the id
        // that doConfirmedStore puts in the URL.
        confirmedStorePopupWindow.setDataInfo(bean);
        confirmedStorePopupWindow.showPopupWindow();
    }

    @Override
    public void doOffer(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        offerPopupWindow.setDataInfo(bean);
        offerPopupWindow.showPopupWindow();
    }

    /**
     * Shared by the list request and the three action POSTs; it is an inner class so it can reach
     * the activity's fields and dialogs.
     */
    class OkHttpCallback extends StringCallback {
        /**
         * Initialised when the callback object is built inside the request method, so it freezes
         * the sequence number of that one request.
         */
        private final int listSeq = listRequestSeq;

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            showProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On failure both the dialog and the pull-to-refresh spinner are stopped before the
            // message is shown.
            dismissProgressDialog();
            if (flushSwipe != null)
                flushSwipe.setRefreshing(false);
            // errorMessage takes a missing message as an error other than 401.
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            dismissProgressDialog();
            if (flushSwipe != null)
                flushSwipe.setRefreshing(false);
            // An empty body counts as a failure for every request id, and nothing is parsed.
            if (TextUtils.isEmpty(response)) {
                ToastUtils.showToasts("接口异常,请稍候再试");
                return;
            }
            switch (id) {
                case GET_LIST_DATA:
                    // A newer loadListData has run since this request was sent, so this older
                    // result is ignored.
                    if (listSeq != listRequestSeq) {
                        break;
                    }
                    SendOrderManagerBean bean = gson.fromJson(response, SendOrderManagerBean.class);
                    if (bean.isSuccess()) {
                        mList = bean.getData().getList();
                        initMyView();
                    } else {
                        ToastUtils.showToasts(bean.getMessages());
                    }
                    break;
                case POST_CONFIRM_STORE:
                case POST_OFFER:
                case POST_TAKE_ORDER:
                    // The three actions share one response shape; success shows the returned data
                    // as a toast and reloads so the row's new state appears, which also bumps the
                    // sequence.
                    ResponseDataBean responseDataBean = gson.fromJson(response, ResponseDataBean.class);
                    if (responseDataBean.isSuccess()) {
                        ToastUtils.showToasts(responseDataBean.getData());
                        loadListData();
                    } else {
                        ToastUtils.showToasts(responseDataBean.getMessages());
                    }
                    break;
            }
        }
    }

    /**
     * Any SendOrderManagerEvent posted on EventBus (the inspection page posts it from its JS bridge
     * thread when it closes) triggers a reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEvent(SendOrderManagerEvent event) {
        loadListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in setContentView so the destroyed activity gets no
        // further refresh events.
        EventBus.getDefault().unregister(this);
    }
}
