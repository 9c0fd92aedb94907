/*
 * Shows the cities of the province whose id and name arrive as extras, loads them from the server,
 * and returns the user's pick. A marker extra from HomeCityActivity sets the mode, which decides
 * whether the pick is posted on the EventBus, written to shared preferences, or both. Every pick
 * sets RESULT_OK before finishing, which makes the province screen close as well. In allprovince
 * mode the province itself is offered as the first row.
 */
package com.altetro.bee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altetro.bee.R;
import com.altetro.bee.adapter.ProvinceAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.bean.event.CreateCarCityEvent;
import com.altetro.bee.bean.event.MessageEventCity;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.StringUtil;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class HomeCityChildActivity extends BaseActivity {
    @BindView(R.id.lv_City)
    ListView lv_City;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    /**
     * Marker values: the parent puts exactly these strings in the extras of the same name, and the
     * click handler compares against them.
     */
    public static final String JJDATINGCITY = "JJDATINGCITY";
    public static final String ZHUNBEICITYID = "ZHUNBEICITYID";
    /**
     * Request id for the city call; onResponse ignores any other id.
     */
    public static final int DO_CITY = 1;
    public static final String REGISTER = "register_city";
    private static final String CREATE_CAR = "create_car";
    private static final String TAG = "HomeCityChildActivity";
    /**
     * Set to this activity in setContentView before doCity and the listeners run, which use it as
     * the preferences and adapter context.
     */
    private Context mContext;
    private String id;
    private String name;
    private String allprovince;
    private String accessToken;
    private List<ProvinceBean> list;
    private String cityId = "";
    private String zhunBeiId = "";
    private String jingjia_city;
    private String createCar;
    private String sercond_car_city = "";
    private String second_car_plate = "";
    private String second_car_special = "";
    private String second_car_special_plate = "";
    private String webCity = "";

    @Override
    protected void setContentView() {
        setView(R.layout.activity_city_child_activity);
        mContext = this;
        imgLeft.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        if (intent != null) {
            accessToken = getIntent().getStringExtra("accessToken");
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            allprovince = getIntent().getStringExtra("allprovince");
            // Without a token no request is sent and the list stays empty. id, name and
            // allprovince are read first because the URL and the response handling depend on them.
            if (accessToken != null) {
                doCity();
            }

            jingjia_city = intent.getStringExtra("jingjia_city");
            createCar = intent.getStringExtra("createCar");
            cityId = intent.getStringExtra("JJDATINGCITY");
            zhunBeiId = intent.getStringExtra("ZHUNBEICITYID");
            sercond_car_city = intent.getStringExtra("sercond_car_city");
            second_car_plate = intent.getStringExtra("second_car_plate");
            second_car_special = intent.getStringExtra("second_car_special");
            second_car_special_plate = intent.getStringExtra("second_car_special_plate");
            webCity = intent.getStringExtra("webCity");
        }

        initListener();
    }

    private void initListener() {
        // Branches are tested in order and the first match wins; the row's item comes from the
        // adapter rather than the list field. Each branch calls setResult(RESULT_OK) before
        // finish, so the parent's onActivityResult closes it as well.
        lv_City.setOnItemClickListener((parent, view, position, id) -> {
            ProvinceBean provinceBean = (ProvinceBean) parent.getAdapter().getItem(position);
            // The parent forwards its jingjia_city extra unchanged in its fallback mode, so only
            // the exact value "jingjia_city" selects this branch.
            if ("jingjia_city".equals(this.jingjia_city)) {
                MessageEventCity messageEventCity = new MessageEventCity();
                messageEventCity.setCityId(provinceBean.getId());
                messageEventCity.setCityName(provinceBean.getName());
                EventBus.getDefault().post(messageEventCity);
                setResult(Activity.RESULT_OK);
                finish();
            } else if (TextUtils.equals(CREATE_CAR, this.createCar)) {
                // Carries both the chosen city and the province (this.id, this.name) this screen
                // was opened for.
                CreateCarCityEvent createCarCityEvent = new CreateCarCityEvent(provinceBean.getId(), provinceBean.getName()
                        , this.id, this.name);
                EventBus.getDefault().post(createCarCityEvent);
                setResult(Activity.RESULT_OK);
                finish();
            } else if (TextUtils.equals(JJDATINGCITY, this.cityId)) {
                SharePreferenceUtils.setString(mContext, "CITYID", provinceBean.getId());
                SharePreferenceUtils.setString(mContext, "CITYNAME", provinceBean.getName());
                setResult(Activity.RESULT_OK);
                finish();
            } else if (TextUtils.equals(ZHUNBEICITYID, this.zhunBeiId)) {
                SharePreferenceUtils.setString(mContext, "ZBCITYID", provinceBean.getId());
                SharePreferenceUtils.setString(mContext, "ZBCITYNAME", provinceBean.getName());
                setResult(Activity.RESULT_OK);
                finish();
            } else if ("sercond_car_city".equals(this.sercond_car_city)) {
                MessageEventCity messageEventCity = new MessageEventCity();
                messageEventCity.setCityId(provinceBean.getId());
                messageEventCity.setCityName(provinceBean.getName());
                EventBus.getDefault().post(messageEventCity);
                SharePreferenceUtils.setString(mContext, "SECONDCARID", provinceBean.getId());
                SharePreferenceUtils.setString(mContext, "SECONDCARNAME", provinceBean.getName());
                setResult(Activity.RESULT_OK);
                finish();
            } else if (!TextUtils.isEmpty(second_car_plate)) {
                SharePreferenceUtils.setString(mContext, "SECONDCARPLATEID", provinceBean.getId());
                SharePreferenceUtils.setString(mContext, "SECONDCARPLATENAME", provinceBean.getName());
                setResult(Activity.RESULT_OK);
                finish();
            } else if (!TextUtils.isEmpty(second_car_special)) {
                SharePreferenceUtils.setString(mContext, "SECONDCARSPECIALID", provinceBean.getId());
                SharePreferenceUtils.setString(mContext, "SECONDCARSPECIALNAME", provinceBean.getName());
                setResult(Activity.RESULT_OK);
                finish();
            } else if (!TextUtils.isEmpty(second_car_special_plate)) {
                SharePreferenceUtils.setString(mContext, "SECONDCARPLATEPLATEID", provinceBean.getId());
                SharePreferenceUtils.setString(mContext, "SECONDCARPLATEPLATENAME", provinceBean.getName());
                setResult(Activity.RESULT_OK);
                finish();
            } else if (!TextUtils.isEmpty(webCity)) {
                MessageEventCity messageEventCity = new MessageEventCity();
                // Only this branch adds the province id and name to the event.
                messageEventCity.setProvinceId(this.id);
                messageEventCity.setProvinceName(name);
                messageEventCity.setCityId(provinceBean.getId());
                messageEventCity.setCityName(provinceBean.getName());
                EventBus.getDefault().post(messageEventCity);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                MessageEventCity messageEventCity = new MessageEventCity();
                messageEventCity.setCityId(provinceBean.getId());
                messageEventCity.setCityName(provinceBean.getName());
                EventBus.getDefault().post(messageEventCity);
                setResult(Activity.RESULT_OK);
                finish();
            }

        });
    }

    private void doCity() {
        // When offline, shows a toast and sends nothing, so the list stays empty.
        if (!NetUtil.isNetworkConnected(HomeCityChildActivity.this)) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        // Requests the children of the given district: for id "42" the path ends in
        // dc/districts/42/children.
        OkHttpUtils.get().url(Interface.getBaseUrl() + "dc/districts/" + id + "/children")
                .addHeader("authorization", "Bearer " + accessToken)
                .id(DO_CITY).build().execute(new OkHttpStringRequest());
    }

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
            if (id == DO_CITY) {//请求城市列表
                Gson gson = new Gson();
                // Province-first layout: with allprovince set and createCar empty, row 0 is the
                // province itself, built from the intent's id and name, and the parsed cities
                // follow it. A response of three cities gives four rows. An empty body parses to
                // null and leaves only the province row, and picking row 0 returns the province id
                // as the city id.
                if (!StringUtil.isEmpty(allprovince) && TextUtils.isEmpty(createCar)) {
                    ProvinceBean provinceBean = new ProvinceBean();
                    provinceBean.setId(HomeCityChildActivity.this.id);
                    provinceBean.setName(name);
                    list = new ArrayList<>();
                    list.add(provinceBean);
                    List<ProvinceBean> cityList = gson.fromJson(response, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                    if (cityList != null) {
                        list.addAll(cityList);
                    }
                } else {
                    // Otherwise the parsed response is the whole list; a null result leaves the
                    // ListView without an adapter.
                    list = gson.fromJson(response, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                }
                if (list != null) {
                    ProvinceAdapter provinceAdapter = new ProvinceAdapter(mContext, list);
                    lv_City.setAdapter(provinceAdapter);
                }
            }
        }
    }

}
