/*
 * Checks the trade ledger that dealeruat opens from the My tab, which lists three trades. ledger()
 * signs in and launches the ledger from the intent the tap started; rows waits for an exact item
 * count, lays the list out and returns its joined texts; openTrade finds a laid-out row by its
 * goods title, taps it and opens the detail once the title has loaded. openTrade searches only the
 * row views that layout created, so rows must run on the list first.
 */
package com.altetro.bee.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.MingxiActivity;
import com.altetro.bee.activity.MingxiDetailActivity;

import org.junit.Test;

/** The trade ledger (收支明细) with its search, and a trade's detail in its three states. */
public class TradeLedgerTest extends AppTestBase {

    private static MingxiActivity ledger() {
        MainActivity main = signIn("dealeruat", "123456");
        click(main.findViewById(R.id.tv_tab_my));
        click(main.findViewById(R.id.relMingxi));
        Intent next = nextStarted();
        assertEquals(MingxiActivity.class.getName(), next.getComponent().getClassName());
        return launch(MingxiActivity.class, next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the list to hold this many trades, lays it out and returns its row texts. */
    private static String rows(MingxiActivity ledger, int count) {
        RecyclerView rv = ledger.findViewById(R.id.rv_jiaoyimingxi);
        // The count is exact, not a lower bound, so it also waits out the search filter: 3 for the
        // full list, 1 after typing 凯美瑞.
        waitUntil(count + " trades", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return String.join("|", visibleTexts(rv));
    }

    /** Taps the row of a trade and opens the detail screen the app starts for it. */
    private static MingxiDetailActivity openTrade(MingxiActivity ledger, String goods) {
        RecyclerView rv = ledger.findViewById(R.id.rv_jiaoyimingxi);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Titles are shown with a trailing " >", so the goods name must match a whole title; a
            // name that is only part of one never matches.
            if (visibleTexts(row).contains(goods + " >")) {
                click(row);
                Intent next = nextStarted();
                // getIntExtra falls back to -1 when itemBeanId is absent, so this check requires
                // that a positive id was passed.
                assertTrue(next.getIntExtra("itemBeanId", -1) > 0);
                MingxiDetailActivity detail = launch(MingxiDetailActivity.class, next);
                waitUntil("detail of " + goods, () -> text(detail, R.id.tvTitle).equals(goods));
                return detail;
            }
        }
        // Rows laid out below the 1920-pixel height are not children either, so a trade down there
        // also ends up here.
        throw new AssertionError("no row " + goods);
    }

    @Test
    public void searchFindsATradeAndOpensItsDetail() {
        MingxiActivity ledger = ledger();
        String all = rows(ledger, 3);
        assertTrue(all, all.contains("2019款 丰田 凯美瑞 2.5G 豪华版 >") && all.contains("2021款 丰田 卡罗拉 1.2T S-CVT精英版 >"));

        ((EditText) ledger.findViewById(R.id.edSearch)).setText("凯美瑞");
        // The clear icon shows as soon as the box has text.
        assertEquals(View.VISIBLE, ledger.findViewById(R.id.iv_clear).getVisibility());
        String found = rows(ledger, 1);
        assertTrue(found, found.contains("2019款 丰田 凯美瑞 2.5G 豪华版 >|") && found.contains("|银行处理中"));

        MingxiDetailActivity detail = openTrade(ledger, "2019款 丰田 凯美瑞 2.5G 豪华版");
        assertTrue(text(detail, R.id.tvNo).startsWith("T"));
        assertEquals("车款支付", text(detail, R.id.tvTransactionType));
        // The detail's amount has one decimal, 131500.0, unlike the two-decimal figures elsewhere.
        assertEquals("￥131500.0", text(detail, R.id.tvTransactionAmount));
        assertEquals("杭州西湖大众4S店", text(detail, R.id.tvTransactionName));
        assertEquals("银行处理中", text(detail, R.id.tvTransactionStatus));

        // Tapping quxiao empties the box, after which the full list of 3 trades returns.
        click(ledger.findViewById(R.id.quxiao));
        assertEquals("", ((EditText) ledger.findViewById(R.id.edSearch)).getText().toString());
        rows(ledger, 3);
    }

    @Test
    public void tradeDetailShowsEachStateInItsColour() {
        MingxiActivity ledger = ledger();
        String all = rows(ledger, 3);
        assertTrue(all, all.contains("交易失败") && all.contains("银行处理中") && all.contains("交易成功"));
        String[][] states = {
                {"2019款 丰田 凯美瑞 2.5G 豪华版", "银行处理中", "#5393ed"},
                {"2021款 丰田 卡罗拉 1.2T S-CVT精英版", "交易成功", "#00b578"},
                {"2019款 大众 速腾 1.4T 自动舒适型", "交易失败", "#f56570"},
        };
        for (String[] s : states) {
            MingxiDetailActivity detail = openTrade(ledger, s[0]);
            TextView status = detail.findViewById(R.id.tvTransactionStatus);
            assertEquals(s[1], status.getText().toString());
            // The state text is the assertion message, so a failure names the state; colours are
            // compared as the ARGB ints that parseColor gives.
            assertEquals(s[1], Color.parseColor(s[2]), status.getCurrentTextColor());
        }

        // A trade the gateway doesn't know: its message; no id at all: no request, layout text stays.
        MingxiDetailActivity unknown = launch(MingxiDetailActivity.class, new Intent().putExtra("itemBeanId", 99999));
        // The gateway has no trade 99999, so 交易记录不存在 arrives as a toast and the status keeps the
        // layout's empty text.
        waitUntil("unknown trade", () -> "交易记录不存在".equals(lastToast()));
        assertEquals("", text(unknown, R.id.tvTransactionStatus));
        MingxiDetailActivity none = launch(MingxiDetailActivity.class, null);
        assertEquals("", text(none, R.id.tvTitle));
    }
}
