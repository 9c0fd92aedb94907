/*
 * Shows a paged, filterable list of vehicles in an auction state and lets the user narrow it by
 * brand, plate city, gearbox, emission standard, owner count and price band, and sort it. Each
 * filter change stores its value in a field, resets paging and calls doPostReflushList. That sends
 * one JSON POST built from all filter fields through postList. OkHttpCallback then either replaces
 * or extends mListAll, depending on the request id it was sent with, and rebuilds or updates the
 * adapter. Shared state is the filter fields, pageIndex, mListAll and the isLoading flag, which
 * suppresses overlapping requests from resume and search events.
 */
package com.altetro.bee.fragment;

import android.content.Intent;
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
import com.altetro.bee.adapter.MaiJingjiaAdapter;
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
 * Filter labels live in the bound TextViews; their RelativeLayout containers get a highlighted or
 * plain background depending on whether the label still shows its default text.
 */
public class AuctionChildFragment extends BaseFragment {
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;
    @BindView(R.id.tvGuohu)
    TextView tvGuohu;
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;
    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    @BindView(R.id.tvChepaidi)
    TextView tvChepaidi;
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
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
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.relChepaidi)
    RelativeLayout relChepaidi;

    /**
     * Default labels that mean "no filter". The text-change handlers compare a TextView's text
     * against these to decide whether its container is highlighted.
     */
    private static final String PAIXU_ONE = "时间降序";
    private static final String PAIXU_TWO = "默认排序";
    public static final String BIANSUXIANG = "变速箱";
    public static final String PAIFANGBIAOZHUN = "排放标准";
    public static final String GUOHUCISHU = "过户次数";
    private static final String ALL_PRICE = "价格";
    /**
     * Sent as either parkingId or ParkingProvinceId, depending on whether it matches the stored
     * province id in postList; set from preferences in loadData and from city events in getMsg.
     */
    private String parkingId = "";//城市id
    private CustomPopWindow mCustomPopWindow;
    private TextView tv_sheng, tv_jiang;
    private TextView tv_price_sheng, tv_price_jiang;
    private MaiJingjiaAdapter mMaiAdapter;
    XRecyclerView cvFamiliarRecyclerView;
    private String brandName = "";
    private String brandId = "";
    private String belongCity = "";
    private String belongCityName = "";
    /**
     * Always sent as the saleStatus request field; nothing in this class changes it.
     */
    private String saleStatus = "2";//竞价状态
    private String search = "";
    /**
     * mList holds only the most recent page returned by the server; mListAll is the list the
     * adapter displays, which accumulates pages on load-more.
     */
    List<MaiJingjiaBean> mList = new ArrayList<>();
    List<MaiJingjiaBean> mListAll = new ArrayList<>();
    /**
     * Passed to setBackground so call sites read as checked or unchecked rather than bare true and
     * false.
     */
    private boolean CHECKED = true;
    private boolean UN_CHECKED = false;
    /**
     * True while a request started by requestData, receiveSearch or getMsg is outstanding. Cleared
     * only by OkHttpCallback or by postList when offline, so a request that never calls back
     * leaves it set.
     */
    boolean isLoading = false;
    /**
     * One-based page number sent with every request. Refresh paths reset it to 1, and only
     * onLoadMore increments it.
     */
    private int pageIndex = 1;//分页索引
    /**
     * Used as the OkHttp request id, so onResponse can tell whether to replace mListAll (0) or
     * append to it (1).
     */
    private int REFLURSH = 0;//刷新
    private int LOAD_MORE = 1;//加载更多
    private String mAuthToken;
    private String mCompanyId;
    /**
     * Null means no bound on that side. Both null means no price filter; only maxPrice null means
     * an open upper bound.
     */
    private BigDecimal maxPrice = null;//最高价格
    private BigDecimal minPrice = null;//最低价格
    private String emissionS = "";//排放标准
    private String gearboxName = "";//变速箱
    private String ownerCount = "";//过户次数
    /**
     * Server sort key; one of timeDesc, timeAsc, priceDesc or priceAsc as set by the sort popup.
     */
    private String sort = "timeDesc";//排序
    private String displayName;
    private String mRoles;

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_auction_child;
    }


    @Override
    protected void initView(View rootView) {
        LogUtil.i("---------------执行AuctionChildFragment");
        // EventBus throws if the same subscriber is registered twice, so the check lets initView
        // run again without failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cvFamiliarRecyclerView = rootView.findViewById(R.id.cv_familiarRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//线性布局
        cvFamiliarRecyclerView.setLayoutManager(linearLayoutManager);//设置布局
        // Style constants and the arrow drawable configure the XRecyclerView's own pull-to-refresh
        // and load-more indicators, separate from the SwipeRefreshLayout set up in flush.
        cvFamiliarRecyclerView.setRefreshProgressStyle(22);//设置刷新样式
        cvFamiliarRecyclerView.setLoadingMoreProgressStyle(7);//加载更多的样式
        cvFamiliarRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // displayName is read once here and later compared in onResponse to decide whether the
        // list is hidden entirely.
        displayName = SharePreferenceUtils.getString(getActivity(), "displayName", "");
        flush();
//监听刷新事件
        cvFamiliarRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Offline pull-to-refresh ends the indicator at once and keeps the current list;
                // no request is sent.
                boolean networkConnected = NetUtil.isNetworkConnected(getContext());
                if (!networkConnected) {
                    ToastUtils.showToasts("请检查您的网络");
                    cvFamiliarRecyclerView.refreshComplete();
                    return;
                }
                // After a one-second delay the list is cleared and page 1 requested. The adapter
                // is notified right after sending, so the list shows empty until onResponse fills
                // mListAll.
                new Handler().postDelayed(new Runnable() {
               public void run() {
                   mListAll.clear();
                   pageIndex = 1;
                   doPostReflushList();
                   if (mMaiAdapter != null) {
                   mMaiAdapter.notifyDataSetChanged();
                   }
                    cvFamiliarRecyclerView.refreshComplete();
               }
           },1000);
            }

            @Override
            public void onLoadMore() {
//监听到加载更多事件
                boolean networkConnected = NetUtil.isNetworkConnected(getContext());
                if (!networkConnected) {
                    ToastUtils.showToasts("请检查您的网络");
                    return;
                }
                // The page number advances before the delayed request, so doPostLoadMoreList sends
                // the next page; for example, after page 1 a load-more asks for pageIndex 2.
                pageIndex++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mMaiAdapter !=null){
                        mMaiAdapter.notifyDataSetChanged();
                        }
                        cvFamiliarRecyclerView.loadMoreComplete();
                        // Sent with LOAD_MORE as its id, so onResponse appends this page to
                        // mListAll instead of replacing it.
                        doPostLoadMoreList();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void loadData(View view) {
        // Token and company id become the token and clientId headers in postList; an empty token
        // makes a failed response show the login prompt.
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken", "");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId", "");
        // Starting value for the parking filter; getMsg overwrites both this field and the stored
        // value when a city event arrives.
        parkingId = SharePreferenceUtils.getString(getActivity(), "auctionCityId", "");
        mRoles = SharePreferenceUtils.getString(getActivity(), "roles", "");
    }

    /**
     * 下拉刷新
     */
    private void flush() {
        // This pull-to-refresh keeps the current filters and list and asks for page 1 again. It
        // does not clear mListAll, and the spinner is hidden at once.
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
            // The SwipeRefreshLayout indicator is stopped before the request; the progress dialog
            // from OkHttpCallback shows the load instead.
            flush_swipe.setRefreshing(false);
            doPostReflushList();
        };
        flush_swipe.setOnRefreshListener(onRefreshListener);//刷新监听
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);//加载动画
        flush_swipe.setProgressViewOffset(false, 0, 30);//偏移量
    }

    /**
     * @param editable 默认排序的变化
     */
    @OnTextChanged(value = R.id.tvNormalPaixu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable editable) {
        // Both the default sort label and the time-descending label count as unhighlighted, since
        // time descending is the initial sort; any other sort label highlights relPaixu.
        if (TextUtils.equals(AuctionChildFragment.PAIXU_ONE, editable.toString()) || TextUtils.equals(AuctionChildFragment.PAIXU_TWO, editable.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else {
            setBackground(relPaixu, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvJiage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable editable) {
        // Any price text other than the default label highlights relJiage, including the
        // all-prices choice, whose label differs from ALL_PRICE.
        if (TextUtils.equals(AuctionChildFragment.ALL_PRICE, editable.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvBiansuxiang, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable editable) {
        // Selecting any gearbox option, including the all option, replaces the default label and
        // therefore highlights the container.
        if (TextUtils.equals(AuctionChildFragment.BIANSUXIANG, editable.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvBiaozhun, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable editable) {
        if (TextUtils.equals(AuctionChildFragment.PAIFANGBIAOZHUN, editable.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }
    }

    @OnTextChanged(value = R.id.tvGuohu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterGuohuChanged(Editable editable) {
        if (TextUtils.equals(AuctionChildFragment.GUOHUCISHU, editable.toString())) {
            setBackground(relGuohu, UN_CHECKED);
        } else {
            setBackground(relGuohu, CHECKED);
        }
    }

    /**
     * tvJiage is listed as well as relJiage so a tap on the price label itself also opens the
     * price popup.
     */
    @OnClick({R.id.relNormal, R.id.relPinpai, R.id.relbiansuxiang, R.id.relbiaozhun, R.id.relJiage, R.id.tvJiage, R.id.relguohucishu, R.id.relChepaidi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relNormal:
                showPopWindow(view);
                break;
            case R.id.relPinpai:
                // The brand choice is not returned here; requestData reads the brand name and id
                // from preferences on the next resume.
                Intent intent = new Intent(mContext, CarModelActivity.class);
                intent.putExtra("JINGJIA", "JINGJIA");
                startActivity(intent);
                break;
            case R.id.relChepaidi:
                // As with brand, the chosen plate city is read back from preferences by
                // requestData when this fragment resumes.
                Intent cityIntent = new Intent(mContext, HomeCityActivity.class);
                cityIntent.putExtra("CITYID", "CITYID");
                startActivity(cityIntent);
                break;
            case R.id.relbiaozhun:
                showPopWindowPaiFang(view);
                break;
            case R.id.relbiansuxiang:
                showPopWindowBianSuXiang(view);
                break;
            case R.id.relJiage:
            case R.id.tvJiage:
                showPopPriceWindow(view);
                break;
            case R.id.relguohucishu:
                showPopWindowGuohu(view);
                break;
            default:
                break;
        }
    }

    /**
     * Each option sets the label and sort key, then calls cleanListData with the current price
     * bounds, so sorting keeps the price filter. The true flag on withClick lets the popup close
     * after the click.
     */
    private void showPopWindow(View v) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_sheng, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvNormalPaixu.setText("时间升序");
                                sort = "timeAsc";
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_jiang, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvNormalPaixu.setText("时间降序");
                                sort = "timeDesc";
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_price_sheng, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvNormalPaixu.setText("价格降序");
                                sort = "priceDesc";
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_price_jiang, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvNormalPaixu.setText("价格升序");
                                sort = "priceAsc";
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                ).show(v);
    }

    /**
     * Full reset used by sort and price choices: page 1, empty list and adapter, new sort and
     * bounds, then a page-1 request. The arguments overwrite the fields, so passing null bounds
     * clears the price filter.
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
        // Also ends any XRecyclerView refresh indicator still showing, because this path does not
        // go through onRefresh.
        cvFamiliarRecyclerView.refreshComplete();
    }

    /**
     * 加载下拉刷新的的全部数据
     */
    private void doPostReflushList() {
        // Forces page 1 on every refresh path, so callers that forget to reset pageIndex still
        // restart paging; the REFLURSH id makes onResponse replace the list.
        pageIndex = 1;
        postList(belongCity, brandId, maxPrice, minPrice, emissionS, gearboxName, ownerCount, parkingId, saleStatus, search,
                sort, pageIndex, REFLURSH);
    }

    /**
     * 加载更多的全部数据
     */
    private void doPostLoadMoreList() {
        // Uses pageIndex as onLoadMore left it and tags the request with LOAD_MORE so the result
        // is appended.
        postList(belongCity, brandId, maxPrice, minPrice, emissionS, gearboxName, ownerCount, parkingId, saleStatus, search,
                sort, pageIndex, LOAD_MORE);
    }

    /**
     * 变速箱
     *
     * @param view
     */
    private void showPopWindowBianSuXiang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_bsx_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike sort and price, these handlers neither clear mListAll nor
                                // notify the adapter; the old rows stay until the REFLURSH
                                // response replaces them. An empty gearboxName sends no gearbox
                                // filter value.
                                gearboxName = "";
                                tvBiansuxiang.setText("全部");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_bsx_shoudong, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gearboxName = "手动";
                                tvBiansuxiang.setText("手动");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_bsx_zidong, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gearboxName = "自动";
                                tvBiansuxiang.setText("自动");
                                doPostReflushList();
                            }
                        }, true)
                ).show(view);
    }

    /**
     * 排放标准
     *
     * @param view
     */
    private void showPopWindowPaiFang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_pf_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty emissionS means all standards; every other option sends
                                // its label text as the value.
                                emissionS = "";
                                tvBiaozhun.setText("全部");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guoer, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emissionS = "国二";
                                tvBiaozhun.setText("国二");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guosan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emissionS = "国三";
                                tvBiaozhun.setText("国三");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guosi, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emissionS = "国四";
                                tvBiaozhun.setText("国四");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guowu, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emissionS = "国五";
                                tvBiaozhun.setText("国五");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_pf_guoliu, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emissionS = "国六";
                                tvBiaozhun.setText("国六");
                                doPostReflushList();
                            }
                        }, true)
                ).show(view);
    }

    /**
     * 过户次数
     *
     * @param view
     */
    private void showPopWindowGuohu(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_guohu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_guohu_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Owner count goes to the server as a string. The all option sends
                                // an empty string, and the 1, 2 and 3 options send their own
                                // count.
                                ownerCount = "";
                                tvGuohu.setText("全部");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_guohu_one, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ownerCount = "1";
                                tvGuohu.setText("1次");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_guohu_two, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ownerCount = "2";
                                tvGuohu.setText("2次");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_guohu_three, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ownerCount = "3";
                                tvGuohu.setText("3次");
                                doPostReflushList();
                            }
                        }, true)
                        .withClick(R.id.tv_guohu_up, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The more-than-three option sends 4, so the server receives the
                                // next count above the highest listed choice.
                                ownerCount = "4";
                                tvGuohu.setText("3次以上");
                                doPostReflushList();
                            }
                        }, true)
                ).show(view);
    }

    /**
     * Price bands are whole currency units: a band shown in ten-thousands, such as 5 to 10,
     * becomes minPrice 50000 and maxPrice 100000. The popup anchors to the bottom-right, unlike
     * the other filter popups.
     */
    private void showPopPriceWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_price)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.RIGHT)
                        .withClick(R.id.tv_allPrice, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("全部");
                                // The fields are nulled and then cleanListData is given null as
                                // well, so both bounds end up cleared whichever assignment runs
                                // last.
                                minPrice = null;
                                maxPrice = null;
                                cleanListData(sort, null, null);
                            }

                        }, true)
                        .withClick(R.id.tv_zero, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("0~5万");
                                // cleanListData takes maxPrice before minPrice, matching the order
                                // of its parameters, so the fields are reassigned with the same
                                // values.
                                minPrice = new BigDecimal(0);
                                maxPrice = new BigDecimal(50000);
                                cleanListData(sort, maxPrice, minPrice);
                            }

                        }, true)
                        .withClick(R.id.tv_five, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("5~10万");
                                minPrice = new BigDecimal(50000);
                                maxPrice = new BigDecimal(100000);
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_ten, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("10~15万");
                                minPrice = new BigDecimal(100000);
                                maxPrice = new BigDecimal(150000);
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_fifteen, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("15~20万");
                                minPrice = new BigDecimal(150000);
                                maxPrice = new BigDecimal(200000);
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_twenty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("20~30万");
                                minPrice = new BigDecimal(200000);
                                maxPrice = new BigDecimal(300000);
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_thirty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("30~50万");
                                minPrice = new BigDecimal(300000);
                                maxPrice = new BigDecimal(500000);
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_fifty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("50万以上");
                                minPrice = new BigDecimal(500000);
                                // The top band has no upper bound: minPrice 500000 and maxPrice
                                // null.
                                maxPrice = null;
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                ).show(view);
    }

    /**
     * 背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // Window alpha ranges from 0 (transparent) to 1 (opaque) and applies to the whole activity
        // window that hosts this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Handles every list request. The request id tells onResponse whether to replace or append,
     * and the hooks show and hide a progress dialog around each call.
     */
    class OkHttpCallback extends StringCallback {

        /**
         * onBefore and onAfter bracket every request, so the dialog is shown and dismissed once
         * per call, whether it succeeds or fails.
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

        /**
         * On a failed call the loading flag is released so later resumes and searches can request
         * again, and the pull-to-refresh spinner is stopped.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.i("e------>" + e);
            errorMessage(e.getMessage());
            isLoading = false;
            flush_swipe.setRefreshing(false);
        }

        @Override
        public void onResponse(String response, int id) {
            // Cleared before any parsing so that a success, a server failure or an empty body all
            // allow the next request.
            isLoading = false;
            if (!TextUtils.isEmpty(response)) {
                // The body is expected to carry a boolean success flag, a messages value used for
                // error toasts, and the page of items under data.
                boolean jsonBoolean = JsonUtil.getJsonBoolean(response, "success");
                String jsonCodeFromString = JsonUtil.getJsonCodeFromString(response, "messages");
                if (jsonBoolean) {
                    if (flush_swipe != null) {
                        flush_swipe.setRefreshing(false);
                    }
                    mList = JsonUtil.getJsonList(response, MaiJingjiaBean.class, "data");
                    if (mList != null) {
                        // LOAD_MORE appends the page to mListAll. REFLURSH makes mListAll the
                        // parsed list itself, so earlier pages are dropped and the adapter built
                        // below holds this new list.
                        if (id == LOAD_MORE) {
                            mListAll.addAll(mList);
                        } else if (id == REFLURSH) {
                            mListAll = mList;
                        }
                        // For one particular displayName value the list is always hidden and the
                        // empty view shown, whatever the server returned.
                        if ("新车直客外品牌经销商".equals(displayName)) {
                            cvFamiliarRecyclerView.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            // Emptiness is judged on the accumulated list, so a load-more page
                            // with no items keeps earlier rows visible.
                            if (mListAll.size() > 0) {
                                cvFamiliarRecyclerView.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            } else {
                                cvFamiliarRecyclerView.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        // On page 1 a fresh adapter is created around mListAll, which a REFLURSH
                        // response has just replaced. On later pages the existing adapter gets the
                        // grown list through setList.
                        if (pageIndex == 1) {
                            mMaiAdapter = new MaiJingjiaAdapter(getActivity(), mListAll, mRoles, "2");
                            cvFamiliarRecyclerView.setAdapter(mMaiAdapter);
                        } else {
                            // Reached only when pageIndex is above 1, that is after onLoadMore, by
                            // which time an adapter exists from the page-1 response.
                            mMaiAdapter.setList(mListAll);
                        }
                        // The click listener is set again after every response. It reads mListAll
                        // at click time, so it always indexes the list currently shown.
                        if (mMaiAdapter != null) {
                            mMaiAdapter.setOnItemClickListener(new MaiJingjiaAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    // The clicked item is passed to the web view screen along with
                                    // the fixed flag text used there.
                                    MaiJingjiaBean maiJingjiaBean = mListAll.get(position);
                                    startActivity(WebLoadActivity.class, "jingjiaItem", maiJingjiaBean, "jingjiaFlag", "竞价中");
                                }
                            });
                        }
                    }
                } else {
                    // When the server reports failure, the list is hidden but mListAll keeps its
                    // old contents.
                    cvFamiliarRecyclerView.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(mAuthToken)) {
                        ToastUtils.showToasts("请先登录");
                    } else {
                        // The messages value can come back as the literal text null, which is
                        // skipped instead of being shown as a toast.
                        if (!"null".equals(jsonCodeFromString)) {
                            ToastUtils.showToasts(jsonCodeFromString);
                        }
                    }
                }
            } else {
                // An empty body hides the list only when nothing has been loaded; rows already
                // shown stay visible.
                if (mListAll == null || mListAll.size() == 0) {
                    cvFamiliarRecyclerView.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 竞价列表的post请求
     *
     * @param belongCity   城市
     * @param brandId
     * @param saleStatus   竞价状态
     * @param searchCriteria
     * @param sort
     * @param pageIndex    分页索引
     * @param id
     */
    private void postList(String belongCity, String brandId, BigDecimal maxPrice, BigDecimal minPrice, String emissionS, String gearboxName, String ownerCount, String parkingId, String saleStatus, String searchCriteria, String sort, int pageIndex, int id) {
        // Builds the JSON body from the given filter values and posts it with the app key, company
        // id and token headers. The id parameter travels with the request and comes back unchanged
        // as the id in OkHttpCallback.
        boolean networkConnected = NetUtil.isNetworkConnected(getActivity());
        if (!networkConnected) {
            ToastUtils.showToasts("请检查您的网络");
            // isLoading is released here because no callback will run when nothing is sent.
            isLoading = false;
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("belongCity", belongCity);
        jsonObject.addProperty("brandId", brandId);
        // When the stored province id equals the current parking id, the same value goes out as
        // ParkingProvinceId instead of parkingId, so a province-level choice is sent under its own
        // key. Only one of the two keys appears in a body.
        String provinceId = SharePreferenceUtils.getString(mContext, "choose_provinceId");
        if (!StringUtil.isEmpty(provinceId) && provinceId.equals(parkingId)) {
            jsonObject.addProperty("ParkingProvinceId", parkingId);
        }else{
            jsonObject.addProperty("parkingId", parkingId);
        }
        jsonObject.addProperty("saleStatus", saleStatus);//saleStatus--竞拍状态
        jsonObject.addProperty("searchCriteria", searchCriteria);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("pageIndex", pageIndex);//分页
        // The page size is fixed at 10; pageIndex counts pages of this size.
        jsonObject.addProperty("pageSize", 10);
        jsonObject.addProperty("emissionS", emissionS);
        jsonObject.addProperty("ownerCount", ownerCount);
        jsonObject.addProperty("gearboxName", gearboxName);
        // BigDecimal bounds are added as JSON numbers; null bounds are passed as null.
        jsonObject.addProperty("maxPrice", maxPrice);
        jsonObject.addProperty("minPrice", minPrice);

        //提交json格式的post请求
        OkHttpUtils
                .postString()
                .url(Interface.getApiBidPriceListForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .id(id)
                .build().
                execute(new OkHttpCallback());
        LogUtil.i("json--auctionChildFragment--->" + jsonObject.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-reads brand and city from preferences and reloads page 1, unless a
        // tracked request is still outstanding.
        requestData();
    }

    /**
     * 请求数据特别是切换城市
     */
    private void requestData() {
        // isLoading is set before each request sent from here and cleared in OkHttpCallback's
        // onResponse and onError, or in postList when offline. While a request is outstanding, a
        // resume neither re-reads the filters nor sends another request.
        if (isLoading) {
            return;
        }
        // These keys are separate from the auctionCity keys that getMsg writes; belongCity filters
        // by plate city, while parkingId filters by location.
        brandName = SharePreferenceUtils.getString(mContext, "JJBRANDNAME", "");
        brandId = SharePreferenceUtils.getString(mContext, "JJBRANDID", "");
        belongCity = SharePreferenceUtils.getString(mContext, "CITYID", "");
        belongCityName = SharePreferenceUtils.getString(mContext, "CITYNAME", "");
        // An empty stored brand restores the default label and plain background, so clearing the
        // brand elsewhere resets this chip on resume.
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
        // The list is cleared and the adapter notified before the request, so old results vanish
        // while the new page loads.
        pageIndex = 1;
        mListAll.clear();
        if (mMaiAdapter !=null){
        mMaiAdapter.notifyDataSetChanged();
        }
        // Set just before sending so a second resume or a search event arriving before the
        // response is ignored.
        isLoading = true;
        doPostReflushList();
    }

    /**
     * 接收搜索的信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSearch(MessageEvent event) {
        // A search event that arrives while a tracked request is in flight is dropped, not queued,
        // so its text never reaches search.
        if (isLoading) {
            return;
        }
        search = event.getMessage();
        LogUtil.i("接收到的消息是:" + search);
        pageIndex = 1;
        mListAll.clear();
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        isLoading = true;
        doPostReflushList();
    }

    /**
     * 地域发生变化
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEventCity msg) {
        // Stores the chosen city so that loadData restores it as parkingId the next time data
        // loads.
        SharePreferenceUtils.setString(mContext, "auctionCityName", msg.getCityName());
        SharePreferenceUtils.setString(mContext, "auctionCityId", msg.getCityId());
        pageIndex = 1;
        mListAll.clear();
        // Unlike receiveSearch, this handler has no isLoading guard, so a city change always sends
        // a new request even if one is outstanding.
        parkingId = msg.getCityId();
        isLoading = true;
        if (mMaiAdapter != null) {
            mMaiAdapter.notifyDataSetChanged();
        }
        doPostReflushList();

    }

    /**
     * 设置背景
     *
     * @param rel
     * @param checked
     */
    private void setBackground(RelativeLayout rel, boolean checked) {
        // The drawables mark whether a filter is active; callers pass CHECKED or UN_CHECKED.
        if (checked) {
            rel.setBackgroundResource(R.drawable.area_selected);
        } else {
            rel.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the conditional register in initView so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
