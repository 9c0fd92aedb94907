/*
 * Shows the account page. It reads the login state and role from shared preferences, decides which
 * rows and buttons are visible, and fetches the deposit balance from the server. Refreshes come
 * from initView, loadData, onResume, onHiddenChanged and an EventBus MsgEvent, and each one
 * rereads the cached preference fields before redrawing. Both GET requests go through one
 * OkHttpCallback, which wraps them in a progress dialog and routes each reply by request id to
 * responseData or responseChat. depositId comes from the balance reply and is later handed to the
 * recharge and deposit screens.
 */
package com.altetro.bee.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.bee.R;
import com.altetro.bee.activity.CancellationActivity;
import com.altetro.bee.activity.ChangePwdActivity;
import com.altetro.bee.activity.DepositActivity;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.RechargeActivity;
import com.altetro.bee.activity.SecurityFundActivity;
import com.altetro.bee.activity.ShouCangActivity;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.activity.my.AboutActivity;
import com.altetro.bee.activity.my.AgreementActivity;
import com.altetro.bee.activity.my.PolicyActivity;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.BaoZhengJinBean;
import com.altetro.bee.bean.MsgEvent;
import com.altetro.bee.utils.Constant;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.RegisterSelectTypePop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {
    private static final String TAG = "MyFragment";
    /**
     * Request ids passed to OkHttpUtils through id(). OkHttpCallback.onResponse switches on them,
     * so the two values must stay distinct.
     */
    private static final int GETBAOZHENGJIN = 1;
    public static final int GETCHARTBAND = 2;
    public static final int GO_LOGIN = 100;
    public static final String YOUKE = "游客";
    public static final String CARSHOP = "车商";
    /**
     * Role strings are compared against the stored "roles" value. In the code shown, only YOUKE is
     * checked, and it gates most menu actions behind login.
     */
    public static final String CARMAIJIA = "卖家";

    /**
     * Created eagerly when the class loads. Any caller using this field gets that one fragment
     * object.
     */
    public static MyFragment instance = new MyFragment();

    @BindView(R.id.view0)
    View mViewLine;
    @BindView(R.id.relShoucang)
    RelativeLayout mLayoutShouCang;

    @BindView(R.id.btnExit)
    Button btnExit;
    @BindView(R.id.tvNametext)
    TextView tvNametext;
    @BindView(R.id.tvPhoneText)
    TextView tvPhoneText;
    @BindView(R.id.tvTextTixian)
    TextView tvTextTixian;

    @BindView(R.id.tvTextChongzhi)
    TextView tvTextChongzhi;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvYuan)
    TextView tvYuan;
    @BindView(R.id.view4)
    View view4;

    @BindView(R.id.view442)
    View view442;

    @BindView(R.id.relZhuxiao)
    RelativeLayout relZhuxiao;

    @BindView(R.id.layoutViewLogin)
    RelativeLayout layoutViewLogin;

    @BindView(R.id.relMyPwd)
    RelativeLayout relMyPwd;

    @BindView(R.id.tv_myLogin)
    TextView tv_myLogin;

    @BindView(R.id.tv_myRegist)
    TextView tv_myRegist;

    @BindView(R.id.relBaoZhengJin)
    RelativeLayout relBaoZhengjin;

    @BindView(R.id.layoutViewName)
    LinearLayout layoutViewName;

    @BindView(R.id.relChakan)
    RelativeLayout relChakan;

    @BindView(R.id.relXinCheZhiKe)
    RelativeLayout relXinCheZhiKe;

    /**
     * The fields below mirror shared-preference keys. They are overwritten by every seeView call,
     * so they hold the values read at the most recent refresh.
     */
    private String displayName = "";

    private String mAuthToken;
    private String mCompanyId;
    private String username;
    /**
     * Starts as null and is set only when a successful balance reply carries a non-null depositId.
     * Until then, the recharge and deposit screens receive null.
     */
    private String depositId;
    private String roles;
    /**
     * The last positive balance received. It is kept only while it is above zero.
     */
    private double price;
    private int customerRole;


    @Override
    protected int getRootViewId() {
        return R.layout.fragment_my;

    }


    /**
     * Runs when the view is built. It registers for events, seeds the cached fields, and draws the
     * login-dependent layout.
     */
    @Override
    protected void initView(View mViewGroup) {
        // EventBus throws if the same subscriber registers twice, so this guard lets initView run
        // again safely. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        username = SharePreferenceUtils.getString(getActivity(), "username");
        displayName = SharePreferenceUtils.getString(getActivity(), "displayName", "");
        roles = SharePreferenceUtils.getString(getActivity(), "roles");

        // Shows the stored display name right away. seeView, called next, sets tvPhoneText again
        // from the same source.
        if (!TextUtils.isEmpty(displayName)) {
            tvPhoneText.setText(displayName);
        }
        seeView();
    }

    /**
     * Receives MsgEvent on the main thread, because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsNet(MsgEvent msgEvent) {
        // Only events whose main value is 1 trigger a reload. All other values are ignored. The
        // balance is fetched only for non-YOUKE roles.
        if (msgEvent.getMain() == 1) {
            mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
            mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
            username = SharePreferenceUtils.getString(getActivity(), "username");
            displayName = SharePreferenceUtils.getString(getActivity(), "displayName", "");
            roles = SharePreferenceUtils.getString(getActivity(), "roles");
            seeView();
            if (!YOUKE.equals(roles)) {
                getJsonData();
            }
        }
    }

    /**
     * Called when the fragment is shown or hidden inside its host. Becoming visible redraws the
     * layout and refetches the balance without a role check.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            seeView();
            getJsonData();
            Constant.TRANSATION = 1;
        }
    }

    /**
     * Every resume redraws the layout and requests the balance. This also picks up login changes
     * made in other activities.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.seeView();
        getJsonData();
    }


    @Override
    protected void loadData(View root) {
        // YOUKE accounts skip the balance request on first load.
        if (YOUKE.equals(roles)) {
            return;
        }
        this.getJsonData();
    }


    /**
     * Rereads all cached preference values, then sets visibility by state. An empty username leads
     * to the logged-out branch. A YOUKE role shows the login prompt and hides withdraw and
     * recharge. Any other role shows the full account rows.
     */
    private void seeView() {


        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        username = SharePreferenceUtils.getString(getActivity(), "username");
        displayName = SharePreferenceUtils.getString(getActivity(), "displayName");
        roles = SharePreferenceUtils.getString(getActivity(), "roles");
        customerRole = SharePreferenceUtils.getInt(getActivity(), "customerRole", 0);
        // Being logged in is judged only by a non-empty stored username, not by the token.
        if (!TextUtils.isEmpty(username)) {//已登录
            if (YOUKE.equals(roles)) {//游客模式的显示
                tvPhoneText.setText("");
                btnExit.setVisibility(View.GONE);
                mLayoutShouCang.setVisibility(View.VISIBLE);

                tvTextTixian.setVisibility(View.GONE);
                tvTextChongzhi.setVisibility(View.GONE);
                layoutViewLogin.setVisibility(View.VISIBLE);

            } else {
                relBaoZhengjin.setVisibility(View.VISIBLE);
                relChakan.setVisibility(View.GONE);

                tvPhoneText.setText(displayName);
                btnExit.setVisibility(View.VISIBLE);

                // This one exact display name hides both the withdraw and recharge links. Any
                // other name shows them.
                if("新车直客外品牌经销商".equals(displayName)){
                    tvTextTixian.setVisibility(View.GONE);
                    tvTextChongzhi.setVisibility(View.GONE);
                }else {
                    tvTextTixian.setVisibility(View.VISIBLE);
                    tvTextChongzhi.setVisibility(View.VISIBLE);
                }
                mLayoutShouCang.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                layoutViewName.setVisibility(View.VISIBLE);
                layoutViewLogin.setVisibility(View.GONE);
                relMyPwd.setVisibility(View.VISIBLE);
                relZhuxiao.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
            }

        } else {
            // Only the login layout is changed here. Every other view keeps whatever visibility it
            // had before.
            layoutViewLogin.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler serves all listed views and branches on the clicked id. Most branches send YOUKE
     * users to login and return before opening the target screen.
     */
    @OnClick({R.id.relChakan, R.id.relAbout, R.id.tvMoney, R.id.tvTextChongzhi, R.id.tvTextTixian, R.id.relShoucang, R.id.relZhuxiao, R.id.relMyPwd, R.id.relQuestion, R.id.relAbout2, R.id.tv_myLogin, R.id.tv_myRegist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_myRegist:
                showRegisterTypePop();
                break;
            case R.id.tvTextChongzhi://充值
                // Passes the cached depositId, which may still be null if no balance reply has
                // arrived.
                startActivity(RechargeActivity.class, "depositId", depositId);
                break;
            case R.id.tvTextTixian: //保证金提现
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                    return;
                }
                // Withdrawal does not open a screen directly. It first asks the server whether the
                // account is bound, and responseChat then decides.
                getWeChatBand();
                break;

            case R.id.tvMoney:
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                    return;
                }
                startActivity(SecurityFundActivity.class);
                break;

            case R.id.relShoucang://收藏
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                    return;
                }
                startActivity(ShouCangActivity.class);
                break;
            case R.id.relQuestion:
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                    return;
                }
                startActivity(AgreementActivity.class);
                break;
            case R.id.relAbout2://关于
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                    return;
                }
                startActivity(AboutActivity.class);
                break;
            case R.id.relAbout://条款
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                    return;
                }
                startActivity(PolicyActivity.class);
                break;

            case R.id.relZhuxiao://注销账户
                startActivity(CancellationActivity.class);
                break;

            case R.id.relMyPwd://修改密码
                startActivity(ChangePwdActivity.class);
                break;


            case R.id.relChakan: //查看
                // For non-YOUKE roles this click does nothing. seeView hides this row for those
                // roles anyway.
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                }
                break;

            case R.id.tv_myLogin:
                Intent intent5 = new Intent(getActivity(), LoginActivity.class);
                // NEW_TASK with CLEAR_TOP, and the "login" extra, match gotoLogin exactly.
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent5.putExtra("login", "login");
                startActivity(intent5);
                break;

        }
    }


    private void gotoLogin() {
        // Opens the login screen. CLEAR_TOP removes any activities above an existing login
        // instance in its task.
        Intent intent1 = new Intent(getActivity(), LoginActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("login", "login");
        startActivity(intent1);
    }

    /**
     * 判断是否绑定微信
     **/
    private void getWeChatBand() {
        // Checks the binding through a GET request, with id GETCHARTBAND so the shared callback
        // routes the reply to responseChat. It sends the cached company id and token as headers.
        String url = Interface.getApiBindWechatUrl();
        OkHttpUtils.get()
                .url(url)
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GETCHARTBAND)
                .build()
                .execute(new OkHttpCallback());
    }


    /**
     * Fetches the deposit data with id GETBAOZHENGJIN. When there is no network, it shows a toast
     * and sends nothing, so the displayed balance stays as it was.
     */
    private void getJsonData() {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        String url = Interface.getApiBaozhengJinUrl();
        OkHttpUtils.get()
                .url(url)
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GETBAOZHENGJIN)
                .build()
                .execute(new OkHttpCallback());

    }

    /**
     * Handles the binding check. An empty reply does nothing. A true "data" field opens the
     * deposit screen with depositId. Any other value shows a dialog whose positive button launches
     * the external app.
     */
    private void responseChat(String response) {
        if (!TextUtils.isEmpty(response)) {
            // The "data" field is read as a boolean. Whatever JsonUtil returns for a missing or
            // non-boolean field decides the branch.
            boolean success = JsonUtil.getJsonBoolean(response, "data");
            if (success) {
                Intent intent = new Intent(getActivity(), DepositActivity.class);
                intent.putExtra("depositId", depositId);
                startActivity(intent);
            } else {
                //先去绑Chat

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setMessage("提现操作需要在微信公众号进行账号绑定，跳转到微信后搜索蜜蜂买卖车进入并关注公众号，点击我的进行用户绑定")
                        .setNegativeButton("放弃提现", (dialog, which) -> {
                        })
                        .setPositiveButton("前往微信", (dialog, which) -> {
                            getWechatApi();
                        })
                        .create();
                alertDialog.show();
            }
        }
    }

    /**
     * Launches the external app's launcher activity through a hard-coded component name. NEW_TASK
     * puts it in its own task.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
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
     * Parses the balance reply. Only a "success" field equal to the string "true" updates the
     * views. Any other reply leaves them unchanged. The "messages" value is read here.
     */
    private void responseData(String response) {
        if (!TextUtils.isEmpty(response)) {
            String success = JsonUtil.getJsonCodeFromString(response, "success");
            String errorMsg = JsonUtil.getJsonCodeFromString(response, "messages");
            if ("true".equals(success)) {
                BaoZhengJinBean.DataBean dataBean = JsonUtil.getJsonObject(response, BaoZhengJinBean.DataBean.class, "data");
                // depositId is only replaced when the reply has one, so an earlier value survives
                // a reply without it.
                if (dataBean != null && dataBean.getDepositId() != null) {
                    depositId = dataBean.getDepositId();
                    LogUtil.i("depositId--->" + depositId);
                }
                // A balance of 1234.5 shows "￥1234.50". A zero, negative or missing balance falls
                // to the branch below: YOUKE sees "— —", and others see "￥0".
                if (dataBean != null && dataBean.getBalance() > 0) {
                    tvMoney.setVisibility(View.VISIBLE);
                    tvYuan.setVisibility(View.VISIBLE);
                    price = dataBean.getBalance();
                    String s = formatFloatNumber(price);
                    tvMoney.setText("￥" + s);
                } else {
                    if (YOUKE.equals(roles)) {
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

    //将double类型保留小数点后两位
    public static String formatFloatNumber(double value) {
        // Formats with two decimals using the default locale, rounding the value. For example, 3
        // gives "3.00" and 1234.5 gives "1234.50".
        return String.format("%.2f", Double.valueOf(value));
    }

    /**
     * Shared by both requests in this class. The progress dialog is shown before each call and
     * dismissed after it, whether the call succeeds or fails.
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
            // The exception message goes to errorMessage from BaseFragment, and the views are left
            // as they were.
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            // The request id set through id() picks the handler. Any unknown id is ignored.
            switch (id) {
                case GETBAOZHENGJIN:

                    responseData(response);
                    break;

                case GETCHARTBAND:
                    responseChat(response);
                    break;

            }
        }
    }


    /**
     * A separate no-argument handler for the exit button. It asks for confirmation before anything
     * is cleared.
     */
    @OnClick(R.id.btnExit)
    public void onViewClicked() {
        exit();
    }

    //退出登录
    private void exit() {
        // Builds a confirmation dialog. Cancel does nothing. Confirm clears the stored login keys,
        // sends a server logout, and restarts at the splash screen.
        new AlertDialog.Builder(getActivity())
                .setTitle("您是否确定退出登录？")
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("退出", (dialog, which) -> {
                    SharePreferenceUtils.remove(getActivity(), "GetUserInfo");
                    SharePreferenceUtils.remove(getActivity(), "username");
                    SharePreferenceUtils.remove(getActivity(), "pwd");
                    SharePreferenceUtils.remove(getActivity(), "loginName");
                    SharePreferenceUtils.remove(getActivity(), "authToken");
                    SharePreferenceUtils.remove(getActivity(), "isLogin");
                    SharePreferenceUtils.remove(getActivity(), "userId");
                    SharePreferenceUtils.remove(getActivity(), "roles");
                    SharePreferenceUtils.remove(getActivity(), "departmentId");
                    SharePreferenceUtils.remove(getActivity(), "cityName");
                    SharePreferenceUtils.remove(getActivity(), "cityId");
                    SharePreferenceUtils.remove(getActivity(), "customerRole");
                    SharePreferenceUtils.remove(getActivity(), "isBuyer");

                    SharePreferenceUtils.remove(getActivity(), "isSeller");
                    // The environment key is removed as well, so it no longer holds its stored
                    // value after logout.
                    SharePreferenceUtils.remove(getActivity(), Interface.ENV_TAG);
                    // Runs after the preferences are cleared but still works. It reads the
                    // mAuthToken field, which keeps the token cached at the last refresh.
                    getLogOut();
                    Intent intent2 = new Intent(mContext, SplashActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the current task. Back then cannot return
                    // to logged-in screens, and finish() below also closes the host.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent2);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Tells the server to end the session, with the token in both the path and a header. It is
     * fire-and-forget: a success reply is ignored, and only errors reach errorMessage.
     */
    private void getLogOut() {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        // A null cached token would put the literal text "null" into the path through string
        // concatenation.
        String url = Interface.GET_LOGOUT_URL + "/" + mAuthToken;

        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                errorMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {

            }
        };

        OkHttpUtils.get()
                .url(url)
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("token", mAuthToken)
                .build()
                .execute(callback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no more events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /*选择注册身份*/
    private void showRegisterTypePop() {
        // Opens the registration role picker as a popup centred on the screen.
        RegisterSelectTypePop registerSelectTypePop = new RegisterSelectTypePop(getContext());
        registerSelectTypePop.setPopupGravity(Gravity.CENTER);
        registerSelectTypePop.showPopupWindow();
    }
}
