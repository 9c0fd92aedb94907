/*
 * Robolectric tests for the halls reached from the home page: the auction and trade-in hall
 * (AuctionActivity, in both variants), the fixed-price mall with its special sessions, the new-car
 * hall with its session, and favourites. Clicks only record the intent, so each test builds the
 * activity itself from the intent that started(...) returns. The tests compare lists through
 * series, which reduces each car title to the first SERIES name it contains and keeps order and
 * duplicates. Filters are set with HomeTest.choose, cities with pickCity and brands through
 * CarModelActivity. After a city or brand pick, the hall is paused and resumed before the narrowed
 * list is expected, and the choices are read back with stored.
 */
package com.altetro.bee.home;

import static com.altetro.bee.home.HomeTest.brandRow;
import static com.altetro.bee.home.HomeTest.choose;
import static com.altetro.bee.home.HomeTest.home;
import static com.altetro.bee.home.HomeTest.layout;
import static com.altetro.bee.home.HomeTest.pickCity;
import static com.altetro.bee.home.HomeTest.pickRow;
import static com.altetro.bee.home.HomeTest.stored;
import static com.altetro.bee.home.HomeTest.text;
import static com.altetro.bee.home.HomeTest.quiet;
import static com.altetro.bee.home.HomeTest.rows;
import static com.altetro.bee.home.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.AuctionActivity;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.ShouCangActivity;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.activity.newcar.NewCarActivity;
import com.altetro.bee.activity.newcar.NewCarSpecialActivity;
import com.altetro.bee.activity.secondcar.SecondCarShopActivity;
import com.altetro.bee.activity.secondcar.SecondSpecialActivity;
import com.altetro.bee.bean.CollectAnotherBean;
import com.altetro.bee.bean.MaiJingjiaBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The auction and trade-in halls (both variants), the
 * fixed-price mall and its special sessions, the new-car hall and its sessions, and favourites.
 */
public class HallsTest extends AppTestBase {
    /**
     * Names are tried in this order and the first one a title contains wins; titles that contain
     * none of them are left out of a series.
     */
    private static final String[] SERIES = {"速腾", "迈腾", "帕萨特", "卡罗拉", "凯美瑞", "宝马3系", "宝马5系", "汉"};

    @Test
    public void auctionHallListsBothTabsAndCitySearchAndFiltersNarrowThem() {
        MainActivity main = home("dealer").get();
        // The hall is opened only once a non-empty access token is stored.
        waitUntil("catalog token", () -> !stored("accessToken").isEmpty());
        click(main.findViewById(R.id.image_jingjia));
        ActivityController<AuctionActivity> hall = Robolectric.buildActivity(AuctionActivity.class,
                started(AuctionActivity.class)).setup();
        // Tab pages are taken by their index in the fragment manager: 0 is the live list and 1 is
        // the coming list.
        View live = tab(hall.get(), 0);
        View coming = tab(hall.get(), 1);
        RecyclerView liveList = live.findViewById(R.id.cv_familiarRecyclerView);
        RecyclerView comingList = coming.findViewById(R.id.rv_mai);
        waitSeries(liveList, "迈腾", "宝马3系", "速腾", "卡罗拉");
        waitSeries(comingList, "凯美瑞", "迈腾");

        // The second coming row is 迈腾; its detail intent carries the 准备中 flag, and launching the
        // detail stores the car as JSON under secondCarItemData.
        comingList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = started(WebLoadActivity.class);
        assertEquals("准备中", detail.getStringExtra("jingjiaFlagZB"));
        launch(WebLoadActivity.class, detail);
        assertTrue(stored("secondCarItemData").contains("\"brandSerial\":\"迈腾\""));

        // Each triple holds a filter's opener, an option that narrows the list and the option that
        // resets it.
        int[][] filters = {{R.id.relbiansuxiang, R.id.tv_bsx_shoudong, R.id.tv_bsx_all}, {R.id.relJiage, R.id.tv_five,
                R.id.tv_allPrice}, {R.id.relbiaozhun, R.id.tv_pf_guosi, R.id.tv_pf_all}};
        for (int[] f : filters) {
            choose(live.findViewById(f[0]), f[1]);
            // The price option is expected to leave only 速腾; the gearbox and emission options
            // leave 卡罗拉.
            waitSeries(liveList, f[0] == R.id.relJiage ? "速腾" : "卡罗拉");
            choose(live.findViewById(f[0]), f[2]);
            waitSeries(liveList, "迈腾", "宝马3系", "速腾", "卡罗拉");
        }
        choose(coming.findViewById(R.id.relguohucishu), R.id.tv_guohu_two);
        waitSeries(comingList, "迈腾");
        choose(coming.findViewById(R.id.relguohucishu), R.id.tv_guohu_all);
        waitSeries(comingList, "凯美瑞", "迈腾");

        quiet();
        click(hall.get().findViewById(R.id.imgSearch));
        ((EditText) hall.get().findViewById(R.id.ed_Search)).setText("宝马");
        waitSeries(liveList, "宝马3系");
        waitEmpty(coming);
        quiet();
        click(hall.get().findViewById(R.id.tv_quxiao));
        waitSeries(liveList, "迈腾", "宝马3系", "速腾", "卡罗拉");
        waitSeries(comingList, "凯美瑞", "迈腾");

        click(hall.get().findViewById(R.id.tvLocation));
        // After this pick the location reads 山东省, which leaves only 卡罗拉 live and nothing coming.
        pickCity(4, 0);
        assertEquals("山东省", text(hall.get(), R.id.tvLocation));
        waitSeries(liveList, "卡罗拉");
        waitEmpty(coming);
        click(live.findViewById(R.id.relChepaidi));
        pickCity(2, 0);
        click(live.findViewById(R.id.relPinpai));
        Activity brands = Robolectric.buildActivity(CarModelActivity.class, started(CarModelActivity.class)).setup().get();
        pickRow(brands.findViewById(R.id.mLvFirst), brandRow(brands, "大众"));
        // The plate city and the brand 大众, combined with 山东省, leave the live tab empty; the stored
        // city id, city name and brand id record the picks.
        hall.pause().resume();
        waitEmpty(live);
        assertEquals(Arrays.asList("330100", "杭州市", "b1"),
                Arrays.asList(stored("CITYID"), stored("CITYNAME"), stored("JJBRANDID")));
        assertEquals("大众", text(live, R.id.tvNormalPinpai));
    }

    @Test
    public void uatAuctionHallFiltersByEmissionAndOpensTheDetail() {
        MainActivity main = home("dealeruat").get();
        click(main.findViewById(R.id.image_jingjia));
        Intent open = started(AuctionActivity.class);
        // The home icon opens the hall with type "jingjia", which gives the 竞价大厅 title.
        assertEquals("jingjia", open.getStringExtra("type"));
        AuctionActivity hall = Robolectric.buildActivity(AuctionActivity.class, open).setup().get();
        assertEquals("竞价大厅", text(hall, R.id.tvText));
        View live = tab(hall, 0);
        RecyclerView liveList = live.findViewById(R.id.cv_familiarRecyclerView);
        RecyclerView comingList = tab(hall, 1).findViewById(R.id.rv_mai);
        waitSeries(liveList, "迈腾", "宝马3系", "速腾", "卡罗拉");
        waitSeries(comingList, "凯美瑞", "迈腾");
        choose(live.findViewById(R.id.relbiaozhun), R.id.tv_pf_guosi);
        waitSeries(liveList, "卡罗拉");
        choose(live.findViewById(R.id.relbiaozhun), R.id.tv_pf_all);
        waitSeries(liveList, "迈腾", "宝马3系", "速腾", "卡罗拉");
        // One price option empties the live tab and the other brings back all four cars.
        choose(live.findViewById(R.id.relJiage), R.id.tv_zero);
        waitEmpty(live);
        choose(live.findViewById(R.id.relJiage), R.id.tv_twenty);
        waitSeries(liveList, "迈腾", "宝马3系", "速腾", "卡罗拉");
        // Position 2 of the live list is 速腾; its detail gets the whole item as a serialized
        // MaiJingjiaBean.
        liveList.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = started(WebLoadActivity.class);
        assertEquals("竞价中", detail.getStringExtra("jingjiaFlag"));
        assertEquals("速腾", ((MaiJingjiaBean) detail.getSerializableExtra("jingjiaItem")).getBrandSerial());
    }

    @Test
    public void uatTradeInHallListsOnlyTradeIns() {
        MainActivity main = home("dealeruat").get();
        click(main.findViewById(R.id.image_jiaohuan));
        Intent open = started(AuctionActivity.class);
        // The trade-in icon opens the same activity with type "zhihuan", giving the 置换车大厅 title
        // and only trade-in cars.
        assertEquals("zhihuan", open.getStringExtra("type"));
        AuctionActivity hall = Robolectric.buildActivity(AuctionActivity.class, open).setup().get();
        assertEquals("置换车大厅", text(hall, R.id.tvText));
        waitSeries(tab(hall, 0).findViewById(R.id.cv_familiarRecyclerView), "迈腾", "卡罗拉");
        waitSeries(tab(hall, 1).findViewById(R.id.rv_mai), "凯美瑞");

        // With this display name stored, a freshly built hall from the same intent shows the empty
        // view on its first tab instead of rows.
        pref("displayName", "新车直客外品牌经销商");
        hall = Robolectric.buildActivity(AuctionActivity.class, open).setup().get();
        quiet();
        assertEquals(View.VISIBLE, tab(hall, 0).findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void mallListsSearchesAndFiltersUsedCarsAndOpensItsSpecialSessions() {
        MainActivity main = home("dealer").get();
        waitUntil("catalog token", () -> !stored("accessToken").isEmpty());
        click(main.findViewById(R.id.image_yikoujia));
        ActivityController<SecondCarShopActivity> shop = Robolectric.buildActivity(SecondCarShopActivity.class,
                started(SecondCarShopActivity.class)).setup();
        // The mall lists ten cars, with repeated series, so the comparison also checks order and
        // count.
        String[] all = {"凯美瑞", "迈腾", "迈腾", "宝马3系", "速腾", "卡罗拉", "卡罗拉", "宝马5系", "卡罗拉", "宝马3系"};
        RecyclerView list = shop.get().findViewById(R.id.cv_familiarRecyclerView_second_car);
        waitSeries(list, all);
        click(shop.get().findViewById(R.id.imgSearch));
        EditText search = shop.get().findViewById(R.id.ed_Search);
        search.setText("宝马");
        waitSeries(list, "宝马3系", "宝马5系", "宝马3系", "宝马3系");
        // Clearing the search must restore the full list.
        search.setText("");
        waitSeries(list, all);

        RecyclerView sessions = shop.get().findViewById(R.id.rv_SecondSpecial);
        // Sessions are laid out first because texts() reads only child views.
        layout(sessions);
        assertEquals(Arrays.asList("周末特价专场", "置换车竞价专场"), texts(sessions, R.id.tvSpecianName));
        sessions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = started(SecondSpecialActivity.class);
        // The first session opens with its name and a quotations extra of "1".
        assertEquals(Arrays.asList("1", "周末特价专场"),
                Arrays.asList(open.getStringExtra("quotations"), open.getStringExtra("sessionName")));
        SecondSpecialActivity special = Robolectric.buildActivity(SecondSpecialActivity.class, open).setup().get();
        RecyclerView sessionList = special.findViewById(R.id.cv_familiarRecyclerView_special);
        waitSeries(sessionList, "卡罗拉", "宝马5系");
        // This price option leaves only 宝马5系 in the session, and its detail intent carries "4"
        // under SECONDDETAIL.
        choose(special.findViewById(R.id.relJiage), R.id.tv_thirty);
        waitSeries(sessionList, "宝马5系");
        sessionList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(WebLoadActivity.class);
        assertEquals("4", detail.getStringExtra("SECONDDETAIL"));
        launch(WebLoadActivity.class, detail);
        assertTrue(stored("secondCarItemData").contains("\"brandSerial\":\"宝马5系\""));

        click(shop.get().findViewById(R.id.tvLocation));
        pickCity(2, 1);
        click(shop.get().findViewById(R.id.relChepaidi));
        pickCity(2, 0);
        shop.pause().resume();
        // After the plate city is picked and the shop is resumed, only four cars remain; the brand
        // 大众 then narrows them to 迈腾 and 速腾.
        waitSeries(list, "迈腾", "速腾", "卡罗拉", "卡罗拉");
        assertEquals("杭州市", text(shop.get(), R.id.tvChepaidi));
        click(shop.get().findViewById(R.id.relPinpai));
        Activity brands = Robolectric.buildActivity(CarModelActivity.class, started(CarModelActivity.class)).setup().get();
        pickRow(brands.findViewById(R.id.mLvFirst), brandRow(brands, "大众"));
        shop.pause().resume();
        waitSeries(list, "迈腾", "速腾");
        // Destroying the shop must reset the four stored brand, plate and city choices to "".
        shop.pause().stop().destroy();
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(stored("SECONDCARIDPINPAI"), stored("SECONDCARPLATEID"),
                stored("SECONDCARID"), stored("SECONDCARNAME")));
    }

    @Test
    public void newCarHallListsNewCarsFiltersAndOpensItsSession() {
        home("dealer");
        waitUntil("catalog token", () -> !stored("carToken").isEmpty());
        // The new-car hall is built directly, without an intent from home, once a car token is
        // stored.
        ActivityController<NewCarActivity> hall = Robolectric.buildActivity(NewCarActivity.class).setup();
        RecyclerView list = hall.get().findViewById(R.id.cv_NewCarRecyclerView);
        waitSeries(list, "速腾", "宝马5系", "卡罗拉", "汉");
        choose(hall.get().findViewById(R.id.relJiage), R.id.tv_ten);
        waitSeries(list, "速腾", "卡罗拉");
        choose(hall.get().findViewById(R.id.relJiage), R.id.tv_allPrice);
        waitSeries(list, "速腾", "宝马5系", "卡罗拉", "汉");
        click(hall.get().findViewById(R.id.relPinpai));
        Activity brands = Robolectric.buildActivity(CarModelActivity.class, started(CarModelActivity.class)).setup().get();
        // Picking 比亚迪 and resuming leaves only 汉, whose detail intent carries "3" under
        // NEWCARSHOPFLAG.
        pickRow(brands.findViewById(R.id.mLvFirst), brandRow(brands, "比亚迪"));
        hall.pause().resume();
        waitSeries(list, "汉");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("3", started(WebLoadActivity.class).getStringExtra("NEWCARSHOPFLAG"));

        RecyclerView sessions = hall.get().findViewById(R.id.mouce_recycleview);
        // Exactly one session must load before it is laid out and opened.
        waitUntil("sessions", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 1);
        layout(sessions);
        sessions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = started(NewCarSpecialActivity.class);
        assertEquals("新车直供专场", open.getStringExtra("sessionName"));
        NewCarSpecialActivity special = Robolectric.buildActivity(NewCarSpecialActivity.class, open).setup().get();
        RecyclerView sessionList = special.findViewById(R.id.cv_familiarRecyclerView_zq);
        waitSeries(sessionList, "速腾", "宝马5系");
        // This sort option reverses the two session cars and changes the sort label to 价格降序; the
        // second row is then 速腾.
        choose(special.findViewById(R.id.relNormal), R.id.tv_price_sheng);
        waitSeries(sessionList, "宝马5系", "速腾");
        assertEquals("价格降序", text(special, R.id.tvNormalPaixu));
        sessionList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = started(WebLoadActivity.class);
        assertEquals("5", detail.getStringExtra("NEWCARDETAIL"));
        launch(WebLoadActivity.class, detail);
        assertTrue(stored("secondCarItemData").contains("\"brandSerial\":\"速腾\""));
    }

    @Test
    public void favouritesListBothTabsSearchUnfavouriteAndOpenTheDetail() {
        MainActivity main = home("dealer").get();
        click(main.findViewById(R.id.tv_tab_my));
        click(main.findViewById(R.id.relShoucang));
        ShouCangActivity favourites = Robolectric.buildActivity(ShouCangActivity.class, started(ShouCangActivity.class))
                .setup().get();
        // Both favourites tabs are ListViews with the same list id, so each is found through its
        // own tab view.
        ListView auctions = tab(favourites, 0).findViewById(R.id.listviewShoucang);
        ListView fixed = tab(favourites, 1).findViewById(R.id.listviewShoucang);
        waitUntil("both tabs", () -> series(auctions).equals(Arrays.asList("速腾", "迈腾"))
                && series(fixed).equals(Arrays.asList("卡罗拉", "汉")));

        click(favourites.findViewById(R.id.imgSearch));
        ((EditText) favourites.findViewById(R.id.ed_Search)).setText("卡罗拉");
        waitUntil("search", () -> series(fixed).equals(Arrays.asList("卡罗拉"))
                && tab(favourites, 0).findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // The row is built by the adapter, so clicking its inner view runs the adapter's handler,
        // and the detail gets a CollectAnotherBean.
        click(row(fixed, 0).findViewById(R.id.relative));
        Intent detail = started(WebLoadActivity.class);
        assertEquals("89800", ((CollectAnotherBean) detail.getSerializableExtra("COLLECTITEMBEAN")).getPurchasePrice());
        ((EditText) favourites.findViewById(R.id.ed_Search)).setText("宝马");
        // With 宝马 searched, both tabs are empty, so taps at the top of the lists hit no row and no
        // activity is started.
        waitUntil("nothing found", () -> tab(favourites, 1).findViewById(R.id.no_data2).getVisibility() == View.VISIBLE);
        tapFirstRow(auctions);
        tapFirstRow(fixed);
        assertEquals(Arrays.asList(0, 0), Arrays.asList(auctions.getChildCount(), fixed.getChildCount()));
        assertNull(nextStarted());
        click(favourites.findViewById(R.id.tv_quxiao));

        waitUntil("all again", () -> tab(favourites, 0).findViewById(R.id.no_data).getVisibility() == View.GONE);
        // Un-favouriting the second auction row (迈腾) turns its heart off; after the search is
        // cleared and the list reloads, only 速腾 is left.
        ImageView heart = row(auctions, 1).findViewById(R.id.image_collect);
        click(heart);
        waitUntil("heart off", () -> !heart.isSelected());
        ((EditText) favourites.findViewById(R.id.ed_Search)).setText("");
        waitUntil("unfavourited", () -> series(auctions).equals(Arrays.asList("速腾")));
        click(row(auctions, 0).findViewById(R.id.relative));
        detail = started(WebLoadActivity.class);
        assertEquals("速腾", ((CollectAnotherBean) detail.getSerializableExtra("COLLECTITEMBEAN")).getBrandSerial());
    }

    // ---------------------------------------------------------------- helpers

    private static View tab(FragmentActivity a, int i) {
        // Depends on the order in which the activity added its fragments; getView is null if that
        // fragment has no view yet.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** A row of a list as the adapter draws it (with its click handlers). */
    private static View row(ListView lv, int i) {
        // A null convertView makes the adapter build a new view that is not attached to the list
        // but has the row's click handlers.
        return lv.getAdapter().getView(i, null, lv);
    }

    /** The series of the cars a list shows, in order. */
    private static List<String> series(View list) {
        List<String> titles = new ArrayList<>();
        // A RecyclerView is read through its laid-out rows; a ListView is read through every
        // adapter item, laid out or not.
        if (list instanceof RecyclerView) {
            titles = rows((RecyclerView) list);
        } else if (((ListView) list).getAdapter() != null) {
            for (int i = 0; i < ((ListView) list).getAdapter().getCount(); i++) {
                titles.add(((TextView) row((ListView) list, i).findViewById(R.id.tv_item_car)).getText().toString());
            }
        }
        List<String> out = new ArrayList<>();
        for (String title : titles) {
            for (String s : SERIES) {
                if (title.contains(s)) {
                    out.add(s);
                    break;
                }
            }
        }
        return out;
    }

    /** A finger's tap at the top of a list, where its first row shows. */
    private static void tapFirstRow(ListView lv) {
        // The events are 100 ms apart, down then up at the same point, with no move in between, so
        // the list treats them as a tap.
        pause();
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, 20, 0));
        // Idling the main looper runs the click work the list posts after the up event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitEmpty(View tab) {
        // Looks for the empty view inside the given tab or activity view, so the other tab's empty
        // state does not count.
        waitUntil("no cars", () -> tab.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    private static void waitSeries(RecyclerView rv, String... expected) {
        waitUntil("rows " + Arrays.toString(expected),
                () -> rv.getAdapter() != null && series(rv).equals(Arrays.asList(expected)));
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Reads only the child views, so the list must be laid out first, as the mall test does.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }
}
