/*
 * Finds the activity the manifest marks as the launcher and starts it on an empty state. Accepting
 * the privacy popup must end in a guest sign-in that stores the guest role and the privacy flag,
 * finishes the splash and starts MainActivity. The home list of MainActivity must then fill from
 * the gateway. Each screen reached is printed with its visible texts. Cancelling the popup must
 * instead finish the splash with nothing started.
 */
package com.altetro.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start: does the Android host's part. Launches the manifest's launcher activity on a fresh
 * install against the replacement gateway and prints each screen it reaches with its texts.
 * Run alone with: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    /**
     * Resolves ACTION_MAIN with CATEGORY_LAUNCHER inside this package and takes the first match;
     * an empty result makes get(0) throw IndexOutOfBoundsException.
     */
    private static Class<? extends Activity> launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    private static void print(String screen, View root) {
        // One line per screen, such as "== name: text | text", with the texts in view-tree order.
        System.out.println("== " + screen + ": " + String.join(" | ", visibleTexts(root)));
    }

    @Test
    public void freshInstallAgreesAndLandsOnHomeAsGuest() throws Exception {
        Activity splash = launch(launcher(), null);
        print(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        // The popup is its own window and shows after a delay, so it is searched across all
        // windows with looper rounds, not through the splash's views.
        View ok = findInWindows(R.id.btn_ok);
        assertNotNull("privacy popup", ok);
        print("privacy popup", ok.getRootView());

        ok.performClick();
        // The splash finishing marks the end of the guest sign-in round trip; the stored
        // preferences are checked only after it.
        waitUntil("guest sign-in", () -> splash.isFinishing());
        assertEquals("游客", SharePreferenceUtils.getString(splash, "roles"));
        assertTrue(SharePreferenceUtils.getBoolean(splash, "hasPrivacy", false));
        System.out.println("== guest sign-in: roles=游客, token=" + SharePreferenceUtils.getString(splash, "authToken"));

        // nextStarted takes the next queued start request, here the one the splash made when it
        // finished.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The list only has items once the gateway's answer has come back on the main looper and
        // been bound to the adapter.
        waitUntil("home tab's cars", () -> {
            RecyclerView list = main.findViewById(R.id.recyclerview_second);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        View decor = main.getWindow().getDecorView();
        // An exact 1080 by 1920 measure and layout of the whole decor view runs before its texts
        // are printed.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        print("MainActivity (home tab)", decor);
    }

    @Test
    public void cancellingThePrivacyPopupClosesTheApp() throws Exception {
        Activity splash = launch(launcher(), null);
        View cancel = findInWindows(R.id.btn_cancel);
        cancel.performClick();
        assertTrue(splash.isFinishing());
        // Null means the cancel queued no activity start at all.
        assertEquals(null, nextStarted());
    }
}
