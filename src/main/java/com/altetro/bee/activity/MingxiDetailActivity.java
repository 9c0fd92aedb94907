/*
 * Shows one trade record. setContentView reads the id passed as extra "itemBeanId" and, when it is
 * present, detail() requests that record with a GET carrying the id plus the stored company id and
 * token headers. OkHttpCallback parses a successful response into DetailMingXiBean, copies its
 * fields into the bound text views (empty text when data is missing) and maps the status code to a
 * label and color. A failed response shows the server's message, and a progress dialog covers the
 * request.
 */
package com.altetro.bee.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.DetailMingXiBean;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class MingxiDetailActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvdate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTransactionTime)
    TextView tvTransactionTime;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTransactionType)
    TextView tvTransactionType;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTransactionAmount)
    TextView tvTransactionAmount;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTransactionName)
    TextView tvTransactionName;
    @BindView(R.id.tvTransactionStatus)
    TextView tvTransactionStatus;

    private String mCompanyId;
    private String mAuthToken;
    /**
     * Request id tag; onResponse handles only responses carrying this id.
     */
    public static final int NETOODETAIL = 1;

    int itemBeanId;
    @Override
    protected void setContentView() {
        setView(R.layout.activity_mingxidetail);
        findViewById(R.id.imgLeft).setOnClickListener(view -> finish());
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        mCompanyId = SharePreferenceUtils.getString(this, "companyId");
        // -1 is the default for a missing extra. In that case no request is sent and the views
        // keep their layout text.
        itemBeanId = getIntent().getIntExtra("itemBeanId", -1);
        if (itemBeanId != -1) {
            LogUtil.i("itemBeanId:" + itemBeanId);
            detail();
        }
    }

    //交易详情
    private void detail() {
        // Without a network only a toast is shown and no request is sent.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        // The record id is sent as the "id" request parameter, next to the app key, company id and
        // token headers.
        OkHttpUtils
                .get()
                .url(Interface.getTradeDetailAppUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token",  mAuthToken)
                .addParams("id", itemBeanId + "")
                .id(NETOODETAIL)
                .build()
                .execute(new OkHttpCallback());
    }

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
            errorMessage(e.getMessage());
            dismissProgressDialog();
        }

        @Override
        public void onResponse(String response, int id) {
            // Only responses with this tag and a non-empty body are handled. "success" decides
            // between filling the views and showing the "messages" text.
            if (id == NETOODETAIL && !TextUtils.isEmpty(response)) {
                LogUtil.i("response----->" + response);
                boolean isSuccess = JsonUtil.getJsonBoolean(response, "success");
                String message = JsonUtil.getJsonCodeFromString(response, "messages");
                if (isSuccess) {
                    dismissProgressDialog();
                    DetailMingXiBean detailBean = JSON.parseObject(response, DetailMingXiBean.class);
                    // data may be null, so every setter below checks it and writes empty text in
                    // that case.
                    DetailMingXiBean.Data data = detailBean.getData();

                    //交易状态 0、银行处理中 1、交易成功 2、交易失败
                    tvTitle.setText(data!=null?data.getGoodsName():"");
                    tvNo.setText(data!=null?data.getTradeNo():"");
                    tvDate.setText(data!=null?data.getTradeDate():"");
                    tvTransactionTime.setText(data!=null?data.getTradeTime():"");
                    tvTransactionType.setText(data!=null?data.getTradeTypeDesc():"");
                    // The amount gets a yuan sign, so an amount of 12.5 shows "￥12.5". A null
                    // amount gives empty text.
                    tvTransactionAmount.setText(data!=null&&data.getAmount()!=null?"￥"+ data.getAmount().toString():"");
                    tvTransactionName.setText(data!=null?data.getSellerName():"");

                    // The status code is compared as a string, so a numeric 1 becomes "1". Null
                    // data or a null status gives "", which falls to default and leaves the label
                    // text and color unchanged.
                    String status = "";
                    if (data != null) {
                        status = data.getTradeStatus() != null ? data.getTradeStatus().toString() : "";
                    }
                    // The codes follow the comment above: "0" processing, "1" success, "2"
                    // failure, each with its own text color.
                    switch (status) {
                        case "0":
                            tvTransactionStatus.setText("银行处理中");
                            tvTransactionStatus.setTextColor(Color.parseColor("#5393ed"));
                            break;
                        case "1":
                            tvTransactionStatus.setText("交易成功");
                            tvTransactionStatus.setTextColor(Color.parseColor("#00b578"));
                            break;
                        case "2":
                            tvTransactionStatus.setText("交易失败");
                            tvTransactionStatus.setTextColor(Color.parseColor("#f56570"));
                            break;
                        default:
                            break;
                    }
                } else {
                    // On a failed response only the server message is shown, and the fields keep
                    // their layout text.
                    dismissProgressDialog();
                    ToastUtils.showToasts(message);
                }
            }
        }
    }
}
