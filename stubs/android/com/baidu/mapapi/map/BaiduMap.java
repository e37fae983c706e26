/*
 * Keeps the camera and location dot in fields; any camera move that changes the target fires all
 * four status callbacks synchronously in one go, and animateMapStatus jumps at once rather than
 * animating over frames as the real map does.
 */
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map (a renderer that cannot be had here): it keeps the camera and the
 * location dot and tells its listeners when the camera moves; {@link #drag} plays a user's drag.
 */
public class BaiduMap {
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private MapStatus status = new MapStatus.Builder().build();
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private OnMapTouchListener touchListener;
    private OnMapStatusChangeListener statusListener;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        move(update.status, 3);
    }

    /** A finger drags the map so that target is at its centre. */
    public void drag(LatLng target) {
        if (touchListener != null) {
            touchListener.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        }
        move(new MapStatus.Builder().target(target).zoom(status.zoom).build(), 1);
    }

    private void move(MapStatus next, int reason) {
        boolean moved = status.target == null || next.target == null
                || status.target.latitude != next.target.latitude || status.target.longitude != next.target.longitude;
        status = next;
        if (statusListener != null && moved) {
            statusListener.onMapStatusChangeStart(next);
            statusListener.onMapStatusChangeStart(next, reason);
            statusListener.onMapStatusChange(next);
            statusListener.onMapStatusChangeFinish(next);
        }
    }
}
