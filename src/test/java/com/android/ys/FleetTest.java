/*
 * Drives the car and driver screens through Robolectric against a test server, then checks both
 * what the screens show and the rows the server stored. Each test opens activities with intents,
 * types and clicks, and waits on text or toasts. It chains screens by taking the intent an
 * activity started. The helpers at the end seed cars and drivers through the add screens and feed
 * a generated picture back as a gallery result. Other helpers find views by their shown text and
 * read private fields of a screen. The server and its database are shared by every step of a test.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.ui.CarAddActivity;
import com.android.ys.ui.CarDetailActivity;
import com.android.ys.ui.CarSettingActivity;
import com.android.ys.ui.CarSettingActivity1;
import com.android.ys.ui.DriverAddActivity;
import com.android.ys.ui.DriverDetailActivity;
import com.android.ys.ui.DriverSettingActivity;
import com.android.ys.ui.login.RzFirstActivity;
import com.android.ys.ui.login.RzSecondActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A tall screen, so that every row of a short list is laid out. */
@Config(qualifiers = "w360dp-h2000dp")
public class FleetTest extends AppCase {
    /**
     * Runs before each test, so each test starts signed in as the same mobile number.
     */
    @Before
    public void signIn() {
        signedIn("13900000001");
    }

    /**
     * The add screen first refuses a save without a plate. With a plate and both pictures
     * uploaded, it saves and closes. The typed plate has a lower-case letter, but the lookup below
     * uses upper case, so the stored plate has been upper-cased.
     */
    @Test
    public void carAddedOnTheAddScreenShowsInTheCarList() throws Exception {
        CarSettingActivity1 list = open(CarSettingActivity1.class, new Intent(app(), CarSettingActivity1.class));
        // The header count must read zero before the add button is pressed, so the later count of
        // one comes from the new car alone.
        waitFor("empty list", () -> text(list, R.id.tv_top_left).equals("共计0辆"));
        click(list, R.id.tv_top_right);
        CarAddActivity add = open(CarAddActivity.class, next(list));
        click(add, R.id.tv_login);
        waitForToast("请输入车牌号");
        type(add, R.id.et_car_num, "沪a12345");
        pick(add, R.id.iv_card1);
        // Uploads answer asynchronously, so the test waits on the screen's private file id rather
        // than on the picture, and the second pick starts only once the first id is set.
        waitFor("front uploaded", () -> !field(add, "fileFrontId").isEmpty());
        pick(add, R.id.iv_card2);
        waitFor("flap uploaded", () -> !field(add, "fileReverseId").isEmpty());
        click(add, R.id.tv_login);
        waitForToast("操作成功");
        assertTrue(add.isFinishing());
        JsonObject car = server.db.one("car", "plateNo", "沪A12345");
        assertEquals("33", car.get("assignTransportTons").getAsString());
        assertEquals("1", car.get("drivingLicenseFrontImg").getAsString());
        // The list screen is not reopened: it has to refresh on its own once the add screen
        // closes.
        waitFor("car in list", () -> shows(list, "沪A12345") && text(list, R.id.tv_top_left).equals("共计1辆"));
    }

    /**
     * One own car and one hired car are seeded. The title popup's "外调车辆" row keeps only the hired
     * car. The map tab's counter still counts both cars. The picker reports a tapped row back with
     * result code 119, the plate as "name" and the server id as "id".
     */
    @Test
    public void carListFiltersByOwnershipAndThePickerReturnsTheTappedCar() throws Exception {
        addCar("沪A11111", false);
        addCar("沪B22222", true);
        CarSettingActivity1 list = open(CarSettingActivity1.class, new Intent(app(), CarSettingActivity1.class));
        waitFor("both cars", () -> shows(list, "沪A11111") && shows(list, "沪B22222"));
        // Tapping the title opens a popup, and its rows are then tapped by their text.
        click(list, R.id.top_tv_title);
        tap(popup(), "外调车辆");
        waitFor("hired car only", () -> !shows(list, "沪A11111") && shows(list, "沪B22222") && text(list, R.id.tv_top_left).equals("共计1辆"));
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.vp_attention)).setCurrentItem(1);
        waitFor("map tab counts", () -> text(list, R.id.tv_kx).equals("2"));
        CarSettingActivity picker = open(CarSettingActivity.class, new Intent(app(), CarSettingActivity.class));
        waitFor("picker rows", () -> shows(picker, "沪A11111"));
        tap(picker.getWindow().getDecorView(), "沪A11111");
        assertEquals(119, shadowOf(picker).getResultCode());
        assertEquals("沪A11111", shadowOf(picker).getResultIntent().getStringExtra("name"));
        assertEquals(server.db.one("car", "plateNo", "沪A11111").get("id").getAsString(), shadowOf(picker).getResultIntent().getStringExtra("id"));
    }

    /**
     * A search fired while the first page is still loading must not leave the car in the list
     * twice.
     */
    @Test
    public void carPickerSearchedWhileItLoadsShowsEachCarOnce() throws Exception {
        addCar("沪A11111", false);
        // A slow network: the first page answers only once the search has asked for it again.
        java.util.concurrent.CountDownLatch searched = new java.util.concurrent.CountDownLatch(1);
        // The original handler is kept so that the replacement can delay and then delegate to it,
        // and the answer keeps its content.
        backend.StandInServer.Route cars = server.route("/car/list");
        server.on("/car/list", c -> {
            // Blocks the answer until the latch opens, or for at most 10 seconds, so the first
            // page answers only after the search has sent its own request.
            searched.await(10, java.util.concurrent.TimeUnit.SECONDS);
            return cars.handle(c);
        });
        CarSettingActivity picker = open(CarSettingActivity.class, new Intent(app(), CarSettingActivity.class));
        ((TextView) picker.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The latch opens only after the search request is on its way, so both answers arrive in
        // the order the comment above describes.
        searched.countDown();
        waitForAnswers();
        // The adapter holds two items besides the car rows, so one car gives a count of 3.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) picker.findViewById(R.id.lv)).getAdapter().getItemCount() - 2);
    }

    @Test
    public void carDetailDisablesTheCarAndDeletesItOnceItCarriesNoTransport() throws Exception {
        // The returned object is the server's own row, so changes made to it later in this test
        // change what the server answers.
        JsonObject car = addCar("沪C33333", false);
        CarSettingActivity1 list = open(CarSettingActivity1.class, new Intent(app(), CarSettingActivity1.class));
        waitFor("car row", () -> shows(list, "沪C33333"));
        tap(list.getWindow().getDecorView(), "沪C33333");
        CarDetailActivity detail = open(CarDetailActivity.class, next(list));
        waitFor("detail", () -> text(detail, R.id.tv_car_num).equals("沪C33333"));
        assertEquals("散装", text(detail, R.id.tv_type));
        assertEquals("33吨", text(detail, R.id.tv_weight));
        assertEquals("自有", text(detail, R.id.tv_leix));
        click(detail, R.id.tv_reject);
        confirm();
        waitFor("disabled", () -> text(detail, R.id.tv_reject).equals("开启接单"));
        assertEquals(0, car.get("isDisabled").getAsInt());
        CarSettingActivity picker = open(CarSettingActivity.class, new Intent(app(), CarSettingActivity.class));
        // The picker leaves out the disabled car, so its header reads zero.
        waitFor("picker without the disabled car", () -> text(picker, R.id.tv_top_left).equals("共计0辆"));
        // The server's row is changed once no request reads it.
        waitForAnswers();
        // A row with carStatus 1 makes the delete fail with a toast that names the plate. Setting
        // it back to 0 below lets the same delete go through.
        car.addProperty("carStatus", 1); // dispatched
        click(detail, R.id.tv_top_right);
        confirm();
        waitForToast("车辆<沪C33333>有未完成的运单，不能删除");
        car.addProperty("carStatus", 0);
        click(detail, R.id.tv_top_right);
        confirm();
        waitFor("deleted", detail::isFinishing);
        // After the delete, the server's car table holds no rows.
        assertTrue(server.db.all("car").isEmpty());
    }

    /**
     * A partial mobile number matches both drivers, while a name fragment matches one. Clearing
     * the search brings back both. The title popup's "外调司机" row keeps only the hired driver and
     * sets the header count to one.
     */
    @Test
    public void driverListSearchesAndFiltersByType() {
        addDriver("13700000002", "李四", false);
        addDriver("13700000003", "王五", true);
        DriverSettingActivity list = open(DriverSettingActivity.class, new Intent(app(), DriverSettingActivity.class));
        waitFor("both drivers", () -> shows(list, "李四") && shows(list, "王五") && text(list, R.id.tv_top_left).equals("共计2人"));
        type(list, R.id.et_search, "1370000000");
        // Both drivers show before this search's answer too: it comes in before the next search.
        waitForAnswers();
        waitFor("search by phone", () -> shows(list, "李四") && shows(list, "王五"));
        type(list, R.id.et_search, "李");
        waitFor("search by name", () -> shows(list, "李四") && !shows(list, "王五"));
        // The delete icon clears the search, and the list reloads unfiltered.
        click(list, R.id.iv_delete);
        waitFor("search cleared", () -> shows(list, "李四") && shows(list, "王五"));
        click(list, R.id.top_tv_title);
        tap(popup(), "外调司机");
        waitFor("hired driver only", () -> !shows(list, "李四") && shows(list, "王五") && text(list, R.id.tv_top_left).equals("共计1人"));
    }

    /**
     * The detail screen is opened directly with a "carId" extra. Its driver row starts the driver
     * list for a result. Pressing add with nothing selected gives a toast. After a tap and a
     * confirm, the driver is stored in the car's bindDriver array.
     */
    @Test
    public void driversChosenFromTheCarDetailAreBoundToTheCar() throws Exception {
        JsonObject car = addCar("沪D44444", false);
        addDriver("13700000004", "赵六", false);
        Intent toDetail = new Intent(app(), CarDetailActivity.class).putExtra("carId", car.get("id").getAsString());
        CarDetailActivity detail = open(CarDetailActivity.class, toDetail);
        waitFor("detail", () -> text(detail, R.id.tv_car_num).equals("沪D44444"));
        click(detail, R.id.ll_11);
        // The driver list was started for a result, so its intent is taken from the for-result
        // queue rather than from next().
        DriverSettingActivity choose = open(DriverSettingActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        waitFor("drivers", () -> shows(choose, "赵六"));
        // The cached page may answer after the server's and would drop the driver picked below.
        waitForAnswers();
        click(choose, R.id.tv_add);
        waitForToast("请选择...");
        tap(choose.getWindow().getDecorView(), "赵六");
        click(choose, R.id.tv_add);
        confirm();
        waitFor("bound", choose::isFinishing);
        assertEquals("赵六", car.getAsJsonArray("bindDriver").get(0).getAsJsonObject().get("name").getAsString());
        // The same intent opens a fresh detail screen, so the bound driver shown there comes from
        // the server's answer.
        CarDetailActivity again = open(CarDetailActivity.class, toDetail);
        waitFor("bound driver shown", () -> text(again, R.id.tv_driver_bind).trim().equals("赵六"));
    }

    /**
     * A driver saved with no type radio chosen is stored with driverType 1. Adding the same mobile
     * again is refused with a toast that names it, and that screen stays open.
     */
    @Test
    public void driverAddedOnTheAddScreenShowsInTheListOnce() {
        DriverSettingActivity list = open(DriverSettingActivity.class, new Intent(app(), DriverSettingActivity.class));
        waitFor("empty list", () -> text(list, R.id.tv_top_left).equals("共计0人"));
        // The cached page may answer after the server's: it would empty the list again once the driver is in.
        waitForAnswers();
        click(list, R.id.tv_top_right);
        Intent toAdd = next(list);
        DriverAddActivity add = open(DriverAddActivity.class, toAdd);
        click(add, R.id.tv_login);
        waitForToast("请输入手机号");
        type(add, R.id.et_tel, "13700000001");
        type(add, R.id.et_remark, "张三");
        click(add, R.id.tv_login);
        waitFor("saved", add::isFinishing);
        waitFor("driver in list", () -> shows(list, "张三") && text(list, R.id.tv_top_left).equals("共计1人"));
        assertEquals(1, server.db.one("driver", "mobile", "13700000001").get("driverType").getAsInt());
        // Reuses the intent that opened the first add screen, so the second attempt starts from an
        // identical screen.
        DriverAddActivity again = open(DriverAddActivity.class, toAdd);
        type(again, R.id.et_tel, "13700000001");
        type(again, R.id.et_remark, "张三");
        click(again, R.id.tv_login);
        waitForToast("司机<13700000001>已添加");
        assertFalse(again.isFinishing());
    }

    /**
     * Walks a driver through certification. The first screen starts the second for a result. The
     * second needs all four pictures plus a name and an ID number. After the submission, the
     * detail screen shows the driver under review. Approving certifies the driver, disabling sets
     * status 1, and the top-right action with a confirm removes the driver.
     */
    @Test
    public void driverCertificatesUploadedForTheDriverAreAuditedThenTheDriverIsDisabledAndUnbound() throws Exception {
        addDriver("13700000005", "孙七", false);
        DriverSettingActivity list = open(DriverSettingActivity.class, new Intent(app(), DriverSettingActivity.class));
        waitFor("driver row", () -> shows(list, "孙七"));
        tap(list.getWindow().getDecorView(), "孙七");
        Intent toDetail = next(list);
        DriverDetailActivity detail = open(DriverDetailActivity.class, toDetail);
        waitFor("not certified", () -> text(detail, R.id.tv_tv_rz_status2).equals("未认证(资料未上传)"));
        click(detail, R.id.tv_add_empty);
        RzFirstActivity first = open(RzFirstActivity.class, next(detail));
        click(first, R.id.tv_add);
        ShadowActivity.IntentForResult toSecond = shadowOf(first).getNextStartedActivityForResult();
        RzSecondActivity second = open(RzSecondActivity.class, toSecond.intent);
        click(second, R.id.tv_login);
        waitForToast("请上传身份证");
        for (int card : new int[]{R.id.iv_card1, R.id.iv_card2, R.id.iv_card3, R.id.iv_card4}) {
            pick(second, card);
            // Pictures picked within one second share the app's cache file: the next pick would rewrite it while this upload reads it.
            waitForAnswers();
        }
        // The screen keeps one id per picture and holds an empty string while that upload is
        // pending, so no empty entry means all four are in.
        waitFor("four uploads", () -> !Arrays.asList((String[]) raw(second, "fileIds")).contains(""));
        type(second, R.id.et_name, "孙七");
        type(second, R.id.et_num, "310101199001011234");
        click(second, R.id.tv_login);
        waitFor("sent", second::isFinishing);
        // Robolectric does not hand a finished activity's result back to the one that started it,
        // so the second screen's result is passed to the first by hand. The first screen finishes
        // on receiving it.
        shadowOf(first).receiveResult(toSecond.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        assertTrue(first.isFinishing());
        JsonObject driver = server.db.one("driver", "mobile", "13700000005");
        assertEquals(1, driver.get("authStatus").getAsInt());
        // The back-card field holds a file id that matches a row in the server's file table.
        assertNotNull(server.db.one("file", "id", driver.get("driverCardBackUrl").getAsString()));
        DriverDetailActivity back = open(DriverDetailActivity.class, toDetail);
        waitFor("under review", () -> text(back, R.id.tv_rz_status).equals("审核中"));
        click(back, R.id.tv_agree);
        confirm();
        waitFor("certified", () -> text(back, R.id.tv_rz_status1).equals("已认证") && text(back, R.id.tv_driver_name).equals("孙七"));
        // Unlike the car detail, disabling a driver here needs no confirm dialog.
        click(back, R.id.tv_reject);
        waitFor("disabled", () -> text(back, R.id.tv_reject).equals("开启接单"));
        assertEquals(1, driver.get("status").getAsInt());
        click(back, R.id.tv_top_right);
        confirm();
        waitFor("unbound", back::isFinishing);
        assertTrue(server.db.all("driver").isEmpty());
    }

    /**
     * Adds a car through the add screen with both pictures, and returns the server's live row for
     * that plate. The "hired" flag picks rb_person, otherwise rb_company.
     */
    private JsonObject addCar(String plate, boolean hired) throws Exception {
        CarAddActivity add = open(CarAddActivity.class, new Intent(app(), CarAddActivity.class));
        type(add, R.id.et_car_num, plate);
        ((android.widget.RadioButton) add.findViewById(hired ? R.id.rb_person : R.id.rb_company)).setChecked(true);
        pick(add, R.id.iv_card1);
        waitFor("front uploaded", () -> !field(add, "fileFrontId").isEmpty());
        pick(add, R.id.iv_card2);
        waitFor("flap uploaded", () -> !field(add, "fileReverseId").isEmpty());
        click(add, R.id.tv_login);
        waitFor("car saved", add::isFinishing);
        return server.db.one("car", "plateNo", plate);
    }

    /**
     * Adds a driver through the add screen. The "hired" flag picks rb_outer, otherwise rb_inner.
     * It waits until the screen closes and returns nothing.
     */
    private void addDriver(String mobile, String name, boolean hired) {
        DriverAddActivity add = open(DriverAddActivity.class, new Intent(app(), DriverAddActivity.class));
        type(add, R.id.et_tel, mobile);
        type(add, R.id.et_remark, name);
        ((android.widget.RadioButton) add.findViewById(hired ? R.id.rb_outer : R.id.rb_inner)).setChecked(true);
        click(add, R.id.tv_login);
        waitFor("driver saved", add::isFinishing);
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the most recently shown popup, so it must come after the click that opens one.
     */
    private static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /**
     * Presses tv_sure in the most recently shown dialog, then idles as tap and pick do, so the
     * work that click starts can run before the next step.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
    }

    /** Clicks the row (or item) that shows the text. */
    private static void tap(View root, String text) {
        // The matching text view often has no listener of its own, so the loop climbs parents
        // until it reaches the row or item that handles clicks.
        View v = containing(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /**
     * Returns the first view whose shown text contains the given text, as the predicate passed to
     * find.
     */
    private static View containing(View v, String text) {
        return find(v, shown -> shown.contains(text));
    }

    /** Picks a picture from the gallery for the card view, as the gallery would hand it back. */
    private void pick(Activity a, int card) throws Exception {
        click(a, card);
        // The popup's photo row starts the gallery for a result, and that request is the one
        // answered below.
        popup().findViewById(R.id.ll_selected_photo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // The nanoTime suffix gives each pick its own source file in the screen's cache directory.
        File f = new File(a.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8x8 PNG is enough to give the screen a real image to decode and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery request with RESULT_OK and the file's URI as the data, as a gallery
        // would.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    /**
     * Searches depth first for any TextView whose text contains the given text. It does not check
     * visibility, so a hidden view that holds the text still counts.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A value the screen keeps until it sends it (the file id of an uploaded picture). */
    private static Object raw(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not at its superclasses. A
            // missing field becomes an AssertionError, which fails the test.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String field(Object o, String name) {
        // The string form of the field's value, used for the ids a screen sets once an upload
        // answers.
        return String.valueOf(raw(o, name));
    }

    private static String text(Activity a, int id) {
        // The view under the id has to be a TextView, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity a, String text) {
        // Searches the activity's whole window, so popups and dialogs, which have their own
        // windows, are not searched.
        return shows(a.getWindow().getDecorView(), text);
    }
}
