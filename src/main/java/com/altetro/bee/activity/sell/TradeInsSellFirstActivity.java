/*
 * Runs the first step of selling the vehicles passed in through the intent extras. It loads the
 * trading patterns from the server. Picking a pattern fetches its details, which fill the top list
 * of rounds and then start a deposit-rule request that fills the bottom summary list. The start
 * mode, start time, total duration and area the user picks feed the displayed end time. On next,
 * the inputs are checked, the request bean is built and passed to the second step, and this screen
 * closes when that step returns OK.
 */
package com.altetro.bee.activity.sell;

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
import com.altetro.bee.bean.TradeInsCarSellBean;
import com.altetro.bee.bean.trade.AreaRequestBean;
import com.altetro.bee.bean.trade.BottomBean;
import com.altetro.bee.bean.trade.CarRuleMoneyResponceBean;
import com.altetro.bee.bean.trade.PatternDropDetailResponseBean;
import com.altetro.bee.bean.trade.PatternDropDownBean;
import com.altetro.bee.bean.trade.SelectProvinceBean;
import com.altetro.bee.bean.trade.TradeSellCarRequestBean;
import com.altetro.bee.utils.DataUtils;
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
import okhttp3.Request;

/**
 * Implements the three listener interfaces so the pattern pop-up, the area pop-up and the top
 * adapter can call back into this screen.
 */
public class TradeInsSellFirstActivity extends BaseActivity implements PopSelectPattern.RequestDataListener, TradeTopAdapter.TimeChangeListener,
        PopSelectWindow.SelectListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_sell_module)
    TextView tvSellModule;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_sell_all_time)
    TextView tvSellAllTime;
    @BindView(R.id.tv_sell_end_time)
    TextView tvSellEndTime;
    @BindView(R.id.tv_sell_where)
    TextView tvSellWhere;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * The TRUE and FALSE strings are compared with the server's flag values in getYesState and
     * getYesYun.
     */
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    public static final String IS_SUCCESS = "true";
    /**
     * ONE and TWO are matched against the deal mode in getAutoState, and ZERO against a round's
     * allowed bid count.
     */
    private static final String ONE = "1";
    private static final String TWO = "2";
    private static final String ZERO = "0";
    /**
     * Key under which goSecondActivity stores the serialized request bean.
     */
    public static final String REQUEST_SELL_CAR = "request_sell_car";
    /**
     * The same key reads the vehicle list from the incoming extras and forwards it to the second
     * step.
     */
    private static final String SELL_KEY = "sell_car";
    /**
     * Vehicles received from the caller; the first element's finance company id becomes companyId.
     */
    List<TradeInsCarSellBean> mList;
    /**
     * clientId and token are read once from shared preferences and sent as headers on every
     * request.
     */
    private String clientId;
    private String token;
    /**
     * GET_DOWN_LIST, GET_DETAIL and GET_CAR_RULE_MONEY have distinct values, so OkHttpCallback can
     * tell the responses apart by id.
     */
    private final int GET_DOWN_LIST = 0;
    private TradeTopAdapter topAdapter;
    private TradeBottomAdapter bottomAdapter;
    private TradeSellCarRequestBean requestBean;
    /**
     * The key goes out as the patternId query and as patternID in the request; the value is shown
     * and sent as the pattern name.
     */
    private String selectedPatternKey = "";
    private String selectedPatternValue = "";
    private List<PatternDropDownBean.PatternBean> patternBeanList;
    /**
     * Stays null until the pattern list request succeeds, which is why the click handler checks
     * it.
     */
    private PopSelectPattern popSelectPattern;
    private final int GET_DETAIL = 1;
    /**
     * Null until a detail response arrives, and reset on each new pattern choice, so tryGoSecond
     * blocks submission while details are missing.
     */
    private PatternDropDetailResponseBean.PatternDropDetailBean patternDropDetailBean;
    private static final String ALL_COUNTRY = "全国";
    private CarRuleMoneyResponceBean.CarRuleMoneyBean carRuleMoneyBean;
    private static final int GET_CAR_RULE_MONEY = 3;
    /**
     * Placeholder area text that tryGoSecond treats as no area chosen.
     */
    private static final String AREA_NO_SELECT = "省市(未选择)";
    /**
     * Set from the area screen's result and stays null until the first successful return.
     */
    private List<SelectProvinceBean> selectProvinceBeanList;
    /**
     * GO_AREA and GO_SECOND are request codes that onActivityResult switches on.
     */
    private static final int GO_AREA = 17;
    private static final String AREA_DATA = "area";
    /**
     * Sent as the companyId parameter of the pattern list request.
     */
    private String companyId;
    private static final int GO_SECOND = 18;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_trade_ins_sell_first);
        tvTitle.setText("卖车");
        initMyView();
    }

    private void initMyView() {
        // The extras are read before getPatternListData runs, because that request needs
        // companyId.
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        Intent intent = getIntent();
        try {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The cast is unchecked; any exception here is caught below, so the screen
                    // still opens with mList possibly null.
                    mList = (List<TradeInsCarSellBean>) bundle.get(SELL_KEY);
                    if (mList != null && mList.size() > 0) {
                        companyId = mList.get(0).getFinancecompanyId();
                    }
                }
            } else {
                // A toast is shown only when there is no intent at all; a missing bundle or empty
                // list passes silently.
                ToastUtils.showToasts("无数据传递");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The network call is asynchronous, so the adapters created next exist before its response
        // is handled.
        setStartTimeListener();
        getPatternListData();
        initAdapter();
    }

    private void initAdapter() {
        topAdapter = new TradeTopAdapter(TradeInsSellFirstActivity.this, this::timeChange);
        bottomAdapter = new TradeBottomAdapter(TradeInsSellFirstActivity.this);
        LinearLayoutManager topManager = new LinearLayoutManager(TradeInsSellFirstActivity.this);
        rvTop.setLayoutManager(topManager);
        LinearLayoutManager bottomManager = new LinearLayoutManager(TradeInsSellFirstActivity.this);
        rvBottom.setLayoutManager(bottomManager);
        // With a pool size of 0 for view type 0, rows of that type are never reused from the pool
        // and are created again instead.
        rvTop.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvBottom.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvTop.setAdapter(topAdapter);
        rvBottom.setAdapter(bottomAdapter);
    }

    @OnClick({R.id.image_left, R.id.tv_sell_module, R.id.tv_start_time, R.id.tv_sell_where, R.id.btn_next, R.id.rl_show_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.tv_sell_module:
                // popSelectPattern is null when the list request failed, was skipped offline, or
                // has not answered yet.
                if (popSelectPattern != null) {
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
                bindData();
                break;
            // Toggles the bottom summary list between shown and gone.
            case R.id.rl_show_info:
                hideInput();
                if (rvBottom.getVisibility() == View.VISIBLE) {
                    rvBottom.setVisibility(View.GONE);
                } else {
                    rvBottom.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void bindData() {
        // The request bean is built only after every check passes.
        if (tryGoSecond()) {
            requestBean = paramsData();
            goSecondActivity();
        }
    }

    /**
     * Assembles the request from the vehicles, the rounds edited in the top adapter and the basic
     * info. Basic info stays empty when no detail has loaded, but tryGoSecond rules that out
     * before this is called.
     */
    private TradeSellCarRequestBean paramsData() {
        TradeSellCarRequestBean bean = new TradeSellCarRequestBean();
        //选择的车数据
        bean.setVehicles(mList);
        //启拍周期数据
        bean.setPatternRounds(topAdapter.getmList());
        //基础信息
        TradeSellCarRequestBean.BasicInfoBean basicInfoBean = new TradeSellCarRequestBean.BasicInfoBean();
        if (patternDropDetailBean != null) {
            basicInfoBean.setAllowPass(patternDropDetailBean.getAllowPass());
            basicInfoBean.setAllowZeroInFirstBid(patternDropDetailBean.getAllowZeroInFirstBid());
            // Empty when the whole country was chosen and no province list was ever returned.
            basicInfoBean.setAreas(getRequestProvinceBean());
            // The custom-area code depends only on whether the displayed area text equals
            // ALL_COUNTRY: "2" if so, otherwise "3".
            if (TextUtils.equals(ALL_COUNTRY, tvSellWhere.getText())) {
                basicInfoBean.setCustomArea("2");
            } else {
                basicInfoBean.setCustomArea("3");
            }
            basicInfoBean.setDealMode(patternDropDetailBean.getDealMode());
            basicInfoBean.setDefaultPrice(patternDropDetailBean.getDefaultPrice());
            // Uses the end time as last computed and displayed by setEndTime.
            basicInfoBean.setEndTime(tvSellEndTime.getText().toString());
            basicInfoBean.setHidePriceBeforeFirstBid(patternDropDetailBean.getHidePriceBeforeFirstBid());
            basicInfoBean.setIncreaseInFirstBid(patternDropDetailBean.getIncreaseInFirstBid());
            basicInfoBean.setMinDealers(patternDropDetailBean.getMinDealers());
            int checkedId = radioGroup.getCheckedRadioButtonId();
            // nowStart is "1" for the start-now button and "2" for any other checked state,
            // including none.
            if (checkedId == R.id.radio_btn_start_now) {
                basicInfoBean.setNowStart("1");
            } else {
                basicInfoBean.setNowStart("2");
            }
            basicInfoBean.setPatternHours(tvSellAllTime.getText().toString());
            basicInfoBean.setPatternID(selectedPatternKey);
            basicInfoBean.setPatternName(selectedPatternValue);
            basicInfoBean.setSalesArea("4");
            basicInfoBean.setStartTime(tvStartTime.getText().toString());
        }
        bean.setBasicInfo(basicInfoBean);
        return bean;
    }

    private boolean tryGoSecond() {
        // The checks run in order and stop at the first failure, which shows its own toast and
        // returns false.
        boolean tag = true;
        if (TextUtils.isEmpty(tvSellModule.getText())) {
            ToastUtils.showToasts("交易模式为空");
            tag = false;
        } else if (patternDropDetailBean == null) {
            ToastUtils.showToasts("获取交易模式数据失败,请稍后重试");
            tag = false;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_start_my && TextUtils.isEmpty(tvStartTime.getText())) {
            ToastUtils.showToasts("开始时间为空");
            tag = false;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_start_my && !TextUtils.isEmpty(tvStartTime.getText().toString()) && new Date().after(DataUtils.getStartDate(tvStartTime.getText().toString()))) {
            ToastUtils.showToasts("选择的时间不能早于当前时间");
            tag = false;
        } else if (TextUtils.isEmpty(tvSellWhere.getText()) || TextUtils.equals(AREA_NO_SELECT, tvSellWhere.getText())) {
            ToastUtils.showToasts("竞拍区域未选择");
            tag = false;
        } else {
            // This local list holds the pattern rounds and hides the vehicle field of the same
            // name.
            List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> mList = topAdapter.getmList();
            if (mList != null) {
                for (PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean bean : mList) {
                    if (TextUtils.isEmpty(bean.getPeriod())) {
                        ToastUtils.showToasts(bean.getRoundName() + "的报价时长为空");
                        tag = false;
                        break;
                    } else if (!TextUtils.isEmpty(bean.getPeriod())) {
                        // The period is parsed as a number, so both "0" and "0.0" are rejected.
                        if (Double.parseDouble(bean.getPeriod()) == 0) {
                            ToastUtils.showToasts(bean.getRoundName() + "的报价时长不能为0");
                            tag = false;
                            break;
                        }
                    }
                }
            } else {
                // A null rounds list blocks the next step without any toast.
                tag = false;
            }
        }
        return tag;
    }

    private void setStartTimeListener() {
        // Choosing a custom start opens the picker at once and shows the start field. Either
        // choice then recomputes the end time.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_btn_start_my) {
                hideInput();
                showTimeSelect();
                tvStartTime.setVisibility(View.VISIBLE);
            } else {
                tvStartTime.setVisibility(View.GONE);
            }
            setEndTime();
        });
    }

    private void showTimeSelect() {
        Calendar selectedDate = Calendar.getInstance();
        // The picker's lower bound is the moment it was built, so the callback checks again that
        // the picked date is still after now.
        TimePickerView pvTime = new TimePickerBuilder(TradeInsSellFirstActivity.this, (date, v) -> {
            Date curDate = new Date();
            if (curDate.before(date)) {
                tvStartTime.setText(StringUtil.getTimeByHour(date));
                setEndTime();
            } else {
                ToastUtils.showToasts("选择的时间不能早于当前时间");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(selectedDate, null)
                .build();
        pvTime.show();
    }

    private void showSelectArea() {
        hideInput();
        // Offers ALL_COUNTRY or a province/city choice; mySelect receives the pick.
        showPopwindow("选择区域", ALL_COUNTRY, "省市", tvSellWhere);
    }

    @Override
    public void mySelect(TextView textView, String select) {
        // Whole country is set directly. Any other pick opens the area screen with the previous
        // selection, and the placeholder is shown only when nothing was chosen before.
        if (TextUtils.equals(select, ALL_COUNTRY)) {
            tvSellWhere.setText(ALL_COUNTRY);
        } else {
            if (selectProvinceBeanList == null) {
                tvSellWhere.setText(AREA_NO_SELECT);
            }
            goSelectArea();
        }
    }

    private void goSelectArea() {
        Intent intent = new Intent(TradeInsSellFirstActivity.this, AreaSelectActivity.class);
        Bundle bundle = new Bundle();
        // Passes the earlier selection so the area screen can start from it; this is null on the
        // first visit.
        bundle.putParcelableArrayList(AREA_DATA, (ArrayList<? extends Parcelable>) selectProvinceBeanList);
        intent.putExtras(bundle);
        startActivityForResult(intent, GO_AREA);
    }

    private void goSecondActivity() {
        Intent intent = new Intent(TradeInsSellFirstActivity.this, TradeInsSellSecondActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SELL_KEY, (ArrayList<? extends Parcelable>) mList);
        bundle.putSerializable(REQUEST_SELL_CAR, requestBean);
        intent.putExtras(bundle);
        // The screen is started for a result so that onActivityResult can close this one when the
        // second step returns OK.
        startActivityForResult(intent, GO_SECOND);
    }

    @Override
    public void timeChange(String time) {
        tvSellAllTime.setText(time);
        setEndTime();
    }

    /**
     * The end time is the start plus the total duration, added by DataUtils.addDateMinut. With
     * start-now and a total of "2", the current time formatted by StringUtil.getTimeByHour plus
     * 2.0 is shown. A custom start with no time yet, or an empty total, clears the end time.
     */
    private void setEndTime() {
        if (!TextUtils.isEmpty(tvSellAllTime.getText())) {
            double d = Double.parseDouble(tvSellAllTime.getText().toString());
            int checkedId = radioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.radio_btn_start_now) {
                String end = DataUtils.addDateMinut(StringUtil.getTimeByHour(new Date()), d);
                tvSellEndTime.setText(end);
            } else {
                if (TextUtils.isEmpty(tvStartTime.getText())) {
                    tvSellEndTime.setText("");
                } else {
                    String end = DataUtils.addDateMinut(tvStartTime.getText().toString(), d);
                    tvSellEndTime.setText(end);
                }
            }
        } else {
            tvSellEndTime.setText("");
        }
    }

    @Override
    public void selectData(PatternDropDownBean.PatternBean patternBean) {
        // The old duration and details are cleared before fetching the new pattern's details, so
        // values from the previous pattern cannot be submitted. setEndTime then clears the end
        // time because the duration is empty.
        selectedPatternKey = "";
        selectedPatternValue = "";
        selectedPatternKey = patternBean.getKey();
        selectedPatternValue = patternBean.getValue();
        tvSellModule.setText(patternBean.getValue());
        tvSellAllTime.setText("");
        patternDropDetailBean = null;
        setEndTime();
        getPatternDetailData(selectedPatternKey);
    }

    private void setData(PatternDropDetailResponseBean.PatternDropDetailBean bean) {
        // The rounds are shown first, then the deposit request starts; the bottom list is built
        // only when that response arrives.
        setTopRecycleViewData(bean);
        getCurrentTradingRuleInfo();
    }

    private void setTopRecycleViewData(PatternDropDetailResponseBean.PatternDropDetailBean bean) {
        topAdapter.setmList(bean.getPatternRounds());
    }

    /**
     * Builds label and value rows from the deposit and pattern details, then adds two rows per
     * round. For example, a round with allowBidTimes "0" is shown with the unlimited text instead
     * of the number.
     */
    private void setBottomRecycleViewData() {
        List<BottomBean> list = new ArrayList<>();
        list.add(new BottomBean("基础车辆保证金: ", "¥" + carRuleMoneyBean.getValue()));
        list.add(new BottomBean("中途报价: ", getYesYun(patternDropDetailBean.getAllowPass())));
        list.add(new BottomBean("成交方式: ", getAutoState(patternDropDetailBean.getDealMode())));
        list.add(new BottomBean("首次报价隐藏关键信息: ", getYesState(patternDropDetailBean.getHidePriceBeforeFirstBid())));
        list.add(new BottomBean("首次报价加价幅度: ", "¥" + patternDropDetailBean.getIncreaseInFirstBid()));
        list.add(new BottomBean("首次报价加价幅度允许为0: ", getYesYun(patternDropDetailBean.getAllowZeroInFirstBid())));
        for (PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean bean : patternDropDetailBean.getPatternRounds()) {
            String allowBidTimes = bean.getAllowBidTimes();
            if(TextUtils.equals(ZERO,allowBidTimes)){
                allowBidTimes ="无限制";
            }
            list.add(new BottomBean(bean.getRoundName() + "允许报价次数: ", allowBidTimes));
            list.add(new BottomBean(bean.getRoundName() + "加价幅度: ", "¥" + bean.getIncrease()));
        }
        bottomAdapter.setListData(list);
    }

    /**
     * Maps "true" and "false" to yes or no text; any other value, including null, is returned
     * unchanged.
     */
    private String getYesState(String yesNo) {
        String result = yesNo;
        if (TextUtils.equals(TRUE, yesNo)) {
            result = "是";
        } else if (TextUtils.equals(FALSE, yesNo)) {
            result = "否";
        }
        return result;
    }

    /**
     * Same mapping as getYesState, but with allowed and not-allowed wording.
     */
    private String getYesYun(String yesNo) {
        String result = yesNo;
        if (TextUtils.equals(TRUE, yesNo)) {
            result = "允许";
        } else if (TextUtils.equals(FALSE, yesNo)) {
            result = "不允许";
        }
        return result;
    }

    /**
     * Maps deal mode "1" and "2" to their labels; other values pass through unchanged.
     */
    private String getAutoState(String state) {
        String result = state;
        if (TextUtils.equals(ONE, state)) {
            result = "自动成交";
        } else if (TextUtils.equals(TWO, state)) {
            result = "审核成交";
        }
        return result;
    }

    /**
     * Flattens the selection into one entry per chosen city, tagged with its province's id and
     * name. A province with two cities yields two entries, and provinces with no cities add
     * nothing.
     */
    private List<AreaRequestBean> getRequestProvinceBean() {
        List<AreaRequestBean> request = new ArrayList<>();
        if (selectProvinceBeanList != null) {
            for (SelectProvinceBean bean : selectProvinceBeanList) {
                if (bean.getSelectCityList().size() > 0) {
                    for (ProvinceBean provinceBean : bean.getSelectCityList()) {
                        AreaRequestBean requestBean = new AreaRequestBean();
                        requestBean.setCity(provinceBean.getId());
                        requestBean.setCityName(provinceBean.getName());
                        requestBean.setProvince(bean.getId());
                        requestBean.setProvinceName(bean.getName());
                        request.add(requestBean);
                    }
                }
            }
        }
        return request;
    }

    private void showPopwindow(String title, String noItem, String item, TextView textView) {
        // The pop-up is built with the application context and reports the pick to mySelect.
        PopSelectWindow popSelectWindow = new PopSelectWindow(getApplicationContext(), this::mySelect, textView, title, noItem, item, null);
        popSelectWindow.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled area screen keeps the earlier selection and
        // text.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GO_AREA:
                    if (data != null) {
                        // Replaces the earlier selection completely. The label says selected only
                        // if at least one province has a city.
                        selectProvinceBeanList = (List<SelectProvinceBean>) data.getExtras().get(AREA_DATA);
                        if (selectProvinceBeanList != null) {
                            boolean hasSelect = false;
                            for (SelectProvinceBean bean : selectProvinceBeanList) {
                                if (bean.getSelectCityList().size() > 0) {
                                    hasSelect = true;
                                    break;
                                }
                            }
                            if (hasSelect) {
                                tvSellWhere.setText("省市(已选择)");
                            } else {
                                tvSellWhere.setText(AREA_NO_SELECT);
                            }
                        } else {
                            tvSellWhere.setText(AREA_NO_SELECT);
                        }
                    }
                    break;
                case GO_SECOND:
                    // The second step finished successfully, so this step closes as well.
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    //获取交易模式数据
    private void getPatternListData() {
        // When offline this returns with a toast, and popSelectPattern stays null.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get().url(Interface.getPatternDropdownListUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .addParams("companyId", companyId)
                .id(GET_DOWN_LIST)
                .build()
                .execute(new OkHttpCallback());
    }

    //获取交易模式数据明细数据
    private void getPatternDetailData(String patternId) {
        // When offline, patternDropDetailBean stays null because selectData already cleared it, so
        // the next step remains blocked.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get().url(Interface.getPatternDetailByAppUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .addParams("patternId", patternId)
                .id(GET_DETAIL)
                .build()
                .execute(new OkHttpCallback());
    }

    //获取保证金数据
    private void getCurrentTradingRuleInfo() {
        // Fetches the current deposit rule; no parameters are needed beyond the auth headers.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        OkHttpUtils.get().url(Interface.getCurrentTradingRuleInfoUrl())
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .id(GET_CAR_RULE_MONEY)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * One callback class serves all three requests. It shows a progress dialog before each
     * request, hides it after, and sends each response by its id.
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
            // The exception's message is handed to errorMessage.
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            switch (id) {
                case GET_DOWN_LIST:
                    PatternDropDownBean patternDownBean = gson.fromJson(response, PatternDropDownBean.class);
                    if (patternDownBean.isSuccess()) {
                        patternBeanList = patternDownBean.getData();
                        // The pattern pop-up is created only from a successful list, using
                        // selectData as its pick handler.
                        popSelectPattern = new PopSelectPattern(TradeInsSellFirstActivity.this, patternBeanList, TradeInsSellFirstActivity.this::selectData);
                    } else {
                        ToastUtils.showToasts(patternDownBean.getMessages());
                    }
                    break;
                case GET_DETAIL:
                    PatternDropDetailResponseBean patternDetailBean = gson.fromJson(response, PatternDropDetailResponseBean.class);
                    if (patternDetailBean.isSuccess()) {
                        // The detail is stored before setData, because the deposit response later
                        // reads it to build the bottom list.
                        patternDropDetailBean = patternDetailBean.getData();
                        setData(patternDropDetailBean);
                    } else {
                        ToastUtils.showToasts(patternDetailBean.getMessages());
                    }
                    break;
                case GET_CAR_RULE_MONEY:
                    CarRuleMoneyResponceBean carRuleMoneyResponceBean = gson.fromJson(response, CarRuleMoneyResponceBean.class);
                    if (carRuleMoneyResponceBean.isSuccess()) {
                        carRuleMoneyBean = carRuleMoneyResponceBean.getData();
                        // A new pattern choice clears the detail while the deposit request may
                        // still be running, so the bottom list is built only if a detail is still
                        // present.
                        if (null != patternDropDetailBean) {
                            setBottomRecycleViewData();
                        }
                    } else {
                        ToastUtils.showToasts(carRuleMoneyResponceBean.getMessages());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
