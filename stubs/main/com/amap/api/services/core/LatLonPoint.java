// Stand-in for AMap search's LatLonPoint (the served search SDK needs AMap's servers): a latitude and a longitude.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** As AMap writes a point: "latitude,longitude". */
    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
