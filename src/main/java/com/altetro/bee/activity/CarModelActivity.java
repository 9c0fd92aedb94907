/*
 * Drives a brand picker of up to four levels. A network call fills a pinyin-sorted brand list
 * whose entries carry their sub-brands. Tapping a brand slides in a second panel of those
 * sub-brands, tapping one fetches its series into a third panel, and tapping a series fetches
 * model years and vehicles into an expandable fourth panel. Picking a vehicle posts the nine
 * collected names and ids as one CarInfoMessageEvent and finishes. When the intent carries a
 * card-entry flag, the first tap instead saves the brand to shared preferences and finishes. The
 * isClose flags track open panels; the back key, back icon and swipes close the topmost one.
 */
package com.altetro.bee.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.utils.L;
import com.altetro.bee.R;
import com.altetro.bee.adapter.CarAdapter;
import com.altetro.bee.adapter.CarChildAdapter;
import com.altetro.bee.adapter.CarXiAdapter;
import com.altetro.bee.adapter.SelectBrandSecExpandAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.CarBrandSecChild;
import com.altetro.bee.bean.CarInfoBean;
import com.altetro.bee.bean.CarXiBean;
import com.altetro.bee.bean.event.CarInfoMessageEvent;
import com.altetro.bee.utils.BaseOnGestureListener;
import com.altetro.bee.utils.DisplayUtil;
import com.altetro.bee.utils.ImageLoaderUtils;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.LogUtils;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.CharacterParser;
import com.altetro.bee.view.PinyinComparator;
import com.altetro.bee.view.SideBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *品牌列表
 */

public class CarModelActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, SectionIndexer, SideBar.OnTouchingLetterChangedListener {
    /**
     * The second, third and fourth levels: a ListView of sub-brands, a RecyclerView of series, and
     * an ExpandableListView of model years grouped with their vehicles.
     */
    private ListView mlvSecond;
    private RecyclerView mLvThird;
    private ExpandableListView mlvFour;
    @BindView(R.id.mLvFirst)
    ListView mListView;

    // 第二、第三、第四层的侧滑页面
    private ViewGroup layoutSec,layoutFour,layoutThird;
    //用gestureDector，手势类来监听每个页面滑动的方向，再关闭每个子页面
    // 第一个列表侧边栏快速滚动列表
    private static final String TAG = "CarModelActivity";

    /**
     * Request ids passed to OkHttpUtils so the shared OkHttpStringRequest callback can tell a
     * series response (1) from a model-year response (2) in onResponse.
     */
    private static final int DO_CARCHEXI = 1;
    private static final int DO_CARYEAR = 2;

    // 存储提交接口的一些参数
    private String brand;
    /**
     * Each pair holds the name and id chosen at one level: brand at the first, secondaryBrand at
     * the second, brandSerial at the third, vehicleType plus year at the fourth; all nine go into
     * the CarInfoMessageEvent.
     */
    private String brandId;
    private String secondaryBrand;
    private String secondaryBrandID;
    private String brandSerial;
    private String brandSerialID;
    private String vehicleType;
    private String vehicleTypeID;
    private String year;
    /**
     * Id of the series last tapped in the third panel; it is the id sent to the model-year
     * request.
     */
    private String mId;

    /**
     * 标题栏
     */
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.title_layout_catalog)
    TextView mTitle;
    //listView滚动过程中首个可见View的position
    private int mLastFirstVisibleItem = -1;

    /**
     * 标识各侧滑页面是否已关闭
     */
    private boolean isClose2 = true;
    /**
     * All three start true because the panels begin off-screen; the open methods set them false
     * and the close methods set them true as soon as the animation starts, not when it ends.
     */
    private boolean isClose3 = true;
    private boolean isClose4 = true;

    /**
     * Brand list for the first level; after the first response it holds only top-level entries,
     * each carrying its children, sorted by sort letter. Section lookups and the pinned header
     * read it and treat null as not yet loaded.
     */
    private List<CarInfoBean> mListFirst;
    public List<CarInfoBean> mListSec;
    public List<CarXiBean> mListThird = new ArrayList<CarXiBean>();
    /**
     * Filled by appending in the model-year response, so it must be emptied whenever the fourth
     * panel closes, otherwise a second series would also show the first one's years.
     */
    public List<CarBrandSecChild> mListFour = new ArrayList<CarBrandSecChild>();

    //一级中的数据
    private List<CarInfoBean> parentList;
    private List<CarInfoBean> childList;
    /**
     * mParentContainChildList ends up as the same list object as parentList, since getList
     * attaches children in place.
     */
    private List<CarInfoBean> mParentContainChildList;


    private GestureDetector detector;
    /**
     * One GestureDetector serves all four touch listeners; each MyOnTouchListener passes its
     * events to this detector and sets the shared listener's panel index.
     */
    private MyOnGestureListener listener;

    public CarChildAdapter mSecAdapter;
    public CarXiAdapter mCarXiAdapter;
    public SelectBrandSecExpandAdapter mAdapterFourCarXi;

    //title底下的值
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvName2)
    TextView tvName2;
    //图片
    @BindView(R.id.ivPinpai)
    ImageView imgPinpai;
    @BindView(R.id.ivPinpai2)
    ImageView imgPinpai2;

    //图片的返回键
    @BindView(R.id.imgLeftCarModel)
    ImageView imgLeftCarModel;

    //文字
    @BindView(R.id.tvThreeCarName)
    TextView tvThreeCarName;


    //点击第一层的时候把值存储起来
    private String firstImgCarIcon;
    /**
     * Copies of the tapped first-level brand's name and id; in card-entry mode these are the
     * values written to shared preferences.
     */
    private String oneName;
    private String oneId;

    //网车用到的传进来的ID
    private String webCar;
    @BindView(R.id.tvAllPinpai)
    TextView tvAllPinpai;


    //卡券的点击事件
    private String yikou;
    private String jingjia;
    private String zhunbei;
    private String newcar;
    private String newcarSpecial;
    private String secondSpecial;
    private String secondcar;


    private PinyinComparator mPinyinComparator;
    private CharacterParser mCharacterParser;
    //侧边栏
    private SideBar mSideBar;


    private CarAdapter mAdaptetFirst;

    /**
     * Read once from the carToken preference and sent as a Bearer token with every request this
     * screen makes.
     */
    private String accessToken;

    private  String seriesName;
    private String seriesId;
    /**
     * Id of the second-level item last tapped; it becomes the brand id in the series request path.
     */
    private String carPinPaiChildId;

    /**
     * Builds the screen in order: inflates the layout, reads the token, resets the selection
     * strings, wires the back icon, reads the entry flags, starts the first-level request, then
     * finds and wires the three panels and the series adapter. The first request is asynchronous,
     * so its response arrives after all of this has run.
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_carmodel);
        accessToken = SharePreferenceUtils.getString(mContext, "carToken");

        initStringData();
        imgLeftCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes only the topmost open panel per tap, checked from the fourth level down,
                // and returns; the activity finishes only when all three panels are closed.
                // Clearing mListFour here keeps the next model-year response from appending to old
                // groups.
                if (!isClose4) {
                    closeView4();

                    if (mListFour!= null) {
                        mListFour.clear();
                        if (mAdapterFourCarXi != null) {
                            mAdapterFourCarXi.notifyDataSetChanged();
                        }
                    }
                    return ;
                }

                if (!isClose3) {
                    closeView3();

                    // Only the list is emptied here; the next series response hands the adapter a
                    // fresh list through setList.
                    if (mListThird != null) {
                        mListThird.clear();
                    }
                    return ;
                }

                if (!isClose2) {
                    closeView2();

                    if (mListSec != null) {
                        mListSec.clear();
                    }
                    return ;
                }

                finish();

            }
        });

        Intent intent = getIntent();
        webCar = intent.getStringExtra("webCar");

        //判断是否来自卡券的点击
        yikou = intent.getStringExtra("YIKOU");
        jingjia = intent.getStringExtra("JINGJIA");
        zhunbei = intent.getStringExtra("ZHUNBEI");
        newcar = intent.getStringExtra("NEWCAR");
        newcarSpecial = intent.getStringExtra("NEWCARSPECIAL");
        secondSpecial = intent.getStringExtra("SECONDCARSPECIAL");
        secondcar = intent.getStringExtra("SECONDCAR");

        // Every matching entry flag shows the same brand-selection prompt and reveals the
        // all-brands button, which setListener wires to clear that flag's saved brand.
        if ("YIKOU".equals(yikou)) {
            tvName.setText("请选择品牌");
            tvAllPinpai.setVisibility(View.VISIBLE);
        }
        if ("JINGJIA".equals(jingjia)) {
            tvName.setText("请选择品牌");
            tvAllPinpai.setVisibility(View.VISIBLE);
        }
        if ("ZHUNBEI".equals(zhunbei)) {
            tvName.setText("请选择品牌");
            tvAllPinpai.setVisibility(View.VISIBLE);
        }
        if("SECONDCAR".equals(secondcar)){
            tvName.setText("请选择品牌");
            tvAllPinpai.setVisibility(View.VISIBLE);
        }
        if("NEWCAR".equals(newcar)){
            tvName.setText("请选择品牌");
            tvAllPinpai.setVisibility(View.VISIBLE);
        }

        if ("NEWCARSPECIAL".equals(newcarSpecial)){
            tvName.setText("请选择品牌");
            tvAllPinpai.setVisibility(View.VISIBLE);
        }


        if ("SECONDCARSPECIAL".equals(secondSpecial)){
            tvName.setText("请选择品牌");
            tvAllPinpai.setVisibility(View.VISIBLE);
        }



            // 实例化汉字转拼音类
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new PinyinComparator();
        mSideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        mSideBar.setTextView(dialog);
        // Starts the asynchronous first-level load; with no network it only shows a toast and
        // mListFirst stays null, which the section lookups treat as empty.
        getFirstLv();
        //第一个侧边栏的点击
        mSideBar.setOnTouchingLetterChangedListener(this);

        //第一个列表item的点击事件
        mListView.setOnItemClickListener(new MyOnItemClickListener(1));
        // Index 0 tells the shared gesture listener the touch came from the first list. The touch
        // listener returns true while the second panel is open, so the first list then neither
        // scrolls nor takes item clicks from that touch.
        mListView.setOnTouchListener(new MyOnTouchListener(0));
        // 设置滑动监听
        mListView.setOnScrollListener(new LvScrollerListener());
        listener = new MyOnGestureListener();
        detector = new GestureDetector(getActivity(), listener);


        mlvSecond = (ListView) findViewById(R.id.mLvSecond);
        layoutSec = (ViewGroup) findViewById(R.id.slidView);
        // Panel containers get indices 1 to 3, matching the cases in MyOnGestureListener.onScroll.
        layoutSec.setOnTouchListener(new MyOnTouchListener(1));
        mlvSecond.setOnItemClickListener(new MyOnItemClickListener(2));

        mLvThird = (RecyclerView) findViewById(R.id.mLvThird);
        layoutThird = (ViewGroup) findViewById(R.id.slidView2);
        layoutThird.setOnTouchListener(new MyOnTouchListener(2));


        mlvFour = (ExpandableListView) findViewById(R.id.expandlelv);
        mlvFour.setOnItemClickListener(new MyOnItemClickListener(4));
        layoutFour = (ViewGroup) findViewById(R.id.slidView3);
        layoutFour.setOnTouchListener(new MyOnTouchListener(3));

        //第四个item的事件
        mlvFour.setOnChildClickListener(this);
        // Removing the group indicator leaves the year headers without the default expand arrow;
        // groups are expanded in code after each load.
        mlvFour.setGroupIndicator(null);
        setOnFourListener();
        //给title底下的按钮添加事件
        setListener();

        // The series adapter is created once on the initial empty list; later series responses
        // pass it a new list through setList instead of rebuilding it.
        mCarXiAdapter = new CarXiAdapter(mContext, mListThird);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mLvThird.setLayoutManager(manager);
        mLvThird.setAdapter(mCarXiAdapter);
        mCarXiAdapter.setOnClickListener(new MyRecycleOnItemClickListener());
    }

    /**
     * Wires the all-brands button: for each active entry flag it writes empty strings to that
     * flag's name and id preference keys and finishes. Tapping a brand in card-entry mode writes
     * the brand's name and id to the same keys instead.
     */
    private void setListener() {

        tvAllPinpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("YIKOU".equals(yikou)){
                    SharePreferenceUtils.setString(mContext,"BRANDNAME","");
                    SharePreferenceUtils.setString(mContext,"BRANDID","");
                    finish();
                }
                if("JINGJIA".equals(jingjia)){
                    SharePreferenceUtils.setString(mContext,"JJBRANDNAME","");
                    SharePreferenceUtils.setString(mContext,"JJBRANDID","");
                    finish();
                }

                if("ZHUNBEI".equals(zhunbei)){
                    SharePreferenceUtils.setString(mContext,"ZBBRANDNAME","");
                    SharePreferenceUtils.setString(mContext,"ZBBRANDID","");
                    finish();
                }

                if("SECONDCAR".equals(secondcar)){
                    SharePreferenceUtils.setString(mContext,"SECONDCARNAMEPINPAI","");
                    SharePreferenceUtils.setString(mContext,"SECONDCARIDPINPAI","");
                    finish();
                }


                if("NEWCAR".equals(newcar)){
                    SharePreferenceUtils.setString(mContext,"NEWCARBRANDNAME","");
                    SharePreferenceUtils.setString(mContext,"NEWCARBRANDID","");
                    finish();
                }


                if("NEWCARSPECIAL".equals(newcarSpecial)){
                    SharePreferenceUtils.setString(mContext,"NEWCARBRANDNAMESPECIAL","");
                    SharePreferenceUtils.setString(mContext,"NEWCARBRANDIDSPECIAL","");
                    finish();
                }

                if("SECONDCARSPECIAL".equals(secondSpecial)){
                    SharePreferenceUtils.setString(mContext,"BRANDNAMESPECIALNAME","");
                    SharePreferenceUtils.setString(mContext,"BRANDSPECIALID","");
                    finish();
                }



            }
        });
    }

    /**
     * Sets all nine selection strings to empty so none is null when the fourth-level click builds
     * the CarInfoMessageEvent.
     */
    private void initStringData() {
        brand = "";
        brandId = "";
        secondaryBrand = "";
        secondaryBrandID = "";
        brandSerial = "";
        brandSerialID = "";
        vehicleType = "";
        vehicleTypeID = "";
        year = "";
    }


    /**
     * 初始化二级列表，按parentId分组
     *
     * @param list
     * @return
     */
    public Map<String, List<CarInfoBean>> groupChildList(List<CarInfoBean> list) {
        // Buckets every entry with a non-empty parentId under that id, keeping response order
        // within a bucket; entries without a parentId are skipped. For example, entries B and C
        // that both have parentId 7 give {7: [B, C]}.
        Map<String, List<CarInfoBean>> mapList = new HashMap<>();
        List<CarInfoBean> childList = null;
        for (CarInfoBean child : list) {
            if (!TextUtils.isEmpty(child.getParentId())) {
                childList = mapList.get(child.getParentId());
                if (childList == null) {
                    childList = new ArrayList<CarInfoBean>();
                    childList.add(child);
                    mapList.put(child.getParentId(), childList);
                } else {
                    childList.add(child);
                }
            }
        }
        return mapList;
    }

    /**
     * 初始化一级列表，取出没有parentId的数据
     *
     * @param list
     * @return
     */
    public List<CarInfoBean> getParentList(List<CarInfoBean> list) {
        // Keeps only entries whose parentId is null or empty, in response order; these become the
        // rows of the first list.
        List<CarInfoBean> parentList = new ArrayList<>();
        for (CarInfoBean parent : list) {
            if (TextUtils.isEmpty(parent.getParentId())) {
                parentList.add(parent);
            }
        }
        return parentList;
    }

    /**
     * 把二级列表放入到一级列表中去
     *
     * @return
     */
    public List<CarInfoBean> getList(List<CarInfoBean> parentList, Map<String, List<CarInfoBean>> maplist) {
        // Works in place: reList is the same list as parentList, and each parent whose id is a key
        // of maplist gets that bucket as its children. Buckets whose key matches no parent are
        // dropped. With parent A of id 7 and the map above, A's children become [B, C].
        List<CarInfoBean> reList = parentList;
        for (CarInfoBean parent : reList) {
            List<CarInfoBean> childList = maplist.get(parent.getId());
            if (childList != null) {
                parent.setListChild(childList);
            }
        }
        return reList;
    }


    private void getFirstLv() {

        // Without a network no request is made and mListFirst stays null.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // This request uses its own inline callback rather than OkHttpStringRequest, so it shows
        // no progress dialog.
        OkHttpUtils.get().url(Interface.getTopBandListUrl()).addHeader("Authorization", "Bearer " + accessToken).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToasts("出错了，请稍后再试");
                errorMessage(e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                L.i("第一层数据:" + response);
                // The steps run in a fixed order: parse everything flat, bucket children by
                // parentId, keep the top-level entries, attach the buckets to them, then assign
                // sort letters and sort. Sorting last matters because the section lookups assume
                // that entries sharing a letter sit together.
                mListFirst = JSON.parseArray(response, CarInfoBean.class);
                Map<String, List<CarInfoBean>> maplist = groupChildList(mListFirst);
                // 转换二级列表类型
                parentList = getParentList(mListFirst);
                mParentContainChildList = getList(parentList, maplist);
                mListFirst = mParentContainChildList;


                filledData(mListFirst);
                // 根据a-z进行排序
                Collections.sort(mListFirst, mPinyinComparator);
                mAdaptetFirst = new CarAdapter(CarModelActivity.this, mListFirst);
                mListView.setAdapter(mAdaptetFirst);
                mListView.setTextFilterEnabled(true);
                //侧边栏显示
                mSideBar.setVisibility(View.VISIBLE);
            }
        });
    }





    /**
     * A tap on a vehicle in the fourth panel reads the year from its group and the vehicle name
     * and id from the child, then posts all nine collected values as one CarInfoMessageEvent and
     * finishes; the first six were set by the taps on the first three levels.
     */
    private void setOnFourListener() {
        //车系车款
        mlvFour.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            // groupPosition and childPosition index mListFour directly, which holds because the
            // fourth adapter is built from that same list.
            year = mListFour.get(groupPosition).getYear();
            vehicleType = mListFour.get(groupPosition).getVehicleInfolist().get(childPosition).getName();
            vehicleTypeID = mListFour.get(groupPosition).getVehicleInfolist().get(childPosition).getId();

            CarInfoMessageEvent event = new CarInfoMessageEvent(brand, brandId, secondaryBrand, secondaryBrandID,brandSerial,brandSerialID, vehicleType, vehicleTypeID, year);
            EventBus.getDefault().post(event);
            finish();



            return false;
        });
    }

    /**
     * 车系，车型的第三层
     *
     * @param id
     */
    private void getCarXi(String id) {
        // Fetches the series for one brand id; an empty id sends nothing.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        if (!TextUtils.isEmpty(id)) {
            // Tagged with DO_CARCHEXI so OkHttpStringRequest.onResponse parses the body as a
            // series list; the lowercase header name works the same because HTTP header names are
            // case-insensitive.
            OkHttpUtils.get()
                    .url(Interface.getBaseUrl() + "dcv/brands/" + id + "/series?vehicleFlag=car")
                    .addHeader("authorization", "Bearer " + accessToken)
                    .id(DO_CARCHEXI)
                    .build()
                    .execute(new OkHttpStringRequest());
        }
    }


    /**
     * 车系的第四层
     *
     * @param id
     */
    private void getFourCarEnd(String id) {

        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        if (!TextUtils.isEmpty(id)) {
            // Tagged with DO_CARYEAR; the response is a list of model-year groups, each with its
            // vehicles.
            OkHttpUtils.get()
                    .url(Interface.getBaseUrl() + "dcv/series/" + id + "/vehicles/year")
                    .addHeader("authorization", "Bearer " + accessToken)
                    .id(DO_CARYEAR)
                    .build()
                    .execute(new OkHttpStringRequest());
        }
    }


    /**
     * 为ListView填充数据
     */
    private void filledData(List<CarInfoBean> mCity) {

        // Gives each entry a one-character sort letter from the first character of its name's
        // spelling: a spelling starting with b gives B, one starting with a digit gives #. The
        // spelling must be non-empty, since substring(0, 1) throws on an empty string.
        for (int i = 0; i < mCity.size(); i++) {

            CarInfoBean carInfoBean = mCity.get(i);
            // 汉字转换成拼音
            String pinyin = mCharacterParser.getSpelling(mCity.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                carInfoBean.setSortLetters(sortString.toUpperCase());
            } else {
                carInfoBean.setSortLetters("#");
            }
        }
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

         CarBrandSecChild.VehicleInfolistBean child = (CarBrandSecChild.VehicleInfolistBean) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);

        return true;
    }


    class LvScrollerListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, final int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // Pinned letter header. section is the character code of the first visible row's sort
            // letter, and nextSectionPosition is where the next row's letter group begins; when
            // that equals firstVisibleItem + 1, the next row starts a new group.
            int section = getSectionForPosition(firstVisibleItem);
            int nextSectionPosition = getPositionForSection(getSectionForPosition(firstVisibleItem + 1));
            // The header text is refreshed only when the first visible row changes; it shows the
            // letter of the first entry in the current group, which is the row's own letter.
            if (firstVisibleItem != mLastFirstVisibleItem) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTitleLayout
                        .getLayoutParams();
                params.topMargin = 0;
                mTitleLayout.setLayoutParams(params);
                if (mListFirst == null) {
                    mTitle.setText("A");
                } else {
                    L.i("-------->>>" + mListFirst.get(getPositionForSection(section)).getSortLetters());
                    mTitle.setText(mListFirst.get(getPositionForSection(section))
                            .getSortLetters());
                }
            }

            // Push-up case: if the first visible row's bottom is above the header's height, the
            // header gets a negative top margin equal to the overlap. With a 60 px header and a
            // row bottom of 40 px, topMargin becomes -20, so the old letter slides out as the next
            // group arrives.
            if (nextSectionPosition == firstVisibleItem + 1) {
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = mTitleLayout.getHeight();
                    int bottom = childView.getBottom();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTitleLayout
                            .getLayoutParams();
                    if (bottom < titleHeight) {
                        float pushedDistance = bottom - titleHeight;
                        layoutParams.topMargin = (int) pushedDistance;
                        mTitleLayout.setLayoutParams(layoutParams);
                    } else {
                        // Resets the margin only if it was changed, so no layout update is
                        // requested on every scroll frame.
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0;
                            mTitleLayout.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            mLastFirstVisibleItem = firstVisibleItem;

        }
    }

    /**
     * Feeds every touch on its view into the shared gesture detector and records which view it
     * came from: 0 for the first list, 1 to 3 for the panels.
     */
    class MyOnTouchListener implements View.OnTouchListener {
        private int mWhich;

        public MyOnTouchListener(int which) {
            this.mWhich = which;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            detector.onTouchEvent(event);
            listener.setWhich(mWhich);
            // Consumes the touch while the second panel is open, whichever view it came from, so
            // that view's own touch handling is skipped.
            return !isClose2;
        }

    }

    /**
     * Handles taps by level: type 1 is a brand in the first list, type 2 a sub-brand in the second
     * panel.
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        private int type = 0;

        public MyOnItemClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            switch (type) {
                case 1:
                    CarInfoBean brandBean = (CarInfoBean) parent.getAdapter().getItem(
                            position);//可以用getItem方法获取你点击的内容。
                    // The tapped brand is recorded both as the first-level fields and as brand and
                    // brandId for the final event.
                    firstImgCarIcon = brandBean.getLogoUrl();
                    oneName = brandBean.getName();
                    oneId = brandBean.getId();
                    brand = brandBean.getName();
                    brandId = brandBean.getId();
                    // A logo that does not start with http gets http: prepended before loading,
                    // turning a scheme-less address into a full one.
                    if (!TextUtils.isEmpty(brandBean.getLogoUrl())) {
                        if (brandBean.getLogoUrl() != null && brandBean.getLogoUrl().startsWith("http")) {
                            ImageLoaderUtils.showImage(imgPinpai, brandBean.getLogoUrl(), R.mipmap.default_car, R.mipmap.default_car);
                        } else {
                            ImageLoaderUtils.showImage(imgPinpai, "http:" + brandBean.getLogoUrl(), R.mipmap.default_car, R.mipmap.default_car);
                        }
                    }
                    childList = brandBean.getListChild();


                    // In card-entry mode the first level is the last: the brand is saved under the
                    // flag's own preference keys and the activity finishes before any panel opens.
                    // The checks run in a fixed order and the first match returns.
                    if("YIKOU".equals(yikou)){
                        SharePreferenceUtils.setString(mContext,"BRANDNAME",oneName);
                        SharePreferenceUtils.setString(mContext,"BRANDID",oneId);
                        finish();
                        return;
                    }

                    if("JINGJIA".equals(jingjia)){
                        SharePreferenceUtils.setString(mContext,"JJBRANDNAME",oneName);
                        SharePreferenceUtils.setString(mContext,"JJBRANDID",oneId);
                        finish();
                        return;
                    }


                    if("ZHUNBEI".equals(zhunbei)){
                        SharePreferenceUtils.setString(mContext,"ZBBRANDNAME",oneName);
                        SharePreferenceUtils.setString(mContext,"ZBBRANDID",oneId);
                        finish();
                        return;
                    }

                    if("SECONDCAR".equals(secondcar)){

                        SharePreferenceUtils.setString(mContext,"SECONDCARNAMEPINPAI",oneName);
                        SharePreferenceUtils.setString(mContext,"SECONDCARIDPINPAI",oneId);
                        finish();
                        return;
                    }


                    if("NEWCAR".equals(newcar)){
                        SharePreferenceUtils.setString(mContext,"NEWCARBRANDNAME",oneName);
                        SharePreferenceUtils.setString(mContext,"NEWCARBRANDID",oneId);
                        finish();
                        return;
                    }


                    if("NEWCARSPECIAL".equals(newcarSpecial)){
                        SharePreferenceUtils.setString(mContext,"NEWCARBRANDNAMESPECIAL",oneName);
                        SharePreferenceUtils.setString(mContext,"NEWCARBRANDIDSPECIAL",oneId);
                        finish();
                        return;
                    }

                    if("SECONDCARSPECIAL".equals(secondSpecial)){
                        SharePreferenceUtils.setString(mContext,"BRANDNAMESPECIALNAME",oneName);
                        SharePreferenceUtils.setString(mContext,"BRANDSPECIALID",oneId);
                        finish();
                        return;
                    }





                    // Otherwise the second panel slides in, showing the children that getList
                    // attached to the tapped brand.
                    openView2();
                    mSecAdapter = new CarChildAdapter(CarModelActivity.this, childList);
                    mlvSecond.setAdapter(mSecAdapter);
                    mSecAdapter.notifyDataSetChanged();
                    break;
                case 2:

                    // The third panel opens before the request starts, so it is already visible
                    // while the series load behind the progress dialog.
                    openView3();
                    CarInfoBean carInfoBean = (CarInfoBean) parent.getAdapter().getItem(position);

                    secondaryBrand = carInfoBean.getName();
                    secondaryBrandID = carInfoBean.getId();

                    carPinPaiChildId = carInfoBean.getId();

                    getCarXi(carPinPaiChildId);


                    break;

            }
        }

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the sort letter at position, for example 66 for B, so
        // sections compare as ints; 0 while the list is not loaded.
        if (mListFirst == null) {
            return 0;
        } else {
            return mListFirst.get(position).getSortLetters().charAt(0);
        }

    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        if (mListFirst == null) {
            return 0;
        } else {
            // Linear scan for the first entry whose upper-cased sort letter has that code; because
            // the list is sorted, that is where the letter's group starts. -1 means no entry has
            // that letter.
            for (int i = 0; i < mListFirst.size(); i++) {
                String sortStr = mListFirst.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 字母导航的滑动监听
     *
     * @param s
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = mAdaptetFirst.getPositionForSection(s.charAt(0));
        // Asks the first-list adapter for the first row with the touched letter's code and jumps
        // there; a letter with no rows leaves the list where it is.
        if (position != -1) {
            mListView.setSelection(position);
        }


    }


    /**
     * 手势监听类
     */
    class MyOnGestureListener extends BaseOnGestureListener {
        /**
         * Index of the view whose touch is being tracked, set by MyOnTouchListener.
         */
        private int mWhich = 0;

        public void setWhich(int which) {
            this.mWhich = which;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean isLeftFling = false;
            // GestureDetector reports distanceX as previous minus current position, so a negative
            // value with mostly horizontal movement means the finger moved right, the direction
            // the panels slide off. isLeftFling is set for that rightward movement.
            if ((Math.abs(distanceX) > Math.abs(distanceY)) && distanceX < 0) {
                isLeftFling = true;
            }
            switch (mWhich) {
                case 0:// 滑动的是第一个listview
                case 1:// 滑动的是第二个listview
                    // On the first list or second panel, a swipe does nothing while the third
                    // panel is open and closes the second panel only when it is open; returning
                    // true marks the scroll as handled either way.
                    if (!isClose3)
                        return true;

                    if (!isClose2&& isLeftFling)
                        closeView2();
                    break;
                case 2://滑动的是第三层
                    if (isLeftFling)//左滑
                        closeView3();
                    break;
              // Closing the fourth panel by swipe also empties mListFour and refreshes its
              // adapter, as the back paths do, so the next series starts with no years.
              case 3://滑动的是第四个
                    if (isLeftFling) {//左滑
                        closeView4();
                        mListFour.clear();
                        if (mAdapterFourCarXi != null) {
                            mAdapterFourCarXi.notifyDataSetChanged();
                        }
                    }
                    break;


            }
            return true;
        }

    }



    /**
     * 关闭第二个侧边layout
     */
    private void closeView2() {
        // Slides the panel right until its left edge reaches the screen's right edge: with a 1080
        // px screen and a left of 0, translationX animates to 1080 over 500 ms. The panel stays
        // visible, only moved off-screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutSec, "translationX",
                DisplayUtil.getScreenWidth(getActivity()) - layoutSec.getLeft());
        animator.setDuration(500).start();
        isClose2 = true;
    }

    /**
     * 打开第二个侧边layout
     *
     */
    private void openView2() {
        if (!layoutSec.isShown()) {
            layoutSec.setVisibility(View.VISIBLE);
        }
        // Opens to an offset of 230 px rather than 0, so a 230 px strip of the first list stays
        // visible at the left.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutSec, "translationX",
                230);
        animator.setDuration(500).start();

        isClose2 = false;
    }

    /**
     * 关闭第三个侧边layout
     */
    private void closeView3() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutThird, "translationX",
                DisplayUtil.getScreenWidth(getActivity()) - layoutThird.getLeft());
        animator.setDuration(500).start();
        isClose3 = true;
    }



    /**
     * 关闭第四个侧边layout
     */
    private void closeView4() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutFour, "translationX",
                DisplayUtil.getScreenWidth(getActivity()) - layoutFour.getLeft());
        animator.setDuration(500).start();
        isClose4 = true;
    }

    /**
     * 打开第三个侧边layout
     *
     */
    private void openView3() {
        if (!layoutThird.isShown()) {
            layoutThird.setVisibility(View.VISIBLE);
        }
        // The third and fourth panels open to offset 0, covering their full layout position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutThird, "translationX",
                0);
        animator.setDuration(500).start();

        isClose3 = false;
    }


    /**
     * 打开第四个侧边layout
     *
     */
    private void openView4() {
        if (!layoutFour.isShown()) {
            layoutFour.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutFour, "translationX",
                0);
        animator.setDuration(500).start();


        isClose4 = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the topmost open panel, fourth first, and consumes the key; with all panels
        // closed the default handling runs. Emptying mListThird and notifying its adapter leaves
        // the series panel blank for the next sub-brand.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isClose4) {
                closeView4();
                LogUtil.i("gggggggggggggggggggg");
                if (mListFour!= null) {
                    mListFour.clear();
                    if (mAdapterFourCarXi != null) {
                        mAdapterFourCarXi.notifyDataSetChanged();
                    }
                }
                return true;
            }

            if (!isClose3) {
                closeView3();
                if (mListThird != null) {

                    mListThird.clear();
                    LogUtil.i("-------执行了");
                    if (mCarXiAdapter != null) {

                        mCarXiAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }

            if (!isClose2) {
                closeView2();

                if (mListSec != null) {
                    mListSec.clear();
                }
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Shared callback for the series and model-year requests: shows the progress dialog before
     * each request, dismisses it after, and routes the body by the request id set with id().
     */
    @SuppressWarnings("unchecked")
    class OkHttpStringRequest extends StringCallback {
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
            dismissProgressDialog();
            // An error message ending in 401 is passed to errorMessage; any other failure shows a
            // generic retry toast.
            if (e.getMessage() != null && e.getMessage().endsWith("401")) {

                errorMessage(e.getMessage());

                return;
            }
            ToastUtils.showToasts("亲,点开快了,请稍后重试");
        }

        @Override
        public void onResponse(String response, int id) {

            Gson gson = new Gson();
            switch (id) {
                  case DO_CARCHEXI:
                      // This replaces the mListThird reference. The adapter is always handed the
                      // new list, so an empty response clears the previous series.
                      mListThird = gson.fromJson(response, new TypeToken<List<CarXiBean>>() {
                      }.getType());
                      //判断有没有值
                      if (mListThird == null) {
                          // Gson returns null for a body of JSON null, so an empty list is
                          // substituted before it reaches the adapter.
                          mListThird = new ArrayList<CarXiBean>();
                      }
                      mCarXiAdapter.setList(mListThird);
                    break;
                case DO_CARYEAR:
                    LogUtils.d(TAG,"response年款------>"+response);

                    try {
                        // Parsed by hand with org.json: each element is a year group whose
                        // vehicleInfolist becomes its children. getJSONArray throws if a group
                        // lacks vehicleInfolist, which ends the parse in the catch without
                        // building a new adapter.
                        JSONArray jsonArray = new JSONArray(response);
                        for(int i =0;i<jsonArray.length();i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            CarBrandSecChild carBrandSecChild = new CarBrandSecChild();
                            carBrandSecChild.setYear(jsonObject.optString("year"));
                            JSONArray jsonArray1 = jsonObject.getJSONArray("vehicleInfolist");
                            List<CarBrandSecChild.VehicleInfolistBean> vehicleInfolistBeans = new ArrayList<>();
                            for(int j = 0;j<jsonArray1.length();j++){
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                CarBrandSecChild.VehicleInfolistBean vehicleInfolistBean = new CarBrandSecChild.VehicleInfolistBean();
                                vehicleInfolistBean.setId(jsonObject1.optString("id"));
                                // The displayed name is fullName unless that is empty or the
                                // literal text null, which optString yields for a JSON null; then
                                // the short name is used.
                                if (!(TextUtils.isEmpty(jsonObject1.optString("fullName")) || TextUtils.equals("null",jsonObject1.optString("fullName")))){
                                    vehicleInfolistBean.setName(jsonObject1.optString("fullName"));
                                }else {
                                    vehicleInfolistBean.setName(jsonObject1.optString("name"));
                                }
                                vehicleInfolistBeans.add(vehicleInfolistBean);
                            }
                            carBrandSecChild.setVehicleInfolist(vehicleInfolistBeans);
                            // Groups are appended, not replaced, which is why every path that
                            // closes the fourth panel clears mListFour first.
                            mListFour.add(carBrandSecChild);
                        }

                        // A new adapter is built for each response, and every group is expanded so
                        // all vehicles show without tapping a year.
                        mAdapterFourCarXi = new SelectBrandSecExpandAdapter(mListFour, CarModelActivity.this);
                        mlvFour.setAdapter(mAdapterFourCarXi);
                        //设置默认展开
                        for (int i = 0; i < mListFour.size(); i++) {
                            mlvFour.expandGroup(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }
    }



    /**
     * A series tap opens the fourth panel, records the series name and id for the final event, and
     * requests that series' model years.
     */
    class MyRecycleOnItemClickListener implements CarXiAdapter.OnItemClickListener{
        @Override
        public void onClick(CarXiBean bean) {
            //展开第四层
            openView4();

            bean.getName();
            mId = bean.getId();
            brandSerial = bean.getName();
            brandSerialID = bean.getId();

            getFourCarEnd(mId);
        }
    }
}
