/*
 * Starts WeChat payment from gateway parameters: the constructor builds an API handle for the app
 * id and registers it, and pay() copies the DataBean into a PayReq and sends it.
 */
package com.altetro.bee.simcpux;

import android.content.Context;

import com.altetro.bee.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 用网关返回的支付参数调起微信支付
 */
public class WeChatUtils {
    private final WeChatBean.DataBeanX.DataBean data;
    private final IWXAPI api;

    public WeChatUtils(WeChatBean.DataBeanX.DataBean data, Context context) {
        this.data = data;
        this.api = WXAPIFactory.createWXAPI(context, data.getAppid());
        api.registerApp(data.getAppid());
    }

    public void pay() {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // sendReq only reports whether the request was handed over, and the result is just logged,
        // so pay() gives callers no success signal.
        boolean sent = api.sendReq(req);
        LogUtil.i("wechat pay sendReq:" + sent);
    }
}
