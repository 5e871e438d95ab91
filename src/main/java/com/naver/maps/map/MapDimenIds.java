/*
 * Holds one integer constant, assigned in a static initializer.
 */
package com.naver.maps.map;

public final class MapDimenIds {
    public static final int dimenResId;

    static {
        dimenResId = 2131165570;
    }
}
