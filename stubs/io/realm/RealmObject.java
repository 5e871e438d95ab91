// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

/**
 * Base class of the stored models. An object made with new is unmanaged and always valid; an
 * object returned by a query is managed, and stops being valid once its row is deleted.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * The store holding this object as a row; null while unmanaged. Transient, so neither Gson
     * nor Java serialization carries it, and not a column.
     */
    transient RealmStore store;

    /**
     * Unlike Realm, a closed Realm leaves objects valid here.
     */
    public final boolean isValid() {
        return store == null || store.contains(this);
    }
}
