package com.android.ys;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ys.utils.SpUtils;
import com.google.gson.JsonObject;

import backend.Accounts;
import backend.StandInServer;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttpPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs the app against the stand-in server started in this process on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected StandInServer server;
    /** The app's requests (and cache reads) under way: they run on RxJava's io scheduler, which the tests count on. */
    private static final AtomicInteger requests = new AtomicInteger();
    private static final ExecutorService io = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-io");
        t.setDaemon(true);
        return t;
    });

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start(0);
        System.setProperty("ys.server", server.url());
        // SpUtils keeps its preferences in a static field, which outlives the application of the test before.
        SpUtils.getInstance(RuntimeEnvironment.getApplication());
        SpUtils.clean();
        // So do the RxHttp cache (a list shows its cached page first) and FileProvider's storage roots.
        dropCachedPages();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Scheduler counted = Schedulers.from(job -> {
            requests.incrementAndGet();
            io.execute(() -> {
                try {
                    job.run();
                } finally {
                    requests.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(s -> counted);
    }

    @After
    public void stopServer() throws Exception {
        // An answer still under way would reach the next test's main thread (its toasts, dialogs and screens).
        waitForAnswers();
        server.stop();
        System.clearProperty("ys.server");
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Screens and dialogs of this test stay registered in static state (EventBus, the re-login dialog); drop them.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object o : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(o);
        }
    }

    /** An account of a certified carrier that has agreed and is logged in, as after the login screen. */
    protected JsonObject signedIn(String mobile) {
        JsonObject user = Accounts.newUser(server.db, mobile, "abc123");
        server.db.one("org", "id", user.get("orgId").getAsString()).addProperty("authStatus", 4);
        SpUtils sp = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.save(SpUtils.IS_AGREE_XIEYI, true);
        sp.save(SpUtils.IS_LOGIN, true);
        sp.save(SpUtils.PHONE, mobile);
        sp.save(SpUtils.TOKEN, Accounts.signIn(user));
        return user;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background requests finish and their answers reach the main thread until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Lets every request under way answer, and the requests that those answers make, until none is left: for a step
     * whose answers come in several (or twice, from the cache and the server) and must all be in before the next step.
     * An answer posts to the main thread before its request counts as done.
     */
    protected static void waitForAnswers() {
        waitFor("every answer", () -> requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Drops the pages RxHttp cached, so that a list reloaded next shows the server's page only, not an older one read after it. */
    protected static void dropCachedPages() {
        File[] cached = RxHttpPlugins.cacheDir == null ? null : RxHttpPlugins.cacheDir.listFiles();
        for (File f : cached == null ? new File[0] : cached) {
            f.delete();
        }
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under v that shows exactly the text. */
    protected static View find(View v, String text) {
        return find(v, text::equals);
    }

    /** The first view under v whose text passes the test. */
    protected static View find(View v, Predicate<String> shows) {
        if (v instanceof TextView && shows.test(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View in = find(((ViewGroup) v).getChildAt(i), shows);
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** A picture in the gallery, as the picker hands it back. */
    protected static Intent picked() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Taps a row of the list popup shown last. */
    protected static void choose(int position) {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pw.getContentView().findViewById(R.id.lv_list);
        list.performItemClick(list, position, position);
        idle();
    }
}
