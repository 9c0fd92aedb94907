/*
 * Shows a paged list of new-car listings and a horizontal strip of special sessions. The list can
 * be filtered by brand, price band, sort order, gearbox, emission standard and search text. Each
 * filter lives in a field, and each popup handler or text watcher changes a field, updates its tab
 * label and calls doPostReflushList, which posts every filter field for page 1. One OkHttpCallback
 * handles every reply and tells requests apart by id: 0 replaces the list, 1 appends a page and 2
 * fills the special strip. onResume re-reads the brand from preferences and sends both requests
 * again, while pull-to-refresh and load-more move pageIndex.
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.adapter.MaiZhuanChangAdapter;
import com.altetro.bee.adapter.NewCarAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.MaiZhuanChangBean;
import com.altetro.bee.bean.NewCarShopBean;
import com.altetro.bee.utils.HorizontalItemDecoration;
import com.altetro.bee.utils.JsonUtil;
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

/**
 * 新车分类界面
 */
public class NewCarActivity extends BaseActivity {

    /**
     * Default label of the price tab; while tvJiage shows exactly this text the tab keeps the
     * unselected background.
     */
    private static final String ALL_PRICE = "价格";
    /**
     * Sort labels that count as no active sort: 默认排序 (default) and 时间降序 (time descending), the
     * second matching the initial sort key timeDesc.
     */
    private static final String PAIXU_TWO = "默认排序";
    private static final String PAIXU_ONE = "时间降序";
    public static final int eight = 8;
    /**
     * Default labels of the gearbox and emission tabs, compared in the text watchers to pick the
     * tab background.
     */
    public static final String BIANSUXIANG = "变速箱";
    public static final String PAIFANGBIAOZHUN = "排放标准";
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.ed_Search)
    ClearEditText edSearch;
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;
    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;
    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    @BindView(R.id.relJiage)
    RelativeLayout relJiage;
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;
    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;
    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;
    /**
     * Main listing with pull-to-refresh and load-more; its adapter is built again whenever a list
     * reply arrives while pageIndex is 1.
     */
    private XRecyclerView mRecyclerView;
    /**
     * Horizontal strip of special sessions, filled only by the RESPONSE_ID_SPECIAL reply.
     */
    private RecyclerView rvSpecial;
    private NewCarAdapter mNewCarAdapter;
    private MaiZhuanChangAdapter mMaiZhuanChangAdapter;
    /**
     * Read from preferences in initView; companyId and authToken go out as the clientId and token
     * headers, and roles is handed to both adapters.
     */
    private String mCompanyId, mRoles, mAuthToken;
    /**
     * RESPONSE_ID_LIST has the same value, 1, as LOAD_MORE, so load-more replies land in the list
     * case of onResponse; 2 marks the special-strip request.
     */
    private static final int RESPONSE_ID_LIST = 1;
    private static final int RESPONSE_ID_SPECIAL = 2;
    /**
     * Filter state sent by postList: brand values come from preferences on every resume, search
     * from the search box, and sort from the sort popup, starting at timeDesc.
     */
    private String brandName = "", brandId = "", search = "", sort = "timeDesc";
    /**
     * mList holds the last parsed page; mListAll is what the adapter shows, replaced on refresh
     * and extended on load-more.
     */
    List<NewCarShopBean> mList = new ArrayList<>();
    List<NewCarShopBean> mListAll = new ArrayList<>();
    List<MaiZhuanChangBean> mZhuanList = new ArrayList<>();
    /**
     * Price bounds kept as strings and sent unchanged; both empty means no price filter, and the
     * 5~10万 choice, for example, sets 50000 and 100000.
     */
    private String maxPrice = "", minPrice = "";
    /**
     * Readable names for the checked argument of setBackground.
     */
    private boolean CHECKED = true, UN_CHECKED = false;
    /**
     * Ids for list requests, carried through postList into the OkHttp request id and back to the
     * callback, where they decide between replacing and appending.
     */
    private final int REFLURSH = 0,
            LOAD_MORE = 1;
    /**
     * Gearbox and emission filters; an empty string means all.
     */
    private String emissionS = "", gearboxName = "";
    /**
     * One-based page number sent with each list request; load-more raises it before sending, and
     * the no-network, transport-error and unsuccessful-reply paths lower it again, so the next
     * load-more asks for the same page.
     */
    private int pageIndex = 1;
    private boolean isLoading = false;

    /**
     * initView runs straight after setView because it looks views up with findViewById on the
     * inflated layout.
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_newcar);
        initView();
    }

    /**
     * Reads the session values, sets up both lists and registers the refresh and load-more
     * listener; no request is sent here, since onResume does the first load.
     */
    private void initView() {
        mAuthToken = SharePreferenceUtils.getString(mContext, "authToken", "");
        mCompanyId = SharePreferenceUtils.getString(mContext, "companyId", "");
        mRoles = SharePreferenceUtils.getString(mContext, "roles", "");
        mRecyclerView = findViewById(R.id.cv_NewCarRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        rvSpecial = findViewById(R.id.mouce_recycleview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvSpecial.addItemDecoration(new HorizontalItemDecoration(6, this));
        rvSpecial.setLayoutManager(manager);
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, refresh empties the shown list, restarts at page 1 and
                // reloads both the strip and the list; refreshComplete runs at once, before either
                // reply arrives.
                new Handler().postDelayed(() -> {
                    mListAll.clear();
                    pageIndex = 1;
                    getResponseSpecial();
                    doPostReflushList();
                    if (mNewCarAdapter != null) {
                        mNewCarAdapter.notifyDataSetChanged();
                    }
                    mRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // pageIndex rises now, before the delay, so the request posted a second later asks
                // for the next page; after page 1 is shown this asks for page 2.
                pageIndex++;
                new Handler().postDelayed(() -> {
                    mRecyclerView.loadMoreComplete();
                    doPostLoadMoreList();
                }, 1000);
            }
        });
    }

    /**
     * Applies the brand stored in preferences, redraws the brand tab (品牌 when none is stored) and
     * reloads from page 1; the list is cleared and the adapter notified first so rows from the old
     * filters disappear before the new reply.
     */
    private void requestData() {
        brandName = SharePreferenceUtils.getString(mContext, "NEWCARBRANDNAME", "");
        brandId = SharePreferenceUtils.getString(mContext, "NEWCARBRANDID", "");
        if (!TextUtils.isEmpty(brandName)) {
            tvPinpai.setText(brandName);
            setBackground(relPinpai, CHECKED);
        } else {
            tvPinpai.setText("品牌");
            setBackground(relPinpai, UN_CHECKED);
        }

        pageIndex = 1;
        mListAll.clear();
        if (mNewCarAdapter != null) {
            mNewCarAdapter.notifyDataSetChanged();
        }
        getResponseSpecial();
        doPostReflushList();
    }

    /**
     * Runs on every return to this screen, so a brand written to preferences while another screen
     * was on top is picked up, and both lists reload each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * Click handler for the title bar and filter tabs; ids without a case reach default and do
     * nothing here, and typing in the search box is handled by afterSearchTextChanged.
     */
    @OnClick({R.id.imgLeft, R.id.tv_quxiao, R.id.imgSearch, R.id.relPinpai,
            R.id.relNormal, R.id.tvJiage, R.id.relJiage, R.id.relbiansuxiang, R.id.relbiaozhun,
            R.id.ed_Search, 2131297166})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                break;
            // Opening search hides the title and the search icon and shows the search box and the
            // cancel text.
            case R.id.imgSearch:
                tv_quxiao.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.GONE);
                edSearch.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.GONE);
                break;
            // Cancel empties the box while tv_quxiao is still visible, so afterSearchTextChanged
            // takes its second branch, sets search to an empty string and reloads the unfiltered
            // list before the bar is hidden.
            case R.id.tv_quxiao:
                edSearch.setText("");
                tv_quxiao.setVisibility(View.GONE);
                tvText.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                edSearch.setVisibility(View.GONE);
                break;
            // The NEWCAR extra goes to the brand picker; requestData reads the brand from
            // preferences on the next resume.
            case R.id.relPinpai:
                Intent intent = new Intent(mContext, CarModelActivity.class);
                intent.putExtra("NEWCAR", "NEWCAR");
                startActivity(intent);
                break;
            case R.id.relNormal:
                showPopWindow(view);
                break;
            case R.id.tvJiage:
            case R.id.relJiage:
                showPopPriceWindow(view);
                break;
            case R.id.relbiansuxiang:
                showPopWindowBianSuXiang(view);
                break;
            case R.id.relbiaozhun:
                showPopWindowPaiFang(view);
                break;
            default:

                break;
        }
    }

    /**
     * Posts every filter as a JSON body with a fixed page size of 10. OkHttp passes reponseId back
     * to the callback as its id, which chooses between replace and append. Values are used exactly
     * as passed, so callers hand in the current fields.
     */
    private void postList(String brandId, String maxPrice, String minPrice, String searchCriteria, String sort, int pageIndex, String gearboxName, String emissionS, int reponseId) {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            // With no network nothing is sent, so a load-more must undo the rise made in
            // onLoadMore; this.pageIndex is needed because the parameter of the same name hides
            // the field.
            if (reponseId == LOAD_MORE) {
                this.pageIndex--;
            }
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("brandId", brandId);
        jsonObject.addProperty("maxPrice", maxPrice);
        jsonObject.addProperty("minPrice", minPrice);
        jsonObject.addProperty("searchCriteria", searchCriteria);
        jsonObject.addProperty("sort", sort);
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("pageSize", 10);
        jsonObject.addProperty("gearboxName", gearboxName);
        jsonObject.addProperty("emissionS", emissionS);

        // Sends the appKey, clientId and token headers; the reply is handled by a new
        // OkHttpCallback.
        OkHttpUtils.postString().url(Interface.getCarDeleneNewCarHallListUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jsonObject.toString())
                .id(reponseId)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * Fetches the special-session strip with a GET carrying clientId and token, without a body;
     * its reply is handled under RESPONSE_ID_SPECIAL.
     */
    private void getResponseSpecial() {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get()
                .url(Interface.getDealseNewCarhallSpecialFieldsUrl())
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .id(RESPONSE_ID_SPECIAL).build()
                .execute(new OkHttpCallback());
    }

    /**
     * Callback shared by both endpoints; onBefore shows the progress dialog for every request, and
     * the list branch and onError dismiss it.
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
        }

        /**
         * A failed call shows the error text, closes the dialog and gives back a failed load-more
         * page so the next load-more asks for the same page again.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            errorMessage(e.getMessage());
            isLoading = false;
            dismissProgressDialog();
            if (id == LOAD_MORE) {
                pageIndex--;
            }
        }

        /**
         * Routes on the request id: 0 (REFLURSH) and 1 (LOAD_MORE, equal to RESPONSE_ID_LIST)
         * share the list branch, and 2 fills the special strip; in the list branch an empty body
         * changes nothing.
         */
        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case RESPONSE_ID_LIST:
                case REFLURSH:
                    if (!TextUtils.isEmpty(response)) {
                        boolean success = JsonUtil.getJsonBoolean(response, "success");
                        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                        if (success) {
                            dismissProgressDialog();
                            // Parses the data array into beans; a null result leaves the shown
                            // list and the adapter as they were.
                            mList = JsonUtil.getJsonList(response, NewCarShopBean.class, "data");
                            if (mList != null) {
                                // Load-more appends and refresh replaces; after a replace,
                                // mListAll is the parsed list itself, so a later clear() empties
                                // that same list.
                                if (id == LOAD_MORE) {
                                    mListAll.addAll(mList);
                                } else if (id == REFLURSH) {
                                    mListAll = mList;
                                }
                                // An empty combined list hides the list view, for example when a
                                // refresh under the current filters finds no matches.
                                if (mListAll.size() > 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                // With pageIndex 1 a fresh adapter is built over mListAll, and
                                // later pages pass the extended list to the existing adapter; a
                                // refresh sets pageIndex to 1 and gets a new adapter, then the
                                // next load-more raises it to 2 and uses setlist.
                                if (pageIndex == 1) {
                                    mNewCarAdapter = new NewCarAdapter(mContext, mListAll, mRoles);
                                    mRecyclerView.setAdapter(mNewCarAdapter);
                                } else {
                                    mNewCarAdapter.setlist(mListAll);
                                }
                                // The click listener is set again after every list reply; it looks
                                // the row up in mListAll by position and opens WebLoadActivity
                                // with the bean and the flag 3.
                                if (mNewCarAdapter != null) {
                                    mNewCarAdapter.setOnItemClickListener((view, pos) -> {
                                        NewCarShopBean bean = mListAll.get(pos);
                                        startActivity(WebLoadActivity.class, "NEWCARSHOP", bean,
                                                "NEWCARSHOPFLAG", "3");
                                    });
                                }
                            }
                        } else {
                            dismissProgressDialog();
                            // An unsuccessful reply also gives back a load-more page; with no
                            // token the user is told to log in (请先登录), otherwise the server's
                            // messages text is shown.
                            if (id == LOAD_MORE) {
                                pageIndex--;
                            }
                            if (TextUtils.isEmpty(mAuthToken)) {
                                ToastUtils.showToasts("请先登录");
                            } else {
                                ToastUtils.showToasts(messages);
                            }
                        }
                    }
                    break;
                // The strip is shown only when the data array has at least one item and is hidden
                // otherwise; an unsuccessful reply leaves the strip as it was and shows a message.
                case RESPONSE_ID_SPECIAL:
                    if (!TextUtils.isEmpty(response)) {
                        boolean isSucess = JsonUtil.getJsonBoolean(response, "success");
                        String message = JsonUtil.getJsonCodeFromString(response, "messages");
                        if (isSucess) {
                            mZhuanList = JsonUtil.getJsonList(response, MaiZhuanChangBean.class, "data");
                            if (mZhuanList != null && mZhuanList.size() > 0) {
                                rvSpecial.setVisibility(View.VISIBLE);
                                mMaiZhuanChangAdapter = new MaiZhuanChangAdapter(R.layout.item_special_adapter, mZhuanList, mRoles);
                                rvSpecial.setAdapter(mMaiZhuanChangAdapter);
                            } else {
                                rvSpecial.setVisibility(View.GONE);
                            }
                        } else {
                            if (TextUtils.isEmpty(mAuthToken)) {
                                ToastUtils.showToasts("请先登录");
                            } else {
                                ToastUtils.showToasts(message);
                            }
                        }
                    }
                    // Runs after every special reply, even an empty or unsuccessful one, once an
                    // adapter exists; a tap opens NewCarSpecialActivity with that item's session
                    // name.
                    if (mMaiZhuanChangAdapter != null) {
                        mMaiZhuanChangAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MaiZhuanChangBean item = (MaiZhuanChangBean) adapter.getItem(position);
                                Intent intent = new Intent(mContext, NewCarSpecialActivity.class);
                                intent.putExtra("sessionName", item.getSessionName());
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fires after every edit of the search box, so each typed character sends a page-1 refresh.
     * While the cancel text is hidden, search is not updated and the request keeps the previous
     * value. While it is shown, the box text becomes the search filter.
     */
    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChanged(Editable editable) {
        if (tv_quxiao.getVisibility() == View.GONE) {
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            pageIndex = 1;
            mListAll.clear();
            if (mNewCarAdapter != null) {
                mNewCarAdapter.notifyDataSetChanged();
            }
            isLoading = true;
            doPostReflushList();
        } else {
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            search = editable.toString();
            pageIndex = 1;
            mListAll.clear();
            if (mNewCarAdapter != null) {
                mNewCarAdapter.notifyDataSetChanged();
            }
            doPostReflushList();
        }
    }

    /**
     * The sort tab is unselected only for the two default labels; choosing 时间升序 (time ascending)
     * marks it selected, and choosing 时间降序 does not.
     */
    @OnTextChanged(value = R.id.tvNormalPaixu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable editable) {
        if (TextUtils.equals(PAIXU_ONE, editable.toString())
                || TextUtils.equals(PAIXU_TWO, editable.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else {
            setBackground(relPaixu, CHECKED);
        }
    }

    /**
     * The price tab is selected for any label other than 价格, including the 全部 set by the
     * all-prices choice.
     */
    @OnTextChanged(value = R.id.tvJiage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable editable) {
        if (TextUtils.equals(ALL_PRICE, editable.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    /**
     * Same rule for the gearbox tab, compared against 变速箱.
     */
    @OnTextChanged(value = R.id.tvBiansuxiang, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable editable) {
        if (TextUtils.equals(BIANSUXIANG, editable.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }
    }

    /**
     * Same rule for the emission tab, compared against 排放标准.
     */
    @OnTextChanged(value = R.id.tvBiaozhun, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable editable) {
        if (TextUtils.equals(PAIFANGBIAOZHUN, editable.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }
    }

    /**
     * Switches the tab between the selected and unselected area drawables.
     */
    private void setBackground(RelativeLayout rel, boolean checked) {
        if (checked) {
            rel.setBackgroundResource(R.drawable.area_selected);
        } else {
            rel.setBackgroundResource(R.drawable.area_un_selected);
        }
    }


    /**
     * Refresh requests carry REFLURSH and ask for page 1, so their response replaces the list
     * instead of appending to it.
     */
    private void doPostReflushList() {
        // With pageIndex reset here, the reply takes the pageIndex 1 path in onResponse and builds
        // a new adapter.
        pageIndex = 1;
        postList(brandId, maxPrice, minPrice, search, sort, pageIndex, gearboxName, emissionS, REFLURSH);
    }

    /**
     * Uses pageIndex as already raised by onLoadMore and tags the request LOAD_MORE so the reply
     * is appended.
     */
    private void doPostLoadMoreList() {
        postList(brandId, maxPrice, minPrice, search, sort, pageIndex, gearboxName, emissionS, LOAD_MORE);
    }

    /**
     * Gearbox popup below the tab; 全部 clears the filter with an empty string, while 手动 and 自动
     * (manual, automatic) are sent as the gearboxName text, and each choice updates the label and
     * reloads from page 1.
     */
    private void showPopWindowBianSuXiang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_bsx_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
     * Emission popup; 全部 clears emissionS, and every other choice sends its displayed stage label,
     * 国二 through 国六, unchanged before reloading from page 1.
     */
    private void showPopWindowPaiFang(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_pf_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
     * Sort popup: each choice sets the sort key sent to the server and a label that matches it,
     * for example priceAsc with 价格升序, then clears the list and reloads.
     */
    private void showPopWindow(View view) {
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .withClick(R.id.tv_sheng, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sort = "timeAsc";
                                tvNormalPaixu.setText("时间升序");
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_jiang, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sort = "timeDesc";
                                tvNormalPaixu.setText("时间降序");
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_price_sheng, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sort = "priceDesc";
                                tvNormalPaixu.setText("价格降序");
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                        .withClick(R.id.tv_price_jiang, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sort = "priceAsc";
                                tvNormalPaixu.setText("价格升序");
                                cleanListData(sort, maxPrice, minPrice);
                            }
                        }, true)
                ).show(view);
    }

    /**
     * Empties the shown list, ends any pull-refresh indicator and reloads page 1; the reload uses
     * the sort and price fields, so callers assign those fields before calling, as every popup
     * handler here does.
     */
    private void cleanListData(String sort, String maxPrice, String minPrice) {
        pageIndex = 1;
        mListAll.clear();
        if (mNewCarAdapter != null) {
            mNewCarAdapter.notifyDataSetChanged();
        }
        mRecyclerView.refreshComplete();
        doPostReflushList();
    }

    /**
     * Price popup: each band sets minPrice and maxPrice before cleanListData so the reload carries
     * them; 10~15万 sends 100000 and 150000, and 全部 sends both empty.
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
                                minPrice = "";
                                maxPrice = "";
                                cleanListData(sort, "", "");
                            }
                        }, true)
                        .withClick(R.id.tv_zero, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("0~5万");
                                minPrice = "0";
                                maxPrice = "50000";
                                cleanListData(sort, "50000", "0");
                            }
                        }, true)
                        .withClick(R.id.tv_five, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("5~10万");
                                minPrice = "50000";
                                maxPrice = "100000";
                                cleanListData(sort, "100000", "50000");
                            }
                        }, true)
                        .withClick(R.id.tv_ten, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("10~15万");
                                minPrice = "100000";
                                maxPrice = "150000";
                                cleanListData(sort, "150000", "100000");
                            }
                        }, true)
                        .withClick(R.id.tv_fifteen, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("15~20万");
                                minPrice = "150000";
                                maxPrice = "200000";
                                cleanListData(sort, "200000", "150000");
                            }
                        }, true)
                        .withClick(R.id.tv_twenty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("20~30万");
                                minPrice = "200000";
                                maxPrice = "300000";
                                cleanListData(sort, "300000", "200000");
                            }
                        }, true)
                        .withClick(R.id.tv_thirty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("30~50万");
                                minPrice = "300000";
                                maxPrice = "500000";
                                cleanListData(sort, "500000", "300000");
                            }
                        }, true)
                        .withClick(R.id.tv_fifty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvJiage.setText("50万以上");
                                minPrice = "500000";
                                // The top band has no upper bound and sends maxPrice as the text
                                // null, not as an empty string.
                                maxPrice = "null";
                                cleanListData(sort, "null", "500000");
                            }
                        }, true)
                ).show(view);
    }


    /**
     * Clears the stored brand so that requestData in a later instance of this screen finds empty
     * values and shows the 品牌 label.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharePreferenceUtils.setString(mContext, "NEWCARBRANDNAME", "");
        SharePreferenceUtils.setString(mContext, "NEWCARBRANDID", "");
    }
}
