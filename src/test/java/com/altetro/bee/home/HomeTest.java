/*
 * Robolectric tests drive MainActivity's home tab after a sign-in through LoginActivity, and read
 * the fixed-price RecyclerView by walking its laid-out views for tv_item_car titles. They cover
 * paging, each filter and sort, the city, plate-city and brand pickers, guest and no-session
 * behaviour, and the update dialog. Each test alternates UI actions (choose, click, pickRow,
 * scrollToEnd) with waitRows or waitUntil, because gateway answers arrive asynchronously. Screens
 * the app opens are taken with started(cls) and then launched by hand with that Intent, so a test
 * plays both the caller and the picker.
 */
package com.altetro.bee.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.activity.HomeCityChildActivity;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.bean.CarInfoBean;
import com.altetro.bee.bean.SecondCarBean;
import com.altetro.bee.bean.event.CarInfoMessageEvent;
import com.altetro.bee.bean.event.CreateCarCityEvent;
import com.altetro.bee.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gateway.GatewayServer;

/**
 * The home tab's fixed-price list (both variants) with its filters and paging, the
 * update check, and the city and brand pickers in the modes their callers open them with.
 */
public class HomeTest extends AppTestBase {
    /**
     * Titles exactly as tv_item_car shows them; waitRows compares whole lists of these, so a
     * filtered result must match both in content and in order.
     */
    static final String CAMRY = "丰田 凯美瑞 2.5G 豪华版 2019款 2.5L";
    static final String COROLLA = "丰田 卡罗拉 1.2T S-CVT精英版 2021款 1.2T";
    static final String COROLLA_MT = "丰田 卡罗拉 1.2T 手动GL 2017款 1.2T";
    static final String SAGITAR = "大众 速腾 1.4T 自动舒适型 2019款 1.4T";
    static final String PASSAT = "大众 帕萨特 330TSI DSG御尊版 2018款 2.0T";
    static final String BMW3 = "宝马 宝马3系 325Li M运动套装 2020款 2.0T";
    static final String BMW5 = "宝马 宝马5系 530Li 领先型 M运动套装 2021款 2.0T";

    /**
     * Checks the first page and its order, loads the second page by swiping, and follows a
     * second-page row into the detail screen.
     */
    @Test
    public void homeListsFixedPriceCarsPagesAndOpensTheDetail() {
        MainActivity main = home("dealer").get();
        RecyclerView rv = main.findViewById(R.id.recyclerview_second);
        waitRows(rv, 10);
        assertEquals(Arrays.asList(CAMRY, "大众 迈腾 330TSI DSG领先型 2020款 2.0T", COROLLA, BMW5, COROLLA_MT),
                rows(rv).subList(0, 5));
        assertEquals("￥118000元", text(main, R.id.tv_item_jiage));
        // The swipe loads a second page that adds one row, for 11 in total, and that row's title
        // repeats the third row's.
        scrollToEnd(rv);
        waitRows(rv, 11);
        assertEquals(COROLLA, rows(rv).get(10));

        // Clicking index 10 and seeing purchase price 89800 shows that the detail receives the
        // bean of the second-page row.
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent detail = started(WebLoadActivity.class);
        SecondCarBean car = (SecondCarBean) detail.getSerializableExtra("second");
        assertEquals("2", detail.getStringExtra("secondFlag"));
        assertEquals("89800", car.getPurchasePrice());
        // Launching WebLoadActivity with the captured Intent is what stores the car as JSON under
        // secondCarItemData; matching auctionId ties that stored item to the clicked car.
        launch(WebLoadActivity.class, detail);
        assertTrue(stored("secondCarItemData").contains("\"auctionId\":\"" + car.getAuctionId() + "\""));
    }

    @Test
    public void aFilterChosenAfterLoadingMoreListsItsFirstPage() {
        MainActivity main = home("dealer").get();
        RecyclerView rv = main.findViewById(R.id.recyclerview_second);
        waitRows(rv, 10);
        // Page two is loaded first, so the filter must bring back just the manual-gearbox first
        // page (COROLLA_MT alone) and not a page after it.
        scrollToEnd(rv);
        waitRows(rv, 11);
        choose(main.findViewById(R.id.relbiansuxiang), R.id.tv_bsx_shoudong);
        waitRows(rv, COROLLA_MT);
    }

    @Test
    public void eachFilterAndSortChangesWhatTheHomeListShows() {
        MainActivity main = home("dealer").get();
        RecyclerView rv = main.findViewById(R.id.recyclerview_second);
        waitRows(rv, 10);
        // Each row lists the filter bar view, an option that narrows the list, and the option that
        // resets it.
        int[][] filters = {{R.id.relJiage, R.id.tv_zero, R.id.tv_allPrice},
                {R.id.relbiansuxiang, R.id.tv_bsx_shoudong, R.id.tv_bsx_all},
                {R.id.relguohucishu, R.id.tv_guohu_up, R.id.tv_guohu_all},
                {R.id.relbiaozhun, R.id.tv_pf_guowu, R.id.tv_pf_all}};
        for (int[] f : filters) {
            choose(main.findViewById(f[0]), f[1]);
            // The emission option leaves three cars; each of the other options leaves only the
            // manual Corolla.
            waitRows(rv, f[0] == R.id.relbiaozhun ? new String[]{COROLLA_MT, SAGITAR, PASSAT} : new String[]{COROLLA_MT});
            choose(main.findViewById(f[0]), f[2]);
            // The reset must restore the ten-row first page before the next filter, so that the
            // filters never stack.
            waitRows(rv, 10);
        }
        assertEquals(Arrays.asList("全部", "全部", "全部", "全部"), Arrays.asList(text(main, R.id.tvJiage),
                text(main, R.id.tvBiansuxiang), text(main, R.id.tvGuohu), text(main, R.id.tvBiaozhun)));
        choose(main.findViewById(R.id.relNormal), R.id.tv_price_jiang);
        // The size check alone would already pass with the old order, so the first title is what
        // proves the sort.
        waitUntil("cheapest first", () -> rows(rv).size() == 10 && rows(rv).get(0).equals(COROLLA_MT));
        assertEquals("价格升序", text(main, R.id.tvNormalPaixu));
        choose(main.findViewById(R.id.relNormal), R.id.tv_price_sheng);
        waitUntil("dearest first", () -> rows(rv).size() == 10 && rows(rv).get(0).equals(BMW5));
    }

    @Test
    public void cityPlateAndBrandPickersFilterTheHomeList() {
        ActivityController<MainActivity> home = home("dealer");
        MainActivity main = home.get();
        RecyclerView rv = main.findViewById(R.id.recyclerview_second);
        waitRows(rv, 10);
        // The pickers are opened only once carToken has been set equal to a non-empty accessToken.
        waitUntil("catalog token",
                () -> !stored("accessToken").isEmpty() && stored("carToken").equals(stored("accessToken")));

        click(main.findViewById(R.id.tvCity));
        // Province row 2 and its city row 1 give the city label and a two-row list.
        pickCity(2, 1);
        assertEquals("杭州市", text(main, R.id.tvCity));
        waitRows(rv, COROLLA, COROLLA);
        click(main.findViewById(R.id.tvCity));
        // City row 0 in the same province selects the whole province: the label shows the province
        // and the list widens to four rows.
        pickCity(2, 0);
        waitRows(rv, COROLLA, BMW3, PASSAT, COROLLA);
        assertEquals("浙江省", text(main, R.id.tvCity));
        click(main.findViewById(R.id.tvCity));
        // The nationwide option finishes the picker directly, with no child screen, and the list
        // returns to ten rows.
        Activity cities = launch(HomeCityActivity.class, started(HomeCityActivity.class));
        click(cities.findViewById(R.id.tvQuanguo));
        assertTrue(cities.isFinishing());
        waitRows(rv, 10);
        assertEquals("全国", text(main, R.id.tvCity));

        click(main.findViewById(R.id.relPinpai));
        Activity brands = launch(CarModelActivity.class, started(CarModelActivity.class));
        // Opened from the home tab, the brand picker finishes after a first-level row; the
        // filtered rows are awaited only after a pause and resume of the home screen.
        pickRow(brands.findViewById(R.id.mLvFirst), brandRow(brands, "丰田"));
        assertTrue(brands.isFinishing());
        home.pause().resume();
        waitRows(rv, CAMRY, COROLLA, COROLLA_MT, COROLLA);
        assertEquals("丰田", text(main, R.id.tvNormalPinpai));
        click(main.findViewById(R.id.relPinpai));
        // tvAllPinpai clears the brand, and after the next resume the full ten rows come back.
        click(launch(CarModelActivity.class, started(CarModelActivity.class)).findViewById(R.id.tvAllPinpai));
        home.pause().resume();
        waitRows(rv, 10);

        // The plate-city filter reuses the city picker, and the choice is kept in preferences as
        // ZBCITYID (330200 for province 2, city 1).
        click(main.findViewById(R.id.relChepaidi));
        pickCity(2, 1);
        assertEquals("330200", stored("ZBCITYID"));
        home.pause().resume();
        waitRows(rv, BMW3, PASSAT);
        assertEquals("宁波市", text(main, R.id.tvChepaidi));
    }

    /** The pickers the vehicle forms open: brand to model (an event), and province to city (an event). */
    @Test
    public void fullPickersPostTheChoiceToTheForms() {
        // Only the sign-in and the catalog token are needed here; the home controller is not used.
        home("dealer");
        waitUntil("catalog token", () -> !stored("carToken").isEmpty());
        // Picks is registered on the default EventBus so the events the pickers post can be
        // checked afterwards.
        Picks picks = new Picks();
        EventBus.getDefault().register(picks);

        // Launched with no Intent, the picker walks brand, sub-brand, series and model, unlike the
        // home-tab mode that stops at the brand.
        CarModelActivity brands = launch(CarModelActivity.class, null);
        int vw = brandRow(brands, "大众");
        ListView first = brands.findViewById(R.id.mLvFirst);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < first.getAdapter().getCount(); i++) {
            names.add(((CarInfoBean) first.getAdapter().getItem(i)).getName());
        }
        assertEquals(Arrays.asList("宝马", "比亚迪", "大众", "丰田"), names);
        pickRow(first, vw);
        pickRow(brands.findViewById(R.id.mLvSecond), 0);
        RecyclerView series = brands.findViewById(R.id.mLvThird);
        // The series RecyclerView gets an explicit layout so that a view holder exists at position
        // 1 to click.
        waitUntil("series", () -> series.getAdapter().getItemCount() == 2);
        layout(series);
        series.findViewHolderForAdapterPosition(1).itemView.performClick();
        ExpandableListView models = brands.findViewById(R.id.expandlelv);
        waitUntil("models", () -> models.getAdapter() != null && models.getAdapter().getCount() == 4);
        // Clicking model entry 1 finishes the picker and posts the CarInfoMessageEvent whose
        // fields are checked below.
        models.performItemClick(models.getAdapter().getView(1, null, models), 1, models.getAdapter().getItemId(1));
        assertTrue(brands.isFinishing());
        CarInfoMessageEvent car = picks.car;
        assertEquals(Arrays.asList("大众", "b1", "一汽-大众", "b11", "速腾", "s11", "m1102", "2021"), Arrays.asList(car.getBrand(),
                car.getBrandId(), car.getSecondaryBrand(), car.getSecondaryBrandID(), car.getBrandSerial(),
                car.getBrandSerialID(), car.getVehicleTypeID(), car.getYear()));

        // The createCar extra set to create_car puts the city picker in the mode whose result
        // arrives as a CreateCarCityEvent, so no receiveResult call is made here.
        Intent create = new Intent().putExtra("createCar", "create_car");
        Activity cities = launch(HomeCityActivity.class, create);
        pickRow(cities.findViewById(R.id.lv_Province), 3);
        Intent child = started(HomeCityChildActivity.class);
        Activity city = launch(HomeCityChildActivity.class, child);
        pickRow(city.findViewById(R.id.lv_City), 1);
        assertEquals(Arrays.asList("440300", "深圳市", "440000", "广东省"), Arrays.asList(picks.city.getCityId(),
                picks.city.getCityName(), picks.city.getProvinceId(), picks.city.getProvinceName()));
    }

    /**
     * Same list and filters, for the dealeruat sign-in.
     */
    @Test
    public void uatHomeFiltersByGearboxAndEmissionAndOpensTheDetail() {
        MainActivity main = home("dealeruat").get();
        RecyclerView rv = main.findViewById(R.id.recyclerview_second);
        waitRows(rv, 10);
        choose(main.findViewById(R.id.relbiansuxiang), R.id.tv_bsx_shoudong);
        waitRows(rv, COROLLA_MT);
        choose(main.findViewById(R.id.relbiansuxiang), R.id.tv_bsx_all);
        waitRows(rv, 10);
        choose(main.findViewById(R.id.relbiaozhun), R.id.tv_pf_guowu);
        waitRows(rv, COROLLA_MT, SAGITAR, PASSAT);
        assertEquals("国五", text(main, R.id.tvBiaozhun));
        choose(main.findViewById(R.id.relbiaozhun), R.id.tv_pf_all);
        waitRows(rv, 10);

        // Row 0 is the Camry, so the detail bean's brandSerial shows which row was opened.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(WebLoadActivity.class);
        assertEquals("2", detail.getStringExtra("secondFlag"));
        assertEquals("凯美瑞", ((SecondCarBean) detail.getSerializableExtra("second")).getBrandSerial());
    }

    @Test
    public void guestSeesMaskedPricesAndNoSessionGetsTheLoginPrompt() {
        // On the splash screen, btn_ok starts a guest sign-in, which ends when the splash
        // finishes; MainActivity is then built from the Intent the splash started.
        Activity splash = launch(SplashActivity.class, null);
        click(findInWindows(R.id.btn_ok));
        waitUntil("guest sign-in", splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        RecyclerView rv = main.findViewById(R.id.recyclerview_second);
        waitRows(rv, 10);
        // Guests get a masked price, and tapping image_jingjia sends them to LoginActivity.
        assertEquals("￥*******", text(main, R.id.tv_item_jiage));
        click(main.findViewById(R.id.image_jingjia));
        started(LoginActivity.class);

        // Empty authToken and roles leave no session, so a new MainActivity shows a login toast
        // and binds no list rows.
        pref("authToken", "");
        pref("roles", "");
        MainActivity noSession = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("login prompt", () -> "请先登录".equals(lastToast()));
        assertEquals(0, ((RecyclerView) noSession.findViewById(R.id.recyclerview_second)).getChildCount());
    }

    /** The home tab offers an update only when the gateway's release is newer than 1.9.36. */
    @Test
    public void updateIsOfferedOnlyForANewerRelease() {
        home("dealer");
        // Waiting for earlier requests first makes the missing dialog meaningful rather than just
        // early.
        quiet();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A newer release is registered on the test gateway, and a fresh MainActivity then offers
        // it with the release note as the dialog message.
        GatewayServer.releaseApp("1.9.40", "http://gateway.bee.example/app/bee-1.9.40.apk", "修复已知问题");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button opens the APK URL with ACTION_VIEW and dismisses the dialog.
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://gateway.bee.example/app/bee-1.9.40.apk", download.getDataString());
        assertFalse(dialog.isShowing());
    }

    /**
     * Keeps the latest event of each type; a field stays null until its event is posted.
     */
    public static class Picks {
        CarInfoMessageEvent car;
        CreateCarCityEvent city;

        @Subscribe
        public void on(CarInfoMessageEvent e) {
            car = e;
        }

        @Subscribe
        public void on(CreateCarCityEvent e) {
            city = e;
        }
    }

    // ---------------------------------------------------------------- helpers (HallsTest uses them too)

    static ActivityController<MainActivity> home(String user) {
        // Signs in with the given user name and the code 123456, ticking cb_Box before submitting.
        // Once LoginActivity finishes, MainActivity is built from the Intent it started and set
        // up, and the controller is returned so callers can pause and resume it.
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.ed_Phone)).setText(user);
        ((EditText) login.findViewById(R.id.ed_Code)).setText("123456");
        click(login.findViewById(R.id.cb_Box));
        click(login.findViewById(R.id.btn_LoginCommit));
        waitUntil("sign-in of " + user, login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
    }

    /** In the picker just started: a province row, then a row of its cities. */
    static void pickCity(int province, int city) {
        Activity cities = launch(HomeCityActivity.class, started(HomeCityActivity.class));
        pickRow(cities.findViewById(R.id.lv_Province), province);
        Intent childIntent = started(HomeCityChildActivity.class);
        Activity child = launch(HomeCityChildActivity.class, childIntent);
        pickRow(child.findViewById(R.id.lv_City), city);
        assertTrue(child.isFinishing());
        // The child's result code is forwarded to the province screen, which only then finishes;
        // without this the province picker would stay open.
        shadowOf(cities).receiveResult(childIntent, shadowOf(child).getResultCode(), null);
        assertTrue(cities.isFinishing());
    }

    static int brandRow(Activity brands, String name) {
        ListView lv = brands.findViewById(R.id.mLvFirst);
        // Waits until the brand list has loaded, then returns the first row whose name matches,
        // failing with an AssertionError when none does.
        waitUntil("brands", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(((CarInfoBean) lv.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no brand " + name);
    }

    static void pickRow(ListView lv, int pos) {
        // Waits until the adapter has more than pos rows, clicks with a freshly made row view, and
        // idles the main looper so that work posted by the click runs.
        waitUntil("rows of the list", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > pos);
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getAdapter().getItemId(pos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a filter option once the list's earlier requests have answered (they may come back in any order). */
    static void choose(View filter, int option) {
        // The filter click opens a popup outside the activity view tree, so the option is searched
        // for in every window.
        quiet();
        click(filter);
        click(findInWindows(option));
    }

    /** The next screen the app starts (after a server answer if need be), which must be a cls. */
    static Intent started(Class<?> cls) {
        // The one-element array lets the lambda keep the Intent it took; each nextStarted call
        // consumes one start, so the class check applies to the next screen started.
        Intent[] i = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> (i[0] = nextStarted()) != null);
        assertEquals(cls.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    static String stored(String key) {
        // Reads the application's shared preferences through SharePreferenceUtils.
        return SharePreferenceUtils.getString(RuntimeEnvironment.getApplication(), key);
    }

    static String text(Activity a, int id) {
        // Searches the decor view, so ids anywhere in the activity window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Until no request is in flight and every answer has reached the screens. */
    static void layout(RecyclerView rv) {
        // An exact 1080 by 30000 measure makes the RecyclerView bind a whole page (ten rows or
        // more) rather than one screenful, which rows() depends on.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
    }

    /** The car titles a list shows. */
    static List<String> rows(RecyclerView rv) {
        // Only bound child views are read, so layout runs first to reflect the latest adapter
        // changes.
        layout(rv);
        List<String> out = new ArrayList<>();
        collect(rv, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Depth-first in child order, so titles come out in display order; a matched title view is
        // not searched further.
        if (v.getId() == R.id.tv_item_car) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static void waitRows(RecyclerView rv, int count) {
        // Counts rows only, for pages whose exact titles the test doesn't pin.
        waitUntil(count + " rows", () -> rv.getAdapter() != null && rows(rv).size() == count);
    }

    private static void waitRows(RecyclerView rv, String... titles) {
        // Exact list equality, so both the order and the number of rows must match.
        waitUntil("rows " + Arrays.toString(titles),
                () -> rv.getAdapter() != null && rows(rv).equals(Arrays.asList(titles)));
    }

    /** Swipes up at the end of the list, as a person does to see more. */
    private static void scrollToEnd(RecyclerView rv) {
        // Shows the last item, then sends a synthetic upward drag at x 500. Each event's time is t
        // plus 700 minus its y, so y 700 at t, y 400 at t+300 and y 100 at t+600, which pulls past
        // the end of the list.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        long t = SystemClock.uptimeMillis();
        int[][] swipe = {{MotionEvent.ACTION_DOWN, 700}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 100}};
        for (int[] e : swipe) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 700 - e[1], e[0], 500, e[1], 0));
        }
        // Runs what the drag posted, such as the request for the next page.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
