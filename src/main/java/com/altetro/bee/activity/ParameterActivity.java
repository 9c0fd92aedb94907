package com.altetro.bee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.altetro.bee.R;
import com.altetro.bee.adapter.CarParamsAdapter;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.CarAllParamsBean;
import com.altetro.bee.bean.CarItemInfoBean;
import com.altetro.bee.bean.InfoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆参数
 * Shows the CarAllParamsBean handed over under "allParams" as one editable row per parameter and,
 * on save, hands the edited bean back under the same key with RESULT_OK. The main rows come first,
 * then one row per InfoEnum constant, whose name is the parameter's key. Back closes without a
 * result, so the caller keeps its parameters.
 */
public class ParameterActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_params)
    RecyclerView rvParams;

    private static final String ALL_PARAMS = "allParams";
    private static final String CAR_FLAG = "汽车/卡车";
    private static final String CAR = "汽车";
    private static final String TRUCK = "卡车";

    /**
     * The parameters as JSON, so every row can be read and written by its key.
     */
    private JsonObject paramsJson;
    /**
     * Key of each row, at the same position as the row in mList.
     */
    private List<String> keyList = new ArrayList<>();
    private List<CarItemInfoBean> mList = new ArrayList<>();
    private CarParamsAdapter adapter;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_parameter);
        tvTitle.setText("车辆参数");
        initMyView();
    }

    private void initMyView() {
        Bundle bundle = getIntent().getExtras();
        CarAllParamsBean carAllParamsBean = (CarAllParamsBean) bundle.getSerializable(ALL_PARAMS);
        paramsJson = new Gson().toJsonTree(carAllParamsBean).getAsJsonObject();

        addItem("fullName", "车型名称");
        addItem("manufacturer", "厂商");
        addItem("price", "厂商指导价");
        addItem("displacementText", "排量");
        addItem("exhaust", "排气量(L)");
        addItem("gearboxName", "变速箱");
        for (InfoEnum infoEnum : InfoEnum.values()) {
            addItem(infoEnum.name(), infoEnum.getValue());
        }

        adapter = new CarParamsAdapter(this, R.layout.item_car_params, mList);
        rvParams.setLayoutManager(new LinearLayoutManager(this));
        // Rows are never rebound from recycled views, so each row keeps only its own text watcher.
        rvParams.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvParams.setAdapter(adapter);
    }

    private void addItem(String key, String title) {
        JsonElement element = paramsJson.get(key);
        CarItemInfoBean bean = new CarItemInfoBean();
        bean.setTitle(title);
        bean.setValue(element == null || element.isJsonNull() ? "" : element.getAsString());
        keyList.add(key);
        mList.add(bean);
    }

    @OnClick({R.id.image_left, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.btn_save:
                hideInput();
                doSave();
                break;
        }
    }

    /**
     * Writes every row back under its key (an empty row clears the parameter) and returns the
     * rebuilt bean. The 汽车/卡车 row is stored as its code again: 汽车 "0", 卡车 "1".
     */
    private void doSave() {
        for (int i = 0; i < mList.size(); i++) {
            CarItemInfoBean bean = mList.get(i);
            String value = bean.getValue();
            if (TextUtils.equals(CAR_FLAG, bean.getTitle())) {
                if (TextUtils.equals(CAR, value)) {
                    value = "0";
                } else if (TextUtils.equals(TRUCK, value)) {
                    value = "1";
                }
            }
            if (TextUtils.isEmpty(value)) {
                paramsJson.add(keyList.get(i), JsonNull.INSTANCE);
            } else {
                paramsJson.addProperty(keyList.get(i), value);
            }
        }
        CarAllParamsBean carAllParamsBean = new Gson().fromJson(paramsJson, CarAllParamsBean.class);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALL_PARAMS, carAllParamsBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
