package net.daum.mf.map.n.api;

import mapsdk.map.core.geometry.coord.MapCoord;

/**
 * Copy passed to and returned from the native convert call.
 */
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
		// The float cast keeps only about 7 significant digits, so converted coordinates lose
		// precision.
		return new MapCoord((float)coordX, (float)coordY, coordType);
	}
}
