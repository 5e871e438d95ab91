/*
 * A class with one method, a(), that takes no arguments and is declared to return an int.
 */
package net.daum.mf.map.api;

public class f_2 {

    public int a() {
        throw null;
    }
}
