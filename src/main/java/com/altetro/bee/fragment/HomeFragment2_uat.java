/*
 * Shows a paged, filterable list of used cars under an image carousel, plus role-dependent entry
 * buttons that open other screens. Filter state lives in fields: sort, price range, emission,
 * gearbox and owner count come from popups, brand and plate city from shared preferences, and the
 * city from EventBus. Every filter change sets pageIndex to 1, clears mListAll and posts page 1
 * through postList, while load-more advances pageIndex and posts with id 1. OkHttpCallback uses
 * the request id to decide whether rows replace or extend mListAll, and builds a new adapter on
 * page 1. A separate GET fetches the seller's vehicle categories and opens a popup whose
 * selectData callback picks the create-car screen.
 */
package com.altetro.bee.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.activity.AuctionActivity;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.CreateCarActivity;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.NewCarWebActivity;
import com.altetro.bee.activity.SendOrderManagerActivity_uat;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.activity.createReplaceCar.CreateReplaceCarFor4sActivity_uat;
import com.altetro.bee.activity.secondcar.SecondCarShopActivity;
import com.altetro.bee.adapter.SecondCarBeanAdapter_uat;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.CreateCreateUseBean;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.bean.SecondCarBean;
import com.altetro.bee.bean.event.MessageEventCity;
import com.altetro.bee.update.UpdateManager;
import com.altetro.bee.utils.CommonUtil;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.MessageCity;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.RolesUtils;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.CreateCarListPopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 首页：车源列表与筛选
 */
public class HomeFragment2_uat extends BaseFragment implements CreateCarListPopupWindow.RequestDataListener {
    /**
     * Response id that OkHttpCallback treats as an append. It has the same value as LOAD_MORE, so
     * every load-more page is added to the end of mListAll.
     */
    private static final int RESPONSE_ID_LIST = 1;

    /**
     * Found by id in initView rather than bound. It serves as the list view and as the source of
     * the refresh and load-more gestures wired in loadData.
     */
    private XRecyclerView mRecyclerView;

    @BindView(R.id.convenientBanner)
    Banner banner;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private String mUsername;
    /**
     * Role text from preferences. It is compared with fixed role labels to choose which buttons
     * are visible, to send the 游客 role to login, and to set the visitor flag in list requests.
     */
    private String mRoles;
    /**
     * Sent as the token header. When it is empty, a failed list response shows the login prompt
     * instead of the server message.
     */
    private String mAuthToken;
    private String mCompanyId;

    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;

    /**
     * Read from preferences with default 0; only the value 1 shows the new-car entry.
     */
    private int customerRole;

    @BindView(R.id.image_xinche)
    TextView imageXinche;

    //竞拍入口
    @BindView(R.id.image_paidan)
    TextView image_paidan;
    //接单入口
    @BindView(R.id.image_jiedan)
    TextView image_jiedan;
    //创建车辆
    @BindView(R.id.image_newcar)
    TextView image_newcar;

    //创建车源
    @BindView(R.id.image_newcars)
    TextView image_newcars;

    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;

    @BindView(R.id.relChepaidi)
    RelativeLayout relChepaidi;

    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;

    @BindView(R.id.tvChepaidi)
    TextView tvChepaidi;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.tvGuohu)
    TextView tvGuohu;

    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;

    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;

    @BindView(R.id.tvJiage)
    TextView tvJiage;

    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;

    /**
     * City-picker id, loaded from the cityId preference and replaced by MessageEventCity; empty
     * shows 全国. postList sends it as parkingId, or as ParkingProvinceId when it matches the stored
     * province id.
     */
    private String parkingId = "";
    private String cityName = "";

    /**
     * Most recent page parsed from a response. When parsing yields null, the list views are left
     * as they were.
     */
    private List<SecondCarBean> mList = new ArrayList<>();
    /**
     * All rows shown so far, and item clicks index into it. Every refresh path clears it before
     * requesting page 1.
     */
    private List<SecondCarBean> mListAll = new ArrayList<>();
    private SecondCarBeanAdapter_uat mAdapter;

    /**
     * Sent unchanged as saleStatus in every list request.
     */
    private final String saleStatus = "1";

    /**
     * 1-based page number sent with each list request. Refresh paths set it to 1, and onLoadMore
     * increments it before its delayed request. An offline or failed load-more steps it back.
     */
    private int pageIndex = 1;

    /**
     * Category label that selectData compares against to choose the replacement-car screen.
     */
    private final static String TRANS = "置换车";

    /**
     * Labels that count as the unfiltered sort state: when tvNormalPaixu shows either one, the
     * sort tab is drawn unselected.
     */
    private final static String PAIXU_ONE = "时间降序";
    private final static String PAIXU_TWO = "默认排序";

    /**
     * Default tab texts. A tab is highlighted whenever its text differs from its label here, so
     * choosing 全部 in a popup still highlights the tab, because 全部 is not the label.
     */
    private final static String ALL_PRICE = "价格";
    //变速箱
    public final static String BIANSUXIANG = "变速箱";
    //排放标准
    public final static String PAIFANGBIAOZHUN = "排放标准";
    //过户次数
    public final static String GUOHUCISHU = "过户次数";

    /**
     * Price bounds, where null means unbounded. 全部 clears both, and 20000以上 sets min 20000 and
     * leaves max null.
     */
    private BigDecimal maxPrice = null;
    private BigDecimal minPrice = null;
    /**
     * Brand filter loaded from the ZBBRAND preferences in requestData. Only brandId goes into
     * requests; brandName labels the tab.
     */
    private String brandName = "";
    private String brandId = "";
    /**
     * Plate-city filter id from ZBCITYID, sent as belongCity; belongCityName only labels the tab.
     */
    private String belongCity = "";
    private String belongCityName = "";
    private final boolean CHECKED = true;
    private final boolean UN_CHECKED = false;
    /**
     * Emission, gearbox and owner-count filters set by their popups; each popup's 全部 option stores
     * an empty string.
     */
    private String emissionS = "";
    private String gearboxName = "";
    private String ownerCount = "";

    /**
     * Sort key sent with requests. It starts as timeDesc, and the sort popup switches it among
     * timeAsc, timeDesc, priceDesc and priceAsc.
     */
    private String sort = "timeDesc";
    /**
     * Request ids: REFLURSH (0) and LOAD_MORE (1) tag list requests. GET_CAR_USE is also 0, so for
     * refresh responses the GET_CAR_USE branch in OkHttpCallback is the one that replaces the
     * list.
     */
    private final int REFLURSH = 0;
    private final int LOAD_MORE = 1;
    private final int GET_CAR_USE = 0;

    /**
     * Runs after the sort label changes, whether from a popup or from code. The tab stays
     * unhighlighted for 时间降序 and 默认排序, so choosing 时间升序 or either price order highlights it.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.tvNormalPaixu)
    public void afterPaixuTextChanged(Editable s) {
        if (TextUtils.equals(PAIXU_ONE, s.toString()) ||
                TextUtils.equals(PAIXU_TWO, s.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else {
            setBackground(relPaixu, CHECKED);
        }
    }

    /**
     * Highlights the price tab for any label other than 价格, including 全部 and every range.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.tvJiage)
    public void afterJiaGeTextChanged(Editable s) {
        if (TextUtils.equals(ALL_PRICE, s.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    /**
     * Highlights the gearbox tab whenever its text is not 变速箱, including after 全部 is chosen.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.tvBiansuxiang)
    public void afterBianSuXiangTextChanged(Editable s) {
        if (TextUtils.equals(BIANSUXIANG, s.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }
    }

    /**
     * Highlights the emission tab whenever its text is not 排放标准.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.tvBiaozhun)
    public void afterPaiFangTextChanged(Editable s) {
        if (TextUtils.equals(PAIFANGBIAOZHUN, s.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }
    }

    /**
     * Highlights the owner-count tab whenever its text is not 过户次数.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.tvGuohu)
    public void afterGuohuChanged(Editable s) {
        if (TextUtils.equals(GUOHUCISHU, s.toString())) {
            setBackground(relGuohu, UN_CHECKED);
        } else {
            setBackground(relGuohu, CHECKED);
        }
    }

    /**
     * Tab containers whose backgrounds the text watchers above switch; the sort tab binds to
     * relNormal.
     */
    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;

    @BindView(R.id.relJiage)
    RelativeLayout relJiage;

    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;

    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;

    @BindView(R.id.relguohucishu)
    RelativeLayout relGuohu;

    /**
     * checked selects the highlighted drawable.
     */
    private void setBackground(RelativeLayout tab, boolean checked) {
        if (checked) {
            tab.setBackgroundResource(R.drawable.area_selected);
        } else {
            tab.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_home2_uat;
    }

    /**
     * Sets up the list, reads the stored session and city, and picks visible entry buttons by
     * role. It then registers for city events, fires the first page request and starts the banner.
     */
    @Override
    protected void initView(View rootView) {
        LogUtil.i("---------------执行HomeFragment2_uat");
        mRecyclerView = rootView.findViewById(R.id.recyclerview_second);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // Session values are read once here. mRoles, mAuthToken and mCompanyId are then used by
        // every list request and click handler.
        mUsername = SharePreferenceUtils.getString(getActivity(), "username");
        mRoles = SharePreferenceUtils.getString(getActivity(), "roles");
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");

        // City name and id default to empty strings, which the check below treats as nationwide.
        cityName = SharePreferenceUtils.getString(getActivity(), "cityName", "");
        parkingId = SharePreferenceUtils.getString(getActivity(), "cityId", "");

        customerRole = SharePreferenceUtils.getInt(getActivity(), "customerRole", 0);
        //新车入口只对 customerRole 为 1 的用户显示
        if (customerRole == 1) {
            imageXinche.setVisibility(View.VISIBLE);
        } else {
            imageXinche.setVisibility(View.GONE);
        }

        //如果是卖家
        if (TextUtils.equals("卖家", mRoles)) {
            image_newcars.setVisibility(View.VISIBLE);
            image_paidan.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("城市运营商", mRoles)) {
            image_jiedan.setVisibility(View.VISIBLE);
        }

        // Brand and plate-city fields and tabs are reset to defaults here; requestData refills
        // them from preferences when onResume runs.
        brandId = "";
        brandName = "";
        belongCity = "";
        belongCityName = "";
        tvPinpai.setText("品牌");
        tvChepaidi.setText("车牌地");
        LogUtil.i("ooooooooooooooooo=======");
        setBackground(relPinpai, UN_CHECKED);
        setBackground(relChepaidi, UN_CHECKED);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The stored city name is shown only when both id and name are non-empty; a name without
        // an id still shows 全国.
        if (!TextUtils.isEmpty(parkingId) && !TextUtils.isEmpty(cityName)) {
            tvCity.setText(cityName);
        } else {
            //默认为全国
            tvCity.setText("全国");
        }

        flush();

        // Starts an update check every time the view is initialized.
        UpdateManager updateManager = new UpdateManager(getActivity());
        updateManager.checkUpdate();

        // The first request goes out tagged REFLURSH with pageIndex 1, so its response replaces
        // the list. It carries the stored brand and plate-city filters, the same as onResume's.
        postList(SharePreferenceUtils.getString(getActivity(), "ZBCITYID", ""), SharePreferenceUtils.getString(getActivity(), "ZBBRANDID", ""), maxPrice,
                minPrice, /*排放标准*/emissionS, /*变速箱*/gearboxName, /*过户次数*/ownerCount, parkingId, saleStatus,
                sort, pageIndex, REFLURSH);

        banner();
    }

    /**
     * 轮播
     */
    private void banner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(BANNER_ITEMS);
        banner.setDelayTime(3000);
        // Taps on a slide are accepted but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // Style, indicator gravity and titles are set only when SDK_INT is above 26, with titles
        // taken from each BannerItem in list order. Below that, none of the three is set here.
        if (Build.VERSION.SDK_INT > 26) {
            Stream<String> stream = BANNER_ITEMS.stream().map(new Function<BannerItem, String>() {
                @Override
                public String apply(BannerItem bannerItem) {
                    return bannerItem.title;
                }
            });
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
            banner.setBannerTitles(stream.collect(Collectors.toList()));
        }
        banner.start();
    }

    /**
     * banner数据
     */
    public static List<BannerItem> BANNER_ITEMS = new ArrayList<BannerItem>() {
        {
            add(new BannerItem("", R.mipmap.home_banner));
            add(new BannerItem("", R.mipmap.home_banner4));
            add(new BannerItem("", R.mipmap.home_banner2));
            add(new BannerItem("", R.mipmap.home_banner1));
            add(new BannerItem("", R.mipmap.home_banner3));
        }
    };

    /**
     * Slide data: pic is a drawable resource id that GlideImageLoader draws, and title feeds the
     * banner titles.
     */
    public static class BannerItem {
        public int pic;
        public String title;

        public BannerItem() {
        }

        public BannerItem(String title, int pic) {
            this.pic = pic;
            this.title = title;
        }
    }


    /**
     * Wires the swipe-to-refresh gesture and sets the spinner colors and offset.
     */
    private void flush() {
        // The swipe gesture resets pageIndex, clears mListAll and requests the first page as a
        // refresh.
        SwipeRefreshLayout.OnRefreshListener onRefresh = () -> {
            // The spinner is shown at once. OkHttpCallback.onAfter, the success path of
            // onResponse, or the offline branch of postList turns it off.
            flush_swipe.setRefreshing(true);
            mListAll.clear();
            pageIndex = 1;
            doPostReflushList();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        };
        flush_swipe.setOnRefreshListener(onRefresh);
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The spinner's start offset is 0 and its end offset is 30 pixels, with scaling off.
        flush_swipe.setProgressViewOffset(false, 0, 30);
    }

    /**
     * When the fragment is shown again after being hidden, the list restarts from page 1 with the
     * current filters; hiding it does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //刷新页面
            mListAll.clear();
            pageIndex = 1;
            doPostReflushList();
        }
    }

    //轮播
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each image entry must be a BannerItem, as BANNER_ITEMS supplies, and the picture is
            // set directly from its drawable resource id.
            BannerItem item = (BannerItem) path;
            imageView.setImageResource(item.pic);
        }
    }

    /**
     * Installs XRecyclerView's pull-to-refresh and load-more handlers. Each waits 1000 ms on a
     * Handler tied to the calling thread's looper before acting.
     */
    @Override
    protected void loadData(View rootView) {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    mListAll.clear();
                    pageIndex = 1;
                    doPostReflushList();
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Stops XRecyclerView's own header spinner while the request started above is
                    // still in flight.
                    mRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the delay, so the delayed request asks for the next page.
                // postList or onError steps it back if that request is not sent or fails.
                pageIndex++;
                new Handler().postDelayed(() -> {
                    // The footer spinner is stopped before the request is sent.
                    mRecyclerView.loadMoreComplete();
                    doPostLoadMoreList();
                }, 1000);
            }
        });
    }

    /**
     * Receives city-picker results on the main thread. An empty id or name clears the stored city
     * and shows 全国. Otherwise both are stored so initView can restore them, and in either case the
     * list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity messageEventCity) {
        pageIndex = 1;
        mListAll.clear();
        parkingId = messageEventCity.getCityId();
        cityName = messageEventCity.getCityName();
        if (TextUtils.isEmpty(parkingId) || TextUtils.isEmpty(cityName)) {
            SharePreferenceUtils.setString(mContext, "cityName", "");
            SharePreferenceUtils.setString(mContext, "cityId", "");
            tvCity.setText("全国");
        } else {
            SharePreferenceUtils.setString(mContext, "cityName", messageEventCity.getCityName());
            SharePreferenceUtils.setString(mContext, "cityId", messageEventCity.getCityId());
            tvCity.setText(cityName);
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        doPostReflushList();
    }

    /**
     * Every resume re-reads the brand and plate-city preferences and reloads page 1. Filter values
     * written while another screen was in front therefore take effect on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * Copies the stored brand and plate-city filters into fields and tab labels, highlighting each
     * tab that has a value, then restarts the list from page 1.
     */
    private void requestData() {
        brandName = SharePreferenceUtils.getString(mContext, "ZBBRANDNAME", "");
        brandId = SharePreferenceUtils.getString(mContext, "ZBBRANDID", "");
        belongCity = SharePreferenceUtils.getString(mContext, "ZBCITYID", "");
        belongCityName = SharePreferenceUtils.getString(mContext, "ZBCITYNAME", "");
        LogUtil.i("品牌---->" + brandId + "   branName:" + brandName);
        LogUtil.i("车牌地---->" + belongCity + "   belongCityName:" + belongCityName);
        // Null and empty names both restore the default label, and the highlight follows the name,
        // not the id.
        if (null != brandName && !"".equals(brandName)) {
            tvPinpai.setText(brandName);
            setBackground(relPinpai, CHECKED);
        } else {
            tvPinpai.setText("品牌");
            setBackground(relPinpai, UN_CHECKED);
        }

        if (null != belongCityName && !"".equals(belongCityName)) {
            tvChepaidi.setText(belongCityName);
            setBackground(relChepaidi, CHECKED);
        } else {
            tvChepaidi.setText("车牌地");
            setBackground(relChepaidi, UN_CHECKED);
        }
        pageIndex = 1;
        mListAll.clear();
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        doPostReflushList();
    }

    /**
     * Posts one page of the car list. `what` becomes the request id, and OkHttpCallback uses it to
     * replace (0) or extend (1) the list. When offline it shows a toast, stops the swipe spinner and
     * sends nothing.
     */
    private void postList(String belongCity, String brandId, BigDecimal maxPrice,
                          BigDecimal minPrice, String emissionS, String gearboxName, String ownerCount,
                          String parkingId, String saleStatus, String sort, int pageIndex, int what) {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            if (null != flush_swipe) {
                flush_swipe.setRefreshing(false);
            }
            // Only a load-more rolls back the page it advanced to. this.pageIndex is the field,
            // while the pageIndex parameter is the value that would have been sent.
            if (what == LOAD_MORE && this.pageIndex > 1) {
                this.pageIndex--;
            }
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("belongCity", belongCity);
        jsonObject.addProperty("brandId", brandId);

        //选择的城市为省份时按省份ID查询
        String provinceId = SharePreferenceUtils.getString(mContext, "choose_provinceId");
        // Example: if choose_provinceId holds the same id as parkingId, the body gets
        // ParkingProvinceId with that id and no parkingId key.
        if (!StringUtil.isEmpty(provinceId) && provinceId.equals(parkingId)) {
            jsonObject.addProperty("ParkingProvinceId", parkingId);
        } else {
            jsonObject.addProperty("parkingId", parkingId);
        }

        jsonObject.addProperty("saleStatus", saleStatus);
        // searchCriteria is always sent empty from this screen.
        jsonObject.addProperty("searchCriteria", "");
        jsonObject.addProperty("maxPrice", maxPrice);
        jsonObject.addProperty("minPrice", minPrice);
        jsonObject.addProperty("sort", sort);

        jsonObject.addProperty("pageIndex", pageIndex);
        // Every request asks for 10 rows.
        jsonObject.addProperty("pageSize", 10);

        jsonObject.addProperty("emissionS", emissionS);
        jsonObject.addProperty("ownerCount", ownerCount);

        jsonObject.addProperty("gearboxName", gearboxName);
        // whichpage is always 1, and visitor is true only when the role is 游客.
        jsonObject.addProperty("whichpage", 1);
        jsonObject.addProperty("visitor", "游客".equals(mRoles));
        // The request id is set to what so that OkHttpCallback can tell a refresh from a
        // load-more. The headers carry the app key, company id and auth token.
        OkHttpUtils.postString()
                .url(Interface.getCarDealeUsedCarMallListUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .id(what)
                .build()
                .execute(new OkHttpCallback());
        LogUtil.i("json--->" + jsonObject.toString());
    }

    /**
     * Handles every list request. It shows a progress dialog before the call, hides it and the
     * swipe spinner afterwards, and merges parsed rows into mListAll by request id.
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
            if (null != flush_swipe) {
                flush_swipe.setRefreshing(false);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed load-more page is stepped back so the next load-more asks for it again.
            if (id == LOAD_MORE && pageIndex > 1) {
                pageIndex--;
            }
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtil.i("response----->" + response);
            if (!TextUtils.isEmpty(response)) {

                // When success is false, a missing stored token shows the login prompt; otherwise
                // the server's messages text is shown.
                boolean isSuccess = JsonUtil.getJsonBoolean(response, "success");
                final String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                if (isSuccess) {
                    // The swipe spinner is stopped here and again in onAfter, which also covers
                    // failures and empty bodies.
                    if (null != flush_swipe) {
                        flush_swipe.setRefreshing(false);
                    }
                    mList = JsonUtil.getJsonList(response, SecondCarBean.class, "data");
                    if (null != mList) {
                        // Worked case: a refresh is sent with id 0, which equals GET_CAR_USE, so
                        // mListAll becomes the parsed page. A load-more is sent with id 1, which
                        // equals RESPONSE_ID_LIST, so the page is appended. Any other id leaves
                        // mListAll unchanged.
                        if (id == RESPONSE_ID_LIST) {
                            mListAll.addAll(mList);
                        } else if (id == GET_CAR_USE) {
                            mListAll = mList;
                        }

                        // The empty view appears only when there are no rows at all, not when a
                        // later page comes back empty.
                        if (mListAll.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }

                        // On page 1 a new adapter is built over mListAll and attached; later pages
                        // pass the list to the existing adapter. The choice reads pageIndex at
                        // response time, not the page that was requested.
                        if (pageIndex == 1) {
                            mAdapter = new SecondCarBeanAdapter_uat(getActivity(), mListAll, mRoles);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.setList(mListAll);
                        }
                        if (null != mAdapter) {

                            try {
                                // The click listener is reattached on every successful response.
                                // position indexes mListAll, and the tapped car opens
                                // WebLoadActivity with secondFlag 2.
                                mAdapter.setOnItemClickListener(new SecondCarBeanAdapter_uat.OnItemClickListener() {
                                    @Override
                                    public void onItemClickListener(View view, int position) {
                                        SecondCarBean secondCarBean = mListAll.get(position);
                                        startActivity(WebLoadActivity.class, "second", secondCarBean, "secondFlag", "2");
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(mAuthToken)) {
                        ToastUtils.showToasts("请先登录");
                    } else {
                        ToastUtils.showToasts(messages);
                    }
                }
            } else {
                // An empty body hides the list only when nothing has been loaded yet; rows already
                // shown stay visible.
                if (null == mListAll || mListAll.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sort popup anchored to the tab. Each option sets sort and the tab label, then reloads page 1
     * through cleanListData. The trailing true on each click closes the popup after the click.
     */
    private void showPopWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_sheng, view1 -> {
                            sort = "timeAsc";
                            tvNormalPaixu.setText("时间升序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_jiang, view1 -> {
                            sort = "timeDesc";
                            tvNormalPaixu.setText("时间降序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_sheng, view1 -> {
                            sort = "priceDesc";
                            tvNormalPaixu.setText("价格降序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_jiang, view1 -> {
                            sort = "priceAsc";
                            tvNormalPaixu.setText("价格升序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                ).show(view);
    }

    /**
     * Common reset for filter changes. It sets page 1, empties the list, notifies the adapter and
     * stops the refresh header if an adapter exists, then stores the given sort and bounds before
     * the request. Callers here pass the current fields, so only the filters they assigned
     * beforehand change.
     */
    private void cleanListData(String sort, BigDecimal maxPrice, BigDecimal minPrice) {
        pageIndex = 1;
        mListAll.clear();
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete();
        }
        this.sort = sort;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        doPostReflushList();
    }

    /**
     * Sends the current filters at the current pageIndex, tagged REFLURSH, so the response
     * replaces mListAll. Every caller sets pageIndex to 1 first. The adapter is notified right
     * away so a cleared list redraws empty before the response.
     */
    private void doPostReflushList() {
        postList(HomeFragment2_uat.this.belongCity, HomeFragment2_uat.this.brandId, HomeFragment2_uat.this.maxPrice, HomeFragment2_uat.this.minPrice, /*排放标准*/HomeFragment2_uat.this.emissionS,
                /*变速箱*/HomeFragment2_uat.this.gearboxName, /*过户次数*/HomeFragment2_uat.this.ownerCount, HomeFragment2_uat.this.parkingId,
                HomeFragment2_uat.this.saleStatus, HomeFragment2_uat.this.sort, HomeFragment2_uat.this.pageIndex, REFLURSH);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The same request, tagged LOAD_MORE, at the page onLoadMore advanced to, so the rows are
     * appended.
     */
    private void doPostLoadMoreList() {
        postList(HomeFragment2_uat.this.belongCity, HomeFragment2_uat.this.brandId, HomeFragment2_uat.this.maxPrice,
                HomeFragment2_uat.this.minPrice, /*排放标准*/HomeFragment2_uat.this.emissionS, /*变速箱*/HomeFragment2_uat.this.gearboxName,
                /*过户次数*/HomeFragment2_uat.this.ownerCount, HomeFragment2_uat.this.parkingId, HomeFragment2_uat.this.saleStatus,
                HomeFragment2_uat.this.sort, HomeFragment2_uat.this.pageIndex, LOAD_MORE);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gearbox popup: 全部 clears gearboxName, and the other options send the chosen gearbox text as
     * shown on the tab.
     */
    private void showPopWindowBianSuXiang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_bsx_all, view1 -> {
                            gearboxName = "";
                            tvBiansuxiang.setText("全部");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_bsx_shoudong, view1 -> {
                            gearboxName = "手动";
                            tvBiansuxiang.setText("手动");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_bsx_zidong, view1 -> {
                            gearboxName = "自动";
                            tvBiansuxiang.setText("自动");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                ).show(view);
    }

    /**
     * Emission popup: each option stores its label text as emissionS, and 全部 stores an empty
     * string.
     */
    private void showPopWindowPaiFang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_pf_all, view1 -> {
                            emissionS = "";
                            tvBiaozhun.setText("全部");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_pf_guoer, view1 -> {
                            emissionS = "国二";
                            tvBiaozhun.setText("国二");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_pf_guosan, view1 -> {
                            emissionS = "国三";
                            tvBiaozhun.setText("国三");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_pf_guosi, view1 -> {
                            emissionS = "国四";
                            tvBiaozhun.setText("国四");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_pf_guowu, view1 -> {
                            emissionS = "国五";
                            tvBiaozhun.setText("国五");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_pf_guoliu, view1 -> {
                            emissionS = "国六";
                            tvBiaozhun.setText("国六");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                ).show(view);
    }

    /**
     * Owner-count popup sends counts as the strings 1 to 3, and the 3次以上 option sends 4.
     */
    private void showPopWindowGuohu(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_guohu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_guohu_all, view1 -> {
                            ownerCount = "";
                            tvGuohu.setText("全部");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_guohu_one, view1 -> {
                            ownerCount = "1";
                            tvGuohu.setText("1次");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_guohu_two, view1 -> {
                            ownerCount = "2";
                            tvGuohu.setText("2次");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_guohu_three, view1 -> {
                            ownerCount = "3";
                            tvGuohu.setText("3次");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_guohu_up, view1 -> {
                            ownerCount = "4";
                            tvGuohu.setText("3次以上");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                ).show(view);
    }

    /**
     * One handler for all bound entry buttons and filter tabs. Most navigation cases return early
     * when CommonUtil reports a fast double click. The new-car, create-source, dispatch and
     * order-taking entries and the sort, price, gearbox, emission and owner-count tabs skip that
     * check.
     */
    @OnClick({R.id.image_yikoujia, R.id.image_xinche, R.id.image_newcar, R.id.image_newcars, R.id.image_paidan, R.id.image_jiedan, R.id.image_jiaohuan, R.id.image_jingjia, R.id.relPinpai, R.id.relChepaidi, R.id.tvJiage, R.id.relJiage, R.id.tvCity, R.id.tv_service, R.id.relNormal, R.id.relbiansuxiang, R.id.relbiaozhun, R.id.relguohucishu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_yikoujia://一口价车源列表
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                startActivity(SecondCarShopActivity.class);
                break;
            case R.id.image_xinche://新车
                //默认使用WebView
                startActivity(NewCarWebActivity.class);
                break;
            case R.id.image_newcar://创建车辆
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // For any role other than 游客 this button does nothing.
                if (mRoles.equals("游客")) {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.image_newcars://创建车源
                startCreateCarActivity();
                break;
            // Both entries open the same screen; which one is visible depends on the role checked
            // in initView.
            case R.id.image_jiedan://门店竞拍/城市运营商接单
            case R.id.image_paidan:
                jumpToSendActivity();
                break;
            case R.id.image_jiaohuan://置换车大厅
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // The 游客 role goes to login; any other role opens AuctionActivity with type
                // zhihuan.
                if (mRoles.equals("游客")) {
                    startActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), AuctionActivity.class);
                    intent.putExtra("type", "zhihuan");
                    intent.putExtra("title", "置换车大厅");
                    startActivity(intent);
                }
                break;
            case R.id.image_jingjia://竞价大厅
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Same routing as the exchange hall, but with type jingjia.
                if (mRoles.equals("游客")) {
                    startActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), AuctionActivity.class);
                    intent.putExtra("type", "jingjia");
                    intent.putExtra("title", "竞价大厅");
                    startActivity(intent);
                }
                break;
            case R.id.relPinpai://品牌
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Nothing is read back from this launch here. The brand tab updates from the
                // ZBBRAND preferences when onResume calls requestData.
                Intent intent = new Intent(mContext, CarModelActivity.class);
                intent.putExtra("ZHUNBEI", "ZHUNBEI");
                startActivity(intent);
                break;
            case R.id.tvCity://城市切换
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Opens the city picker with the allChinese extra; no result is read back in this
                // method.
                Intent intentCity = new Intent(getActivity(), HomeCityActivity.class);
                intentCity.putExtra("allChinese", "allChinese");
                startActivity(intentCity);
                break;
            case R.id.tv_service://增值服务
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intentService = new Intent(getActivity(), WebLoadActivity.class);
                intentService.putExtra("ZENGZHI", "ZENGZHI");
                startActivity(intentService);
                break;
            case R.id.relNormal://排序
                showPopWindow(view);
                break;
            case R.id.tvJiage://价格
            case R.id.relJiage://价格
                showPopPriceWindow(view);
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
            case R.id.relChepaidi://车牌地
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Plate-city picker; the tab is refreshed from the ZBCITY preferences in
                // requestData on resume.
                Intent intentlicense = new Intent(mContext, HomeCityActivity.class);
                intentlicense.putExtra("ZBCITYID", "ZBCITYID");
                startActivity(intentlicense);
                break;
            default:
                break;
        }
    }

    /**
     * Price popup anchored bottom-right; each option sets the label and both bounds. Example:
     * 5000-10000 sets min 5000 and max 10000.
     */
    private void showPopPriceWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_price_uat)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.RIGHT)
                        .withClick(R.id.tv_allPrice, view1 -> {
                            tvJiage.setText("全部");
                            maxPrice = null;
                            minPrice = null;
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_zero, view1 -> {
                            tvJiage.setText("0-5000");
                            minPrice = new BigDecimal(0);
                            maxPrice = new BigDecimal(5000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_five, view1 -> {
                            tvJiage.setText("5000-10000");
                            minPrice = new BigDecimal(5000);
                            maxPrice = new BigDecimal(10000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_ten, view1 -> {
                            tvJiage.setText("10000-15000");
                            minPrice = new BigDecimal(10000);
                            maxPrice = new BigDecimal(15000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_fifteen, view1 -> {
                            tvJiage.setText("15000-20000");
                            minPrice = new BigDecimal(15000);
                            maxPrice = new BigDecimal(20000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_twenty, view1 -> {
                            tvJiage.setText("20000以上");
                            minPrice = new BigDecimal(20000);
                            maxPrice = null;
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                ).show(view);
    }

    /**
     * Unregisters from EventBus, pairing with the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscriber delivered on the posting thread. The payload is cast to ProvinceBean, so
     * any other payload type throws ClassCastException.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getCity(MessageCity messageCity) {
        Object message = messageCity.getMessage();
        ProvinceBean provinceBean = (ProvinceBean) message;
    }


    // 1.获取token    2.获取当前用户的sellerId    3.调用默认接口
    private String token = "";
    /**
     * These are refreshed from preferences on every startCreateCarActivity call.
     */
    private String clientId = "";
    private String sellerId = "";

    /**
     * Fetches the seller's vehicle categories by GET, with departmentId appended to the URL. On
     * success it shows CreateCarListPopupWindow with this fragment as listener, which leads to
     * selectData. When offline it only shows a toast.
     */
    private void startCreateCarActivity() {

        token = SharePreferenceUtils.getString(getContext(), "authToken");
        clientId = SharePreferenceUtils.getString(getContext(), "companyId");
        sellerId = SharePreferenceUtils.getString(getContext(), "departmentId");

        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        String url = Interface.getSellerVehicleCategoryAppUrl() + sellerId;
        OkHttpUtils.get()
                .url(url)
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .id(GET_CAR_USE)
                .build()
                .execute(new StringCallback() {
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
                        // If the parsed response does not report success, the server's messages
                        // text is shown.
                        CreateCreateUseBean bean = GsonFactory.getSingletonGson().fromJson(response, CreateCreateUseBean.class);
                        if (bean.isSuccess()) {
                            // getActivity() returns null once the fragment is detached, so the
                            // popup is skipped when the response arrives after the user has left.
                            if (getActivity() != null) {
                                CreateCarListPopupWindow listPopupWindow = new CreateCarListPopupWindow(getActivity(), HomeFragment2_uat.this);
                                listPopupWindow.initView(bean.getData());
                                listPopupWindow.show();
                            }
                        } else {
                            ToastUtils.showToasts(bean.getMessages());
                        }
                    }
                });
    }

    /**
     * Called by the popup with the chosen category, which is passed on as the serializable carData
     * extra. Only the 置换车 label together with a 4S role opens the replacement-car screen; every
     * other case opens CreateCarActivity.
     */
    @Override
    public void selectData(CreateCreateUseBean.DataBean data) {
        Intent intent = null;
        Bundle bundle = new Bundle();
        bundle.putSerializable("carData", data);
        if (TextUtils.equals(TRANS, data.getLabel())) {

            if (RolesUtils.is4sRole(mContext)) {
                intent = new Intent(getContext(), CreateReplaceCarFor4sActivity_uat.class);
            } else {
                intent = new Intent(getContext(), CreateCarActivity.class);
            }

        } else {
            intent = new Intent(getContext(), CreateCarActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the order management screen for both the dispatch and order-taking entries.
     */
    private void jumpToSendActivity(){
        startActivity(SendOrderManagerActivity_uat.class);
    }
}
