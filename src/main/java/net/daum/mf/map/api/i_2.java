/*
 * Holds two h_2 corners, either passed in directly or derived from a point array as the per-axis
 * minimum and maximum of each point's two coordinate values.
 */
package net.daum.mf.map.api;

public class i_2 {
    public h_2 a;
    public h_2 b;


    public i_2(h_2 southWest, h_2 northEast) {
        this.a = southWest;
        this.b = northEast;
    }

    /**
     * For a null or empty array the corners become -1E100 and 1E100 on both axes; otherwise the
     * ±1E100 seeds give way to the first point, e.g. values (1,5) and (3,2) give a = d(1,2) and b
     * = d(3,5).
     */
    private void a(h_2[] pointArray) {
        if (pointArray != null && pointArray.length != 0) {
            double minX = 1E100;
            double minY = 1E100;
            double maxX = -1E100;
            double maxY = -1E100;
            h_2[] pointArrayForLoop = pointArray;
            int length = pointArray.length;

            for (int i = 0; i < length; ++i) {
                h_2 point = pointArrayForLoop[i];
                double px = point.a().b();
                double py = point.a().c();
                minX = Math.min(minX, px);
                maxX = Math.max(maxX, px);
                minY = Math.min(minY, py);
                maxY = Math.max(maxY, py);
            }

            this.a = h_2.d(minX, minY);
            this.b = h_2.d(maxX, maxY);
        } else {
            this.a = h_2.d(-1E100, -1E100);
            this.b = h_2.d(1E100, 1E100);
        }

    }

    public i_2(h_2[] pointArray) {
        this.a(pointArray);
    }
}
