// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.AbstractList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Live result of a query: a list of managed objects that follows committed writes. After a
 * commit that touched its class it is evaluated again, and its listeners learn what changed
 * (see RealmStore.dispatch for the thread they run on).
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    final Class<E> type;
    private final RealmResults<E> parent;
    private final Predicate<Object> filter;
    private final Comparator<Object> order;
    final Looper ownerLooper;

    private volatile List<E> items;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, Class<E> type, RealmResults<E> parent, Predicate<Object> filter, Comparator<Object> order) {
        this.realm = realm;
        this.type = type;
        this.parent = parent;
        this.filter = filter;
        this.order = order;
        this.ownerLooper = Looper.myLooper();
        this.items = evaluate();
    }

    /**
     * The rows as they are now: the parent's rows (or all rows of the class), filtered, sorted.
     */
    @SuppressWarnings("unchecked")
    private List<E> evaluate() {
        List<Object> rows = parent != null ? new ArrayList<>(parent.evaluate()) : realm.store.rows(type);
        List<E> result = new ArrayList<>(rows.size());
        for (Object row : rows) {
            if (filter == null || filter.test(row)) {
                result.add((E) row);
            }
        }
        if (order != null) {
            result.sort((Comparator<? super E>) (Comparator<?>) order);
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, type, this);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> comparator = RealmQuery.comparator(ModelFields.of(type), new String[]{fieldName}, new Sort[]{sortOrder});
        RealmResults<E> sorted = new RealmResults<>(realm, type, this, null, comparator);
        realm.store.register(sorted);
        return sorted;
    }

    /**
     * Deletes every row of this result; only inside a write transaction.
     */
    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        List<E> rows = evaluate();
        for (E row : rows) {
            realm.store.remove(row);
        }
        items = evaluate();
        return !rows.isEmpty();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        // Unlike Realm, this accepts a listener on a thread without a Looper, where Realm throws
        // IllegalStateException, and adds the same listener a second time, which Realm ignores.
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /**
     * Evaluates again after a commit. Returns the call of the listeners when the result changed,
     * or null when it did not.
     */
    Runnable refresh(Set<Object> modified) {
        List<E> before = items;
        List<E> after = evaluate();
        items = after;
        ChangeSet changes = ChangeSet.between(before, after, modified);
        // Listeners run only when something changed; Realm also calls a newly added listener once
        // with an empty change set in the initial state.
        if (changes.isEmpty() || listeners.isEmpty()) {
            return null;
        }
        return () -> {
            for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this, changes);
            }
        };
    }

    /**
     * Realm's fine-grained change set between two versions of a list. Objects kept in the same
     * relative order count as staying; any other kept object counts as moved (a deletion and an
     * insertion). A staying object written by the commit counts as changed.
     */
    static final class ChangeSet implements OrderedCollectionChangeSet {
        private final Range[] deletions;
        private final Range[] insertions;
        private final Range[] changes;

        private ChangeSet(Range[] deletions, Range[] insertions, Range[] changes) {
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
        }

        static ChangeSet between(List<?> before, List<?> after, Set<Object> modified) {
            Map<Object, Integer> oldIndex = new IdentityHashMap<>();
            for (int i = 0; i < before.size(); i++) {
                oldIndex.put(before.get(i), i);
            }
            // old positions of the kept objects, in their new order
            List<Integer> keptNew = new ArrayList<>();
            List<Integer> keptOld = new ArrayList<>();
            for (int j = 0; j < after.size(); j++) {
                Integer i = oldIndex.get(after.get(j));
                if (i != null) {
                    keptNew.add(j);
                    keptOld.add(i);
                }
            }
            boolean[] staying = longestIncreasing(keptOld);
            boolean[] oldGone = new boolean[before.size()];
            boolean[] newIn = new boolean[after.size()];
            java.util.Arrays.fill(oldGone, true);
            java.util.Arrays.fill(newIn, true);
            List<Integer> changed = new ArrayList<>();
            for (int k = 0; k < keptNew.size(); k++) {
                if (staying[k]) {
                    oldGone[keptOld.get(k)] = false;
                    newIn[keptNew.get(k)] = false;
                    if (modified.contains(after.get(keptNew.get(k)))) {
                        changed.add(keptNew.get(k));
                    }
                }
            }
            return new ChangeSet(ranges(oldGone), ranges(newIn), ranges(changed));
        }

        /**
         * Marks one longest strictly increasing subsequence.
         */
        private static boolean[] longestIncreasing(List<Integer> seq) {
            int n = seq.size();
            int[] tailIndex = new int[n];
            int[] previous = new int[n];
            int length = 0;
            for (int k = 0; k < n; k++) {
                int lo = 0;
                int hi = length;
                while (lo < hi) {
                    int mid = (lo + hi) >>> 1;
                    if (seq.get(tailIndex[mid]) < seq.get(k)) {
                        lo = mid + 1;
                    } else {
                        hi = mid;
                    }
                }
                previous[k] = lo > 0 ? tailIndex[lo - 1] : -1;
                tailIndex[lo] = k;
                if (lo == length) {
                    length++;
                }
            }
            boolean[] marked = new boolean[n];
            for (int k = length > 0 ? tailIndex[length - 1] : -1; k >= 0; k = previous[k]) {
                marked[k] = true;
            }
            return marked;
        }

        private static Range[] ranges(boolean[] flags) {
            List<Integer> indices = new ArrayList<>();
            for (int i = 0; i < flags.length; i++) {
                if (flags[i]) {
                    indices.add(i);
                }
            }
            return ranges(indices);
        }

        private static Range[] ranges(List<Integer> sorted) {
            List<Range> ranges = new ArrayList<>();
            int k = 0;
            while (k < sorted.size()) {
                int start = sorted.get(k);
                int end = k;
                while (end + 1 < sorted.size() && sorted.get(end + 1) == sorted.get(end) + 1) {
                    end++;
                }
                ranges.add(new Range(start, end - k + 1));
                k = end + 1;
            }
            return ranges.toArray(new Range[0]);
        }

        boolean isEmpty() {
            return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
        }

        @Override
        public Range[] getDeletionRanges() {
            return deletions.clone();
        }

        @Override
        public Range[] getInsertionRanges() {
            return insertions.clone();
        }

        @Override
        public Range[] getChangeRanges() {
            return changes.clone();
        }
    }
}
