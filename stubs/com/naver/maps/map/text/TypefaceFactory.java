package com.naver.maps.map.text;

import android.graphics.Typeface;

/**
 * Stand-in for the Naver Map SDK's TypefaceFactory (com.naver.maps:map-sdk is not served here): makes
 * the typeface for map labels of a given weight.
 */
public interface TypefaceFactory {
    Typeface getTypeface(boolean bold);
}
