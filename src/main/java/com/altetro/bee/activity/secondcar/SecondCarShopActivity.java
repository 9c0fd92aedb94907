/*
 * Lists used cars for sale, with a filter bar (brand, plate city, sort, price, gearbox, emission
 * standard, owner count), a search box and a horizontal strip of special sessions. Filter values
 * are kept in fields, with three exceptions: brand and plate city come from SharedPreferences,
 * which onResume reads and onDestroy clears, and the city comes from a MessageEventCity EventBus
 * event. Each filter change resets pageIndex to 1 and calls doPostReflushList, which sends an
 * asynchronous JSON POST through postList. OkHttpCallback.onResponse routes each reply by its
 * request id: REFLURSH replaces mListAll, LOAD_MORE appends to it, and RESPONSE_SECOND_SPECIAL
 * fills rvSpecial.
 */
package com.altetro.bee.activity.secondcar;

import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.adapter.MaiZhuanChangNewCarAdapter;
import com.altetro.bee.adapter.SecondCarBeanAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.MaiZhuanChangNewCarBean;
import com.altetro.bee.bean.SecondCarBean;
import com.altetro.bee.bean.event.MessageEventCity;
import com.altetro.bee.utils.HorizontalItemDecoration;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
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
 * @description: 二手车门店列表
 */
public class SecondCarShopActivity extends BaseActivity {
    /**
     * 时间降序
     */
    private static final String PAIXU_ONE = "时间降序";
    /**
     * 默认排序
     */
    private static final String PAIXU_TWO = "默认排序";
    /**
     * 价格
     */
    private static final String ALL_PRICE = "价格";

    /**
     * 车源列表列表
     */
    private static final int RESPONSE_ID_LIST = 0x001;

    /**
     * Request id of the special-session GET. Its value is 2, so onResponse can tell it apart from
     * REFLURSH (0) and LOAD_MORE (1), which share the list branch.
     */
    private static final int RESPONSE_SECOND_SPECIAL = 0x002;


    /**
     * 变速箱
     */
    public static final String BIANSUXIANG = "变速箱";
    /**
     * 排放标准
     */
    public static final String PAIFANGBIAOZHUN = "排放标准";
    /**
     * 过户次数
     */
    public static final String GUOHUCISHU = "过户次数";
    /**
     * 单个返回箭头
     */
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    /**
     * 搜索框放大镜
     */
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    /**
     * 品牌
     */
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;
    /**
     * 品牌布局
     */
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
    /**
     * 排序
     */
    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    /**
     * 排序布局
     */
    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;
    /**
     * 价格
     */
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    /**
     * 价格布局
     */
    @BindView(R.id.relJiage)
    RelativeLayout relJiage;
    /**
     * 车牌的布局
     */
    @BindView(R.id.relChepaidi)
    RelativeLayout relChepaidi;
    /**
     * 车牌地
     */
    @BindView(R.id.tvChepaidi)
    TextView tvChepaidi;

    /**
     * 变速箱
     */
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;
    /**
     * 变速箱的布局
     */
    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;
    /**
     * 排放标准
     */
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;
    /**
     * 排放标准的布局
     */
    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;

    /**
     * 过户次数
     */
    @BindView(R.id.tvGuohu)
    TextView tvGuohu;
    /**
     * 过户次数布局
     */
    @BindView(R.id.relguohucishu)
    RelativeLayout relGuohu;


    /**
     * 搜索
     */
    @BindView(R.id.ed_Search)
    ClearEditText edSearch;
    /**
     * 取消
     */
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;
    /**
     * 当前城市搜索中
     */
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    /**
     * 临时搜索
     */
    @BindView(R.id.tvText)
    TextView tvText;
    /**
     * Empty-state view. onResponse shows it in place of the list when a successful list reply
     * leaves mListAll empty.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Outer pull-to-refresh layout. onResponse and onError are what turn its spinner off.
     */
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;

    /**
     * Found by id in initView rather than bound. Its own pull-down and load-more gestures drive
     * paging through the LoadingListener set there.
     */
    XRecyclerView cvFamiliarRecyclerView;
    /**
     * Horizontal strip of special sessions. It is hidden when the special reply has no items.
     */
    RecyclerView rvSpecial;
    /**
     * 品牌ID
     */
    private String brandId = "";
    /**
     * 品牌名称
     */

    private String brandName = "";
    /**
     * 最小价格
     */
    private BigDecimal minPrice = null;
    /**
     * 最大的价格
     */
    private BigDecimal maxPrice = null;

    /**
     * Built when a page-1 reply arrives, and later pages reach it through setList. It stays null
     * until the first successful list reply, which is why it is null-checked before
     * notifyDataSetChanged.
     */
    private SecondCarBeanAdapter mAdapter;
    /**
     * Read once in initView and sent as the token header. When it is empty, a failed reply shows a
     * login prompt instead of the server's message.
     */
    private String mAuthToken;
    /**
     * Sent as the clientId header on both the list POST and the special GET.
     */
    private String mCompanyId;
    /**
     * Passed to both adapters. The value 游客 makes postList send visitor true.
     */
    private String mRoles;
    /**
     * 二手车
     */
    private List<SecondCarBean> mList = new ArrayList<>();
    /**
     * Every page loaded so far. A refresh reply makes it the very list parsed from that reply, a
     * load-more reply appends to it, and item clicks index into it.
     */
    private List<SecondCarBean> mListAll = new ArrayList<>();
    /**
     * 城市的名称
     */
    private String cityName = "";
    /**
     * 城市ID
     */
    private String parkingId;
    /**
     * 车牌地ID
     */
    private String belongCity = "";

    /**
     * Display name of the plate-city filter, shown in tvChepaidi. requestData reads it from
     * preferences together with belongCity.
     */
    private String belongCityName = "";
    /**
     * 车源原車名稱
     */
    private String quotations = "";
    /**
     * 帅选的条件
     */
    private String search = "";
    /**
     * 车源名称
     */
    private String sessionName = "";

    /**
     * Arguments for setBackground: true selects the highlighted drawable, false the plain one.
     */
    private boolean CHECKED = true;
    private boolean UN_CHECKED = false;

    private MaiZhuanChangNewCarAdapter mMaiZhuanChangAdapter;
    /**
     * Special-session items from the latest successful special reply, replaced as a whole each
     * time.
     */
    List<MaiZhuanChangNewCarBean> mZhuanList = new ArrayList<>();
    /**
     * Page the next list request asks for, counting from 1. onLoadMore adds one before requesting,
     * and every refresh path sets it back to 1. onResponse treats the value 1 as the signal to
     * build a fresh adapter.
     */
    private int pageIndex = 1;
    /**
     * Request ids for the list POST. onResponse replaces mListAll for REFLURSH and appends to it
     * for LOAD_MORE.
     */
    private final int REFLURSH = 0;
    private final int LOAD_MORE = 1;

    //排放标准
    private String emissionS = "";
    //变速箱
    private String gearboxName = "";
    //过户次数
    private String ownerCount = "";

    //排序
    private String sort = "timeDesc";


    /**
     * Inflates the layout and registers for EventBus city events, guarded by isRegistered so a
     * repeat call does not register twice. It then runs initView, which looks up views in that
     * layout.
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_fixed_price);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {

        // This local variable shadows the cityName field, which stays empty until getMsg sets it.
        String cityName = SharePreferenceUtils.getString(mContext, "auctionCityName", "");
        // Saved city id, sent as parkingId. An empty value is sent as it is.
        parkingId = SharePreferenceUtils.getString(mContext, "auctionCityId", "");
        // An empty saved name shows 全国 (nationwide).
        if (TextUtils.isEmpty(cityName)) {
            tvLocation.setText("全国");
        } else {
            tvLocation.setText(cityName);
        }

        // Vertical list with pull-to-refresh and load-more. The two style numbers and the arrow
        // icon only set how those indicators look.
        cvFamiliarRecyclerView = findViewById(R.id.cv_familiarRecyclerView_second_car);
        LinearLayoutManager lineartemp = new LinearLayoutManager(getActivity());
        lineartemp.setOrientation(LinearLayoutManager.VERTICAL);
        cvFamiliarRecyclerView.setLayoutManager(lineartemp);
        cvFamiliarRecyclerView.setRefreshProgressStyle(22);
        cvFamiliarRecyclerView.setLoadingMoreProgressStyle(7);
        cvFamiliarRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // Role, token and company id are read once, here. postList and the callbacks use these
        // copies, so later preference changes are not seen while this screen lives.
        mRoles = SharePreferenceUtils.getString(getActivity(), "roles");
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        rvSpecial = findViewById(R.id.rv_SecondSpecial);

        // The special strip scrolls sideways, with a HorizontalItemDecoration between items.
        LinearLayoutManager lineartemptwo = new LinearLayoutManager(this);
        lineartemptwo.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSpecial.addItemDecoration(new HorizontalItemDecoration(6, this));
        rvSpecial.setLayoutManager(lineartemptwo);


        // Only wires the swipe listener and its colors. The network is checked when a pull
        // starts.
        flush();
        //限制edittext中输入空格
        StringUtil.setEditTextInhibitInputSpace(edSearch);


        // Both callbacks wait one second before acting, and both close their indicator without
        // waiting for the reply.
        cvFamiliarRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                                                      @Override
                                                      public void onRefresh() {
                                                          // Offline, the indicator is closed at once and
                                                          // nothing else changes. pageIndex is left alone.
                                                          if (!NetUtil.isNetworkConnected(SecondCarShopActivity.this)) {
                                                              ToastUtils.showToasts("请检查您的网络");
                                                              cvFamiliarRecyclerView.refreshComplete();
                                                              return;
                                                          }
                                                          // After the delay the list is emptied and redrawn at
                                                          // once. Page 1 and the special strip are then
                                                          // requested again, and the indicator closes before
                                                          // either reply arrives.
                                                          new Handler().postDelayed(() -> {
                                                              //刷新 // 清掉所有的数据
                                                              mListAll.clear();
                                                              pageIndex = 1;
                                                              getResponseSpecial();
                                                              doPostReflushList();
                                                              if (mAdapter != null) {
                                                                  mAdapter.notifyDataSetChanged();
                                                              }
                                                              cvFamiliarRecyclerView.refreshComplete();
                                                          }, 1000);
                                                      }

                                                      @Override
                                                      public void onLoadMore() {
                                                          if (!NetUtil.isNetworkConnected(SecondCarShopActivity.this)) {
                                                              ToastUtils.showToasts("请检查您的网络");
                                                              cvFamiliarRecyclerView.loadMoreComplete();
                                                              return;
                                                          }
                                                          // Raised before the delayed request so
                                                          // doPostLoadMoreList asks for the next page.
                                                          // Example: after page 1 has loaded, pulling up sends
                                                          // pageIndex 2 with id LOAD_MORE.
                                                          pageIndex++;
                                                          new Handler().postDelayed(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  // The load-more indicator is closed before the
                                                                  // request is even sent.
                                                                  cvFamiliarRecyclerView.loadMoreComplete();
                                                                  doPostLoadMoreList();
                                                              }
                                                          }, 1000);
                                                      }
                                                  }
        );
    }

    /**
     * The pull gesture on the outer layout reloads page 1 of the list and the special strip.
     */
    private void flush() {
        //顶部刷新的样式
        flush_swipe.setOnRefreshListener(() -> {
            // Offline, the spinner is stopped at once and nothing is requested.
            if (!NetUtil.isNetworkConnected(this)) {
                ToastUtils.showToasts("请检查您的网络");
                flush_swipe.setRefreshing(false);
                return;
            }
            // The spinner stays on until onResponse or onError turns it off.
            flush_swipe.setRefreshing(true);
            getResponseSpecial();
            // mListAll is not cleared here, because the REFLURSH reply replaces it as a whole.
            doPostReflushList();
        });
        //设置进度条颜色（同时只能有四个颜色交替循环，颜色值任意）
        flush_swipe.setColorSchemeResources(
                android.R.color.holo_purple,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        //position的值随意写
        flush_swipe.setProgressViewOffset(false, 0, 30);

    }


    /**
     * Callback for both requests, with a new instance per call. It shows the progress dialog
     * before the request and hides it afterwards, and onResponse branches on the id given to the
     * request builder.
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
            //异常
            flush_swipe.setRefreshing(false);
            // Any failure, on the list or the special request, ends the outer spinner and passes
            // the exception message to errorMessage.
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            // The id is the one passed to .id(...) in postList or getResponseSpecial.
            switch (id) {
                case REFLURSH:
                case LOAD_MORE:
                    // An empty body is ignored, leaving the list as it was.
                    if (!TextUtils.isEmpty(response)) {
                        boolean isSuccess = JsonUtil.getJsonBoolean(response, "success");
                        String errorMessage = JsonUtil.getJsonCodeFromString(response, "messages");
                        if (isSuccess) {
                            if (flush_swipe != null) {
                                flush_swipe.setRefreshing(false);
                            }
                            // Only the data array is parsed. The null check covers a reply where
                            // it could not be read.
                            mList = JsonUtil.getJsonList(response, SecondCarBean.class, "data");
                            if (mList != null) {

                                // Example: page 1 returns 10 cars and mListAll becomes that list;
                                // page 2 returns 10 more and it holds 20.
                                if (id == LOAD_MORE) {
                                    mListAll.addAll(mList);
                                } else if (id == REFLURSH) {
                                    // Assigned by reference, so mList and mListAll are the same
                                    // list until the next reply replaces mList.
                                    mListAll = mList;
                                }

                                // Switches between the list and the empty view, based on the whole
                                // accumulated list rather than the page just received.
                                if (mListAll.size() > 0) {
                                    cvFamiliarRecyclerView.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                } else {
                                    cvFamiliarRecyclerView.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                }

                                // Page 1 gets a fresh adapter holding mListAll. Later pages only
                                // hand the grown list to the existing adapter.
                                if (pageIndex == 1) {
                                    mAdapter = new SecondCarBeanAdapter(getActivity(), mListAll, mRoles);
                                    cvFamiliarRecyclerView.setAdapter(mAdapter);
                                } else {
                                    mAdapter.setList(mListAll);
                                }
                                // The listener is set again after every reply and reads mListAll
                                // at click time, so the position refers to the list now shown.
                                if (mAdapter != null) {
                                    //设置点击事件
                                    mAdapter.setOnItemClickListener(new SecondCarBeanAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClickListener(View view, int position) {
                                            {
                                                //将点击车辆的所有的参数传递过去
                                                SecondCarBean bean = mListAll.get(position);
                                                // Hands the tapped car to WebLoadActivity through
                                                // the base startActivity helper, under the names
                                                // second and secondFlag, with flag value 2.
                                                startActivity(WebLoadActivity.class, "second", bean, "secondFlag", "2");
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            // A failed reply hides the list but does not show the empty view.
                            // Without a token the user is asked to log in; otherwise the server's
                            // messages text is shown.
                            cvFamiliarRecyclerView.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(mAuthToken)) {
                                ToastUtils.showToasts("请先登录");
                            } else {
                                ToastUtils.showToasts(errorMessage);
                            }
                        }
                    }
                    break;

                //特区
                case RESPONSE_SECOND_SPECIAL:
                    // Any non-empty special reply stops the outer spinner, whether it succeeded or
                    // not.
                    if (!TextUtils.isEmpty(response)) {
                        LogUtil.i("response----->专区" + response);
                        if (flush_swipe != null) {
                            flush_swipe.setRefreshing(false);
                        }

                        boolean isSuccess = JsonUtil.getJsonBoolean(response, "success");
                        String errorMessage = JsonUtil.getJsonCodeFromString(response, "messages");
                        if (isSuccess) {
                            mZhuanList = JsonUtil.getJsonList(response, MaiZhuanChangNewCarBean.class, "data");
                            if (mZhuanList != null && mZhuanList.size() > 0) {
                                rvSpecial.setVisibility(View.VISIBLE);
                                // A new adapter per reply, so the strip shows only the latest
                                // items.
                                mMaiZhuanChangAdapter = new MaiZhuanChangNewCarAdapter(mZhuanList, mRoles);
                                rvSpecial.setAdapter(mMaiZhuanChangAdapter);

                            } else {
                                rvSpecial.setVisibility(View.GONE);
                            }

                        } else {
                            if (TextUtils.isEmpty(mAuthToken)) {
                                ToastUtils.showToasts("请先登录");
                            } else {
                                ToastUtils.showToasts(errorMessage);
                            }
                        }
                    }
                    // This runs even after an empty or failed reply. In that case it reattaches
                    // the listener to the adapter from an earlier reply, if there is one.
                    if (mMaiZhuanChangAdapter != null) {
                        mMaiZhuanChangAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The tapped session's quotations and sessionName go to
                                // SecondSpecialActivity as extras.
                                MaiZhuanChangNewCarBean maiBean = (MaiZhuanChangNewCarBean) adapter.getItem(position);
                                Intent intent = new Intent(mContext, SecondSpecialActivity.class);
                                intent.putExtra("quotations", maiBean.getQuotations());
                                intent.putExtra("sessionName", maiBean.getSessionName());
                                startActivity(intent);
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the special sessions with a GET that carries only the clientId and token headers,
     * unlike the list POST, which also sends appKey. Offline, it shows a toast and sends nothing.
     */
    private void getResponseSpecial() {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get()
                .url(Interface.getCarDealerUsedCarMallSpecialFieldsUrl())
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(RESPONSE_SECOND_SPECIAL)
                .build()
                .execute(new OkHttpCallback());
    }

    //请求数据
    private void requestData() {
        // Brand and plate city are kept in SharedPreferences rather than fields, and onDestroy
        // clears them. A saved name is shown and highlights its tab; an empty one restores the
        // plain label.
        brandName = SharePreferenceUtils.getString(this, "SECONDCARNAMEPINPAI", "");
        brandId = SharePreferenceUtils.getString(this, "SECONDCARIDPINPAI", "");
        if (brandName != null && !"".equals(brandName)) {
            tvPinpai.setText(brandName);
            setBackground(relPinpai, CHECKED);
        } else {
            tvPinpai.setText("品牌");
            setBackground(relPinpai, UN_CHECKED);
        }
        belongCity = SharePreferenceUtils.getString(mContext, "SECONDCARPLATEID", "");
        belongCityName = SharePreferenceUtils.getString(mContext, "SECONDCARPLATENAME", "");
        if (belongCityName != null && !"".equals(belongCityName)) {
            tvChepaidi.setText(belongCityName);
            setBackground(relChepaidi, CHECKED);
        } else {
            tvChepaidi.setText("车牌地");
            setBackground(relChepaidi, UN_CHECKED);
        }
        // Requests the special strip, then empties and redraws the list before asking for page 1,
        // so old cars do not stay visible while the new query runs.
        getResponseSpecial();
        pageIndex = 1;
        mListAll.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        doPostReflushList();
    }

    /**
     * Runs on first display and on every return, for example from the brand or city picker. Each
     * time it re-reads the saved brand and plate city and reloads page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("hahahahaahahahaha");
        requestData();
    }

    /**
     * 监听排序的输入框
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvNormalPaixu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable editable) {
        // Fires on setText as well as on typing. Time-descending and the default label both count
        // as unset; any other sort label, such as 价格降序, highlights the tab.
        if (TextUtils.equals(PAIXU_ONE, editable.toString()) || TextUtils.equals(PAIXU_TWO, editable.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else {
            setBackground(relPaixu, CHECKED);
        }
    }

    /**
     * 监听价格输入框的变化
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvJiage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable editable) {
        // Only the initial label 价格 counts as unset. Picking 全部 sets the text to 全部, which
        // differs, so the tab stays highlighted.
        if (TextUtils.equals(ALL_PRICE, editable.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    /**
     * 监听变速箱的输入框
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvBiansuxiang, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable editable) {
        // Only the initial label 变速箱 counts as unset, so choosing 全部 still highlights the tab.
        if (TextUtils.equals(BIANSUXIANG, editable.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }
    }

    /**
     * 监听排放标准的输入框
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvBiaozhun, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable editable) {
        // Only the initial label 排放标准 counts as unset; any popup choice, 全部 included, highlights
        // the tab.
        if (TextUtils.equals(PAIFANGBIAOZHUN, editable.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }
    }

    /**
     * 监听过户次数的输入框
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvGuohu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterGuohuChanged(Editable editable) {
        // Only the initial label 过户次数 counts as unset; any popup choice, 全部 included, highlights
        // the tab.
        if (TextUtils.equals(GUOHUCISHU, editable.toString())) {
            setBackground(relGuohu, UN_CHECKED);
        } else {
            setBackground(relGuohu, CHECKED);
        }
    }

    /**
     * 监听searchview的变化
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChanged(Editable editable) {
        // A hidden cancel button means the search bar is collapsed, so the text is not taken as a
        // search term. search keeps its last value and page 1 is simply reloaded.
        if (tv_quxiao.getVisibility() == View.GONE) {
            //限制edittext中输入空格
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            //不让搜索
            pageIndex = 1;
            mListAll.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            doPostReflushList();
        } else {
            // Every edit sends a new page-1 query with the whole text as searchCriteria. When
            // cancel clears the field, the button is still visible at that moment, so search
            // becomes empty and the unfiltered list reloads.
            search = editable.toString();
            pageIndex = 1;
            mListAll.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            //限制edittext中输入空格
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            doPostReflushList();
        }
    }

    /**
     * 设置背景色
     *
     * @param rel
     * @param isSel
     */
    private void setBackground(RelativeLayout rel, boolean isSel) {
        // Highlighted drawable for an active filter, plain drawable otherwise.
        if (isSel) {
            rel.setBackgroundResource(R.drawable.area_selected);
        } else {
            rel.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    /**
     * 二手车的列表
     */
    private void postList(String belongCity, String brandId, BigDecimal maxPrice, BigDecimal minPrice, String parkingId, String quotations, String search, String sessionName, String sort, int pageIndex, String emissionS,
                          String gearboxName, String ownerCount, int id) {
        // Offline, nothing is sent and no callback runs, so the list and the paging state stay as
        // they were.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // A null price bound goes in as JsonNull, and unset filter strings go in as empty strings.
        // Page size is always 10, and the page number comes from the caller.
        JsonObject mJsonObject = new JsonObject();
        //[ 车牌地]
        mJsonObject.addProperty("belongCity", belongCity);
        //[ 二手车品牌]
        mJsonObject.addProperty("brandId", brandId);
        //[ 二手车价格]
        mJsonObject.addProperty("maxPrice", maxPrice);
        //[ 二手车价格]
        mJsonObject.addProperty("minPrice", minPrice);
        //[ 二手车城市id, 例如：[北京是北京id]
        String strid = SharePreferenceUtils.getString(mContext, "choose_provinceId");
        // When the city id equals the saved choose_provinceId, it is sent under ParkingProvinceId
        // instead of parkingId. Otherwise it goes as parkingId, and an empty id goes that way too.
        if (!StringUtil.isEmpty(strid) && strid.equals(parkingId)) {
            mJsonObject.addProperty("ParkingProvinceId", parkingId);
        } else {
            mJsonObject.addProperty("parkingId", parkingId);
        }
        //[ 二手车名称]
        mJsonObject.addProperty("quotations", quotations);
        //[ 专场名称]
        mJsonObject.addProperty("sessionName", sessionName);
        // 搜索
        mJsonObject.addProperty("searchCriteria", search);
        //[ 排序]
        mJsonObject.addProperty("sort", sort);
        //[ 当前页]
        mJsonObject.addProperty("pageIndex", pageIndex);
        //[ 页容量]
        mJsonObject.addProperty("pageSize", 10);
        // 排放标准
        mJsonObject.addProperty("emissionS", emissionS);
        //过户
        mJsonObject.addProperty("ownerCount", ownerCount);
        //变速箱
        mJsonObject.addProperty("gearboxName", gearboxName);
        //筛选
        mJsonObject.addProperty("whichpage", -1);
        // The 游客 role is sent with visitor true; every other role, including an empty one, with
        // false.
        if ("游客".equals(mRoles)) {
            mJsonObject.addProperty("visitor", true);
        } else {
            mJsonObject.addProperty("visitor", false);
        }
        //二手车列表
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(Interface.getCarDealeUsedCarMallListUrl()).mediaType(MediaType.parse("application/json; charset=utf-8")).addHeader("appKey", Interface.APPKEY).addHeader("clientId", mCompanyId).addHeader("token", mAuthToken);
        // Posts the JSON with appKey, clientId and token headers. The id passed in tells
        // onResponse whether to replace the list or extend it.
        postStringBuilder.content(mJsonObject.toString())
                .id(id)
                .build()
                .execute(new OkHttpCallback());
        // Logged right after execute returns. The request is asynchronous, so this runs before any
        // reply.
        LogUtil.i("json--->" + mJsonObject.toString());
    }

    /**
     * Several ids share a branch: the price and plate-city labels behave like their layouts, and
     * tapping the search field itself does nothing.
     */
    @OnClick({R.id.ed_Search, R.id.imgSearch, R.id.relJiage, R.id.relPinpai, R.id.relChepaidi, R.id.tv_quxiao, R.id.imgLeft, R.id.relNormal, R.id.tvLocation, R.id.relbiansuxiang, R.id.relbiaozhun, R.id.relguohucishu, R.id.tvJiage, R.id.tvChepaidi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.ed_Search:
                break;
            //放大镜
            case R.id.imgSearch:
                //搜索框
                tv_quxiao.setVisibility(View.VISIBLE);
                // Opening the search swaps the location label, text and magnifier for the search
                // field and cancel button. afterSearchTextChanged checks the cancel button's
                // visibility to know whether the bar is open.
                tvText.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
                edSearch.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.GONE);
                break;
            //点击搜索框以外消失
            case R.id.tv_quxiao:
                // Cleared before the cancel button is hidden, so this text change still counts as
                // a search and reloads the list with an empty term.
                edSearch.setText("");
                tv_quxiao.setVisibility(View.GONE);
                tvText.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                edSearch.setVisibility(View.GONE);
                break;
            //关闭
            case R.id.imgLeft:
                finish();
                break;
            //点击排序
            case R.id.relNormal:
                /**
                 * popupWindow的显示
                 */
                showPopWindow(view);
                // The sort popup is anchored under the tapped tab.
                break;
            case R.id.tvJiage:
            case R.id.relJiage:
                /**
                 * popupWindow的显示
                 */
                showPopPriceWindow(view);
                break;
            case R.id.tvChepaidi:
            case R.id.relChepaidi:
                //进入到城市的页面
                Intent intent = new Intent(mContext, HomeCityActivity.class);
                // Plate city and location both open HomeCityActivity. They differ only in the
                // extra set here: CARPLATE here, sercond_car_city for the location.
                intent.putExtra("CARPLATE", "CARPLATE");
                startActivity(intent);
                break;
            //变速箱
            case R.id.relbiansuxiang:
                showPopWindowBianSuXiang(view);
                break;
            //排放标准
            case R.id.relbiaozhun:
                showPopWindowPaiFang(view);
                break;
            //规划次数
            case R.id.relguohucishu:
                showPopWindowGuohu(view);
                break;
            //城市
            case R.id.tvLocation:
                // For the location pick, getMsg then receives the chosen city as an EventBus
                // event.
                Intent intentcity = new Intent(mContext, HomeCityActivity.class);
                intentcity.putExtra("sercond_car_city", "sercond_car_city");
                startActivity(intentcity);
                break;
            case R.id.relPinpai:
                //进入车型选择页面
                Intent intentcar = new Intent(mContext, CarModelActivity.class);
                //二手车的跳转，要需要的参数存在判断不同界面的值不同，跳转不同的界面
                intentcar.putExtra("SECONDCAR", "SECONDCAR");
                // Opens CarModelActivity with the SECONDCAR extra. requestData re-reads the brand
                // preferences when this screen resumes.
                startActivity(intentcar);
                break;

        }
    }

    /**
     * Receives the city pick on the main thread. An empty id or name counts as a cancel: the saved
     * city is wiped and 全国 is shown. In both cases the list restarts from page 1 with the new
     * parkingId, which may be empty. The special strip is not reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity messageEvent) {
        pageIndex = 1;
        mListAll.clear();
        parkingId = messageEvent.getCityId();
        cityName = messageEvent.getCityName();
        //可能点击取消
        if (TextUtils.isEmpty(parkingId) || TextUtils.isEmpty(cityName)) {
            SharePreferenceUtils.setString(mContext, "auctionCityName", "");
            SharePreferenceUtils.setString(mContext, "auctionCityId", "");
            tvLocation.setText("全国");
        } else {
            // The chosen city is saved under the same keys initView reads, so the label survives
            // recreating the screen.
            SharePreferenceUtils.setString(mContext, "auctionCityName", messageEvent.getCityName());
            SharePreferenceUtils.setString(mContext, "auctionCityId", messageEvent.getCityId());
            LogUtil.i("getCityName--------00000>" + messageEvent.getCityName() + " cityID:" + messageEvent.getCityId() + " pageIndex:" + pageIndex);
            tvLocation.setText(cityName);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        doPostReflushList();
    }

    /**
     * Used by the sort and price picks. It restarts from page 1 with an empty list, stores the
     * given sort and bounds, sends the request, and closes any pull indicator still showing.
     */
    private void cleanListData(String sort, BigDecimal maxPrice, BigDecimal minPrice) {
        pageIndex = 1;
        mListAll.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        this.sort = sort;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        doPostReflushList();
        cvFamiliarRecyclerView.refreshComplete();
    }

    private void doPostReflushList() {
        // Same query as load-more, but always from page 1. The request id decides whether the
        // response replaces or extends mListAll.
        pageIndex = 1;
        postList(belongCity, brandId, maxPrice, minPrice, parkingId, quotations, search, sessionName, sort, pageIndex, emissionS, gearboxName, ownerCount, REFLURSH);
    }

    /**
     * Uses pageIndex as onLoadMore left it, already moved on to the next page.
     */
    private void doPostLoadMoreList() {
        postList(belongCity, brandId, maxPrice, minPrice, parkingId, quotations, search, sessionName, sort, pageIndex, emissionS, gearboxName, ownerCount, LOAD_MORE);
    }

    /**
     * Each choice sets the sort key and label and highlights the tab, except time-descending,
     * which is also the starting sort. It then restarts the list through cleanListData.
     */
    private void showPopWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_sheng, v -> {

                            //排序
                            sort = "timeAsc";
                            //具体操作
                            tvNormalPaixu.setText("时间升序");
                            setBackground(relPaixu, CHECKED);
                            // The fields are passed in as they are, so cleanListData keeps the
                            // current price bounds.
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_jiang, v -> {
                            //排序
                            sort = "timeDesc";
                            //具体操作
                            tvNormalPaixu.setText("时间降序");
                            setBackground(relPaixu, UN_CHECKED);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_sheng, v1 -> {
                            //排序
                            sort = "priceDesc";
                            //具体操作
                            tvNormalPaixu.setText("价格降序");
                            setBackground(relPaixu, CHECKED);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_jiang, v1 -> {
                            //排序
                            sort = "priceAsc";
                            //具体操作
                            tvNormalPaixu.setText("价格升序");
                            setBackground(relPaixu, CHECKED);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
        ).show(view);
    }

    /**
     * 万 in the labels is ten thousand, so each choice sets both bounds in those terms. Example:
     * 5~10万 sends minPrice 50000 and maxPrice 100000. Each choice then restarts the list through
     * cleanListData.
     */
    private void showPopPriceWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_price)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.RIGHT)
                        .withClick(R.id.tv_allPrice, v -> {
                            //具体操作
                            tvJiage.setText("全部");
                            setBackground(relJiage, CHECKED);
                            // 全部 clears both bounds, so they go out as JsonNull.
                            minPrice = null;
                            maxPrice = null;
                            cleanListData(sort, null, null);
                        }, true)
                        .withClick(R.id.tv_zero, v -> {
                            //具体操作
                            tvJiage.setText("0~5万");
                            setBackground(relJiage, CHECKED);
                            minPrice = new BigDecimal(0);
                            maxPrice = new BigDecimal(50000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_five, v -> {
                            //具体操作
                            tvJiage.setText("5~10万");
                            setBackground(relJiage, CHECKED);
                            minPrice = new BigDecimal(50000);
                            maxPrice = new BigDecimal(100000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_ten, v -> {
                            //具体操作
                            tvJiage.setText("10~15万");
                            setBackground(relJiage, CHECKED);
                            minPrice = new BigDecimal(100000);
                            maxPrice = new BigDecimal(150000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_fifteen, v -> {
                            //具体操作
                            tvJiage.setText("15~20万");
                            setBackground(relJiage, CHECKED);
                            minPrice = new BigDecimal(150000);
                            maxPrice = new BigDecimal(200000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)

                        .withClick(R.id.tv_twenty, v -> {
                            //具体操作
                            tvJiage.setText("20~30万");
                            setBackground(relJiage, CHECKED);
                            minPrice = new BigDecimal(200000);
                            maxPrice = new BigDecimal(300000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)

                        .withClick(R.id.tv_thirty, v -> {
                            //具体操作
                            tvJiage.setText("30~50万");
                            setBackground(relJiage, CHECKED);
                            minPrice = new BigDecimal(300000);
                            maxPrice = new BigDecimal(500000);
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)

                        .withClick(R.id.tv_fifty, v -> {
                            //具体操作
                            tvJiage.setText("50万以上");
                            setBackground(relJiage, CHECKED);
                            minPrice = new BigDecimal(500000);
                            // 50万以上 sets only the lower bound of 500000 and leaves maxPrice null,
                            // so there is no upper limit.
                            maxPrice = null;
                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
        ).show(view);
    }


    /**
     * Gearbox choices call doPostReflushList directly without emptying mListAll, so the old cars
     * stay on screen until the REFLURSH reply replaces them. The label change highlights the tab
     * through afterBianSuXiangTextChanged. 全部 sends an empty gearboxName.
     */
    private void showPopWindowBianSuXiang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_bsx_all, v -> {
                            gearboxName = "";
                            //具体操作
                            tvBiansuxiang.setText("全部");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_shoudong, v -> {
                            //具体操作
                            gearboxName = "手动";
                            tvBiansuxiang.setText("手动");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_zidong, v -> {
                            gearboxName = "自动";
                            //具体操作
                            tvBiansuxiang.setText("自动");
                            doPostReflushList();
                        }, true)
        ).show(view);
    }

    /**
     * Same pattern for emission standard: the chosen label is sent as emissionS, 全部 as an empty
     * string. The list is refreshed without being cleared first.
     */
    private void showPopWindowPaiFang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_pf_all, v -> {
                            emissionS = "";
                            //具体操作
                            tvBiaozhun.setText("全部");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoer, v -> {

                            emissionS = "国二";
                            //具体操作
                            tvBiaozhun.setText("国二");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosan, v -> {

                            emissionS = "国三";
                            //具体操作
                            tvBiaozhun.setText("国三");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosi, v -> {
                            emissionS = "国四";
                            //具体操作
                            tvBiaozhun.setText("国四");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guowu, v -> {
                            emissionS = "国五";
                            //具体操作
                            tvBiaozhun.setText("国五");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoliu, v -> {
                            emissionS = "国六";
                            //具体操作
                            tvBiaozhun.setText("国六");
                            doPostReflushList();
                        }, true)
        ).show(view);
    }

    /**
     * Owner-count choices send the count as a string, and 全部 sends an empty string. As with
     * gearbox, the list is refreshed without being cleared.
     */
    private void showPopWindowGuohu(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_guohu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_guohu_all, v -> {
                            ownerCount = "";
                            //具体操作
                            tvGuohu.setText("全部");
                            doPostReflushList();
                        }, true)


                        .withClick(R.id.tv_guohu_one, v -> {
                            ownerCount = "1";
                            //具体操作
                            tvGuohu.setText("1次");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_two, v -> {

                            ownerCount = "2";
                            //具体操作
                            tvGuohu.setText("2次");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_three, v -> {
                            ownerCount = "3";
                            //具体操作
                            tvGuohu.setText("3次");
                            doPostReflushList();
                        }, true)

                        .withClick(R.id.tv_guohu_up, v -> {
                            // 3次以上 is sent as 4.
                            ownerCount = "4";
                            //具体操作
                            tvGuohu.setText("3次以上");
                            doPostReflushList();
                        }, true)
        ).show(view);
    }

    /**
     * Stops EventBus delivery and clears the brand and plate-city keys that requestData reads, so
     * a later visit starts without those filters. The SECONDCARNAME and SECONDCARID keys are
     * cleared as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SharePreferenceUtils.setString(mContext, "SECONDCARPLATEID", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARPLATENAME", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARNAMEPINPAI", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARIDPINPAI", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARNAME", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARID", "");
    }

}
