/*
 * Drives the partner screens in Robolectric against AppCase's in-memory server: clients found by
 * phone or filed offline, transport companies, client sites, pickup codes and the shared picker
 * screen. Seed helpers insert org, coop, site and catalogue rows directly. until waits while
 * letting the main looper advance, and pick and choose drive popup lists and the picker, passing
 * its result back with receiveResult. Every screen the test opens is recorded by the open
 * override. After each test, any recorded screen still on the default EventBus is unregistered
 * there.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.ys.ui.AddressMapActivity1;
import com.android.ys.ui.BillAddressSettingActivity;
import com.android.ys.ui.BillGhsSettingActivity;
import com.android.ys.ui.SelectClientActivity;
import com.android.ys.ui.client.AddressAddActivity;
import com.android.ys.ui.client.AddressListActivity;
import com.android.ys.ui.client.GhsAddActivity;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.client.TransCompanyAddActivity;
import com.android.ys.ui.client.TransCompanySettingActivity;
import com.android.ys.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Accounts;
import backend.Json;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PartnersTest extends AppCase {
    /**
     * Each screen opened in the current test, in order; filled by open and emptied only with the
     * test instance.
     */
    private final List<Activity> shown = new java.util.ArrayList<>();

    /** Screens left open would go on answering the row events of the next test's screens. */
    @After
    public void leaveScreens() {
        // Filters first so that only the screens still subscribed are unregistered.
        shown.stream().filter(EventBus.getDefault()::isRegistered).forEach(EventBus.getDefault()::unregister);
    }

    /**
     * Opens as AppCase does, but records the screen so leaveScreens can unregister it afterwards.
     */
    @Override
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = super.open(screen, intent);
        shown.add(a);
        return a;
    }

    /**
     * A second account's org becomes the client 华东建材 (type 2). A ten-digit number is rejected as a
     * bad phone, while the full number finds exactly that company.
     */
    @Test
    public void clientFoundByPhoneIsAskedThenTheRequestCancelled() {
        JsonObject me = signedIn("13800000001");
        org(Accounts.newUser(server.db, "13900000002", "x"), "华东建材", 2);
        GhsSettingActivity list = open(GhsSettingActivity.class, new Intent());
        click(list, R.id.tv_top_right);
        GhsAddActivity add = open(GhsAddActivity.class, next(list));
        type(add, R.id.et_search, "1390000000");
        click(add, R.id.iv_search);
        waitForToast("请输入正确的手机号码");
        type(add, R.id.et_search, "13900000002");
        click(add, R.id.iv_search);
        ListView found = add.findViewById(R.id.lv);
        until("search result", () -> found.getAdapter() != null && found.getCount() == 1);
        assertEquals("华东建材", text(found.getAdapter().getView(0, null, found), R.id.tv_ghs));
        click(add, R.id.tv_add);
        waitForToast("操作成功");
        // The request is kept on the signed-in org's row as pending (cooStatus 0), marked as
        // started by this side (initiator 1).
        JsonObject row = server.db.where("coop", r -> r.get("orgId").equals(me.get("orgId"))).get(0);
        assertEquals(0, row.get("cooStatus").getAsInt());
        assertEquals(1, row.get("initiator").getAsInt());

        // A second request for the same phone is refused as a duplicate.
        GhsAddActivity again = open(GhsAddActivity.class, new Intent());
        type(again, R.id.et_search, "13900000002");
        click(again, R.id.iv_search);
        until("search result", () -> ((ListView) again.findViewById(R.id.lv)).getCount() == 1);
        click(again, R.id.tv_add);
        waitForToast("已申请过绑定，请勿重复申请");

        // The client list opened first shows the row as 绑定申请中. Choosing the first menu action and
        // confirming removes every coop row, so the header reads 共计0人.
        until("row", () -> list.findViewById(R.id.tv_status) != null && "绑定申请中".equals(text(list, R.id.tv_status)));
        click(list, R.id.tv_cz);
        pick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        until("cancelled", () -> server.db.all("coop").isEmpty() && "共计0人".equals(text(list, R.id.tv_top_left)));
    }

    /**
     * A phone with no account opens the offline dialog. Confirming with no company name is
     * refused; with name and contact the screen finishes. It leaves a cooperating row (cooStatus
     * 1) whose new org carries the typed name.
     */
    @Test
    public void unknownPhoneFilesAnOfflineClientWhoseRemarkIsEdited() {
        JsonObject me = signedIn("13800000001");
        GhsAddActivity add = open(GhsAddActivity.class, new Intent());
        type(add, R.id.et_search, "13900000009");
        click(add, R.id.iv_search);
        until("offline dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForToast("请输入公司名称");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.TextView) dialog.findViewById(R.id.et_com)).setText("城西工地");
        ((android.widget.TextView) dialog.findViewById(R.id.et_name)).setText("王工");
        dialog.findViewById(R.id.tv_sure).performClick();
        until("filed", () -> add.isFinishing());
        JsonObject coop = server.db.all("coop").get(0);
        assertEquals(1, coop.get("cooStatus").getAsInt());
        assertEquals("城西工地", server.db.one("org", "id", coop.get("cooOrgId").getAsString()).get("orgName").getAsString());

        // The filed client's row shows an edit icon; saving a remark writes remarkName on the same
        // coop row.
        GhsSettingActivity list = open(GhsSettingActivity.class, new Intent());
        until("row", () -> list.findViewById(R.id.iv_edit) != null && list.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
        click(list, R.id.iv_edit);
        type(list, R.id.et_remark, "老客户");
        // The filing's answer said 操作成功 too: the saving's own toast is waited for.
        int toasts = ShadowToast.shownToastCount();
        // The toast count taken just before is compared, so only a toast shown after this click
        // can end the wait.
        click(list, R.id.tv_save);
        until("remark", () -> "老客户".equals(coop.get("remarkName").getAsString()));
        waitFor("toast 操作成功", () -> ShadowToast.shownToastCount() > toasts
                && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedClientShowsTheRefusedBadge() {
        // cooStatus 2 on the row is what the list shows as 申请已拒绝.
        coop(signedIn("13800000001"), "城西工地").addProperty("cooStatus", 2);
        GhsSettingActivity list = open(GhsSettingActivity.class, new Intent());
        until("row", () -> list.findViewById(R.id.tv_status) != null && list.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        assertEquals("申请已拒绝", text(list, R.id.tv_status));
    }

    @Test
    public void rowMenuAfterTheTitleFilterOffersTheClientsActions() {
        // The title opens a filter popup whose list is a RecyclerView; it creates rows only once
        // laid out, so it is measured and laid out here at 1080 × 800 before child 1 is clicked.
        coop(signedIn("13800000001"), "城西工地");
        GhsSettingActivity list = open(GhsSettingActivity.class, new Intent());
        until("row", () -> list.findViewById(R.id.tv_cz) != null);
        click(list, R.id.top_tv_title);
        RecyclerView filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_view);
        filter.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        filter.layout(0, 0, 1080, 800);
        filter.getChildAt(1).performClick();
        waitForAnswers();
        // Choosing the second filter retitles the list 合作中▼. The row's action menu then starts
        // with 收货地址.
        until("filtered row", () -> "合作中▼".equals(text(list, R.id.top_tv_title)) && list.findViewById(R.id.tv_cz) != null);
        click(list, R.id.tv_cz);
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
        assertEquals("收货地址", text(menu.getAdapter().getView(0, null, menu), R.id.tv_name));
    }

    /**
     * Account a exists but is not signed in. The transport company signed in as 13700000003 asks
     * it, and the test then swaps the stored token to a's sign-in so the list is seen from a's
     * side.
     */
    @Test
    public void transportCompanyAsksAndIsAccepted() {
        JsonObject a = Accounts.newUser(server.db, "13800000001", "x");
        signedIn("13700000003");
        TransCompanyAddActivity add = open(TransCompanyAddActivity.class, new Intent());
        type(add, R.id.et_search, "13800000001");
        click(add, R.id.iv_search);
        until("search result", () -> ((ListView) add.findViewById(R.id.lv)).getCount() == 1);
        click(add, R.id.tv_add);
        waitForToast("操作成功");

        SpUtils.getInstance(RuntimeEnvironment.getApplication()).save(SpUtils.TOKEN, Accounts.signIn(a));
        TransCompanySettingActivity list = open(TransCompanySettingActivity.class, new Intent());
        until("row", () -> list.findViewById(R.id.tv_cz) != null);
        click(list, R.id.tv_cz);
        // Accepting is the first action in a's menu. The request left two coop rows, one per side,
        // and both must reach cooStatus 1.
        pick(0);
        List<JsonObject> pair = server.db.all("coop");
        assertEquals(2, pair.size());
        until("accepted", () -> pair.stream().allMatch(r -> r.get("cooStatus").getAsInt() == 1));
    }

    /**
     * Saving without an address is refused with 请选择地址. The map screen is then opened from the
     * form's pending request with the ys.location property set, and its answer (result code 116)
     * fills the address with the coordinates.
     */
    @Test
    public void siteIsAddedWithThePointPickedOnTheMap() {
        JsonObject me = signedIn("13800000001");
        JsonObject c = coop(me, "城西工地");
        AddressListActivity list = open(AddressListActivity.class, sites(c));
        click(list, R.id.tv_top_right);
        AddressAddActivity add = open(AddressAddActivity.class, next(list));
        type(add, R.id.et_com, "一号楼");
        type(add, R.id.et_name, "王工");
        type(add, R.id.et_tel, "13900000009");
        click(add, R.id.tv_login);
        waitForToast("请选择地址");

        click(add, R.id.ll_address);
        Intent toMap = shadowOf(add).getNextStartedActivityForResult().intent;
        System.setProperty("ys.location", "31.230416,121.473701");
        try {
            AddressMapActivity1 map = open(AddressMapActivity1.class, toMap);
            ListView rows = map.findViewById(R.id.listview);
            until("map point", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
            click(map, R.id.tv_top_right);
            assertEquals(116, shadowOf(map).getResultCode());
            shadowOf(add).receiveResult(toMap, 116, shadowOf(map).getResultIntent());
        } finally {
            System.clearProperty("ys.location");
        }
        assertEquals("31.230416,121.473701", text(add, R.id.tv_address));
        click(add, R.id.tv_login);
        // The saved site keeps the typed name, latitude and client org; reopened, the list shows
        // it as 默认.
        until("saved", () -> add.isFinishing());
        JsonObject site = server.db.all("site").get(0);
        assertEquals("一号楼", site.get("siteName").getAsString());
        assertEquals(31.230416, site.get("lat").getAsDouble(), 1e-6);
        assertEquals(c.get("cooOrgId"), site.get("cooOrgId"));

        AddressListActivity again = open(AddressListActivity.class, sites(c));
        until("site row", () -> again.findViewById(R.id.tv_name) != null && "一号楼".equals(text(again, R.id.tv_name)));
        assertEquals("默认", text(again, R.id.tv_default));
    }

    @Test
    public void anotherSiteBecomesDefaultAndADeletedSiteLeavesTheList() {
        JsonObject me = signedIn("13800000001");
        JsonObject c = coop(me, "城西工地");
        // Seeds 一号楼 with isDefaultAddress 0 and 二号楼 with 1. Clicking the second row's default
        // control and confirming swaps the two values.
        JsonObject one = site(me, c, "一号楼", 0), two = site(me, c, "二号楼", 1);
        AddressListActivity list = open(AddressListActivity.class, sites(c));
        ListView lv = list.findViewById(R.id.lv_address);
        until("rows", () -> lv.getChildCount() == 2);
        lv.getChildAt(1).findViewById(R.id.tv_default).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        until("default", () -> two.get("isDefaultAddress").getAsInt() == 0 && one.get("isDefaultAddress").getAsInt() == 1);

        // A long press on the first row asks to delete it; after confirming, one site is left in
        // both the server and the list.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        until("deleted", () -> server.db.all("site").size() == 1 && lv.getAdapter().getCount() == 1);
    }

    /**
     * With the catalogue seeded, the client row's pickup-code button opens the code screen for
     * that partnership. The kept code row points at the coop's id and product 7 with isDefault 0.
     */
    @Test
    public void pickupCodeIsSetForAProductPickedByFactoryAndModel() throws Exception {
        JsonObject me = signedIn("13800000001");
        JsonObject c = coop(me, "城西工地");
        catalogue();
        GhsSettingActivity clients = open(GhsSettingActivity.class, new Intent());
        until("row", () -> clients.findViewById(R.id.tv_thm) != null);
        click(clients, R.id.tv_thm);
        BillGhsSettingActivity bill = open(BillGhsSettingActivity.class, next(clients));
        ListView rows = codeForAModel(bill);
        until("kept", () -> !server.db.all("qrcode").isEmpty());
        JsonObject code = server.db.all("qrcode").get(0);
        assertEquals(c.get("id").getAsString(), code.get("cooperationId").getAsString());
        assertEquals(7, code.get("pfId").getAsInt());
        assertEquals(0, code.get("isDefault").getAsInt());
        // The row shows the model as picked before the saving too: the list reloaded from the server dates it.
        until("listed", () -> rows.getChildCount() == 1 && "P.O42.5".equals(text(rows.getChildAt(0), R.id.tv_xh))
                && !text(rows.getChildAt(0), R.id.tv_date).isEmpty());
    }

    /**
     * The same code flow started from a site row keys the code by siteId; the listed row's date
     * starts with 更新时间. Its clear button and a confirm then delete it.
     */
    @Test
    public void siteCodeIsSetThenDeleted() throws Exception {
        JsonObject me = signedIn("13800000001");
        JsonObject c = coop(me, "城西工地");
        JsonObject site = site(me, c, "一号楼", 0);
        catalogue();
        AddressListActivity list = open(AddressListActivity.class, sites(c));
        until("site row", () -> list.findViewById(R.id.tv_thm) != null);
        click(list, R.id.tv_thm);
        BillAddressSettingActivity bill = open(BillAddressSettingActivity.class, next(list));
        ListView rows = codeForAModel(bill);
        until("kept", () -> !server.db.all("qrcode").isEmpty());
        assertEquals(site.get("id"), server.db.all("qrcode").get(0).get("siteId"));
        until("listed", () -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.tv_date).startsWith("更新时间"));
        rows.getChildAt(0).findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        until("deleted", () -> server.db.all("qrcode").isEmpty());
    }

    /**
     * Without a catalogue, saving the blank row asks for a model (请选择型号) and the factory selector
     * asks for a product type first (请选择产品类型).
     */
    @Test
    public void pickupCodeWithoutAModelShowsTheServersMessage() {
        JsonObject me = signedIn("13800000001");
        coop(me, "城西工地");
        GhsSettingActivity clients = open(GhsSettingActivity.class, new Intent());
        until("row", () -> clients.findViewById(R.id.tv_thm) != null);
        click(clients, R.id.tv_thm);
        BillGhsSettingActivity bill = open(BillGhsSettingActivity.class, next(clients));
        ListView rows = bill.findViewById(R.id.lv_list);
        until("blank row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_save1).performClick();
        waitForToast("请选择型号");
        rows.getChildAt(0).findViewById(R.id.ll_cj).performClick();
        waitForToast("请选择产品类型");
    }

    /**
     * Three partners: c cooperating, asked still pending (cooStatus 0) and trans a transport
     * company (type 3). Each picker flag must list exactly one row: the cooperating client, the
     * company, or the client's own site 一号楼, never the pending client's 东门.
     */
    @Test
    public void pickerListsCooperatingClientsTransportCompaniesOrAClientsSites() {
        JsonObject me = signedIn("13800000001");
        JsonObject c = coop(me, "城西工地"), asked = coop(me, "城东工地"), trans = coop(me, "顺达物流");
        asked.addProperty("cooStatus", 0);
        trans.addProperty("cooOrgType", 3);
        site(me, c, "一号楼", 0);
        site(me, asked, "东门", 0);

        Intent client = picked(new Intent().putExtra("flag", "client"), 207, "城西工地");
        assertEquals(c.get("cooOrgId").getAsString(), client.getStringExtra("id"));
        assertEquals("2", client.getStringExtra("userType"));
        assertEquals("城西工地", client.getStringExtra("name"));
        Intent company = picked(new Intent().putExtra("flag", "trans"), 120, "顺达物流");
        assertEquals(trans.get("cooOrgId").getAsString(), company.getStringExtra("id"));
        Intent site = picked(new Intent().putExtra("flag", "address").putExtra("type", "add_order")
                .putExtra("cooUserMainInfoId", client.getStringExtra("id")).putExtra("userType", "2").putExtra("cooUserId", "0"), 208, "一号楼");
        assertEquals(server.db.one("site", "siteName", "一号楼").get("siteId").getAsString(), site.getStringExtra("id"));
    }

    /** Opens the picker from the caller's intent, checks it lists only the row showing the text, chooses it and returns its answer. */
    private Intent picked(Intent ask, int code, String row) {
        // Opens the picker from the given intent and waits until its rows have been laid out.
        SelectClientActivity picker = open(SelectClientActivity.class, ask);
        RecyclerView lv = picker.findViewById(R.id.lv);
        until("picker rows", () -> picker.findViewById(R.id.et_remark) != null && lv.getChildCount() > 0);
        List<String> shown = new java.util.ArrayList<>();
        View item = null;
        // Only children holding an et_remark are data rows; other children are skipped.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (lv.getChildAt(i).findViewById(R.id.et_remark) != null) {
                item = lv.getChildAt(i);
                shown.add(text(item, R.id.et_remark));
            }
        }
        assertEquals(Arrays.asList(row), shown);
        // Confirming before choosing is refused with 请选择; after the row is clicked, confirming
        // ends the screen with the given result code.
        click(picker, R.id.tv_login);
        waitForToast("请选择");
        item.performClick();
        click(picker, R.id.tv_login);
        assertEquals(code, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /** Waits as AppCase.waitFor does, letting display frames pass too so that lists lay out the rows they were given. */
    private static void until(String what, java.util.function.BooleanSupplier condition) {
        // Every check first advances the main looper by 20 ms, so delayed posts and display frames
        // run between checks.
        waitFor(what, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /**
     * Reads a view's text anywhere in the screen by searching its decor view.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** On a pickup-code screen: picks type, factory, packing and model for the blank row, a picture for its first code, and saves. */
    private ListView codeForAModel(Activity bill) throws Exception {
        // The blank row must exist before its selectors are used; each step below rereads child 0
        // because the list can rebuild its rows.
        ListView rows = bill.findViewById(R.id.lv_list);
        until("blank row", () -> rows.getChildCount() == 1);
        // Product types arrive asynchronously, so the type selector is clicked on every check
        // until it opens a popup.
        until("product types", () -> {
            rows.getChildAt(0).findViewById(R.id.ll_type).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Type, factory, packing and model must be picked in this order: the factory picker and
        // packing popup follow from the chosen type.
        pick(0);
        rows.getChildAt(0).findViewById(R.id.ll_cj).performClick();
        choose(bill, 209, "厂家名称:海螺水泥厂");
        idle();
        rows.getChildAt(0).findViewById(R.id.ll_bz).performClick();
        pick(0);
        rows.getChildAt(0).findViewById(R.id.ll_xh).performClick();
        choose(bill, 210, "海螺+P.O42.5(50kg袋装)");
        idle();
        assertEquals("P.O42.5", text(rows.getChildAt(0), R.id.tv_xh));

        rows.getChildAt(0).findViewById(R.id.iv_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_selected_photo).performClick();
        Intent gallery = shadowOf(bill).getNextStartedActivityForResult().intent;
        // The gallery's answer is an 8 × 8 PNG written to the cache directory and returned as
        // RESULT_OK with its file Uri.
        File png = new File(bill.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(bill).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        idle();
        // Saving is clicked without waiting; callers wait on the server's qrcode rows and the
        // rebuilt list they are given back.
        rows.getChildAt(0).findViewById(R.id.tv_save1).performClick();
        return rows;
    }

    /** Picks the item at the position in the popup list the screen shows. */
    private static void pick(int position) {
        // Clicks by position with no view and id 0, so the popup list's item-click listener runs
        // as for a tap.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<?> lv = pw.getContentView().findViewById(R.id.lv_list);
        lv.performItemClick(null, position, 0);
        idle();
    }

    /** Chooses the picker row showing the text, as the user would, and hands its answer back to the screen. */
    private void choose(Activity from, int code, String row) {
        // Takes the request the screen last started for a result and opens the picker with that
        // same intent, so the answer can be matched back to it.
        Intent ask = shadowOf(from).getNextStartedActivityForResult().intent;
        SelectClientActivity picker = open(SelectClientActivity.class, ask);
        until("picker rows", () -> picker.findViewById(R.id.et_remark) != null);
        View item = (View) picker.findViewById(R.id.et_remark).getParent();
        // Climbs from the row's text to the nearest ancestor with a click listener, which is the
        // row item itself.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        assertEquals(row, text(item, R.id.et_remark));
        item.performClick();
        click(picker, R.id.tv_login);
        assertEquals(code, shadowOf(picker).getResultCode());
        shadowOf(from).receiveResult(ask, code, shadowOf(picker).getResultIntent());
    }

    /**
     * Extras for a client's site list: its org id and type as text, with cooUserId "0".
     */
    private static Intent sites(JsonObject c) {
        return new Intent().putExtra("cooOrgId", c.get("cooOrgId").getAsString())
                .putExtra("cooOrgType", c.get("cooOrgType").getAsString()).putExtra("cooUserId", "0");
    }

    /** Makes the account's org a client company of the name, as the client's own sign-up would. */
    private void org(JsonObject user, String name, int type) {
        // Renames and retypes the org row in place; the account's users stay as they are.
        JsonObject org = server.db.one("org", "id", user.get("orgId").getAsString());
        org.addProperty("orgName", name);
        org.addProperty("orgType", type);
    }

    /** A client of the signed-in org, filed and cooperating, as the server keeps it. */
    private JsonObject coop(JsonObject me, String name) {
        // Each call makes a fresh client org of type 2, so every name gets its own cooOrgId.
        JsonObject org = server.db.insert("org", Json.obj("orgName", name, "orgType", 2));
        // Filed as cooperating (cooStatus 1) and started by this side (initiator 1); tests change
        // these fields afterwards for pending, refused or transport partners.
        JsonObject row = server.db.insert("coop", Json.obj("orgId", me.get("orgId"), "cooOrgId", org.get("id"), "cooOrgType", 2,
                "cooOrgName", name, "remarkName", name, "cooUserId", 0, "cooStatus", 1, "initiator", 1, "isDeal", 0,
                "applyTime", 1, "dealTime", 1, "pairId", 1, "firstContactName", "王工", "firstContactTel", "13900000009"));
        // Mirrors the generated id as cooperationId; the pickup-code test expects the code row to
        // carry this value.
        row.add("cooperationId", row.get("id"));
        return row;
    }

    /**
     * Adds a site of the client under the signed-in org; siteId mirrors the generated id, and the
     * picker test compares against it.
     */
    private JsonObject site(JsonObject me, JsonObject c, String name, int isDefault) {
        JsonObject site = server.db.insert("site", Json.obj("byOrgId", me.get("orgId"), "cooOrgId", c.get("cooOrgId"),
                "siteName", name, "isDefaultAddress", isDefault, "areaName", "", "locateAddress", ""));
        site.add("siteId", site.get("id"));
        return site;
    }

    /** The platform's product catalogue: one type with a packing, one factory, one model. */
    private void catalogue() {
        // Product type 1 has one parent packing, 包装 (pcId 10), whose only child is 50kg袋装 (pcId
        // 11), the packing the code flow picks.
        server.db.insert("productType", JsonParser.parseString("{ptId:1,name:'水泥',categories:[{pcId:10,catName:'包装',"
                + "children:[{pcId:11,catName:'50kg袋装'}]}]}").getAsJsonObject());
        // Factory org 50 lists type 1 among its product types, which lets the factory picker offer
        // it once that type is chosen.
        server.db.insert("factory", Json.obj("orgId", 50, "orgName", "海螺水泥厂", "orgShortName", "海螺", "productTypeIds", "1"));
        // The single model, P.O42.5 with pfId 7, joins the factory and the child packing; the
        // saved code must carry pfId 7.
        server.db.insert("product", Json.obj("pfId", 7, "pmId", 70, "ptId", 1, "pcId2", 11, "catName2", "50kg袋装",
                "factoryOrgId", 50, "brandName", "海螺", "modelName", "P.O42.5"));
    }
}
