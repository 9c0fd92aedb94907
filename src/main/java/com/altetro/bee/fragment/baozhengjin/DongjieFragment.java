/*
 * Shows a paged list of frozen-deposit records fetched from the server, ten records per page.
 * initView reads the saved credentials and asks for page 1. Pull-to-refresh clears the accumulated
 * list and asks for page 1 again, and load-more advances refreshTime and asks for that page; both
 * run after a 2000 ms delay posted on a Handler. postSecurityRecordJson sends each request, and
 * its OkHttpCallback shows a progress dialog, appends the page's records to mListAll, and then
 * either installs a new adapter or gives the existing one the accumulated list. refreshTime is the
 * page counter shared by the listeners, the request and the callback.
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
import com.altetro.bee.adapter.FreezeAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.FreezeBean;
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
 * 保证金动结动作
 */
public class DongjieFragment extends BaseFragment {

    private Context mContext;
    private XRecyclerView mRecyclerView;
    /**
     * Records from the most recent successful page only; it is replaced on every successful
     * response.
     */
    private List<FreezeBean.DataBean.ListBean> mList;
    /**
     * Every record received since the last refresh, in arrival order; onRefresh empties it before
     * page 1 is requested again.
     */
    private List<FreezeBean.DataBean.ListBean> mListAll = new ArrayList<>();
    private int allCount; //总记录数
    private FreezeAdapter mAdapter;
    private String mUsername;
    private String mAuthToken;
    private String mCompanyId;
    /**
     * Used only for the first request from initView and never changed, so that request is always
     * for page 1.
     */
    private int pageIndex = 1;
    /**
     * Page most recently requested by refresh or load-more; starting at 1 makes the first
     * load-more ask for page 2.
     */
    private int refreshTime = 1;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_dongjie;
    }

    @Override
    protected void initView(View rootView) {
        initViewDate(rootView);
        // The credentials must be read before the first request because postSecurityRecordJson
        // puts companyId and authToken into the headers.
        mUsername = SharePreferenceUtils.getString(getActivity(), "username");
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        // Initial load; later loads only come from the refresh and load-more listeners.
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
        mRecyclerView = rootView.findViewById(R.id.rv_dongjie);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reset and request run after a 2000 ms delay rather than directly inside the
                // callback.
                new Handler().postDelayed(() -> {
                    // Clearing first means the page-1 response starts a fresh list instead of
                    // being appended after older records.
                    mListAll.clear();
                    refreshTime = 1;
                    postSecurityRecordJson(refreshTime);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // The refresh header is closed as soon as the request is sent, not when the
                    // response arrives.
                    mRecyclerView.refreshComplete();
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // The counter advances before the delay, so the delayed request uses the new
                // value; after page 1, the first load-more sets 2 and requests page 2.
                refreshTime++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // load more data here
                        postSecurityRecordJson(refreshTime);
                        mRecyclerView.loadMoreComplete();
                    }
                }, 2000);
            }
        });

    }

    /**
     * 获取动结动作
     */
    private void postSecurityRecordJson(int pageIndext) {
        // When offline, only a toast is shown and no request is sent; a page onLoadMore has
        // already advanced to is stepped back so it is requested again.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            if (refreshTime > 1) {
                refreshTime--;
            }
            return;
        }
        //创建json请求体
        JsonObject jsonObject = new JsonObject();
        // The page number is sent exactly as given, alongside a fixed page size of 10.
        jsonObject.addProperty("pageIndex", pageIndext);
        jsonObject.addProperty("pageSize", 10);

        // The body is the JSON text; the headers carry the app key, the company id as clientId and
        // the auth token.
        OkHttpUtils.postString().url(Interface.getDepositFrozenListForAppUrl())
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
            // The dialog is shown when the request starts and dismissed in onAfter.
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network or HTTP failures report the message. The list stays unchanged, and a failed
            // next page is stepped back so it is requested again.
            errorMessage(e.getMessage());
            if (refreshTime > 1) {
                refreshTime--;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            // An empty body is ignored: no toast, and neither the list nor the counter changes.
            if (!TextUtils.isEmpty(response)) {
                LogUtil.i("response----->" + response);
                // The success flag and messages are read first, and the body is parsed into
                // FreezeBean with fastjson only when success is true.
                boolean success = JsonUtil.getJsonBoolean(response, "success");
                String messages = JsonUtil.getJsonCodeFromString(response, "messages");

                if (success) {
                    FreezeBean freezeBean = JSON.parseObject(response, FreezeBean.class);
                    // allCount is taken from the response on every successful page.
                    allCount = freezeBean.getData().getAllCount();
                    mList = freezeBean.getData().getList();
                    // A null list ends handling with nothing appended and the adapter left as it
                    // is.
                    if (mList == null) {
                        return;
                    }
                    mListAll.addAll(mList);
                    // On the first page, or while there is no adapter yet, a new adapter built
                    // from this page is set on the list; otherwise the existing adapter gets the
                    // whole accumulated list. For example, after a refresh refreshTime is 1 and a
                    // new adapter is made, while at page 2 setList receives all 20 rows.
                    if (refreshTime == 1 || mAdapter == null){
                        mAdapter = new FreezeAdapter(mContext, mList);
                        mRecyclerView.setAdapter(mAdapter);
                    }else {
                        mAdapter.setList(mListAll);
                    }


                } else {
                    // On failure, the server's messages text is shown as a toast.
                    ToastUtils.showToasts(messages);
                }
            }

        }
    }
}
