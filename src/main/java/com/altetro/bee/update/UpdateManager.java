/*
 * Checks the gateway for a newer app version and offers it in a dialog. checkUpdate sends an
 * asynchronous GET with the appKey header. The callback parses the data object into VersionInfo
 * and compares it with the installed versionName, and only then calls showUpdateDialog. A network
 * error, a false success flag or an empty version ends with nothing but a log line.
 */
package com.altetro.bee.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.altetro.bee.api.Interface;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 版本更新：向网关查询最新版本(c/app/checkupdate)，比当前 versionName 新时提示下载
 */
public class UpdateManager {
    private final Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 检查更新。返回 {success, data:{versionName, downloadUrl, updateContent}}，data 为 null 表示没有新版本
     */
    public void checkUpdate() {
        OkHttpUtils.get().url(Interface.UPDATE_APP)
                .addHeader("appKey", Interface.APPKEY)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("checkUpdate:" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i("checkUpdate:" + response);
                        // A missing or non-boolean success field counts as false, so malformed
                        // responses stop here.
                        if (!JsonUtil.getJsonBoolean(response, "success")) {
                            return;
                        }
                        VersionInfo info = JsonUtil.getJsonObject(response, VersionInfo.class, "data");
                        if (info == null || TextUtils.isEmpty(info.versionName)) {
                            return;
                        }
                        // Only a strictly newer version shows the dialog; equal versions compare
                        // to 0.
                        if (compareVersion(info.versionName, getVersionName()) > 0) {
                            showUpdateDialog(info);
                        }
                    }
                });
    }

    private String getVersionName() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name splits to one empty segment, which parseNumber turns into 0, so any
            // remote version with a nonzero segment counts as newer.
            return "";
        }
    }

    /**
     * 按 "." 分段逐段比较数字，缺少的段按 0 计；v1 更新时返回正数
     */
    private static int compareVersion(String v1, String v2) {
        // Example: "1.10" against "1.9" compares 1 with 1, then gives 10-9=1, so it is positive;
        // "1.2" against "1.2.0" pads the missing segment with 0 and returns 0.
        String[] a = v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            int x = i < a.length ? parseNumber(a[i]) : 0;
            int y = i < b.length ? parseNumber(b[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }

    private static int parseNumber(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3; a segment with no digits, or
            // with too many to fit an int, throws and becomes 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUpdateDialog(VersionInfo info) {
        // Skips the dialog if the response arrives after the activity has started finishing.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + info.versionName)
                .setMessage(TextUtils.isEmpty(info.updateContent) ? "是否立即更新？" : info.updateContent)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    dialog.dismiss();
                    // Without a download URL the button only closes the dialog; otherwise the URL
                    // goes to whatever app handles ACTION_VIEW.
                    if (!TextUtils.isEmpty(info.downloadUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl));
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 网关返回的最新版本
     */
    private static class VersionInfo {
        String versionName;
        String downloadUrl;
        String updateContent;
    }
}
