/*
 * Runs continuous high-accuracy location updates from the AMap location SDK and passes each fix to
 * the rest of the app. startAmap builds an instance whose constructor configures and starts a
 * client held in a static field. Because the field is static, stopAmap can stop and destroy that
 * client without an instance. Each update goes through mLocationListener, which saves a non-empty
 * address to shared preferences and broadcasts the coordinates within the app's own package.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapUtils {

    /**
     * Static so stopAmap can reach it; each new instance replaces the client stored here.
     */
    public static AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private Context mContext;
    String mAddress;

    public AMapUtils(Context context) {
        // The application context is kept because the listener holds this instance for as long as
        // updates arrive.
        mContext = context.getApplicationContext();
        mLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置持续定位
        mLocationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * 开启定位
     */
    public static void startAmap(Context mContext) {
        // The instance is not stored; the client's listener keeps a reference to it.
        new AMapUtils(mContext);
    }

    /**
     * 停止定位
     */
    public static void stopAmap() {
        // Guards against stopAmap being called before any startAmap.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                mAddress = amapLocation.getAddress();//地址
                if (!TextUtils.isEmpty(mAddress)) {
                    SharePreferenceUtils.setString(mContext, "bdAddress", mAddress);
                    // Values are joined without quotes, e.g. address X at 30.5, 114.3 gives
                    // {address:X,lat:30.5,lng:114.3}.
                    SharePreferenceUtils.setString(mContext, "bdAddressWeb", "{address:" + mAddress + ",lat:" + amapLocation.getLatitude() + ",lng:" + amapLocation.getLongitude() + "}");
                }
                // Sent for every non-null fix, even when the address is empty; setPackage
                // restricts delivery to this app's receivers.
                Intent intent = new Intent("LocationInfo");
                intent.setPackage(mContext.getPackageName());
                intent.putExtra("lat", amapLocation.getLatitude());
                intent.putExtra("lng", amapLocation.getLongitude());
                mContext.sendBroadcast(intent);

            } else {
                // A null fix is only logged, with no broadcast and no stored address.
                Log.e("TAG", "Location ERR:" + "111111");
            }
        }
    };
}
