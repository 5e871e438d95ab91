// Stand-in for Realm Java, which cannot run on the JVM: see io/realm/Realm.java.
package io.realm.internal;

/**
 * Implemented by Realm Java's generated proxy classes. The stand-in generates none, so no object
 * is ever an instance of it; models keep their constructor check against it.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
