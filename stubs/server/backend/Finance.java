// Stand-in back end: the endpoints of one area of the app's jobs (finance, the old "v2" back end: success is code 0).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Table "finance": the org's records, type 1 trade (运) / 2 transfer order (调) / 4 payment / 5 receipt /
 * 6 adjustment / 7 account transfer; tradeDirection 1 income, 2 expense; userType 2 customer, 3 transport
 * company, cooId the partner; status 1 pending, 2 approved, 3 refused; tradeTime "yyyy-MM-dd HH:mm:ss"; amount in yuan.
 * Table "account": a partner's project account {userType, cooId, name, itemName, value}.
 */
final class Finance {
    private static final String V2 = "/v2/logistics/finance/";
    private static final List<String> STATUS = Arrays.asList("", "待审核", "已审核", "已拒绝");
    private static final String[] FUND = {"现金", "银行转账", "承兑汇票"};

    private Finance() {
    }

    static void register(StandInServer s) {
        Tables db = s.db;
        s.on(V2 + "logisticsFinanceIndex", c -> index(db, c));
        s.on(V2 + "logisticsFinanceIndexList", c -> page(list(db, c, r -> type(r) != 6 && type(r) != 7), c));
        s.on(V2 + "listFinancePage", c -> page(list(db, c, r -> type(r) == ("1".equals(c.str("type")) ? 5 : 4)
                && (c.str("status").isEmpty() || c.str("status").equals(r.get("status").getAsString()))), c));
        s.on(V2 + "listReceiptPage", c -> page(list(db, c, r -> type(r) == 5 && c.str("status").equals(r.get("status").getAsString())), c));
        s.on(V2 + "listPaymentPage", c -> page(list(db, c, r -> type(r) == 4), c));
        s.on(V2 + "listAdjustFinancePage", c -> page(list(db, c, r -> type(r) == 6), c));
        s.on(V2 + "listSwitchFinancePage", c -> page(list(db, c, r -> type(r) == 7), c));
        s.on(V2 + "listFinanceDetailPage", c -> page(list(db, c, r -> type(r) != 6 && type(r) != 7 && filters(r, c)), c));
        s.on(V2 + "getLogisticsFinanceTotal", c -> {
            List<JsonObject> rows = list(db, c, r -> type(r) != 6 && type(r) != 7 && filters(r, c));
            return ok(Json.obj("totalCount", rows.size(),
                    "tradeReciveAmount", sum(rows, r -> type(r) <= 2 && dir(r) == 1).toPlainString(),
                    "tradePayAmount", sum(rows, r -> type(r) <= 2 && dir(r) == 2).toPlainString(),
                    "realReciveAmount", sum(rows, r -> type(r) == 5 && status(r) == 2).toPlainString(),
                    "realPayAmount", sum(rows, r -> type(r) == 4 && status(r) == 2).toPlainString()));
        });
        s.on(V2 + "listFinanceDetailPageCondition", c -> {
            List<JsonObject> rows = list(db, c, r -> true);
            return ok(Json.obj("productTypeList", options(rows, "productTypeId", "productTypeName", "id"),
                    "productFactoryList", options(rows, "productFactoryId", "productFactoryName", "id"),
                    "brandList", options(rows, "brand", "brand", null),
                    "specificationsList", options(rows, "specifications", "specifications", "code"),
                    "customerAddressList", options(rows, "customerAddressId", "itemName", "id")));
        });
        s.on(V2 + "payAndReceiptFinanceDetail", c -> detail(db, c));
        s.on(V2 + "financeDetailById", c -> detail(db, c));
        s.on(V2 + "accountDetails", c -> detail(db, c));
        s.on(V2 + "checkFinance", c -> {
            JsonObject r = mine(db, "finance", c.str("id"), c);
            if (r == null) {
                return fail("记录不存在");
            }
            if (status(r) != 1) {
                return fail("该记录已审核");
            }
            if (c.str("remarks").isEmpty()) {
                return fail("请输入审核备注");
            }
            boolean agree = "1".equals(c.str("type"));
            r.addProperty("status", agree ? 2 : 3);
            r.addProperty("statusText", STATUS.get(agree ? 2 : 3));
            r.addProperty("remarks", c.str("remarks"));
            r.addProperty("verifyTime", now());
            JsonObject account = r.has("customerAddressId") ? mine(db, "account", r.get("customerAddressId").getAsString(), c) : null;
            if (agree && account != null) {
                // A receipt approved adds to the partner's account, a payment approved takes from it.
                add(account, type(r) == 5 ? amount(r) : amount(r).negate());
            }
            return Json.obj("code", 0, "msg", agree ? "审核通过" : "已拒绝");
        });

        s.on("/v2/finance/itemNameByType", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : accounts(db, c, c.str("cooUserType"), c.str("id"))) {
                out.add(Json.obj("id", a.get("id"), "itemName", a.get("itemName"), "name", a.get("itemName")));
            }
            return Json.obj("code", 0, "msg", "操作成功", "data", out);
        });
        s.on(V2 + "applyFinance", c -> {
            JsonObject account = mine(db, "account", c.str("itemId"), c);
            if (account == null) {
                return fail("请选择项目名称");
            }
            BigDecimal amount = money(c.str("amount"));
            if (amount == null) {
                return fail("请输入金额");
            }
            JsonObject r = record(db, c, account, 4, 2, amount);
            r.addProperty("status", 1);
            r.addProperty("statusText", STATUS.get(1));
            // fundType numbers the payment form's types from 1.
            int fund = (int) c.num("fundType", 0);
            r.addProperty("fundType", fund);
            r.addProperty("fundTypeText", fund >= 1 && fund <= FUND.length ? FUND[fund - 1] : "");
            r.addProperty("tradeTime", c.str("tradeTime").length() == 10 ? c.str("tradeTime") + " 00:00:00" : c.str("tradeTime"));
            return Json.obj("code", 0, "msg", "提交成功");
        });
        s.on(V2 + "saveFinance", c -> {
            JsonObject account = mine(db, "account", c.str("customerAddressId"), c);
            BigDecimal amount = money(c.str("amount"));
            if (account == null || amount == null) {
                return fail(account == null ? "请选择项目" : "请输入金额");
            }
            // type 1 raises the account, 2 lowers it.
            boolean down = "2".equals(c.str("type")) || "下调".equals(c.str("type"));
            JsonObject r = record(db, c, account, 6, down ? 2 : 1, amount);
            r.addProperty("tradeTypeText", down ? "下调" : "上调");
            r.addProperty("status", 2);
            r.addProperty("statusText", STATUS.get(2));
            add(account, down ? amount.negate() : amount);
            return Json.obj("code", 0, "msg", "调整成功");
        });
        s.on(V2 + "switchAccount", c -> {
            JsonObject out = mine(db, "account", c.str("outAccountId"), c);
            JsonObject in = mine(db, "account", c.str("inAccountId"), c);
            BigDecimal amount = money(c.str("amount"));
            if (out == null || in == null || amount == null) {
                return fail(amount == null ? "请输入金额" : "请选择项目");
            }
            if (out == in) {
                return fail("调出项目与调入项目不能相同");
            }
            if (value(out).compareTo(amount) < 0) {
                return fail("调出项目余额不足");
            }
            JsonObject r = record(db, c, out, 7, 2, amount);
            r.addProperty("outItemName", out.get("itemName").getAsString());
            r.addProperty("inItemName", in.get("itemName").getAsString());
            r.addProperty("price", amount.doubleValue());
            r.addProperty("tradeTypeText", "调账");
            add(out, amount.negate());
            add(in, amount);
            return Json.obj("code", 0, "msg", "调账成功");
        });

        // Balances: type 1 the customers, 2 the transport companies; one row per partner, its accounts by id.
        s.on("/v2/logistics/account/listBalance", c -> {
            Map<String, JsonObject> partners = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject a : accounts(db, c, "1".equals(c.str("type")) ? "2" : "3", null)) {
                if (!a.get("name").getAsString().contains(c.str("name"))) {
                    continue;
                }
                JsonObject p = partners.computeIfAbsent(a.get("cooId").getAsString(),
                        k -> Json.obj("id", a.get("cooId"), "name", a.get("name"), "value", 0));
                p.addProperty("value", value(p).add(value(a)).doubleValue());
                total = total.add(value(a));
            }
            List<JsonObject> rows = new ArrayList<>(partners.values());
            return ok(Json.obj("count", rows.size(), "totalBalance", total.doubleValue(),
                    "pageUtils", Json.obj("totalCount", rows.size(), "list", Json.page(rows, c))));
        });
        s.on("/v2/logistics/account/listBalanceById", c -> {
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject a : accounts(db, c, "1".equals(c.str("type")) ? "2" : "3", c.str("id"))) {
                list.add(Json.obj("name", a.get("itemName"), "value", value(a).doubleValue(), "status", a.has("status") ? a.get("status").getAsInt() : 1));
                total = total.add(value(a));
            }
            return ok(Json.obj("totalBalance", total.doubleValue(), "listBalance", Json.obj("list", list)));
        });
    }

    private static JsonObject index(Tables db, StandInServer.Call c) {
        List<JsonObject> rows = list(db, c, r -> true);
        BigDecimal sell = sum(rows, r -> type(r) <= 2 && dir(r) == 1), buy = sum(rows, r -> type(r) <= 2 && dir(r) == 2);
        BigDecimal in = sum(rows, r -> type(r) == 5 && status(r) == 2), out = sum(rows, r -> type(r) == 4 && status(r) == 2);
        BigDecimal customers = BigDecimal.ZERO, transport = BigDecimal.ZERO;
        for (JsonObject a : accounts(db, c, null, null)) {
            if ("2".equals(a.get("userType").getAsString())) {
                customers = customers.add(value(a));
            } else {
                transport = transport.add(value(a));
            }
        }
        JsonObject d = Json.obj("incomeAmount", sell, "buyTotalAmount", buy, "realIncomeAmount", in, "realPayoutAmount", out,
                "receivableAmount", sell.subtract(in), "payableAmount", buy.subtract(out), "customerBalance", customers,
                "customerTransportBalance", transport, "otherTransportBalance", 0, "totalBalance", customers.add(transport));
        for (int d1 = 1; d1 <= 2; d1++) {
            int way = d1;
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject r : rows) {
                if (type(r) <= 2 && dir(r) == way) {
                    JsonObject g = groups.computeIfAbsent(r.get("productTypeName").getAsString(), k -> Json.obj("productTypeName", k,
                            "fundTypeText", r.has("fundTypeText") ? r.get("fundTypeText") : "", "amount", 0, "orderNums", 0, "tons", 0));
                    g.addProperty("amount", value(g, "amount").add(amount(r)).doubleValue());
                    g.addProperty("orderNums", g.get("orderNums").getAsInt() + 1);
                    g.addProperty("tons", value(g, "tons").add(value(r, "tradeNum")).doubleValue());
                }
            }
            String side = way == 1 ? "sell" : "buy";
            d.add(side + "List", Json.array(new ArrayList<>(groups.values())));
            d.addProperty(side + "TotalAmount", (way == 1 ? sell : buy).doubleValue());
            d.addProperty(side + "TotalOrderNums", rows.stream().filter(r -> type(r) <= 2 && dir(r) == way).count());
            d.addProperty(side + "TotalTons", groups.values().stream().map(g -> value(g, "tons")).reduce(BigDecimal.ZERO, BigDecimal::add).doubleValue());
        }
        return ok(d);
    }

    /** The org's records that pass the test and the date range (startDate/endDate on tradeTime), newest first, with the times the beans read. */
    private static List<JsonObject> list(Tables db, StandInServer.Call c, Predicate<JsonObject> test) {
        String from = day(c.str("startDate")), to = day(c.str("endDate"));
        List<JsonObject> rows = db.where("finance", r -> org(r, c) && test.test(r)
                && (from.isEmpty() || day(r).compareTo(from) >= 0) && (to.isEmpty() || day(r).compareTo(to) <= 0));
        rows.forEach(Finance::times);
        rows.sort((a, b) -> Long.compare(b.get("tradeTimeLong").getAsLong(), a.get("tradeTimeLong").getAsLong()));
        return rows;
    }

    /** The FinaceListBean page: {code:0, data:{currPage, pageSize, totalPage, totalCount, list}}. */
    private static JsonObject page(List<JsonObject> rows, StandInServer.Call c) {
        long size = c.num("limit", 10);
        return ok(Json.obj("currPage", c.num("page", 1), "pageSize", size, "totalCount", rows.size(),
                "totalPage", (rows.size() + size - 1) / Math.max(size, 1), "list", Json.page(rows, c)));
    }

    private static JsonObject detail(Tables db, StandInServer.Call c) {
        JsonObject r = mine(db, "finance", c.str("id"), c);
        if (r == null) {
            return fail("记录不存在");
        }
        times(r);
        // A record is read-only once reviewed, or when the org itself submitted it.
        r.addProperty("operateType", status(r) != 1 || r.has("userId") ? "1" : "0");
        return ok(r);
    }

    /** Filters of the finance detail list: direction (-1 all) and comma lists of ids or names; an empty list lets all through. */
    private static boolean filters(JsonObject r, StandInServer.Call c) {
        String way = c.str("tradeDirectionStr");
        return (way.isEmpty() || "-1".equals(way) || way.equals(r.get("tradeDirection").getAsString()))
                && in(r, "productTypeId", c.str("productTypeIdListStr")) && in(r, "productFactoryId", c.str("productFactoryIdListStr"))
                && in(r, "productPackaging", c.str("productPackagingListStr")) && in(r, "brand", c.str("brandListStr"))
                && in(r, "specifications", c.str("specificationListStr")) && in(r, "customerAddressId", c.str("customerAddressIdListStr"))
                && in(r, "cooId", c.str("dealersBuyerIdListStr")) && in(r, "cooId", c.str("logisticsBuyerIdListStr"))
                && in(r, "cooId", c.str("logisticsSellerIdListStr"));
    }

    private static boolean in(JsonObject r, String key, String list) {
        Set<String> wanted = new HashSet<>(Arrays.asList(list.split(",")));
        wanted.remove("");
        wanted.remove("-1");
        wanted.remove("全部");
        return wanted.isEmpty() || r.has(key) && wanted.contains(r.get(key).getAsString());
    }

    private static JsonArray options(List<JsonObject> rows, String key, String label, String idName) {
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            if (r.has(key) && r.has(label)) {
                JsonObject o = Json.obj("name", r.get(label));
                if (idName != null) {
                    o.add(idName, r.get(key));
                }
                seen.putIfAbsent(r.get(key).getAsString(), o);
            }
        }
        return Json.array(new ArrayList<>(seen.values()));
    }

    private static List<JsonObject> accounts(Tables db, StandInServer.Call c, String userType, String cooId) {
        return db.where("account", a -> org(a, c) && (userType == null || userType.equals(a.get("userType").getAsString()))
                && (cooId == null || cooId.equals(a.get("cooId").getAsString())));
    }

    /** A record the org makes on a partner's account. */
    private static JsonObject record(Tables db, StandInServer.Call c, JsonObject account, int type, int dir, BigDecimal amount) {
        JsonArray vouchers = new JsonArray();
        for (String id : c.str("voucher").split(",")) {
            JsonObject file = id.isEmpty() ? null : db.one("file", "id", id);
            if (file != null) {
                vouchers.add(file.get("url"));
            }
        }
        String t = account.get("userType").getAsString();
        return db.insert("finance", Json.obj("orgId", c.user.get("orgId"), "userId", c.user.get("id"), "type", type,
                "tradeDirection", dir, "tradeType", type, "tradeTypeText", type == 4 ? "付款" : "调整",
                "userType", Integer.parseInt(t), "userTypeText", "2".equals(t) ? "供货商" : "物流公司",
                "cooId", account.get("cooId"), "name", account.get("name"), "itemName", account.get("itemName"), "customerAddressId", account.get("id"),
                "amount", amount.doubleValue(), "tradeTime", now(), "remarks", c.str("remarks"), "voucherList", vouchers));
    }

    private static void times(JsonObject r) {
        String trade = r.has("tradeTime") ? r.get("tradeTime").getAsString() : now();
        long at = parse(trade);
        r.addProperty("tradeTime", trade);
        r.addProperty("tradeTimeLong", at);
        if (!r.has("createTimeLong")) {
            r.addProperty("createTimeLong", at);
        }
        r.addProperty("verifyTime", r.has("verifyTime") ? r.get("verifyTime").getAsString() : trade);
        r.addProperty("verifyTimeLong", parse(r.get("verifyTime").getAsString()));
        if (r.has("status") && !r.has("statusText")) {
            r.addProperty("statusText", STATUS.get(status(r)));
        }
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.length() == 10 ? time + " 00:00:00" : time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A date sent as yyyy-MM-dd, or as epoch milliseconds (ProDefiniteActivity), as yyyy-MM-dd. */
    private static String day(String sent) {
        return sent.matches("\\d+") ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(sent))) : sent;
    }

    private static String day(JsonObject r) {
        String t = r.get("tradeTime").getAsString();
        return t.substring(0, Math.min(10, t.length()));
    }

    private static JsonObject mine(Tables db, String table, String id, StandInServer.Call c) {
        JsonObject r = id.isEmpty() ? null : db.one(table, "id", id);
        return r != null && org(r, c) ? r : null;
    }

    private static boolean org(JsonObject r, StandInServer.Call c) {
        return r.has("orgId") && r.get("orgId").getAsString().equals(c.user.get("orgId").getAsString());
    }

    private static int type(JsonObject r) {
        return r.get("type").getAsInt();
    }

    private static int dir(JsonObject r) {
        return r.has("tradeDirection") ? r.get("tradeDirection").getAsInt() : 0;
    }

    private static int status(JsonObject r) {
        return r.has("status") ? r.get("status").getAsInt() : 0;
    }

    private static BigDecimal amount(JsonObject r) {
        return value(r, "amount");
    }

    private static BigDecimal value(JsonObject r) {
        return value(r, "value");
    }

    private static BigDecimal value(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(e.getAsString());
    }

    private static void add(JsonObject account, BigDecimal amount) {
        account.addProperty("value", value(account).add(amount).doubleValue());
    }

    private static BigDecimal sum(List<JsonObject> rows, Predicate<JsonObject> test) {
        return rows.stream().filter(test).map(Finance::amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal money(String text) {
        try {
            BigDecimal m = new BigDecimal(text.trim());
            return m.signum() > 0 ? m : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject ok(Object data) {
        JsonObject o = Json.data(data);
        o.addProperty("code", 0);
        return o;
    }

    private static JsonObject fail(String msg) {
        return Json.fail(500, msg);
    }
}
