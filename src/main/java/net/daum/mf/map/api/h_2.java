/*
 * Wraps one j.a.a.a.k.a coordinate behind a private constructor, so instances come only from the
 * static factories c() and d(); b() copies two of its values into a new nested a.
 */
package net.daum.mf.map.api;

public class h_2 {
    private j.a.a.a.k.a a;

    public static class a {
        public double a;
        public double b;

        public a(double a, double b) {
            this.a = a;
            this.b = b;
        }
    }

    private h_2(j.a.a.a.k.a coord) {
        this.a = coord;
    }

    public static h_2 c(double lng, double lat) {
        j.a.a.a.k.a coord = new j.a.a.a.k.c(lng, lat).g();
        return new h_2(coord);
    }

    /**
     * Unlike c(), x and y go into the coordinate as given; i_2 builds its corners through this
     * factory.
     */
    public static h_2 d(double x, double y) {
        j.a.a.a.k.a coord = new j.a.a.a.k.a(x, y, 2);
        return new h_2(coord);
    }

    j.a.a.a.k.a a() {
        return a;
    }

    public a b() {
        return new a(a.b(), a.c());
    }


}
