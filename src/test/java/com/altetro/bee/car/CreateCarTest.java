/*
 * Drives vehicle creation through the app's screens with signed-in test accounts, finding views by
 * their text and polling for asynchronous answers. Helpers build the activity the app asked to
 * start (passing over others started meanwhile), search view trees and RecyclerViews for visible
 * text, pick list items and radio buttons, and fake the camera by writing a real PNG where the
 * camera intent says. The tests cover the dealer's two-step creation and its inspection offer, the
 * second step's field order and mileage input, a typed car replacing a picked one, the create
 * screen each category opens per account, a 4S store's trade-in with a duplicate VIN, and the
 * full-size licence preview. Created cars are read back from the car tab's list.
 */
package com.altetro.bee.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.CarDetectionActivity;
import com.altetro.bee.activity.CarModelActivity;
import com.altetro.bee.activity.CreateCarActivity;
import com.altetro.bee.activity.CreateCarSecondActivity;
import com.altetro.bee.activity.CreateNewCarActivity;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.activity.HomeCityChildActivity;
import com.altetro.bee.activity.ImageActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.ParameterActivity;
import com.altetro.bee.activity.createReplaceCar.CreateReplaceCarFor4sActivity_uat;
import com.altetro.bee.bean.CreateCreateUseBean;
import com.altetro.bee.bean.CreateRequestDataBean;
import com.altetro.bee.fragment.carManager.SecondHandCarFragment;
import com.altetro.bee.fragment.carManager.TradeInsFragment_uat;
import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Creating a vehicle in two steps (dealer), a 4S store's trade-in with its VIN
 * check, and the full-size preview of the uploaded licence; the messages and routes they rest on.
 */
public class CreateCarTest extends AppTestBase {

    /** The camera and storage permissions the photo screens ask for. */
    @Before
    public void grantPhotoPermissions() {
        // Granted before each test, since the licence slot starts the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs in, opens the car tab and picks a category from + → 新建车辆. */
    private static MainActivity createFromCarTab(String user, String category) {
        MainActivity main = signIn(user, "123456");
        pause();
        click(main.findViewById(R.id.tv_tab_car));
        pickCategory(main, category);
        return main;
    }

    private static void pickCategory(MainActivity main, String category) {
        View add = main.findViewById(R.id.iv_add);
        // The + button appears asynchronously, so it is awaited before the click.
        waitUntil("the seller's + button", () -> add.getVisibility() == View.VISIBLE);
        click(add);
        click(findInWindows(R.id.btn_create_car));
        // The category popup is found through its tv_item_4 view, and its whole root view is
        // searched for the category text.
        View item = findText(popup(R.id.tv_item_4).getRootView(), category);
        // The matching TextView need not take clicks itself, so the search climbs to its first
        // clickable ancestor and clicks that.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        click(item);
    }

    /** Builds the activity of this class that the app asked to start. */
    private static <T extends Activity> T open(Class<T> cls) {
        // The intent comes from started(), so the activity is built with the extras the app gave
        // it.
        return launch(cls, started(cls));
    }

    /** The next started activity of this class (others started meanwhile are passed over). */
    private static Intent started(Class<?> cls) {
        // A one-slot array lets the lambda pass its find back out.
        Intent[] found = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> {
            // Each poll reads started intents until one matches; intents of other classes read
            // before it are dropped for good.
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static View findText(View v, String text) {
        // Invisible subtrees are skipped, so hidden views with the same text are not matched.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView) {
            // RecyclerView rows exist as children only after layout, so it is laid out before its
            // children are searched.
            layOut((RecyclerView) v);
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth first, in child order: the first match in that order is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void layOut(RecyclerView rv) {
        // Exactly 1080 by 8000 pixels, a tall size so that many rows are bound at once; rows below
        // that height are not created.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
    }

    /** The laid-out row of a RecyclerView that shows this text. */
    private static View row(RecyclerView rv, String text) {
        View[] found = new View[1];
        // Laid out again on every poll, so rows bound after an asynchronous load are seen.
        waitUntil("row " + text, () -> {
            layOut(rv);
            for (int i = 0; i < rv.getChildCount() && found[0] == null; i++) {
                // The row's visible texts joined with " | " are searched as one string, so a part
                // such as "3.5万公里" matches the text "3.5万公里｜京A".
                if (String.join(" | ", visibleTexts(rv.getChildAt(i))).contains(text)) {
                    found[0] = rv.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the item of a list that shows this text. */
    private static void clickItem(AdapterView<?> list, String text) {
        waitUntil("items of " + list, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no view to reuse builds a fresh item view per position, so items not on
            // screen can be matched too.
            View item = list.getAdapter().getView(i, null, list);
            // Unlike row(), this needs one visible text equal to the given text.
            if (visibleTexts(item).contains(text)) {
                // The adapter's item id goes with the click; idling then runs what the click
                // posted.
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /** Taps a radio button of a SupperRadio. */
    private static void choose(View radio, int button) {
        // The idle lets the form react to the choice before the next step.
        radio.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Takes the licence photo: the camera screen writes a real picture where it was told to. */
    private static void takeLicencePhoto(Activity screen) {
        click(screen.findViewById(R.id.iv_driving_license));
        Intent camera = started(CameraActivity.class);
        // The path the screen gave the camera now holds a real 64 by 48 PNG when the result comes
        // back.
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // The delete icon showing marks the end of the upload.
        waitUntil("licence uploaded", () -> screen.findViewById(R.id.iv_delete_img).getVisibility() == View.VISIBLE);
    }

    private static void toast(String text) {
        // The last toast seen goes into the wait's message, to show what appeared instead.
        waitUntil("toast " + text + " (last: " + lastToast() + ")", () -> text.equals(lastToast()));
    }

    private static void save(View button) {
        pause();
        click(button);
    }

    /** A popup view that shows once the gateway has answered. */
    private static View popup(int id) {
        View[] found = new View[1];
        // The assignment inside the condition keeps the view found on the successful poll.
        waitUntil("popup with " + id, () -> (found[0] = findInWindows(id)) != null);
        return found[0];
    }

    /** Clicks and waits for the toast (the save buttons answer after the permission request). */
    private static void clickSays(View button, String toast) {
        save(button);
        toast(toast);
        // Resetting clears Robolectric's recorded toasts, so a later wait starts with none
        // recorded.
        ShadowToast.reset();
    }

    /** Opens the second step as the first one does for a 自有二手车 with plate 京A54321 and this VIN. */
    private static CreateCarSecondActivity secondStep(String vin) {
        // Launched straight from a bundle, the second step is reached without the first step and
        // its licence upload.
        CreateRequestDataBean.DtoVehicleInfoBean info = new CreateRequestDataBean.DtoVehicleInfoBean();
        info.setUrl("http://bee.oss.bee.example/licence.jpg");
        info.setName("行驶证");
        info.setCarNumber("京A54321");
        info.setVinNumber(vin);
        info.setVehicleCategory(2);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dtoVehicleInfoBean", info);
        bundle.putSerializable("dtoVehicleEvaluationBean", new CreateRequestDataBean.DtoVehicleEvaluationBean());
        return launch(CreateCarSecondActivity.class, new Intent().putExtras(bundle));
    }

    /** Picks 大众 一汽-大众 速腾 and its first model, and waits for the model's parameters. */
    private static void pickSagitar(CreateCarSecondActivity second) {
        click(second.findViewById(R.id.tvSelectCar));
        // The brand screen picks in three levels: brand list, sub-brand list, then a RecyclerView
        // of series whose row is clicked.
        CarModelActivity brands = open(CarModelActivity.class);
        clickItem(brands.findViewById(R.id.mLvFirst), "大众");
        clickItem(brands.findViewById(R.id.mLvSecond), "一汽-大众");
        click(row(brands.findViewById(R.id.mLvThird), "速腾"));
        ExpandableListView models = brands.findViewById(R.id.expandlelv);
        waitUntil("models", () -> models.getExpandableListAdapter() != null && models.getExpandableListAdapter().getGroupCount() > 0);
        // The packed position of group 0, child 0 is turned into a flat list position, choosing
        // the first model of the first group.
        models.performItemClick(null, models.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        assertEquals("大众 速腾", text(second, R.id.tvSelectCar));
        // The parameters arrive after the model is set; the 1.4T displacement marks their arrival.
        waitUntil("the model's parameters", () -> "1.4T".equals(text(second, R.id.ed_car_pailiang)));
    }

    private static RecyclerView carList(MainActivity main, Class<? extends Fragment> page) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("page " + page.getSimpleName(), () -> {
            // Scans the attached fragments; one of the given class whose view exists yields its
            // car list.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == page && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv_car_list);
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    @Test
    public void dealerCreatesAVehicleInTwoStepsAndIsOfferedItsInspection() {
        MainActivity main = createFromCarTab("dealer", "自有二手车");
        CreateCarActivity first = open(CreateCarActivity.class);
        assertEquals("自有二手车", text(first, R.id.tv_car_type));
        // The first step checks in order: licence photo, plate, registration date, VIN.
        clickSays(first.findViewById(R.id.btn_next), "未上传行驶证");
        takeLicencePhoto(first);
        assertEquals("识别失败", lastToast()); // the OCR service answers with an error here
        clickSays(first.findViewById(R.id.btn_next), "车牌号为空!");
        type(first, R.id.ed_car_number, "京A12345");
        clickSays(first.findViewById(R.id.btn_next), "上牌时间为空!");
        click(first.findViewById(R.id.tv_license_date));
        // The date dialog's positive button accepts its preset date.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        clickSays(first.findViewById(R.id.btn_next), "车架号为空!");
        type(first, R.id.ed_car_info_numb, "LSVNEW12345678901");
        click(first.findViewById(R.id.ed_use_info));
        // The use popup's first option is 营运, which is chosen.
        TextView operating = findInWindows(R.id.tv_pop_select_one);
        assertEquals("营运", operating.getText().toString());
        click(operating);
        // With the fields set, next opens the second step without a toast.
        click(first.findViewById(R.id.btn_next));

        CreateCarSecondActivity second = open(CreateCarSecondActivity.class);
        clickSays(second.findViewById(R.id.btn_do_save), "品牌车系为空");
        pickSagitar(second);
        assertEquals("自动", text(second, R.id.ed_car_biansu));

        // The parameters screen edits them; opened again, it shows the edit.
        for (String horsepower : new String[]{"", "150"}) {
            // The first pass finds the horsepower empty and sets 150; the second finds 150,
            // showing the edit came back to the second step and was passed to the parameters
            // screen again.
            click(second.findViewById(R.id.rl_all_params));
            Intent paramsIntent = started(ParameterActivity.class);
            ParameterActivity params = launch(ParameterActivity.class, paramsIntent);
            RecyclerView rows = params.findViewById(R.id.rv_params);
            assertEquals(Arrays.asList("燃料", "汽油"), visibleTexts(row(rows, "燃料")));
            TextView value = row(rows, "马力").findViewById(R.id.ed_value_info);
            assertEquals(horsepower, value.getText().toString());
            value.setText("150");
            click(params.findViewById(R.id.btn_save));
            // The parameters screen's recorded result code and intent are delivered to the second
            // step by hand.
            shadowOf(second).receiveResult(paramsIntent, shadowOf(params).getResultCode(), shadowOf(params).getResultIntent());
        }

        click(second.findViewById(R.id.tv_park_city));
        clickItem(open(HomeCityActivity.class).findViewById(R.id.lv_Province), "浙江省");
        clickItem(open(HomeCityChildActivity.class).findViewById(R.id.lv_City), "杭州市");
        assertEquals("浙江省 杭州市", text(second, R.id.tv_park_city));
        // The 3.5 typed here is what the list shows as 3.5万公里.
        type(second, R.id.ed_km_numb, "3.5");
        type(second, R.id.ed_sell_name, "李四");
        type(second, R.id.ed_sell_phone, "13900000000");
        save(second.findViewById(R.id.btn_do_save));
        // Inspecting now starts CarDetectionActivity and closes the second step with RESULT_OK.
        click(popup(R.id.btn_now_go));

        Intent inspection = started(CarDetectionActivity.class);
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // The list of the car tab shows the new car (3.5万公里, plate 京A), waiting for inspection.
        View created = row(carList(main, SecondHandCarFragment.class), "3.5万公里");
        List<String> shown = visibleTexts(created);
        assertTrue(shown.get(0), shown.get(0).startsWith("大众 速腾 "));
        assertEquals(Arrays.asList("3.5万公里｜京A", "检测", "编辑", "关闭"), shown.subList(1, shown.size()));
        click(created.findViewById(R.id.btn_sell_car));
        // The row's inspection button opens the same vehicle as the popup did, by vehicleID.
        assertEquals(inspection.getStringExtra("vehicleID"), started(CarDetectionActivity.class).getStringExtra("vehicleID"));
    }

    @Test
    public void secondStepNamesTheFirstMissingFieldAndKeepsTheMileageUnder1000() {
        MainActivity main = signIn("dealer", "123456");
        CreateCarSecondActivity second = secondStep("LSVNEW00000000777");

        TextView km = second.findViewById(R.id.ed_km_numb);
        // Pairs of typed text and shown text: a fourth integer digit is dropped (1000 gives 100),
        // decimals are cut to two (1.234 gives 1.23), a leading dot gains a 0 and a leading 0
        // goes, while 999.99 stays. The loop ends on 100, the mileage saved below.
        String[][] typed = {{"1000", "100"}, {"1.234", "1.23"}, {".5", "0.5"}, {"05.3", "5.3"}, {"999.99", "999.99"}, {"100", "100"}};
        for (String[] t : typed) {
            km.setText(t[0]);
            assertEquals(t[0], t[1], km.getText().toString());
        }

        View save = second.findViewById(R.id.btn_do_save);
        // A batch car with a typed model: the form then asks for the batch name and the typed
        // fields in the order of the steps below.
        choose(second.findViewById(R.id.sr_car_batch), R.id.radio_btn_yes);
        choose(second.findViewById(R.id.sr_car_type), R.id.radio_btn_no);
        Object[][] steps = {{"批量车上拍名称为空", R.id.ed_auction_name, "2023春季批量车"}, {"品牌为空", R.id.ed_car_brand, "大众"},
                {"子品牌为空", R.id.ed_car_child_brand, "一汽-大众"}, {"车系名称为空", R.id.ed_car_series_name, "速腾"},
                {"年款为空", R.id.ed_car_year, "2020"}, {"车型为空", R.id.ed_car_model, "1.4T 舒适型"}};
        for (Object[] step : steps) {
            // Each pass expects the toast of the first empty field and then fills it, so the next
            // save names the next field.
            clickSays(save, (String) step[0]);
            type(second, (int) step[1], (String) step[2]);
        }
        clickSays(save, "车辆停放城为空");
        click(second.findViewById(R.id.tv_park_city));
        clickItem(open(HomeCityActivity.class).findViewById(R.id.lv_Province), "北京市");
        clickItem(open(HomeCityChildActivity.class).findViewById(R.id.lv_City), "北京市");
        clickSays(save, "销售顾问姓名为空");
        type(second, R.id.ed_sell_name, "李四");
        clickSays(save, "销售顾问联系电话为空");
        type(second, R.id.ed_sell_phone, "13900000000");
        save(save);
        // Inspecting later also closes with RESULT_OK, and reading out the started intents shows
        // no inspection screen among them.
        click(popup(R.id.btn_after));
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            assertFalse(CarDetectionActivity.class.getName().equals(i.getComponent().getClassName()));
        }
        click(main.findViewById(R.id.tv_tab_car));
        // A batch car's row has its batch name as title and 100 as its mileage.
        assertEquals(Arrays.asList("2023春季批量车", "100万公里｜京A", "检测", "编辑", "关闭"),
                visibleTexts(row(carList(main, SecondHandCarFragment.class), "2023春季批量车")));
    }

    @Test
    public void manualModeAfterPickingACarSavesOnlyTheTypedCar() {
        MainActivity main = signIn("dealer", "123456");
        quiet(); // the main screen fetches the car catalogue's token, which the model's parameters need
        CreateCarSecondActivity second = secondStep("LSVNEW00000000888");
        pickSagitar(second);
        // Switching to typed input after picking the Sagitar; the Toyota fields typed below are
        // what gets saved.
        choose(second.findViewById(R.id.sr_car_type), R.id.radio_btn_no);
        type(second, R.id.ed_car_brand, "丰田");
        type(second, R.id.ed_car_child_brand, "广汽丰田");
        type(second, R.id.ed_car_series_name, "凯美瑞");
        type(second, R.id.ed_car_year, "2021");
        type(second, R.id.ed_car_model, "2.0E 精英版");
        click(second.findViewById(R.id.tv_park_city));
        clickItem(open(HomeCityActivity.class).findViewById(R.id.lv_Province), "北京市");
        clickItem(open(HomeCityChildActivity.class).findViewById(R.id.lv_City), "北京市");
        type(second, R.id.ed_sell_name, "李四");
        type(second, R.id.ed_sell_phone, "13900000000");
        save(second.findViewById(R.id.btn_do_save));
        click(popup(R.id.btn_after));

        // Neither the picked model nor its 1.4T displacement comes with the typed car.
        click(main.findViewById(R.id.tv_tab_car));
        // The title joins brand, series, model and year with 款; the sub-brand is not in it.
        assertEquals("丰田 凯美瑞 2.0E 精英版 2021款",
                visibleTexts(row(carList(main, SecondHandCarFragment.class), "2.0E 精英版")).get(0));
    }

    @Test
    public void eachCategoryOpensItsCreateScreenPerVariant() {
        MainActivity main = createFromCarTab("dealer", "新车");
        // For dealer, 新车 opens CreateNewCarActivity carrying the picked category, while 置换车 opens
        // the common first step.
        Intent newCar = started(CreateNewCarActivity.class);
        assertEquals("新车", ((CreateCreateUseBean.DataBean) newCar.getSerializableExtra("carData")).getLabel());
        pickCategory(main, "置换车");
        assertEquals("置换车", text(open(CreateCarActivity.class), R.id.tv_car_type));

        main = createFromCarTab("dealeruat", "新车");
        // For dealeruat, 新车 opens the common first step.
        assertEquals("新车", text(open(CreateCarActivity.class), R.id.tv_car_type));
        // Only a 4S store gets its own trade-in screen.
        pickCategory(main, "置换车");
        assertEquals("置换车", text(open(CreateCarActivity.class), R.id.tv_car_type));
    }

    @Test
    public void fourSStoreSavesATradeInOnlyWithAnUnknownVin() {
        // seller4s creates its trade-ins on a screen of its own.
        MainActivity main = createFromCarTab("seller4s", "置换车");
        CreateReplaceCarFor4sActivity_uat create = open(CreateReplaceCarFor4sActivity_uat.class);
        View commit = create.findViewById(R.id.btn_commit);
        clickSays(commit, "未上传行驶证");
        takeLicencePhoto(create);
        clickSays(commit, "车架号为空!");
        type(create, R.id.ed_car_info_numb, "LSVAB000000001001"); // the VIN of the first seeded car
        clickSays(commit, "品牌车系为空");
        choose(create.findViewById(R.id.sr_car_type), R.id.radio_btn_no);
        clickSays(commit, "品牌为空");
        type(create, R.id.ed_car_brand, "大众");
        type(create, R.id.ed_car_series_name, "速腾");
        type(create, R.id.ed_car_year, "2020");
        clickSays(commit, "车型为空");
        type(create, R.id.ed_car_model, "1.4T 舒适型");
        type(create, R.id.ed_car_number, "浙A88888");
        // The duplicate-VIN check comes after the form checks, and the screen stays open.
        clickSays(commit, "车架号已存在");
        assertFalse(create.isFinishing());

        type(create, R.id.ed_car_info_numb, "LSVNEW00000004444");
        // With a VIN not yet stored the save goes through, and the go-now popup closes the screen.
        save(commit);
        click(popup(R.id.btn_now_go));
        assertTrue(create.isFinishing());
        // Saved as a 4S trade-in: it waits for dispatch (派单) at the top of the trade-in list.
        assertEquals(Arrays.asList("大众 速腾 1.4T 舒适型 2020款", "0万公里｜浙A", "派单"),
                visibleTexts(row(carList(main, TradeInsFragment_uat.class), "1.4T 舒适型")));
    }

    @Test
    public void theUploadedLicenceOpensFullSize() {
        signIn("dealer", "123456");
        // The category bean is built by hand in place of the popup's choice.
        CreateCreateUseBean.DataBean category = new CreateCreateUseBean.DataBean();
        category.setLabel("自有二手车");
        category.setValue("2");
        Bundle bundle = new Bundle();
        bundle.putSerializable("carData", category);
        CreateCarActivity create = launch(CreateCarActivity.class, new Intent().putExtras(bundle));
        takeLicencePhoto(create);
        click(create.findViewById(R.id.iv_driving_license));
        Intent preview = started(ImageActivity.class);
        // The preview receives the uploaded file's http URL rather than the local photo path.
        assertTrue(preview.getStringExtra("strImage").startsWith("http://"));
        ImageActivity image = launch(ImageActivity.class, preview);
        // The 64 by 48 photo from takeLicencePhoto is 4:3: 64 * 3 = 192 = 48 * 4.
        ImageView photo = image.findViewById(R.id.photoIm2);
        // The 4:3 picture, fitted to the view (the loading and error images are square).
        waitUntil("the picture from the image store", () -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() * 3
                == ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight() * 4);
    }
}
