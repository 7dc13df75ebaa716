// Stand-in for LitePal 3.x: reflection-mapped tables on Android's SQLite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<>();

    public static synchronized void initialize(Context context) {
        db = context.getApplicationContext().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    public static <T> List<T> findAll(Class<T> type) {
        return where().find(type);
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static synchronized int deleteAll(Class<?> type, String... conditions) {
        table(type);
        return db.delete(type.getSimpleName(), clause(conditions), args(conditions));
    }

    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> type) {
            synchronized (LitePal.class) {
                table(type);
                List<T> list = new ArrayList<>();
                try (Cursor c = db.query(type.getSimpleName(), null, clause(conditions), args(conditions), null, null, "id")) {
                    while (c.moveToNext()) {
                        T item = type.newInstance();
                        for (Field f : fields(type)) read(f, item, c, c.getColumnIndexOrThrow(f.getName()));
                        ((LitePalSupport) item).assignId(c.getLong(c.getColumnIndexOrThrow("id")));
                        list.add(item);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return list;
            }
        }
    }

    /** Used by LitePalSupport.save(): inserts, or updates the row of a saved item; returns the id. */
    public static synchronized long save(LitePalSupport item, long id) {
        Class<?> type = item.getClass();
        table(type);
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(type)) {
                Object v = f.get(item);
                if (v instanceof Boolean) v = (Boolean) v ? 1 : 0;
                values.put(f.getName(), v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (id > 0 && db.update(type.getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)}) > 0) return id;
        return db.insert(type.getSimpleName(), null, values);
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 || conditions[0].isEmpty() ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static void table(Class<?> type) {
        if (!created.add(type)) return;
        // An existing table is kept as it is, so a field added to the class later gets no column
        // here, while LitePal alters the table when the version in litepal.xml rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(type)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        db.execSQL(sql.append(')').toString());
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) return "REAL";
        return "INTEGER";
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = type; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Fields of other types, such as java.util.Date, keep their default here, while LitePal reads
     * those as well.
     */
    private static void read(Field f, Object item, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i) && !t.isPrimitive()) f.set(item, null);
        else if (t == String.class) f.set(item, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
        else if (t == double.class || t == Double.class) f.set(item, c.getDouble(i));
        else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
        else if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
    }
}
