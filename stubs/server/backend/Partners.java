// Stand-in back end: clients and transport companies (cooperations), their project sites, pickup codes and the product pickers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Tables: "coop" holds one row per org and partner (the org's side: orgId, cooOrgId, cooOrgType, cooStatus 0 applied /
 * 1 cooperating / 2 refused, initiator 1 this org / 2 the partner), mirrored for the partner and linked by pairId;
 * "site" the partners' project sites (isDefaultAddress 0 = default); "qrcode" pickup codes of a cooperation
 * (cooperationId, ocqId) or of a site (siteId, osqId), isDefault 0 = default; "productType", "factory", "product"
 * the platform's product catalogue.
 */
final class Partners {
    private Partners() {
    }

    static void register(StandInServer s) {
        Tables db = s.db;
        s.on("/org/listOrgByMobile", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : db.where("user", r -> c.str("mobile").equals(str(r, "mobile")))) {
                JsonObject org = db.one("org", "id", str(u, "orgId"));
                if (org != null && str(org, "orgType").equals(c.str("orgType")) && !same(org, "id", c.user, "orgId")) {
                    out.add(Json.obj("orgId", org.get("id"), "userId", u.get("id"), "orgName", str(org, "orgName"),
                            "orgShortName", org.has("orgShortName") ? str(org, "orgShortName") : str(org, "orgName"),
                            "firstContactName", contact(org, u), "firstContactTel", str(u, "mobile"), "address", str(org, "address")));
                }
            }
            return Json.data(out);
        });
        s.on("/cooperation/applyBind", c -> {
            JsonObject org = db.one("org", "id", c.str("orgId"));
            if (org == null || !str(org, "orgType").equals(c.str("orgType"))) {
                return Json.fail(500, "未找到该企业");
            }
            if (same(org, "id", c.user, "orgId")) {
                return Json.fail(500, "不能与自己绑定");
            }
            JsonObject mine = db.one("coop", "key", key(c.user, org.get("id").getAsLong()));
            if (mine != null) {
                return Json.fail(500, mine.get("cooStatus").getAsInt() == 1 ? "已是合作关系" : "已申请过绑定，请勿重复申请");
            }
            JsonObject target = db.one("user", "id", c.str("userId"));
            bind(db, c.user, org, target, 0);
            return Json.ok();
        });
        s.on("/org/addOfflineOrg", c -> {
            int type = (int) c.num("orgTypeEnum", 0);
            for (JsonObject u : db.where("user", r -> c.str("mobile").equals(str(r, "mobile")))) {
                JsonObject org = db.one("org", "id", str(u, "orgId"));
                if (org != null && org.get("orgType").getAsInt() == type) {
                    return Json.fail(500, "该手机号已注册，请搜索后申请绑定");
                }
            }
            if (!db.where("org", r -> c.str("mobile").equals(str(r, "mobile")) && type == r.get("orgType").getAsInt()).isEmpty()) {
                return Json.fail(500, "该手机号已建档");
            }
            JsonObject org = db.insert("org", Json.obj("orgName", c.str("name"), "orgShortName", c.str("name"), "orgType", type,
                    "mobile", c.str("mobile"), "firstContactName", c.str("firstContactName"), "firstContactTel", c.str("firstContactTel"),
                    "offline", 1));
            bind(db, c.user, org, null, 1);
            return Json.ok();
        });
        s.on("/cooperation/listCooperationOrg", c -> {
            List<Integer> types = ints(c.params.get("cooOrgType")), statuses = ints(c.params.get("cooStatus"));
            String name = c.str("name");
            List<JsonObject> rows = db.where("coop", r -> same(r, "orgId", c.user, "orgId")
                    && (types.isEmpty() || types.contains(r.get("cooOrgType").getAsInt()))
                    && (statuses.isEmpty() || statuses.contains(r.get("cooStatus").getAsInt()))
                    && (!c.params.has("isDeal") || c.num("isDeal", -1) == r.get("isDeal").getAsInt())
                    && (name.isEmpty() || (str(r, "remarkName") + str(r, "cooOrgName") + str(r, "firstContactTel")).contains(name)));
            rows.sort((a, b) -> Long.compare(b.get("applyTime").getAsLong(), a.get("applyTime").getAsLong()));
            return Json.rows(rows, c);
        });
        s.on("/cooperation/operate", c -> {
            JsonObject row = db.one("coop", "id", String.valueOf(c.num("cooperationId", c.num("id", 0))));
            if (row == null || !same(row, "orgId", c.user, "orgId")) {
                return Json.fail(500, "合作关系不存在");
            }
            int op = (int) c.num("operateType", c.num("operationType", 0)), status = row.get("cooStatus").getAsInt();
            boolean mineAsked = row.get("initiator").getAsInt() == 1;
            List<JsonObject> pair = db.where("coop", r -> str(r, "pairId").equals(str(row, "pairId")));
            long now = System.currentTimeMillis();
            if ((op == 1 || op == 2) && status == 0 && !mineAsked) {
                pair.forEach(r -> {
                    r.addProperty("cooStatus", op == 1 ? 1 : 2);
                    r.addProperty("dealTime", now);
                });
            } else if ((op == 3 && status == 1) || (op == 4 && status == 0 && mineAsked) || (op == 6 && status == 2)) {
                db.delete("coop", r -> str(r, "pairId").equals(str(row, "pairId")));
                db.delete("qrcode", r -> str(r, "cooperationId").equals(str(row, "id")));
            } else if (op == 7 && status == 2) {
                pair.forEach(r -> {
                    r.addProperty("cooStatus", 0);
                    r.addProperty("initiator", r == row ? 1 : 2);
                    r.addProperty("applyTime", now);
                });
            } else {
                return Json.fail(500, "当前状态不能进行此操作");
            }
            return Json.ok();
        });
        s.on("/cooperation/updateRemark", c -> {
            JsonObject row = own(db, c);
            if (row == null || c.str("remarkName").trim().isEmpty()) {
                return Json.fail(500, row == null ? "合作关系不存在" : "备注不能为空");
            }
            row.addProperty("remarkName", c.str("remarkName").trim());
            return Json.ok();
        });
        s.on("/cooperation/qrcode/updateQrcodeTitle", c -> {
            JsonObject row = own(db, c);
            if (row == null) {
                return Json.fail(500, "合作关系不存在");
            }
            row.addProperty("qrcodeTitle", c.str("qrcodeTitle").trim());
            return Json.ok();
        });

        s.on("/org/site/list", c -> {
            List<Integer> orgs = ints(c.params.get("cooOrgIds"));
            String word = c.str("searchValue");
            List<JsonObject> rows = db.where("site", r -> same(r, "byOrgId", c.user, "orgId")
                    && (orgs.isEmpty() || orgs.contains(r.get("cooOrgId").getAsInt()))
                    && (word.isEmpty() || str(r, "siteName").contains(word)));
            return Json.rows(rows, c);
        });
        s.on("/org/site/addOrgSite", c -> {
            String org = c.str("orgId"), name = c.str("siteName").trim();
            if (!db.where("site", r -> same(r, "byOrgId", c.user, "orgId") && org.equals(str(r, "cooOrgId"))
                    && name.equals(str(r, "siteName"))).isEmpty()) {
                return Json.fail(500, "项目名称已存在");
            }
            boolean first = db.where("site", r -> same(r, "byOrgId", c.user, "orgId") && org.equals(str(r, "cooOrgId"))).isEmpty();
            JsonObject site = Json.obj("byOrgId", c.user.get("orgId"), "cooOrgId", c.num("orgId", 0), "cooOrgType", c.num("orgTypeEnum", 0),
                    "cooUserId", c.num("cooUserId", 0), "isDefaultAddress", first ? 0 : 1, "siteStatus", 1,
                    "provinceName", "", "cityName", "", "areaName", "", "createTime", System.currentTimeMillis());
            fill(site, c);
            db.insert("site", site).add("siteId", site.get("id"));
            return Json.ok();
        });
        s.on("/org/site/updateSite", c -> {
            JsonObject site = site(db, c);
            if (site == null) {
                return Json.fail(500, "项目不存在");
            }
            fill(site, c);
            return Json.ok();
        });
        s.on("/org/site/updateDefaultAddress", c -> {
            JsonObject site = site(db, c);
            if (site == null) {
                return Json.fail(500, "项目不存在");
            }
            db.where("site", r -> same(r, "byOrgId", site, "byOrgId") && same(r, "cooOrgId", site, "cooOrgId"))
                    .forEach(r -> r.addProperty("isDefaultAddress", r == site ? 0 : 1));
            return Json.ok();
        });
        s.on("/org/site/removeOrgSite", c -> {
            JsonObject site = site(db, c);
            if (site == null) {
                return Json.fail(500, "项目不存在");
            }
            db.delete("site", r -> r == site);
            db.delete("qrcode", r -> str(r, "siteId").equals(str(site, "id")));
            return Json.ok();
        });

        s.on("/cooperation/qrcode/list", c -> {
            JsonObject coop = db.where("coop", r -> same(r, "orgId", c.user, "orgId") && c.str("cooOrgId").equals(str(r, "cooOrgId")))
                    .stream().findFirst().orElse(null);
            return coop == null ? Json.fail(500, "合作关系不存在") : Json.rows(byProduct(db, "cooperationId", str(coop, "id")), c);
        });
        s.on("/orgSite/qrcode/list", c -> {
            JsonObject site = site(db, c);
            return site == null ? Json.fail(500, "项目不存在") : Json.rows(byProduct(db, "siteId", str(site, "id")), c);
        });
        s.on("/cooperation/qrcode/uploadQrCode", c -> {
            JsonObject coop = own(db, c);
            return coop == null ? Json.fail(500, "合作关系不存在") : upload(s, c, "cooperationId", str(coop, "id"), "ocqId");
        });
        s.on("/orgSite/qrcode/uploadQrCode", c -> {
            JsonObject site = site(db, c);
            return site == null ? Json.fail(500, "项目不存在") : upload(s, c, "siteId", str(site, "id"), "osqId");
        });
        for (String[] k : new String[][]{{"/cooperation", "ocqId", "cooperationId"}, {"/orgSite", "osqId", "siteId"}}) {
            s.on(k[0] + "/qrcode/delete", c -> {
                JsonObject code = code(db, c, k[1], k[2]);
                if (code == null) {
                    return Json.fail(500, "提货码不存在");
                }
                db.delete("qrcode", r -> r == code);
                if (code.get("isDefault").getAsInt() == 0) {
                    db.where("qrcode", r -> same(r, k[2], code, k[2])).stream().findFirst().ifPresent(r -> r.addProperty("isDefault", 0));
                }
                return Json.ok();
            });
            s.on(k[0] + "/qrcode/updateDefault", c -> {
                JsonObject code = code(db, c, k[1], k[2]);
                if (code == null) {
                    return Json.fail(500, "提货码不存在");
                }
                db.where("qrcode", r -> same(r, k[2], code, k[2])).forEach(r -> r.addProperty("isDefault", r == code ? 0 : 1));
                return Json.ok();
            });
        }

        s.on("/product/productType/listProductTypeAndCategoryTree", c -> {
            JsonObject o = Json.ok();
            o.add("rows", Json.array(db.all("productType")));
            return o;
        });
        s.on("/product/factory/listFactory", c -> {
            List<Integer> types = ints(c.params.get("productTypeIds"));
            String word = c.str("searchValue");
            return Json.rows(db.where("factory", r -> (types.isEmpty() || has(r.get("productTypeIds"), types))
                    && (word.isEmpty() || (str(r, "orgName") + str(r, "orgShortName")).contains(word))), c);
        });
        s.on("/product/productFactory/listSelectProducts", c -> {
            List<Integer> types = ints(c.params.get("productTypeIds")), factories = ints(c.params.get("factoryOrgIds")),
                    packs = ints(c.params.get("productCategoryId2s"));
            return Json.rows(db.where("product", r -> (types.isEmpty() || types.contains(r.get("ptId").getAsInt()))
                    && (factories.isEmpty() || factories.contains(r.get("factoryOrgId").getAsInt()))
                    && (packs.isEmpty() || packs.contains(r.get("pcId2").getAsInt()))), c);
        });
    }

    /** The cooperation row of the caller's org and its mirror for the partner. */
    private static void bind(Tables db, JsonObject me, JsonObject org, JsonObject target, int status) {
        JsonObject myOrg = db.one("org", "id", str(me, "orgId"));
        long now = System.currentTimeMillis(), pair = now * 1000 + db.all("coop").size();
        JsonObject row = db.insert("coop", Json.obj("pairId", pair, "orgId", me.get("orgId"), "cooOrgId", org.get("id"),
                "cooOrgType", org.get("orgType"), "cooOrgName", str(org, "orgName"), "remarkName", str(org, "orgName"),
                "cooUserId", target == null ? 0 : target.get("id").getAsLong(),
                "firstContactName", contact(org, target), "firstContactTel", target == null ? str(org, "firstContactTel") : str(target, "mobile"),
                "cooStatus", status, "initiator", 1, "isDeal", 0, "applyTime", now, "dealTime", status == 1 ? now : 0));
        row.add("cooperationId", row.get("id"));
        row.addProperty("key", key(me, org.get("id").getAsLong()));
        row.add("userId", row.get("cooUserId"));
        if (target != null) {
            JsonObject back = db.insert("coop", Json.obj("pairId", pair, "orgId", org.get("id"), "cooOrgId", me.get("orgId"),
                    "cooOrgType", myOrg.get("orgType"), "cooOrgName", str(myOrg, "orgName"), "remarkName", str(myOrg, "orgName"),
                    "cooUserId", me.get("id"), "userId", me.get("id"), "firstContactName", contact(myOrg, me), "firstContactTel", str(me, "mobile"),
                    "cooStatus", status, "initiator", 2, "isDeal", 0, "applyTime", now, "dealTime", 0));
            back.add("cooperationId", back.get("id"));
            back.addProperty("key", str(org, "id") + ">" + str(me, "orgId"));
        }
    }

    private static String key(JsonObject me, long cooOrgId) {
        return str(me, "orgId") + ">" + cooOrgId;
    }

    private static String contact(JsonObject org, JsonObject user) {
        if (org.has("firstContactName")) {
            return str(org, "firstContactName");
        }
        return user == null ? "" : user.has("name") ? str(user, "name") : str(user, "mobile");
    }

    private static JsonObject own(Tables db, StandInServer.Call c) {
        JsonObject row = db.one("coop", "id", c.str("cooperationId"));
        return row != null && same(row, "orgId", c.user, "orgId") ? row : null;
    }

    private static JsonObject site(Tables db, StandInServer.Call c) {
        JsonObject site = db.one("site", "id", c.str("siteId"));
        return site != null && same(site, "byOrgId", c.user, "orgId") ? site : null;
    }

    private static JsonObject code(Tables db, StandInServer.Call c, String idKey, String owner) {
        JsonObject code = db.one("qrcode", idKey, c.str(idKey));
        if (code == null) {
            return null;
        }
        JsonObject holder = db.one(owner.equals("siteId") ? "site" : "coop", "id", str(code, owner));
        return holder != null && same(holder, owner.equals("siteId") ? "byOrgId" : "orgId", c.user, "orgId") ? code : null;
    }

    private static final String[] SITE_FIELDS = {"siteName", "firstContactName", "firstContactTel", "secondContactName", "secondContactTel",
            "detailAddress", "locateAddress", "lon", "lat", "adCode", "remarks"};

    private static void fill(JsonObject site, StandInServer.Call c) {
        for (String k : SITE_FIELDS) {
            site.addProperty(k, c.str(k).trim());
        }
    }

    /**
     * Stores a pickup code for a product (pfId) at a slot (location) of a cooperation or site: a new picture, or an
     * earlier upload named by qrcodeUrl. A picture already used as a pickup code elsewhere answers 1001 with its
     * file id, which the app sends back as qrcodeUrl to store it all the same.
     */
    private static JsonObject upload(StandInServer s, StandInServer.Call c, String owner, String ownerId, String idKey) {
        Tables db = s.db;
        JsonObject product = db.one("product", "pfId", c.str("pfId"));
        if (product == null) {
            return Json.fail(500, "请选择型号");
        }
        byte[] file = c.files.isEmpty() ? null : c.files.values().iterator().next();
        String url = c.str("qrcodeUrl");
        if (file == null && url.isEmpty()) {
            return Json.fail(500, "请上传提货码图片");
        }
        JsonObject old = c.num(idKey, 0) > 0 ? db.one("qrcode", idKey, c.str(idKey)) : null;
        if (old != null && !str(old, owner).equals(ownerId)) {
            return Json.fail(500, "提货码不存在");
        }
        List<JsonObject> mine = db.where("qrcode", r -> ownerId.equals(str(r, owner)));
        if (old == null && mine.stream().noneMatch(r -> c.str("pfId").equals(str(r, "pfId")))
                && mine.stream().map(r -> str(r, "pfId")).distinct().count() >= 3) {
            return Json.fail(500, "最多设置3个型号的提货码");
        }
        if (file != null) {
            url = "qr" + (db.all("qrfile").size() + 1);
            byte[] data = file;
            db.insert("qrfile", Json.obj("key", url, "hash", Arrays.hashCode(file)));
            s.on("/system/image/read/" + url, x -> data);
            String hash = String.valueOf(Arrays.hashCode(file));
            if (owner.equals("cooperationId") && db.where("qrcode", r -> hash.equals(str(r, "hash")) && !ownerId.equals(str(r, owner))).size() > 0) {
                return Json.obj("code", 1001, "msg", "该提货码已在别处使用", "data", Json.obj("fileId", url));
            }
        }
        JsonObject kept = db.one("qrfile", "key", url);
        if (kept == null) {
            return Json.fail(500, "提货码图片不存在");
        }
        long now = System.currentTimeMillis();
        JsonObject code = old != null ? old : Json.obj(owner, Long.parseLong(ownerId), "createTime", now, "isDefault", mine.isEmpty() ? 0 : 1);
        code.addProperty("pfId", c.num("pfId", 0));
        code.addProperty("location", c.num("location", 0));
        code.addProperty("qrcodeUrl", url);
        code.add("hash", kept.get("hash"));
        code.addProperty("updateTime", now);
        if (old == null) {
            db.insert("qrcode", code).add(idKey, code.get("id"));
        }
        JsonObject o = Json.ok();
        o.addProperty("id", str(code, "id"));
        return o;
    }

    /** The pickup codes of one cooperation or site, one row per product with its codes in qrcodeList. */
    private static List<JsonObject> byProduct(Tables db, String owner, String ownerId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject code : db.where("qrcode", r -> ownerId.equals(str(r, owner)))) {
            JsonObject row = rows.stream().filter(r -> same(r, "pfId", code, "pfId")).findFirst().orElse(null);
            if (row == null) {
                row = db.one("product", "pfId", str(code, "pfId")).deepCopy();
                JsonObject factory = db.one("factory", "orgId", str(row, "factoryOrgId"));
                JsonObject type = db.one("productType", "ptId", str(row, "ptId"));
                row.addProperty("factoryOrgName", factory == null ? "" : str(factory, "orgShortName"));
                row.addProperty("ptName", type == null ? "" : str(type, "name"));
                row.add("qrcodeList", new JsonArray());
                rows.add(row);
            }
            JsonObject entry = code.deepCopy();
            entry.remove("hash");
            row.getAsJsonArray("qrcodeList").add(entry);
        }
        return rows;
    }

    private static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            for (String x : e.getAsString().split(",")) {
                out.add(Integer.parseInt(x.trim()));
            }
        }
        return out;
    }

    private static boolean has(JsonElement e, List<Integer> any) {
        return ints(e).stream().anyMatch(any::contains);
    }

    private static boolean same(JsonObject a, String ka, JsonObject b, String kb) {
        return str(a, ka).equals(str(b, kb)) && !str(a, ka).isEmpty();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().replaceAll("^(-?\\d+)\\.0+$", "$1") : e.toString();
    }
}
