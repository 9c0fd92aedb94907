/*
 * Shows a home screen with a banner and a paged list of used cars, filtered by city, plate city,
 * brand, price, gearbox, emission standard, owner count and sort order. Each filter lives in a
 * field. Changing a filter resets the page to 1 and calls postList, which posts the filters as
 * JSON with the request id REFLURSH or LOAD_MORE. OkHttpCallback then reads that id back: a
 * refresh replaces mListAll and a load-more page is appended to it. Brand and plate city are read
 * from shared preferences in onResume. City changes arrive as EventBus events, so initView must
 * register before events can reach getMsg.
 */
package com.altetro.bee.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.activity.AuctionActivity;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.NewCarWebActivity;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.activity.secondcar.SecondCarShopActivity;
import com.altetro.bee.adapter.SecondCarBeanAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.bean.SecondCarBean;
import com.altetro.bee.bean.event.MessageEventCity;
import com.altetro.bee.update.UpdateManager;
import com.altetro.bee.utils.CommonUtil;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.MessageCity;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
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
 * 首页
 */
public class HomeFragment2 extends BaseFragment {

    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.convenientBanner)
    Banner banner;
    @BindView(R.id.image_jiaohuan)
    TextView image_jiaohuan;
    @BindView(R.id.image_newcar)
    TextView image_newcar;
    /**
     * Looked up by hand in initView rather than bound, so it stays null until initView runs;
     * loadData and the response handler both depend on it.
     */
    private XRecyclerView mRecyclerView;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.image_xinche)
    TextView imageXinche;

    @BindView(R.id.relChepaidi)
    RelativeLayout relChepaidi;
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
    @BindView(R.id.relJiage)
    RelativeLayout relJiage;
    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;
    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;
    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;
    @BindView(R.id.relguohucishu)
    RelativeLayout relGuohu;

    @BindView(R.id.tvChepaidi)
    TextView tvChepaidi;
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;//变速箱
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;//排放标准
    @BindView(R.id.tvGuohu)
    TextView tvGuohu;//过户次数

    /**
     * Read from preferences in initView; only the value 1 makes the new-car entry imageXinche
     * visible.
     */
    private int customerRole;

    /**
     * Has the same value as LOAD_MORE, so the response handler's check against this constant is
     * what routes load-more responses to the append branch.
     */
    private static final int RESPONSE_ID_LIST = 1;

    private String mUsername;
    private String mRoles;
    /**
     * Sent as the token header on every list request; when it is empty, a failed response shows a
     * login prompt instead of the server message.
     */
    private String mAuthToken;
    private String mCompanyId;
    /**
     * City id from preferences or from a city event. postList sends it either as parkingId or as
     * ParkingProvinceId.
     */
    private String parkingId = "";
    private String cityName = "";//城市名称;
    private SecondCarBeanAdapter mAdapter;
    /**
     * Holds only the page most recently parsed from a successful response; after a refresh,
     * mListAll becomes this same list object.
     */
    private List<SecondCarBean> mList = new ArrayList<>();
    /**
     * Accumulated rows handed to the adapter. Item clicks index into it, so it must stay in step
     * with what the adapter shows.
     */
    private List<SecondCarBean> mListAll = new ArrayList<>();
    private final String saleStatus = "1";
    /**
     * Current page. onLoadMore raises it before sending, the refresh paths set it back to 1, and a
     * failed load-more lowers it again, but never below 1.
     */
    private int pageIndex = 1;//开始默认是1

    /**
     * A null bound means no limit on that side; the price popup sets both to null for all prices
     * and sets only max to null for the open top range.
     */
    private BigDecimal maxPrice = null;
    private BigDecimal minPrice = null;
    private String brandName = "";
    private String brandId = "";//品牌id
    private String belongCity = "";//车牌地
    private String belongCityName = "";//车牌地数据

    /**
     * Default text of the price label; afterJiaGeTextChanged treats this exact text as no price
     * filter chosen.
     */
    private static final String ALL_PRICE = "价格";
    /**
     * Both sort labels count as unselected in afterPaixuTextChanged, because time-descending is
     * the default sort.
     */
    private static final String PAIXU_ONE = "时间降序";
    private static final String PAIXU_TWO = "默认排序";
    private final boolean CHECKED = true;//选中背景
    private final boolean UN_CHECKED = false;//未选中背景
    /**
     * These three filters are sent as given. An empty string stands for all values.
     */
    private String emissionS = "";//排放标准
    private String gearboxName = "";//变速箱
    private String ownerCount = "";//车主数
    /**
     * Default labels of the three filter boxes; the text watchers compare against them to decide
     * whether to highlight a box.
     */
    public static final String BIANSUXIANG = "变速箱";
    public static final String PAIFANGBIAOZHUN = "排放标准";
    public static final String GUOHUCISHU = "过户次数";

    /**
     * Sent as the sort field; the popup sets it to one of timeAsc, timeDesc, priceDesc or
     * priceAsc.
     */
    private String sort = "timeDesc";//排序方式

    /**
     * Request ids passed to OkHttpUtils through id() and handed back to every callback method,
     * which uses them to choose between replacing and appending.
     */
    private final int REFLURSH = 0;//下拉刷新
    private final int LOAD_MORE = 1;//上拉加载更多

    /**
     * Static, so every instance of the fragment shares the same banner entries; each title is
     * empty and each picture is a drawable resource id.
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

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initView(View view) {
        LogUtil.i("---------------执行HomeFragment2");

        mRecyclerView = view.findViewById(R.id.recyclerview_second);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        mUsername = SharePreferenceUtils.getString(getActivity(), "username");
        mRoles = SharePreferenceUtils.getString(getActivity(), "roles");
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        cityName = SharePreferenceUtils.getString(getActivity(), "cityName", "");//城市名称
        parkingId = SharePreferenceUtils.getString(getActivity(), "cityId", "");//城市id
        customerRole = SharePreferenceUtils.getInt(getActivity(), "customerRole", 0);
        if (customerRole == 1) {
            imageXinche.setVisibility(View.VISIBLE);
        } else {
            imageXinche.setVisibility(View.GONE);
        }
        // The guest role shows the image_jiaohuan entry; for any other role it is hidden.
        if (mRoles.equals("游客")) {
            image_jiaohuan.setVisibility(View.VISIBLE);
        } else {
            image_jiaohuan.setVisibility(View.GONE);
        }


        //车牌地
        this.brandId = "";
        this.brandName = "";
        this.belongCity = "";//车牌地
        this.belongCityName = "";//车牌地数据
        tvPinpai.setText("品牌");
        tvChepaidi.setText("车牌地");
        LogUtil.i("ooooooooooooooooo=======");

        // Brand and plate city were just reset, so their boxes are drawn unselected until
        // requestData reads the stored choices.
        setBackground(relPinpai, UN_CHECKED);
        setBackground(relChepaidi, UN_CHECKED);

        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The saved city is used only when both its id and name are present; otherwise the label
        // falls back to the nationwide text.
        if (!TextUtils.isEmpty(parkingId) && !TextUtils.isEmpty(cityName)) {
            tvCity.setText(cityName);
        } else {
            tvCity.setText("全国");
        }

        flush();

        //检查升级
        UpdateManager manager = new UpdateManager(getActivity());
        manager.checkUpdate();

        //开始默认时间降序
        postList(SharePreferenceUtils.getString(getActivity(), "ZBCITYID", ""), SharePreferenceUtils.getString(getActivity(), "ZBBRANDID", ""), maxPrice, minPrice, emissionS, gearboxName, ownerCount, parkingId, saleStatus, sort, pageIndex, REFLURSH);

        banner();
    }

    //首页banner图
    private void banner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(BANNER_ITEMS);
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // Title style and titles are applied only when the SDK level is above O; on lower levels
        // the banner starts without titles.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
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
     * Despite its name, it draws each page from the drawable resource id in the BannerItem. The
     * cast holds because the banner is given BANNER_ITEMS; any other item type would throw
     * ClassCastException.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            BannerItem item = (BannerItem) o;
            imageView.setImageResource(item.pic);
        }
    }

    /**
     * One banner page: the title collected for the banner titles and the drawable shown by
     * GlideImageLoader.
     */
    public static class BannerItem {
        public String title;
        public int pic;

        public BannerItem() {

        }

        public BannerItem(String title, @DrawableRes int pic) {
            this.pic = pic;
            this.title = title;
        }
    }

    private void flush() {
        // A pull here requests page 1. The REFLURSH response then
        // replaces the list.
        flush_swipe.setOnRefreshListener(() -> {
            flush_swipe.setRefreshing(true);
            doPostReflushList();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });

        // These colours are cycled by the refresh spinner. The offset puts the spinner's end
        // position 30 px from the top, without scaling.
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple,
                android.R.color.holo_blue_bright, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        flush_swipe.setProgressViewOffset(false, 0, 30);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            //重新显示时刷新列表
            mListAll.clear();
            pageIndex = 1;
            doPostReflushList();
        }
    }

    @OnTextChanged(value = R.id.tvNormalPaixu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable editable) {
        if (TextUtils.equals(PAIXU_ONE, editable.toString()) || TextUtils.equals(PAIXU_TWO, editable.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else {
            setBackground(relPaixu, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvJiage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable editable) {
        if (TextUtils.equals(ALL_PRICE, editable.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvBiansuxiang, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable editable) {
        if (TextUtils.equals(BIANSUXIANG, editable.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvBiaozhun, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable editable) {
        if (TextUtils.equals(PAIFANGBIAOZHUN, editable.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvGuohu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterGuohuChanged(Editable editable) {
        if (TextUtils.equals(GUOHUCISHU, editable.toString())) {
            setBackground(relGuohu, UN_CHECKED);
        } else {
            setBackground(relGuohu, CHECKED);
        }
    }

    /**
     * 改变筛选项背景色
     */
    private void setBackground(RelativeLayout rel, boolean isChecked) {
        if (isChecked) {
            rel.setBackgroundResource(R.drawable.area_selected);
        } else {
            rel.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    @Override
    protected void loadData(View view) {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Empties the rows and resets the page before asking again, so the reply for page
                // 1 starts a fresh list.
                new Handler().postDelayed(() -> {
                    mListAll.clear();
                    pageIndex = 1;
                    doPostReflushList();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mRecyclerView.refreshComplete();
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the delay, so doPostLoadMoreList sends the next page;
                // a failure lowers it again in onError or postList.
                pageIndex++;
                new Handler().postDelayed(() -> {
                    // The loading footer is cleared before the request is sent, so the footer does
                    // not wait for the response.
                    mRecyclerView.loadMoreComplete();
                    doPostLoadMoreList();
                }, 1000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity messageEvent) {
        pageIndex = 1;
        mListAll.clear();
        parkingId = messageEvent.getCityId();
        cityName = messageEvent.getCityName();
        if (!TextUtils.isEmpty(parkingId) && !TextUtils.isEmpty(cityName)) {
            SharePreferenceUtils.setString(mContext, "cityName", messageEvent.getCityName());
            SharePreferenceUtils.setString(mContext, "cityId", messageEvent.getCityId());
            tvCity.setText(cityName);
        } else {
            SharePreferenceUtils.setString(mContext, "cityName", "");
            SharePreferenceUtils.setString(mContext, "cityId", "");
            tvCity.setText("全国");
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // The new parkingId is already in the field, so this page-1 request uses the chosen city.
        doPostReflushList();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    //读取已选的品牌和车牌地并刷新列表
    private void requestData() {
        ///品牌
        brandName = SharePreferenceUtils.getString(mContext, "ZBBRANDNAME", "");
        this.brandId = SharePreferenceUtils.getString(mContext, "ZBBRANDID", "");
        //车牌地
        this.belongCity = SharePreferenceUtils.getString(mContext, "ZBCITYID", "");//车牌地
        belongCityName = SharePreferenceUtils.getString(mContext, "ZBCITYNAME", "");//车牌地数据
        LogUtil.i("品牌---->" + brandId + "   branName:" + brandName);
        LogUtil.i("车牌地---->" + belongCity + "   belongCityName:" + belongCityName);

        // An empty stored name means no brand chosen: the default label and unselected background
        // come back, and the empty brandId sent with the request applies no filter.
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

        pageIndex = 1;
        mListAll.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        doPostReflushList();

    }

    class OkHttpCallback extends StringCallback {
        /**
         * Shows the progress dialog before each request and dismisses it after the request ends,
         * on success and on error.
         */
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
            // An error shows its message, stops the spinner and steps a failed load-more page
            // back. The list is not touched.
            if (id == LOAD_MORE && pageIndex > 1) {
                pageIndex--;
            }
            if (flush_swipe != null) {
                flush_swipe.setRefreshing(false);
            }
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtil.i("response----->" + response);
            if (!TextUtils.isEmpty(response)) {
                boolean success = JsonUtil.getJsonBoolean(response, "success");
                String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                if (success) {
                    // The pull-to-refresh spinner is stopped here, and on a failed result below.
                    if (flush_swipe != null) {
                        flush_swipe.setRefreshing(false);
                    }
                    // getJsonList reads the data array; when it returns null, none of the list,
                    // views or adapter is changed.
                    mList = JsonUtil.getJsonList(response, SecondCarBean.class, "data");
                    if (mList != null) {
                        if (id == RESPONSE_ID_LIST) {
                            //上拉加载时,追加到列表
                            mListAll.addAll(mList);
                        } else if (id == REFLURSH) {
                            //直接刷新的数据
                            mListAll = mList;
                        }
                        // An empty result hides the list and shows the empty placeholder instead.
                        if (mListAll.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        // pageIndex is read when the response arrives, not when the request was
                        // sent. On page 1 a new adapter is built around mListAll; on later pages
                        // the existing adapter is given the grown list.
                        if (pageIndex == 1) {
                            mAdapter = new SecondCarBeanAdapter(getActivity(), mListAll, mRoles);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.setList(mListAll);
                        }
                        if (mAdapter != null) {
                            try {
                                // The click listener is set again after every response. It looks
                                // up the row in mListAll by position, so it always reads the
                                // current list.
                                mAdapter.setOnItemClickListener(new SecondCarBeanAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClickListener(View view, int position) {
                                        SecondCarBean item = mListAll.get(position);
                                        startActivity(WebLoadActivity.class, "second", item, "secondFlag", "2");
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (flush_swipe != null) {
                        flush_swipe.setRefreshing(false);
                    }
                    // Without a stored token a failure is reported as a login prompt; otherwise
                    // the server's messages text is shown.
                    if (TextUtils.isEmpty(mAuthToken)) {
                        ToastUtils.showToasts("请先登录");
                    } else {
                        ToastUtils.showToasts(messages);
                    }
                }
            } else {
                // An empty body hides the list only when no rows are loaded yet. The empty
                // placeholder is not switched on here.
                if (mListAll == null || mListAll.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 拼接精准筛选的地址
     */
    private void postList(String belongCity, String brandId, BigDecimal maxPrice, BigDecimal minPrice, String emissionS, String gearboxName, String ownerCount, String parkingId, String saleStatus, String sort, int pageIndex, int id) {
        // With no network nothing is sent and no callback runs: the spinner is stopped and a
        // load-more page is stepped back, while the dialog and the list stay as they were.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            if (id == LOAD_MORE && this.pageIndex > 1) {
                this.pageIndex--;
            }
            if (flush_swipe != null) {
                flush_swipe.setRefreshing(false);
            }
            return;
        }
        // Builds the JSON body from the parameters, not from the fields, so callers decide which
        // filter values are sent.
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("belongCity", belongCity);//车牌地
        jsonObject.addProperty("brandId", brandId);//品牌

        //车源选择省份,如果没有选择省份,就是parkingId
        String mProvinceId = SharePreferenceUtils.getString(mContext, "choose_provinceId");
        if (!StringUtil.isEmpty(mProvinceId) && mProvinceId.equals(parkingId)) {
            jsonObject.addProperty("ParkingProvinceId", parkingId);
        } else {
            jsonObject.addProperty("parkingId", parkingId);
        }
        jsonObject.addProperty("saleStatus", saleStatus);//车源状态
        jsonObject.addProperty("searchCriteria", "");//综合搜索
        jsonObject.addProperty("maxPrice", maxPrice);//价格最大值
        jsonObject.addProperty("minPrice", minPrice);//价格最小值

        jsonObject.addProperty("sort", sort);//timeAsc/timeDesc/priceDesc/priceAsc;time:时间;price:价格;Asc:升序;Desc:降序
        jsonObject.addProperty("pageIndex", pageIndex);//第几页,首次默认1
        // With ten rows per page, page 3 asks for rows 21 to 30.
        jsonObject.addProperty("pageSize", 10);// 每页个数

        jsonObject.addProperty("emissionS", emissionS);//排放标准
        jsonObject.addProperty("ownerCount", ownerCount);//车主数件
        jsonObject.addProperty("gearboxName", gearboxName);//变速箱

        jsonObject.addProperty("whichpage", 1);
        // Sent as true only when the role is exactly the guest role.
        jsonObject.addProperty("visitor", "游客".equals(mRoles));//是否是游客
        // The id given here comes back to OkHttpCallback, which is how onResponse and onError tell
        // a refresh from a load-more.
        OkHttpUtils.postString().url(Interface.getCarDealeUsedCarMallListUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .id(id)
                .build()
                .execute(new OkHttpCallback());

        LogUtil.i("json--->" + jsonObject.toString());

    }

    //排序
    private void showPopWindow(View view) {
        QuickPopupBuilder
                .with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_sheng, v -> {
                            sort = "timeAsc";
                            tvNormalPaixu.setText("时间升序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_jiang, v -> {
                            sort = "timeDesc";
                            tvNormalPaixu.setText("时间降序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_sheng, v -> {
                            sort = "priceDesc";
                            tvNormalPaixu.setText("价格降序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_jiang, v -> {
                            sort = "priceAsc";
                            tvNormalPaixu.setText("价格升序");
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                )
                .show(view);
    }

    //将数据结构清空的操作
    private void cleanListData(String sort, BigDecimal maxPrice, BigDecimal minPrice) {
        pageIndex = 1;
        mListAll.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete();
        }
        this.sort = sort;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        doPostReflushList();
    }

    //列表刷新的post完成功能
    private void doPostReflushList() {
        // This always requests the first page.
        pageIndex = 1;
        postList(belongCity, brandId, maxPrice, minPrice, emissionS, gearboxName, ownerCount, parkingId, saleStatus, sort, pageIndex, REFLURSH);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    //列表加载更多的post完成功能
    private void doPostLoadMoreList() {
        postList(belongCity, brandId, maxPrice, minPrice, emissionS, gearboxName, ownerCount, parkingId, saleStatus, sort, pageIndex, LOAD_MORE);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    //选择变速箱
    private void showPopWindowBianSuXiang(View view) {
        QuickPopupBuilder
                .with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_bsx_all, v -> {
                            // These filters request page 1. The REFLURSH
                            // response replaces the list with that page.
                            gearboxName = "";
                            tvBiansuxiang.setText("全部");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_shoudong, v -> {
                            gearboxName = "手动";
                            tvBiansuxiang.setText("手动");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_zidong, v -> {
                            gearboxName = "自动";
                            tvBiansuxiang.setText("自动");
                            doPostReflushList();
                        }, true)
                )
                .show(view);
    }

    //选择排放标准
    private void showPopWindowPaiFang(View view) {
        QuickPopupBuilder
                .with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_pf_all, v -> {
                            emissionS = "";
                            tvBiaozhun.setText("全部");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoer, v -> {
                            emissionS = "国二";
                            tvBiaozhun.setText("国二");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosan, v -> {
                            emissionS = "国三";
                            tvBiaozhun.setText("国三");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosi, v -> {
                            emissionS = "国四";
                            tvBiaozhun.setText("国四");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guowu, v -> {
                            emissionS = "国五";
                            tvBiaozhun.setText("国五");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoliu, v -> {
                            emissionS = "国六";
                            tvBiaozhun.setText("国六");
                            doPostReflushList();
                        }, true)
                )
                .show(view);
    }

    //选择过户次数
    private void showPopWindowGuohu(View view) {
        QuickPopupBuilder
                .with(mContext)
                .contentView(R.layout.popup_guohu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_guohu_all, v -> {
                            ownerCount = "";
                            tvGuohu.setText("全部");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_one, v -> {
                            ownerCount = "1";
                            tvGuohu.setText("1次");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_two, v -> {
                            ownerCount = "2";
                            tvGuohu.setText("2次");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_three, v -> {
                            ownerCount = "3";
                            tvGuohu.setText("3次");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_up, v -> {
                            ownerCount = "4";
                            tvGuohu.setText("3次以上");
                            doPostReflushList();
                        }, true)
                )
                .show(view);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getCity(MessageCity messageEvent) {
        ProvinceBean data = (ProvinceBean) messageEvent.getMessage();
    }

    //详情筛选
    @OnClick({R.id.tvCity,
            R.id.relChepaidi, R.id.relPinpai, R.id.relbiansuxiang, R.id.relbiaozhun,
            R.id.relguohucishu, R.id.relJiage, R.id.tvJiage, R.id.relNormal,
            R.id.image_yikoujia, R.id.image_jingjia, R.id.image_jiaohuan, R.id.image_newcar, R.id.image_xinche,
            R.id.tv_service})
    public void onViewClicked(View view) {
        // Guest users are sent to login from the new-car and auction entries; the exchange entry
        // also ignores rapid repeat taps through isFastDoubleClick.
        switch (view.getId()) {
            case R.id.image_newcar:
                if (mRoles.equals("游客")) {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_service:
                Intent intent = new Intent(getActivity(), WebLoadActivity.class);
                intent.putExtra("ZENGZHI", "ZENGZHI");
                startActivity(intent);
                break;
            case R.id.image_jiaohuan:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                if (mRoles.equals("游客")) {
                    startActivity(LoginActivity.class);
                } else {
                    image_jiaohuan.setVisibility(View.GONE);
                }
                break;
            case R.id.image_jingjia:
                if (mRoles.equals("游客")) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(AuctionActivity.class);
                }
                break;
            case R.id.image_yikoujia:
                //二手车页面
                startActivity(SecondCarShopActivity.class);
                break;
            case R.id.image_xinche:
                //新车页面
                startActivity(NewCarWebActivity.class);
                break;
            // The city label and the plate-city box open the same city screen; the extra key,
            // allChinese or ZBCITYID, tells that screen which choice is being made.
            case R.id.tvCity:
                Intent i = new Intent(getActivity(), HomeCityActivity.class);
                i.putExtra("allChinese", "allChinese");
                startActivity(i);
                break;
            case R.id.relChepaidi:
                Intent intent_chepaidi = new Intent(mContext, HomeCityActivity.class);
                intent_chepaidi.putExtra("ZBCITYID", "ZBCITYID");
                startActivity(intent_chepaidi);
                break;
            case R.id.relPinpai:
                Intent intent_pinpai = new Intent(mContext, CarModelActivity.class);
                intent_pinpai.putExtra("ZHUNBEI", "ZHUNBEI");
                startActivity(intent_pinpai);
                break;
            case R.id.relNormal:
                showPopWindow(view);
                break;
            // The price box and its label share the price popup, so a tap on either opens it.
            case R.id.relJiage:
            case R.id.tvJiage:
                showPopPriceWindow(view);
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
        }
    }

    //价格
    private void showPopPriceWindow(View view) {
        QuickPopupBuilder
                .with(mContext)
                .contentView(R.layout.popup_price)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.RIGHT)
                        .withClick(R.id.tv_allPrice, v -> {
                            tvJiage.setText("全部");
                            minPrice = null;
                            maxPrice = null;
                            cleanListData(sort, null, null);

                        }, true)
                        .withClick(R.id.tv_zero, v -> {
                            tvJiage.setText("0~5万");
                            minPrice = new BigDecimal(0);
                            maxPrice = new BigDecimal(50000);
                            cleanListData(sort, maxPrice, minPrice);

                        }, true)
                        .withClick(R.id.tv_five, v -> {
                            tvJiage.setText("5~10万");
                            minPrice = new BigDecimal(50000);
                            maxPrice = new BigDecimal(100000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_ten, v -> {
                            tvJiage.setText("10~15万");
                            minPrice = new BigDecimal(100000);
                            maxPrice = new BigDecimal(150000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_fifteen, v -> {
                            tvJiage.setText("15~20万");
                            minPrice = new BigDecimal(150000);
                            maxPrice = new BigDecimal(200000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_twenty, v -> {
                            tvJiage.setText("20~30万");
                            minPrice = new BigDecimal(200000);
                            maxPrice = new BigDecimal(300000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_thirty, v -> {
                            tvJiage.setText("30~50万");
                            minPrice = new BigDecimal(300000);
                            maxPrice = new BigDecimal(500000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_fifty, v -> {
                            tvJiage.setText("50万以上");
                            minPrice = new BigDecimal(500000);
                            maxPrice = null;
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                )
                .show(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
