/*
 * Holds a camera's target, zoom, tilt and bearing. The two-argument constructor leaves tilt and
 * bearing at zero, and a parcel carries the target first, then zoom, tilt and bearing, read back
 * in that order.
 */
package com.naver.maps.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.maps.geometry.LatLng;

/**
 * Stand-in for the Naver Map SDK's CameraPosition (com.naver.maps:map-sdk is not served here; its
 * renderer and native engine are not rebuilt): where the camera looks, how close, tilted and
 * turned.
 */
public final class CameraPosition implements Parcelable {

    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraPosition(LatLng target, double zoom) {
        this(target, zoom, 0, 0);
    }

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition that = (CameraPosition) o;
        return Double.compare(zoom, that.zoom) == 0 && Double.compare(tilt, that.tilt) == 0
                && Double.compare(bearing, that.bearing) == 0
                && (target == null ? that.target == null : target.equals(that.target));
    }

    @Override
    public int hashCode() {
        int result = target != null ? target.hashCode() : 0;
        long temp = Double.doubleToLongBits(zoom);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(tilt);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(bearing);
        return 31 * result + (int) (temp ^ (temp >>> 32));
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(target, flags);
        dest.writeDouble(zoom);
        dest.writeDouble(tilt);
        dest.writeDouble(bearing);
    }

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel source) {
            LatLng target = source.readParcelable(LatLng.class.getClassLoader());
            return new CameraPosition(target, source.readDouble(), source.readDouble(), source.readDouble());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };
}
