/*
 * Runs the first step of selling the vehicles handed over by the previous screen: the user picks a
 * trade pattern, immediate or custom start, and an area, and a validated request bean is forwarded
 * to the second step. Startup sends two requests: the pattern list, which builds the pattern
 * popup, and a reserve-fee post, whose response updates matching vehicles' prices and then
 * triggers the vehicle deposit query. Choosing a pattern loads its detail, which fills the rounds
 * list and then requests the trading rule. The bottom summary list is built once the detail and
 * the rule have arrived. Every response goes through one callback keyed by request id, and fields
 * such as patternDropDetailBean and vehicleFeeInfo carry state between callbacks.
 */
package com.altetro.bee.activity.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.adapter.tradeSell.TradeBottomAdapter;
import com.altetro.bee.adapter.tradeSell.TradeTopAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.bean.ReserveResponseBean;
import com.altetro.bee.bean.TradeInsCarSellBean;
import com.altetro.bee.bean.VehicleFeeResponseBean;
import com.altetro.bee.bean.trade.AreaRequestBean;
import com.altetro.bee.bean.trade.BottomBean;
import com.altetro.bee.bean.trade.CarRuleMoneyResponceBean;
import com.altetro.bee.bean.trade.PatternDropDetailResponseBean;
import com.altetro.bee.bean.trade.PatternDropDownBean;
import com.altetro.bee.bean.trade.SelectProvinceBean;
import com.altetro.bee.bean.trade.TradeSellCarRequestBean;
import com.altetro.bee.utils.DataUtils;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.PopSelectPattern;
import com.altetro.bee.view.PopSelectWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Three listener roles: the pattern popup reports a choice through selectData, the top adapter
 * reports total hours through timeChange, and the area popup calls mySelect.
 */
public class TradeInsSellFirstActivity_uat extends BaseActivity implements PopSelectPattern.RequestDataListener, TradeTopAdapter.TimeChangeListener, PopSelectWindow.SelectListener {

    /**
     * Same bundle key is used to read the incoming vehicle list and to forward it to the second
     * step.
     */
    private static final String SELL_KEY = "sell_car";
    private static final String AREA_DATA = "area";
    /**
     * Key under which the assembled request bean is placed for the second step.
     */
    public static final String REQUEST_SELL_CAR = "request_sell_car";
    /**
     * Placeholder for the area label; tryGoSecond treats it like an empty label, and
     * onActivityResult sets it when no city was picked.
     */
    private static final String AREA_NO_SELECT = "省市(未选择)";
    /**
     * paramsData compares the area label with this text to choose the area mode.
     */
    private static final String ALL_COUNTRY = "全国";
    private static final String TWO = "2";
    private static final String ZERO = "0";
    public static final String IS_SUCCESS = "true";
    private static final String FALSE = "false";
    private static final String ONE = "1";
    private static final String TRUE = "true";
    /**
     * 17 and 18 are startActivityForResult request codes, while 19 and 20 are network callback
     * ids; the two groups are matched in different places.
     */
    private static final int GO_SECOND = 18;
    private static final int POST_RESERVE_FEE_ID = 19;
    private static final int GO_AREA = 17;
    private static final int GET_VEHICLE_FEE_ID = 20;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.tv_sell_module)
    TextView tvSellModule;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_sell_end_time)
    TextView tvSellEndTime;
    @BindView(R.id.tv_sell_where)
    TextView tvSellWhere;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_sell_all_time)
    TextView tvSellAllTime;
    private TradeTopAdapter topAdapter;
    private TradeBottomAdapter bottomAdapter;
    private PopSelectPattern popSelectPattern;
    private List<PatternDropDownBean.PatternBean> patternBeanList;
    private List<SelectProvinceBean> selectProvinceBeanList;
    /**
     * Incoming vehicles; the reserve-fee response rewrites their prices in place before they are
     * forwarded.
     */
    List<TradeInsCarSellBean> mList;
    private String token;
    private String clientId;
    /**
     * Taken from the first vehicle; stays null when no vehicles arrive, and is sent as the
     * companyId parameter of the pattern list request.
     */
    private String companyId;
    /**
     * Rebuilt only after tryGoSecond passes.
     */
    private TradeSellCarRequestBean requestBean;
    /**
     * Detail of the selected pattern; null until its response arrives and reset on every new
     * selection, and tryGoSecond refuses to continue while it is null.
     */
    private PatternDropDetailResponseBean.PatternDropDetailBean patternDropDetailBean;
    /**
     * Callback ids 0 and 1 sit beside 3, 19 and 20, so each response routes to exactly one case in
     * onResponse.
     */
    private final int GET_DOWN_LIST = 0;
    private final int GET_DETAIL = 1;
    private String selectedPatternKey = "";
    private String selectedPatternValue = "";
    /**
     * Deposit text shown as the first bottom row, set by the vehicle-fee response.
     */
    private String vehicleFeeInfo;
    /**
     * Only its presence is checked, to decide whether the vehicle-fee response may rebuild the
     * bottom list.
     */
    private CarRuleMoneyResponceBean.CarRuleMoneyBean carRuleMoneyBean;
    private final static int GET_CAR_RULE_MONEY = 3;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_trade_ins_sell_first);
        tvTitle.setText("卖车");
        initMyView();
    }

    private void initMyView() {
        // The value stored under "companyId" is sent as the clientId header of every request.
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        Intent intent = getIntent();
        try {
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    // A non-list extra throws ClassCastException, which the catch below swallows,
                    // leaving mList null.
                    mList = (List<TradeInsCarSellBean>) bundle.get(SELL_KEY);
                    if (null != mList && mList.size() > 0) {
                        companyId = mList.get(0).getFinancecompanyId();
                    }
                }

            } else {
                ToastUtils.showToasts("无数据传递");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Setup continues even when nothing was passed; getReserveFee copes with a null mList.
        setStartTimeListener();
        // Responses are delivered later through the callback, so the adapters created just after
        // are ready before any response uses them.
        getPatternListData();
        initAdapter();
        getReserveFee();//完成数据联动
    }

    // 设置适配器
    private void initAdapter() {
        topAdapter = new TradeTopAdapter(this, this);
        bottomAdapter = new TradeBottomAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTop.setLayoutManager(layoutManager);
        LinearLayoutManager bottomManager = new LinearLayoutManager(this);
        rvBottom.setLayoutManager(bottomManager);
        // A pool size of 0 for view type 0 stops holders of that type from being reused from the
        // pool.
        rvTop.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvBottom.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvTop.setAdapter(topAdapter);
        rvBottom.setAdapter(bottomAdapter);
    }

    @OnClick({R.id.rl_show_info, R.id.tv_sell_module, R.id.tv_start_time, R.id.tv_sell_where,
            R.id.btn_next, R.id.image_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.rl_show_info:
                hideInput();
                if (rvBottom.getVisibility() == View.VISIBLE) {
                    rvBottom.setVisibility(View.GONE);
                } else {
                    rvBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_sell_module:
                // The popup exists only after a successful pattern list response.
                if (null != popSelectPattern) {
                    popSelectPattern.showPopupWindow();
                } else {
                    ToastUtils.showToasts("获取交易模式数据失败,请稍后重试");
                }

                break;
            case R.id.tv_start_time:
                hideInput();
                showTimeSelect();
                break;
            case R.id.tv_sell_where:
                hideInput();
                showSelectArea();
                break;
            case R.id.btn_next:
                bindData(); //对数据做一个封装,用于上传服务器
                break;
        }
    }

    // 对数据做一个整合，方便跳转到下一页后使用
    private void bindData() {
        // requestBean is only rebuilt and sent when every check passes; otherwise a toast explains
        // the first failure.
        boolean isTrue = tryGoSecond();
        if (isTrue) {
            requestBean = paramsData();
            goSecondActivity();
        }
    }

    /**
     * Combines the vehicles, the rounds held by the top adapter and basic info from the pattern
     * detail plus the current label texts; basic info stays empty if the detail is null.
     */
    private TradeSellCarRequestBean paramsData() {
        TradeSellCarRequestBean carRequestBean = new TradeSellCarRequestBean();
        carRequestBean.setVehicles(mList);    //车辆集合
        carRequestBean.setPatternRounds(topAdapter.getmList()); //报价轮次

        TradeSellCarRequestBean.BasicInfoBean basicInfoBean = new TradeSellCarRequestBean.BasicInfoBean();
        // tryGoSecond refuses the step until the selected pattern's detail has loaded.
        if (null != patternDropDetailBean) {
            basicInfoBean.setAllowPass(patternDropDetailBean.getAllowPass());   //是否允许中间报价: true false
            basicInfoBean.setAllowZeroInFirstBid(patternDropDetailBean.getAllowZeroInFirstBid());//首次报价是否允许报价为零: true false
            // Areas come from the last area-screen result whatever the label shows, so the
            // custom-area flag below is what marks a nationwide choice.
            basicInfoBean.setAreas(getRequestProvinceBean());   //区域集合
            if (TextUtils.equals(ALL_COUNTRY, tvSellWhere.getText())) {
                basicInfoBean.setCustomArea(TWO);    //区域选择方式:2、全国3、自定义
            } else {
                basicInfoBean.setCustomArea("3");
            }
            basicInfoBean.setDealMode(patternDropDetailBean.getDealMode());   //成交方式
            basicInfoBean.setDefaultPrice(patternDropDetailBean.getDefaultPrice());//议价方式默认提示金额
            // Whatever setEndTime last wrote, possibly an empty string.
            basicInfoBean.setEndTime(tvSellEndTime.getText().toString());       //结束时间
            basicInfoBean.setHidePriceBeforeFirstBid(patternDropDetailBean.getHidePriceBeforeFirstBid()); //首次报价前是否隐藏价格
            basicInfoBean.setIncreaseInFirstBid(patternDropDetailBean.getIncreaseInFirstBid());  //首次加价幅度
            basicInfoBean.setMinDealers(patternDropDetailBean.getMinDealers()); //最低成交商家个数
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_start_now) { //立即开始
                basicInfoBean.setNowStart("1");   //setNowStart是否立即开始，1立即 2否
            } else {
                basicInfoBean.setNowStart("2");   //setNowStart是否立即开始，1立即 2否
            }
            // Total hours as displayed text, as reported by the top adapter.
            basicInfoBean.setPatternHours(tvSellAllTime.getText().toString());    //交易总时长:h
            basicInfoBean.setPatternID(selectedPatternKey);     //模式id
            basicInfoBean.setPatternName(selectedPatternValue);   //模式名称
            basicInfoBean.setSalesArea("4");      //销售区域
            basicInfoBean.setStartTime(tvStartTime.getText().toString());     //开始时间
        }

        carRequestBean.setBasicInfo(basicInfoBean);
        return carRequestBean;
    }

    // 数据校验：
    //1、必须选择交易模式
    //2、开始时间必须选择或者立即开始，且不能早于当前时间
    //3、必须选择竞拍区域 否则不能进行下一步的填写工作
    //4、各轮次报价时长不能为空或为0
    private boolean tryGoSecond() {
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown.
        if (TextUtils.isEmpty(tvSellModule.getText())) {
            ToastUtils.showToasts("交易模式为空");
            return false;
        }
        if (null == patternDropDetailBean) {
            ToastUtils.showToasts("获取交易模式数据失败,请稍后重试");
            return false;
        }
        // Only a custom start needs a time; immediate start skips both time checks.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_start_my && TextUtils.isEmpty(tvStartTime.getText())) {
            ToastUtils.showToasts("开始时间为空");
            return false;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_start_my && !TextUtils.isEmpty(tvStartTime.getText().toString())) {
            // The time must still be later than now when next is pressed, even if it was valid
            // when picked.
            Date startDate = DataUtils.getStartDate(tvStartTime.getText().toString());
            Date curDate = new Date();
            if (curDate.after(startDate)) {
                ToastUtils.showToasts("选择的时间不能早于当前时间");
                return false;
            }
        }
        if (TextUtils.isEmpty(tvSellWhere.getText()) || TextUtils.equals(AREA_NO_SELECT, tvSellWhere.getText())) {
            ToastUtils.showToasts("竞拍区域未选择");
            return false;
        }
        // After a detail load the list is set; a null list returns false without a toast.
        List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> roundsBeanList = topAdapter.getmList();
        if (roundsBeanList != null) {
            for (PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean roundsBean : roundsBeanList) {
                if (TextUtils.isEmpty(roundsBean.getPeriod())) {
                    ToastUtils.showToasts(roundsBean.getRoundName() + "的报价时长为空");
                    return false;
                } else if (!TextUtils.isEmpty(roundsBean.getPeriod()) && Double.parseDouble(roundsBean.getPeriod()) == 0) {
                    ToastUtils.showToasts(roundsBean.getRoundName() + "的报价时长不能为0");
                    return false;
                }
            }
            // Returns true when every round has a non-zero period, including when there are no
            // rounds.
            return true;
        } else {

            return false;
        }
    }

    // 用于监听单选控件改变值的方法
    private void setStartTimeListener() {
        // Every change recomputes the end time, and choosing a custom start opens the picker at
        // once.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.radio_btn_start_my) {
                hideInput();
                showTimeSelect(); //选择时间
                tvStartTime.setVisibility(View.VISIBLE);
            } else {
                // Hiding the start label keeps its text, so an earlier custom time reappears if
                // the user switches back; setEndTime checks the radio first, so immediate mode
                // ignores it.
                tvStartTime.setVisibility(View.GONE);
            }
            setEndTime();
        });
    }


    private void showTimeSelect() {
        Calendar now = Calendar.getInstance();
        // Picker shows year, month, day, hour and minute, ranges from now with no upper bound, and
        // on confirm the date must still be after the current time or the label stays unchanged.
        TimePickerView pvTime = new TimePickerBuilder(this, (Date date, View v) -> {

                    Date curDate = new Date();
                    if (curDate.before(date)) {
                        // Uses the same formatter that setEndTime applies to the current time in
                        // immediate mode.
                        tvStartTime.setText(StringUtil.getTimeByHour(date));
                        setEndTime();
                    } else {
                        ToastUtils.showToasts("选择的时间不能早于当前时间");
                    }
                }
                ).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(now, null)
                .build();
        pvTime.show();
    }

    private void showSelectArea() {
        hideInput();
        showPopwindow("选择区域", ALL_COUNTRY, "省市", tvSellWhere);
    }

    // 选择全国或打开地址选择页面
    @Override
    public void mySelect(TextView view, String data) {

        // Choosing nationwide keeps any earlier province list, which paramsData still sends as
        // areas.
        if (TextUtils.equals(ALL_COUNTRY, data)) {
            tvSellWhere.setText("全国");
        } else {
            // The label is reset only when nothing was picked before; otherwise it keeps its text
            // until the area screen returns.
            if (selectProvinceBeanList == null) {   //如果当前不存在
                tvSellWhere.setText(AREA_NO_SELECT);
            }
            goSelectArea();
        }
    }

    private void goSelectArea() {
        Intent intent = new Intent(this, AreaSelectActivity.class);
        Bundle bundle = new Bundle();
        // Passes the previous selection, null on the first visit, to the area screen.
        bundle.putParcelableArrayList(AREA_DATA, (ArrayList<? extends Parcelable>) selectProvinceBeanList);
        intent.putExtras(bundle);
        startActivityForResult(intent, GO_AREA);
    }

    private void goSecondActivity() {
        Intent intent = new Intent(this, TradeInsSellSecondActivity_uat.class);
        Bundle bundle = new Bundle();
        // Forwards vehicles carrying prices updated by the reserve-fee response.
        bundle.putParcelableArrayList(SELL_KEY, (ArrayList<? extends Parcelable>) mList);
        bundle.putSerializable(REQUEST_SELL_CAR, requestBean);
        intent.putExtras(bundle);
        // A RESULT_OK from the second step closes this screen too.
        startActivityForResult(intent, GO_SECOND);
    }

    // 动态显示时长控件内容
    @Override
    public void timeChange(String s) {
        // Each change of total hours moves the end time.
        tvSellAllTime.setText(s);
        setEndTime();
    }

    // 设置结束时间
    private void setEndTime() {
        // End time is the start plus the hours, through DataUtils.addDateMinut; immediate mode
        // uses the current time as start, and without hours or a start time the label is cleared.
        String hours = null;
        if (!TextUtils.isEmpty(tvSellAllTime.getText())) {
            // For text "1.5" the value 1.5 is passed on; non-numeric text throws here.
            double doubleHour = Double.parseDouble(tvSellAllTime.getText().toString());
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_start_now) {
                hours = DataUtils.addDateMinut(StringUtil.getTimeByHour(new Date()), doubleHour);
                tvSellEndTime.setText(hours);
            } else if (!TextUtils.isEmpty(tvStartTime.getText())) {
                hours = DataUtils.addDateMinut(tvStartTime.getText().toString(), doubleHour);
                tvSellEndTime.setText(hours);
            } else {
                tvSellEndTime.setText("");
            }
        } else {
            tvSellEndTime.setText("");
        }
    }

    @Override
    public void selectData(PatternDropDownBean.PatternBean patternBean) {
        // Clears the previous pattern's total, detail and rounds so they are not paired with the
        // newly selected pattern before the new detail arrives.
        selectedPatternKey = "";
        selectedPatternValue = "";
        patternDropDetailBean = null;
        topAdapter.setmList(new ArrayList<>());
        selectedPatternKey = patternBean.getKey();
        selectedPatternValue = patternBean.getValue();
        tvSellModule.setText(patternBean.getValue());
        tvSellAllTime.setText("");
        // Until this response arrives, patternDropDetailBean stays null and tryGoSecond refuses to
        // continue.
        getPatternDetailData(selectedPatternKey);
    }

    // 设置动态内容
    private void setData(PatternDropDetailResponseBean.PatternDropDetailBean data) {
        // The top rounds are filled first, then the rule request is sent. Its response builds the
        // bottom list from patternDropDetailBean and vehicleFeeInfo; a deposit response arriving
        // later rebuilds it.
        setTopRecycleViewData(data);
        // A rule request is sent on every detail load, so each pattern change rebuilds the bottom
        // list again.
        getCurrentTradingRuleInfo();
    }

    private void setTopRecycleViewData(PatternDropDetailResponseBean.PatternDropDetailBean data) {
        topAdapter.setmList(data.getPatternRounds());
    }

    // 动态显示List
    private void setBottomRecycleViewData() {

        // Five fixed rows, then two per round; three rounds give 5 + 6 = 11 rows.
        List<BottomBean> bottomBeanList = new ArrayList<>();
        BottomBean myBean = new BottomBean("基础车辆保证金: ", vehicleFeeInfo);
        BottomBean middleBean = new BottomBean("中途报价: ", getYesYun(patternDropDetailBean.getAllowPass()));
        // Fixed text, not taken from the pattern detail.
        BottomBean modeDealBean = new BottomBean("成交方式: ", "自动成交");
        BottomBean hideBean = new BottomBean("首次报价隐藏关键信息: ", getYesState(patternDropDetailBean.getHidePriceBeforeFirstBid()));
        BottomBean addPriceBean = new BottomBean("首次报价加价幅度: ", "¥" + patternDropDetailBean.getIncreaseInFirstBid());
        bottomBeanList.add(myBean);
        bottomBeanList.add(middleBean);
        bottomBeanList.add(modeDealBean);
        bottomBeanList.add(hideBean);
        bottomBeanList.add(addPriceBean);

        List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> patternRounds = patternDropDetailBean.getPatternRounds();
        for (PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean roundsBean : patternRounds) {
            String type = "";
            // An allowed-bid count of "0" is shown as unlimited; other values are shown as they
            // are.
            if (TextUtils.equals(ZERO, roundsBean.getAllowBidTimes())) {
                type = "无限制";
            } else {
                type = roundsBean.getAllowBidTimes();
            }
            BottomBean countBean = new BottomBean(roundsBean.getRoundName() + "允许报价次数: ", type);
            bottomBeanList.add(countBean);
            BottomBean addBean = new BottomBean(roundsBean.getRoundName() + "加价幅度: ", "¥" + roundsBean.getIncrease());
            bottomBeanList.add(addBean);
        }
        bottomAdapter.setListData(bottomBeanList);
    }

    /**
     * Maps "true" and "false" to yes and no; any other value, null included, is returned
     * unchanged.
     */
    private String getYesState(String yesNo) {
        //是否隐藏关键信息，如果为true是，为false否
        String flag = yesNo;
        if (TextUtils.equals(TRUE, yesNo)) {
            flag = "是";
        } else if (TextUtils.equals(FALSE, yesNo)) {
            flag = "否";
        }
        return flag;
    }

    private String getYesYun(String yesNo) {
        //是否允许，如果为true允许，为false不允许
        String flag = yesNo;
        if (TextUtils.equals(TRUE, yesNo)) {
            flag = "允许";
        } else if (TextUtils.equals(FALSE, yesNo)) {
            flag = "不允许";
        }
        return flag;
    }

    /**
     * Maps "1" and "2" to automatic and reviewed deal text; other values are returned unchanged.
     */
    private String getAutoState(String state) {
        String flag = state;
        if (TextUtils.equals(ONE, state)) {
            flag = "自动成交";
        } else if (TextUtils.equals(TWO, state)) {
            flag = "审核成交";
        }
        return flag;
    }


    /**
     * One entry per selected city, so provinces with no chosen city add nothing; provinces holding
     * 3 and 0 cities give 3 entries.
     */
    private List<AreaRequestBean> getRequestProvinceBean() {
        List<AreaRequestBean> areaRequestBeanList = new ArrayList<>();
        if (null != selectProvinceBeanList) {
            for (SelectProvinceBean provinceBean : selectProvinceBeanList) {
                if (provinceBean.getSelectCityList().size() > 0) {
                    for (ProvinceBean cityBean : provinceBean.getSelectCityList()) {
                        AreaRequestBean bean = new AreaRequestBean();
                        bean.setCity(cityBean.getId());
                        bean.setCityName(cityBean.getName());
                        bean.setProvince(provinceBean.getId());
                        bean.setProvinceName(provinceBean.getName());
                        areaRequestBeanList.add(bean);
                    }


                }
            }
        }
        return areaRequestBeanList;
    }

    private void showPopwindow(String cleanName, String selectAllName, String countryName, TextView textView) {
        // mySelect receives the choice; the popup is built with the application context.
        PopSelectWindow selectWindow = new PopSelectWindow(getApplicationContext(), this::mySelect, textView, cleanName, selectAllName, countryName, null);
        selectWindow.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results are ignored, so backing out of the area screen keeps the previous
        // selection and label.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GO_AREA:
                    if (data != null) {
                        // Replaces the previous selection with the returned list, which may be
                        // null.
                        selectProvinceBeanList = (List<SelectProvinceBean>) data.getExtras().get(AREA_DATA);
                        if (null != selectProvinceBeanList) {
                            // The label shows "selected" as soon as one province has at least one
                            // city.
                            for (SelectProvinceBean provinceBean : selectProvinceBeanList) {
                                if (provinceBean.getSelectCityList().size() > 0) {
                                    tvSellWhere.setText("省市(已选择)");
                                    return;
                                }
                            }
                        }
                        tvSellWhere.setText(AREA_NO_SELECT);
                    }
                    break;
                case GO_SECOND:
                    finish();
                    break;
            }
        }
    }

    // 获取模式信息
    private void getPatternListData() {
        // When offline no request is sent, so the popup is never built and tapping the pattern
        // label shows the failure toast.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // GET request whose response onResponse routes by the GET_DOWN_LIST id.
        OkHttpUtils.get()
                .url(Interface.getPatternDropdownListUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .addParams("companyId", companyId)
                .id(GET_DOWN_LIST)
                .build()
                .execute(new OkHttpCallback());
    }


    private void getPatternDetailData(String patternID) {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get()
                .url(Interface.getPatternDetailByAppUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .addParams("patternId", patternID)
                .id(GET_DETAIL)
                .build()
                .execute(new OkHttpCallback());
    }

    // 获取车品保证金规则数据
    private void getCurrentTradingRuleInfo() {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get()
                .url(Interface.getCurrentTradingRuleInfoUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .id(GET_CAR_RULE_MONEY)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * Posts the vehicle ids as a JSON array such as ["a","b"]; an empty array is sent when mList
     * is null.
     */
    private void getReserveFee() {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        List<String> idList = new ArrayList<>();
        if (mList != null) {
            for (TradeInsCarSellBean bean : mList) {
                idList.add(bean.getId());
            }
        }
        String gsReq = new Gson().toJson(idList);
        OkHttpUtils.postString()
                .url(Interface.getReserveFeeUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(gsReq)
                .id(POST_RESERVE_FEE_ID)
                .build().execute(new OkHttpCallback());

    }

    /**
     * 获取车辆保证金列表
     */
    private void getVehicleDeposit() {
        // Only the first vehicle is used, with category fixed to "1"; all three parameters stay
        // null when there are no vehicles.
        String custom = null;
        String price = null;
        String category = null;
        if (mList != null && !mList.isEmpty()) {
            TradeInsCarSellBean carSellBean = mList.get(0);
            custom = carSellBean.getFinancecompanyId();
            price = carSellBean.getReservePrice();
            category = "1";
        }
        OkHttpUtils.get()
                .url(Interface.getVehicleDepositUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .addParams("customerId", custom)
                .addParams("vehicleCategory", category)
                .addParams("reservePrice", price)
                .id(GET_VEHICLE_FEE_ID)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * Every request shows the progress dialog in onBefore and dismisses it in onAfter, so
     * overlapping requests each toggle the same dialog.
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
            // Errors are only shown; requests that a response would trigger are not sent, so a
            // failed reserve-fee post means no deposit query.
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            // An empty body stops here for every id, before any parsing.
            if (TextUtils.isEmpty(response)) {
                ToastUtils.showToasts("后台接口异常,请稍候再试");
                return;
            }
            switch (id) {
                case GET_VEHICLE_FEE_ID:
                    VehicleFeeResponseBean vehicleFeeResponseBean = gson.fromJson(response, VehicleFeeResponseBean.class);
                    // The list is rebuilt only when the rule and detail are also loaded; otherwise
                    // the rule response builds it later with this value.
                    if (vehicleFeeResponseBean.isSuccess()) {
                        vehicleFeeInfo = vehicleFeeResponseBean.getData().getFeeInfo();
                        if (null != carRuleMoneyBean && null != patternDropDetailBean) {
                            setBottomRecycleViewData();
                        }
                    }
                    break;
                case GET_DOWN_LIST:
                    PatternDropDownBean patternDropDownBean = gson.fromJson(response, PatternDropDownBean.class);
                    if (patternDropDownBean.isSuccess()) {
                        patternBeanList = patternDropDownBean.getData();
                        popSelectPattern = new PopSelectPattern(TradeInsSellFirstActivity_uat.this, patternBeanList, TradeInsSellFirstActivity_uat.this::selectData);
                    } else {
                        ToastUtils.showToasts(patternDropDownBean.getMessages());
                    }
                    break;
                case GET_DETAIL:
                    PatternDropDetailResponseBean patternDropDetailResponseBean = gson.fromJson(response, PatternDropDetailResponseBean.class);
                    if (patternDropDetailResponseBean.isSuccess()) {
                        patternDropDetailBean = patternDropDetailResponseBean.getData();
                        setData(patternDropDetailBean);
                    } else {
                        ToastUtils.showToasts(patternDropDetailResponseBean.getMessages());
                    }
                    break;
                case GET_CAR_RULE_MONEY:
                    CarRuleMoneyResponceBean responceBean = gson.fromJson(response, CarRuleMoneyResponceBean.class);
                    if (responceBean.isSuccess()) {
                        carRuleMoneyBean = responceBean.getData();
                        // Builds with whatever vehicleFeeInfo holds at that moment, which may not
                        // be set yet.
                        if (null != patternDropDetailBean) {
                            setBottomRecycleViewData();
                        }
                    } else {
                        ToastUtils.showToasts(responceBean.getMessages());
                    }
                    break;
                case POST_RESERVE_FEE_ID:
                    // No success check here; the data list is read directly and matched to
                    // vehicles by id.
                    LogUtil.i("response----->" + response);
                    ReserveResponseBean reserveResponseBean = gson.fromJson(response, ReserveResponseBean.class);
                    List<ReserveResponseBean.DataDTO> data = reserveResponseBean.getData();
                    if (data != null && !data.isEmpty() && mList != null && !mList.isEmpty()) {
                        for (ReserveResponseBean.DataDTO bean : data) {
                            for (TradeInsCarSellBean carSellBean : mList) {
                                if (carSellBean.getId().equals(bean.getId())) {
                                    // The reserve fee becomes both the reserve price and the floor
                                    // price.
                                    carSellBean.setReservePrice(bean.getReserveFee());
                                    carSellBean.setFloorPrice(bean.getReserveFee());
                                }
                            }
                        }
                    }
                    // Sent after every reserve-fee response, so the deposit query reads the first
                    // vehicle's updated reserve price.
                    getVehicleDeposit();
                    break;
            }
        }
    }

}
