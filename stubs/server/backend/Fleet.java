// Stand-in back end: cars and drivers of the carrier, and the uploaded pictures they carry.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tables: "car" (one row per car of an organisation, id = carId), "driver" (one row per organisation-driver
 * relation, id = odId, userId = the driver's "user" row), "file" (uploaded pictures, id = fileId).
 * carStatus follows the app's labels: 0 空闲, 1 已派单, 2 已接单, 3 运输中; a driver's transportStatus likewise.
 */
final class Fleet {
    private Fleet() {
    }

    static void register(StandInServer s) {
        Tables db = s.db;
        Map<String, byte[]> pictures = new ConcurrentHashMap<>();

        // ---- pictures: kept and served back by file id ----
        StandInServer.Route keep = c -> {
            byte[] file = c.files.get("file");
            if (file == null || file.length == 0) {
                return Json.fail(500, "请选择图片");
            }
            String name = c.str("file.filename").isEmpty() ? "image.jpg" : c.str("file.filename");
            JsonObject row = db.insert("file", Json.obj("url", s.keep(file, name), "type", c.str("type"), "name", name));
            String id = row.get("id").getAsString();
            pictures.put(id, file);
            row.addProperty("fileId", id);
            if (c.host.startsWith("api2.") && c.path.equals("/system/image/upload")) {
                // The old "v2" back end's upload (the finance forms): success is code 0.
                return Json.obj("code", 0, "msg", "上传成功", "id", id, "url", row.get("url"), "showUrl", row.get("url"));
            }
            return c.path.startsWith("/org/auth/") ? Json.data(row) : Json.obj("code", 200, "msg", "上传成功", "fileId", id, "url", row.get("url"));
        };
        s.on("/system/image/upload", keep);
        // The OCR of the driving licence (the ID card's is Certification's): the picture is kept; reading it is the vendor's part.
        s.on("/org/auth/driverCardOcr", keep);
        s.on("/system/image/read/", c -> {
            byte[] file = pictures.get(c.path.substring(c.path.lastIndexOf('/') + 1));
            return file != null ? file : Json.fail(404, "图片不存在");
        });

        // ---- cars ----
        s.on("/car/list", c -> {
            long status = c.num("status", 0);
            String key = c.str("searchKey");
            // The dispatch picker (CarSettingActivity, paged by page/limit) leaves out disabled cars.
            boolean picker = c.params.has("page");
            List<JsonObject> rows = db.where("car", r -> mine(r, c) && carIn(state(db, r), r, status)
                    && (r.get("plateNo").getAsString().contains(key.toUpperCase()) || r.has("dutyDriverName") && r.get("dutyDriverName").getAsString().contains(key))
                    && !(picker && r.get("isDisabled").getAsInt() == 0));
            Collections.reverse(rows);
            for (JsonObject r : rows) {
                r.addProperty("underwayOrderCount", db.where("transport", t -> same(t, "carId", r.get("id"))
                        && t.has("transportCarStatus") && t.get("transportCarStatus").getAsInt() > 0 && t.get("transportCarStatus").getAsInt() < 7).size());
            }
            return Json.rows(rows, c);
        });
        // The map tab: cars by state (type 1 空闲, 2 已派单, 3 运输中) where they last were (GPS feed, else as kept on the car).
        s.on("/car/allCarInfo", c -> {
            JsonArray cars = new JsonArray();
            int[] count = new int[4];
            for (JsonObject r : db.where("car", r -> mine(r, c))) {
                int st = state(db, r);
                int type = st == 0 ? 1 : st == 3 ? 3 : 2;
                count[type]++;
                JsonObject at = Transport.lastPosition(db, r.get("id").getAsString());
                cars.add(Json.obj("id", r.get("id"), "plateNo", r.get("plateNo"), "type", type, "name", r.get("dutyDriverName"),
                        "latitude", at != null ? at.get("lat") : r.has("latitude") ? r.get("latitude") : "",
                        "longitude", at != null ? at.get("lon") : r.has("longitude") ? r.get("longitude") : ""));
            }
            return Json.data(Json.obj("freeCarNum", count[1], "allotedCarNum", count[2], "transitCarNum", count[3], "backCarNum", 0, "carList", cars));
        });
        s.on("/car/add", c -> {
            String plate = c.str("plateNo").trim().toUpperCase();
            if (plate.isEmpty()) {
                return Json.fail(500, "请输入车牌号");
            }
            if (!db.where("car", r -> mine(r, c) && plate.equals(r.get("plateNo").getAsString())).isEmpty()) {
                return Json.fail(500, "车牌号<" + plate + ">已存在");
            }
            // Product category 2 is bulk (type 1 散装), 3 is bagged (type 2 袋装).
            boolean bulk = "2".equals(c.str("productCategoryIds"));
            JsonObject car = db.insert("car", Json.obj("orgId", org(c), "plateNo", plate,
                    "productCategoryIds", c.str("productCategoryIds"), "productTypeIds", bulk ? "1" : "2",
                    "productCategoryNames", bulk ? "散装" : "袋装", "assignTransportTons", c.str("assignTransportTons"),
                    "selfOwnedType", c.num("selfOwnedType", 1), "drivingLicenseFrontImg", c.str("drivingLicenseFrontImg"),
                    "drivingLicenseFlapImg", c.str("drivingLicenseFlapImg"), "carStatus", 0, "isDisabled", 1,
                    "bindDriver", new JsonArray(), "driverList", new JsonArray(), "dutyDriverName", "",
                    "createTime", System.currentTimeMillis()));
            car.add("carId", car.get("id"));
            return Json.obj("code", 200, "msg", "添加成功", "id", car.get("id"));
        });
        s.on("/car/info/", c -> {
            JsonObject car = car(db, c, c.path.substring(c.path.lastIndexOf('/') + 1));
            return car == null ? Json.fail(500, "车辆不存在") : Json.data(car);
        });
        // isDisabled as the app sends it: 1 takes orders, 0 is disabled.
        s.on("/car/isDisabled", c -> {
            JsonObject car = car(db, c, c.str("carId"));
            if (car == null) {
                return Json.fail(500, "车辆不存在");
            }
            car.addProperty("isDisabled", c.num("isDisabled", 1));
            return Json.ok();
        });
        s.on("/car/del/", c -> {
            JsonObject car = car(db, c, c.path.substring(c.path.lastIndexOf('/') + 1));
            if (car == null) {
                return Json.fail(500, "车辆不存在");
            }
            if (state(db, car) != 0) {
                return Json.fail(500, "车辆<" + car.get("plateNo").getAsString() + ">有未完成的运单，不能删除");
            }
            db.delete("car", r -> r == car);
            db.where("driver", d -> same(d, "carId", car.get("id"))).forEach(d -> {
                d.addProperty("carId", 0);
                d.addProperty("plateNo", "");
            });
            return Json.ok();
        });
        // Binds drivers (user ids, comma separated) to the car, beside those already bound.
        s.on("/car/bindDriverIds", c -> {
            JsonObject car = car(db, c, c.str("carId"));
            if (car == null) {
                return Json.fail(500, "车辆不存在");
            }
            JsonArray bound = car.getAsJsonArray("bindDriver");
            for (String id : c.str("driverIds").split(",")) {
                JsonObject d = id.trim().isEmpty() ? null : driver(db, c, "userId", id.trim());
                if (d == null) {
                    continue;
                }
                boolean has = false;
                for (JsonElement e : bound) {
                    has |= same(e.getAsJsonObject(), "userId", d.get("userId"));
                }
                if (!has) {
                    bound.add(Json.obj("userId", d.get("userId"), "name", d.get("remarkDriver"), "mobile", d.get("mobile")));
                }
                d.add("carId", car.get("id"));
                d.add("plateNo", car.get("plateNo"));
            }
            if (bound.size() == 0) {
                return Json.fail(500, "请选择司机");
            }
            car.add("driverList", bound);
            return Json.ok();
        });

        // ---- drivers ----
        s.on("/cooperation/driver/list", c -> {
            String key = c.str("searchKey");
            JsonElement coo = c.params.get("cooStatus");
            List<JsonObject> rows = db.where("driver", r -> mine(r, c)
                    && (!c.params.has("driverType") || c.num("driverType", 0) == r.get("driverType").getAsLong())
                    && (!c.params.has("transportStatus") || c.num("transportStatus", 0) == r.get("transportStatus").getAsLong())
                    && in(coo, r.get("cooStatus"))
                    && (r.get("remarkDriver").getAsString().contains(key) || r.get("mobile").getAsString().contains(key)));
            Collections.reverse(rows);
            for (JsonObject r : rows) {
                r.addProperty("orderCount", db.where("transport", t -> same(t, "driverId", r.get("userId"))).size());
            }
            return Json.rows(rows, c);
        });
        s.on("/cooperation/driver/add", c -> {
            String mobile = c.str("mobile").trim();
            if (mobile.isEmpty() || c.str("remarks").trim().isEmpty()) {
                return Json.fail(500, "请输入手机号和姓名");
            }
            if (driver(db, c, "mobile", mobile) != null) {
                return Json.fail(500, "司机<" + mobile + ">已添加");
            }
            JsonObject user = db.one("user", "mobile", mobile);
            if (user == null) {
                user = db.insert("user", Json.obj("mobile", mobile, "name", c.str("remarks").trim(), "userType", "driver"));
            }
            JsonObject d = db.insert("driver", Json.obj("orgId", org(c), "userId", user.get("id"), "driverId", user.get("id"),
                    "mobile", mobile, "remarkDriver", c.str("remarks").trim(), "driverType", c.num("type", 1),
                    "authStatus", 0, "transportStatus", 0, "status", 0, "cooStatus", 1, "carId", 0, "plateNo", "",
                    "createTime", System.currentTimeMillis()));
            d.add("odId", d.get("id"));
            return Json.ok();
        });
        s.on("/cooperation/driver/detailOrgDriver", c -> {
            JsonObject d = driver(db, c, "odId", c.str("odId"));
            return d == null ? Json.fail(500, "司机不存在") : Json.data(d);
        });
        // type 1 approves (认证 4), type 2 sends it back for changes (2) with the remark.
        s.on("/cooperation/driver/auditDriver", c -> {
            JsonObject d = driver(db, c, "odId", c.str("odId"));
            if (d == null || d.get("authStatus").getAsInt() != 1) {
                return Json.fail(500, "该司机的认证不在审核中");
            }
            d.addProperty("authStatus", c.num("type", 0) == 1 ? 4 : 2);
            d.addProperty("auditRemark", c.str("remark"));
            d.addProperty("dealTime", System.currentTimeMillis());
            return Json.ok();
        });
        // status 0 takes orders, 1 is disabled.
        s.on("/cooperation/driver/enableAndDisable", c -> {
            JsonObject d = driver(db, c, "odId", c.str("odId"));
            if (d == null) {
                return Json.fail(500, "司机不存在");
            }
            d.addProperty("status", c.num("status", 0));
            return Json.ok();
        });
        s.on("/cooperation/driver/unbind", c -> {
            JsonObject d = driver(db, c, "odId", c.str("odId"));
            if (d == null) {
                return Json.fail(500, "司机不存在");
            }
            db.delete("driver", r -> r == d);
            db.where("car", r -> mine(r, c)).forEach(car -> {
                JsonArray left = new JsonArray();
                car.getAsJsonArray("bindDriver").forEach(e -> {
                    if (!same(e.getAsJsonObject(), "userId", d.get("userId"))) {
                        left.add(e);
                    }
                });
                car.add("bindDriver", left);
                car.add("driverList", left);
            });
            return Json.ok();
        });
        // The carrier uploads the driver's certificates on his behalf; they then wait for the audit.
        s.on("/cooperation/driver/agentUpload", c -> {
            JsonObject d = driver(db, c, "userId", c.str("driverId"));
            if (d == null) {
                return Json.fail(500, "司机不存在");
            }
            String[][] files = {{"idCardFrontFileId", "idCardFrontUrl"}, {"idCardReverseFileId", "idCardReverseUrl"},
                    {"driverCardFrontFileId", "driverCardFrontUrl"}, {"driverCardBackFileId", "driverCardBackUrl"}};
            for (String[] f : files) {
                if (db.one("file", "id", c.str(f[0])) == null) {
                    return Json.fail(500, "请上传身份证和驾驶证");
                }
                d.addProperty(f[1], c.str(f[0]));
            }
            for (String k : new String[]{"idCardName", "idCardNo", "driverCardNo"}) {
                d.addProperty(k, c.str(k));
            }
            d.addProperty("authStatus", 1);
            d.addProperty("applyTime", System.currentTimeMillis());
            return Json.obj("code", 200, "msg", "上传成功");
        });
        s.on("/driver/order/list", c -> {
            JsonElement wanted = c.params.get("transportCarStatusList");
            List<JsonObject> rows = db.where("transport", t -> same(t, "driverId", c.params.get("driverId"))
                    && in(wanted, t.get("transportCarStatus")));
            return Json.rows(rows, c);
        });
    }

    private static long org(StandInServer.Call c) {
        return c.user.get("orgId").getAsLong();
    }

    private static boolean mine(JsonObject row, StandInServer.Call c) {
        return row.has("orgId") && row.get("orgId").getAsLong() == org(c);
    }

    private static boolean same(JsonObject row, String key, JsonElement value) {
        return value != null && row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value.getAsString());
    }

    /** Whether the value is one of the list sent (values compared as text); true when no list is sent. */
    private static boolean in(JsonElement list, JsonElement value) {
        if (list == null || !list.isJsonArray()) {
            return true;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (value != null && e.getAsString().equals(value.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The list's status filter: 1 空闲, 2 已派单 (or accepted), 3 运输中, 4 own cars, 5 hired cars, else all. */
    private static boolean carIn(int s, JsonObject car, long status) {
        switch ((int) status) {
            case 1: return s == 0;
            case 2: return s == 1 || s == 2;
            case 3: return s == 3;
            case 4: return car.get("selfOwnedType").getAsInt() == 1;
            case 5: return car.get("selfOwnedType").getAsInt() != 1;
            default: return true;
        }
    }

    /** The car's carStatus, from its open transports where it has any (1 待接单, 2 已接单, 3-6 on the way), else as kept on the car. */
    private static int state(Tables db, JsonObject car) {
        int st = car.has("carStatus") ? car.get("carStatus").getAsInt() : 0;
        for (JsonObject t : db.where("transport", t -> same(t, "carId", car.get("id")) && t.has("transportCarStatus"))) {
            int ts = t.get("transportCarStatus").getAsInt();
            st = ts >= 3 && ts <= 6 ? 3 : ts >= 1 && ts <= 2 ? Math.max(st, ts) : st;
        }
        return st;
    }

    private static JsonObject car(Tables db, StandInServer.Call c, String id) {
        JsonObject car = db.one("car", "id", id);
        return car != null && mine(car, c) ? car : null;
    }

    private static JsonObject driver(Tables db, StandInServer.Call c, String key, String value) {
        List<JsonObject> rows = db.where("driver", r -> mine(r, c) && r.has(key) && r.get(key).getAsString().equals(value));
        return rows.isEmpty() ? null : rows.get(0);
    }
}
