/*
 * Holds one integer constant, assigned in a static initializer.
 */
package com.naver.maps.map;

public final class MapLayoutIds {
    public static final int layoutResId;

    static {
        layoutResId = 2130903048;
    }
}
