// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

/**
 * Sort order of a query or of results.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
