package com.naver.maps.map;

/**
 * 네이버 지도를 사용할 수 있을 때 호출되는 콜백 인터페이스입니다.
 *
 * @see MapView#getMapAsync(OnMapReadyListener)
 * @see NaverMap
 */
public interface OnMapReadyListener {

    /**
     * 네이버 지도를 사용할 수 있을 때 호출됩니다.
     *
     * @param naverMap 네이버 지도를 제어하는 {@link NaverMap} 객체
     */
    void onMapReady(NaverMap naverMap);
}
