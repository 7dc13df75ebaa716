// Stand-in back end: projects (sites), customers' orders by customer and site, export of transport orders,
// giving a shared order to a driver who answered the share (the share itself is in Orders).
// Reads the shared tables "order" (a customer's order of the carrier org orgId: cooOrgId, cooOrgName,
// orderSn, createTime, orderTransportSites [{siteId, siteName, productInfos [{otstId, pfId, ptName, catName2,
// brandName, modelName, factoryOrgName, totalCar, totalWeight}]}]), "transport" (one car of an order: orderId,
// orgId, cooOrgId, otstId, delivers [{siteId, siteName, pfId}], driverId, driverName, plateNo, totalWeight,
// transportCarStatus 0-8/99, createTime, completeTime, totalLadeWeight, totalDeliverWeight, totalDiffWeight),
// "site" (siteName, siteStatus 1-3, cooOrgId) and "coop" (orgId, cooOrgId, cooOrgName, cooOrgRemarkName,
// cooOrgType). Its own table: "shareRecord" (a driver who answered a share: orderId, orgId, driverId,
// driverName, tel, plateNo, maxWeight, vehicleType, itemName, orderCooStatus, isCooperated, createTime).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Projects {
    private Projects() {
    }

    static void register(StandInServer s) {
        Tables db = s.db;
        Map<String, byte[]> exported = new ConcurrentHashMap<>();

        // The carrier's projects: the sites its transport rows (one per car) created in the range go to, with car and
        // ton counts. Also the home screen's site list (beginTime/endTime) and the task board's (startDate/endDate, ms),
        // which reads the unfinished sites and cars as data.
        s.on("/order/site/transportSiteInfo", c -> {
            Set<String> buyers = ids(c, "buyerOrgIds"), status = ids(c, "siteStatus");
            long from = c.num("beginTime", c.num("startDate", 0)), to = c.num("endTime", c.num("endDate", Long.MAX_VALUE));
            Map<String, JsonObject> sites = new LinkedHashMap<>();
            for (JsonObject t : mine(db, "transport", c)) {
                JsonObject site = db.one("site", "id", at(t, "siteId"));
                int st = (int) num(t, "transportCarStatus"), siteStatus = site == null || num(site, "siteStatus") == 0 ? 1 : (int) num(site, "siteStatus");
                if (st == 8 || num(t, "createTime") < from || num(t, "createTime") > to || !buyers.isEmpty() && !buyers.contains(str(t, "cooOrgId"))
                        || !status.isEmpty() && !status.contains("" + siteStatus)) {
                    continue;
                }
                JsonObject row = sites.computeIfAbsent(at(t, "siteId"), k -> Json.obj("siteId", Long.parseLong(k),
                        "siteName", site == null ? at(t, "siteName") : str(site, "siteName"), "siteStatus", siteStatus,
                        "cooOrgId", num(t, "cooOrgId"), "totalCar", 0, "totalWeight", 0.0, "completeCarNum", 0, "completeTons", "0",
                        "transitCarNum", 0, "transitCarTons", 0.0, "sendCarNum", 0, "sendTons", 0.0, "noLoadCarNum", 0, "totalDiffWeight", 0.0));
                add(row, "totalCar", 1);
                add(row, "totalWeight", dbl(t, "totalWeight"));
                if (st == 7) {
                    add(row, "completeCarNum", 1);
                    row.addProperty("completeTons", "" + (dbl(row, "completeTons") + dbl(t, "totalDeliverWeight")));
                    add(row, "totalDiffWeight", dbl(t, "totalDiffWeight"));
                } else if (st >= 1) {
                    add(row, "transitCarNum", 1);
                    add(row, "transitCarTons", dbl(t, "totalLadeWeight"));
                    add(row, "noLoadCarNum", st <= 3 ? 1 : 0);
                }
                if (st >= 1) {
                    add(row, "sendCarNum", 1);
                    add(row, "sendTons", dbl(t, "totalWeight"));
                }
            }
            int openSites = 0, openCars = 0;
            for (JsonObject row : sites.values()) {
                long left = num(row, "totalCar") - num(row, "completeCarNum");
                openSites += left > 0 ? 1 : 0;
                openCars += left;
            }
            JsonObject answer = Json.rows(new ArrayList<>(sites.values()), c);
            answer.add("data", Json.obj("unCompleteSiteCount", openSites, "unCompleteCarNum", openCars));
            return answer;
        });

        s.on("/org/site/updateStatus", c -> {
            JsonObject site = db.one("site", "id", c.str("siteId"));
            long status = c.num("siteStatus", 0);
            if (site == null || status < 1 || status > 3) {
                return Json.fail(500, site == null ? "项目不存在" : "项目状态有误");
            }
            site.addProperty("siteStatus", status);
            return Json.ok();
        });

        // Project detail: the cars of a site sent and not finished, the finished ones page by page, the counts.
        s.on("/order/site/listAllCars", c -> Json.data(Json.array(filter(cars(db, c, one(c, "siteIds"), one(c, "cooOrgIds"),
                one(c, "productFactoryIds")), t -> between(t, 1, 6) || num(t, "transportCarStatus") == 99))));
        s.on("/order/orderTransportCar/listOrderByOrgAndSite", c -> {
            Set<String> status = ids(c, "status");
            return Json.rows(filter(cars(db, c, one(c, "siteIds"), one(c, "cooOrgIds"), one(c, "productFactoryIds")),
                    t -> status.isEmpty() || status.contains(str(t, "transportCarStatus"))), c);
        });
        s.on("/order/orderTransportCar/carCountByOrgAndSite", c -> {
            List<JsonObject> all = cars(db, c, one(c, "siteIds"), one(c, "cooOrgIds"), one(c, "productFactoryIds"));
            return Json.data(Json.obj("underwayCount", filter(all, t -> between(t, 1, 6)).size(),
                    "completeCount", filter(all, t -> num(t, "transportCarStatus") == 7).size()));
        });

        // Customers' orders grouped by customer, then one customer's by site and product.
        s.on("/order/orderTransport/listOrderInfoGroupByCustomer", c -> {
            Map<String, JsonObject> byCustomer = new LinkedHashMap<>();
            for (JsonObject o : mine(db, "order", c)) {
                JsonObject row = byCustomer.computeIfAbsent(str(o, "cooOrgId"), k -> customer(db, c, o));
                for (JsonElement e : sitesOf(o)) {
                    JsonObject os = e.getAsJsonObject();
                    add(row, "totalCar", num(os, "totalCar"));
                    add(row, "totalWeight", dbl(os, "totalWeight"));
                    row.getAsJsonArray("sites").add(str(os, "siteId"));
                    row.getAsJsonArray("pfs").add(str(os, "pfId"));
                }
                row.addProperty("updateTime", Math.max(num(row, "updateTime"), Math.max(num(o, "createTime"), num(o, "updateTime"))));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : byCustomer.values()) {
                row.addProperty("siteCount", new HashSet<>(strings(row.remove("sites").getAsJsonArray())).size());
                row.addProperty("pfCount", new HashSet<>(strings(row.remove("pfs").getAsJsonArray())).size());
                for (JsonObject t : filter(cars(db, c, "", str(row, "cooOrgId"), ""), t -> num(t, "transportCarStatus") == 7)) {
                    add(row, "completeTotalCar", 1);
                    add(row, "completeTotalWeight", dbl(t, "totalDeliverWeight"));
                }
                rows.add(row);
            }
            return Json.rows(rows, c);
        });
        s.on("/order/orderTransportSite/listCustomerOrderInfoGroupBySite", c -> {
            Map<String, JsonObject> bySite = new LinkedHashMap<>();
            for (JsonObject o : filter(mine(db, "order", c), o -> str(o, "cooOrgId").equals(c.str("customerOrgId")))) {
                for (JsonElement e : sitesOf(o)) {
                    JsonObject os = e.getAsJsonObject(), site = db.one("site", "id", str(os, "siteId"));
                    JsonObject row = bySite.computeIfAbsent(str(os, "siteId"), k -> Json.obj("siteId", num(os, "siteId"),
                            "siteName", site == null ? str(os, "siteName") : str(site, "siteName"),
                            "siteStatus", site == null ? 1 : num(site, "siteStatus"), "pfs", new JsonObject()));
                    JsonObject pfs = row.getAsJsonObject("pfs");
                    if (!pfs.has(str(os, "pfId"))) {
                        JsonObject pf = os.deepCopy();
                        pf.addProperty("totalCar", 0);
                        pf.addProperty("totalWeight", 0.0);
                        pfs.add(str(os, "pfId"), pf);
                    }
                    JsonObject pf = pfs.getAsJsonObject(str(os, "pfId"));
                    add(pf, "totalCar", num(os, "totalCar"));
                    add(pf, "totalWeight", dbl(os, "totalWeight"));
                    pf.addProperty("updateTime", Math.max(num(pf, "updateTime"), num(o, "createTime")));
                }
            }
            String[] counts = {"", "unAcceptCarCount", "acceptCarCount", "goToFactoryCarCount", "inToFactoryCarCount",
                    "outFactoryCarCount", "arriveCarCount", "doneCarCount"};
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : bySite.values()) {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : row.remove("pfs").getAsJsonObject().entrySet()) {
                    JsonObject pf = e.getValue().getAsJsonObject();
                    for (JsonObject t : cars(db, c, str(row, "siteId"), c.str("customerOrgId"), e.getKey())) {
                        int st = (int) num(t, "transportCarStatus");
                        if (st >= 1 && st <= 7) {
                            add(pf, counts[st], 1);
                        } else if (st == 99) {
                            add(pf, "exceptionCarCount", 1);
                        }
                        if (st == 7) {
                            add(pf, "completeTotalWeight", dbl(t, "totalDeliverWeight"));
                            add(pf, "totalDiffWeight", dbl(t, "totalDiffWeight"));
                        }
                    }
                    list.add(pf);
                }
                row.add("pfs", list);
                rows.add(row);
            }
            return Json.rows(rows, c);
        });

        // Export: the finished transport orders that match, as a CSV file kept for download.
        s.on("/order/excel/exportTransport", c -> {
            long from = c.num("beginCompleteTime", 0), to = c.num("endCompleteTime", Long.MAX_VALUE);
            List<JsonObject> done = filter(cars(db, c, one(c, "siteIds"), one(c, "cooOrgIds"), ""),
                    t -> num(t, "transportCarStatus") == 7 && num(t, "completeTime") >= from && num(t, "completeTime") <= to);
            if (done.isEmpty()) {
                return Json.fail(500, "所选时间内没有已完成的运输单");
            }
            boolean images = "0".equals(c.str("isExportImg"));
            StringBuilder csv = new StringBuilder("\uFEFF运单号,项目,车牌号,司机,装货吨数,卸货吨数,磅差,完成时间" + (images ? ",图片" : "") + "\n");
            for (JsonObject t : done) {
                csv.append(str(t, "id")).append(',').append(at(t, "siteName")).append(',').append(str(t, "plateNo")).append(',')
                        .append(str(t, "driverName")).append(',').append(dbl(t, "totalLadeWeight")).append(',')
                        .append(dbl(t, "totalDeliverWeight")).append(',').append(dbl(t, "totalDiffWeight")).append(',')
                        .append(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(num(t, "completeTime"))))
                        .append(images ? "," + str(t, "imgUrl") : "").append('\n');
            }
            String name = "运输车辆信息" + (exported.size() + 1) + ".csv";
            byte[] bytes = csv.toString().getBytes(StandardCharsets.UTF_8);
            exported.put(name, bytes);
            db.insert("export", Json.obj("orgId", c.user.get("orgId"), "fileName", name, "url", s.keep(bytes, name)));
            return Json.fail(200, name);
        });
        s.on("/common/download", c -> {
            byte[] file = exported.get(c.str("fileName"));
            if (file != null && "true".equals(c.str("delete"))) {
                exported.remove(c.str("fileName"));
            }
            return file == null ? Json.fail(404, "文件不存在") : file;
        });

        // The share itself (its card and price) is the Orders area's; drivers who answered it, and giving the order to one.
        s.on("/v2/transportShareRecord/record", c -> {
            List<JsonObject> rows = filter(mine(db, "shareRecord", c), r -> !"1".equals(c.str("type")) || str(r, "orderId").equals(c.str("id")));
            if ("2".equals(c.str("type"))) {
                Map<String, JsonObject> drivers = new LinkedHashMap<>();
                rows.forEach(r -> drivers.put(str(r, "driverId"), r));
                rows = new ArrayList<>(drivers.values());
            }
            JsonObject answer = Json.data(Json.obj("list", Json.page(rows, c)));
            answer.addProperty("total", rows.size());
            return answer;
        });
        s.on("/v2/transportShare/sendShareTransportOrder", c -> {
            JsonObject o = order(db, c, c.str("transportOrderId"));
            List<JsonObject> answered = filter(mine(db, "shareRecord", c), r -> str(r, "driverId").equals(c.str("driverId")));
            if (o == null || answered.isEmpty()) {
                return Json.fail(500, o == null ? "订单不存在" : "该司机未接单");
            }
            JsonObject r = answered.get(answered.size() - 1), os = sitesOf(o).size() > 0 ? sitesOf(o).get(0).getAsJsonObject() : new JsonObject();
            for (JsonObject same : filter(answered, x -> str(x, "orderId").equals(str(o, "id")))) {
                same.addProperty("orderCooStatus", 1);
            }
            // The driver takes one of the order's cars not yet sent (a new car row if all are).
            List<JsonObject> unsent = filter(cars(db, c, "", "", ""), t -> str(t, "orderId").equals(str(o, "id")) && num(t, "transportCarStatus") == 0);
            JsonObject car = !unsent.isEmpty() ? unsent.get(0) : db.insert("transport", Json.obj("orderId", num(o, "id"), "orgId", num(o, "orgId"),
                    "cooOrgId", num(o, "cooOrgId"), "otstId", num(os, "otstId"), "totalWeight", dbl(os, "totalWeight") / Math.max(1, num(os, "totalCar")),
                    "createTime", System.currentTimeMillis(), "transportProcess", new JsonArray(),
                    "delivers", Json.array(java.util.Arrays.asList(Json.obj("siteId", num(os, "siteId"), "siteName", str(os, "siteName"), "pfId", num(os, "pfId"))))));
            Orders.identify(car);
            car.addProperty("driverId", num(r, "driverId"));
            car.addProperty("driverName", str(r, "driverName"));
            // The car the dispatcher picked (carId), else the one the driver answered with.
            JsonObject picked = c.params.has("carId") ? db.one("car", "id", c.str("carId")) : null;
            car.addProperty("plateNo", str(picked != null ? picked : r, "plateNo"));
            car.addProperty("transportCarStatus", 1);
            car.addProperty("transportPrice", c.dbl("transportPrice", 0));
            car.addProperty("remarks", c.str("remark"));
            return Json.fail(200, "分配成功");
        });
    }

    /** The customer row of a grouped list, named as the carrier's cooperation names the customer. */
    private static JsonObject customer(Tables db, StandInServer.Call c, JsonObject o) {
        JsonObject row = Json.obj("cooOrgId", num(o, "cooOrgId"), "cooOrgName", str(o, "cooOrgName"), "cooOrgType", 2,
                "totalCar", 0, "totalWeight", 0.0, "completeTotalCar", 0, "completeTotalWeight", 0.0,
                "sites", new JsonArray(), "pfs", new JsonArray());
        for (JsonObject coop : mine(db, "coop", c)) {
            if (str(coop, "cooOrgId").equals(str(o, "cooOrgId"))) {
                row.addProperty("cooOrgName", str(coop, "cooOrgName"));
                row.addProperty("cooOrgRemarkName", str(coop, "cooOrgRemarkName"));
                row.addProperty("cooOrgType", num(coop, "cooOrgType"));
            }
        }
        return row;
    }

    private static JsonObject order(Tables db, StandInServer.Call c, String id) {
        JsonObject o = db.one("order", "id", id);
        return o == null || !str(o, "orgId").equals(c.user.get("orgId").getAsString()) ? null : o;
    }

    /** The carrier's transport cars, filtered by site, customer and product where given. */
    private static List<JsonObject> cars(Tables db, StandInServer.Call c, String site, String customer, String pf) {
        return filter(mine(db, "transport", c), t -> (site.isEmpty() || site.equals(at(t, "siteId")))
                && (customer.isEmpty() || customer.equals(str(t, "cooOrgId"))) && (pf.isEmpty() || pf.equals(at(t, "pfId"))));
    }

    private static List<JsonObject> mine(Tables db, String table, StandInServer.Call c) {
        String org = c.user.get("orgId").getAsString();
        return db.where(table, r -> org.equals(str(r, "orgId")));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(r -> {
            if (test.test(r)) {
                out.add(r);
            }
        });
        return out;
    }

    private static boolean between(JsonObject t, int low, int high) {
        long st = num(t, "transportCarStatus");
        return st >= low && st <= high;
    }

    /** The order's lines: each product of each of its sites (orderTransportSites[].productInfos[]) with its site's fields. */
    private static JsonArray sitesOf(JsonObject o) {
        JsonArray lines = new JsonArray();
        for (JsonElement se : o.has("orderTransportSites") ? o.getAsJsonArray("orderTransportSites") : new JsonArray()) {
            JsonObject site = se.getAsJsonObject();
            for (JsonElement pe : site.has("productInfos") ? site.getAsJsonArray("productInfos") : new JsonArray()) {
                JsonObject line = pe.getAsJsonObject().deepCopy();
                site.entrySet().forEach(e -> {
                    if (!line.has(e.getKey()) && !"productInfos".equals(e.getKey())) {
                        line.add(e.getKey(), e.getValue());
                    }
                });
                lines.add(line);
            }
        }
        return lines;
    }

    /** A transport row's field, or its (first) deliver's: siteId, siteName, pfId. */
    private static String at(JsonObject t, String key) {
        JsonArray d = t.has("delivers") ? t.getAsJsonArray("delivers") : new JsonArray();
        return t.has(key) || d.size() == 0 ? str(t, key) : str(d.get(0).getAsJsonObject(), key);
    }

    /** The values of a parameter sent as a JSON array (or a single value). */
    private static Set<String> ids(StandInServer.Call c, String key) {
        Set<String> out = new HashSet<>();
        JsonElement e = c.params.get(key);
        if (e != null && e.isJsonArray()) {
            out.addAll(strings(e.getAsJsonArray()));
        } else if (!c.str(key).isEmpty()) {
            out.add(c.str(key));
        }
        return out;
    }

    private static String one(StandInServer.Call c, String key) {
        Set<String> all = ids(c, key);
        return all.isEmpty() ? "" : all.iterator().next();
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString().replaceAll("\\.0+$", "")));
        return out;
    }

    private static void add(JsonObject row, String key, double by) {
        double now = dbl(row, key) + by;
        if (now == Math.rint(now) && !key.toLowerCase().contains("weight")) {
            row.addProperty(key, (long) now);
        } else {
            row.addProperty(key, now);
        }
    }

    static String str(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().replaceAll("^(-?\\d+)\\.0+$", "$1");
    }

    static long num(JsonObject r, String key) {
        try {
            return (long) Double.parseDouble(str(r, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject r, String key) {
        try {
            return Double.parseDouble(str(r, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
