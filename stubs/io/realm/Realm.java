// Stand-in for Realm Java, which cannot run on the JVM: see the class comment.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * In-memory stand-in for Realm Java (io.realm:realm-android-library), written for this project:
 * Realm's native library runs only on Android, so it cannot run under Robolectric on the JVM.
 * It keeps the members the app calls and does their work in memory: queries, sorting, upsert by
 * primary key, deletes, detached copies, write transactions with rollback, and live results with
 * change listeners. Content lives as long as the process, per Realm file name.
 * <p>
 * Differences from Realm: "async" transactions run at once on the calling thread and then call
 * their callbacks; queries accept both the Java field name and the name given in
 * {@code @RealmField}; a managed object is the stored object itself, so its setters write
 * directly (Realm would refuse them outside a transaction).
 */
public final class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forName(configuration.getRealmFileName());
    }

    /**
     * Sets up the default configuration ("default.realm") unless one is already set.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Every call builds a new instance over the shared store for the file name, and close only
        // marks that one instance; Realm instead hands out one cached, reference-counted instance
        // per thread.
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---- queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    // ---- transactions

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * Runs the transaction and commits it; if it throws, everything it wrote is undone and the
     * exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        store.beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.isInTransaction()) {
                store.cancelTransaction();
            }
            throw e;
        }
        store.commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /**
     * Runs the transaction at once on the calling thread, then calls onSuccess, or onError with
     * what the transaction threw. Without onError the exception is rethrown.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException | Error e) {
            if (onError == null) {
                throw e;
            }
            onError.onError(e);
            return;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    // ---- writes (inside a transaction)

    public void insert(RealmModel object) {
        checkIfValid();
        store.put(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfValid();
        store.putAll(objects, false);
    }

    /**
     * Stores a copy of the object, or copies its values onto the stored object with the same
     * primary key.
     */
    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        store.put(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValid();
        store.putAll(objects, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.removeAll(clazz);
    }

    public void deleteAll() {
        checkIfValid();
        store.removeEverything();
    }

    // ---- detached copies

    /**
     * An unmanaged copy of a valid managed object; later writes do not reach it.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (!(realmObject instanceof RealmObject) || ((RealmObject) realmObject).store == null || !((RealmObject) realmObject).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        ModelFields info = ModelFields.of(realmObject.getClass());
        Object copy = info.newInstance();
        info.copy(realmObject, copy);
        return (E) copy;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }
}
