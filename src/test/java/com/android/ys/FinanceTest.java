/*
 * Exercises the finance screens (overview, receipt review, money in and out, payment entry and
 * history, adjustments and transfers, the detail list and its filters, balances) and the screens
 * tapped push notifications open. Rows go straight into the server's finance and account tables
 * stamped with the signed-in org's id, so `signIn` must run before `row` or `record`. Views are
 * found by the text they show (`containing`, `shows`) and tapped with `tap`, which climbs to
 * something clickable; pickers are popups whose rows `pick` chooses by position. Amounts on the
 * overview and detail list are expected as tens of thousands with two decimals, e.g. 30000 shows
 * as 3.00.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ys.bean.FlagBean;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Json;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

/**
 * Runs on a 360dp-wide, 2000dp-tall screen configuration.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class FinanceTest extends AppCase {
    /**
     * The orgId of the signed-in user, written into every row `row` inserts.
     */
    private long me;

    /**
     * Inserts the key-value pairs plus orgId = me into the table and returns the new row's id.
     */
    private long row(String table, Object... kv) {
        JsonObject r = Json.obj(kv);
        r.addProperty("orgId", me);
        return server.db.insert(table, r).get("id").getAsLong();
    }

    /** A record of another party, dated today. */
    private long record(int type, int dir, String name, double amount, Object... more) {
        // Inserts only the extra pairs first, so a key given in `more` keeps its value and the
        // defaults below fill in the rest.
        long id = row("finance", more);
        JsonObject r = server.db.one("finance", "id", id + "");
        Object[] kv = {"type", type, "tradeDirection", dir, "name", name, "amount", amount, "userType", 2,
                "itemName", "浦东工地", "fundTypeText", "转账", "tradeTime", MyUtils.getTodayDate() + " 09:00:00",
                "voucherList", new JsonArray()};
        for (int i = 0; i < kv.length; i += 2) {
            if (!r.has((String) kv[i])) {
                // Json.obj wraps the single value and get takes it back as a JsonElement, so ints,
                // doubles, strings and the array each keep their JSON type. For record(5, 1, name,
                // 500, "status", 2) status stays 2 and type 5, direction 1 and the rest are added.
                r.add((String) kv[i], Json.obj("v", kv[i + 1]).get("v"));
            }
        }
        return id;
    }

    private void signIn() {
        // signedIn also gives the org authStatus 4 and saves the token, as after a login.
        me = signedIn("13800000013").get("orgId").getAsLong();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen a tapped push of this type opens. */
    private static Intent push(String type, String id) {
        // Delivers a JPush notification-opened broadcast straight to MyReceiver, with an extra
        // JSON of distType and id.
        new MyReceiver().onReceive(app(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"distType\":\"" + type + "\",\"id\":\"" + id + "\"}"));
        // The screen is started from the application context, so the application's shadow holds
        // the intent.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static View containing(View v, String text) {
        // Matches any view whose text contains the given text, not only equal text.
        return find(v, shown -> shown.contains(text));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void shows(Activity a, String text) {
        waitFor(text, () -> containing(root(a), text) != null);
    }

    /**
     * Climbs from the view showing the text to the first ancestor with a click listener, stopping
     * instead at a child of an AdapterView, where it performs an item click for that row's
     * position. If the text is not shown, `containing` returns null and the climb throws a
     * NullPointerException, so callers wait with `shows` first.
     */
    private static void tap(View root, String text) {
        View v = containing(root, text);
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
        // A sale of 30000 with 60 tons; the overview's tv_yingye is expected to read 3.00 from it.
        long sale = record(1, 1, "华东水泥", 30000, "productTypeName", "水泥", "tradeNum", 60);
        record(1, 2, "江南运输", 10000, "productTypeName", "水泥");
        // Receipts of 20000 with status 2 and 5000 with status 1; tv_ss is expected to read 2.00,
        // the 5000 not counted.
        record(5, 1, "华东水泥", 20000, "status", 2);
        record(5, 1, "华东水泥", 5000, "status", 1);
        // An account balance of 50000, expected as 5.00 in tv_yue.
        row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "浦东工地", "value", 50000);
        // A trade of another org (me + 99); counted, it would raise tv_yingye to 12.00.
        server.db.insert("finance", Json.obj("orgId", me + 99, "type", 1, "tradeDirection", 1, "amount", 90000, "tradeTime", "2020-01-01"));

        FinanceActivity a = open(FinanceActivity.class, new Intent(app(), FinanceActivity.class));
        waitFor("totals", () -> "3.00".equals(text(root(a), R.id.tv_yingye)));
        assertEquals("1.00", text(root(a), R.id.tv_waidiao));
        assertEquals("2.00", text(root(a), R.id.tv_ss));
        assertEquals("1.00", text(root(a), R.id.tv_ys));
        assertEquals("5.00", text(root(a), R.id.tv_yue));
        shows(a, "江南运输");
        // The first row containing this text is expected to be the sale, whose id the detail
        // intent carries.
        tap(root(a), "供货商:华东水泥");
        Intent detail = next(a);
        assertEquals(FinanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        FinanceDetailActivity d = open(FinanceDetailActivity.class, detail);
        // tv_count shows the record's tradeNum, 60, in tons.
        waitFor("detail", () -> "60吨".equals(text(root(d), R.id.tv_count)));
        assertEquals(sale + "", detail.getStringExtra("id"));
        // The amount shows as a double with one decimal, 30000.0, plus the currency unit.
        assertEquals("30000.0元", text(root(d), R.id.tv_total));
    }

    @Test
    public void pushedReceiptIsApprovedWithARemarkAndAddsToTheAccount() {
        signIn();
        long account = row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "浦东工地", "value", 100);
        // A pending receipt of 500 that points at the account through customerAddressId.
        long id = record(5, 1, "华东水泥", 500, "status", 1, "customerAddressId", account, "tradeTypeText", "收款");

        // distType 11 is expected to route to the receipt review screen.
        Intent route = push("11", id + "");
        assertEquals(FPayShActivity.class.getName(), route.getComponent().getClassName());
        FPayShActivity a = open(FPayShActivity.class, route);
        waitFor("detail", () -> "客户：华东水泥".equals(text(root(a), R.id.tv_client)));
        assertEquals("付款详情", text(root(a), R.id.top_tv_title));
        assertEquals("待审核", text(root(a), R.id.tv_status));

        click(a, R.id.tv_agree);
        // Approval needs a review remark; without one the screen refuses with a toast.
        waitForToast("请输入审核备注");
        type(a, R.id.et_sh_remark, "已到账");
        click(a, R.id.tv_agree);
        waitForToast("审核通过");
        JsonObject r = server.db.one("finance", "id", id + "");
        assertEquals(2, r.get("status").getAsInt());
        assertEquals("已到账", r.get("remarks").getAsString());
        // Approval adds the receipt to its account: 100 + 500 = 600.
        assertEquals(600, server.db.one("account", "id", account + "").get("value").getAsDouble(), 0);

        click(a, R.id.tv_refuse);
        // A second review of the same record is refused.
        waitForToast("该记录已审核");
        // Opened again from the same intent, the reviewed record shows its remark and hides the
        // review buttons.
        FPayShActivity reviewed = open(FPayShActivity.class, route);
        waitFor("read-only", () -> "审核备注：已到账".equals(text(root(reviewed), R.id.tv_sh_remark)));
        assertEquals(View.GONE, reviewed.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void moneyInOutListsShowReceiptsAndTheReceiptListItsPendingOnes() {
        signIn();
        record(5, 1, "华东水泥", 500, "status", 2);
        record(5, 1, "江南建材", 800, "status", 1);
        // A type 4 payment, which the money in and out list is expected to leave out.
        record(4, 2, "江南运输", 300, "status", 1);

        FCrzActivity a = open(FCrzActivity.class, new Intent(app(), FCrzActivity.class));
        shows(a, "客户:江南建材");
        assertNotNull(containing(root(a), "客户:华东水泥"));
        assertNull(containing(root(a), "江南运输"));
        View row = containing(root(a), "客户:江南建材");
        // Climbs from the text to the row that is a direct child of the RecyclerView, so tv_status
        // is looked up in that row only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("收", text(row, R.id.tv_status));

        // ll_jymx opens a list expected to show only the pending receipt, status 1.
        click(a, R.id.ll_jymx);
        FInputActivity in = open(FInputActivity.class, next(a));
        shows(in, "客户:江南建材");
        assertNull(containing(root(in), "华东水泥"));
        tap(root(in), "客户:江南建材");
        assertEquals(FPayShActivity.class.getName(), next(in).getComponent().getClassName());
    }

    /**
     * True when the latest popup exists and is still showing.
     */
    private static boolean picker() {
        PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
        return pw != null && pw.isShowing();
    }

    /** Taps a picker row and chooses a row of the list it shows; a list the form loaded beforehand is tapped until it has come. */
    private static void pick(View form, int id, int position, boolean loadedBefore) {
        form.findViewById(id).performClick();
        idle();
        waitFor("picker", () -> {
            if (loadedBefore && !picker()) {
                form.findViewById(id).performClick();
                idle();
            }
            return picker();
        });
        // `choose` taps the row at this position in the latest popup's lv_list.
        choose(position);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void paymentIsRecordedForATransportsProjectAndHistoryListsPayments() throws Exception {
        signIn();
        // A rejected transport payment, status 3, expected in the history with its rejected label.
        record(4, 2, "江南运输", 300, "status", 3, "userType", 3);
        for (int i = 1; i <= 10; i++) {
            // Ten older payments, to 车队B to 车队K on days 11 to 20; 车队C (i = 2) is the second oldest
            // and is expected only on the second page.
            record(4, 2, "车队" + (char) ('A' + i), 100, "userType", 3, "tradeTime", "2020-01-" + (10 + i) + " 09:00:00");
        }
        record(5, 1, "华东水泥", 500, "status", 2);
        row("account", "userType", 2, "cooId", 30, "name", "华东水泥", "itemName", "浦东工地", "value", 0);
        // The only account of userType 3, so position 0 of the transport picker is expected to be
        // it and its project the only one.
        long account = row("account", "userType", 3, "cooId", 31, "name", "江北运输", "itemName", "闵行工地", "value", 0);

        FPayActivity a = open(FPayActivity.class, new Intent(app(), FPayActivity.class));
        click(a, R.id.tv_submit);
        // Submitting with no transport chosen is refused with a toast.
        waitForToast("请选择运输");
        pick(root(a), R.id.ll_trans, 0, true);
        assertEquals("江北运输", text(root(a), R.id.tv_trans));
        pick(root(a), R.id.ll_projcet, 0, false);
        assertEquals("闵行工地", text(root(a), R.id.tv_project));
        type(a, R.id.et_price, "800");
        click(a, R.id.tv_submit);
        waitForToast("请选择付款方式");
        // Position 1 of the payment type list is expected to be bank transfer, checked in the
        // stored row.
        pick(root(a), R.id.ll_pay_type, 1, false);
        click(a, R.id.ll_date);
        // ll_date opens a date dialog whose tv_sure accepts the date shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ((GridView) a.findViewById(R.id.gv_img)).getAdapter().getView(0, null, null).findViewById(R.id.iv_img).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_selected_photo).performClick();
        Fragment form = a.getSupportFragmentManager().getFragments().get(0);
        // The picked picture is handed to the form fragment directly with request code 1002.
        form.onActivityResult(1002, Activity.RESULT_OK, picked());
        // The form keeps the uploaded picture's id in its slot, which shows no sign of it.
        Field slots = form.getClass().getDeclaredField("imgList");
        slots.setAccessible(true);
        // Polls the form's private imgList until slot 0 holds the id the upload returned.
        waitFor("voucher", () -> {
            try {
                return ((List<FlagBean>) slots.get(form)).get(0).getImgID() != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(a, R.id.tv_submit);
        waitForToast("提交成功");
        // The new payment is the only finance row with customerAddressId, since no seeded record
        // sets it.
        JsonObject paid = server.db.where("finance", r -> r.has("customerAddressId")).get(0);
        assertEquals(account, paid.get("customerAddressId").getAsLong());
        assertEquals(800, paid.get("amount").getAsDouble(), 0);
        assertEquals("银行转账", paid.get("fundTypeText").getAsString());
        assertEquals(1, paid.getAsJsonArray("voucherList").size());

        ((ViewPager) a.findViewById(R.id.vp_attention)).setCurrentItem(1);
        shows(a, "运输:江北运输");
        assertNull(containing(root(a), "华东水泥"));
        assertNotNull(containing(root(a), "已驳回"));
        assertNull(containing(root(a), "车队C"));
        View list = containing(root(a), "江南运输");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(11);
        idle();
        ((RecyclerView) list).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("page 2", () -> containing(root(a), "运输:车队C") != null);
        // 14 is the twelve transport payments, the new one included, plus the refresh and footer
        // rows.
        assertEquals("both pages and the refresh and footer rows", 14, ((RecyclerView) list).getAdapter().getItemCount());
    }

    @Test
    public void paymentHistoryRefusedForAnExpiredLoginScrollsWithoutCrashing() {
        JsonObject user = signedIn("13800000013");
        me = user.get("orgId").getAsLong();
        record(4, 2, "江南运输", 300);
        FPayActivity a = open(FPayActivity.class, new Intent(app(), FPayActivity.class));
        // Lets the form's first requests answer while the token is still valid, so only the
        // history's requests are refused.
        waitForAnswers();
        // The server now rejects the saved token.
        user.remove("token");
        ((ViewPager) a.findViewById(R.id.vp_attention)).setCurrentItem(1);
        waitForAnswers();
        RecyclerView list = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv);
        // Reporting the idle state asks the refused list for more; the test passes if that does
        // not crash and no row is shown.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
        assertNull(containing(root(a), "江南运输"));
    }

    @Test
    public void pushedTransferShowsBothProjectsAndAdjustmentsAndTransfersMoveTheAccounts() {
        signIn();
        // A type 7 transfer between two projects; distType 13 is expected to open its detail
        // screen.
        long id = record(7, 2, "华东水泥", 500, "outItemName", "浦东工地", "inItemName", "闵行工地", "price", 500, "remarks", "并账");
        // A type 6 adjustment, listed on the third page with the one made below.
        record(6, 1, "江南建材", 200, "tradeTypeText", "上调");

        FTzDetailActivity d = open(FTzDetailActivity.class, push("13", id + ""));
        waitFor("transfer", () -> "调出项目：浦东工地".equals(text(root(d), R.id.tv_project)));
        assertEquals("调入项目：闵行工地", text(root(d), R.id.tv_project1));
        assertEquals("金额：500.0元", text(root(d), R.id.tv_price));

        long pd = row("account", "userType", 2, "cooId", 30, "name", "江南建材", "itemName", "浦东工地", "value", 1000);
        // Two accounts of one customer, cooId 30, on two projects with 1000 and 0.
        long mh = row("account", "userType", 2, "cooId", 30, "name", "江南建材", "itemName", "闵行工地", "value", 0);

        FTiaozActivity a = open(FTiaozActivity.class, new Intent(app(), FTiaozActivity.class));
        View adjust = a.getSupportFragmentManager().getFragments().get(0).getView();
        adjust.findViewById(R.id.tv_submit).performClick();
        // Submitting the adjustment with no customer is refused with a toast.
        waitForToast("请选择客户");
        pick(adjust, R.id.ll_trans, 0, true);
        assertEquals("江南建材", text(adjust, R.id.tv_trans));
        pick(adjust, R.id.ll_pro, 0, false);
        // Position 1 of the type list is the downward adjustment.
        pick(adjust, R.id.ll_type, 1, false);
        assertEquals("下调", text(adjust, R.id.tv_type));
        ((TextView) adjust.findViewById(R.id.et_price)).setText("200");
        adjust.findViewById(R.id.tv_submit).performClick();
        waitForToast("调整成功");
        // The downward adjustment of 200 leaves 1000 - 200 = 800.
        assertEquals(800, server.db.one("account", "id", pd + "").get("value").getAsDouble(), 0);

        ((ViewPager) a.findViewById(R.id.vp_attention)).setCurrentItem(1);
        idle();
        View transfer = a.getSupportFragmentManager().getFragments().get(1).getView();
        pick(transfer, R.id.ll_trans, 0, true);
        pick(transfer, R.id.ll_pro, 0, false);
        pick(transfer, R.id.ll_type, 1, false);
        // tv_pro1 shows the project that receives the transfer.
        assertEquals("闵行工地", text(transfer, R.id.tv_pro1));
        ((TextView) transfer.findViewById(R.id.et_price)).setText("300");
        transfer.findViewById(R.id.tv_submit).performClick();
        waitForToast("调账成功");
        assertEquals(500, server.db.one("account", "id", pd + "").get("value").getAsDouble(), 0);
        // The transfer of 300 moves money between the two accounts: 800 - 300 = 500 and 0 + 300 =
        // 300.
        assertEquals(300, server.db.one("account", "id", mh + "").get("value").getAsDouble(), 0);

        ((ViewPager) a.findViewById(R.id.vp_attention)).setCurrentItem(2);
        shows(a, "供货商-江南建材");
        assertNotNull(containing(root(a), "上调"));
        assertNotNull(containing(root(a), "下调"));
        assertNull(containing(root(a), "华东水泥"));
    }

    @Test
    public void detailListTotalsThisMonthAndFiltersByDirection() {
        signIn();
        record(1, 1, "华东水泥", 30000, "productTypeName", "水泥");
        record(1, 2, "江南运输", 10000, "productTypeName", "水泥");
        // A record from a far earlier year, left out of this month's list and totals.
        record(1, 1, "去年客户", 70000, "tradeTime", "2001-01-01 09:00:00");

        FinanceListActivity a = open(FinanceListActivity.class, new Intent(app(), FinanceListActivity.class));
        // tv_total1 counts this month's records (2); tv_total2 and tv_total3 read 3.00 and 1.00
        // for 30000 income and 10000 expense.
        waitFor("totals", () -> "2笔".equals(text(root(a), R.id.tv_total1)));
        assertEquals("3.00", text(root(a), R.id.tv_total2));
        assertEquals("1.00", text(root(a), R.id.tv_total3));
        shows(a, "江南运输");
        assertNull(containing(root(a), "去年客户"));

        click(a, R.id.tv_type);
        // The type popup's income entry limits the list and its count to direction 1.
        tap(shadowOf(app()).getLatestPopupWindow().getContentView(), "收入");
        waitFor("income only", () -> containing(root(a), "江南运输") == null && "1笔".equals(text(root(a), R.id.tv_total1)));
        assertNotNull(containing(root(a), "华东水泥"));
    }

    /** Checks one option of a group in the detail list's filter panel and applies it. */
    private static void filter(FinanceListActivity a, int group, String option) {
        click(a, R.id.ll_choose);
        View panel = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The panel's options come from the server, so the wait holds until the option is shown.
        waitFor("options", () -> containing(panel.findViewById(group), option) != null);
        // Lets every answer the panel asked for arrive before the tap, so none comes in after the
        // option is checked.
        waitForAnswers();
        tap(panel.findViewById(group), option);
        // The panel's confirm entry applies the checked option.
        tap(panel, "完成");
    }

    @Test
    public void detailListFiltersByACustomerChosenInTheFilterPanel() {
        signIn();
        record(1, 1, "华东水泥", 30000, "cooId", 7);
        record(1, 1, "华北水泥", 20000, "cooId", 8);
        row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "浦东工地", "value", 0);
        // The account rows give the filter panel its customer options; the records carry the same
        // cooId values.
        row("account", "userType", 2, "cooId", 8, "name", "华北水泥", "itemName", "闵行工地", "value", 0);

        FinanceListActivity a = open(FinanceListActivity.class, new Intent(app(), FinanceListActivity.class));
        waitFor("totals", () -> "2笔".equals(text(root(a), R.id.tv_total1)));
        filter(a, R.id.rv_client, "华东水泥");
        // After the filter, one record is counted and the other customer's row is gone.
        waitFor("one customer", () -> "1笔".equals(text(root(a), R.id.tv_total1)) && containing(root(a), "华北水泥") == null);
        assertNotNull(containing(root(a), "华东水泥"));
    }

    @Test
    public void detailTotalsFollowAFactoryChosenInTheFilterPanel() {
        signIn();
        record(1, 1, "华东水泥", 30000, "productFactoryId", 3, "productFactoryName", "海螺厂");
        record(1, 1, "华北水泥", 20000, "productFactoryId", 4, "productFactoryName", "华新厂");

        FinanceListActivity a = open(FinanceListActivity.class, new Intent(app(), FinanceListActivity.class));
        waitFor("totals", () -> "2笔".equals(text(root(a), R.id.tv_total1)));
        filter(a, R.id.rv_com, "海螺厂");
        // The list changes first; the totals come from another answer, awaited before they are
        // read.
        waitFor("one factory", () -> containing(root(a), "华北水泥") == null);
        waitForAnswers();
        assertEquals("1笔", text(root(a), R.id.tv_total1));
        // Only the 30000 record of the chosen factory is counted: 1 record, 3.00.
        assertEquals("3.00", text(root(a), R.id.tv_total2));
    }

    @Test
    public void balancesListCustomersAndShowTheirProjects() {
        signIn();
        row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "浦东工地", "value", 30000);
        row("account", "userType", 2, "cooId", 7, "name", "华东水泥", "itemName", "闵行工地", "value", 20000);
        // A userType 3 account, expected to be left out of the balances list.
        row("account", "userType", 3, "cooId", 9, "name", "江南运输", "itemName", "浦东工地", "value", 9000);

        FYuEActivity a = open(FYuEActivity.class, new Intent(app(), FYuEActivity.class));
        // Both userType 2 rows share cooId 7, so one customer is counted; the total is 30000 +
        // 20000 = 50000, shown as 5.00 in tens of thousands.
        waitFor("balances", () -> "客户数量：1个".equals(text(root(a), R.id.tv_name)));
        assertEquals("5.00万元", text(root(a), R.id.tv_total));
        assertNull(containing(root(a), "江南运输"));
        tap(root(a), "华东水泥");
        // Tapping the customer opens a dialog listing its projects.
        waitFor("projects", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("华东水泥项目一览", text(dialog, R.id.tv_title));
        assertNotNull(containing(dialog, "闵行工地"));
    }
}
