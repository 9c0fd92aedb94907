/*
 * Walks the dealer registration form field by field, submitting after each fill and checking the
 * toast that names the next missing or malformed field, so the assertions spell out the form's
 * validation order. Photos are taken by writing a generated PNG to the path the camera intent
 * names and delivering its result; dates and cities go through the real dialog and picker screens.
 * After registering, the stored record is read back over HTTP with the session token and the
 * licence bytes compared. A second test reopens a failed certification, checks the prefilled and
 * locked fields and the bank page, then resubmits.
 */
package com.altetro.bee.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altetro.bee.AppTestBase;
import com.altetro.bee.R;
import com.altetro.bee.activity.HomeCityActivity;
import com.altetro.bee.activity.HomeCityChildActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.activity.RegisterActivity;
import com.altetro.bee.activity.RegisterHintActivity;
import com.altetro.bee.activity.SplashActivity;
import com.altetro.bee.activity.my.BankActivity;
import com.altetro.bee.bean.ProvinceBean;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Dealer registration and certification (RegisterActivity), new and resubmitted. */
public class RegisterTest extends AppTestBase {

    @Before
    public void grantCameraAndFiles() {
        // Granted before each test, since the upload steps start the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Test
    public void newRegistrationChecksEachFieldUploadsAndPosts() throws Exception {
        // Guest sign-in first: the popup is accepted and the splash must finish before the main
        // screen is built from the intent it started.
        Activity splash = launch(SplashActivity.class, null);
        findInWindows(R.id.btn_ok).performClick();
        waitUntil("guest sign-in", splash::isFinishing);
        Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        RegisterActivity form = launch(RegisterActivity.class, null);

        // Each submit reports the first field still empty; several fields get values that pass
        // that check but fail the format checks run later, which the second pass below corrects.
        submit(form, "营业执照证件照为空");
        // The licence bytes are kept to compare with the file the server hands back.
        byte[] licence = upload(form, R.id.iv_business_license, R.id.btn_delete_license);
        submit(form, "公司名称为空");
        type(form, R.id.ed_company_info, "杭州蜂鸟车行");
        submit(form, "证照号码为空");
        // Fourteen characters: accepted as present here, rejected later for not being 15 or 18
        // long.
        type(form, R.id.ed_business_license_info, "91330100MA2800");
        submit(form, "是否长期证照未选择");
        // Choosing no here is followed by the requests for the start and end dates.
        form.findViewById(R.id.sr_is_long_time).findViewById(R.id.radio_btn_no).performClick();
        submit(form, "证照开始日期为空");
        // Start and end on the same day pass the empty checks but fail the ordering check in the
        // second pass.
        pickDate(form, R.id.tv_license_start_time_info, 2030, 1, 1);
        submit(form, "证照结束日期为空");
        pickDate(form, R.id.tv_license_end_time_info, 2030, 1, 1);
        submit(form, "身份证正面照片为空");
        type(form, R.id.ed_legal_person_name_info, "李四");
        upload(form, R.id.iv_front_id, R.id.btn_front_id);
        assertEquals("李四", text(form, R.id.ed_legal_person_name_info)); // OCR failed: typed text stays
        submit(form, "身份证反面照片为空");
        upload(form, R.id.iv_reverse_id, R.id.btn_reverse_id);
        submit(form, "法人手机号为空");
        // The wrong phone toasts as soon as it is typed, yet the next submit moves on to the ID
        // number, so the empty check accepts it.
        type(form, R.id.ed_legal_person_phone_info, "12345678901");
        assertEquals("请输入正确的法人手机号", lastToast());
        submit(form, "身份证号为空");
        // Differs from the number accepted later only in its last digit.
        type(form, R.id.ed_id_card_numb_info, "110101199003071234");
        assertEquals("请输入正确的身份证号", lastToast());
        submit(form, "证件开始日期为空");
        pickDate(form, R.id.tv_legal_person_start_time_info, 2015, 1, 1);
        submit(form, "证件结束日期为空");
        pickDate(form, R.id.tv_legal_person_end_time_info, 2015, 1, 1);
        submit(form, "法人证件地址为空");
        type(form, R.id.ed_legal_person_address_info, "北京市东城区东华门街道1号");
        submit(form, "绑定手机号为空");
        type(form, R.id.ed_bind_mobile_info, "13912345678");
        submit(form, "营业地址为空");
        type(form, R.id.ed_business_address_info, "杭州市西湖区文三路1号");
        submit(form, "所属省市为空");
        pickCity(form, "浙江省", "杭州市");
        assertEquals("浙江省杭州市", text(form, R.id.tv_province_info));

        // Second pass: the format and ordering checks, in the order the form runs them.
        submit(form, "请输入正确的15位或18位营业执照");
        type(form, R.id.ed_business_license_info, "91330100MA2800001X");
        submit(form, "请输入正确的法人手机号");
        type(form, R.id.ed_legal_person_phone_info, "13812345678");
        submit(form, "证照开始日期不能大于等于证照结束日期");
        // 2020-01-01 to 2030-01-01 now orders the licence dates; the 2035 end below does the same
        // for the ID validity.
        pickDate(form, R.id.tv_license_start_time_info, 2020, 1, 1);
        submit(form, "证件开始日期不能大于等于证件结束日期");
        pickDate(form, R.id.tv_legal_person_end_time_info, 2035, 1, 1);
        submit(form, "请输入正确的身份证号");
        type(form, R.id.ed_id_card_numb_info, "110101199003071233");
        // The agreement box is the last check; the form refuses to submit while it is unchecked.
        submit(form, "请先同意用户使用协议");
        CheckBox agree = form.findViewById(R.id.cb_Box);
        agree.performClick();
        assertTrue(agree.isChecked());

        click(form.findViewById(R.id.btn_register));
        // The register button opens a confirmation popup whose OK button sends the form.
        click(findInWindows(R.id.btn_ok));
        waitUntil("registration", form::isFinishing);
        assertEquals(RegisterHintActivity.class.getName(), nextStarted().getComponent().getClassName());

        String recordUrl = "http://gateway.bee.example/c/carDealer/getRegisterCarDealer";
        // Fetched while the guest's token is still stored: its record is JSON null, so the
        // registration did not land on the guest.
        assertTrue("the guest's record stays empty", JsonParser.parseString(new String(fetch(recordUrl),
                StandardCharsets.UTF_8)).getAsJsonObject().get("data").isJsonNull());
        signIn("13912345678", "123456"); // the new company's login, bound to its phone
        // Fetched again with the new company's token, the record holds what the form sent.
        JsonObject record = JsonParser.parseString(new String(fetch(recordUrl),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        assertEquals("杭州蜂鸟车行", record.get("name").getAsString());
        assertEquals("330100", record.get("cityId").getAsString());
        assertEquals("1", record.get("huiguoVerifyType").getAsString());
        // The third entry of the file list carries the licence; its URL serves back exactly the
        // bytes the fake camera wrote.
        JsonObject licenceFile = record.getAsJsonArray("list").get(2).getAsJsonObject();
        assertEquals("4", licenceFile.get("category").getAsString());
        assertArrayEquals(licence, fetch(licenceFile.get("url").getAsString()));

        RegisterHintActivity hint = launch(RegisterHintActivity.class, null);
        // The hint starts its countdown at 5 seconds and finishes itself when it runs out.
        assertEquals("5s后", text(hint, R.id.tv_time_down));
        waitUntil("hint closes itself", hint::isFinishing);
    }

    @Test
    public void failedCertificationReopensPrefilledWithPhoneLocked() throws IOException {
        // seller4s is an account whose certification failed; the tab's state loads asynchronously,
        // so the go-certify link is awaited.
        MainActivity main = signIn("seller4s", "123456");
        click(main.findViewById(R.id.tv_tab_my));
        View goCertify = main.findViewById(R.id.tv_go_authentication);
        waitUntil("认证失败 state", () -> goCertify.getVisibility() == View.VISIBLE);
        assertEquals("认证失败", text(main, R.id.tv_authentication_state));
        click(goCertify);
        Intent edit = nextStarted();
        assertEquals(RegisterActivity.class.getName(), edit.getComponent().getClassName());

        RegisterActivity form = launch(RegisterActivity.class, edit);
        EditText phone = form.findViewById(R.id.ed_bind_mobile_info);
        // The bound phone comes prefilled and disabled.
        assertEquals("13800000003", phone.getText().toString());
        assertFalse(phone.isEnabled());
        assertEquals("杭州西湖大众4S店", text(form, R.id.ed_company_info));
        assertEquals("2018-05-01", text(form, R.id.tv_license_start_time_info));
        // The licence end-date row is hidden and the licence slot already shows its delete button,
        // meaning a photo is in place.
        assertEquals(View.GONE, form.findViewById(R.id.rl_license_end_time).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_delete_license).getVisibility());
        assertTrue(((CheckBox) form.findViewById(R.id.cb_Box)).isChecked());

        // The bank link passes the company name on to BankActivity.
        click(form.findViewById(R.id.tv_bank));
        Intent bankIntent = nextStarted();
        assertEquals("杭州西湖大众4S店", bankIntent.getStringExtra("companyName"));
        BankActivity bank = launch(BankActivity.class, bankIntent);
        WebView page = bank.findViewById(R.id.webUse);
        assertEquals("file:///android_asset/zhaoyin.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView records the loaded URL without rendering it, so the page-finished
        // callback is called by hand to run the name injection.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/zhaoyin.html");
        // The evaluated script swaps the {{name}} placeholder for the name written as a quoted
        // string; the asset read below confirms the page holds that placeholder.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("replace('{{name}}'"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"杭州西湖大众4S店\""));
        try (InputStream html = bank.getAssets().open("zhaoyin.html")) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("{{name}}"));
        }

        // Resubmitting needs no edits because the form came back filled.
        click(form.findViewById(R.id.btn_register));
        waitUntil("resubmission", form::isFinishing);
        assertEquals(RegisterHintActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A fresh main screen reads the new state: accepted and in progress, with the go-certify
        // link hidden.
        MainActivity after = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(after.findViewById(R.id.tv_tab_my));
        waitUntil("认证受理中 state", () -> "认证受理中".equals(text(after, R.id.tv_authentication_state)));
        assertEquals(View.GONE, after.findViewById(R.id.tv_go_authentication).getVisibility());
    }

    // ------------------------------------------------------------ a person's steps

    private static void submit(RegisterActivity form, String expectedToast) {
        // No wait: these validation toasts come straight from the click.
        click(form.findViewById(R.id.btn_register));
        assertEquals(expectedToast, lastToast());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the slot, "takes" a photo into the camera screen's output file; returns its bytes. */
    private static byte[] upload(RegisterActivity form, int imageId, int deleteId) throws IOException {
        click(form.findViewById(imageId));
        Intent camera = nextStarted();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // 160 by 100 is 16:10, the ratio the display wait checks: 160 * 10 = 1600 = 100 * 16.
        BufferedImage photo = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        // The slot's resource id as one pixel's colour makes the PNG bytes differ between slots.
        photo.setRGB(0, 0, imageId); // each slot its own picture
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(photo, "png", png);
        // Writes where the camera intent said to write, then hands the form the result the camera
        // screen would return.
        Files.write(new File(camera.getStringExtra("outputFilePath")).toPath(), png.toByteArray());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView shown = form.findViewById(imageId);
        // The slot's delete button appearing marks the end of the upload.
        waitUntil("upload", () -> form.findViewById(deleteId).getVisibility() == View.VISIBLE);
        // then Glide shows the picture fetched back from its URL: 16:10, not the square placeholder
        waitUntil("display", () -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() * 10
                == ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight() * 16);
        return png.toByteArray();
    }

    private static void pickDate(Activity a, int id, int year, int month, int day) {
        click(a.findViewById(id));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom frame holds a layout whose first child is the DatePicker; its months
        // count from 0, so pickDate(form, id, 2030, 1, 1) sets January 1.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) content.getChildAt(0)).updateDate(year, month - 1, day);
        // The positive button writes the chosen date into the clicked field.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void pickCity(RegisterActivity form, String province, String city) {
        click(form.findViewById(R.id.tv_province_info));
        Intent open = nextStarted();
        // The form opens the province screen with this extra.
        assertEquals("create_car", open.getStringExtra("createCar"));
        HomeCityActivity provinces = launch(HomeCityActivity.class, open);
        tapRow(provinces.findViewById(R.id.lv_Province), province);
        HomeCityChildActivity cities = launch(HomeCityChildActivity.class, nextStarted());
        tapRow(cities.findViewById(R.id.lv_City), city);
        // Tapping a city finishes the city screen; the form then shows province and city joined.
        assertTrue(cities.isFinishing());
    }

    private static void tapRow(ListView list, String name) {
        // Rows load asynchronously, so the list is awaited before it is searched.
        waitUntil("rows of " + name, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ProvinceBean) list.getAdapter().getItem(i)).getName())) {
                // A null view and the position as id; idling the main looper runs what the click
                // posted before the caller goes on.
                list.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name with no row fails the test.
        throw new AssertionError("no row " + name);
    }

    /** GET through the JVM's proxy (the gateway), with the app's session token. */
    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Sends the token of the latest sign-in, so the record read depends on who is signed in.
        c.setRequestProperty("token", SharePreferenceUtils.getString(RuntimeEnvironment.getApplication(), "authToken"));
        // HttpURLConnection throws an IOException for an error status, which fails the test.
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
