/*
 * Drives the order screens in Robolectric against the in-memory server database that AppCase
 * supplies, then checks both what the screens show and what the server rows hold. customerOrder
 * seeds a client partnership, a site, a product and its type, then places an order for the
 * signed-in account. Each test opens a screen, clicks, confirms dialogs through sure, and waits
 * for toasts or conditions. The JsonObject that Orders.place returns is then read again after
 * actions, and the tests expect it to carry orderStatus and other fields the server has changed.
 * pack is read while the product is seeded, so a test must set it before its first customerOrder
 * call.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.ys.fragment.NewOrderFragment;
import com.android.ys.fragment.OrderFragment;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.android.ys.ui.AddOrderActivity;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.MapActivity;
import com.android.ys.ui.OrderReviewActivity;
import com.android.ys.ui.ShareUrlActivity;
import com.android.ys.ui.OHistoryActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import backend.Json;
import backend.Orders;

import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OrdersTest extends AppCase {
    /**
     * The account orders are placed for, signed in on the first customerOrder call of a test and
     * reused by later calls.
     */
    private JsonObject user;
    /** The packing of the client's product: a bagged (袋装) order names no car sizes. */
    private String pack = "散装";

    /** A client of the carrier with a site, and a product of a factory, as the partners' and platform's records hold them. */
    private JsonObject customerOrder(int status) {
        // Signing in only once lets a test that places several orders, such as the list test with
        // twelve, put them all under one org.
        if (user == null) {
            user = signedIn("13800000006");
        }
        long org = user.get("orgId").getAsLong();
        // Links the account's org to client org 900 (cooOrgType 2); the detail screen shows
        // remarkName 宏达 as the client, and the cancel-request test files its request under org
        // 900.
        JsonObject coop = server.db.insert("coop", Json.obj("orgId", org, "cooOrgId", 900, "cooOrgType", 2, "cooOrgName", "宏达建材", "remarkName", "宏达"));
        // The site belongs to client org 900; its lat 39.9 and name are what theSiteOpensOnTheMap
        // finds on the marker.
        JsonObject site = server.db.insert("site", Json.obj("cooOrgId", 900, "siteName", "东城工地", "areaName", "北京市东城区", "detailAddress", "建国路1号", "lat", "39.9", "lon", "116.4"));
        // Copies the generated id into siteId as well, so code reading a site by that field finds
        // this row.
        site.add("siteId", site.get("id"));
        // catName2 takes the current pack, and the share text later reads brand, packing and model
        // from this row (海螺 · 散装 · P.O42.5).
        JsonObject product = server.db.insert("product", Json.obj("pmId", 31, "ptId", 3, "ptName", "水泥", "pcId2", 7, "catName2", pack, "brandName", "海螺",
                "modelName", "P.O42.5", "factoryOrgId", 500, "factoryOrgName", "海螺水泥厂", "factoryLat", "39.8", "factoryLon", "116.2"));
        // Copies the generated id into pfId; placingAnOrderForAClientShowsItsDetail reads it back
        // from the placed order's productInfos to key its quotation.
        product.add("pfId", product.get("id"));
        // Registers product type 3 with a single packing, pcId 7 named 散装, matching the product's
        // pcId2.
        server.db.insert("productType", JsonParser.parseString("{ptId:3,name:'水泥',categories:[{children:[{pcId:7,catName:'散装'}]}]}").getAsJsonObject());
        // status 10 leaves the order waiting to be accepted (the list shows 待接单) and 20 puts it in
        // progress. The 2 and 66 show up later as 2车/约66.0吨 in the share text, and the edit dialog
        // prices 66 at 50.5 to 3333.0元.
        return Orders.place(server.db, user, coop, site, product, 2, 66, 45, status);
    }

    /**
     * Opens the detail screen by the order's id extra and returns only after the order number and
     * site name are on screen and every pending answer has arrived.
     */
    private OrderDetailActivity1 detail(JsonObject order) {
        OrderDetailActivity1 a = open(OrderDetailActivity1.class, new Intent().putExtra("id", order.get("id").getAsString()));
        waitFor("order detail", () -> order.get("orderSn").getAsString().equals(text(a.getWindow().getDecorView(), R.id.tv_12))
                && "东城工地".equals(text(a.getWindow().getDecorView(), R.id.tv_project)));
        // Its cars, history and cancel request answer after these, and before what the test does next changes them.
        waitForAnswers();
        return a;
    }

    /**
     * Confirms the newest dialog: null leaves its remark box untouched, while "" types a blank
     * remark so validation can be checked. The same dialog is returned after the click and an
     * idle.
     */
    private static Dialog sure(String typed) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (typed != null) {
            ((EditText) d.findViewById(R.id.et_remark)).setText(typed);
        }
        d.findViewById(R.id.tv_sure).performClick();
        idle();
        return d;
    }

    /**
     * Searches two levels down, through the child fragments of each top fragment of the main
     * screen, for the order fragment; null when none is attached yet.
     */
    private static OrderFragment orders(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof OrderFragment) {
                    return (OrderFragment) g;
                }
            }
        }
        return null;
    }

    /** The list of the order status tab on screen. */
    private static XRecyclerView visibleList(MainActivity main) {
        for (Fragment h : orders(main).getChildFragmentManager().getFragments()) {
            // The pager keeps pages beside the current one created, so several NewOrderFragment
            // instances can exist; only the one the user sees and whose view exists is taken.
            if (h instanceof NewOrderFragment && h.getUserVisibleHint() && h.getView() != null) {
                return h.getView().findViewById(R.id.xrv_list);
            }
        }
        return null;
    }

    /**
     * Subtracts the two rows XRecyclerView adds around the data (refresh header and load-more
     * footer). For example, 12 adapter items mean 10 orders. The result is -1 while no list is
     * visible, so conditions waiting on a count stay false.
     */
    private static int rows(MainActivity main) {
        XRecyclerView list = visibleList(main);
        return list == null ? -1 : list.getAdapter().getItemCount() - 2;
    }

    /**
     * One pending order (10) and eleven accepted ones (20) make 12; the all tab's first page shows
     * 10, paging brings 12, and the pending tab shows only the one with status 10.
     */
    @Test
    public void orderListShowsTheStatusTabAndOpensTheDetail() {
        JsonObject waiting = customerOrder(10);
        for (int i = 0; i < 11; i++) {
            customerOrder(20);
        }
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", "order"));
        waitFor("first page", () -> rows(main) == 10);
        // The tab asks for its first page more than once (shown, resumed; cache and server): all answer before paging on.
        waitForAnswers();
        XRecyclerView all = visibleList(main);
        // Scrolling to the last item and then reporting an idle scroll state is what makes
        // XRecyclerView ask for the next page.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        idle();
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("second page", () -> rows(main) == 12);
        ((ViewPager) orders(main).getView().findViewById(R.id.vp_attention)).setCurrentItem(1);
        // The pager was moved to its second page just above; rows reads whichever tab is now
        // visible.
        waitFor("pending tab", () -> rows(main) == 1);
        XRecyclerView list = visibleList(main);
        // Child 0 is the list's refresh header, so the first order row is child 1.
        View row = list.getChildAt(1);
        assertTrue(text(row, R.id.tv_status).endsWith("待接单"));
        row.performClick();
        Intent next = next(main);
        assertEquals(OrderDetailActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting.get("id").getAsString(), next.getStringExtra("id"));
    }

    /**
     * With bagged packing set before seeding, accepting still creates one transport per car, two
     * in all, and the detail counts show 2.
     */
    @Test
    public void acceptingAnOrderOpensItsVehiclesAndHistory() {
        pack = "袋装";
        JsonObject order = customerOrder(10);
        OrderDetailActivity1 a = detail(order);
        assertEquals("宏达", text(a.getWindow().getDecorView(), R.id.tv_ydh));
        assertTrue(a.findViewById(R.id.tv_jd).isShown() && a.findViewById(R.id.tv_refuse).isShown());
        click(a, R.id.tv_jd);
        sure(null);
        waitForToast("操作成功");
        waitFor("in progress", () -> a.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        assertFalse(a.findViewById(R.id.tv_jd).isShown() || a.findViewById(R.id.tv_refuse).isShown());
        // Accepting moves the order from 10 to 20 and hides both the accept and refuse buttons.
        assertEquals(20, order.get("orderStatus").getAsInt());
        assertEquals(2, server.db.where("transport", t -> t.get("orderId").equals(order.get("id"))).size());
        waitFor("vehicle counts", () -> text(a.getWindow().getDecorView(), R.id.tv_zl_1).contains("2"));
    }

    /**
     * Right after acceptance no car is assigned, so the weight line must show the "- -"
     * placeholder and no text on screen may contain the word null.
     */
    @Test
    public void acceptedOrdersVehiclesShowNoLoadBeforeACarIsAssigned() {
        JsonObject order = customerOrder(10);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.tv_jd);
        sure(null);
        waitForToast("操作成功");
        View screen = a.getWindow().getDecorView();
        waitFor("vehicle rows", () -> find(screen, t -> t.startsWith("车载重")) != null);
        assertNull(find(screen, t -> t.contains("null")));
        assertNotNull(find(screen, "车载重： - -"));
    }

    /**
     * The first confirm with a blank remark is refused with 请输入说明 and the dialog stays the latest
     * one, so the second sure types into the same dialog. A refusal ends at status 40 with the
     * remark stored.
     */
    @Test
    public void refusingNeedsAReason() {
        JsonObject order = customerOrder(10);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.tv_refuse);
        sure("");
        waitForToast("请输入说明");
        sure("车辆不足");
        waitForToast("操作成功");
        assertEquals(40, order.get("orderStatus").getAsInt());
        assertEquals("车辆不足", order.get("refuseRemarks").getAsString());
    }

    /**
     * One delay adds 10 * 60 * 1000 = 600000 ms, ten minutes, to autoRefuseTime and raises
     * delayCount from 0 to 1.
     */
    @Test
    public void delayingTheAcceptDeadlineCountsTheDelay() {
        JsonObject order = customerOrder(10);
        long before = order.get("autoRefuseTime").getAsLong();
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.ll_djs);
        sure(null);
        waitForToast(a.getString(R.string.data_success));
        assertEquals(1, order.get("delayCount").getAsInt());
        assertEquals(before + 10 * 60 * 1000, order.get("autoRefuseTime").getAsLong());
    }

    /**
     * An emptied price box is rejected with 请输入议价价格. Reopening, typing 50 and a reason stores one
     * negotiate row with afterPrice 50, and the history header then reads 议价操作.
     */
    @Test
    public void priceNegotiationNeedsAPriceAndIsKept() {
        JsonObject order = customerOrder(20);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.tv_yj);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).setText("");
        sure(null);
        waitForToast("请输入议价价格");
        click(a, R.id.tv_yj);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).setText("50");
        sure("油价上涨");
        waitForToast("操作成功");
        JsonObject n = server.db.one("negotiate", "orderId", order.get("id").getAsString());
        assertEquals(50, n.get("afterPrice").getAsDouble(), 0);
        assertEquals("油价上涨", n.get("remarks").getAsString());
        waitFor("history", () -> "议价操作".equals(text(a.getWindow().getDecorView(), R.id.tv_status_history)));
    }

    /**
     * The up button steps from the typed price rather than the order's: 50 becomes 55.0, written
     * back as a double.
     */
    @Test
    public void priceNegotiationStepsFromTheTypedPrice() {
        OrderDetailActivity1 a = detail(customerOrder(20));
        click(a, R.id.tv_yj);
        Dialog yj = ShadowDialog.getLatestDialog();
        EditText price = yj.findViewById(R.id.et_price);
        price.setText("50");
        yj.findViewById(R.id.tv_up).performClick();
        assertEquals("55.0", price.getText().toString());
    }

    /**
     * Cancelling before any car is dispatched sets the order to 40 and every one of its transports
     * to status 8.
     */
    @Test
    public void cancellingAnOrderWithoutDispatchedCars() {
        JsonObject order = customerOrder(10);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.tv_jd);
        sure(null);
        waitFor("in progress", () -> a.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        click(a, R.id.btn_cancel);
        sure("客户取消");
        waitFor("cancelled", () -> order.get("orderStatus").getAsInt() == 40);
        assertTrue(server.db.where("transport", t -> t.get("orderId").equals(order.get("id"))).stream()
                .allMatch(t -> t.get("transportCarStatus").getAsInt() == 8));
    }

    @Test
    public void answeringTheClientsCancelRequest() {
        JsonObject order = customerOrder(20);
        // A client cancel request (cancelStatus 1) with an unset read time; opening the detail
        // shows its reason and stamps cancelResponseReadTime above 0.
        JsonObject request = server.db.insert("cancel", Json.obj("orderId", order.get("id"), "requestOrgId", 900, "cancelStatus", 1,
                "cancelRequestRemarks", "工地停工", "cancelRequestTime", System.currentTimeMillis(), "cancelResponseReadTime", 0));
        OrderDetailActivity1 a = detail(order);
        waitFor("cancel request", () -> "工地停工".equals(text(a.getWindow().getDecorView(), R.id.tv_cancel_result)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_refuse).getVisibility());
        Dialog info = ShadowDialog.getLatestDialog();
        waitFor("read", () -> request.get("cancelResponseReadTime").getAsLong() > 0);
        // The info dialog shown for the request offers agree; agreeing sets the request to 2 and
        // the order to 40.
        info.findViewById(R.id.tv_agree).performClick();
        waitForToast("操作成功");
        assertEquals(2, request.get("cancelStatus").getAsInt());
        assertEquals(40, order.get("orderStatus").getAsInt());
    }

    /**
     * Typing 50.5 prices the order's 66 tons at 50.5 × 66 = 3333.0元 in the dialog. Two confirms
     * follow, the edit dialog's and then the newer dialog it opens, before transportPrice becomes
     * 50.5.
     */
    @Test
    public void editingAnOrderChangesItsPrice() {
        JsonObject order = customerOrder(20);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.ll_edit_order);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_trans_price)).setText("50.5");
        assertEquals("3333.0元", ((android.widget.TextView) edit.findViewById(R.id.tv_money)).getText().toString());
        sure(null);
        sure(null);
        waitForToast("操作成功");
        assertEquals(50.5, order.get("transportPrice").getAsDouble(), 0);
        waitFor("new price", () -> text(a.getWindow().getDecorView(), R.id.tv_price2).equals("50.5元/吨"));
    }

    /**
     * After acceptance the detail's latest history reads 接单. The full history screen then counts
     * three adapter items and heads its list with the order number.
     */
    @Test
    public void historyListsEveryChange() {
        JsonObject order = customerOrder(10);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.tv_jd);
        sure(null);
        waitFor("accepted", () -> "接单".equals(text(a.getWindow().getDecorView(), R.id.tv_history_car)));
        click(a, R.id.tv_more_history);
        OHistoryActivity h = open(OHistoryActivity.class, next(a));
        waitFor("history rows", () -> ((XRecyclerView) h.findViewById(R.id.xrv_list)).getAdapter().getItemCount() == 3
                && order.get("orderSn").getAsString().equals(text(h.getWindow().getDecorView(), R.id.tv_12)));
    }

    /**
     * Clicks the selector, checks the started screen was asked for the expected flag, then hands
     * back the picker's answer with its result code as if the user had chosen.
     */
    private static void picked(AddOrderActivity a, int view, String flag, int code, Intent answer) {
        click(a, view);
        Intent asked = next(a);
        assertEquals(flag, asked.getStringExtra("flag"));
        shadowOf(a).receiveResult(asked, code, answer);
        idle();
    }

    /**
     * The sample order seeds client 900, its site and the product, so the form can pick them. The
     * three inserted type rows give the invoice, payment and settlement choices that fill the
     * form.
     */
    @Test
    public void placingAnOrderForAClientShowsItsDetail() {
        JsonObject sample = customerOrder(20);
        server.db.insert("invoiceType", Json.obj("invoiceId", 1, "invoiceName", "增值税专票"));
        server.db.insert("paymentType", Json.obj("paymentName", "月结"));
        server.db.insert("settlementType", Json.obj("settlementName", "按卸货量"));
        AddOrderActivity a = open(AddOrderActivity.class, new Intent());
        waitFor("invoice types", () -> "增值税专票".equals(text(a.getWindow().getDecorView(), R.id.tv_fp)));
        // The product types answer on their own; picking a client resets the form to the first of them.
        waitForAnswers();
        // The quotation for this org, client 900, site and pfId is the 36.8 the form must prefill
        // once client, site, factory and model are picked.
        JsonObject site = server.db.one("site", "siteName", "东城工地");
        String pfId = sample.getAsJsonArray("orderTransportSites").get(0).getAsJsonObject().getAsJsonArray("productInfos").get(0).getAsJsonObject().get("pfId").getAsString();
        server.db.insert("quotation", Json.obj("orgId", user.get("orgId"), "buyerOrgId", 900, "siteId", site.get("id"), "pfId", pfId, "transportPrice", 36.8));
        picked(a, R.id.rl_select_client, "client", 207, new Intent().putExtra("name", "宏达").putExtra("id", "900").putExtra("userType", "2"));
        picked(a, R.id.rl_select_address, "address", 208, new Intent().putExtra("name", "东城工地").putExtra("id", site.get("id").getAsString()));
        waitFor("client's terms", () -> "月结".equals(text(a.getWindow().getDecorView(), R.id.tv_pay_type))
                && "按卸货量".equals(text(a.getWindow().getDecorView(), R.id.tv_js_type)));
        picked(a, R.id.rl_select_company, "factory", 209, new Intent().putExtra("name", "海螺水泥厂").putExtra("id", "500"));
        picked(a, R.id.rl_select_xh, "xh", 210, new Intent().putExtra("name", "海螺+P.O42.5(散装)").putExtra("id", "31")
                .putExtra("pfId", pfId));
        waitFor("quoted price", () -> "36.8".equals(text(a.getWindow().getDecorView(), R.id.et_trans_price)));
        click(a, R.id.tv_order);
        // Ordering with no cars is refused; one press of the car counter then totals 33吨.
        waitForToast("请选择车数");
        a.findViewById(R.id.ll_num).findViewById(R.id.btnIncrease).performClick();
        assertEquals("33吨", text(a.getWindow().getDecorView(), R.id.tv_total));
        click(a, R.id.tv_order);
        waitForToast(a.getString(R.string.data_success));
        // Row 0 is the sample order, so the newly placed order is row 1, with one transport for
        // its single car.
        JsonObject order = server.db.all("order").get(1);
        assertEquals("月结", order.get("paymentTypeName").getAsString());
        assertEquals(36.8, order.get("transportPrice").getAsDouble(), 0);
        assertEquals(1, server.db.where("transport", t -> t.get("orderId").equals(order.get("id"))).size());
        Intent shown = next(a);
        assertEquals(order.get("id").getAsString(), shown.getStringExtra("id"));
        OrderDetailActivity1 d = detail(order);
        assertEquals("宏达", text(d.getWindow().getDecorView(), R.id.tv_ydh));
    }

    /**
     * Another account with only bagged packing (pcId 8, 袋装) gets the bagged counters. With price
     * 10, one press on the first counter gives 15吨 and 15 × 10 = 150.0元.
     */
    @Test
    public void baggedCarsShowTheirAmountAtTheTypedPrice() {
        signedIn("13800000016");
        server.db.insert("productType", JsonParser.parseString("{ptId:3,name:'水泥',categories:[{children:[{pcId:8,catName:'袋装'}]}]}").getAsJsonObject());
        AddOrderActivity a = open(AddOrderActivity.class, new Intent());
        waitFor("bagged counters", () -> a.findViewById(R.id.ll_dz).getVisibility() == View.VISIBLE);
        waitForAnswers();
        type(a, R.id.et_trans_price, "10");
        a.findViewById(R.id.av_1).findViewById(R.id.btnIncrease).performClick();
        assertEquals("15吨", text(a.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("150.0元", text(a.getWindow().getDecorView(), R.id.tv_money));
    }

    @Test
    public void overviewShowsTheVehiclesOnTheMap() {
        JsonObject order = customerOrder(10);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.tv_jd);
        sure(null);
        waitFor("accepted", () -> order.get("orderStatus").getAsInt() == 20);
        // The accepted order reloads its cars; the server's rows are changed once no request reads them.
        waitForAnswers();
        // Puts a located car on the first transport and marks it status 5. The map then has three
        // located points seeded for it, the factory, the site and the car, and both counters read
        // 1.
        JsonObject car = server.db.insert("car", Json.obj("plateNo", "京A12345", "lat", "39.85", "lon", "116.3"));
        JsonObject t = server.db.where("transport", r -> r.get("orderId").equals(order.get("id"))).get(0);
        t.addProperty("transportCarStatus", 5);
        t.add("carId", car.get("id"));
        t.addProperty("plateNo", "京A12345");
        click(a, R.id.ll_order_review);
        OrderReviewActivity r = open(OrderReviewActivity.class, next(a));
        waitFor("vehicle markers", () -> ((TextureMapView) r.findViewById(R.id.map)).getMap().getMapScreenMarkers().size() == 3);
        assertEquals("1", text(r.getWindow().getDecorView(), R.id.tv_3));
        assertEquals("1", text(r.getWindow().getDecorView(), R.id.tv_1));
    }

    @Test
    public void theSiteOpensOnTheMap() {
        // The site screen's first marker sits at the site's latitude 39.9 and carries the site
        // name as its title.
        OrderDetailActivity1 a = detail(customerOrder(20));
        click(a, R.id.ll_address);
        MapActivity m = open(MapActivity.class, next(a));
        Marker marker = ((MapView) m.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0);
        assertEquals(39.9, marker.getPosition().latitude, 0);
        assertEquals("东城工地", marker.getTitle());
    }

    /**
     * The share text joins site, brand, packing and model with the car count and weight; typing 50
     * appends ，50元/吨. The first share target stores a share row at price 50 and opens the share
     * page with its qrCodeUrl.
     */
    @Test
    public void sharingAnOrderGoesToWeChat() {
        JsonObject order = customerOrder(20);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.ll_search_car);
        waitFor("share popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("东城工地 海螺 · 散装 · P.O42.5 2车/约66.0吨", text(popup, R.id.tv_share));
        ((EditText) popup.findViewById(R.id.etAmount)).setText("50");
        assertEquals("东城工地 海螺 · 散装 · P.O42.5 2车/约66.0吨，50元/吨", text(popup, R.id.tv_share));
        GridView grid = popup.findViewById(R.id.gv_share);
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor("share page", () -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject share = server.db.one("share", "orderId", order.get("id").getAsString());
        assertEquals(50, share.get("shareTransportPrice").getAsInt());
        Intent page = next(a);
        assertEquals(ShareUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(share.get("qrCodeUrl").getAsString(), page.getStringExtra("imgPath"));
        ImageView qr = open(ShareUrlActivity.class, page).findViewById(R.id.iv_img);
        waitFor("the share's QR code", () -> qr.getDrawable() != null);
        // A picture that did not decode shows as a blank (transparent) bitmap here.
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Reads every pixel of the shown bitmap so the check below can ask for both black and
        // white ones, which a blank bitmap lacks.
        int[] px = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(px, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertTrue(IntStream.of(px).anyMatch(p -> p == Color.BLACK) && IntStream.of(px).anyMatch(p -> p == Color.WHITE));
    }
}
