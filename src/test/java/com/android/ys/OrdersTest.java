package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.android.ys.fragment.NewOrderFragment;
import com.android.ys.fragment.OrderFragment;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.OHistoryActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import backend.Json;
import backend.Orders;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OrdersTest extends AppCase {
    private JsonObject user;

    /** A client of the carrier with a site, and a product of a factory, as the partners' and platform's records hold them. */
    private JsonObject customerOrder(int status) {
        if (user == null) {
            user = signedIn("13800000006");
        }
        long org = user.get("orgId").getAsLong();
        JsonObject coop = server.db.insert("coop", Json.obj("orgId", org, "cooOrgId", 900, "cooOrgType", 2, "cooOrgName", "宏达建材", "remarkName", "宏达"));
        JsonObject site = server.db.insert("site", Json.obj("cooOrgId", 900, "siteName", "东城工地", "areaName", "北京市东城区", "detailAddress", "建国路1号", "lat", "39.9", "lon", "116.4"));
        site.add("siteId", site.get("id"));
        JsonObject product = server.db.insert("product", Json.obj("pmId", 31, "ptId", 3, "ptName", "水泥", "pcId2", 7, "catName2", "散装", "brandName", "海螺",
                "modelName", "P.O42.5", "factoryOrgId", 500, "factoryOrgName", "海螺水泥厂", "factoryLat", "39.8", "factoryLon", "116.2"));
        product.add("pfId", product.get("id"));
        return Orders.place(server.db, user, coop, site, product, 2, 66, 45, status);
    }

    private OrderDetailActivity1 detail(JsonObject order) {
        OrderDetailActivity1 a = open(OrderDetailActivity1.class, new Intent().putExtra("id", order.get("id").getAsString()));
        waitFor("order detail", () -> order.get("orderSn").getAsString().equals(text(a.getWindow().getDecorView(), R.id.tv_12)));
        return a;
    }

    private static Dialog sure(String typed) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (typed != null) {
            ((EditText) d.findViewById(R.id.et_remark)).setText(typed);
        }
        d.findViewById(R.id.tv_sure).performClick();
        idle();
        return d;
    }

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
            if (h instanceof NewOrderFragment && h.getUserVisibleHint() && h.getView() != null) {
                return h.getView().findViewById(R.id.xrv_list);
            }
        }
        return null;
    }

    private static int rows(MainActivity main) {
        XRecyclerView list = visibleList(main);
        return list == null ? -1 : list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void orderListShowsTheStatusTabAndOpensTheDetail() {
        JsonObject waiting = customerOrder(10);
        customerOrder(20);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", "order"));
        waitFor("all orders", () -> rows(main) == 2);
        ((ViewPager) orders(main).getView().findViewById(R.id.vp_attention)).setCurrentItem(1);
        waitFor("pending tab", () -> rows(main) == 1);
        XRecyclerView list = visibleList(main);
        View row = list.getChildAt(1);
        assertTrue(text(row, R.id.tv_status).endsWith("待接单"));
        row.performClick();
        Intent next = next(main);
        assertEquals(OrderDetailActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting.get("id").getAsString(), next.getStringExtra("id"));
    }

    @Test
    public void acceptingAnOrderOpensItsVehiclesAndHistory() {
        JsonObject order = customerOrder(10);
        OrderDetailActivity1 a = detail(order);
        assertEquals("宏达", text(a.getWindow().getDecorView(), R.id.tv_ydh));
        click(a, R.id.tv_jd);
        sure(null);
        waitForToast("操作成功");
        waitFor("in progress", () -> a.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        assertEquals(20, order.get("orderStatus").getAsInt());
        assertEquals(2, server.db.where("transport", t -> t.get("orderId").equals(order.get("id"))).size());
        waitFor("vehicle counts", () -> text(a.getWindow().getDecorView(), R.id.tv_zl_1).contains("2"));
    }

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

    @Test
    public void delayingTheAcceptDeadlineCountsTheDelay() {
        JsonObject order = customerOrder(10);
        long before = order.get("autoRefuseTime").getAsLong();
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.ll_djs);
        sure(null);
        waitForToast(a.getString(R.string.data_success));
        assertEquals(1, order.get("delayCount").getAsInt());
        assertEquals(before + 30 * 60 * 1000, order.get("autoRefuseTime").getAsLong());
    }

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
        JsonObject request = server.db.insert("cancel", Json.obj("orderId", order.get("id"), "requestOrgId", 900, "cancelStatus", 1,
                "cancelRequestRemarks", "工地停工", "cancelRequestTime", System.currentTimeMillis(), "cancelResponseReadTime", 0));
        OrderDetailActivity1 a = detail(order);
        waitFor("cancel request", () -> "工地停工".equals(text(a.getWindow().getDecorView(), R.id.tv_cancel_result)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_refuse).getVisibility());
        Dialog info = ShadowDialog.getLatestDialog();
        waitFor("read", () -> request.get("cancelResponseReadTime").getAsLong() > 0);
        info.findViewById(R.id.tv_agree).performClick();
        waitForToast("操作成功");
        assertEquals(2, request.get("cancelStatus").getAsInt());
        assertEquals(40, order.get("orderStatus").getAsInt());
    }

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

    @Test
    public void historyListsEveryChange() {
        JsonObject order = customerOrder(10);
        OrderDetailActivity1 a = detail(order);
        click(a, R.id.tv_jd);
        sure(null);
        waitFor("accepted", () -> "接单".equals(text(a.getWindow().getDecorView(), R.id.tv_history_car)));
        click(a, R.id.tv_more_history);
        OHistoryActivity h = open(OHistoryActivity.class, next(a));
        waitFor("history rows", () -> ((XRecyclerView) h.findViewById(R.id.xrv_list)).getAdapter().getItemCount() == 3);
        assertEquals(order.get("orderSn").getAsString(), text(h.getWindow().getDecorView(), R.id.tv_12));
    }
}
