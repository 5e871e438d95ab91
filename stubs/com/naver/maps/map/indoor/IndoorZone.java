package com.naver.maps.map.indoor;

/**
 * Stand-in for the Naver Map SDK's IndoorZone (com.naver.maps:map-sdk is not served here; indoor
 * data comes from its engine, which is not rebuilt): a building part with its floors.
 */
public final class IndoorZone {

    private final String zoneId;
    private final IndoorLevel[] levels;

    public IndoorZone(String zoneId, IndoorLevel[] levels) {
        this.zoneId = zoneId;
        this.levels = levels;
    }

    public IndoorLevel[] getLevels() {
        return levels;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof IndoorZone && zoneId.equals(((IndoorZone) o).zoneId));
    }

    @Override
    public int hashCode() {
        return zoneId.hashCode();
    }
}
