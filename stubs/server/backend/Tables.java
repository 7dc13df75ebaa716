// Stand-in back end: the in-memory tables. Rows are JSON objects; each table numbers its rows from 1.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Tables {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> last = new HashMap<>();

    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(tables.computeIfAbsent(table, k -> new ArrayList<>()));
    }

    /** Adds the row, giving it the next id of its table when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long id = last.merge(table, 1L, Long::sum);
            row.addProperty("id", id);
        }
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
        return row;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose key holds the value (compared as text), or null. */
    public synchronized JsonObject one(String table, String key, String value) {
        List<JsonObject> rows = where(table, r -> r.has(key) && !r.get(key).isJsonNull() && r.get(key).getAsString().equals(value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized int delete(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }
}
