// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stored columns of one model class, read and written by reflection. Every field declared
 * below RealmObject is a column unless it is static, transient or marked @Ignore. A column is
 * found by its Java field name or by the name given in @RealmField.
 */
final class ModelFields {

    private static final Map<Class<?>, ModelFields> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final List<Field> fields;
    final Field primaryKey;
    private final Map<String, Field> byName;
    private final Constructor<?> constructor;

    static ModelFields of(Class<?> type) {
        ModelFields info = CACHE.get(type);
        if (info == null) {
            info = new ModelFields(type);
            CACHE.put(type, info);
        }
        return info;
    }

    private ModelFields(Class<?> type) {
        this.type = type;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Field> columns = new ArrayList<>();
        Map<String, Field> names = new HashMap<>();
        Field key = null;
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Ignore.class) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                columns.add(f);
                names.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    if (key != null) {
                        // Realm rejects a second @PrimaryKey when it processes the model classes
                        // at build time; this stub fails only when the class is first used.
                        throw new IllegalStateException(type.getName() + " has more than one @PrimaryKey");
                    }
                    key = f;
                }
            }
        }
        // Internal names are added after all Java names, so a Java name always wins.
        for (Field f : columns) {
            RealmField rf = f.getAnnotation(RealmField.class);
            if (rf == null) {
                continue;
            }
            String internal = !rf.name().isEmpty() ? rf.name() : rf.value();
            if (!internal.isEmpty() && !names.containsKey(internal)) {
                names.put(internal, f);
            }
        }
        this.fields = Collections.unmodifiableList(columns);
        this.byName = names;
        this.primaryKey = key;
        try {
            // Any no-argument constructor is accepted, private ones included, because
            // setAccessible opens it; Realm requires model classes to have a public one.
            this.constructor = type.getDeclaredConstructor();
            this.constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    /**
     * The column of a query or sort. Unknown names fail as they do in Realm.
     */
    Field field(String name) {
        Field f = name == null ? null : byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", name, type.getSimpleName()));
        }
        return f;
    }

    Object newInstance() {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Object primaryKeyValue(Object obj) {
        return get(primaryKey, obj);
    }

    Object[] values(Object obj) {
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = get(fields.get(i), obj);
        }
        return values;
    }

    void setValues(Object obj, Object[] values) {
        try {
            for (int i = 0; i < values.length; i++) {
                fields.get(i).set(obj, values[i]);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void copy(Object from, Object to) {
        setValues(to, values(from));
    }
}
