/*
 * Shows a paged list of auction items fetched from the server and lets the user narrow it with a
 * filter bar: sort order, price range, brand, plate city, gearbox, emission standard and transfer
 * count. The current filter values are kept in fields. Each popup choice updates its field and
 * label, then reloads page 1 through doPostReflushList and postList, which builds a JSON body and
 * posts it with OkHttpUtils. OkHttpCallback reads the request id to either replace or extend
 * mListAll, then creates or updates the adapter. onResume, a search event and a city event each
 * reset paging and reload, and isLoading suppresses resume and search reloads while a request is
 * pending.
 */
package com.altetro.bee.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.adapter.MaiJingjiaAdapter_uat;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.MaiJingjiaBean;
import com.altetro.bee.bean.event.MessageEventCity;
import com.altetro.bee.utils.CustomPopWindow;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.MessageEvent;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * @Description: 竞价列表
 */
public class AuctionChildFragment_uat extends BaseFragment {
    /**
     * The sort cell. Clicks on relNormal open the sort popup, and afterPaixuTextChanged recolors
     * this layout.
     */
    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;
    @BindView(R.id.relJiage)
    RelativeLayout relJiage;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;
    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;
    @BindView(R.id.relguohucishu)
    RelativeLayout relGuohu;
    /**
     * Not bound by annotation; initView assigns it with findViewById, so it stays null until
     * initView has run.
     */
    XRecyclerView cvFamiliarRecyclerView;
    @BindView(R.id.relChepaidi)
    RelativeLayout relChepaidi;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    /**
     * Created by the first successful page-1 response and null before that, which is why every use
     * is null-checked.
     */
    private MaiJingjiaAdapter_uat mMaiAdapter;
    /**
     * Filter values sent with every request. Choosing "全部" in a popup sets the matching field back
     * to an empty string. saleStatus is fixed at "2" and nothing in this class changes it.
     */
    private String brandName = "";
    private String brandId="";
    private String belongCity = "";
    private String belongCityName = "";
    private String parkingId = "";
    private String saleStatus = "2";
    private String search = "";
    /**
     * mList holds only the last parsed page. mListAll is the list handed to the adapter and grows
     * as pages are loaded.
     */
    List<MaiJingjiaBean> mList = new ArrayList<>();
    List<MaiJingjiaBean> mListAll = new ArrayList<>();
    /**
     * Passed to setBackground: CHECKED draws a cell as selected, UN_CHECKED as unselected.
     */
    private boolean CHECKED = true;
    private boolean UN_CHECKED = false;
    /**
     * Default labels: while a cell's text equals one of these, its cell is drawn unselected.
     */
    private static final String PAIXU_ONE = "时间降序";
    private static final String PAIXU_TWO = "默认排序";
    private static final String ALL_PRICE = "价格";
    private  String displayName;
    /**
     * Set just before a request in requestData, receiveSearch and getMsg. Cleared by the callback,
     * or by postList when offline.
     */
    boolean isLoading = false;
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.tvGuohu)
    TextView tvGuohu;
    @BindView(R.id.tvChepaidi)
    TextView tvChepaidi;
    private TextView tv_sheng, tv_jiang, tv_price_sheng, tv_price_jiang;
    private CustomPopWindow mCustomPopWindow;
    /**
     * One-based page number sent as pageIndex. Refresh paths reset it to 1 and onLoadMore
     * increments it before asking for the next page.
     */
    private int pageIndex = 1;
    /**
     * Read in loadData. mCompanyId and mAuthToken go out as the clientId and token headers, and
     * mRoles goes to the adapter.
     */
    private String mCompanyId, mAuthToken,mRoles;
    /**
     * Passed as the OkHttp request id and read back in onResponse: REFLURSH replaces the shown
     * list and LOAD_MORE appends to it.
     */
    private int REFLURSH = 0;
    private int LOAD_MORE = 1;
    /**
     * Price bounds for the request. A null bound is added to the JSON body as a JSON null, so "全部"
     * sends both as null and "20000以上" sends only maxPrice as null.
     */
    private BigDecimal maxPrice = null;
    private BigDecimal minPrice =null;
    private String emissionS = "";
    private String gearboxName = "";
    private String ownerCount = "";
    /**
     * Sort key sent as sort. The sort popup sets it to timeAsc, timeDesc, priceDesc or priceAsc,
     * and it starts as timeDesc.
     */
    private String sort ="timeDesc";
    /*** 变速箱 **/
    public final static String BIANSUXIANG = "变速箱";
    /*** 排放标准 **/
    public final static String PAIFANGBIAOZHUN = "排放标准";
    /*** 过户次数 **/
    public final static String GUOHUCISHU = "过户次数";

    /**
     * Read from the "type" argument that getInstance stores. When it equals "zhihuan", requests
     * send newReplaceCarSelect as "true".
     */
    private String strType;

    /**
     * Arguments are present only when the fragment was built through getInstance; otherwise
     * strType stays null and requests send "false".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            strType = bundle.getString("type", null);
        }
    }

    @Override
    protected void initView(View view) {
        LogUtil.i("---------------执行AuctionChildFragment_uat");
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initView calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    cvFamiliarRecyclerView = view.findViewById(R.id.cv_familiarRecyclerView);
    /***设置layoutManager*/
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    cvFamiliarRecyclerView.setLayoutManager(layoutManager);
    //设置下拉刷新风格
    cvFamiliarRecyclerView.setRefreshProgressStyle(22);
    //设置加载更多风格
    cvFamiliarRecyclerView.setLoadingMoreProgressStyle(7);
    //设置下拉箭头
    cvFamiliarRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
    // Compared in onResponse: one specific displayName value always gets the empty view instead of
    // the list.
    displayName = SharePreferenceUtils.getString(getActivity(), "displayName", "");
    /**
     * 下拉刷新
     */
    flush();
    // Pull-to-refresh and load-more for the recycler; the SwipeRefreshLayout wrapper has its own
    // refresh listener set in flush.
    cvFamiliarRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // When offline, the header is closed right away so the refresh spinner does not stay
            // visible.
            if (!NetUtil.isNetworkConnected(getContext())) {
                ToastUtils.showToasts("请检查您的网络");
                cvFamiliarRecyclerView.refreshComplete();
                return;
            }
            // After a one-second delay, clears the list and reloads page 1. refreshComplete runs
            // right after the request is sent, not when its response arrives.
            new Handler().postDelayed(() -> {
                mListAll.clear();
                pageIndex =1;
                doPostReflushList();
                if (mMaiAdapter != null) {
                    mMaiAdapter.notifyDataSetChanged();
                }
                cvFamiliarRecyclerView.refreshComplete();
            }, 1000);

        }

        @Override
        public void onLoadMore() {
            if (!NetUtil.isNetworkConnected(getContext())) {
                ToastUtils.showToasts("请检查您的网络");
                return;
            }
                // Incremented before the delayed request, so doPostLoadMoreList asks for the next
                // page; after page 1 it sends pageIndex 2. The offline branch returns before this,
                // so the page number is unchanged.
                pageIndex++;
                // The footer is closed before the request goes out, and the new rows appear later
                // when onResponse appends them and calls setList.
                new Handler().postDelayed(() -> {
                    if (mMaiAdapter != null) {
                        mMaiAdapter.notifyDataSetChanged();
                    }
                    cvFamiliarRecyclerView.loadMoreComplete();
                    doPostLoadMoreList();
                }, 1000);
        }
    });

}

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_auction_child_uat;
    }


    /**
     * parkingId starts from the "auctionCityId" preference, the same key getMsg writes when a city
     * event arrives.
     */
    @Override
    protected void loadData(View view) {
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken", "");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId", "");
        parkingId = SharePreferenceUtils.getString(getActivity(), "auctionCityId", "");
        mRoles = SharePreferenceUtils.getString(getActivity(), "roles", "");
    }

    /**
     * A swipe hides the spinner at once and reloads page 1 as a REFLURSH request. The progress
     * dialog from OkHttpCallback shows the request instead.
     */
    private void flush() {
        SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
            flush_swipe.setRefreshing(false);
            doPostReflushList();
        };
        flush_swipe.setOnRefreshListener(refreshListener);
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        flush_swipe.setProgressViewOffset(false, 0, 30);
    }

    /**
     * 排序
     */
    @OnTextChanged(value = R.id.tvNormalPaixu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable editable) {
        // Both the time-descending label and "默认排序" count as the default, so only other sort
        // labels mark the cell selected.
        if(TextUtils.equals(PAIXU_ONE,editable.toString())||TextUtils.equals(PAIXU_TWO,editable.toString())){
            setBackground(relPaixu,UN_CHECKED);
        }else{
            setBackground(relPaixu,CHECKED);
        }
    }
    /**
     * 价格
     */
    @OnTextChanged(value = R.id.tvJiage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable editable) {
        // Any price label other than "价格", including "全部", marks the price cell selected.
        if(TextUtils.equals(ALL_PRICE,editable.toString())){
            setBackground(relJiage,UN_CHECKED);
        }else{
            setBackground(relJiage,CHECKED);
        }
    }
    /**
     * 变速箱
     */
    @OnTextChanged(value = R.id.tvBiansuxiang, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable editable) {
        // Matches the BIANSUXIANG label. Choosing "全部" in the gearbox popup sets a different text,
        // so the cell is then drawn selected.
        if(TextUtils.equals(BIANSUXIANG,editable.toString())){
            setBackground(relbiansuxiang,UN_CHECKED);
        }else{
            setBackground(relbiansuxiang,CHECKED);
        }
    }
    /**
     * 排放标准
     */
    @OnTextChanged(value = R.id.tvBiaozhun, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable editable) {
        // Same rule for the emission cell against PAIFANGBIAOZHUN.
        if(TextUtils.equals(PAIFANGBIAOZHUN,editable.toString())){
            setBackground(relbiaozhun,UN_CHECKED);
        }else{
            setBackground(relbiaozhun,CHECKED);
        }
    }
    /**
     * 过户次数
     */
    @OnTextChanged(value = R.id.tvGuohu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterGuohuChanged(Editable editable) {
        // Same rule for the transfer-count cell against GUOHUCISHU.
        if(TextUtils.equals(GUOHUCISHU,editable.toString())){
            setBackground(relGuohu,UN_CHECKED);
        }else{
            setBackground(relGuohu,CHECKED);
        }
    }

    /**
     * 设置点击过的背景
     */
    private void setBackground(RelativeLayout relativeLayout,boolean isFoll){
        // Swaps the cell background between the selected and unselected drawables; the text colors
        // are left unchanged.
        if(isFoll){
            relativeLayout.setBackgroundResource(R.drawable.area_selected);
        }else{
            relativeLayout.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    /**
     * Sends one list request, with all filters passed as arguments. iType comes back as the
     * callback id and decides between replacing and appending.
     */
    private void postList(String strBelongCity, String strBrandId, BigDecimal maxPrice, BigDecimal minPrice,
                          String strEmissionS, String strGearboxName, String strOwnerCount, String strParkingId,
                          String strSaleStatus, String strSearch, String strSort,
                          int pageIndex, int iType) {
        // Clearing isLoading on the offline path lets a later resume or search event try again.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            ToastUtils.showToasts("请检查您的网络");
            isLoading = false;
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("belongCity",strBelongCity);
        jsonObject.addProperty("brandId",strBrandId);
        // When a non-empty stored province id equals the parking id, the id is sent as
        // ParkingProvinceId; otherwise it goes under parkingId. For example, province "A" with
        // parking "A" sends ParkingProvinceId "A", and parking "B" sends parkingId "B".
        String strProvinceId = SharePreferenceUtils.getString(mContext, "choose_provinceId");
        if (!StringUtil.isEmpty(strProvinceId) && strProvinceId.equals(strParkingId)) {
            jsonObject.addProperty("ParkingProvinceId", strParkingId);
        } else {
            jsonObject.addProperty("parkingId", strParkingId);
        }
        jsonObject.addProperty("saleStatus",strSaleStatus);
        jsonObject.addProperty("searchCriteria",strSearch);
        jsonObject.addProperty("sort", strSort);
        jsonObject.addProperty("pageIndex", pageIndex);
        // Pages are fixed at 10 rows, so page 2 starts at the eleventh item.
        jsonObject.addProperty("pageSize",10);
        jsonObject.addProperty("emissionS",strEmissionS);
        jsonObject.addProperty("ownerCount", strOwnerCount);
        jsonObject.addProperty("gearboxName", strGearboxName);
        jsonObject.addProperty("maxPrice",maxPrice);
        jsonObject.addProperty("minPrice",minPrice);
        // The server receives the flag as the string "true" or "false", not as a JSON boolean.
        jsonObject.addProperty("newReplaceCarSelect", TextUtils.equals(strType, "zhihuan") ? "true" : "false");
        // The JSON body is posted with the appKey, clientId and token headers. id(iType) is what
        // OkHttpCallback receives as its id argument.
        OkHttpUtils
                .postString()
                .url(Interface.getApiBidPriceListForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .id(iType)
                .build()
                .execute(new OkHttpCallback());
        LogUtil.i("json--auctionChildFragment--->" + jsonObject.toString());
    }
    /**
     * 点击事件
     */
    @OnClick({R.id.relNormal, R.id.relPinpai, R.id.relChepaidi, R.id.relJiage, R.id.tvJiage, R.id.relbiansuxiang,
            R.id.relguohucishu, R.id.relbiaozhun})
    public void onViewClicked(View view) {
        // tvJiage and relJiage both open the price popup. Brand and plate city open activities
        // instead of popups. requestData, run on every resume, then reads the brand and city
        // values from preferences.
        switch (view.getId()) {
            case R.id.relNormal:
                showPopWindow(view);
                break;
            case R.id.tvJiage:
                showPopPriceWindow(view);
                break;
            case R.id.relJiage:
                showPopPriceWindow(view);
                break;
            case R.id.relPinpai:
                Intent intent = new Intent(mContext, CarModelActivity.class);
                intent.putExtra("JINGJIA","JINGJIA");
                startActivity(intent);
                break;
            case R.id.relbiansuxiang:
                showPopWindowBianSuXiang(view);
                break;
            case R.id.relbiaozhun:
                showPopWindowPaiFang(view);
                break;
            case R.id.relguohucishu:
                showPopWindowGuohu(view);
                break;
            case R.id.relChepaidi:
                Intent chepaiIntent = new Intent(mContext, HomeCityActivity.class);
                chepaiIntent.putExtra("CITYID","CITYID");
                startActivity(chepaiIntent);
                break;

        }
    }

    /**
     * 排序弹框
     */
    private void showPopWindow(View v) {

        // Sort popup anchored below the clicked cell. Each option sets the label and sort key,
        // then reloads through cleanListData with the current price bounds.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_sheng, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Changing this text triggers afterPaixuTextChanged, which
                                // recolors the cell.
                                tvNormalPaixu.setText("时间升序");
                                sort="timeAsc";
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_jiang, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvNormalPaixu.setText("时间降序");
                                sort="timeDesc";
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_price_sheng, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvNormalPaixu.setText("价格降序");
                                sort="priceDesc";
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_price_jiang, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvNormalPaixu.setText("价格升序");
                                sort="priceAsc";
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                )
                .show(v);
    }

    /**
     *  重置列表并重新加载数据
     */
    private void cleanListData(String strSort, BigDecimal maxPirce, BigDecimal minPrice){
        // Resets paging and empties the shown list, stores the given sort and price bounds in the
        // fields, then sends a page-1 request. The sort popup passes the current prices, so only
        // the sort changes.
        pageIndex = 1;
        mListAll.clear();
        if (mMaiAdapter != null){
            mMaiAdapter.notifyDataSetChanged();
        }
        this.sort = strSort;
        this.maxPrice = maxPirce;
        this.minPrice = minPrice;
        doPostReflushList();
        // Closes any open pull-to-refresh header at once; the list itself updates when the
        // response arrives.
        cvFamiliarRecyclerView.refreshComplete();
    }

    /**
     * 下拉刷新
     */
    private void doPostReflushList(){
        // Always page 1 with REFLURSH, so the response replaces mListAll and onResponse builds a
        // new adapter.
        pageIndex = 1;
        postList(belongCity,brandId,maxPrice,minPrice,emissionS,
                gearboxName,ownerCount,parkingId,saleStatus,search,sort,pageIndex,REFLURSH);
    }

    /**
     * 上拉加载更多
     */
    private void doPostLoadMoreList(){
        // Uses pageIndex as already incremented by onLoadMore, with LOAD_MORE so the response is
        // appended.
        postList(belongCity,brandId,maxPrice,minPrice,emissionS,
                gearboxName,ownerCount,parkingId,saleStatus,search,sort,pageIndex,LOAD_MORE);
    }

    /**
     * 变速箱弹框
     */
    private void showPopWindowBianSuXiang(View v) {

        // Gearbox popup. Unlike cleanListData, these options do not clear mListAll first; the
        // REFLURSH response replaces it when it arrives.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_bsx_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty gearboxName is what "全部" sends.
                                gearboxName = "";
                                tvBiansuxiang.setText("全部");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_bsx_shoudong, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gearboxName = "手动";
                                tvBiansuxiang.setText("手动");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_bsx_zidong, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gearboxName = "自动";
                                tvBiansuxiang.setText("自动");
                                doPostReflushList();
                            }
                        }, true)
                )
                .show(v);
    }

    /**
     * 排放标准弹框
     */
    private void showPopWindowPaiFang(View v) {

        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_pf_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Emission choices send the label text itself as emissionS, and
                                // "全部" sends an empty string.
                                emissionS = "";
                                tvBiaozhun.setText("全部");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guoer, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                emissionS = "国二";
                                tvBiaozhun.setText("国二");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guosan, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                emissionS = "国三";
                                tvBiaozhun.setText("国三");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guosi, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                emissionS = "国四";
                                tvBiaozhun.setText("国四");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guowu, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                emissionS = "国五";
                                tvBiaozhun.setText("国五");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guoliu, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                emissionS = "国六";
                                tvBiaozhun.setText("国六");
                                doPostReflushList();
                            }
                        }, true)
                )
                .show(v);
    }

    /**
     * 过户次数弹框
     */
    private void showPopWindowGuohu(View v) {

        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_guohu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_guohu_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ownerCount = "";
                                tvGuohu.setText("全部");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_guohu_one, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Owner counts are sent as strings; "1次" sends "1".
                                ownerCount = "1";
                                tvGuohu.setText("1次");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_guohu_two, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ownerCount = "2";
                                tvGuohu.setText("2次");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_guohu_three, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ownerCount = "3";
                                tvGuohu.setText("3次");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_guohu_up, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The "3次以上" option sends "4" as the count.
                                ownerCount = "4";
                                tvGuohu.setText("3次以上");
                                doPostReflushList();
                            }
                        }, true)
                )
                .show(v);
    }


    /**
     * 价格弹框
     */
    private void showPopPriceWindow(View v) {

        // Price popup, anchored to the right. Each option sets the label, both bounds and then
        // reloads through cleanListData with the current sort.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_price_uat)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.RIGHT | Gravity.BOTTOM)
                        .withClick(R.id.tv_allPrice, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvJiage.setText("全部");
                                // Both bounds cleared for "全部", so neither price limit carries a
                                // value in the body.
                                minPrice = null;
                                maxPrice = null;
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_zero, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvJiage.setText("0-5000");
                                // For "0-5000", minPrice is 0 and maxPrice is 5000; the other
                                // ranges follow the same pattern.
                                minPrice = new BigDecimal(0);
                                maxPrice = new BigDecimal(5000);
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_five, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvJiage.setText("5000-10000");
                                minPrice = new BigDecimal(5000);
                                maxPrice = new BigDecimal(10000);
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_ten, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvJiage.setText("10000-15000");
                                minPrice = new BigDecimal(10000);
                                maxPrice = new BigDecimal(15000);
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_fifteen, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvJiage.setText("15000-20000");
                                minPrice = new BigDecimal(15000);
                                maxPrice = new BigDecimal(20000);
                                cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_twenty, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvJiage.setText("20000以上");
                                // Only a lower bound: minPrice 20000 and maxPrice null.
                                minPrice = new BigDecimal(20000);
                                maxPrice = null;
                                 cleanListData(sort,maxPrice,minPrice);
                            }
                        }, true)
                )
                .show(v);
    }

    /**
     * 蒙层
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    private void requestData() {
        // isLoading is set before a request is sent and cleared in onResponse or onError, or in
        // postList when offline. A resume while a request is in flight does not fire a second one.
        if (isLoading) {
            return;
        }
        // Brand and plate city are not chosen in this fragment. They are read from preferences on
        // each call, so a choice made in CarModelActivity or HomeCityActivity appears on return.
        brandName = SharePreferenceUtils.getString(mContext, "JJBRANDNAME", "");
        brandId = SharePreferenceUtils.getString(mContext,"JJBRANDID","");
        belongCity = SharePreferenceUtils.getString(mContext, "CITYID", "");
        belongCityName = SharePreferenceUtils.getString(mContext, "CITYNAME", "");
        // A stored brand name replaces the default label and marks the cell selected; otherwise
        // the cell shows "品牌" again.
        if (brandName != null && brandName != "") {
            tvPinpai.setText(brandName);
            setBackground(relPinpai,CHECKED);
        } else {
            tvPinpai.setText("品牌");
            setBackground(relPinpai,UN_CHECKED);
        }
        if(belongCityName!=null&&belongCityName!=""){
            tvChepaidi.setText(belongCityName);
            setBackground(relChepaidi,CHECKED);
        }else{
            tvChepaidi.setText("车牌地");
            setBackground(relChepaidi,UN_CHECKED);
        }
        // Paging and the list are reset before the request, so a resume always starts again from
        // page 1.
        pageIndex = 1;
        mListAll.clear();
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        isLoading = true;
        doPostReflushList();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * 接收搜索事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSearch(MessageEvent messageEvent){
        if(isLoading){
            return;
        }
        search = messageEvent.getMessage();
        LogUtil.i("接收到的消息是:"+search);
        pageIndex = 1;
        mListAll .clear();
        if(mMaiAdapter!=null){
            mMaiAdapter.notifyDataSetChanged();
        }
        isLoading = true;
        doPostReflushList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity messageEventCity) {
        SharePreferenceUtils.setString(mContext, "auctionCityName", messageEventCity.getCityName());
        SharePreferenceUtils.setString(mContext, "auctionCityId", messageEventCity.getCityId());
        pageIndex = 1;
        mListAll.clear();
        parkingId =messageEventCity.getCityId();
        isLoading = true;
        if(mMaiAdapter!=null){
            mMaiAdapter.notifyDataSetChanged();
        }
        doPostReflushList();
    }
    /**
     * Handles every list request. A progress dialog is shown from onBefore until onAfter, and each
     * result is routed by the request id.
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
            LogUtil.i("e------>"+e);
            errorMessage(e.getMessage());
            isLoading = false;
            flush_swipe.setRefreshing(false);
        }

        @Override
        public void onResponse(String response, int id) {
            // Cleared first, so any response, even a failed or empty one, allows the next resume
            // or search reload.
            isLoading = false;
            if (!TextUtils.isEmpty(response)) {
                boolean success = JsonUtil.getJsonBoolean(response, "success");
                String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                if (success) {
                    if(flush_swipe!=null){
                        flush_swipe.setRefreshing(false);
                    }
                    // On success the data array becomes mList. A missing list leaves mListAll and
                    // the views unchanged.
                    mList = JsonUtil.getJsonList(response, MaiJingjiaBean.class, "data");
                    if (mList != null) {
                        // For example, a 10-row page 1 followed by a 10-row LOAD_MORE page gives
                        // 20 rows. A REFLURSH response makes mListAll the parsed page itself.
                        if (id == LOAD_MORE) {
                            mListAll.addAll(mList);
                        }else if(id == REFLURSH){
                            mListAll = mList;
                        }
                        // For this displayName the empty view is shown whatever the list contains.
                        if(("新车直客外品牌经销商").equals(displayName)){
                            cvFamiliarRecyclerView.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }else {
                            if(mListAll.size()>0){
                                cvFamiliarRecyclerView.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }else{
                                cvFamiliarRecyclerView.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        // Page 1 builds a new adapter over mListAll, with the roles and "2" as
                        // extra arguments. Later pages only pass the grown list through setList.
                        if (pageIndex == 1) {
                            mMaiAdapter = new MaiJingjiaAdapter_uat(getActivity(), mListAll,mRoles,"2");
                            cvFamiliarRecyclerView.setAdapter(mMaiAdapter);
                        } else {
                            mMaiAdapter.setList(mListAll);
                        }
                        if (mMaiAdapter != null) {
                            // The listener is set again after every response. It reads the item
                            // from mListAll at the clicked position and opens WebLoadActivity with
                            // that item and the "竞价中" flag.
                            mMaiAdapter.setOnItemClickListener(new MaiJingjiaAdapter_uat.OnItemClickListener() {
                                @Override
                                public void onItemClickListener(View view, int pos) {
                                    MaiJingjiaBean jingjiaBean = mListAll.get(pos);
                                    startActivity(WebLoadActivity.class, "jingjiaItem", jingjiaBean, "jingjiaFlag", "竞价中");
                                }
                            });
                        }
                    }
                } else {
                    // On a failed response the list is hidden. Without a token the user is asked
                    // to log in; otherwise the server messages are shown unless they read "null".
                    cvFamiliarRecyclerView.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(mAuthToken)) {
                        ToastUtils.showToasts("请先登录");
                    } else {
                        if (!("null").equals(messages)) {
                            ToastUtils.showToasts(messages);
                        }
                    }
                }

            }else{
                // An empty body hides the list only when nothing is loaded, so rows already shown
                // stay visible.
                if(mListAll == null ||mListAll.size() == 0){
                    cvFamiliarRecyclerView.setVisibility(View.GONE);
                }
            }


        }


    }

    /**
     * Stores the type in the fragment arguments, which onCreate reads back into strType.
     */
    public static AuctionChildFragment_uat getInstance(String type) {
        AuctionChildFragment_uat child = new AuctionChildFragment_uat();
        Bundle args = new Bundle();
        args.putString("type", type);
        child.setArguments(args);
        return child;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus no longer delivers search or city events
        // to this destroyed fragment.
        EventBus.getDefault().unregister(this);//反注册
    }

}
