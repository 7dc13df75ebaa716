/*
 * Drives the app's project screens under Robolectric against the test server's database, which
 * customersOrder seeds with one customer, one site, one order and its five car rows. The screens
 * covered are the site list with its status popup, the site detail, the path from customer to site
 * to detail on the main screen, the CSV export, and sharing an order then giving it to a driver
 * who answered. Each test seeds the database, opens an activity with extras, then polls with
 * waitFor until the server's answers show before it asserts on rows, toasts, started intents and
 * database rows. The helpers row, rows, popup and pick read the views as these screens lay them
 * out, with data rows starting after a refresh header.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import androidx.test.platform.app.InstrumentationRegistry;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ys.fragment.NewClientFragment;
import com.android.ys.ui.CarSettingActivity;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.NewClientProDetailActivity;
import com.android.ys.ui.NewClientProListActivity;
import com.android.ys.ui.ProjectListActivity;
import com.android.ys.ui.SearchDriverActivity;
import com.android.ys.ui.SendOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Json;
import backend.Orders;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Projects, customers' orders, export, sharing an order and giving it to a driver who answered. */
public class ProjectsTest extends AppCase {
    /**
     * Ids created by customersOrder and read by detailIntent, driverWhoAnswered and the
     * assertions, so every test calls customersOrder before it uses them.
     */
    private long org, site, order;

    /** A customer (50) of the carrier, its site, its order of 5 cars there (one car row each), one car done and one under way. */
    private void customersOrder() {
        JsonObject user = signedIn("13800000008");
        org = user.get("orgId").getAsLong();
        long now = System.currentTimeMillis();
        // The coop row links the signed-in org to customer org 50; the site and car rows point at
        // 50 through cooOrgId, which is why the intents pass "50".
        JsonObject coop = server.db.insert("coop", Json.obj("orgId", org, "cooOrgId", 50, "cooOrgName", "华润水泥", "cooOrgType", 2));
        JsonObject s = server.db.insert("site", Json.obj("siteName", "一号工地", "siteStatus", 1, "cooOrgId", 50));
        site = s.get("id").getAsLong();
        // The product's pfId 7 matches the delivers entries below and the pfId that detailIntent
        // passes.
        JsonObject o = Orders.place(server.db, user, coop, s, Json.obj("pfId", 7, "ptName", "水泥", "catName2", "P.O42.5", "brandName", "华润",
                "modelName", "散装", "factoryOrgName", "华润厂", "factoryOrgShortName", "华润厂"), 5, 150, 0, 20);
        order = o.get("id").getAsLong();
        // Five transport rows, one per car of the order, each delivering to the site with pfId 7,
        // weighing 30 and starting at transportCarStatus 0.
        JsonObject[] cars = new JsonObject[5];
        for (int i = 0; i < 5; i++) {
            JsonArray to = new JsonArray();
            to.add(Json.obj("siteId", site, "siteName", "一号工地", "pfId", 7));
            cars[i] = server.db.insert("transport", Json.obj("orderId", order, "orgId", org, "cooOrgId", 50, "otstId", order, "delivers", to,
                    "totalWeight", 30, "transportCarStatus", 0, "createTime", now));
        }
        // Car 0 becomes the finished car: status 7, completed a day ago, 30 laden and 29.5
        // delivered; the export test looks for its plate and 29.5.
        cars[0].addProperty("plateNo", "沪A11111");
        cars[0].addProperty("driverName", "王师傅");
        cars[0].addProperty("transportCarStatus", 7);
        cars[0].addProperty("completeTime", now - 86400000L);
        cars[0].addProperty("totalLadeWeight", 30);
        cars[0].addProperty("totalDeliverWeight", 29.5);
        cars[0].addProperty("totalDiffWeight", -0.5);
        // Car 1 is the car under way at status 2; the export must leave its plate out.
        cars[1].addProperty("plateNo", "沪A22222");
        cars[1].addProperty("transportCarStatus", 2);
        cars[1].addProperty("totalLadeWeight", 31);
    }

    /**
     * Measuring and laying out at an exact 1080x4000 makes the list bind its view holders; without
     * it findViewHolderForAdapterPosition returns null and itemView throws. Position 0 is the
     * refresh header, so the first data row is 1.
     */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of an XRecyclerView beside its refresh header, the headers given and its load-more footer. */
    private static int rows(Activity a, int id, int headers) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // For example, lv_list on the detail screen with one extra header and 3 data rows reports
        // 3 + 2 + 1 = 6 items. A list with no adapter yet counts as 0 rows, so waitFor keeps
        // polling instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount() - 2 - headers;
    }

    private static View popup() {
        // Asserting isShowing makes a dismissed popup fail here, instead of handing back stale
        // content.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        return pw.getContentView();
    }

    private static void pick(int position) {
        AdapterView<?> list = popup().findViewById(R.id.lv_list);
        // The child is passed only when the list has laid it out, and null otherwise; idle then
        // runs whatever the click posted.
        list.performItemClick(list.getChildCount() > position ? list.getChildAt(position) : null, position, 0);
        idle();
    }

    private Intent detailIntent() {
        // The ids go in as strings, the form in which the detail screen's extras are read back in
        // these tests.
        return new Intent().putExtra("siteId", "" + site).putExtra("siteName", "一号工地").putExtra("cooOrgId", "50").putExtra("pfId", "7");
    }

    /** A driver (9) answers the share in the mini program; the detail screen's driver search then lists him. */
    private SearchDriverActivity driverWhoAnswered(NewClientProDetailActivity a) {
        // Driver 9's share record starts at orderCooStatus 0; giving him the order turns it to 1,
        // which the share test checks.
        server.db.insert("shareRecord", Json.obj("orgId", org, "orderId", order, "driverId", 9, "driverName", "李师傅", "tel", "13900000009",
                "plateNo", "沪B33333", "maxWeight", 30, "vehicleType", "1", "orderCooStatus", 0, "isCooperated", 1));
        click(a, R.id.ll_search_driver);
        SearchDriverActivity find = open(SearchDriverActivity.class, next(a));
        waitFor("drivers", () -> rows(find, R.id.lv, 0) == 1);
        return find;
    }

    /** Gives the order at a unit price of 0, confirmed in the dialog. */
    private static void give(SendOrderActivity send) {
        // The order list must hold its single entry before btn_fp is pressed; tv_sure in the
        // dialog then confirms the price.
        waitFor("orders", () -> ((AdapterView<?>) send.findViewById(R.id.lv_list)).getAdapter().getCount() == 1);
        click(send, R.id.btn_fp);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick(); // 运费单价为0元
        waitForToast("分配成功");
    }

    @Test
    public void projectListShowsSitesAndChangesTheirStatus() {
        customersOrder();
        long now = System.currentTimeMillis();
        ProjectListActivity a = open(ProjectListActivity.class, new Intent()
                .putExtra("startDate", now - 86400000L).putExtra("endDate", now + 86400000L).putExtra("day", "今日"));
        // The window runs from a day before now to a day after, so it covers the order created
        // now.
        waitFor("sites", () -> rows(a, R.id.lv, 0) == 1);
        View r = row(a.findViewById(R.id.lv), 1);
        assertEquals("一号工地", text(r, R.id.tv_name));
        assertEquals("进行中", text(r, R.id.tv_order_status));
        assertEquals("5 车", text(r, R.id.tv_plan1_car).trim());
        assertEquals("1 车", text(r, R.id.tv_plan2_car).trim());

        r.findViewById(R.id.ll_detail).performClick();
        idle();
        // Position 2 sets siteStatus to 2, as the database check shows, and the list then reloads
        // with 已暂停.
        pick(2); // 暂停
        waitForToast("操作成功");
        assertEquals(2, server.db.one("site", "id", "" + site).get("siteStatus").getAsInt());
        // The row is looked up again inside the lambda because the reload rebinds the list, which
        // can leave the earlier r stale.
        waitFor("reloaded", () -> rows(a, R.id.lv, 0) == 1 && "已暂停".equals(text(row(a.findViewById(R.id.lv), 1), R.id.tv_order_status)));

        row(a.findViewById(R.id.lv), 1).findViewById(R.id.ll_detail).performClick();
        idle();
        // Position 0 starts NewClientProDetailActivity with the site's id.
        pick(0); // 项目详情
        Intent detail = next(a);
        assertEquals(NewClientProDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("" + site, detail.getStringExtra("siteId"));
    }

    @Test
    public void projectDetailShowsTheOrderItsCarsAndCounts() {
        customersOrder();
        NewClientProDetailActivity a = open(NewClientProDetailActivity.class, detailIntent());
        TextView customer = a.findViewById(R.id.tv_name1);
        // The order, its cars, its finished cars and the counts answer each on their own.
        waitFor("detail", () -> "华润水泥".equals(customer.getText().toString()) && rows(a, R.id.lv_list, 1) == 3
                && "进行中1车 完成1车".equals(a.<TextView>findViewById(R.id.tv_car_num).getText().toString()));
        assertEquals("一号工地", a.<TextView>findViewById(R.id.top_tv_title).getText().toString());
        // With the refresh header and one extra header, the three data rows sit at positions 2 to
        // 4: the car under way comes first and the finished car last.
        assertEquals("沪A22222", text(row(a.findViewById(R.id.lv_list), 2), R.id.tv_1));
        assertEquals("沪A11111", text(row(a.findViewById(R.id.lv_list), 4), R.id.tv_1));
    }

    @Test
    public void customersOrdersGoFromCustomerToSiteToDetail() {
        customersOrder();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("flag", "order"));
        ((ViewPager) main.findViewById(R.id.vp_attention)).setCurrentItem(1);
        RecyclerView list = null;
        // The NewClientFragment sits inside a tab's child fragment manager, so both levels are
        // scanned; the last match found is kept.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                list = page instanceof NewClientFragment ? page.getView().findViewById(R.id.xrv_list) : list;
            }
        }
        // The list is copied into an effectively final variable so the lambda can use it.
        RecyclerView customers = list;
        // Three items means the refresh header, one customer row and the footer.
        waitFor("customers", () -> customers.getAdapter().getItemCount() == 3);
        View customer = row(customers, 1);
        assertEquals("华润水泥", text(customer, R.id.tv_name));
        assertEquals("4车      约120.50吨", text(customer, R.id.tv_num));
        customer.findViewById(R.id.tv_detail).performClick();
        Intent sites = next(main);
        assertEquals("50", sites.getStringExtra("cooOrgId"));
        assertEquals("华润水泥", sites.getStringExtra("name"));

        // The activity is built through a controller so the test can pause, resume and finally
        // destroy it itself.
        ActivityController<NewClientProListActivity> screen = Robolectric.buildActivity(NewClientProListActivity.class, sites).setup();
        NewClientProListActivity a = screen.get();
        waitFor("sites", () -> rows(a, R.id.lv, 0) == 1);
        // Coming back to the list reloads it from the cached page and the network: the site stays one row.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitForAnswers();
        assertEquals(1, rows(a, R.id.lv, 0));
        ViewGroup products = row(a.findViewById(R.id.lv), 1).findViewById(R.id.lv_list);
        // The inner product list may not have laid out its children, so the first row's view is
        // then taken from its adapter.
        View pf = products.getChildAt(0) != null ? products.getChildAt(0)
                : ((android.widget.ListView) products).getAdapter().getView(0, null, products);
        assertEquals("华润厂", text(pf, R.id.tv_name));
        assertEquals("合计5车", text(pf, R.id.tv_num));
        assertEquals("1", text(pf, R.id.tv_4));
        pf.findViewById(R.id.tv_detail).performClick();
        Intent detail = next(a);
        assertEquals(NewClientProDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("pfId"));
        // Only the controller-built activity is torn down here.
        screen.pause().stop().destroy();
    }

    @Test
    public void exportBuildsTheFileTheAppSaves() throws Exception {
        customersOrder();
        NewClientProListActivity a = open(NewClientProListActivity.class, new Intent().putExtra("cooOrgId", "50").putExtra("name", "华润"));
        click(a, R.id.btn_lead);
        // btn_lead opens the export popup, and its btn_tj starts the export.
        popup().findViewById(R.id.btn_tj).performClick();
        // The download's progress toasts may come after its path's: the file is opened once it is saved.
        waitFor("download", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The saved file is the external storage directory plus the name extra "华润" plus the
        // fileName in the server's export row.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "华润" + server.db.all("export").get(0).get("fileName").getAsString());
        assertTrue(ShadowToast.showedToast("下载路径：" + saved.getPath()));
        String csv = new String(Files.readAllBytes(saved.toPath()), "UTF-8");
        // Only finished cars are exported: car 0's plate and its 29.5 delivered are in the file,
        // car 1's plate is not.
        assertTrue(csv, csv.contains("沪A11111") && csv.contains("29.5") && !csv.contains("沪A22222"));
        // Once the file is saved, the app starts an ACTION_VIEW intent to open it.
        assertEquals(Intent.ACTION_VIEW, next(a).getAction());

        // Removing every transport row leaves no finished car, so the second export ends in the
        // "no finished transport" toast.
        server.db.delete("transport", t -> true);
        click(a, R.id.btn_lead);
        popup().findViewById(R.id.btn_tj).performClick();
        waitForToast("所选时间内没有已完成的运输单");
    }

    @Test
    public void shareTheOrderThenGiveItToADriverWhoAnswered() {
        customersOrder();
        NewClientProDetailActivity a = open(NewClientProDetailActivity.class, detailIntent());
        waitFor("detail", () -> !text(a.getWindow().getDecorView(), R.id.tv_name1).isEmpty());
        click(a, R.id.ll_share);
        waitFor("share card", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        AdapterView<?> grid = popup().findViewById(R.id.gv_share);
        // The first share item is taken from the grid's adapter, because the grid may not have
        // laid out its children; clicking it records one share row.
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor("share", () -> server.db.all("share").size() == 1);
        assertEquals(order, server.db.all("share").get(0).get("orderId").getAsLong());

        SearchDriverActivity find = driverWhoAnswered(a);
        View driver = row(find.findViewById(R.id.lv), 1);
        assertEquals("李师傅", text(driver, R.id.tv_name));
        // ll_ph starts SendOrderActivity for this driver and his plate.
        driver.findViewById(R.id.ll_ph).performClick();

        SendOrderActivity send = open(SendOrderActivity.class, next(find));
        assertEquals("沪B33333", text(send.getWindow().getDecorView(), R.id.tv_car_num));
        give(send);
        // The car given to the driver is the only transport row with a driverId; it takes his
        // plate 沪B33333 and status 1.
        JsonObject car = server.db.where("transport", t -> t.has("driverId")).get(0);
        assertEquals("沪B33333", car.get("plateNo").getAsString());
        assertEquals(1, car.get("transportCarStatus").getAsInt());
        assertEquals(1, server.db.all("shareRecord").get(0).get("orderCooStatus").getAsInt());
        // The driver search screen finishes once the order has been given.
        assertTrue(find.isFinishing());
    }

    @Test
    public void answeredDriverOpensTheirDetailAndTakesTheOrderInThePickedCar() {
        customersOrder();
        JsonObject picked = server.db.insert("car", Json.obj("orgId", org, "plateNo", "沪C44444", "isDisabled", 1, "carStatus", 0,
                "selfOwnedType", 1, "createTime", System.currentTimeMillis()));
        picked.add("carId", picked.get("id"));
        NewClientProDetailActivity a = open(NewClientProDetailActivity.class, detailIntent());
        waitFor("detail", () -> !text(a.getWindow().getDecorView(), R.id.tv_name1).isEmpty());
        SearchDriverActivity find = driverWhoAnswered(a);
        View driver = row(find.findViewById(R.id.lv), 1);
        // ll_detail starts a screen with the driver's id, 9, as a string.
        driver.findViewById(R.id.ll_detail).performClick();
        assertEquals("9", next(find).getStringExtra("driverId"));

        driver.findViewById(R.id.ll_ph).performClick();
        SendOrderActivity send = open(SendOrderActivity.class, next(find));
        // tv_qiehuan starts the car picker for a result; the test then opens CarSettingActivity
        // itself with that same intent.
        click(send, R.id.tv_qiehuan);
        Intent pick = next(send);
        CarSettingActivity cars = open(CarSettingActivity.class, pick);
        waitFor("cars", () -> find(cars.getWindow().getDecorView(), "沪C44444") != null);
        row(cars.findViewById(R.id.lv), 1).performClick();
        // The picker's result code and intent are handed back to send by hand, which sets
        // tv_car_num to the picked plate.
        shadowOf(send).receiveResult(pick, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertEquals("沪C44444", text(send.getWindow().getDecorView(), R.id.tv_car_num));
        give(send);
        // The car row takes the picked plate rather than the driver's own 沪B33333.
        assertEquals("沪C44444", server.db.where("transport", t -> t.has("driverId")).get(0).get("plateNo").getAsString());
    }
}
