/*
 * Popup for an image captcha tied to a phone number. On creation it requests a captcha image,
 * which arrives as Base64 together with a key kept in redisKey, and tapping the image requests a
 * new one. On confirm the typed code is checked locally, then posted as JSON with the key, the
 * phone number and the stored company id. OkHttpCallback tells the two requests apart by request
 * id. A passed check notifies CodeListener and closes, while a failed or erroring check fetches a
 * fresh image.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.altetro.bee.R;
import com.altetro.bee.api.Interface;
import com.altetro.bee.bean.ImageCodeResponseBean;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述: 显示图片验证码的弹窗口
 */
public class ShowImageCodePopup extends BasePopupWindow {

    private Context mContext;
    /**
     * Key returned with the current captcha image. It is replaced with each new image and sent
     * with the check, so the check pairs the typed code with the last image that loaded.
     */
    private String redisKey;
    private String phoneNumb;
    private CodeListener listener;
    /**
     * Request ids given to OkHttpUtils and returned in the callback's id argument, so onResponse
     * and onError know which request finished.
     */
    private static final int GET_IMAGE_CODE = 1;
    private static final int VERIFY_CODE = 2;
    /**
     * Compared against the text read from the response's success field.
     */
    private static final String IS_SUCCESS = "true";

    @BindView(R.id.ed_verify_code_info)
    EditText edVerifyCodeInfo;
    @BindView(R.id.iv_verify_code)
    ImageView ivVerifyCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    public ShowImageCodePopup(Context ctx, String phone, CodeListener listener) {
        super(ctx);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        mContext = ctx;
        phoneNumb = phone;
        this.listener = listener;

        // Requests the first image as soon as the views are bound.
        getImageCode();

        ivVerifyCode.setOnClickListener(v -> getImageCode());

        btnOk.setOnClickListener(v -> verifyCode());

        btnCancel.setOnClickListener(v -> dismiss());

    }

    /**
     * 请求获取验证码图片
     */
    private void getImageCode() {
        OkHttpUtils.get()
                .url(Interface.GET_IMAGE_CODE)
                .id(GET_IMAGE_CODE)
                .build()
                .execute(new OkHttpCallback());
    }


    /**
     * 校验验证码是否正确
     */
    private void verifyCode() {
        Gson gson = new Gson();
        String code = edVerifyCodeInfo.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToasts("请输入图形码");
            return;
        }
        // Codes shorter than four characters are rejected here without a request, and longer ones
        // are left to the server. For example, "abc" shows the format toast.
        if (code.length() < 4) {
            ToastUtils.showToasts("图形码格式错误，请检查后重试");
            return;
        }

        // The company id saved in shared preferences is sent as clientId.
        String companyId = SharePreferenceUtils.getString(mContext, "companyId");

        Map<String, String> map = new HashMap<>();
        map.put("clientId", companyId);
        map.put("code", code);
        map.put("key", redisKey);
        map.put("phone", phoneNumb);
        OkHttpUtils.postString()
                .url(Interface.GET_VERIFY_CODE)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(gson.toJson(map))
                .id(VERIFY_CODE)
                .build()
                .execute(new OkHttpCallback());


    }


    /**
     * base64转图片显示
     *
     * @param encode base64 String
     */
    private void showImageCode(String encode) {
        if (TextUtils.isEmpty(encode)) {
            return;
        }
        // Turns the Base64 text into raw image bytes, which Glide then loads into the captcha
        // view.
        byte[] bytes = Base64.decode(encode, Base64.DEFAULT);
        LogUtil.i(encode);
        Glide.with(mContext).load(bytes).into(ivVerifyCode);

    }

    class OkHttpCallback extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.showToasts("网络出错，请稍后再试");
            // Only a failed check fetches a new image. A failed image request just shows the
            // toast.
            if (id == VERIFY_CODE) {
                //校验错误，重新获取图形验证码
                getImageCode();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            switch (id) {
                case GET_IMAGE_CODE:
                    ImageCodeResponseBean responseBean = gson.fromJson(response, ImageCodeResponseBean.class);
                    // A response that is not successful or has no data shows the server's message,
                    // and the previous image and key stay in place.
                    if (!responseBean.isSuccess() || responseBean.getData() == null) {
                        ToastUtils.showToasts(responseBean.getMessages());
                    } else {
                        // The image and its key are updated together, so the key sent with the
                        // next check belongs to the image on screen.
                        showImageCode(responseBean.getData().getImageBase64());
                        redisKey = responseBean.getData().getKey();
                    }
                    break;
                case VERIFY_CODE: //验证图形码
                    String isSuccess = JsonUtil.getJsonCodeFromString(response, "success");
                    // The success field must read exactly "true". Any other value shows the
                    // server's message and loads a new image.
                    if (TextUtils.equals(isSuccess, IS_SUCCESS)) {
                        // dismiss is inside the null check, so without a listener the popup stays
                        // open after a passed check.
                        if (listener != null) {
                            listener.codeSendSuccess();
                            dismiss();
                        }
                    } else {
                        ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "messages"));
                        getImageCode();
                    }
                    break;
            }
        }


    }

    public interface CodeListener {
        void codeSendSuccess();
    }

    /**
     * Inflates pop_show_image_code. The constructor calls it before binding, so the bound views
     * come from this layout.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_show_image_code);
    }
}
