package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.ui.CarAddActivity;
import com.android.ys.ui.CarSettingActivity1;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class FleetTest extends AppCase {
    private Activity home;

    @Before
    public void signIn() {
        signedIn("13900000001");
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void carAddedOnTheAddScreenShowsInTheCarList() throws Exception {
        CarSettingActivity1 list = open(CarSettingActivity1.class, new Intent(RuntimeEnvironment.getApplication(), CarSettingActivity1.class));
        waitFor("empty list", () -> text(list, R.id.tv_top_left).equals("共计0辆"));
        click(list, R.id.tv_top_right);
        CarAddActivity add = open(CarAddActivity.class, next(list));
        type(add, R.id.et_car_num, "沪a12345");
        pick(add, R.id.iv_card1);
        waitFor("front uploaded", () -> !field(add, "fileFrontId").isEmpty());
        pick(add, R.id.iv_card2);
        waitFor("flap uploaded", () -> !field(add, "fileReverseId").isEmpty());
        click(add, R.id.tv_login);
        waitForToast("操作成功");
        assertTrue(add.isFinishing());
        JsonObject car = server.db.one("car", "plateNo", "沪A12345");
        assertEquals("33", car.get("assignTransportTons").getAsString());
        assertEquals("1", car.get("drivingLicenseFrontImg").getAsString());
        waitFor("car in list", () -> shows(list, "沪A12345") && text(list, R.id.tv_top_left).equals("共计1辆"));
    }

    /** Picks a picture from the gallery for the card view, as the gallery would hand it back. */
    private void pick(Activity a, int card) throws Exception {
        click(a, card);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_selected_photo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        File f = new File(a.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A value the screen keeps until it sends it (the file id of an uploaded picture). */
    private static String field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return String.valueOf(f.get(o));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }
}
