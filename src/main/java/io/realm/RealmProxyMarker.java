/*
 * Declares an empty marker interface that has no methods to implement.
 */
package io.realm;

public interface RealmProxyMarker {
}
