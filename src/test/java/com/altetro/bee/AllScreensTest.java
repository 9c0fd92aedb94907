/*
 * Drives the app's screens under Robolectric after a dealer sign-in and collects every failure
 * instead of stopping at the first. One test reads every activity the package declares, builds
 * each with the same extras and records anything thrown, so the final assertion names all screens
 * that failed to open. The other signs in as each of two seeded users, clicks the four bottom tabs
 * in turn and checks that a view of each tab can be found afterwards.
 */
package com.altetro.bee;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.bean.CarAllParamsBean;
import com.altetro.bee.bean.SellSecondHandCarBean;
import com.altetro.bee.bean.TradeInsCarSellBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Opens every activity of the manifest, and each tab of MainActivity in both variants. */
public class AllScreensTest extends AppTestBase {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // Every activity below is built after this sign-in has finished.
        signIn("dealer", "123456");
        ActivityInfo[] all = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : all) {
            try {
                // asSubclass throws for a declared class that is not an Activity; the catch
                // records that like any other failure.
                Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
                // the extras their callers always pass
                intent.putExtra("area", (Serializable) null);
                // Activities whose name contains TradeIns get their own bean type in "sell_car";
                // every other activity gets the second-hand bean.
                Serializable car = info.name.contains("TradeIns") ? new TradeInsCarSellBean() : new SellSecondHandCarBean();
                intent.putExtra("sell_car", new ArrayList<>(Collections.singletonList(car)));
                intent.putExtra("allParams", new CarAllParamsBean());
                Robolectric.buildActivity(cls, intent).setup();
                // The condition holds at once, so this only runs the main looper forward by one 50
                // ms step, letting the start-up posts run inside the try.
                waitUntil("idle", () -> true);
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void everyTabOfMainActivityOpensInBothVariants() {
        for (String user : new String[]{"dealer", "dealeruat"}) {
            MainActivity main = signIn(user, "123456");
            // tabs[i] and views[i] pair up: after clicking tabs[i], views[i] must be findable. For
            // example, the car tab must leave tl_tabs findable.
            int[] tabs = {R.id.tv_tab_car, R.id.tv_tab_transation, R.id.tv_tab_my, R.id.tv_tab_home};
            int[] views = {R.id.tl_tabs, R.id.xWebViews, R.id.relShoucang, R.id.image_yikoujia};
            for (int i = 0; i < tabs.length; i++) {
                click(main.findViewById(tabs[i]));
                waitUntil("idle", () -> true);
                assertNotNull(user + " tab " + i, main.findViewById(views[i]));
            }
        }
    }
}
