package com.naver.maps.map.renderer.surface;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

import com.naver.maps.map.renderer.MapRenderer;

/**
 * Stand-in for the Naver Map SDK's GLSurfaceView renderer (com.naver.maps:map-sdk is not served
 * here; its GL renderer is not rebuilt, and no GL renderer is set on the view, so no GL thread
 * starts). See MapRenderer for how the surface is reported.
 */
public class GLSurfaceViewMapRenderer extends MapRenderer {

    /**
     * @param translucentSurface whether the map surface has an alpha channel
     * @param msaaEnabled        multisample anti-aliasing (no GL here, so only the view flags apply)
     * @param glesVersion        OpenGL ES version of the context
     * @param zOrderMediaOverlay whether the surface sits above other surface views
     */
    public GLSurfaceViewMapRenderer(Context context, GLSurfaceView glSurfaceView, boolean translucentSurface,
                                    boolean msaaEnabled, int glesVersion, boolean zOrderMediaOverlay) {
        super(glSurfaceView);
        if (translucentSurface) {
            glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        // msaaEnabled and glesVersion are ignored here, and no EGL setup is done on the view; the
        // SDK's renderer uses them when it sets up its GL context.
        glSurfaceView.setZOrderMediaOverlay(zOrderMediaOverlay);
    }
}
