package com.baidu.mapapi.model;

import java.io.Serializable;

/** Stand-in for the Baidu map SDK's coordinate (BD-09). */
public class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The distance to other in metres, on a sphere. */
    public double distanceTo(LatLng other) {
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((other.latitude - latitude) * r / 2), 2)
                + Math.cos(latitude * r) * Math.cos(other.latitude * r) * Math.pow(Math.sin((other.longitude - longitude) * r / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
