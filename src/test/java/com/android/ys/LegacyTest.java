/*
 * Robolectric tests for the older screens: the first home and order fragments, the transport tabs,
 * the transfer detail with its bargains and goods-code upload, batch dispatch, project statistics,
 * site finance detail, and the screen that refuses cancellation. Before each test `signIn` stores
 * a fixed user's orgId, which `row` stamps on every seeded row, so seeding must follow it. `host`
 * places fragments in a bare FragmentActivity, and activities go through `open`. `rowOf` finds a
 * list row by the text it shows, `own` reads a screen's own view outside any list, and `sure`
 * confirms a dialog.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.fragment.CarFragment;
import com.android.ys.fragment.CarFragment1;
import com.android.ys.fragment.HomeFragment;
import com.android.ys.fragment.MainOrderFragment;
import com.android.ys.fragment.OrderFragment1;
import com.android.ys.ui.CarSettingActivity;
import com.android.ys.ui.DdPLActivity;
import com.android.ys.ui.OLzDetailActivity;
import com.android.ys.ui.ProDefiniteActivity;
import com.android.ys.ui.ProjectStatisticActivity;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.ui.WithdrawActivity2;
import com.android.ys.utils.DateUtils;
import com.google.gson.JsonObject;

import backend.Json;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

/** A tall screen, so that every row of the old lists is laid out. */
@Config(qualifiers = "w360dp-h2000dp")
public class LegacyTest extends AppCase {
    /**
     * Set by signIn before every test and added to each row that `row` inserts.
     */
    private long orgId;
    /**
     * Today's date as yyyy-MM-dd, prefixed to times such as " 08:00:00" so that seeded orders,
     * dispatches and finance records fall on today.
     */
    private final String today = DateUtils.getTime(0, "yyyy-MM-dd");

    /**
     * Builds the row from alternating key/value pairs, adds orgId, and returns the inserted row,
     * whose "id" the tests link other rows to.
     */
    private JsonObject row(String table, Object... kv) {
        JsonObject r = Json.obj(kv);
        r.addProperty("orgId", orgId);
        return server.db.insert(table, r);
    }

    /** A customer's old item order waiting for this carrier: 2 cars of 30 t at 50 元/吨. */
    private JsonObject order(String no, int type) {
        // orderTons 60 matches the carInfoList's 2 cars × 30 t. The price is stored as the string
        // "50", which is how the bargain's beforePrice reads back.
        return row("itemOrder", "orderNo", no, "orderType", type, "bargaining", 0, "transportPrice", "50", "orderTime", today + " 08:00:00",
                "orderTimeLong", System.currentTimeMillis(), "itemName", "一号工地", "itemAddress", "北京", "orderTons", 60, "orderCarNum", 2,
                "carInfoList", Json.array(Arrays.asList(Json.obj("carType", 30, "carNum", 2))));
    }

    @Before
    public void signIn() {
        orgId = signedIn("13800000014").get("orgId").getAsLong();
    }

    /**
     * Adds the fragment to a freshly set-up FragmentActivity's content view. commitNow runs the
     * transaction at once, so getView() is ready when this returns.
     */
    private <F extends Fragment> F host(F f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return f;
    }

    /** The view that shows the text, or null. */
    /** The list row (the list's child) that shows the text. */
    private static View rowOf(View root, String text) {
        // If no view shows the text, v is null and the first getParent() throws
        // NullPointerException.
        View v = find(root, text);
        // Stops at the direct child of a RecyclerView or ListView, so ids looked up in the result
        // belong to that one row.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView || v.getParent() instanceof android.widget.ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Clicks the view with the given id inside the row that shows the text, then idles so the
     * dialog or toast it triggers can be checked.
     */
    private static void clickInRow(View root, String text, int id) {
        rowOf(root, text).findViewById(id).performClick();
        idle();
    }

    /** The text of the screen's own view with the id, not of a list row's. */
    private static String own(View v, int id) {
        // A view with a matching id must be a TextView; any other type throws ClassCastException.
        if (v.getId() == id) {
            return ((TextView) v).getText().toString();
        }
        // Searches depth-first in child order and returns the first match. It never descends into
        // an AdapterView or RecyclerView, so the same id inside list rows is ignored.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof android.widget.AdapterView || v instanceof android.support.v7.widget.RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = own(((ViewGroup) v).getChildAt(i), id);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Confirms through the dialog's tv_sure, idles, and returns the same dialog.
     */
    private static Dialog sure(Dialog d) {
        d.findViewById(R.id.tv_sure).performClick();
        idle();
        return d;
    }

    /**
     * XD001 (type 1) is pending and listed, and XD002 (type 2) must not be. Accepting XD001 turns
     * its orderType to 2 and records acceptCarInfos with carNum 2, matching the order's
     * carInfoList. The reload then drops it from the list.
     */
    @Test
    public void oldHomeCountsTodaysOrdersAndAcceptsAPendingOrder() {
        order("XD001", 1);
        order("XD002", 2);
        row("sendCarOrder", "status", 0, "sendTime", today + " 09:00:00");
        View v = host(new HomeFragment()).getView();
        waitFor("today's figures", () -> "今日 2/1".equals(text(v, R.id.rb_order1)) && find(v, "XD001") != null);
        // The cached list may answer after the server's, and after the reload that follows the accepting below.
        waitForAnswers();
        assertEquals("1/0", text(v, R.id.tv_order1));
        assertEquals("1", text(v, R.id.tv_order2));
        assertNull("only pending orders are listed", find(v, "XD002"));

        // tv_jiedan asks for confirmation, and the dialog's tv_sure accepts.
        clickInRow(v, "XD001", R.id.tv_jiedan);
        sure(ShadowDialog.getLatestDialog());
        waitForToast("接单成功");
        JsonObject o = server.db.one("itemOrder", "orderNo", "XD001");
        assertEquals(2, o.get("orderType").getAsInt());
        assertEquals(2, o.getAsJsonArray("acceptCarInfos").get(0).getAsJsonObject().get("carNum").getAsInt());
        waitFor("list reloaded", () -> find(v, "XD001") == null);
    }

    /**
     * An empty price is refused with 请输入运输价格. Then 55 with a remark creates a bargain whose
     * beforePrice is the order's 50 and afterPrice is 55, and the row shows 修改价格：55元/吨.
     */
    @Test
    public void oldOrderListBargainsAndShowsTheServersRefusal() {
        order("XD003", 1);
        OrderFragment1 f = new OrderFragment1();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("orderType", "1");
        f.setArguments(args);
        View v = host(f).getView();
        waitFor("order row", () -> find(v, "XD003") != null);
        // The cached list may answer after the server's, and after the reload that follows the bargain below.
        waitForAnswers();

        clickInRow(v, "XD003", R.id.tv_yijia);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_price)).setText("");
        sure(d);
        waitForToast("请输入运输价格");
        clickInRow(v, "XD003", R.id.tv_yijia);
        d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_price)).setText("55");
        ((TextView) d.findViewById(R.id.et_remark)).setText("油价上涨");
        sure(d);
        waitForToast("议价已发起");
        // get(0) is this bargain, because the empty-price attempt left the bargain table empty.
        JsonObject b = server.db.all("bargain").get(0);
        assertEquals("55", b.get("afterPrice").getAsString());
        assertEquals("50", b.get("beforePrice").getAsString());
        waitFor("bargain shown on the row", () -> find(v, "修改价格：55元/吨") != null);
    }

    /**
     * Hosts the list twice, each time in a new activity. On the second opening a cached page
     * answers besides the server, and the list must still hold each of the two orders exactly
     * once.
     */
    @Test
    public void oldOrderListOpenedAgainShowsEachOrderOnce() {
        order("XD004", 1);
        order("XD005", 1);
        for (int i = 0; i < 2; i++) {
            OrderFragment1 f = new OrderFragment1();
            android.os.Bundle args = new android.os.Bundle();
            args.putString("orderType", "1");
            f.setArguments(args);
            View v = host(f).getView();
            waitFor("order rows", () -> find(v, "XD004") != null && find(v, "XD005") != null);
            // The second time the cached page answers too, besides the server's.
            waitForAnswers();
            // The adapter counts two items besides the orders, so two orders give getItemCount()
            // 4.
            assertEquals(2, ((android.support.v7.widget.RecyclerView) v.findViewById(R.id.xrv_list)).getAdapter().getItemCount() - 2);
        }
    }

    /**
     * YD001 (status 0) appears only on the page whose status argument is "1". YD002 (status 7)
     * appears there and on the "5" page, where its status reads 已完成. Tapping it there opens
     * TransDetailActivity with its id.
     */
    @Test
    public void oldTransportTabListsEachStatusAndOpensTheTransport() {
        View v = host(new MainOrderFragment()).getView();
        // Rows are seeded after hosting; the pages load once pager item 1 is selected below.
        row("sendCarOrder", "orderNo", "YD001", "status", 0, "sendTime", today + " 09:00:00", "palteNo", "京A10001");
        row("sendCarOrder", "orderNo", "YD002", "status", 7, "sendTime", today + " 10:00:00", "palteNo", "京A10002");
        ((ViewPager) v.findViewById(R.id.vp_attention)).setCurrentItem(1);
        idle();
        CarFragment cars = null;
        // The hosted MainOrderFragment is the activity's first fragment. Of its child fragments,
        // the last CarFragment found is kept, and that fragment's own children are the status
        // pages.
        for (Fragment f : ((FragmentActivity) v.getContext()).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            cars = f instanceof CarFragment ? (CarFragment) f : cars;
        }
        View all = null, finished = null;
        for (Fragment f : cars.getChildFragmentManager().getFragments()) {
            // Each page carries its status filter as a string argument.
            String st = f.getArguments().getString("status");
            all = "1".equals(st) ? f.getView() : all;
            finished = "5".equals(st) ? f.getView() : finished;
        }
        // Copied into new locals because the lambda needs effectively final variables, and all and
        // finished are reassigned in the loop.
        View a = all, fin = finished;
        waitFor("pages", () -> find(a, "YD001") != null && find(a, "YD002") != null && find(fin, "YD002") != null);
        assertNull(find(fin, "YD001"));
        assertEquals("已完成", text(rowOf(fin, "YD002"), R.id.tv_status));

        rowOf(fin, "YD002").performClick();
        idle();
        Intent next = next((FragmentActivity) v.getContext());
        assertEquals(TransDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.db.one("sendCarOrder", "orderNo", "YD002").get("id").getAsString(), next.getStringExtra("id"));
    }

    /**
     * Seeds a type-4 order XD010 with a transfer LZ001 at 60 元/吨, a bargain from 60 to 65 with
     * status 1, and one car. Agreeing must set the bargain's status to 2, and the shown price must
     * become 65元/吨.
     */
    @Test
    public void transferDetailShowsTheTransferAndAgreesToTheCarriersBargain() {
        JsonObject parent = order("XD010", 4);
        JsonObject flow = row("itemOrder", "parentId", parent.get("id"), "orderNo", "LZ001", "orderStatus", 2, "customerName", "顺达物流",
                "transportPrice", "60", "bargaining", 0, "orderTime", today + " 08:30:00");
        JsonObject bargain = row("bargain", "orderId", flow.get("id"), "beforePrice", "60", "afterPrice", "65", "remark", "路远", "status", 1,
                "applyTime", today + " 09:00:00", "applyTimeLong", System.currentTimeMillis());
        row("sendCarOrder", "itemOrderId", flow.get("id"), "palteNo", "京A20001", "driverName", "张三", "transportOrderStatus", 2, "isUploadGoodsCode", 1);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OLzDetailActivity.class)
                .putExtra("idOrder", parent.get("id").getAsString()).putExtra("idLz", flow.get("id").getAsString());
        OLzDetailActivity a = open(OLzDetailActivity.class, in);
        View root = a.getWindow().getDecorView();
        // The bargain history starts collapsed; its 议价 row opens it.
        click(a, R.id.ll_yj);
        waitFor("transfer", () -> "LZ001".equals(text(a, R.id.tv_lz_num)) && find(root, "京A20001") != null && find(root, "修改原因：路远") != null);
        assertEquals("60元/吨", text(a, R.id.tv_price));
        assertEquals("XD010", text(a, R.id.tv_12));

        clickInRow(root, "修改原因：路远", R.id.tv_agree);
        sure(ShadowDialog.getLatestDialog());
        waitForToast("已同意议价");
        assertEquals(2, bargain.get("status").getAsInt());
        waitFor("new price", () -> "65元/吨".equals(text(a, R.id.tv_price)));
    }

    /**
     * A car with isUploadGoodsCode 1 offers 上传提货码. Picking an image from the gallery uploads it as
     * a file of type goodcode, and that file's url becomes the car's goodsCode. The flag drops to
     * 0, and the row then offers 查看提货码.
     */
    @Test
    public void goodsCodePickedFromTheGalleryIsUploadedForTheTransferredCar() throws Exception {
        JsonObject parent = order("XD011", 4);
        JsonObject flow = row("itemOrder", "parentId", parent.get("id"), "orderNo", "LZ002", "orderStatus", 2, "customerName", "顺达物流",
                "transportPrice", "60", "bargaining", 0, "orderTime", today + " 08:30:00");
        JsonObject car = row("sendCarOrder", "itemOrderId", flow.get("id"), "palteNo", "京A20002", "driverName", "李四", "transportOrderStatus", 2, "isUploadGoodsCode", 1);
        OLzDetailActivity a = open(OLzDetailActivity.class, new Intent().putExtra("idOrder", parent.get("id").getAsString())
                .putExtra("idLz", flow.get("id").getAsString()));
        View root = a.getWindow().getDecorView();
        waitFor("car row", () -> find(root, "上传提货码") != null);
        find(root, "上传提货码").performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_selected_photo).performClick();
        // The gallery request is started for a result; this same intent is handed back below with
        // RESULT_OK.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        // Writes a real 8×8 PNG to the cache dir, so the returned uri points at a decodable image.
        java.io.File png = new java.io.File(a.getCacheDir(), "code.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        waitForToast("上传成功");
        assertEquals(0, car.get("isUploadGoodsCode").getAsInt());
        assertEquals("goodcode", server.db.all("file").get(0).get("type").getAsString());
        assertEquals(server.db.all("file").get(0).get("url"), car.get("goodsCode"));
        waitFor("code shown", () -> find(root, "查看提货码") != null);
    }

    /**
     * size "3" shows three transport orders chosen. iv_add starts CarSettingActivity with flag
     * select_more. Picking both cars and pressing tv_add returns them, giving 2 cars, and deleting
     * one after confirming leaves 1.
     */
    @Test
    public void batchDispatchPicksCarsAndDropsOne() {
        for (String plate : new String[]{"京A30001", "京A30002"}) {
            row("car", "plateNo", plate, "isDisabled", 1, "carStatus", 0, "selfOwnedType", 1, "createTime", System.currentTimeMillis());
        }
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DdPLActivity.class).putExtra("size", "3").putExtra("vehicleType", "1");
        DdPLActivity dd = open(DdPLActivity.class, in);
        assertEquals("当前选择了 3个运输单", text(dd, R.id.tv_trans_num));
        click(dd, R.id.iv_add);
        Intent pick = next(dd);
        assertEquals("select_more", pick.getStringExtra("flag"));
        CarSettingActivity cs = open(CarSettingActivity.class, pick);
        View list = cs.getWindow().getDecorView();
        waitFor("cars", () -> find(list, "京A30001") != null && find(list, "京A30002") != null);
        rowOf(list, "京A30001").performClick();
        rowOf(list, "京A30002").performClick();
        click(cs, R.id.tv_add);
        // Hands the picker's result code and intent to DdPLActivity as the answer to the `pick`
        // request.
        shadowOf(dd).receiveResult(pick, shadowOf(cs).getResultCode(), shadowOf(cs).getResultIntent());
        idle();
        assertEquals("当前选择了 2辆车", text(dd, R.id.tv_car_num));

        clickInRow(dd.getWindow().getDecorView(), "京A30001", R.id.iv_delete);
        sure(ShadowDialog.getLatestDialog());
        assertEquals("当前选择了 1辆车", text(dd, R.id.tv_car_num));
        assertNull(find(dd.getWindow().getDecorView(), "京A30001"));
    }

    /**
     * Site 7 has seven transports: six at status 7 and one at 5. One more status-7 transport goes
     * to site 8. The six count (tv_1 reads 6), giving 6 × 30 = 180.0 t delivered, 6 × 31 = 186.0
     * laden and 6 × 1 = 6.0 difference. The status-5 transport and site 8's are left out.
     */
    @Test
    public void projectStatisticsSumTheSitesDeliveriesAndOpenTheDetail() {
        for (int i = 0; i < 7; i++) {
            // i < 6 gives the six status-7 rows, with plates 京A40000 to 京A40005. completeTime
            // steps back a second per row, so i = 0 is the latest.
            row("transport", "transportCarStatus", i < 6 ? 7 : 5, "completeTime", System.currentTimeMillis() - i * 1000, "plateNo", "京A4000" + i,
                    "totalLadeWeight", 31, "totalDeliverWeight", 30, "totalDiffWeight", 1, "delivers", Json.array(Arrays.asList(Json.obj("siteId", 7,
                            "brandName", "华润", "modelName", "散装", "catName2", "", "factoryOrgShortName", "华润厂"))));
        }
        row("transport", "transportCarStatus", 7, "completeTime", System.currentTimeMillis(), "totalDeliverWeight", 30,
                "delivers", Json.array(Arrays.asList(Json.obj("siteId", 8))));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ProjectStatisticActivity.class).putExtra("addressId", "7").putExtra("itemName", "一号工地");
        ProjectStatisticActivity a = open(ProjectStatisticActivity.class, in);
        View root = a.getWindow().getDecorView();
        // own reads the summary views, not the list rows' views that may share their ids.
        waitFor("totals", () -> "6".equals(own(root, R.id.tv_1)) && find(root, "180.0吨") != null && find(root, "京A40000") != null);
        assertEquals("186.0", own(root, R.id.tv_2));
        assertEquals("6.0", own(root, R.id.tv_4));
        assertNotNull(find(root, "京A40000"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_order_more).getVisibility());

        click(a, R.id.tv_order_more);
        Intent detail = next(a);
        assertEquals(ProDefiniteActivity.class.getName(), detail.getComponent().getClassName());
        ProDefiniteActivity d = open(ProDefiniteActivity.class, detail);
        assertEquals("项目明细", text(d, R.id.top_tv_title));
        assertEquals("30天", text(d, R.id.tv_day));
    }

    /**
     * Six records of amount 90000 for site 7, each expected as +9.00 in lv_2; with them,
     * tv_cw_more must be visible.
     */
    @Test
    public void projectStatisticsListTheSitesFinanceRecords() {
        for (int i = 0; i < 6; i++) {
            row("finance", "type", 1, "tradeDirection", 1, "amount", 90000, "tradeTime", today + " 09:00:00", "customerAddressId", 7);
        }
        ProjectStatisticActivity a = open(ProjectStatisticActivity.class, new Intent().putExtra("addressId", "7").putExtra("itemName", "一号工地"));
        waitFor("the site's finance records", () -> find(a.findViewById(R.id.lv_2), "+9.00") != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cw_more).getVisibility());
    }

    /**
     * One record each for sites 7 and 8 today. The detail for site 7, over the range from 29 days
     * back to the end of today, shows +9.00 and must not show site 8's +5.00.
     */
    @Test
    public void siteFinanceDetailListsTheSitesRecordsOfTheRange() {
        row("finance", "type", 1, "tradeDirection", 1, "amount", 90000, "tradeTime", today + " 09:00:00", "customerAddressId", 7);
        row("finance", "type", 1, "tradeDirection", 1, "amount", 50000, "tradeTime", today + " 09:00:00", "customerAddressId", 8);
        ProDefiniteActivity d = open(ProDefiniteActivity.class, new Intent().putExtra("flag", "cw").putExtra("addressId", "7")
                .putExtra("startDate", DateUtils.dayTimeInMillis0(-29)).putExtra("endDate", DateUtils.dayTimeInMillis24(0)));
        waitFor("the site's record", () -> find(d.getWindow().getDecorView(), "+9.00") != null);
        assertNull(find(d.getWindow().getDecorView(), "+5.00"));
    }

    /**
     * The screen explains why cancellation cannot complete, including the item 3.有未完成的订单, and its
     * back button finishes it.
     */
    @Test
    public void cancellationRefusalShowsTheReasonsAndCloses() {
        WithdrawActivity2 a = open(WithdrawActivity2.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity2.class));
        assertEquals("注销无法完成", text(a, R.id.top_tv_title));
        assertTrue(text(a, R.id.tv_content).contains("3.有未完成的订单"));
        click(a, R.id.top_ll_back);
        assertTrue(a.isFinishing());
    }
}
