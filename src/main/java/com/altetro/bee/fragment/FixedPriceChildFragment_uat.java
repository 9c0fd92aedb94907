/*
 * Shows a paged list of records from a bid-price list endpoint, filtered by brand, plate city,
 * parking location, price range, gearbox, emission standard, transfer count, search text and sort
 * order. Each filter is kept in a field. Popup menus, EventBus events, onResume and the two
 * refresh widgets change some of these fields and then call doPostReflushList or
 * doPostLoadMoreList, which hand all of them to postList. postList posts one JSON body tagged with
 * request id REFLURSH or LOAD_MORE, and OkHttpCallback uses that id to either replace or extend
 * mListAll before binding it to the adapter. pageIndex and isLoading are shared by every path, and
 * isLoading keeps onResume and search events from starting a second refresh while one is pending.
 */
package com.altetro.bee.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.altetro.bee.adapter.MaiZhunbeiAdapter_uat;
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
 * Create instances through getInstance so the "type" argument is kept in the fragment's arguments
 * Bundle, which Android restores when the fragment is recreated.
 */
public class FixedPriceChildFragment_uat extends BaseFragment {

    /**
     * Each filter has a RelativeLayout tab and a TextView label. The OnTextChanged handlers below
     * highlight a tab whenever its label no longer shows the default text.
     */
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;
    @BindView(R.id.relChepaidi)
    RelativeLayout relChepaidi;
    @BindView(R.id.relguohucishu)
    RelativeLayout relGuohu;
    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Session values read from preferences in initView. The token and company id go out as request
     * headers, and the roles string is passed to the adapter.
     */
    private String mAuthToken;
    private String mCompanyId;
    /**
     * Read from the "type" argument in onCreate. When it equals "zhihuan", postList sends
     * newReplaceCarSelect as "true"; any other value, including null, sends "false".
     */
    String strType;
    XRecyclerView mRecyclerView;
    private String mRoles;
    /**
     * Reloaded from the ZB* preference keys on every requestData call. An empty brand or city name
     * resets that tab to its default label and unhighlighted background.
     */
    private String brandName = "";
    private String brandId = "";
    private String belongCity = "";
    private String belongCityName = "";
    /*排放标准*/
    private String emissionS = "";
    /*变速箱*/
    private String gearboxName = "";
    /*过户次数*/
    private String ownerCount = "";
    /*排序*/
    private String sort = "timeDesc";

    /**
     * Starts from the auctionCityId preference and is replaced by each MessageEventCity. postList
     * sends it as parkingId or as ParkingProvinceId.
     */
    private String parkingId = "";
    /**
     * Sent unchanged with every list request.
     */
    private String saleStatus = "1";
    /**
     * Set only by receiveSearch and sent as searchCriteria.
     */
    private String search = "";
    /**
     * mList holds the last parsed page. On a refresh response mListAll is pointed at that same
     * list object, so later clear() calls empty the list the adapter was given.
     */
    List<MaiJingjiaZhunbeiBean> mList = new ArrayList<MaiJingjiaZhunbeiBean>();
    List<MaiJingjiaZhunbeiBean> mListAll = new ArrayList<MaiJingjiaZhunbeiBean>();
    @BindView(R.id.relJiage)
    RelativeLayout relJiage;
    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;
    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.tvGuohu)
    TextView tvGuohu;
    @BindView(R.id.tvChepaidi)
    TextView tvChepaidi;

    /**
     * Null until the first successful response that arrives while pageIndex is 1, so every notify
     * call on it is null-guarded.
     */
    private MaiZhunbeiAdapter_uat mMaiAdapter;
    /**
     * Named flags passed to setBackground so the calls read as selected or unselected.
     */
    private boolean CHECKED = true;
    private boolean UN_CHECKED = false;
    /**
     * Default tab labels. A tab counts as filtered whenever its label differs from its constant;
     * for example, gearbox text "手动" differs from BIANSUXIANG, so that tab is highlighted.
     */
    private static final String ALL_PRICE = "价格";
    public static final String BIANSUXIANG = "变速箱";
    public static final String PAIFANGBIAOZHUN = "排放标准";
    public static final String GUOHUCISHU = "过户次数";


    /**
     * Either of these two sort labels leaves the sort tab unhighlighted. Any other sort label,
     * such as an ascending or price sort, highlights it.
     */
    private static final String PAIXU_ONE = "时间降序";
    private static final String PAIXU_TWO = "默认排序";

    /**
     * One-based page number, sent with pageSize 10. Page 3 therefore asks for items 21 to 30.
     */
    private int pageIndex = 1;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;
    /**
     * Set before a refresh posted from requestData, receiveSearch or getMsg. It is cleared by the
     * callback's onResponse or onError, or by postList itself when offline.
     */
    boolean isLoading = false;
    /**
     * Request ids passed through OkHttp's .id(). The callback replaces the list for REFLURSH (0)
     * and appends for LOAD_MORE (1).
     */
    private int REFLURSH = 0;
    private int LOAD_MORE = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The "type" argument is read here rather than in initView so strType is set before any
        // request body is built.
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            strType = arguments.getString("type", null);
        }

    }

    /**
     * Price filter bounds. A null value leaves that side open: "all" sets both to null, and the
     * top range sets only minPrice to 20000.
     */
    private BigDecimal maxPrice = null;
    private BigDecimal minPrice = null;
    /**
     * Read from preferences. One particular value makes every successful response show the empty
     * view instead of the list.
     */
    private String displayName;

    /**
     * Loads session values, sets up the list widget and both refresh gestures, and registers for
     * EventBus events. No request is posted here; the list request comes from requestData in
     * onResume.
     */
    @Override
    protected void initView(View view) {
        LogUtil.i("---------------执行FixedPriceChildFragment_uat");
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken", "");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId", "");
        parkingId = SharePreferenceUtils.getString(getActivity(), "auctionCityId", "");
        mRoles = SharePreferenceUtils.getString(getActivity(), "roles", "");
        displayName = SharePreferenceUtils.getString(getActivity(), "displayName", "");
        mRecyclerView = view.findViewById(R.id.rv_mai);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        flush();

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Offline, the pull animation is ended at once and no request is made.
            @Override
            public void onRefresh() {
                if (!NetUtil.isNetworkConnected(getContext())) {
                    ToastUtils.showToasts("请检查您的网络");
                    mRecyclerView.refreshComplete();
                    return;
                }
                // After a one-second delay the shown list is emptied and page 1 is requested.
                // refreshComplete runs right after posting, before the response arrives; the data
                // is replaced later by the REFLURSH response.
                new Handler().postDelayed(() -> {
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
                // Offline, the method returns before pageIndex changes, so the next attempt still
                // asks for the same page.
                if (!NetUtil.isNetworkConnected(getContext())) {
                    ToastUtils.showToasts("请检查您的网络");
                    return;
                }
                // pageIndex is advanced before the delayed post, and doPostLoadMoreList reads it
                // from the field. After page 1 this requests page 2 with id LOAD_MORE.
                pageIndex += 1;
                new Handler().postDelayed(() -> {
                    mRecyclerView.loadMoreComplete();
                    doPostLoadMoreList();
                }, 1000);
            }
        });


    }

    /**
     * Wires the outer SwipeRefreshLayout. Its spinner is hidden as soon as the gesture fires, and
     * the progress dialog shown by OkHttpCallback.onBefore marks the loading instead.
     */
    private void flush() {
        SwipeRefreshLayout.OnRefreshListener listener = () -> {
            flush_swipe.setRefreshing(false);
            doPostReflushList();
        };
        flush_swipe.setOnRefreshListener(listener);
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple
                , android.R.color.holo_blue_bright
                , android.R.color.holo_orange_light, android.R.color.holo_red_light);
        flush_swipe.setProgressViewOffset(false, 0, 30);
    }

    /**
     * The sort label changes only from the sort popup, so this highlights the tab for any sort
     * other than the two default labels.
     */
    @OnTextChanged(value = R.id.tvNormalPaixu,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable text) {
        if (!TextUtils.equals(PAIXU_ONE, text.toString()) && !TextUtils.equals(PAIXU_TWO, text.toString())) {
            setBackground(relPaixu, CHECKED);
        } else {
            setBackground(relPaixu, UN_CHECKED);
        }

    }

    /**
     * Highlighted for any price label other than the default text, including the "all" label set
     * by the price popup.
     */
    @OnTextChanged(value = R.id.tvJiage,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable text) {
        if (TextUtils.equals(ALL_PRICE, text.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvBiansuxiang,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable text) {
        if (TextUtils.equals(BIANSUXIANG, text.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }

    }

    @OnTextChanged(value = R.id.tvBiaozhun,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable text) {
        if (TextUtils.equals(PAIFANGBIAOZHUN, text.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }

    }

    @OnTextChanged(value = R.id.tvGuohu,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterGuohuChanged(Editable text) {
        if (TextUtils.equals(GUOHUCISHU, text.toString())) {
            setBackground(relGuohu, UN_CHECKED);
        } else {
            setBackground(relGuohu, CHECKED);
        }

    }

    /**
     * Returns early without posting when offline, so the callback does not run and isLoading is
     * cleared here instead. requestId travels through .id() and comes back as the callback's id.
     */
    private void postList(String queryString, String brandId, BigDecimal MaxPrice, BigDecimal MinPrice,
                          String Emission, String Gearbox, String OwnerCount, String parkingId, String saleStatus, String search1, String sort, int i, int requestId) {
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            isLoading = false;
            return;
        }

        // Every filter is sent on every request, including empty strings for filters the user has
        // not chosen.
        JsonObject mJson = new JsonObject();
        mJson.addProperty("belongCity", queryString);
        mJson.addProperty("brandId", brandId);

        // a parking id equal to the chosen province id filters by province
        String choosedProvinceId = SharePreferenceUtils.getString(mContext, "choose_provinceId");
        if (!StringUtil.isEmpty(choosedProvinceId)) {
            if (choosedProvinceId.equals(parkingId)) {
                mJson.addProperty("ParkingProvinceId", parkingId);
            } else {
                mJson.addProperty("parkingId", parkingId);
            }
        } else {
            mJson.addProperty("parkingId", parkingId);
        }

        mJson.addProperty("saleStatus", saleStatus);
        mJson.addProperty("searchCriteria", search1);
        mJson.addProperty("sort", sort);

        // i is one-based. Each request asks for 10 rows, so i = 2 returns rows 11 to 20.
        mJson.addProperty("pageIndex", i);
        mJson.addProperty("pageSize", 10);
        mJson.addProperty("emissionS", Emission);
        mJson.addProperty("ownerCount", OwnerCount);
        mJson.addProperty("gearboxName", Gearbox);
        // A null BigDecimal bound is added to the body as a JSON null rather than being left out.
        mJson.addProperty("maxPrice", MaxPrice);
        mJson.addProperty("minPrice", MinPrice);
        // Sent as the string "true" or "false", not as a JSON boolean.
        mJson.addProperty("newReplaceCarSelect", TextUtils.equals(strType, "zhihuan") ? "true" : "false");

        // The token and company id headers come from preferences read in initView. requestId is
        // returned to OkHttpCallback as its id argument.
        OkHttpUtils.postString()
                .url(Interface.getApiBidPriceListForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(mJson.toString())
                .id(requestId)
                .build()
                .execute(new OkHttpCallback());
        // Logs the body after the request has been queued; the call is asynchronous, so this runs
        // before any response.
        LogUtil.i("json--->" + mJson.toString());

    }

    /**
     * One callback type is used for both refresh and load-more. It tells them apart only by the id
     * passed to .id(), which is why REFLURSH and LOAD_MORE must keep distinct values.
     */
    class OkHttpCallback extends StringCallback {//OkHttp请求回调

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Shows the progress dialog from the base class for the whole request; onAfter
            // dismisses it.
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Clears isLoading so a later onResume or search event can post again. The shown list
            // is left as it was.
            errorMessage(e.getMessage());
            isLoading = false;
        }

        @Override
        public void onResponse(String response, int id) {
            // Cleared first so even an unparseable or failed response unblocks later requests.
            isLoading = false;
            if (!TextUtils.isEmpty(response)) {
                if (flush_swipe != null) {
                    flush_swipe.setRefreshing(false);
                }
                // The body is expected to carry a boolean "success", a "messages" text and a
                // "data" array of rows.
                boolean ret = JsonUtil.getJsonBoolean(response, "success");
                String msg = JsonUtil.getJsonCodeFromString(response, "messages");
                if (ret) {
                    mList = JsonUtil.getJsonList(response, MaiJingjiaZhunbeiBean.class, "data");
                    if (mList != null) {
                        // A load-more page is appended to the existing rows; a refresh page
                        // replaces them. For example, 10 rows followed by a 10-row load-more gives
                        // 20 rows.
                        if (id == LOAD_MORE) {
                            mListAll.addAll(mList);
                        } else if (id == REFLURSH) {
                            mListAll = mList;
                        }
                        // This displayName value hides the list whatever the server returned.
                        // Otherwise the empty view shows only when no rows are held.
                        if ("新车直客外品牌经销商".equals(displayName)) {
                            mRecyclerView.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            if (mListAll.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        // The choice depends on pageIndex, not on the request id. A page-1
                        // response builds a new adapter, and any later page only hands the grown
                        // list to the existing one.
                        if (pageIndex == 1) {
                            mMaiAdapter = new MaiZhunbeiAdapter_uat(getActivity(), mListAll, mRoles, "1");
                            mRecyclerView.setAdapter(mMaiAdapter);
                        } else {
                            mMaiAdapter.setList(mListAll);
                        }
                        if (mMaiAdapter != null) {
                            // Re-set on every response. The click handler reads mListAll at click
                            // time, so it matches whatever list is current.
                            mMaiAdapter.setOnItemClickListener((view, position) -> {
                                MaiJingjiaZhunbeiBean bean = mListAll.get(position);
                                startActivity(WebLoadActivity.class, "jingjiaItemZB", bean, "jingjiaFlagZB", "准备中");
                            });
                        }
                    }
                } else {
                    // A failed response hides the list. The user is asked to log in when no token
                    // is stored; otherwise the server message is shown.
                    mRecyclerView.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(mAuthToken)) {
                        ToastUtils.showToasts("请先登录");
                    } else {
                        // Skips the toast when the messages text is the literal string "null".
                        if (!"null".equals(msg)) {
                            ToastUtils.showToasts(msg);
                        }
                    }
                }
            } else {
                // An empty body hides the list only when no rows are held, so already loaded pages
                // stay visible.
                if (mListAll == null || mListAll.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Both the price tab and its label open the price popup. The brand and plate-city tabs open
     * other screens instead of a popup.
     */
    @OnClick({R.id.relChepaidi, R.id.relNormal, R.id.relPinpai, R.id.relJiage, R.id.tvJiage
            , R.id.relbiansuxiang, R.id.relbiaozhun, R.id.relguohucishu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relNormal: {
                showPopWindow(view);
                break;
            }
            case R.id.relJiage: {
                showPopPriceWindow(view);
                break;
            }
            case R.id.tvJiage: {
                showPopPriceWindow(view);
                break;
            }
            case R.id.relPinpai: {
                // Opens the brand picker with the ZHUNBEI extra. The chosen brand is read back
                // from preferences in requestData on the next resume.
                Intent intent = new Intent(mContext, CarModelActivity.class);
                intent.putExtra("ZHUNBEI", "ZHUNBEI");
                startActivity(intent);
                break;
            }
            case R.id.relbiansuxiang: {
                showPopWindowBianSuXiang(view);
                break;
            }
            case R.id.relbiaozhun: {
                showPopWindowPaiFang(view);
                break;
            }
            case R.id.relguohucishu: {
                showPopWindowGuohu(view);
                break;
            }
            case R.id.relChepaidi: {
                // Opens the city picker with the ZBCITYID extra. requestData rereads ZBCITYID and
                // ZBCITYNAME on the next resume.
                Intent intent = new Intent(mContext, HomeCityActivity.class);
                intent.putExtra("ZBCITYID", "ZBCITYID");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Each of the four choices sets the sort key and its label, then restarts from page 1 through
     * cleanListData. Setting the label also runs afterPaixuTextChanged.
     */
    private void showPopWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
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

    /**
     * Resets to page 1, empties the shown rows and stores the passed sort and price bounds before
     * posting. The callers pass the fields just set, so the stored values match the popup choice.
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

    /**
     * Forces page 1, so a refresh never continues from a page reached by load-more.
     */
    private void doPostReflushList() {
        pageIndex = 1;
        postList(belongCity,
                brandId, maxPrice, minPrice, emissionS, gearboxName, ownerCount, parkingId, saleStatus, search, sort ,pageIndex, REFLURSH);
    }

    /**
     * Uses pageIndex as already advanced by onLoadMore and tags the request LOAD_MORE so the rows
     * are appended.
     */
    private void doPostLoadMoreList() {
        postList(belongCity,
                brandId, maxPrice, minPrice, emissionS, gearboxName, ownerCount, parkingId, saleStatus, search, sort ,pageIndex, LOAD_MORE);
    }


    /**
     * Empty gearboxName means no gearbox filter. Unlike cleanListData, this does not clear the
     * shown rows first; they are replaced when the REFLURSH response arrives.
     */
    private void showPopWindowBianSuXiang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_bsx_all, v -> {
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


    /**
     * Empty emissionS means no emission filter. Each other choice sends its label text as the
     * filter value.
     */
    private void showPopWindowPaiFang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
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


    /**
     * The top choice "3次以上" sends ownerCount "4", while its label shows more than three. An empty
     * value means no transfer filter.
     */
    private void showPopWindowGuohu(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_guohu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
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

    /**
     * Each range sets both bounds before cleanListData. For example, "5000-10000" gives minPrice
     * 5000 and maxPrice 10000.
     */
    private void showPopPriceWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_price_uat)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.RIGHT | Gravity.BOTTOM)
                        .withClick(R.id.tv_allPrice, v -> {
                            tvJiage.setText("全部");
                            // Both bounds are cleared so the request carries no price limit.
                            maxPrice = minPrice = null;
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_zero, v -> {
                            tvJiage.setText("0-5000");
                            minPrice = new BigDecimal(0);
                            maxPrice = new BigDecimal(5000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_five, v -> {
                            tvJiage.setText("5000-10000");
                            minPrice = new BigDecimal(5000);
                            maxPrice = new BigDecimal(10000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_ten, v -> {
                            tvJiage.setText("10000-15000");
                            minPrice = new BigDecimal(10000);
                            maxPrice = new BigDecimal(15000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_fifteen, v -> {
                            tvJiage.setText("15000-20000");
                            minPrice = new BigDecimal(15000);
                            maxPrice = new BigDecimal(20000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_twenty, v -> {
                            tvJiage.setText("20000以上");
                            minPrice = new BigDecimal(20000);
                            // Open upper bound: only rows from 20000 upward are requested.
                            maxPrice = null;
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                )
                .show(view);
    }


    /**
     * Called from onResume. It skips everything while isLoading is set, so resuming during a
     * request does not post again. isLoading is set before the post and cleared by OkHttpCallback.
     */
    private void requestData() {
        if (isLoading) {
            return;
        }
        // Rereading on each resume applies any brand or city stored under these keys since the
        // last resume.
        brandName = SharePreferenceUtils.getString(mContext, "ZBBRANDNAME", "");
        brandId = SharePreferenceUtils.getString(mContext, "ZBBRANDID", "");
        belongCity = SharePreferenceUtils.getString(mContext, "ZBCITYID", "");
        belongCityName = SharePreferenceUtils.getString(mContext, "ZBCITYNAME", "");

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
        // The shown rows are emptied before the request, so the list is blank until the page-1
        // response replaces it.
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
        // Every resume reposts page 1 with the current filters unless a request is still pending.
        requestData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSearch(MessageEvent event) {
        if (isLoading) {
            return;
        }
        // A new search restarts at page 1 with the other filters unchanged.
        search = event.getMessage();
        pageIndex = 1;
        mListAll.clear();
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        isLoading = true;
        doPostReflushList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity messageEvent) {
        SharePreferenceUtils.setString(mContext, "auctionCityName", messageEvent.getCityName());
        SharePreferenceUtils.setString(mContext, "auctionCityId", messageEvent.getCityId());
        parkingId = messageEvent.getCityId();
        pageIndex = 1;
        mListAll.clear();
        isLoading = true;
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        doPostReflushList();
    }


    /**
     * The two drawables mark a filter tab as active or inactive.
     */
    private void setBackground(RelativeLayout layout, boolean isCheck) {
        if (isCheck) {
            layout.setBackgroundResource(R.drawable.area_selected);
        } else {
            layout.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no further events are delivered to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootViewId() {
        // Layout inflated by BaseFragment. It must contain every id bound with @BindView and
        // rv_mai.
        return R.layout.fragment_fixed_child_uat;
    }

    @Override
    protected void loadData(View view) {

    }

    /**
     * Stores strType under "type", which onCreate reads back. Passing "zhihuan" switches on
     * newReplaceCarSelect in every request.
     */
    public static FixedPriceChildFragment_uat getInstance(String strType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", strType);
        FixedPriceChildFragment_uat fragment = new FixedPriceChildFragment_uat();
        fragment.setArguments(bundle);
        return fragment;
    }

}
