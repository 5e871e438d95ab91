/*
 * Static helpers that pass zoom and position values to the shared j_2.N, doing nothing while it is
 * null; d() returns that field as is, possibly null.
 */
package net.daum.mf.map.api;

public class d_2 {
    public static void a(float zoomLevel) {
        j_2 engine = j_2.N;
        if (engine!=null)
            engine.N(zoomLevel);
    }
    
    public static void b(double lng, double lat, float zoomLevel) {
        j_2 engine = j_2.N;
        if (engine!=null)
            engine.O(lng, lat, zoomLevel);
    }

    public static void c() {
        j_2 engine = j_2.N;
        if (engine!=null)
            engine.P();
    }

    public static j_2 d() {
        return j_2.N;
    }
}
