package com.naver.maps.map.overlay;

/**
 * Stand-in for the Naver Map SDK's OverlayImage (com.naver.maps:map-sdk is not served here): the
 * picture of a marker, here always a drawable resource. Two images of one resource are equal.
 */
public final class OverlayImage {

    private final int resourceId;

    private OverlayImage(int resourceId) {
        this.resourceId = resourceId;
    }

    public static OverlayImage fromResource(int resourceId) {
        return new OverlayImage(resourceId);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof OverlayImage && ((OverlayImage) o).resourceId == resourceId);
    }

    @Override
    public int hashCode() {
        return resourceId;
    }

    @Override
    public String toString() {
        return "OverlayImage{resourceId=0x" + Integer.toHexString(resourceId) + "}";
    }
}
