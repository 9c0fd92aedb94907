/*
 * Robolectric tests for the car tab of MainActivity, run as the "dealer" and "dealeruat" accounts.
 * They check the rows that the own used-car and trade-in lists render, the close, activate and
 * dismount buttons with their confirm popups and toasts, and the CarDetectionActivity screen
 * opened from a row. The helpers stack up: carTab switches to the tab, list waits for a page's
 * RecyclerView, and rows lays that list out and joins each child's visible texts with " | ". row,
 * text and confirm then find a row by a substring of that joined text. The inspection helpers
 * answer started intents with fake picker results, so photos and defect states go through the
 * app's own result handlers.
 */
package com.altetro.bee.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarDetectionActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.fragment.carManager.NewCarFragment;
import com.altetro.bee.fragment.carManager.SecondHandCarFragment;
import com.altetro.bee.fragment.carManager.TradeInsFragment;
import com.altetro.bee.fragment.carManager.TradeInsFragment_uat;
import com.altetro.bee.fragment.detection.CarStateDescribeFragment;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * From the car tab's lists of own vehicles: listing them by category,
 * status and search text, inspecting one, closing/reactivating and dismounting.
 */
public class OwnCarsTest extends AppTestBase {

    /** The camera and storage permissions the photo screens ask for. */
    @Before
    public void grantPhotoPermissions() {
        // Granted on the shadow application, so a permission check from any activity of the app
        // sees both permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /** Signs in and opens the car tab. */
    private static MainActivity carTab(String user) {
        // Every account in these tests uses the same password, so the user name alone picks the
        // variant.
        MainActivity main = signIn(user, "123456");
        click(main.findViewById(R.id.tv_tab_car));
        return main;
    }

    /** The car list of the tab page of this class, once it has loaded. */
    private static RecyclerView list(MainActivity main, Class<? extends Fragment> page) {
        // A one-element array lets the lambda passed to waitUntil hand back its result, because a
        // lambda can only capture effectively final locals.
        RecyclerView[] found = new RecyclerView[1];
        waitUntil(page.getSimpleName() + " list", () -> {
            // All fragments are scanned again on each check, because the tab pages may attach or
            // create their views only after the tab is opened.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The match is on the exact class, not a subclass, and a fragment whose view is
                // not created yet is skipped.
                if (f.getClass() == page && f.getView() != null) {
                    found[0] = f.getView().findViewById(R.id.rv_car_list);
                }
            }
            // Requiring an adapter as well means callers never read rows from a list whose adapter
            // is unset.
            return found[0] != null && found[0].getAdapter() != null;
        });
        return found[0];
    }

    /** What each row shows, after a layout pass. */
    private static List<String> rows(RecyclerView rv) {
        // Exact specs of 1080 by 8000 pixels force the RecyclerView to create children; the tall
        // height lets every row of these short lists become a child, since only laid-out children
        // are read below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row becomes one string, for example "... 2.2万公里｜京A | 卖车 | 编辑 | 关闭", so which
            // buttons a row shows is compared as plain text.
            out.add(String.join(" | ", visibleTexts(rv.getChildAt(i))));
        }
        return out;
    }

    /** Waits until the list shows exactly these rows. */
    @SuppressWarnings("unchecked")
    private static void shows(RecyclerView rv, String... expected) {
        // The expected rows are compared as an ordered list; shows(own) with no strings requires
        // the list to have no children at all.
        List<String> want = Arrays.asList(expected);
        List<String>[] seen = new List[1];
        try {
            // The assignment inside equals records the rows of each check, so the last rendering
            // is still known if the wait fails.
            waitUntil("rows", () -> want.equals(seen[0] = rows(rv)));
        } catch (AssertionError e) {
            // If waitUntil gives up with an AssertionError, this assertion reports the expected
            // rows against the last rows seen instead of only the wait's label.
            assertEquals(want, seen[0]);
        }
    }

    /** The row that shows this text ("" = the first row). */
    private static View row(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitUntil("row " + text, () -> {
            List<String> shown = rows(rv);
            // The loop stops at the first matching row because found[0] is no longer null; ""
            // matches the first row since every string contains the empty string.
            for (int i = 0; i < shown.size() && found[0] == null; i++) {
                // The index into shown is also the child index, because rows() built the list in
                // child order.
                found[0] = shown.get(i).contains(text) ? rv.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(RecyclerView rv, String rowText) {
        // Going through row() means this call waits until some row contains rowText, so it can be
        // used inside waitUntil conditions to poll a row's changing buttons.
        return String.join(" | ", visibleTexts(row(rv, rowText)));
    }

    /** Clicks a row's button and confirms its popup. */
    private static void confirm(RecyclerView rv, String rowText, int button) {
        click(row(rv, rowText).findViewById(button));
        // The OK button is searched across windows because the confirmation is shown as a popup,
        // not inside the list.
        click(findInWindows(R.id.btn_ok));
    }

    /** Taps 检测 on the car's row and opens the inspection screen the app asks for. */
    private static CarDetectionActivity inspect(RecyclerView ownCars, String car) {
        // The row is picked by any text it contains; the tests pass its mileage, for example
        // "3.6万公里".
        click(row(ownCars, car).findViewById(R.id.btn_sell_car));
        // Under Robolectric a started activity is only recorded, so the test takes the recorded
        // intent and launches the screen itself with it.
        Intent intent = nextStarted();
        assertEquals(CarDetectionActivity.class.getName(), intent.getComponent().getClassName());
        CarDetectionActivity screen = launch(CarDetectionActivity.class, intent);
        TabLayout tabs = screen.findViewById(R.id.tl_tabs);
        // Waiting for the three tabs makes sure their fragments exist before summary() or the
        // photo and defect lists are used.
        waitUntil("the inspection's tabs", () -> tabs.getTabCount() == 3);
        return screen;
    }

    /** Hands a picked picture back the way the picker does. */
    private static void pickPicture(CarDetectionActivity screen, View opener, String name) {
        click(opener);
        Intent picker = nextStarted();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A real 64x48 JPEG is written to the cache directory, so the app finds a readable image
        // at the path it is given.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // receiveResult delivers the result to onActivityResult with the request code that was
        // used to start the picker intent, as the real picker's return would.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Puts a picture into a photo slot and waits for its upload. */
    private static void photo(CarDetectionActivity screen, String slot) {
        RecyclerView slots = screen.findViewById(R.id.rv_car_image);
        // The slot row is found by its label; the picture file is named after the slot, for
        // example "左前45度.jpg".
        pickPicture(screen, row(slots, slot).findViewById(R.id.iv_driving_license), slot + ".jpg");
        // A slot counts as uploaded once its delete icon becomes visible.
        waitUntil(slot + " uploaded", () -> row(slots, slot).findViewById(R.id.img_delete).getVisibility() == View.VISIBLE);
    }

    /** Opens an item of 检测信息, chooses a state and saves the sheet. */
    private static View defect(CarDetectionActivity screen, String item, String state) {
        click(row(screen.findViewById(R.id.rvRight), item));
        // The root view of the window holding rv_state is the sheet, so later lookups stay inside
        // that sheet.
        View sheet = findInWindows(R.id.rv_state).getRootView();
        click(row(sheet.findViewById(R.id.rv_state), state).findViewById(R.id.tv_select_state));
        // Toasts are cleared before saving so that lastToast() afterwards can only come from this
        // save.
        ShadowToast.reset();
        click(sheet.findViewById(R.id.btn_save));
        // The sheet is returned so a caller can add an image and save again when the save was
        // refused.
        return sheet;
    }

    /**
     * Finds the 车况综述 page among the activity's fragments by type and fails the test if none is
     * attached.
     */
    private static CarStateDescribeFragment summary(CarDetectionActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarStateDescribeFragment) {
                return (CarStateDescribeFragment) f;
            }
        }
        throw new AssertionError("no 车况综述 page");
    }

    /** 完善 → confirm. */
    private static void markComplete(CarDetectionActivity screen) {
        // Clearing toasts first means a matching toast afterwards came from this tap, even when
        // the same text was shown earlier.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_perfect));
        click(findInWindows(R.id.btn_ok));
    }

    private static void toast(String text) {
        // The wait label includes the last toast seen, so a timeout shows what appeared instead.
        waitUntil("toast " + text + " (last: " + lastToast() + ")", () -> text.equals(lastToast()));
    }

    @Test
    public void listsOwnVehiclesByCategoryStatusAndSearchInBothVariants() {
        for (String user : new String[]{"dealer", "dealeruat"}) {
            // Both accounts see the same cars; only the plate prefix on each row differs, 京A for
            // "dealer" and 浙B for "dealeruat".
            boolean uat = user.endsWith("uat");
            String plate = uat ? "浙B" : "京A";
            MainActivity main = carTab(user);
            TabLayout tabs = main.findViewById(R.id.tl_tabs);
            waitUntil("tabs", () -> tabs.getTabCount() == 3);
            assertEquals(Arrays.asList("置换车", "自有二手车", "新车"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                    tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
            View add = main.findViewById(R.id.iv_add);
            // The add icon must become visible for this seller account in both variants.
            waitUntil("seller may add", () -> add.getVisibility() == View.VISIBLE);
            if (uat) {
                // The send-order entry is checked only in the uat variant.
                assertEquals(View.VISIBLE, main.findViewById(R.id.tv_send_order_manager).getVisibility());
            }

            RecyclerView own = list(main, SecondHandCarFragment.class);
            // The four own cars show different buttons per status: none, only 下架, 卖车/编辑/关闭, or
            // 检测/编辑/关闭.
            shows(own, "丰田 凯美瑞 2.5G 豪华版 2019款 2.5L | 5.5万公里｜" + plate,
                    "宝马 宝马3系 325Li M运动套装 2020款 2.0T | 4万公里｜" + plate + " | 下架",
                    "丰田 卡罗拉 1.2T S-CVT精英版 2021款 1.2T | 2.2万公里｜" + plate + " | 卖车 | 编辑 | 关闭",
                    "大众 速腾 1.4T 自动舒适型 2019款 1.4T | 3.6万公里｜" + plate + " | 检测 | 编辑 | 关闭");
            // The uat trade-in rows of a dealer (neither 4S nor operator) carry no buttons.
            RecyclerView tradeIns = list(main, uat ? TradeInsFragment_uat.class : TradeInsFragment.class);
            shows(tradeIns, "丰田 卡罗拉 1.2T 手动GL 2017款 1.2T | 10.5万公里｜" + plate + (uat ? "" : " | 卖车 | 编辑 | 关闭"),
                    "比亚迪 汉 EV 千山翠限量版 2022款 纯电动 | 1.2万公里｜" + plate,
                    "大众 迈腾 330TSI DSG领先型 2020款 2.0T | 6.3万公里｜" + plate + (uat ? "" : " | 激活"),
                    "大众 帕萨特 330TSI DSG御尊版 2018款 2.0T | 8.1万公里｜" + plate);

            Spinner status = main.findViewById(R.id.acs_car_state_select);
            // As the wait label says, position 6 of the status spinner is expected to leave only
            // the closed trade-in; the same spinner also filters the own list, which must then be
            // empty.
            status.setSelection(6);
            waitUntil("closed only", () -> rows(tradeIns).size() == 1);
            shows(tradeIns, "大众 迈腾 330TSI DSG领先型 2020款 2.0T | 6.3万公里｜" + plate + (uat ? "" : " | 激活"));
            shows(own);
            // Position 0 is expected to bring back all four own cars.
            status.setSelection(0);
            waitUntil("all again", () -> rows(own).size() == 4);
            ((TextView) main.findViewById(R.id.ed_Search)).setText("卡罗拉");
            shows(own, "丰田 卡罗拉 1.2T S-CVT精英版 2021款 1.2T | 2.2万公里｜" + plate + " | 卖车 | 编辑 | 关闭");
            shows(tradeIns, "丰田 卡罗拉 1.2T 手动GL 2017款 1.2T | 10.5万公里｜" + plate + (uat ? "" : " | 卖车 | 编辑 | 关闭"));

            // Selecting the third tab must attach NewCarFragment with a created view.
            tabs.getTabAt(2).select();
            waitUntil("new-car page", () -> main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof NewCarFragment && f.getView() != null));
        }
    }

    @Test
    public void closingKeepsTheStatusThatActivatingRestoresInBothVariants() {
        for (String user : new String[]{"dealer", "dealeruat"}) {
            MainActivity main = carTab(user);
            RecyclerView own = list(main, SecondHandCarFragment.class);
            for (String car : new String[]{"速腾", "卡罗拉"}) {
                // The row text is saved before closing, so the test can prove that reactivation
                // restores the same status and buttons.
                String before = text(own, car);
                confirm(own, car, R.id.btn_close_car);
                waitUntil("closed " + car, () -> text(own, car).endsWith("| 激活"));
                assertEquals("操作成功,请等待列表刷新", lastToast());
                // The same button id now acts as 激活 on the closed row, so a second confirm
                // reactivates the car.
                confirm(own, car, R.id.btn_close_car);
                waitUntil("active " + car, () -> text(own, car).equals(before));
            }
        }
        // The production trade-in page says it in other words.
        MainActivity main = carTab("dealer");
        RecyclerView tradeIns = list(main, TradeInsFragment.class);
        // 迈腾 starts closed (its row shows 激活), so this button reactivates it, and afterwards the
        // row shows the 检测 buttons.
        confirm(tradeIns, "迈腾", R.id.btn_close_car);
        waitUntil("reactivated", () -> text(tradeIns, "迈腾").endsWith("| 检测 | 编辑 | 关闭"));
        assertEquals("操作成功", lastToast());
    }

    @Test
    public void dismountingTakesAListedCarBackToSaleInBothVariants() {
        for (String user : new String[]{"dealer", "dealeruat"}) {
            MainActivity main = carTab(user);
            RecyclerView own = list(main, SecondHandCarFragment.class);
            // 宝马3系 is the listed car whose only button is 下架; after dismounting it shows the sell
            // buttons again.
            confirm(own, "宝马3系", R.id.btn_dismount_car);
            waitUntil("dismounted", () -> text(own, "宝马3系").endsWith("| 卖车 | 编辑 | 关闭"));
            assertEquals("操作成功,请等待列表刷新", lastToast());
        }
    }

    @Test
    public void inspectionFromTheRowSavesPhotosDefectsAndSummary() {
        RecyclerView ownCars = list(carTab("dealer"), SecondHandCarFragment.class);
        // "3.6万公里" picks the 速腾 row, the one with the 检测 button.
        CarDetectionActivity screen = inspect(ownCars, "3.6万公里");
        TabLayout tabs = screen.findViewById(R.id.tl_tabs);
        assertEquals(Arrays.asList("车辆照片", "检测信息", "车况综述"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        photo(screen, "左前45度");

        RecyclerView items = screen.findViewById(R.id.rvRight);
        defect(screen, "前保险杠", "钣金"); // a sheet-metal repair needs no photo
        assertEquals("前保险杠 | 钣金", text(items, "前保险杠"));
        // 划痕 is an abnormal state, so the first save is refused with a toast and the sheet stays
        // open.
        View sheet = defect(screen, "发动机舱盖", "划痕");
        assertEquals("选择异常情况时,请至少上传一张异常图片", lastToast());
        // The first upload cell of the sheet takes the picture; the sheet is saved again once the
        // toast confirms the first image.
        pickPicture(screen, row(sheet.findViewById(R.id.rv_imgUpload), "").findViewById(R.id.iv_upload), "scratch.jpg");
        toast("已上传第1张");
        click(sheet.findViewById(R.id.btn_save));
        assertEquals("发动机舱盖 | 划痕", text(items, "发动机舱盖"));

        View save = summary(screen).getView().findViewById(R.id.btn_save);
        // Saving the summary page with an empty text is refused with a toast.
        click(save);
        assertEquals("车况综述为空", lastToast());
        ((TextView) summary(screen).getView().findViewById(R.id.ed_all_info)).setText("发动机舱盖有划痕,其余良好");
        click(save);
        toast("车辆检测信息保存成功");
        // A successful save closes the inspection screen.
        assertTrue(screen.isFinishing());

        // Opened again, the inspection shows what was saved.
        CarDetectionActivity again = inspect(ownCars, "3.6万公里");
        assertEquals("发动机舱盖有划痕,其余良好",
                ((TextView) summary(again).getView().findViewById(R.id.ed_all_info)).getText().toString());
        assertEquals("发动机舱盖 | 划痕", text(again.findViewById(R.id.rvRight), "发动机舱盖"));
        assertEquals(View.VISIBLE, row(again.findViewById(R.id.rv_car_image), "左前45度").findViewById(R.id.img_delete).getVisibility());
    }

    @Test
    public void markingCompleteNeedsTheSummaryAndEverySinglePhotoThenTheCarIsForSale() {
        RecyclerView ownCars = list(carTab("dealeruat"), SecondHandCarFragment.class);
        CarDetectionActivity screen = inspect(ownCars, "3.6万公里");
        markComplete(screen);
        // Marking complete checks the summary before any photo.
        toast("车况综述为空");
        ((TextView) summary(screen).getView().findViewById(R.id.ed_all_info)).setText("车况良好");
        String[] slots = {"左前45度", "正后方", "仪表盘", "中控台", "发动机舱", "行驶证"};
        // Each tap reports the first empty slot, in the order of this array, until a photo is put
        // into it.
        for (String slot : slots) {
            markComplete(screen);
            toast(slot + "的照片为空,请上传后重试");
            photo(screen, slot);
        }
        // 其他附件 (the last group, for any number of extra photos) may stay empty.
        markComplete(screen);
        toast("车辆检测信息已标记完善");
        assertTrue(screen.isFinishing());
        // Once marked complete, the car's row switches from 检测 to the sell buttons.
        waitUntil("the car ready for sale", () -> text(ownCars, "3.6万公里").endsWith("| 卖车 | 编辑 | 关闭"));
    }
}
