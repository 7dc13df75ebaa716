package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.ys.receiver.MyReceiver;
import com.android.ys.ui.FCrzActivity;
import com.android.ys.ui.FInputActivity;
import com.android.ys.ui.FPayActivity;
import com.android.ys.ui.FPayShActivity;
import com.android.ys.ui.FTiaozActivity;
import com.android.ys.ui.FTzDetailActivity;
import com.android.ys.ui.FYuEActivity;
import com.android.ys.ui.FinanceActivity;
import com.android.ys.ui.FinanceDetailActivity;
import com.android.ys.ui.FinanceListActivity;
import com.android.ys.utils.MyUtils;
import com.google.gson.JsonObject;

import backend.Json;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h2000dp")
public class FinanceTest extends AppCase {
    private long me;

    private long row(String table, Object... kv) {
        JsonObject r = Json.obj(kv);
        r.addProperty("orgId", me);
        return server.db.insert(table, r).get("id").getAsLong();
    }

    /** A record of another party, dated today. */
    private long record(int type, int dir, String name, double amount, Object... more) {
        long id = row("finance", more);
        JsonObject r = server.db.one("finance", "id", id + "");
        Object[] kv = {"type", type, "tradeDirection", dir, "name", name, "amount", amount, "userType", 2,
                "itemName", "浦东工地", "fundTypeText", "转账", "tradeTime", MyUtils.getTodayDate() + " 09:00:00"};
        for (int i = 0; i < kv.length; i += 2) {
            if (!r.has((String) kv[i])) {
                r.add((String) kv[i], Json.obj("v", kv[i + 1]).get("v"));
            }
        }
        return id;
    }

    private void signIn() {
        me = signedIn("13800000013").get("orgId").getAsLong();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen a tapped push of this type opens. */
    private static Intent push(String type, String id) {
        new MyReceiver().onReceive(app(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"distType\":\"" + type + "\",\"id\":\"" + id + "\"}"));
        return shadowOf(app()).getNextStartedActivity();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View in = find(((ViewGroup) v).getChildAt(i), text);
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void shows(Activity a, String text) {
        waitFor(text, () -> find(root(a), text) != null);
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        idle();
    }

    @Test
    public void overviewSumsTheOrgsTradesReceiptsAndBalancesAndOpensARecentTrade() {
        signIn();
        long sale = record(1, 1, "华东水泥", 30000, "productTypeName", "水泥", "tradeNum", 60);
        record(1, 2, "江南运输", 10000, "productTypeName", "水泥");
        record(5, 1, "华东水泥", 20000, "status", 2);
        record(5, 1, "华东水泥", 5000, "status", 1);
        row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "浦东工地", "value", 50000);
        server.db.insert("finance", Json.obj("orgId", me + 99, "type", 1, "tradeDirection", 1, "amount", 90000, "tradeTime", "2020-01-01"));

        FinanceActivity a = open(FinanceActivity.class, new Intent(app(), FinanceActivity.class));
        waitFor("totals", () -> "3.00".equals(text(root(a), R.id.tv_yingye)));
        assertEquals("1.00", text(root(a), R.id.tv_waidiao));
        assertEquals("2.00", text(root(a), R.id.tv_ss));
        assertEquals("1.00", text(root(a), R.id.tv_ys));
        assertEquals("5.00", text(root(a), R.id.tv_yue));
        shows(a, "江南运输");
        tap(root(a), "供货商:华东水泥");
        Intent detail = next(a);
        assertEquals(FinanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        FinanceDetailActivity d = open(FinanceDetailActivity.class, detail);
        waitFor("detail", () -> "60吨".equals(text(root(d), R.id.tv_count)));
        assertEquals(sale + "", detail.getStringExtra("id"));
        assertEquals("30000.0元", text(root(d), R.id.tv_total));
    }

    @Test
    public void pushedReceiptIsApprovedWithARemarkAndAddsToTheAccount() {
        signIn();
        long account = row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "浦东工地", "value", 100);
        long id = record(5, 1, "华东水泥", 500, "status", 1, "customerAddressId", account, "tradeTypeText", "收款");

        Intent route = push("11", id + "");
        assertEquals(FPayShActivity.class.getName(), route.getComponent().getClassName());
        FPayShActivity a = open(FPayShActivity.class, route);
        waitFor("detail", () -> "客户：华东水泥".equals(text(root(a), R.id.tv_client)));
        assertEquals("付款详情", text(root(a), R.id.top_tv_title));
        assertEquals("待审核", text(root(a), R.id.tv_status));

        click(a, R.id.tv_agree);
        waitForToast("请输入审核备注");
        type(a, R.id.et_sh_remark, "已到账");
        click(a, R.id.tv_agree);
        waitForToast("审核通过");
        JsonObject r = server.db.one("finance", "id", id + "");
        assertEquals(2, r.get("status").getAsInt());
        assertEquals("已到账", r.get("remarks").getAsString());
        assertEquals(600, server.db.one("account", "id", account + "").get("value").getAsDouble(), 0);

        click(a, R.id.tv_refuse);
        waitForToast("该记录已审核");
    }

    @Test
    public void moneyInOutListsShowReceiptsAndTheReceiptListItsPendingOnes() {
        signIn();
        record(5, 1, "华东水泥", 500, "status", 2);
        record(5, 1, "江南建材", 800, "status", 1);
        record(4, 2, "江南运输", 300, "status", 1);

        FCrzActivity a = open(FCrzActivity.class, new Intent(app(), FCrzActivity.class));
        shows(a, "客户:江南建材");
        assertNotNull(find(root(a), "客户:华东水泥"));
        assertNull(find(root(a), "江南运输"));
        View row = find(root(a), "客户:江南建材");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("收", text(row, R.id.tv_status));

        click(a, R.id.ll_jymx);
        FInputActivity in = open(FInputActivity.class, next(a));
        shows(in, "客户:江南建材");
        assertNull(find(root(in), "华东水泥"));
        tap(root(in), "客户:江南建材");
        assertEquals(FPayShActivity.class.getName(), next(in).getComponent().getClassName());
    }

    @Test
    public void paymentFormAsksForTheTransportFirstAndHistoryListsPayments() {
        signIn();
        record(4, 2, "江南运输", 300, "status", 3, "userType", 3);
        for (int i = 1; i <= 10; i++) {
            record(4, 2, "车队" + (char) ('A' + i), 100, "userType", 3, "tradeTime", "2020-01-" + (10 + i) + " 09:00:00");
        }
        record(5, 1, "华东水泥", 500, "status", 2);

        FPayActivity a = open(FPayActivity.class, new Intent(app(), FPayActivity.class));
        click(a, R.id.tv_submit);
        waitForToast("请选择运输");
        ((ViewPager) a.findViewById(R.id.vp_attention)).setCurrentItem(1);
        shows(a, "运输:江南运输");
        assertNull(find(root(a), "华东水泥"));
        assertNotNull(find(root(a), "已驳回"));
        assertNull(find(root(a), "车队B"));
        View list = find(root(a), "江南运输");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(11);
        idle();
        ((RecyclerView) list).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("page 2", () -> find(root(a), "运输:车队B") != null);
        assertEquals("both pages and the refresh and footer rows", 13, ((RecyclerView) list).getAdapter().getItemCount());
    }

    @Test
    public void pushedTransferShowsBothProjectsAndAdjustmentsAreListed() {
        signIn();
        long id = record(7, 2, "华东水泥", 500, "outItemName", "浦东工地", "inItemName", "闵行工地", "price", 500, "remarks", "并账");
        record(6, 1, "江南建材", 200, "tradeTypeText", "上调");

        FTzDetailActivity d = open(FTzDetailActivity.class, push("13", id + ""));
        waitFor("transfer", () -> "调出项目：浦东工地".equals(text(root(d), R.id.tv_project)));
        assertEquals("调入项目：闵行工地", text(root(d), R.id.tv_project1));
        assertEquals("金额：500.0元", text(root(d), R.id.tv_price));

        FTiaozActivity a = open(FTiaozActivity.class, new Intent(app(), FTiaozActivity.class));
        click(a, R.id.tv_submit);
        waitForToast("请选择客户");
        ((ViewPager) a.findViewById(R.id.vp_attention)).setCurrentItem(2);
        shows(a, "供货商-江南建材");
        assertNotNull(find(root(a), "上调"));
        assertNull(find(root(a), "华东水泥"));
    }

    @Test
    public void detailListTotalsThisMonthAndFiltersByDirection() {
        signIn();
        record(1, 1, "华东水泥", 30000, "productTypeName", "水泥");
        record(1, 2, "江南运输", 10000, "productTypeName", "水泥");
        record(1, 1, "去年客户", 70000, "tradeTime", "2001-01-01 09:00:00");

        FinanceListActivity a = open(FinanceListActivity.class, new Intent(app(), FinanceListActivity.class));
        waitFor("totals", () -> "2笔".equals(text(root(a), R.id.tv_total1)));
        assertEquals("3.00", text(root(a), R.id.tv_total2));
        assertEquals("1.00", text(root(a), R.id.tv_total3));
        shows(a, "江南运输");
        assertNull(find(root(a), "去年客户"));

        click(a, R.id.tv_type);
        tap(shadowOf(app()).getLatestPopupWindow().getContentView(), "收入");
        waitFor("income only", () -> find(root(a), "江南运输") == null && "1笔".equals(text(root(a), R.id.tv_total1)));
        assertNotNull(find(root(a), "华东水泥"));
    }

    @Test
    public void balancesListCustomersAndShowTheirProjects() {
        signIn();
        row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "浦东工地", "value", 30000);
        row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "闵行工地", "value", 20000);
        row("account", "userType", 3, "cooId", 9, "name", "江南运输", "itemName", "浦东工地", "value", 9000);

        FYuEActivity a = open(FYuEActivity.class, new Intent(app(), FYuEActivity.class));
        waitFor("balances", () -> "客户数量：1个".equals(text(root(a), R.id.tv_name)));
        assertEquals("5.00万元", text(root(a), R.id.tv_total));
        assertNull(find(root(a), "江南运输"));
        tap(root(a), "华东水泥");
        waitFor("projects", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("华东水泥项目一览", text(dialog, R.id.tv_title));
        assertNotNull(find(dialog, "闵行工地"));
    }
}
