// Stand-in back end: project orders (list, detail, accept/refuse/delay, price negotiation, cancel, edit, history,
// placing an order for a client, the order's vehicles and their positions, sharing an order).
// Tables: "order" (orgId = the carrier, cooOrg* = the client; orderTransportSites hold the site and its products),
// "transport" (one row per vehicle of an order, transportCarStatus 0 = not yet dispatched), "operation" (history),
// "cancel" (cancel requests), "negotiate" (price proposals), "share"; read: "coop", "site", "product", "car",
// "invoiceType", "paymentType", "settlementType", "quotation".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public final class Orders {
    static final long ACCEPT_WINDOW = 30 * 60 * 1000L;

    private Orders() {
    }

    static void register(StandInServer s) {
        Tables db = s.db;
        s.on("/order/order/listOrders", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine(db, c)) {
                JsonObject v = view(db, o);
                JsonObject site = first(v.getAsJsonArray("orderTransportSites"));
                if ((c.str("orderStatus").isEmpty() || c.str("orderStatus").equals(str(o, "orderStatus")))
                        && in(c, "cooOrgIds", str(o, "cooOrgId")) && in(c, "cooOrgTypes", str(o, "cooOrgType"))
                        && in(c, "siteIds", str(site, "siteId")) && in(c, "productFactoryIds", str(site, "pfId"))
                        && str(o, "orderSn").contains(c.str("orderSn"))
                        && o.get("createTime").getAsLong() >= c.num("beginOrderTime", 0)
                        && o.get("createTime").getAsLong() <= c.num("endOrderTime", Long.MAX_VALUE)
                        && (c.str("customerId").isEmpty() || c.str("customerId").equals(str(o, "cooOrgId")))
                        && (c.str("addressId").isEmpty() || c.str("addressId").equals(str(site, "siteId")))) {
                    long sent = cars(db, o).stream().filter(t -> t.get("transportCarStatus").getAsInt() != 0).count();
                    v.addProperty("unSendCarNum", Math.max(0, (long) num(o, "totalCar") - sent));
                    v.addProperty("shareRecordCount", db.where("shareRecord", r -> str(r, "orderId").equals(str(o, "id"))).size());
                    out.add(v);
                }
            }
            Collections.reverse(out);
            // SendOrderActivity's GET form (customerId, addressId, page, limit) reads the page as data.list.
            JsonObject answer = Json.rows(out, c);
            answer.add("data", Json.obj("list", Json.page(out, c)));
            return answer;
        });
        // 我的: the orders taken (under way or done); the tonnes their finished cars delivered, at each car's price (else its order's).
        s.on("/order/order/showOrderAllCount", c -> {
            int taken = 0;
            double tons = 0, yuan = 0;
            for (JsonObject o : mine(db, c)) {
                taken += status(o) == 20 || status(o) == 30 ? 1 : 0;
                for (JsonObject t : cars(db, o)) {
                    double w = t.get("transportCarStatus").getAsInt() == 7 ? num(t, "totalDeliverWeight") : 0;
                    tons += w;
                    yuan += w * num(t.has("transportPrice") ? t : o, "transportPrice");
                }
            }
            return Json.data(Json.obj("totalCount", taken, "totalTransactionVolume", Math.round(tons * 100) / 100.0,
                    "totalTransactionAmount", Math.round(yuan * 100) / 100.0));
        });
        s.on("/order/order/orderBaseInfo", c -> withOrder(db, c, "orderId", o -> Json.data(view(db, o))));
        s.on("/order/orderTransportSite/listTransportOrderSiteInfos", c -> withOrder(db, c, "orderId",
                o -> Json.rows(list(o.getAsJsonArray("orderTransportSites")), c)));
        s.on("/order/orderTransportCar/logisticListOrderTransportCarInfos", c -> withOrder(db, c, "orderId", o -> {
            JsonObject a = Json.data(counts(db, o));
            a.add("rows", Json.array(cars(db, o)));
            return a;
        }));
        s.on("/order/orderTransportCar/listCarLocationByOrderId", c -> withOrder(db, c, "orderId", o -> {
            List<JsonObject> at = new ArrayList<>();
            for (JsonObject t : cars(db, o)) {
                int st = t.get("transportCarStatus").getAsInt();
                JsonObject car = db.one("car", "id", str(t, "carId"));
                JsonObject where = car != null && !str(car, "lat").isEmpty() ? car : t;
                if (st > 0 && st < 7 && !str(where, "lat").isEmpty()) {
                    at.add(Json.obj("lat", str(where, "lat"), "lon", str(where, "lon"), "plateNo", str(t, "plateNo"),
                            "otcId", t.get("otcId"), "transportCarStatus", st));
                }
            }
            return Json.data(Json.array(at));
        }));
        s.on("/v2/operation/list", c -> withOrder(db, c, "id", o -> Json.data(Json.array(
                db.where("operation", r -> str(r, "orderId").equals(str(o, "id")) && str(r, "orderType").equals(c.str("orderType")))))));

        s.on("/order/order/acceptOrder", c -> withOrder(db, c, "orderId", o -> {
            if (status(o) != 10) {
                return Json.fail(500, "订单已不是待接单状态");
            }
            open(db, o);
            change(db, o, 20, "接单", "");
            return Json.ok();
        }));
        s.on("/order/order/refuseOrder", c -> withOrder(db, c, "orderId", o -> {
            if (status(o) != 10) {
                return Json.fail(500, "订单已不是待接单状态");
            }
            o.addProperty("refuseRemarks", c.str("refuseRemarks"));
            change(db, o, 40, "拒绝接单", c.str("refuseRemarks"));
            return Json.ok();
        }));
        s.on("/order/order/delayOrderApply", c -> withOrder(db, c, "orderId", o -> {
            if (status(o) != 10 || left(o) <= 0) {
                return Json.fail(500, "订单已不能延迟接单");
            }
            o.addProperty("delayCount", o.get("delayCount").getAsInt() + 1);
            // The order detail's dialog asks for 10 minutes (申请延时10分钟).
            o.addProperty("autoRefuseTime", o.get("autoRefuseTime").getAsLong() + 10 * 60 * 1000L);
            log(db, o, "1", "延迟接单(第" + o.get("delayCount") + "次)", "");
            return Json.ok();
        }));

        s.on("/order/orderPriceNegotiate/priceNegotiate", c -> withOrder(db, c, "orderId", o -> {
            JsonObject p = c.params.has("products") && c.params.get("products").isJsonObject() ? c.params.getAsJsonObject("products") : new JsonObject();
            double price;
            try {
                price = Double.parseDouble(str(p, "productPrice"));
            } catch (NumberFormatException e) {
                return Json.fail(500, "请输入议价价格");
            }
            if (status(o) >= 30) {
                return Json.fail(500, "订单已结束，不能议价");
            }
            JsonObject n = db.insert("negotiate", Json.obj("orderId", o.get("id"), "pfId", str(p, "pfId"), "requestOrgId", c.user.get("orgId"),
                    "beforePrice", o.get("transportPrice"), "afterPrice", price, "remarks", c.str("remarks"), "status", 1));
            n.add("opnId", n.get("id"));
            o.addProperty("bargaining", 1);
            log(db, o, "2", "议价 " + o.get("transportPrice") + " → " + price + " 元/吨", c.str("remarks"));
            return Json.ok();
        }));
        s.on("/order/orderPriceNegotiate/replyPriceNegotiate", c -> {
            JsonObject n = db.one("negotiate", "id", c.str("opnId"));
            JsonObject o = n == null ? null : order(db, c, str(n, "orderId"));
            if (o == null || n.get("status").getAsInt() != 1 || str(n, "requestOrgId").equals(str(c.user, "orgId"))) {
                return Json.fail(500, "该议价不能处理");
            }
            boolean agree = c.num("replyStatus", 1) == 0;
            n.addProperty("status", agree ? 2 : 3);
            o.addProperty("bargaining", 0);
            if (agree) {
                setPrice(o, n.get("afterPrice").getAsDouble());
            }
            log(db, o, "2", agree ? "同意议价" : "拒绝议价", c.str("remarks"));
            return Json.ok();
        });

        s.on("/order/order/cancelOrder", c -> withOrder(db, c, "orderId", o -> {
            if (status(o) >= 30) {
                return Json.fail(500, "订单已结束，不能取消");
            }
            for (JsonObject t : cars(db, o)) {
                if (t.get("transportCarStatus").getAsInt() > 0) {
                    return request(db, c, o, c.str("remark"));
                }
            }
            cancel(db, o, "取消订单", c.str("remark"));
            return Json.ok();
        }));
        s.on("/order/order/applyCancelPurchaseOrder", c -> withOrder(db, c, "orderId", o -> request(db, c, o, c.str("remarks"))));
        s.on("/order/order/getCancelApplyInfo", c -> withOrder(db, c, "orderId", o -> {
            List<JsonObject> open = db.where("cancel", r -> str(r, "orderId").equals(str(o, "id")) && r.get("cancelStatus").getAsInt() != 4);
            if (open.isEmpty()) {
                return Json.data(null);
            }
            JsonObject r = open.get(open.size() - 1).deepCopy();
            r.add("ocrId", r.get("id"));
            r.addProperty("isHasCancelRequest", 0);
            r.addProperty("requestOrResponse", str(r, "requestOrgId").equals(str(c.user, "orgId")) ? 0 : 1);
            return Json.data(r);
        }));
        s.on("/order/orderCancelRecord/withdrawCancel", c -> withCancel(db, c, true, (r, o) -> {
            r.addProperty("cancelStatus", 4);
            log(db, o, "1", "撤回取消申请", "");
            return Json.ok();
        }));
        s.on("/order/orderCancelRecord/replyOrderCancel", c -> withCancel(db, c, false, (r, o) -> {
            if (r.get("cancelStatus").getAsInt() != 1) {
                return Json.fail(500, "该取消申请已处理");
            }
            r.addProperty("cancelResponseRemarks", c.str("remarks"));
            if (c.num("replyStatus", 1) == 0) {
                r.addProperty("cancelStatus", 2);
                cancel(db, o, "同意取消订单", c.str("remarks"));
            } else {
                r.addProperty("cancelStatus", 3);
                log(db, o, "1", "拒绝取消订单", c.str("remarks"));
            }
            return Json.ok();
        }));
        s.on("/order/orderCancelRecord/responseReadCancelApply", c -> withCancel(db, c, false, (r, o) -> {
            r.addProperty("cancelResponseReadTime", System.currentTimeMillis());
            return Json.ok();
        }));

        s.on("/v2/order/itemOrder/supplementOrderInfo", c -> withOrder(db, c, "id", o -> {
            double price;
            try {
                price = Double.parseDouble(c.str("transportPrice"));
            } catch (NumberFormatException e) {
                return Json.fail(500, "请输入运输单价");
            }
            if (status(o) >= 30) {
                return Json.fail(500, "订单已结束，不能修改");
            }
            JsonObject site = first(o.getAsJsonArray("orderTransportSites"));
            JsonObject newSite = c.str("addressId").isEmpty() ? null : find(db, "site", "siteId", c.str("addressId"));
            JsonObject product = c.str("productInfoId").isEmpty() ? null : find(db, "product", "pmId", c.str("productInfoId"));
            if (newSite != null) {
                copySite(site, newSite);
            }
            if (product != null) {
                copyProduct(site.getAsJsonArray("productInfos").get(0).getAsJsonObject(), product);
            }
            setPrice(o, price);
            log(db, o, newSite != null ? "4" : "2", "补充订单：" + str(site, "siteName") + "，" + price + "元/吨", "");
            return Json.ok();
        }));

        // The product type tree is the platform catalogue Partners serves (table "productType").
        s.on("/quotation/invoiceType/select", c -> Json.rows(db.all("invoiceType"), c));
        s.on("/quotation/paymentType/select", c -> Json.rows(db.where("paymentType", r -> !r.has("cooOrgId") || in(c, "cooOrgIds", str(r, "cooOrgId"))), c));
        s.on("/quotation/settlementType/select", c -> Json.rows(db.where("settlementType", r -> !r.has("cooOrgId") || in(c, "cooOrgIds", str(r, "cooOrgId"))), c));
        s.on("/quotation/quotation/getQuotation", c -> {
            List<JsonObject> q = db.where("quotation", r -> str(r, "orgId").equals(str(c.user, "orgId")) && str(r, "buyerOrgId").equals(c.str("buyerOrgId"))
                    && str(r, "siteId").equals(c.str("siteId")) && str(r, "pfId").equals(c.str("pfId")));
            JsonObject a = Json.data(q.isEmpty() ? null : q.get(q.size() - 1));
            a.addProperty("hasQuotation", !q.isEmpty());
            return a;
        });
        s.on("/order/orderTransport/getLastLadeAndDeliverPerson", c -> {
            List<JsonObject> last = new ArrayList<>();
            for (JsonObject o : mine(db, c)) {
                JsonObject site = first(o.getAsJsonArray("orderTransportSites"));
                if (in(c, "cooOrgIds", str(o, "cooOrgId")) && in(c, "siteIds", str(site, "siteId"))) {
                    JsonObject flat = site.deepCopy();
                    flat.remove("productInfos");
                    for (String k : new String[]{"ladeContactName", "ladeContactTel", "paymentTypeName", "settlementTypeName", "invoiceTypeId", "invoiceTypeName", "pcId2"}) {
                        flat.add(k, o.get(k));
                    }
                    last.add(flat);
                }
            }
            return Json.data(last.isEmpty() ? null : last.get(last.size() - 1));
        });
        s.on("/order/orderTransport/addOrderTransport", c -> {
            JsonObject coop = db.where("coop", r -> str(r, "orgId").equals(str(c.user, "orgId")) && str(r, "cooOrgId").equals(c.str("cooOrgId")))
                    .stream().findFirst().orElse(null);
            JsonArray forms = c.params.has("orderTransportSiteForms") ? c.params.getAsJsonArray("orderTransportSiteForms") : new JsonArray();
            JsonObject form = first(forms);
            JsonObject line = first(form.has("orderTransportSiteProductForms") ? form.getAsJsonArray("orderTransportSiteProductForms") : new JsonArray());
            JsonObject site = find(db, "site", "siteId", str(form, "siteId"));
            JsonObject product = find(db, "product", "pfId", str(line, "pfId"));
            if (coop == null) {
                return Json.fail(500, "请选择客户");
            }
            if (site == null) {
                return Json.fail(500, "请选择收货地址");
            }
            if (product == null) {
                return Json.fail(500, "请选择型号");
            }
            if (line.get("totalCar").getAsInt() <= 0 || line.get("totalWeight").getAsDouble() <= 0) {
                return Json.fail(500, "请选择车数");
            }
            if (c.dbl("transportPrice", 0) <= 0) {
                return Json.fail(500, "请输入运输单价");
            }
            JsonObject o = place(db, c.user, coop, site, product, line.get("totalCar").getAsInt(), line.get("totalWeight").getAsDouble(),
                    Double.parseDouble(c.str("transportPrice")), 20);
            for (String k : new String[]{"cooUserId", "userId", "isAgentOrder", "paymentTypeName", "settlementTypeName", "invoiceTypeId",
                    "invoiceTypeName", "remarks", "driverRemarks", "ladeContactName", "ladeContactTel"}) {
                if (c.params.has(k)) {
                    o.add(k, c.params.get(k));
                }
            }
            JsonObject s0 = first(o.getAsJsonArray("orderTransportSites"));
            for (String k : new String[]{"consigneeName", "consigneeTel", "secondConsigneeName", "secondConsigneeTel"}) {
                s0.addProperty(k, str(form, k));
            }
            open(db, o, line.has("carInfos") ? line.getAsJsonArray("carInfos") : new JsonArray());
            log(db, o, "1", "代客下单", c.str("remarks"));
            return Json.obj("code", 200, "msg", "操作成功", "data", o.get("id"));
        });

        // Sharing an order (its card, a price) for drivers to answer; read back without a price (SendOrderActivity).
        s.on("/v2/order/itemOrder/logistics/getShareTransportOrderInfo", c -> withOrder(db, c, "transportOrderId", o -> {
            JsonObject site = first(o.getAsJsonArray("orderTransportSites"));
            JsonObject d = view(db, o);
            d.addProperty("shareTransportPrice", o.get("transportPrice").getAsDouble());
            d.addProperty("shareImgUrl", str(site, "shareImgUrl"));
            d.addProperty("shareRecordCount", db.where("shareRecord", r -> str(r, "orderId").equals(str(o, "id"))).size());
            return Json.data(d);
        }));
        s.on("/v2/transportShare/shareTransportOrder", c -> withOrder(db, c, "transportOrderId", o -> {
            List<JsonObject> shares = db.where("share", r -> str(r, "orderId").equals(str(o, "id")));
            if (!c.params.has("transportPrice")) {
                JsonObject last = shares.isEmpty() ? Json.obj("shareTransportPrice", 0) : shares.get(shares.size() - 1);
                return Json.obj("code", 200, "msg", "操作成功", "transportPickShareId", (long) num(last, "id"), "transportPickShare", last);
            }
            JsonObject sh = db.insert("share", Json.obj("orderId", o.get("id"), "orgId", c.user.get("orgId"),
                    "shareTransportPrice", c.dbl("transportPrice", 0), "createTime", System.currentTimeMillis()));
            String path = "pages/share/shareInfo?transportPickShareId=" + sh.get("id");
            sh.addProperty("qrCodeUrl", s.keep(qr(path), "share" + sh.get("id") + ".png"));
            JsonObject site = first(o.getAsJsonArray("orderTransportSites"));
            sh.addProperty("description", str(o, "cooOrgName") + " " + str(first(site.getAsJsonArray("productInfos")), "factoryOrgName") + " → " + str(site, "siteName")
                    + (c.dbl("transportPrice", 0) > 0 ? "，" + c.str("transportPrice") + "元/吨" : ""));
            log(db, o, "1", "分享订单", sh.get("description").getAsString());
            return Json.obj("code", 200, "msg", "操作成功", "transportPickShareId", sh.get("id"), "transportPickShare", sh,
                    "data", Json.obj("qrCodeUrl", sh.get("qrCodeUrl"), "description", sh.get("description")).toString());
        }));
    }

    /**
     * Places an order of the carrier (user's org) for the client of the cooperation coop: one site, one product,
     * cars and tonnes at a price per tonne. Status 10 is a customer's order waiting to be accepted.
     */
    public static JsonObject place(Tables db, JsonObject user, JsonObject coop, JsonObject site, JsonObject product, int cars, double tons,
                                   double price, int status) {
        long now = System.currentTimeMillis();
        JsonObject line = Json.obj("totalCar", cars, "totalWeight", tons);
        copyProduct(line, product);
        JsonObject s = Json.obj("consigneeName", str(site, "firstContactName"), "consigneeTel", str(site, "firstContactTel"));
        copySite(s, site);
        JsonArray lines = new JsonArray();
        lines.add(line);
        s.add("productInfos", lines);
        JsonArray sites = new JsonArray();
        sites.add(s);
        String remark = str(coop, "remarkName").isEmpty() ? str(coop, "cooOrgRemarkName") : str(coop, "remarkName");
        JsonObject o = db.insert("order", Json.obj("orgId", user.get("orgId"), "cooOrgId", coop.get("cooOrgId"), "cooOrgType", coop.get("cooOrgType"),
                "cooOrgName", str(coop, "cooOrgName"), "cooOrgRemarkName", remark.isEmpty() ? str(coop, "cooOrgName") : remark,
                "orderStatus", status, "createTime", now, "autoRefuseTime", now + ACCEPT_WINDOW, "delayCount", 0, "bargaining", 0,
                "totalCar", cars, "totalWeight", tons, "isAgentOrder", 1, "pcId2", product.get("pcId2"), "ptId", product.get("ptId"),
                "orderTransportSites", sites));
        o.add("orderId", o.get("id"));
        o.addProperty("orderSn", sn("DD", o));
        s.add("otsId", o.get("id"));
        line.add("otstId", o.get("id"));
        setPrice(o, price);
        if (status == 10) {
            log(db, o, "1", "客户下单", "");
        }
        return o;
    }

    /** A new car row's ids: otcId and orderCarRelationId are its id, sendCarNo its waybill number. */
    static void identify(JsonObject car) {
        car.add("otcId", car.get("id"));
        car.add("orderCarRelationId", car.get("id"));
        car.addProperty("sendCarNo", sn("YD", car));
    }

    /** The number a row is known by, as the back end gives it: a prefix (DD an order, YD a car's waybill), the day it was made, its id. */
    static String sn(String prefix, JsonObject row) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date((long) num(row, "createTime"))) + String.format("%04d", row.get("id").getAsInt());
    }

    private interface OrderRoute {
        Object handle(JsonObject order) throws Exception;
    }

    private interface CancelRoute {
        Object handle(JsonObject record, JsonObject order);
    }

    private static Object withOrder(Tables db, StandInServer.Call c, String key, OrderRoute r) throws Exception {
        JsonObject o = order(db, c, c.str(key));
        return o == null ? Json.fail(500, "订单不存在") : r.handle(o);
    }

    private static Object withCancel(Tables db, StandInServer.Call c, boolean own, CancelRoute r) {
        JsonObject rec = db.one("cancel", "id", c.str("ocrId"));
        JsonObject o = rec == null ? null : order(db, c, str(rec, "orderId"));
        if (o == null || rec.get("cancelStatus").getAsInt() != 1 && rec.get("cancelStatus").getAsInt() != 3
                || own != str(rec, "requestOrgId").equals(str(c.user, "orgId"))) {
            return Json.fail(500, "该取消申请不能处理");
        }
        return r.handle(rec, o);
    }

    private static JsonObject order(Tables db, StandInServer.Call c, String id) {
        JsonObject o = db.one("order", "id", id);
        return o != null && str(o, "orgId").equals(str(c.user, "orgId")) ? o : null;
    }

    private static List<JsonObject> mine(Tables db, StandInServer.Call c) {
        List<JsonObject> out = db.where("order", r -> str(r, "orgId").equals(str(c.user, "orgId")));
        out.forEach(o -> settle(db, o));
        return out;
    }

    /** An order not accepted in time is refused; an order in progress whose vehicles have all finished is complete. */
    private static void settle(Tables db, JsonObject o) {
        if (status(o) == 10 && left(o) < 0) {
            change(db, o, 40, "超时未接单，自动拒单", "");
        }
        List<JsonObject> cars = cars(db, o);
        if (status(o) == 20 && !cars.isEmpty() && cars.stream().allMatch(t -> t.get("transportCarStatus").getAsInt() == 7)) {
            change(db, o, 30, "订单完成", "");
        }
    }

    /** The order as the app reads it: with the time left to accept and the totals of its vehicles. */
    private static JsonObject view(Tables db, JsonObject o) {
        settle(db, o);
        JsonObject v = o.deepCopy();
        v.addProperty("autoRefuseLeftTime", status(o) == 10 ? Math.max(0, left(o)) : 0);
        JsonObject n = counts(db, o);
        v.addProperty("completeCarCount", n.get("completeCarNum").getAsInt());
        for (String k : new String[]{"totalLadeWeight", "totalDeliverWeight", "totalDiffWeight"}) {
            v.add(k, n.get(k));
        }
        for (JsonElement e : v.getAsJsonArray("orderTransportSites")) {
            JsonObject site = e.getAsJsonObject();
            JsonObject line = first(site.getAsJsonArray("productInfos"));
            line.entrySet().forEach(x -> {
                if (!site.has(x.getKey())) {
                    site.add(x.getKey(), x.getValue());
                }
            });
        }
        return v;
    }

    private static JsonObject counts(Tables db, JsonObject o) {
        int[] n = new int[4];
        double[] w = new double[3];
        for (JsonObject t : cars(db, o)) {
            int st = t.get("transportCarStatus").getAsInt();
            n[st == 0 ? 0 : st < 4 ? 1 : st < 7 ? 2 : 3]++;
            w[0] += num(t, "totalLadeWeight");
            w[1] += num(t, "totalDeliverWeight");
            w[2] += num(t, "totalDiffWeight");
        }
        return Json.obj("unAssignedCarNum", n[0], "noLoadCarNum", n[1], "transitCarNum", n[2], "completeCarNum", n[3],
                "totalLadeWeight", w[0], "totalDeliverWeight", w[1], "totalDiffWeight", w[2]);
    }

    /** The order's vehicles, without cancelled (8) ones. */
    private static List<JsonObject> cars(Tables db, JsonObject o) {
        return db.where("transport", t -> str(t, "orderId").equals(str(o, "id")) && t.get("transportCarStatus").getAsInt() != 8);
    }

    private static void open(Tables db, JsonObject o) {
        JsonObject line = first(first(o.getAsJsonArray("orderTransportSites")).getAsJsonArray("productInfos"));
        JsonArray types = new JsonArray();
        // A bagged order names no car sizes: its cars are of the tonnes per car it asks for.
        types.add(Json.obj("carType", Math.round(num(o, "totalWeight") / num(o, "totalCar")), "carNum", o.get("totalCar")));
        open(db, o, "散装".equals(str(line, "catName2")) ? new JsonArray() : types);
    }

    /** One vehicle row per car the order needs (per car type), waiting to be dispatched. */
    private static void open(Tables db, JsonObject o, JsonArray types) {
        JsonObject site = first(o.getAsJsonArray("orderTransportSites"));
        JsonObject line = first(site.getAsJsonArray("productInfos"));
        if (types.size() == 0) {
            types.add(Json.obj("carType", "33", "carNum", o.get("totalCar")));
        }
        for (JsonElement e : types) {
            for (int i = 0; i < e.getAsJsonObject().get("carNum").getAsInt(); i++) {
                JsonObject lade = Json.obj("factoryOrgName", str(line, "factoryOrgName"), "factoryLat", str(line, "factoryLat"),
                        "factoryLon", str(line, "factoryLon"), "qrcodeUrl", "", "opcId", 0);
                JsonObject deliver = Json.obj("siteId", site.get("siteId"), "siteName", str(site, "siteName"), "siteLat", str(site, "lat"),
                        "siteLon", str(site, "lon"), "ptName", str(line, "ptName"), "catName2", str(line, "catName2"), "pfId", line.get("pfId"));
                JsonObject t = db.insert("transport", Json.obj("orderId", o.get("id"), "orgId", o.get("orgId"), "otsId", site.get("otsId"),
                        "otstId", line.get("otstId"), "transportCarStatus", 0, "carType", str(e.getAsJsonObject(), "carType"),
                        "cooOrgId", o.get("cooOrgId"), "cooOrgRemarkName", str(o, "cooOrgRemarkName"), "createTime", System.currentTimeMillis(),
                        "totalWeight", num(e.getAsJsonObject(), "carType"), "isFlow", -1, "lades", arr(lade), "ladeInfos", arr(lade.deepCopy()),
                        "delivers", arr(deliver), "deliverInfos", arr(deliver.deepCopy()), "deliverInfoList", arr(deliver.deepCopy())));
                identify(t);
            }
        }
    }

    /** A PNG of the QR code of the text, black on white. */
    private static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    private static Object request(Tables db, StandInServer.Call c, JsonObject o, String remarks) {
        if (status(o) != 20) {
            return Json.fail(500, "只有进行中的订单可以申请取消");
        }
        if (!db.where("cancel", r -> str(r, "orderId").equals(str(o, "id")) && r.get("cancelStatus").getAsInt() == 1).isEmpty()) {
            return Json.fail(500, "已有待处理的取消申请");
        }
        db.insert("cancel", Json.obj("orderId", o.get("id"), "requestOrgId", c.user.get("orgId"), "cancelStatus", 1,
                "cancelRequestRemarks", remarks, "cancelRequestTime", System.currentTimeMillis(), "cancelResponseReadTime", 0));
        log(db, o, "1", "申请取消订单", remarks);
        return Json.ok();
    }

    private static void cancel(Tables db, JsonObject o, String what, String remarks) {
        for (JsonObject t : cars(db, o)) {
            t.addProperty("transportCarStatus", 8);
        }
        change(db, o, 40, what, remarks);
    }

    private static void change(Tables db, JsonObject o, int status, String what, String remarks) {
        o.addProperty("orderStatus", status);
        log(db, o, "1", what, remarks);
    }

    private static void log(Tables db, JsonObject o, String type, String what, String remark) {
        db.insert("operation", Json.obj("orderType", "2", "orderId", o.get("id"), "operationType", type, "nodeName", what, "remark", remark,
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
    }

    private static void setPrice(JsonObject o, double price) {
        o.addProperty("transportPrice", price);
        for (JsonElement s : o.getAsJsonArray("orderTransportSites")) {
            for (JsonElement l : s.getAsJsonObject().getAsJsonArray("productInfos")) {
                l.getAsJsonObject().addProperty("transportPrice", price);
            }
        }
    }

    private static void copySite(JsonObject into, JsonObject site) {
        into.add("siteId", site.has("siteId") ? site.get("siteId") : site.get("id"));
        for (String k : new String[]{"siteName", "areaName", "detailAddress", "lat", "lon", "shareImgUrl"}) {
            into.addProperty(k, str(site, k));
        }
    }

    private static void copyProduct(JsonObject into, JsonObject p) {
        into.add("pfId", p.has("pfId") ? p.get("pfId") : p.get("id"));
        for (String k : new String[]{"pmId", "ptId", "pcId2", "factoryOrgId"}) {
            into.addProperty(k, (long) num(p, k));
        }
        for (String k : new String[]{"ptName", "catName2", "brandName", "modelName", "factoryOrgName", "factoryOrgShortName", "factoryLat", "factoryLon"}) {
            into.addProperty(k, str(p, k));
        }
    }

    /** The row whose key (or else id) holds the value. */
    private static JsonObject find(Tables db, String table, String key, String value) {
        JsonObject r = db.one(table, key, value);
        return r != null ? r : db.one(table, "id", value);
    }

    /** True when the request sent no such list, or the list holds the value. */
    private static boolean in(StandInServer.Call c, String key, String value) {
        JsonElement e = c.params.get(key);
        if (e == null || e.isJsonNull()) {
            return true;
        }
        JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : JsonParser.parseString("[\"" + e.getAsString() + "\"]").getAsJsonArray();
        for (JsonElement x : a) {
            if (x.getAsString().equals(value)) {
                return true;
            }
        }
        return a.size() == 0;
    }

    private static long left(JsonObject o) {
        return (o.get("autoRefuseTime").getAsLong() - System.currentTimeMillis()) / 1000;
    }

    private static int status(JsonObject o) {
        return o.get("orderStatus").getAsInt();
    }

    private static JsonObject first(JsonArray a) {
        return a == null || a.size() == 0 ? new JsonObject() : a.get(0).getAsJsonObject();
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray arr(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().replaceAll("^(-?\\d+)\\.0$", "$1") : e.toString();
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
