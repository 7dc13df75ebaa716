/*
 * Drives the account screens through Robolectric against the test server: password and SMS login,
 * registration, password recovery and change, settings and logout, re-login on a rejected token,
 * account cancellation, the update offer, about and help. Rows are seeded straight into
 * `server.db` and read back to check what a screen sent. A screen is opened with `open`, fields
 * are filled with `type` and buttons tapped with `click`, then `waitFor` or `waitForToast` polls
 * until the server's answer has reached the main thread. Assertions then look at toasts, started
 * intents, SpUtils values or db rows. Codes the server generates (captcha, SMS) are read from its
 * tables with `last`, so they can only be read after the request that creates them has been
 * answered.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ys.ui.AboutMeActivity;
import com.android.ys.ui.HelpActivity;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.RegisterXyActivity;
import com.android.ys.ui.SettingActivity;
import com.android.ys.ui.WebActivity;
import com.android.ys.ui.WithdrawActivity;
import com.android.ys.ui.WithdrawActivity2;
import com.android.ys.ui.login.EditPwdActivity;
import com.android.ys.ui.login.ForgetActivity;
import com.android.ys.ui.login.ForgetActivity1;
import com.android.ys.ui.login.LoginActivity;
import com.android.ys.ui.login.RegisterActivity;
import com.android.ys.utils.SpUtils;
import com.google.gson.JsonObject;

import backend.Accounts;
import backend.Json;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Extends AppCase, so each test starts with a new server on a free port, cleared SpUtils
 * preferences and the counted io scheduler.
 */
public class AccountsTest extends AppCase {
    /**
     * One number for every test; the settings test expects tv_com to end in its last four digits,
     * 5678.
     */
    private static final String TEL = "13912345678";

    /**
     * Takes the next intent `from` started, checks it targets `screen`, and builds that activity
     * from the same intent so its extras arrive. `next` removes the intent from the queue, so a
     * second call on the same `from` sees the start after it.
     */
    private <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = next(from);
        // If nothing was started, `next` returns null and this line fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /**
     * Returns `key` of the newest row of `table` as a string, taking the last element of
     * `server.db.all` as the newest.
     */
    private String last(String table, String key) {
        // Polling also idles the main looper between checks, so a request the screen has just sent
        // gets to finish and store its row.
        waitFor(table, () -> !server.db.all(table).isEmpty());
        List<JsonObject> rows = server.db.all(table);
        return rows.get(rows.size() - 1).get(key).getAsString();
    }

    /** The code of the captcha the login screen shows once its picture (another than the one shown) is there. */
    private String captcha(LoginActivity a, Object shown) {
        ImageView picture = a.findViewById(R.id.iv_img_code);
        // A null `shown` accepts any loaded picture; otherwise the wait holds out for a new
        // drawable, so the code read below belongs to the picture now on screen and not to the one
        // replaced.
        waitFor("captcha", () -> picture.getDrawable() != null && picture.getDrawable() != shown);
        // The latest captcha row is read only after the wait above, when the shown picture's code
        // has been stored.
        return last("captcha", "code");
    }

    /**
     * Callers still add the password, captcha or SMS code before tapping tv_login.
     */
    private LoginActivity login() {
        LoginActivity a = open(LoginActivity.class, new Intent());
        type(a, R.id.et_tel, TEL);
        return a;
    }

    /**
     * Empty string when no token is saved, which the password-change, logout and re-login tests
     * expect.
     */
    private String token() {
        return SpUtils.getInstance(RuntimeEnvironment.getApplication()).getString(SpUtils.TOKEN, "");
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, and
     * `findViewHolderForAdapterPosition` returns null for rows not laid out; this forces a 1000 by
     * 2000 pixel pass.
     */
    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 2000);
    }

    /**
     * Taps the tv_sure button of a custom dialog and runs the main looper so the confirmed action
     * starts.
     */
    private static void sure(Dialog d) {
        d.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Test
    public void passwordLoginKeepsTheTokenAndOpensMain() {
        // `newUser` creates the account with password abc123; the row's token is compared at the
        // end with the one the app saved.
        JsonObject user = Accounts.newUser(server.db, TEL, "abc123");
        LoginActivity a = login();
        type(a, R.id.et_pwd, "abc123");
        // The captcha is typed only after the picture has loaded and its code exists in the
        // captcha table.
        type(a, R.id.et_img_code, captcha(a, null));
        click(a, R.id.tv_login);
        // `peek` leaves the intent queued, so the assertion below can still take it with `next`.
        waitFor("main", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(user.get("token").getAsString(), token());
        // Besides the token, the login keeps the phone number under SpUtils.PHONE.
        assertEquals(TEL, SpUtils.getInstance(a).getString(SpUtils.PHONE, ""));
    }

    @Test
    public void passwordLoginRulesShowTheirMessages() {
        Accounts.newUser(server.db, TEL, "abc123");
        LoginActivity a = open(LoginActivity.class, new Intent());
        // With no phone typed the check fails before any request, so the toast is there right
        // after `click` has idled.
        click(a, R.id.tv_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_tel, TEL);
        type(a, R.id.et_pwd, "wrong1");
        // Types a code sure to be wrong: 0000, or 1111 when the real code happens to be 0000.
        type(a, R.id.et_img_code, "0000".equals(captcha(a, null)) ? "1111" : "0000");
        // The picture shown now is kept so that the next captcha read waits for a picture other
        // than this one.
        Object shown = ((ImageView) a.findViewById(R.id.iv_img_code)).getDrawable();
        click(a, R.id.tv_login);
        waitForToast("验证码错误");
        // The correct captcha for the current picture; only the password is wrong now, so the
        // expected toast is the user/password one.
        type(a, R.id.et_img_code, captcha(a, shown));
        click(a, R.id.tv_login);
        waitForToast("用户不存在/密码错误");
        // No screen was started, so `next` returns null.
        assertNull(next(a));
    }

    @Test
    public void smsLoginWithTheOrganisationChoice() {
        Accounts.newUser(server.db, TEL, "abc123");
        // A second org of type 3 and a second user row with the same mobile give one phone number
        // two accounts to choose between.
        JsonObject org = server.db.insert("org", Json.obj("orgName", "第二运输有限公司", "orgShortName", "第二运输", "orgType", 3));
        JsonObject second = server.db.insert("user", Json.obj("mobile", TEL, "password", "abc123", "orgId", org.get("id"), "orgType", 3));
        LoginActivity a = login();
        // tv_switch is tapped before tv_code; the code is then requested for the typed number and
        // read from the server's sms table.
        click(a, R.id.tv_switch);
        click(a, R.id.tv_code);
        type(a, R.id.et_code, last("sms", "code"));
        click(a, R.id.tv_login);
        // The dialog is told apart by containing R.id.list, since another dialog can be the latest
        // one.
        waitFor("org choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView list = choice.findViewById(R.id.list);
        // Two rows, one per account with this mobile; row 1 is expected to show the short name of
        // the org inserted above.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("第二运输", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_2)).getText().toString());
        // The row is clicked as a freshly built view, not through the ListView's item click,
        // before tv_submit confirms the choice.
        list.getAdapter().getView(1, null, list).performClick();
        choice.findViewById(R.id.tv_submit).performClick();
        waitFor("main", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The saved token is the second account's, so the chosen row decided which account signed
        // in.
        assertEquals(second.get("token").getAsString(), token());
    }

    @Test
    public void smsRulesShowTheirMessages() {
        LoginActivity a = login();
        click(a, R.id.tv_switch);
        // No user exists yet, so sending the code is expected to fail with the not-registered
        // toast.
        click(a, R.id.tv_code);
        waitForToast("该手机号未注册");
        // Creating the user mid-test lets the same screen send a code on the next tap.
        Accounts.newUser(server.db, TEL, "abc123");
        click(a, R.id.tv_code);
        waitForToast("验证码已发送");
        // A six-digit code sure to be wrong: 000000, or 111111 when the real code is 000000.
        type(a, R.id.et_code, last("sms", "code").equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_login);
        waitForToast("短信验证码错误");
        // A refused SMS login leaves the server's user row without a token.
        assertFalse(server.db.one("user", "mobile", TEL).has("token"));
    }

    @Test
    public void registerFromTheLoginScreen() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        // tv_register must have started RegisterActivity, which is built from that intent.
        RegisterActivity a = follow(login, RegisterActivity.class);
        type(a, R.id.et_tel_pwd, TEL);
        click(a, R.id.tv_code);
        waitForToast("验证码已发送");
        type(a, R.id.et_code, last("sms", "code"));
        type(a, R.id.et_pwd, "new123");
        click(a, R.id.tv_login);
        // Without the agreement checkbox the screen refuses before any request, so the toast is
        // checked right after the click.
        assertEquals("请阅读并勾选用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_dg)).setChecked(true);
        click(a, R.id.tv_login);
        waitForToast("注册成功");
        // A successful registration closes the screen.
        assertTrue(a.isFinishing());
        JsonObject user = server.db.one("user", "mobile", TEL);
        assertEquals("new123", user.get("password").getAsString());
        // Registration also created an org row, found through the new user's orgId.
        assertNotNull(server.db.one("org", "id", user.get("orgId").getAsString()));
        // Asking again for a code for the same number is now refused as already registered.
        click(a, R.id.tv_code);
        waitForToast("该手机号已注册");
    }

    @Test
    public void forgottenPasswordIsSetAgainWithAnSmsCode() {
        Accounts.newUser(server.db, TEL, "abc123");
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_forget);
        ForgetActivity a = follow(login, ForgetActivity.class);
        type(a, R.id.et_tel_pwd, TEL);
        click(a, R.id.tv_code);
        waitForToast("验证码已发送");
        // A six-digit code sure to be wrong, as in the SMS test; the screen is expected to answer
        // with a retry toast and stay put.
        type(a, R.id.et_code, last("sms", "code").equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_login);
        waitForToast("请稍后重试");
        // The real code from the sms table; with it the screen moves on to the second step.
        type(a, R.id.et_code, last("sms", "code"));
        click(a, R.id.tv_login);
        // `peek` keeps the intent for `follow` to take.
        waitFor("step 2", () -> shadowOf(a).peekNextStartedActivity() != null);
        ForgetActivity1 b = follow(a, ForgetActivity1.class);
        type(b, R.id.et_pwd1, "new123");
        type(b, R.id.et_pwd2, "new124");
        click(b, R.id.tv_login);
        // Different passwords are refused before any request, so the toast is read at once.
        assertEquals("请保持密码一致", ShadowToast.getTextOfLatestToast());
        type(b, R.id.et_pwd2, "new123");
        click(b, R.id.tv_login);
        waitForToast("操作成功");
        // The server's user row now holds the password set in the second step.
        assertEquals("new123", server.db.one("user", "mobile", TEL).get("password").getAsString());
    }

    @Test
    public void changePasswordThenBackToLogin() {
        // `signedIn` creates the account with password abc123, so wrong1 is refused as the old
        // password and abc123 accepted.
        JsonObject user = signedIn(TEL);
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting, R.id.ll_pwd);
        EditPwdActivity a = follow(setting, EditPwdActivity.class);
        type(a, R.id.et_pwd, "wrong1");
        type(a, R.id.et_pwd1, "new123");
        type(a, R.id.et_pwd2, "new123");
        click(a, R.id.tv_login);
        waitForToast("修改密码失败，旧密码错误");
        type(a, R.id.et_pwd, "abc123");
        click(a, R.id.tv_login);
        waitForToast("修改成功");
        // After the change the screen starts the login screen and the saved token is emptied.
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        // The row returned by `signedIn` is read again here and is expected to hold the new
        // password.
        assertEquals("new123", user.get("password").getAsString());
        assertEquals("", token());
    }

    @Test
    public void settingsShowTheAccountAndLogOutDropsTheToken() {
        JsonObject user = signedIn(TEL);
        SettingActivity a = open(SettingActivity.class, new Intent());
        // tv_com and tv_tel are filled from the server's account answer, so the wait comes before
        // either is read.
        waitFor("account info", () -> text(a.getWindow().getDecorView(), R.id.tv_com).equals("承运商5678"));
        assertEquals(TEL, text(a.getWindow().getDecorView(), R.id.tv_tel));
        click(a, R.id.tv_login);
        // tv_login opens a confirmation dialog; `sure` confirms the logout.
        sure(ShadowDialog.getLatestDialog());
        waitFor("login screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        // Logout removed the token from the server's user row.
        assertFalse(user.has("token"));
        // The agreement flag survives logout while the token is cleared.
        assertTrue(SpUtils.getInstance(a).getBoolean(SpUtils.IS_AGREE_XIEYI, false));
        assertEquals("", token());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsAsksForANewLogin() {
        // With the token gone from the server's row, the token the app holds is one the server no
        // longer accepts.
        signedIn(TEL).remove("token");
        SettingActivity a = open(SettingActivity.class, new Intent());
        // The re-login prompt is an AlertDialog, told apart from the app's custom dialogs by its
        // type.
        waitFor("re-login dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The login screen is started from the application context, so the application's shadow is
        // asked rather than the activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", token());
    }

    @Test
    public void cancellationShowsWhyItCannotBeCompleted() {
        signedIn(TEL);
        SettingActivity setting = open(SettingActivity.class, new Intent());
        // ll_finger leads to the cancellation screen, as `follow` checks.
        click(setting, R.id.ll_finger);
        WithdrawActivity a = follow(setting, WithdrawActivity.class);
        click(a, R.id.tv_login);
        // tv_login opens a confirmation dialog; confirming it moves to the screen that explains
        // the outcome.
        sure(ShadowDialog.getLatestDialog());
        WithdrawActivity2 b = follow(a, WithdrawActivity2.class);
        // The reason shown in tv_content is expected to mention real-name certification.
        assertTrue(text(b.getWindow().getDecorView(), R.id.tv_content).contains("实名认证"));
    }

    @Test
    public void versionRecordOffersTheUpdateAndDownloadsIt() throws Exception {
        signedIn(TEL);
        byte[] apk = "apk-2.0".getBytes("UTF-8");
        // A version row with code 2, content, constraint 1 and a download field set to what
        // `server.keep` returns for the bytes under the file name ys-2.0.apk.
        server.db.insert("version", Json.obj("deviceType", "1", "appType", "3", "code", 2, "version", "2.0",
                "content", "修复问题", "constraint", 1, "download", server.keep(apk, "ys-2.0.apk")));
        MainActivity main = open(MainActivity.class, new Intent());
        // Opening the main screen is expected to check the version and show an AlertDialog with
        // the record's content.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复问题", text(dialog.getWindow().getDecorView(), R.id.update_mess_txt));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download is expected in the cache directory under the name given to `keep`.
        File file = new File(main.getCacheDir(), "ys-2.0.apk");
        // Waits on the length because the file can exist while still being written.
        waitFor("download", () -> file.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        AboutMeActivity about = open(AboutMeActivity.class, new Intent());
        // With a newer version on the server, the about screen reports a new version instead of
        // being up to date.
        waitFor("about", () -> text(about.getWindow().getDecorView(), R.id.tv_desc).equals("发现新版本"));
    }

    @Test
    public void aboutUsShowsTheVersionAndTheAgreement() {
        signedIn(TEL);
        AboutMeActivity a = open(AboutMeActivity.class, new Intent());
        // With no version row the about screen reports being up to date.
        waitFor("version", () -> text(a.getWindow().getDecorView(), R.id.tv_desc).equals("已是最新版本"));
        // The version text is expected to end with a space and V1.0.
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_version).endsWith(" V1.0"));
        click(a, R.id.ll_zc);
        // ll_zc opens the user agreement screen.
        assertEquals(RegisterXyActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void helpListsTypesAndArticlesAndOpensOne() {
        signedIn(TEL);
        server.db.insert("helpType", Json.obj("name", "订单", "parentId", 0));
        // The second and third types carry platformTypeShow 3 and 4; the type list below is
        // expected to hold three entries.
        server.db.insert("helpType", Json.obj("name", "车辆", "parentId", 0, "platformTypeShow", "3"));
        server.db.insert("helpType", Json.obj("name", "司机端", "parentId", 0, "platformTypeShow", "4"));
        // Articles with categoryId 1 and 2; after one type is chosen only the second is left.
        server.db.insert("help", Json.obj("categoryId", 1, "title", "如何接单", "content", "<p>点接单</p>"));
        server.db.insert("help", Json.obj("categoryId", 2, "title", "如何加车", "content", "<p>点加车</p>"));
        HelpActivity a = open(HelpActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.lv);
        // 2 + 2 + 1 is two leading rows (the type list sits at position 1), the two articles from
        // position 2, and one trailing row.
        waitFor("articles", () -> list.getAdapter().getItemCount() == 2 + 2 + 1);
        // Laid out again after each change of the adapter, so that the holders asked for below
        // exist.
        lay(list);
        AdapterView<?> types = (AdapterView<?>) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(3, types.getAdapter().getCount());
        // performItemClick with a null view chooses entry 2 of the type list; the list then holds
        // 2 + 1 + 1 rows, one article.
        types.performItemClick(null, 2, 0);
        waitFor("one type", () -> list.getAdapter().getItemCount() == 2 + 1 + 1);
        lay(list);
        // Position 2 is the first and only article row left.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        WebActivity web = follow(a, WebActivity.class);
        assertEquals("如何加车", text(web.getWindow().getDecorView(), R.id.top_tv_title));
        // The article's HTML content is expected as plain text; trim drops the whitespace around
        // it.
        assertEquals("点加车", text(web.getWindow().getDecorView(), R.id.tv_content).trim());
    }
}
