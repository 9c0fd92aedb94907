/*
 * Lets the user withdraw part of a deposit, identified by the "depositId" intent extra. A GET
 * request fetches the amount that can be withdrawn, both during setup and on every resume, stores
 * it in price and shows it with two decimals. Submit checks the typed amount against fixed bounds
 * and against price, then posts a JSON body. Both requests share OkHttpCallback, which shows a
 * progress dialog around each call and routes each response by its request id. Text watchers on
 * the amount field toggle the clear icon and normalize the decimal input, and the remark watcher
 * shows the remark's character count.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/*
 * 提取保证金
 */
public class DepositActivity extends BaseActivity {
    @BindView(R.id.edTiPrice)
    EditText edTiPrice;
    @BindView(R.id.image_cha)
    ImageView image_cha;

    @BindView(R.id.edContent)
    EditText edRemark;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTiMoney)
    TextView tvTiMoney;
    @BindView(R.id.tvTxJilu)
    TextView tvTxJilu;
    /**
     * depositId comes from the launching intent and is sent with both requests; the token and
     * company id go out as headers.
     */
    private String depositId;
    private String mAuthToken;
    private String mCompanyId;
    /**
     * Withdrawable amount from the last successful fetch. It stays 0 until then, so any amount of
     * 1 or more fails the balance check if submitted early.
     */
    private double price;
    /**
     * Request ids that onResponse switches on to tell the submit reply from the amount reply.
     */
    private static final int RESPONSE_ID_TIJIAO = 2;
    private static final int RESPONSE_ID_TIXIAN = 3;

    @Override
    protected void setContentView() {
        this.setView(R.layout.activity_deposit);
        findViewById(R.id.imgLeft).setOnClickListener(view -> finish());
        showJianpanAndJiaodian();
        // Read before initData because the GET sends depositId as a parameter.
        depositId = getIntent().getStringExtra("depositId");
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        mCompanyId = SharePreferenceUtils.getString(this, "companyId");
        initData();
        setListener();
    }

    /*
     * 显示键盘+焦点
     * */
    private void showJianpanAndJiaodian() {
        edTiPrice.setFocusable(true);
        edTiPrice.setFocusableInTouchMode(true);
        edTiPrice.requestFocus();
        // Keeps the soft keyboard shown so the focused amount field is ready to type into.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initData() {
        OkHttpUtils
                .get()
                .url(Interface.getCanExtractDepositAmountUrl())
                //添加id头
                .addHeader("clientId", mCompanyId)
                //添加token头
                .addHeader("token", mAuthToken)
                .addParams("depositId", depositId)
                .id(RESPONSE_ID_TIXIAN)
                .build()
                .execute(new OkHttpCallback());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so price and the shown amount are refreshed each time the
        // screen comes back.
        initData();
    }

    private void setListener() {
        image_cha.setOnClickListener(view -> edTiPrice.setText(""));
        tvTxJilu.setOnClickListener(view -> {
            this.startActivity(SecurityRecordActivity.class);
        });
        // Checks run in order: below 1, above 5000, above price, then zero. With price 200: "0.5"
        // is too small, "6000" is over the cap, "300" is over the balance, and "150" gets posted.
        // An amount of exactly 1 passes the first check.
        btnSubmit.setOnClickListener(view -> {
            String price = edTiPrice.getText().toString().trim();
            if (!TextUtils.isEmpty(price)) {
                if (Double.parseDouble(price) < 1) {
                    ToastUtils.showToasts("请输入大于1元钱的金额");
                    return;
                }
                if (Double.parseDouble(price) > 5000) {
                    ToastUtils.showToasts("提取金额不能大于5000");
                } else {
                    if (Double.parseDouble(price) > this.price) {
                        ToastUtils.showToasts("提取金额不能大于账户余额");
                    } else {
                        if (Double.parseDouble(price) == 0) {
                            ToastUtils.showToasts("提取金额不能为零");
                        } else {
                            postJsonData();
                        }
                    }
                }
            } else {
                ToastUtils.showToasts("请输入提现金额");
            }
        });
    }

    @OnTextChanged(value = R.id.edContent, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedRemark(Editable s) {
        String editable = edRemark.getText().toString();
        String str = String.format("%d", editable.length());
        tvNum.setText(str);
    }

    @OnTextChanged(value = R.id.edTiPrice, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (edTiPrice.getText().toString().length() == 0) {
            image_cha.setVisibility(View.GONE);
        } else {
            image_cha.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 提交数据
     */
    private void postJsonData() {
        // changeAmount is sent as the trimmed text, not as a parsed number. operationType is a
        // fixed string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("changeAmount", edTiPrice.getText().toString().trim());
        jsonObject.addProperty("depositId", depositId);
        jsonObject.addProperty("operationType", "提取");
        jsonObject.addProperty("remark", edRemark.getText().toString().trim());
        PostStringBuilder jsonBuilder =
                OkHttpUtils.postString()
                        .url(Interface.getApiTiquBaozhengJinUrl())
                        //添加类型头
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .addHeader("appKey", Interface.APPKEY)
                        //添加公司id头
                        .addHeader("clientId", mCompanyId)
                        //添加token头
                        .addHeader("token", mAuthToken)
                        .id(RESPONSE_ID_TIJIAO);
        jsonBuilder
                .content(jsonObject.toString())
                .build()
                .execute(new OkHttpCallback());
    }

    @OnTextChanged(value = R.id.edTiPrice, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceTextChangeListener(Editable editable) {
        String temp = editable.toString();
        int posDot = temp.indexOf(".");
        if (posDot < 0) {
            return;
        }
        //以小数点开头时补零
        if (posDot == 0 && temp.startsWith(".")) {
            // ".5" becomes "0.5".
            editable.insert(0, "0");
            return;
        }
        //第一位不能为零
        if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
            // A leading zero before a dot at position 2 or later is dropped, e.g. "05.1" becomes
            // "5.1".
            editable.delete(0, 1);
            return;
        }
        //小数点后最多两位
        if (temp.length() - posDot - 1 > 2) {
            // Removes the third fraction digit. "1.234" (dot at 1, three fraction digits) loses
            // index 4 and becomes "1.23". "1.2345" becomes "1.235" and then "1.23".
            editable.delete(posDot + 3, posDot + 4);
        }
    }

    /**
     * 小数点后保留两位
     */
    public static String formatFloatNumber(double value) {
        // Rounds to two decimals, e.g. 12.5 gives "12.50".
        return String.format("%.2f", value);
    }

    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // onBefore and onAfter wrap both requests, so the dialog is up for the whole call.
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
            switch (id) {
                //提交申请
                case RESPONSE_ID_TIJIAO:
                    // An empty reply is ignored with no message. On success the success screen
                    // opens and this screen finishes, so Back does not return to the form.
                    if (!TextUtils.isEmpty(response)) {
                        boolean success2 = JsonUtil.getJsonBoolean(response, "success");
                        String messages2 = JsonUtil.getJsonCodeFromString(response, "messages");
                        if (success2) {
                            startActivity(DepositSuccessActivity.class);
                            finish();
                        } else {
                            ToastUtils.showToasts(messages2);
                        }
                    }
                    break;
                // 获取可提取金额
                case RESPONSE_ID_TIXIAN:
                    boolean amountOk = JsonUtil.getJsonBoolean(response, "success");
                    String tishi = JsonUtil.getJsonCodeFromString(response, "messages");
                    if (amountOk) {
                        // The "data" field is parsed as a double and becomes the upper limit for
                        // submit. For example, 150 displays as "150.00".
                        price = Double.parseDouble(JsonUtil.getJsonCodeFromString(response, "data"));
                        if (price > 0) {
                            String orderPriceStr = formatFloatNumber(price);
                            tvTiMoney.setText(orderPriceStr + "");
                        } else {
                            String orderPriceStr = formatFloatNumber(price);
                            tvTiMoney.setText(orderPriceStr + "");
                        }
                    } else {
                        ToastUtils.showToasts(tishi);
                    }
                    break;
            }
        }
    }
}
