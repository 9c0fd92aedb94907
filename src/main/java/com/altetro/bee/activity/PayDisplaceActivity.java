/*
 * Runs the payment screen for one auction vehicle. On creation it reads the stored token, company
 * id and display name, plus the auction and vehicle ids from the intent, then fetches the payment
 * details to fill the labels. Pressing pay does not post at once: it fetches the details again,
 * and the response branch for PAY_GET_SECOND calls doPay with that response's seller id, but only
 * when the service fee is present and non-zero. One callback class handles every request and tells
 * them apart by request id. originalTransactionCode and transactionCodeIncrement together build
 * the displayed transaction number, which changes after each failed payment.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.PayRecordBean;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class PayDisplaceActivity extends BaseActivity {
    /**
     * Request ids passed through .id(...) on each request, so the shared OkHttpCallback can tell
     * which response or error belongs to which call.
     */
    public static final int DO_ZHIFU = 2;
    private static final int GET_CODE = 1;
    private static final int FIRST_GET_DETAIL = 3;
    private static final int PAY_GET_SECOND = 4;

    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fukuan_name)
    TextView tvFukuanName;
    @BindView(R.id.tv_chengjiaojia)
    TextView tvChengjiaojia;
    @BindView(R.id.tv_fuwufei)
    TextView tvFuwufei;
    @BindView(R.id.tv_jiaoyi_price)
    TextView tvJiaoyiPrice;
    @BindView(R.id.ed_jiaoyi_pwd)
    EditText edJiaoyiPwd;
    @BindView(R.id.btnZhifu)
    Button btnZhifu;
    @BindView(R.id.btnZhifuCancle)
    Button btnZhifuCancle;
    private String mAuthToken;
    private String mCompanyId;
    private Intent intent;
    private String displayName;
    private String auctionId;
    private String vehicleId;
    private Double servicePrice;
    private String originalTransactionCode;
    /**
     * Numeric suffix of the displayed transaction number, starting at 1, so a base code "P20" is
     * first shown as "P20001".
     */
    private int transactionCodeIncrement = 1;

    @Override
    protected void setContentView() {
        setView(R.layout.pay_activity_zhihuan);
        intent = getIntent();
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        displayName = SharePreferenceUtils.getString(getActivity(), "displayName");
        auctionId = intent.getStringExtra("auctionId");
        vehicleId = intent.getStringExtra("vehicleId");
        String s = "web端传递过来的值拍卖id和车辆id:" + auctionId + " ---- " + " " + vehicleId + "  " + "所属机构名称-----" + displayName;
        LogUtil.e(s);
        // The first fetch only fills the views; payment cannot start from this id.
        getPayDetail(FIRST_GET_DETAIL);
    }


    @OnClick({R.id.btnZhifu, R.id.btnZhifuCancle, R.id.imgLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnZhifu:
                // Payment goes through a fresh details fetch; the seller id and service fee used
                // by doPay come from that second response.
                getPayDetail(PAY_GET_SECOND);
                break;
            case R.id.btnZhifuCancle:
            case R.id.imgLeft:
                finish();
                break;
        }
    }

    /**
     * Checks the network, then rejects an empty trimmed password with a toast before any request
     * is sent; otherwise posts the JSON body with id DO_ZHIFU.
     */
    private void doPay(String sellCustomerId) {
        if (!NetUtil.isNetworkConnected(PayDisplaceActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("auctionId", auctionId);
            String payPwd = edJiaoyiPwd.getText().toString().trim();
            if (payPwd.isEmpty()) {
                ToastUtils.showToasts("请输入交易密码");
                return;
            }
            jsonObject.addProperty("payPassword", payPwd);
            jsonObject.addProperty("sellCustomerId", sellCustomerId);
            jsonObject.addProperty("vehicleId", vehicleId);
            OkHttpUtils.postString().url(Interface.getSaleRecordPayUrl()).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .addHeader("appKey", Interface.APPKEY).addHeader("clientId", mCompanyId).addHeader("token", mAuthToken)
                    .content(jsonObject.toString()).id(DO_ZHIFU).build().execute(new OkHttpCallback());
        }
    }

    /**
     * Runs only after the server reports success as false. The counter rises before the code is
     * rebuilt from the unchanged base, so the first failure turns suffix "001" into "002"; only
     * the tvNo label changes.
     */
    private void handlePaymentFailure() {
        // 增加流水号计数器
        transactionCodeIncrement++;
        // 重新生成流水号
        String newCode = generateTransactionCode(originalTransactionCode);
        // 更新界面
        tvNo.setText(newCode);
    }

    /**
     * Past 999 the padding no longer applies and the suffix grows, so a counter of 1000 appends
     * "1000".
     */
    private String generateTransactionCode(String baseCode) {
        // 使用 String.format 将数字部分格式化为三位，前面补零
        return baseCode + String.format("%03d", transactionCodeIncrement);
    }



    /**
     * requestCode becomes the request id, and it decides in onResponse whether a payment follows
     * the details.
     */
    private void getPayDetail(int requestCode) {
        if (!NetUtil.isNetworkConnected(PayDisplaceActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
        } else {
            String payUrl = Interface.getAuctionPayUrl();
            OkHttpUtils.get().addHeader("appKey", Interface.APPKEY)
                    .addHeader("clientId", mCompanyId)
                    .addHeader("token", mAuthToken)
                    .url(payUrl).addParams("auctionId", auctionId)
                    .id(requestCode).build().execute(new OkHttpCallback());
        }
    }


    /**
     * Shared by every request here: a progress dialog opens before each call and closes after it,
     * whether it succeeds or fails.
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
            // Each request sent by this activity uses one of these ids, so each failure gets the
            // toast plus errorMessage.
            if (id == GET_CODE || id == DO_ZHIFU || id == FIRST_GET_DETAIL || id == PAY_GET_SECOND) {
                ToastUtils.showToasts("系统出现未知错误,请稍后重试");
                errorMessage(e.getMessage());
            }
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case GET_CODE:
                    break;
                case DO_ZHIFU:
                    // Reads the top-level "success" flag; on false the "messages" text is shown
                    // and the number is regenerated, but the screen stays open for another try.
                    boolean success = JsonUtil.getJsonBoolean(response, "success");
                    if (success) {
                        ToastUtils.showToasts("支付成功");
                        finish();
                    } else {
                        String message = JsonUtil.getJsonCodeFromString(response, "messages");
                        ToastUtils.showToasts(message);
                        // 支付失败时生成新流水号
                        handlePaymentFailure();
                    }
                    break;
                case FIRST_GET_DETAIL:
                case PAY_GET_SECOND:
                    // Both detail ids fill the views the same way; only PAY_GET_SECOND goes on to
                    // pay.
                    Gson gson = new Gson();
                    PayRecordBean bean = gson.fromJson(response, PayRecordBean.class);
                    if (bean.getSuccess()) {
                        PayRecordBean.Data data = bean.getData();
                        Double topPrice = data.getTopPrice();
                        servicePrice = data.getServiceFee();
                        LogUtil.e("服务费:" + servicePrice);
                        Double buyerPay = data.getBuyerPay();
                        originalTransactionCode = data.getCode();
                        // Uses the same formatting as generateTransactionCode. The counter is
                        // never reset, so a fetch after a failure keeps the raised suffix.
                        tvNo.setText(originalTransactionCode + String.format("%03d", transactionCodeIncrement));
                        tvName.setText("汽车" + data.getVehicleVin());
                        tvFukuanName.setText(displayName != null ? displayName : "");
                        // A missing price shows as an empty label; otherwise Double's text plus
                        // the unit, so 1500.0 shows as "1500.0元".
                        tvChengjiaojia.setText(topPrice != null ? (topPrice + "元") : "");
                        tvFuwufei.setText(servicePrice != null ? (servicePrice + "元") : "");
                        tvJiaoyiPrice.setText(buyerPay != null ? (buyerPay + "元") : "");
                        String sellCustomerId = data.getSellCustomerId();
                        if (id == PAY_GET_SECOND) {
                            // A null or zero fee blocks the payment with a toast asking to contact
                            // the administrator, and doPay is not called.
                            if (servicePrice != null && servicePrice != 0) {
                                doPay(sellCustomerId);
                            } else {
                                ToastUtils.showToasts("未取得应付服务费金额，请联系管理员");
                            }
                        }
                    } else {
                        ToastUtils.showToasts(bean.getMessages());
                    }
                    break;
            }
        }

    }

}
