package com.naver.maps.map;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.maps.geometry.GeometryUtils;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.util.CameraUtils;

/**
 * {@link NaverMap} 카메라 이동에 필요한 데이터를 포함하는 클래스
 * <p>
 * 카메라를 이동하려면 이동하려는 위치 정보를 담은 객체를 생성하고 {@link NaverMap#moveCamera(CameraUpdate)}
 * 메서드에 설정하면 된다.
 */
public abstract class CameraUpdate {

    /**
     * Shared by every update as its default pivot fraction. PointF is mutable, so this instance
     * must never be changed in place.
     */
    private static final PointF CENTER_POINT = new PointF(.5f, .5f);

    private PointF pivotPoint;
    private PointF pivotFraction = CENTER_POINT;
    private CameraAnimation animation = CameraAnimation.None;
    /**
     * A value of -1 means the caller's default (see getDurationOr). The initial 0 is returned as
     * is.
     */
    private long duration;
    private int padding = 0;
    /**
     * Why the camera moves, passed on to the camera change listeners: 0 developer, -1 gesture,
     * -2 control.
     */
    private int reason = 0;
    private FinishCallback finishCallback;
    private CameraUpdate.CancelCallback cancelCallback;

    /**
     * Only the nested subclasses can extend this, so every update comes from the factory methods.
     */
    private CameraUpdate() {/* hide */
    }

    /**
     * 카메라가 주어진 bound를 포함하도록 줌/타겟을 계산한다.
     *
     * @param bounds        카메라에 포함시킬 bound
     * @param paddingLeft   left padding
     * @param paddingTop    top padding
     * @param paddingRight  right padding
     * @param paddingBottom bottom padding
     * @return {@link CameraUpdate} object to use in {@link NaverMap#moveCamera}
     */
    @UiThread
    public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds,
                                         int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        return new CameraUpdateFitBounds(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * LatLng과 zoom 값을 받아 {@link CameraUpdate} 객체를 생성한다.
     *
     * @param latLng LatLng을 포함하는 객체
     * @param zoom   줌 레벨
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate toLatLngZoom(@NonNull LatLng latLng, double zoom) {
        CameraUpdateBuilder builder = new CameraUpdateBuilder();
        builder.setTarget(latLng);
        builder.setZoom(zoom);
        return fromBuilder(builder);
    }

    /**
     * {@link PointF} 값의 거리만큼 카메라를 이동한다.
     *
     * @param point 각 축으로 이동할 거리
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate scrollBy(@NonNull PointF point) {
        CameraUpdateBuilder builder = new CameraUpdateBuilder();
        builder.setScrollBy(point);
        return fromBuilder(builder);
    }

    /**
     * LatLng 값으로 카메라를 이동한다.
     *
     * @param latLng {@link LatLng} 객체
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate moveTo(@NonNull LatLng latLng) {
        CameraUpdateBuilder builder = new CameraUpdateBuilder();
        builder.setTarget(latLng);
        return fromBuilder(builder);
    }

    /**
     * {@link CameraPosition} 값으로 카메라를 이동한다.
     *
     * @param cameraPosition {@link CameraPosition} 객체
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate toCameraPosition(@NonNull CameraPosition cameraPosition) {
        return new CameraUpdateToPosition(cameraPosition);
    }

    /**
     * {@link CameraUpdateBuilder} 값으로 카메라를 이동한다.
     *
     * @param builder {@link CameraUpdateBuilder} 객체
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate fromBuilder(@NonNull CameraUpdateBuilder builder) {
        return new CameraUpdateFromBuilder(builder);
    }

    /**
     * {@link NaverMap#getCameraPosition()} 의 zoom 값에 arg 만큼 더한 값으로 카메라를 이동한다.
     *
     * @param zoomDelta 값만큼 zoom 값을 증감한다.
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate zoomBy(double zoomDelta) {
        CameraUpdateBuilder builder = new CameraUpdateBuilder();
        builder.setZoomBy(zoomDelta);
        return fromBuilder(builder);
    }

    /**
     * 줌인
     *
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate zoomIn() {
        CameraUpdateBuilder builder = new CameraUpdateBuilder();
        builder.zoomIn();
        return fromBuilder(builder);
    }

    /**
     * 줌아웃
     *
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate zoomOut() {
        CameraUpdateBuilder builder = new CameraUpdateBuilder();
        builder.zoomOut();
        return fromBuilder(builder);
    }

    /**
     * arg 값으로 줌 레벨 지정한다.
     *
     * @param zoom 줌 레벨
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public static CameraUpdate zoomTo(double zoom) {
        CameraUpdateBuilder builder = new CameraUpdateBuilder();
        builder.setZoom(zoom);
        return fromBuilder(builder);
    }

    /**
     * The result is never -180, so both ends of the range give one value. For example, -180
     * becomes 180.
     */
    @UiThread
    static double normalizeLongitude(double longitude) {
        final double value = GeometryUtils.wrap(longitude, -180.0, 180.0);
        if (value == -180.0) {
            return 180.0;
        }
        return value;
    }

    /**
     * -1 is the sentinel set by setAnimation.
     */
    long getDurationOr(long defaultValue) {
        return duration != -1 ? duration : defaultValue;
    }

    @UiThread
    abstract CameraPositionResult resolve(NaverMap map);

    /**
     * A pixel pivot replaces the fractional one, so getPivot always uses it.
     */
    @UiThread
    CameraUpdate setPivot(@NonNull PointF point) {
        pivotPoint = point;
        pivotFraction = null;
        return this;
    }

    /**
     * 카메라 이동 애니메이션을 지정한다.
     *
     * @param animation 애니메이션 종류
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public CameraUpdate setAnimation(@NonNull CameraAnimation animation) {
        // -1 makes getDurationOr fall back to the caller's default.
        return setAnimationWithDuration(animation, -1);
    }

    /**
     * 카메라 이동 애니메이션과 지속 시간을 지정한다. 지속 시간이 -1이면 기본값을 사용한다.
     *
     * @param animation 애니메이션 종류
     * @param duration  duration
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public CameraUpdate setAnimationWithDuration(@Nullable CameraAnimation animation, long duration) {
        this.animation = animation;
        this.duration = duration;
        return this;
    }

    /**
     * The pixel pivot wins. A fraction is placed inside the padded area, and the center fraction
     * gives null, meaning no explicit pivot.
     */
    @UiThread
    PointF getPivot(NaverMap map) {
        if (pivotPoint != null) {
            return pivotPoint;
        } else if (pivotFraction != null && !CENTER_POINT.equals(pivotFraction)) {
            // Padding is left, top, right, bottom. Width 1000 with 100 on each side leaves 800, so
            // x fraction .25 lands at 100 + 200 = 300.
            final int[] padding = map.getPadding();
            float height = map.getHeight() - padding[1] - padding[3];
            float width = map.getWidth() - padding[0] - padding[2];
            return new PointF(padding[0] + pivotFraction.x * width, padding[1] + pivotFraction.y * height);
        } else {
            return null;
        }
    }

    @UiThread
    CameraAnimation getAnimation() {
        return animation;
    }

    int getPadding() {
        return padding;
    }

    /**
     * 카메라 이동 원인을 지정한다. 카메라 변경 리스너에 그대로 전달된다.
     *
     * @param reason 이동 원인 (0 개발자, -1 제스처, -2 컨트롤)
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public CameraUpdate setReason(int reason) {
        this.reason = reason;
        return this;
    }

    int getReason() {
        return reason;
    }

    /**
     * 카메라 이동이 취소되면 호출할 콜백을 지정한다.
     *
     * @param listener {@link CancelCallback} 객체
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public CameraUpdate setCancelCallback(CancelCallback listener) {
        cancelCallback = listener;
        return this;
    }

    @UiThread
    FinishCallback getFinishCallback() {
        return finishCallback;
    }

    @UiThread
    CancelCallback getCancelCallback() {
        return cancelCallback;
    }

    /**
     * 데이터 변경이 완료되면 호출할 콜백을 지정한다.
     *
     * @param listener {@link FinishCallback} 객체
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public CameraUpdate setFinishCallback(FinishCallback listener) {
        finishCallback = listener;
        return this;
    }

    /**
     * {@link NaverMap} 화면 전체로부터 지정한 픽셀만큼 카메라를 배치한다. ({@link NaverMap#getPadding()})
     *
     * @param padding 픽셀 단위 padding
     * @return {@link CameraUpdate} 객체
     */
    @UiThread
    public CameraUpdate setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /**
     * Only builder-based updates report a pending move, and only when the builder is not empty.
     */
    @UiThread
    boolean hasPendingMove() {
        return false;
    }

    /**
     * Shifts angle by 360 so it lies within 180 of ref. With ref 170 and angle -170, the diff is
     * -340, giving 190: a 20 degree turn instead of 340.
     */
    static double nearestAngle(double ref, double angle) {
        final double diff = angle - ref;
        if (diff > 180) {
            return angle - 360;
        } else if (diff < -180) {
            return angle + 360;
        }
        return angle;
    }

    /**
     * 데이터 변경이 취소되면 호출할 콜백이다.
     */
    public interface CancelCallback {
        /**
         * 데이터 변경을 취소할 때 호출한다.
         */
        void onCancel();
    }

    /**
     * 데이터 변경이 완료되면 호출할 콜백이다.
     */
    public interface FinishCallback {
        /**
         * 데이터 변경이 끝났을 때 호출한다.
         */
        void onFinish();
    }

    /**
     * Target camera values computed at resolve time against the current map.
     */
    static final class CameraPositionResult {
        public final LatLng target;
        public final double zoom;
        public final double tilt;
        public final double bearing;

        /**
         * Tilt and bearing default to 0.
         */
        CameraPositionResult(LatLng target, double zoom) {
            this(target, zoom, 0, 0);
        }

        CameraPositionResult(LatLng target, double zoom, double tilt, double bearing) {
            this.target = target;
            this.zoom = zoom;
            this.tilt = tilt;
            this.bearing = bearing;
        }
    }

    private static class CameraUpdateFromBuilder extends CameraUpdate {

        private final CameraUpdateBuilder builder;

        private CameraUpdateFromBuilder(CameraUpdateBuilder builder) {
            this.builder = builder;
        }

        @UiThread
        @Override
        CameraPositionResult resolve(NaverMap map) {
            // Resolved against the map state at the moment of the move, so relative steps such as
            // zoomBy apply to the current camera.
            return builder.build(map, getPivot(map));
        }

        @UiThread
        @Override
        boolean hasPendingMove() {
            return !builder.isEmpty();
        }

    }

    private static class CameraUpdateToPosition extends CameraUpdate {

        private final CameraPosition position;

        private CameraUpdateToPosition(CameraPosition position) {
            this.position = position;
        }

        @Override
        CameraPositionResult resolve(NaverMap map) {
            // Both bearings are brought into the same range first, so nearestAngle picks the short
            // way round from the current bearing.
            final double normalizedBearing = normalizeLongitude(map.getCameraPosition().bearing);
            final double bearingDelta = normalizeLongitude(position.bearing);
            final double bearing = nearestAngle(normalizedBearing, bearingDelta);

            return new CameraPositionResult(position.target, position.zoom, position.tilt, bearing);
        }

    }

    private static class CameraUpdateFitBounds extends CameraUpdate {

        static {
            Math.log(2.0);
        }

        private final LatLngBounds bounds;
        private final int paddingLeft;
        private final int paddingTop;
        private final int paddingRight;
        private final int paddingBottom;

        private CameraUpdateFitBounds(LatLngBounds bounds, int paddingLeft, int paddingTop,
                                      int paddingRight, int paddingBottom) {
            this.bounds = bounds;
            this.paddingLeft = paddingLeft;
            this.paddingTop = paddingTop;
            this.paddingRight = paddingRight;
            this.paddingBottom = paddingBottom;
        }

        @UiThread
        @Override
        CameraPositionResult resolve(NaverMap map) {
            // The zoom fits the bounds inside the given padding.
            final double zoom = CameraUtils.getFittableZoom(map, bounds,
                    paddingLeft, paddingTop, paddingRight, paddingBottom);
            PointF pt = map.getProjection().latLngToScreen(bounds.getCenter(), zoom);
            // Moves the target by half the padding difference so the bounds sit centered in the
            // padded area. Left 100 and right 0 shift x by -50 pixels.
            pt.offset((paddingRight - paddingLeft) / 2f, (paddingBottom - paddingTop) / 2f);
            return new CameraPositionResult(map.getProjection().screenToLatLngAtZoom(pt, zoom), zoom);
        }

    }
}
