/*
 * Notified by MapController with the id of a tapped marker.
 */
package map.view.core.listener;

/**
 * 마커 클릭 리스너. 클릭된 마커의 id (MarkerInfo.setId)를 받는다.
 */
public interface MarkerClickListener {
    void onMarkerClick(String markerId);
}
