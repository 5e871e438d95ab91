package com.naver.maps.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.indoor.IndoorSelection;
import com.naver.maps.map.indoor.IndoorView;
import com.naver.maps.map.indoor.IndoorZone;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Naver Map SDK's NaverMap (com.naver.maps:map-sdk is not served here; its native
 * engine and GL renderer are not rebuilt). It holds the map's options and listeners and moves the
 * camera kept by NativeMapView at once (no animation frames are drawn), telling the listeners as
 * the SDK does. Only the members that the tree's map classes and the app's map helper call exist.
 */
public final class NaverMap {

    /** Seoul City Hall at zoom 14, the SDK's starting view. */
    public static final CameraPosition DEFAULT_CAMERA_POSITION =
            new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0);

    public static final int DEFAULT_BACKGROUND_IMAGE_ID = DrawableIds.defaultBackground;

    /** Map kinds the SDK offers. */
    public enum MapType {
        Basic, Navi, Satellite, Hybrid, NaviHybrid, Terrain, None
    }

    public interface OnCameraChangeListener {
        /**
         * @param reason   the CameraUpdate reason (0 developer, -1 gesture, -2 control)
         * @param animated whether the update asked for an animation
         */
        void onCameraChange(int reason, boolean animated);
    }

    public interface OnOptionChangeListener {
        void onOptionChange();
    }

    public interface OnLocationChangeListener {
        void onLocationChange(Location location);
    }

    public interface OnIndoorSelectionChangeListener {
        void onIndoorSelectionChange(IndoorSelection indoorSelection);
    }

    /** The view size the engine draws into. */
    public final class Viewport {
        public void setSize(int width, int height) {
            nativeMapView.resizeView(width, height);
        }
    }

    /** Keeps the indoor data that the engine reports and the level picked from it. */
    public final class IndoorController {
        private IndoorRegion region;

        public void setIndoorRegion(IndoorRegion region) {
            this.region = region;
            IndoorZone[] zones = region == null ? null : region.getZones();
            setIndoorSelection(zones == null || zones.length == 0 ? null : new IndoorSelection(zones[0], 0));
        }

        private IndoorSelection find(IndoorView view) {
            if (region == null || view == null) {
                return null;
            }
            for (IndoorZone zone : region.getZones()) {
                IndoorLevel[] levels = zone.getLevels();
                for (int i = 0; i < levels.length; i++) {
                    if (view.equals(levels[i].getIndoorView())) {
                        return new IndoorSelection(zone, i);
                    }
                }
            }
            return null;
        }
    }

    private final NativeMapView nativeMapView;
    private final MapControlsView controlsView;
    private final CameraController cameraController;
    private final Projection projection;
    private final StyleManager styleManager;
    private final Viewport viewport = new Viewport();
    private final IndoorController indoorController = new IndoorController();
    private MapTouchHandler gestureHandler;

    private final List<OnCameraChangeListener> cameraChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnOptionChangeListener> optionChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnLocationChangeListener> locationChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnIndoorSelectionChangeListener> indoorSelectionChangeListeners = new CopyOnWriteArrayList<>();

    private double minZoom = 0.0;
    private double maxZoom = 21.0;
    private final int[] padding = new int[4];
    private MapType mapType = MapType.Basic;
    private boolean nightModeEnabled;
    private float lightness;
    private TrackingMode trackingMode = TrackingMode.None;
    private LocationSource locationSource;
    private IndoorSelection indoorSelection;
    private Bitmap snapshot;
    private boolean resumed;
    private boolean ready;

    NaverMap(Context context, NativeMapView nativeMapView, MapControlsView controlsView) {
        this.nativeMapView = nativeMapView;
        this.controlsView = controlsView;
        this.cameraController = new CameraController(this, nativeMapView);
        this.projection = new Projection(this, nativeMapView);
        this.styleManager = new StyleManager(this, nativeMapView);
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return nativeMapView.getCameraPosition();
    }

    /**
     * The change is applied before this returns, so the camera listeners and the update's finish
     * callback have already run, even for an animated update that the SDK would play over later
     * frames.
     */
    public void moveCamera(CameraUpdate update) {
        cameraController.moveCamera(update);
    }

    CameraController getCameraController() {
        return cameraController;
    }

    public Projection getProjection() {
        return projection;
    }

    /** left, top, right, bottom content padding in pixels (a copy). */
    public int[] getPadding() {
        return padding.clone();
    }

    public int getWidth() {
        return nativeMapView.getWidth();
    }

    public int getHeight() {
        return nativeMapView.getHeight();
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    void notifyCameraChange(int reason, boolean animated) {
        for (OnCameraChangeListener listener : cameraChangeListeners) {
            listener.onCameraChange(reason, animated);
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.remove(listener);
    }

    // ---- options

    private void notifyOptionChange() {
        for (OnOptionChangeListener listener : optionChangeListeners) {
            listener.onOptionChange();
        }
    }

    public void addOnOptionChangeListener(OnOptionChangeListener listener) {
        optionChangeListeners.add(listener);
    }

    public void removeOnOptionChangeListener(OnOptionChangeListener listener) {
        optionChangeListeners.remove(listener);
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    /**
     * Map brightness, -1 (dark) to 1 (light); values outside are clamped.
     */
    public void setLightness(float lightness) {
        this.lightness = Math.max(-1f, Math.min(1f, lightness));
        notifyOptionChange();
    }

    void updateStyle() {
        nativeMapView.setStyle(styleManager.getStyle());
        notifyOptionChange();
    }

    void applyOptions(NaverMapOptions options) {
        minZoom = options.getMinZoom();
        maxZoom = options.getMaxZoom();
        int[] optionPadding = options.getPadding();
        if (optionPadding != null && optionPadding.length == 4) {
            System.arraycopy(optionPadding, 0, padding, 0, 4);
        }
        if (options.getMapType() != null) {
            mapType = options.getMapType();
        }
        styleManager.applyOptions(options);
        CameraPosition start = options.getCameraPosition();
        moveCamera(CameraUpdate.toCameraPosition(start != null ? start : DEFAULT_CAMERA_POSITION));
    }

    void saveInstanceState(Bundle outState) {
        outState.putParcelable("NaverMap00", getCameraPosition());
        outState.putDouble("NaverMap01", minZoom);
        outState.putDouble("NaverMap02", maxZoom);
        outState.putIntArray("NaverMap03", padding);
        outState.putString("NaverMap04", mapType.name());
        outState.putFloat("NaverMap05", lightness);
        styleManager.onSaveInstanceState(outState);
    }

    void restoreInstanceState(Bundle savedInstanceState) {
        minZoom = savedInstanceState.getDouble("NaverMap01", minZoom);
        maxZoom = savedInstanceState.getDouble("NaverMap02", maxZoom);
        int[] savedPadding = savedInstanceState.getIntArray("NaverMap03");
        if (savedPadding != null && savedPadding.length == 4) {
            System.arraycopy(savedPadding, 0, padding, 0, 4);
        }
        String savedType = savedInstanceState.getString("NaverMap04");
        if (savedType != null) {
            mapType = MapType.valueOf(savedType);
        }
        lightness = savedInstanceState.getFloat("NaverMap05", lightness);
        styleManager.restoreState(savedInstanceState);
        CameraPosition camera = savedInstanceState.getParcelable("NaverMap00");
        if (camera != null) {
            moveCamera(CameraUpdate.toCameraPosition(camera));
        }
    }

    // ---- location

    public TrackingMode getTrackingMode() {
        return trackingMode;
    }

    /**
     * Without a location source only None can be kept; other modes need a position to follow.
     */
    public void setTrackingMode(TrackingMode mode) {
        TrackingMode next = locationSource == null ? TrackingMode.None : mode;
        if (next == trackingMode) {
            return;
        }
        trackingMode = next;
        notifyOptionChange();
    }

    public LocationSource getLocationSource() {
        return locationSource;
    }

    public void addOnLocationChangeListener(OnLocationChangeListener listener) {
        locationChangeListeners.add(listener);
    }

    public void removeOnLocationChangeListener(OnLocationChangeListener listener) {
        locationChangeListeners.remove(listener);
    }

    // ---- indoor

    IndoorController getIndoorController() {
        return indoorController;
    }

    public IndoorSelection getIndoorSelection() {
        return indoorSelection;
    }

    private void setIndoorSelection(IndoorSelection selection) {
        indoorSelection = selection;
        for (OnIndoorSelectionChangeListener listener : indoorSelectionChangeListeners) {
            listener.onIndoorSelectionChange(selection);
        }
    }

    /**
     * Selects the level showing view, when the current indoor region has it.
     */
    public void requestIndoorView(IndoorView view) {
        IndoorSelection selection = indoorController.find(view);
        if (selection != null) {
            setIndoorSelection(selection);
        }
    }

    public void addOnIndoorSelectionChangeListener(OnIndoorSelectionChangeListener listener) {
        indoorSelectionChangeListeners.add(listener);
    }

    public void removeOnIndoorSelectionChangeListener(OnIndoorSelectionChangeListener listener) {
        indoorSelectionChangeListeners.remove(listener);
    }

    // ---- lifecycle, called by MapView

    boolean isDestroyed() {
        return nativeMapView.isDestroyed();
    }

    void resume() {
        resumed = true;
    }

    void pause() {
        resumed = false;
    }

    /**
     * Takes the laid-out size of the map's controls layer (it fills the MapView) when the engine
     * has not been told one yet, before the first callbacks read width and height.
     */
    void prepare() {
        if (nativeMapView.getWidth() == 0 && controlsView.getWidth() > 0) {
            viewport.setSize(controlsView.getWidth(), controlsView.getHeight());
        }
    }

    /**
     * Called once the ready callbacks have run; the controls take the current options.
     */
    void notifyReady() {
        ready = true;
        notifyOptionChange();
    }

    MapTouchHandler getGestureHandler() {
        return gestureHandler;
    }

    void setGestureHandler(MapTouchHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
    }

    Viewport getViewport() {
        return viewport;
    }

    void setSnapshot(Bitmap bitmap) {
        snapshot = bitmap;
    }
}
