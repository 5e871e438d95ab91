// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on one class, over all its rows or over the rows of a result. Conditions are joined
 * by AND; or() starts another alternative of the current group, so "a, b, or, c" matches
 * (a AND b) OR c. beginGroup/endGroup nest. findAll returns live results that keep the
 * conditions as they were at that call.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> parent;
    private final ModelFields info;

    private final List<Group> groups = new ArrayList<>();
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> parent) {
        this.realm = realm;
        this.clazz = clazz;
        this.parent = parent;
        this.info = ModelFields.of(clazz);
        groups.add(new Group());
    }

    // ---- conditions

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field f = info.field(fieldName);
        groups.get(groups.size() - 1).current.add(row -> test.test(ModelFields.get(f, row)));
        return this;
    }

    private RealmQuery<E> addTyped(String fieldName, Object value, Predicate<Object> test) {
        checkType(info.field(fieldName), value);
        return add(fieldName, test);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addTyped(fieldName, value, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addTyped(fieldName, value, v -> sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addTyped(fieldName, value, v -> sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addTyped(fieldName, value, v -> Objects.equals(v, value));
    }

    /**
     * Also matches rows whose value is null, as in Realm.
     */
    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return addTyped(fieldName, value, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return addTyped(fieldName, value, v -> !sameValue(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return addTyped(fieldName, value, v -> !sameValue(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return addTyped(fieldName, value, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        checkType(info.field(fieldName), "");
        List<String> list = Arrays.asList(values.clone());
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        checkText(fieldName, value);
        return add(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c < 0);
    }

    private RealmQuery<E> compare(String fieldName, long value, java.util.function.IntPredicate accept) {
        Field f = info.field(fieldName);
        if (!isNumber(f.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field.");
        }
        return add(fieldName, v -> v != null && accept.test(Double.compare(((Number) v).doubleValue(), (double) value)));
    }

    // ---- grouping

    public RealmQuery<E> beginGroup() {
        groups.add(new Group());
        return this;
    }

    public RealmQuery<E> or() {
        Group g = groups.get(groups.size() - 1);
        if (g.current.isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        g.alternatives.add(g.current);
        g.current = new ArrayList<>();
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Subqueries must end with endGroup()");
        }
        Group g = groups.remove(groups.size() - 1);
        Predicate<Object> closed = g.snapshot();
        groups.get(groups.size() - 1).current.add(closed);
        return this;
    }

    // ---- sorting

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length || fieldNames.length == 0) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String name : fieldNames) {
            info.field(name);
        }
        this.sortFields = fieldNames.clone();
        this.sortOrders = sortOrders.clone();
        return this;
    }

    // ---- results

    public RealmResults<E> findAll() {
        // Unlike Realm, whose findAll, findFirst and count throw IllegalStateException on a closed
        // Realm, this stub runs them with no closed check.
        RealmResults<E> results = build();
        realm.store.register(results);
        return results;
    }

    /**
     * The first matching row (in sort order when sorted), or null.
     */
    public E findFirst() {
        List<E> rows = build();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return build().size();
    }

    private RealmResults<E> build() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing right-parenthesis, endGroup()");
        }
        Predicate<Object> filter = groups.get(0).snapshot();
        Comparator<Object> order = sortFields == null ? null : comparator(info, sortFields, sortOrders);
        return new RealmResults<>(realm, clazz, parent, filter, order);
    }

    // ---- helpers

    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        List<Predicate<Object>> current = new ArrayList<>();

        Predicate<Object> snapshot() {
            List<List<Predicate<Object>>> all = new ArrayList<>();
            for (List<Predicate<Object>> alt : alternatives) {
                all.add(new ArrayList<>(alt));
            }
            if (!current.isEmpty() || all.isEmpty()) {
                all.add(new ArrayList<>(current));
            }
            return row -> {
                for (List<Predicate<Object>> alt : all) {
                    boolean match = true;
                    for (Predicate<Object> p : alt) {
                        if (!p.test(row)) {
                            match = false;
                            break;
                        }
                    }
                    if (match) {
                        return true;
                    }
                }
                return false;
            };
        }
    }

    private void checkText(String fieldName, String value) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        if (info.field(fieldName).getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field.");
        }
    }

    private static boolean isNumber(Class<?> t) {
        return t == int.class || t == long.class || t == short.class || t == byte.class || t == float.class || t == double.class
                || Number.class.isAssignableFrom(t);
    }

    private static void checkType(Field f, Object value) {
        if (value == null) {
            if (f.getType().isPrimitive()) {
                throw new IllegalArgumentException("Field '" + f.getName() + "' cannot be null.");
            }
            return;
        }
        Class<?> t = f.getType();
        boolean ok;
        if (value instanceof String) {
            ok = t == String.class;
        } else if (value instanceof Boolean) {
            ok = t == boolean.class || t == Boolean.class;
        } else {
            ok = isNumber(t);
        }
        if (!ok) {
            throw new IllegalArgumentException("Field '" + f.getName() + "': type mismatch. Was " + value.getClass().getSimpleName()
                    + ", expected " + t.getSimpleName() + ".");
        }
    }

    private static boolean sameValue(Object stored, Number value) {
        if (stored == null || value == null) {
            return stored == value;
        }
        return ((Number) stored).doubleValue() == value.doubleValue();
    }

    /**
     * Nulls first in ascending order, as in Realm.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparator<Object> comparator(ModelFields info, String[] fields, Sort[] orders) {
        Comparator<Object> result = null;
        for (int i = 0; i < fields.length; i++) {
            Field f = info.field(fields[i]);
            Comparator<Object> one = (a, b) -> {
                Object x = ModelFields.get(f, a);
                Object y = ModelFields.get(f, b);
                if (x == null || y == null) {
                    return x == null ? (y == null ? 0 : -1) : 1;
                }
                if (x instanceof Number && y instanceof Number) {
                    return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                }
                return ((Comparable) x).compareTo(y);
            };
            if (orders[i] == Sort.DESCENDING) {
                one = one.reversed();
            }
            result = result == null ? one : result.thenComparing(one);
        }
        return result;
    }
}
