// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

/**
 * Called after a committed write changed a live collection, with what changed in it.
 */
public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
