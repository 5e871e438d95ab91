/*
 * Converts a MapCoord to another coordinate type by wrapping it, calling the native convert, and
 * unwrapping the result.
 */
package net.daum.mf.map.n.api;

import mapsdk.map.core.geometry.coord.MapCoord;

public class NativeMapCoordConverter {

    static {
        NativeLibraryLoader.load();
    }

    public native NativeConvertibleMapCoord convert(NativeConvertibleMapCoord coord, int toCoordType);

    public NativeMapCoordConverter() {}

	public MapCoord convertMapCoord(MapCoord mapCoord, int toCoordType) {
		NativeConvertibleMapCoord converted = convert(new NativeConvertibleMapCoord(mapCoord), toCoordType);
		// A null native result is returned as null rather than raising an exception.
		return converted == null ? null : converted.toMapCoord();
	}	
	
}
