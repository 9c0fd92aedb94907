/*
 * Shows the deposit withdrawal records as a list loaded ten rows per page. The first page is
 * requested once the layout is set. Pull-to-refresh clears the accumulated rows and starts again
 * at page 1, while load-more raises pageIndex and requests the next page. Each non-empty
 * successful page is appended to mListAll; the adapter is built over that list on page 1 and given
 * it again on later pages.
 */
package com.altetro.bee.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.adapter.SecurityRecordAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.SecurityRecordBean;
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
 * 功能描述：保证金提现记录页面
 */
public class SecurityRecordActivity extends BaseActivity {
    private static final String TAG = "SecurityRecordActivity";
    private XRecyclerView mRecyclerView;
    private SecurityRecordAdapter mAdapter;   //提现记录适配器
    /**
     * Set in setContentView and handed to the adapter, so it must be assigned before any response
     * arrives.
     */
    private Context mContext;
    private List<SecurityRecordBean.DataBean.ListBean> mList; //提现记录集合，用来保存每次请求的数据
    private String mUsername; //用户名
    private String mAuthToken; //登录令牌
    private String mCompanyId; // 企业id
    private List<SecurityRecordBean.DataBean.ListBean> mListAll = new ArrayList<>(); //保证金集合，用来每次马上请求下一页的时候数组不会被重新定义
    /**
     * Total count taken from the latest successful reply.
     */
    private int allCount; //所有的数据条数
    /**
     * The page to request, and the value the response handler compares with 1 to decide whether to
     * build a new adapter; both the load listener and the callback use it.
     */
    private int pageIndex = 1;  //网络请求所需要的参数 pageIndex 页面下标

    @Override
    protected void setContentView() {
        setView(R.layout.activity_security_record);
        mContext = this;
        // Must run before the first request so that mRecyclerView exists when the response sets
        // the adapter.
        initViewDate();
        mUsername = SharePreferenceUtils.getString(getActivity(), "username");
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        mCompanyId = SharePreferenceUtils.getString(this, "companyId");
        findViewById(R.id.imgLeft).setOnClickListener(view -> finish());
        postSecurityRecordJson(pageIndex);
    }

    private void initViewDate() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.rv_Security);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // An offline refresh stops the spinner at once and keeps the current rows and
                // page.
                if (!NetUtil.isNetworkConnected(SecurityRecordActivity.this)) {
                    ToastUtils.showToasts("请检查您的网络");
                    mRecyclerView.refreshComplete();
                    return;
                }
                new Handler().postDelayed(() -> {
                    // After a one-second delay the rows are cleared and the page is reset. The
                    // adapter is then notified so the emptied list shows until page 1 returns, and
                    // the spinner stops without waiting for the reply.
                    mListAll.clear();
                    pageIndex = 1;
                    postSecurityRecordJson(pageIndex);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                if (!NetUtil.isNetworkConnected(SecurityRecordActivity.this)) {
                    ToastUtils.showToasts("请检查您的网络");
                    mRecyclerView.loadMoreComplete();
                    return;
                }
                // The network is checked before the increment, so an offline load-more leaves
                // pageIndex unchanged. The delayed request then asks for the raised page, e.g.
                // page 2 after the first load.
                pageIndex++;
                new Handler().postDelayed(() -> {
                    mRecyclerView.loadMoreComplete();
                    postSecurityRecordJson(pageIndex);
                }, 1000);
            }
        });
    }


    /**
     * 提现记录请求
     *
     * @param pageIndex 页面下标
     */
    private void postSecurityRecordJson(int pageIndex) {
        if (!NetUtil.isNetworkConnected(SecurityRecordActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // The body sends the pageIndex argument with a fixed page size of 10.
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("pageSize", 10);
        OkHttpUtils
                .postString()
                .url(Interface.getTiQuJiLuUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * No request id is set, so every reply is handled as a records page.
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
            if (!TextUtils.isEmpty(response)) {
                LogUtil.i("response----->" + response);
                boolean success = JsonUtil.getJsonBoolean(response, "success");
                String message = JsonUtil.getJsonCodeFromString(response, "messages");
                if (success) {
                    SecurityRecordBean securityRecordBean = JSON.parseObject(response, SecurityRecordBean.class);
                    allCount = securityRecordBean.getData().getAllCount();
                    mList = securityRecordBean.getData().getList();
                    // An empty page adds no rows and only shows a toast saying there is no more
                    // data.
                    if (mList.size() > 0) {
                        mListAll.addAll(mList);
                        // Page 1, on first load or after a refresh, builds a new adapter over
                        // mListAll. Later pages pass the same growing list to the existing
                        // adapter, so after two full pages it holds 20 rows.
                        if (pageIndex == 1) {
                            mAdapter = new SecurityRecordAdapter(mContext, mListAll);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.setList(mListAll);
                        }
                    } else {
                        ToastUtils.showToasts("暂无更多数据");
                    }
                } else {
                    ToastUtils.showToasts(message);
                }
            }
        }
    }
}
