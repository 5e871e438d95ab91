package map.view.core.listener;

import map.view.core.model.MapHandle;

/**
 * MapController가 지도를 준비하면 호출하는 콜백.
 */
public interface MapReadyCallback {

    /**
     * 지도 도우미가 알리는 메시지 (좌표가 없는 마커 등).
     */
    void onMessage(String message);

    /**
     * 지도가 준비됨. 이후 마커, 경로, 카메라 호출이 바로 지도에 반영된다.
     */
    void onReady(MapHandle map);
}
