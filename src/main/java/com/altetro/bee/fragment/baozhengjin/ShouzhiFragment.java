/*
 * Shows a paged list of deposit income and expense records, ten records per page, fetched from the
 * server. initView reads the stored credentials and requests page 1. The XRecyclerView listeners
 * wait 1000 ms and then either reset to page 1 on refresh or request the next page on load-more.
 * Responses are parsed in OkHttpCallback and added to mListAll, which backs the adapter.
 * refreshTime is the page counter that the listeners advance and reset and that offline or failed
 * requests step back.
 */
package com.altetro.bee.fragment.baozhengjin;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.adapter.IncomeAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.IncomBean;
import com.altetro.bee.utils.JsonUtil;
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
 * 保证金收支动作
 */
public class ShouzhiFragment extends BaseFragment {

    private Context mContext;
    private XRecyclerView mRecyclerView;
    private List<IncomBean.DataBean.ListBean> mList;
    /**
     * Holds every record received since the last refresh; the adapter is built on this list, so it
     * shows all loaded pages.
     */
    private List<IncomBean.DataBean.ListBean> mListAll = new ArrayList<>();
    private int allCount; //总记录数
    private IncomeAdapter mAdapter;
    private String mUsername;
    private String mAuthToken;
    private String mCompanyId;
    /**
     * Only passed to the first request from initView; it stays 1.
     */
    private int pageIndex = 1;
    /**
     * initViewDate sets this to 1 before any listener can run, so paging effectively starts from
     * 1.
     */
    private int refreshTime = 0;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_shouzhi;
    }

    @Override
    protected void initView(View rootView) {
        // The views and listeners are set up before the first request so the response has a
        // RecyclerView to attach its adapter to.
        initViewDate(rootView);
        mUsername = SharePreferenceUtils.getString(getActivity(), "username");
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        // First page; the header values used by the request were read just above.
        postSecurityRecordJson(pageIndex);
    }

    @Override
    protected void loadData(View rootView) {

    }

    /**
     * 获取控件
     *
     * @param rootView
     */
    private void initViewDate(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.rv_shouzhi);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // With the counter at 1, the first load-more asks for page 2.
        refreshTime = 1;
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset and request run after a 1000 ms delay.
                new Handler().postDelayed(() -> {
                    // The old records are dropped so page 1 rebuilds the list instead of being
                    // appended after existing rows.
                    mListAll.clear();
                    refreshTime = 1;
                    // Page 1 is passed as a literal, matching the counter reset just before it.
                    postSecurityRecordJson(1);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // The header is closed once the request is sent, without waiting for the
                    // response.
                    mRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the delay so the posted request reads the next page number;
                // the offline and error paths undo this increment.
                refreshTime++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // load more data here
                        postSecurityRecordJson(refreshTime);
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });

    }

    /**
     * 获取收支动作
     */
    private void postSecurityRecordJson(int pageIndext) {
        // When offline, only a toast is shown and no request is sent; a pending next page is
        // stepped back so it is requested again.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            if (refreshTime > 1) {
                refreshTime--;
            }
            return;
        }
        //创建json请求体
        JsonObject jsonObject = new JsonObject();
        // The page number goes into the body unchanged with a fixed pageSize of 10.
        jsonObject.addProperty("pageIndex", pageIndext);
        jsonObject.addProperty("pageSize", 10);

        // The JSON body is posted with the app key, company id (as clientId) and token as headers.
        OkHttpUtils.postString().url(Interface.getDepositChangeListForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .build()
                .execute(new OkHttpCallback());
    }

    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // onBefore shows the progress dialog and onAfter dismisses it.
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures report the exception message. The list is left as it is, and a failed
            // next page is stepped back so it is requested again.
            errorMessage(e.getMessage());
            if (refreshTime > 1) {
                refreshTime--;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            // An empty response is ignored without a message.
            if (!TextUtils.isEmpty(response)) {
                // success and messages are read first; the full IncomBean parse happens only when
                // success is true.
                boolean success = JsonUtil.getJsonBoolean(response, "success");
                String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                if (success) {
                    IncomBean incomBean = JSON.parseObject(response, IncomBean.class);
                    // The total record count reported by the server is kept in allCount.
                    allCount = incomBean.getData().getAllCount();
                    mList = incomBean.getData().getList();
                    // A missing list stops here, leaving the accumulated records and the adapter
                    // unchanged.
                    if (mList == null) {
                        return;
                    }
                    mListAll.addAll(mList);
                    // A new adapter over mListAll is built for page 1 or when none exists; later
                    // pages pass the same accumulated list to setList. For example, after three
                    // loads at refreshTime 3, setList receives 30 rows.
                    if (refreshTime == 1 || mAdapter == null){
                        mAdapter = new IncomeAdapter(mContext, mListAll);
                        mRecyclerView.setAdapter(mAdapter);
                    }else {
                        mAdapter.setList(mListAll);
                    }

                } else {
                    // Failure text from the server is shown as a toast.
                    ToastUtils.showToasts(messages);
                }
            }
        }
    }
}
