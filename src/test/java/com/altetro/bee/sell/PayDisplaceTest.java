package com.altetro.bee.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.PayDisplaceActivity;

import org.junit.Test;

/** Paying a won auction with the trade password (PayDisplaceActivity, opened by the H5 page). */
public class PayDisplaceTest extends AppTestBase {

    /** The won auction's amounts are shown; the trade password pays it. */
    @Test
    public void wonAuctionIsPaidWithTheTradePassword() {
        signIn("dealer", "123456");
        Activity pay = open("A9001");
        waitUntil("amounts", () -> texts(pay).contains("PA9001001"));
        assertTrue(texts(pay), texts(pay).contains("成交价, 135000.0元, 服务费, 800.0元"));
        assertTrue(texts(pay), texts(pay).contains("136000.0元"));
        ((EditText) pay.findViewById(R.id.ed_jiaoyi_pwd)).setText("123456");
        click(pay.findViewById(R.id.btnZhifu));
        waitUntil("paid", pay::isFinishing);
        assertEquals("支付成功", lastToast());
    }

    /** No password, a wrong one (new trade number), no fee left to pay once paid, an auction not won. */
    @Test
    public void passwordAmountAndAuctionRules() {
        signIn("dealeruat", "123456");
        Activity pay = open("A9002");
        waitUntil("amounts", () -> texts(pay).contains("PA9002001"));
        click(pay.findViewById(R.id.btnZhifu));
        waitUntil("no password", () -> "请输入交易密码".equals(lastToast()));
        ((EditText) pay.findViewById(R.id.ed_jiaoyi_pwd)).setText("654321");
        click(pay.findViewById(R.id.btnZhifu));
        waitUntil("wrong password", () -> "支付密码错误".equals(lastToast()));
        assertTrue(texts(pay).contains("PA9002002"));
        ((EditText) pay.findViewById(R.id.ed_jiaoyi_pwd)).setText("123456");
        click(pay.findViewById(R.id.btnZhifu));
        waitUntil("paid", pay::isFinishing);

        Activity again = open("A9002");
        ((EditText) again.findViewById(R.id.ed_jiaoyi_pwd)).setText("123456");
        click(again.findViewById(R.id.btnZhifu));
        waitUntil("nothing due", () -> "未取得应付服务费金额，请联系管理员".equals(lastToast()));
        assertFalse(again.isFinishing());

        open("A9001");
        waitUntil("not won", () -> "暂无待支付的竞价记录".equals(lastToast()));
    }

    /** As the H5 page opens it: auctionId and vehicleId extras (the gateway pays by auction). */
    private static Activity open(String auctionId) {
        return launch(PayDisplaceActivity.class, new Intent().putExtra("auctionId", auctionId).putExtra("vehicleId", "V0"));
    }

    private static String texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView()).toString();
    }
}
