/*
 * Lets the user set a starting price for each second-hand car handed in by the launching screen,
 * choose a sale area, and send all of them in one JSON POST. The car list arrives in the intent
 * and is shown through the adapter. The adapter reports the count and total back through
 * textChange to fill the summary bar. The area comes from a popup that either picks the whole
 * country or opens AreaSelectActivity; that screen's result is kept in selectProvinceBeanList and
 * reflected in the text of tvSellArea. Submitting runs a confirm popup, then a role check, then
 * area and price checks, then the request, and the response callback either opens the success
 * screen and closes this one or re-enables the button.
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
import com.altetro.bee.adapter.secondSell.SecondHandSellFixedPriceAdapter;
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
 * 说明:二手车销售,定价销售界面
 */
public class SecondHandSellFixedPriceActivity extends BaseActivity implements SecondHandSellFixedPriceAdapter.InfoListener, PopSelectWindow.SelectListener {
    /**
     * Action code passed to getRoleInfo and matched again in the role listener, so only this
     * screen's sell request leads to doSellCar.
     */
    private static final int SELL = 23;
    private static final int DO_SELL_CAR = 0;
    /**
     * Compared as text with the "success" field read from the response JSON.
     */
    public static final String IS_SUCCESS = "true";
    @BindView(R.id.rv_second_car_sell_fixed_price_list)
    RecyclerView rvSecondCarSellFixedPriceList;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Holds the list read from the intent and is given to the adapter; doSellCar later reads the
     * adapter's list through getmList, not this field.
     */
    List<SellSecondHandCarBean> mList;
    @BindView(R.id.tv_sell_car_numb)
    TextView tvSellCarNumb;
    @BindView(R.id.tv_sell_car_money)
    TextView tvSellCarMoney;
    @BindView(R.id.btn_sell_car)
    Button btnSellCar;
    @BindView(R.id.tv_sell_area)
    TextView tvSellArea;
    SecondHandSellFixedPriceAdapter adapter;
    /**
     * Extra key the launching screen must use for the car list; the value is cast to a List of
     * SellSecondHandCarBean.
     */
    private static final String SELL_KEY = "sell_car";
    private String token;
    private String clientId;
    /**
     * Serves both as a popup option and as the label text that bindDataToRequest checks to choose
     * custom area "2".
     */
    private static final String ALL_COUNTRY = "全国";
    /**
     * doSellCar treats tvSellArea showing this text, or no text, as no area chosen and blocks the
     * sale.
     */
    private static final String AREA_NO_SELECT = "省市(未选择)";
    private static final String AREA_DATA = "area";
    /**
     * Request code for AreaSelectActivity; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int GO_AREA = 17;
    /**
     * Provinces returned by AreaSelectActivity; null until the first successful result, and sent
     * back to that screen on each later visit so earlier choices reappear.
     */
    private List<SelectProvinceBean> selectProvinceBeanList;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_second_hand_sell_fixed_price);
        tvTitle.setText("卖车");
        initMyView();
        initRoleListener();
    }

    private void initMyView() {
        // Both values are read once here and later sent as request headers by sellCar.
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        Intent intent = this.getIntent();
        if (intent != null) {
            // The launching intent must carry an extras bundle holding the car list under
            // SELL_KEY.
            mList = (List<SellSecondHandCarBean>) intent.getExtras().get(SELL_KEY);
            // The adapter calls textChange when counts or prices change, which keeps the summary
            // bar in step with the rows.
            adapter = new SecondHandSellFixedPriceAdapter(this, mList, this::textChange);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvSecondCarSellFixedPriceList.setLayoutManager(layoutManager);
            // A pool size of zero for view type 0 keeps no recycled rows of that type, so rows are
            // never rebound onto a reused holder.
            rvSecondCarSellFixedPriceList.getRecycledViewPool().setMaxRecycledViews(0, 0);
            rvSecondCarSellFixedPriceList.setAdapter(adapter);
        } else {
            ToastUtils.showToasts("无数据传递");
        }


    }

    /**
     * The sell button only opens the confirmation popup; the request starts later, after the role
     * check passes.
     */
    @OnClick({R.id.image_left, R.id.btn_sell_car, R.id.ll_sell_area})
    public void onViewClicked(View view) {
        int action = view.getId();
        switch (action) {
            case R.id.image_left:
                finish();
                break;
            case R.id.btn_sell_car:
                showPop();
                break;
            case R.id.ll_sell_area:
                hideInput();
                showSelectArea();
                break;
        }
    }

    private void showToastActivity() {
        //保存成功后跳转

        Intent intent = new Intent(this, SellSuccessHintActivity.class);
        // Started just before doFinish closes this screen, so the success hint takes its place.
        startActivity(intent);
    }

    /**
     * 说明:发送刷新事件并关闭界面
     */
    private void doFinish() {
        // Posted before finishing so screens subscribed to CreateCarMessageEvent can refresh their
        // data.
        EventBus.getDefault().post(new CreateCarMessageEvent());
        this.finish();
    }

    @Override
    public void textChange(String count, String money) {
        String countHint = "共" + count + "辆车,起购价合计: ";
        String moneyHint = "¥" + money;
        tvSellCarNumb.setText(countHint);
        tvSellCarMoney.setText(moneyHint);
    }

    /**
     * Used while a request is in flight and the button is disabled; setBtnCodeColorSelect restores
     * the normal look after any failure.
     */
    private void setBtnCodeColorSelectEnable(Button btnCode) {
        btnCode.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        btnCode.setTextColor(Color.parseColor("#C0B796"));

    }

    private void setBtnCodeColorSelect(Button btnCode) {
        btnCode.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        btnCode.setTextColor(Color.parseColor("#000000"));

    }

    //展示PopupWindow
    private void showPopwindow(String title, String all, String city, TextView view) {
        // The chosen option comes back through mySelect together with the target view.
        new PopSelectWindow(getApplicationContext(), this::mySelect, view, title, all, city, null).showPopupWindow();
    }

    /**
     * 说明:展示选择区域的PopupWindow
     */
    private void showSelectArea() {
        hideInput();
        showPopwindow("选择区域", ALL_COUNTRY, "省市", tvSellArea);
    }

    @Override
    public void mySelect(TextView view, String mCity) {
        if (TextUtils.equals(ALL_COUNTRY, mCity)) {
            tvSellArea.setText(ALL_COUNTRY);
        } else {
            if (selectProvinceBeanList == null) {
                tvSellArea.setText(AREA_NO_SELECT);
            }
            goSelectArea();

        }
    }

    /**
     * 说明:跳转到选择区域界面
     */
    private void goSelectArea() {
        Intent intent = new Intent(this, AreaSelectActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the field to be an ArrayList; on the first visit it is null, so the
        // bundle holds a null list.
        bundle.putParcelableArrayList(AREA_DATA, (ArrayList<SelectProvinceBean>) selectProvinceBeanList);
        intent.putExtras(bundle);
        startActivityForResult(intent, GO_AREA);
    }

    /**
     * 说明:将挑选的省份数据转化为请求传递的参数
     *
     * @return List<AreaRequestBean>
     */
    private List<AreaRequestBean> getRequestProvinceBean() {
        // Flattens provinces into one entry per selected city, and provinces without a selected
        // city add nothing. For example, a province with cities A and B gives two entries that
        // share its id and name. With no stored selection the result is an empty list.
        List<AreaRequestBean> requestList = new ArrayList<>();
        if (selectProvinceBeanList != null) {

            for (SelectProvinceBean bean : selectProvinceBeanList) {
                if (bean.getSelectCityList().size() > 0) {
                    List<ProvinceBean> cityList = bean.getSelectCityList();
                    for (ProvinceBean c : cityList) {
                        AreaRequestBean areaRequestBean = new AreaRequestBean();
                        areaRequestBean.setCity(c.getId());
                        areaRequestBean.setCityName(c.getName());
                        areaRequestBean.setProvince(bean.getId());
                        areaRequestBean.setProvinceName(bean.getName());
                        requestList.add(areaRequestBean);
                    }
                }
            }
        }


        return requestList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves both the stored selection and the label unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode != GO_AREA) {
                return;
            }
            if (data != null) {
                // A successful result replaces the stored selection completely, even when the
                // returned value is null.
                selectProvinceBeanList = (List<SelectProvinceBean>) data.getExtras().get(AREA_DATA);
                if (selectProvinceBeanList != null) {
                    // Set to true as soon as any province has at least one selected city, and that
                    // case alone makes the label read as selected.
                    boolean isEmpty = false;
                    for (SelectProvinceBean bean : selectProvinceBeanList) {
                        if (bean.getSelectCityList().size() > 0) {
                            isEmpty = true;
                            break;
                        }
                    }
                    if (isEmpty) {
                        tvSellArea.setText("省市(已选择)");
                    } else {
                        tvSellArea.setText("省市(未选择)");
                    }
                } else {
                    tvSellArea.setText("省市(未选择)");
                }

            }

        }
    }

    /**
     * 说明:注册角色
     */

    private void initRoleListener() {
        // Receives the outcome of getRoleInfo; only the SELL action is handled, and a user without
        // the seller role gets a toast.
        setRoleListener((hasRole, action) -> {
            if (action == SELL) {
                if (hasRole) {
                    doSellCar();
                } else {
                    ToastUtils.showToasts("当前用户无卖家权限");
                }
            }
        });

    }

    /**
     * 说明:显示二次销售的提示界面
     */
    private void showPop() {
        // Both buttons dismiss the popup; only OK goes on, asking for the user's role with SELL so
        // the flow continues in initRoleListener.
        QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_sell_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(true)
                        .withClick(R.id.btn_cancel, view -> {
                        }, true)
                        .withClick(R.id.btn_ok, view -> {
                            getRoleInfo(SELL);
                        }, true))
                .show();
    }

    /**
     * 说明:去卖车
     */
    private void doSellCar() {

        // The check is based only on the label text: empty or the not-selected text blocks the
        // sale, while any other text, including the whole-country one, counts as chosen.
        if (TextUtils.isEmpty(tvSellArea.getText()) || TextUtils.equals(AREA_NO_SELECT, tvSellArea.getText())) {
            ToastUtils.showToasts("竞拍区域未选择");
        } else {
            // Reads the adapter's current list, so prices typed into the rows are included.
            List<SellSecondHandCarBean> list = adapter.getmList();
            if (list.size() > 0) {

                tryCanSell(list);
            } else {
                ToastUtils.showToasts("车辆数量为0,无法卖车,请添加车辆后重试");
            }
        }
    }

    /**
     * 说明:验证是否可以去卖车
     */
    private void tryCanSell(List<SellSecondHandCarBean> list) {
        // 校验每一辆车的信息
        for (SellSecondHandCarBean carBean : list) {
            // The first car with an empty starting price stops the whole sale and names that car
            // in the toast, so nothing is sent.
            if (TextUtils.isEmpty(carBean.getPurchasePrice())) {
                ToastUtils.showToasts(carBean.getTitle() + " 的起购价为空");
                return;
            }
        }
        sellCar(list);

    }

    private void sellCar(List<SellSecondHandCarBean> list) {
        // Checked before the button is disabled, so an offline attempt leaves the button usable.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        String requestData = bindDataToRequest(list);
        // Disabled before sending so a second tap cannot submit twice; every failure path in
        // OkHttpCallback turns it back on.
        btnSellCar.setEnabled(false);
        setBtnCodeColorSelectEnable(btnSellCar);
        OkHttpUtils
                .postString()
                .url(Interface.getSaleSecondCarForAppUrl())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("clientId", clientId)
                .addHeader("token", token)

                .content(requestData)
                .build()
                .execute(new OkHttpCallback());


    }

    private String bindDataToRequest(List<SellSecondHandCarBean> list) {
        List<SellSecondHandCarBean> newList = new ArrayList<>();
        // A price is only normalised to decimal text. "3" is sent as "3.0" and "12.5" as "12.5". A
        // non-numeric price throws NumberFormatException.
        for (SellSecondHandCarBean bean : list) {
            if (!TextUtils.isEmpty(bean.getPurchasePrice())) {

                bean.setPurchasePrice(StringUtil.toPriceText(bean.getPurchasePrice()));
                newList.add(bean);
            }

        }
        SellSecondCarRequest secondCarRequest = new SellSecondCarRequest();
        secondCarRequest.setQuotations(1);
        secondCarRequest.setAreas(getRequestProvinceBean());
        // The custom area code depends only on the label: "2" when it shows the whole-country
        // text, "3" otherwise. Provinces picked earlier are still sent in areas even when the
        // label was later switched to the whole country.
        if (TextUtils.equals(ALL_COUNTRY, tvSellArea.getText())) {
            secondCarRequest.setCustomArea("2");
        } else {
            secondCarRequest.setCustomArea("3");
        }
        secondCarRequest.setSalesArea("4");
        // Only cars whose price passed the empty check above are sent.
        secondCarRequest.setVehicles(newList);
        Gson gson = new Gson();
        return gson.toJson(secondCarRequest);
    }

    /**
     * The library calls onBefore first, then onResponse or onError, then onAfter, so the progress
     * dialog covers the whole request.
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
            errorMessage(e.getMessage());
            btnSellCar.setEnabled(true);
            setBtnCodeColorSelect(btnSellCar);
        }

        @Override
        public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {

                // The success field is read as text and must equal "true" exactly; anything else,
                // including a missing field, shows the "messages" field and re-enables the button.
                String json = JsonUtil.getJsonCodeFromString(response, "success");
                if (TextUtils.equals(IS_SUCCESS, json)) {
                    showToastActivity();
                    doFinish();

                } else {
                    String message = JsonUtil.getJsonCodeFromString(response, "messages");
                    btnSellCar.setEnabled(true);
                    setBtnCodeColorSelect(btnSellCar);
                    ToastUtils.showToasts(message);
                }
            } else {
                // An empty body counts as failure with a generic message.
                btnSellCar.setEnabled(true);
                setBtnCodeColorSelect(btnSellCar);
                ToastUtils.showToasts("卖车失败");
            }

        }
    }
}
