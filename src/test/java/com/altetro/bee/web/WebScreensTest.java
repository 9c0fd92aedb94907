/*
 * Drives the app's web screens end to end under Robolectric: each test signs in or launches a
 * screen, taps the native control that leads to a web page, opens the started activity with the
 * app's own Intent, and checks the address its WebView was asked to load. Bridge calls go through
 * js, which reflects into the registered object and reaches only @JavascriptInterface methods, and
 * native answers are read back as the shadow's last evaluated script. File inputs are driven
 * through the WebChromeClient's onShowFileChooser via choose, whose callback appends every answer
 * to one list, so answers are checked by index in the order the choosers were opened. started and
 * awaitStarted read intents through nextStarted in the order the app started them, passing over
 * those of other classes.
 */
package com.altetro.bee.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.altetro.bee.activity.NewCarWebActivity;
import com.altetro.bee.activity.SendOrderManagerActivity_uat;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.activity.WebLoadActivity;
import com.altetro.bee.activity.WxShareWebActivity;
import com.altetro.bee.adapter.SendOrderManagerAdapter_uat;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.bean.event.CarInfoMessageEvent;
import com.altetro.bee.fragment.carManager.web.CarDetectionDetailWebActivity;
import com.altetro.bee.fragment.carManager.web.CarDetectionEditWebActivity;
import com.altetro.bee.fragment.carManager.web.CarDetectionNewWebActivity;
import com.altetro.bee.utils.Constant;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The H5 screens (jobs 17, 18, 22, 24, 35, 36, 44, 46), each opened from its caller. Robolectric's
 * WebView loads nothing: it records the address it is asked to load, the bridges it was given and
 * the script it is asked to run; the tests call the bridges' methods as the page's script would.
 */
public class WebScreensTest extends AppTestBase {
    /**
     * Base of every expected H5 address on the default host; tests append a hash route such as
     * "#/vas" or "#/car_details?vehicleId=…".
     */
    private static final String WEB = "http://gateway.bee.example/";
    /**
     * Host expected after the "dealeruat" sign-in and on the operator's dispatch-order inspection
     * page.
     */
    private static final String WEB_UAT = "http://gateway.uat.bee.example/";

    // ---------------------------------------------------------------- jobs

    /** A second-hand row of the home list opens its H5 detail with the car handed over. */
    @Test
    public void homeRowOpensTheCarDetailPage() throws Exception {
        MainActivity main = signIn("dealer", "123456");
        RecyclerView rv = main.findViewById(R.id.recyclerview_second);
        // The home list fills asynchronously; the wait needs an adapter with more than two items
        // before the list is laid out and searched.
        waitUntil("home list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
        // Laying the list out creates row views; the first visible car-item view is found and the
        // click goes to the row that contains it, not to the inner view.
        click(rowOf(rv, shown(laidOut(rv), R.id.tv_item_car)));
        // started passes over any other activity the app started meanwhile, such as ones from
        // sign-in.
        Intent intent = started(WebLoadActivity.class);
        // Building the page from the captured Intent gives it exactly the extras the home row
        // passed.
        WebLoadActivity page = Robolectric.buildActivity(WebLoadActivity.class, intent).setup().get();
        WebView view = page.findViewById(R.id.xWebViews);

        // The expected address carries state=null as literal text, which is what this row hands
        // over.
        assertEquals(WEB + "#/chedetaile?storeType=2&state=null", shadowOf(view).getLastLoadedUrl());
        // Serialising the "second" extra with Gson gives the JSON the bridge should return; the
        // length check keeps an empty object from passing the equality below.
        String car = new Gson().toJson(intent.getSerializableExtra("second"));
        assertTrue(car, car.length() > 20);
        assertEquals(car, js(view, "NativeInterface", "getSecondCarItemData"));
        // The page asks to phone a number; the app must answer with a dial screen, not a direct
        // call.
        js(view, "NativeInterfaceCallPhone", "callPhone", "4008001234");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // showAndroid on the back bridge closes the page itself.
        js(view, "NativeInterfaceBack", "showAndroid");
        assertTrue(page.isFinishing());
    }

    /** On the uat home, 增值服务 opens the value-added services page of the uat web host. */
    @Test
    public void uatHomeServiceEntryOpensTheServicesPage() {
        // Signing in as "dealeruat" puts the home on the WEB_UAT host.
        MainActivity main = signIn("dealeruat", "123456");
        click(main.findViewById(R.id.tv_service));
        WebLoadActivity page = open(WebLoadActivity.class);
        WebView view = page.findViewById(R.id.xWebViews);
        assertEquals(WEB_UAT + "#/vas", shadowOf(view).getLastLoadedUrl());
        // The page needs its data bridge attached, not only the address loaded.
        assertNotNull(shadowOf(view).getJavascriptInterface("NativeInterface"));
    }

    /**
     * 新车 on an operator's home opens the loan page of the fixed host with the user's ids;
     * 外品牌经销商 in the sign-up choice opens that host's registration (nothing is loaded here).
     */
    @Test
    public void newCarLoanAndOutsideBrandRegistrationOpenTheFixedHost() {
        // An operator's home shows image_xinche; the visibility check fails early if the role is
        // wrong.
        MainActivity main = signIn("operator", "123456");
        View xinche = main.findViewById(R.id.image_xinche);
        assertEquals(View.VISIBLE, xinche.getVisibility());
        click(xinche);
        NewCarWebActivity loan = open(NewCarWebActivity.class);
        assertEquals("新车贷款", ((TextView) loan.findViewById(R.id.tvTitle)).getText().toString());
        // The company name and id are read from shared preferences; both must be non-empty, or the
        // address check below would pass with blank values.
        String company = SharePreferenceUtils.getString(loan, "localCustomerName");
        String companyId = SharePreferenceUtils.getString(loan, "localCustomerId");
        assertFalse(TextUtils.isEmpty(company) || TextUtils.isEmpty(companyId));
        WebView view = loan.findViewById(R.id.ll_web_content);
        assertEquals("http://203.0.113.25:82?userName=operator&userId=U3001&localCustomerName=" + company
                + "&localCustomerId=" + companyId, shadowOf(view).getLastLoadedUrl());
        assertNotNull(shadowOf(view).getJavascriptInterface("NativeInterfaceBack"));

        // A null Intent launches login as a fresh start, with no share extras.
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.tvRegist));
        // The sign-up choice is looked up through findInWindows rather than the login activity's
        // own views.
        click(findInWindows(R.id.tv_register_type_outside_brand));
        NewCarWebActivity register = open(NewCarWebActivity.class);
        assertEquals("注册外品牌经销商", ((TextView) register.findViewById(R.id.tvTitle)).getText().toString());
        // Registration loads a fixed path on the same host with no query string.
        assertEquals("http://203.0.113.25:82/pages/documentRegi/login",
                shadowOf((WebView) register.findViewById(R.id.ll_web_content)).getLastLoadedUrl());
    }

    /**
     * The transactions tab loads the list page with its bridges; once the server no longer
     * knows the session, showing the tab again sends the user to login.
     */
    @Test
    public void transactionsTabLoadsTheListAndAnExpiredSessionGoesToLogin() {
        MainActivity main = signIn("dealer", "123456");
        click(main.findViewById(R.id.tv_tab_transation));
        WebView view = main.findViewById(R.id.xWebViews);
        assertEquals(WEB + "#/transaction_list", shadowOf(view).getLastLoadedUrl());
        // All three bridges must be registered on the list page; each failure names the missing
        // bridge.
        for (String bridge : new String[]{"NativeInterface", "NativeInterfaceBack", "NativeInterfaceCallPhone"}) {
            assertNotNull(bridge, shadowOf(view).getJavascriptInterface(bridge));
        }
        // A valid session starts no activity on the first visit.
        assertNull(nextStarted());

        // Replaces the stored token with one the server rejects; leaving the tab and showing it
        // again makes the list load with that token.
        pref("authToken", "token-the-server-has-dropped");
        click(main.findViewById(R.id.tv_tab_home));
        click(main.findViewById(R.id.tv_tab_transation));
        // The rejection arrives asynchronously, so the login intent is polled for rather than read
        // once.
        Intent login = awaitStarted(LoginActivity.class);
        // The flags are compared exactly: NEW_TASK and CLEAR_TOP and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, login.getFlags());
    }

    /** For a guest, the transactions tab sends a guest to login (TRANSATION 2) and closes the host. */
    @Test
    public void guestOnTheTransactionsTabIsSentToLogin() {
        Activity splash = launch(SplashActivity.class, null);
        // btn_ok on the splash continues without an account; the splash finishing marks the guest
        // sign-in as done.
        click(findInWindows(R.id.btn_ok));
        waitUntil("guest sign-in", splash::isFinishing);
        MainActivity main = open(MainActivity.class);
        // TRANSATION is static and shared across tests; resetting it shows that the value 2 was
        // set by this tab click and not left over.
        Constant.TRANSATION = 0;
        click(main.findViewById(R.id.tv_tab_transation));
        assertEquals(2, Constant.TRANSATION);
        assertNotNull(started(LoginActivity.class));
        assertTrue(main.isFinishing());
    }

    /** A vehicle's image in the car list opens its H5 detail. */
    @Test
    public void carListImageOpensTheVehicleDetailPage() throws Exception {
        RecyclerView rv = carList(signIn("dealer", "123456"));
        click(shown(rv, R.id.iv_car_image));
        Intent intent = started(CarDetectionDetailWebActivity.class);
        // A non-empty vehicleID keeps the address check from matching an empty id.
        String id = intent.getStringExtra("vehicleID");
        assertFalse(TextUtils.isEmpty(id));
        CarDetectionDetailWebActivity page = Robolectric.buildActivity(CarDetectionDetailWebActivity.class, intent).setup().get();
        WebView view = page.findViewById(R.id.xWebViewsdetails);
        assertEquals(WEB + "#/car_details?vehicleId=" + id, shadowOf(view).getLastLoadedUrl());
        assertNotNull(shadowOf(view).getJavascriptInterface("NativeInterface"));
        // Closing through the bridge must finish the detail page.
        js(view, "NativeInterfaceBack", "showAndroid");
        assertTrue(page.isFinishing());
    }

    /**
     * 编辑 in the car list opens the H5 edit page; the page asks for the native city picker
     * and gets the province and city picked there through postCityInfo.
     */
    @Test
    public void editPageGetsTheCityPickedInTheNativePicker() throws Exception {
        MainActivity main = signIn("dealer", "123456");
        // Waits until sign-in has stored an access token before the car list is opened for
        // editing.
        waitUntil("api token", () -> !TextUtils.isEmpty(SharePreferenceUtils.getString(main, "accessToken")));
        RecyclerView rv = carList(main);
        click(shown(rv, R.id.btn_edit_car));
        Intent intent = started(CarDetectionEditWebActivity.class);
        CarDetectionEditWebActivity page = Robolectric.buildActivity(CarDetectionEditWebActivity.class, intent).setup().get();
        WebView view = page.findViewById(R.id.xWebViews_detection);
        assertEquals(WEB + "#/edit?vehicleId=" + intent.getStringExtra("vehicleID"), shadowOf(view).getLastLoadedUrl());

        // selectCity on the data bridge starts the native province list.
        js(view, "NativeInterface", "selectCity");
        HomeCityActivity provinces = open(HomeCityActivity.class);
        // Picking the first province opens the child city list with it.
        ProvinceBean province = tap(provinces.findViewById(R.id.lv_Province), 0);
        HomeCityChildActivity cities = open(HomeCityChildActivity.class);
        ProvinceBean city = tap(cities.findViewById(R.id.lv_City), 0);
        // The city list closes itself once a city is tapped.
        assertTrue(cities.isFinishing());
        // The pick reaches the page as script the app evaluates on the WebView, not as a reload.
        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertNotNull(script);
        // The script must call postCityInfo with a JSON object holding the picked province's name
        // and the picked city's id.
        assertTrue(script, script.startsWith("javascript:postCityInfo({"));
        assertTrue(script, script.contains("\"provinceName\":\"" + province.getName() + "\"")
                && script.contains("\"cityId\":\"" + city.getId() + "\""));
    }

    /**
     * 验车 on an operator's dispatch order opens the H5 inspection; the page asks for the car
     * picker and gets its pick through postCarInfo; closing the page reloads the order list.
     */
    @Test
    public void inspectionPageGetsTheCarPickAndClosingReloadsTheOrders() throws Exception {
        MainActivity main = signIn("operator", "123456");
        // image_jiedan on an operator's home opens the dispatch order list.
        click(main.findViewById(R.id.image_jiedan));
        SendOrderManagerActivity_uat orders = open(SendOrderManagerActivity_uat.class);
        RecyclerView rv = orders.findViewById(R.id.rv_car_list);
        waitUntil("orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        click(shown(laidOut(rv), R.id.btn_detection));
        Intent intent = started(CarDetectionNewWebActivity.class);
        // A default of -1 detects a missing inspectId extra.
        int inspectId = intent.getIntExtra("inspectId", -1);
        assertNotEquals(-1, inspectId);
        CarDetectionNewWebActivity page = Robolectric.buildActivity(CarDetectionNewWebActivity.class, intent).setup().get();
        WebView view = page.findViewById(R.id.xWebViewsdetails);
        assertEquals(WEB_UAT + "#/inspect-vehicle?vehicleId=" + intent.getStringExtra("vehicleID") + "&inspectId=" + inspectId,
                shadowOf(view).getLastLoadedUrl());

        // selectCar starts the car model picker with the "webCar" extra set to "webCar".
        js(view, "NativeInterface", "selectCar");
        assertEquals("webCar", started(CarModelActivity.class).getStringExtra("webCar"));
        // what the picker posts when a model is tapped
        CarInfoMessageEvent pick = new CarInfoMessageEvent("奥迪", "b1", "一汽奥迪", "sb1", "A4L", "s1", "2020款 40 TFSI", "v1", "2020");
        // Posting on the default EventBus stands in for the picker; the page's subscriber turns
        // the event into script.
        EventBus.getDefault().post(pick);
        // The expected script embeds the event as Gson serialises it, so the page must serialise
        // it the same way, field order included.
        assertEquals("javascript:postCarInfo(" + new Gson().toJson(pick) + ")", shadowOf(view).getLastEvaluatedJavascript());

        // Keeps the adapter's current list object; the reload is detected by that object being
        // replaced.
        List<?> shown = ((SendOrderManagerAdapter_uat) rv.getAdapter()).getmList();
        js(view, "NativeInterfaceBack", "showAndroid");
        assertTrue(page.isFinishing());
        // Compared by identity (!=), so only a newly assigned list counts as a reload; refilling
        // the same list would not.
        waitUntil("orders reloaded", () -> ((SendOrderManagerAdapter_uat) rv.getAdapter()).getmList() != shown);
    }

    /** A shared link's login opens the shared car's page; leaving it goes to the main screen. */
    @Test
    public void sharedLinkLoginOpensTheSharedCarPage() throws Exception {
        // The shared car travels as a raw JSON string in the "info" extra and must come back from
        // the bridge unchanged.
        String info = "{\"id\":\"S1001\",\"brand\":\"大众\",\"brandSerial\":\"帕萨特\"}";
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("tag", "share").putExtra("info", info));
        ((EditText) login.findViewById(R.id.ed_Phone)).setText("dealer");
        ((EditText) login.findViewById(R.id.ed_Code)).setText("123456");
        // Ticks cb_Box before submitting the sign-in.
        click(login.findViewById(R.id.cb_Box));
        click(login.findViewById(R.id.btn_LoginCommit));
        waitUntil("sign-in", login::isFinishing);
        WxShareWebActivity page = open(WxShareWebActivity.class);
        WebView view = page.findViewById(R.id.xWebViews);
        // The shared page loads the detail route with no query; its data comes through the bridge
        // instead.
        assertEquals(WEB + "#/chedetaile", shadowOf(view).getLastLoadedUrl());
        assertEquals(info, js(view, "NativeInterface", "getSecondCarItemData"));
        js(view, "NativeInterfaceBack", "showAndroid");
        // Leaving the shared page goes to the main screen rather than back to login.
        assertNotNull(started(MainActivity.class));
        assertTrue(page.isFinishing());
    }

    // ---------------------------------------------------------------- rules

    /** Back: history first, then close (WebLoad), to the main screen (WxShare), page's callBack (NewCar). */
    @Test
    public void backGoesThroughThePageHistoryBeforeLeaving() throws Exception {
        // The "ZENGZHI" extra selects which page WebLoadActivity loads.
        WebLoadActivity detail = launch(WebLoadActivity.class, new Intent().putExtra("ZENGZHI", "ZENGZHI"));
        WebView view = detail.findViewById(R.id.xWebViews);
        // Keys other than back are not consumed.
        assertFalse(detail.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, back()));
        shadowOf(view).setCanGoBack(true);
        // With history available, back is consumed, goBack runs once and the page stays open.
        assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, back()));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(detail.isFinishing());
        shadowOf(view).setCanGoBack(false);
        // Without history, the same key closes the page.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, back());
        assertTrue(detail.isFinishing());

        WxShareWebActivity share = launch(WxShareWebActivity.class, null);
        // Launched with no Intent extras, the share screen falls back to the #/vas route.
        assertEquals(WEB + "#/vas", shadowOf((WebView) share.findViewById(R.id.xWebViews)).getLastLoadedUrl());
        share.onKeyDown(KeyEvent.KEYCODE_BACK, back());
        assertNotNull(started(MainActivity.class));
        assertTrue(share.isFinishing());

        NewCarWebActivity loan = launch(NewCarWebActivity.class, null);
        WebView loanView = loan.findViewById(R.id.ll_web_content);
        shadowOf(loanView).setCanGoBack(true);
        // On the loan page back comes from the page through callBack; history is walked first, and
        // the page closes once there is none left.
        js(loanView, "NativeInterface", "callBack");
        assertEquals(1, shadowOf(loanView).getGoBackInvocations());
        assertFalse(loan.isFinishing());
        shadowOf(loanView).setCanGoBack(false);
        js(loanView, "NativeInterface", "callBack");
        assertTrue(loan.isFinishing());
    }

    /** On the transactions tab back walks the page's history, then needs two presses within 2 s. */
    @Test
    public void transactionsBackNeedsTwoPressesToLeave() throws Exception {
        MainActivity main = signIn("dealer", "123456");
        click(main.findViewById(R.id.tv_tab_transation));
        WebView view = main.findViewById(R.id.xWebViews);
        // The page first reports through callBack with the argument "back"; the key handling below
        // follows that call.
        js(view, "NativeInterfaceBack", "callBack", "back");
        shadowOf(view).setCanGoBack(true);
        // The main screen consumes back and walks the page's history before anything else.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back()));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        shadowOf(view).setCanGoBack(false);

        // With no history left, the first press shows the toast and keeps the screen open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back()));
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());
        // A second press straight after, well inside the window, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back());
        assertTrue(main.isFinishing());
    }

    /**
     * The new-car page's file input: images go to the PictureSelector (after camera and storage
     * permission), anything else to the system's GET_CONTENT picker; the pick or the cancel goes
     * back to the page's callback.
     */
    @Test
    public void fileChooserSendsImagesToThePictureSelectorAndOtherFilesToTheSystemPicker() throws Exception {
        // Permissions are granted up front so the image path opens the selector directly instead
        // of stopping at a permission request.
        grantCameraAndStorage();
        NewCarWebActivity page = launch(NewCarWebActivity.class, null);
        WebView view = page.findViewById(R.id.ll_web_content);
        // Each callback from the page's chooser adds one entry; a cancel adds null or an empty
        // array, so the list's size counts answers.
        List<Uri[]> answers = new ArrayList<>();

        ShadowActivity.IntentForResult gallery = choose(page, view, "image/*", answers);
        assertEquals(PictureSelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // receiveResult feeds the picked media back through the activity's result handling to the
        // page's callback.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, picked("/sdcard/DCIM/car.jpg"));
        // The answer is a file Uri built from the media's real path.
        assertArrayEquals(new Uri[]{Uri.fromFile(new File("/sdcard/DCIM/car.jpg"))}, answers.get(0));

        ShadowActivity.IntentForResult files = choose(page, view, "application/pdf", answers);
        assertEquals(Intent.ACTION_CHOOSER, files.intent.getAction());
        Intent getContent = files.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("*/*", getContent.getType());
        Uri pdf = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        // The document's content Uri is handed to the page unchanged.
        shadowOf(page).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(pdf));
        assertArrayEquals(new Uri[]{pdf}, answers.get(1));

        // An empty accept type still opens a picker; cancelling it answers the page with null.
        files = choose(page, view, "", answers);
        shadowOf(page).receiveResult(files.intent, Activity.RESULT_CANCELED, null);
        // Three answers for three choosers: each chooser calls back exactly once.
        assertEquals(3, answers.size());
        assertNull(answers.get(2));
    }

    /**
     * The image inputs of the transactions tab (result through MainActivity to the fragment), the
     * edit page and the inspection page answer the page with the picked image, or with nothing.
     */
    @Test
    public void imageInputsOfTheOtherPagesAnswerThePage() throws Exception {
        grantCameraAndStorage();
        MainActivity main = signIn("dealer", "123456");
        click(main.findViewById(R.id.tv_tab_transation));
        List<Uri[]> answers = new ArrayList<>();
        // On the transactions tab the chooser belongs to the fragment, but the result is delivered
        // to MainActivity.
        ShadowActivity.IntentForResult gallery = choose(main, main.findViewById(R.id.xWebViews), "image/*", answers);
        assertEquals(PictureSelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, picked("/sdcard/DCIM/contract.jpg"));
        // Exactly one answer shows the result reached the fragment's callback once.
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{Uri.fromFile(new File("/sdcard/DCIM/contract.jpg"))}, answers.get(0));

        CarDetectionEditWebActivity edit = launch(CarDetectionEditWebActivity.class, new Intent().putExtra("vehicleID", "V1"));
        gallery = choose(edit, edit.findViewById(R.id.xWebViews_detection), "image/*", answers);
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        // Unlike the new-car page, a cancel on the edit page answers with an empty array rather
        // than null.
        assertArrayEquals(new Uri[0], answers.get(1));

        CarDetectionNewWebActivity inspect = launch(CarDetectionNewWebActivity.class,
                new Intent().putExtra("vehicleID", "V1").putExtra("inspectId", 3));
        gallery = choose(inspect, inspect.findViewById(R.id.xWebViewsdetails), "image/*", answers);
        shadowOf(inspect).receiveResult(gallery.intent, Activity.RESULT_OK, picked("/sdcard/DCIM/vin.jpg"));
        assertArrayEquals(new Uri[]{Uri.fromFile(new File("/sdcard/DCIM/vin.jpg"))}, answers.get(2));
    }

    // ---------------------------------------------------------------- helpers

    /** Calls a bridge method as the page's script does: only @JavascriptInterface methods are reachable. */
    private static Object js(WebView view, String bridge, String method, Object... args) throws Exception {
        // The object the activity registered under that bridge name.
        Object target = shadowOf(view).getJavascriptInterface(bridge);
        assertNotNull("bridge " + bridge, target);
        // Matches by name and argument count only; parameter types are not compared, and the first
        // match found is the one called.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // WebView exposes only annotated methods to a page, so a match without the
                // annotation fails instead of being called.
                assertTrue(bridge + "." + method + " is not open to the page", m.isAnnotationPresent(JavascriptInterface.class));
                // Needed when the bridge's class is not public, where invoking even its public
                // methods would throw IllegalAccessException.
                m.setAccessible(true);
                try {
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the test fails with the bridge's own
                    // exception.
                    throw (Exception) e.getCause();
                }
            }
        }
        // Reached when no public method has that name and argument count.
        throw new AssertionError("no " + bridge + "." + method);
    }

    /** The page's file input with this accept type; returns what the app started for it. */
    private static ShadowActivity.IntentForResult choose(Activity host, WebView view, String type, List<Uri[]> answers)
            throws Exception {
        pause(); // PictureSelector ignores an open within 800 ms of the last one
        // Describes a single-file open with one accept type; createIntent returns null, so the app
        // must build its own intent.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{type};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
        // answers::add serves as the page's ValueCallback; a true return means the app took the
        // callback and will answer it later.
        assertTrue(shadowOf(view).getWebChromeClient().onShowFileChooser(view, answers::add, params));
        // Runs the work the app posted to the main thread, such as the permission check and the
        // start of the picker.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("nothing opened for " + type, started);
        return started;
    }

    /**
     * Builds a result Intent in the form PictureSelector reads back, holding one LocalMedia whose
     * real path is set.
     */
    private static Intent picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /**
     * Grants CAMERA and MANAGE_EXTERNAL_STORAGE to the test application; the second is given by
     * its string name.
     */
    private static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Only a down event is needed, since tests call onKeyDown directly.
     */
    private static KeyEvent back() {
        return new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    }

    /** The next started activity of this class (others the app started meanwhile are passed over). */
    private static Intent started(Class<?> cls) {
        // Repeats nextStarted until it returns null; intents of other classes met on the way are
        // not returned.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("nothing started " + cls.getSimpleName());
    }

    /**
     * Like started, but retried through waitUntil for intents that appear later.
     */
    private static Intent awaitStarted(Class<?> cls) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            // Stops reading once a match is found, leaving later intents for the next call.
            for (Intent i = nextStarted(); i != null && found[0] == null; i = nextStarted()) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the activity the app just started, with the app's own Intent. */
    private static <T extends Activity> T open(Class<T> cls) {
        // Fails if the app did not start an activity of this class.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The car management tab's first list, with rows. */
    private static RecyclerView carList(MainActivity main) {
        // The car tab's list exists only after the tab is shown, so it is looked up again on every
        // poll.
        click(main.findViewById(R.id.tv_tab_car));
        waitUntil("car list", () -> {
            RecyclerView rv = main.findViewById(R.id.rv_car_list);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        // Laid out before returning so callers can search its row views.
        return laidOut(main.findViewById(R.id.rv_car_list));
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Exact measure specs of 1080 by 30000 make the RecyclerView bind and lay out many rows;
        // without a layout it has no child views to search.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv;
    }

    /** The first shown view with this id under root. */
    private static View shown(View root, int id) {
        // An invisible view hides its whole subtree, so nothing under it is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Climbs parents from a view inside a row until reaching rv's direct child, which is the row
     * that receives the click.
     */
    private static View rowOf(RecyclerView rv, View inRow) {
        View v = inRow;
        while (v.getParent() != rv) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits for the list's rows and taps one, as a person would; returns its item. */
    private static ProvinceBean tap(ListView list, int position) {
        // Rows load asynchronously; the adapter must hold more than position items before the tap.
        waitUntil("list rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // The item is read before the click, since the click may close or change the screen.
        ProvinceBean item = (ProvinceBean) list.getAdapter().getItem(position);
        // Builds the row view with the adapter and reports the position as both position and id,
        // as a real tap on that row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Runs what the click posted, such as starting the next screen or finishing this one.
        shadowOf(Looper.getMainLooper()).idle();
        return item;
    }
}
