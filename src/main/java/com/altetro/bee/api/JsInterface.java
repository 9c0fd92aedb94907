package com.altetro.bee.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.utils.SharePreferenceUtils;

/**
 * The "NativeInterface" bridge of the H5 pages. The page reads the tapped item the native side
 * stored for it and asks for the native city and car pickers (their "webCity" / "webCar" modes),
 * whose EventBus results the hosting screen hands back through postCityInfo / postCarInfo. Methods
 * run on the WebView's JavaScript thread.
 */
public class JsInterface {
    private Context context;
    private Activity activity;

    public JsInterface(Activity activity) {
        this(activity, activity);
    }

    public JsInterface(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Root of the H5 pages; callers append the route, e.g. "#/vas". Same host and uat switch as
     * Interface.getBaseUrl().
     */
    public static String getBaseWebUrl() {
        return Interface.getBaseUrl();
    }

    /**
     * The page's back: closes the hosting screen.
     */
    @JavascriptInterface
    public void callBack() {
        activity.finish();
    }

    /**
     * The tapped item's JSON, stored under "secondCarItemData" before the detail page loads.
     */
    @JavascriptInterface
    public String getSecondCarItemData() {
        return SharePreferenceUtils.getString(context, "secondCarItemData");
    }

    /**
     * Opens the province/city picker in its web mode; the choice comes back as MessageEventCity.
     */
    @JavascriptInterface
    public void selectCity() {
        Intent intent = new Intent(context, HomeCityActivity.class);
        intent.putExtra("webCity", "webCity");
        context.startActivity(intent);
    }

    /**
     * Opens the full brand/series/year/model picker; the choice comes back as CarInfoMessageEvent.
     */
    @JavascriptInterface
    public void selectCar() {
        Intent intent = new Intent(context, CarModelActivity.class);
        intent.putExtra("webCar", "webCar");
        context.startActivity(intent);
    }
}
