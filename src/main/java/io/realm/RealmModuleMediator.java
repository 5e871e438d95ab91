/*
 * Routes operations for thirteen fixed model classes to class-specific static routines: schema
 * lookups (b, d), a string per class (h), the depth-and-cache routine (c), single and collection
 * handling against a realm (i, j, k) and instance creation (l). Each dispatching method tests the
 * class with equals against the same thirteen classes in the same order, and a class outside them
 * ends in throwing the exception returned by o.e. The only state the class itself holds is
 * MODEL_CLASSES, built once in the static initializer and returned by f. Objects passed to i, j
 * and k are resolved to a model class by stepping up one level when they implement
 * io.realm.internal.n, while c always steps up one level.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class RealmModuleMediator extends io.realm.internal.o {

    /**
     * Holds the thirteen model classes every dispatch chain below recognises; it is assigned once
     * in the static block and never reassigned, so f hands out the same object on every call.
     */
    private static final Set<Class<? extends u>> MODEL_CLASSES;

    static {
        // Capacity 13 equals the number of adds, but with HashMap's default 0.75 load factor the
        // 16-slot table holds 12 entries before growing, so the thirteenth add triggers one resize
        // to 32 slots.
        Set<Class<? extends u>> modelClasses = new HashSet<Class<? extends u>>(13);
        modelClasses.add(com.callatra.entity.database.ProductRecord2.class);
        modelClasses.add(com.callatra.entity.database.StoreRecord.class);
        modelClasses.add(com.callatra.entity.database.ContactRecord.class);
        modelClasses.add(com.callatra.entity.database.OrderRecord.class);
        modelClasses.add(com.callatra.entity.database.OrderDeliveryDB.class);
        modelClasses.add(com.callatra.entity.database.AddressRecord.class);
        modelClasses.add(com.callatra.entity.database.DataRecord.class);
        modelClasses.add(com.callatra.entity.database.CodeRecord.class);
        modelClasses.add(com.callatra.entity.database.ProfileRecord.class);
        modelClasses.add(com.callatra.entity.database.ProductRecord.class);
        modelClasses.add(com.callatra.entity.database.SettingsRecord.class);
        modelClasses.add(com.callatra.entity.database.LabelEntry.class);
        modelClasses.add(com.callatra.entity.database.ContactRecord2.class);
        // The unmodifiable wrapper makes add or remove through f throw
        // UnsupportedOperationException, and the backing HashSet is reachable only through this
        // wrapper, so the contents are fixed after class initialization; iteration follows hash
        // order, not the order of the adds above.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Passes schemaInfo to the matching class's static routine and returns its result, e.g.
     * StoreRecord goes to h0.p9 and ContactRecord2 to n0.z9; o.a is applied to clazz before any
     * comparison, so it runs even for a class the chain will reject.
     */
    @Override
    public io.realm.internal.c_2 b(Class<? extends u> clazz, OsSchemaInfo schemaInfo) {
        io.realm.internal.o.a(clazz);
        // Class objects are compared with equals, so a subclass of a model class does not match
        // its parent here; only the exact model class selects a branch.
        if (clazz.equals(com.callatra.entity.database.ProductRecord2.class)) {
            return io.realm.r0.wa(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.StoreRecord.class)) {
            return io.realm.h0.p9(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.ContactRecord.class)) {
            return io.realm.d0.B9(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.OrderRecord.class)) {
            return io.realm.f0.A9(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
            return io.realm.p0.Dc(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.AddressRecord.class)) {
            return io.realm.t0.U9(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.DataRecord.class)) {
            return io.realm.b1.ka(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.CodeRecord.class)) {
            return io.realm.l0.r9(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.ProfileRecord.class)) {
            return io.realm.v0.W9(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.ProductRecord.class)) {
            return io.realm.j0.sa(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.SettingsRecord.class)) {
            return io.realm.x0.u9(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.LabelEntry.class)) {
            return io.realm.z0.r9(schemaInfo);
        } else if (clazz.equals(com.callatra.entity.database.ContactRecord2.class)) {
            return io.realm.n0.z9(schemaInfo);
        } else {
            // Reached for any class outside the thirteen; the exception is built by o.e from clazz
            // and thrown, so the method never returns null.
            throw io.realm.internal.o.e(clazz);
        }
    }

    /**
     * Resolves the model class from the object's direct superclass, calls that class's routine,
     * and casts the result back to the caller's type E.
     */
    @Override
    public <E extends u> E c(E realmObject, int maxDepth, Map<u, io.realm.internal.n.a<u>> cache) {
        // Managed objects are proxies, so the model class is the superclass
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        // getSuperclass is taken unconditionally, unlike in i, j and k, so the object's own class
        // must be a direct subclass of a model class; an instance whose own class is
        // ProductRecord2 resolves to ProductRecord2's superclass and reaches the throw below
        // unless that superclass is itself one of the thirteen.
        if (clazz.equals(com.callatra.entity.database.ProductRecord2.class)) {
            // The literal 0 is passed ahead of the caller's maxDepth and cache; clazz.cast then
            // checks the returned object against the resolved model class at run time, throwing
            // ClassCastException on a mismatch.
            return clazz.cast(io.realm.r0.xa((com.callatra.entity.database.ProductRecord2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.StoreRecord.class)) {
            return clazz.cast(io.realm.h0.q9((com.callatra.entity.database.StoreRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.ContactRecord.class)) {
            return clazz.cast(io.realm.d0.C9((com.callatra.entity.database.ContactRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.OrderRecord.class)) {
            return clazz.cast(io.realm.f0.B9((com.callatra.entity.database.OrderRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
            return clazz.cast(io.realm.p0.Ec((com.callatra.entity.database.OrderDeliveryDB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.AddressRecord.class)) {
            return clazz.cast(io.realm.t0.V9((com.callatra.entity.database.AddressRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.DataRecord.class)) {
            return clazz.cast(io.realm.b1.la((com.callatra.entity.database.DataRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.CodeRecord.class)) {
            return clazz.cast(io.realm.l0.s9((com.callatra.entity.database.CodeRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.ProfileRecord.class)) {
            return clazz.cast(io.realm.v0.X9((com.callatra.entity.database.ProfileRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.ProductRecord.class)) {
            return clazz.cast(io.realm.j0.ta((com.callatra.entity.database.ProductRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.SettingsRecord.class)) {
            return clazz.cast(io.realm.x0.v9((com.callatra.entity.database.SettingsRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.LabelEntry.class)) {
            return clazz.cast(io.realm.z0.s9((com.callatra.entity.database.LabelEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.callatra.entity.database.ContactRecord2.class)) {
            return clazz.cast(io.realm.n0.A9((com.callatra.entity.database.ContactRecord2) realmObject, 0, maxDepth, cache));
        } else {
            throw io.realm.internal.o.e(clazz);
        }
    }

    /**
     * Builds a fresh HashMap on every call, pairing each model class with the value from that
     * class's no-argument static routine, so each caller gets its own mutable map and all thirteen
     * routines run again on each call.
     */
    @Override
    public Map<Class<? extends u>, OsObjectSchemaInfo> d() {
        // As with the set above, capacity 13 matches the thirteen puts, and the thirteenth entry
        // causes one resize of the 16-slot table.
        Map<Class<? extends u>, OsObjectSchemaInfo> map = new HashMap<Class<? extends u>, OsObjectSchemaInfo>(13);
        map.put(com.callatra.entity.database.ProductRecord2.class, io.realm.r0.za());
        map.put(com.callatra.entity.database.StoreRecord.class, io.realm.h0.s9());
        map.put(com.callatra.entity.database.ContactRecord.class, io.realm.d0.E9());
        map.put(com.callatra.entity.database.OrderRecord.class, io.realm.f0.D9());
        map.put(com.callatra.entity.database.OrderDeliveryDB.class, io.realm.p0.Gc());
        map.put(com.callatra.entity.database.AddressRecord.class, io.realm.t0.X9());
        map.put(com.callatra.entity.database.DataRecord.class, io.realm.b1.na());
        map.put(com.callatra.entity.database.CodeRecord.class, io.realm.l0.u9());
        map.put(com.callatra.entity.database.ProfileRecord.class, io.realm.v0.Z9());
        map.put(com.callatra.entity.database.ProductRecord.class, io.realm.j0.va());
        map.put(com.callatra.entity.database.SettingsRecord.class, io.realm.x0.x9());
        map.put(com.callatra.entity.database.LabelEntry.class, io.realm.z0.u9());
        map.put(com.callatra.entity.database.ContactRecord2.class, io.realm.n0.C9());
        return map;
    }

    @Override
    public Set<Class<? extends u>> f() {
        // Returns the shared unmodifiable set itself rather than a copy, so every caller sees the
        // same instance.
        return MODEL_CLASSES;
    }

    /**
     * Maps each model class to a fixed string literal chosen by class identity, not derived from
     * the class's own name: ContactRecord2 yields "OrderDeliveryCashDB" and OrderRecord yields
     * "CodeDB". OrderDeliveryDB is the only class whose string equals its simple name.
     */
    @Override
    public String h(Class<? extends u> clazz) {
        // o.a is applied to clazz before the chain, as in b and l.
        io.realm.internal.o.a(clazz);
        if (clazz.equals(com.callatra.entity.database.ProductRecord2.class)) {
            return "RealMessageDB";
        } else if (clazz.equals(com.callatra.entity.database.StoreRecord.class)) {
            return "ConfigDB";
        } else if (clazz.equals(com.callatra.entity.database.ContactRecord.class)) {
            return "BrDB";
        } else if (clazz.equals(com.callatra.entity.database.OrderRecord.class)) {
            return "CodeDB";
        } else if (clazz.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
            return "OrderDeliveryDB";
        } else if (clazz.equals(com.callatra.entity.database.AddressRecord.class)) {
            return "StDB";
        } else if (clazz.equals(com.callatra.entity.database.DataRecord.class)) {
            return "WkMemberDB";
        } else if (clazz.equals(com.callatra.entity.database.CodeRecord.class)) {
            return "DvryShareDB";
        } else if (clazz.equals(com.callatra.entity.database.ProfileRecord.class)) {
            return "StWordAddrDB";
        } else if (clazz.equals(com.callatra.entity.database.ProductRecord.class)) {
            return "DvryGroupDB";
        } else if (clazz.equals(com.callatra.entity.database.SettingsRecord.class)) {
            return "StWordGrpDB";
        } else if (clazz.equals(com.callatra.entity.database.LabelEntry.class)) {
            return "UserSettingDB";
        } else if (clazz.equals(com.callatra.entity.database.ContactRecord2.class)) {
            return "OrderDeliveryCashDB";
        } else {
            throw io.realm.internal.o.e(clazz);
        }
    }

    /**
     * The first element's class picks one of thirteen branches. That element goes to the class's
     * single-object routine (e.g. r0.Aa), and if more remain, the same iterator, already past the
     * first element, goes to the class's bulk routine (r0.Ba) with the same cache. An empty
     * collection makes no call and throws nothing.
     */
    @Override
    public void i(n realm, Collection<? extends u> objects) {
        Iterator<? extends u> iterator = objects.iterator();
        // clazz stays null only on the empty-collection path, where it is never read.
        java.lang.Class clazz = null;
        if (iterator.hasNext()) {
            // The first object is inserted on its own; the rest go in bulk for its class.
            Map<u, Long> cache = new HashMap<u, Long>(objects.size());
            // next is called exactly once before the bulk call, so the bulk routine starts at the
            // second element; the cache was sized to objects.size() and is shared between the
            // single and bulk calls, so entries recorded for the first element remain in the map
            // while the rest are handled.
            u object = iterator.next();
            // Objects implementing io.realm.internal.n resolve to their direct superclass and
            // others to their own class; e.g. a plain StoreRecord and an io.realm.internal.n
            // subclass of StoreRecord both land in the StoreRecord branch.
            clazz = ((object instanceof io.realm.internal.n) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(com.callatra.entity.database.ProductRecord2.class)) {
                io.realm.r0.Aa(realm, (com.callatra.entity.database.ProductRecord2) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.StoreRecord.class)) {
                io.realm.h0.t9(realm, (com.callatra.entity.database.StoreRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.ContactRecord.class)) {
                io.realm.d0.F9(realm, (com.callatra.entity.database.ContactRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.OrderRecord.class)) {
                io.realm.f0.E9(realm, (com.callatra.entity.database.OrderRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
                io.realm.p0.Hc(realm, (com.callatra.entity.database.OrderDeliveryDB) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.AddressRecord.class)) {
                io.realm.t0.Y9(realm, (com.callatra.entity.database.AddressRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.DataRecord.class)) {
                io.realm.b1.oa(realm, (com.callatra.entity.database.DataRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.CodeRecord.class)) {
                io.realm.l0.v9(realm, (com.callatra.entity.database.CodeRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.ProfileRecord.class)) {
                io.realm.v0.aa(realm, (com.callatra.entity.database.ProfileRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.ProductRecord.class)) {
                io.realm.j0.wa(realm, (com.callatra.entity.database.ProductRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.SettingsRecord.class)) {
                io.realm.x0.y9(realm, (com.callatra.entity.database.SettingsRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.LabelEntry.class)) {
                io.realm.z0.v9(realm, (com.callatra.entity.database.LabelEntry) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.ContactRecord2.class)) {
                io.realm.n0.D9(realm, (com.callatra.entity.database.ContactRecord2) object, cache);
            } else {
                throw io.realm.internal.o.e(clazz);
            }
            // Later elements are not classified again here; each of them goes to the bulk routine
            // of the first element's class.
            if (iterator.hasNext()) {
                // The bulk routines in this chain (e.g. h0.u9 for StoreRecord) differ from the
                // single-object ones above (h0.t9), so a new model class needs an entry in both
                // chains.
                if (clazz.equals(com.callatra.entity.database.ProductRecord2.class)) {
                    io.realm.r0.Ba(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.StoreRecord.class)) {
                    io.realm.h0.u9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.ContactRecord.class)) {
                    io.realm.d0.G9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.OrderRecord.class)) {
                    io.realm.f0.F9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
                    io.realm.p0.Ic(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.AddressRecord.class)) {
                    io.realm.t0.Z9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.DataRecord.class)) {
                    io.realm.b1.pa(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.CodeRecord.class)) {
                    io.realm.l0.w9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.ProfileRecord.class)) {
                    io.realm.v0.ba(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.ProductRecord.class)) {
                    io.realm.j0.xa(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.SettingsRecord.class)) {
                    io.realm.x0.z9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.LabelEntry.class)) {
                    io.realm.z0.w9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.ContactRecord2.class)) {
                    io.realm.n0.E9(realm, iterator, cache);
                } else {
                    throw io.realm.internal.o.e(clazz);
                }
            }
        }
    }

    /**
     * Resolves one object's class the same way as i and k and calls that class's routine with the
     * caller's cache; k uses these same routines (e.g. r0.Ca, h0.v9) for its first element, so
     * both chains must list the same pairing of classes and routines.
     */
    @Override
    public void j(n realm, u obj, Map<u, Long> cache) {
        // The caller supplies cache, so several j calls can share one map, whereas i and k each
        // create a new map per call.
        Class superclass = ((obj instanceof io.realm.internal.n) ? obj.getClass().getSuperclass() : obj.getClass());
        if (superclass.equals(com.callatra.entity.database.ProductRecord2.class)) {
            io.realm.r0.Ca(realm, (com.callatra.entity.database.ProductRecord2) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.StoreRecord.class)) {
            io.realm.h0.v9(realm, (com.callatra.entity.database.StoreRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.ContactRecord.class)) {
            io.realm.d0.H9(realm, (com.callatra.entity.database.ContactRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.OrderRecord.class)) {
            io.realm.f0.G9(realm, (com.callatra.entity.database.OrderRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
            io.realm.p0.Jc(realm, (com.callatra.entity.database.OrderDeliveryDB) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.AddressRecord.class)) {
            io.realm.t0.aa(realm, (com.callatra.entity.database.AddressRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.DataRecord.class)) {
            io.realm.b1.qa(realm, (com.callatra.entity.database.DataRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.CodeRecord.class)) {
            io.realm.l0.x9(realm, (com.callatra.entity.database.CodeRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.ProfileRecord.class)) {
            io.realm.v0.ca(realm, (com.callatra.entity.database.ProfileRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.ProductRecord.class)) {
            io.realm.j0.ya(realm, (com.callatra.entity.database.ProductRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.SettingsRecord.class)) {
            io.realm.x0.A9(realm, (com.callatra.entity.database.SettingsRecord) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.LabelEntry.class)) {
            io.realm.z0.x9(realm, (com.callatra.entity.database.LabelEntry) obj, cache);
        } else if (superclass.equals(com.callatra.entity.database.ContactRecord2.class)) {
            io.realm.n0.F9(realm, (com.callatra.entity.database.ContactRecord2) obj, cache);
        } else {
            throw io.realm.internal.o.e(superclass);
        }
    }

    /**
     * Same shape as i but with a different pair of routines per class: the first element goes to
     * the routine j also uses (e.g. h0.v9 for StoreRecord) and the rest to a separate bulk routine
     * (h0.w9). The cache is created per call and sized to the collection, and an empty collection
     * makes no call.
     */
    @Override
    public void k(n realm, Collection<? extends u> objects) {
        Iterator<? extends u> iterator = objects.iterator();
        java.lang.Class clazz = null;
        if (iterator.hasNext()) {
            // The first object is written on its own; the rest go in bulk for its class.
            Map<u, Long> cache = new HashMap<u, Long>(objects.size());
            u object = iterator.next();
            // Class resolution matches i and j; a first element whose resolved class is not one of
            // the thirteen ends in the throw below before any bulk routine is called.
            clazz = ((object instanceof io.realm.internal.n) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(com.callatra.entity.database.ProductRecord2.class)) {
                io.realm.r0.Ca(realm, (com.callatra.entity.database.ProductRecord2) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.StoreRecord.class)) {
                io.realm.h0.v9(realm, (com.callatra.entity.database.StoreRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.ContactRecord.class)) {
                io.realm.d0.H9(realm, (com.callatra.entity.database.ContactRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.OrderRecord.class)) {
                io.realm.f0.G9(realm, (com.callatra.entity.database.OrderRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
                io.realm.p0.Jc(realm, (com.callatra.entity.database.OrderDeliveryDB) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.AddressRecord.class)) {
                io.realm.t0.aa(realm, (com.callatra.entity.database.AddressRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.DataRecord.class)) {
                io.realm.b1.qa(realm, (com.callatra.entity.database.DataRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.CodeRecord.class)) {
                io.realm.l0.x9(realm, (com.callatra.entity.database.CodeRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.ProfileRecord.class)) {
                io.realm.v0.ca(realm, (com.callatra.entity.database.ProfileRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.ProductRecord.class)) {
                io.realm.j0.ya(realm, (com.callatra.entity.database.ProductRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.SettingsRecord.class)) {
                io.realm.x0.A9(realm, (com.callatra.entity.database.SettingsRecord) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.LabelEntry.class)) {
                io.realm.z0.x9(realm, (com.callatra.entity.database.LabelEntry) object, cache);
            } else if (clazz.equals(com.callatra.entity.database.ContactRecord2.class)) {
                io.realm.n0.F9(realm, (com.callatra.entity.database.ContactRecord2) object, cache);
            } else {
                throw io.realm.internal.o.e(clazz);
            }
            // Reached only with two or more elements; with exactly one, the work ends after the
            // single-object call above.
            if (iterator.hasNext()) {
                if (clazz.equals(com.callatra.entity.database.ProductRecord2.class)) {
                    io.realm.r0.Da(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.StoreRecord.class)) {
                    io.realm.h0.w9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.ContactRecord.class)) {
                    io.realm.d0.I9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.OrderRecord.class)) {
                    io.realm.f0.H9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
                    io.realm.p0.Kc(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.AddressRecord.class)) {
                    io.realm.t0.ba(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.DataRecord.class)) {
                    io.realm.b1.ra(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.CodeRecord.class)) {
                    io.realm.l0.y9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.ProfileRecord.class)) {
                    io.realm.v0.da(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.ProductRecord.class)) {
                    io.realm.j0.za(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.SettingsRecord.class)) {
                    io.realm.x0.B9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.LabelEntry.class)) {
                    io.realm.z0.y9(realm, iterator, cache);
                } else if (clazz.equals(com.callatra.entity.database.ContactRecord2.class)) {
                    io.realm.n0.G9(realm, iterator, cache);
                } else {
                    throw io.realm.internal.o.e(clazz);
                }
            }
        }
    }

    /**
     * Returns a new instance of the class-specific type chosen by clazz, built with a no-argument
     * constructor after the context object has received the base realm, row, columnInfo,
     * acceptDefaultValue and excludeFields through g.
     */
    @Override
    public <E extends u> E l(Class<E> clazz, Object baseRealm, io.realm.internal.p row, io.realm.internal.c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // objectContext is obtained before the try, so the finally block below always has a
        // context on which to call a().
        final io.realm.a.e_2 objectContext = io.realm.a.j.get();
        try {
            // g runs before the class check and before any constructor. baseRealm is cast to
            // io.realm.a here, and a value of another type throws ClassCastException inside the
            // try, so the finally block still runs.
            objectContext.g((a) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Placed after g, unlike in b and h where o.a comes first, so anything it throws still
            // passes through the finally block.
            io.realm.internal.o.a(clazz);
            if (clazz.equals(com.callatra.entity.database.ProductRecord2.class)) {
                return clazz.cast(new io.realm.r0());
            } else if (clazz.equals(com.callatra.entity.database.StoreRecord.class)) {
                return clazz.cast(new io.realm.h0());
            } else if (clazz.equals(com.callatra.entity.database.ContactRecord.class)) {
                return clazz.cast(new io.realm.d0());
            } else if (clazz.equals(com.callatra.entity.database.OrderRecord.class)) {
                return clazz.cast(new io.realm.f0());
            } else if (clazz.equals(com.callatra.entity.database.OrderDeliveryDB.class)) {
                return clazz.cast(new io.realm.p0());
            } else if (clazz.equals(com.callatra.entity.database.AddressRecord.class)) {
                return clazz.cast(new io.realm.t0());
            } else if (clazz.equals(com.callatra.entity.database.DataRecord.class)) {
                return clazz.cast(new io.realm.b1());
            } else if (clazz.equals(com.callatra.entity.database.CodeRecord.class)) {
                return clazz.cast(new io.realm.l0());
            } else if (clazz.equals(com.callatra.entity.database.ProfileRecord.class)) {
                return clazz.cast(new io.realm.v0());
            } else if (clazz.equals(com.callatra.entity.database.ProductRecord.class)) {
                return clazz.cast(new io.realm.j0());
            } else if (clazz.equals(com.callatra.entity.database.SettingsRecord.class)) {
                return clazz.cast(new io.realm.x0());
            } else if (clazz.equals(com.callatra.entity.database.LabelEntry.class)) {
                return clazz.cast(new io.realm.z0());
            } else if (clazz.equals(com.callatra.entity.database.ContactRecord2.class)) {
                return clazz.cast(new io.realm.n0());
            } else {
                throw io.realm.internal.o.e(clazz);
            }
        } finally {
            // a() runs on every exit: a normal return, a failed clazz.cast, or the throw for an
            // unknown class. Each g call on this context is therefore followed by exactly one a()
            // call.
            objectContext.a();
        }
    }

    /**
     * Returns the constant true without consulting any field or argument.
     */
    @Override
    public boolean m() {
        return true;
    }
}
