/*
 * Drives the deposit screens under Robolectric: each test signs in as a fixed user, reaches a
 * screen by clicking, and checks the texts the app fills in once its loads finish. The helpers
 * chain together: myTab signs in and waits on a loaded value, open launches whatever activity a
 * click started, and rows waits for a filled list and lays it out before reading it. Every read
 * comes after a waitUntil, because the screens fill in only after the activity is up.
 */
package com.altetro.bee.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.DealRecordActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.MyMaiSecurityFundActivity;
import com.altetro.bee.activity.RechargeActivity;
import com.altetro.bee.activity.SecurityFundActivity;
import com.altetro.bee.activity.YuerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The deposit account, its top-up and its records. */
public class DepositAccountTest extends AppTestBase {

    /** Signs in, opens the My tab and waits for the deposit balance it loads. */
    private static MainActivity myTab(String user, int balanceView, String balance) {
        MainActivity main = signIn(user, "123456");
        click(main.findViewById(R.id.tv_tab_my));
        // The match is exact, including the currency sign and the two decimals.
        waitUntil("deposit balance " + balance, () -> text(main, balanceView).equals(balance));
        return main;
    }

    private static String text(Activity a, int id) {
        // The id must name a TextView in the activity's current layout; any other view fails the
        // cast, and a missing id gives a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a view and opens the screen the app started from it, checking its class. */
    private static <T extends Activity> T open(View v, Class<T> cls) {
        click(v);
        // The click only records the intent; launch then builds the target from that same intent,
        // so its extras, such as depositId, reach the new activity.
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** The texts of a list once it has rows, after a layout pass. */
    private static List<String> rows(RecyclerView rv) {
        // An adapter with zero to two items counts as not loaded yet.
        waitUntil("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
        // A RecyclerView creates its row views only during layout, so without this measure and
        // layout at a fixed 1080 by 1920, visibleTexts would find no rows; rows below that height
        // are not read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return visibleTexts(rv);
    }

    @Test
    public void balanceOverviewShowsDepositWalletAndTransferAccount() {
        MainActivity main = myTab("dealeruat", R.id.tv_authentication_state, "认证成功");
        YuerActivity yuer = open(main.findViewById(R.id.tvChakan), YuerActivity.class);
        // The two figures load separately, so the wait holds until both show; the deposit line
        // uses the fullwidth ￥ with no space, while the trading lines use ¥, a space and a
        // trailing 元.
        waitUntil("balances", () -> text(yuer, R.id.tvMoney).equals("￥30000.00")
                && text(yuer, R.id.tvMoneyJiaoYi).equals("¥ 250000.00元"));
        assertEquals("¥ 250000.00元", text(yuer, R.id.tvKeyongye));
        assertEquals("¥ 0.00元", text(yuer, R.id.tvDongjiePrice));

        click(yuer.findViewById(R.id.tv_czfs));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Joining the dialog's texts with | lets one contains check find the title and the bank
        // line anywhere, and the joined string doubles as the failure message.
        String shown = String.join("|", visibleTexts(dialog.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("充值方式") && shown.contains("招商银行第三方平台交易资金"));

        click(yuer.findViewById(R.id.tvTextChongzhi));
        // Recharge is only checked as a started intent here; depositId ties it to the user's
        // deposit, which is DP1002 for dealeruat and DP1001 for dealer.
        Intent recharge = nextStarted();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("DP1002", recharge.getStringExtra("depositId"));
        open(yuer.findViewById(R.id.tvMoney), SecurityFundActivity.class);
    }

    @Test
    public void rechargeHandsWeChatThePayOrderAndLeavesTheDepositUnpaid() {
        MainActivity main = myTab("dealer", R.id.tvMoney, "￥20000.00");
        RechargeActivity recharge = open(main.findViewById(R.id.tvTextChongzhi), RechargeActivity.class);
        assertEquals("DP1001", recharge.getIntent().getStringExtra("depositId"));
        EditText price = recharge.findViewById(R.id.edPrice);

        click(recharge.findViewById(R.id.relWeChat));
        assertEquals("请输入充值金额", lastToast().trim());
        // At most two decimals; a leading dot becomes "0.", a leading zero before digits goes.
        price.setText("12.345");
        // The third decimal is cut, not rounded: 12.345 gives 12.34, not 12.35.
        assertEquals("12.34", price.getText().toString());
        price.setText(".5");
        assertEquals("0.5", price.getText().toString());
        price.setText("05.25");
        assertEquals("5.25", price.getText().toString());

        price.setText("100");
        // With 100 entered, the click gets past the empty-amount check and goes on to the payment
        // request.
        click(recharge.findViewById(R.id.relWeChat));
        // The gateway's pay order reaches WeChat's SDK, which refuses it: WeChat isn't installed.
        waitUntil("WeChat pay request", () -> ShadowLog.getLogs().stream().anyMatch(
                l -> "MicroMsg.SDK.WXApiImplV10".equals(l.tag) && l.msg.startsWith("sendReq failed")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("appId = wx5bee0a1b2c3d4e5f")));

        // Nothing was credited on the client's word: balance and records are as before.
        SecurityFundActivity fund = open(main.findViewById(R.id.tvMoney), SecurityFundActivity.class);
        waitUntil("deposit details", () -> text(fund, R.id.tvPrice).equals("￥20000.00"));
        List<String> records = rows(fund.findViewById(R.id.rv_shouzhi));
        // contains on the list compares whole cell texts, so only an amount cell of exactly
        // +100.00 counts.
        assertFalse(records.toString(), records.contains("+100.00"));
    }

    @Test
    public void depositDetailsShowAmountsChangesAndFrozenRecords() {
        MainActivity main = myTab("dealer", R.id.tvMoney, "￥20000.00");
        SecurityFundActivity fund = open(main.findViewById(R.id.tvMoney), SecurityFundActivity.class);
        waitUntil("deposit details", () -> text(fund, R.id.tvPrice).equals("￥20000.00"));
        // The figures add up: tvJichuMoney's 5000 plus tvCanpaiMoney's 15000 make the 20000 in
        // tvPrice, and 20000 less the 3000 in tvDongjieMoney leaves tvUnDongjieMoney's 17000.
        assertEquals("￥5000.00元", text(fund, R.id.tvJichuMoney));
        assertEquals("￥15000.00元", text(fund, R.id.tvCanpaiMoney));
        assertEquals("￥3000.00元", text(fund, R.id.tvDongjieMoney));
        assertEquals("￥17000.00元", text(fund, R.id.tvUnDongjieMoney));
        // Rows: type|amount|time|remark. Top-ups get "+", withdrawals are labelled 提现; withdrawals
        // and deductions keep their own sign.
        String changes = String.join("|", rows(fund.findViewById(R.id.rv_shouzhi)));
        // Joined with |, the cells of all rows form one string, so the checks also pin the order:
        // the deduction row comes first, its remark is directly followed by the withdrawal row,
        // and the withdrawal's remark by the top-up.
        assertTrue(changes, changes.startsWith("扣除|-2000.00|") && changes.contains("|违约扣除(车辆未按时交接)|提现|-3000.00|")
                && changes.contains("|提取至微信零钱|充值|+5000.00|"));

        DealRecordActivity deals = open(fund.findViewById(R.id.tvJilu), DealRecordActivity.class);
        String tabs = String.join("|", visibleTexts(deals.findViewById(R.id.tablayout)));
        assertEquals("收支记录|冻结记录", tabs);
        String income = String.join("|", rows(deals.findViewById(R.id.rv_shouzhi)));
        assertTrue(income, income.startsWith("扣除|-2000.00|") && income.contains("|充值|+5000.00|"));
        String frozen = String.join("|", rows(deals.findViewById(R.id.rv_dongjie)));
        // Held for the won auction A9001 (no unfreeze time yet); A0900's was released.
        assertTrue(frozen, frozen.contains("|拍卖编号|A9001|冻结金额|2000.00|冻结时间|")
                && frozen.matches(".*\\|A0900\\|冻结金额\\|2000.00\\|冻结时间\\|[-0-9: ]+\\|解冻时间\\|20[-0-9: ]+$"));
    }

    @Test
    public void myMaiDepositPageShowsBalanceAndChanges() {
        signIn("dealer", "123456");
        // Launched with no intent, so no depositId extra is given; the page still shows dealer's
        // balance, here with a trailing 元.
        MyMaiSecurityFundActivity page = launch(MyMaiSecurityFundActivity.class, null);
        waitUntil("balance", () -> text(page, R.id.tvPrice).equals("￥20000.00元"));
        String changes = String.join("|", rows(page.findViewById(R.id.rv_shouzhi)));
        assertTrue(changes, changes.contains("|提现|-3000.00|") && changes.contains("|充值|+5000.00|"));
    }
}
