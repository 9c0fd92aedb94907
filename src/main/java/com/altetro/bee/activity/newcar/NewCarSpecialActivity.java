/*
 * Shows a paged list of new-car listings that can be filtered, and opens a detail page when an
 * item is tapped. Filters for brand, price range, gearbox, emission standard, sort order and
 * search text are kept in fields. Each filter change calls doPostReflushList, which forces page 1
 * and hands every field to postList, which posts them as JSON. OkHttpCallback gets the reply
 * tagged with its request id: id 0 replaces mListAll with the returned page and id 1 appends to
 * it. pageIndex is shared by the loading listener, postList and the callback, which step it back
 * when a load-more request cannot complete.
 */
package com.altetro.bee.activity.newcar;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.adapter.NewCarSpecialAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.NewCarSpecialBean;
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

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

@SuppressWarnings({"WeakerAccess", "unused"})
public class NewCarSpecialActivity extends BaseActivity {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.ed_Search)
    ClearEditText edSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;
    // Bound to the relNormal container but used as the sort chip; afterPaixuTextChanged switches
    // its background.
    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;
    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.relJiage)
    RelativeLayout relJiage;
    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;
    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
    @BindView(R.id.tvText)
    TextView tvText;
    // Shows the chosen brand name, or the default brand label when no brand is stored.
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;

    // Not bound by annotation; initView looks it up. It drives pull-to-refresh and load-more
    // through its LoadingListener.
    XRecyclerView mRecyclerView;
    // Stays null until the first successful reply at pageIndex 1, so every notifyDataSetChanged
    // call checks for null first.
    private NewCarSpecialAdapter mAdapter;
    // Read once in initView from shared preferences. The token and company id go into request
    // headers, roles go to the adapter, and an empty token picks the login prompt when a request
    // fails.
    private String mAuthToken, mCompanyId, mRoles;
    // Passed to setBackground: true selects the highlighted drawable, false the plain one.
    private boolean CHECKED = true;
    private boolean UN_CHECKED = false;
    // Has the same value as LOAD_MORE, so in onResponse the append branch is the one that
    // load-more replies take.
    private static final int RESPONSE_ID_LIST = 1;
    private static final String ALL_PRICE = "价格";
    private static final String PAIXU_ONE = "时间降序";
    private static final String PAIXU_TWO = "默认排序";
    // Reloaded from shared preferences by requestData on every resume; an empty id is sent when no
    // brand is chosen.
    private String brandName = "";
    private String brandId = "";
    // Sent as searchCriteria. afterSearchTextChanged updates it only while the cancel button is
    // visible.
    private String search = "";
    // Starts as time descending, which matches the sort label that afterPaixuTextChanged treats as
    // unselected.
    private String sort = "timeDesc";
    // Price bounds in yuan, as strings; empty means no bound. For example, the "5~10万" item sets
    // minPrice 50000 and maxPrice 100000, since 万 is ten thousand.
    private String maxPrice = "";
    private String minPrice = "";

    // Comes from the launching intent. It is shown as the title and sent with every request.
    private String sessionName = "";
    private String emissionS = "";

    public static final String BIANSUXIANG = "变速箱";
    public static final String PAIFANGBIAOZHUN = "排放标准";
    // Empty means all gearboxes; the gearbox popup sets it.
    private String gearboxName = "";

    // mList holds the page most recently parsed; mListAll is the list the adapter shows. After a
    // refresh reply both refer to the same list object.
    List<NewCarSpecialBean> mList = new ArrayList<>();
    List<NewCarSpecialBean> mListAll = new ArrayList<>();
    // 1-based. onLoadMore raises it before its request is sent, and it is lowered again when that
    // request goes offline, errors or gets a failure reply.
    private int pageIndex = 1;
    private boolean isLoading = false;
    public static final int eight = 8;
    // Request ids passed through .id() so the callback can tell a replacing request from an
    // appending one.
    private final int REFLURSH = 0;
    private final int LOAD_MORE = 1;


    @Override
    protected void setContentView() {
        // The layout must be set before initView, because initView calls findViewById and writes
        // to the bound views.
        setView(R.layout.activity_newcar_special);
        initView();
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    private void initView() {
        // Credentials and role are read with empty defaults, so a missing login gives empty
        // headers rather than null.
        mAuthToken = SharePreferenceUtils.getString(mContext, "authToken", "");
        mCompanyId = SharePreferenceUtils.getString(mContext, "companyId", "");
        mRoles = SharePreferenceUtils.getString(mContext, "roles", "");
        mRecyclerView = findViewById(R.id.cv_familiarRecyclerView_zq);
        //设置布局，默认是竖向的
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置刷新、加载图样式
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // Wires the outer SwipeRefreshLayout; the XRecyclerView's own refresh gesture is set up
        // below.
        flush();
        //获取到sessionName
        Intent intent = this.getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so the title and the
            // sessionName request field can then be null.
            this.sessionName = intent.getStringExtra("sessionName");
            tvText.setText(sessionName);
        }
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, clears the list and asks for page 1. refreshComplete
                // runs right after the request is queued, so the header stops before the reply
                // arrives.
                new Handler().postDelayed(() -> {
                    mListAll.clear();
                    pageIndex = 1;
                    doPostReflushList();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mRecyclerView.refreshComplete();
                }, 1000);   //refresh data here
            }

            @Override
            public void onLoadMore() {
                // Raised at once so the delayed request asks for the next page. For example, from
                // page 1 a scroll to the end asks for page 2; if that fails, pageIndex drops back
                // to 1.
                pageIndex++;
                new Handler().postDelayed(() -> {
                    // The footer is stopped before the request is sent; the progress dialog from
                    // OkHttpCallback covers the wait.
                    mRecyclerView.loadMoreComplete();
                    doPostLoadMoreList();
                }, 1000);
            }
        });
    }

    // Sets up the outer swipe layout's refresh gesture, spinner colours and spinner offset.
    private void flush() {
        // The spinner is stopped at once, and a successful response stops it again. This request
        // starts again from page 1 and replaces the list with that page.
        SwipeRefreshLayout.OnRefreshListener listener = () -> {
            flush_swipe.setRefreshing(false);
            doPostReflushList();
        };
        flush_swipe.setOnRefreshListener(listener);
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        flush_swipe.setProgressViewOffset(false, 0, 30);
    }

    //初始化界面
    private void requestData() {
        // The brand is read from shared preferences on every resume. onDestroy clears these keys,
        // so a chosen brand lasts only while this activity lives.
        brandName = SharePreferenceUtils.getString(mContext, "NEWCARBRANDNAMESPECIAL", "");
        brandId = SharePreferenceUtils.getString(mContext, "NEWCARBRANDIDSPECIAL", "");
        //品牌
        if (brandName != null && !brandName.equals("")) {
            tvPinpai.setText(brandName);
            setBackground(relPinpai, CHECKED);
        } else {
            tvPinpai.setText("品牌");
            setBackground(relPinpai, UN_CHECKED);
        }

        // This runs on first start and after every return to the screen, so it does the first load
        // and also reloads after the brand picker closes.
        pageIndex = 1;
        mListAll.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        doPostReflushList();
        isLoading = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChanged(Editable s) {
        // The order of steps in the cancel handler matters: it clears the text while the cancel
        // button is still visible, so this handler runs the else branch and resets search to "".
        // When the button is hidden, search keeps its old value and only the list is reloaded.
        if (tv_quxiao.getVisibility() == View.GONE) {
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            pageIndex = 1;
            mListAll.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            doPostReflushList();
        } else {
            // Each keystroke resets to page 1 and sends a new request with the current text.
            search = s.toString();
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            pageIndex = 1;
            mListAll.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            doPostReflushList();
        }
    }

    private void setBackground(RelativeLayout view, boolean state) {
        // true selects the selected drawable and false the unselected one.
        if (state) {
            view.setBackgroundResource(R.drawable.area_selected);
        } else {
            view.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    /**
     * 根据排序改变框的背景
     */
    @OnTextChanged(value = R.id.tvNormalPaixu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable s) {
        // Both the time-descending label and the default-sort label count as unselected; any other
        // sort label, such as time ascending, highlights the chip.
        if (TextUtils.equals(PAIXU_ONE, s.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else if (TextUtils.equals(PAIXU_TWO, s.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else {
            setBackground(relPaixu, CHECKED);
        }
    }

    /**
     * 根据价格改变框的背景
     */
    @OnTextChanged(value = R.id.tvJiage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable s) {
        // Only the exact default price label counts as unselected. Any other text, including the
        // "全部选项" label set by the all-prices item, highlights the chip.
        if (TextUtils.equals(ALL_PRICE, s.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    /**
     * 根据变速箱改变框的背景
     */
    @OnTextChanged(value = R.id.tvBiansuxiang, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable s) {
        // Only the default gearbox label counts as unselected, so the "全部" label set by the
        // all-gearboxes item also highlights the chip.
        if (TextUtils.equals(BIANSUXIANG, s.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }
    }

    /**
     * 根据排放标准改变框的背景
     */
    @OnTextChanged(value = R.id.tvBiaozhun, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable s) {
        // Only the default emission label counts as unselected; "全部" and each standard highlight
        // the chip.
        if (TextUtils.equals(PAIFANGBIAOZHUN, s.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }
    }

    // Posts the filter set as a JSON body. The request id goes with the call and comes back to
    // OkHttpCallback, which decides whether to replace or append.
    private void postList(String brandId,String maxPrice, String minPrice, String searchCriteria,String sessionName,
                          String sort, int pageIndex,String gearboxName,String emissionS,
                          int requestId) {
        // When offline, no request is sent. A load-more call gives back the page that onLoadMore
        // already claimed, so the next scroll asks for the same page again.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            if (requestId == LOAD_MORE) {
                this.pageIndex--;
            }
            return;
        }
        // Every filter is always sent, with empty strings for filters that are not set.
        JsonObject param = new JsonObject();
        param.addProperty("brandId", brandId);
        param.addProperty("maxPrice", maxPrice);
        param.addProperty("minPrice", minPrice);
        param.addProperty("sessionName", sessionName);
        param.addProperty("searchCriteria", searchCriteria);
        param.addProperty("sort", sort);
        param.addProperty("pageIndex", pageIndex);
        // The page size is fixed at 10, so page n covers items 10(n-1)+1 to 10n; for example, page
        // 3 is items 21 to 30.
        param.addProperty("pageSize", 10);
        param.addProperty("gearboxName", gearboxName);
        param.addProperty("emissionS", emissionS);

        // Posts JSON with the app key, the company id as clientId and the auth token as headers.
        OkHttpUtils
                .postString()
                .url(Interface.getCarDeleneNewCarHallListUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(requestId)
                .content(param.toString())
                .build()
                .execute(new OkHttpCallback());
    }

    @OnClick({2131296906, 2131296511, 2131296907, 2131296671, 2131297346, 2131297166, 2131296673, 2131296900,
            2131297137, 2131296929, 2131296930})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                break;
            case R.id.imgSearch:
                // Swaps the title and search icon for the search field and the cancel button.
                tv_quxiao.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.GONE);
                edSearch.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.GONE);
                break;
            case R.id.tv_quxiao:
                // Clearing the text first, while the cancel button is still visible, makes
                // afterSearchTextChanged reset search to "" and reload before the search views are
                // hidden.
                edSearch.setText("");
                tv_quxiao.setVisibility(View.GONE);
                tvText.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                edSearch.setVisibility(View.GONE);
                break;
            case R.id.relNormal:
                showPopWindow(view);
                break;
            case R.id.relJiage:
            // Both the price container and its label open the same price popup.
            case R.id.tvJiage:
                showPopPriceWindow(view);
                break;
            case R.id.relbiansuxiang:
                showPopWindowBianSuXiang(view);
                break;
            case R.id.relbiaozhun:
                showPopWindowPaiFang(view);
                break;
            case R.id.relPinpai:
                // Opens the brand picker. The list is refreshed when this activity resumes, and
                // requestData then reads the brand from shared preferences.
                Intent intent = new Intent(mContext, CarModelActivity.class);
                intent.putExtra("NEWCARSPECIAL", "NEWCARSPECIAL");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void showPopWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_sheng, view12 -> {
                            // Each item sets the sort field and the chip label, then reloads page
                            // 1 through cleanListData.
                            sort = "timeAsc";
                            tvNormalPaixu.setText("时间升序");
                            cleanListData(sort, this.maxPrice, this.minPrice);
                        }, true)
                        .withClick(R.id.tv_jiang, view13 -> {
                            sort = "timeDesc";
                            tvNormalPaixu.setText("时间降序");
                            cleanListData(sort, this.maxPrice, this.minPrice);
                        }, true)
                        .withClick(R.id.tv_price_sheng, view14 -> {
                            // This item sends priceDesc and the next one sends priceAsc.
                            sort = "priceDesc";
                            tvNormalPaixu.setText("价格降序");
                            cleanListData(sort, this.maxPrice, this.minPrice);
                        }, true)
                        .withClick(R.id.tv_price_jiang, view15 -> {
                            sort = "priceAsc";
                            tvNormalPaixu.setText("价格升序");
                            cleanListData(sort, this.maxPrice, this.minPrice);
                        }, true)
                ).show(view);
    }

    // Starts a new list: resets to page 1, empties the shown list, stops the refresh header, then
    // requests. The request reads the fields, not these parameters, so callers assign sort and the
    // price fields first.
    private void cleanListData(String sort, String maxPrice, String minPrice) {
        pageIndex = 1;
        mListAll.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.refreshComplete();
        doPostReflushList();
    }

    /**
     * 弹出价格
     */
    private void showPopPriceWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_price)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.RIGHT)
                        .withClick(R.id.tv_allPrice, view16 -> {
                            // The all-prices item clears both bounds, so no price limit is sent.
                            tvJiage.setText("全部选项");
                            minPrice = "";
                            maxPrice = "";
                            cleanListData(this.sort, "", "");
                        }, true)
                        .withClick(R.id.tv_zero, view117 -> {
                            // Bounds are in yuan: "0~5万" is 0 to 50000.
                            tvJiage.setText("0~5万");
                            minPrice = "0";
                            maxPrice = "50000";
                            cleanListData(this.sort, "50000", "0");
                        }, true)
                        .withClick(R.id.tv_five, view18 -> {
                            tvJiage.setText("5~10万");
                            minPrice = "50000";
                            maxPrice = "100000";
                            cleanListData(this.sort, "100000", "50000");
                        }, true)
                        .withClick(R.id.tv_ten, view19 -> {
                            tvJiage.setText("10~15万");
                            minPrice = "100000";
                            maxPrice = "150000";
                            cleanListData(this.sort, "150000", "100000");
                        }, true)
                        .withClick(R.id.tv_fifteen, view110 -> {
                            tvJiage.setText("15~20万");
                            minPrice = "150000";
                            maxPrice = "200000";
                            cleanListData(this.sort, "200000", "150000");
                        }, true)
                        .withClick(R.id.tv_twenty, view111 -> {
                            tvJiage.setText("20~30万");
                            minPrice = "200000";
                            maxPrice = "300000";
                            cleanListData(this.sort, "300000", "200000");
                        }, true)
                        .withClick(R.id.tv_thirty, view112 -> {
                            tvJiage.setText("30~50万");
                            minPrice = "300000";
                            maxPrice = "500000";
                            cleanListData(this.sort, "500000", "300000");
                        }, true)
                        .withClick(R.id.tv_fifty, view113 -> {
                            tvJiage.setText("50万以上");
                            minPrice = "500000";
                            maxPrice = "" + null;
                            cleanListData(this.sort, "" + null, "500000");
                        }, true)
                ).show(view);
    }

    /**
     * 弹出变速箱
     */
    private void showPopWindowBianSuXiang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_bsx_all, view1 -> {
                            // Each gearbox item sets gearboxName and the label, then requests page
                            // 1 without clearing the list first.
                            gearboxName = "";
                            tvBiansuxiang.setText("全部");
                            // The gearbox filter sends page 1 without clearing the list. The
                            // refresh response then replaces the list with that page.
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_shoudong, view1 -> {
                            gearboxName = "手动";
                            tvBiansuxiang.setText("手动");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_zidong, view1 -> {
                            gearboxName = "自动";
                            tvBiansuxiang.setText("自动");
                            doPostReflushList();
                        }, true)
                ).show(view);
    }

    // Always forces page 1, even when a caller has already reset it, so any earlier load-more
    // progress is dropped.
    private void doPostReflushList() {
        pageIndex = 1;
        postList(brandId,maxPrice, minPrice, search, sessionName, sort, pageIndex, gearboxName, emissionS, REFLURSH);
    }

    // Uses pageIndex as onLoadMore already raised it.
    private void doPostLoadMoreList() {
        postList(brandId,maxPrice, minPrice, search, sessionName, sort, pageIndex, gearboxName, emissionS, LOAD_MORE);
    }

    /**
     * 弹出排放标准
     */
    private void showPopWindowPaiFang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_pf_all, view1 -> {
                            // Each emission item stores the chosen standard, with an empty string
                            // for all, and reloads page 1.
                            emissionS = "";
                            tvBiaozhun.setText("全部");
                            // Like the gearbox filter, this restarts from page 1 and relies on the
                            // refresh response to replace the list.
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoer, view1 -> {
                            emissionS = "国二";
                            tvBiaozhun.setText("国二");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosan, view1 -> {
                            emissionS = "国三";
                            tvBiaozhun.setText("国三");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosi, view1 -> {
                            emissionS = "国四";
                            tvBiaozhun.setText("国四");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guowu, view1 -> {
                            emissionS = "国五";
                            tvBiaozhun.setText("国五");
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoliu, view1 -> {
                            emissionS = "国六";
                            tvBiaozhun.setText("国六");
                            doPostReflushList();
                        }, true)
                ).show(view);
    }

    // Handles replies for postList. It is an inner class, so it reads and writes the activity's
    // list, page and view fields directly.
    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // A progress dialog is shown from the start of each request until onAfter dismisses
            // it.
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On a transport error, a load-more request gives its page back so the next scroll
            // retries the same page.
            errorMessage(e.getMessage());
            isLoading = false;
            if (id == LOAD_MORE) {
                pageIndex--;
            }
        }

        @Override
        public void onResponse(String jsonString, int id) {
            // Both ids in use, 0 and 1, pass this test.
            if (id == REFLURSH || id == RESPONSE_ID_LIST) {

                // An empty body returns at once, leaving the list and spinner as they are.
                if (TextUtils.isEmpty(jsonString)) {
                    return;
                }
                LogUtil.i("response----->" + jsonString);
                // The success flag and messages field are read from the reply's top level.
                boolean mFlag = JsonUtil.getJsonBoolean(jsonString, "success");
                String mMessage = JsonUtil.getJsonCodeFromString(jsonString, "messages");

                if (mFlag) {
                    // Stops the outer swipe spinner that the pull gesture started.
                    if (flush_swipe != null) {
                        flush_swipe.setRefreshing(false);
                    }
                    // Items are parsed from the data field. A null result returns without changing
                    // the list or visibility.
                    mList = JsonUtil.getJsonList(jsonString, NewCarSpecialBean.class, "data");
                    if (mList == null) {
                        return;
                    }

                    // Id 1 (load more) appends the page; id 0 (refresh) makes the new page the
                    // whole list.
                    if (id == RESPONSE_ID_LIST) {
                        mListAll.addAll(mList);
                    } else if (id == REFLURSH) {
                        mListAll = mList;
                    }

                    // The list is hidden when no items are left, for example when a filter matches
                    // nothing.
                    if (mListAll.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }

                    // On page 1 a new adapter is built around mListAll; on later pages the
                    // existing adapter gets the grown list. For example, a refresh rebuilds the
                    // adapter, and page 2 calls setList.
                    if (pageIndex == 1) {
                        mAdapter = new NewCarSpecialAdapter(mContext, mListAll, mRoles);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setList(mListAll);
                    }
                    if (mAdapter != null) {
                        // The listener is attached again after every reply. It looks up the tapped
                        // item in mListAll by position, so the position must match the list the
                        // adapter holds.
                        mAdapter.setOnItemClickListener(new NewCarSpecialAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(View view, int position) {
                                NewCarSpecialBean newCarSpecialBean = mListAll.get(position);
                                // Opens WebLoadActivity with the tapped bean and the fixed extras
                                // passed here.
                                startActivity(WebLoadActivity.class, "NEWCARSPECIAL", newCarSpecialBean, "NEWCARDETAIL", "5");
                            }
                        });
                    }
                } else {
                    // A failure reply to a load-more request gives back its page, as the error
                    // path does.
                    if (id == LOAD_MORE) {
                        pageIndex--;
                    }
                    // An empty token shows the login prompt; otherwise the server's messages text
                    // is shown.
                    if (TextUtils.isEmpty(mAuthToken)) {
                        ToastUtils.showToasts("请先登录");
                    } else {
                        ToastUtils.showToasts(mMessage);
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored brand so the next launch starts with no brand filter.
        SharePreferenceUtils.setString(mContext, "NEWCARBRANDNAMESPECIAL", "");
        SharePreferenceUtils.setString(mContext, "NEWCARBRANDIDSPECIAL", "");
    }
}
