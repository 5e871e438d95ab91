/*
 * Holds the map's current style id and asks the map to refresh whenever it changes. Options,
 * restored state and callers all set the style through setStyle, and the style is saved to and
 * read from a Bundle under the same key. Listeners are notified through notifyStyleChanged, and
 * the copy-on-write list lets them be added or removed during notification.
 */
package com.naver.maps.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link NaverMap} 스타일을 제어하는 클래스
 */
public final class StyleManager {

    private final NaverMap map;
    private final List<StyleChangeListener> listeners;

    private String style;
    private String styleUrl;

    StyleManager(NaverMap map, NativeMapView nativeMapView) {
        this.map = map;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    void notifyStyleChanged() {
        for (StyleChangeListener listener : listeners) {
            listener.onStyleChanged();
        }
    }

    void onSaveInstanceState(Bundle outState) {
        outState.putString("Style00", style);
    }

    void applyOptions(NaverMapOptions options) {
        setStyle(options.getStyleId());
    }

    public void setStyle(@Nullable String style) {
        this.style = style;
        // Setting a style clears styleUrl, so getStyleUrl returns null until it is reassigned.
        this.styleUrl = null;
        map.updateStyle();
    }

    public String getStyle() {
        return this.style;
    }

    void restoreState(@NonNull Bundle savedInstanceState) {
        // A missing key gives null, which setStyle accepts like any other value.
        setStyle(savedInstanceState.getString("Style00"));
    }

    public String getStyleUrl() {
        return styleUrl;
    }


    public interface StyleChangeListener {
        void onStyleChanged();
    }

}
