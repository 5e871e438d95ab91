/*
 * Static native setters for image, road-view and hybrid tile versions, plus a reset to the
 * defaults; the library loads when the class initializes.
 */
package net.daum.mf.map.n.api;

public class NativeTileUrlInfo {

    static {
        NativeLibraryLoader.load();
    }
	
    public static native void setImageTileVersion(String version);
    public static native void setRoadViewTileVersion(String version);
    public static native void setHybridTileVersion(String version);
    public static native void resetToDefaultTileVersion();
    
}
