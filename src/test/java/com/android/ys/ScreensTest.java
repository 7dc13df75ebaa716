/*
 * Checks the app's start under Robolectric: the welcome screen's consent dialog leading to login,
 * a stored login leading to the main screen with five pages, and that each activity the package
 * declares can be built and set up. Stored flags are written through SpUtils before WelcomeUI is
 * built. The activity it starts is read from its shadow after the main looper has run.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.android.ys.ui.MainActivity;
import com.android.ys.ui.WelcomeUI;
import com.android.ys.ui.login.LoginActivity;
import com.android.ys.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppCase {

    /**
     * The main looper is idled first so that work the activity has posted has run; the next
     * started intent is then taken, or null if none was started.
     */
    private Intent started(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksConsentThenGoesToLogin() {
        WelcomeUI welcome = Robolectric.buildActivity(WelcomeUI.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), started(welcome).getComponent().getClassName());
        // Accepting consent stores IS_AGREE_XIEYI as true.
        assertTrue(SpUtils.getInstance(welcome).getBoolean(SpUtils.IS_AGREE_XIEYI, false));
    }

    @Test
    public void heldLoginGoesToMainWithFiveTabs() {
        SpUtils sp = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        // With consent, the login flag and a token already stored, the welcome screen goes
        // straight to MainActivity and shows no dialog.
        sp.save(SpUtils.IS_AGREE_XIEYI, true);
        sp.save(SpUtils.IS_LOGIN, true);
        sp.save(SpUtils.TOKEN, "t-1");
        WelcomeUI welcome = Robolectric.buildActivity(WelcomeUI.class).setup().get();
        Intent next = started(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter().getCount());
    }

    @Test
    public void everyRegisteredActivityStarts() throws Exception {
        ActivityInfo[] all = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.android.ys", PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : all) {
            try {
                Class<? extends Activity> c = Class.forName(info.name).asSubclass(Activity.class);
                // Every activity gets the same extras (id, flag "trans", a title and HTML text),
                // so screens that read them when created find values.
                Robolectric.buildActivity(c, new Intent().putExtra("id", "1").putExtra("flag", "trans").putExtra("title", "帮助").putExtra("text", "<p>说明</p>")).setup();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                // Catching Throwable also collects errors, such as a ClassCastException from
                // asSubclass; every failing activity is listed in a single assertion message.
                failed.add(info.name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
