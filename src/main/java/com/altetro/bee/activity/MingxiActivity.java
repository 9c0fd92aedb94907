/*
 * Shows a paged, searchable list of trade records fetched from the server, and opens a detail
 * screen for a tapped row. setContentView wires the views, then setStatusColor sets up the
 * XRecyclerView and sends the first request. Search edits, the clear icon, the cancel text and
 * pull-to-refresh all reset pageIndex to 1 and set isRefresh, while load-more increments
 * pageIndex. postSecurityRecordJson posts the page number, page size and search text, and
 * OkHttpCallback either replaces mListAll (when isRefresh is set) or appends to it. Typing is
 * debounced through handler and runnable, so only the text present 500 ms after the last edit is
 * sent.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.adapter.MingxiAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.MingxiBean;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class MingxiActivity extends BaseActivity {

    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    private MingxiAdapter mAdapter;
    /**
     * mList holds only the page from the latest response, while mListAll collects every loaded
     * page and backs the adapter, so mListAll is changed in place and never reassigned.
     */
    private List<MingxiBean.Data.Item> mList;
    private XRecyclerView mRecyclerView;
    private String mCompanyId;
    private String mAuthToken;
    /**
     * Request id tag passed to OkHttp; onResponse handles a response only when its id equals this
     * value.
     */
    private static final int NETOO = 1;
    /**
     * One-based page number sent to the server. Load-more increments it before the request, and
     * finishLoading rolls it back if that request cannot complete.
     */
    private int pageIndex = 1;
    private List<MingxiBean.Data.Item> mListAll = new ArrayList<>();
    private String search = "";
    /**
     * When true, the next successful response clears mListAll before adding rows, so the list
     * restarts at page 1 instead of appending. It is reset to false once used.
     */
    private boolean isRefresh = false;
    /**
     * Besides being sent with each request, this is the end-of-list threshold: a later page with
     * fewer than 10 rows turns off load-more.
     */
    int pageSize = 10;
    private boolean isClearBtnClick=false;
    /**
     * Runs the debounce runnable on the main thread. It is created in setContentView, so no text
     * change may reach the watcher before that.
     */
    private Handler handler;
    @Override
    protected void setContentView() {
        setView(R.layout.activity_mingxi);
        findViewById(R.id.imgLeft).setOnClickListener(view -> finish());
        mAuthToken = SharePreferenceUtils.getString(this, "authToken");
        mCompanyId = SharePreferenceUtils.getString(this, "companyId");
        handler=new Handler();
        //清空输入框
        ivClear.setOnClickListener(view -> {
            // The flag is set before setText because the watcher runs synchronously inside setText
            // and clears it again.
            isClearBtnClick=true;
            // setText also fires the text watcher, which schedules a debounced request; that one is
            // removed so only the direct request below is sent.
            edSearch.setText("");
            handler.removeCallbacks(runnable);
            search="";
            pageIndex=1;
            isRefresh=true;
            // Sends page 1 with empty search text at once, instead of waiting for the 500 ms
            // debounce.
            postSecurityRecordJson("");
        });

        // setStatusColor assigns mRecyclerView, so it must run before setAdapter below, where the
        // field would otherwise still be null; it also sends the first page request.
        setStatusColor();
        mAdapter = new MingxiAdapter(mContext, mListAll);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            // position indexes mListAll, the same list the adapter was built on. The id goes to
            // the detail screen, which treats a missing extra as -1.
            int itemBeanId = mListAll.get(position).getId();
            Intent intent = new Intent(mContext, MingxiDetailActivity.class);
            intent.putExtra("itemBeanId", itemBeanId);
            startActivity(intent);
        });

        //点击取消清空搜索
        quxiao.setOnClickListener(view -> {
            isClearBtnClick = true;
            edSearch.setText("");
            handler.removeCallbacks(runnable);
            search = "";
            pageIndex = 1;
            isRefresh = true;
            postSecurityRecordJson(search);
        });
    }

    /*
     * 监听内容变化
     * */
    @OnTextChanged(value = {R.id.edSearch}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChenged(Editable s) {
        //禁止输入空格
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        // The latest text is kept in search, which the runnable, refresh and load-more all send.
        search = s.toString();
        if (isClearBtnClick) {
            isClearBtnClick = false;
        }
        // Each edit cancels the pending runnable and schedules it again 500 ms later. Typing "abc"
        // quickly sends one request for "abc" rather than three.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);
        if (s.length() > 0) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.GONE);
        }
    }

    /*
     * 防止快速多次输入重复请求接口
     * */
    Runnable runnable = () -> {
        // A debounced search always starts again from page 1 and replaces the list.
        pageIndex=1;
        isRefresh = true;
        postSecurityRecordJson(search);
    };

    @Override
    protected void onDestroy() {
        // Drops a pending debounced search so it cannot send a request after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Stops the refresh and load-more indicators when a request cannot complete, and undoes the
     * load-more increment. If page 4 was requested after page 3 and failed, pageIndex returns to
     * 3, so the next load-more asks for page 4 again. Page 1 is left unchanged.
     */
    private void finishLoading() {
        mRecyclerView.refreshComplete();
        if (pageIndex > 1) {
            mRecyclerView.loadMoreComplete();
            pageIndex--;
        }
    }




    /**
     * Looks up the recycler view, gives it a vertical layout and indicator styles, hooks
     * pull-to-refresh and load-more to the request method, then loads page 1.
     */
    private void setStatusColor() {
        mRecyclerView = findViewById(R.id.rv_jiaoyimingxi);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新动画
        mRecyclerView.setLoadingMoreProgressStyle(7);//设置加载更多的动画
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        pageIndex = 1;
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isRefresh = true;
                postSecurityRecordJson(search);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. finishLoading restores it if the network is down
                // or the request errors.
                pageIndex++;
                postSecurityRecordJson(search);
            }
        });
        postSecurityRecordJson(search);
    }

    /**
     * s is the search text. The page number and append-or-replace mode come from the pageIndex and
     * isRefresh fields. Without a network a toast is shown and finishLoading resets the
     * indicators.
     */
    private void postSecurityRecordJson(String s) {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            finishLoading();
            return;
        }
        LogUtil.i("pageindex:"+ pageIndex+"s:"+s);
        JsonObject mJsonObjectCon = new JsonObject();
        // The JSON body carries pageIndex, pageSize and the search text under the key "serchItem".
        // The headers add the app key, the stored company id and the auth token.
        mJsonObjectCon.addProperty("pageIndex", pageIndex);
        mJsonObjectCon.addProperty("pageSize", pageSize);
        mJsonObjectCon.addProperty("serchItem", s);
        OkHttpUtils
                .postString()
                .url(Interface.getTradeListAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(mJsonObjectCon.toString()).id(NETOO)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * Shows the progress dialog before each request and hides it afterwards, and turns responses
     * into list updates.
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
            // Shows the error text, then finishLoading stops the indicators and rolls back a
            // failed load-more page.
            errorMessage(e.getMessage());
            dismissProgressDialog();
            finishLoading();
        }

        @Override
        public void onResponse(String response, int id) {
            // Only responses tagged NETOO with a non-empty body are handled. The "success" flag
            // picks between loading rows and showing the server's "messages" text.
            if (id == NETOO && !TextUtils.isEmpty(response)) {
                LogUtil.i("response----->" + response);
                boolean isSuccess = JsonUtil.getJsonBoolean(response, "success");
                String message = JsonUtil.getJsonCodeFromString(response, "messages");
                if (isSuccess) {
                    MingxiBean mingxiBean = JSON.parseObject(response, MingxiBean.class);
                    mList = mingxiBean.getData().getList();

                    // A null list stops the indicators and clears isRefresh without touching
                    // mListAll, so the rows already shown stay.
                    if (mList == null) {
                        mRecyclerView.refreshComplete();
                        if (pageIndex > 1) {
                            mRecyclerView.loadMoreComplete();
                        }
                        isRefresh = false;
                        return;
                    }
                    if (isRefresh) {
                        mListAll.clear();
                        isRefresh = false;
                    }
                    mListAll.addAll(mList);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.refreshComplete();
                    if (pageIndex > 1) {
                        mRecyclerView.loadMoreComplete();
                    }
                    // For example, if page 2 returns 4 rows (fewer than 10), load-more is turned
                    // off. A short first page does not turn it off.
                    if (mList.size() < pageSize && pageIndex > 1) {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    ToastUtils.showToasts(message);
                }
            }
        }
    }
}
