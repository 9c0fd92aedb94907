/*
 * Exercises withdrawing deposit: the form DepositActivity with its amount rules, the success
 * screen, the withdrawal records, and the WeChat binding check that the withdraw button goes
 * through. Tests sign in, reach screens by clicking and open the activity each click started; open
 * here polls for that intent, because the app may start it only after a gateway answer. Two tests
 * first change gateway state, through GatewayServer.setDeposit or a direct call to a gateway URL,
 * and only then let the app read it, so that order matters.
 */
package com.altetro.bee.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.DepositActivity;
import com.altetro.bee.activity.DepositSuccessActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.SecurityRecordActivity;
import com.altetro.bee.activity.YuerActivity;
import com.altetro.bee.api.Interface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import gateway.GatewayServer;

/** Withdrawing deposit (WeChat binding check, amount rules) and the withdrawal records. */
public class WithdrawTest extends AppTestBase {

    private static MainActivity myTab(String user, int view, String shows) {
        MainActivity main = signIn(user, "123456");
        click(main.findViewById(R.id.tv_tab_my));
        // Callers choose what marks the tab as loaded: the balance for dealer, the authentication
        // label for dealeruat.
        waitUntil(shows, () -> text(main, view).equals(shows));
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, waits for the screen the app starts (possibly after a gateway answer) and opens it. */
    private static <T extends Activity> T open(View v, Class<T> cls) {
        click(v);
        // A one-element array lets the lambda hand back the intent it found, since a lambda may
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        // nextStarted gives null until a start has been recorded; the assignment inside the
        // condition keeps the first non-null intent for the checks below.
        waitUntil(cls.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return launch(cls, next[0]);
    }

    private static void submit(DepositActivity form, String amount, String toast) {
        ((EditText) form.findViewById(R.id.edTiPrice)).setText(amount);
        click(form.findViewById(R.id.btnSubmit));
        // The amount is the assertion message, so a failing case names its input; the toast is
        // read with no wait, so each of these rejections must show at once.
        assertEquals(amount, toast, lastToast());
    }

    /** The binding check's answer after the dialog is tapped: the last alert dialog shown. */
    private static AlertDialog bindingDialog(View withdraw) {
        click(withdraw);
        AlertDialog[] d = new AlertDialog[1];
        // getLatestAlertDialog can still return an earlier, dismissed dialog, so the wait also
        // needs isShowing before the new one counts.
        waitUntil("binding dialog", () -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].isShowing());
        String shown = String.join("|", visibleTexts(d[0].getWindow().getDecorView()));
        assertTrue(shown, shown.contains("提现操作需要在微信公众号进行账号绑定") && shown.contains("放弃提现|前往微信"));
        return d[0];
    }

    @Test
    public void withdrawalLowersTheDepositAndIsListedInTheRecords() {
        MainActivity main = myTab("dealer", R.id.tvMoney, "￥20000.00");
        DepositActivity form = open(main.findViewById(R.id.tvTextTixian), DepositActivity.class);
        assertEquals("DP1001", form.getIntent().getStringExtra("depositId"));
        // tvTiMoney's 17000.00 is dealer's 20000 less the 3000 that is frozen.
        waitUntil("withdrawable amount", () -> text(form, R.id.tvTiMoney).equals("17000.00"));
        ((EditText) form.findViewById(R.id.edTiPrice)).setText("100");
        ((EditText) form.findViewById(R.id.edContent)).setText("提现测试");
        // tvNum counts the remark's characters, and 提现测试 has 4.
        assertEquals("4", text(form, R.id.tvNum));
        click(form.findViewById(R.id.btnSubmit));
        // The form closing itself, not a toast, is the sign that the gateway accepted the request.
        waitUntil("withdrawal accepted", form::isFinishing);

        Intent success = nextStarted();
        assertEquals(DepositSuccessActivity.class.getName(), success.getComponent().getClassName());
        DepositSuccessActivity done = launch(DepositSuccessActivity.class, success);
        // The countdown starts at 4s, and the screen finishes when it reaches 0s.
        assertEquals("4s", text(done, R.id.txt));
        waitUntil("countdown", done::isFinishing);
        assertEquals("0s", text(done, R.id.txt));

        // Leaving the My tab and coming back makes it load again, now showing 20000 less 100.
        click(main.findViewById(R.id.tv_tab_home));
        click(main.findViewById(R.id.tv_tab_my));
        waitUntil("lowered balance", () -> text(main, R.id.tvMoney).equals("￥19900.00"));
        DepositActivity again = open(main.findViewById(R.id.tvTextTixian), DepositActivity.class);
        waitUntil("withdrawable amount", () -> text(again, R.id.tvTiMoney).equals("16900.00"));

        SecurityRecordActivity records = open(again.findViewById(R.id.tvTxJilu), SecurityRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_Security);
        waitUntil("records", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        String rows = String.join("|", visibleTexts(rv));
        // The new record is dated today, so the expected prefix takes the date from the device
        // clock in the same yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The 100.00 withdrawal just made must be the first row, directly followed by an older
        // 1000.00 one.
        assertTrue(rows, rows.startsWith("提现|100.00元|" + today + "|通过|已退款|提现|1000.00元|"));
        // A rejected request shows its review remark, in red.
        assertTrue(rows, rows.contains("|1000.00元|") && rows.contains("|拒绝|存在未完成的交易,暂不能提取|"));
    }

    @Test
    public void withdrawFormChecksTheAmountBeforeSending() {
        signIn("dealer", "123456");
        GatewayServer.setDeposit("dealer", 5000); // 3000 of it frozen: 2000 withdrawable
        // Launched directly with DP1001 after the deposit was changed, so the form reads the new
        // 5000.
        DepositActivity form = launch(DepositActivity.class, new Intent().putExtra("depositId", "DP1001"));
        waitUntil("withdrawable amount", () -> text(form, R.id.tvTiMoney).equals("2000.00"));
        EditText amount = form.findViewById(R.id.edTiPrice);

        submit(form, "", "请输入提现金额");
        // 0.5 is a valid number but is below 1.
        submit(form, "0.5", "请输入大于1元钱的金额");
        submit(form, "0", "请输入大于1元钱的金额"); // the below-1 check comes before the zero check
        // The 5000 cap is checked before the balance: 5000.01 also exceeds the 2000 withdrawable,
        // yet the cap's message is the one shown.
        submit(form, "5000.01", "提取金额不能大于5000");
        // 2000.01 passes the cap and fails only against the 2000.00 withdrawable.
        submit(form, "2000.01", "提取金额不能大于账户余额");
        assertNull(nextStarted());

        // The amount field keeps the recharge field's input rules: the third decimal is cut, a
        // leading dot is padded to 0., and a leading zero is dropped.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText(".5");
        assertEquals("0.5", amount.getText().toString());
        amount.setText("05.3");
        assertEquals("5.3", amount.getText().toString());
        // image_cha shows while the field has text and hides once the field is cleared.
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_cha).getVisibility());
        click(form.findViewById(R.id.image_cha));
        assertEquals("", amount.getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.image_cha).getVisibility());

        // Exactly the withdrawable 2000 is accepted, because the balance check rejects only
        // amounts above it.
        amount.setText("2000");
        click(form.findViewById(R.id.btnSubmit));
        waitUntil("whole withdrawable amount accepted", form::isFinishing);
        assertEquals(DepositSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withdrawChecksTheWeChatBindingFirst() throws Exception {
        MainActivity main = myTab("dealeruat", R.id.tv_authentication_state, "认证成功");
        YuerActivity yuer = open(main.findViewById(R.id.tvChakan), YuerActivity.class);
        waitUntil("balance", () -> text(yuer, R.id.tvMoney).equals("￥30000.00"));
        DepositActivity form = open(yuer.findViewById(R.id.tvTextTixian), DepositActivity.class);
        assertEquals("DP1002", form.getIntent().getStringExtra("depositId"));

        // Unbound (the gateway's route that changing the password calls) → the binding dialog.
        HttpURLConnection unbind = (HttpURLConnection) new URL(Interface.getBindNameWechatUrl()
                + "?clientId=C1002&username=dealeruat").openConnection();
        // A 200 means the gateway took the call; clientId C1002 and username dealeruat pick the
        // account that is left unbound.
        assertEquals(200, unbind.getResponseCode());
        unbind.disconnect();

        // Before the call this button opened DepositActivity; now it shows the binding dialog
        // instead.
        AlertDialog dialog = bindingDialog(yuer.findViewById(R.id.tvTextTixian));
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        // The negative button closes the dialog and starts no screen.
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        // 前往微信 without WeChat on the device, then with it installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that no installed activity resolves, so the positive button behaves as on a device
        // without WeChat and the app shows its toast.
        click(bindingDialog(yuer.findViewById(R.id.tvTextTixian)).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", lastToast());

        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo app = new PackageInfo();
        app.packageName = wechat.getPackageName();
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = wechat.getPackageName();
        ActivityInfo launcher = new ActivityInfo();
        launcher.name = wechat.getClassName();
        launcher.packageName = wechat.getPackageName();
        launcher.applicationInfo = app.applicationInfo;
        // Marked exported, so that an activity of another package may be started by the app.
        launcher.exported = true;
        app.activities = new ActivityInfo[]{launcher};
        // Once the package is installed the component resolves, so the next positive tap starts it
        // instead of toasting.
        pm.installPackage(app);

        click(bindingDialog(yuer.findViewById(R.id.tvTextTixian)).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent opened = nextStarted();
        assertEquals(wechat, opened.getComponent());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void emptyRecordPageSaysNoMoreData() {
        signIn("seller4s", "123456");
        launch(SecurityRecordActivity.class, null);
        // For seller4s the record page only toasts 暂无更多数据, its empty-page message.
        waitUntil("empty page", () -> "暂无更多数据".equals(lastToast()));
    }
}
