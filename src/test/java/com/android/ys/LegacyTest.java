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
    private long orgId;
    private final String today = DateUtils.getTime(0, "yyyy-MM-dd");

    private JsonObject row(String table, Object... kv) {
        JsonObject r = Json.obj(kv);
        r.addProperty("orgId", orgId);
        return server.db.insert(table, r);
    }

    /** A customer's old item order waiting for this carrier: 2 cars of 30 t at 50 元/吨. */
    private JsonObject order(String no, int type) {
        return row("itemOrder", "orderNo", no, "orderType", type, "bargaining", 0, "transportPrice", "50", "orderTime", today + " 08:00:00",
                "orderTimeLong", System.currentTimeMillis(), "itemName", "一号工地", "itemAddress", "北京", "orderTons", 60, "orderCarNum", 2,
                "carInfoList", Json.array(Arrays.asList(Json.obj("carType", 30, "carNum", 2))));
    }

    @Before
    public void signIn() {
        orgId = signedIn("13800000014").get("orgId").getAsLong();
    }

    private <F extends Fragment> F host(F f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return f;
    }

    /** The view that shows the text, or null. */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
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

    /** The list row (the list's child) that shows the text. */
    private static View rowOf(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView || v.getParent() instanceof android.widget.ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void clickInRow(View root, String text, int id) {
        rowOf(root, text).findViewById(id).performClick();
        idle();
    }

    private static Dialog sure(Dialog d) {
        d.findViewById(R.id.tv_sure).performClick();
        idle();
        return d;
    }

    @Test
    public void oldHomeCountsTodaysOrdersAndAcceptsAPendingOrder() {
        order("XD001", 1);
        order("XD002", 2);
        View v = host(new HomeFragment()).getView();
        row("sendCarOrder", "status", 0, "sendTime", today + " 09:00:00");
        waitFor("today's figures", () -> "今日 2/1".equals(text(v, R.id.rb_order1)) && find(v, "XD001") != null);
        assertEquals("1/0", text(v, R.id.tv_order1));
        assertEquals("1", text(v, R.id.tv_order2));
        assertNull("only pending orders are listed", find(v, "XD002"));

        clickInRow(v, "XD001", R.id.tv_jiedan);
        sure(ShadowDialog.getLatestDialog());
        waitForToast("接单成功");
        JsonObject o = server.db.one("itemOrder", "orderNo", "XD001");
        assertEquals(2, o.get("orderType").getAsInt());
        assertEquals(2, o.getAsJsonArray("acceptCarInfos").get(0).getAsJsonObject().get("carNum").getAsInt());
        waitFor("list reloaded", () -> find(v, "XD001") == null);
    }

    @Test
    public void oldOrderListBargainsAndShowsTheServersRefusal() {
        order("XD003", 1);
        OrderFragment1 f = new OrderFragment1();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("orderType", "1");
        f.setArguments(args);
        View v = host(f).getView();
        waitFor("order row", () -> find(v, "XD003") != null);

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
        JsonObject b = server.db.all("bargain").get(0);
        assertEquals("55", b.get("afterPrice").getAsString());
        assertEquals("50", b.get("beforePrice").getAsString());
        waitFor("bargain shown on the row", () -> find(v, "修改价格：55元/吨") != null);
    }

    @Test
    public void oldTransportTabListsEachStatusAndOpensTheTransport() {
        View v = host(new MainOrderFragment()).getView();
        row("sendCarOrder", "orderNo", "YD001", "status", 0, "sendTime", today + " 09:00:00", "palteNo", "京A10001");
        row("sendCarOrder", "orderNo", "YD002", "status", 7, "sendTime", today + " 10:00:00", "palteNo", "京A10002");
        ((ViewPager) v.findViewById(R.id.vp_attention)).setCurrentItem(1);
        idle();
        CarFragment cars = null;
        for (Fragment f : ((FragmentActivity) v.getContext()).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            cars = f instanceof CarFragment ? (CarFragment) f : cars;
        }
        View all = null, finished = null;
        for (Fragment f : cars.getChildFragmentManager().getFragments()) {
            String st = f.getArguments().getString("status");
            all = "1".equals(st) ? f.getView() : all;
            finished = "5".equals(st) ? f.getView() : finished;
        }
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
}
