/*
 * Loads the amount due for one inspection order and then lets the user pay it. Both requests share
 * one callback class, which tells them apart by the request id (GET_PAY_INFO or DO_PAY) and shows
 * the progress dialog around each. payMoney gates paying: until pay-info has returned an amount,
 * tapping pay only repeats the lookup. The pay button is disabled while a payment is pending and
 * enabled again on every failure path.
 */
package com.altetro.bee.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.event.SendOrderManagerEvent;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 派单支付
 * Pays a dispatch (inspection) order. SendOrderManagerActivity_uat opens it with the String extra
 * "inspectId". The amount due is loaded from pay-info/{inspectId} (the "amount" of its "data"
 * object); paying posts {id: inspectId} to payment. On success the order list is told to reload
 * and this screen closes.
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_pay_no)
    TextView tvPayNo;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * The response's success value is compared with this text, so only the exact string true
     * counts as success.
     */
    public static final String IS_SUCCESS = "true";
    private static final int GET_PAY_INFO = 1;
    private static final int DO_PAY = 2;
    private String inspectId;
    private String token;
    private String clientId;
    /**
     * Amount due from pay-info; stays empty until that request succeeds.
     */
    private String payMoney;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_pay);
        tvTitle.setText("支付");
        // Read once per screen; both requests send these as the token and clientId headers.
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        // The order id is shown as the payment number and appended to the pay-info URL; for
        // example, inspectId 42 requests getPayInfoUrl() followed by 42.
        inspectId = getIntent().getStringExtra("inspectId");
        tvPayNo.setText(inspectId);
        getPayInfo();
    }

    @OnClick({R.id.image_left, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.btn_pay:
                doPay();
                break;
        }
    }

    //获取支付信息
    private void getPayInfo() {
        // Without a network the lookup is skipped and payMoney stays empty, so the next tap on pay
        // tries the lookup again.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // The id set here comes back as the callback's id, which is how onResponse picks the
        // pay-info branch.
        OkHttpUtils.get()
                .url(Interface.getPayInfoUrl() + inspectId)
                .addHeader("token", token)
                .addHeader("clientId", clientId)
                .id(GET_PAY_INFO)
                .build()
                .execute(new OkHttpCallback());
    }

    //创建支付
    private void doPay() {
        // No amount yet, because the lookup failed or is still running: warn, fetch it again and
        // return. The user has to tap pay once more after the amount arrives.
        if (TextUtils.isEmpty(payMoney)) {
            ToastUtils.showToasts("未取得应付金额，请稍后重试");
            getPayInfo();
            return;
        }
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // The body is a JSON object holding only the order id; for example, inspectId 42 gives
        // {"id":"42"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", inspectId);
        // Disabled before sending, so a second tap cannot start another payment. On success it
        // stays disabled because the screen finishes.
        btnPay.setEnabled(false);
        OkHttpUtils.postString()
                .url(Interface.getPaymentUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", token)
                .addHeader("clientId", clientId)
                .content(jsonObject.toString())
                .id(DO_PAY)
                .build()
                .execute(new OkHttpCallback());
    }

    class OkHttpCallback extends StringCallback {
        /**
         * onBefore and onAfter bracket both requests, showing and then dismissing the progress
         * dialog.
         */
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
            btnPay.setEnabled(true);
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            // An empty body counts as a failure for either request, so the pay button is enabled
            // again.
            if (TextUtils.isEmpty(response)) {
                btnPay.setEnabled(true);
                ToastUtils.showToasts("接口异常,请稍候再试");
                return;
            }
            boolean success = TextUtils.equals(IS_SUCCESS, JsonUtil.getJsonCodeFromString(response, "success"));
            switch (id) {
                case GET_PAY_INFO:
                    if (success) {
                        // data is read as a string and parsed again for amount; for example, data
                        // {"amount":"100"} shows 100元. If amount comes back empty, the text is
                        // cleared and paying stays blocked.
                        payMoney = JsonUtil.getJsonCodeFromString(JsonUtil.getJsonCodeFromString(response, "data"), "amount");
                        tvPayMoney.setText(TextUtils.isEmpty(payMoney) ? "" : payMoney + "元");
                    } else {
                        ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "messages"));
                    }
                    break;
                case DO_PAY:
                    if (success) {
                        ToastUtils.showToasts("支付成功");
                        EventBus.getDefault().post(new SendOrderManagerEvent());
                        finish();
                    } else {
                        btnPay.setEnabled(true);
                        ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "messages"));
                    }
                    break;
            }
        }
    }
}
