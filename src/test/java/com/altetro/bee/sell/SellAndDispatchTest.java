/*
 * Drives the app's car-selling and order-dispatch screens under Robolectric against GatewayServer,
 * with each test signing in as a role and tapping through lists, popups and the screens the app
 * starts. A screen the app starts is only recorded: started() takes the recorded Intent and
 * launch() builds the screen from it, while returnTo() hands a result back by hand. Views are
 * found by resource id or by visible text; row() lays a RecyclerView out first so its rows exist
 * as children, and popup() looks only in windows that appeared after its tap. Every tap goes
 * through tap(), which pauses first so the app's double-tap guard keeps it. Outcomes are checked
 * through toasts, row texts and lists of button labels, polled with waitUntil rather than read
 * once.
 */
package com.altetro.bee.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.PayActivity;
import com.altetro.bee.activity.RechargeActivity;
import com.altetro.bee.activity.SendOrderManagerActivity_uat;
import com.altetro.bee.activity.sell.AreaSelectActivity;
import com.altetro.bee.activity.sell.SecondHandSellBidActivity_uat;
import com.altetro.bee.activity.sell.SecondHandSellFixedPriceActivity;
import com.altetro.bee.activity.sell.SecondHandSellFixedPriceActivity_uat;
import com.altetro.bee.activity.sell.SellSuccessHintActivity;
import com.altetro.bee.activity.sell.TradeInsSellFirstActivity;
import com.altetro.bee.activity.sell.TradeInsSellFirstActivity_uat;
import com.altetro.bee.activity.sell.TradeInsSellSecondActivity;
import com.altetro.bee.activity.sell.TradeInsSellSecondActivity_uat;
import com.altetro.bee.bean.SellSecondHandCarBean;
import com.altetro.bee.bean.TradeInsCarSellBean;
import com.altetro.bee.fragment.carManager.SecondHandCarFragment;
import com.altetro.bee.fragment.carManager.TradeInsFragment;
import com.altetro.bee.fragment.carManager.TradeInsFragment_uat;
import com.altetro.bee.utils.CommonUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import gateway.GatewayServer;

/**
 * Selling own used cars (fixed price, auction) and trade-ins (two steps) from the car
 * tab; a 4S store dispatching a trade-in to a city operator and both managing the order.
 */
public class SellAndDispatchTest extends AppTestBase {

    /** CarFragment: row 卖车, sheet 一口价, price, 全国; sold, the row then offers 下架. */
    @Test
    public void fixedPriceFromTheRow() {
        RecyclerView list = secondHandTab(carTab("dealer"));
        // The row's 卖车 opens a sheet; tv_item_1 is the 一口价 entry.
        tap(popup(row(list, "卡罗拉").findViewById(R.id.btn_sell_car), R.id.tv_item_1));
        // The fragment's startActivity is only recorded, so the test builds the sell screen from
        // that Intent, which carries the car Bundle.
        Activity sell = launch(SecondHandSellFixedPriceActivity_uat.class, started(SecondHandSellFixedPriceActivity_uat.class));
        type(row(sell.findViewById(R.id.rv_second_car_sell_fixed_price_list), "卡罗拉"), R.id.ed_car_start_price, "86000");
        allCountry(sell, R.id.ll_sell_area, R.id.tv_sell_area);
        confirmSale(sell);
        // The list still belongs to the first MainActivity; its row is polled until the sold car
        // offers 下架.
        waitUntil("on sale", () -> visibleTexts(row(list, "卡罗拉")).contains("下架"));
    }

    /** CarFragment_uat: bulk 卖车, tick, 一口价, provinces picked in AreaSelectActivity. */
    @Test
    public void bulkFixedPriceWithChosenProvinces() {
        MainActivity main = carTab("dealeruat");
        RecyclerView list = secondHandTab(main);
        // The iv_add popup's btn_sell_car switches the list into bulk mode with tick boxes and the
        // bottom bar.
        tap(popup(main.findViewById(R.id.iv_add), R.id.btn_sell_car));
        // carList stored the fragment's bulk bar as this tag.
        View bar = (View) list.getTag(R.id.rl_shopping_car);
        tap(bar.findViewById(R.id.btn_one_buy));
        // With nothing ticked the bar refuses before any screen starts.
        toast("未选择卖车车辆,无法卖车");
        tap(row(list, "卡罗拉").findViewById(R.id.cb_car_select));
        tap(bar.findViewById(R.id.btn_one_buy));
        Activity sell = launch(SecondHandSellFixedPriceActivity_uat.class, started(SecondHandSellFixedPriceActivity_uat.class));
        type(row(sell.findViewById(R.id.rv_second_car_sell_fixed_price_list), "卡罗拉"), R.id.ed_car_start_price, "86000");
        Activity area = openAreas(sell);
        tap(row(area.findViewById(R.id.rvLeft), "浙江省"));
        // Cities load only after the province tap, so the right-hand list is polled for one of
        // 浙江省's cities.
        waitUntil("cities", () -> rowTexts(area.findViewById(R.id.rvRight)).contains("杭州市"));
        tap(area.findViewById(R.id.btn_all_city));
        saveAreas(sell, area);
        // The label reads 已选择 only once the area screen's result has been delivered by saveAreas.
        assertEquals("省市(已选择)", text(sell, R.id.tv_sell_area));
        confirmSale(sell);
        waitUntil("on sale", () -> visibleTexts(row(list, "卡罗拉")).contains("下架"));
    }

    /** SecondHandSellFixedPriceActivity (no caller; price in hundreds) sells with the fragment's Bundle. */
    @Test
    public void plainFixedPriceScreen() {
        RecyclerView list = secondHandTab(carTab("dealer"));
        tap(popup(row(list, "卡罗拉").findViewById(R.id.btn_sell_car), R.id.tv_item_1));
        // The extras come from the Intent the fragment fired for the other screen, so the plain
        // screen gets the same sell_car Bundle.
        Intent intent = started(SecondHandSellFixedPriceActivity_uat.class);
        Activity sell = launch(SecondHandSellFixedPriceActivity.class, new Intent().putExtras(intent.getExtras()));
        type(row(sell.findViewById(R.id.rv_second_car_sell_fixed_price_list), "卡罗拉"), R.id.ed_car_start_price, "860");
        // This screen takes the price in hundreds: the 860 typed shows as ¥86000.
        assertEquals("¥86000", text(sell, R.id.tv_sell_car_money));
        // The row's unit after the field is 00 元, which matches the hundreds unit.
        assertEquals("00 元", text(row(sell.findViewById(R.id.rv_second_car_sell_fixed_price_list), "卡罗拉"), R.id.tv_car_start_yuan));
        allCountry(sell, R.id.ll_sell_area, R.id.tv_sell_area);
        confirmSale(sell);
        waitUntil("on sale", () -> visibleTexts(row(list, "卡罗拉")).contains("下架"));
    }

    /** Sheet 拍卖 opens SecondHandSellBidActivity_uat; floor and reserve price; the car goes to auction. */
    @Test
    public void auctionFromTheRow() {
        RecyclerView list = secondHandTab(carTab("dealeruat"));
        // tv_item_2 is the sheet's 拍卖 entry.
        tap(popup(row(list, "卡罗拉").findViewById(R.id.btn_sell_car), R.id.tv_item_2));
        Activity sell = launch(SecondHandSellBidActivity_uat.class, started(SecondHandSellBidActivity_uat.class));
        View car = row(sell.findViewById(R.id.rv_second_car_sell_bid_list), "卡罗拉");
        type(car, R.id.ed_car_start_price, "80000");
        type(car, R.id.ed_car_end_price, "85000");
        // Two labels are joined: one car with floor 80000 totals ¥80000, and the 85000 reserve is
        // not part of the sum.
        assertEquals("共1辆车,起拍价合计: ¥80000", text(sell, R.id.tv_sell_car_numb) + text(sell, R.id.tv_sell_car_money));
        allCountry(sell, R.id.ll_sell_area, R.id.tv_sell_area);
        confirmSale(sell);
        // Once the car is at auction its row no longer offers 卖车.
        waitUntil("at auction", () -> !visibleTexts(row(list, "卡罗拉")).contains("卖车"));
    }

    /** TradeInsFragment: row 卖车, pattern, start now (end = now + hours), 全国, then prices in step 2. */
    @Test
    public void tradeInInTwoSteps() {
        // Trade-ins are listed by their own fragment, which carList finds by class.
        RecyclerView list = carList(carTab("dealer"), TradeInsFragment.class);
        tap(row(list, "手动GL").findViewById(R.id.btn_sell_car));
        Activity first = launch(TradeInsSellFirstActivity.class, started(TradeInsSellFirstActivity.class));
        // The end is computed before the pattern loads and again after, so the assertion passes
        // even if the clock crosses a minute meanwhile.
        String end = minute(System.currentTimeMillis() + 2 * 3600_000);
        pattern(first, 0);
        // Pattern 0 is two rounds of 1 h, so the total reads 2.0 and the end is now + 2 h.
        assertEquals("2.0", text(first, R.id.tv_sell_all_time));
        assertTrue(Arrays.asList(end, minute(System.currentTimeMillis() + 2 * 3600_000)).contains(text(first, R.id.tv_sell_end_time)));
        // Here trigger and label are the same view, which then shows 全国.
        allCountry(first, R.id.tv_sell_where, R.id.tv_sell_where);
        tap(first.findViewById(R.id.btn_next));
        // Step 2 is built from the Intent step 1 fired on 下一步.
        Activity second = launch(TradeInsSellSecondActivity.class, started(TradeInsSellSecondActivity.class));
        View car = row(second.findViewById(R.id.rv_car_list), "卡罗拉");
        type(car, R.id.ed_car_start_price, "30000");
        // In this screen the unit after the price is a bare 元, with no 00 as in the plain
        // fixed-price screen.
        assertEquals(" 元", text(car, R.id.tv_car_start_yuan));
        type(car, R.id.ed_car_end_price, "32000");
        confirmSale(second);
        // Step 2 was started for a result; handing its result code to step 1 with no data is what
        // finishes step 1.
        returnTo(first, second, null);
        assertTrue(first.isFinishing());
        waitUntil("at auction", () -> !visibleTexts(row(list, "手动GL")).contains("卖车"));
    }

    /** TradeInsFragment_uat (4S): the quote pre-fills both prices; a chosen start time sets the end. */
    @Test
    public void uatTradeInWithQuotedPricesAndStartTime() {
        RecyclerView list = carList(carTab("seller4s"), TradeInsFragment_uat.class);
        // The 4S list's row uses a differently named sell button.
        tap(row(list, "325Li").findViewById(R.id.btn_sell_car_only_one));
        Activity first = launch(TradeInsSellFirstActivity_uat.class, started(TradeInsSellFirstActivity_uat.class));
        // Pattern 1 is a single round of 1 h.
        pattern(first, 1);
        // Choosing one's own start time opens the date-time picker that pickTomorrowAt10 fills.
        tap(first.findViewById(R.id.radio_btn_start_my));
        String day = pickTomorrowAt10();
        tap(pickerOk());
        assertEquals(day + " 10:00", text(first, R.id.tv_start_time));
        // With pattern 1's single hour, a 10:00 start gives an 11:00 end.
        assertEquals(day + " 11:00", text(first, R.id.tv_sell_end_time));
        allCountry(first, R.id.tv_sell_where, R.id.tv_sell_where);
        tap(first.findViewById(R.id.btn_next));
        Activity second = launch(TradeInsSellSecondActivity_uat.class, started(TradeInsSellSecondActivity_uat.class));
        View car = row(second.findViewById(R.id.rv_car_list), "宝马");
        // The quote fills floor and reserve with the same 176000, and the floor field is locked.
        assertEquals("[176000, 176000]", Arrays.asList(text(car, R.id.ed_car_start_price), text(car, R.id.ed_car_end_price)).toString());
        assertFalse(car.findViewById(R.id.ed_car_start_price).isEnabled());
        confirmSale(second);
        returnTo(first, second, null);
        assertTrue(first.isFinishing());
        waitUntil("at auction", () -> !visibleTexts(row(list, "325Li")).contains("卖车"));
    }

    /** A 4S trade-in row's 派单 shows the store address, takes the expected arrival and creates an order. */
    @Test
    public void storeDispatchesATradeIn() {
        MainActivity main = carTab("seller4s");
        // The row must show both 速腾 and 派单, so another 速腾 row without the button is not taken; the
        // returned view is the expected-time field of the dispatch popup.
        View time = popup(row(carList(main, TradeInsFragment_uat.class), "速腾", "派单").findViewById(R.id.btn_send_order), R.id.tv_expect_time_info);
        // The popup lists the store's address before a time is picked.
        assertTrue(visibleTexts(time.getRootView()).contains("4s店地址: 杭州市西湖区文三路478号"));
        tap(time);
        String day = pickTomorrowAt10();
        // The picker's 确定 sets the time; btn_ok is then sought in a window that appears after that
        // tap.
        tap(popup(pickerOk(), R.id.btn_ok));
        toast("派单成功");
        tap(main.findViewById(R.id.tv_send_order_manager));
        // 派单管理 is opened from the car tab's own link here rather than the home icon.
        RecyclerView orders = orders();
        // A freshly dispatched order offers the store only 报价 until an operator takes it.
        assertEquals("[报价]", buttons(row(orders, "速腾")));
        // The expected time appears as the picked day plus 10:00.
        assertTrue(visibleTexts(row(orders, "速腾")).contains("期望到店时间:" + day + " 10:00"));
    }

    /** A city operator (home 接单) takes an order with an estimated arrival, pays a quoted one (PayActivity). */
    @Test
    public void operatorTakesAnOrderAndPaysTheQuote() {
        // The operator's home shows the 接单 icon; orders waits until it is visible.
        RecyclerView orders = orders(signIn("operator", "123456"), R.id.image_jiedan);
        takeOrder(orders);
        // Once taken, the 卡罗拉 order shows the operator no buttons.
        waitUntil("taken", () -> buttons(row(orders, "卡罗拉")).equals("[]"));
        // btn_pay_two is the 支付 button of the quoted 迈腾 order.
        tap(row(orders, "迈腾").findViewById(R.id.btn_pay_two));
        Activity pay = launch(PayActivity.class, started(PayActivity.class));
        // The amount arrives from the gateway after launch, so it is polled.
        waitUntil("amount", () -> text(pay, R.id.tv_pay_money).equals("125000元"));
        tap(pay.findViewById(R.id.btn_pay));
        toast("支付成功");
        assertTrue(pay.isFinishing());
        // The order list updates to 已支付 and drops all buttons.
        waitUntil("paid", () -> visibleTexts(row(orders, "迈腾")).contains("已支付") && buttons(row(orders, "迈腾")).equals("[]"));
    }

    /** A 4S store (home 派单) quotes the order an operator took and confirms the operator's arrival. */
    @Test
    public void storeQuotesAndConfirmsArrival() {
        // An operator must first take the order, otherwise the store's row would offer only 报价
        // (compare orderButtonsByRoleAndStateAndRefusals).
        takeOrder(orders(signIn("operator", "123456"), R.id.image_jiedan));
        // Signing in again as the store returns a new MainActivity; the taken state lives on the
        // gateway.
        RecyclerView orders = orders(signIn("seller4s", "123456"), R.id.image_paidan);
        // Button labels come out in view order, so the order in the expected list matters.
        assertEquals("[确认到店, 报价]", buttons(row(orders, "卡罗拉")));
        // The quote popup is its own window, so its fields are found from the OK button's root
        // view rather than the activity.
        View offer = popup(row(orders, "卡罗拉").findViewById(R.id.btn_offer), R.id.btn_offer_ok);
        ((EditText) find(offer.getRootView(), R.id.ed_offer_guaranteed_return)).setText("100000");
        ((EditText) find(offer.getRootView(), R.id.ed_offer_reserve_price)).setText("105000");
        tap(offer);
        toast("报价成功");
        // A quoted order awaits payment and shows 待付款.
        waitUntil("quoted", () -> visibleTexts(row(orders, "卡罗拉")).contains("待付款"));
        // btn_send_operation opens a confirm popup whose OK sends the arrival confirmation.
        tap(popup(row(orders, "卡罗拉").findViewById(R.id.btn_send_operation), R.id.btn_ok));
        toast("已确认到店");
        // After the arrival is confirmed the store's row has no buttons left.
        waitUntil("arrived", () -> buttons(row(orders, "卡罗拉")).equals("[]"));
    }

    /** Deposit short: the popup names the deposit needed; 前往充值 opens top-up, 继续卖车 sells anyway (row and bulk). */
    @Test
    public void depositShortfall() {
        // Each car now needs a 20000 deposit, which the popup names.
        GatewayServer.depositPerCar(20000);
        MainActivity main = carTab("dealer");
        RecyclerView list = secondHandTab(main);
        quiet(); // the trading rule, asked beside the list, sets the deposit the popup names
        // The deposit popup's btn_cancel is the 前往充值 choice; the returned view is that button.
        View topUp = popup(row(list, "卡罗拉").findViewById(R.id.btn_sell_car), R.id.btn_cancel);
        String shown = visibleTexts(topUp.getRootView()).toString();
        // The joined visible texts of the popup window are checked as one string.
        assertTrue(shown, shown.contains("所需保证金:20000元, 前往充值, 继续卖车"));
        tap(topUp);
        started(RechargeActivity.class);
        // Nested popups: the row's 卖车 opens the deposit popup, its OK (继续卖车) opens the sell sheet,
        // whose tv_item_1 leads to the fixed-price screen.
        tap(popup(popup(row(list, "卡罗拉").findViewById(R.id.btn_sell_car), R.id.btn_ok), R.id.tv_item_1));
        started(SecondHandSellFixedPriceActivity_uat.class);
        tap(popup(main.findViewById(R.id.iv_add), R.id.btn_sell_car));
        tap(row(list, "卡罗拉").findViewById(R.id.cb_car_select));
        // In bulk mode the bar's 拍卖 also asks about the deposit first; its OK goes on to the bid
        // screen.
        tap(popup(((View) list.getTag(R.id.rl_shopping_car)).findViewById(R.id.btn_auction), R.id.btn_ok));
        started(SecondHandSellBidActivity_uat.class);
    }

    /** Fixed price: area needed (none, or 省市 with no city: AreaSelectActivity's 全选, reset, save); price; cars. */
    @Test
    public void fixedPriceAreaPriceAndCarRules() {
        // No list is used: the screen is launched directly with a hand-built Bundle of one car, V0
        // 速腾.
        signIn("dealer", "123456");
        Activity sell = launch(SecondHandSellFixedPriceActivity_uat.class, new Intent().putExtras(car(new SellSecondHandCarBean())));
        // With no area picked the sale is refused before any price check.
        confirm(sell);
        toast("竞拍区域未选择");
        Activity area = openAreas(sell);
        // Opening 省市 already sets the label to 未选择 before anything is picked.
        assertEquals("省市(未选择)", text(sell, R.id.tv_sell_area));
        tap(row(area.findViewById(R.id.rvLeft), "浙江省"));
        // Waiting for 宁波市 makes sure the right-hand list now holds 浙江省's cities and not the first
        // province's.
        waitUntil("cities", () -> rowTexts(area.findViewById(R.id.rvRight)).contains("宁波市"));
        tap(row(area.findViewById(R.id.rvRight), "杭州市"));
        // One ticked city is not enough: the button still offers 全选.
        assertEquals("全选", text(area, R.id.btn_all_city));
        tap(row(area.findViewById(R.id.rvRight), "宁波市"));
        // After the second city is ticked the button flips to 取消全选.
        assertEquals("取消全选", text(area, R.id.btn_all_city));
        tap(area.findViewById(R.id.btn_all_city));
        assertEquals("全选", text(area, R.id.btn_all_city));
        // Ticks every city again so the reset below has something to clear.
        tap(area.findViewById(R.id.btn_all_city));
        // tv_perfect asks for confirmation; its OK clears the picks and goes back to the first
        // province.
        tap(popup(area.findViewById(R.id.tv_perfect), R.id.btn_ok));
        // After the reset the right-hand list shows the first province's cities again.
        waitUntil("reset to the first province", () -> rowTexts(area.findViewById(R.id.rvRight)).contains("北京市"));
        assertEquals("全选", text(area, R.id.btn_all_city));
        saveAreas(sell, area);
        // Saving with nothing picked keeps 未选择, so the next confirm is refused again.
        assertEquals("省市(未选择)", text(sell, R.id.tv_sell_area));
        confirm(sell);
        toast("竞拍区域未选择");
        allCountry(sell, R.id.ll_sell_area, R.id.tv_sell_area);
        confirm(sell);
        // Price checks name the car by its title, here V0's.
        toast("浙A12345 大众 速腾 的起购价为空");
        tap(row(sell.findViewById(R.id.rv_second_car_sell_fixed_price_list), "速腾").findViewById(R.id.iv_delete_sell_car));
        confirm(sell);
        // Deleting the only car leaves zero cars, which is checked after area and price.
        toast("车辆数量为0,无法卖车,请添加车辆后重试");
    }

    /** Auction: floor price, reserve price, reserve ≥ floor; a gateway refusal is shown and the button comes back. */
    @Test
    public void auctionPriceRules() {
        signIn("dealeruat", "123456");
        Activity sell = launch(SecondHandSellBidActivity_uat.class, new Intent().putExtras(car(new SellSecondHandCarBean())));
        allCountry(sell, R.id.ll_sell_area, R.id.tv_sell_area);
        // Area set but no prices: the floor is checked first.
        confirm(sell);
        toast("浙A12345 大众 速腾 的起拍价为空");
        View car = row(sell.findViewById(R.id.rv_second_car_sell_bid_list), "速腾");
        type(car, R.id.ed_car_start_price, "90000");
        confirm(sell);
        toast("浙A12345 大众 速腾 的保留价为空");
        type(car, R.id.ed_car_end_price, "85000");
        confirm(sell);
        // A reserve of 85000 below the 90000 floor is refused locally.
        toast("浙A12345 大众 速腾 保留价需要大于等于起拍价");
        type(car, R.id.ed_car_end_price, "90000");
        confirm(sell);
        // Equal prices pass the local checks; the gateway refuses the hand-built car.
        toast("车辆不存在");
        // After the refusal the sell button is enabled again and the screen stays open.
        assertTrue(sell.findViewById(R.id.btn_sell_car).isEnabled());
        assertFalse(sell.isFinishing());
    }

    /** Trade-in step 1: pattern, start time (not past, not empty), area, round durations; step 2: both prices, reserve ≥ floor, each car. */
    @Test
    public void tradeInStartAreaRoundAndPriceRules() {
        signIn("dealer", "123456");
        // Two hand-built trade-ins, V0 速腾 and V1 卡罗拉, so the step 2 checks run car by car.
        Activity first = launch(TradeInsSellFirstActivity.class, new Intent().putExtras(car(new TradeInsCarSellBean(), new TradeInsCarSellBean())));
        // 下一步 before any pattern is chosen is refused first.
        tap(first.findViewById(R.id.btn_next));
        toast("交易模式为空");
        pattern(first, 0);
        tap(first.findViewById(R.id.radio_btn_start_my));
        // Confirming the picker without moving it is refused as earlier than now, leaving the
        // start empty.
        tap(pickerOk());
        toast("选择的时间不能早于当前时间");
        tap(first.findViewById(R.id.btn_next));
        toast("开始时间为空");
        // Tapping the start field reopens the picker.
        tap(first.findViewById(R.id.tv_start_time));
        String day = pickTomorrowAt10();
        tap(pickerOk());
        // Pattern 0 lasts 2 h, so 10:00 gives 12:00.
        assertEquals(day + " 12:00", text(first, R.id.tv_sell_end_time));
        tap(first.findViewById(R.id.btn_next));
        toast("竞拍区域未选择");
        allCountry(first, R.id.tv_sell_where, R.id.tv_sell_where);
        View round = row(first.findViewById(R.id.rv_top), "第一轮");
        // An emptied round duration is checked after the area.
        type(round, R.id.ed_lun_time, "");
        tap(first.findViewById(R.id.btn_next));
        toast("第一轮的报价时长为空");
        type(round, R.id.ed_lun_time, "0");
        tap(first.findViewById(R.id.btn_next));
        toast("第一轮的报价时长不能为0");
        // The first round becomes 3 h; with the 1 h second round the total is 4 h, so 10:00 ends
        // at 14:00.
        type(round, R.id.ed_lun_time, "3");
        assertEquals(day + " 14:00", text(first, R.id.tv_sell_end_time));
        tap(first.findViewById(R.id.btn_next));
        Activity second = launch(TradeInsSellSecondActivity.class, started(TradeInsSellSecondActivity.class));
        confirm(second);
        // Step 2 checks the floor before the reserve, car by car, in list order.
        toast("浙A12345 大众 速腾的起拍价为空");
        View car = row(second.findViewById(R.id.rv_car_list), "速腾");
        type(car, R.id.ed_car_start_price, "300");
        confirm(second);
        toast("浙A12345 大众 速腾的成交底价为空");
        // A reserve of 200 below the 300 floor is refused.
        type(car, R.id.ed_car_end_price, "200");
        confirm(second);
        toast("浙A12345 大众 速腾 成交底价需要大于等于起拍价");
        type(car, R.id.ed_car_end_price, "300");
        confirm(second);
        // Only once 速腾 passes does the check move on to 卡罗拉, which has no prices.
        toast("浙A23456 丰田 卡罗拉的起拍价为空");
        tap(row(second.findViewById(R.id.rv_car_list), "卡罗拉").findViewById(R.id.iv_delete_sell_car));
        // The remaining row still reads with a bare 元 after the delete.
        assertEquals(" 元", text(row(second.findViewById(R.id.rv_car_list), "速腾"), R.id.tv_car_start_yuan));
        confirm(second);
        // With one priced car left, the gateway refuses the hand-built car and the button comes
        // back.
        toast("车辆不存在");
        assertTrue(second.findViewById(R.id.btn_sell_car).isEnabled());
    }

    /** Selling needs the seller permission: a city operator is told so. */
    @Test
    public void sellingWithoutSellerPermission() {
        // The operator role passes every local check, so only the gateway's permission answer is
        // left.
        signIn("operator", "123456");
        Activity sell = launch(SecondHandSellFixedPriceActivity.class, new Intent().putExtras(car(new SellSecondHandCarBean())));
        type(row(sell.findViewById(R.id.rv_second_car_sell_fixed_price_list), "速腾"), R.id.ed_car_start_price, "860");
        allCountry(sell, R.id.ll_sell_area, R.id.tv_sell_area);
        confirm(sell);
        toast("当前用户无卖家权限");
        assertFalse(sell.isFinishing());
    }

    /** Order buttons by role and state; a quote without prices and a dispatch without a time are refused by the gateway. */
    @Test
    public void orderButtonsByRoleAndStateAndRefusals() {
        // Each model stands for one order state, and the same three are checked for both roles.
        RecyclerView operator = orders(signIn("operator", "123456"), R.id.image_jiedan);
        assertEquals("[接单]", buttons(row(operator, "卡罗拉")));
        assertEquals("[检测, 支付]", buttons(row(operator, "迈腾")));
        assertEquals("[]", buttons(row(operator, "宝马")));
        // A second sign-in returns a new MainActivity, which the dispatch check below needs.
        MainActivity main = signIn("seller4s", "123456");
        RecyclerView store = orders(main, R.id.image_paidan);
        assertEquals("[报价]", buttons(row(store, "卡罗拉")));
        assertEquals("[]", buttons(row(store, "迈腾")));
        assertEquals("[]", buttons(row(store, "宝马")));
        // OK in the quote popup with both price fields empty.
        tap(popup(row(store, "卡罗拉").findViewById(R.id.btn_offer), R.id.btn_offer_ok));
        toast("请输入报价");
        // Back to the car tab to reach the trade-in list from the same MainActivity.
        tap(main.findViewById(R.id.tv_tab_car));
        // OK in the dispatch popup without picking an expected time.
        tap(popup(row(carList(main, TradeInsFragment_uat.class), "速腾", "派单").findViewById(R.id.btn_send_order), R.id.btn_ok));
        toast("请选择期望到店时间");
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The Bundle the car lists build for the cars (key sell_car): SellSecondHandCarBeans or TradeInsCarSellBeans,
     * V0 浙A12345 大众 速腾, V1 浙A23456 丰田 卡罗拉.
     */
    private static Bundle car(Parcelable... beans) {
        // Titles are taken by position, so at most two beans may be passed.
        String[] titles = {"浙A12345 大众 速腾", "浙A23456 丰田 卡罗拉"};
        for (int i = 0; i < beans.length; i++) {
            // Any bean that is not a SellSecondHandCarBean is treated as a TradeInsCarSellBean;
            // each gets id V plus its index.
            if (beans[i] instanceof SellSecondHandCarBean) {
                ((SellSecondHandCarBean) beans[i]).setId("V" + i);
                ((SellSecondHandCarBean) beans[i]).setTitle(titles[i]);
            } else {
                ((TradeInsCarSellBean) beans[i]).setId("V" + i);
                ((TradeInsCarSellBean) beans[i]).setTitle(titles[i]);
            }
        }
        // The list goes under sell_car, the key the sell screens read their cars from.
        Bundle b = new Bundle();
        b.putParcelableArrayList("sell_car", new ArrayList<>(Arrays.asList(beans)));
        return b;
    }

    /**
     * Signs in and switches the main screen to the car tab.
     */
    private static MainActivity carTab(String user) {
        MainActivity main = signIn(user, "123456");
        tap(main.findViewById(R.id.tv_tab_car));
        return main;
    }

    /** A car-tab page's list once its rows have arrived; its bulk bar is kept as the tag. */
    private static RecyclerView carList(MainActivity main, Class<? extends Fragment> page) {
        // A one-element array lets the lambda hand back what it finds, since captured locals must
        // be effectively final.
        Fragment[] found = new Fragment[1];
        // Each poll rescans the fragments; a match whose view exists replaces the earlier find,
        // and a miss keeps it.
        waitUntil(page.getSimpleName(), () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                found[0] = page.isInstance(f) && f.getView() != null ? f : found[0];
            }
            return found[0] != null;
        });
        // The list and the bulk bar are both taken from that fragment's view.
        RecyclerView rv = found[0].getView().findViewById(R.id.rv_car_list);
        // The bulk bar is kept as a tag so tests can reach it from the list alone.
        rv.setTag(R.id.rl_shopping_car, found[0].getView().findViewById(R.id.rl_shopping_car));
        // Rows come from the gateway, so the adapter is polled until it holds any.
        waitUntil("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** Taps the 自有二手车 tab and returns its list. */
    private static RecyclerView secondHandTab(MainActivity main) {
        // The fragment and its rows are found first; then tab index 1 is tapped and the same list
        // is returned.
        RecyclerView list = carList(main, SecondHandCarFragment.class);
        tap(((TabLayout) main.findViewById(R.id.tl_tabs)).getTabAt(1).view);
        return list;
    }

    /** 派单管理 opened from the home tab's icon, once its rows have arrived. */
    private static RecyclerView orders(MainActivity main, int icon) {
        // The icon shows only once the role is known, so it is polled before the tap.
        waitUntil("icon", () -> main.findViewById(icon).getVisibility() == View.VISIBLE);
        tap(main.findViewById(icon));
        return orders();
    }

    /**
     * Returns the list of the order screen the last tap started, once its rows are in.
     */
    private static RecyclerView orders() {
        Activity screen = launch(SendOrderManagerActivity_uat.class, started(SendOrderManagerActivity_uat.class));
        RecyclerView rv = screen.findViewById(R.id.rv_car_list);
        waitUntil("orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The operator's 接单 on the waiting order: the popup shows the store address; an estimate is picked. */
    private static void takeOrder(RecyclerView orders) {
        // The returned view is the estimate field of the 接单 popup.
        View estimate = popup(row(orders, "卡罗拉").findViewById(R.id.btn_take_orders), R.id.tv_estimated_time_info);
        // The store's address is shown before the estimate is picked.
        assertTrue(visibleTexts(estimate.getRootView()).contains("4s店地址: 杭州市西湖区文三路478号"));
        tap(estimate);
        // The picked day is not used here; only the order's new state matters.
        pickTomorrowAt10();
        // The picker's 确定, then the OK in the window that appears after it.
        tap(popup(pickerOk(), R.id.btn_ok));
        toast("接单成功");
    }

    /** The texts of a row's shown buttons. */
    private static String buttons(View row) {
        // Starts from all visible texts of the row, in tree order.
        List<String> out = new ArrayList<>(visibleTexts(row));
        // A text stays only if find returns a Button for it; find gives the first match, so an
        // earlier TextView with the same text drops that label. Example: [确认到店, 报价].
        out.removeIf(t -> !(find(row, t) instanceof Button));
        return out.toString();
    }

    /**
     * A person's tap: click() after longer than CommonUtil's 500 ms double-tap guard, which makes
     * getRoleInfo drop a call that comes sooner after the last (tests tap faster than people).
     */
    private static void tap(View v) {
        // The pause comes before every tap, including the first.
        pause();
        // A RadioButton is clicked directly and the main looper idled so the work its click posts
        // runs.
        if (v instanceof RadioButton) {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            click(v);
        }
    }

    /** Taps, then waits for a newly opened window (popup, dialog) holding the id and returns that view. */
    private static View popup(View trigger, int id) {
        // The windows are noted before the tap so popup's own window can be told apart from
        // earlier ones.
        List<View> before = windowRoots();
        tap(trigger);
        return opened(before, id);
    }

    /** The view with the id in a window opened since the windows before. */
    private static View opened(List<View> before, int id) {
        // A one-element array carries the match out of the polling lambda.
        View[] found = new View[1];
        // The id's resource entry name labels the wait in a failure message.
        waitUntil("window with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            List<View> roots = windowRoots();
            // Windows are scanned from the newest back, skipping those open before, and the scan
            // stops at the first match.
            for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = before.contains(roots.get(i)) ? null : find(roots.get(i), id);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The view with the id (Integer) or the shown TextView with the text (String), by walking the children. */
    private static View find(View v, Object idOrText) {
        // An Integer matches the view id through boxed equals; a String matches a visible
        // TextView's trimmed text, and an Integer never equals a String so the two modes cannot
        // mix.
        if (idOrText.equals(v.getId()) || v instanceof TextView && v.getVisibility() == View.VISIBLE
                && idOrText.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        // Depth-first in child order; the first match wins, and a view that is not a ViewGroup has
        // no children to walk.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the list out and returns all its texts. */
    private static String rowTexts(RecyclerView rv) {
        // A RecyclerView adds children only for rows it lays out, so it is measured at exactly
        // 1080 × 6000 to make room for many rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        // Layout at the measured size so the children exist when the texts are read.
        rv.layout(0, 0, 1080, 6000);
        return visibleTexts(rv).toString();
    }

    /** The laid-out row whose texts mention all the given texts. */
    private static View row(RecyclerView rv, String... texts) {
        // Lays the list out and keeps its texts for the failure message.
        String all = rowTexts(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            String shown = String.join(" ", visibleTexts(rv.getChildAt(i)));
            // A row matches when every given text occurs in its joined visible texts, as a
            // substring.
            if (Arrays.stream(texts).allMatch(shown::contains)) {
                return rv.getChildAt(i);
            }
        }
        // The error lists every text in the list, to show which rows there were.
        throw new AssertionError("no row with " + String.join("+", texts) + " in " + all);
    }

    /** Waits for the app to start the screen and returns its Intent. */
    private static Intent started(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            // Each poll takes the next started Intent; one for another screen is passed over and
            // lost.
            Intent i = nextStarted();
            // The component's class name is compared against the wanted screen's.
            found[0] = i != null && cls.getName().equals(i.getComponent().getClassName()) ? i : found[0];
            return found[0] != null;
        });
        return found[0];
    }

    private static void toast(String expected) {
        try {
            // Compares the whole text of the latest toast only.
            waitUntil(expected, () -> expected.equals(lastToast()));
        } catch (AssertionError e) {
            // Rethrows with the toast actually seen, which is null if none was shown.
            throw new AssertionError("toast " + lastToast() + " instead of " + expected);
        }
    }

    private static String text(Object screenOrRow, int id) {
        // A screen is searched from its window's decor view, a row from itself.
        View root = screenOrRow instanceof Activity ? ((Activity) screenOrRow).getWindow().getDecorView() : (View) screenOrRow;
        // The id must name a TextView (EditText included), or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setText changes the field as if typed, so listeners watching the text fire.
     */
    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    private static void allCountry(Activity a, int trigger, int label) {
        // tv_pop_select_one is the area popup's 全国 choice.
        tap(popup(a.findViewById(trigger), R.id.tv_pop_select_one));
        assertEquals("全国", text(a, label));
    }

    /** 竞拍区域 → 省市: the area screen, opened for a result with the current selection. */
    private static Activity openAreas(Activity sell) {
        // tv_pop_select_two is the area popup's 省市 choice, which starts the area screen for a
        // result.
        tap(popup(sell.findViewById(R.id.ll_sell_area), R.id.tv_pop_select_two));
        Activity area = launch(AreaSelectActivity.class, started(AreaSelectActivity.class));
        // Provinces load from the gateway, and the first province's cities follow, so both lists
        // are polled.
        waitUntil("provinces", () -> rowTexts(area.findViewById(R.id.rvLeft)).contains("浙江省"));
        waitUntil("first province's cities", () -> rowTexts(area.findViewById(R.id.rvRight)).contains("北京市"));
        return area;
    }

    /** 保存: the area screen's result goes back to the sell screen. */
    private static void saveAreas(Activity sell, Activity area) {
        // 保存 sets the result and finishes the area screen.
        tap(area.findViewById(R.id.btn_save));
        assertTrue(area.isFinishing());
        // The result Intent recorded on the area screen is passed on as data.
        returnTo(sell, area, shadowOf(area).getResultIntent());
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void returnTo(Activity caller, Activity done, Intent data) {
        // The caller's started-for-result entries are taken in order until the one for the
        // finished screen's class; if none is left the next call returns null and the loop fails.
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(caller).getNextStartedActivityForResult();
        } while (!started.intent.getComponent().getClassName().equals(done.getClass().getName()));
        // The finished screen's result code goes back with the given data, which may be null.
        shadowOf(caller).receiveResult(started.intent, shadowOf(done).getResultCode(), data);
    }

    /** 确认卖车 and the confirm popup's OK. */
    private static void confirm(Activity sell) {
        // The confirm popup's OK is what starts the sale.
        tap(popup(sell.findViewById(R.id.btn_sell_car), R.id.btn_ok));
    }

    /**
     * A sale that goes through finishes the sell screen and starts the success hint.
     */
    private static void confirmSale(Activity sell) {
        confirm(sell);
        waitUntil("sale", sell::isFinishing);
        started(SellSuccessHintActivity.class);
    }

    /**
     * Opens 交易模式 (tapped before the list has arrived it says 获取交易模式数据失败,请稍后重试, so
     * one taps again) and picks a pattern (0 标准竞价(两轮) 1 h + 1 h, 1 快速竞价(一轮) 1 h).
     */
    private static void pattern(Activity first, int position) {
        // Windows are noted once, before any tap, so a pattern list opened on a later attempt
        // still counts as new.
        List<View> before = windowRoots();
        // Each try clears toasts and taps; a try that shows no toast means the list opened.
        waitUntil("交易模式 list", () -> {
            ShadowToast.reset();
            tap(first.findViewById(R.id.tv_sell_module));
            return lastToast() == null;
        });
        ListView patterns = (ListView) opened(before, R.id.lv_pop_select_pattern);
        // The item view is built from the adapter because the test does not lay the ListView out.
        patterns.performItemClick(patterns.getAdapter().getView(position, null, patterns), position, position);
        // The total duration label fills once the pattern's rounds have loaded.
        waitUntil("rounds", () -> !text(first, R.id.tv_sell_all_time).isEmpty());
    }

    /** Sets the open time picker to tomorrow 10:00; returns tomorrow as yyyy-MM-dd. */
    private static String pickTomorrowAt10() {
        // Tomorrow in the default time zone, the one the SimpleDateFormat below also uses.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        // The picker dialog's custom view holds a container with the DatePicker at index 0 and the
        // TimePicker at index 1.
        ViewGroup content = (ViewGroup) ((ViewGroup) find(ShadowAlertDialog.getLatestAlertDialog().getWindow()
                .getDecorView(), android.R.id.custom)).getChildAt(0);
        ((DatePicker) content.getChildAt(0)).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) content.getChildAt(1)).setHour(10);
        ((TimePicker) content.getChildAt(1)).setMinute(0);
        // The date alone, as the app shows it before the time.
        return new SimpleDateFormat("yyyy-MM-dd").format(at.getTime());
    }

    /** The open time picker's 确定. */
    private static View pickerOk() {
        // BUTTON_POSITIVE of the latest AlertDialog, which is the open picker.
        return ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Minute precision, as the end-time label shows it.
     */
    private static String minute(long at) {
        // Formatted in the default time zone, so it matches the app's own label.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at));
    }
}
