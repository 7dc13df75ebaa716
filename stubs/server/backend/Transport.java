// Stand-in back end: transport (a car's dispatch on an order), dispatch boards, statistics and car positions.
// Table "transport": one row per car of an accepted order (otcId = orderCarRelationId = id); rows are made from
// the order's site tasks ("order".orderTransportSites[].productInfos[].totalCar) the first time the carrier's
// transports are read, and by addCar (Orders makes them too when an order is accepted or placed; a row counts
// for its order's task by orderId + otstId). driverId is the driver's user id ("driver".userId, as Fleet keeps
// the carrier's drivers and the pickers send it). Positions: table "position" {carId, lat, lon, time} (the cars' GPS feed).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class Transport {
    private static final String[] STATUS = {"待派车", "待接单", "已接单", "装货中", "已装货", "运输中", "已卸货", "已完成", "已取消"};

    private Transport() {
    }

    static void register(StandInServer s) {
        Tables db = s.db;
        s.on("/order/orderTransportCar/listSendCarOrders", c -> Json.rows(Search.filter(mine(db, c.user), c), c));
        s.on("/order/orderTransportCar/dealersTransportCarInfo", c -> {
            JsonObject t = one(db, c, str(first(c.params.get("otcIds"))));
            return t == null ? Json.fail(500, "运输车辆不存在") : Json.data(detail(t));
        });
        s.on("/order/orderTransportCar/sendCar", c -> sendCar(db, c));
        s.on("/order/orderTransportCar/cancelCar", c -> each(db, c, ids(c.params.get("orderCarRelationIds")), t -> t.get("transportCarStatus").getAsInt() < 7, t -> {
            t.addProperty("transportCarStatus", 8);
            t.addProperty("remarks", c.str("remarks"));
            step(t);
        }));
        s.on("/order/orderTransportCar/operateCar", c -> operate(db, c));
        s.on("/order/orderTransportCar/changeCarDeliverSite", c -> {
            JsonObject t = one(db, c, c.str("otcId"));
            JsonObject site = db.one("site", "id", c.str("newSiteId"));
            if (t == null || site == null) {
                return Json.fail(500, t == null ? "运输车辆不存在" : "送货地点不存在");
            }
            JsonObject d = t.getAsJsonArray("delivers").get(0).getAsJsonObject();
            d.addProperty("siteId", site.get("id").getAsInt());
            d.add("siteName", site.get("siteName"));
            t.addProperty("transportPrice", Double.parseDouble(c.str("newPrice").isEmpty() ? "0" : c.str("newPrice")));
            t.addProperty("driverRemarks", c.str("driverRemarks"));
            return Json.ok();
        });
        s.on("/order/orderTransport/purchaseOrderTransport", c -> {
            JsonObject coop = db.one("coop", "cooOrgId", c.str("cooOrgId"));
            String name = coop == null ? "" : coop.has("cooOrgRemarkName") ? coop.get("cooOrgRemarkName").getAsString() : coop.get("cooOrgName").getAsString();
            if (coop == null) {
                return Json.fail(500, "请选择运输公司");
            }
            return each(db, c, ids(c.params.get("orderCarRelationIds")), t -> t.get("transportCarStatus").getAsInt() == 0, t -> {
                t.addProperty("isFlow", 0);
                t.addProperty("flowCustomerName", name);
                t.addProperty("flowOrgId", c.num("cooOrgId", 0));
                t.addProperty("transportCarStatus", 1);
                t.addProperty("transportPrice", Double.parseDouble(c.str("transportPrice").isEmpty() ? "0" : c.str("transportPrice")));
                step(t);
            });
        });
        s.on("/order/orderTransportSiteTask/addCar", c -> {
            JsonObject order = db.one("order", "id", c.str("orderId"));
            JsonObject task = order == null ? null : task(order, c.num("otstId", -1));
            if (task == null) {
                return Json.fail(500, "运输任务不存在");
            }
            int n = 0;
            for (JsonElement e : c.params.getAsJsonArray("carInfos")) {
                n += e.isJsonObject() && e.getAsJsonObject().has("carNum") ? e.getAsJsonObject().get("carNum").getAsInt() : 1;
            }
            task.addProperty("totalCar", task.get("totalCar").getAsInt() + n);
            slots(db, order);
            return Json.ok();
        });
        s.on("/order/orderTransportSiteTask/listTransportSiteTask", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(db, c.user)) {
                for (JsonElement site : o.getAsJsonArray("orderTransportSites")) {
                    for (JsonElement p : site.getAsJsonObject().getAsJsonArray("productInfos")) {
                        JsonObject task = p.getAsJsonObject().deepCopy();
                        if (c.str("siteId").equals(site.getAsJsonObject().get("siteId").getAsString())
                                && (c.str("pfId").isEmpty() || c.str("pfId").equals(task.get("pfId").getAsString()))) {
                            task.add("orderId", o.get("id"));
                            task.add("orderSn", o.get("orderSn"));
                            out.add(task);
                        }
                    }
                }
            }
            return Json.rows(out, c);
        });
        s.on("/order/orderProductCar/uploadQrCode", c -> {
            JsonObject t = one(db, c, c.str("otcId"));
            if (t == null || c.str("qrCodeId").isEmpty()) {
                return Json.fail(500, t == null ? "运输车辆不存在" : "请上传提货码");
            }
            t.getAsJsonArray("lades").get(0).getAsJsonObject().addProperty("qrcodeUrl", c.str("qrCodeId"));
            return Json.ok();
        });
        s.on("/order/site/listCarBySiteAndPf", c -> {
            Set<String> wanted = new HashSet<>();
            if (c.params.has("transportCarStatus")) {
                c.params.getAsJsonArray("transportCarStatus").forEach(e -> wanted.add(e.getAsString()));
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject t : mine(db, c.user)) {
                if (!wanted.isEmpty() && !wanted.contains(t.get("transportCarStatus").getAsString())) {
                    continue;
                }
                JsonObject d = t.getAsJsonArray("delivers").get(0).getAsJsonObject();
                JsonObject g = groups.computeIfAbsent(d.get("siteId") + "/" + d.get("pfId"), k -> {
                    JsonObject n = Json.obj("siteId", d.get("siteId"), "siteName", d.get("siteName"), "pfId", d.get("pfId"), "orderInfos", new JsonArray());
                    for (String f : new String[]{"brandName", "catName2", "modelName"}) {
                        if (d.has(f)) {
                            n.add(f, d.get(f));
                        }
                    }
                    return n;
                });
                g.getAsJsonArray("orderInfos").add(detail(t));
            }
            return Json.rows(new ArrayList<>(groups.values()), c);
        });
        s.on("/v2/order/itemOrder/sendCarTaskListSelect", c -> {
            int[] n = new int[100];
            mine(db, c.user).forEach(t -> n[t.get("transportCarStatus").getAsInt()]++);
            return Json.data(Json.obj("unSendCarNum", n[0], "unAssignedCarNum", n[1], "assignedCarNum", n[2],
                    "inFactoryCarNum", n[3] + n[4], "transitCarNum", n[5] + n[6], "completeCarNum", n[7]));
        });
        // 调换车辆 (TaskActivity): the two rows (id, targetId) swap their car and driver.
        s.on("/v2/logistics/sendCarOrder/shuntCar", c -> {
            JsonObject a = one(db, c, c.str("id")), b = one(db, c, c.str("targetId"));
            if (a == null || b == null) {
                return Json.fail(500, "运输车辆不存在");
            }
            for (String k : new String[]{"carId", "plateNo", "driverId", "driverName", "driverTel"}) {
                JsonElement x = a.remove(k), y = b.remove(k);
                if (y != null) {
                    a.add(k, y);
                }
                if (x != null) {
                    b.add(k, x);
                }
            }
            return Json.ok();
        });
        statistics(s);
        positions(s);
    }

    // ---- statistics (TaskFragment3): from the completed transports and the finance records of the range ----
    private static void statistics(StandInServer s) {
        Tables db = s.db;
        s.on("/v2/taskStatistics/businessStatistics", c -> {
            Set<String> orders = new HashSet<>();
            double out = 0, unload = 0;
            for (JsonObject t : done(db, c)) {
                orders.add(t.get("orderId").getAsString());
                out += num(t, "totalLadeWeight");
                unload += num(t, "totalDeliverWeight");
            }
            return Json.data(Json.obj("orderNum", orders.size(), "outFactoryTons", round(out), "unloadTons", round(unload), "lossTons", round(out - unload)));
        });
        s.on("/v2/taskStatistics/financeStatistics", c -> {
            String[] keys = {"incomeAmount", "realIncomeAmount", "payoutAmount", "realPayoutAmount", "receivableAmount", "payableAmount"};
            double[] sum = new double[keys.length];
            for (JsonObject f : inRange(db.where("finance", f -> f.has("orgId") && f.get("orgId").equals(c.user.get("orgId"))), c, "createTime")) {
                for (int i = 0; i < keys.length; i++) {
                    sum[i] += num(f, keys[i]);
                }
            }
            JsonObject d = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                d.addProperty(keys[i], String.valueOf(round(sum[i])));
            }
            return Json.data(d);
        });
        s.on("/v2/taskStatistics/businessTrends", c -> {
            List<String> days = new ArrayList<>();
            JsonArray tons = new JsonArray(), cars = new JsonArray();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar at = Calendar.getInstance();
            at.setTime(day.parse(c.str("startDate")));
            long end = day.parse(c.str("endDate")).getTime();
            List<JsonObject> done = done(db, c);
            for (; at.getTimeInMillis() <= end; at.add(Calendar.DATE, 1)) {
                String d = day.format(at.getTime());
                days.add(d.substring(5));
                double w = 0;
                int n = 0;
                for (JsonObject t : done) {
                    if (day.format(t.get("completeTime").getAsLong()).equals(d)) {
                        w += num(t, "totalDeliverWeight");
                        n++;
                    }
                }
                tons.add(round(w));
                cars.add(n);
            }
            return Json.data(Json.obj("dateList", days, "statistics", Json.array(Arrays.asList(Json.obj("name", "吨", "data", tons), Json.obj("name", "车", "data", cars)))));
        });
        s.on("/v2/taskStatistics/itemRank", c -> {
            Map<String, double[]> bySite = new LinkedHashMap<>();
            for (JsonObject t : done(db, c)) {
                double[] v = bySite.computeIfAbsent(t.getAsJsonArray("delivers").get(0).getAsJsonObject().get("siteName").getAsString(), k -> new double[2]);
                v[0] += num(t, "totalDeliverWeight");
                v[1]++;
            }
            List<String> names = new ArrayList<>(bySite.keySet());
            names.sort((a, b) -> Double.compare(bySite.get(b)[0], bySite.get(a)[0]));
            JsonArray tons = new JsonArray(), cars = new JsonArray();
            names.forEach(n -> {
                tons.add(round(bySite.get(n)[0]));
                cars.add(bySite.get(n)[1]);
            });
            return Json.data(Json.obj("tonsItemNameList", names, "carItemNameList", names,
                    "tonsList", Json.array(Arrays.asList(Json.obj("name", "吨", "data", tons))), "carNumList", Json.array(Arrays.asList(Json.obj("name", "车", "data", cars)))));
        });
    }

    // ---- car positions (MapGjActivity, TransDetailActivity; the map tab is Fleet's /car/allCarInfo) ----
    private static void positions(StandInServer s) {
        Tables db = s.db;
        s.on("/car/vHisTrack", c -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long from = c.str("qryBtm").isEmpty() ? 0 : f.parse(c.str("qryBtm")).getTime();
            long to = c.str("qryEtm").isEmpty() ? Long.MAX_VALUE : f.parse(c.str("qryEtm")).getTime();
            List<JsonObject> all = track(db, c.str("id"), 0, Long.MAX_VALUE);
            return Json.data(Json.obj("carLocation", last(all), "tracks", Json.array(track(db, c.str("id"), from, to))));
        });
        s.on("/car/vOrderHisTrack", c -> {
            JsonObject t = one(db, c, c.str("id"));
            if (t == null || !t.has("carId")) {
                return Json.data(Json.obj("track", new JsonArray()));
            }
            long to = t.has("completeTime") ? t.get("completeTime").getAsLong() : Long.MAX_VALUE;
            List<JsonObject> points = track(db, t.get("carId").getAsString(), t.get("sendTime").getAsLong(), to);
            return Json.data(Json.obj("track", Json.array(points), "carLocation", last(track(db, t.get("carId").getAsString(), 0, Long.MAX_VALUE))));
        });
    }

    // ---- actions ----
    private static Object sendCar(Tables db, StandInServer.Call c) {
        JsonObject car = db.one("car", "id", c.str("carId"));
        JsonObject driver = db.one("driver", "userId", c.str("driverId").split(",")[0]);
        if (car == null || driver == null) {
            return Json.fail(500, car == null ? "请选择车辆" : "请选择司机");
        }
        List<String> which = ids(c.params.get("orderCarRelationIds"));
        if (which.isEmpty() && !c.str("otcId").isEmpty()) {
            which.add(c.str("otcId"));
        }
        boolean fresh = c.num("sendCarWay", 2) == 2;
        return each(db, c, which, t -> fresh ? t.get("transportCarStatus").getAsInt() == 0 : t.get("transportCarStatus").getAsInt() < 7, t -> {
            t.add("carId", car.get("id"));
            t.add("plateNo", car.get("plateNo"));
            t.add("driverId", driver.get("userId"));
            t.add("driverName", driver.get("remarkDriver"));
            t.add("driverTel", driver.get("mobile"));
            if (t.get("transportCarStatus").getAsInt() == 0) {
                t.addProperty("transportCarStatus", 1);
                t.addProperty("sendTime", System.currentTimeMillis());
                step(t);
            }
        });
    }

    private static Object operate(Tables db, StandInServer.Call c) {
        JsonObject t = one(db, c, c.str("orderCarRelationId"));
        if (t == null || t.get("transportCarStatus").getAsInt() >= 7) {
            return Json.fail(500, t == null ? "运输车辆不存在" : "该车辆当前状态为" + label(t) + "，不能进行此操作");
        }
        t.addProperty("remark", c.str("remark"));
        if (c.num("type", 0) == 2) {
            t.addProperty("transportCarStatus", 99);
            step(t);
            return Json.ok();
        }
        for (String k : new String[]{"carId", "driverId"}) {
            boolean car = k.equals("carId");
            JsonObject r = c.str(k).isEmpty() ? null : db.one(car ? "car" : "driver", car ? "id" : "userId", c.str(k));
            if (r != null) {
                t.add(k, r.get(car ? "id" : "userId"));
                t.add(car ? "plateNo" : "driverName", car ? r.get("plateNo") : r.get("remarkDriver"));
            }
        }
        JsonArray docs = new JsonArray();
        if (c.params.has("ladeInfos")) {
            JsonObject l = c.params.getAsJsonArray("ladeInfos").get(0).getAsJsonObject();
            double out = l.get("outFactoryWeight").getAsString().isEmpty() ? 0 : l.get("outFactoryWeight").getAsDouble();
            double in = l.get("deliverWeight").getAsString().isEmpty() ? 0 : l.get("deliverWeight").getAsDouble();
            t.addProperty("totalLadeWeight", out);
            t.addProperty("totalDeliverWeight", in);
            t.addProperty("totalDiffWeight", round(out - in));
            JsonObject lade = t.getAsJsonArray("lades").get(0).getAsJsonObject();
            for (String k : new String[]{"ladeDocUrl", "testDocUrl", "deliverDocUrl", "receiptDocUrl"}) {
                lade.add(k, l.get(k));
            }
            docs.add(lade.deepCopy());
        }
        t.add("documentList", docs);
        t.addProperty("transportCarStatus", 7);
        t.addProperty("completeType", 1);
        t.addProperty("completeTime", System.currentTimeMillis());
        step(t);
        return Json.ok();
    }

    /** Applies the change to the carrier's transports named, where the rule allows it; fails with the server's message otherwise. */
    private static Object each(Tables db, StandInServer.Call c, List<String> ids, Predicate<JsonObject> allowed, java.util.function.Consumer<JsonObject> change) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject t = one(db, c, id);
            if (t == null) {
                return Json.fail(500, "运输车辆不存在");
            }
            if (!allowed.test(t)) {
                return Json.fail(500, "该车辆当前状态为" + label(t) + "，不能进行此操作");
            }
            rows.add(t);
        }
        if (rows.isEmpty()) {
            return Json.fail(500, "请选择车辆");
        }
        rows.forEach(change);
        return Json.ok();
    }

    // ---- rows ----
    private static List<JsonObject> orders(Tables db, JsonObject user) {
        return db.where("order", o -> o.has("orgId") && o.get("orgId").equals(user.get("orgId")) && o.has("orderTransportSites"));
    }

    /** The carrier's transports, after making the car rows its accepted orders call for. */
    public static List<JsonObject> mine(Tables db, JsonObject user) {
        for (JsonObject o : orders(db, user)) {
            if (o.get("orderStatus").getAsInt() == 20) {
                slots(db, o);
            }
        }
        List<JsonObject> rows = db.where("transport", t -> str(t.get("orgId")).equals(str(user.get("orgId"))));
        rows.sort((a, b) -> Double.compare(num(b, "createTime"), num(a, "createTime")));
        return rows;
    }

    private static synchronized void slots(Tables db, JsonObject o) {
        for (JsonElement se : o.getAsJsonArray("orderTransportSites")) {
            JsonObject site = se.getAsJsonObject();
            for (JsonElement pe : site.getAsJsonArray("productInfos")) {
                JsonObject p = pe.getAsJsonObject();
                int have = db.where("transport", t -> str(t.get("orderId")).equals(str(o.get("id"))) && str(t.get("otstId")).equals(str(p.get("otstId")))).size();
                for (int i = have; i < p.get("totalCar").getAsInt(); i++) {
                    JsonObject deliver = Json.obj("siteId", site.get("siteId"), "siteName", site.get("siteName"), "otsId", site.get("otsId"));
                    p.entrySet().forEach(e -> deliver.add(e.getKey(), e.getValue()));
                    JsonObject t = db.insert("transport", Json.obj("orderId", o.get("id"), "orderSn", o.get("orderSn"), "orgId", o.get("orgId"), "otstId", p.get("otstId"),
                            "cooOrgId", o.get("cooOrgId"), "cooOrgType", o.get("cooOrgType"), "cooOrgName", o.get("cooOrgName"),
                            "cooOrgRemarkName", o.has("cooOrgRemarkName") ? o.get("cooOrgRemarkName") : o.get("cooOrgName"),
                            "transportPrice", o.get("transportPrice"), "totalWeight", p.get("totalWeight").getAsDouble() / p.get("totalCar").getAsInt(),
                            "transportCarStatus", 0, "isFlow", 1, "createTime", System.currentTimeMillis(), "transportProcess", new JsonArray(),
                            "lades", Json.array(Arrays.asList(Json.obj("factoryOrgName", p.has("factoryOrgName") ? p.get("factoryOrgName") : o.get("factoryOrgName"), "opcId", p.get("otstId"), "qrcodeUrl", ""))),
                            "delivers", Json.array(Arrays.asList(deliver))));
                    Orders.identify(t);
                    step(t);
                }
            }
        }
    }

    private static JsonObject task(JsonObject order, long otstId) {
        for (JsonElement site : order.getAsJsonArray("orderTransportSites")) {
            for (JsonElement p : site.getAsJsonObject().getAsJsonArray("productInfos")) {
                if (p.getAsJsonObject().get("otstId").getAsLong() == otstId) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject one(Tables db, StandInServer.Call c, String otcId) {
        for (JsonObject t : mine(db, c.user)) {
            if (t.get("id").getAsString().equals(otcId)) {
                return t;
            }
        }
        return null;
    }

    /** The row as the detail screens read it: lades and delivers also under ladeInfoList / deliverInfoList. */
    private static JsonObject detail(JsonObject t) {
        JsonObject d = t.deepCopy();
        d.add("ladeInfoList", t.get("lades"));
        d.add("deliverInfoList", t.get("delivers"));
        return d;
    }

    private static void step(JsonObject t) {
        if (!t.has("transportProcess")) {
            t.add("transportProcess", new JsonArray());
        }
        t.getAsJsonArray("transportProcess").add(Json.obj("statusText", label(t), "createTime", System.currentTimeMillis()));
    }

    private static String label(JsonObject t) {
        int st = t.get("transportCarStatus").getAsInt();
        return st == 99 ? "异常" : STATUS[st];
    }

    private static List<JsonObject> done(Tables db, StandInServer.Call c) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : mine(db, c.user)) {
            if (t.get("transportCarStatus").getAsInt() == 7) {
                rows.add(t);
            }
        }
        return inRange(rows, c, "completeTime");
    }

    /** Rows whose time falls in the range sent (startDate/endDate as days, or beginTime/endTime in ms). */
    private static List<JsonObject> inRange(List<JsonObject> rows, StandInServer.Call c, String field) throws Exception {
        long from = c.num("beginTime", 0), to = c.num("endTime", Long.MAX_VALUE);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (!c.str("startDate").isEmpty()) {
            from = c.str("startDate").matches("\\d+") ? c.num("startDate", 0) : day.parse(c.str("startDate")).getTime();
            to = c.str("endDate").matches("\\d+") ? c.num("endDate", 0) : day.parse(c.str("endDate")).getTime() + 86400000L - 1;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            long at = r.has(field) ? r.get(field).getAsLong() : 0;
            if (at >= from && at <= to) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<JsonObject> track(Tables db, String carId, long from, long to) {
        List<JsonObject> out = db.where("position", p -> p.get("carId").getAsString().equals(carId) && p.get("time").getAsLong() >= from && p.get("time").getAsLong() <= to);
        out.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        return out;
    }

    /** Where the car last was (table "position"), null when its GPS never reported. */
    static JsonObject lastPosition(Tables db, String carId) {
        return last(track(db, carId, 0, Long.MAX_VALUE));
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static List<String> ids(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString().replaceAll("\\.0$", "")));
        }
        return out;
    }

    private static JsonElement first(JsonElement e) {
        return e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0) : e;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString().replaceAll("\\.0$", "");
    }

    private static double num(JsonObject r, String k) {
        return r.has(k) && !r.get(k).getAsString().isEmpty() ? r.get(k).getAsDouble() : 0;
    }

    private static void add(JsonObject o, String k, int n) {
        o.addProperty(k, o.get(k).getAsInt() + n);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
