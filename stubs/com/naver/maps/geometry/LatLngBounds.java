/*
 * Holds a south-west and a north-east LatLng, compares and hashes by both corners, and parcels
 * them as two nested LatLng parcelables in that order.
 */
package com.naver.maps.geometry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Naver Map SDK's LatLngBounds (com.naver.maps:map-sdk is not served here; its
 * renderer and native engine are not rebuilt): the box between a south-west and a north-east
 * corner.
 */
public final class LatLngBounds implements Parcelable {

    private final LatLng southWest;
    private final LatLng northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLng getSouthWest() {
        return southWest;
    }

    public LatLng getNorthEast() {
        return northEast;
    }

    /**
     * The middle of both ranges, e.g. (37.0, 127.0)-(37.2, 127.4) gives (37.1, 127.2).
     */
    public LatLng getCenter() {
        return new LatLng((southWest.latitude + northEast.latitude) / 2.0,
                (southWest.longitude + northEast.longitude) / 2.0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds that = (LatLngBounds) o;
        return southWest.equals(that.southWest) && northEast.equals(that.northEast);
    }

    @Override
    public int hashCode() {
        return 31 * southWest.hashCode() + northEast.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(southWest, flags);
        dest.writeParcelable(northEast, flags);
    }

    public static final Creator<LatLngBounds> CREATOR = new Creator<LatLngBounds>() {
        @Override
        public LatLngBounds createFromParcel(Parcel source) {
            LatLng sw = source.readParcelable(LatLng.class.getClassLoader());
            LatLng ne = source.readParcelable(LatLng.class.getClassLoader());
            return new LatLngBounds(sw, ne);
        }

        @Override
        public LatLngBounds[] newArray(int size) {
            return new LatLngBounds[size];
        }
    };
}
