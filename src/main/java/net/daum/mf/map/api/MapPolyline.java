/*
 * Collects h_2 points in insertion order through a(), reports how many through c(), and keeps an
 * int b that starts at -1.
 */
package net.daum.mf.map.api;

import java.util.ArrayList;

public class MapPolyline {
    int b() {
        return b;
    }

    void d(int b) {
        this.b = b;
    }

    private int b = -1;

    private ArrayList<h_2> a = new ArrayList<h_2>();

    public int c() {
        return a.size();
    }

    public MapPolyline() {
    }

    public void e(int width) {
    }

    public void a(h_2 point) {
        a.add(point);
    }
}
