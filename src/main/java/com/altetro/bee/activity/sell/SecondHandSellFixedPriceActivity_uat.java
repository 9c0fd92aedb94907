/*
 * Lets the user confirm a fixed-price sale of the second-hand cars passed in through the SELL_KEY
 * extra, showing the car count and price total that the adapter reports through textChange. The
 * sale area is either ALL_COUNTRY or provinces and cities picked in AreaSelectActivity, whose
 * result is kept in selectProvinceBeanList. The sell button opens a confirmation popup, and its OK
 * button asks for role SELL. The listener set in initRoleListener then runs doSellCar, which
 * checks the area and prices, builds a JSON request and posts it with the stored token and
 * clientId. A successful reply opens SellSuccessHintActivity, posts CreateCarMessageEvent and
 * closes this screen.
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
import com.altetro.bee.adapter.secondSell.SecondHandSellFixedPriceAdapter_uat;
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

public class SecondHandSellFixedPriceActivity_uat extends BaseActivity
        implements SecondHandSellFixedPriceAdapter_uat.InfoListener, PopSelectWindow.SelectListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rv_second_car_sell_fixed_price_list)
    RecyclerView rvSecondCarSellFixedPriceList;
    @BindView(R.id.tv_sell_car_numb)
    TextView tvSellCarNumb;
    @BindView(R.id.tv_sell_car_money)
    TextView tvSellCarMoney;
    @BindView(R.id.btn_sell_car)
    Button btnSellCar;
    @BindView(R.id.tv_sell_area)
    TextView tvSellArea;
    /**
     * Last selection returned by AreaSelectActivity. It stays null until the first result and is
     * passed back into AreaSelectActivity, so the picker reopens with the earlier choices.
     */
    private List<SelectProvinceBean> selectProvinceBeanList;
    private static final int DO_SELL_CAR = 0;
    /**
     * Role code passed to getRoleInfo and matched in the role listener; only this code leads to
     * doSellCar.
     */
    private static final int SELL = 23;


    /**
     * Cars read from the intent. The adapter is built on this list, and doSellCar later reads the
     * cars back through adapter.getmList().
     */
    List<SellSecondHandCarBean> mList;
    SecondHandSellFixedPriceAdapter_uat adapter;
    private static final String SELL_KEY = "sell_car";
    /**
     * Read from shared preferences in initMyView and sent as the "token" header; clientId is sent
     * the same way.
     */
    private String token;
    private String clientId;

    /**
     * Used both as a popup option and as label text. bindDataToRequest compares tvSellArea's text
     * with it, so the label text also acts as state.
     */
    private static final String ALL_COUNTRY = "全国";
    /**
     * doSellCar treats this label text, or an empty label, as no area chosen.
     */
    private static final String AREA_NO_SELECT = "省市(未选择)";

    /**
     * Compared with the "success" field of the response, which is read as text.
     */
    public static final String IS_SUCCESS = "true";

    //选择区域
    private static final int GO_AREA = 17;
    /**
     * Bundle key used both to send the current selection and to read the returned one.
     */
    private static final String AREA_DATA = "area";


    @Override
    protected void setContentView() {
        setView(R.layout.activity_second_hand_sell_fixed_price);
        tvTitle.setText("卖车");
        initMyView();
        initRoleListener();
    }

    private void initMyView() {
        token = SharePreferenceUtils.getString(this, "authToken");
        clientId = SharePreferenceUtils.getString(this, "companyId");
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast unchecked to a list of beans. The adapter gets this same list
            // object, and textChange is handed to it as the callback that refreshes the totals.
            mList = (List<SellSecondHandCarBean>) (intent.getExtras().get(SELL_KEY));
            adapter = new SecondHandSellFixedPriceAdapter_uat(this, mList, this::textChange);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvSecondCarSellFixedPriceList.setLayoutManager(linearLayoutManager);
            // A max of zero recycled views for view type 0 stops rows of that type from being
            // reused from the pool, so their views are created fresh rather than rebound.
            rvSecondCarSellFixedPriceList.getRecycledViewPool().setMaxRecycledViews(0,0);
            rvSecondCarSellFixedPriceList.setAdapter(adapter);
        } else {
            ToastUtils.showToasts("无数据传递");
        }
    }


    @OnClick({R.id.image_left,R.id.btn_sell_car,R.id.ll_sell_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left://关闭
                finish();
                break;
            case R.id.btn_sell_car://确认卖车
                // Selling passes through the confirmation popup and the role check before
                // doSellCar runs.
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
        Intent intent = new Intent(SecondHandSellFixedPriceActivity_uat.this, SellSuccessHintActivity.class);
        startActivity(intent);
    }
    private void doFinish(){
        EventBus.getDefault().post(new CreateCarMessageEvent());
        finish();
    }

    /**
     * Called by the adapter with ready strings. For example, ("2", "30000") shows "共2辆车,起购价合计: "
     * and "¥30000".
     */
    @Override
    public void textChange(String carsNumber, String totalMoney) {
        //共1辆车,起购价合计:￥0
        String carNumb = "共" + carsNumber + "辆车,起购价合计: ";
        String money = "¥" + totalMoney;
        tvSellCarNumb.setText(carNumb);
        tvSellCarMoney.setText(money);
    }

    /**
     * Disabled look, used while a sell request is in flight.
     */
    private void setBtnCodeColorSelectEnable(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.ripple_bg_normal));
        button.setTextColor(Color.parseColor("#C0B796"));
    }

    /**
     * Normal look, restored when the request fails.
     */
    private void setBtnCodeColorSelect(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
        button.setTextColor(Color.parseColor("#000000"));

    }



    //=================================区域==========================

    private void showPopwindow(String title, String leftTitle, String rightTitle,TextView myFocus) {
        // The activity itself is the SelectListener, so the chosen option comes back through
        // mySelect; tvSellArea is passed as the focus view.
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
        showPopwindow("选择区域",ALL_COUNTRY,"省市",tvSellArea);
    }

    /**
     * Choosing ALL_COUNTRY writes that label directly and leaves selectProvinceBeanList unchanged.
     * Any other choice opens AreaSelectActivity. If nothing has been picked yet, the label is
     * first set to AREA_NO_SELECT, so doSellCar refuses to sell until a result arrives.
     */
    @Override
    public void mySelect(TextView osTxt, String mSelectRole) {
        if (TextUtils.equals(ALL_COUNTRY,mSelectRole)) {
            tvSellArea.setText(ALL_COUNTRY);
        } else{
            if (selectProvinceBeanList == null) {
                tvSellArea.setText(AREA_NO_SELECT);
            }
            goSelectArea();
        }
    }

    private void goSelectArea() {
        Intent intent = new Intent(SecondHandSellFixedPriceActivity_uat.this, AreaSelectActivity.class);
        Bundle bundle = new Bundle();
        // The cast is needed because putParcelableArrayList takes an ArrayList; on the first visit
        // a null list is put.
        ArrayList<SelectProvinceBean> arrayList = (ArrayList<SelectProvinceBean>) selectProvinceBeanList;
        bundle.putParcelableArrayList(AREA_DATA, arrayList);
        intent.putExtras(bundle);
        startActivityForResult(intent, GO_AREA);
    }

    /**
     * Flattens the selection into one AreaRequestBean per selected city, each carrying its
     * province id and name. A province with no selected cities adds nothing, and a null selection
     * gives an empty list. For example, one province with two chosen cities gives two entries.
     */
    private List<AreaRequestBean> getRequestProvinceBean() {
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
        // Any result other than RESULT_OK leaves the earlier selection and label untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GO_AREA:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // Replaces the stored selection with the returned one. The label reads as
                        // selected only if at least one province has a city chosen.
                        selectProvinceBeanList = (List<SelectProvinceBean>) bundle.get(AREA_DATA);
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
                            tvSellArea.setText("省市(未选择)");
                        }
                    }


                    break;
                default:
                    break;
            }
        }
    }

    //=================================区域==========================

    private void initRoleListener() {
        // Handles role checks started by getRoleInfo; replies for any other role code are ignored
        // here.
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
        QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_sell_car)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .withClick(R.id.btn_cancel, view -> {
                        }, true)
                        .withClick(R.id.btn_ok, view -> {
                            // OK only starts the role check; the sale itself runs in the role
                            // listener when the user has role SELL.
                            getRoleInfo(SELL);

                        }, true)
                )
                .show();
    }

    //确认所有信息都各自填写正确
    private void doSellCar() {
        // The area counts as chosen when the label is non-empty and not AREA_NO_SELECT, so both
        // ALL_COUNTRY and the "selected" label pass.
        if (!TextUtils.isEmpty(tvSellArea.getText()) && !TextUtils.equals(AREA_NO_SELECT, tvSellArea.getText())) {
            // Reads the list from the adapter, which holds the prices entered in the rows.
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
     * 可以卖车的方法
     */
    private void tryCanSell(List<SellSecondHandCarBean> mlist) {
        // Stops at the first car with an empty purchase price and names that car in the toast, so
        // nothing is sent unless every car has a price.
        for (SellSecondHandCarBean bean : mlist) {
            if (TextUtils.isEmpty(bean.getPurchasePrice())) {
                ToastUtils.showToasts((bean.getTitle() + " 的起购价为空"));
                return;
            }
        }
        sellCar(mlist);
    }

    /**
     * 进行卖车流程
     */

    private void sellCar(List<SellSecondHandCarBean> mList) {
        // Checked before the button is disabled, so a tap while offline leaves the button usable.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        String toPost = bindDataToRequest(mList);
        // Disabling the button before the post blocks a second submission. Every failure path in
        // OkHttpCallback enables it again, while success closes the activity.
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
     * 将数据转成网络请求对应的数据
     */
    private String bindDataToRequest(List<SellSecondHandCarBean> mlist) {
        // Only cars with a non-empty price go into the request; after tryCanSell, that is every
        // car.
        List<SellSecondHandCarBean> mNewList = new ArrayList<>();
        for (SellSecondHandCarBean sellSecondHandCarBean : mlist) {
            if (!TextUtils.isEmpty(sellSecondHandCarBean.getPurchasePrice())) {
                // Rewrites each price in place as decimal text, e.g. "12" becomes "12.0". The beans
                // are the adapter's own objects.
                sellSecondHandCarBean.setPurchasePrice(StringUtil.toPriceText(sellSecondHandCarBean.getPurchasePrice()));
                mNewList.add(sellSecondHandCarBean);
            }
        }
        SellSecondCarRequest sellSecondCarRequest = new SellSecondCarRequest();
        sellSecondCarRequest.setQuotations(1);
        sellSecondCarRequest.setAreas(getRequestProvinceBean());
        // The custom area code follows the label text: exactly ALL_COUNTRY gives "2", anything
        // else gives "3". The area list from getRequestProvinceBean is attached in both cases.
        if (TextUtils.equals(ALL_COUNTRY, tvSellArea.getText())) {
            sellSecondCarRequest.setCustomArea("2");
        } else {
            sellSecondCarRequest.setCustomArea("3");
        }
        sellSecondCarRequest.setSalesArea("4");
        sellSecondCarRequest.setVehicles(mNewList);
        Gson gson = new Gson();
        return gson.toJson(sellSecondCarRequest);
    }

    //自定义OkHttpUtils的回调接口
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
            // A non-empty body succeeds only when its "success" field reads as "true"; otherwise
            // the "messages" field is shown. An empty body counts as a failure and shows a fixed
            // toast.
            if (!TextUtils.isEmpty(response)){
                String isSuccess = JsonUtil.getJsonCodeFromString(response, "success");
                if (TextUtils.equals(IS_SUCCESS, isSuccess)) {
                    // The success screen starts before this activity finishes, and
                    // CreateCarMessageEvent is posted to EventBus subscribers.
                    showToastActivity();
                    doFinish();
                } else {
                    String message = JsonUtil.getJsonCodeFromString(response, "messages");
                    btnSellCar.setEnabled(true);
                    setBtnCodeColorSelect(btnSellCar);
                    ToastUtils.showToasts(message);
                }
            }else{
                btnSellCar.setEnabled(true);
                setBtnCodeColorSelect(btnSellCar);
                ToastUtils.showToasts("卖车失败");
            }
        }
    }

}
