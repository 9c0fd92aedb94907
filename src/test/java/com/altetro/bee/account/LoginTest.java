/*
 * Starts each test from the app's own entry path: guestMain clears the shared preferences, sets
 * the environment key and accepts the privacy popup, so MainActivity opens as a guest. The tests
 * check that guest actions on the My tab route to LoginActivity with the "login" extra. They check
 * that a wrong password keeps the guest role while the right one stores the dealer session in both
 * environments. They also check how back and close leave the login screen, and that each role in
 * the register popup opens its own screen.
 */
package com.altetro.bee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.NewCarWebActivity;
import com.altetro.bee.activity.RegisterActivity;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logging in (reached from the My tab as guest) and choosing the role to register. */
public class LoginTest extends AppTestBase {

    /** App start on a fresh install (env kept): privacy popup OK, guest sign-in, MainActivity. */
    private static MainActivity guestMain(String env) {
        // Clearing drops the session and privacy flag left by earlier sign-ins in the same test,
        // so the splash behaves as on a fresh install; mode 0 is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharePreferenceUtils.SP_NAME, 0).edit().clear().commit();
        // Written after the clear so it is kept: "" and "uat" pick the two variants.
        pref("env", env);
        Activity splash = launch(SplashActivity.class, null);
        findInWindows(R.id.btn_ok).performClick();
        waitUntil("guest sign-in", splash::isFinishing);
        // The started intent is built without checking its class; the callers' later clicks fail
        // if it is not MainActivity.
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
    }

    private static String className(Intent i) {
        // Returns null when nothing was started, so an assertEquals against a class name fails
        // with a message instead of a NullPointerException.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void guestLogsInFromMyTabInBothVariants() {
        // Each row holds the env value, the seeded user, and the dealer name the My tab must show
        // after that user signs in.
        String[][] variants = {{"", "dealer", "蜂鸟二手车行"}, {"uat", "dealeruat", "宁波优选车商"}};
        for (String[] v : variants) {
            MainActivity main = guestMain(v[0]);
            click(main.findViewById(R.id.tv_tab_my));
            click(main.findViewById(R.id.relAbout));
            // For a guest, relAbout starts LoginActivity with login=login instead of its own page.
            Intent gated = nextStarted();
            assertEquals(LoginActivity.class.getName(), className(gated));
            assertEquals("login", gated.getStringExtra("login"));
            click(main.findViewById(R.id.tv_myLogin));
            Intent toLogin = nextStarted();
            assertEquals("login", toLogin.getStringExtra("login"));

            LoginActivity login = launch(LoginActivity.class, toLogin);
            View commit = login.findViewById(R.id.btn_LoginCommit);
            ((EditText) login.findViewById(R.id.ed_Phone)).setText(v[1]);
            ((EditText) login.findViewById(R.id.ed_Code)).setText("654321");
            // Both fields are filled, yet commit stays disabled until the agreement box is ticked.
            assertFalse(commit.isEnabled());
            click(login.findViewById(R.id.cb_Box));
            assertTrue(commit.isEnabled());
            click(commit);
            // 654321 is refused; the toast text is what is awaited, and afterwards the screen is
            // still open and the stored role is still the guest one.
            waitUntil("wrong-password answer", () -> "用户名或密码错误".equals(lastToast()));
            assertFalse(login.isFinishing());
            assertEquals("游客", SharePreferenceUtils.getString(login, "roles"));

            ((EditText) login.findViewById(R.id.ed_Code)).setText("123456");
            click(commit);
            waitUntil("sign-in", login::isFinishing);
            Intent next = nextStarted();
            assertEquals(MainActivity.class.getName(), className(next));
            // Exact equality: an extra flag on the intent fails this as much as a missing one.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
            assertEquals("车商", SharePreferenceUtils.getString(login, "roles"));
            assertEquals("123456", SharePreferenceUtils.getString(login, "pwd"));
            assertTrue(SharePreferenceUtils.getBoolean(login, "isLogin", false));
            // The env set before start is still stored after sign-in, for both "" and "uat".
            assertEquals(v[0], SharePreferenceUtils.getString(login, "env"));

            MainActivity signedIn = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            click(signedIn.findViewById(R.id.tv_tab_my));
            // The My tab header must show the dealer name from v[2] once signed in.
            assertEquals(v[2], ((TextView) signedIn.findViewById(R.id.tvPhoneText)).getText().toString());
            assertEquals(View.VISIBLE, signedIn.findViewById(R.id.btnExit).getVisibility());
        }
    }

    @Test
    public void backFromLoginReopensHomeOnlyWhenComingFromTransactions() {
        MainActivity main = guestMain("");
        click(main.findViewById(R.id.tv_tab_transation));
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), className(toLogin));
        // Opening the transactions tab as a guest finishes MainActivity while starting login, so
        // back from login must start home again.
        assertTrue(main.isFinishing());
        LoginActivity login = launch(LoginActivity.class, toLogin);
        // A bare back key-down; the login screen answers with a new MainActivity that clears the
        // task.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), className(home));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        click(again.findViewById(R.id.tv_tab_my));
        click(again.findViewById(R.id.tv_tab_home));
        click(again.findViewById(R.id.tv_tab_my));
        // This time login is reached from the My tab, so closing it must only finish it, with
        // nothing started.
        click(again.findViewById(R.id.tv_myLogin));
        LoginActivity fromMy = launch(LoginActivity.class, nextStarted());
        click(fromMy.findViewById(R.id.imgClose));
        assertTrue(fromMy.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void registerAsksForTheRoleAndOpensItsRegistration() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.tvRegist));
        // The role choice is a popup window, so its rows are found through findInWindows.
        click(findInWindows(R.id.tv_register_type_dealer));
        assertEquals(RegisterActivity.class.getName(), className(nextStarted()));

        click(login.findViewById(R.id.tvRegist));
        click(findInWindows(R.id.tv_register_type_outside_brand));
        Intent outside = nextStarted();
        assertEquals(NewCarWebActivity.class.getName(), className(outside));
        // The outside-brand role opens the web screen with webJumpType "register" instead of
        // RegisterActivity.
        assertEquals("register", outside.getStringExtra("webJumpType"));

        click(login.findViewById(R.id.tvRegist));
        TextView cancel = findInWindows(R.id.tv_register_type_cancel);
        click(cancel);
        // Cancel closes the popup and queues no activity start.
        assertNull(nextStarted());

        // The My tab's register entry, reached as a guest in each env, must lead to the same
        // dealer registration.
        for (String env : new String[]{"", "uat"}) {
            MainActivity main = guestMain(env);
            click(main.findViewById(R.id.tv_tab_my));
            click(main.findViewById(R.id.tv_myRegist));
            click(findInWindows(R.id.tv_register_type_dealer));
            assertEquals(RegisterActivity.class.getName(), className(nextStarted()));
        }
    }
}
