/*
 * Shows the user's security-deposit balance above a paged, pull-to-refresh list of deposit change
 * records. At creation it reads the auth token and company id from shared preferences, sets up the
 * list, and sends two requests: a GET for the balance and a JSON POST for one page of records.
 * Both requests use the same OkHttpCallback, which routes each reply by the request id set on its
 * builder. The field refreshTime serves as the current page number. Load-more raises it, refresh
 * resets it to 1, and a failed page request lowers it again. mListAll collects every page received
 * and backs the adapter.
 */
package com.altetro.bee.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.adapter.IncomeAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.BaoZhengJinBean;
import com.altetro.bee.bean.IncomBean;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 保证金记录页面
 */
public class MyMaiSecurityFundActivity extends BaseActivity {

    /**
     * Request ids passed to .id(...) so OkHttpCallback can tell the balance reply (1) from a
     * record-page reply (2) in both onResponse and onError.
     */
    private static final int GETBAOZHENGJIN = 1;
    private static final int SECOND = 2;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Balance formatted to two decimals by formatFloatNumber, for example 1500.0 becomes
     * "1500.00".
     */
    private String sPrice;                                                //保证金金额
    private double price;
    private List<IncomBean.DataBean.ListBean> mList;
    private int allCount;

    private XRecyclerView mRecyclerView;

    /**
     * All records received so far across pages. It is cleared on refresh and given to the adapter,
     * so the adapter shows the whole list, not only the latest page.
     */
    private List<IncomBean.DataBean.ListBean> mListAll = new ArrayList<>();
    private IncomeAdapter mAdapter;
    private int pageIndex = 1;
    /**
     * Page number sent to the server. It starts at 0, so initViewDate must set it to 1 before the
     * first page request.
     */
    private int refreshTime = 0;
    private String mAuthToken;
    private String mCompanyId;

    @Override
    protected void setContentView() {
        // setStatusBarColor exists only from Lollipop on, so the status bar colour is applied only
        // on those versions.
        setView(R.layout.activity_mymai_security);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#FDE985"));
        }

        // Both values are sent as request headers, so they must be read before either request
        // below is sent.
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        mCompanyId = SharePreferenceUtils.getString(this,"companyId");
        findViewById(R.id.imgLeft).setOnClickListener((view) -> finish());

        // Must run before postSecurityRecordJson. It creates mRecyclerView, which the page reply
        // attaches its adapter to, and it sets refreshTime to 1, so the first request asks for
        // page 1.
        initViewDate();
        postSecurityRecordJson(pageIndex);
        getJsonData();
    }


    /**
     * Rounds to two decimals, for example 3.456 becomes "3.46" and 12.5 becomes "12.50".
     */
    public static String formatFloatNumber(double value) {
        return String.format("%.2f", value);
    }

    //获取保证金余额
    private void getJsonData() {
        // When offline, returns before the progress dialog is shown, so nothing needs dismissing.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // This dialog is dismissed in the balance branch of onResponse, or in onError.
        showProgressDialog();
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(Interface.getApiBaozhengJinUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GETBAOZHENGJIN)
                .build().execute(new OkHttpCallback());
    }

    //初始化列表
    public void initViewDate() {

        mRecyclerView = findViewById(R.id.rv_shouzhi);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(7);//设置加载更多样式
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//刷新箭头
        // Resets the page before any refresh or load-more can run.
        refreshTime = 1;
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                new Handler().postDelayed(() -> {
                    // Refresh waits one second, goes back to page 1, empties the collected list,
                    // then asks again for the balance and the first page. refreshComplete runs
                    // right after the requests are sent, not when their replies arrive.
                    refreshTime = 1;
                    mListAll.clear();
                    getJsonData();
                    postSecurityRecordJson(pageIndex);
                    // Redraws the emptied list at once. Because refreshTime is 1, the arriving
                    // page 1 then builds a new adapter.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    //刷新完成
                    mRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                //加载数据
                refreshTime++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number was raised before this call. If the request fails,
                        // postSecurityRecordJson, onError or the failure branch of onResponse
                        // lowers it again. Example: on page 3, load-more asks for 4; if that
                        // fails, refreshTime returns to 3, so the next load-more asks for 4 again.
                        postSecurityRecordJson(refreshTime);
                        //加载完成
                        mRecyclerView.loadMoreComplete();

                    }
                },1000);

            }
        });
    }

    //获取保证金变更记录
    private void postSecurityRecordJson(int pageIndex) {
        // When offline, undoes the increment made by load-more, but never goes below page 1.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            if (refreshTime > 1) {
                refreshTime--;
            }
            return;
        }
        //请求body里面的内容
        JsonObject jsonObject = new JsonObject();
        // The page sent is the refreshTime field, not the parameter. Every caller here passes a
        // value equal to refreshTime at that moment.
        jsonObject.addProperty("pageIndex", refreshTime);
        // Each page holds ten records.
        jsonObject.addProperty("pageSize", 10);
        PostStringBuilder stringBuilder = OkHttpUtils.postString();
        stringBuilder.url(Interface.getDepositChangeListForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .id(SECOND)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * One callback type for both requests; the id given to .id(...) picks the branch.
     */
    class OkHttpCallback extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Only a failed record request rolls the page back; a balance failure leaves paging as
            // it was.
            if (id == SECOND && refreshTime > 1) {
                refreshTime--;
            }
            // Also dismisses the dialog on a record failure, which does nothing when none is
            // showing.
            dismissProgressDialog();
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case GETBAOZHENGJIN:
                    dismissProgressDialog();
                    if (!TextUtils.isEmpty(response)) {
                        // The success flag is read here as a string compared to "true"; the record
                        // branch reads it as a boolean.
                        String code = JsonUtil.getJsonCodeFromString(response, "success");
                        String message = JsonUtil.getJsonCodeFromString(response, "messages");
                        if ("true".equals(code)) {
                            BaoZhengJinBean.DataBean dataBean = JsonUtil.getJsonObject(response, BaoZhengJinBean.DataBean.class, "data");
                            // A positive balance shows two decimals, for example 1500 becomes
                            // "￥1500.00元". Zero or a negative balance shows "￥0元" with no
                            // decimals.
                            if (dataBean.getBalance() > 0.00) {
                                price = dataBean.getBalance();
                                if(price > 0){
                                    sPrice = formatFloatNumber(price);
                                    tvPrice.setText("￥" + sPrice+"元");
                                }else{
                                    tvPrice.setText("￥" + 0+"元");
                                }

                            } else {
                                tvPrice.setText("￥" + 0+"元");
                            }
                        } else {
                            // When success is not "true", the server's messages text is shown as a
                            // toast.
                            ToastUtils.showToasts(message);
                        }
                    }
                    break;
                case SECOND:
                    // An empty response body is ignored without a message.
                    if (!TextUtils.isEmpty(response)) {
                        String message = "";
                        boolean success = JsonUtil.getJsonBoolean(response,"success");
                        message =  JsonUtil.getJsonCodeFromString(response,"messages");
                        if (success) {
                            //成功
                            IncomBean shouzhiBean = JSON.parseObject(response, IncomBean.class);
                            allCount = shouzhiBean.getData().getAllCount();
                            mList = shouzhiBean.getData().getList();
                            // A null list leaves the adapter untouched, and the page counter stays
                            // raised.
                            if (mList == null){
                                return;
                            }
                            mListAll.addAll(mList);
                            // The first page, or the first reply of all, creates the adapter.
                            // Later pages pass the same growing mListAll through setList.
                            if (refreshTime == 1 || mAdapter == null){
                                mAdapter = new IncomeAdapter(mContext, mListAll);
                                mRecyclerView.setAdapter(mAdapter);
                            }else{
                                mAdapter.setList(mListAll);
                            }
                        } else {
                            // A rejected page request lowers the page counter so that page is
                            // asked for again next time.
                            if (refreshTime > 1) {
                                refreshTime--;
                            }
                            ToastUtils.showToasts(message);
                        }

                    }
                    break;
            }

        }
    }
}
