/*
 * Holds three integer constants, each assigned once in the static initializer.
 */
package com.naver.maps.map;

public final class MapResourceIds {

    public static final int rendererColorResId;

    public static final int logoResId;
    public static final int attributionResId;

    static {
        rendererColorResId = 2131099940;
        logoResId = 2131099942;
        attributionResId = 2131099943;
    }
}
