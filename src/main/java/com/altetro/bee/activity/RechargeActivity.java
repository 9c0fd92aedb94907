/*
 * Recharges a deposit account through WeChat Pay. The user types an amount, which the text-change
 * handler keeps in money form with at most two decimals. Tapping the WeChat row posts the amount
 * and the deposit id from the intent. On a successful response, the nested payment data is passed
 * to WeChatUtils, which starts the payment.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.simcpux.WeChatBean;
import com.altetro.bee.simcpux.WeChatUtils;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.edPrice)
    EditText edPrice;
    @BindView(R.id.relWeChat)
    RelativeLayout relWeChat;
    private String mAuthToken;
    private String mCompanyId;
    private String depositId;
    private WeChatUtils weChatUtils;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_recharge);
        // The back icon is wired by hand here, not through ButterKnife.
        findViewById(R.id.imgLeft).setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // depositId stays null when the intent has no "depositId" extra, and it is sent as is.
        if (intent != null) {
            depositId = intent.getStringExtra("depositId");
        }
        showJianpanAndJiaodian();
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        mCompanyId = SharePreferenceUtils.getString(this, "companyId");
        //微信支付
        relWeChat.setOnClickListener(v -> {
            // The only check here is a non-empty trimmed amount; the text goes to the server as
            // typed, without being parsed into a number.
            if (edPrice.getText().toString().trim().length() > 0) {
                getJsonData();
            } else if (edPrice.getText().toString().trim().length() <= 0) {
                ToastUtils.showToasts("请输入充值金额 ");
            } else if (edPrice.getText().toString().trim().length() >= 10000000) {
                ToastUtils.showToasts("您输入的金额过大，请重新输入");
            }
        });
    }

    private void showJianpanAndJiaodian() {
        edPrice.setFocusable(true);
        edPrice.setFocusableInTouchMode(true);
        edPrice.requestFocus();
        // Keeps the soft keyboard shown for the focused amount field as soon as the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void getJsonData() {
        if (!NetUtil.isNetworkConnected(RechargeActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("changeAmount", edPrice.getText().toString().trim());
            jsonObject.addProperty("depositId", depositId);
            jsonObject.addProperty("operationType", "充值");
            jsonObject.addProperty("remark", "");
            // No request id is set, so the callback does not branch on id.
            OkHttpUtils.postString().url(Interface.getApiRechargeUrl()).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .addHeader("appKey", Interface.APPKEY).addHeader("clientId", mCompanyId).addHeader("token", mAuthToken).content(jsonObject.toString())
                    .build().execute(new OkHttpCallback());
        }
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
        }

        @Override
        public void onResponse(String response, int id) {
            // An empty response is ignored without a message; onAfter still closes the dialog.
            if (!TextUtils.isEmpty(response)) {
                boolean success = JsonUtil.getJsonBoolean(response, "success");
                String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                if (success) {
                    // The payment data sits two levels deep ("data" then getData()); if either
                    // level is missing, no payment starts and no message is shown.
                    WeChatBean.DataBeanX jsonObject = JsonUtil.getJsonObject(response, WeChatBean.DataBeanX.class, "data");
                    WeChatBean.DataBeanX.DataBean data = null;
                    if (jsonObject != null) {
                        data = jsonObject.getData();
                    }
                    if (data != null) {
                        weChatUtils = new WeChatUtils(data, getActivity());
                        weChatUtils.pay();
                    }
                } else {
                    ToastUtils.showToasts(messages);
                }
            }
        }
    }

    @OnTextChanged(value = R.id.edPrice, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceTextChangeListener(Editable s) {
        String input=s.toString();

        // Input without a decimal point is left unchanged.
        int index = input.indexOf(".");
        int len = 2;
        if (index < 0) {
            return;
        }
        //.开头改为0.
        if (input.startsWith(".") && index == 0) {
            // Editing the Editable fires afterTextChanged again, so the method returns and lets
            // the next pass check the new text; ".5" becomes "0.5".
            s.insert(0, "0");
            return;
        }

        //0开头只保存一个0
        if (input.startsWith("0") && input.length() > 1 && (index == -1 || index > 1)) {
            s.delete(0, 1);
            return;
        }

        //只能输入两位小数
        if ((input.length() - index - 1) > len) {
            s.delete(index + 1 + len, index + len + 2);
        }
    }
}
