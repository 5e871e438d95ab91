/*
 * Puts a Naver MapView into a screen's container and keeps marker and path descriptions keyed by
 * id, next to the overlays built from them. Markers, paths and camera moves may be requested
 * before the map is ready: overlays are built at once but attached in onMapReady, and a camera
 * request waits in pendingCamera until the map exists and the view has a width. init must run
 * first. It registers lifecycle callbacks so the view is resumed, paused and destroyed with its
 * own screen, and it reports problems and readiness through the MapReadyCallback.
 */
package map.view.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapOptions;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;
import com.naver.maps.map.widget.ZoomControlView;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import map.view.core.listener.MapReadyCallback;
import map.view.core.listener.MarkerClickListener;
import map.view.core.model.MapHandle;
import map.view.core.model.MapPadding;
import map.view.core.model.MarkerInfo;
import map.view.core.model.PathInfo;
import map.view.core.model.PointData;

/**
 * 네이버 지도 도우미. 화면의 컨테이너에 MapView를 만들어 넣고, 앱 데이터로 만든 마커(MarkerInfo)와
 * 경로(PathInfo)를 id별로 보관하며 지도 오버레이로 그린다.
 * 지도가 준비되기 전에 받은 마커, 경로, 카메라 요청은 보관했다가 준비되면 그린다.
 * 지도 뷰의 재개/일시정지/종료는 화면(Activity)의 생명주기를 따른다.
 */
public class MapController {

    /**
     * Path width in dp, which addPath multiplies by the display density; for example 4 dp at
     * density 2.75 gives (int) 11.0 = 11 px.
     */
    private static final int PATH_WIDTH_DP = 4;
    /**
     * These are draw-order bases by marker type, and Z_SELECTED is added on top of them, so any
     * selected marker (110 or more) is drawn above every unselected one (30 at most).
     */
    private static final int Z_STORE = 10;
    private static final int Z_CUSTOMER = 20;
    private static final int Z_WORKER = 30;
    private static final int Z_SELECTED = 100;

    private final Activity activity;
    /**
     * Index into NaverMap.MapType.values(); init clamps it to the nearest end, so a negative value
     * picks the first type and a value past the last index picks the last type.
     */
    private final int mapType;

    private MapView mapView;
    private NaverMap naverMap;
    private MapReadyCallback readyCallback;
    private ZoomControlView zoomControl;
    /**
     * Stays null until setLightness runs, so a value set before the map exists can still be
     * applied in onMapReady.
     */
    private Integer lightness;
    // 지도가 준비되고 크기가 정해진 뒤에 적용할 카메라 이동
    private CameraUpdate pendingCamera;

    /**
     * Every added description is kept in insertion order, including markers with unusable
     * coordinates, while markers holds only the ones that could be drawn, so the two maps can
     * differ.
     */
    private final Map<String, MarkerInfo> markerInfos = new LinkedHashMap<>();
    private final Map<String, Marker> markers = new HashMap<>();
    /**
     * Info windows are made the first time a marker's balloon is shown and are reused after that;
     * closing a window leaves its entry here.
     */
    private final Map<String, InfoWindow> infoWindows = new HashMap<>();
    /**
     * Paths follow the same split: every PathInfo is kept, but paths holds only overlays that have
     * at least two drawable points.
     */
    private final Map<String, PathInfo> pathInfos = new LinkedHashMap<>();
    private final Map<String, PathOverlay> paths = new HashMap<>();

    /**
     * These callbacks are registered on the whole Application, so every screen's events arrive
     * here, and each handler checks for the owning activity before it touches the MapView.
     */
    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity && mapView != null) {
                mapView.onResume();
            }
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity && mapView != null) {
                mapView.onPause();
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a != activity) {
                return;
            }
            // The callbacks unregister themselves so they are no longer called once the screen is
            // gone; naverMap is cleared so later add calls only store their work instead of
            // drawing on the destroyed map.
            a.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (mapView != null) {
                mapView.destroy();
            }
            naverMap = null;
        }
    };

    /**
     * @param activity 지도를 보여 줄 화면
     * @param mapType  지도 종류 (NaverMap.MapType 순서, 0 = 일반 지도)
     */
    public MapController(Activity activity, int mapType) {
        this.activity = activity;
        this.mapType = mapType;
    }

    /**
     * containerId 뷰그룹에 지도를 만들어 넣는다. 지도가 준비되면 보관한 마커와 경로를 그린 뒤
     * callback.onReady를 부른다.
     */
    public void init(int containerId, MapReadyCallback callback) {
        // The callback is stored before any check so that the missing-container message below can
        // still be delivered.
        this.readyCallback = callback;
        View container = activity.findViewById(containerId);
        if (!(container instanceof ViewGroup)) {
            message("지도 영역이 없습니다.");
            return;
        }
        NaverMapOptions options = new NaverMapOptions();
        NaverMap.MapType[] types = NaverMap.MapType.values();
        options.setMapType(types[Math.max(0, Math.min(types.length - 1, mapType))]);
        mapView = new MapView(activity, options);
        ((ViewGroup) container).addView(mapView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 크기가 정해지면 미뤄 둔 카메라 이동(영역 맞춤)을 적용한다.
        mapView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> flushCamera());
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
        // The map arrives asynchronously; until onMapReady runs, naverMap stays null and every add
        // or move call only stores its work.
        mapView.getMapAsync(this::onMapReady);
    }

    /**
     * Replays the stored work in a fixed order: brightness and zoom buttons, then markers, then
     * info windows (which need their marker on the map to open), then paths, then any waiting
     * camera move. Only after all that is the caller notified, so onReady sees a fully drawn map.
     */
    private void onMapReady(NaverMap map) {
        naverMap = map;
        if (lightness != null) {
            naverMap.setLightness(lightness / 100f);
        }
        if (zoomControl != null) {
            zoomControl.setMap(naverMap);
        }
        for (Marker marker : markers.values()) {
            marker.setMap(naverMap);
        }
        for (MarkerInfo info : markerInfos.values()) {
            updateInfoWindow(info);
        }
        for (PathOverlay path : paths.values()) {
            path.setMap(naverMap);
        }
        flushCamera();
        message("지도 준비 완료");
        if (readyCallback != null) {
            readyCallback.onReady(new MapHandle(naverMap));
        }
    }

    /**
     * Messages raised before init, or with no callback given, are dropped silently.
     */
    private void message(String text) {
        if (readyCallback != null) {
            readyCallback.onMessage(text);
        }
    }

    /**
     * 지도 밝기. 설정값(NAVER_MAP_LIGHTNESS)은 0~100이며 100이 가장 밝다.
     */
    public void setLightness(int percent) {
        // Clamps to 0..100 and divides by 100f, so 130 gives 1.0f, -5 gives 0.0f and 40 gives
        // 0.4f.
        lightness = Math.max(0, Math.min(100, percent));
        if (naverMap != null) {
            naverMap.setLightness(lightness / 100f);
        }
    }

    /**
     * 화면 레이아웃에 둔 확대/축소 버튼(ZoomControlView)을 이 지도에 연결한다.
     */
    public void setZoomControl(int viewId) {
        View view = activity.findViewById(viewId);
        if (!(view instanceof ZoomControlView)) {
            message("확대/축소 버튼이 없습니다.");
            return;
        }
        // The button view is remembered so that onMapReady can link it when the map is not ready
        // yet.
        zoomControl = (ZoomControlView) view;
        if (naverMap != null) {
            zoomControl.setMap(naverMap);
        }
    }

    // ---- 마커

    /**
     * 마커를 보관하고 그린다. 같은 id의 마커는 바뀐다. 좌표가 없으면 보관만 하고 그리지 않는다.
     */
    public void addMarker(MarkerInfo info) {
        // A marker without an id is ignored, because the id is the key in every map here.
        if (info == null || info.getId() == null) {
            return;
        }
        // Removing first tears down any old overlay and info window for this id, so adding again
        // replaces the marker instead of stacking a second one.
        removeMarker(info.getId());
        markerInfos.put(info.getId(), info);

        // Unparseable, out-of-range or (0, 0) coordinates give null; the description stays stored
        // so setInfoWindowVisible can still find it, but no overlay is made.
        LatLng position = toLatLng(info.getLat(), info.getLng());
        if (position == null) {
            message("좌표가 없는 마커: " + info.getId());
            return;
        }
        Marker marker = new Marker();
        marker.setPosition(position);
        // An explicit iconRes wins; 0 falls back to the per-type default.
        marker.setIcon(OverlayImage.fromResource(info.getIconRes() != 0 ? info.getIconRes() : defaultIcon(info.getType())));
        marker.setTag(info.getId());
        marker.setZIndex(zIndexOf(info));
        final MarkerClickListener listener = info.getClickListener();
        final String id = info.getId();
        if (listener != null) {
            // Returning true tells the Naver SDK that the tap was consumed, so it does not also
            // reach the map.
            marker.setOnClickListener(overlay -> {
                listener.onMarkerClick(id);
                return true;
            });
        }
        markers.put(id, marker);
        if (naverMap != null) {
            marker.setMap(naverMap);
        }
        // Runs after markers.put because updateInfoWindow looks up the marker by id.
        updateInfoWindow(info);
    }

    public void removeMarker(String id) {
        // Each of the three lookups may miss, and a miss is skipped, so an unknown id changes
        // nothing.
        markerInfos.remove(id);
        Marker marker = markers.remove(id);
        if (marker != null) {
            marker.setMap(null);
        }
        InfoWindow window = infoWindows.remove(id);
        if (window != null) {
            window.close();
        }
    }

    public void clearMarkers() {
        // Loops over a copy of the keys because removeMarker deletes from markerInfos while the
        // loop runs.
        for (String id : new ArrayList<>(markerInfos.keySet())) {
            removeMarker(id);
        }
    }

    /**
     * 그려진 마커. 없거나 좌표가 없으면 null.
     */
    public Marker getMarker(String id) {
        return markers.get(id);
    }

    // ---- 말풍선

    /**
     * 마커 하나의 말풍선을 "Y"면 열고 아니면 닫는다.
     */
    public void setInfoWindowVisible(String id, String visibleYn) {
        MarkerInfo info = markerInfos.get(id);
        if (info == null) {
            return;
        }
        // Any value other than exactly "Y", including null or "y", closes the window.
        info.setInfoWindowVisible("Y".equals(visibleYn));
        updateInfoWindow(info);
    }

    /**
     * 모든 말풍선을 닫는다.
     */
    public void resetInfoWindows() {
        for (MarkerInfo info : markerInfos.values()) {
            info.setInfoWindowVisible(false);
            updateInfoWindow(info);
        }
    }

    /**
     * A window is shown only when the marker was drawn, its flag is on and the balloon text is not
     * empty; otherwise any open window is closed but kept for reuse.
     */
    private void updateInfoWindow(MarkerInfo info) {
        final String id = info.getId();
        Marker marker = markers.get(id);
        InfoWindow window = infoWindows.get(id);
        if (marker == null || !info.isInfoWindowVisible() || TextUtils.isEmpty(balloonText(info))) {
            if (window != null) {
                window.close();
            }
            return;
        }
        if (window == null) {
            window = new InfoWindow();
            // The adapter reads the current MarkerInfo by id every time it draws, so a marker
            // replaced under the same id shows its new text, and a removed id shows an empty
            // string.
            window.setAdapter(new InfoWindow.DefaultTextAdapter(activity) {
                @Override
                public CharSequence getText(InfoWindow infoWindow) {
                    MarkerInfo current = markerInfos.get(id);
                    return current == null ? "" : balloonText(current);
                }
            });
            infoWindows.put(id, window);
        }
        // Before the map is ready the window is only prepared; onMapReady calls this method again
        // to open it.
        if (naverMap != null) {
            window.open(marker);
        }
    }

    /**
     * 말풍선 글: 글, 경과 분(0 이상일 때), 덧붙일 글(GPS 정확도). 예: "서울시 중구 1\n12분".
     */
    private static String balloonText(MarkerInfo info) {
        // A newline is added only between parts that are present; for example, empty text, 5
        // minutes and extra "10m" give "5분\nGPS 10m", and minutes of -1 drop that line.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(info.getText())) {
            sb.append(info.getText());
        }
        if (info.getMinutes() >= 0) {
            sb.append(sb.length() > 0 ? "\n" : "").append(info.getMinutes()).append("분");
        }
        if (!TextUtils.isEmpty(info.getExtra())) {
            sb.append(sb.length() > 0 ? "\n" : "").append("GPS ").append(info.getExtra());
        }
        return sb.toString();
    }

    /**
     * "ST" and "EA" have their own pins; every other type, null included, uses the courier
     * location pin.
     */
    private static int defaultIcon(String type) {
        if ("ST".equals(type)) {
            return R.drawable.img_pin_store_bg;
        }
        if ("EA".equals(type)) {
            return R.drawable.img_pin_customer;
        }
        return R.drawable.img_pin_wk_location;
    }

    /**
     * 가맹점 < 도착지 < 배송원 순으로 위에 그리고, 선택된 마커는 맨 위에 그린다.
     */
    private static int zIndexOf(MarkerInfo info) {
        // For example, an "EA" marker gets 20, or 120 when selectedYn is "Y"; any type other than
        // ST or EA, null included, gets 30.
        int z = "ST".equals(info.getType()) ? Z_STORE : "EA".equals(info.getType()) ? Z_CUSTOMER : Z_WORKER;
        return "Y".equals(info.getSelectedYn()) ? z + Z_SELECTED : z;
    }

    // ---- 경로

    /**
     * 경로를 보관하고 그린다: 출발 → (좌표가 있으면) 경유 → 도착. 같은 id의 경로는 바뀐다.
     * 그릴 수 있는 지점이 둘 미만이면 보관만 한다.
     */
    public void addPath(PathInfo info) {
        // Follows the same replacement rule as addMarker: a PathInfo without an id is ignored, and
        // an existing id is removed before the new one is stored.
        if (info == null || info.getId() == null) {
            return;
        }
        removePath(info.getId());
        pathInfos.put(info.getId(), info);

        // Unusable points are skipped, and any two of the three are enough for a line, so start
        // plus end with no via point draws a straight segment.
        List<LatLng> coords = new ArrayList<>();
        LatLng start = toLatLng(info.getStartLat(), info.getStartLng());
        LatLng via = toLatLng(info.getViaLat(), info.getViaLng());
        LatLng end = toLatLng(info.getEndLat(), info.getEndLng());
        if (start != null) {
            coords.add(start);
        }
        if (via != null) {
            coords.add(via);
        }
        if (end != null) {
            coords.add(end);
        }
        if (coords.size() < 2) {
            message("좌표가 부족한 경로: " + info.getId());
            return;
        }
        PathOverlay path = new PathOverlay();
        path.setCoords(coords);
        // A colorRes of 0 falls back to R.color.map_line_default; ContextCompat turns the resource
        // into an ARGB int.
        path.setColor(ContextCompat.getColor(activity,
                info.getColorRes() != 0 ? info.getColorRes() : R.color.map_line_default));
        path.setWidth((int) (PATH_WIDTH_DP * activity.getResources().getDisplayMetrics().density));
        path.setTag(info.getId());
        paths.put(info.getId(), path);
        if (naverMap != null) {
            path.setMap(naverMap);
        }
    }

    public void removePath(String id) {
        pathInfos.remove(id);
        PathOverlay path = paths.remove(id);
        if (path != null) {
            path.setMap(null);
        }
    }

    public void clearPaths() {
        for (String id : new ArrayList<>(pathInfos.keySet())) {
            removePath(id);
        }
    }

    /**
     * 그려진 경로. 없거나 지점이 부족하면 null.
     */
    public PathOverlay getPath(String id) {
        return paths.get(id);
    }

    // ---- 카메라

    /**
     * 카메라를 좌표로 옮긴다 (줌은 그대로). 좌표가 없으면 옮기지 않는다.
     */
    public void moveCamera(String lat, String lng) {
        LatLng target = toLatLng(lat, lng);
        if (target == null) {
            message("카메라 좌표가 없습니다.");
            return;
        }
        // moveTo changes only the target and keeps the current zoom.
        applyCamera(CameraUpdate.moveTo(target));
    }

    /**
     * padding의 지점이 모두 보이도록 카메라를 맞춘다. 좌표가 없는 지점은 빼고, 한 지점뿐이면 그 지점으로
     * 옮긴다.
     */
    public void addResult(MapPadding padding) {
        List<LatLng> points = new ArrayList<>();
        for (PointData item : padding.getItems()) {
            // Points rejected by toLatLng, including items left at PointData's default of 0.0,
            // 0.0, are skipped.
            LatLng point = toLatLng(item.getLatitude(), item.getLongitude());
            if (point != null) {
                points.add(point);
            }
        }
        if (points.isEmpty()) {
            return;
        }
        // A single point cannot form a bounds box, so the camera just centres on it.
        if (points.size() == 1) {
            applyCamera(CameraUpdate.moveTo(points.get(0)));
            return;
        }
        // Each edge starts at its opposite extreme so the first point sets all four; for example,
        // (37.5, 127.0) and (37.6, 126.9) give south 37.5, north 37.6, west 126.9 and east 127.0.
        double south = 90, west = 180, north = -90, east = -180;
        for (LatLng point : points) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        applyCamera(CameraUpdate.fitBounds(bounds,
                padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom()));
    }

    /**
     * A newer request overwrites an older one that is still waiting, so only the latest camera
     * move is applied.
     */
    private void applyCamera(CameraUpdate update) {
        pendingCamera = update;
        flushCamera();
    }

    private void flushCamera() {
        // The move needs a request, a ready map and a laid-out view, because fitBounds uses the
        // view size to pick a zoom; the layout listener and onMapReady both call this, and
        // whichever comes last applies it.
        if (pendingCamera == null || naverMap == null || mapView == null || mapView.getWidth() == 0) {
            return;
        }
        // The request is cleared before moving so that later layout changes, which also call this
        // method, do not repeat the move.
        CameraUpdate update = pendingCamera;
        pendingCamera = null;
        naverMap.moveCamera(update);
    }

    // ---- 좌표

    private static LatLng toLatLng(String lat, String lng) {
        // Null or empty text means no coordinate; spaces are trimmed, and text that is not a
        // number, such as "abc", gives null instead of throwing.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        try {
            return toLatLng(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 범위 밖이거나 (0, 0)인 좌표는 위치가 없는 것으로 본다 (서버는 모르는 좌표를 0으로 보낸다).
     */
    private static LatLng toLatLng(double lat, double lng) {
        // For example, "0","0" parses but is treated as missing, "91","127" is out of range, and
        // "37.5","127.0" becomes a LatLng; a zero in only one of the two values is still accepted.
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180
                || (lat == 0 && lng == 0)) {
            return null;
        }
        return new LatLng(lat, lng);
    }
}
