package com.naver.maps.map.text;

import android.graphics.Typeface;

/**
 * Stand-in for the Naver Map SDK's DefaultTypefaceFactory (com.naver.maps:map-sdk is not served
 * here): the system sans-serif faces.
 */
public class DefaultTypefaceFactory implements TypefaceFactory {

    @Override
    public Typeface getTypeface(boolean bold) {
        return bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }
}
