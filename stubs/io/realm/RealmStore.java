// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The in-memory content of one Realm file name, shared by every Realm instance opened on it and
 * kept for the life of the process. Objects stored here are the managed objects: queries return
 * them and writes change them in place. A write transaction works on its own copy of the row
 * lists; other threads read the last committed lists until the commit swaps them in. Only one
 * thread writes at a time.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new ConcurrentHashMap<>();

    final String name;
    private final ReentrantLock writeLock = new ReentrantLock();

    // committed state: replaced as a whole on commit
    private volatile Map<Class<?>, List<Object>> committedRows = Collections.emptyMap();
    private volatile Set<Object> committedMembers = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Object, Object[]> committedValues = new IdentityHashMap<>();

    // state of the running write transaction, touched only by the writing thread
    private Thread writer;
    private Map<Class<?>, List<Object>> workingRows;
    private Set<Object> workingMembers;
    private Map<Class<?>, Map<Object, Object>> workingKeys;

    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();

    private RealmStore(String name) {
        this.name = name;
    }

    static RealmStore forName(String name) {
        return STORES.computeIfAbsent(name, RealmStore::new);
    }

    // ---- reading

    private boolean isWriter() {
        return writer == Thread.currentThread();
    }

    /**
     * A copy of the rows of a class as the calling thread sees them, in insertion order.
     */
    List<Object> rows(Class<?> type) {
        // Every thread but the writer sees a commit as soon as it is made, even a Looper thread
        // whose results dispatch refreshes only later; in Realm, a Looper thread's Realm moves to
        // the new version only when its event loop handles the change.
        List<Object> list = isWriter() ? workingRows.get(type) : committedRows.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    boolean contains(Object obj) {
        return isWriter() ? workingMembers.contains(obj) : committedMembers.contains(obj);
    }

    // ---- writing

    boolean isInTransaction() {
        return isWriter();
    }

    void beginTransaction() {
        if (isWriter()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        writeLock.lock();
        writer = Thread.currentThread();
        workingRows = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : committedRows.entrySet()) {
            workingRows.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        Set<Object> members = Collections.newSetFromMap(new IdentityHashMap<>());
        members.addAll(committedMembers);
        workingMembers = members;
        workingKeys = new HashMap<>();
    }

    void checkInTransaction() {
        if (!isWriter()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Stores a copy of the object. With update, a row of the same primary key takes the values
     * instead; without it, such a row is an error.
     */
    void put(RealmModel object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (workingMembers.contains(object)) {
            return;
        }
        Class<?> type = object.getClass();
        ModelFields info = ModelFields.of(type);
        List<Object> list = workingRows.computeIfAbsent(type, t -> new ArrayList<>());
        Map<Object, Object> keys = null;
        // Without a primary key the object is always added as a new row, even when update is true;
        // Realm's copyToRealmOrUpdate throws IllegalArgumentException for a class that has no
        // @PrimaryKey.
        if (info.primaryKey != null) {
            keys = keyIndex(type, info, list);
            Object key = info.primaryKeyValue(object);
            Object existing = keys.get(key);
            if (existing != null) {
                if (!update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + type.getSimpleName());
                }
                // existing is the committed row object itself, which every thread shares, so the
                // new values show to readers on other threads before the commit and go back only
                // on cancel; in Realm, other threads see only committed data.
                info.copy(object, existing);
                return;
            }
        }
        Object row = info.newInstance();
        info.copy(object, row);
        if (row instanceof RealmObject) {
            ((RealmObject) row).store = this;
        }
        list.add(row);
        workingMembers.add(row);
        if (keys != null) {
            keys.put(info.primaryKeyValue(row), row);
        }
    }

    /**
     * Primary key to row for one class, built on the first write of that class in a transaction
     * and dropped when a row of it is removed.
     */
    private Map<Object, Object> keyIndex(Class<?> type, ModelFields info, List<Object> list) {
        Map<Object, Object> keys = workingKeys.get(type);
        if (keys == null) {
            keys = new HashMap<>();
            for (Object row : list) {
                keys.put(info.primaryKeyValue(row), row);
            }
            workingKeys.put(type, keys);
        }
        return keys;
    }

    void putAll(Collection<? extends RealmModel> objects, boolean update) {
        checkInTransaction();
        for (RealmModel object : objects) {
            put(object, update);
        }
    }

    void remove(Object row) {
        checkInTransaction();
        if (!workingMembers.remove(row)) {
            return;
        }
        workingKeys.remove(row.getClass());
        List<Object> list = workingRows.get(row.getClass());
        if (list != null) {
            for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                if (it.next() == row) {
                    it.remove();
                    break;
                }
            }
        }
    }

    void removeAll(Class<?> type) {
        checkInTransaction();
        workingKeys.remove(type);
        List<Object> list = workingRows.remove(type);
        if (list != null) {
            for (Object row : list) {
                workingMembers.remove(row);
            }
        }
    }

    void removeEverything() {
        checkInTransaction();
        workingRows.clear();
        workingMembers.clear();
        workingKeys.clear();
    }

    void cancelTransaction() {
        if (!isWriter()) {
            throw new IllegalStateException("No write transaction to cancel in " + name);
        }
        try {
            // rows changed in place go back to their committed values
            for (Object row : committedMembers) {
                Object[] values = committedValues.get(row);
                if (values != null) {
                    ModelFields.of(row.getClass()).setValues(row, values);
                }
            }
        } finally {
            endTransaction();
        }
    }

    /**
     * Makes the transaction's rows the committed ones, then brings live results up to date and
     * calls their listeners (see dispatch).
     */
    void commitTransaction() {
        if (!isWriter()) {
            throw new IllegalStateException("No write transaction to commit in " + name);
        }
        Set<Class<?>> changedTypes = new HashSet<>();
        Set<Object> modified = Collections.newSetFromMap(new IdentityHashMap<>());
        try {
            Set<Class<?>> types = new HashSet<>(committedRows.keySet());
            types.addAll(workingRows.keySet());
            for (Class<?> type : types) {
                List<Object> before = committedRows.get(type);
                List<Object> after = workingRows.get(type);
                if (before == null) before = Collections.emptyList();
                if (after == null) after = Collections.emptyList();
                ModelFields info = ModelFields.of(type);
                Set<Object> old = Collections.newSetFromMap(new IdentityHashMap<>());
                old.addAll(before);
                if (before.size() != after.size()) {
                    changedTypes.add(type);
                }
                for (Object row : after) {
                    Object[] values = info.values(row);
                    if (!old.remove(row)) {
                        changedTypes.add(type);
                    } else if (!Arrays.equals(values, committedValues.get(row))) {
                        changedTypes.add(type);
                        modified.add(row);
                    }
                    committedValues.put(row, values);
                }
                for (Object gone : old) {
                    changedTypes.add(type);
                    committedValues.remove(gone);
                }
            }
            Map<Class<?>, List<Object>> rows = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : workingRows.entrySet()) {
                rows.put(e.getKey(), Collections.unmodifiableList(e.getValue()));
            }
            committedRows = rows;
            committedMembers = workingMembers;
        } finally {
            endTransaction();
        }
        if (!changedTypes.isEmpty()) {
            dispatch(changedTypes, modified);
        }
    }

    private void endTransaction() {
        workingRows = null;
        workingMembers = null;
        workingKeys = null;
        writer = null;
        writeLock.unlock();
    }

    // ---- live results

    void register(RealmResults<?> results) {
        synchronized (liveResults) {
            liveResults.add(new WeakReference<>(results));
        }
    }

    /**
     * Results owned by the committing thread, or by a thread without a Looper, are updated and
     * notified at once, after the commit. Results owned by another Looper thread are updated and
     * notified on that thread, as Realm does. Within a thread all results are updated before any
     * listener runs.
     */
    private void dispatch(Set<Class<?>> changedTypes, Set<Object> modified) {
        Map<Looper, List<RealmResults<?>>> byLooper = new HashMap<>();
        List<RealmResults<?>> here = new ArrayList<>();
        Looper current = Looper.myLooper();
        synchronized (liveResults) {
            for (Iterator<WeakReference<RealmResults<?>>> it = liveResults.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null) {
                    it.remove();
                    continue;
                }
                if (!changedTypes.contains(results.type)) {
                    continue;
                }
                Looper owner = results.ownerLooper;
                // Results of a thread with no Looper are refreshed right after another thread's
                // commit, while Realm moves such a thread to newer data only when it calls refresh
                // or begins a write transaction.
                if (owner == null || owner == current) {
                    here.add(results);
                } else {
                    byLooper.computeIfAbsent(owner, l -> new ArrayList<>()).add(results);
                }
            }
        }
        for (Map.Entry<Looper, List<RealmResults<?>>> e : byLooper.entrySet()) {
            List<RealmResults<?>> list = e.getValue();
            new Handler(e.getKey()).post(() -> refreshAndNotify(list, modified));
        }
        refreshAndNotify(here, modified);
    }

    private static void refreshAndNotify(List<RealmResults<?>> list, Set<Object> modified) {
        List<Runnable> notices = new ArrayList<>();
        for (RealmResults<?> results : list) {
            Runnable notice = results.refresh(modified);
            if (notice != null) {
                notices.add(notice);
            }
        }
        for (Runnable notice : notices) {
            notice.run();
        }
    }
}
