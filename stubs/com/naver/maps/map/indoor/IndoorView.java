package com.naver.maps.map.indoor;

/**
 * Stand-in for the Naver Map SDK's IndoorView (com.naver.maps:map-sdk is not served here; indoor
 * data comes from its engine, which is not rebuilt): one floor of one zone, named by their ids.
 */
public final class IndoorView {

    private final String zoneId;
    private final String levelId;

    public IndoorView(String zoneId, String levelId) {
        this.zoneId = zoneId;
        this.levelId = levelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IndoorView)) return false;
        IndoorView that = (IndoorView) o;
        return zoneId.equals(that.zoneId) && levelId.equals(that.levelId);
    }

    @Override
    public int hashCode() {
        return 31 * zoneId.hashCode() + levelId.hashCode();
    }
}
