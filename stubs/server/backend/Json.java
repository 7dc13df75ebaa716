// Stand-in back end: the answer shapes the app's beans parse.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Json {
    private static final Gson GSON = new Gson();

    private Json() {
    }

    /** An object from key, value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    public static JsonObject ok() {
        return obj("code", 200, "msg", "操作成功");
    }

    /** {code:200, msg, data}. */
    public static JsonObject data(Object data) {
        JsonObject o = ok();
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** {code:200, msg, rows, total}: the page asked for by pageNum/pageSize or page/limit (all rows when none is sent). */
    public static JsonObject rows(List<JsonObject> all, StandInServer.Call c) {
        JsonObject o = ok();
        o.add("rows", page(all, c));
        o.addProperty("total", all.size());
        return o;
    }

    public static JsonArray page(List<JsonObject> all, StandInServer.Call c) {
        long page = c.num("pageNum", c.num("page", 1));
        long size = c.num("pageSize", c.num("limit", all.size()));
        JsonArray out = new JsonArray();
        for (long i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    public static JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }
}
