package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

/**
 * Stand-in for the Naver Map SDK's Overlay (com.naver.maps:map-sdk is not served here; its
 * renderer is not rebuilt, so overlays are kept, not drawn): something placed on a map. It is shown
 * while its map is set; a tap on it reaches its click listener through performClick().
 */
public abstract class Overlay {

    /** Answers a tap; true when the tap is consumed. */
    public interface OnClickListener {
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private Object tag;
    private int zIndex;
    private OnClickListener onClickListener;

    public NaverMap getMap() {
        return map;
    }

    /** null takes the overlay off its map. */
    public void setMap(NaverMap map) {
        this.map = map;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * What a tap on the shown overlay does: its listener runs. An overlay off the map or without a
     * listener does not consume the tap.
     */
    public boolean performClick() {
        return map != null && onClickListener != null && onClickListener.onClick(this);
    }
}
