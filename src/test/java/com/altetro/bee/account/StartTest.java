/*
 * Checks the splash screen's privacy popup, whose text holds two clickable links that open the
 * agreement and policy screens, and a launch with a stored session. A valid stored token leads to
 * a silent re-login with a new token and the dealer role; an expired one leads to a guest sign-in.
 * Both launches end with the main screen started.
 */
package com.altetro.bee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.activity.my.AgreementActivity;
import com.altetro.bee.activity.my.PolicyActivity;
import com.altetro.bee.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Comparator;

/** The privacy popup's links, and the launch when signed in. */
public class StartTest extends AppTestBase {

    /**
     * Reads a string preference of the app under test through the app's own helper.
     */
    private static String pref(String key) {
        return SharePreferenceUtils.getString(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void privacyPopupLinksOpenAgreementAndPolicy() {
        launch(SplashActivity.class, null);
        TextView info = findInWindows(R.id.tv_info);
        Spanned text = (Spanned) info.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans returns the links in no order by position, so they are sorted by start before
        // being matched to their texts.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // onClick is called straight on the span with the text view, as a tap on the link would
        // call it.
        links[0].onClick(info);
        assertEquals(AgreementActivity.class.getName(), nextStarted().getComponent().getClassName());
        links[1].onClick(info);
        assertEquals(PolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void launchWhenSignedInChecksTokenAndSignsInAgainElseGuest() {
        signIn("dealeruat", "123456");
        String firstToken = pref("authToken");
        // The env value is emptied so that finding "uat" after the relaunch shows the silent
        // re-login stored it again.
        pref("env", "");

        Activity splash = launch(SplashActivity.class, null);
        waitUntil("silent re-login", splash::isFinishing);
        // A different token after the relaunch shows a fresh sign-in took place.
        assertNotEquals(firstToken, pref("authToken"));
        assertEquals("车商", pref("roles"));
        assertEquals("uat", pref("env"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With a token the gateway does not accept, the splash falls back to the guest sign-in.
        pref("authToken", "expired-token");
        Activity again = launch(SplashActivity.class, null);
        waitUntil("guest sign-in", again::isFinishing);
        assertEquals("游客", pref("roles"));
        // The default passed is 0, so the -1 read was stored by the guest sign-in.
        assertEquals(-1, SharePreferenceUtils.getInt(again, "customerRole", 0));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
