/*
 * Walks the certification screens for a signed-in carrier: choosing enterprise certification,
 * downloading the letter of authority, uploading licence, letter and card pictures, and saving
 * through ImagePresenter until the org is under review. A second test checks that ID card capture
 * stays closed when the OCR token is refused. Pictures come from a popup menu whose gallery row
 * starts ACTION_PICK; the test writes a PNG and returns it as the result. Outcomes are read from
 * the server's file, org and authInfo tables.
 */
package com.android.ys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.android.ys.ui.login.ImagePresenter;
import com.android.ys.ui.login.RzCardActivity;
import com.android.ys.ui.login.RzCardPlanActivity;
import com.android.ys.ui.login.RzChooseActivity;
import com.android.ys.ui.login.RzYyzzActivity;
import com.android.ys.ui.login.RzYyzzPlanActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CertificationTest extends AppCase {

    /** A picture from the gallery, as the picker hands it back. */
    private static void pick(Activity a, int view) throws Exception {
        click(a, view);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_selected_photo).performClick();
        // The gallery row is expected to start ACTION_PICK; the result below answers that intent.
        Intent asked = next(a);
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // The view id in the file name keeps two picks from overwriting each other and lets the
        // test find the licence picture again later.
        File f = new File(a.getCacheDir(), "pick" + view + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file as a successful result, so the screen handles it as a real
        // gallery pick.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * Null while no file row of that type exists, which the waits below poll on.
     */
    private String fileId(String type) {
        JsonObject f = server.db.one("file", "type", type);
        return f == null ? null : f.get("fileId").getAsString();
    }

    @Test
    public void enterpriseCertificationUploadsPicturesAndGoesToReview() throws Exception {
        JsonObject user = signedIn("13900000011");
        // Without authStatus the org is not certified; a refused submit later must leave it
        // absent.
        server.db.one("org", "id", user.get("orgId").getAsString()).remove("authStatus");
        RzChooseActivity choose = open(RzChooseActivity.class, new Intent(RuntimeEnvironment.getApplication(), RzChooseActivity.class).putExtra("authStatus", 0));
        // Submitting with nothing chosen is refused with a toast.
        click(choose, R.id.tv_login);
        waitForToast("请先选择");
        // Tapping rb_qy already starts the plan screen; `next` takes that intent, so the one kept
        // after tv_login is the second start.
        click(choose, R.id.rb_qy);
        assertEquals(RzYyzzPlanActivity.class.getName(), next(choose).getComponent().getClassName());
        click(choose, R.id.tv_login);
        Intent toPlan = next(choose);
        assertEquals(RzYyzzPlanActivity.class.getName(), toPlan.getComponent().getClassName());

        RzYyzzPlanActivity plan = open(RzYyzzPlanActivity.class, toPlan);
        click(plan, R.id.tv8);
        waitForToast("下载成功");
        byte[] doc = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "shouquan.docx").toPath());
        // The first two bytes are PK, the zip signature a docx file begins with.
        assertEquals("PK", new String(doc, 0, 2, "ISO-8859-1"));
        assertEquals(Intent.ACTION_VIEW, next(plan).getAction());
        // Exactly one VIEW intent followed the download.
        assertNull(next(plan));
        click(plan, R.id.tv_add);
        Intent toForm = next(plan);

        RzYyzzActivity form = open(RzYyzzActivity.class, toForm);
        // The licence picture is uploaded and stored with type businessLicense.
        pick(form, R.id.iv_yyzz);
        // The screen keeps the licence from the upload's answer, which fills the company fields typed in below.
        waitForAnswers();
        assertNotNull(fileId("businessLicense"));
        // The licence's legal person is not read without the OCR cloud, so the letter of authority is asked for.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_sqs).getVisibility());
        pick(form, R.id.iv_sqs);
        waitFor("letter kept", () -> fileId("authorizations") != null);
        type(form, R.id.tv_com, "顺达物流有限公司");
        type(form, R.id.tv_shm, "91110000MA01234567");
        // With no ID card the submit is refused and the org stays uncertified.
        click(form, R.id.tv_login);
        waitForToast("请上传身份证");
        assertFalse(server.db.one("org", "id", user.get("orgId").getAsString()).has("authStatus"));

        // With an OCR licence the card sides are recognised and uploaded; the screen's presenter then saves.
        ImagePresenter p = form.initPresenter();
        // The presenter is attached to the form so that its answers come back to this screen.
        p.attachView(form);
        File card = new File(form.getCacheDir(), "pick" + R.id.iv_yyzz + ".png");
        // The licence picture written by `pick` is reused as the card's front, slot 1.
        p.setNumImg(card, "front.jpg", 1);
        waitFor("card kept", () -> fileId("idCard1") != null);
        // The same toast was shown before, so it is reset for the wait below to see a new one.
        ShadowToast.reset();
        click(form, R.id.tv_login);
        waitForToast("请上传身份证");
        // The arguments come from the file table and from the fields typed into the form.
        p.setSaveYyzzData(fileId("idCard1"), "", "李明", "110101199001011234", text(form.findViewById(android.R.id.content), R.id.tv_com),
                fileId("businessLicense"), text(form.findViewById(android.R.id.content), R.id.tv_shm), "", fileId("authorizations"));
        // Saving closes the form, and with it the plan and choose screens.
        waitFor("screen closes", form::isFinishing);
        assertTrue(plan.isFinishing());
        assertTrue(choose.isFinishing());
        JsonObject org = server.db.one("org", "id", user.get("orgId").getAsString());
        // authStatus 1 is what the org holds after the save, with the company name stored in
        // authInfo.
        assertEquals(1, org.get("authStatus").getAsInt());
        assertEquals("顺达物流有限公司", server.db.one("authInfo", "orgId", org.get("id").getAsString()).get("companyName").getAsString());
    }

    @Test
    public void refusedOcrTokenKeepsIdCardCaptureClosed() {
        signedIn("13900000012");
        RzCardPlanActivity plan = open(RzCardPlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), RzCardPlanActivity.class));
        click(plan, R.id.tv_add);
        RzCardActivity card = open(RzCardActivity.class, next(plan));
        // Opening the card screen asks for the OCR token, and the refusal is shown as a toast.
        waitForToast("licence方式获取token失败-no OCR licence: token refused");
        click(card, R.id.iv_head);
        waitForToast("token还未成功获取");
        // Tapping iv_head while no token is held shows a toast and starts no capture screen.
        assertNull(next(card));
        click(card, R.id.tv_login);
        waitForToast("请上传身份证人像面");
        // The refused submit stored no authInfo row.
        assertTrue(server.db.all("authInfo").isEmpty());
    }
}
