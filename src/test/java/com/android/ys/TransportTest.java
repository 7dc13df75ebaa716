package com.android.ys;

import static backend.Json.obj;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.ys.fragment.CarMapFragment;
import com.android.ys.fragment.NewCarFragment1;
import com.android.ys.fragment.TaskFragment1;
import com.android.ys.fragment.TaskFragment2;
import com.android.ys.fragment.TaskFragment3;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.MapGjActivity;
import com.android.ys.ui.OSgfinishActivity;
import com.android.ys.ui.TransDetailActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Polyline;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Transport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TransportTest extends AppCase {
    private JsonObject user;

    /** A carrier with a car, a driver and an accepted customer order for two cars to one site. */
    @Before
    public void carrier() {
        user = signedIn("13800000001");
        Object org = user.get("orgId");
        server.db.insert("car", obj("plateNo", "沪A12345", "orgId", org));
        server.db.insert("driver", obj("remarkDriver", "张三", "mobile", "13900000000", "userId", 7, "orgId", org));
        server.db.insert("site", obj("siteName", "北区工地", "orgId", org));
        server.db.insert("site", obj("siteName", "南区工地", "orgId", org));
        JsonArray products = new JsonArray();
        products.add(obj("otstId", 1, "pfId", 1, "totalCar", 2, "totalWeight", 66, "ptName", "水泥", "catName2", "散装", "pcId2", 3));
        JsonArray sites = new JsonArray();
        sites.add(obj("otsId", 1, "siteId", 1, "siteName", "北区工地", "productInfos", products));
        server.db.insert("order", obj("orderSn", "YS001", "orderStatus", 20, "orgId", org, "cooOrgId", 5, "cooOrgName", "华东建材",
                "cooOrgType", 2, "transportPrice", 30, "factoryOrgName", "海螺水泥厂", "orderTransportSites", sites));
    }

    /** The carrier's car rows (made from the order, listed in the order made); the last one sent with car 1 / driver 7 in the given state. */
    private List<JsonObject> cars(int status) {
        List<JsonObject> rows = Transport.mine(server.db, user);
        rows.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
        rows.forEach(r -> r.add("createTime", rows.get(0).get("createTime")));
        JsonObject t = rows.get(rows.size() - 1);
        t.addProperty("transportCarStatus", status);
        t.addProperty("carId", 1);
        t.addProperty("plateNo", "沪A12345");
        t.addProperty("driverId", 7);
        t.addProperty("driverName", "张三");
        t.addProperty("sendTime", System.currentTimeMillis() - 60000);
        return rows;
    }

    /** GPS points of car 1 (the device's part). */
    private void drove() {
        long now = System.currentTimeMillis();
        server.db.insert("position", obj("carId", 1, "lat", "31.20", "lon", "121.40", "time", now - 30000));
        server.db.insert("position", obj("carId", 1, "lat", "31.25", "lon", "121.45", "time", now - 1000));
    }

    private static <T extends Fragment> T find(List<Fragment> in, Class<T> type) {
        for (Fragment f : in) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T found = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private MainActivity main() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @SuppressWarnings("unchecked")
    private static List<Polyline> lines(AMap map) {
        try {
            java.lang.reflect.Field f = AMap.class.getDeclaredField("lines");
            f.setAccessible(true);
            return (List<Polyline>) f.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    private static NewCarFragment1 page(List<Fragment> in, String status) {
        for (Fragment f : in) {
            if (f instanceof NewCarFragment1 && status.equals(f.getArguments().getString("orderStatus"))) {
                return (NewCarFragment1) f;
            }
            NewCarFragment1 found = f.isAdded() ? page(f.getChildFragmentManager().getFragments(), status) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows a transport list page shows (laid out on a tall screen). */
    private static List<View> rows(Fragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.xrv_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tv_pc) != null) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 我的 → 运输订单 opens the transport tab on 未派车; 派车 with a picked driver and car sends the car. */
    @Test
    public void dispatchCarFromTransportList() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.ll_trans_order);
        NewCarFragment1 unsent = page(main.getSupportFragmentManager().getFragments(), "0");
        waitFor("two cars to send", () -> rows(unsent).size() == 2);
        // Each list asks for its page from the cache and the server, as shown and as resumed: all answer first, and the
        // pages cached so far go, so that none shows older rows after the answers to the sending below.
        waitForAnswers();
        dropCachedPages();
        View row = rows(unsent).get(0);
        assertEquals("华东建材", shown(row, R.id.tv_name));
        assertEquals("北区工地", shown(row, R.id.tv_address2));

        row.findViewById(R.id.tv_pc).performClick();
        idle();
        Dialog dd = ShadowDialog.getLatestDialog();
        unsent.onActivityResult(118, 118, new Intent().putExtra("name", "张三").putExtra("driverId", "7"));
        unsent.onActivityResult(119, 119, new Intent().putExtra("name", "沪A12345").putExtra("id", "1"));
        dd.findViewById(R.id.tv_sure).performClick();
        waitFor("one car left to send", () -> rows(unsent).size() == 1);

        JsonObject sent = server.db.where("transport", t -> t.has("carId")).get(0);
        assertEquals(1, sent.get("transportCarStatus").getAsInt());
        assertEquals("张三", sent.get("driverName").getAsString());
        NewCarFragment1 all = page(main.getSupportFragmentManager().getFragments(), "1");
        waitForAnswers();
        dropCachedPages();
        all.onResume();
        waitFor("the sent car under 未接单", () -> rows(all).size() == 1);
        assertEquals("沪A12345(张三)", shown(rows(all).get(0), R.id.tv_car_num));
    }

    /** Rules: a car cancelled elsewhere cannot be marked abnormal (the server's message shows); cancelling a car to send frees it. */
    @Test
    public void cancelAndAbnormalFromVehicleMenu() {
        MainActivity main = main();
        click(main, R.id.ll_trans_order);
        NewCarFragment1 unsent = page(main.getSupportFragmentManager().getFragments(), "0");
        waitFor("two cars to send", () -> rows(unsent).size() == 2);
        waitForAnswers();
        JsonObject first = Transport.mine(server.db, user).get(0), second = Transport.mine(server.db, user).get(1);
        first.addProperty("transportCarStatus", 8);
        rows(unsent).get(0).findViewById(R.id.tv_cz).performClick();
        idle();
        choose(1);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_remark)).setText("车辆故障");
        edit.findViewById(R.id.tv_sure).performClick();
        waitForToast("该车辆当前状态为已取消，不能进行此操作");
        assertEquals(8, first.get("transportCarStatus").getAsInt());

        // A cached page (read after the server's answer, on a busy machine) would bring back the rows of before.
        dropCachedPages();
        unsent.onResume();
        waitFor("one car to send", () -> rows(unsent).size() == 1);
        waitForAnswers();
        dropCachedPages();
        rows(unsent).get(0).findViewById(R.id.tv_cz).performClick();
        idle();
        choose(2);
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.ll_remark).performClick();
        choose(0);
        cancel.findViewById(R.id.tv_sure).performClick();
        waitFor("cancelled", () -> second.get("transportCarStatus").getAsInt() == 8);
        // The list empties as it asks again: the server's empty page is waited for.
        waitFor("nothing left to send", () -> rows(unsent).isEmpty() && unsent.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    /** 修改信息 in a sent car's menu moves it to another site at a new price; 流转 hands a car to send to a partner company. */
    @Test
    public void changeSiteAndTransferFromVehicleMenus() {
        List<JsonObject> rows = cars(1);
        JsonObject moved = rows.get(1), flowed = rows.get(0);
        server.db.insert("coop", obj("orgId", user.get("orgId"), "cooOrgId", 9, "cooOrgType", 3, "cooOrgName", "顺达物流"));
        server.db.insert("invoiceType", obj("invoiceId", 1, "invoiceName", "增值税专票"));
        server.db.insert("paymentType", obj("paymentName", "月结"));
        server.db.insert("settlementType", obj("settlementName", "按卸货量"));
        MainActivity main = main();
        click(main, R.id.ll_trans_order);
        NewCarFragment1 sent = page(main.getSupportFragmentManager().getFragments(), "1");
        sent.onResume();
        waitFor("sent car", () -> rows(sent).size() == 1);
        // The lists' pages (cache and server, as shown and as resumed) all answer first, and the pages cached so far
        // go, so that none shows older rows after the answers to the changes below.
        waitForAnswers();
        dropCachedPages();
        rows(sent).get(0).findViewById(R.id.tv_cz).performClick();
        idle();
        choose(3);
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.ll_driver).performClick();
        assertEquals("address", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("flag"));
        sent.onActivityResult(208, 208, new Intent().putExtra("name", "南区工地").putExtra("id", "2"));
        ((TextView) edit.findViewById(R.id.et_price)).setText("35");
        ((TextView) edit.findViewById(R.id.et_remark)).setText("改送南区");
        edit.findViewById(R.id.tv_sure).performClick();
        waitFor("new site shown", () -> rows(sent).size() == 1 && "南区工地".equals(shown(rows(sent).get(0), R.id.tv_address2)));
        assertEquals(2, moved.getAsJsonArray("delivers").get(0).getAsJsonObject().get("siteId").getAsInt());
        assertEquals(35, moved.get("transportPrice").getAsDouble(), 1e-9);

        NewCarFragment1 unsent = page(main.getSupportFragmentManager().getFragments(), "0");
        waitFor("car to send", () -> rows(unsent).size() == 1);
        waitForAnswers();
        dropCachedPages();
        rows(unsent).get(0).findViewById(R.id.tv_lz).performClick();
        idle();
        Dialog lz = ShadowDialog.getLatestDialog();
        lz.findViewById(R.id.ll_driver).performClick();
        assertEquals("trans", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("flag"));
        unsent.onActivityResult(120, 120, new Intent().putExtra("name", "顺达物流").putExtra("id", "9").putExtra("userId", "0").putExtra("cooUserId", "0"));
        waitFor("partner's terms", () -> "按卸货量".equals(text(lz.getWindow().getDecorView(), R.id.tv_js_type)) && "月结".equals(text(lz.getWindow().getDecorView(), R.id.tv_pay_type)));
        ((TextView) lz.findViewById(R.id.tv_price)).setText("40");
        ((TextView) lz.findViewById(R.id.et_remark)).setText("转顺达");
        lz.findViewById(R.id.tv_sure).performClick();
        waitFor("nothing left to send", () -> rows(unsent).isEmpty() && unsent.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(9, flowed.get("flowOrgId").getAsInt());
        assertEquals(1, flowed.get("transportCarStatus").getAsInt());
        waitForAnswers();
        dropCachedPages();
        sent.onResume();
        waitFor("transferred car under 未接单", () -> rows(sent).size() == 2);
        assertTrue(rows(sent).stream().anyMatch(r -> "顺达物流".equals(shown(r, R.id.tv_name))));
    }

    /** 流转's unit price, typed key by key, may be below one yuan and have decimals; the total for the car follows it. */
    @Test
    public void transferUnitPriceTakesDecimals() {
        Transport.mine(server.db, user).forEach(r -> r.addProperty("carType", 33));
        server.db.insert("invoiceType", obj("invoiceId", 1, "invoiceName", "增值税专票"));
        MainActivity main = main();
        click(main, R.id.ll_trans_order);
        NewCarFragment1 unsent = page(main.getSupportFragmentManager().getFragments(), "0");
        waitFor("cars to send", () -> rows(unsent).size() == 2);
        rows(unsent).get(0).findViewById(R.id.tv_lz).performClick();
        idle();
        Dialog lz = ShadowDialog.getLatestDialog();
        TextView price = lz.findViewById(R.id.tv_price);
        for (String key : new String[]{"0", ".", "5"}) {
            price.getEditableText().append(key);
        }
        assertEquals("0.5", price.getText().toString());
        assertEquals("16.5元", text(lz.getWindow().getDecorView(), R.id.tv_total_price));
    }

    /** The vehicle detail shows the car, its driver and status, and the car's track since it was sent. */
    @Test
    public void transportDetailShowsCarAndTrack() throws Exception {
        cars(5);
        drove();
        TransDetailActivity a = open(TransDetailActivity.class, new Intent().putExtra("orderId", "1").putExtra("otcId", "2"));
        waitFor("detail", () -> "沪A12345".equals(text(a.getWindow().getDecorView(), R.id.tv_car_num)));
        assertEquals("张三", text(a.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("运输中", text(a.getWindow().getDecorView(), R.id.tv_status));
        AMap map = ((TextureMapView) a.findViewById(R.id.map)).getMap();
        waitFor("track", () -> !map.getMapScreenMarkers().isEmpty());
        assertEquals(2, lines(map).get(0).getPoints().size());
        assertEquals(31.25, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
    }

    /** Manual completion with a gallery picture; the remark the app asks for first. */
    @Test
    public void completeTransportByHandWithPicture() throws Exception {
        cars(5);
        OSgfinishActivity a = open(OSgfinishActivity.class, new Intent().putExtra("orderId", "1").putExtra("otcId", "2")
                .putExtra("orderCarRelationId", "2").putExtra("otstId", "1").putExtra("pfId", "1"));
        click(a, R.id.tv_add);
        waitForToast("请输入备注");
        click(a, R.id.iv_cc1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_selected_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked());
        // The screen keeps the picture's id from the upload's answer, and fills the weights from the car's (typed over below).
        waitForAnswers();
        assertEquals(1, server.db.all("file").size());
        type(a, R.id.et_cc, "33");
        type(a, R.id.et_xh, "32.5");
        click(a, R.id.ll_remark);
        choose(0);
        click(a, R.id.tv_add);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("finished", a::isFinishing);
        JsonObject t = server.db.one("transport", "id", "2");
        assertEquals(7, t.get("transportCarStatus").getAsInt());
        assertEquals(0.5, t.get("totalDiffWeight").getAsDouble(), 1e-9);
        assertEquals("1", t.getAsJsonArray("documentList").get(0).getAsJsonObject().get("ladeDocUrl").getAsString());
    }

    /** 上传提货码 on a sent car uploads the picture and ties it to the car; the row then offers 更新提货码. */
    @Test
    public void uploadPickupCodeFromList() throws Exception {
        cars(1);
        MainActivity main = main();
        click(main, R.id.ll_trans_order);
        NewCarFragment1 unaccepted = page(main.getSupportFragmentManager().getFragments(), "1");
        unaccepted.onResume();
        waitFor("sent car", () -> rows(unaccepted).size() == 1);
        // Every page asked for so far answers, and the cached one goes: read after the server's answer to the upload, it
        // would show the row of before.
        waitForAnswers();
        dropCachedPages();
        assertEquals("上传提货码", shown(rows(unaccepted).get(0), R.id.tv_thm));
        rows(unaccepted).get(0).findViewById(R.id.tv_thm).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_selected_photo).performClick();
        unaccepted.onActivityResult(1002, Activity.RESULT_OK, picked());
        waitFor("code tied", () -> "1".equals(server.db.one("transport", "id", "2").getAsJsonArray("lades").get(0).getAsJsonObject().get("qrcodeUrl").getAsString()));
        waitFor("label", () -> rows(unaccepted).size() == 1 && "更新提货码".equals(shown(rows(unaccepted).get(0), R.id.tv_thm)));
    }

    /** The task board counts open sites and cars; the dispatch board lists cars by site and filters by the chosen chip. */
    @Test
    public void taskAndDispatchBoards() {
        cars(1);
        MainActivity main = main();
        click(main, R.id.rb_tongji);
        TaskFragment1 board = find(main.getSupportFragmentManager().getFragments(), TaskFragment1.class);
        waitFor("counts", () -> "2".equals(text(board.getView(), R.id.tv_2)));
        assertEquals("1", text(board.getView(), R.id.tv_1));

        ViewPager tabs = find(main.getSupportFragmentManager().getFragments(), com.android.ys.fragment.TaskFragment.class).getView().findViewById(R.id.vp_attention);
        tabs.setCurrentItem(1);
        idle();
        TaskFragment2 dispatch = find(main.getSupportFragmentManager().getFragments(), TaskFragment2.class);
        ExpandableListView lv = dispatch.getView().findViewById(R.id.lv_order);
        waitFor("site group with both cars", () -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() == 1
                && lv.getExpandableListAdapter().getChildrenCount(0) == 2);
        AdapterView<?> chips = (AdapterView<?>) lv.getAdapter().getView(0, null, lv);
        waitFor("chips", () -> chips.getAdapter().getCount() == 6);
        // The cached page of all cars may answer after the server's, and after the filtered one asked for below.
        waitForAnswers();
        chips.performItemClick(chips, 1, 1);
        waitFor("only the car the driver has not taken", () -> lv.getExpandableListAdapter().getChildrenCount(0) == 1);
        assertEquals("1,", com.android.ys.utils.SpUtils.getInstance(main).getString(com.android.ys.utils.SpUtils.TASK_STATUS, ""));
    }

    /** 调换车辆 in a sent car's menu on the dispatch board opens 调度 with the server's counts and cars; the confirmed swap trades the two cars' car and driver. */
    @Test
    public void dispatchBoardOpensTaskActivity() {
        List<JsonObject> rows = cars(1);
        rows.get(0).addProperty("plateNo", "沪B67890");
        rows.get(0).addProperty("driverName", "李四");
        MainActivity main = main();
        click(main, R.id.rb_tongji);
        ViewPager tabs = find(main.getSupportFragmentManager().getFragments(), com.android.ys.fragment.TaskFragment.class).getView().findViewById(R.id.vp_attention);
        tabs.setCurrentItem(1);
        idle();
        ExpandableListView lv = find(main.getSupportFragmentManager().getFragments(), TaskFragment2.class).getView().findViewById(R.id.lv_order);
        waitFor("both cars", () -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() == 1 && lv.getExpandableListAdapter().getChildrenCount(0) == 2);
        lv.performItemClick(null, 3, 3);
        idle();
        choose(1);
        Intent go = shadowOf(main).getNextStartedActivity();
        assertEquals("task", go.getStringExtra("flag"));
        com.android.ys.ui.TaskActivity task = open(com.android.ys.ui.TaskActivity.class, go);
        ExpandableListView cars = task.findViewById(R.id.lv_order);
        AdapterView<?> chips = (AdapterView<?>) cars.getAdapter().getView(0, null, cars);
        waitFor("chips and cars", () -> chips.getAdapter().getCount() == 6 && cars.getExpandableListAdapter().getGroupCount() == 1
                && cars.getExpandableListAdapter().getChildrenCount(0) == 2);
        assertEquals("司机未接(1)", text(chips.getAdapter().getView(1, null, chips), R.id.tv_name));
        cars.performItemClick(null, 2, 2);
        idle();
        assertEquals("确定与(北区工地)(沪B67890)(李四)进行调换吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_desc));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("swapped", () -> task.isFinishing());
        assertEquals("沪A12345", rows.get(0).get("plateNo").getAsString());
        assertEquals("张三", rows.get(0).get("driverName").getAsString());
        assertEquals("沪B67890", rows.get(1).get("plateNo").getAsString());
        assertEquals("李四", rows.get(1).get("driverName").getAsString());
    }

    /** Statistics from the completed car reach the numbers and the trend chart. */
    @Test
    public void statisticsFromCompletedCars() {
        JsonObject t = cars(7).get(1);
        t.addProperty("completeTime", System.currentTimeMillis());
        t.addProperty("totalLadeWeight", 33);
        t.addProperty("totalDeliverWeight", 32.5);
        MainActivity main = main();
        click(main, R.id.rb_tongji);
        ViewPager tabs = find(main.getSupportFragmentManager().getFragments(), com.android.ys.fragment.TaskFragment.class).getView().findViewById(R.id.vp_attention);
        tabs.setCurrentItem(2);
        idle();
        TaskFragment3 stats = find(main.getSupportFragmentManager().getFragments(), TaskFragment3.class);
        LineChart chart = stats.getView().findViewById(R.id.line_chart);
        waitFor("trend and totals", () -> chart.getData() != null && !text(stats.getView(), R.id.tv_1).isEmpty());
        assertEquals("1", text(stats.getView(), R.id.tv_1));
        assertEquals("0.5", text(stats.getView(), R.id.tv_4));
        assertEquals(32.5f, chart.getData().getDataSets().get(1).getValues().get(6).getY(), 1e-6);
        assertEquals(1f, chart.getData().getDataSets().get(0).getValues().get(6).getY(), 1e-6);
    }

    /** The live map marks the car where it last was; its track history draws the line. */
    @Test
    public void carMapAndTrackHistory() throws Exception {
        cars(5);
        drove();
        MainActivity main = main();
        click(main, R.id.rb_map);
        CarMapFragment map = find(main.getSupportFragmentManager().getFragments(), CarMapFragment.class);
        waitFor("counts", () -> "1".equals(text(map.getView(), R.id.tv_ys)));
        assertEquals("0", text(map.getView(), R.id.tv_kx));

        MapGjActivity gj = open(MapGjActivity.class, new Intent().putExtra("carId", "1").putExtra("palteNo", "沪A12345"));
        AMap amap = ((com.amap.api.maps.MapView) gj.findViewById(R.id.map)).getMap();
        waitFor("track", () -> !lines(amap).isEmpty());
        assertEquals(2, lines(amap).get(0).getPoints().size());
        assertEquals(121.45, amap.getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);
    }
}
