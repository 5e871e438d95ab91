/*
 * Mutable description of one route, which MapController.addPath turns into a line through up to
 * three points. Each point is a pair of strings; a pair that is empty, non-numeric, out of range
 * or (0, 0) is dropped, and the route is drawn only if at least two points remain.
 */
package map.view.core.model;

/**
 * 지도 경로 하나: 출발(가맹점) → [경유(배송원)] → 도착(고객). id는 주문번호.
 * 좌표는 서버 값 그대로 문자열로 받는다.
 */
public class PathInfo {

    private String id;
    private String startLat;
    private String startLng;
    private String viaLat;
    private String viaLng;
    private String endLat;
    private String endLng;
    /**
     * The default of 0 selects R.color.map_line_default when the line is drawn.
     */
    private int colorRes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getViaLat() {
        return viaLat;
    }

    /**
     * 경유 지점 (배송원 위치). 좌표가 비면 경유하지 않는다.
     */
    public void setViaLat(String viaLat) {
        this.viaLat = viaLat;
    }

    public String getViaLng() {
        return viaLng;
    }

    public void setViaLng(String viaLng) {
        this.viaLng = viaLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * 선 색 (color 리소스). 0이면 기본 색.
     */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }
}
