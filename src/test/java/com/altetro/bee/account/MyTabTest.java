/*
 * Signs in as seeded users, opens the My tab and follows its entries into the screens they start,
 * building each started activity from its own queued intent. Pages backed by a WebView are checked
 * by reading what the view last loaded, from the app's assets or straight from the gateway over
 * HTTP. Other checks cover the log-out dialog and the session it ends on the gateway, and the dial
 * intent for cancelling an account. They also cover signing the platform agreement, and the
 * balance, certification and signing states shown per user and for a guest.
 */
package com.altetro.bee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.CancellationActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.activity.my.AboutActivity;
import com.altetro.bee.activity.my.AgreementActivity;
import com.altetro.bee.activity.my.AgreementYunyingActivity;
import com.altetro.bee.activity.my.PolicyActivity;
import com.altetro.bee.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Log out, cancel account, agreement/policy/about, platform signing, My-tab status. */
public class MyTabTest extends AppTestBase {

    /**
     * Both sign in with password 123456; tests that loop repeat all their steps for each.
     */
    private static final String[] USERS = {"dealer", "dealeruat"};

    private static MainActivity myTab(String user) {
        MainActivity main = signIn(user, "123456");
        click(main.findViewById(R.id.tv_tab_my));
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, checks the started class, then builds that activity with the very intent the app
     * queued so its extras reach it; a click that starts nothing fails with next being null.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        click(from.findViewById(id));
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    /** The asset a page's WebView was pointed at, or a gateway answer. */
    private static String read(String url) {
        // 14 is the length of "android_asset/", so a URL ending in "android_asset/a/b.html" opens
        // asset "a/b.html"; any other URL is fetched with URLConnection, which the JVM proxy
        // settings send to the gateway.
        int asset = url.indexOf("android_asset/");
        try (InputStream in = asset >= 0 ? RuntimeEnvironment.getApplication().getAssets().open(url.substring(asset + 14))
                : new URL(url).openConnection().getInputStream()) {
            // Reads the whole stream as UTF-8; try-with-resources closes it whether reading
            // succeeds or throws.
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String page(Activity a) {
        // Uses the last URL given to the WebView with id webUse, not what it displays.
        return read(shadowOf((WebView) a.findViewById(R.id.webUse)).getLastLoadedUrl());
    }

    @Test
    public void logOutConfirmsClearsTheSessionAndRestarts() {
        for (String user : USERS) {
            MainActivity main = myTab(user);
            // Kept before log-out because the stored token is emptied by it and the gateway check
            // below needs the old value.
            String token = SharePreferenceUtils.getString(main, "authToken");
            click(main.findViewById(R.id.btnExit));
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您是否确定退出登录？", shadowOf(confirm).getTitle().toString());
            // The log-out only runs once the positive button of the confirmation dialog is
            // clicked.
            click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));

            assertEquals("", SharePreferenceUtils.getString(main, "authToken"));
            assertEquals("", SharePreferenceUtils.getString(main, "env"));
            assertFalse(SharePreferenceUtils.getBoolean(main, "isLogin", false));
            Intent restart = nextStarted();
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            // OR is commutative, so this is the same exact pair of flags checked elsewhere for
            // MainActivity restarts.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
            assertTrue(main.isFinishing());
            // Polls the gateway's logged-in check with the old token until it answers with success
            // false, because the log-out request completes after the click returns.
            waitUntil("session ended on the gateway", () -> read(
                    "http://gateway.bee.example/uc/membership/CheckUserLoggedin/" + token).contains("\"success\":false"));
        }
    }

    @Test
    public void cancelAccountDialsTheServiceNumber() {
        for (String user : USERS) {
            CancellationActivity cancel = open(myTab(user), R.id.relZhuxiao, CancellationActivity.class);
            click(cancel.findViewById(R.id.btn_kf));
            Intent dial = nextStarted();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // ACTION_DIAL only fills in the number in the dialer; no call is placed.
            assertEquals("tel:400-0000-000", dial.getDataString());
        }
    }

    @Test
    public void agreementPolicyAndAboutShowTheirContent() {
        for (String user : USERS) {
            MainActivity main = myTab(user);
            AgreementActivity agreement = open(main, R.id.relQuestion, AgreementActivity.class);
            assertTrue(page(agreement).contains("<title>用户服务协议</title>"));
            click(agreement.findViewById(R.id.imgLeft));
            assertTrue(agreement.isFinishing());
            // For a signed-in user relAbout opens the privacy policy, whereas for a guest it opens
            // LoginActivity.
            assertTrue(page(open(main, R.id.relAbout, PolicyActivity.class)).contains("<title>隐私政策</title>"));
            assertEquals("1.9.36版本", text(open(main, R.id.relAbout2, AboutActivity.class), R.id.tvVersion));
        }
    }

    @Test
    public void platformAgreementOffersOnlineSigningToRole3Only() {
        // dealeruat starts with its second signing state unsigned, which the wait below confirms
        // before anything is clicked.
        MainActivity main = myTab("dealeruat");
        waitUntil("sign state", () -> "未签约".equals(text(main, R.id.tv_qianyue2)));
        AgreementYunyingActivity platform = open(main, R.id.relQuestion2, AgreementYunyingActivity.class);
        // The intent must carry STATE_Q as 0; -1 is only the default returned when the extra is
        // absent.
        assertEquals(0, platform.getIntent().getIntExtra("STATE_Q", -1));
        assertTrue(page(platform).contains("<title>卖车平台运营服务协议</title>"));
        Button sign = platform.findViewById(R.id.btnQianyue);
        assertEquals(View.VISIBLE, sign.getVisibility());
        assertTrue(sign.isEnabled());
        click(sign);
        // The button disabling itself marks the request as sent; only then is the dialog title
        // checked.
        waitUntil("signing request", () -> !sign.isEnabled());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("已发送线上签约申请"));

        // Switching to home and back makes the My tab show the state again, which must now read
        // signed.
        click(main.findViewById(R.id.tv_tab_home));
        click(main.findViewById(R.id.tv_tab_my));
        waitUntil("signed", () -> "已签约".equals(text(main, R.id.tv_qianyue2)));
        AgreementYunyingActivity again = open(main, R.id.relQuestion2, AgreementYunyingActivity.class);
        // Once signed, the button is still there but disabled.
        assertFalse(again.findViewById(R.id.btnQianyue).isEnabled());

        // operator: the first signing state becomes visible while the platform-agreement row
        // relQuestion2 stays hidden.
        MainActivity operator = myTab("operator");
        waitUntil("sign state", () -> operator.findViewById(R.id.tv_qianyue).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, operator.findViewById(R.id.relQuestion2).getVisibility());
    }

    @Test
    public void myTabShowsBalanceSigningAndCertificationState() {
        MainActivity dealer = myTab("dealer");
        // The balance comes from the gateway, so it is awaited; the other fields of the same user
        // are then asserted directly.
        waitUntil("balance", () -> "￥20000.00".equals(text(dealer, R.id.tvMoney)));
        assertEquals("蜂鸟二手车行", text(dealer, R.id.tvPhoneText));
        assertEquals(View.VISIBLE, dealer.findViewById(R.id.tvTextTixian).getVisibility());
        assertEquals(View.VISIBLE, dealer.findViewById(R.id.tvTextChongzhi).getVisibility());

        MainActivity uat = myTab("dealeruat");
        waitUntil("certification and sign state", () -> "认证成功".equals(text(uat, R.id.tv_authentication_state))
                && "已签约".equals(text(uat, R.id.tv_qianyue)));
        assertEquals("未签约", text(uat, R.id.tv_qianyue2));
        assertEquals(View.GONE, uat.findViewById(R.id.tv_go_authentication).getVisibility());
        assertEquals("宁波优选车商", text(uat, R.id.tvPhoneText));

        // Same guest start as LoginTest's guestMain, but with no env key written: clearing ends
        // the dealer session and brings back the privacy popup.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharePreferenceUtils.SP_NAME, 0).edit().clear().commit();
        Activity splash = launch(SplashActivity.class, null);
        findInWindows(R.id.btn_ok).performClick();
        waitUntil("guest sign-in", splash::isFinishing);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        click(guest.findViewById(R.id.tv_tab_my));
        // The guest balance is a placeholder instead of an amount; the log-out button is gone and
        // the login panel shows instead.
        waitUntil("guest balance", () -> "— —".equals(text(guest, R.id.tvMoney)));
        assertEquals(View.GONE, guest.findViewById(R.id.btnExit).getVisibility());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.layoutViewLogin).getVisibility());
    }
}
