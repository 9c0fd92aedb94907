/*
 * Shows the account's balances. After the layout is set, it reads the session values from shared
 * preferences. For roles other than the guest value it sends two GET requests, deposit and balance
 * query, that share one callback class. OkHttpCallback routes each reply by its request id to
 * responseData, responseJiaoYi or responseChat, which fill the money views or choose the
 * withdrawal path. depositId comes from the deposit reply and is later passed to the recharge and
 * deposit screens, so it is only set once that reply has arrived. Guests have the action buttons
 * hidden and are sent to login when they click protected views.
 */
package com.altetro.bee.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.BalanceInfoBean;
import com.altetro.bee.bean.BaoZhengJinBean;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 余额
 */
public class YuerActivity extends BaseActivity {

    /**
     * Request ids passed to each builder's id() and handed back to OkHttpCallback.onResponse to
     * pick a parser, so each must stay distinct.
     */
    private static final int GETBAOZHENGJIN = 1;
    private static final int GETCHARTBAND = 2;
    private static final int GETJIAOYI = 3;

    @BindView(R.id.imgLeft)
    ImageView imgLeft;

    @BindView(R.id.tv_czfs)
    TextView tvChongzhi;
    @BindView(R.id.tvTextChongzhi)
    TextView tvTextChongzhi;
    @BindView(R.id.tvTextTixian)
    TextView tvTextTixian;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvYuan)
    TextView tvYuan;
    @BindView(R.id.tvMoneyJiaoYi)
    TextView tvMoneyJiaoYi;
    @BindView(R.id.tvKeyongye)
    TextView tvKeyongye;
    @BindView(R.id.tvDongjiePrice)
    TextView tvDongjiePrice;
    /**
     * Read once in getData and reused as the clientId and token headers on every request.
     */
    private String mAuthToken;
    private String mCompanyId;
    private String roles;
    private int customerRole;
    /**
     * Holds the last deposit balance that was above zero; it is never written for zero, negative
     * or missing balances.
     */
    private double price;
    /**
     * Stays null until a successful deposit reply carries an id, then goes to the recharge and
     * deposit screens as the "depositId" extra.
     */
    private String depositId;

    /**
     * 解析布局
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_yuer);
        // Runs after the layout call because it changes the visibility of the bound text views.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        roles = SharePreferenceUtils.getString(getActivity(), "roles");
        customerRole = SharePreferenceUtils.getInt(getActivity(), "customerRole", -1);
        // Guests get neither action button and no request is sent, so every balance view keeps its
        // layout default.
        if ("游客".equals(roles)) {
            tvTextTixian.setVisibility(View.GONE);
            tvTextChongzhi.setVisibility(View.GONE);
        } else {
            tvTextTixian.setVisibility(View.VISIBLE);
            tvTextChongzhi.setVisibility(View.VISIBLE);
            getJsonData();
        }
    }

    /**
     * 网络请求
     */
    private void getJsonData() {
        // With no connection, only a toast appears and neither request is sent.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        // 保证金数据
        GetBuilder baozhengJinBuilder = OkHttpUtils.get().url(Interface.getApiBaozhengJinUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GETBAOZHENGJIN);
        // Same three headers as the deposit request; only the URL and the id differ, and the id
        // decides which parser handles the reply.
        GetBuilder getJiaoYiBuilder = OkHttpUtils.get().url(Interface.getBalanceQueryUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GETJIAOYI);
        // The two requests run independently, so their replies may arrive in either order, and
        // each callback opens and closes its own progress dialog.
        baozhengJinBuilder.build().execute(new OkHttpCallback());
        getJiaoYiBuilder.build().execute(new OkHttpCallback());
    }

    /**
     * 交易数据
     */
    private void responseJiaoYi(String response) {
        // An empty body shows an error toast and leaves the views unchanged.
        if (TextUtils.isEmpty(response)) {
            ToastUtils.showToasts("接口错误,请稍候再试");
            return;
        }
        String jsonCodeFromString = JsonUtil.getJsonCodeFromString(response, "success");
        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
        // Any success value other than the exact string "true" shows the server's messages text
        // instead of balances.
        if (!TextUtils.equals(jsonCodeFromString, "true")) {
            ToastUtils.showToasts(messages);
            return;
        }
        // Parses the "data" object; a null result exits without touching the views.
        BalanceInfoBean jsonObject = JsonUtil.getJsonObject(response, BalanceInfoBean.class, "data");
        if (jsonObject == null) {
            return;
        }

        // Each amount is written only when non-empty, e.g. total "12.5" becomes "¥ 12.5元"; an
        // empty field keeps the view's previous text.
        if (!TextUtils.isEmpty(jsonObject.getTotalBalance())) {
            tvMoneyJiaoYi.setText(String.format("¥ %s", jsonObject.getTotalBalance() + "元"));
        }
        if (!TextUtils.isEmpty(jsonObject.getUseableBalance())) {
            tvKeyongye.setText(String.format("¥ %s", jsonObject.getUseableBalance() + "元"));
        }
        if (!TextUtils.isEmpty(jsonObject.getUnuseableBalance())) {
            tvDongjiePrice.setText(String.format("¥ %s", jsonObject.getUnuseableBalance() + "元"));
        }
    }

    /**
     * 数据解析
     */
    private void responseData(String response) {
        // An empty body, or a success value other than "true", is ignored without any toast.
        if (!TextUtils.isEmpty(response)) {
            String jsonCodeFromString = JsonUtil.getJsonCodeFromString(response, "success");
            JsonUtil.getJsonCodeFromString(response, "messages");

            if ("true".equals(jsonCodeFromString)) {
                BaoZhengJinBean.DataBean jsonObject = JsonUtil.getJsonObject(response, BaoZhengJinBean.DataBean.class, "data");
                // depositId is only replaced when the reply carries one, so a later reply without
                // an id keeps the earlier value.
                if (jsonObject != null && jsonObject.getDepositId() != null) {
                    depositId = jsonObject.getDepositId();
                    LogUtil.i("depositId--->" + depositId);
                }

                // A positive balance such as 1234.5 is shown as "￥1234.50" together with the unit
                // view. Zero, negative or missing data falls through to the placeholder branch.
                if (jsonObject != null && jsonObject.getBalance() > 0) {
                    tvMoney.setVisibility(View.VISIBLE);
                    tvYuan.setVisibility(View.VISIBLE);
                    price = jsonObject.getBalance();
                    String s = formatFloatNumber(price);
                    tvMoney.setText("￥" + s);
                } else {
                    // Guests see a dash placeholder without the unit view, and others see "￥0"
                    // with it.
                    if ("游客".equals(roles)) {
                        tvMoney.setText("— —");
                        tvMoney.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            tvMoney.setVisibility(View.VISIBLE);
                            tvYuan.setVisibility(View.VISIBLE);
                            tvMoney.setText("￥0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断是否绑定微信
     */
    private void responseChat(String response) {
        // Reads "data" as a boolean. True opens the deposit screen with the current depositId.
        // False offers to open WeChat so the account can be bound first.
        if (!TextUtils.isEmpty(response)) {
            boolean wechatBound = JsonUtil.getJsonBoolean(response, "data");
            if (wechatBound) {
                Intent intent = new Intent(getActivity(), DepositActivity.class);
                intent.putExtra("depositId", depositId);
                startActivity(intent);
            } else {
                new android.app.AlertDialog.Builder(getActivity())
                        .setMessage("提现操作需要在微信公众号进行账号绑定，跳转到微信后搜索示例车行进入并关注公众号，点击我的进行用户绑定")
                        .setNegativeButton("放弃提现", (di, i) -> {
                        })
                        .setPositiveButton("前往微信", (di, i) -> getWechatApi())
                        .create()
                        .show();
            }
        }
    }

    /**
     * 打开微信
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets the messaging app's launcher activity by package and class name. NEW_TASK
            // opens it in its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToasts("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 保留两位小数
     */
    public static String formatFloatNumber(double value) {
        // Rounds half-up to two decimals, e.g. 3.456 gives "3.46". It uses the default locale, so
        // the decimal separator follows the device settings.
        return String.format("%.2f", value);
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.imgLeft, R.id.tvTextChongzhi, R.id.tvTextTixian, R.id.tvMoney, R.id.tv_czfs})
    public void onViewClicked(View view) {
        // Handles all five views bound with @OnClick, and any other id does nothing.
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                break;
            case R.id.tvTextChongzhi:
                // depositId may still be null here if the deposit reply has not yet arrived.
                startActivity(RechargeActivity.class, "depositId", depositId);
                break;
            case R.id.tvTextTixian:
                // Guests are sent to login. Other users first get their binding status checked,
                // and responseChat decides where to go.
                if ("游客".equals(roles)) {
                    gotoLogin();
                } else {
                    getWeChatBand();
                }
                break;
            case R.id.tvMoney:
                if ("游客".equals(roles)) {
                    gotoLogin();
                } else {
                    startActivity(SecurityFundActivity.class);
                }
                break;
            case R.id.tv_czfs:
                showDialog();
                break;
        }
    }

    /**
     * 展示对话框
     */
    private void showDialog() {
        // The text is selectable so the account details can be copied. Side padding comes from a
        // dimension resource, with a fixed top padding of 20 px.
        TextView message = new TextView(getActivity());
        message.setText("通过当前认证账号已绑定的打款账户，向平台监管账户进行转账，账户信息如下：\n" +
                "1、账户名称：招商银行第三方平台交易资金(示例企业)\n" +
                "2、账号 ：00000000000000000\n" +
                "3、开户行：招商银行芜湖分行营业部\n" +
                "4、开户行行号：308362030022");
        message.setTextIsSelectable(true);
        int padding = getResources().getDimensionPixelSize(R.dimen.dialog_content_padding_start);
        message.setPadding(padding, 20, padding, 0);
        message.setTextColor(Color.BLACK);
        message.setTextSize(16);
        new android.app.AlertDialog.Builder(getActivity())
                .setTitle("充值方式")
                .setView(message)
                .setNegativeButton("确定", (dialog, i) -> {
                })
                .setPositiveButton("", (dialog, i) -> {
                })
                .create()
                .show();
    }

    private void gotoLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing login screen in the task. The "login"
        // extra is there for the login screen to check.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        startActivity(intent);
    }

    /**
     * 判断微信绑定否
     */
    private void getWeChatBand() {
        // Sent only when the withdraw button is clicked, and its reply is routed to responseChat
        // by GETCHARTBAND.
        GetBuilder getChatBandBuilder = OkHttpUtils.get().url(Interface.getApiBindWechatUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GETCHARTBAND);
        getChatBandBuilder.build().execute(new OkHttpCallback());
    }

    /**
     * Each request gets a new instance. onBefore and onAfter show and dismiss the progress dialog
     * around each request, and replies go to the parser chosen by id.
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
            // On failure the exception message is reported and no parser runs.
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            // An unknown id is ignored.
            switch (id) {
                case GETBAOZHENGJIN:
                    responseData(response);
                    break;
                case GETCHARTBAND:
                    responseChat(response);
                    break;
                case GETJIAOYI:
                    responseJiaoYi(response);
                    break;
            }
        }
    }
}
