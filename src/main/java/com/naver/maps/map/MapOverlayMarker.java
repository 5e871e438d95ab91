/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.naver.maps.map;

public interface MapOverlayMarker {
}
