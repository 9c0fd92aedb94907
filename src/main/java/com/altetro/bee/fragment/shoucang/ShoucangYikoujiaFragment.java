/*
 * Loads a list of CollectBean rows for the current department into a pull-to-refresh ListView. It
 * posts the department id, a fixed quotations value of "1" and the current search text. initView
 * reads stored credentials, subscribes to MessageEvent search broadcasts and makes the first
 * request; each search event or pull repeats it. Four request kinds share OkHttpCallback, which
 * skips an empty body and otherwise hands the reply to a handler chosen by request id. A toggle
 * tap records the tapped view and its state for the cancel reply to flip. A detail tap chooses a
 * new-car or used-car lookup by vehicle category, and both lookups end in WebLoadActivity.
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

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoucangYikoujiaFragment extends BaseFragment {

    /**
     * Assigned by ShoucangYikoujiaFragment_ViewBinding, which maps imageNode to no_data2, and set
     * back to null by its unbind.
     */
    @BindView(R.id.listviewShoucang)
    ListView mListView;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;
    @BindView(R.id.no_data2)
    ImageView imageNode;

    private CollectAdapter mAdapter;
    /**
     * This field and the next remember the last tapped toggle view and its selected state;
     * getResponseCanlceCollect flips that view, so a second tap before the first reply redirects
     * the flip to the newer view.
     */
    private ImageView imageView;
    private boolean isSelect;
    private String mAuthToken;
    private String mCompanyId;
    private String mUserId;
    private String mDepartmentId;
    /**
     * Vehicle id of the last tapped row, set on tap and sent as vehicleId in the cancel body.
     */
    private String vehicleId;

    /**
     * Request ids returned to OkHttpCallback so onResponse can route each reply; DO_DETAILS is the
     * new-car lookup and DO_RESPONSE_SECOND the used-car one.
     */
    private static final int API_ONE = 1;
    private static final int API_CANCLE = 2;
    private static final int DO_DETAILS = 3;
    private static final int DO_RESPONSE_SECOND = 4;

    /**
     * Starts null and is only assigned by getResponseList.
     */
    private List<CollectBean> mList;
    /**
     * Latest search text, set by receiveSearch and reused by pull-to-refresh.
     */
    private String mSearch = "";


    @Override
    protected void initView(View view) {

        // Read before the first fetch, since every request sends these as headers or body fields.
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        mDepartmentId = SharePreferenceUtils.getString(getActivity(), "departmentId");
        mUserId = SharePreferenceUtils.getString(getActivity(), "userId");

        // EventBus throws on a second registration of the same subscriber, so this guards a
        // repeated initView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getData(mSearch);

    }

    /**
     * Handles every MessageEvent on the default bus, on the posting thread; its message replaces
     * the search text and the list is fetched again.
     */
    @Subscribe
    public void receiveSearch(MessageEvent messageEvent) {
        mSearch = messageEvent.getMessage();
        getData(mSearch);
    }


    @Override
    protected void loadData(View v) {
        flush();
    }

    private void flush() {
        // The spinner is stopped at once and the request's progress dialog takes over.
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
            flush_swipe.setRefreshing(false);
            getData(mSearch);
        };
        flush_swipe.setOnRefreshListener(onRefreshListener);//刷新的监听
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        flush_swipe.setProgressViewOffset(false, 0, 30);
    }


    //获取收藏列表
    private void getData(String search) {
        // Offline: a toast is shown and no request is made, so the list keeps its last contents.
        boolean connected = NetUtil.isNetworkConnected(getContext());
        if (!connected) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }


        JsonObject json = new JsonObject();
        json.addProperty("disposerID", mDepartmentId);
        json.addProperty("quotations", "1");
        json.addProperty("searchCriteria", search);
        String url = Interface.getShouCangJingJiaUrl();
        // JSON POST with appKey, clientId and token headers; case API_ONE passes a non-empty reply
        // to getResponseList.
        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(API_ONE).content(json.toString())
                .build().execute(new OkHttpCallback());

    }

    /**
     * 接收二手车详情数据
     */
    private void getResponseItemSecondCar(String response) {
        // Called only with a non-empty body. On success the data object becomes a
        // CollectAnotherBean handed to WebLoadActivity under COLLECTITEMBEAN; otherwise the
        // server's messages text is toasted.
        boolean success = JsonUtil.getJsonBoolean(response, "success");
        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
        if(success){
            CollectAnotherBean collectAnotherBean = JsonUtil.getJsonObject(response, CollectAnotherBean.class, "data");
            startActivity(WebLoadActivity.class,"COLLECTITEMBEAN",collectAnotherBean);


        }else{
            ToastUtils.showToasts(messages);
        }
    }


    /**
     * 接收新车详情数据
     */
    private void getResponseItemNewCar(String response) {
        // Same handling as the used-car reply, reached through DO_DETAILS instead of
        // DO_RESPONSE_SECOND.
        boolean success = JsonUtil.getJsonBoolean(response, "success");
        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
        if (success) {
            CollectAnotherBean collectAnotherBean = JsonUtil.getJsonObject(response, CollectAnotherBean.class, "data");
            startActivity(WebLoadActivity.class, "COLLECTITEMBEAN", collectAnotherBean);


        } else {
            ToastUtils.showToasts(messages);
        }
    }


    /**
     * 接收取消收藏的数据
     */
    private void getResponseCanlceCollect(String response) {
        LogUtil.i("----->" + response);
        boolean success = JsonUtil.getJsonBoolean(response, "success");
        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
        // On success the tapped toggle takes the opposite of its state at tap time; on failure
        // only the toast appears.
        if (success) {
            if (imageView != null) {
                imageView.setSelected(!isSelect);
            }

        } else {
            ToastUtils.showToasts(messages);
        }
    }

    /**
     * 接收正常的列表数据
     */
    private void getResponseList(String response) {
        // Called only with a non-empty body. On success with no rows the no-data image is shown
        // and the previous adapter is detached. The listener is set again on each reply
        // whenever an adapter exists.
        if (flush_swipe != null) flush_swipe.setRefreshing(false);
        LogUtil.i("response----->" + response);

        boolean success = JsonUtil.getJsonBoolean(response, "success");
        String messages = JsonUtil.getJsonCodeFromString(response, "messages");

        if (success) {
            mList = JsonUtil.getJsonList(response, CollectBean.class, "data");
            if (mList != null && mList.size() > 0) {
                imageNode.setVisibility(View.GONE);
                // A new adapter is built over the fresh list each time rather than updating the
                // old one.
                mAdapter = new CollectAdapter(getActivity(), mList);
                mListView.setAdapter(mAdapter);

            } else {
                mAdapter = null;
                mListView.setAdapter(null);
                imageNode.setVisibility(View.VISIBLE);
            }

        } else {
            // On failure the previous list and adapter stay in place.
            ToastUtils.showToasts(messages);
        }

        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {//取消收藏
                @Override
                public void onItemClickListener(CollectBean collectBean, View view, int position) {
                    // The clicked view is cast to ImageView; its state is read now and flipped
                    // later by the cancel reply.
                    imageView = (ImageView) view;
                    isSelect = imageView.isSelected();
                    vehicleId = collectBean.getVehicleId();
                    String auctionID = collectBean.getAuctionID();
                    // The request body takes its vehicle id from the field set above.
                    getJsonCancle(isSelect, auctionID);

                }

                @Override
                public void onDetailClickListener(CollectBean collectBean, View view, int position) {
                    // Uses the tapped row's bean from the adapter. Category 3 is looked up
                    // by vehicle id and category 2 by auction id. Any other category opens
                    // nothing.
                    if (collectBean != null) {
                        //新车
                        if (collectBean.getVehicleCategory() == 3) {
                            getJsonDetails(collectBean.getVehicleId());
                        }
                        //二手车
                        if (collectBean.getVehicleCategory() == 2) {
                            getJsonDetailsSecondCar(collectBean.getAuctionID());
                        }
                    }
                }
            });
        }
    }

    /**
     * 二手车详情
     */
    private void getJsonDetailsSecondCar(String auctionID) {
        boolean connected = NetUtil.isNetworkConnected(getContext());
        if (!connected) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        //查询车辆信息
        String url = Interface.getUsedAndReplacementVehiclesUrl() + "/" + auctionID;
        // GET with token and clientId headers; the reply is routed to getResponseItemSecondCar.
        OkHttpUtils.get().url(url).addHeader("token", mAuthToken).addHeader("clientId", mCompanyId)
                .id(DO_RESPONSE_SECOND).build().execute(new OkHttpCallback());
    }

    /**
     * 新车详情
     */
    private void getJsonDetails(String AuctionId) {
        boolean connected = NetUtil.isNetworkConnected(getContext());
        if (!connected) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        //查询车辆信息
        String url = Interface.getNewCarVehiclesUrl() + "/" + AuctionId;
        // Called with the row's vehicle id; the reply is routed to getResponseItemNewCar through
        // DO_DETAILS.
        OkHttpUtils.get().url(url).addHeader("token", mAuthToken)
                .addHeader("clientId", mCompanyId)
                .id(DO_DETAILS).build().execute(new OkHttpCallback());
    }

    /**
     * 取消车辆列表的收藏
     */
    private void getJsonCancle(boolean select, String vehicleID) {
        boolean connected = NetUtil.isNetworkConnected(getContext());
        if (!connected) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("auctionId", "");
        json.addProperty("buyerId", mUserId);
        json.addProperty("disposerId", mDepartmentId);
        // isDelete is the negation of the tapped view's state, e.g. a view that was not selected
        // at tap time sends true.
        json.addProperty("isDelete", !select);
        // vehicleId comes from the field set by the tap, not from this method's parameters.
        json.addProperty("vehicleId", this.vehicleId);
        String url = Interface.getCancelShouCangUrl();

        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", mCompanyId)//公司Id
                .addHeader("token", mAuthToken)
                .id(API_CANCLE).content(json.toString())
                .build().execute(new OkHttpCallback());


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so a destroyed fragment receives no more search
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_shoucang_yikoujia;
    }

    /**
     * Shared by all four requests: the progress dialog is shown before each and dismissed after,
     * and failures pass the exception message to errorMessage.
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


                // Each case skips an empty body; an id outside the four constants is ignored.
                switch (id) {
                    case API_ONE://已经收藏的车列表
                        if (!TextUtils.isEmpty(response)) {
                            getResponseList(response);
                        }

                        break;
                    case API_CANCLE://取消收藏
                        if (!TextUtils.isEmpty(response)) {
                            getResponseCanlceCollect(response);
                        }

                        break;
                    case DO_DETAILS://新车详情
                        if (!TextUtils.isEmpty(response)) {
                            getResponseItemNewCar(response);
                        }
                        break;
                    case DO_RESPONSE_SECOND://二手车详情
                        if (!TextUtils.isEmpty(response)) {
                            getResponseItemSecondCar(response);
                        }
                        break;


            }
        }
    }


}
