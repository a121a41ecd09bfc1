// Part of the Realm Java stand-in (io.realm): the in-memory store behind every Realm opened with one
// configuration name. Realm's native engine does not load on the JVM, so the objects are kept here
// for the life of the process: one table per model class, rows keyed by the @PrimaryKey field (read
// by reflection). Stored rows are the managed objects the queries hand out.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** Held by the Realm that is inside a write transaction; one writer at a time, as in Realm. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    /** Goes up on every change, so live results know when to look again. */
    private int version;

    static synchronized RealmStore forName(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    static synchronized void clearAll() {
        STORES.clear();
    }

    synchronized int version() {
        return version;
    }

    synchronized void touch() {
        version++;
    }

    /** The stored rows of clazz (and of its subclasses), in insertion order. */
    synchronized List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = new ArrayList<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
            if (clazz.isAssignableFrom(table.getKey())) {
                rows.addAll(table.getValue().values());
            }
        }
        return rows;
    }

    synchronized void deleteAll(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.remove(clazz);
        if (table != null) {
            for (RealmObject row : table.values()) {
                row.realmStore = null;
            }
        }
        version++;
    }

    synchronized void delete(RealmObject row) {
        LinkedHashMap<Object, RealmObject> table = tables.get(row.getClass());
        if (table == null) {
            return;
        }
        for (Map.Entry<Object, RealmObject> entry : table.entrySet()) {
            if (entry.getValue() == row) {
                table.remove(entry.getKey());
                row.realmStore = null;
                version++;
                return;
            }
        }
    }

    /**
     * Stores a copy of object, or updates in place the stored row with the same primary key, and
     * returns the stored row. Linked objects and lists are stored the same way.
     */
    synchronized <E extends RealmObject> E copyOrUpdate(E object) {
        return copyOrUpdate(object, new IdentityHashMap<Object, Object>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyOrUpdate(E object, IdentityHashMap<Object, Object> done) {
        if (object.realmStore == this) {
            return object;
        }
        Object already = done.get(object);
        if (already != null) {
            return (E) already;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKeyField(clazz);
        if (primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getName());
        }
        Object key = read(primaryKey, object);
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        E row = (E) table.get(key);
        if (row == null) {
            row = (E) newInstance(clazz);
            row.realmStore = this;
            table.put(key, row);
        }
        done.put(object, row);
        for (Field field : persistedFields(clazz)) {
            write(field, row, toStored(read(field, object), done));
        }
        version++;
        return row;
    }

    private Object toStored(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmObject) {
            return copyOrUpdate((RealmObject) value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(toStored(item, done));
            }
            return list;
        }
        return value;
    }

    /** A deep, unmanaged copy of a stored row. */
    static <E extends RealmObject> E detachedCopy(E row) {
        return detachedCopy(row, new IdentityHashMap<Object, Object>());
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E detachedCopy(E row, IdentityHashMap<Object, Object> done) {
        Object already = done.get(row);
        if (already != null) {
            return (E) already;
        }
        E copy = (E) newInstance(row.getClass());
        done.put(row, copy);
        for (Field field : persistedFields(row.getClass())) {
            write(field, copy, toDetached(read(field, row), done));
        }
        return copy;
    }

    private static Object toDetached(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmObject) {
            return detachedCopy((RealmObject) value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(toDetached(item, done));
            }
            return list;
        }
        return value;
    }

    /** The stored fields of clazz: every instance field below RealmObject that is not @Ignore. */
    static synchronized List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A RealmObject needs a no-argument constructor: " + clazz.getName(), e);
        }
    }
}
