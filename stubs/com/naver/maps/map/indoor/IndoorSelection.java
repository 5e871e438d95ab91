package com.naver.maps.map.indoor;

/**
 * Stand-in for the Naver Map SDK's IndoorSelection (com.naver.maps:map-sdk is not served here):
 * the zone in focus and the index of its shown floor.
 */
public final class IndoorSelection {

    private final IndoorZone zone;
    private final int levelIndex;

    public IndoorSelection(IndoorZone zone, int levelIndex) {
        this.zone = zone;
        this.levelIndex = levelIndex;
    }

    public IndoorZone getZone() {
        return zone;
    }

    public int getLevelIndex() {
        return levelIndex;
    }
}
