package com.android.ys;

import static backend.Json.obj;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.ys.fragment.NewCarFragment1;
import com.android.ys.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        server.db.insert("driver", obj("driverName", "张三", "driverTel", "13900000000", "orgId", org));
        server.db.insert("site", obj("siteName", "北区工地", "orgId", org));
        server.db.insert("site", obj("siteName", "南区工地", "orgId", org));
        JsonArray products = new JsonArray();
        products.add(obj("otstId", 1, "pfId", 1, "totalCar", 2, "totalWeight", 66, "ptName", "水泥", "catName2", "散装", "pcId2", 3));
        JsonArray sites = new JsonArray();
        sites.add(obj("otsId", 1, "siteId", 1, "siteName", "北区工地", "productInfos", products));
        server.db.insert("order", obj("orderSn", "YS001", "orderStatus", 20, "orgId", org, "cooOrgId", 5, "cooOrgName", "华东建材",
                "cooOrgType", 2, "transportPrice", 30, "factoryOrgName", "海螺水泥厂", "orderTransportSites", sites));
    }

    private JsonObject transport(int id) {
        return server.db.one("transport", "id", "" + id);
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

    /** J24 + J23: 我的 → 运输订单 opens the transport tab on 未派车; 派车 with a picked driver and car sends the car. */
    @Test
    public void dispatchCarFromTransportList() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.ll_trans_order);
        NewCarFragment1 unsent = page(main.getSupportFragmentManager().getFragments(), "0");
        waitFor("two cars to send", () -> rows(unsent).size() == 2);
        View row = rows(unsent).get(0);
        assertEquals("华东建材", shown(row, R.id.tv_name));
        assertEquals("北区工地", shown(row, R.id.tv_address2));

        row.findViewById(R.id.tv_pc).performClick();
        idle();
        Dialog dd = ShadowDialog.getLatestDialog();
        unsent.onActivityResult(118, 118, new Intent().putExtra("name", "张三").putExtra("driverId", "1"));
        unsent.onActivityResult(119, 119, new Intent().putExtra("name", "沪A12345").putExtra("id", "1"));
        dd.findViewById(R.id.tv_sure).performClick();
        waitFor("one car left to send", () -> rows(unsent).size() == 1);

        JsonObject sent = server.db.where("transport", t -> t.has("carId")).get(0);
        assertEquals(1, sent.get("transportCarStatus").getAsInt());
        assertEquals("张三", sent.get("driverName").getAsString());
        NewCarFragment1 all = page(main.getSupportFragmentManager().getFragments(), "1");
        all.onResume();
        waitFor("the sent car under 未接单", () -> rows(all).size() == 1);
        assertEquals("沪A12345(张三)", shown(rows(all).get(0), R.id.tv_car_num));
    }
}
