/*
 * Exposes native busy-loop flags for the map and for the road view; the library is loaded when the
 * class initializes.
 */
package net.daum.mf.map.n.api;

public class NativeMapLoopScheduling {

    static {
        NativeLibraryLoader.load();
    }

    public NativeMapLoopScheduling() {}

    public native boolean isBusyLoop();
    public native void setBusyLoop(boolean BusyLoop);
    
    public native boolean isRoadViewInBusyLoop();
    public native void setRoadViewBusyLoop(boolean busyLoop);
    
}
