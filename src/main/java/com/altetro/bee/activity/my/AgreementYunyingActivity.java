/*
 * Shows a platform agreement page, and for users whose stored customerRole is 3, a signing button
 * that posts an online signing request. setContentView reads the role, token and company id from
 * shared preferences and loads the bundled HTML. It then sets the button's state from the STATE_Q
 * intent extra. A click calls doPostQy, and the result comes back through OkHttpCallback, which
 * disables the button on success and shows a dialog about the signing text message.
 */
package com.altetro.bee.activity.my;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.base.BaseActivity;
import com.altetro.bee.bean.QianyueBean;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;


import okhttp3.Call;
import okhttp3.Request;

public class AgreementYunyingActivity extends BaseActivity {
    @BindView(R.id.webUse)
    WebView webUse;
    @BindView(R.id.btnQianyue)
    Button btnQianyue;

    private String mAuthToken, mCompanyId;

    private int customerRole;
    /**
     * Fills the URL template and also serves as the request id, so onResponse can pick this
     * request out in its switch.
     */
    public static  final int POST_TYPE_TWO = 2;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_agreement_yunying);
        customerRole = SharePreferenceUtils.getInt(getActivity(), "customerRole");
        mAuthToken = SharePreferenceUtils.getString(getActivity(), "authToken");
        mCompanyId = SharePreferenceUtils.getString(getActivity(), "companyId");
        webUse.loadUrl("file:////android_asset/maichepingtai.html");
        // For any other role, the button keeps the visibility the layout gives it and gets no
        // click listener.
        if (3 == customerRole) {
            btnQianyue.setVisibility(View.VISIBLE);
            // Only an explicit 0 enables the button. A missing extra yields -1 and, like any other
            // value, leaves the button disabled with the disabled background.
            int unQianyue = getIntent().getIntExtra("STATE_Q", -1);
            if (unQianyue == 0) {
                btnQianyue.setVisibility(View.VISIBLE);
                btnQianyue.setEnabled(true);
                btnQianyue.setBackgroundResource(R.drawable.rounded_background_wei);
            } else {
                btnQianyue.setEnabled(false);
                btnQianyue.setBackgroundResource(R.drawable.rounded_background_disabled);
            }
            btnQianyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPostQy();
                }
            });
        }
    }

    /**
     * The token and company id sent here are the values read once in setContentView.
     */
    private void doPostQy() {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(String.format(Interface.getMySigningSigningUrl(), POST_TYPE_TWO))
                .addHeader("token", mAuthToken)
                .addHeader("clientId",mCompanyId)
                .id(POST_TYPE_TWO)
                .build()
                .execute(new OkHttpCallback());
    }

    @OnClick({R.id.imgLeft})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
    }

    class OkHttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            showProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            dismissProgressDialog();
            errorMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            dismissProgressDialog();
            // id is the value passed to .id() in doPostQy; any other id is ignored.
            switch (id) {
                case POST_TYPE_TWO:
                    QianyueBean bean = gson.fromJson(response, QianyueBean.class);
                    // On success the button is disabled so this screen cannot send the request
                    // again. On failure the server's message is shown as a toast and the button
                    // keeps its state.
                    if (bean.getSuccess()) {
                        bean.getData();
                        btnQianyue.setEnabled(false);
                        btnQianyue.setBackgroundResource(R.drawable.rounded_background_disabled);
                        new AlertDialog.Builder(getActivity())
                                .setTitle("已发送线上签约申请，请注意接收签约短信，点击短信中链接进行签约")
                                .setNegativeButton("确定", (dialogInterface, i) -> {

                                })
                                .setPositiveButton("", (dialogInterface, i) -> {

                                }).create()
                                .show();

                    } else {
                        ToastUtils.showToasts(bean.getMessages());
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
