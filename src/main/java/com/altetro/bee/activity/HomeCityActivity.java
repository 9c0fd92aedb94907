/*
 * Lets the user pick a province from a list fetched from the server, then opens
 * HomeCityChildActivity to pick a city in that province. The intent extras this screen received
 * set the mode, and the mode picks the request code and marker extras passed to the child, plus
 * what the tvQuanguo button resets. The province request starts on creation; OkHttpStringRequest
 * fills the shared list field and the adapter, and item clicks read that same list. When the child
 * returns RESULT_OK under any of the eight request codes, this screen finishes too, so both
 * screens close together.
 */
package com.altetro.bee.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.altetro.bee.R;
import com.altetro.bee.adapter.ProvinceAdapter;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.bean.event.MessageEventCity;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class HomeCityActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult, one per selection mode; onActivityResult checks
     * each of them against RESULT_OK to close this screen once a city is picked.
     */
    public static final int SELECT_CITY_CODE_JINGJIA = 220;
    public static final int SELECT_CITY_CODE_ZHUNBEI = 221;
    public static final int SELECT_CITY_CODE = 256;
    public static final int SELECT_WEB = 222;
    private static final int SELECT_CITY_CODE_SECOND_CAR = 3;
    private static final int SELECT_CITY_CODE_SECOND_CAR_PLATE = 4;
    private static final int SELECT_CITY_CODE_SECOND_CAR_SPECIAL = 5;
    private static final int SELECT_CITY_CODE_SECOND_CAR_SPECIAL_PLATE = 6;
    /**
     * Request id attached to the province call and echoed to the callback, which ignores responses
     * carrying any other id.
     */
    public static final int DO_PROVINCE = 2;
    private static final String TAG = "HomeCityActivity";
    private String accessToken;
    @BindView(R.id.lv_Province)
    ListView lv_Province;
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.tvQuanguo)
    TextView tvQuanguo;
    /**
     * Set only by the province response; item clicks index into it by list position.
     */
    private List<ProvinceBean> list;
    private String cityId = "";
    private String ZHUNBEICITYID = "";
    private String allChinese;
    private String jingjia_city;
    private String createCar;
    private String second_car_plate = "";
    private String secondCarPlate = "";
    private String sercond_car_city = "";
    private String secondSpecial = "";
    private String webCity;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_home_city);
        // Read before doPrivance, which sends this token in the Authorization header.
        accessToken = SharePreferenceUtils.getString(mContext, "accessToken");
        imgLeft.setOnClickListener(view -> finish());
        initData();
        // The list has no adapter, and so cannot be clicked, until this request succeeds.
        doPrivance();
        initListener();
    }

    /**
     * Copies the mode extras into fields. An absent extra reads as null, so fields that start as
     * "" become null when the caller did not send them; the later checks use TextUtils.isEmpty or
     * a null guard for that reason.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            webCity = intent.getStringExtra("webCity");
            allChinese = intent.getStringExtra("allChinese");
            jingjia_city = intent.getStringExtra("jingjia_city");
            createCar = intent.getStringExtra("createCar");
            cityId = intent.getStringExtra("CITYID");
            ZHUNBEICITYID = intent.getStringExtra("ZBCITYID");
            sercond_car_city = intent.getStringExtra("sercond_car_city");
            second_car_plate = intent.getStringExtra("CARPLATE");
            secondSpecial = intent.getStringExtra("secondSpecial");
            secondCarPlate = intent.getStringExtra("SECONDCARPLATE");
            // tvQuanguo keeps its layout visibility unless at least one of these eight extras is
            // non-empty; webCity or createCar alone never reveals it.
            if (!TextUtils.isEmpty(allChinese) || !TextUtils.isEmpty(jingjia_city) || !TextUtils.isEmpty(cityId) || !TextUtils.isEmpty(ZHUNBEICITYID)
                    || !TextUtils.isEmpty(sercond_car_city) || !TextUtils.isEmpty(second_car_plate) || !TextUtils.isEmpty(secondSpecial) || !TextUtils.isEmpty(secondCarPlate)) {
                tvQuanguo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        // Branches are tested in this order and the first match wins, so an intent carrying both
        // CITYID and sercond_car_city is handled as the CITYID mode. A row can only be clicked
        // after an adapter is set, and that happens only when list is non-null, so
        // list.get(position) has data to read.
        lv_Province.setOnItemClickListener((parent, view, position, id) -> {
            // This mode needs the exact value "CITYID", not just a non-empty extra; the child
            // recognises it by the JJDATINGCITY marker.
            if (cityId != null && cityId.equals("CITYID")) {
                Intent intent = new Intent(this, HomeCityChildActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("JJDATINGCITY", "JJDATINGCITY");
                startActivityForResult(intent, SELECT_CITY_CODE_JINGJIA);
            } else if (ZHUNBEICITYID != null && ZHUNBEICITYID.equals("ZBCITYID")) {
                Intent intent = new Intent(this, HomeCityChildActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("ZHUNBEICITYID", "ZHUNBEICITYID");
                startActivityForResult(intent, SELECT_CITY_CODE_ZHUNBEI);
            } else if (!TextUtils.isEmpty(sercond_car_city)) {
                // The chosen province id is stored here, and in the secondSpecial and fallback
                // branches, before the child opens; the other branches do not store it.
                SharePreferenceUtils.setString(mContext, "choose_provinceId", list.get(position).getId());
                Intent intent = new Intent(this, HomeCityChildActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("sercond_car_city", "sercond_car_city");
                // allprovince makes the child show the province itself as the first row, ahead of
                // its cities, as long as createCar is empty.
                intent.putExtra("allprovince", "allprovince");
                startActivityForResult(intent, SELECT_CITY_CODE_SECOND_CAR);
            } else if (!TextUtils.isEmpty(second_car_plate)) {
                Intent intent = new Intent(this, HomeCityChildActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("second_car_plate", "second_car_plate");
                startActivityForResult(intent, SELECT_CITY_CODE_SECOND_CAR_PLATE);
            } else if (!TextUtils.isEmpty(secondSpecial)) {
                SharePreferenceUtils.setString(mContext, "choose_provinceId", list.get(position).getId());
                Intent intent = new Intent(this, HomeCityChildActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("second_car_special", "second_car_special");
                intent.putExtra("allprovince", "allprovince");
                startActivityForResult(intent, SELECT_CITY_CODE_SECOND_CAR_SPECIAL);
            } else if (!TextUtils.isEmpty(secondCarPlate)) {
                Intent intent = new Intent(this, HomeCityChildActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("second_car_special_plate", "second_car_special_plate");
                startActivityForResult(intent, SELECT_CITY_CODE_SECOND_CAR_SPECIAL_PLATE);
            } else if (!TextUtils.isEmpty(webCity)) {
                Intent intent = new Intent(this, HomeCityChildActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("webCity", "webCity");
                startActivityForResult(intent, SELECT_WEB);
            } else {
                SharePreferenceUtils.setString(mContext, "choose_provinceId", list.get(position).getId());
                Intent intent = new Intent(this, HomeCityChildActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("jingjia_city", jingjia_city);
                intent.putExtra("createCar", createCar);
                intent.putExtra("allprovince", "allprovince");
                startActivityForResult(intent, SELECT_CITY_CODE);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY_CODE) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY_CODE_JINGJIA) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY_CODE_ZHUNBEI) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY_CODE_SECOND_CAR) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY_CODE_SECOND_CAR_PLATE) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY_CODE_SECOND_CAR_SPECIAL) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY_CODE_SECOND_CAR_SPECIAL_PLATE) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == SELECT_WEB) {
            finish();
        }
    }

    /**
     * 初始化省份
     */
    private void doPrivance() {
        OkHttpUtils.get().url(Interface.getApiProvinceUrl())
                .addHeader("authorization", "Bearer " + accessToken)
                .id(DO_PROVINCE).build().execute(new OkHttpStringRequest());
    }

    @OnClick({R.id.imgLeft, R.id.tvQuanguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                break;
            case R.id.tvQuanguo:
                // The checks below are independent ifs, not an else chain, so every mode whose
                // extra is set gets its reset. A caller with several extras can trigger up to
                // three identical empty MessageEventCity posts.
                if (!TextUtils.isEmpty(allChinese)) {
                    MessageEventCity messageEventCity = new MessageEventCity();
                    messageEventCity.setCityId("");
                    messageEventCity.setCityName("");
                    EventBus.getDefault().post(messageEventCity);
                }
                if (!TextUtils.isEmpty(secondSpecial)) {
                    SharePreferenceUtils.setString(mContext, "SECONDCARSPECIALNAME", "");
                    SharePreferenceUtils.setString(mContext, "SECONDCARSPECIALID", "");
                }
                // Unlike the neighbouring checks, this one fires for any non-null value, including
                // an empty string.
                if (jingjia_city != null) {
                    MessageEventCity messageEventCity = new MessageEventCity();
                    messageEventCity.setCityId("");
                    messageEventCity.setCityName("");
                    EventBus.getDefault().post(messageEventCity);
                }
                if (cityId != null && cityId.equals("CITYID")) {
                    SharePreferenceUtils.setString(mContext, "CITYID", "");
                    SharePreferenceUtils.setString(mContext, "CITYNAME", "");
                }
                if (ZHUNBEICITYID != null && ZHUNBEICITYID.equals("ZBCITYID")) {
                    SharePreferenceUtils.setString(mContext, "ZBCITYID", "");
                    SharePreferenceUtils.setString(mContext, "ZBCITYNAME", "");

                }
                if (!TextUtils.isEmpty(sercond_car_city)) {
                    MessageEventCity messageEventCity = new MessageEventCity();
                    messageEventCity.setCityId("");
                    messageEventCity.setCityName("");
                    EventBus.getDefault().post(messageEventCity);
                }
                if (!TextUtils.isEmpty(second_car_plate)) {
                    SharePreferenceUtils.setString(mContext, "SECONDCARPLATEID", "");
                    SharePreferenceUtils.setString(mContext, "SECONDCARPLATENAME", "");
                }
                // With secondSpecial set, both the SECONDCARSPECIAL keys above and these
                // SECONDCARPLATEPLATE keys are cleared.
                if (!TextUtils.isEmpty(secondSpecial)) {
                    SharePreferenceUtils.setString(mContext, "SECONDCARPLATEPLATEID", "");
                    SharePreferenceUtils.setString(mContext, "SECONDCARPLATEPLATENAME", "");
                }
                if (!TextUtils.isEmpty(secondCarPlate)) {
                    SharePreferenceUtils.setString(mContext, "SECONDCARPLATEPLATEID", "");
                    SharePreferenceUtils.setString(mContext, "SECONDCARPLATEPLATENAME", "");
                }
                // Finishes without calling setResult, so the opener receives RESULT_CANCELED.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the province request: shows a progress dialog for the length of the call and
     * turns the JSON body into the list adapter.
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
            // The dialog is dismissed here as well as in onAfter, and the exception's message goes
            // to errorMessage.
            dismissProgressDialog();
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            if (id == DO_PROVINCE) {//请求省份列表
                Gson gson = new Gson();
                // Gson returns null for an empty body, which leaves the ListView without an
                // adapter. A malformed body is reported as an error and also leaves no adapter.
                try {
                    list = gson.fromJson(response, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    list = null;
                    errorMessage(e.getMessage());
                }
                // Binding only a non-null list keeps the click listener from indexing into null.
                if (list != null) {
                    ProvinceAdapter provinceAdapter = new ProvinceAdapter(HomeCityActivity.this, list);
                    lv_Province.setAdapter(provinceAdapter);
                }
            }
        }
    }


}
