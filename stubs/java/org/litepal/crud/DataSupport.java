/*
 * Each call that touches a model class builds its table with CREATE TABLE IF NOT EXISTS, rather
 * than from LitePal's litepal.xml mapping. So a table that already exists never gains columns for
 * fields added to the class later.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName : DataSupport
 * @Package : org.litepal.crud
 * @Description : Stand-in for LitePal 1.x DataSupport, with the calls this app makes (findAll, deleteAll,
 * delete, save). One table for each model class, named after it, with an "id" key and a column for each
 * String, number or boolean field of the class; a field named "id" gets the row id.
 */
public class DataSupport {

    /**
     * Only fields of these types are stored; LitePal also maps java.util.Date and char fields,
     * which are skipped here.
     */
    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(String.class, Boolean.class, boolean.class,
            Long.class, long.class, Integer.class, int.class, Short.class, short.class, Byte.class, byte.class,
            Float.class, float.class, Double.class, double.class);

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor cursor = table(modelClass).query(tableName(modelClass), null, null, null, null, null, "id");
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields(modelClass)) {
                    read(cursor, cursor.getColumnIndex(field.getName()), field, model);
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public static int deleteAll(Class<?> modelClass) {
        return table(modelClass).delete(tableName(modelClass), null, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Inserts this object, or replaces its row when its id is already set; the id field gets the row id. */
    public boolean save() {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                if ("id".equals(field.getName())) {
                    idField = field;
                    if (value == null || ((Number) value).longValue() <= 0) {
                        continue;
                    }
                }
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            // With CONFLICT_REPLACE, a row that has the same id is deleted and a new one is
            // inserted in its place, whereas LitePal updates the row of an object that is already
            // saved.
            long id = table(getClass()).insertWithOnConflict(tableName(getClass()), null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            if (id == -1) {
                return false;
            }
            if (idField != null) {
                read(id, idField, this);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The stored fields: instance fields of String, number or boolean type, up to DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && TYPES.contains(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The database, with the class's table made if missing. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(modelClass))
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            Class<?> type = field.getType();
            if (!"id".equals(field.getName())) {
                sql.append(", \"").append(field.getName()).append("\" ").append(type == String.class ? "TEXT"
                        : type == float.class || type == double.class || type == Float.class || type == Double.class
                        ? "REAL" : "INTEGER");
            }
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static void read(Cursor cursor, int column, Field field, Object model) throws IllegalAccessException {
        if (column < 0 || cursor.isNull(column)) {
            return;
        }
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(column));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(column) != 0);
        } else if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            read(cursor.getDouble(column), field, model);
        } else {
            read(cursor.getLong(column), field, model);
        }
    }

    /** Sets a number field from a stored value, converted to the field's type. */
    private static void read(Number value, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == long.class || type == Long.class) {
            field.set(model, value.longValue());
        } else if (type == int.class || type == Integer.class) {
            field.set(model, value.intValue());
        } else if (type == short.class || type == Short.class) {
            field.set(model, value.shortValue());
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, value.byteValue());
        } else if (type == float.class || type == Float.class) {
            field.set(model, value.floatValue());
        } else {
            field.set(model, value.doubleValue());
        }
    }
}
