/*
 * Wraps the ready NaverMap so onReady receivers can reach the SDK map directly.
 */
package map.view.core.model;

import com.naver.maps.map.NaverMap;

/**
 * 준비된 지도. MapReadyCallback.onReady로 전달된다.
 */
public class MapHandle {

    private final NaverMap map;

    public MapHandle(NaverMap map) {
        this.map = map;
    }

    public NaverMap getMap() {
        return map;
    }
}
