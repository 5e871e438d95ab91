/*
 * Mutable description of one marker that MapController stores by id and reads each time it draws,
 * to choose the icon, draw order and balloon text. Coordinates stay strings and are parsed on
 * every draw, so a bad value only keeps the marker off the map.
 */
package map.view.core.model;

import map.view.core.listener.MarkerClickListener;

/**
 * 지도 마커 하나. id 규칙: 주문 도착지 "주문번호EA", 가맹점 "주문번호ST", 배송원 "배송원코드WK".
 * 좌표는 서버 값 그대로 문자열로 받는다.
 */
public class MarkerInfo {

    private String id;
    private String lat;
    private String lng;
    private int iconRes;
    private String text;
    private String type;
    /**
     * A value of -1 means there is no minutes line in the balloon, while 0 and above are shown;
     * for example, 0 gives "0분".
     */
    private int minutes = -1;
    private String extra;
    /**
     * Starts false, so a new marker shows no balloon until it is turned on; MapController writes
     * this flag when windows are opened or reset.
     */
    private boolean infoWindowVisible;
    /**
     * Only the exact string "Y" raises the marker by the selected offset.
     */
    private String selectedYn = "N";
    /**
     * When this is null, the drawn marker gets no click handler.
     */
    private MarkerClickListener clickListener;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * 마커 그림 (drawable). 0이면 종류별 기본 그림.
     */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getText() {
        return text;
    }

    /**
     * 말풍선 글 (배송원 이름, 가맹점 이름, 주소).
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    /**
     * "EA" 도착지, "ST" 가맹점, "WK" 배송원, "start" 운행 중인 배송원, "" 대기 배송원.
     */
    public void setType(String type) {
        this.type = type;
    }

    public int getMinutes() {
        return minutes;
    }

    /**
     * 경과 분. 음수면 표시하지 않는다.
     */
    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * 덧붙일 글 (배송원 GPS 정확도).
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isInfoWindowVisible() {
        return infoWindowVisible;
    }

    public void setInfoWindowVisible(boolean infoWindowVisible) {
        this.infoWindowVisible = infoWindowVisible;
    }

    public String getSelectedYn() {
        return selectedYn;
    }

    /**
     * "Y"면 선택된 마커로 다른 마커 위에 그린다.
     */
    public void setSelectedYn(String selectedYn) {
        this.selectedYn = selectedYn;
    }

    public MarkerClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(MarkerClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
