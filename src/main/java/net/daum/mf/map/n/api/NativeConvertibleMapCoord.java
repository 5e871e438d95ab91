/*
 * Copies a MapCoord's x, y and coordinate type into plain fields so it can be passed to the native
 * converter, and rebuilds a MapCoord from them.
 */
package net.daum.mf.map.n.api;

import mapsdk.map.core.geometry.coord.MapCoord;

public class NativeConvertibleMapCoord {

	protected double coordX = 0.0;
	protected double coordY = 0.0;
	protected int coordType = 1;

	public NativeConvertibleMapCoord(MapCoord mapCoord) {
		coordX = mapCoord.getX();
		coordY = mapCoord.getY();
		coordType = mapCoord.getCoordType();		
	}

	public MapCoord toMapCoord() {
		// Coordinates are passed at full double precision.
		return new MapCoord(coordX, coordY, coordType);
	}
}
