package com.altetro.bee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.utils.CommonUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import gateway.GatewayServer;
import razerdp.basepopup.BasePopupSDK;

/**
 * Runs the app's screens under Robolectric against the replacement gateway (stubs/gateway): the
 * JVM's HTTP proxy points the app's traffic at it, so no URL of the app changes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static GatewayServer gateway;

    @Before
    public void startGateway() {
        if (gateway == null) {
            gateway = GatewayServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(gateway.port()));
        GatewayServer.reset();
    }

    /**
     * A fresh process for each test: BasePopup learns the application from its manifest provider
     * (Robolectric creates providers on demand), and EventBus forgets the screens of earlier tests,
     * which would otherwise answer this test's events.
     */
    @Before
    public void freshProcess() throws Exception {
        Field app = BasePopupSDK.class.getDeclaredField("mApplicationContext");
        app.setAccessible(true);
        app.set(null, null);
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.github.razerdp.com.altetro.bee.BasePopupInitializer").close();
        dropSubscribers();
    }

    /**
     * Lets the test's last requests answer and its windows lay out while it still has its
     * application (again while a delayed post has sent another request), then removes every
     * window it left open (activities, dialogs, popups): an attached window could still lay out
     * later, in the next test's set-up, before that test has an application.
     */
    @After
    public void settle() throws Exception {
        okhttp3.Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            quiet();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Method remove = global.getClass().getMethod("removeView", View.class, boolean.class);
        for (View root : windowRoots()) {
            if (windowRoots().contains(root)) { // a window's removal may have closed the popups over it
                remove.invoke(global, root, true);
            }
        }
    }

    /** Waits until no request is on its way, then runs what their answers posted. */
    public static void quiet() {
        okhttp3.Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil("network", () -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void dropSubscribers() throws Exception {
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds (network answers and
     * delayed posts come back on it).
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in through LoginActivity as a person would (name, password, agreement box, commit) and
     * returns the MainActivity the app then opens. Seeded users: gateway.GatewayState (README).
     */
    public static MainActivity signIn(String username, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.ed_Phone)).setText(username);
        ((EditText) login.findViewById(R.id.ed_Code)).setText(password);
        click(login.findViewById(R.id.cb_Box));
        click(login.findViewById(R.id.btn_LoginCommit));
        waitUntil("sign-in of " + username, login::isFinishing);
        Intent main = nextStarted();
        if (main == null || !MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            throw new AssertionError("sign-in of " + username + " did not open MainActivity: " + lastToast());
        }
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Clicks as a person would, after a pause: the app's and the image picker's double-tap guards
     * (wall-clock statics) are cleared first. Then runs the looper: ButterKnife's
     * DebouncingOnClickListener drops further clicks until its re-enable post has run.
     */
    public static void click(View v) {
        pause();
        if (!v.performClick()) {
            throw new AssertionError("nothing handled the click on " + v);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clears the double-tap guards that a person's pause between taps would let pass. */
    public static void pause() {
        try {
            for (Class<?> guard : new Class<?>[]{CommonUtil.class, DoubleUtils.class}) {
                Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, Long.MIN_VALUE / 2);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        Intent i = intent != null ? intent : new Intent();
        i.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        return c.get();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void pref(String key, String value) {
        SharePreferenceUtils.setString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** Every window's root view (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windowRoots() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A view with this id in any window, the last opened first (popups show after a delay). */
    @SuppressWarnings("unchecked")
    public static <V extends View> V findInWindows(int id) {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            List<View> roots = windowRoots();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), id);
                if (v != null) {
                    return (V) v;
                }
            }
        }
        return null;
    }

    /** By walking the children: a BasePopup's decor proxy doesn't answer findViewById. */
    private static View find(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees under a view, in order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
