/*
 * Drives the forgot-password and change-password screens as a user would, setting field text and
 * clicking views, then asserting the toast each step shows. The forgot-password test covers the
 * phone check, the captcha popup (empty, short, wrong and refreshed answers), the SMS-code
 * countdown and the new-password rules, and ends by signing in with the new password. The
 * change-password test runs one flow for two accounts and checks that the stored credentials are
 * emptied and that a relaunch goes on as a guest.
 */
package com.altetro.bee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.ChangePwdActivity;
import com.altetro.bee.activity.ForgetActivity;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.utils.SharePreferenceUtils;

import org.junit.Test;

import gateway.GatewayServer;

/** Forgot password (image captcha, SMS code, new password) and change password. */
public class PasswordTest extends AppTestBase {

    /**
     * setText fires any TextWatcher on the field, so checks that run while typing are triggered
     * the same way typing would trigger them.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Asserts right after the click with no wait, so it suits validation that shows its toast at
     * once; steps that wait for the server poll with waitUntil instead.
     */
    private static void press(Activity a, int id, String expectedToast) {
        click(a.findViewById(id));
        assertEquals(expectedToast, lastToast());
    }

    /** Runs until the captcha popup shows a new picture (its key was taken when the load began). */
    private static void awaitNewCaptcha(ImageView picture, Drawable before) {
        // Compares the drawable by identity with the one shown before and requires a
        // BitmapDrawable, so a drawable of another type does not count; with null as before, the
        // first bitmap is enough.
        waitUntil("new captcha", () -> picture.getDrawable() != before && picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void forgotPasswordNeedsCaptchaThenSmsCodeAndSetsTheNewPassword() {
        Activity splash = launch(SplashActivity.class, null);
        findInWindows(R.id.btn_ok).performClick();
        waitUntil("guest sign-in", splash::isFinishing);
        // Takes the start left by the splash's guest sign-in off the queue, so the nextStarted()
        // below returns the intent opened by the forget link.
        nextStarted();
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.tvForget));
        ForgetActivity forget = launch(ForgetActivity.class, nextStarted());

        Button getCode = forget.findViewById(R.id.btnCode);
        // Ten digits keep the button disabled; eleven digits starting with 12 also bring the
        // wrong-number toast; 13800000001 enables it.
        type(forget, R.id.ed_froget_phone, "1380000000");
        assertFalse(getCode.isEnabled());
        type(forget, R.id.ed_froget_phone, "12800000001");
        assertEquals("请输入正确的联系电话", lastToast());
        assertFalse(getCode.isEnabled());
        type(forget, R.id.ed_froget_phone, "13800000001");
        assertTrue(getCode.isEnabled());

        click(getCode);
        EditText captcha = findInWindows(R.id.ed_verify_code_info);
        ImageView picture = findInWindows(R.id.iv_verify_code);
        // The popup loads its first picture asynchronously, so nothing is typed until a bitmap is
        // shown.
        awaitNewCaptcha(picture, null);
        Button ok = findInWindows(R.id.btn_ok);
        click(ok);
        assertEquals("请输入图形码", lastToast());
        captcha.setText("123");
        click(ok);
        assertEquals("图形码格式错误，请检查后重试", lastToast());

        Drawable shown = picture.getDrawable();
        // Types a value that cannot equal the gateway's last captcha: if that is "0000" the field
        // gets "1111", otherwise "0000". The wrong answer brings the error toast and a new
        // picture.
        captcha.setText("0000".equals(GatewayServer.lastCaptchaCode()) ? "1111" : "0000");
        click(ok);
        awaitNewCaptcha(picture, shown);
        assertEquals("图形验证码错误", lastToast());
        shown = picture.getDrawable();
        // Tapping the picture asks for another captcha; its code is read after the new bitmap
        // appears, because the earlier one no longer matches.
        click(picture);
        awaitNewCaptcha(picture, shown);
        captcha.setText(GatewayServer.lastCaptchaCode());
        click(ok);
        // Sending the code is answered asynchronously, so the toast is polled; afterwards the
        // button is disabled and shows a countdown ending in "s".
        waitUntil("SMS code sent", () -> "验证码已发送,请注意查收".equals(lastToast()));
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("s"));
        String sms = GatewayServer.lastSmsCode("13800000001");

        // With the phone cleared, the submit checks come in this order: phone, SMS code,
        // new-password length (five characters fail), confirmation length, then equality of the
        // two.
        type(forget, R.id.ed_froget_phone, "");
        press(forget, R.id.btnTrue, "请输入手机号");
        type(forget, R.id.ed_froget_phone, "13800000001");
        press(forget, R.id.btnTrue, "请输入验证码");
        type(forget, R.id.ed_forget_code, sms);
        type(forget, R.id.ed_newpwd, "12345");
        press(forget, R.id.btnTrue, "请输入6到15位密码");
        type(forget, R.id.ed_newpwd, "654321");
        type(forget, R.id.ed_newpwd2, "65432");
        press(forget, R.id.btnTrue, "请输入6到15位密码");
        type(forget, R.id.ed_newpwd2, "654322");
        press(forget, R.id.btnTrue, "新密码不一致请重新输入");
        type(forget, R.id.ed_newpwd2, "654321");
        // The valid submission goes to the server, so the test waits for the screen to finish
        // before reading the toast.
        click(forget.findViewById(R.id.btnTrue));
        waitUntil("password reset", forget::isFinishing);
        assertEquals("修改密码成功", lastToast());
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Exact equality: the login intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        // Signing in with 654321 shows the reset reached the account.
        signIn("dealer", "654321");
    }

    @Test
    public void changePasswordFromMyTabInBothVariants() {
        // Both accounts start on 123456 and end on 654321 through the same steps.
        for (String user : new String[]{"dealer", "dealeruat"}) {
            MainActivity main = signIn(user, "123456");
            click(main.findViewById(R.id.tv_tab_my));
            click(main.findViewById(R.id.relMyPwd));
            ChangePwdActivity change = launch(ChangePwdActivity.class, nextStarted());

            // The update checks come in this order: old password empty, old password wrong, new
            // password length, new equal to old, confirmation empty, confirmation different.
            press(change, R.id.btnUpdate, "请输入原密码");
            type(change, R.id.ed_pwd, "111111");
            press(change, R.id.btnUpdate, "原密码有误请重新输入");
            type(change, R.id.ed_pwd, "123456");
            type(change, R.id.ed_newpwd, "12345");
            press(change, R.id.btnUpdate, "请输入6到15位密码");
            type(change, R.id.ed_newpwd, "123456");
            press(change, R.id.btnUpdate, "新密码与原密码不能一致");
            type(change, R.id.ed_newpwd, "654321");
            press(change, R.id.btnUpdate, "请输入确认新密码");
            type(change, R.id.ed_newpwd2, "654322");
            press(change, R.id.btnUpdate, "新密码不一致请重新输入");
            type(change, R.id.ed_newpwd2, "654321");
            click(change.findViewById(R.id.btnUpdate));
            waitUntil("password change", change::isFinishing);
            assertEquals("修改成功", lastToast());
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Both stored credentials are emptied after a successful change.
            assertEquals("", SharePreferenceUtils.getString(change, "pwd"));
            assertEquals("", SharePreferenceUtils.getString(change, "username"));

            // Launched again, the app has no password to sign in with: it goes on as a guest.
            Activity splash = launch(SplashActivity.class, null);
            waitUntil("guest sign-in after the change", splash::isFinishing);
            assertEquals("游客", SharePreferenceUtils.getString(splash, "roles"));
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Signing in with the new password shows the change reached the account.
            signIn(user, "654321");
        }
    }
}
