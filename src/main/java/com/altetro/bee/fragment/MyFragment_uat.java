/*
 * Shows the account page: the signed-in name, agreement-signing and dealer-verification status,
 * and entry points to account screens. Session values are read from SharedPreferences into fields,
 * and seeView() switches the layout between guest, signed-in and logged-out states from them.
 * Lifecycle hooks and an EventBus event re-read those values and, for non-guests, fire HTTP
 * requests. Each request is tagged with an id so the shared OkHttpCallback can route its response
 * to responseQiYue or responseAuthenticationInfo. Logout clears the stored session, notifies the
 * server and restarts from the splash screen with a fresh task.
 */
package com.altetro.bee.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.activity.CancellationActivity;
import com.altetro.bee.activity.ChangePwdActivity;
import com.altetro.bee.activity.DepositActivity;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.MingxiActivity;
import com.altetro.bee.activity.RegisterActivity;
import com.altetro.bee.activity.ShouCangActivity;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.activity.YuerActivity;
import com.altetro.bee.activity.my.AboutActivity;
import com.altetro.bee.activity.my.AgreementActivity;
import com.altetro.bee.activity.my.AgreementYunyingActivity;
import com.altetro.bee.activity.my.PolicyActivity;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.AuthenticationResponseBean;
import com.altetro.bee.bean.MsgEvent;
import com.altetro.bee.bean.MyQian;
import com.altetro.bee.bean.RegisterRequestBean;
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

public class MyFragment_uat extends BaseFragment {

    public static MyFragment instance = new MyFragment();
    private static final String TAG = "MyFragment";
    /**
     * Role value for a guest. Comparing it with the stored "roles" string decides whether features
     * open or redirect to login, and whether network refreshes are skipped.
     */
    public static final String YOUKE = "游客";
    /** 卖家 */
    public static final String CARMAIJIA = "卖家";
    /** 车商 */
    public static final String CARSHOP = "车商";
    public static final  int GO_LOGIN = 100;
    /**
     * Session values mirrored from SharedPreferences. initView, getIsNet and seeView re-read them,
     * so they follow the latest login; only displayName starts with a value.
     */
    private String mAuthToken, mCompanyId, username, displayName = "";
    private String roles;
    private double price;
    private String depositId;
    private String phone;
    /**
     * Request ids attached with .id(...) so one OkHttpCallback instance can tell responses apart;
     * its onResponse dispatches QIANYUE and GET_CAR_DEALER.
     */
    private static final int GETBAOZHENGJIN = 1;
    private static final int GETCHARTBAND = 2;
    private static final int QIANYUE = 3;
    private static final int GET_CAR_DEALER = 4;
    /**
     * Signing states from the sign-state response, forwarded as the STATE_Q extra to the two
     * agreement screens. Both are 0 until a successful response arrives.
     */
    private int status;
    private int statusSing;
    /**
     * Read with default -1 when absent; only the value 3 reveals the second agreement row in
     * responseQiYue.
     */
    private int customerRole;

    @BindView(R.id.tv_qianyue)
    TextView tvQianyue;
    @BindView(R.id.tv_qianyue2)
    TextView tvQianyue2;

    @BindView(R.id.tvPhoneText)
    TextView tvPhoneText;
    @BindView(R.id.tvNametext)
    TextView tvNametext;
    @BindView(R.id.layoutViewName)
    RelativeLayout layoutViewName;
    @BindView(R.id.layoutViewLogin)
    RelativeLayout layoutViewLogin;
    @BindView(R.id.relMyPwd)
    RelativeLayout relMyPwd;
    @BindView(R.id.relZhuxiao)
    RelativeLayout relZhuxiao;
    @BindView(R.id.view441)
    View view441;
    @BindView(R.id.view442)
    View view442;
    @BindView(R.id.relMingxi)
    RelativeLayout relMingxi;
    @BindView(R.id.relQuestion2)
    RelativeLayout relQuestion2;
    @BindView(R.id.view121)
    View view121;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.btnExit)
    Button btnExit;
    /**
     * Null until responseAuthenticationInfo receives data; it is handed to RegisterActivity from
     * the go-authentication link.
     */
    private RegisterRequestBean registerRequestBean;

    /** 显示认证状态 */
    @BindView(R.id.tv_authentication_state)
    TextView tvAuthenticationState;
    /** 显示去认证 */
    @BindView(R.id.tv_go_authentication)
    TextView tvGoAuthentication;

    /** 收藏的布局 */
    @BindView(R.id.relShoucang)
    RelativeLayout mLayoutShouCang;
    /** 收藏和提现间隔的线 */
    @BindView(R.id.view0)
    View mViewLine;
    /** 登陆提示 */
    @BindView(R.id.tv_myLogin)
    TextView tv_myLogin;
    /** 注册提示 */
    @BindView(R.id.tv_myRegist)
    TextView tv_myRegist;

    /**
     * The exit button only opens the confirmation dialog; nothing is cleared until the user
     * confirms.
     */
    @OnClick(R.id.btnExit)
    public void onViewClicked() {
        exit();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_my_uat;
    }

    @Override
    protected void initView(View view) {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded in case initView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        username = SharePreferenceUtils.getString(getActivity(), "username");
        // The empty-string default keeps displayName non-null here, and the name is only shown
        // when non-empty.
        displayName = SharePreferenceUtils.getString(getActivity(), "displayName","");
        roles = SharePreferenceUtils.getString(getActivity(),"roles");
        phone = SharePreferenceUtils.getString(getActivity(), "phone");
        customerRole = SharePreferenceUtils.getInt(getActivity(),"customerRole",-1);
        if (!TextUtils.isEmpty(displayName)) {
            tvPhoneText.setText(displayName);
        }
        seeView();
    }

    /**
     * Delivered on the main thread so views can be touched. Only events whose main value is 1
     * reload the session and refresh sign state; guests stop after the view refresh, and
     * verification info is not re-fetched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsNet(MsgEvent event) {
        if (event.getMain() == 1) {
            mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
            mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
            username = SharePreferenceUtils.getString(getActivity(), "username");
            displayName = SharePreferenceUtils.getString(getActivity(), "displayName","");
            roles = SharePreferenceUtils.getString(getActivity(),"roles");
            customerRole = SharePreferenceUtils.getInt(getActivity(),"customerRole",-1);
            seeView();
            if (YOUKE.equals(roles)) {
                return;
            }
            getJsonData();
        }
    }

    /**
     * Runs when the fragment is shown or hidden through a transaction rather than resumed. On show
     * it redraws from preferences, requests sign state and sets the shared Constant.TRANSATION
     * flag to 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            seeView();
            getJsonData();
            Constant.TRANSATION=1;
        }
    }

    /**
     * Each resume redraws from preferences first; only non-guests then request both sign state and
     * verification info, which fire two requests through the same callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("------------->Onnnnnnnnnnn");
        seeView();
        if (YOUKE.equals(roles)) {
            return;
        }
        getJsonData();
        getAuthenticationInfo();
    }

    /**
     * Re-reads the session and picks one of three layouts. With no username, only the login prompt
     * is shown. With the guest role, the name is cleared, exit is hidden, and favorites and the
     * login prompt are shown. Any other role shows the name, exit, password and cancellation rows,
     * and hides the login prompt. Views are only set visible here, never hidden again, except exit
     * and the login prompt.
     */
    private void seeView() {
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        username = SharePreferenceUtils.getString(getActivity(), "username");
        displayName = SharePreferenceUtils.getString(getActivity(), "displayName");
        roles = SharePreferenceUtils.getString(getActivity(),"roles");
        if (!TextUtils.isEmpty(username)) {
            if (YOUKE.equals(roles)) {
                tvPhoneText.setText("");
                btnExit.setVisibility(View.GONE);
                mLayoutShouCang.setVisibility(View.VISIBLE);
                layoutViewLogin.setVisibility(View.VISIBLE);
            } else {
                tvPhoneText.setText(displayName);
                btnExit.setVisibility(View.VISIBLE);
                mLayoutShouCang.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                layoutViewName.setVisibility(View.VISIBLE);
                layoutViewLogin.setVisibility(View.GONE);
                relMyPwd.setVisibility(View.VISIBLE);
                relZhuxiao.setVisibility(View.VISIBLE);
                view441.setVisibility(View.VISIBLE);
            }
        } else {
            layoutViewLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every row. Most entries send guests to gotoLogin instead of opening the
     * screen; cancellation, password, details, login, register and go-authentication open without
     * that check.
     */
    @OnClick({R.id.tvChakan, R.id.relZhuxiao, R.id.relMyPwd, R.id.relShoucang, R.id.relAbout,
            R.id.relAbout2, R.id.relQuestion, R.id.relMingxi, R.id.tv_myLogin, R.id.tv_myRegist, R.id.tv_go_authentication, R.id.relQuestion2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChakan:
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                } else {
                    startActivity(YuerActivity.class);
                }
                break;
            case R.id.relZhuxiao://注销
                startActivity(CancellationActivity.class);
                break;
            case R.id.relMyPwd://修改密码
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.relShoucang://收藏
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                } else {
                    startActivity(ShouCangActivity.class);
                }
                break;
            case R.id.relAbout:// 使用条款
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                } else {
                    startActivity(PolicyActivity.class);
                }
                break;
            case R.id.relAbout2:// 关于
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                } else {
                    startActivity(AboutActivity.class);
                }
                break;
            case R.id.relQuestion://签约协议
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    // Passes the buyer/seller signing state from the last sign-state response; it
                    // stays 0 if none has arrived yet.
                    intent.putExtra("STATE_Q", status);
                    startActivity(intent);
                }
                break;
            case R.id.relMingxi://收支明细
                startActivity(MingxiActivity.class);
                break;
            case R.id.tv_myLogin://跳转到登录界面
                Intent i=new Intent(getActivity(), LoginActivity.class);
                // NEW_TASK with CLEAR_TOP reuses an existing LoginActivity in the stack and drops
                // the activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("login","login");
                startActivity(i);
                break;
            case R.id.tv_myRegist://跳转到注册界面
                showRegisterTypePop();
                break;
            case R.id.tv_go_authentication:
                Bundle bundle = new Bundle();
                // May be null if verification info has not loaded or returned no data.
                bundle.putSerializable("authenticationInfo", registerRequestBean);
                startActivity(RegisterActivity.class, bundle);
                break;
            case R.id.relQuestion2:
                if (YOUKE.equals(roles)) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(mContext, AgreementYunyingActivity.class);
                    // Uses the service signing state, which is shown only for customerRole 3.
                    intent.putExtra("STATE_Q", statusSing);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * GET to the WeChat-binding endpoint with appKey, clientId and token headers, tagged
     * GETCHARTBAND so its response reaches OkHttpCallback under that id.
     */
    private void getWeChatBand() {
        OkHttpUtils.get().url(Interface.getApiBindWechatUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GETCHARTBAND)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * Same intent as the login link, including the "login" extra, used whenever a guest taps a
     * gated entry.
     */
    private void gotoLogin() {
        Intent i=new Intent(getActivity(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("login","login");
        startActivity(i);
    }

    /**
     * Initial data load from BaseFragment; guests make no requests because the endpoints need a
     * signed-in token.
     */
    @Override
    protected void loadData(View view) {
        if (YOUKE.equals(roles)) {
            return;
        }
        getJsonData();
        getAuthenticationInfo();
    }

    /**
     * When offline, shows a toast and sends nothing. Otherwise it fetches sign state with appKey,
     * clientId and token headers; the result reaches responseQiYue via the QIANYUE id.
     */
    private void getJsonData() {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get().url(Interface.getSignStateUrl()).addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId).addHeader("token", mAuthToken).id(QIANYUE).build()
                .execute(new OkHttpCallback());
    }

    /** 获取认证信息 */
    private void getAuthenticationInfo() {
        // Uses the same offline check as getJsonData. This request sends only the clientid and
        // token headers, and its result reaches responseAuthenticationInfo via GET_CAR_DEALER.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get()
                .url(Interface.getRegisterCarDealerUrl())
                .addHeader("clientid", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GET_CAR_DEALER)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * 签约状态
     * @param response
     */
    private void responseQiYue(String response) {
        // An empty body is dropped silently, unlike the verification handler, which shows a toast.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        // Gson returns null for a JSON null body, which the else branch reports as a generic
        // failure instead of a server message.
        MyQian myQian = new Gson().fromJson(response, MyQian.class);
        if (myQian != null && myQian.getSuccess()) {
            status = myQian.getData().getSignState();
            statusSing = myQian.getData().getServiceSignState();
            tvQianyue.setVisibility(View.VISIBLE);
            tvQianyue2.setVisibility(View.VISIBLE);
            setQianyueStatus(tvQianyue, status, R.drawable.rounded_background_wei, R.drawable.rounded_background);
            // Example: customerRole 3 shows the second row and styles tvQianyue2 from statusSing.
            // Roles 1 or 2, or -1 when nothing is stored, hide that row and its divider.
            if (3 == customerRole) {
                //当customerRole=3 的时候，显示【我是卖家,我是买家】
                relQuestion2.setVisibility(View.VISIBLE);
                view121.setVisibility(View.VISIBLE);
                setQianyueStatus(tvQianyue2, statusSing, R.drawable.rounded_background_wei, R.drawable.rounded_background);
            } else {

                //customerRole=2   只显示【我是卖家】，customerRole=1 只显示【我是买家】
                relQuestion2.setVisibility(View.GONE);
                view121.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showToasts(null == myQian ? "请求失败" : myQian.getMessages());
        }
    }

     /**
     * 根据签约状态，设置TextView背景色和文字
     * @param status 签约状态
     */
    private void setQianyueStatus(TextView textView, int status, int textviewWei, int textviewQian) {
        // Only 1 (signed) and 0 (unsigned) change the view. Any other value, such as 2, leaves the
        // label's background and text as they were, so the layout defaults or the previous state
        // remain.
        if (status == 1) {
            textView.setBackgroundResource(textviewQian);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setText("已签约");
        } else if (status == 0) {
            textView.setBackgroundResource(textviewWei);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setText("未签约");
        }
    }

    /**
     * 车商认证信息
     * @param response
     */
    private void responseAuthenticationInfo(String response) {
        // Unlike responseQiYue, an empty body here produces a toast.
        LogUtil.i("认证信息：------>" + response);
        if (TextUtils.isEmpty(response)) {
            ToastUtils.showToasts("数据异常,请稍候再试");
            return;
        }
        AuthenticationResponseBean authenticationResponseBean = new Gson().fromJson(response, AuthenticationResponseBean.class);
        // A success with no data returns early, keeping the previous registerRequestBean and
        // verification labels.
        if (authenticationResponseBean.isSuccess()) {
            if (null == authenticationResponseBean.getData()) {
                return;
            }
            registerRequestBean = authenticationResponseBean.getData();
            //注册认证公司名称
            displayName = registerRequestBean.getName();
            // Saving the verified company name means later seeView calls, which read "displayName"
            // from preferences, show it instead of an older value.
            SharePreferenceUtils.setString(getActivity(),"displayName",displayName);
            LogUtil.i("认证公司名称:" + displayName);
            if (!TextUtils.isEmpty(displayName)) {
                tvPhoneText.setText(displayName);
            }
            // 认证状态
            setAuthenticationState(registerRequestBean.getHuiguoVerify());
        } else {
            LogUtil.i("出错了---------:" + authenticationResponseBean.getMessage());
            ToastUtils.showToasts(authenticationResponseBean.getMessage());
        }

    }

    /**
     * The "data" field is read as a boolean. true opens the deposit screen with depositId; false
     * explains that withdrawal needs account binding in the WeChat official account and offers to
     * open WeChat.
     */
    private void responseChat(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        boolean wechatBound = JsonUtil.getJsonBoolean(response, "data");
        if (wechatBound) {
            Intent i = new Intent(getActivity(), DepositActivity.class);
            i.putExtra("depositId", depositId);
            startActivity(i);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setMessage("提现操作需要在微信公众号进行账号绑定，跳转到微信后搜索蜜蜂买卖车进入并关注公众号，点击我的进行用户绑定");

            // The empty handler still closes the dialog, since AlertDialog buttons dismiss it by
            // default; no further action is taken.
            builder.setNegativeButton("放弃提现",  (dialog, which) -> {

            });
            builder.setPositiveButton("前往微信", (dialog, which) -> {
                getWechatApi();
            });
            builder.create().show();


        }
    }

    /**
     * Launches WeChat's launcher activity by explicit component. NEW_TASK lets it open as its own
     * task, and a missing install surfaces as ActivityNotFoundException, which becomes a toast.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToasts("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Rounds half-up to two decimals in the default locale, for example 3.456 becomes "3.46"; some
     * locales print a decimal comma instead.
     */
    public static String formatFloatNumber(double value) {
        return String.format("%.2f", value);
    }

    private void exit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("您是否确定退出登录？");
        builder.setNegativeButton("取消",  (dialog, which) -> {
        });
        // Clearing preferences first is harmless to the logout call, because getLogOut reads the
        // mAuthToken field loaded earlier rather than the removed preference.
        builder.setPositiveButton("退出", (dialog, which) -> {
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

            SharePreferenceUtils.remove(getActivity(), "isSeller");
            SharePreferenceUtils.remove(getActivity(), "isBuyer");
            SharePreferenceUtils.remove(getActivity(), Interface.ENV_TAG);

            getLogOut();
            Intent intent = new Intent(mContext, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK discards the whole back stack, so Back cannot return to
            // signed-in screens. The host activity is then finished if still attached.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            if(getActivity()!=null){
                getActivity().finish();
            }
        });
        builder.create().show();
    }

    /**
     * Puts the token both in the path and in the token header. The reply is ignored and only
     * errors are shown, because the screen is torn down right after this asynchronous call starts.
     */
    private void getLogOut() {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        String url = Interface.GET_LOGOUT_URL + "/" + mAuthToken;
        OkHttpUtils.get().url(url).addHeader("appKey", Interface.APPKEY)
                .addHeader("token", mAuthToken).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                errorMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    /**
     * Pairs with the registration in initView so the destroyed fragment stops receiving MsgEvent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销在initView中注册的EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by the fragment's requests: onBefore shows the progress dialog, onAfter hides it, and
     * onResponse routes by request id.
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
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case QIANYUE://签约
                    // Roles are checked again on arrival because the user may have switched to
                    // guest after the request was sent.
                    if (YOUKE.equals(roles)) {
                        return;
                    }
                    responseQiYue(response);
                    break;
                case GET_CAR_DEALER://实名认证获取信息
                    responseAuthenticationInfo(response);
                    break;
            }
        }
    }

    /** 设置认证状态
     * @param state
     */
    private void setAuthenticationState(Integer state) {
        // null hides both labels. 1 means in progress, 2 succeeded, and 3 failed, which shows the
        // link to resubmit. Other values, such as 0, make the state label visible with whatever
        // text and background it already had.
        if (null == state) {
            tvAuthenticationState.setVisibility(View.GONE);
            tvGoAuthentication.setVisibility(View.GONE);
            return;
        }

        tvAuthenticationState.setVisibility(View.VISIBLE);
        switch (state) {
            case 1:
                tvAuthenticationState.setText("认证受理中");
                tvGoAuthentication.setVisibility(View.GONE);
                tvAuthenticationState.setBackgroundResource(R.drawable.ic_authentication_shouli);
                break;
            case 2: {
                // 成功
                tvAuthenticationState.setText("认证成功");
                tvGoAuthentication.setVisibility(View.GONE);
                tvAuthenticationState.setBackgroundResource(R.drawable.ic_authentication_success);
            }
            break;
            case 3:
                //认证失败
                tvAuthenticationState.setText("认证失败");
                tvAuthenticationState.setBackgroundResource(R.drawable.ic_authentication_faili);
                tvGoAuthentication.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }

    }

    /**
     * Shows the registration-type chooser centered on screen; the popup decides the next screen.
     */
    private void showRegisterTypePop() {
        RegisterSelectTypePop pop = new RegisterSelectTypePop(getContext());
        pop.setPopupGravity(Gravity.CENTER);
        pop.showPopupWindow();
    }
}
