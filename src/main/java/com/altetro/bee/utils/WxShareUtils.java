/*
 * Builds a WeChat webpage message with an optional thumbnail and sends it to the given scene
 * through a freshly created IWXAPI that is registered with the app id on every call.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享
 */
public class WxShareUtils {

    /**
     * 分享网页
     *
     * @param appId       微信开放平台的应用 AppID
     * @param webUrl      网页地址
     * @param title       标题
     * @param description 描述
     * @param bitmap      缩略图，可为 null
     * @param scene       分享场景：SendMessageToWX.Req.WXSceneSession(0) 好友，WXSceneTimeline(1) 朋友圈
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap bitmap, int scene) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId, true);
        wxapi.registerApp(appId);
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            // 缩略图数据不能超过 32K
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction tag, so a reply carrying
        // that tag can be told apart from replies to other shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxapi.sendReq(req);
    }
}
