package com.naver.maps.map.renderer;

import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the Naver Map SDK's MapRenderer (com.naver.maps:map-sdk is not served here; its GL
 * renderer and native engine are not rebuilt, and no GL surface exists off a device). It reports
 * the surface life cycle of the view it draws into as the real one does: when the view is attached
 * to a window the surface counts as created and one frame as drawn; when it is detached, as
 * destroyed. There is no GL thread, so queued events run at once on the caller's thread and the GL
 * arguments are null.
 */
public abstract class MapRenderer {

    private final View view;
    private final View.OnAttachStateChangeListener surfaceWatcher = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (!surfaceAlive) {
                onSurfaceCreated(null, null);
                onDrawFrame(null);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (surfaceAlive) {
                onSurfaceDestroyed();
            }
        }
    };

    private boolean surfaceAlive;
    private boolean paused;
    private int fpsLimit;

    protected MapRenderer(View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(surfaceWatcher);
    }

    public void queueEvent(Runnable event) {
        event.run();
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceAlive = true;
    }

    public void onDrawFrame(GL10 gl) {
    }

    public void onSurfaceDestroyed() {
        surfaceAlive = false;
    }

    /**
     * 0 means no limit.
     */
    public void setFpsLimit(int fpsLimit) {
        // The limit is only stored and nothing reads it, since no frames are drawn here, whereas
        // the SDK's renderer uses it to cap how often it draws.
        this.fpsLimit = Math.max(0, fpsLimit);
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        view.removeOnAttachStateChangeListener(surfaceWatcher);
        if (surfaceAlive) {
            onSurfaceDestroyed();
        }
    }
}
