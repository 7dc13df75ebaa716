// Stand-in back end: certification of the carrier organisation: picture uploads, personal and
// enterprise submissions, the authorisation template. The submission sets the org row's authStatus
// (0 未认证, 1 认证审核中, 2 未通过, 3 已过期, 4 已认证, 5 待授权), which /getInfo reports.
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Certification {
    private Certification() {
    }

    static void register(StandInServer s) {
        // The ID card and licence pictures are kept; reading their text is the OCR cloud's part, which
        // is not here, so no recognised fields come back and the screen's own fields are typed.
        s.on("/org/auth/idCardOcr", c -> picture(s, c, "idCard" + c.str("type"), false));
        s.on("/org/auth/businessOcr", c -> picture(s, c, "businessLicense", false));
        if (!s.has("/system/image/upload")) {
            s.on("/system/image/upload", c -> picture(s, c, c.str("type"), true));
        }
        s.on("/org/authInfo/personAuth", c -> submit(s, c, 1, "idCardFrontFileId", "idCardReverseFileId", "name", "idCardNo"));
        s.on("/org/authInfo/businessAuth", c -> submit(s, c, 2, "businessLicenseFileId", "name", "idCardNo", "companyName", "businessLicenseNo"));
        byte[] template = template();
        s.open("/uploadimg/shouquan.docx", c -> template);
    }

    /** Keeps the uploaded picture: {data:{fileId,url}} (the upload endpoint also gives fileId and url at the top). */
    private static JsonObject picture(StandInServer s, StandInServer.Call c, String type, boolean top) {
        byte[] data = c.files.get("file");
        if (data == null || data.length == 0) {
            return Json.fail(500, "请选择图片");
        }
        String name = c.params.has("file.filename") ? c.str("file.filename") : "file.jpg";
        JsonObject row = s.db.insert("file", Json.obj("url", s.keep(data, name), "name", name, "type", type,
                "orgId", c.user.get("orgId")));
        row.addProperty("fileId", row.get("id").getAsString());
        JsonObject o = Json.data(Json.obj("fileId", row.get("fileId"), "url", row.get("url")));
        if (top) {
            o.add("fileId", row.get("fileId"));
            o.add("url", row.get("url"));
        }
        return o;
    }

    private static JsonObject submit(StandInServer s, StandInServer.Call c, int subjectType, String... needed) {
        JsonObject org = s.db.one("org", "id", c.user.get("orgId").getAsString());
        int status = org.has("authStatus") ? org.get("authStatus").getAsInt() : 0;
        if (status == 1 || status == 4) {
            return Json.fail(500, status == 1 ? "认证审核中，请耐心等待" : "已认证");
        }
        for (String k : needed) {
            if (c.str(k).isEmpty() || k.endsWith("FileId") && s.db.one("file", "id", c.str(k)) == null) {
                return Json.fail(500, "请完善认证信息: " + k);
            }
        }
        if (subjectType == 2) {
            if (s.db.one("file", "id", c.str("idCardFrontFileId")) == null && s.db.one("file", "id", c.str("idCardReverseFileId")) == null) {
                return Json.fail(500, "请上传身份证");
            }
            if (!c.str("legalPersonName").equals(c.str("name")) && s.db.one("file", "id", c.str("authorizationFileId")) == null) {
                return Json.fail(500, "由于营业执照法人和身份证不是同一人，请上传授权书");
            }
        }
        JsonObject info = c.params.deepCopy();
        info.addProperty("orgId", org.get("id").getAsLong());
        info.addProperty("subjectType", subjectType);
        s.db.insert("authInfo", info);
        org.addProperty("authStatus", 1);
        org.addProperty("subjectType", subjectType);
        return Json.ok();
    }

    /** The authorisation letter template (a small Word document) the platform's file host keeps. */
    private static byte[] template() {
        String body = "<w:p><w:r><w:t>法人授权书</w:t></w:r></w:p><w:p><w:r><w:t>兹授权______（身份证号______）代表本公司办理物流平台企业认证事宜。</w:t></w:r></w:p>"
                + "<w:p><w:r><w:t>法定代表人（签字）：______ 公司（盖章）：______ 日期：______</w:t></w:r></w:p>";
        String[][] parts = {
                {"[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>"},
                {"_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>"},
                {"word/document.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                        + body + "</w:body></w:document>"}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String[] p : parts) {
                zip.putNextEntry(new ZipEntry(p[0]));
                zip.write(p[1].getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
