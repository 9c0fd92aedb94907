/*
 * Stand-in for com.hjq.permissions.XXPermissions (XXPermissions), which no registry here serves.
 * with(context).permission(...).request(callback) checks each permission with
 * ContextCompat.checkSelfPermission, asks for the missing ones through the activity's own
 * permission request (ActivityResultContracts.RequestMultiplePermissions), and for
 * MANAGE_EXTERNAL_STORAGE on Android 11+ opens the all-files-access settings page; then it calls
 * onGranted with the granted ones (all = nothing denied) and onDenied with the denied ones.
 * Before Android 11, MANAGE_EXTERNAL_STORAGE stands for READ and WRITE_EXTERNAL_STORAGE.
 * The context must be an androidx ComponentActivity (every screen of the app is one).
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike XXPermissions, which checks in debug builds that each requested permission is declared in
 * the manifest, this stub makes no manifest check.
 */
public final class XXPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = (ComponentActivity) mContext;
        List<String> runtimeRequest = new ArrayList<>();
        boolean needAllFilesAccess = false;
        for (String permission : mPermissions) {
            if (isGranted(activity, permission)) {
                continue;
            }
            if (isAllFilesAccess(permission)) {
                needAllFilesAccess = true;
            } else if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                runtimeRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                runtimeRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                runtimeRequest.add(permission);
            }
        }

        final boolean askAllFilesAccess = needAllFilesAccess;
        Runnable afterRuntimeRequest = () -> {
            if (askAllFilesAccess) {
                requestAllFilesAccess(activity, () -> deliver(activity, runtimeRequest, callback));
            } else {
                deliver(activity, runtimeRequest, callback);
            }
        };
        if (runtimeRequest.isEmpty()) {
            afterRuntimeRequest.run();
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    afterRuntimeRequest.run();
                }));
        launcher.get(0).launch(runtimeRequest.toArray(new String[0]));
    }

    /** Opens this app's page in the system settings, where the user can grant what was refused. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions list is not read, and the app details page always opens, unlike
        // XXPermissions, which picks the settings page that suits the given permissions.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }

    private void requestAllFilesAccess(ComponentActivity activity, Runnable then) {
        final List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get(0).unregister();
                    then.run();
                }));
        launcher.get(0).launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    private void deliver(Activity activity, List<String> askedAtRuntime, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // Right after a request, a refused permission without a rationale is one the user
            // asked never to be asked for again.
            boolean never = false;
            for (String permission : askedAtRuntime) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    private static boolean isAllFilesAccess(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    private static boolean isGranted(Context context, String permission) {
        if (isAllFilesAccess(permission)) {
            // As Environment.isExternalStorageManager() decides, for this app's own uid.
            AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
            int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    Process.myUid(), context.getPackageName());
            if (mode == AppOpsManager.MODE_DEFAULT) {
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
