/*
 * Plain latitude and longitude pair whose fields default to 0.0; addResult treats an untouched (0,
 * 0) point as having no location and skips it.
 */
package map.view.core.model;

/**
 * 카메라를 맞출 한 지점 (MapPadding.getItems).
 */
public class PointData {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
