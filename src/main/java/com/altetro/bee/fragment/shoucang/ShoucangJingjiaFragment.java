/*
 * Loads a list of CollectBean rows for the current department into a pull-to-refresh ListView. It
 * posts the department id, a fixed quotations value of "2" and the current search text. initView
 * reads the stored credentials, subscribes to MessageEvent search broadcasts and makes the first
 * request; each search event or pull repeats it with the latest text. Every request (list, cancel,
 * details) carries an id, and OkHttpCallback uses that id to decide how to handle the reply. A
 * toggle tap stores the tapped view and its state in fields that the cancel reply later reads. A
 * detail tap fetches a record by auction id and opens WebLoadActivity with it.
 */
package com.altetro.bee.fragment.shoucang;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.altetro.bee.R;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.adapter.CollectAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.CollectAnotherBean;
import com.altetro.bee.bean.CollectBean;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoucangJingjiaFragment extends BaseFragment {


    /**
     * These three views are assigned by ShoucangJingjiaFragment_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.listviewShoucang)
    ListView mListView;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flushSwipe;
    @BindView(R.id.no_data)
    ImageView imageNode;

    /**
     * Request ids passed to each request's id() and handed back to OkHttpCallback, whose
     * onResponse switch tells the replies apart by them, so they must stay distinct.
     */
    private static final int API_ONE = 1;
    private static final int API_CANCLE = 2;
    private static final int DO_DETAILS = 3;

    private String mAuthToken;
    private String mCompanyId;
    private String mDepartmentId;
    private CollectAdapter mAdapter;
    /**
     * This field and the next two hold the last tapped toggle: they are set in onItemClickListener
     * and read by getJsonCancle and the API_CANCLE reply. A second tap before the first reply
     * arrives overwrites all three, so that reply flips the newer view.
     */
    private ImageView imageView;
    private boolean isSelect;
    private String vehicleId;
    private String mUserId;
    /**
     * Replaced by each successful list reply; the code that reads it allows for null.
     */
    private List<CollectBean> mList = new ArrayList<>();
    /**
     * Latest search text, updated by receiveSearch and reused by pull-to-refresh so a refresh
     * keeps the current filter.
     */
    private String mSearch = "";


    @Override
    protected void initView(View view) {

        // Read before the first fetch because every request sends these as headers or body fields.
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        mDepartmentId = SharePreferenceUtils.getString(getActivity(), "departmentId");
        mUserId = SharePreferenceUtils.getString(getActivity(), "userId");

        // EventBus throws if the same subscriber registers twice, so a repeated initView must skip
        // this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getData(mSearch);

    }

    /**
     * Runs for every MessageEvent posted to the default bus, on the posting thread since no thread
     * mode is given; its message becomes the search text and triggers a fresh fetch.
     */
    @Subscribe
    public void receiveSearch(MessageEvent messageEvent) {
        mSearch = messageEvent.getMessage();
        getData(mSearch);
    }

    @Override
    protected void loadData(View view) {
        flush();
    }

    private void flush() {
        // The swipe spinner is stopped at once; the progress dialog shown by OkHttpCallback covers
        // the request instead.
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
            if (flushSwipe != null)
                flushSwipe.setRefreshing(false);
            getData(mSearch);
        };
        flushSwipe.setOnRefreshListener(onRefreshListener);//刷新的监听
        flushSwipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        flushSwipe.setProgressViewOffset(false, 0, 30);
    }

    /**
     * 1.获取收藏竞价列表
     */
    private void getData(String search) {
        // Offline: shows a toast and sends nothing, leaving the current list as it is.
        boolean connected = NetUtil.isNetworkConnected(getContext());
        if (!connected) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("disposerID", mDepartmentId);
        json.addProperty("quotations", "2");
        json.addProperty("searchCriteria", search);
        String url = Interface.getShouCangJingJiaUrl();
        // JSON POST with appKey, clientId and token headers; id API_ONE sends the reply to
        // getListData.
        OkHttpUtils.postString().url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(API_ONE).content(json.toString())
                .build().execute(new OkHttpCallback());
    }

    /**
     * An empty body is ignored. On success with no rows the no-data image is shown and the
     * previous adapter is detached. The click listener is set again on every reply, even a
     * failed one, whenever an adapter exists.
     */
    private void getListData(String response) {
        if (!TextUtils.isEmpty(response)) {
            if (flushSwipe != null) {flushSwipe.setRefreshing(false);}
            LogUtil.i("response----->" + response);

            boolean success = JsonUtil.getJsonBoolean(response, "success");
            String messages = JsonUtil.getJsonCodeFromString(response, "messages");

            // On failure the server's messages text is toasted, and the list, adapter and no-data
            // image keep their previous state.
            if (success) {
                mList = JsonUtil.getJsonList(response, CollectBean.class, "data");
                if (mList != null && mList.size() > 0) {
                    // A fresh adapter is built over the new list each time rather than updating
                    // the old one.
                    mAdapter = new CollectAdapter(getActivity(), mList);
                    mListView.setAdapter(mAdapter);
                    imageNode.setVisibility(View.GONE);
                } else {
                    mAdapter = null;
                    mListView.setAdapter(null);
                    imageNode.setVisibility(View.VISIBLE);
                }

            } else {
                ToastUtils.showToasts(messages);
            }

            if (mAdapter != null) {
                mAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {//取消收藏
                    @Override
                    public void onItemClickListener(CollectBean collectBean, View view, int position) {
                        // The clicked view is cast to ImageView; its selected flag is the state
                        // sent to the cancel request and flipped by its reply.
                        imageView = (ImageView) view;
                        isSelect = imageView.isSelected();
                        vehicleId = collectBean.getVehicleId();
                        String auctionID = collectBean.getAuctionID();
                        getJsonCancle(response, isSelect, auctionID);

                    }

                    @Override
                    public void onDetailClickListener(CollectBean collectBean, View view, int position) {
                        // The row is taken from mList by position, not from the passed bean; a
                        // position outside the list or a null list opens nothing.
                        CollectBean collectBean1 = (mList != null && position >= 0 && position < mList.size()) ? mList.get(position) : null;
                        if (collectBean1 != null) {
                            getJsonDetails(collectBean1.getAuctionID());
                        }
                    }
                });
            }

        }
    }

    /**
     * 跳转查看详情页面--H5
     */
    private void getJsonDetails(String AuctionId) {
        boolean connected = NetUtil.isNetworkConnected(getContext());
        if (!connected) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        //查询车辆信息
        String url = Interface.getUsedAndReplacementVehiclesUrl() + "/" + AuctionId;
        // GET with only token and clientId headers; id DO_DETAILS routes the reply to the details
        // case.
        OkHttpUtils.get().url(url).addHeader("token",mAuthToken)
                .addHeader("clientId", mCompanyId)
                .id(DO_DETAILS).build().execute(new OkHttpCallback());

    }
    /**
     * 取消车辆列表的收藏
     */
    private void getJsonCancle(String response, boolean select, String auctionId) {

        boolean connected = NetUtil.isNetworkConnected(getContext());
        if (!connected) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // isDelete carries the selected state read at tap time, and vehicleId comes from the field
        // set by the same tap rather than from a parameter.
        JsonObject json = new JsonObject();
        json.addProperty("auctionId", auctionId);
        json.addProperty("buyerId", mUserId);
        json.addProperty("disposerId", mDepartmentId);
        json.addProperty("isDelete", select);
        json.addProperty("vehicleId", this.vehicleId);
        String url = Interface.getCancelShouCangUrl();

        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(API_CANCLE).content(json.toString())
                .build().execute(new OkHttpCallback());


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so the destroyed fragment stops receiving search
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_shoucang_jingjia;
    }


    /**
     * One callback type serves all three requests: onBefore and onAfter bracket each with the
     * progress dialog, and onError forwards the exception message to errorMessage.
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

                // Dispatches on the id given when the request was built; other ids are ignored.
                switch (id) {
                    case API_ONE:

                        getListData(response);

                        break;

                    case API_CANCLE:
                        // Empty replies are ignored. On success the tapped toggle is set to the
                        // opposite of its state at tap time, e.g. selected true becomes false.
                        if (!TextUtils.isEmpty(response)) {
                            boolean success = JsonUtil.getJsonBoolean(response, "success");
                            String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                            if (success) {
                                if (imageView != null) {
                                    imageView.setSelected(!isSelect);
                                }

                            } else {
                                ToastUtils.showToasts(messages);
                            }

                        }
                        break;
                    case DO_DETAILS:
                        if (!TextUtils.isEmpty(response)) {
                            boolean success = JsonUtil.getJsonBoolean(response, "success");
                            String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                            if(success){
                                // The data object is parsed into a CollectAnotherBean and passed
                                // to WebLoadActivity under the key COLLECTITEMBEAN.
                                CollectAnotherBean collectAnotherBean = JsonUtil.getJsonObject(response, CollectAnotherBean.class, "data");
                                startActivity(WebLoadActivity.class,"COLLECTITEMBEAN",collectAnotherBean);


                            }else{
                                ToastUtils.showToasts(messages);
                            }


                        }
                        break;

            }

        }
    }

}
