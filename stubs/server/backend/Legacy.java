// Stand-in back end: the older "/v2/..." endpoints of the old home page, old order and transport lists, the transfer
// (流转) detail, and the project statistics of a site. The old back end answers code 0 on success.
// Tables: "itemOrder" (old item orders of the carrier: orgId, orderNo, orderType 1 待接单 / 2 进行中 / 3 已完成 / 4 流转,
// orderTime "yyyy-MM-dd HH:mm:ss", orderTimeLong, transportPrice, bargaining 0 = open to bargaining, carInfoList
// [{carType, carNum}], ...; a transfer is a row with parentId = the order it was handed on from), "sendCarOrder" (old
// transport orders: orgId, itemOrderId, status 0 待派车 .. 7 已完成 / 8 已取消 / 99 异常, sendTime, palteNo, driverName,
// isUploadGoodsCode 1 = none yet), "bargain" (orderId, beforePrice, afterPrice, remark, status 1 待确认 / 2 已同意 / 3 已拒绝).
// Site statistics read the completed rows of "transport" (transportCarStatus 7, delivers[0].siteId, completeTime, weights).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers the old "/v2" endpoints with code 0 through its own data, done and page helpers, while
 * the site statistics it registers answer code 200 through Json. Its num gives -1 for a field that
 * is missing or not numeric, where Home.num gives 0, so a status or type test against 0 does not
 * match a missing field. The finance list is registered only when no handler exists yet for that
 * path, so it applies only if the finance area has not registered first.
 */
final class Legacy {
    private Legacy() {
    }

    static void register(StandInServer s) {
        Tables db = s.db;
        s.on("/v2/sysUserMessage/count", c -> {
            long me = num(c.user, "id");
            int n = db.where("message", r -> (!r.has("userId") || num(r, "userId") == me) && num(r, "status") == 0).size();
            return Json.obj("code", 0, "msg", "操作成功", "count", n);
        });
        s.on("/v2/order/itemOrder/indexOrderStatistics", c -> {
            String day = c.str("orderDate");
            List<JsonObject> orders = mine(db, "itemOrder", c, o -> !o.has("parentId") && str(o, "orderTime").startsWith(day));
            List<JsonObject> trans = mine(db, "sendCarOrder", c, t -> str(t, "sendTime").startsWith(day));
            return data(Json.obj("totalItemOrderNum", orders.size(), "totalTransportOrderNum", trans.size(),
                    "unAcceptItemOrderNum", count(orders, o -> num(o, "orderType") == 1), "unAcceptTransportOrderNum", count(trans, t -> num(t, "status") == 1),
                    "unAssignTransitOrderNum", count(trans, t -> num(t, "status") == 0),
                    "onGoingItemOrderNum", count(orders, o -> num(o, "orderType") == 2), "onGoingTransportOrderNum", count(trans, t -> num(t, "status") >= 2 && num(t, "status") <= 6),
                    "finishedItemOrderNum", count(orders, o -> num(o, "orderType") == 3), "finishedTransportOrderNum", count(trans, t -> num(t, "status") == 7)));
        });
        // Drivers and cars as the fleet stores them: type/selfOwnedType 1 inside, status 0 空闲, 1-2 已派单, 3 运输中, 4 回程.
        s.on("/v2/index/logistics/statistic", c -> {
            List<JsonObject> d = mine(db, "driver", c, r -> true);
            return data(Json.obj("totalCount", d.size(), "insideCount", count(d, r -> num(r, "driverType") == 1), "externalCount", count(d, r -> num(r, "driverType") != 1),
                    "freeCount", count(d, r -> num(r, "transportStatus") == 0), "assignedCount", count(d, r -> num(r, "transportStatus") == 1 || num(r, "transportStatus") == 2),
                    "transitCount", count(d, r -> num(r, "transportStatus") == 3), "backCount", count(d, r -> num(r, "transportStatus") == 4)));
        });
        s.on("/v2/car/logistics/indexCarNum", c -> {
            List<JsonObject> cars = mine(db, "car", c, r -> true);
            return data(Json.obj("totalCarnum", cars.size(), "innerCarnum", count(cars, r -> num(r, "selfOwnedType") == 1), "outCarNum", count(cars, r -> num(r, "selfOwnedType") != 1),
                    "freeCarNum", count(cars, r -> num(r, "carStatus") == 0), "allotedCarNum", count(cars, r -> num(r, "carStatus") == 1 || num(r, "carStatus") == 2),
                    "transitCarNum", count(cars, r -> num(r, "carStatus") == 3), "backCarNum", count(cars, r -> num(r, "carStatus") == 4)));
        });
        s.on("/v2/order/itemOrder/itemOrderList", c -> {
            String type = c.str("orderType");
            List<JsonObject> rows = mine(db, "itemOrder", c, o -> !o.has("parentId") && (type.isEmpty() || str(o, "orderType").equals(type)));
            rows.sort((a, b) -> Long.compare(num(b, "orderTimeLong"), num(a, "orderTimeLong")));
            for (JsonObject o : rows) {
                o.add("flowOrderList", Json.array(db.where("itemOrder", f -> num(f, "parentId") == num(o, "id"))));
            }
            return page(rows, c);
        });
        s.on("/v2/logistics/sendCarOrder/list", c -> {
            long st = c.num("status", 1);
            if (st < 1 || st > 7) {
                return Json.fail(500, "状态不正确");
            }
            List<JsonObject> rows = mine(db, "sendCarOrder", c, t -> st == 1 || (int) num(t, "status") == new int[]{0, 0, 0, 1, 2, 7, 8, 99}[(int) st]
                    || st == 4 && num(t, "status") >= 2 && num(t, "status") <= 6);
            rows.forEach(t -> t.addProperty("isItemOrder", 1));
            rows.sort((a, b) -> str(b, "sendTime").compareTo(str(a, "sendTime")));
            return page(rows, c);
        });
        s.on("/v2/bargain/logistics/list", c -> data(Json.array(db.where("bargain", b -> str(b, "orderId").equals(c.str("id"))))));
        s.on("/v2/bargain/logistics/launch", c -> {
            JsonObject o = order(db, c, c.str("id"));
            if (o == null) {
                return Json.fail(500, "订单不存在");
            }
            if (num(o, "orderType") != 1 || num(o, "bargaining") != 0) {
                return Json.fail(500, "该订单不能议价");
            }
            if (!c.str("transportPrice").matches("\\d+(\\.\\d+)?") || Double.parseDouble(c.str("transportPrice")) <= 0) {
                return Json.fail(500, "请输入运输价格");
            }
            if (!db.where("bargain", b -> str(b, "orderId").equals(c.str("id")) && num(b, "status") == 1).isEmpty()) {
                return Json.fail(500, "已有待确认的议价");
            }
            long now = System.currentTimeMillis();
            db.insert("bargain", Json.obj("orderId", num(o, "id"), "beforePrice", str(o, "transportPrice"), "afterPrice", c.str("transportPrice"),
                    "remark", c.str("remark"), "status", 1, "initiator", "logistics", "applyTime", time(now), "applyTimeLong", now));
            return done("议价已发起");
        });
        s.on("/v2/order/itemOrder/accept", c -> {
            JsonObject o = order(db, c, c.str("id"));
            if (o == null || num(o, "orderType") != 1) {
                return Json.fail(500, o == null ? "订单不存在" : "订单已被处理");
            }
            int cars = 0;
            for (JsonElement e : c.params.getAsJsonArray("carInfos")) {
                cars += e.getAsJsonObject().get("carNum").getAsInt();
            }
            if (cars == 0) {
                return Json.fail(500, "请选择车辆数量");
            }
            o.add("acceptCarInfos", c.params.get("carInfos"));
            o.addProperty("orderType", 2);
            o.addProperty("orderStatus", 20);
            o.addProperty("dealTime", time(System.currentTimeMillis()));
            return done("接单成功");
        });
        s.on("/v2/order/itemOrder/detail", c -> {
            JsonObject o = order(db, c, c.str("id"));
            return o == null ? Json.fail(500, "订单不存在") : data(o);
        });
        s.on("/v2/order/itemOrder/flowDetail", c -> {
            JsonObject f = order(db, c, c.str("id"));
            if (f == null || !f.has("parentId")) {
                return Json.fail(500, "流转订单不存在");
            }
            return data(Json.obj("orderInfo", f, "transportInfoList", Json.array(db.where("sendCarOrder", t -> str(t, "itemOrderId").equals(c.str("id"))))));
        });
        // operateType 3 agrees (the order takes the new price), 4 refuses with the remark typed.
        s.on("/v2/bargain/operateBargain", c -> {
            JsonObject b = db.one("bargain", "id", c.str("id"));
            JsonObject o = b == null ? null : order(db, c, str(b, "orderId"));
            if (o == null || num(b, "status") != 1) {
                return Json.fail(500, o == null ? "议价不存在" : "该议价已处理");
            }
            boolean agree = c.num("operateType", 0) == 3;
            b.addProperty("status", agree ? 2 : 3);
            b.addProperty("refuseRemark", c.str("remark"));
            if (agree) {
                o.addProperty("transportPrice", str(b, "afterPrice"));
            }
            return done(agree ? "已同意议价" : "已拒绝议价");
        });
        s.on("/v2/upload/up", c -> {
            byte[] file = c.files.get("file");
            if (file == null || file.length == 0) {
                return Json.fail(500, "请选择图片");
            }
            String name = c.str("file.filename").isEmpty() ? "image.jpg" : c.str("file.filename");
            JsonObject row = db.insert("file", Json.obj("url", s.keep(file, name), "type", c.str("type"), "name", name, "orgId", c.user.get("orgId")));
            row.addProperty("fileId", row.get("id").getAsString());
            return Json.obj("code", 0, "msg", "上传成功", "id", row.get("fileId"), "url", row.get("url"));
        });
        s.on("/v2/logistics/sendCarOrder/uploadGoodsCode", c -> {
            List<JsonObject> t = mine(db, "sendCarOrder", c, r -> str(r, "id").equals(c.str("id")));
            JsonObject file = db.one("file", "id", c.str("path"));
            if (t.isEmpty() || file == null) {
                return Json.fail(500, t.isEmpty() ? "运输单不存在" : "请上传提货码");
            }
            t.get(0).add("goodsCode", file.get("url"));
            t.get(0).addProperty("isUploadGoodsCode", 0);
            return done("上传成功");
        });
        statistics(s);
    }

    /** Project statistics of one site (ProjectStatisticActivity, ProDefiniteActivity): the org's completed transports there. */
    private static void statistics(StandInServer s) {
        Tables db = s.db;
        s.on("/statistics/orgSite/getOrgSiteCompleteStatistics", c -> {
            double lade = 0, deliver = 0, diff = 0;
            List<JsonObject> rows = delivered(db, c, c.str("siteId"), c.num("completeStartTime", 0), c.num("completeEndTime", Long.MAX_VALUE));
            for (JsonObject t : rows) {
                lade += dbl(t, "totalLadeWeight");
                deliver += dbl(t, "totalDeliverWeight");
                diff += dbl(t, "totalDiffWeight");
            }
            return Json.data(Json.obj("totalCar", rows.size(), "totalLadeWeight", round(lade), "totalDeliverWeight", round(deliver), "totalDiffWeight", round(diff)));
        });
        s.on("/statistics/orgSite/listSiteDeliverProductInfo", c -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject r : cars(db, c, c.str("siteId"), c.num("completeStartTime", 0), c.num("completeEndTime", Long.MAX_VALUE))) {
                JsonObject g = groups.computeIfAbsent(str(r, "factoryOrgShortName") + str(r, "brandName") + str(r, "modelName") + str(r, "catName2"),
                        k -> Json.obj("factoryOrgShortName", r.get("factoryOrgShortName"), "brandName", r.get("brandName"), "modelName", r.get("modelName"),
                                "catName2", r.get("catName2"), "totalCar", 0, "totalDeliverWeight", 0.0));
                g.addProperty("totalCar", num(g, "totalCar") + 1);
                g.addProperty("totalDeliverWeight", round(dbl(g, "totalDeliverWeight") + dbl(r, "deliverWeight")));
            }
            return Json.rows(new ArrayList<>(groups.values()), c);
        });
        s.on("/statistics/orgSite/listSiteDeliverCarInfo", c -> Json.rows(cars(db, c, c.str("siteId"), c.num("completeStartTime", 0), c.num("completeEndTime", Long.MAX_VALUE)), c));
        s.on("/v2/taskStatistics/itemAddressTaskList", c -> Json.data(Json.array(cars(db, c, c.str("addressId"), c.num("startDate", 0), c.num("endDate", Long.MAX_VALUE)))));
        // The finance records of the site (the finance area serves this path with all its filters where it does).
        if (!s.has("/v2/logistics/finance/listFinanceDetailPage")) {
            s.on("/v2/logistics/finance/listFinanceDetailPage", c -> {
                long from = c.num("startDate", 0), to = c.num("endDate", Long.MAX_VALUE);
                String site = c.str("customerAddressIdListStr");
                return page(mine(db, "finance", c, f -> (site.isEmpty() || site.equals(str(f, "customerAddressId")))
                        && num(f, "verifyTimeLong") >= from && num(f, "verifyTimeLong") <= to), c);
            });
        }
    }

    private static List<JsonObject> delivered(Tables db, StandInServer.Call c, String site, long from, long to) {
        return mine(db, "transport", c, t -> num(t, "transportCarStatus") == 7 && t.has("delivers")
                && str(t.getAsJsonArray("delivers").get(0).getAsJsonObject(), "siteId").equals(site)
                && num(t, "completeTime") >= from && num(t, "completeTime") <= to);
    }

    /** One row per delivered car, newest first: its product, weight and plate. */
    private static List<JsonObject> cars(Tables db, StandInServer.Call c, String site, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : delivered(db, c, site, from, to)) {
            JsonObject d = t.getAsJsonArray("delivers").get(0).getAsJsonObject();
            out.add(Json.obj("deliverTime", num(t, "completeTime"), "brandName", str(d, "brandName"), "modelName", str(d, "modelName"), "catName2", str(d, "catName2"),
                    "factoryOrgShortName", d.has("factoryOrgShortName") ? str(d, "factoryOrgShortName") : str(d, "factoryOrgName"),
                    "deliverWeight", dbl(t, "totalDeliverWeight"), "plateNo", str(t, "plateNo")));
        }
        out.sort((a, b) -> Long.compare(num(b, "deliverTime"), num(a, "deliverTime")));
        return out;
    }

    private static JsonObject order(Tables db, StandInServer.Call c, String id) {
        List<JsonObject> rows = mine(db, "itemOrder", c, o -> str(o, "id").equals(id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<JsonObject> mine(Tables db, String table, StandInServer.Call c, Predicate<JsonObject> test) {
        long org = num(c.user, "orgId");
        return db.where(table, r -> num(r, "orgId") == org && test.test(r));
    }

    /** {code:0, msg, data}: the old back end's success. */
    private static JsonObject data(Object x) {
        JsonObject o = Json.data(x);
        o.addProperty("code", 0);
        return o;
    }

    private static JsonObject done(String msg) {
        return Json.obj("code", 0, "msg", msg);
    }

    /** {code:0, data:{list, totalCount}} with paging by page/limit. */
    private static JsonObject page(List<JsonObject> rows, StandInServer.Call c) {
        return data(Json.obj("list", Json.page(rows, c), "totalCount", rows.size()));
    }

    private static int count(List<JsonObject> rows, Predicate<JsonObject> test) {
        return (int) rows.stream().filter(test).count();
    }

    private static String str(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject r, String k) {
        try {
            return (long) Double.parseDouble(str(r, k));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double dbl(JsonObject r, String k) {
        try {
            return Double.parseDouble(str(r, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }
}
