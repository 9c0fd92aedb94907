/*
 * Lets the user pick cities under each province as an auction area and hands the picks back to the
 * calling screen. On creation it reads any earlier picks from the intent extras, fetches the
 * province list, then fetches the cities of the first province; tapping a province fetches that
 * province's cities. Both requests share one callback class, which tells them apart by request id
 * (2 for provinces, 1 for cities). selectList holds one SelectProvinceBean per province with its
 * chosen cities, and selectCityList is the current province's chosen list, written back into
 * selectList after each change. Save returns selectList as a parcelable list under the key "area".
 */
package com.altetro.bee.activity.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.altetro.bee.R;
import com.altetro.bee.adapter.tradeSell.AreaCityAdapter;
import com.altetro.bee.adapter.tradeSell.AreaProvinceAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.bean.trade.SelectProvinceBean;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class AreaSelectActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.btn_all_city)
    Button btnAllCity;
    @BindView(R.id.rvRight)
    RecyclerView rvRight;
    @BindView(R.id.tv_perfect)
    TextView tvReset;

    /**
     * Key used both to read the incoming picks and to return the saved ones, so the caller must
     * use the same key.
     */
    private static final String AREA_DATA = "area";
    private AreaProvinceAdapter provinceAdapter;
    private AreaCityAdapter cityAdapter;

    private String accessToken;
    private String provinceId;
    private List<ProvinceBean> cityList;//右侧城市数据
    private List<SelectProvinceBean> selectList;//选择完毕后的数据
    private List<ProvinceBean> selectCityList;//当前选择省份下的城市数据
    /**
     * Stays -1 until the province response arrives; after that it is 0 or the index of the tapped
     * province row.
     */
    int selectProvinceIndex = -1;//当前选择省份下的索引

    @Override
    protected void setContentView() {
        setView(R.layout.activity_select_area);
        tvTitle.setText("竞拍区域");
        tvReset.setVisibility(View.VISIBLE);
        tvReset.setText("重置");
        Intent intent = getIntent();
        // Sent as a bearer authorization header with both requests.
        accessToken = SharePreferenceUtils.getString(mContext, "accessToken");
        if (intent != null && intent.getExtras() != null) {
            // When this is present, setProvinceSelect keeps it as it is and builds nothing, so the
            // province rows come from the caller's list rather than from the server response.
            selectList = (List<SelectProvinceBean>) intent.getExtras().get(AREA_DATA);
        }
        initAdapter();
        initAdapterListener();

        getProvinceList();
    }

    private void initAdapter() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        // Cities are laid out three to a row.
        rvRight.setLayoutManager(new GridLayoutManager(this, 3));
        provinceAdapter = new AreaProvinceAdapter(this, R.layout.item_province, null);
        provinceAdapter.bindToRecyclerView(rvLeft);
        rvLeft.setAdapter(provinceAdapter);

        cityAdapter = new AreaCityAdapter(this, R.layout.item_city, null);
        rvRight.setAdapter(cityAdapter);
    }

    private void initAdapterListener() {
        // The row position indexes selectList directly, so the rows must follow selectList's
        // order; the province adapter is only ever given selectList.
        provinceAdapter.setOnItemClickListener((view, position) -> {
            selectProvinceIndex = position;
            provinceAdapter.setChecked(position);
            provinceId = selectList.get(position).getId();
            selectCityList = selectList.get(position).getSelectCityList();
            getCityList();
        });
        cityAdapter.setOnItemClickListener((view, position) -> {
            //判断是否选择过
            ProvinceBean bean = cityList.get(position);
            // The bean's checked flag decides whether this tap removes the city or adds it.
            if (bean.isChecked()) {
                //选择过，取消
                int i = -1;
                // Matches by id rather than by object, because the chosen beans may come from an
                // earlier response, and each fetch creates new objects; if several match, the last
                // one wins.
                for (int j = 0; j < selectCityList.size(); j++) {
                    ProvinceBean cityBean = selectCityList.get(j);
                    if (TextUtils.equals(bean.getId(), cityBean.getId())) {
                        i = j;
                    }
                }
                bean.setChecked(false);
                cityList.set(position, bean);
                cityAdapter.setData(cityList);
                if (i > -1) {
                    selectCityList.remove(i);//删除
                }
                btnTextListener();
            } else {
                //没选择，选择，修改数据、刷新适配器
                cityList = cityAdapter.getmData();
                bean.setChecked(true);
                selectCityList.add(bean);
                cityList.set(position, bean);
                cityAdapter.setData(cityList);
                btnTextListener();
            }
            // Writes the changed list back into the current province's entry and redraws the
            // province column so it shows the change.
            selectList.get(selectProvinceIndex).setSelectCityList(selectCityList);
            provinceAdapter.setData(selectList);
        });
    }

    private void btnTextListener() {
        // Only the counts are compared: with 5 of 5 cities chosen the button reads "取消全选"
        // (deselect all), and with 3 of 5 it reads "全选" (select all).
        if (selectCityList.size() == cityList.size()) {
            setBtnQXQX();
        } else {
            setBtnQX();
        }
    }

    private void setBtnQXQX() {
        btnAllCity.setText("取消全选");
        btnAllCity.setBackgroundResource(R.drawable.area_selected);
    }

    private void setBtnQX() {
        btnAllCity.setText("全选");
        btnAllCity.setBackgroundResource(R.drawable.area_un_selected);
    }

    @OnClick({R.id.btn_all_city, R.id.tv_perfect, R.id.image_left, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_city:
                if (selectCityList != null && cityList != null) {
                    // Toggles: when every city is chosen, it clears the list and unchecks all;
                    // otherwise it puts every city in a new list and checks them.
                    if (selectCityList.size() == cityList.size()) {
                        selectCityList.clear();
                        for (ProvinceBean data : cityList) {
                            data.setChecked(false);
                        }
                        cityAdapter.setData(cityList);
                        setBtnQX();
                    } else {
                        setBtnQXQX();
                        selectCityList = new ArrayList<>();
                        for (ProvinceBean data : cityList) {
                            selectCityList.add(data);
                            data.setChecked(true);
                        }
                        cityAdapter.setData(cityList);
                    }
                    // The new or cleared list is stored into the province entry, so the entry and
                    // selectCityList keep referring to the same list.
                    selectList.get(selectProvinceIndex).setSelectCityList(selectCityList);
                    provinceAdapter.setData(selectList);
                }
                break;
            //保存
            case R.id.btn_save:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast only works when the list at runtime is an ArrayList whose elements are
                // Parcelable.
                bundle.putParcelableArrayList(AREA_DATA, (ArrayList<? extends Parcelable>) selectList);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            //返回
            case R.id.image_left:
                finish();
                break;
            //重置
            case R.id.tv_perfect:
                if (selectList != null) {
                    // Reset first asks for confirmation in a centred popup; cancel only closes the
                    // popup, and OK runs doReset.
                    QuickPopupBuilder.with(this)
                            .contentView(R.layout.pop_reset_area)
                            .config(new QuickPopupConfig()
                                    .gravity(Gravity.CENTER)
                                    .dismissOnOutSideTouch(true)
                                    .withClick(R.id.btn_cancel, v -> {

                                    }, true)
                                    .withClick(R.id.btn_ok, v -> doReset(), true)
                            )
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gives every province a new empty list, makes the first province current, scrolls to it and
     * fetches its cities again so the checks drawn match the empty selection; selectList must not
     * be empty here.
     */
    private void doReset() {
        setBtnQX();
        selectProvinceIndex = 0;
        for (SelectProvinceBean data : selectList) {
            data.setSelectCityList(new ArrayList<>());
        }
        provinceAdapter.setChecked(selectProvinceIndex);
        provinceAdapter.setData(selectList);
        rvLeft.scrollToPosition(selectProvinceIndex);
        provinceId = selectList.get(selectProvinceIndex).getId();
        selectCityList = selectList.get(selectProvinceIndex).getSelectCityList();
        getCityList();
    }

    /**
     * 获取省信息
     */
    private void getProvinceList() {
        // Without a network connection it shows a toast and sends no request, so the lists keep
        // their current contents.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // Request id 2 sends the response to the province branch of OkHttpStringRequest.
        OkHttpUtils.get()
                .url(Interface.getApiProvinceUrl())
                .addHeader("authorization", "Bearer " + accessToken)
                .id(2)
                .build()
                .execute(new OkHttpStringRequest());
    }

    /**
     * 获取城市信息
     */
    private void getCityList() {
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // The URL is built from the current provinceId, and request id 1 sends the response to the
        // city branch.
        OkHttpUtils.get()
                .url(Interface.getBaseUrl() + "dc/districts/" + provinceId + "/children")
                .addHeader("authorization", "Bearer " + accessToken)
                .id(1)
                .build()
                .execute(new OkHttpStringRequest());
    }

    /**
     * Shows the progress dialog before each request and dismisses it afterwards or on error, then
     * passes the body to the branch chosen by the request id.
     */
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
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            switch (id) {
                case 1:
                    // Beans parsed from a new response start unchecked; setCitySelect checks those
                    // whose id is in selectCityList, and the button label is worked out before the
                    // list is shown.
                    cityList = gson.fromJson(response, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                    List<ProvinceBean> cityData = setCitySelect(cityList);
                    btnTextListener();
                    cityAdapter.setData(cityData);
                    break;
                case 2:
                    List<ProvinceBean> provinceList;
                    try {
                        provinceList = gson.fromJson(response, new TypeToken<List<ProvinceBean>>() {
                        }.getType());
                    } catch (JsonParseException e) {
                        errorMessage(e.getMessage());
                        break;
                    }
                    setProvinceSelect(provinceList);
                    provinceAdapter.setData(selectList);
                    // When the list is not empty, the first province becomes current and its
                    // cities are fetched right away, which chains the second request after the
                    // first.
                    if (provinceList.size() > 0) {
                        selectProvinceIndex = 0;
                        provinceId = selectList.get(selectProvinceIndex).getId();
                        selectCityList = selectList.get(selectProvinceIndex).getSelectCityList();
                        getCityList();
                    }
                    break;
            }
        }
    }

    //处理解析过来的省份数据
    private void setProvinceSelect(List<ProvinceBean> list) {
        // Builds only when no selection came in: it copies id, code, name, parent id and sort
        // order from each province and gives each one an empty city list.
        if (selectList == null) {
            selectList = new ArrayList<>();
            for (ProvinceBean data : list) {
                SelectProvinceBean bean = new SelectProvinceBean();
                bean.setId(data.getId());
                bean.setCode(data.getCode());
                bean.setName(data.getName());
                bean.setParentId(data.getParentId());
                bean.setSortOrder(data.getSortOrder());
                bean.setSelectCityList(new ArrayList<>());
                selectList.add(bean);
            }
        }
    }

    //选中的城市列表
    private List<ProvinceBean> setCitySelect(List<ProvinceBean> list) {
        // Compares every city with every chosen city by id, which is n × m comparisons; it only
        // sets checks, never clears them, and returns the same list it was given.
        for (ProvinceBean data1 : list) {
            for (ProvinceBean data2 : selectCityList) {
                if (TextUtils.equals(data1.getId(), data2.getId())) {
                    data1.setChecked(true);
                }
            }
        }
        return list;
    }
}
