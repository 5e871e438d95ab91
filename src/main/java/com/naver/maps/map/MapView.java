/*
 * Hosts the map in an Android view. On construction it builds a TextureView or GLSurfaceView
 * render surface, wraps it in a renderer and creates the native map view. Whenever the renderer
 * reports a new surface, createMap is posted to the view's thread; it builds the NaverMap and its
 * touch, scroll and key handlers once, applies options or restored state, then runs the queued
 * ready callbacks. The host forwards lifecycle calls, and restoreInstanceState changes the map
 * only if it runs before the map exists. Input events reach the handlers once they exist and
 * otherwise fall back to the default view behaviour.
 */
package com.naver.maps.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.internal.FileSource;
import com.naver.maps.map.internal.SdkInitializer;
import com.naver.maps.map.internal.net.NetworkMonitor;
import com.naver.maps.map.renderer.MapRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 네이버 지도를 표시하는 뷰입니다.
 *
 * @see NaverMap
 */
public class MapView extends FrameLayout {

    /**
     * Never null after construction, because a null argument is replaced with defaults.
     */
    private final NaverMapOptions options;

    private View renderView;

    private MapControlsView controlsView;

    private NaverMap naverMap;

    private NativeMapView nativeMapView;

    private MapTouchHandler touchController;

    private ScrollZoomHandler motionController;

    private MapKeyHandler keyController;

    /**
     * The bundle from restoreInstanceState, kept only when it carries the saved-map flag;
     * createMap then restores from it instead of applying options.
     */
    private Bundle pendingRestoreState;
    /**
     * When set, saveInstanceState copies it out once in place of the live state.
     */
    private Bundle pendingSaveState;

    /**
     * Null in edit mode and after destroy, so every use checks it first.
     */
    private MapRenderer renderer;

    /**
     * 지도 렌더링할 FPS의 최대치입니다.
     */
    private int fpsLimit;

    /**
     * Callbacks waiting for the map. Copy-on-write means the createMap loop iterates over a fixed
     * snapshot.
     */
    private final List<OnMapReadyListener> readyCallbacks = new CopyOnWriteArrayList<>();

    /**
     * 생성자입니다.
     *
     * @param context 컨텍스트입니다.
     * @param options 지도 옵션입니다. {@code null}이면 기본 옵션을 사용합니다.
     */
    public MapView(Context context, NaverMapOptions options) {
        super(context);

        // A null argument falls back to options read with no attribute set.
        this.options = options == null
                ? NaverMapOptions.fromAttributes(context, null)
                : options;
        initMapView(context);
    }

    private void initMapView(Context context) {
        // In edit mode nothing is built, so renderer, nativeMapView and the handlers stay null and
        // createMap and the input methods do nothing.
        if (isInEditMode()) {
            return;
        }

        SdkInitializer.initialize(context);

        inflate(context, LayoutIds.mapView, this);

        controlsView = (MapControlsView) findViewById(ViewIds.mapControls);

        setContentDescription(context.getString(StringIds.mapContentDescription));
        // FrameLayout skips its own drawing by default; this turns drawing back on.
        setWillNotDraw(false);

        final int idleDelay;
        if (options.isUseTextureView()) {
            TextureView textureView = new TextureView(getContext());
            renderer = new com.naver.maps.map.renderer.texture.TextureViewMapRenderer(getContext(), textureView,
                    options.getSurfaceConfig(), options.getRenderConfig(),
                    options.getTextureViewConfig()) {
                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    super.onSurfaceCreated(gl, config);
                    // post queues createMap on the view's thread. It runs after every new surface,
                    // which is harmless because createMap builds the map only once.
                    MapView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            createMap();
                        }
                    });
                }
            };
            renderView = textureView;
            idleDelay = options.getIdleDelay();
        } else {
            final GLSurfaceView glSurfaceView = new GLSurfaceView(getContext()) {
                @Override
                protected void onAttachedToWindow() {
                    // The options background color shows until the first frame is drawn, and it is
                    // reapplied on each attach.
                    setBackgroundColor(options.getBackgroundColor());
                    super.onAttachedToWindow();
                }

                @Override
                protected void onDetachedFromWindow() {
                    final MapRenderer renderer = MapView.this.renderer;
                    if (renderer != null) {
                        // On detach, the renderer's surface teardown is queued on the render
                        // thread, and the caller blocks until it has run, so the surface is
                        // released before super detaches the view.
                        CountDownLatch latch = new CountDownLatch(1);
                        renderer.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                renderer.onSurfaceDestroyed();
                                latch.countDown();
                            }
                        });
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            // Detaching continues even if the wait was interrupted.
                        }
                    }
                    super.onDetachedFromWindow();
                }
            };
            this.renderer = new com.naver.maps.map.renderer.surface.GLSurfaceViewMapRenderer(getContext(), glSurfaceView,
                    options.getSurfaceConfig(), options.getRenderConfig(),
                    options.getEglContextConfig(), options.getSurfaceViewConfig()) {
                // Tracks whether the current surface has drawn a frame.
                private boolean frameDrawn;

                @Override
                public void onSurfaceDestroyed() {
                    super.onSurfaceDestroyed();
                    // Reset so that the next surface clears the background again after its own
                    // first frame.
                    frameDrawn = false;
                }

                @Override
                public void onDrawFrame(GL10 gl) {
                    super.onDrawFrame(gl);
                    // Only the first frame per surface posts the switch to a transparent
                    // background.
                    if (!frameDrawn) {
                        frameDrawn = true;
                        // 첫 프레임이 그려지면 배경색을 투명하게 바꿉니다.
                        MapView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                glSurfaceView.setBackgroundColor(Color.TRANSPARENT);
                            }
                        });
                    }
                }

                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    super.onSurfaceCreated(gl, config);
                    MapView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            createMap();
                        }
                    });
                }
            };
            renderView = glSurfaceView;
            idleDelay = options.getIdleDelay();
        }

        // Index 0 puts the render view first among the children, so it is drawn beneath the
        // inflated controls.
        addView(renderView, 0);

        // The initial FPS limit is the options idle delay. It is stored for getFpsLimit and state
        // saving, and passed to the renderer directly.
        fpsLimit = idleDelay;
        renderer.setFpsLimit(idleDelay);

        // Created last because it needs the finished renderer.
        nativeMapView = new NativeMapView(this, renderer, options.getLocale());
    }

    private void saveMapState(Bundle outState) {
        // The FPS limit is always saved, even before the map exists.
        outState.putInt("MapView01", fpsLimit);
        // The flag is written only when a live map saved its state; restoreInstanceState checks it
        // before keeping the bundle.
        if (naverMap != null && !naverMap.isDestroyed()) {
            outState.putBoolean("MapView00", true);
            naverMap.saveInstanceState(outState);
        }
    }

    private void createMap() {
        // Returns in edit mode and after destroy has cleared nativeMapView.
        if (renderView == null || nativeMapView == null) {
            return;
        }
        // Later surface creations keep the existing map and handlers.
        if (naverMap == null) { // doesn't accept re-creation
            final Context context = getContext();
            naverMap = new NaverMap(context, nativeMapView, controlsView);
            touchController = new MapTouchHandler(context, nativeMapView, naverMap);
            motionController = new ScrollZoomHandler(naverMap);
            keyController =
                    new MapKeyHandler(naverMap, naverMap.getCameraController());

            controlsView.setMap(naverMap);

            // The view becomes clickable and focusable only once handlers exist to consume the
            // events.
            setClickable(true);
            setLongClickable(true);
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestDisallowInterceptTouchEvent(true);

            // Seeds the native map with the current network status.
            nativeMapView.setNetworkStatus(NetworkMonitor.getInstance(context).getStatus());

            // Restored state replaces the options entirely. The options are applied only when no
            // saved map state is pending.
            if (pendingRestoreState == null) {
                naverMap.applyOptions(options);
            } else {
                naverMap.restoreInstanceState(pendingRestoreState);
            }

            // The map is resumed and prepared before any callback sees it.
            naverMap.resume();
            naverMap.prepare();

            // Callbacks run in the order they were added. Each runs once, because the list is
            // cleared afterwards.
            for (OnMapReadyListener callback : readyCallbacks) {
                callback.onMapReady(naverMap);
            }
            readyCallbacks.clear();

            // Called after the queued callbacks have run.
            naverMap.notifyReady();
        }
    }

    /**
     * Like the other package-private helpers below, this does nothing until createMap has built
     * the map.
     */
    void cancelGesture() {
        if (naverMap == null) {
            return;
        }
        naverMap.getGestureHandler().cancel();
    }

    void notifyViewportChanged(int width, int height) {
        if (naverMap == null) {
            return;
        }
        naverMap.getViewport().setSize(width, height);
    }

    void setSnapshot(Bitmap bitmap) {
        if (naverMap == null) {
            return;
        }
        naverMap.setSnapshot(bitmap);
    }

    void setIndoorRegion(IndoorRegion indoorRegion) {
        if (naverMap == null) {
            return;
        }
        naverMap.getIndoorController().setIndoorRegion(indoorRegion);
    }

    int getFpsLimit() {
        return fpsLimit;
    }

    /**
     * <p>{@link NaverMap}이 준비되어 있으면 콜백을 바로 호출하고, 그렇지 않으면 준비될 때 호출하도록 보관합니다.</p>
     * <p>{@code null}인 콜백은 무시됩니다.</p>
     *
     * @param callback NaverMap이 준비되었을 때 호출할 콜백 메서드
     */
    public void getMapAsync(OnMapReadyListener callback) {
        // A null callback is dropped. Once the map exists, callbacks run immediately, including
        // ones registered from inside onMapReady.
        if (callback == null) {
            return;
        }
        if (naverMap != null) {
            callback.onMapReady(naverMap);
        } else {
            readyCallbacks.add(callback);
        }
    }

    /**
     * <p>지도와 카메라의 설정 정보를 저장합니다.</p>
     *
     * @param savedInstanceState 지도와 카메라의 설정 정보를 저장하기 위해 사용할 객체
     */
    public void saveInstanceState(Bundle savedInstanceState) {
        // A pending bundle is used once and then cleared, so the next save writes the live state.
        if (pendingSaveState != null) {
            savedInstanceState.putAll(pendingSaveState);
            pendingSaveState = null;
        } else {
            saveMapState(savedInstanceState);
        }
    }

    /**
     * <p>지도와 카메라의 설정 정보를 복원합니다.</p>
     *
     * @param savedInstanceState {@link #saveInstanceState(Bundle)} 로 저장한 객체
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // The FPS limit is applied right away, whether or not the map exists yet.
        if (savedInstanceState.containsKey("MapView01")) {
            setFpsLimit(savedInstanceState.getInt("MapView01"));
        }
        // The bundle is kept only when a map was saved. If the map already exists it is never
        // read, because createMap builds the map only once.
        if (savedInstanceState.getBoolean("MapView00")) {
            pendingRestoreState = savedInstanceState;
        }
    }

    public void onStop() {
    }

    public void onStart() {
    }

    /**
     * <p>네트워크, 파일 소스, 지도와 렌더러를 재개합니다.</p>
     */
    public void onResume() {
        // Network monitoring and the file source are activated before the map and renderer resume;
        // onPause deactivates them in the reverse order.
        NetworkMonitor.getInstance(getContext()).activate();
        FileSource.getInstance(getContext()).activate();

        if (naverMap != null) {
            naverMap.resume();
        }
        if (renderer != null) {
            renderer.onResume();
        }
    }

    void setFpsLimit(final int fpsLimit) {
        // The field is stored first, so getFpsLimit and saved state reflect the new value at once.
        this.fpsLimit = fpsLimit;
        final MapRenderer renderer = this.renderer;
        if (renderer == null) {
            return;
        }
        // The runnable reads the field when it runs on the render thread, so the latest value
        // wins. For example, setFpsLimit(30) then setFpsLimit(60) before either runs makes both
        // apply 60.
        renderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.setFpsLimit(MapView.this.fpsLimit);
            }
        });
    }

    /**
     * <p>렌더러와 지도, 네트워크, 파일 소스를 일시 정지합니다.</p>
     */
    public void onPause() {
        // The renderer pauses before the map, and both pause before network and file source are
        // deactivated.
        if (renderer != null) {
            renderer.onPause();
        }
        if (naverMap != null) {
            naverMap.pause();
        }

        NetworkMonitor.getInstance(getContext()).deactivate();
        FileSource.getInstance(getContext()).deactivate();
    }

    /**
     * <p>메모리 부족을 네이티브 지도에 알립니다.</p>
     */
    public void onLowMemory() {
        if (nativeMapView != null) {
            nativeMapView.onLowMemory();
        }
    }

    /**
     * 대기 중인 콜백을 제거하고, 네이티브 지도와 렌더러를 종료합니다.
     */
    public void destroy() {
        // Queued callbacks are dropped, so they never fire after destroy.
        readyCallbacks.clear();

        if (naverMap != null) {
            // Tracking is switched off before the native map is torn down.
            naverMap.setTrackingMode(TrackingMode.None);
        }
        if (nativeMapView != null) {
            nativeMapView.destroy();
            // Nulling this makes a later createMap, onLowMemory or onSizeChanged do nothing.
            nativeMapView = null;
        }
        if (renderer != null) {
            renderer.onDestroy();
            renderer = null;
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // && binds before ||. A handler that consumes the event skips super, and a missing handler
        // falls through to the default behaviour.
        return motionController != null && motionController.handleScrollEvent(event)
                || super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyController != null && keyController.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return keyController != null && keyController.onKeyLongPress(keyCode, event)
                || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return keyController != null && keyController.onKeyUp(keyCode, event)
                || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // In edit mode no native map exists to resize.
        if (isInEditMode()) {
            return;
        }

        if (nativeMapView != null) {
            nativeMapView.resizeView(w, h);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Before the map exists touchController is null, so touches go to the default view
        // handling.
        return touchController != null && touchController.onTouchEvent(event)
                || super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return keyController != null && keyController.onTrackballEvent(event) || super.onTrackballEvent(event);
    }
}
