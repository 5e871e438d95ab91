/*
 * A plain holder of x, y and coordinate type that converts to and from MapCoord.
 */
package net.daum.mf.map.n.api;

import mapsdk.map.core.geometry.coord.CoordConstants;
import mapsdk.map.core.geometry.coord.MapCoord;

public class NativeMapCoord {

	protected double coordX = 0.0;
	protected double coordY = 0.0;
	protected int coordType = CoordConstants.DEFAULT_COORD_TYPE;
	
	public NativeMapCoord(MapCoord mapCoord) {
		coordX = mapCoord.getX();
		coordY = mapCoord.getY();
		coordType = mapCoord.getCoordType();		
	}
    
	public MapCoord toMapCoord() {
		return new MapCoord(coordX, coordY, coordType);
	}

	/**
	 * Leaves x and y at 0.0 and the type at the default coordinate type.
	 */
	public NativeMapCoord() {		
	}
	
    /**
     * Keeps the default coordinate type, so only x and y are set.
     */
    public NativeMapCoord(double coordX, double coordY) {
        this.coordX = coordX;
        this.coordY = coordY;
    }

    public NativeMapCoord(double coordX, double coordY, int coordType) {
		this.coordX = coordX;
		this.coordY = coordY;
		this.coordType = coordType;
	}
    
}
