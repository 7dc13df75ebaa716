/*
 * Robolectric tests for the carrier's main screen and its home tab, the messages screen, push
 * handling and the My tab. A test signs in with a fixed mobile number and keeps the returned orgId
 * in `org`. It seeds `server.db` through `row`, `trip` and `order`, then opens a screen and waits
 * for the figures, lists, banners, toasts or started intents it expects. `row` and `trip` stamp
 * `org` on what they insert, so `org` must be set before they run; tests either sign in first or
 * go through `main`. Started intents are read one by one, so tests drain those a screen fires on
 * its own before checking where a click leads.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.ys.bean.FlagBean;
import com.android.ys.fragment.CarMapFragment;
import com.android.ys.fragment.HomeFragment1;
import com.android.ys.fragment.MainOrderFragment1;
import com.android.ys.fragment.MyFragment;
import com.android.ys.fragment.TaskFragment;
import com.android.ys.receiver.MyReceiver;
import com.android.ys.ui.AddOrderActivity;
import com.android.ys.ui.CarSettingActivity1;
import com.android.ys.ui.DriverSettingActivity;
import com.android.ys.ui.FTzDetailActivity;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.MessageActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.ProjectListActivity;
import com.android.ys.ui.SearchActivity;
import com.android.ys.ui.SearchResultActivity;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.login.LoginActivity;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.SpUtils;
import com.google.gson.JsonObject;

import backend.Home;
import backend.Json;
import backend.Orders;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppCase {
    /**
     * The mobile number the tests sign in with; `order` also looks up the placing user by it.
     */
    private static final String ME = "13800000005";
    /**
     * orgId of the signed-in user. It is a long field, so it stays 0 until a test assigns it, and
     * rows seeded before that carry orgId 0.
     */
    private long org;

    /**
     * Builds the row from alternating key/value pairs, adds the current `org`, and returns what
     * the insert returns, whose "id" the tests read to link rows.
     */
    private JsonObject row(String table, Object... kv) {
        JsonObject r = Json.obj(kv);
        r.addProperty("orgId", org);
        return server.db.insert(table, r);
    }

    /** A car of a transport order to the site (the shared "transport" row). */
    private void trip(long site, int status, int tons, long time, Object... more) {
        // Made whole before it goes in: the home socket's watcher reads the table meanwhile.
        JsonObject t = Json.obj(more);
        // The only link between a trip and a site is this single deliver entry. The cancellation
        // in siteMenuActsOnItsSiteAfterTheListReloads finds a site's trip by matching its id
        // inside this array.
        t.add("delivers", Json.array(java.util.Arrays.asList(Json.obj("siteId", site))));
        // Statuses the tests use include 0, 3, 5, 7 and 8;
        // siteMenuActsOnItsSiteAfterTheListReloads sets 8 to cancel a trip.
        t.addProperty("transportCarStatus", status);
        t.addProperty("totalWeight", tons);
        t.addProperty("createTime", time);
        t.addProperty("orgId", org);
        server.db.insert("transport", t);
    }

    /** A customer's order to the carrier (as Orders places it). */
    private JsonObject order(String customer, int status) {
        // Places the order as the ME user for customer org 60 at site 1 and pf 1, so it needs ME's
        // user row and works only after signing in. The 975.0元 expected in
        // myTabTotalsTheOrdersTakenAndTheTonnesDelivered equals 32.5 t × this 30.
        return Orders.place(server.db, server.db.one("user", "mobile", ME), Json.obj("cooOrgId", 60, "cooOrgName", customer),
                Json.obj("id", 1, "siteName", "外高桥码头"), Json.obj("pfId", 1), 0, 0, 30, status);
    }

    /**
     * Signs in before opening so that `org` is already set for later `trip` calls, as in the
     * socket test. The push test passes in the intent the receiver started.
     */
    private MainActivity main(Intent intent) {
        org = signedIn(ME).get("orgId").getAsLong();
        return open(MainActivity.class, intent);
    }

    /**
     * Returns the view of the first attached fragment of the given type. The AssertionError names
     * the type when no such fragment is attached. The view itself can still be null if that
     * fragment has not created one.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view that shows the text, or null. */
    /** The next screen started (the system's permission request is not one). */
    private static String started(Activity a) {
        // Each `next` call consumes one started intent. Intents with no component, such as
        // implicit requests, are skipped, and the class name of the first explicit one is
        // returned, or null once none are left.
        Intent next = next(a);
        while (next != null && next.getComponent() == null) {
            next = next(a);
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Today has three trips: site a at statuses 7 and 3, and site b at 0. So tv_order_car1 reads
     * 3, and tv_order_car2 to tv_order_car4 each read 1. Yesterday has only b's 25 t trip at
     * status 7. The two cars have selfOwnedType/transportStatus 1/1 and 2/3, which gives 1 in
     * tv_car1, 1 in tv_car3 and a total of 2.
     */
    @Test
    public void homeCountsTheChosenDaysSitesPendingOrdersAndCars() {
        org = signedIn(ME).get("orgId").getAsLong();
        long today = DateUtils.dayTimeInMillis0(0) + 1000, yesterday = DateUtils.dayTimeInMillis0(-1) + 1000;
        row("car", "plateNo", "沪A00001", "selfOwnedType", 1, "transportStatus", 1);
        row("car", "plateNo", "沪A00002", "selfOwnedType", 2, "transportStatus", 3);
        long a = row("site", "siteName", "浦东工地", "siteStatus", 1).get("id").getAsLong();
        long b = row("site", "siteName", "闵行工地", "siteStatus", 3).get("id").getAsLong();
        trip(a, 7, 30, today);
        trip(a, 3, 30, today);
        trip(b, 0, 20, today);
        trip(b, 7, 25, yesterday);
        long order = order("华东水泥", 10).get("id").getAsLong();
        order("江南建材", 30);

        MainActivity main = open(MainActivity.class, new Intent());
        View home = tab(main, HomeFragment1.class);
        // Waits until the counters, the order list and the site list have all loaded, before any
        // assertion reads them.
        waitFor("counters", () -> "3".equals(text(home, R.id.tv_order_car1)) && find(home, "华东水泥") != null && find(home, "浦东工地") != null);
        assertEquals("车辆  计2辆", text(home, R.id.tv_car_total1));
        assertEquals("1", text(home, R.id.tv_car1));
        assertEquals("1", text(home, R.id.tv_car3));
        assertEquals("1", text(home, R.id.tv_order_car2));
        assertEquals("1", text(home, R.id.tv_order_car3));
        assertEquals("1", text(home, R.id.tv_order_car4));
        // Both seeded sites count here, although their siteStatus values differ (1 and 3).
        assertEquals("2", text(home, R.id.tv_pro1));
        assertNotNull(find(home, "浦东工地"));
        // The status-30 order stays off the home list, while the status-10 one is shown.
        assertNull(find(home, "江南建材"));

        // rb_order2 switches to yesterday. Only b's trip remains, so the count drops to 1 and
        // 浦东工地, which had no trip yesterday, leaves the list.
        home.findViewById(R.id.rb_order2).performClick();
        waitFor("yesterday", () -> "1".equals(text(home, R.id.tv_order_car1)) && find(home, "浦东工地") == null);
        assertEquals("1", text(home, R.id.tv_order_car2));
        assertNotNull(find(home, "闵行工地"));

        View item = find(home, "华东水泥");
        // Climbs from the text to the RecyclerView's direct child, so the click lands on the whole
        // row and not on a label inside it.
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent detail = next(main);
        assertEquals(OrderDetailActivity1.class.getName(), detail.getComponent().getClassName());
        // The order id travels as a string extra, hence the concatenation with "".
        assertEquals(order + "", detail.getStringExtra("id"));
    }

    /**
     * Opens the menu of the second site, then cancels the first site's trip while the menu is
     * open, which reloads the list without 浦东工地. The menu's first item must still target 闵行工地 by
     * id and name, not whichever row now sits where the menu's row used to be.
     */
    @Test
    public void siteMenuActsOnItsSiteAfterTheListReloads() {
        org = signedIn(ME).get("orgId").getAsLong();
        long today = DateUtils.dayTimeInMillis0(0) + 1000;
        long a = row("site", "siteName", "浦东工地", "siteStatus", 1).get("id").getAsLong();
        long b = row("site", "siteName", "闵行工地", "siteStatus", 1).get("id").getAsLong();
        trip(a, 3, 30, today);
        trip(b, 3, 20, today);
        MainActivity main = open(MainActivity.class, new Intent());
        View home = tab(main, HomeFragment1.class);
        waitFor("sites", () -> find(home, "浦东工地") != null && find(home, "闵行工地") != null);
        waitForAnswers();
        View site = find(home, "闵行工地");
        // Climbs to the ancestor that holds the row's ll_detail menu button.
        while (site.findViewById(R.id.ll_detail) == null) {
            site = (View) site.getParent();
        }
        site.findViewById(R.id.ll_detail).performClick();
        idle();
        // The first site's transport is cancelled while the menu is open, and the list reloads.
        server.db.where("transport", t -> t.get("delivers").toString().contains("" + a)).get(0).addProperty("transportCarStatus", 8);
        // order_update is the flag this test relies on to make the home list reload.
        EventBus.getDefault().post(new FlagBean("order_update"));
        waitFor("reloaded", () -> find(home, "浦东工地") == null);
        // Drains the intents started so far, so that the next one read is the one from the menu
        // choice.
        while (next(main) != null) {
            // what the start opened is not the site's detail
        }
        choose(0);
        Intent detail = next(main);
        assertEquals(b + "", detail.getStringExtra("siteId"));
        assertEquals("闵行工地", detail.getStringExtra("siteName"));
    }

    /**
     * With the token removed from the signed-in record, the home shows a dialog containing 请重新登录.
     * Confirming it must start LoginActivity and leave the stored token as the empty string.
     */
    @Test
    public void homeWithAnExpiredLoginAsksToLogInAgain() {
        signedIn(ME).remove("token");
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor("re-login dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "请重新登录"));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals("", SpUtils.getInstance(main).getString(SpUtils.TOKEN, ""));
    }

    /**
     * The order is placed only after Home.listening reports the home's socket for ME, so that the
     * new-order notice reaches the banner. The banner names the order's orderSn, and tapping it
     * opens that order. A later status-7 trip brings the finished-transport banner, which tv_infor
     * hides.
     */
    @Test
    public void socketBannerTellsOfANewOrderAndAFinishedTransport() {
        MainActivity main = main(new Intent());
        View home = tab(main, HomeFragment1.class);
        waitFor("socket", () -> Home.listening(server, ME));
        JsonObject placed = order("华东水泥", 10);
        long order = placed.get("id").getAsLong();
        waitFor("banner", () -> ("您有新的订单" + placed.get("orderSn").getAsString() + "，请及时处理").equals(text(home, R.id.tv_infor_content)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_infor).getVisibility());
        waitFor("reloaded list", () -> find(home, "华东水泥") != null);
        home.findViewById(R.id.ll_infor).performClick();
        Intent detail = next(main);
        assertEquals(OrderDetailActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals(order + "", detail.getStringExtra("id"));

        // The expected banner text is built from this plate, so the plateNo extra is what the next
        // wait depends on.
        trip(1, 7, 30, System.currentTimeMillis(), "plateNo", "沪A00007");
        waitFor("finished transport", () -> "车辆沪A00007运输已完成".equals(text(home, R.id.tv_infor_content)));
        home.findViewById(R.id.tv_infor).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.ll_infor).getVisibility());
    }

    /**
     * Seeds three messages: ME's unread order notice, an unread one for another user id (me + 1)
     * that must not be listed, and a read notice with no userId on the second page. The first
     * tv_top_right click marks ME's message read. The second click finds nothing unread and toasts
     * 未发现未读消息.
     */
    @Test
    public void messagesListReadAllDeleteAndUnreadCount() {
        org = signedIn(ME).get("orgId").getAsLong();
        long me = server.db.one("user", "mobile", ME).get("id").getAsLong();
        server.db.insert("message", Json.obj("userId", me, "messageType", 1, "title", "订单通知", "content", "订单D001已完成", "status", 0, "createTime", 2));
        server.db.insert("message", Json.obj("userId", me + 1, "messageType", 1, "title", "别人的", "content", "x", "status", 0, "createTime", 3));
        server.db.insert("message", Json.obj("messageType", 2, "title", "系统公告", "content", "平台升级", "status", 1, "createTime", 1));

        MessageActivity screen = open(MessageActivity.class, new Intent());
        waitFor("personal messages", () -> find(screen.getWindow().getDecorView(), "订单D001已完成") != null);
        assertNull(find(screen.getWindow().getDecorView(), "别人的"));

        click(screen, R.id.tv_top_right);
        // Reading is checked in the table (status 1) and on the row, whose circle marker must no
        // longer be visible.
        waitFor("read", () -> server.db.one("message", "title", "订单通知").get("status").getAsInt() == 1
                && ((View) find(screen.getWindow().getDecorView(), "订单D001已完成").getParent()).findViewById(R.id.circle).getVisibility() != View.VISIBLE);
        click(screen, R.id.tv_top_right);
        waitForToast("未发现未读消息");

        ((ViewPager) screen.findViewById(R.id.vp_attention)).setCurrentItem(1);
        waitFor("notices", () -> find(screen.getWindow().getDecorView(), "平台升级") != null);
        View page = find(screen.getWindow().getDecorView(), "平台升级");
        // Climbs to the ViewPager's page, which holds that page's tv_all and tv_delete.
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        // Deleting with nothing selected must only toast 请选择. tv_all then selects every row, and
        // the dialog's tv_sure removes the notice from the table.
        page.findViewById(R.id.tv_delete).performClick();
        waitForToast("请选择");
        page.findViewById(R.id.tv_all).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("deleted", () -> server.db.one("message", "title", "系统公告") == null);
    }

    /**
     * Points the server address at a port where nothing listens, so the list fails to load. The
     * tv_setting toggle must still reveal tv_delete.
     */
    @Test
    public void messagesEditModeOpensAfterTheListFailedToLoad() throws Exception {
        org = signedIn(ME).get("orgId").getAsLong();
        int closed;
        // Port 0 lets the system choose a free port. The try block closes the socket at once,
        // leaving that port with no listener.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("ys.server", "http://127.0.0.1:" + closed);
        MessageActivity screen = open(MessageActivity.class, new Intent());
        waitForAnswers();
        View root = screen.getWindow().getDecorView();
        root.findViewById(R.id.tv_setting).performClick();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_delete).getVisibility());
    }

    /**
     * Each route pairs a distType with the activity a tapped notification should start. distType 9
     * expects no activity at all. The payload carries id 12, which type 5 passes on as the "id"
     * extra. Type 1's intent is then opened as MainActivity and must land on pager item 4.
     */
    @Test
    public void pushOpensTheScreenOfItsDistTypeAndShowsTheNotification() {
        Context app = RuntimeEnvironment.getApplication();
        MyReceiver receiver = new MyReceiver();
        String[][] routes = {{"5", OrderDetailActivity1.class.getName()}, {"2", GhsSettingActivity.class.getName()},
                {"1", MainActivity.class.getName()}, {"9", null}};
        for (String[] route : routes) {
            receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                    .putExtra("cn.jpush.android.EXTRA", "{\"distType\":\"" + route[0] + "\",\"id\":\"12\"}"));
            Intent opened = shadowOf((android.app.Application) app).getNextStartedActivity();
            // The distType is the failure message, so a broken check names its route.
            assertEquals(route[0], route[1], opened == null ? null : opened.getComponent().getClassName());
            if ("5".equals(route[0])) {
                assertEquals("12", opened.getStringExtra("id"));
            }
            if ("1".equals(route[0])) {
                MainActivity main = main(opened);
                assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
                // Drains MainActivity's own starts, so the next route's check reads only the
                // receiver's intent.
                while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
                    // MainActivity's own start (its permission request) is not a push route
                }
            }
        }

        // A type-13 payload must post a notification titled from its "title" field, whose tap
        // intent opens FTzDetailActivity with id 7.
        new MyApplication.DemoHandler(app).sendMessage(Message.obtain(null, MyApplication.DemoHandler.RECEIVE_MESSAGE_DATA,
                "{\"distType\":\"13\",\"id\":\"7\",\"title\":\"调账通知\",\"content\":\"有一笔调账待确认\"}"));
        idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the first notification posted in the test; the earlier
        // routes only started activities.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("调账通知", n.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FTzDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("7", tap.getStringExtra("id"));
    }

    /**
     * Of the two orders, only the status-20 one counts as taken (1单). Its trip delivered 32.5 t
     * (32.5吨), and 975.0元 is 32.5 × the 30 that `order` passes to Orders.place.
     */
    @Test
    public void myTabTotalsTheOrdersTakenAndTheTonnesDelivered() {
        org = signedIn(ME).get("orgId").getAsLong();
        JsonObject taken = order("华东建材", 20);
        order("华北建材", 10);
        // orderId links the trip to the taken order. The tab's tonnage is the 32.5
        // totalDeliverWeight, not the 33 given as totalWeight.
        trip(1, 7, 33, System.currentTimeMillis(), "orderId", taken.get("id"), "totalDeliverWeight", 32.5);
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rb_main_main);
        View my = tab(main, MyFragment.class);
        waitFor("totals", () -> "975.0元".equals(text(my, R.id.tv_3)));
        assertEquals("1单", text(my, R.id.tv_1));
        assertEquals("32.5吨", text(my, R.id.tv_2));
    }

    /**
     * Pager item 0 is the home, so clicking the i-th of these four tabs must show item i + 1 and
     * attach the matching fragment. The unread notice gives the My tab's count of 1. Each home
     * quick link must then start its own screen, and the floating menu's ll_fba1 must start
     * AddOrderActivity.
     */
    @Test
    public void otherTabsOpenAndQuickLinksStartTheirScreens() {
        org = signedIn(ME).get("orgId").getAsLong();
        server.db.insert("message", Json.obj("messageType", 2, "title", "系统公告", "content", "平台升级", "status", 0));
        MainActivity main = open(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.vp_main);
        int[] tabs = {R.id.rb_order, R.id.rb_map, R.id.rb_tongji, R.id.rb_main_main};
        Class<?>[] kinds = {MainOrderFragment1.class, CarMapFragment.class, TaskFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // i + 1 because the home occupies item 0.
            assertEquals(i + 1, pager.getCurrentItem());
            assertNotNull(tab(main, kinds[i].asSubclass(Fragment.class)));
        }
        waitFor("unread count", () -> "1".equals(text(tab(main, MyFragment.class), R.id.tv_message)));
        click(main, R.id.rb_main);
        View home = tab(main, HomeFragment1.class);
        int[] links = {R.id.ll_driver, R.id.ll_car, R.id.ll_client, R.id.iv_message, R.id.ll_search, R.id.ll_pro, R.id.ll_car1, R.id.tv_order_car1};
        Class<?>[] screens = {DriverSettingActivity.class, CarSettingActivity1.class, GhsSettingActivity.class, MessageActivity.class,
                SearchActivity.class, ProjectListActivity.class, CarSettingActivity1.class, SearchResultActivity.class};
        while (next(main) != null) {
            // what the start opened (e.g. certification) is not a quick link
        }
        for (int i = 0; i < links.length; i++) {
            // `started` consumes the intent, so each check sees only this click's start; ll_car
            // and ll_car1 both lead to CarSettingActivity1.
            home.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
        // The click is repeated inside the wait until a popup window exists.
        waitFor("floating menu", () -> {
            home.findViewById(R.id.fab_btn).performClick();
            return shadowOf(main.getApplication()).getLatestPopupWindow() != null;
        });
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_fba1).performClick();
        assertEquals(AddOrderActivity.class.getName(), started(main));
    }
}
