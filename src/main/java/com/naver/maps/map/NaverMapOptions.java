/*
 * Holds the settings a NaverMap starts with: initial camera and zoom limits, padding and insets in
 * pixels, map type and layer groups, display and gesture flags, fling tuning, background, typeface
 * factory and renderer surface choices. The no-argument constructor fills every field with its
 * default, and each public setter overwrites one value and returns the same object so calls can be
 * chained. fromAttributes builds an instance from layout attributes: it starts from those defaults
 * and passes each value it reads through the same setters. The object can travel in a Parcel,
 * where writeToParcel and the Parcel constructor must handle the fields in one identical order.
 */
package com.naver.maps.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.geometry.MathUtils;
import com.naver.maps.map.text.DefaultTypefaceFactory;
import com.naver.maps.map.text.TypefaceFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * NaverMap의 초기 설정값을 설정할 수 있는 클래스입니다.
 */
public final class NaverMapOptions implements Parcelable {
    /**
     * Read back by both getStyleId and getStyleIdField. It is parcelled as a string, and equals
     * and hashCode treat null as a value of its own.
     */
    private String styleId;
    /**
     * Parcelled through writeSerializable, so it travels as a serialized Locale and a null value
     * comes back as null.
     */
    private Locale locale; // locale info

    // camera related
    private CameraPosition cameraPosition; // initial camera position
    /**
     * Left null when no bounds are given. fromAttributes also stores null here when the bounds
     * attribute is missing or malformed.
     */
    private LatLngBounds bounds; // limit map bounds
    /**
     * Zoom limits are kept as doubles. fromAttributes reads them as floats with the same 0.0 and
     * 21.0 fallbacks, so a layout that omits them keeps these values.
     */
    private double minZoom = 0.0;
    private double maxZoom = 21.0;
    /**
     * Always four entries, in left, top, right, bottom order. setPadding writes into this array in
     * place, and getPadding hands out the array itself, so a caller that edits the returned array
     * changes these options.
     */
    private int[] padding = new int[4]; // left, top, right, bottom
    /**
     * The default of 200 is repeated as the fallback in fromAttributes, so change both together or
     * layout-built and code-built options will start from different values.
     */
    private int lodLimit = 200;
    /**
     * Null until setInsets is called, unlike padding, which always exists. writeToParcel, equals
     * and hashCode all accept the null through the Parcel and Arrays helpers.
     */
    private int[] insets;
    /**
     * Parcelled by ordinal, with -1 standing for null.
     */
    private NaverMap.MapType mapType; // map type to be displayed
    /**
     * Starts as the single entry "building". addLayerGroups adds to it, while a layer-groups
     * attribute in fromAttributes clears it first. Because it is a set, adding the same name twice
     * keeps one copy.
     */
    private HashSet<String> layerGroups;
    private boolean gridEnabled; // enable grid
    private boolean labelsEnabled; // enable all labels
    /**
     * The scale and speed factors here are stored exactly as given, because no setter checks their
     * range.
     */
    private float zoomScale; // zoom scale
    private float rotationOffset; // rotation offset
    private float zoomSpeed; // zoom speed
    private float textScale; // text scale for all map labels
    private boolean rotateEnabled; // enable rotation
    /**
     * The -1 default is also the fromAttributes fallback, so an absent attribute leaves it
     * unchanged.
     */
    private int outlineWidth; // in pixels
    /**
     * Holds the same constant as DEFAULT_BACKGROUND_COLOR in fromAttributes, so the two literals
     * must change together.
     */
    private int backgroundColor; // background color
    private int backgroundImageId; // background image
    /**
     * The -1 default matches the fallback used when fromAttributes reads this as a pixel
     * dimension.
     */
    private int attributionMargin; // attribution margin in pixels
    private boolean scaleBarEnabled; // enable scale bar
    private boolean trafficEnabled;
    private boolean indoorEnabled;
    private boolean tiltGesturesEnabled;
    private boolean rotateGesturesEnabled;
    /**
     * The three fling tuning values keep their default literals in two places, the constructor and
     * fromAttributes, which must agree.
     */
    private float slideFactor;
    private float frictionFactor;
    private float flingFactor;
    private boolean logoVisible;
    private boolean scrollGesturesEnabled;
    private boolean zoomGesturesEnabled;
    private boolean tiltEnabled;
    private boolean buildingsEnabled; // enable buildings
    private boolean compassEnabled;
    private boolean transitEnabled;
    /**
     * Stored and parcelled as a plain int, and no setter checks its range.
     */
    private int gestureMode;
    private int idleDelay;
    private boolean contourEnabled;
    private boolean symbolEnabled;
    private boolean hillshadeEnabled;
    private boolean indoorZoomEnabled;
    /**
     * A Class object rather than an instance, which lets it be written with writeSerializable.
     * fromAttributes only replaces the default with a class that implements TypefaceFactory.
     */
    private Class<? extends TypefaceFactory> typefaceFactoryClass;
    private boolean typefaceFallback;
    // renderer: the view it draws into and the surface settings it is built with
    private boolean useTextureView;
    private boolean translucentSurface;
    private boolean msaaEnabled;
    private boolean preserveSurface;
    /**
     * Parcelled as an int, between the surface flags that come before and after it.
     */
    private int glesVersion;
    private boolean zOrderMediaOverlay;

    /**
     * NaverMapOptions를 생성합니다.
     */
    public NaverMapOptions() {
        // Every default set here must agree with the fallback passed to the matching attribute
        // read in fromAttributes. That method starts from this constructor and then overwrites
        // each field with either the attribute or its fallback.
        mapType = NaverMap.MapType.Basic;
        // Copies the immutable singleton into a new mutable HashSet for each instance. That way
        // addLayerGroups can add names, and one options object never shares its set with another.
        layerGroups = new HashSet<>(Collections.singleton("building"));

        gridEnabled = false;
        labelsEnabled = false;
        zoomScale = 1.0f;
        rotationOffset = 0.0f;
        zoomSpeed = 1.0f;
        textScale = 1.0f;
        rotateEnabled = false;
        outlineWidth = -1;
        backgroundColor = 0xfff3f2f1;
        backgroundImageId = NaverMap.DEFAULT_BACKGROUND_IMAGE_ID;
        attributionMargin = -1;
        scaleBarEnabled = true;
        trafficEnabled = true;
        indoorEnabled = true;
        tiltGesturesEnabled = true;
        rotateGesturesEnabled = true;
        slideFactor = 0.088f;
        frictionFactor = 0.12375f;
        flingFactor = 0.19333f;
        logoVisible = true;
        scrollGesturesEnabled = true;
        zoomGesturesEnabled = true;
        tiltEnabled = true;
        buildingsEnabled = false;
        compassEnabled = true;
        transitEnabled = true;
        gestureMode = 0;

        contourEnabled = false;
        symbolEnabled = false;
        hillshadeEnabled = false;
        indoorZoomEnabled = true;
        // This factory is used whenever no typeface attribute names a usable class.
        typefaceFactoryClass = DefaultTypefaceFactory.class;
        typefaceFallback = false;
        // The renderer settings have no setters in this class. A caller therefore gets these
        // values unless the object was restored from a Parcel.
        useTextureView = false;
        translucentSurface = false;
        msaaEnabled = false;
        preserveSurface = false;
        glesVersion = 2;
        zOrderMediaOverlay = false;
    }

    /**
     * Turns a comma-separated attribute string of four numbers into a LatLngBounds. Values 0 and 1
     * form the first LatLng and values 2 and 3 the second, passed in that order to the
     * LatLngBounds constructor. For "37.5,127.0,37.6,127.1" it builds LatLng(37.5, 127.0) and
     * LatLng(37.6, 127.1). A missing attribute, a count other than four, or any part that is not a
     * number all yield null.
     */
    private static LatLngBounds parseBounds(TypedArray a, int index) {
        String bounds = a.getString(index);
        if (bounds == null) {
            return null;
        }

        // split drops trailing empty strings, so "1,2,3,4," still gives four parts, while "1,2,3"
        // gives three and is rejected below.
        String[] values = bounds.split(",");
        if (values.length != 4) {
            return null;
        }

        // Double.parseDouble ignores surrounding whitespace, so "1, 2, 3, 4" parses. A
        // NumberFormatException from any part returns null instead of escaping to the caller.
        try {
            return new LatLngBounds(
                    new LatLng(Double.parseDouble(values[0]), Double.parseDouble(values[1])),
                    new LatLng(Double.parseDouble(values[2]), Double.parseDouble(values[3])));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Starts from the constructor defaults, reads every attribute in MapStyleable with a fallback
     * equal to that default, and routes each value through its setter. The TypedArray is recycled
     * in the finally block, so it is released even when a read throws, for example on an unknown
     * map type name.
     */
    static NaverMapOptions fromAttributes(Context context, AttributeSet attrs) {
        NaverMapOptions options = new NaverMapOptions();

        // No default style attribute or default style resource is applied, because both are passed
        // as 0.
        TypedArray a = context.obtainStyledAttributes(attrs, MapStyleable.ATTRS, 0, 0);
        try {
            // NaN marks an absent coordinate, because every real latitude or longitude, including
            // 0, is a valid value.
            final float DEFAULT_LATITUDE = Float.NaN;
            final float DEFAULT_LONGITUDE = Float.NaN;
            final float latitude = a.getFloat(MapStyleable.LATITUDE, DEFAULT_LATITUDE);
            final float longitude = a.getFloat(MapStyleable.LONGITUDE, DEFAULT_LONGITUDE);
            // A camera position is set only when both coordinates are present; with just a
            // latitude, for example, the camera stays null. Zoom falls back to the default camera
            // zoom, and tilt and bearing fall back to 0.
            if (!Float.isNaN(latitude) && !Float.isNaN(longitude)) {
                options.setCameraPosition(new CameraPosition(
                        new LatLng(latitude, longitude),
                        a.getFloat(MapStyleable.ZOOM, (float) NaverMap.DEFAULT_CAMERA_POSITION.zoom),
                        a.getFloat(MapStyleable.TILT, 0.0f),
                        a.getFloat(MapStyleable.BEARING, 0.0f)));
            }

            // Called even when parsing fails, which stores null. That equals the default, so the
            // bounds simply stay unset.
            options.setBounds(parseBounds(a, MapStyleable.BOUNDS));

            options.setMinZoom(a.getFloat(MapStyleable.MIN_ZOOM, 0.0f));
            options.setMaxZoom(a.getFloat(MapStyleable.MAX_ZOOM, 21.0f));

            // -1 cannot be a real pixel size, so it tells an absent padding attribute apart from
            // an explicit 0.
            final int DEFAULT_PADDING = -1;
            int padding = a.getDimensionPixelSize(MapStyleable.PADDING, DEFAULT_PADDING);
            // One padding value applies to all four sides and takes precedence over the per-side
            // attributes; a padding of 8px gives {8, 8, 8, 8}. Without it, each side reads its own
            // attribute, and an absent side becomes 0.
            if (padding >= 0) {
                options.setPadding(padding, padding, padding, padding);
            } else {
                options.setPadding(
                        a.getDimensionPixelSize(MapStyleable.PADDING_LEFT, 0),
                        a.getDimensionPixelSize(MapStyleable.PADDING_TOP, 0),
                        a.getDimensionPixelSize(MapStyleable.PADDING_RIGHT, 0),
                        a.getDimensionPixelSize(MapStyleable.PADDING_BOTTOM, 0));
            }
            options.setLodLimit(a.getInt(MapStyleable.LOD_LIMIT, 200));

            // MapType.valueOf needs the exact constant name, including case. An unknown name
            // throws IllegalArgumentException out of this method, after the finally block has
            // recycled the array.
            final String typeName = a.getString(MapStyleable.MAP_TYPE);
            if (typeName != null) {
                options.setMapType(NaverMap.MapType.valueOf(typeName));
            }

            // The separator is '|', escaped because split takes a regular expression and an
            // unescaped '|' is an empty alternation that would split between every character. A
            // given attribute replaces the whole default set: "a|b" leaves exactly {"a", "b"}, and
            // "building" stays only if it is listed.
            String groups = a.getString(MapStyleable.LAYER_GROUPS);
            if (groups != null) {
                options.layerGroups.clear();
                Collections.addAll(options.layerGroups, groups.split("\\|"));
            }

            options.setGridEnabled(a.getBoolean(MapStyleable.GRID_ENABLED, false));
            options.setLabelsEnabled(a.getBoolean(MapStyleable.LABELS_ENABLED, false));
            options.setZoomScale(a.getFloat(MapStyleable.ZOOM_SCALE, 1.0f));
            options.setRotationOffset(a.getFloat(MapStyleable.ROTATION_OFFSET, 0.0f));
            options.setZoomSpeed(a.getFloat(MapStyleable.ZOOM_SPEED, 1.0f));
            options.setTextScale(a.getFloat(MapStyleable.TEXT_SCALE, 1.0f));
            options.setRotateEnabled(a.getBoolean(MapStyleable.ROTATE_ENABLED, false));
            // getDimensionPixelSize converts the dimension to whole pixels. The -1 fallback equals
            // the constructor default.
            options.setOutlineWidth(a.getDimensionPixelSize(MapStyleable.OUTLINE_WIDTH, -1));

            // Kept equal to the constructor's defaults, so an absent attribute changes nothing.
            final int DEFAULT_BACKGROUND_COLOR = 0xfff3f2f1;
            final int DEFAULT_BACKGROUND_IMAGE_ID = NaverMap.DEFAULT_BACKGROUND_IMAGE_ID;
            // One background attribute may hold either a resource reference or a color. A positive
            // resource id becomes the background image, and the color keeps its default; anything
            // else is read as a color, and the image id keeps its default. Only when that
            // attribute is absent are the separate color and image attributes read, each with its
            // own fallback.
            if (a.hasValue(MapStyleable.BACKGROUND)) {
                // For a plain color value getResourceId returns the fallback 0, which sends the
                // value to the color branch.
                int id = a.getResourceId(MapStyleable.BACKGROUND, 0);
                if (id > 0) {
                    options.setBackgroundImageId(id);
                } else {
                    options.setBackgroundColor(
                            a.getColor(MapStyleable.BACKGROUND, DEFAULT_BACKGROUND_COLOR));
                }
            } else {
                options.setBackgroundColor(
                        a.getColor(MapStyleable.BACKGROUND_COLOR, DEFAULT_BACKGROUND_COLOR));
                options.setBackgroundImageId(
                        a.getResourceId(MapStyleable.BACKGROUND_IMAGE, DEFAULT_BACKGROUND_IMAGE_ID));
            }

            options.setAttributionMargin(a.getDimensionPixelSize(MapStyleable.ATTRIBUTION_MARGIN, -1));
            options.setScaleBarEnabled(a.getBoolean(MapStyleable.SCALE_BAR_ENABLED, true));
            options.setTrafficEnabled(a.getBoolean(MapStyleable.TRAFFIC_ENABLED, true));
            options.setIndoorEnabled(a.getBoolean(MapStyleable.INDOOR_ENABLED, true));
            options.setTiltGesturesEnabled(a.getBoolean(MapStyleable.TILT_GESTURES_ENABLED, true));
            options.setRotateGesturesEnabled(a.getBoolean(MapStyleable.ROTATE_GESTURES_ENABLED, true));
            // These fallbacks repeat the constructor's fling defaults, so keep the three pairs of
            // literals in step.
            options.setSlideFactor(a.getFloat(MapStyleable.SLIDE_FACTOR, 0.088f));
            options.setFrictionFactor(a.getFloat(MapStyleable.FRICTION_FACTOR, 0.12375f));
            options.setFlingFactor(a.getFloat(MapStyleable.FLING_FACTOR, 0.19333f));
            options.setLogoVisible(a.getBoolean(MapStyleable.LOGO_VISIBLE, true));
            options.setScrollGesturesEnabled(a.getBoolean(MapStyleable.SCROLL_GESTURES_ENABLED, true));
            options.setZoomGesturesEnabled(a.getBoolean(MapStyleable.ZOOM_GESTURES_ENABLED, true));
            options.setTiltEnabled(a.getBoolean(MapStyleable.TILT_ENABLED, true));
            options.setBuildingsEnabled(a.getBoolean(MapStyleable.BUILDINGS_ENABLED, false));
            options.setTransitEnabled(a.getBoolean(MapStyleable.TRANSIT_ENABLED, true));
            options.setGestureMode(a.getInt(MapStyleable.GESTURE_MODE, 0));

            // Insets reuse the padding local and the same -1 sentinel. Unlike padding, they stay
            // null when no inset attribute is given at all.
            final int DEFAULT_INSET = -1;
            if ((padding = a.getDimensionPixelSize(MapStyleable.INSETS, DEFAULT_INSET)) >= 0) {
                options.setInsets(padding, padding, padding, padding);
            } else {
                int l = a.getDimensionPixelSize(MapStyleable.INSETS_LEFT, DEFAULT_INSET);
                int t = a.getDimensionPixelSize(MapStyleable.INSETS_TOP, DEFAULT_INSET);
                int r = a.getDimensionPixelSize(MapStyleable.INSETS_RIGHT, DEFAULT_INSET);
                int b = a.getDimensionPixelSize(MapStyleable.INSETS_BOTTOM, DEFAULT_INSET);
                // Any one side being present is enough to set insets. Absent sides hold -1 and are
                // clamped into 0 to Integer.MAX_VALUE, which makes them 0. With only a left inset
                // of 10px the result is {10, 0, 0, 0}.
                if (l >= 0 || t >= 0 || r >= 0 || b >= 0) {
                    options.setInsets(
                            MathUtils.clamp(l, 0, Integer.MAX_VALUE),
                            MathUtils.clamp(t, 0, Integer.MAX_VALUE),
                            MathUtils.clamp(r, 0, Integer.MAX_VALUE),
                            MathUtils.clamp(b, 0, Integer.MAX_VALUE));
                }
            }

            // Read as a plain int with a fallback of 0, with no dimension conversion.
            options.setIdleDelay(a.getInt(MapStyleable.IDLE_DELAY, 0));
            options.setContourEnabled(a.getBoolean(MapStyleable.CONTOUR_ENABLED, false));
            options.setSymbolEnabled(a.getBoolean(MapStyleable.SYMBOL_ENABLED, false));
            options.setHillshadeEnabled(a.getBoolean(MapStyleable.HILLSHADE_ENABLED, false));
            options.setIndoorZoomEnabled(a.getBoolean(MapStyleable.INDOOR_ZOOM_ENABLED, true));

            // The attribute holds a fully qualified class name, which is loaded with Class.forName
            // below.
            final String typefaceFactoryName = a.getString(MapStyleable.TYPEFACE_FACTORY);
            // isEmpty covers both a missing attribute (null) and an empty string, and in both
            // cases the default factory stays.
            if (!TextUtils.isEmpty(typefaceFactoryName)) {
                try {
                    Class<?> typefaceFactoryClass = Class.forName(typefaceFactoryName);
                    // A class that loads but does not implement TypefaceFactory is ignored, and
                    // any Exception thrown while loading is caught and dropped. Either way
                    // DefaultTypefaceFactory stays. The unchecked cast below rests on this
                    // isAssignableFrom check.
                    if (TypefaceFactory.class.isAssignableFrom(typefaceFactoryClass)) {
                        options.setTypefaceFactoryClass((Class<? extends TypefaceFactory>) typefaceFactoryClass);
                    }
                } catch (Exception e) {
                }
            }
            options.setTypefaceFallback(a.getBoolean(MapStyleable.TYPEFACE_FALLBACK, false));
        } finally {
            a.recycle();
        }

        return options;
    }

    /**
     * Private, so the typeface settings change only through fromAttributes or a Parcel, never
     * through callers.
     */
    private NaverMapOptions setTypefaceFactoryClass(Class<? extends TypefaceFactory> typefaceFactoryClass) {
        this.typefaceFactoryClass = typefaceFactoryClass;
        return this;
    }

    private NaverMapOptions setTypefaceFallback(boolean typefaceFallback) {
        this.typefaceFallback = typefaceFallback;
        return this;
    }

    /**
     * @return 설정된 locale
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * 활성화 여부를 반환합니다. <br>
     * 기본값은 false 입니다.
     *
     * @return 활성화 여부
     */
    public boolean isGridEnabled() {
        return gridEnabled;
    }

    /**
     * 라벨 활성화 여부를 반환합니다. <br>
     * 기본값은 false 입니다.
     *
     * @return 라벨 활성화 여부
     */
    public boolean isLabelsEnabled() {
        return labelsEnabled;
    }

    /**
     * 줌 배율을 반환합니다.<br>
     * 기본값은 1.0입니다.
     *
     * @return 줌 배율
     */
    public float getZoomScale() {
        return zoomScale;
    }

    /**
     * 회전 오프셋을 반환합니다.<br>
     * 기본값은 0.0입니다.
     *
     * @return 회전 오프셋
     */
    public float getRotationOffset() {
        return rotationOffset;
    }

    /**
     * 줌 속도를 반환합니다. <br>
     * 기본값은 1.0입니다.
     *
     * @return 줌 속도
     */
    public float getZoomSpeed() {
        return zoomSpeed;
    }

    /**
     * 텍스트 스케일을 반환합니다. <br>
     * 기본값은 1.0입니다.
     *
     * @return 텍스트 스케일
     */
    public float getTextScale() {
        return textScale;
    }

    /**
     * 회전 사용 여부를 반환합니다. <br>
     * 기본값은 false 입니다.
     *
     * @return 회전 사용 여부
     */
    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    /**
     * outline의 너비를 반환합니다. <br>
     * 기본값은 -1입니다.
     *
     * @return outline의 너비 (<b>단위: pixels</b>)
     */
    public int getOutlineWidth() {
        return outlineWidth;
    }

    /**
     * {@link NaverMap} 의 배경색을 반환합니다. <br>
     * 기본값은 0xfff3f2f1입니다.
     *
     * @return {@link NaverMap} 의 배경색
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * {@link NaverMap} 의 배경 이미지 아이디를 반환합니다. <br>
     * 기본값은 {@link NaverMap#DEFAULT_BACKGROUND_IMAGE_ID} 입니다.
     *
     * @return {@link NaverMap} 의 배경 이미지 아이디
     */
    public int getBackgroundImageId() {
        return backgroundImageId;
    }

    /**
     * Attribution의 기존 마진 값을 반환합니다. <br>
     * 기존 기본값은 -1입니다.
     *
     * @return Attribution의 기존 마진 값 (<b>단위: pixels</b>)
     */
    public int getAttributionMargin() {
        return attributionMargin;
    }

    /**
     * scale bar 사용 여부를 반환합니다. <br>
     * 기본값은 <c>true</c>입니다.
     *
     * @return scale bar 사용 여부
     */
    public boolean isScaleBarEnabled() {
        return scaleBarEnabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    /**
     * tilt 제스처 지원 여부을 반환합니다. <br>
     * 기본값은 <c>true</c>입니다.
     *
     * @return 제스처 지원 여부
     */
    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    /**
     * rotate 제스처 지원 여부를 반환합니다. <br>
     * 기본값은 <c>true</c>입니다.
     *
     * @return 제스처 지원 여부
     */
    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    /**
     * slide factor를 반환합니다. <br>
     * 기본값은 0.088f입니다.
     *
     * @return slide factor
     */
    public float getSlideFactor() {
        return slideFactor;
    }

    /**
     * 마찰계수를 반환합니다. <br>
     * 기본값은 0.12375f입니다.
     *
     * @return 마찰계수
     */
    public float getFrictionFactor() {
        return frictionFactor;
    }

    /**
     * fling factor를 반환합니다. <br>
     * 기본값은 0.19333f입니다.
     *
     * @return fling factor
     */
    public float getFlingFactor() {
        return flingFactor;
    }

    /**
     * 로고 표시 여부를 반환합니다. <br>
     * 기본값은 <c>true</c>입니다.
     *
     * @return 로고 표시 여부
     */
    public boolean isLogoVisible() {
        return logoVisible;
    }

    /**
     * scroll 제스처 사용 여부를 반환합니다. <br>
     * 기본값은 <c>true</c>입니다.
     *
     * @return 제스처 사용 여부
     */
    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    /**
     * zoom 제스처 사용 여부를 반환합니다. <br>
     * 기본값은 <c>true</c>입니다.
     *
     * @return 제스처 사용 여부
     */
    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public boolean isTiltEnabled() {
        return tiltEnabled;
    }

    /**
     * buildings 사용 여부를 반환합니다. <br>
     * 기본값은 <c>false</c> 입니다.
     *
     * @return buildings 사용 여부
     */
    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    boolean isCompassEnabled() {
        return compassEnabled;
    }

    /**
     * transit layer 사용 여부를 반환합니다. <br>
     * 기본값은 <c>true</c>입니다.
     *
     * @return transit layer 사용 여부
     */
    public boolean isTransitEnabled() {
        return transitEnabled;
    }

    /**
     * LOD 제한을 반환합니다. <br>
     * 기본값은 200입니다.
     *
     * @return LOD 제한
     */
    public int getLodLimit() {
        return lodLimit;
    }

    /**
     * 제스처 모드를 반환합니다. <br>
     * 기본값은 0입니다.
     *
     * @return 제스처 모드
     */
    public int getGestureMode() {
        return gestureMode;
    }

    /**
     * idle 지연 시간을 반환합니다.
     * 기본값은 0입니다.
     *
     * @return idle 지연 시간
     */
    public int getIdleDelay() {
        return idleDelay;
    }

    /**
     * 윤곽선 표시 여부를 반환합니다. <br>
     * 기본값은 <c>false</c>입니다.
     *
     * @return 윤곽선 표시 여부
     */
    public boolean isContourEnabled() {
        return contourEnabled;
    }

    /**
     * 심볼 표시 여부를 반환합니다. <br>
     * 기본값은 <c>false</c>입니다.
     *
     * @return 심볼 표시 여부
     */
    public boolean isSymbolEnabled() {
        return symbolEnabled;
    }

    /**
     * 음영기복 표시 여부를 반환합니다. <br>
     * 기본값은 <c>false</c>입니다.
     *
     * @return 음영기복 표시 여부
     */
    public boolean isHillshadeEnabled() {
        return hillshadeEnabled;
    }

    /**
     * 일반 줌 상태에서 실내지도 전환 여부를 반환합니다. <br>
     * 기본값은 <c>true</c>입니다.
     *
     * @return 일반 줌 상태에서 실내지도 전환 여부
     */
    public boolean isIndoorZoomEnabled() {
        return indoorZoomEnabled;
    }

    /**
     * 기존 기본값은 {@link NaverMap.MapType#Basic}입니다.<br>
     * map type을 반환합니다.
     *
     * @return map type의 종류
     */
    public NaverMap.MapType getMapType() {
        return mapType;
    }

    /**
     * @return 설정된 레이어 그룹
     */
    public Set<String> getLayerGroups() {
        // Returns the live set, not a copy, so changes made by the caller show up in these options
        // and in equals and hashCode.
        return layerGroups;
    }

    /**
     * 카메라 초기 position을 반환합니다.<br>
     * No Default.
     *
     * @return 카메라 초기 position
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * 카메라 제한을 위한 LatLngBounds를 반환합니다.<br>
     *
     * @return 카메라 제한을 위한 LatLngBounds
     */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /**
     * 카메라 제한을 위한 최소 zoom level을 반환합니다.<br>
     * 기본값은 0.0입니다.
     *
     * @return 카메라 제한을 위한 최소 zoom level
     */
    public double getMinZoom() {
        return (double) minZoom;
    }

    /**
     * 카메라 제한을 위한 최대 zoom level을 반환합니다.<br>
     * 기본값은 21.0입니다.
     *
     * @return 카메라 제한을 위한 최대 zoom level
     */
    public double getMaxZoom() {
        return (double) maxZoom;
    }

    /**
     * 지도의 패딩 크기를 반환합니다.<br>
     *
     * @return 맵 패딩 값을 <code>int[]</code> 형태로 반환합니다.
     * <code>int[0]</code>: left, <code>int[1]</code>: top, <code>int[2]</code> right,
     * <code>int[3]</code>: bottom
     */
    public int[] getPadding() {
        // The same array instance as the field, which setPadding later overwrites in place.
        return padding;
    }

    public int[] getInsets() {
        // Null when no insets were set.
        return insets;
    }

    /**
     * @return 설정된 StyleId
     */
    public String getStyleId() {
        // Goes through getStyleIdField, the package-level accessor for the same field.
        return getStyleIdField();
    }

    String getStyleIdField() {
        return styleId;
    }

    /**
     * 그리드 활성화 여부를 설정합니다.
     *
     * @param gridEnabled 활성화 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setGridEnabled(boolean gridEnabled) {
        this.gridEnabled = gridEnabled;
        return this;
    }

    /**
     * 라벨 활성화 여부를 설정합니다.
     *
     * @param labelsEnabled 라벨 활성화 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setLabelsEnabled(boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
        return this;
    }

    /**
     * zoom 배율을 설정합니다.
     *
     * @param zoomScale zoom 배율
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
        return this;
    }

    /**
     * 회전 오프셋을 설정합니다.
     *
     * @param rotationOffset 회전 오프셋
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setRotationOffset(float rotationOffset) {
        this.rotationOffset = rotationOffset;
        return this;
    }

    /**
     * Zoom 속도 배율을 설정합니다.
     *
     * @param zoomSpeed zoom 속도 배율
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setZoomSpeed(float zoomSpeed) {
        this.zoomSpeed = zoomSpeed;
        return this;
    }

    /**
     * 텍스트 크기 배율을 설정합니다.
     *
     * @param textScale 텍스트 크기 배율
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setTextScale(float textScale) {
        this.textScale = textScale;
        return this;
    }

    /**
     * 회전 사용 여부를 설정합니다.
     *
     * @param rotateEnabled 회전 사용 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
        return this;
    }

    /**
     * outline의 너비를 설정합니다.
     *
     * @param outlineWidth outline의 너비 (pixels)
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
        return this;
    }

    /**
     * {@link NaverMap} 의 배경색을 설정합니다.
     *
     * @param backgroundColor 배경색
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * {@link NaverMap} 의 배경 이미지 아이디를 설정합니다.
     *
     * @param backgroundImageId 배경 이미지 아이디
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setBackgroundImageId(int backgroundImageId) {
        this.backgroundImageId = backgroundImageId;
        return this;
    }

    /**
     * Attribution 마진 값을 설정합니다.
     *
     * @param attributionMargin 마진 값 (<b>단위: pixels</b>)
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setAttributionMargin(int attributionMargin) {
        this.attributionMargin = attributionMargin;
        return this;
    }

    /**
     * scale bar 활성화 여부를 설정합니다.
     *
     * @param scaleBarEnabled 활성화 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setScaleBarEnabled(boolean scaleBarEnabled) {
        this.scaleBarEnabled = scaleBarEnabled;
        return this;
    }

    public NaverMapOptions setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
        return this;
    }

    public NaverMapOptions setIndoorEnabled(boolean indoorEnabled) {
        this.indoorEnabled = indoorEnabled;
        return this;
    }

    /**
     * tilt 제스처 on/off 설정 함수입니다.
     * <code>on</code>이면 tilt 제스처 지원, <code>off</code>면 미지원입니다.
     *
     * @param tiltGesturesEnabled tilt 제스처 사용 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setTiltGesturesEnabled(boolean tiltGesturesEnabled) {
        this.tiltGesturesEnabled = tiltGesturesEnabled;
        return this;
    }

    /**
     * rotate 제스처 on/off 설정 함수입니다.
     * <code>on</code>이면 rotate 제스처 지원, <code>off</code>면 미지원입니다.
     *
     * @param rotateGesturesEnabled rotate 제스처 사용 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        return this;
    }

    /**
     * slide factor를 설정합니다.
     *
     * @param slideFactor slide factor
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setSlideFactor(float slideFactor) {
        this.slideFactor = slideFactor;
        return this;
    }

    /**
     * 마찰계수를 설정합니다.
     *
     * @param frictionFactor 마찰계수
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setFrictionFactor(float frictionFactor) {
        this.frictionFactor = frictionFactor;
        return this;
    }

    /**
     * fling factor를 설정합니다.
     *
     * @param flingFactor fling factor
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
        return this;
    }

    /**
     * 로고 표시 여부를 설정합니다.
     *
     * @param logoEnable 로고 표시 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setLogoVisible(boolean logoEnable) {
        this.logoVisible = logoEnable;
        return this;
    }

    /**
     * scroll 제스처 사용 여부를 설정합니다.
     *
     * @param enabled scroll 제스처 사용 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setScrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
        return this;
    }

    /**
     * zoom 제스처 사용 여부를 설정합니다.
     *
     * @param enabled zoom 제스처 사용 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setZoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
        return this;
    }

    public NaverMapOptions setTiltEnabled(boolean enabled) {
        this.tiltEnabled = enabled;
        return this;
    }

    /**
     * buildings 사용 여부를 설정합니다.
     *
     * @param enabled buildings 사용 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setBuildingsEnabled(boolean enabled) {
        this.buildingsEnabled = enabled;
        return this;
    }

    /**
     * transit layer 사용 여부를 설정합니다.
     *
     * @param enabled transit layer 사용 여부
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setTransitEnabled(boolean enabled) {
        this.transitEnabled = enabled;
        return this;
    }

    /**
     * lodLimit을 지정하는 함수입니다.<br>
     * 초기 lodLimit은 200입니다.
     *
     * @param lodLimit 제한 LOD
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setLodLimit(int lodLimit) {
        this.lodLimit = lodLimit;
        return this;
    }

    /**
     * 제스처 모드를 설정합니다.
     *
     * @param gestureMode 제스처 모드
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setGestureMode(int gestureMode) {
        this.gestureMode = gestureMode;
        return this;
    }

    /**
     * idle 지연 시간을 지정하는 함수입니다.<br>
     * default는 0입니다.
     *
     * @param idleDelay idle 지연 시간
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setIdleDelay(int idleDelay) {
        this.idleDelay = idleDelay;
        return this;
    }

    public NaverMapOptions setContourEnabled(boolean contourEnabled) {
        this.contourEnabled = contourEnabled;
        return this;
    }

    public NaverMapOptions setSymbolEnabled(boolean symbolEnabled) {
        this.symbolEnabled = symbolEnabled;
        return this;
    }

    public NaverMapOptions setHillshadeEnabled(boolean hillShadeEnabled) {
        this.hillshadeEnabled = hillShadeEnabled;
        return this;
    }

    public NaverMapOptions setIndoorZoomEnabled(boolean indoorZoomEnabled) {
        this.indoorZoomEnabled = indoorZoomEnabled;
        return this;
    }

    /**
     * 카메라 제한을 위한 LatLngBounds를 설정합니다.
     *
     * @param bounds 카메라 제한을 위한 {@link LatLngBounds}. No default.
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    /**
     * 카메라의 줌 제한의 하한선의 값을 받는 함수입니다.<br>
     *
     * @param minZoom 지정하는 최소 줌값. 기본값은 0.0입니다.
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setMinZoom(double minZoom) {
        this.minZoom = minZoom;
        return this;
    }

    /**
     * 카메라의 줌 제한의 상한선 값을 받는 함수입니다.<br>
     *
     * @param maxZoom 지정하는 최대 줌값. 기본값은 21.0입니다.
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setMaxZoom(double maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    /**
     * NaverMapOptions에 레이어 그룹을 추가합니다.
     *
     * @param groups 추가할 레이어 그룹
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions addLayerGroups(String... groups) {
        // Adds each given name. Names already present are kept once, and a call with no arguments
        // changes nothing.
        Collections.addAll(layerGroups, groups);
        return this;
    }

    /**
     * 지도의 패딩 크기를 지정하는 함수입니다.<br>
     *
     * @param left   padding left value (<b>단위: pixels</b>)
     * @param top    padding top value (<b>단위: pixels</b>)
     * @param right  padding right value (<b>단위: pixels</b>)
     * @param bottom padding bottom value (<b>단위: pixels</b>)
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setPadding(int left, int top, int right, int bottom) {
        // Writes into the existing four-element array instead of replacing it, so an array
        // obtained earlier from getPadding sees the new values.
        this.padding[0] = left;
        this.padding[1] = top;
        this.padding[2] = right;
        this.padding[3] = bottom;
        return this;
    }

    public NaverMapOptions setInsets(int left, int top, int right, int bottom) {
        // Allocates a fresh array on every call, so an array obtained earlier from getInsets keeps
        // the old values.
        this.insets = new int[]{left, top, right, bottom};
        return this;
    }

    /**
     * 기존 기본값은 {@link NaverMap.MapType#Basic} 입니다. <br>
     * map type을 지정하는 함수입니다.
     *
     * @param mapType 지정할 맵 타입({@link NaverMap.MapType})
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setMapType(NaverMap.MapType mapType) {
        this.mapType = mapType;
        return this;
    }

    /**
     * 카메라의 초기 보여지는 좌표를 설정합니다. <br>
     * Camera position을 설정합니다.
     *
     * @param cameraPosition 설정할 중심 위치를 가지는 {@link CameraPosition}. No default.
     * @return 설정된 NaverMapOptions 객체
     */
    public NaverMapOptions setCameraPosition(CameraPosition cameraPosition) {
        // Stored as given, and null here means no initial position.
        this.cameraPosition = cameraPosition;
        return this;
    }

    Class<? extends TypefaceFactory> getTypefaceFactoryClass() {
        return typefaceFactoryClass;
    }

    /**
     * true draws the map into a TextureView, false into a GLSurfaceView.
     */
    boolean isUseTextureView() {
        return useTextureView;
    }

    /**
     * Whether the map surface has an alpha channel.
     */
    boolean getSurfaceConfig() {
        return translucentSurface;
    }

    /**
     * Whether the renderer uses multisample anti-aliasing.
     */
    boolean getRenderConfig() {
        return msaaEnabled;
    }

    /**
     * Whether a TextureView keeps its surface texture across a detach.
     */
    boolean getTextureViewConfig() {
        return preserveSurface;
    }

    /**
     * OpenGL ES version of the renderer's context.
     */
    int getEglContextConfig() {
        return glesVersion;
    }

    /**
     * Whether a GLSurfaceView sits above other surface views.
     */
    boolean getSurfaceViewConfig() {
        return zOrderMediaOverlay;
    }

    boolean isTypefaceFallback() {
        return typefaceFallback;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that the Parcel constructor reads back one for one.
        // Adding, removing or reordering a write without the matching read shifts every later
        // value. Booleans travel as one byte each, 1 or 0.
        dest.writeString(this.styleId);
        dest.writeSerializable(this.locale);
        // writeParcelable writes the class name before the data and handles null, so an unset
        // camera position or bounds comes back as null.
        dest.writeParcelable(this.cameraPosition, flags);
        dest.writeParcelable(this.bounds, flags);
        dest.writeDouble(this.minZoom);
        dest.writeDouble(this.maxZoom);
        dest.writeIntArray(this.padding);
        dest.writeInt(this.lodLimit);
        // The map type is sent as its ordinal, with -1 for null, so both ends must share the same
        // MapType constant order.
        dest.writeInt(this.mapType == null ? -1 : this.mapType.ordinal());
        // The set goes through Java serialization, which keeps it a HashSet for the cast on the
        // reading side.
        dest.writeSerializable(this.layerGroups);
        dest.writeByte(this.gridEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.labelsEnabled ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.zoomScale);
        dest.writeFloat(this.rotationOffset);
        dest.writeFloat(this.zoomSpeed);
        dest.writeFloat(this.textScale);
        dest.writeByte(this.rotateEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.outlineWidth);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.backgroundImageId);
        dest.writeInt(this.attributionMargin);
        dest.writeByte(this.scaleBarEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.trafficEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.indoorEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tiltGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rotateGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.slideFactor);
        dest.writeFloat(this.frictionFactor);
        dest.writeFloat(this.flingFactor);
        dest.writeByte(this.logoVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.scrollGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.zoomGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tiltEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.buildingsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.compassEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.transitEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gestureMode);
        // Insets may be null. writeIntArray writes a negative length for null, and createIntArray
        // turns that back into null.
        dest.writeIntArray(this.insets);
        dest.writeInt(this.idleDelay);
        dest.writeByte(this.contourEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.symbolEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hillshadeEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.indoorZoomEnabled ? (byte) 1 : (byte) 0);
        // A Class object is Serializable, so the factory travels by class identity and is resolved
        // again when read.
        dest.writeSerializable(this.typefaceFactoryClass);
        dest.writeByte(this.typefaceFallback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useTextureView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.translucentSurface ? (byte) 1 : (byte) 0);
        dest.writeByte(this.msaaEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.preserveSurface ? (byte) 1 : (byte) 0);
        dest.writeInt(this.glesVersion);
        dest.writeByte(this.zOrderMediaOverlay ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The renderer settings here
     * come from the parcel rather than from the constructor defaults.
     */
    protected NaverMapOptions(Parcel in) {
        this.styleId = in.readString();
        this.locale = (Locale) in.readSerializable();
        // readParcelable needs a class loader that can find CameraPosition and LatLngBounds, so
        // the loaders of those classes are passed.
        this.cameraPosition = in.readParcelable(CameraPosition.class.getClassLoader());
        this.bounds = in.readParcelable(LatLngBounds.class.getClassLoader());
        this.minZoom = in.readDouble();
        this.maxZoom = in.readDouble();
        this.padding = in.createIntArray();
        this.lodLimit = in.readInt();
        int tmpMapType = in.readInt();
        // -1 restores null. Any other value indexes values(), so an ordinal written under a
        // different constant order would give another type or an ArrayIndexOutOfBoundsException.
        this.mapType = tmpMapType == -1 ? null : NaverMap.MapType.values()[tmpMapType];
        // The unchecked cast holds because the field is always a HashSet when it is written.
        this.layerGroups = (HashSet<String>) in.readSerializable();
        this.gridEnabled = in.readByte() != 0;
        this.labelsEnabled = in.readByte() != 0;
        this.zoomScale = in.readFloat();
        this.rotationOffset = in.readFloat();
        this.zoomSpeed = in.readFloat();
        this.textScale = in.readFloat();
        this.rotateEnabled = in.readByte() != 0;
        this.outlineWidth = in.readInt();
        this.backgroundColor = in.readInt();
        this.backgroundImageId = in.readInt();
        this.attributionMargin = in.readInt();
        this.scaleBarEnabled = in.readByte() != 0;
        this.trafficEnabled = in.readByte() != 0;
        this.indoorEnabled = in.readByte() != 0;
        this.tiltGesturesEnabled = in.readByte() != 0;
        this.rotateGesturesEnabled = in.readByte() != 0;
        this.slideFactor = in.readFloat();
        this.frictionFactor = in.readFloat();
        this.flingFactor = in.readFloat();
        this.logoVisible = in.readByte() != 0;
        this.scrollGesturesEnabled = in.readByte() != 0;
        this.zoomGesturesEnabled = in.readByte() != 0;
        this.tiltEnabled = in.readByte() != 0;
        this.buildingsEnabled = in.readByte() != 0;
        this.compassEnabled = in.readByte() != 0;
        this.transitEnabled = in.readByte() != 0;
        this.gestureMode = in.readInt();
        this.insets = in.createIntArray();
        this.idleDelay = in.readInt();
        this.contourEnabled = in.readByte() != 0;
        this.symbolEnabled = in.readByte() != 0;
        this.hillshadeEnabled = in.readByte() != 0;
        this.indoorZoomEnabled =  in.readByte() != 0;
        this.typefaceFactoryClass = (Class<? extends TypefaceFactory>)in.readSerializable();
        this.typefaceFallback = in.readByte() != 0;
        this.useTextureView = in.readByte() != 0;
        this.translucentSurface = in.readByte() != 0;
        this.msaaEnabled = in.readByte() != 0;
        this.preserveSurface = in.readByte() != 0;
        this.glesVersion = in.readInt();
        this.zOrderMediaOverlay = in.readByte() != 0;
    }

    /**
     * Compares field by field, primitives first, and returns false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Uses getClass rather than instanceof; since the class is final, both give the same
        // answer.
        if (o == null || getClass() != o.getClass()) return false;

        NaverMapOptions that = (NaverMapOptions) o;

        // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, unlike ==. This matches the bit-based hashing in hashCode.
        if (Double.compare(that.minZoom, minZoom) != 0) return false;
        if (Double.compare(that.maxZoom, maxZoom) != 0) return false;
        if (lodLimit != that.lodLimit) return false;
        if (gridEnabled != that.gridEnabled) return false;
        if (labelsEnabled != that.labelsEnabled) return false;
        if (Float.compare(that.zoomScale, zoomScale) != 0) return false;
        if (Float.compare(that.rotationOffset, rotationOffset) != 0) return false;
        if (Float.compare(that.zoomSpeed, zoomSpeed) != 0) return false;
        if (Float.compare(that.textScale, textScale) != 0) return false;
        if (rotateEnabled != that.rotateEnabled) return false;
        if (outlineWidth != that.outlineWidth) return false;
        if (backgroundColor != that.backgroundColor) return false;
        if (backgroundImageId != that.backgroundImageId) return false;
        if (attributionMargin != that.attributionMargin) return false;
        if (scaleBarEnabled != that.scaleBarEnabled) return false;
        if (trafficEnabled != that.trafficEnabled) return false;
        if (indoorEnabled != that.indoorEnabled) return false;
        if (tiltGesturesEnabled != that.tiltGesturesEnabled) return false;
        if (rotateGesturesEnabled != that.rotateGesturesEnabled) return false;
        if (Float.compare(that.slideFactor, slideFactor) != 0) return false;
        if (Float.compare(that.frictionFactor, frictionFactor) != 0) return false;
        if (Float.compare(that.flingFactor, flingFactor) != 0) return false;
        if (logoVisible != that.logoVisible) return false;
        if (scrollGesturesEnabled != that.scrollGesturesEnabled) return false;
        if (zoomGesturesEnabled != that.zoomGesturesEnabled) return false;
        if (tiltEnabled != that.tiltEnabled) return false;
        if (buildingsEnabled != that.buildingsEnabled) return false;
        if (compassEnabled != that.compassEnabled) return false;
        if (transitEnabled != that.transitEnabled) return false;
        if (gestureMode != that.gestureMode) return false;
        if (idleDelay != that.idleDelay) return false;
        if (contourEnabled != that.contourEnabled) return false;
        if (symbolEnabled != that.symbolEnabled) return false;
        if (hillshadeEnabled != that.hillshadeEnabled) return false;
        if (indoorZoomEnabled != that.indoorZoomEnabled) return false;
        if (typefaceFallback != that.typefaceFallback) return false;
        // Nullable object fields are checked so that two nulls count as equal.
        if (styleId != null ? !styleId.equals(that.styleId) : that.styleId != null) return false;
        if (locale != null ? !locale.equals(that.locale) : that.locale != null) return false;
        if (cameraPosition != null ? !cameraPosition.equals(that.cameraPosition) : that.cameraPosition != null)
            return false;
        if (bounds != null ? !bounds.equals(that.bounds) : that.bounds != null) return false;
        // Arrays.equals compares contents, so options with separate padding or insets arrays
        // holding the same numbers are equal, and two null insets are equal too.
        if (!Arrays.equals(padding, that.padding)) return false;
        if (mapType != that.mapType) return false;
        // layerGroups and typefaceFactoryClass are compared without null checks, relying on both
        // constructors always filling them.
        if (!layerGroups.equals(that.layerGroups)) return false;
        if (!Arrays.equals(insets, that.insets)) return false;
        return typefaceFactoryClass.equals(that.typefaceFactoryClass);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiply-by-31 scheme. Any field that equals compares but
        // this method leaves out does not break the rule that equal objects get equal hashes.
        int result = styleId != null ? styleId.hashCode() : 0;
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (cameraPosition != null ? cameraPosition.hashCode() : 0);
        result = 31 * result + (bounds != null ? bounds.hashCode() : 0);
        // A double is hashed by folding its 64 bits into 32, XOR-ing the high half with the low
        // half, as Double.hashCode does.
        long temp = Double.doubleToLongBits(minZoom);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxZoom);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + Arrays.hashCode(padding);
        result = 31 * result + lodLimit;
        result = 31 * result + (mapType != null ? mapType.hashCode() : 0);
        result = 31 * result + layerGroups.hashCode();
        result = 31 * result + (gridEnabled ? 1 : 0);
        result = 31 * result + (labelsEnabled ? 1 : 0);
        // Float fields hash by their bits, except that 0.0 and -0.0 both hash to 0. equals tells
        // those two apart, and unequal objects may share a hash, so the rule still holds.
        result = 31 * result + (zoomScale != 0.0f ? Float.floatToIntBits(zoomScale) : 0);
        result = 31 * result + (rotationOffset != 0.0f ? Float.floatToIntBits(rotationOffset) : 0);
        result = 31 * result + (zoomSpeed != 0.0f ? Float.floatToIntBits(zoomSpeed) : 0);
        result = 31 * result + (textScale != 0.0f ? Float.floatToIntBits(textScale) : 0);
        result = 31 * result + (rotateEnabled ? 1 : 0);
        result = 31 * result + outlineWidth;
        result = 31 * result + backgroundColor;
        result = 31 * result + backgroundImageId;
        result = 31 * result + attributionMargin;
        result = 31 * result + (scaleBarEnabled ? 1 : 0);
        result = 31 * result + (trafficEnabled ? 1 : 0);
        result = 31 * result + (indoorEnabled ? 1 : 0);
        result = 31 * result + (tiltGesturesEnabled ? 1 : 0);
        result = 31 * result + (rotateGesturesEnabled ? 1 : 0);
        result = 31 * result + (slideFactor != 0.0f ? Float.floatToIntBits(slideFactor) : 0);
        result = 31 * result + (frictionFactor != 0.0f ? Float.floatToIntBits(frictionFactor) : 0);
        result = 31 * result + (flingFactor != 0.0f ? Float.floatToIntBits(flingFactor) : 0);
        result = 31 * result + (logoVisible ? 1 : 0);
        result = 31 * result + (scrollGesturesEnabled ? 1 : 0);
        result = 31 * result + (zoomGesturesEnabled ? 1 : 0);
        result = 31 * result + (tiltEnabled ? 1 : 0);
        result = 31 * result + (buildingsEnabled ? 1 : 0);
        result = 31 * result + (compassEnabled ? 1 : 0);
        result = 31 * result + (transitEnabled ? 1 : 0);
        result = 31 * result + gestureMode;
        // Arrays.hashCode gives 0 for null insets and hashes the contents otherwise, matching
        // Arrays.equals above.
        result = 31 * result + Arrays.hashCode(insets);
        result = 31 * result + idleDelay;
        result = 31 * result + (contourEnabled ? 1 : 0);
        result = 31 * result + (symbolEnabled ? 1 : 0);
        result = 31 * result + (hillshadeEnabled ? 1 : 0);
        result = 31 * result + (indoorZoomEnabled ? 1 : 0);
        result = 31 * result + typefaceFactoryClass.hashCode();
        result = 31 * result + (typefaceFallback ? 1 : 0);
        return result;
    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR. createFromParcel hands the
     * parcel to the protected constructor.
     */
    public static final Creator<NaverMapOptions> CREATOR = new Creator<NaverMapOptions>() {
        @Override
        public NaverMapOptions createFromParcel(Parcel source) {
            return new NaverMapOptions(source);
        }

        @Override
        public NaverMapOptions[] newArray(int size) {
            // Used by the framework to allocate arrays of this type when it unparcels an array of
            // these options.
            return new NaverMapOptions[size];
        }
    };
}
