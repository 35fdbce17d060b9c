// Stands in for LitePal 1.x's DataSupport: rows of each subclass in an SQLite table of its own (columns from its fields).
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSupport {
    private static SQLiteOpenHelper helper;
    private static Context helperApp;
    private static final Set<String> knownTables = new HashSet<>();
    private static final Pattern FOREIGN_KEY = Pattern.compile("\\b(\\w+_id)\\b");

    /** The row id once saved or found; transient, so neither a column nor a JSON key. */
    private transient long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** Sets values on every row of modelClass that matches conditions (a where clause, then its arguments). */
    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        String table = ensureTable(modelClass, conditions);
        return db().update(table, values, clause(conditions), arguments(conditions));
    }

    /** Inserts the row, or updates it when it was saved before; an associated saved row gets this row's id as its <owner>_id. */
    public synchronized boolean save() {
        try {
            String table = ensureTable(getClass());
            ContentValues values = new ContentValues();
            for (Field f : columns(getClass())) {
                if (!f.getName().equals("id")) putValue(values, f.getName(), f.get(this));
            }
            if (baseObjId > 0) {
                db().update(table, values, "id=?", new String[]{String.valueOf(baseObjId)});
            } else {
                baseObjId = db().insertOrThrow(table, null, values);
                Field id = idField(getClass());
                if (id != null) id.set(this, convert(baseObjId, id.getType()));
            }
            for (Field f : fields(getClass())) {
                Object other = f.get(this);
                if (other instanceof DataSupport && ((DataSupport) other).baseObjId > 0) {
                    String column = getClass().getSimpleName().toLowerCase(Locale.ROOT) + "_id";
                    // passed as a clause, the column name gets the column added to the other table if absent
                    String otherTable = ensureTable(other.getClass(), column);
                    ContentValues link = new ContentValues();
                    link.put(column, baseObjId);
                    db().update(otherTable, link, "id=?", new String[]{String.valueOf(((DataSupport) other).baseObjId)});
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        String table = ensureTable(modelClass, conditions);
        List<T> rows = new ArrayList<>();
        List<Field> columns = columns(modelClass);
        try (Cursor c = db().query(table, null, clause(conditions), arguments(conditions), null, null, "id")) {
            while (c.moveToNext()) {
                T row = newInstance(modelClass);
                ((DataSupport) row).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : columns) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, c.getString(i));
                    else if (t == double.class || t == float.class) f.set(row, convert(c.getDouble(i), t));
                    else f.set(row, convert(c.getLong(i), t));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** The database of the running Application (a new one, e.g. in the next test, opens its own). */
    private static SQLiteDatabase db() {
        Context app = application();
        if (helper == null || app != helperApp) {
            helperApp = app;
            knownTables.clear();
            helper = new SQLiteOpenHelper(app, "datasupport.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created when first needed.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** No initialize(Context) is ever called, so the running Application is asked for. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application for the database", e);
        }
    }

    /**
     * The table of modelClass, created if absent, with any <owner>_id foreign-key column that the
     * where clause (conditions[0]) names added to it.
     */
    private static String ensureTable(Class<?> modelClass, String... conditions) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        SQLiteDatabase db = db();
        if (knownTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        if (conditions.length > 0 && conditions[0] != null) {
            // the table's columns are read only when the clause names a <owner>_id column
            Set<String> existing = null;
            Matcher m = FOREIGN_KEY.matcher(conditions[0]);
            while (m.find()) {
                if (existing == null) {
                    existing = new HashSet<>();
                    try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                        while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
                    }
                }
                if (existing.add(m.group(1).toLowerCase(Locale.ROOT))) db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + m.group(1) + " INTEGER");
            }
        }
        return table;
    }

    /** The non-static, non-transient fields of the class and its superclasses below DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** The fields stored as columns: text and numbers (an associated DataSupport is a foreign key in its own table). */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> columns = new ArrayList<>();
        for (Field f : fields(modelClass)) {
            if (sqlType(f.getType()) != null) columns.add(f);
        }
        return columns;
    }

    private static Field idField(Class<?> modelClass) {
        for (Field f : columns(modelClass)) {
            if (f.getName().equals("id") && f.getType() != String.class) return f;
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) return "REAL";
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static void putValue(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Double || v instanceof Float) values.put(key, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(key, ((Number) v).longValue());
        else values.put(key, v.toString());
    }

    private static Object convert(Number n, Class<?> t) {
        if (t == int.class || t == Integer.class) return n.intValue();
        if (t == long.class || t == Long.class) return n.longValue();
        if (t == short.class || t == Short.class) return n.shortValue();
        if (t == byte.class || t == Byte.class) return n.byteValue();
        if (t == boolean.class || t == Boolean.class) return n.longValue() != 0;
        if (t == float.class || t == Float.class) return n.floatValue();
        return n.doubleValue();
    }

    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static String clause(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    private static String[] arguments(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }
}
