/*
 * Collects auction prices for a list of used cars handed over in the launching intent, lets the
 * user choose a sale area, and submits everything as one JSON post. The adapter reports the car
 * count and floor-price total back through textChange. The area choice comes from PopSelectWindow
 * via mySelect and, for provinces, from AreaSelectActivity via onActivityResult. Selling runs in a
 * fixed order: the OK button in showPop calls getRoleInfo(SELL), the role listener calls
 * doSellCar, which checks the area and the list, tryCanSell checks each car's prices, and sellCar
 * posts the body built by bindDataToRequest, with OkHttpCallback handling the reply.
 */
package com.altetro.bee.activity.sell;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.adapter.secondSell.SecondHandSellBidAdapter_uat;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.bean.SellSecondCarRequest;
import com.altetro.bee.bean.SellSecondHandCarBean;
import com.altetro.bee.bean.event.CreateCarMessageEvent;
import com.altetro.bee.bean.trade.AreaRequestBean;
import com.altetro.bee.bean.trade.SelectProvinceBean;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.PopSelectWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 二手车卖车（拍卖）
 * Lists the cars passed in under SELL_KEY by SecondHandCarFragment, each with a floor price
 * (起拍价) and a reserve price (保留价), lets the user pick an auction area and posts them to the
 * used-car sell route as an auction (quotations 2). The confirm flow is the fixed-price one:
 * confirm popup, role check for SELL, local validation, then network submit.
 */
public class SecondHandSellBidActivity_uat extends BaseActivity
        implements SecondHandSellBidAdapter_uat.InfoListener, PopSelectWindow.SelectListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_second_car_sell_bid_list)
    RecyclerView rvSecondCarSellBidList;
    @BindView(R.id.tv_sell_car_numb)
    TextView tvSellCarNumb;
    @BindView(R.id.tv_sell_car_money)
    TextView tvSellCarMoney;
    @BindView(R.id.btn_sell_car)
    Button btnSellCar;
    @BindView(R.id.tv_sell_area)
    TextView tvSellArea;
    /**
     * Last province and city choice returned by AreaSelectActivity. It is null until the first
     * result and is kept when the user later picks 全国, so its cities still go into the request's
     * areas.
     */
    private List<SelectProvinceBean> selectProvinceBeanList;
    /**
     * Role code passed to getRoleInfo and matched in the role listener; only this role leads on to
     * doSellCar.
     */
    private static final int SELL = 24;

    /**
     * Cars read from the intent and handed to the adapter; doSellCar reads the adapter's list
     * instead, so submission uses whatever the adapter holds at that moment.
     */
    List<SellSecondHandCarBean> mList;
    SecondHandSellBidAdapter_uat adapter;
    private static final String SELL_KEY = "sell_car";
    /**
     * Read from SharePreferenceUtils at start and sent as the token and clientId headers of the
     * sell request.
     */
    private String token;
    private String clientId;

    /**
     * Area labels: the area text view shows one of these or 省市(已选择), and doSellCar and
     * bindDataToRequest branch by comparing that text with them.
     */
    private static final String ALL_COUNTRY = "全国";
    private static final String AREA_NO_SELECT = "省市(未选择)";

    /**
     * Compared with the response's success field, which is read as text.
     */
    public static final String IS_SUCCESS = "true";

    //选择区域
    private static final int GO_AREA = 17;
    /**
     * One bundle key is used both to send the current selection to AreaSelectActivity and to read
     * its result back.
     */
    private static final String AREA_DATA = "area";

    @Override
    protected void setContentView() {
        setView(R.layout.activity_second_hand_sell_bid);
        tvTitle.setText("卖车");
        // Views are used only after setView installs the layout. The role listener is registered
        // here so that it is in place before any confirm tap calls getRoleInfo.
        initMyView();
        initRoleListener();
    }

    private void initMyView() {
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is the list stored under SELL_KEY by the launching screen. The adapter
            // gets this activity as its InfoListener, so textChange is fed from the rows.
            mList = (List<SellSecondHandCarBean>) (intent.getExtras().get(SELL_KEY));
            adapter = new SecondHandSellBidAdapter_uat(this, mList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvSecondCarSellBidList.setLayoutManager(linearLayoutManager);
            // A pool size of 0 for view type 0 means rows of that type are never kept for reuse,
            // so each row binds a fresh view instead of a recycled one that showed another car.
            rvSecondCarSellBidList.getRecycledViewPool().setMaxRecycledViews(0, 0);
            rvSecondCarSellBidList.setAdapter(adapter);
        } else {
            ToastUtils.showToasts("无数据传递");
        }
    }

    @OnClick({R.id.image_left, R.id.btn_sell_car, R.id.ll_sell_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left://关闭
                finish();
                break;
            case R.id.btn_sell_car://确认卖车
                // Confirming only opens the popup; the checks start from its OK button.
                showPop();
                break;
            case R.id.ll_sell_area:
                hideInput();
                showSelectArea();
                break;
            default:
                break;
        }
    }

    private void showToastActivity() {
        // Opens the success hint screen; it is called just before doFinish closes this one.
        Intent intent = new Intent(SecondHandSellBidActivity_uat.this, SellSuccessHintActivity.class);
        startActivity(intent);
    }

    private void doFinish() {
        // Posts a CreateCarMessageEvent on the default EventBus so subscribers learn a sale was
        // submitted, then closes this screen.
        EventBus.getDefault().post(new CreateCarMessageEvent());
        finish();
    }

    /**
     * Called by the adapter with the car count and the floor-price total.
     */
    @Override
    public void textChange(String carsNumber, String totalMoney) {
        //共1辆车,起拍价合计:￥0
        String carNumb = "共" + carsNumber + "辆车,起拍价合计: ";
        // For example, carsNumber "3" and totalMoney "45000" give 共3辆车,起拍价合计: and ¥45000 in two
        // separate text views.
        String money = "¥" + totalMoney;
        tvSellCarNumb.setText(carNumb);
        tvSellCarMoney.setText(money);
    }

    private void setBtnCodeColorSelectEnable(Button button) {
        // Disabled look, applied while a sell request is in flight.
        button.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        button.setTextColor(Color.parseColor("#C0B796"));
    }

    private void setBtnCodeColorSelect(Button button) {
        // Normal look, restored on each failure path so the user can retry.
        button.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        button.setTextColor(Color.parseColor("#000000"));
    }

    //=================================区域==========================

    private void showPopwindow(String title, String leftTitle, String rightTitle, TextView myFocus) {
        // This activity is passed as the SelectListener, so the picked label arrives in mySelect.
        PopSelectWindow popSelectWindow = new PopSelectWindow(
                getApplicationContext()
                , this
                , myFocus
                , title
                , leftTitle
                , rightTitle
                , null);
        popSelectWindow.showPopupWindow();
    }

    private void showSelectArea() {
        hideInput();
        showPopwindow("选择区域", ALL_COUNTRY, "省市", tvSellArea);
    }

    @Override
    public void mySelect(TextView osTxt, String mSelectRole) {
        // Choosing 全国 only changes the label. Any other pick opens the province screen. The label
        // shows 未选择 only when no earlier selection exists; otherwise the old label stays until a
        // new result arrives.
        if (TextUtils.equals(ALL_COUNTRY, mSelectRole)) {
            tvSellArea.setText(ALL_COUNTRY);
        } else {
            if (selectProvinceBeanList == null) {
                tvSellArea.setText(AREA_NO_SELECT);
            }
            goSelectArea();
        }
    }

    private void goSelectArea() {
        Intent intent = new Intent(SecondHandSellBidActivity_uat.this, AreaSelectActivity.class);
        Bundle bundle = new Bundle();
        // Sends the current selection, which is null on the first visit, so the area screen can
        // start from it; the result comes back to onActivityResult under GO_AREA.
        bundle.putParcelableArrayList(AREA_DATA, (ArrayList<SelectProvinceBean>) selectProvinceBeanList);
        intent.putExtras(bundle);
        startActivityForResult(intent, GO_AREA);
    }

    /**
     * One entry per chosen city, carrying its province id and name.
     */
    private List<AreaRequestBean> getRequestProvinceBean() {
        // Flattens the selection into one entry per city, each repeating its province's id and
        // name. For example, province A with cities X and Y plus province B with none gives two
        // entries, both for A. A null selection gives an empty list.
        List<AreaRequestBean> areaRequestBeanList = new ArrayList<>();
        if (selectProvinceBeanList != null) {
            for (SelectProvinceBean selectProvinceBean : selectProvinceBeanList) {
                if (selectProvinceBean.getSelectCityList().size() > 0) {
                    for (ProvinceBean provinceBean : selectProvinceBean.getSelectCityList()) {
                        AreaRequestBean areaRequestBean = new AreaRequestBean();
                        areaRequestBean.setCity(provinceBean.getId());
                        areaRequestBean.setCityName(provinceBean.getName());
                        areaRequestBean.setProvince(selectProvinceBean.getId());
                        areaRequestBean.setProvinceName(selectProvinceBean.getName());
                        areaRequestBeanList.add(areaRequestBean);
                    }
                }
            }
        }
        return areaRequestBeanList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the area request replaces the selection; a cancel keeps the
        // previous list and label.
        if (resultCode == RESULT_OK && requestCode == GO_AREA && data != null) {
            selectProvinceBeanList = (List<SelectProvinceBean>) data.getExtras().get(AREA_DATA);
            // The label says 已选择 only if at least one province has a city chosen; otherwise it
            // falls back to AREA_NO_SELECT, which doSellCar rejects.
            boolean isSelect = false;
            if (selectProvinceBeanList != null) {
                for (SelectProvinceBean selectProvinceBean : selectProvinceBeanList) {
                    if (selectProvinceBean.getSelectCityList().size() > 0) {
                        isSelect = true;
                        break;
                    }
                }
            }
            if (isSelect) {
                tvSellArea.setText("省市(已选择)");
            } else {
                tvSellArea.setText(AREA_NO_SELECT);
            }
        }
    }

    //=================================区域==========================

    private void initRoleListener() {
        // Called back once getRoleInfo resolves; roles other than SELL are ignored here.
        this.setRoleListener((isHaveRole, role) -> {
            if (role == SELL) {//卖车
                if (isHaveRole) {
                    doSellCar();
                } else {
                    ToastUtils.showToasts("当前用户无卖家权限");
                }
            }
        });
    }

    /**
     * 卖车确认弹框
     */
    private void showPop() {
        // Cancel runs no action; OK starts the role check that leads to doSellCar.
        QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_sell_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .withClick(R.id.btn_cancel, view -> {
                        }, true)
                        .withClick(R.id.btn_ok, view -> {
                            getRoleInfo(SELL);
                        }, true)
                )
                .show();
    }

    //确认所有信息都各自填写正确
    private void doSellCar() {
        // The area counts as chosen when the label is non-empty and not AREA_NO_SELECT, such as 全国
        // or 省市(已选择) after a result.
        if (!TextUtils.isEmpty(tvSellArea.getText()) && !TextUtils.equals(AREA_NO_SELECT, tvSellArea.getText())) {
            // Takes the adapter's list, not mList, so the adapter's current contents are what get
            // checked and sent.
            List<SellSecondHandCarBean> mlist = adapter.getmList();
            if (mlist.size() > 0) {
                tryCanSell(mlist);
            } else {
                ToastUtils.showToasts("车辆数量为0,无法卖车,请添加车辆后重试");
            }
        } else {
            ToastUtils.showToasts("竞拍区域未选择");
        }
    }

    /**
     * Stops at the first car that fails and names it: both prices are needed and the reserve price
     * may not be below the floor price.
     */
    private void tryCanSell(List<SellSecondHandCarBean> mlist) {
        for (SellSecondHandCarBean bean : mlist) {
            if (TextUtils.isEmpty(bean.getFloorPrice())) {
                ToastUtils.showToasts(bean.getTitle() + " 的起拍价为空");
                return;
            }
            if (TextUtils.isEmpty(bean.getReservePrice())) {
                ToastUtils.showToasts(bean.getTitle() + " 的保留价为空");
                return;
            }
            // Prices are compared as floats. A floor of 5000 with a reserve of 4000 stops here,
            // while 5000 and 5000 passes.
            if (Float.parseFloat(bean.getFloorPrice()) > Float.parseFloat(bean.getReservePrice())) {
                ToastUtils.showToasts(bean.getTitle() + " 保留价需要大于等于起拍价");
                return;
            }
        }
        // Reached only when every car passed all three checks.
        sellCar(mlist);
    }

    /**
     * 进行卖车流程
     */
    private void sellCar(List<SellSecondHandCarBean> mList) {
        // Without a connection nothing is sent and the button stays enabled.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        String toPost = bindDataToRequest(mList);
        // The button is disabled before posting so a second tap cannot send the same cars again.
        // OkHttpCallback re-enables it on each failure path and leaves it off on success, when the
        // screen closes.
        btnSellCar.setEnabled(false);
        setBtnCodeColorSelectEnable(btnSellCar);
        OkHttpUtils
                .postString()
                .url(Interface.getSaleSecondCarForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .addHeader("token", token)
                .content(toPost)
                .build()
                .execute(new OkHttpCallback());
    }

    /**
     * 将数据转成网络请求对应的数据; prices go out as decimal text, e.g. "12" becomes "12.0".
     */
    private String bindDataToRequest(List<SellSecondHandCarBean> mlist) {
        // The beans are changed in place, so the adapter's items keep the converted price text
        // after this call. A car with an empty floor price is left out, though tryCanSell has
        // already stopped such lists.
        List<SellSecondHandCarBean> mNewList = new ArrayList<>();
        for (SellSecondHandCarBean sellSecondHandCarBean : mlist) {
            if (!TextUtils.isEmpty(sellSecondHandCarBean.getFloorPrice())) {
                sellSecondHandCarBean.setFloorPrice(StringUtil.toPriceText(sellSecondHandCarBean.getFloorPrice()));
                sellSecondHandCarBean.setReservePrice(StringUtil.toPriceText(sellSecondHandCarBean.getReservePrice()));
                mNewList.add(sellSecondHandCarBean);
            }
        }
        SellSecondCarRequest sellSecondCarRequest = new SellSecondCarRequest();
        // Fixed codes are sent with every request from this screen: quotations 2, salesArea "4",
        // and customArea "2" only when the label is exactly 全国, otherwise "3".
        sellSecondCarRequest.setQuotations(2);
        sellSecondCarRequest.setAreas(getRequestProvinceBean());
        if (TextUtils.equals(ALL_COUNTRY, tvSellArea.getText())) {
            sellSecondCarRequest.setCustomArea("2");
        } else {
            sellSecondCarRequest.setCustomArea("3");
        }
        sellSecondCarRequest.setSalesArea("4");
        sellSecondCarRequest.setVehicles(mNewList);
        // Gson turns the request object into the JSON body that sellCar posts.
        return new Gson().toJson(sellSecondCarRequest);
    }

    //自定义OkHttpUtils的回调接口
    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // The progress dialog opens before the request goes out, and onAfter closes it.
            showProgressDialog();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dismissProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network or HTTP errors show their message and unlock the button for a retry.
            errorMessage(e.getMessage());
            btnSellCar.setEnabled(true);
            setBtnCodeColorSelect(btnSellCar);
        }

        @Override
        public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {
                // The success field is read as text and must equal "true". Anything else,
                // including a missing field, counts as failure and shows the messages field.
                String isSuccess = JsonUtil.getJsonCodeFromString(response, "success");
                if (TextUtils.equals(IS_SUCCESS, isSuccess)) {
                    // On success the hint screen opens first, then doFinish notifies subscribers
                    // and closes this one; the button stays disabled.
                    showToastActivity();
                    doFinish();
                } else {
                    String message = JsonUtil.getJsonCodeFromString(response, "messages");
                    btnSellCar.setEnabled(true);
                    setBtnCodeColorSelect(btnSellCar);
                    ToastUtils.showToasts(message);
                }
            } else {
                // An empty body is treated as a failed sale.
                btnSellCar.setEnabled(true);
                setBtnCodeColorSelect(btnSellCar);
                ToastUtils.showToasts("卖车失败");
            }
        }
    }

}
