/*
 * Robolectric tests of the search screens: a global search over drivers, cars, transports, orders
 * and partner companies, with search words kept in LitePal; an order list totalling its cars'
 * weights; and a transport search filtered by status and date range. Each test signs in, seeds
 * rows for its organisation through row(), opens a screen with an Intent and then reads what the
 * screen shows. shown() lays out the whole window and returns the texts of visible views in tree
 * order, one per line, so assertions can match a whole label by including its trailing newline.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ys.bean.LiteBean;
import com.android.ys.ui.SearchActivity;
import com.android.ys.ui.SearchResultActivity;
import com.android.ys.ui.SearchTransActivity;
import com.google.gson.JsonObject;

import backend.Json;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppCase {
    /**
     * One hour in milliseconds (60 × 60 × 1000), used to date seeded transports back from now.
     */
    private static final long HOUR = 3600000L;

    /** The texts the screen shows, after a layout pass. */
    private static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        // A fixed 1080-wide, 20000-tall exact size lets lists lay out and bind all their rows,
        // since a RecyclerView only creates children for the area it is given.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        // Texts come out depth-first in child order, which is why consecutive labels such as
        // "顺达\nDD2406\n" can be asserted as one string.
        walk(root, out);
        return out.toString();
    }

    private static void walk(View v, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so the texts of gone sections never
        // count as shown.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, so the search field's own typed text is part of the result
        // too.
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Builds the row from key/value pairs and stamps it with the organisation so it belongs to the
     * signed-in user; the inserted row is returned so a caller can read its "id", as the order
     * test does.
     */
    private JsonObject row(String table, long org, Object... kv) {
        JsonObject r = Json.obj(kv);
        r.addProperty("orgId", org);
        return server.db.insert(table, r);
    }

    @Test
    public void globalSearchFindsEachKindAndKeepsHistory() {
        long org = signedIn("13700000021").get("orgId").getAsLong();
        // Each kind gets one row matching "顺达" and one that must stay out; the order DD顺达01
        // matches by its number, and the partner 顺达运输 contains the word yet is expected to be
        // absent.
        row("driver", org, "remarkDriver", "张顺达", "mobile", "13811112222", "userId", 31);
        row("driver", org, "remarkDriver", "李四", "mobile", "13833334444", "userId", 32);
        row("car", org, "plateNo", "京A12345", "dutyDriverName", "张顺达", "carId", 5);
        row("car", org, "plateNo", "京B67890", "dutyDriverName", "李四", "carId", 6);
        row("transport", org, "orderId", 9, "otcId", 11, "otcSn", "YD2406001", "plateNo", "京A12345", "driverName", "张顺达",
                "cooOrgRemarkName", "华北建材", "transportCarStatus", 5, "createTime", System.currentTimeMillis());
        row("order", org, "orderId", 9, "orderSn", "DD2406001", "cooOrgName", "北方水泥", "orderStatus", 20, "orderTransportSites", new com.google.gson.JsonArray(), "createTime", System.currentTimeMillis());
        row("order", org, "orderId", 8, "orderSn", "DD顺达01", "cooOrgName", "南方水泥", "orderStatus", 20, "orderTransportSites", new com.google.gson.JsonArray(), "createTime", System.currentTimeMillis());
        row("coop", org, "applyTime", 4, "cooperationId", 4, "cooOrgName", "顺达建材", "cooOrgType", 2, "cooStatus", 1);
        row("coop", org, "applyTime", 5, "cooperationId", 5, "cooOrgName", "顺达运输", "cooOrgType", 4, "cooStatus", 1);

        SearchActivity a = open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // Before any search is kept, the button that clears kept words is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_delete).getVisibility());
        type(a, R.id.et_search, "顺达");
        click(a, R.id.iv_search);
        // Each of the five sections answers on its own; all are waited for, so none lands after the next search.
        waitFor("results", () -> shown(a).contains("顺达建材") && shown(a).contains("京A12345(张顺达)") && shown(a).contains("张顺达\n")
                && shown(a).contains("京A12345\n") && shown(a).contains("南方水泥"));
        String s = shown(a);
        // Once every section has answered, none of the non-matching rows may appear.
        assertFalse(s, s.contains("京B67890") || s.contains("李四") || s.contains("顺达运输") || s.contains("北方水泥"));

        type(a, R.id.et_search, "DD2406");
        click(a, R.id.iv_search);
        // "DD2406" matches only the order number DD2406001, so 北方水泥 shows and 南方水泥 goes.
        waitFor("order", () -> shown(a).contains("北方水泥") && !shown(a).contains("南方水泥"));
        type(a, R.id.et_search, "顺达");
        click(a, R.id.iv_search);
        // Searching a word already kept adds no row: two rows remain, and the second is still
        // "DD2406".
        List<LiteBean> kept = LitePal.findAll(LiteBean.class);
        assertEquals(2, kept.size());
        assertEquals("DD2406", kept.get(1).getName());

        SearchActivity again = open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // A fresh screen lists the kept words in the order 顺达, then DD2406.
        assertTrue(shown(again).contains("顺达\nDD2406\n"));
        // Tapping a kept word searches it again.
        View word = find(again.getWindow().getDecorView(), "顺达");
        // The click handler may sit on a container rather than on the text itself, so the loop
        // climbs parents until it reaches a view with a listener.
        while (!word.hasOnClickListeners()) {
            word = (View) word.getParent();
        }
        word.performClick();
        waitFor("searched again", () -> shown(again).contains("顺达建材"));
        // Clearing empties the LitePal table, hides the button again and removes the listed words.
        click(again, R.id.tv_delete);
        assertTrue(LitePal.findAll(LiteBean.class).isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.tv_delete).getVisibility());
        assertFalse(shown(again).contains("DD2406"));
    }

    @Test
    public void globalSearchShowsATransportFoundAlone() {
        long org = signedIn("13700000022").get("orgId").getAsLong();
        row("transport", org, "orderId", 9, "otcId", 11, "otcSn", "YD2406002", "plateNo", "京A12345", "driverName", "张顺达",
                "cooOrgRemarkName", "华北建材", "transportCarStatus", 5, "createTime", System.currentTimeMillis());
        SearchActivity a = open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // The transport is found by its waybill number alone and is shown as plate(driver).
        type(a, R.id.et_search, "YD2406002");
        click(a, R.id.iv_search);
        waitForAnswers();
        assertTrue(shown(a).contains("京A12345(张顺达)"));
    }

    @Test
    public void orderSearchTotalsTheWeightsOfTheOrdersCars() {
        long org = signedIn("13700000023").get("orgId").getAsLong();
        long now = System.currentTimeMillis();
        JsonObject order = row("order", org, "orderSn", "DD2406001", "cooOrgName", "北方水泥", "orderStatus", 20, "orderTransportSites", new com.google.gson.JsonArray(), "createTime", now);
        // Both cars are linked to the order through its inserted id; their weights total 30.5 + 20
        // = 50.50 t delivered and 0.5 + 0.25 = 0.75 t difference, shown with two decimals.
        row("transport", org, "orderId", order.get("id"), "transportCarStatus", 7, "createTime", now, "totalDeliverWeight", 30.5, "totalDiffWeight", 0.5);
        row("transport", org, "orderId", order.get("id"), "transportCarStatus", 7, "createTime", now, "totalDeliverWeight", 20, "totalDiffWeight", 0.25);
        // Start and end are both today in yyyy-MM-dd, so the order created now falls in the range.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(now);
        SearchResultActivity r = open(SearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("flag", "product").putExtra("startDate", today).putExtra("endDate", today));
        waitFor("the order and its weights", () -> shown(r).contains("北方水泥") && shown(r).contains("卸货50.50吨"));
        assertTrue(shown(r).contains("磅差0.75吨"));
    }

    /**
     * Sets the start and end pickers of the latest dialog and confirms; Calendar months are
     * zero-based, the same as DatePicker.updateDate expects.
     */
    private static void dates(Calendar start, Calendar end) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.dp_start)).updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        ((DatePicker) d.findViewById(R.id.dp_end)).updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        d.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Test
    public void transportSearchFiltersByStatusAndDates() {
        long org = signedIn("13700000022").get("orgId").getAsLong();
        long now = System.currentTimeMillis();
        // Three cars: in transit an hour ago, finished two hours ago, and in transit 40 days ago,
        // so only the first matches "进行中" within the last week and only the second matches "已完成".
        row("transport", org, "orderId", 1, "otcId", 1, "plateNo", "京A12345", "driverName", "张三", "transportCarStatus", 5,
                "createTime", now - HOUR, "totalDeliverWeight", 30.5, "totalDiffWeight", 0.5);
        row("transport", org, "orderId", 1, "otcId", 2, "plateNo", "京C24680", "driverName", "王五", "transportCarStatus", 7,
                "createTime", now - 2 * HOUR, "totalDeliverWeight", 20, "totalDiffWeight", 0.2);
        row("transport", org, "orderId", 2, "otcId", 3, "plateNo", "京D13579", "driverName", "赵六", "transportCarStatus", 5,
                "createTime", now - 40 * 24 * HOUR, "totalDeliverWeight", 10, "totalDiffWeight", 0.1);

        SearchTransActivity f = open(SearchTransActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchTransActivity.class).putExtra("flag", "trans"));
        click(f, R.id.rl_status);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gv);
        // Grid position 3 is the "进行中" choice; its view is built straight from the adapter and
        // clicked, without laying out the grid.
        grid.getAdapter().getView(3, null, grid).findViewById(R.id.ll_bg).performClick();
        assertEquals("进行中", text(f.findViewById(android.R.id.content), R.id.tv_status));
        Calendar today = Calendar.getInstance();
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        click(f, R.id.rl_time);
        // Today as start and a week ago as end is a reversed range and must be refused with a
        // toast before the valid range is entered.
        dates(today, weekAgo);
        waitForToast("开始日期不能晚于结束日期");
        dates(weekAgo, today);
        click(f, R.id.tv_search);

        SearchResultActivity r = open(SearchResultActivity.class, next(f));
        waitFor("in transit this week", () -> shown(r).contains("京A12345(张三)") && shown(r).contains("磅差0.50吨"));
        String s = shown(r);
        // "8天" counts the range inclusively: seven days back plus today.
        assertTrue(s, s.contains("1车") && s.contains("卸货30.50吨") && s.contains("8天"));
        assertFalse(s, s.contains("京C24680") || s.contains("京D13579"));

        r.findViewById(R.id.tv_cz).performClick();
        idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The car's operation menu offers nine entries.
        assertEquals(9, ((ListView) menu.getContentView().findViewById(R.id.lv_list)).getAdapter().getCount());
        menu.dismiss();
        click(r, R.id.iv_right);
        RecyclerView tabs = r.findViewById(R.id.rv_status);
        // Called only for its layout pass, so the tabs have laid-out children and view holders to
        // find.
        shown(r);
        StringBuilder labels = new StringBuilder();
        walk(tabs, labels);
        // Tab positions run 0 全部 to 4 已完成, so position 4 below switches the filter to finished
        // cars.
        assertTrue(labels.toString(), labels.toString().contains("全部\n未派车\n未接单\n进行中\n已完成"));
        tabs.findViewHolderForAdapterPosition(4).itemView.performClick();
        click(r, R.id.tv_search);
        waitFor("finished this week", () -> shown(r).contains("京C24680(王五)") && shown(r).contains("卸货20.00吨"));
        assertFalse(shown(r).contains("京A12345"));
    }
}
