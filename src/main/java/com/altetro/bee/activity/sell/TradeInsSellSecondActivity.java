/*
 * Drives the confirm-and-submit flow of the trade-in sell screen. setContentView binds the layout,
 * reads the cars and the request from the intent extras and registers a role listener. Tapping the
 * sell button opens a confirmation popup, whose OK asks the base class for the seller flag. A
 * positive answer runs doSellCar, then tryCanSell's checks, then sellCar's JSON post.
 * OkHttpCallback shows the progress dialog and turns the submit button back on for every failure;
 * success opens the hint screen and finishes. The adapter pushes running totals back through
 * textChange.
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
import com.altetro.bee.adapter.tradeSell.TradeInsSellSecondAdapter;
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
 * 功能描述：卖车第二步（置换车）
 * Second step of selling trade-in cars, opened by TradeInsSellFirstActivity with the cars under
 * "sell_car" and the built request under "request_sell_car". Each car gets a floor price and a
 * reserve price, then the whole request is posted to the trade-in sell route.
 */
public class TradeInsSellSecondActivity extends BaseActivity implements TradeInsSellSecondAdapter.InfoListener {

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
     * Compared as text with the "success" field of the sell response, which JsonUtil returns as a
     * string.
     */
    public static final String IS_SUCCESS = "true";
    private static final String SELL_KEY = "sell_car";
    private static final String REQUEST_SELL_CAR = "request_sell_car";
    /**
     * Role type passed to getRoleInfo. The listener ignores callbacks that carry any other type.
     */
    private static final int SELL = 32;
    /**
     * Read once at start from preferences and sent as the clientId and token headers of the sell
     * post.
     */
    private String token;
    private String clientId;
    /**
     * Built by the previous step; it may be null when the extra is missing, and sellCar then stops
     * with a toast before any request.
     */
    private TradeSellCarRequestBean requestBean;
    /**
     * Only handed to the adapter; the submit path reads the adapter's list through getmList()
     * instead.
     */
    List<TradeInsCarSellBean> mList;
    TradeInsSellSecondAdapter adapter;

    @Override
    protected void setContentView() {
        // Must run before tvTitle is touched, because the ButterKnife fields are only bound inside
        // setView.
        setView(R.layout.activity_trade_ins_sell_second);
        tvTitle.setText("卖车");
        initMyView();
        // Registered here so the listener is in place before any popup can start a role check.
        initRoleListener();
    }

    private void initMyView() {
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Unchecked casts: the extras must be the Serializable list and bean types placed
                // under these keys.
                mList = (List<TradeInsCarSellBean>) bundle.get(SELL_KEY);
                requestBean = (TradeSellCarRequestBean) bundle.get(REQUEST_SELL_CAR);
                adapter = new TradeInsSellSecondAdapter(this, mList, this);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvCarList.setLayoutManager(manager);
                // Rows are never rebound from recycled views, so a row keeps its own watchers.
                rvCarList.getRecycledViewPool().setMaxRecycledViews(0, 0);
                rvCarList.setAdapter(adapter);
            }
        } else {
            // This toast only covers a missing intent; an intent without extras shows nothing.
            ToastUtils.showToasts("无数据传递");
        }
    }

    /**
     * Both ids are wired through the binding class, which forwards the clicked view here.
     */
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
     * Refreshes the car lists and returns RESULT_OK, so the first step closes as well.
     */
    private void doFinish() {
        EventBus.getDefault().post(new CreateCarMessageEvent());
        setResult(RESULT_OK);
        finish();
    }

    private void showToastActivity() {
        // Started before doFinish so the hint screen opens as this one closes.
        Intent intent = new Intent(this, SellSuccessHintActivity.class);
        startActivity(intent);
    }

    /**
     * Disabled look shown while the post is in flight: the normal ripple background with muted
     * gold text.
     */
    private void setBtnCodeColorSelectEnable(Button bt) {
        bt.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        bt.setTextColor(Color.parseColor("#C0B796"));
    }

    /**
     * Active look, restored whenever the post fails so the user can retry.
     */
    private void setBtnCodeColorSelect(Button bt) {
        bt.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        bt.setTextColor(Color.parseColor("#000000"));
    }

    private void initRoleListener() {
        setRoleListener((success, type) -> {
            // Other ids are ignored, so only a check started by this screen's popup can lead to a
            // sale.
            if (type == SELL) {
                if (success) {
                    doSellCar();
                } else {
                    ToastUtils.showToasts("当前用户无卖家权限");
                }
            }
        });
    }

    /**
     * 卖车确认弹框，确定后先校验卖家权限
     */
    private void showPop() {
        // Both buttons pass true, so either dismisses the popup; cancel does nothing else, and a
        // tap outside also dismisses it.
        QuickPopupBuilder.with(this).contentView(R.layout.pop_sell_car).config(new QuickPopupConfig().gravity(Gravity.CENTER).outSideDismiss(true).withClick(R.id.btn_cancel, v -> {

        }, true).withClick(R.id.btn_ok, v -> {
            // The check is asynchronous; the sale continues only when the listener receives a
            // seller flag of true.
            getRoleInfo(SELL);
        }, true)).show();
    }

    private void doSellCar() {
        // Uses the adapter's current list, so it reflects whatever the rows hold at submit time
        // rather than mList.
        List<TradeInsCarSellBean> data = adapter.getmList();
        if (data.size() > 0) {
            tryCanSell(data);
        } else {
            ToastUtils.showToasts("车辆数量为0,无法卖车,请添加车辆后重试");
        }
    }

    /**
     * Stops at the first car that fails, with one toast.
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
            // Equal prices pass. For example, a floor of "50000" with a reserve of "48000" gives
            // 50000 > 48000, so the toast shows and nothing is sent.
            if (Float.parseFloat(bean.getFloorPrice()) > Float.parseFloat(bean.getReservePrice())) {
                ToastUtils.showToasts(bean.getTitle() + " 成交底价需要大于等于起拍价");
                return;
            }
        }
        // When requestBean is null, st is null, the time check is skipped and sellCar reports the
        // missing request.
        String st = requestBean == null ? null : requestBean.getBasicInfo().getStartTime();
        if (!TextUtils.isEmpty(st)) {
            Date startDate = DataUtils.getStartDate(st);
            // A start time already in the past is rejected; for example, a 10:00 start checked at
            // 10:05 fails here.
            if (new Date().after(startDate)) {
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
        // When offline the button is left enabled and nothing is posted.
        if (NetUtil.isNetworkConnected(this)) {
            // This rewrites the beans' price strings in place, so a retry after a failure sends
            // the already normalized values.
            String json = bindDataToRequest(data);
            // Disabled while the request is in flight; failures enable it again.
            btnSellCar.setEnabled(false);
            setBtnCodeColorSelectEnable(btnSellCar);
            // The whole request is sent as a JSON body with the clientId and token headers, and
            // the reply is handled by OkHttpCallback.
            OkHttpUtils.postString()
                    .url(Interface.getSaleSaleReplacementCarsUrl())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .addHeader("clientId", clientId)
                    .addHeader("token", token)
                    .content(json)
                    .build()
                    .execute(new OkHttpCallback());
        } else {
            ToastUtils.showToasts("请检查您的网络");
        }
    }

    /**
     * Prices are rewritten as decimal text ("10" becomes "10.0") and the cars replace the vehicles
     * of the request built by the first step.
     */
    private String bindDataToRequest(List<TradeInsCarSellBean> data) {
        List<TradeInsCarSellBean> result = new ArrayList<>();
        for (TradeInsCarSellBean bean : data) {
            // Cars with an empty floor price would be dropped from vehicles, but tryCanSell has
            // already stopped on any such car, so every car reaches the request.
            if (!TextUtils.isEmpty(bean.getFloorPrice())) {
                bean.setFloorPrice(StringUtil.toPriceText(bean.getFloorPrice()));
                if (!TextUtils.isEmpty(bean.getReservePrice())) {
                    bean.setReservePrice(StringUtil.toPriceText(bean.getReservePrice()));
                }
                result.add(bean);
            }
        }
        requestBean.setVehicles(result);
        // The whole first-step request is serialized, so fields set earlier (such as the basic
        // info) travel along with the cars.
        return new Gson().toJson(requestBean);
    }

    /**
     * Inner class so the callbacks can reach the button and the activity's dialog and error
     * helpers.
     */
    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Opened when the request starts and closed in onAfter, so the dialog spans every
            // outcome.
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Hands the message to the base class, which treats a text ending in "401" as an
            // expired login.
            errorMessage(e.getMessage());
            btnSellCar.setEnabled(true);
            setBtnCodeColorSelect(btnSellCar);
        }

        @Override
        public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {
                String isSuccess = JsonUtil.getJsonCodeFromString(response, "success");
                if (TextUtils.equals(isSuccess, IS_SUCCESS)) {
                    showToastActivity();
                    doFinish();
                } else {
                    // On a rejected sale the server's "messages" text is shown and the button
                    // becomes usable again.
                    String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                    btnSellCar.setEnabled(true);
                    setBtnCodeColorSelect(btnSellCar);
                    ToastUtils.showToasts(messages);
                }
            } else {
                btnSellCar.setEnabled(true);
                setBtnCodeColorSelect(btnSellCar);
                ToastUtils.showToasts("卖车失败");
            }
        }
    }

    /**
     * Called by the adapter with the live car count and the floor-price total.
     */
    @Override
    public void textChange(String count, String money) {
        // count and money arrive as text already formatted by the adapter; they are only wrapped
        // in the label text.
        tvSellCarNumb.setText("共" + count + "辆车,起拍价合计: ");
        tvSellCarMoney.setText("¥" + money + "元");
    }
}
