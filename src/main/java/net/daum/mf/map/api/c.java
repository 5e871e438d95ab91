/*
 * Static factories that build a b from one h_2, or from an i_2 with an int padding.
 */
package net.daum.mf.map.api;

public class c {

    public static b a(h_2 point) {
        return new b(point);
    }

    public static b b(i_2 bounds, int padding) {
        return new b(bounds, padding);
    }
}
