package com.baidu.location;

import java.util.List;

/** Stand-in for the Baidu location SDK's fix: where the device is, and the places around it. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final List<Poi> poiList;

    public BDLocation(double latitude, double longitude, float radius, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.poiList = poiList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return 0;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
