// Stand-in for Sugar ORM's record base (com.orm.SugarRecord): stores each subclass in its own SQLite table.
package com.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.orm.dsl.Ignore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Table = the simple class name in UPPER_SNAKE (UserProfile -> USER_PROFILE); columns = ID plus each
 * non-static, non-transient String/Integer/Long field not marked @Ignore, in UPPER_SNAKE (regNo -> REG_NO).
 * Tables live in their own file, sugar_records.db, made on first use.
 */
public class SugarRecord {
    private static Context application;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<Class<?>>();

    protected Long id;

    /** Inserts the record, or replaces its row when id is set; stores and returns the row id (-1 on failure). */
    public long save() {
        ContentValues values = new ContentValues();
        if (id != null) {
            values.put("ID", id);
        }
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                String column = snake(field.getName());
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Rows are only inserted or replaced here. No other class reads or writes these tables,
        // because Sugar ORM reads the database name and version from the app manifest's meta-data,
        // while this code always uses the file sugar_records.db.
        long rowId = db(getClass()).insertWithOnConflict(snake(getClass().getSimpleName()), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1) {
            id = rowId;
        }
        return rowId;
    }

    /** Records matching the where clause; its ?s take the args. */
    public static <T> List<T> find(Class<T> type, String where, String... args) {
        List<T> records = new ArrayList<T>();
        Cursor cursor = db(type).query(snake(type.getSimpleName()), null, where, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T record = type.getConstructor().newInstance();
                ((SugarRecord) record).id = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
                for (Field field : fields(type)) {
                    int index = cursor.getColumnIndex(snake(field.getName()));
                    if (index < 0 || cursor.isNull(index)) {
                        field.set(record, null);
                    } else if (field.getType() == String.class) {
                        field.set(record, cursor.getString(index));
                    } else if (field.getType() == Long.class) {
                        field.set(record, cursor.getLong(index));
                    } else {
                        field.set(record, cursor.getInt(index));
                    }
                }
                records.add(record);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return records;
    }

    /** Number of records matching the where clause; its ?s take the args. */
    public static long count(Class<?> type, String where, String[] args) {
        return DatabaseUtils.queryNumEntries(db(type), snake(type.getSimpleName()), where, args);
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != SugarRecord.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> t = field.getType();
                // Fields of any other type are skipped without notice here. Sugar ORM also stores
                // primitives, booleans, doubles, dates and references to other records.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)
                        || (t != String.class && t != Integer.class && t != Long.class)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String snake(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.US);
    }

    /** The database, with the type's table made if it is not there yet. */
    private static synchronized SQLiteDatabase db(Class<?> type) {
        Context app;
        try {
            // No setup call is needed: the application comes from ActivityThread by reflection.
            // Sugar ORM instead takes its context from an init call made at app start.
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Opened again for a new application instance (a new process, or a new test).
        if (app != application || !database.isOpen()) {
            application = app;
            database = app.openOrCreateDatabase("sugar_records.db", Context.MODE_PRIVATE, null);
            created.clear();
        }
        // A table is made here when its type is first used. Sugar ORM makes the tables for its
        // domain classes when the database is created.
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(snake(type.getSimpleName()))
                    .append(" (ID INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(type)) {
                sql.append(", ").append(snake(field.getName()))
                        .append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }
}
