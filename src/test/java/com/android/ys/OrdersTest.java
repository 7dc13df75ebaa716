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
}
