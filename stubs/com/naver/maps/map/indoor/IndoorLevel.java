package com.naver.maps.map.indoor;

/**
 * Stand-in for the Naver Map SDK's IndoorLevel (com.naver.maps:map-sdk is not served here; indoor
 * data comes from its engine, which is not rebuilt): a floor's name, its view, and the floors of
 * other zones it connects to.
 */
public final class IndoorLevel {

    private final String name;
    private final IndoorView indoorView;
    private final IndoorView[] connections;

    public IndoorLevel(String name, IndoorView indoorView, IndoorView[] connections) {
        this.name = name;
        this.indoorView = indoorView;
        this.connections = connections == null ? new IndoorView[0] : connections;
    }

    public String getName() {
        return name;
    }

    public IndoorView getIndoorView() {
        return indoorView;
    }

    public IndoorView[] getConnections() {
        return connections;
    }
}
