// Stand-in back end: searching the carrier's tables (global search; order / transport search with filters).
// The lists themselves are served by the areas that own the tables (orders, Transport's car list with the filter
// below, Fleet's cars and drivers, Partners' partners); here the weight totals of what a search finds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.function.BiPredicate;

public final class Search {
    private Search() {
    }

    static void register(StandInServer s) {
        s.on("/order/orderTransport/listOrdersStatistics", c -> {
            // An order's weights are those of its cars (not the cancelled ones), as the order rows show them.
            List<JsonObject> found = orders(s.db, c);
            JsonObject t = totals(s.db.where("transport", r -> !"8".equals(text(r, "transportCarStatus"))
                    && found.stream().anyMatch(o -> text(o, "id").equals(text(r, "orderId")))));
            t.addProperty("total", found.size());
            return Json.data(t);
        });
        s.on("/order/orderTransportCar/listSendCarOrderStatistics", c -> Json.data(totals(filter(Transport.mine(s.db, c.user), c))));
    }

    /** Project orders: orderSn (part of), orderStatus, siteIds, cooOrgIds, cooOrgTypes, productFactoryIds, beginOrderTime..endOrderTime. */
    public static List<JsonObject> orders(Tables db, StandInServer.Call c) {
        return mine(db, "order", c, r -> contains(r, c.str("orderSn"), "orderSn")
                && (!c.params.has("orderStatus") || text(r, "orderStatus").equals(c.str("orderStatus")))
                && in(r, c, "siteIds", "siteId", "orderTransportSites") && in(r, c, "cooOrgIds", "cooOrgId")
                && in(r, c, "cooOrgTypes", "cooOrgType") && in(r, c, "productFactoryIds", "productFactoryId", "orderTransportSites")
                && within(r, c, "beginOrderTime", "endOrderTime"));
    }

    /** The rows that match: searchValue (order no., plate, driver, partner, site), cooOrgId, otcStatus, siteIds, driverIds, carIds, beginTime..endTime. */
    public static List<JsonObject> filter(List<JsonObject> rows, StandInServer.Call c) {
        rows.removeIf(r -> !transport(r, c));
        return rows;
    }

    private static boolean transport(JsonObject r, StandInServer.Call c) {
        return (contains(r, c.str("searchValue"), "otcSn", "orderSn", "plateNo", "driverName", "driverTel", "cooOrgName", "cooOrgRemarkName")
                || contains(r, c.str("searchValue"), "lades", "delivers"))
                && (c.str("cooOrgId").isEmpty() || text(r, "cooOrgId").equals(c.str("cooOrgId")))
                && in(r, c, "otcStatus", "transportCarStatus") && in(r, c, "siteIds", "siteId", "lades", "delivers")
                && in(r, c, "driverIds", "driverId") && in(r, c, "carIds", "carId") && within(r, c, "beginTime", "endTime");
    }

    /** Weight totals of the rows found (the header of the search results). */
    static JsonObject totals(List<JsonObject> rows) {
        double deliver = 0, lade = 0, diff = 0;
        for (JsonObject r : rows) {
            deliver += number(r, "totalDeliverWeight");
            lade += number(r, "totalLadeWeight");
            diff += number(r, "totalDiffWeight");
        }
        return Json.obj("total", rows.size(), "totalDeliverWeight", deliver, "totalLadeWeight", lade, "totalDiffWeight", diff);
    }

    /** Rows of the signed-in carrier (rows without an orgId belong to everyone), newest first. */
    private static List<JsonObject> mine(Tables db, String table, StandInServer.Call c, java.util.function.Predicate<JsonObject> test) {
        String org = text(c.user, "orgId");
        List<JsonObject> rows = db.where(table, r -> (!r.has("orgId") || text(r, "orgId").equals(org)) && test.test(r));
        Collections.reverse(rows);
        return rows;
    }

    private static String text(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().replaceAll("\\.0+$", "") : e.toString();
    }

    private static double number(JsonObject r, String key) {
        try {
            return Double.parseDouble(text(r, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The keyword is empty or part of one of the fields (or of a field of the rows in a listed array). */
    private static boolean contains(JsonObject r, String word, String... keys) {
        return word.isEmpty() || any(r, keys, (o, k) -> o.has(k) && o.get(k).isJsonArray()
                ? contains(o.get(k).getAsJsonArray(), word) : text(o, k).contains(word));
    }

    private static boolean contains(JsonArray nested, String word) {
        for (JsonElement e : nested) {
            if (e.isJsonObject() && contains(e.getAsJsonObject(), word, "siteName", "address", "name")) {
                return true;
            }
        }
        return false;
    }

    /** The filter (a list, or one value) is not sent or holds the row's value of the key (or of a row in a listed array). */
    private static boolean in(JsonObject r, StandInServer.Call c, String param, String key, String... arrays) {
        JsonElement f = c.params.get(param);
        if (f == null || f.isJsonNull() || f.isJsonArray() && f.getAsJsonArray().size() == 0 || c.str(param).isEmpty()) {
            return true;
        }
        JsonArray wanted = f.isJsonArray() ? f.getAsJsonArray() : new JsonArray();
        if (!f.isJsonArray()) {
            wanted.add(f);
        }
        for (JsonElement w : wanted) {
            String v = w.getAsString().replaceAll("\\.0+$", "");
            if (text(r, key).equals(v) || any(r, arrays, (o, a) -> o.has(a) && o.get(a).isJsonArray() && hasValue(o.get(a).getAsJsonArray(), key, v))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasValue(JsonArray nested, String key, String v) {
        for (JsonElement e : nested) {
            if (e.isJsonObject() && text(e.getAsJsonObject(), key).equals(v)) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(JsonObject r, StandInServer.Call c, String from, String to) {
        long t = (long) number(r, "createTime");
        return t >= c.num(from, Long.MIN_VALUE) && t <= c.num(to, Long.MAX_VALUE);
    }

    private static boolean any(JsonObject r, String[] keys, BiPredicate<JsonObject, String> test) {
        for (String k : keys) {
            if (test.test(r, k)) {
                return true;
            }
        }
        return false;
    }
}
