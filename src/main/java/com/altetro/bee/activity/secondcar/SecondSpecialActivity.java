/*
 * Shows a filterable, paged list of used cars, with a search box and pull-to-refresh and load-more
 * on the list. Filter state is kept in fields. Sort, price, gearbox, emission standard and owner
 * count are set from popups on this screen. City, brand and plate city are read back from
 * SharedPreferences on every onResume and cleared again in onDestroy. Each change resets pageIndex
 * to 1 and calls postList, which sends all filters as one JSON POST. OkHttpCallback then uses the
 * request id to decide whether the parsed page replaces mListAll or is appended to it, and whether
 * a new adapter is built.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.adapter.SecondCarDetailAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.SecondCarDetialBean;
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

/**
 * 二手车精品
 */
public class SecondSpecialActivity extends BaseActivity {
    private static final int RESPONSE_ID_LIST = 1;
    /**
     * Default sort labels: when tvNormalPaixu shows either of these, afterPaixuTextChanged draws
     * the sort box un-highlighted. Any other sort label draws it highlighted.
     */
    private static final String PAIXU_ONE = "时间降序";
    private static final String PAIXU_TWO = "默认排序";
    /**
     * Default text of tvJiage. afterJiaGeTextChanged compares against it, so only this exact text
     * counts as "no price filter" for the highlight.
     */
    private static final String ALL_PRICE = "价格";
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.flush_swipe)
    SwipeRefreshLayout flush_swipe;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.relPinpai)
    RelativeLayout relPinpai;
    @BindView(R.id.tvNormalPinpai)
    TextView tvPinpai;
    @BindView(R.id.relChepaidi)
    RelativeLayout relChepaidi;
    @BindView(R.id.tvChepaidi)
    TextView tvChepaidi;
    @BindView(R.id.tvJiage)
    TextView tvJiage;
    @BindView(R.id.relJiage)
    RelativeLayout relJiage;
    @BindView(R.id.tvNormalPaixu)
    TextView tvNormalPaixu;
    @BindView(R.id.relNormal)
    RelativeLayout relPaixu;
    @BindView(R.id.ed_Search)
    ClearEditText edSearch;
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.relbiansuxiang)
    RelativeLayout relbiansuxiang;
    //变速箱
    public static final String BIANSUXIANG = "变速箱";
    @BindView(R.id.tvBiansuxiang)
    TextView tvBiansuxiang;
    //排放标准
    @BindView(R.id.relbiaozhun)
    RelativeLayout relbiaozhun;
    //过户次数
    @BindView(R.id.relguohucishu)
    RelativeLayout relGuohu;
    /**
     * Default label texts of the emission and owner-count boxes. The text listeners compare
     * tvBiaozhun and tvGuohu against them to pick the un-highlighted background.
     */
    public static final String PAIFANGBIAOZHUN = "排放标准";
    //过户
    public static final String GUOHUCISHU = "过户次数";
    @BindView(R.id.tvBiaozhun)
    TextView tvBiaozhun;
    @BindView(R.id.tvGuohu)
    TextView tvGuohu;
    public final static int eight = 8;
    /**
     * brandName and brandId are overwritten from SharedPreferences in requestData on every resume.
     * brandId is sent as the brandId filter.
     */
    private String brandName = "";//品牌名称
    private String brandId = "";//品牌id
    private SecondCarDetailAdapter mAdapter;
    private String search = "";//查询名称
    /**
     * The default "timeDesc" matches the initial sort label PAIXU_ONE, so the sort box starts
     * un-highlighted.
     */
    private String sort = "timeDesc";//排序标准
    /**
     * maxPrice and minPrice are set as a pair by the price popup. Both empty means no price bound;
     * for example, the "5~10万" item gives min "50000" and max "100000".
     */
    private String maxPrice = "";//价格
    private String minPrice = "";//价格
    /**
     * cityId is sent under "ParkingProvinceId" or "parkingId", depending on whether it equals the
     * stored choose_provinceId (see postList).
     */
    private String cityId;//市Id
    private String sessionName = "";
    /**
     * sessionName and quotations come from the launching Intent. They are sent with every request,
     * and quotations is also handed to each new adapter.
     */
    private String quotations = "";
    /**
     * The login data is read once in initView. The token and companyId become request headers;
     * roles decides the visitor flag and is passed to the adapter.
     */
    private String mAuthToken;
    private String mCompanyId;
    private String mRoles;
    private String cityName;//城市
    XRecyclerView mRecyclerView;//列表
    /**
     * mList holds the last parsed page only. mListAll is what the adapter shows: it is replaced by
     * the page on a refresh response and extended on a load-more response.
     */
    List<SecondCarDetialBean> mList = new ArrayList<>();//集合
    List<SecondCarDetialBean> mListAll = new ArrayList<>();//集合
    /**
     * The page sent to the server. Every refresh path forces it back to 1, and onLoadMore
     * increments it. onResponse also reads it to choose between building a new adapter (page 1)
     * and calling setList.
     */
    private int pageIndex = 1;//当前页数
    /**
     * Named flags passed to setBackground: CHECKED gives the selected drawable, UN_CHECKED the
     * plain one.
     */
    private boolean CHECKED = true;
    private boolean UN_CHECKED = false;
    /* 刷新种类 */
    private final int REFLURSH = 0;
    /**
     * Request ids carried through OkHttpUtils' id() into OkHttpCallback.onResponse: REFLURSH (0)
     * replaces the list, LOAD_MORE (1) appends to it.
     */
    private final int LOAD_MORE = 1;
    private String parkingId;//城市id
    //排放标准
    private String emissionS = "";
    //变速箱
    private String gearboxName = "";
    //过户次数
    private String ownerCount = "";
    //车牌地
    private String belongCity;
    /**
     * Plate-city filter. belongCity is sent as "belongCity", and belongCityName is only shown in
     * tvChepaidi; both are reloaded from preferences in requestData.
     */
    private String belongCityName;

    @Override
    protected void setContentView() {
        // Inflates the layout and then wires up the list. The first data load does not happen here
        // but in onResume, through requestData.
        setView(R.layout.activity_newcar_second_special);
        initView();
    }

    //初始化控件
    private void initView() {
        //用户登录数据
        mAuthToken = SharePreferenceUtils.getString(mContext, "authToken", "");
        mCompanyId = SharePreferenceUtils.getString(mContext, "companyId", "");
        mRoles = SharePreferenceUtils.getString(mContext, "roles", "");
        // The list is looked up directly rather than bound with @BindView, so it is only usable
        // after this line in initView.
        mRecyclerView = (XRecyclerView) findViewById(R.id.cv_familiarRecyclerView_special);//控件绑定
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());//布局管理
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置列表显示方向
        mRecyclerView.setLayoutManager(mLayoutManager);//为列表设置布局管理
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // getStringExtra returns null for an absent extra, so sessionName and quotations can be
        // null. They are then sent in the JSON as they are.
        Intent intent = getIntent();
        if (null != intent) {
            sessionName = intent.getStringExtra("sessionName");
            quotations = intent.getStringExtra("quotations");
            tvText.setText(sessionName);
        }
        //上啦下拉
        flush();
        //设置输入框不能输入空格
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        // Both XRecyclerView callbacks check connectivity first. When offline they end the list's
        // own animation at once, so it does not keep spinning with no request pending.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {//设置刷新监听
            @Override
            public void onRefresh() {
                if (!NetUtil.isNetworkConnected(SecondSpecialActivity.this)) {
                    ToastUtils.showToasts("请检查您的网络");
                    mRecyclerView.refreshComplete();
                    return;
                }
                // The one-second delay runs on the main thread. The visible list is emptied before
                // the new request is sent, and the adapter is notified so it does not keep showing
                // stale rows.
                new Handler().postDelayed(() -> {
                    mListAll.clear();
                    pageIndex = 1;//页数
                    doPostReflushList();//查询第一页列表
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // The refresh header is closed right after the request is sent, not when the
                    // response arrives. The progress dialog from OkHttpCallback covers the wait.
                    mRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                if (!NetUtil.isNetworkConnected(SecondSpecialActivity.this)) {
                    ToastUtils.showToasts("请检查您的网络");
                    mRecyclerView.loadMoreComplete();
                    return;
                }
                // pageIndex is raised only after the network check passes, so an offline attempt
                // does not skip a page. The request sent after the delay uses this raised value;
                // for example, page 2 after the first load.
                pageIndex++;
                new Handler().postDelayed(() -> {
                    mRecyclerView.loadMoreComplete();
                    doPostLoadMoreList();
                }, 1000);
            }
        });
    }

    //上啦下拉刷新
    private void flush() {
        //设置刷新
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
            // The swipe spinner is hidden at once, and doPostReflushList reloads from page 1 with
            // the current filters.
            flush_swipe.setRefreshing(false);//不显示刷新的图标
            doPostReflushList();//刷新
        };
        //给控件设置监听
        flush_swipe.setOnRefreshListener(onRefreshListener);
        //设置下拉刷新的按钮的颜色
        flush_swipe.setColorSchemeResources(android.R.color.holo_purple, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //设置刷新的偏移量(即下拉多少距离,开始刷新)
        flush_swipe.setProgressViewOffset(false, 0, 30);
    }

    /**
     * Runs on every resume. It pulls city, brand and plate city from preferences, updates their
     * labels and highlights, resets to page 1 with an emptied list, and requests the first page.
     */
    private void requestData() {
        cityName = SharePreferenceUtils.getString(this, "SECONDCARSPECIALNAME", "");
        cityId = SharePreferenceUtils.getString(this, "SECONDCARSPECIALID", "");
        // An empty stored city name shows "全国" in place of a city.
        if (null != cityName && !"".equals(cityName)) {
            tvLocation.setText(cityName);
            setBackground(relPinpai, CHECKED);
        } else {
            tvLocation.setText("全国");
            setBackground(relPinpai, UN_CHECKED);
        }
        brandName = SharePreferenceUtils.getString(this, "BRANDNAMESPECIALNAME", "");
        brandId = SharePreferenceUtils.getString(this, "BRANDSPECIALID", "");
        if (null != brandName && !"".equals(brandName)) {
            tvPinpai.setText(brandName);
            setBackground(relPinpai, CHECKED);
        } else {
            tvPinpai.setText("品牌");
            setBackground(relPinpai, UN_CHECKED);
        }
        //车牌地
        belongCity = SharePreferenceUtils.getString(mContext, "SECONDCARPLATEPLATEID", "");
        // Plate city follows the same rule: a non-empty stored name is shown and highlighted,
        // otherwise the default "车牌地" label is restored.
        belongCityName = SharePreferenceUtils.getString(mContext, "SECONDCARPLATEPLATENAME", "");
        if (null != belongCityName && !"".equals(belongCityName)) {
            tvChepaidi.setText(belongCityName);
            setBackground(relChepaidi, CHECKED);
        } else {
            tvChepaidi.setText("车牌地");
            setBackground(relChepaidi, UN_CHECKED);
        }
        // The list is cleared before the network check, so when offline the screen stays empty
        // rather than showing rows from the old filters.
        pageIndex = 1;//页数
        mListAll.clear();//清空集合
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        doPostReflushList();//查询第一页列表
    }

    /**
     * Because requestData runs here, returning from the city, brand or plate screens picks up
     * whatever was stored under the preference keys, and reloads page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * 排序监听
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvNormalPaixu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaixuTextChanged(Editable editable) {
        // afterTextChanged runs as soon as setText is called. The sort popup handlers call
        // setBackground right after setText, so their explicit choice is what remains.
        if (TextUtils.equals(PAIXU_ONE, editable.toString()) || TextUtils.equals(PAIXU_TWO,
                editable.toString())) {
            setBackground(relPaixu, UN_CHECKED);
        } else {
            setBackground(relPaixu, CHECKED);
        }
    }

    /**
     * 价格监听
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvJiage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterJiaGeTextChanged(Editable editable) {
        // Any price label other than "价格" is highlighted. This includes "全部", which the price
        // popup sets while clearing both bounds.
        if (TextUtils.equals(ALL_PRICE, editable.toString())) {
            setBackground(relJiage, UN_CHECKED);
        } else {
            setBackground(relJiage, CHECKED);
        }
    }

    /**
     * 变速箱监听
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvBiansuxiang, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterBianSuXiangTextChanged(Editable editable) {
        // The gearbox popup sets the text and then calls setBackground(CHECKED) itself, so "全部"
        // ends up highlighted either way.
        if (TextUtils.equals(BIANSUXIANG, editable.toString())) {
            setBackground(relbiansuxiang, UN_CHECKED);
        } else {
            setBackground(relbiansuxiang, CHECKED);
        }
    }

    /**
     * 排放标准监听
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvBiaozhun, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPaiFangTextChanged(Editable editable) {
        // The emission popup never calls setBackground, so this listener alone sets relbiaozhun's
        // look. Any chosen label, "全部" included, differs from the default and is highlighted.
        if (TextUtils.equals(PAIFANGBIAOZHUN, editable.toString())) {
            setBackground(relbiaozhun, UN_CHECKED);
        } else {
            setBackground(relbiaozhun, CHECKED);
        }
    }

    /**
     * 过户次数
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.tvGuohu, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterGuohuChanged(Editable editable) {
        // Like the emission box, relGuohu's highlight comes only from this listener. For example,
        // "1次" or "3次以上" highlights it.
        if (TextUtils.equals(GUOHUCISHU, editable.toString())) {
            setBackground(relGuohu, UN_CHECKED);
        } else {
            setBackground(relGuohu, CHECKED);
        }
    }

    /**
     * 设置颜色
     *
     * @param checked
     */
    private void setBackground(RelativeLayout rel, boolean checked) {
        // Shared by all filter boxes; only the background drawable changes, not the label.
        if (checked) {
            rel.setBackgroundResource(R.drawable.area_selected);
        } else {
            rel.setBackgroundResource(R.drawable.area_un_selected);
        }
    }

    /**
     * EditText监听
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.ed_Search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChanged(Editable editable) {
        // tv_quxiao being visible means search mode is open. In the cancel click,
        // edSearch.setText("") runs while tv_quxiao is still visible, so that empty text reaches
        // the branch below and clears search. Once tv_quxiao is GONE, later changes reload without
        // touching search.
        if (tv_quxiao.getVisibility() == View.GONE) {
            StringUtil.setEditTextInhibitInputSpace(edSearch);
            pageIndex = 1;//页数
            mListAll.clear();//清空集合
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            doPostReflushList();//查询第一页列表
            return;
        }
        // Each typed character replaces search and reloads page 1 with the new text.
        search = editable.toString();
        StringUtil.setEditTextInhibitInputSpace(edSearch);
        pageIndex = 1;//页数
        mListAll.clear();//清空集合
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        doPostReflushList();//查询第一页列表
    }


    /**
     * 查询列表
     *
     * @param maxPrice
     * @param minPrice
     * @param cityId
     * @param search
     * @param sort
     * @param pageIndex
     * @param requestId
     */
    private void postList(String plateCityCodee,String brandId, String maxPrice, String minPrice, String cityId, String quotations,
                          String search, String sessionName, String sort, int pageIndex,String emissionS, String gearboxName,
                          String ownerCount,int requestId) {
        // When offline, nothing is sent and no callback runs, so the list stays as the caller left
        // it. For refresh callers it has usually already been cleared.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        JsonObject jb = new JsonObject();
        jb.addProperty("belongCity", plateCityCodee);//车牌地
        jb.addProperty("brandId", brandId);//品牌
        jb.addProperty("maxPrice", maxPrice);//最高金额
        jb.addProperty("minPrice", minPrice);//最低金额
        // The stored choose_provinceId is compared with cityId. For example, if both are the same
        // id, the filter goes out as "ParkingProvinceId"; otherwise, including when no province is
        // stored, it goes out as "parkingId".
        String chooseProvinceId = SharePreferenceUtils.getString(mContext, "choose_provinceId");
        if (!StringUtil.isEmpty(chooseProvinceId) && chooseProvinceId.equals(cityId)) {
            jb.addProperty("ParkingProvinceId", cityId);
        } else {
            jb.addProperty("parkingId", cityId);
        }
        jb.addProperty("quotations", quotations);//报价
        jb.addProperty("sessionName", sessionName);
        jb.addProperty("searchCriteria", search);//模糊查找
        jb.addProperty("sort", sort);//排序
        jb.addProperty("pageIndex", pageIndex);//当前页
        // The page size is fixed at 10 and sent on every request.
        jb.addProperty("pageSize", 10);
        jb.addProperty("emissionS", emissionS);//排放标准
        jb.addProperty("ownerCount",ownerCount); //过户次数
        jb.addProperty("gearboxName",gearboxName); //变速箱
        jb.addProperty("whichpage",-1);
        // Exactly the role "游客" sends visitor true; any other role, including an empty one, sends
        // false.
        if ("游客".equals(mRoles)) {
            jb.addProperty("visitor", true);
        } else {
            jb.addProperty("visitor", false);
        }
        // The request runs asynchronously. requestId returns as the id argument of OkHttpCallback,
        // which is how onResponse tells a refresh from a load-more.
        OkHttpUtils.postString().url(Interface.getCarDealeUsedCarMallListUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", mCompanyId)
                .addHeader("token", mAuthToken)
                .content(jb.toString())
                .id(requestId)
                .build()
                .execute(new OkHttpCallback());
        // The log runs right after the call is queued, not after the response.
        LogUtil.i("json--->" + jb.toString());
    }

    /**
     * One handler for all tappable filter and header views. The brand, city and plate-city entries
     * only open another screen; their results are read from preferences in requestData when this
     * screen resumes.
     */
    @OnClick(value = {R.id.tv_quxiao, R.id.imgLeft, R.id.relPinpai, R.id.tvChepaidi, R.id
            .relChepaidi, R.id.imgSearch, R.id.tvJiage, R.id.relJiage, R.id.relNormal, R.id.ed_Search, R.id.tvText, R.id.relbiansuxiang, R.id.relbiaozhun, R.id.relguohucishu, R.id.tvLocation})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imgLeft://返回键
                finish();
                break;
            case R.id.tvLocation: //城市选择
                intent = new Intent(mContext, HomeCityActivity.class);
                intent.putExtra("secondSpecial", "secondSpecial");
                startActivity(intent);
                break;
            //打开品牌列表
            case R.id.relPinpai:
                intent = new Intent(mContext, CarModelActivity.class);
                intent.putExtra("SECONDCARSPECIAL", "SECONDCARSPECIAL");
                startActivity(intent);
                break;
            case R.id.tvChepaidi:
            case R.id.relChepaidi://车牌地
                intent = new Intent(mContext, HomeCityActivity.class);
                intent.putExtra("SECONDCARPLATE", "SECONDCARPLATE");
                startActivity(intent);
                break;
            case R.id.relNormal://排序筛选
                showPopWindow(view);
                break;
            // Enters search mode. tv_quxiao's visibility is the flag afterSearchTextChanged checks
            // to decide whether typed text updates search.
            case R.id.imgSearch:
                tv_quxiao.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.GONE);
                edSearch.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.GONE);
                imgSearch.setVisibility(View.GONE);
                break;
            case R.id.tvJiage:
            case R.id.relJiage://价格筛选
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
            // Order matters: clearing the text before hiding tv_quxiao lets afterSearchTextChanged
            // still see search mode, reset search to empty and reload.
            case R.id.tv_quxiao:
                edSearch.setText("");
                tv_quxiao.setVisibility(View.GONE);
                tvText.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                edSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 清理集合并且重新请求接口
     *
     * @param sort
     * @param maxPrice
     * @param minPrice
     */
    private void cleanListData(String sort, String maxPrice, String minPrice) {
        // Resets paging and the visible list, stores the chosen sort and price bounds in the
        // fields postList reads, and requests page 1. Callers pass maxPrice before minPrice.
        pageIndex = 1;
        mListAll.clear();
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        this.sort = sort;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        doPostReflushList();//查询第一页列表
        // Closes the list's refresh header in case it is showing, without waiting for the
        // response.
        mRecyclerView.refreshComplete();
    }

    /**
     * Every filter change and refresh ends here. It forces page 1 and sends the id REFLURSH, so
     * the response replaces mListAll and builds a fresh adapter.
     */
    private void doPostReflushList() {
        pageIndex = 1;//页数
        postList(belongCity,brandId, maxPrice, minPrice, cityId, quotations,
                search, sessionName, sort, pageIndex,emissionS,gearboxName,ownerCount, REFLURSH);
    }

    /**
     * Sends the current, already raised pageIndex with the LOAD_MORE id, so the response is
     * appended to mListAll.
     */
    private void doPostLoadMoreList() {
        postList(belongCity,brandId, maxPrice, minPrice, cityId, quotations,
                search, sessionName, sort, pageIndex,emissionS,gearboxName,ownerCount, LOAD_MORE);
    }

    //筛选弹框
    private void showPopWindow(View view) {
        // Sort popup. Each item sets the sort key, the label and the highlight, then reloads page
        // 1 through cleanListData. The trailing true on withClick has the popup close after the
        // click.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_jingjiadating_jj)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_sheng, v -> {
                            //发起请求
                            sort = "timeAsc";
                            // This setText fires afterPaixuTextChanged first; the setBackground
                            // call below then sets the final highlight.
                            tvNormalPaixu.setText("时间升序");

                            //改变背景颜色
                            setBackground(relPaixu, CHECKED);

                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_jiang, v -> {
                            //发起请求
                            sort = "timeDesc";
                            // "时间降序" equals PAIXU_ONE, so both the text listener and the explicit
                            // call leave the box un-highlighted.
                            tvNormalPaixu.setText("时间降序");

                            //改变背景颜色
                            setBackground(relPaixu, UN_CHECKED);

                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_sheng, v -> {
                            sort = "priceDesc";
                            tvNormalPaixu.setText("价格降序");

                            //改变背景颜色
                            setBackground(relPaixu, CHECKED);

                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                        .withClick(R.id.tv_price_jiang, v -> {
                            sort = "priceAsc";
                            tvNormalPaixu.setText("价格升序");

                            //改变背景颜色
                            setBackground(relPaixu, CHECKED);

                            cleanListData(sort, maxPrice, minPrice);
                        }, true)
                )
                .show(view);
    }

    //价格弹框
    private void showPopPriceWindow(View view) {
        // Price popup. Each range label maps to bounds in yuan, for example "10~15万" gives min
        // "100000" and max "150000". The fields are set here, and cleanListData stores the same
        // values again.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_price)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.RIGHT | Gravity.BOTTOM)
                        .withClick(R.id.tv_allPrice, v -> {
                            // "全部" clears both bounds to empty strings, and the box still shows as
                            // highlighted.
                            tvJiage.setText("全部");

                            //改变背景颜色
                            setBackground(relJiage, CHECKED);

                            minPrice = "";
                            maxPrice = "";

                            cleanListData(sort, "", "");
                        }, true)

                        .withClick(R.id.tv_zero, v -> {
                            tvJiage.setText("0~5万");

                            //改变背景颜色
                            setBackground(relJiage, CHECKED);

                            minPrice = "0";
                            maxPrice = "50000";

                            cleanListData(sort, "50000", "0");
                        }, true)

                        .withClick(R.id.tv_five, v -> {
                            tvJiage.setText("5~10万");

                            //改变背景颜色
                            setBackground(relJiage, CHECKED);

                            minPrice = "50000";
                            maxPrice = "100000";

                            cleanListData(sort, "100000", "50000");
                        }, true)

                        .withClick(R.id.tv_ten, v -> {
                            tvJiage.setText("10~15万");

                            //改变背景颜色
                            setBackground(relJiage, CHECKED);

                            minPrice = "100000";
                            maxPrice = "150000";

                            cleanListData(sort, "150000", "100000");
                        }, true)

                        .withClick(R.id.tv_fifteen, v -> {
                            tvJiage.setText("15~20万");

                            //改变背景颜色
                            setBackground(relJiage, CHECKED);

                            minPrice = "150000";
                            maxPrice = "200000";

                            cleanListData(sort, "200000", "150000");
                        }, true)

                        .withClick(R.id.tv_twenty, v -> {
                            tvJiage.setText("20~30万");

                            //改变背景颜色
                            setBackground(relJiage, CHECKED);

                            minPrice = "200000";
                            maxPrice = "300000";

                            cleanListData(sort, "300000", "200000");
                        }, true)

                        .withClick(R.id.tv_thirty, v -> {
                            tvJiage.setText("30~50万");

                            //改变背景颜色
                            setBackground(relJiage, CHECKED);

                            minPrice = "300000";
                            maxPrice = "500000";

                            cleanListData(sort, "500000", "300000");
                        }, true)

                        .withClick(R.id.tv_fifty, v -> {
                            tvJiage.setText("50万以上");

                            //改变背景颜色
                            setBackground(relJiage, CHECKED);

                            minPrice = "500000";
                            // The top range has no upper bound, and maxPrice is sent as the
                            // four-letter text "null" rather than an empty string.
                            maxPrice = "null";

                            cleanListData(sort, "null", "500000");
                        }, true)
                )
                .show(view);
    }

    //变速箱弹框
    private void showPopWindowBianSuXiang(View view) {
        // Gearbox popup: "全部" clears gearboxName, and the other two items send their label text as
        // the filter value.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_biansuxiang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_bsx_all, v -> {
                            //选择的请求条件
                            gearboxName = "";
                            tvBiansuxiang.setText("全部");

                            //查询
                            setBackground(relbiansuxiang, CHECKED);
                            // The gearbox popups call doPostReflushList directly, which sets
                            // pageIndex to 1. The list is not cleared here; the REFLURSH response
                            // replaces it.
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_shoudong, v -> {
                            //改变选择条件
                            gearboxName = "手动";
                            //改变文字显示
                            tvBiansuxiang.setText(gearboxName);

                            //查询
                            setBackground(relbiansuxiang, CHECKED);
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_bsx_zidong, v -> {
                            //改变选择条件
                            gearboxName = "自动";
                            //改变文字显示
                            tvBiansuxiang.setText(gearboxName);

                            //查询
                            setBackground(relbiansuxiang, CHECKED);
                            doPostReflushList();
                        }, true)
                )
                .show(view);
    }

    //排放标准弹框
    private void showPopWindowPaiFang(View view) {
        // Emission popup: each item stores its label as the emissionS value ("全部" stores empty)
        // and reloads. The highlight comes from afterPaiFangTextChanged.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_paifang)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_pf_all, v -> {
                            //选择的请求条件
                            emissionS = "";
                            tvBiaozhun.setText("全部");

                            //查询
                            doPostReflushList();

                        }, true)
                        .withClick(R.id.tv_pf_guoer, v -> {
                            emissionS = "国二";
                            tvBiaozhun.setText(emissionS);

                            //查询
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosan, v -> {
                            emissionS = "国三";
                            tvBiaozhun.setText(emissionS);

                            //查询
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guosi, v -> {
                            emissionS = "国四";
                            tvBiaozhun.setText(emissionS);

                            //查询
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guowu, v -> {
                            emissionS = "国五";
                            tvBiaozhun.setText(emissionS);

                            //查询
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_pf_guoliu, v -> {
                            emissionS = "国六";
                            tvBiaozhun.setText(emissionS);

                            //查询
                            doPostReflushList();
                        }, true)
                )
                .show(view);
    }

    //过户次数弹框
    private void showPopWindowGuohu(View view) {
        // Owner-count popup: ownerCount is sent as a numeric string, and "全部" sends empty.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.popup_guohu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .withClick(R.id.tv_guohu_all, v -> {
                            //选择的请求条件
                            ownerCount = "";
                            tvGuohu.setText("全部");

                            //查询
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_one, v -> {
                            ownerCount = "1";
                            tvGuohu.setText(ownerCount + "次");

                            //查询
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_two, v -> {
                            ownerCount = "2";
                            tvGuohu.setText(ownerCount + "次");

                            //查询
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_three, v -> {
                            ownerCount = "3";
                            tvGuohu.setText(ownerCount + "次");

                            //查询
                            doPostReflushList();
                        }, true)
                        .withClick(R.id.tv_guohu_up, v -> {
                            // The "3次以上" item sends ownerCount "4" while showing a different label
                            // from the other items.
                            ownerCount = "4";
                            tvGuohu.setText("3次以上");

                            //查询
                            doPostReflushList();
                        }, true)
                )
                .show(view);
    }

    /**
     * Clears the six preference keys requestData reads, so the next time this screen opens, city,
     * brand and plate city start unfiltered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharePreferenceUtils.setString(mContext, "BRANDSPECIALID", "");
        SharePreferenceUtils.setString(mContext, "BRANDNAMESPECIALNAME", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARPLATEPLATEID", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARPLATEPLATENAME", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARSPECIALNAME", "");
        SharePreferenceUtils.setString(mContext, "SECONDCARSPECIALID", "");
    }

    /**
     * Handles every list request. The progress dialog brackets each call, and onResponse routes by
     * the request id (REFLURSH or LOAD_MORE).
     */
    class OkHttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Shown for each request, including the delayed refresh and load-more ones.
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Runs after success or error, so the dialog is dismissed either way.
            dismissProgressDialog();//关闭进度条
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network and HTTP failures only show the message; the list and pageIndex stay as they
            // were.
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                case REFLURSH:// 刷新
                case LOAD_MORE:// 加载
                    // Only a non-empty body is parsed; "success" decides between showing the data
                    // and showing a toast.
                    if (!TextUtils.isEmpty(response)) {
                        boolean isSuccess = JsonUtil.getJsonBoolean(response, "success");
                        String messages = JsonUtil.getJsonCodeFromString(response, "messages");
                        if (isSuccess) {
                            //关闭刷新动画
                            if (null != flush_swipe) {
                                flush_swipe.setRefreshing(false);
                            }
                            //将解析出来的集合赋值给全部集合
                            mList = JsonUtil.getJsonList(response, SecondCarDetialBean.class, "data");
                            if (null != mList) {
                                // On refresh, mListAll becomes the very list just parsed. On load
                                // more, the page is appended, so page 2 after 10 rows gives up to
                                // 20 rows.
                                if (id == LOAD_MORE) {
                                    //加载
                                    mListAll.addAll(mList);
                                } else if (id == REFLURSH) {
                                    //重新加载
                                    mListAll = mList;
                                }
                                //显示列表
                                if (mListAll.size() > 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                } else {
                                    //显示没有数据的图像
                                    mRecyclerView.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                                //设置适配器
                                if (pageIndex == 1) {
                                    mAdapter = new SecondCarDetailAdapter(mContext, mListAll,
                                            mRoles, quotations);
                                    //适配
                                    mRecyclerView.setAdapter(mAdapter);
                                } else {
                                    mAdapter.setList(mListAll);
                                }
                                //点击事件
                                if (null != mAdapter) {
                                    // The listener is set again after every successful response.
                                    // It reads mListAll when tapped, so the position indexes
                                    // whatever list is current at that time.
                                    mAdapter.setOnItemClickListener((View view, int position) -> {
                                        SecondCarDetialBean secondCarDetialBean = mListAll.get(position);
                                        startActivity(WebLoadActivity.class, "secondDetail", secondCarDetialBean
                                                , "SECONDDETAIL", "4");
                                    });
                                }
                            }
                        } else {
                            // On a failed response with no stored token, a login prompt is shown
                            // in place of the server's messages.
                            if (TextUtils.isEmpty(mAuthToken)) {
                                ToastUtils.showToasts("请先登录");
                            } else {
                                ToastUtils.showToasts(messages);
                            }
                        }
                    } else {
                        // An empty body hides the list without showing the empty view.
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
