/*
 * Shows a paged list of listings fetched by POSTing filter criteria as JSON, with filter buttons
 * for sort order, price band, brand, plate city, gearbox, emission standard and transfer count.
 * Each filter choice stores its value in a field and calls doPostReflushList, which resets to page
 * 1; postList builds the request body from those values, and OkHttpCallback reads the request id
 * (REFLURSH or LOAD_MORE) to decide whether to replace or append to mListAll. Brand and plate city
 * are read from shared preferences in requestData on every onResume, while search text and the
 * parking city arrive as EventBus events. isLoading stops requestData and receiveSearch from
 * starting a new refresh while one is pending; it is cleared by the callback or by postList when
 * there is no network. Each filter button's background follows its label text through the
 * OnTextChanged handlers.
 */
package com.altetro.bee.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.altetro.bee.adapter.MaiZhunbeiAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.MaiJingjiaZhunbeiBean;
import com.altetro.bee.bean.event.MessageEventCity;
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
 * The fields below hold the current filter state. The popups, event handlers and requestData all
 * write to it, and doPostReflushList and doPostLoadMoreList read it to build every request.
 */
public class FixedPriceChildFragment extends BaseFragment {
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;
    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    @BindView(R.id.tvChepaidi)
    TextView tvChepaidi;
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.tvGuohu)
    TextView tvGuohu;

    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;
    @BindView(R.id.relJiage)
    RelativeLayout relJiage;
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
    @BindView(R.id.relChepaidi)
    RelativeLayout relChepaidi;
    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;
    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;
    @BindView(R.id.relguohucishu)
    RelativeLayout relGuohu;

    /**
     * Read from preferences only in initView; token and company id go into every request header,
     * and an empty token makes a failed response show the login prompt.
     */
    private String mAuthToken;
    private String mCompanyId;
    /**
     * Passed unchanged to each new MaiZhunbeiAdapter.
     */
    private String mRoles;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    //下拉刷新控件
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;
    /**
     * Found by findViewById in initView rather than by BindView, so it is null until initView has
     * run.
     */
    XRecyclerView mRecyclerView;
    private MaiZhunbeiAdapter mMaiAdapter;

    /**
     * The string filters start empty and are sent as-is in the body; brandId and belongCity are
     * overwritten from preferences on each requestData.
     */
    private String brandName = "";
    private String brandId = "";
    private String belongCity = "";
    private String belongCityName = "";
    /**
     * Starts as the stored auctionCityId and is replaced by getMsg when a city event arrives.
     */
    private String parkingId = "";
    /**
     * Never reassigned in this class, so every request sends "1".
     */
    private String saleStatus = "1";
    private String search = "";
    /**
     * Compared in onResponse against one fixed value that forces the empty view.
     */
    private String displayName;
    /**
     * mList holds the last parsed page; mListAll is the list given to the adapter. On a refresh
     * mListAll is replaced by the mList object itself, so later clear calls act on that parsed
     * list.
     */
    List<MaiJingjiaZhunbeiBean> mList = new ArrayList<>();
    List<MaiJingjiaZhunbeiBean> mListAll = new ArrayList<>();

    /**
     * Default label texts; while a label still shows its default, the matching text-change handler
     * draws the unselected background.
     */
    private static final String ALL_PRICE = "价格";
    public static final String BIANSUXIANG = "变速箱";
    public static final String PAIFANGBIAOZHUN = "排放标准";
    public static final String GUOHUCISHU = "过户次数";
    /**
     * Both sort texts count as unselected, so the time-descending order looks unselected like the
     * default.
     */
    private static final String PAIXU_ONE = "时间降序";
    private static final String PAIXU_TWO = "默认排序";
    /**
     * Used only as the flag argument of setBackground.
     */
    private boolean CHECKED = true;
    private boolean UN_CHECKED = false;

    /**
     * Page requested next; refresh paths force it to 1, and onLoadMore increments it before the
     * delayed request.
     */
    private int pageIndex = 1;//加载更多时+1
    /**
     * Set before requestData, receiveSearch and getMsg send a request; onResponse, onError and the
     * offline branch of postList clear it.
     */
    boolean isLoading = false;
    /**
     * Passed as the request id through .id(flag) and returned to onResponse, which uses it to
     * choose between replace and append.
     */
    private int REFLURSH = 0;
    private int LOAD_MORE = 1;
    /**
     * Price bounds; null when the band has no bound. The all option clears both, and the top band
     * clears only maxPrice.
     */
    private BigDecimal maxPrice = null;
    private BigDecimal minPrice = null;
    private String emissionS = "";
    private String gearboxName = "";
    private String ownerCount = "";
    /**
     * Sent as the sort field; the sort popup replaces it with one of four order keys.
     */
    private String sort = "timeDesc";

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_fixed_child;
    }

    @Override
    protected void loadData(View v) {
    }

    @Override
    protected void initView(View v) {
        LogUtil.i("---------------执行FixedPriceChildFragment");
        // Credentials and ids are read once here, so changes made elsewhere are picked up only
        // when the view is created again.
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken", "");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId", "");
        // The same key is written by getMsg, so a city chosen through that event is restored here
        // on the next view creation.
        parkingId = SharePreferenceUtils.getString(getActivity(), "auctionCityId", "");
        mRoles = SharePreferenceUtils.getString(getActivity(), "roles", "");
        displayName = SharePreferenceUtils.getString(getActivity(), "displayName", "");
        mRecyclerView = (XRecyclerView) v.findViewById(R.id.rv_mai);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // EventBus throws if the same subscriber is registered twice; the check keeps repeated
        // initView calls on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        flush();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Offline: the pull-to-refresh gesture only shows the toast and closes the header.
                if (!NetUtil.isNetworkConnected(getContext())) {
                    ToastUtils.showToasts("请检查您的网络");
                    mRecyclerView.refreshComplete();
                    return;
                }
                // After a 1000 ms delay the accumulated list is cleared and page 1 is requested.
                // The header is closed as soon as the request is sent, and the data arrives later
                // in onResponse, which replaces mListAll.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    mListAll.clear();
                    pageIndex = 1;
                    doPostReflushList();
                    if (mMaiAdapter != null) {
                        mMaiAdapter.notifyDataSetChanged();
                    }
                    mRecyclerView.refreshComplete();
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                if (!NetUtil.isNetworkConnected(getContext())) {
                    ToastUtils.showToasts("请检查您的网络");
                    return;
                }
                // The page is incremented only after the network check, so an offline attempt does
                // not skip a page. For example, after page 1 a load-more requests page 2.
                pageIndex++;
                Handler handler = new Handler();
                // The footer is closed before the request is sent; the new page is appended when
                // onResponse sees the LOAD_MORE id.
                handler.postDelayed(() -> {
                    mRecyclerView.loadMoreComplete();
                    doPostLoadMoreList();
                }, 1000);
            }
        });
    }

    /**
     * Sets up the outer SwipeRefreshLayout, a second pull-to-refresh separate from the
     * XRecyclerView header.
     */
    private void flush() {
        // The SwipeRefreshLayout spinner is stopped at once. The request reuses the current
        // filters from page 1, and onResponse stops the spinner again.
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
            flush_swipe.setRefreshing(false);
            doPostReflushList();
        };
        flush_swipe.setOnRefreshListener(onRefreshListener);
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        flush_swipe.setProgressViewOffset(false, 0, 30);
    }

    @OnTextChanged(value = R.id.tvNormalPaixu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable e) {
        // Example: choosing time ascending sets the label to that text, which matches neither
        // constant, so the button turns selected; choosing time descending makes it unselected
        // again.
        if (TextUtils.equals(PAIXU_ONE, e.toString()) || TextUtils.equals(PAIXU_TWO, e.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else {
            setBackground(relPaixu, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvJiage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable e) {
        // Any price label other than the default, including the all label set by the price popup,
        // shows the selected background.
        if (TextUtils.equals(ALL_PRICE, e.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvBiansuxiang, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable e) {
        // Choosing the all gearbox option sets the text to the all label, which differs from
        // BIANSUXIANG, so the button keeps the selected background.
        if (TextUtils.equals(BIANSUXIANG, e.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvBiaozhun, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable e) {
        if (TextUtils.equals(PAIFANGBIAOZHUN, e.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvGuohu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterGuohuChanged(Editable e) {
        if (TextUtils.equals(GUOHUCISHU, e.toString())) {
            setBackground(relGuohu, UN_CHECKED);
        } else {
            setBackground(relGuohu, CHECKED);
        }
    }

    /**
     * All callers pass the current fields; flag becomes the request id that OkHttpCallback
     * receives.
     */
    private void postList(String belongCity, String brandId,
                          BigDecimal maxPrice, BigDecimal minPrice,
                          String emissionS, String gearboxName,
                          String ownerCount, String parkingId,
                          String saleStatus, String search, String sort, int pageIndex, int flag) {
        // Returns before anything is sent, so no callback runs and isLoading is cleared here.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            isLoading = false;
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("belongCity", belongCity);
        jsonObject.addProperty("brandId", brandId);
        //与所选省份id相同时按省份查询，否则按停放地id查询
        String region = SharePreferenceUtils.getString(mContext, "choose_provinceId");
        if (!StringUtil.isEmpty(region) && region.equals(parkingId)) {
            jsonObject.addProperty("ParkingProvinceId", parkingId);  //省id
        } else {
            jsonObject.addProperty("parkingId", parkingId);
        }
        jsonObject.addProperty("saleStatus", saleStatus);
        jsonObject.addProperty("searchCriteria", search);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("pageIndex", pageIndex);
        // The page size is fixed at 10, so pageIndex 3 asks for the third block of 10 results.
        jsonObject.addProperty("pageSize", 10);
        jsonObject.addProperty("emissionS", emissionS);
        jsonObject.addProperty("ownerCount", ownerCount);
        jsonObject.addProperty("gearboxName", gearboxName);
        // Gson's addProperty accepts a null Number and stores it as a JSON null.
        jsonObject.addProperty("maxPrice", maxPrice);
        jsonObject.addProperty("minPrice", minPrice);
        OkHttpUtils.postString()
                .url(Interface.getApiBidPriceListForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .id(flag)
                .build().execute(new OkHttpCallback());
        LogUtil.i("json--->" + jsonObject.toString());
    }


    /**
     * tvJiage sits inside the price area and is bound too, so a tap on either the label or the
     * area opens the price popup.
     */
    @OnClick({R.id.relNormal, R.id.relJiage, R.id.relPinpai, R.id.relChepaidi, R.id.tvJiage,
            R.id.relbiansuxiang, R.id.relbiaozhun, R.id.relguohucishu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relNormal://排序
                showPopWindow(view);
                break;
            case R.id.tvJiage://价格
            case R.id.relJiage:
                showPopPriceWindow(view);
                break;
            case R.id.relPinpai://品牌
                Intent pinpaiIntent = new Intent(mContext, CarModelActivity.class);
                // requestData reads the chosen brand on the next resume from the ZBBRANDNAME and
                // ZBBRANDID preferences.
                pinpaiIntent.putExtra("ZHUNBEI", "ZHUNBEI");
                startActivity(pinpaiIntent);
                break;
            case R.id.relChepaidi://车牌地
                Intent chepaidiIntent = new Intent(mContext, HomeCityActivity.class);
                // The plate city chosen there is read on resume from the ZBCITYID and ZBCITYNAME
                // preferences.
                chepaidiIntent.putExtra("ZBCITYID", "ZBCITYID");
                startActivity(chepaidiIntent);
                break;
            case R.id.relbiansuxiang://变速箱
                showPopWindowBianSuXiang(view);
                break;
            case R.id.relbiaozhun://排放标准
                showPopWindowPaiFang(view);
                break;
            case R.id.relguohucishu://过户次数
                showPopWindowGuohu(view);
                break;
        }
    }

    private void showPopWindow(View v) {
        // Each option sets sort and the label text, then calls cleanListData with the current
        // price bounds unchanged, so the price filter persists across a sort change.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_sheng, view -> {
                            sort = "timeAsc";//时间升序
                            tvNormalPaixu.setText("时间升序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_jiang, view -> {
                            sort = "timeDesc";//时间降序
                            tvNormalPaixu.setText("时间降序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_sheng, view -> {
                            sort = "priceDesc";//价格降序
                            tvNormalPaixu.setText("价格降序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_jiang, view -> {
                            sort = "priceAsc";//价格升序
                            tvNormalPaixu.setText("价格升序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                ).show(v);
    }

    /**
     * Resets paging and empties the shown list before sending; the sort and price arguments are
     * stored back into the fields that doPostReflushList reads.
     */
    private void cleanListData(String sort, BigDecimal maxPrice, BigDecimal minPrice) {
        pageIndex = 1;
        mListAll.clear();
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        this.sort = sort;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        doPostReflushList();
        mRecyclerView.refreshComplete();
        doPostReflushList();
    }

    private void doPostReflushList() {
        // Forcing page 1 here means any caller gets the first page whatever pageIndex was; the
        // REFLURSH id then makes onResponse replace mListAll instead of appending.
        pageIndex = 1;
        postList(belongCity, brandId, maxPrice, minPrice, emissionS, gearboxName,
                ownerCount, parkingId, saleStatus, search, sort, pageIndex, REFLURSH);
    }

    private void doPostLoadMoreList() {
        // Uses pageIndex as onLoadMore left it, with the LOAD_MORE id so the result is appended.
        postList(belongCity, brandId, maxPrice, minPrice, emissionS, gearboxName,
                ownerCount, parkingId, saleStatus, search, sort, pageIndex, LOAD_MORE);
    }

    //变速箱
    private void showPopWindowBianSuXiang(View v) {
        // Unlike the sort and price popups, these options do not clear mListAll first; the list is
        // replaced only when the REFLURSH response arrives.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_bsx_all, view -> {
                            // An empty gearboxName is sent for the all option.
                            gearboxName = "";
                            tvBiansuxiang.setText("全部");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_shoudong, view -> {//手动
                            gearboxName = "手动";
                            tvBiansuxiang.setText("手动");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_zidong, view -> {//自动
                            gearboxName = "自动";
                            tvBiansuxiang.setText("自动");
                            doPostReflushList();
                        }, true)
                ).show(v);
    }

    //排放标准
    private void showPopWindowPaiFang(View v) {
        // Same pattern as the gearbox popup: set emissionS and the label, then refresh page 1 with
        // every other filter kept.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)//位置
                        .withClick(R.id.tv_pf_all, view -> {//全部
                            emissionS = "";
                            tvBiaozhun.setText("全部");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoer, view -> {//国二
                            emissionS = "国二";
                            tvBiaozhun.setText("国二");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosan, view -> {//国三
                            emissionS = "国三";
                            tvBiaozhun.setText("国三");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosi, view -> {//国四
                            emissionS = "国四";
                            tvBiaozhun.setText("国四");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guowu, view -> {//国五
                            emissionS = "国五";
                            tvBiaozhun.setText("国五");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoliu, view -> {//国六
                            emissionS = "国六";
                            tvBiaozhun.setText("国六");
                            doPostReflushList();
                        }, true)
                ).show(v);
    }

    //过户次数
    private void showPopWindowGuohu(View v) {
        // Transfer counts are sent as strings; the all option sends an empty string.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_guohu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)//位置
                        .withClick(R.id.tv_guohu_all, view -> {//全部
                            ownerCount = "";
                            tvGuohu.setText("全部");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_one, view -> {//1次
                            ownerCount = "1";
                            tvGuohu.setText("1次");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_two, view -> {//2次
                            ownerCount = "2";
                            tvGuohu.setText("2次");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_three, view -> {//3次
                            ownerCount = "3";
                            tvGuohu.setText("3次");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_up, view -> {//3次以上
                            // The more-than-three option sends "4" while its label shows the
                            // more-than-three text.
                            ownerCount = "4";
                            tvGuohu.setText("3次以上");
                            doPostReflushList();
                        }, true)
                ).show(v);
    }

    //价格popWindow
    private void showPopPriceWindow(View v) {
        // Labels are in units of 10,000 (万), so the 0~5万 option sends minPrice 0 and maxPrice
        // 50000. Every option goes through cleanListData, which also clears the list and keeps the
        // current sort.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_price)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.RIGHT)
                        .withClick(R.id.tv_allPrice, view -> {//全部
                            tvJiage.setText("全部");
                            minPrice = null;
                            maxPrice = null;
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_zero, view -> {//0~5万
                            tvJiage.setText("0~5万");
                            minPrice = new BigDecimal(0);
                            maxPrice = new BigDecimal(50000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_five, view -> {//5~10万
                            tvJiage.setText("5~10万");
                            minPrice = new BigDecimal(50000);
                            maxPrice = new BigDecimal(100000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_ten, view -> {//10~15万
                            tvJiage.setText("10~15万");
                            minPrice = new BigDecimal(100000);
                            maxPrice = new BigDecimal(150000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_fifteen, view -> {//15~20万
                            tvJiage.setText("15~20万");
                            minPrice = new BigDecimal(150000);
                            maxPrice = new BigDecimal(200000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_twenty, view -> {//20~30万
                            tvJiage.setText("20~30万");
                            minPrice = new BigDecimal(200000);
                            maxPrice = new BigDecimal(300000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_thirty, view -> {//30~50万
                            tvJiage.setText("30~50万");
                            minPrice = new BigDecimal(300000);
                            maxPrice = new BigDecimal(500000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_fifty, view -> {//50万以上
                            tvJiage.setText("50万以上");
                            // The top band has a lower bound only: minPrice 500000 and maxPrice
                            // null.
                            minPrice = new BigDecimal(500000);
                            maxPrice = null;
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                ).show(v);
    }

    /**
     * Shared by every request from postList. A progress dialog is shown in onBefore and dismissed
     * in onAfter for each call, and the id passed to onError and onResponse is the flag from
     * postList.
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
            // Clearing the flag on failure lets the next resume or search start a new request.
            isLoading = false;
        }

        @Override
        public void onResponse(String response, int id) {
            // Cleared before the body is checked, so an empty or unsuccessful response also
            // releases the guard.
            isLoading = false;
            if (!TextUtils.isEmpty(response)) {
                if (flush_swipe != null) {
                    flush_swipe.setRefreshing(false);
                }
                // Success comes from the "success" field and the message text from "messages",
                // both parsed from the raw body.
                boolean success = JsonUtil.getJsonBoolean(response, "success");
                //提示信息
                String message = JsonUtil.getJsonCodeFromString(response, "messages");
                if (success) {
                    // If "data" cannot be parsed into a list, mList is null and the list,
                    // visibility and adapter are left as they were.
                    mList = JsonUtil.getJsonList(response, MaiJingjiaZhunbeiBean.class, "data");
                    if (mList != null) {
                        if (id == LOAD_MORE) {
                            mListAll.addAll(mList);
                        } else if (id == REFLURSH) {
                            // The refresh result replaces the accumulated list by reference rather
                            // than being copied into it.
                            mListAll = mList;
                        }
                        // For this one display-name value the empty view is shown even when
                        // results arrived.
                        if ("新车直客外品牌经销商".equals(displayName)) {
                            mRecyclerView.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            //查询数据大于0,显示列表
                            if (mListAll.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        // This reads the field as it is when the response arrives, not the page
                        // that was requested. A refresh always resets it to 1, so it builds a
                        // fresh adapter over mListAll, while a later page updates the existing one
                        // through setList.
                        if (pageIndex == 1) {
                            mMaiAdapter = new MaiZhunbeiAdapter(
                                    getActivity(), mListAll, mRoles, "1");
                            mRecyclerView.setAdapter(mMaiAdapter);
                        } else {
                            mMaiAdapter.setList(mListAll);
                        }
                        if (mMaiAdapter != null) {
                            // The listener is set again on every successful response; position is
                            // used as an index into mListAll.
                            mMaiAdapter.setOnItemClickListener((view, position) -> {
                                MaiJingjiaZhunbeiBean maiBean = mListAll.get(position);
                                startActivity(WebLoadActivity.class, "jingjiaItemZB", maiBean,
                                        "jingjiaFlagZB", "准备中");
                            });
                        }
                    }
                } else {
                    // On an unsuccessful response the list is hidden; an empty token shows the
                    // login prompt, and otherwise the server message is shown unless the parsed
                    // text is the word null.
                    mRecyclerView.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(mAuthToken)) {
                        ToastUtils.showToasts("请先登录");
                    } else {
                        if (!"null".equals(message)) {
                            ToastUtils.showToasts(message);
                        }
                    }
                }
            } else {
                // An empty body hides the list only when nothing has been loaded yet;
                // already-loaded items stay on screen.
                if (mListAll == null || mListAll.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Runs on every resume: it loads brand and plate city from preferences, updates their labels
     * and backgrounds, clears the list and requests page 1. It returns at once while a request is
     * pending.
     */
    private void requestData() {
        if (isLoading) {
            return;
        }
        brandName = SharePreferenceUtils.getString(mContext, "ZBBRANDNAME", "");
        brandId = SharePreferenceUtils.getString(mContext, "ZBBRANDID", "");
        belongCity = SharePreferenceUtils.getString(mContext, "ZBCITYID", "");
        belongCityName = SharePreferenceUtils.getString(mContext, "ZBCITYNAME", "");
        // Example: an empty stored brand name resets the label to the default brand text and draws
        // the unselected background.
        if (!TextUtils.isEmpty(brandName)) {
            tvPinpai.setText(brandName);
            setBackground(relPinpai, CHECKED);
        } else {
            tvPinpai.setText("品牌");
            setBackground(relPinpai, UN_CHECKED);
        }
        if (!TextUtils.isEmpty(belongCityName)) {
            tvChepaidi.setText(belongCityName);
            setBackground(relChepaidi, CHECKED);
        } else {
            tvChepaidi.setText("车牌地");
            setBackground(relChepaidi, UN_CHECKED);
        }
        //清空变量、
        pageIndex = 1;
        mListAll.clear();
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        // The flag is set before the request; postList clears it again when offline.
        isLoading = true;
        doPostReflushList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the brand or plate-city activity resumes the fragment, so the new choice
        // is applied here.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSearch(MessageEvent messageEvent) {
        // While a request is pending the event is dropped entirely, so its search text is never
        // stored in search.
        if (isLoading) {
            return;
        }
        //清空变量、
        search = messageEvent.getMessage();
        pageIndex = 1;
        mListAll.clear();
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        isLoading = true;
        doPostReflushList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity messageEventCity) {//竞价城市
        // The city is saved so initView restores it into parkingId the next time the view is
        // created.
        SharePreferenceUtils.setString(mContext, "auctionCityName",
                messageEventCity.getCityName());
        SharePreferenceUtils.setString(mContext, "auctionCityId",
                messageEventCity.getCityId());
        parkingId = messageEventCity.getCityId();
        pageIndex = 1;
        mListAll.clear();
        // Unlike receiveSearch, this handler has no isLoading check, so a city change always sends
        // a page-1 request.
        isLoading = true;
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        doPostReflushList();
    }

    //筛选条件button背景色
    private void setBackground(RelativeLayout view, boolean flag) {
        // Selected and unselected are shown only by swapping the drawable background resource.
        if (flag) {
            view.setBackgroundResource(R.drawable.area_selected);
        } else {
            view.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView; it is done in onDestroy, so the fragment still
        // receives events between view destruction and fragment destruction.
        EventBus.getDefault().unregister(this);
    }
}
