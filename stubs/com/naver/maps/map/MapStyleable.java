/*
 * Gives the app's R.styleable ids the constant names that the map code reads. ATTRS is the
 * NaverMap attribute array, with one index per layout attribute. SCALE_BAR_ATTRS and
 * SCALE_BAR_RIGHT_TO_LEFT cover the scale bar's direction flag.
 */
package com.naver.maps.map;

import com.o2osys.baro_manager.R;

/**
 * Stand-in for the Naver Map SDK's styleable R entries (com.naver.maps:map-sdk is not served here): the
 * attributes NaverMapOptions reads from a layout and the ScaleBarView direction flag. The attributes
 * are declared in res/values/attrs_map.xml, so the app's R holds their ids.
 */
public final class MapStyleable {

    private MapStyleable() {
    }

    /**
     * Each index constant below is a position in this array, as passed to the TypedArray getters
     * after obtainStyledAttributes with ATTRS.
     */
    public static final int[] ATTRS = R.styleable.NaverMap;
    public static final int LATITUDE = R.styleable.NaverMap_navermap_latitude;
    public static final int LONGITUDE = R.styleable.NaverMap_navermap_longitude;
    public static final int ZOOM = R.styleable.NaverMap_navermap_zoom;
    public static final int TILT = R.styleable.NaverMap_navermap_tilt;
    public static final int BEARING = R.styleable.NaverMap_navermap_bearing;
    public static final int BOUNDS = R.styleable.NaverMap_navermap_extent;
    public static final int MIN_ZOOM = R.styleable.NaverMap_navermap_minZoom;
    public static final int MAX_ZOOM = R.styleable.NaverMap_navermap_maxZoom;
    public static final int PADDING = R.styleable.NaverMap_navermap_contentPadding;
    public static final int PADDING_LEFT = R.styleable.NaverMap_navermap_contentPaddingLeft;
    public static final int PADDING_TOP = R.styleable.NaverMap_navermap_contentPaddingTop;
    public static final int PADDING_RIGHT = R.styleable.NaverMap_navermap_contentPaddingRight;
    public static final int PADDING_BOTTOM = R.styleable.NaverMap_navermap_contentPaddingBottom;
    public static final int LOD_LIMIT = R.styleable.NaverMap_navermap_lodLimit;
    public static final int MAP_TYPE = R.styleable.NaverMap_navermap_mapType;
    public static final int LAYER_GROUPS = R.styleable.NaverMap_navermap_layerGroups;
    public static final int GRID_ENABLED = R.styleable.NaverMap_navermap_gridEnabled;
    public static final int LABELS_ENABLED = R.styleable.NaverMap_navermap_labelsEnabled;
    public static final int ZOOM_SCALE = R.styleable.NaverMap_navermap_zoomScale;
    public static final int ROTATION_OFFSET = R.styleable.NaverMap_navermap_rotationOffset;
    public static final int ZOOM_SPEED = R.styleable.NaverMap_navermap_zoomSpeed;
    public static final int TEXT_SCALE = R.styleable.NaverMap_navermap_textScale;
    public static final int ROTATE_ENABLED = R.styleable.NaverMap_navermap_rotateEnabled;
    public static final int OUTLINE_WIDTH = R.styleable.NaverMap_navermap_outlineWidth;
    public static final int BACKGROUND = R.styleable.NaverMap_navermap_background;
    public static final int BACKGROUND_COLOR = R.styleable.NaverMap_navermap_backgroundColor;
    public static final int BACKGROUND_IMAGE = R.styleable.NaverMap_navermap_backgroundImage;
    public static final int ATTRIBUTION_MARGIN = R.styleable.NaverMap_navermap_attributionMargin;
    public static final int SCALE_BAR_ENABLED = R.styleable.NaverMap_navermap_scaleBarEnabled;
    public static final int TRAFFIC_ENABLED = R.styleable.NaverMap_navermap_trafficEnabled;
    public static final int INDOOR_ENABLED = R.styleable.NaverMap_navermap_indoorEnabled;
    public static final int TILT_GESTURES_ENABLED = R.styleable.NaverMap_navermap_tiltGesturesEnabled;
    public static final int ROTATE_GESTURES_ENABLED = R.styleable.NaverMap_navermap_rotateGesturesEnabled;
    public static final int SLIDE_FACTOR = R.styleable.NaverMap_navermap_slideFactor;
    public static final int FRICTION_FACTOR = R.styleable.NaverMap_navermap_frictionFactor;
    public static final int FLING_FACTOR = R.styleable.NaverMap_navermap_flingFactor;
    public static final int LOGO_VISIBLE = R.styleable.NaverMap_navermap_logoVisible;
    public static final int SCROLL_GESTURES_ENABLED = R.styleable.NaverMap_navermap_scrollGesturesEnabled;
    public static final int ZOOM_GESTURES_ENABLED = R.styleable.NaverMap_navermap_zoomGesturesEnabled;
    public static final int TILT_ENABLED = R.styleable.NaverMap_navermap_tiltEnabled;
    public static final int BUILDINGS_ENABLED = R.styleable.NaverMap_navermap_buildingsEnabled;
    public static final int TRANSIT_ENABLED = R.styleable.NaverMap_navermap_transitEnabled;
    public static final int GESTURE_MODE = R.styleable.NaverMap_navermap_gestureMode;
    public static final int INSETS = R.styleable.NaverMap_navermap_insets;
    public static final int INSETS_LEFT = R.styleable.NaverMap_navermap_insetsLeft;
    public static final int INSETS_TOP = R.styleable.NaverMap_navermap_insetsTop;
    public static final int INSETS_RIGHT = R.styleable.NaverMap_navermap_insetsRight;
    public static final int INSETS_BOTTOM = R.styleable.NaverMap_navermap_insetsBottom;
    public static final int IDLE_DELAY = R.styleable.NaverMap_navermap_idleDelay;
    public static final int CONTOUR_ENABLED = R.styleable.NaverMap_navermap_contourEnabled;
    public static final int SYMBOL_ENABLED = R.styleable.NaverMap_navermap_symbolEnabled;
    public static final int HILLSHADE_ENABLED = R.styleable.NaverMap_navermap_hillshadeEnabled;
    public static final int INDOOR_ZOOM_ENABLED = R.styleable.NaverMap_navermap_indoorZoomEnabled;
    public static final int TYPEFACE_FACTORY = R.styleable.NaverMap_navermap_typefaceFactory;
    public static final int TYPEFACE_FALLBACK = R.styleable.NaverMap_navermap_typefaceFallback;

    public static final int[] SCALE_BAR_ATTRS = R.styleable.NaverMapScaleBarView;
    public static final int SCALE_BAR_RIGHT_TO_LEFT = R.styleable.NaverMapScaleBarView_navermap_rtlEnabled;
}
