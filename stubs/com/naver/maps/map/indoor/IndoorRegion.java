package com.naver.maps.map.indoor;

/**
 * Stand-in for the Naver Map SDK's IndoorRegion (com.naver.maps:map-sdk is not served here; indoor
 * data comes from its engine, which is not rebuilt): the zones in view.
 */
public final class IndoorRegion {

    private final IndoorZone[] zones;

    public IndoorRegion(IndoorZone[] zones) {
        this.zones = zones == null ? new IndoorZone[0] : zones;
    }

    public IndoorZone[] getZones() {
        return zones;
    }
}
