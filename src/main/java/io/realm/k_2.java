/*
 * Callback that receives an object of type T and its j_2 change set.
 */
package io.realm;

public interface k_2<T> {
    void a(T object, j_2 changeSet);
}
