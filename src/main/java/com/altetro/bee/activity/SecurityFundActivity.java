/*
 * Shows the company's deposit summary and a paged list of deposit change records. Both requests
 * share one callback class, which tells them apart by request id. A GET for the summary fills the
 * amount text views, and a JSON POST for a page of records appends rows to mListAll, which backs
 * the list adapter. refreshTime is the page number actually sent: pull-to-refresh resets it to 1
 * and clears the rows, load-more raises it, and an offline, failed or unsuccessful page request
 * lowers it again so the same page is asked for next time. The summary is fetched again whenever
 * the activity resumes.
 */
package com.altetro.bee.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 功能描述：资金——保证金页面
 */
public class SecurityFundActivity extends BaseActivity {

    /**
     * Request ids passed through id(); onResponse and onError switch on them to tell the summary
     * reply from a records page.
     */
    private static final int GETBAOZHENGJIN = 1;
    private static final int SECOND = 2;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvJilu)
    TextView tvJilu;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvJichuMoney)
    TextView tvJichuMoney;
    @BindView(R.id.tvCanpaiMoney)
    TextView tvCanpaiMoney;
    @BindView(R.id.tvDongjieMoney)
    TextView tvDongjieMoney;
    @BindView(R.id.yuan)
    TextView tvYuan;
    @BindView(R.id.tvUnDongjieMoney)
    TextView tvUnDongjieMoney;

    private String mAuthToken; //登录令牌
    private String mCompanyId; // 企业id
    private IncomeAdapter mAdapter; //收支适配器
    /**
     * Rows of the latest page only; each successful records response replaces it before it is
     * appended to mListAll.
     */
    private List<IncomBean.DataBean.ListBean> mList; //保证金集合,用来保存每次请求的数据
    /**
     * The adapter is built over this same list, so clearing it on refresh empties what the list
     * shows.
     */
    private List<IncomBean.DataBean.ListBean> mListAll = new ArrayList<>(); //保证金集合，用来每次马上请求下一页的时候数组不会被重新定义


    private int pageIndex = 1;  //初始页面下标
    private String price;
    private XRecyclerView mRecyclerView;
    /**
     * Page number sent in every records request, used instead of pageIndex. It is set to 1 while
     * the list is set up, raised by load-more and lowered on failure; those rollbacks never take
     * it below 1.
     */
    private int refreshTime = 0;
    /**
     * Kept from the last summary that carried a non-null id; a null in a later reply leaves the
     * previous value.
     */
    private String depositId;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_my_baozhengjin);
        // Must run before postSecurityRecordJson below. It creates mRecyclerView, on which the
        // response handler sets the adapter, and it sets refreshTime to 1; otherwise the first
        // request would ask for page 0.
        setStatusColor();
        // Both values go out as the token and clientId headers of every request, so they have to
        // be read before the requests below.
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        mCompanyId = SharePreferenceUtils.getString(this, "companyId");
        getJsonData();
        postSecurityRecordJson(pageIndex);
    }

    /**
     * 沉浸式状态栏
     */
    private void setStatusColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#FDE985"));
        }
        // Besides colouring the status bar, this method also configures the record list and its
        // refresh and load-more listener.
        mRecyclerView = (XRecyclerView) findViewById(R.id.rv_shouzhi);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        refreshTime = 1;
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 1 and drops all rows. Notifying the adapter now
                // shows the emptied list until the new page arrives, and the spinner stops without
                // waiting for the reply.
                refreshTime = 1;
                mListAll.clear();
                getJsonData();
                postSecurityRecordJson(pageIndex);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the delayed request, so the request one second later
                // uses the new number; e.g. after pages 1 and 2 have loaded, refreshTime becomes
                // 3. loadMoreComplete runs as soon as the request is sent, not when it returns.
                refreshTime++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postSecurityRecordJson(refreshTime);
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 获取保证金数据
     */
    private void getJsonData() {
        // With no connection the summary is skipped after a toast, and the views keep whatever
        // they showed.
        if (!NetUtil.isNetworkConnected(SecurityFundActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils
                .get()
                .url(Interface.getApiBaozhengJinUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(GETBAOZHENGJIN)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * 保证金变动记录请求，页码取自 refreshTime
     *
     * @param pageIndex 页面下标（未使用）
     */
    private void postSecurityRecordJson(int pageIndex) {
        if (!NetUtil.isNetworkConnected(SecurityFundActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
            // Undoes the load-more increment so the same page is requested next time; e.g.
            // refreshTime 3 goes back to 2 and the next load-more asks for 3 again. Page 1 is
            // never lowered.
            if (refreshTime > 1) {
                refreshTime--;
            }
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // The body carries refreshTime, not the pageIndex argument, with a fixed page size of 10.
        jsonObject.addProperty("pageIndex", refreshTime);
        jsonObject.addProperty("pageSize", 10);
        OkHttpUtils
                .postString()
                .url(Interface.getDepositChangeListForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .id(SECOND)
                .build()
                .execute(new OkHttpCallback());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the summary each time the activity comes back to the foreground, e.g. after
        // returning from DealRecordActivity.
        getJsonData();
    }

    @OnClick({R.id.imgLeft, R.id.tvPrice, R.id.tvJilu})
    public void onViewClicked(View view) {
        // tvPrice is bound to this handler but has no case here, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                break;
            case R.id.tvJilu:
                startActivity(DealRecordActivity.class);
                break;
        }
    }

    /**
     * 格式化float小数点位数的方法
     */

    public static String formatFloatNumber(double value) {
        // Rounds to two decimals in the default locale; e.g. 1500.5 becomes 1500.50 and 0.004
        // becomes 0.00.
        return String.format("%.2f", value);
    }

    /**
     * Shared by both requests. The progress dialog is shown before each request and dismissed
     * after it, and the id chooses which branch handles the reply.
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
            // Only a failed records request rolls back the page number; a failed summary request
            // only reports the error.
            if (id == SECOND && refreshTime > 1) {
                refreshTime--;
            }
            errorMessage(e.getMessage());
            dismissProgressDialog();
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case GETBAOZHENGJIN:
                    if (!TextUtils.isEmpty(response)) {
                        // success decides the path; messages is shown as a toast only when success
                        // is false.
                        boolean success = JsonUtil.getJsonBoolean(response, "success");
                        String message = JsonUtil.getJsonCodeFromString(response, "messages");
                        if (success) {
                            BaoZhengJinBean.DataBean dataBean = JsonUtil.getJsonObject(response,
                                    BaoZhengJinBean.DataBean.class, "data");
                            if (dataBean != null) {
                                // Each amount shows with two decimals when positive and as ￥0
                                // otherwise, so zero and negative values both read ￥0; e.g. a
                                // balance of 1500.5 shows ￥1500.50. The balance gets no 元 suffix,
                                // unlike the four amounts below, and tvYuan is made visible in
                                // both cases.
                                if ((dataBean.getBalance() > 0) && (!TextUtils.isEmpty("" + dataBean.getBalance()))) {
                                    price = formatFloatNumber(dataBean.getBalance());
                                    tvPrice.setText("￥" + price);
                                    tvYuan.setVisibility(View.VISIBLE);
                                } else {
                                    tvPrice.setText("￥0");
                                    tvYuan.setVisibility(View.VISIBLE);
                                }
                                if ((dataBean.getMinAmount() > 0) && (!TextUtils.isEmpty("" + dataBean.getMinAmount()))) {
                                    String price = formatFloatNumber(dataBean.getMinAmount());
                                    tvJichuMoney.setText("￥" + price + "元");
                                } else {
                                   tvJichuMoney.setText("￥0" + "元");
                                }
                                if ((dataBean.getJoinAmount() > 0) && (!TextUtils.isEmpty("" + dataBean.getJoinAmount()))) {
                                    String price = formatFloatNumber(dataBean.getJoinAmount());
                                    tvCanpaiMoney.setText("￥" + price + "元");
                                } else {
                                    tvCanpaiMoney.setText("￥0" + "元");
                                }
                                if ((dataBean.getFrozenAmount() > 0) && (!TextUtils.isEmpty("" + dataBean.getFrozenAmount()))) {
                                    String price = formatFloatNumber(dataBean.getFrozenAmount());
                                    tvDongjieMoney.setText("￥" + price + "元");
                                } else {
                                     tvDongjieMoney.setText("￥0" + "元");
                                }
                                if ((dataBean.getUnfrozenAmount() > 0) && (!TextUtils.isEmpty("" + dataBean.getUnfrozenAmount()))) {
                                    String price = formatFloatNumber(dataBean.getUnfrozenAmount());
                                    tvUnDongjieMoney.setText("￥" + price + "元");
                                } else {
                                    tvUnDongjieMoney.setText("￥0" + "元");
                                }
                                if (dataBean.getDepositId() != null) {
                                    depositId = dataBean.getDepositId();
                                }
                            }
                        } else {
                            ToastUtils.showToasts(message);
                        }
                    }
                    break;
                case SECOND:
                    if (!TextUtils.isEmpty(response)) {
                        LogUtil.i("response----->" + response);
                        boolean success = JsonUtil.getJsonBoolean(response, "success");
                        String message = JsonUtil.getJsonCodeFromString(response, "messages");
                        if (success) {
                            IncomBean incomBean = JSON.parseObject(response, IncomBean.class);
                            // A null list returns before touching mListAll or the adapter, and
                            // refreshTime keeps its raised value.
                            mList = incomBean.getData().getList();
                            if (mList == null) return;
                            mListAll.addAll(mList);
                            // Page 1, or any page while no adapter exists yet, installs a new
                            // adapter over mListAll. Later pages reuse it.
                            if (refreshTime == 1 || mAdapter == null) {
                                mAdapter = new IncomeAdapter(mContext, mListAll);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.setList(mListAll);
                            }
                        } else {
                            // An unsuccessful page reply is treated like a failed request: the
                            // page number is lowered so that load-more asks for it again.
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
