package com.naver.maps.map.renderer.texture;

import android.content.Context;
import android.view.TextureView;

import com.naver.maps.map.renderer.MapRenderer;

/**
 * Stand-in for the Naver Map SDK's TextureView renderer (com.naver.maps:map-sdk is not served here;
 * its GL renderer is not rebuilt). See MapRenderer for how the surface is reported.
 */
public class TextureViewMapRenderer extends MapRenderer {

    /**
     * @param translucentSurface whether the map surface has an alpha channel
     * @param msaaEnabled        multisample anti-aliasing (no GL here, so only the view flags apply)
     * @param preserveSurface    whether the surface texture survives a detach
     */
    public TextureViewMapRenderer(Context context, TextureView textureView, boolean translucentSurface,
                                  boolean msaaEnabled, boolean preserveSurface) {
        super(textureView);
        // msaaEnabled and preserveSurface are ignored here; only the opacity of the view follows
        // the arguments.
        textureView.setOpaque(!translucentSurface);
    }
}
