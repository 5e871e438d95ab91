// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

/**
 * Marks a class whose objects a Realm stores. RealmObject implements it; a model may also
 * implement it directly.
 */
public interface RealmModel {
}
