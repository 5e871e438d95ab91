package com.naver.maps.map;

/**
 * Stand-in for the Naver Map SDK's location tracking mode (LocationTrackingMode; com.naver.maps:map-sdk
 * is not served here, and there is no location device behind it).
 */
public enum TrackingMode {
    None,
    NoFollow,
    Follow,
    Face
}
