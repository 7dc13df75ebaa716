// Stand-in back end: accounts, login tokens, settings, version and help (the app's account jobs).
package backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Digits 0-9 as 3x5 dots, one row of three bits after the other. */
    private static final int[] DIGITS = {075557, 026227, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};

    private Accounts() {
    }

    static void register(StandInServer s) {
        Tables db = s.db;
        s.open("/captchaImage", c -> {
            String code = digits(4), uuid = UUID.randomUUID().toString();
            db.insert("captcha", Json.obj("uuid", uuid, "code", code));
            return Json.obj("code", 200, "msg", "操作成功", "uuid", uuid, "img", picture(code));
        });
        s.open("/smsCode", c -> {
            boolean known = !accounts(db, c).isEmpty();
            if ("1".equals(c.str("type")) == known) {
                return Json.fail(500, known ? "该手机号已注册" : "该手机号未注册");
            }
            String code = digits(6);
            db.insert("sms", Json.obj("mobile", c.str("mobile"), "type", c.str("type"), "code", code));
            System.out.println("[SMS] " + c.str("mobile") + " 验证码 " + code);
            return Json.obj("code", 200, "msg", "验证码已发送");
        });
        s.open("/login", c -> login(db, c, false));
        s.open("/smsLogin", c -> login(db, c, true));
        s.open("/selectOrgList", c -> Json.rows(accounts(db, c).stream().map(u -> {
            JsonObject org = org(db, u);
            return Json.obj("orgId", u.get("orgId"), "orgType", u.get("orgType"), "orgShortName", text(org, "orgShortName", text(org, "orgName", "")),
                    "firstContactName", text(org, "firstContactName", ""));
        }).collect(Collectors.toList()), c));
        s.open("/register", c -> {
            if (!accounts(db, c).isEmpty()) {
                return Json.fail(500, "该手机号已注册");
            }
            if (sms(db, c, "1") == null) {
                return Json.fail(500, "短信验证码错误");
            }
            if (c.str("password").isEmpty()) {
                return Json.fail(500, "请输入密码");
            }
            newUser(db, c.str("mobile"), c.str("password"));
            db.delete("sms", r -> c.str("mobile").equals(text(r, "mobile", "")));
            return Json.obj("code", 200, "msg", "注册成功");
        });
        s.open("/checkSmsCode", c -> {
            JsonObject sent = sms(db, c, "3");
            if (accounts(db, c).isEmpty() || sent == null) {
                return Json.fail(500, "短信验证码错误");
            }
            sent.addProperty("uuid", UUID.randomUUID().toString());
            return Json.obj("code", 200, "msg", "操作成功", "uuid", sent.get("uuid"));
        });
        s.open("/changePassword", c -> {
            JsonObject sent = sms(db, c, "3");
            if (sent == null || !c.str("uuid").equals(text(sent, "uuid", "")) || c.str("newPassword").isEmpty()) {
                return Json.fail(500, "验证已失效,请重新获取验证码");
            }
            accounts(db, c).forEach(u -> u.addProperty("password", c.str("newPassword")));
            db.delete("sms", r -> r == sent);
            return Json.obj("code", 200, "msg", "密码修改成功");
        });
        s.on("/password", c -> {
            if (!c.str("password").equals(text(c.user, "password", "")) || c.str("newPassword").isEmpty()) {
                return Json.fail(500, "修改密码失败，旧密码错误");
            }
            db.where("user", same(c.user, "mobile")).forEach(u -> u.addProperty("password", c.str("newPassword")));
            return Json.obj("code", 200, "msg", "修改成功");
        });
        s.on("/logout", c -> {
            c.user.remove("token");
            return Json.obj("code", 200, "msg", "退出成功");
        });
        s.on("/getInfo", c -> {
            JsonObject org = org(db, c.user), o = Json.ok();
            o.add("user", Json.obj("userId", c.user.get("id"), "mobile", c.user.get("mobile"), "orgId", c.user.get("orgId")));
            o.addProperty("orgName", text(org, "orgName", ""));
            o.addProperty("subjectType", Long.parseLong(text(org, "subjectType", "0")));
            o.addProperty("authStatus", Long.parseLong(text(org, "authStatus", "0")));
            return o;
        });
        s.open("/System/Version/list", c -> {
            JsonObject newest = db.where("version", r -> text(r, "deviceType", "").equals(c.str("deviceType"))
                            && text(r, "appType", "").equals(c.str("appType")) && r.get("code").getAsLong() > c.num("code", 0))
                    .stream().max(Comparator.comparingLong(r -> r.get("code").getAsLong())).orElse(null);
            if (newest == null) {
                return Json.data(Json.obj("renewal", 1, "version", c.str("version")));
            }
            JsonObject data = newest.deepCopy();
            data.addProperty("renewal", 0);
            return Json.data(data);
        });
        s.on("/system/sysHelpCategory/listOutermostCategory", c -> Json.rows(db.where("helpType",
                shown(c).and(r -> text(r, "parentId", "0").equals("0"))), c));
        s.on("/system/sysHelpArticle/listCategoryArticle", c -> Json.rows(db.where("help", shown(c)
                .and(r -> c.str("id").isEmpty() || text(r, "categoryId", "").equals(c.str("id")))
                .and(r -> text(r, "title", "").contains(c.str("name")))), c));
    }

    /** Password or SMS login; an account in several organisations is asked to choose one (orgId). */
    private static Object login(Tables db, StandInServer.Call c, boolean bySms) {
        List<JsonObject> users = accounts(db, c);
        JsonObject sent = bySms ? sms(db, c, "2") : db.one("captcha", "uuid", c.str("uuid"));
        if (bySms && sent == null) {
            return Json.fail(500, "短信验证码错误");
        }
        if (!bySms) {
            if (sent == null || !text(sent, "code", "").equalsIgnoreCase(c.str("code"))) {
                db.delete("captcha", r -> r == sent);
                return Json.fail(500, "验证码错误");
            }
            users = users.stream().filter(u -> c.str("password").equals(text(u, "password", ""))).collect(Collectors.toList());
        }
        if (users.isEmpty()) {
            db.delete("captcha", r -> r == sent);
            return Json.fail(500, "用户不存在/密码错误");
        }
        if (users.size() > 1) {
            return Json.obj("code", 200, "msg", "请选择组织", "isNeedChooseOrg", true);
        }
        db.delete(bySms ? "sms" : "captcha", r -> r == sent);
        JsonObject o = Json.ok();
        o.addProperty("token", signIn(users.get(0)));
        return o;
    }

    /** The user rows (one per organisation) of the mobile, narrowed by orgType and orgId where sent. */
    private static List<JsonObject> accounts(Tables db, StandInServer.Call c) {
        return db.where("user", r -> text(r, "mobile", "").equals(c.str("mobile"))
                && (c.str("orgType").isEmpty() || text(r, "orgType", "").equals(c.str("orgType")))
                && (c.str("orgId").isEmpty() || text(r, "orgId", "").equals(c.str("orgId"))));
    }

    /** The latest SMS code of this kind sent to the mobile, when it is the one the call carries. */
    private static JsonObject sms(Tables db, StandInServer.Call c, String type) {
        List<JsonObject> sent = db.where("sms", r -> text(r, "mobile", "").equals(c.str("mobile")) && text(r, "type", "").equals(type));
        JsonObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        return last != null && text(last, "code", "").equals(c.str("smsCode")) ? last : null;
    }

    private static JsonObject org(Tables db, JsonObject user) {
        return db.one("org", "id", text(user, "orgId", ""));
    }

    /** Help rows shown on this platform and terminal (a row lists them comma separated; none = everywhere). */
    private static Predicate<JsonObject> shown(StandInServer.Call c) {
        return r -> lists(r, "platformTypeShow", c.str("platformTypeShow")) && lists(r, "terminalTypeShow", c.str("terminalTypeShow"));
    }

    private static boolean lists(JsonObject r, String key, String value) {
        return !r.has(key) || ("," + text(r, key, "") + ",").contains("," + value + ",");
    }

    private static Predicate<JsonObject> same(JsonObject row, String key) {
        return r -> text(r, key, "").equals(text(row, key, ""));
    }

    static String text(JsonObject row, String key, String otherwise) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? otherwise : row.get(key).getAsString();
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /** The captcha picture: the digits drawn as dots into a PNG, base64. */
    private static String picture(String code) throws Exception {
        int dot = 6;
        BufferedImage img = new BufferedImage(code.length() * 4 * dot + dot, 7 * dot, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                int i = x / dot - 1, col = i % 4, row = y / dot - 1;
                boolean on = i >= 0 && col < 3 && row >= 0 && row < 5
                        && (DIGITS[code.charAt(i / 4) - '0'] >> (14 - row * 3 - col) & 1) == 1;
                img.setRGB(x, y, on ? 0x1A3C8C : 0xEEEEEE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A new account of a carrier organisation (orgType 3). */
    public static JsonObject newUser(Tables db, String mobile, String password) {
        JsonObject org = db.insert("org", Json.obj("orgName", "承运商" + mobile.substring(mobile.length() - 4), "orgType", 3));
        return db.insert("user", Json.obj("mobile", mobile, "password", password, "orgId", org.get("id").getAsLong(), "orgType", 3));
    }

    /** Hands the user a fresh token, as a login does. */
    public static String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        return token;
    }
}
