/*
 * Shows the second sell step: the car list and request bean passed in the launching intent are
 * listed in a RecyclerView, and the adapter reports the car count and floor-price total back
 * through textChange. Pressing the sell button opens a confirmation popup, and confirming asks for
 * a role check with type SELL; the listener registered in initRoleListener goes on to doSellCar
 * only when that check succeeds. tryCanSell validates each car's prices and the start time, then
 * sellCar serializes the request and posts it as JSON with the stored clientId and token headers.
 * OkHttpCallback shows a progress dialog around the call and re-enables the sell button on any
 * failure. On success it opens the success hint screen, broadcasts CreateCarMessageEvent and
 * closes with RESULT_OK.
 */
package com.altetro.bee.activity.sell;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.adapter.tradeSell.TradeInsSellSecondAdapter_uat;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.TradeInsCarSellBean;
import com.altetro.bee.bean.event.CreateCarMessageEvent;
import com.altetro.bee.bean.trade.TradeSellCarRequestBean;
import com.altetro.bee.utils.DataUtils;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 功能描述：卖车第二步
 */

public class TradeInsSellSecondActivity_uat extends BaseActivity implements TradeInsSellSecondAdapter_uat.InfoListener {

    /**
     * Order matters here: initMyView needs the RecyclerView from the layout, and the role listener
     * must be registered before the sell button can start a role check.
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_trade_ins_sell_second);
        tvTitle.setText("卖车");
        initMyView();
        initRoleListener();
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;
    @BindView(R.id.tv_sell_car_numb)
    TextView tvSellCarNumb;
    @BindView(R.id.tv_sell_car_money)
    TextView tvSellCarMoney;
    @BindView(R.id.btn_sell_car)
    Button btnSellCar;
    /**
     * Compared as text with the response's "success" field, so only the exact string "true" counts
     * as success.
     */
    public static final String IS_SUCCESS = "true";
    /**
     * Extras key for the car list; the request bean travels under "request_sell_car".
     */
    private static final String SELL_KEY = "sell_car";
    private String token;
    private String clientId;
    private TradeSellCarRequestBean requestBean;
    List<TradeInsCarSellBean> mList;
    TradeInsSellSecondAdapter_uat adapter;

    private void initMyView() {
        // Both values are read once here and later sent as the clientId and token headers of the
        // sell request.
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // These are unchecked casts, and an absent extra yields null; a null requestBean
                // is later rejected in sellCar with a toast.
                mList = (List<TradeInsCarSellBean>) bundle.get(SELL_KEY);
                requestBean = (TradeSellCarRequestBean) bundle.get("request_sell_car");
                adapter = new TradeInsSellSecondAdapter_uat(this, mList, this);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvCarList.setLayoutManager(manager);
                // A pool size of zero for view type 0 keeps no rows of that type for reuse, so
                // each row that scrolls back in gets a fresh view holder.
                rvCarList.getRecycledViewPool().setMaxRecycledViews(0, 0);
                rvCarList.setAdapter(adapter);
            }
        } else {
            // Only a missing intent gets this toast; an intent without extras leaves both the list
            // and the adapter unset.
            ToastUtils.showToasts("无数据传递");
        }
    }

    @OnClick({R.id.btn_sell_car, R.id.image_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sell_car:
                showPop();
                break;
            case R.id.image_left:
                finish();
                break;
        }
    }

    /**
     * Posts CreateCarMessageEvent to the default EventBus for any subscribers, then reports
     * RESULT_OK to the caller before finishing.
     */
    private void doFinish() {
        CreateCarMessageEvent event = new CreateCarMessageEvent();
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        setResult(RESULT_OK);
        finish();
    }

    private void showToastActivity() {
        Intent intent = new Intent(this, SellSuccessHintActivity.class);
        startActivity(intent);
    }

    /**
     * Disabled look, applied together with setEnabled(false) while a sell request is in flight.
     */
    private void setBtnCodeColorSelectEnable(Button bt) {
        bt.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        bt.setTextColor(Color.parseColor("#C0B796"));
    }

    /**
     * Normal look, restored whenever the button is enabled again after a failed sell.
     */
    private void setBtnCodeColorSelect(Button bt) {
        bt.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        bt.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Role type sent by showPop and the only type the role listener acts on.
     */
    private static final int SELL = 32;

    private void initRoleListener() {
        // Callbacks for other types are ignored, so this screen reacts only to its own SELL check.
        setRoleListener((success, type) -> {
            if (type == SELL) {
                if (success) {
                    doSellCar();
                } else {
                    ToastUtils.showToasts("当前用户无卖家权限");
                }
            }
        });
    }

    private void showPop() {
        // The cancel handler is empty; only the OK button starts the role check, so no sale is
        // sent without confirmation.
        QuickPopupBuilder.with(this).contentView(R.layout.pop_sell_car).config(new QuickPopupConfig().gravity(Gravity.CENTER).outSideDismiss(true).withClick(R.id.btn_cancel, v -> {

        }, true).withClick(R.id.btn_ok, v -> {
            getRoleInfo(SELL);
        }, true)).show();
    }

    private void doSellCar() {
        // The list is read through the adapter rather than from mList.
        List<TradeInsCarSellBean> data = adapter.getmList();
        if (data.size() > 0) {
            tryCanSell(data);
        } else {
            ToastUtils.showToasts("车辆数量为0,无法卖车,请添加车辆后重试");
        }
    }

    /**
     * Checks run car by car and stop at the first failure with one toast naming that car's title;
     * the start time is checked only after every car passes.
     */
    private void tryCanSell(List<TradeInsCarSellBean> data) {
        for (TradeInsCarSellBean bean : data) {
            if (TextUtils.isEmpty(bean.getFloorPrice())) {
                ToastUtils.showToasts(bean.getTitle() + "的起拍价为空");
                return;
            }
            if (TextUtils.isEmpty(bean.getReservePrice())) {
                ToastUtils.showToasts(bean.getTitle() + "的成交底价为空");
                return;
            }

            // Both prices are parsed as floats, so non-numeric text throws NumberFormatException.
            // Example: floor "500" and reserve "450" gives 500 > 450 and stops here, while equal
            // prices pass.
            if (!TextUtils.isEmpty(bean.getReservePrice()) && Float.parseFloat(bean.getFloorPrice()) > Float.parseFloat(bean.getReservePrice())) {
                ToastUtils.showToasts(bean.getTitle() + " 成交底价需要大于等于起拍价");
                return;
            }
        }
        // An empty or absent start time skips the time check; a start time earlier than now is
        // rejected.
        String st = requestBean == null ? null : requestBean.getBasicInfo().getStartTime();
        if (!TextUtils.isEmpty(st)) {
            Date startDate = DataUtils.getStartDate(st);
            Date nowDate = new Date();
            if (nowDate.after(startDate)) {
                ToastUtils.showToasts("选择的时间不能早于当前时间");
                return;
            }
        }
        sellCar(data);
    }

    private void sellCar(List<TradeInsCarSellBean> data) {
        if (requestBean == null) {
            ToastUtils.showToasts("请求数据为空,请回到上一步重试");
            return;
        }
        if (NetUtil.isNetworkConnected(this)) {
            String json = bindDataToRequest(data);
            // The button stays disabled until a failure path re-enables it, so a second tap cannot
            // send a duplicate sale; on success the screen closes instead.
            btnSellCar.setEnabled(false);
            setBtnCodeColorSelectEnable(btnSellCar);
            // The body is the JSON from bindDataToRequest, and the outcome is handled by
            // OkHttpCallback.
            OkHttpUtils.postString().url(Interface.getSaleSaleReplacementCarsUrl()).mediaType(MediaType.parse("application/json; charset=utf-8")).addHeader("clientId", clientId).addHeader("token", token).content(json).build().execute(new TradeInsSellSecondActivity_uat.OkHttpCallback());
        } else {
            ToastUtils.showToasts("请检查您的网络");
        }
    }

    /**
     * Cars without a floor price are dropped. Prices are rewritten in place as decimal text, so
     * "10" becomes "10.0" and 12345678 becomes "12345678.0". The whole requestBean is then
     * serialized with the filtered vehicles.
     */
    private String bindDataToRequest(List<TradeInsCarSellBean> data) {
        // The beans are changed in place, so the adapter's list also ends up holding the
        // reformatted prices.
        List<TradeInsCarSellBean> result = new ArrayList<>();
        for (TradeInsCarSellBean bean : data) {
            if (!TextUtils.isEmpty(bean.getFloorPrice())) {
                String floor = StringUtil.toPriceText(bean.getFloorPrice());
                bean.setFloorPrice(floor);
                if (!TextUtils.isEmpty(bean.getReservePrice())) {
                    String reserve = StringUtil.toPriceText(bean.getReservePrice());
                    bean.setReservePrice(reserve);
                }
                result.add(bean);
            }
        }
        // This replaces whatever vehicles requestBean already held before the whole bean is
        // serialized.
        requestBean.setVehicles(result);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        return json;
    }

    class OkHttpCallback extends StringCallback {
        /**
         * onBefore and onAfter bracket the request with the progress dialog, so it is dismissed
         * whether the call ends in onResponse or onError.
         */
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
            // Transport errors show the exception message and return the button to its normal,
            // enabled state.
            errorMessage(e.getMessage());
            btnSellCar.setEnabled(true);
            setBtnCodeColorSelect(btnSellCar);
        }

        @Override
        public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {
                // Anything other than "true", including a missing field, takes the failure branch
                // and shows the "messages" field.
                String isSuccess = JsonUtil.getJsonCodeFromString(response, "success");
                if (TextUtils.equals(isSuccess, IS_SUCCESS)) {
                    // The success hint is started before doFinish closes this screen, so the user
                    // lands on the hint rather than the previous step.
                    showToastActivity();
                    doFinish();
                } else {
                    String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                    btnSellCar.setEnabled(true);
                    setBtnCodeColorSelect(btnSellCar);
                    ToastUtils.showToasts(messages);
                }
            } else {
                // An empty body is treated as a failed sale.
                btnSellCar.setEnabled(true);
                setBtnCodeColorSelect(btnSellCar);
                ToastUtils.showToasts("卖车失败");
            }
        }
    }

    /**
     * Called by the adapter through InfoListener, and the values are shown as given; for example,
     * size "3" and total "1500" display "共3辆车,起拍价合计: " and "¥1500元".
     */
    @Override
    public void textChange(String size, String totalFloorPrice) {
        String countText = "共" + size + "辆车,起拍价合计: ";
        String price = "¥" + totalFloorPrice + "元";
        tvSellCarNumb.setText(countText);
        tvSellCarMoney.setText(price);
    }
}
