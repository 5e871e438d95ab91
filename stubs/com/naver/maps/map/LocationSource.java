package com.naver.maps.map;

/**
 * Stand-in for the Naver Map SDK's LocationSource (com.naver.maps:map-sdk is not served here): the
 * provider of the user's position. No device position is wired here, so NaverMap has none and the
 * location button stays disabled.
 */
public interface LocationSource {
}
