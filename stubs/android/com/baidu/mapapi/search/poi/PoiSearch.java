package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu place search (a server that cannot be had here): it searches the places
 * it has been given: by city and keyword, or within a radius of a point.
 */
public class PoiSearch {
    /** The places the search knows. */
    public static final List<PoiInfo> PLACES = new ArrayList<>();

    public interface OnGetPoiSearchResultListener {
        void onGetPoiResult(List<PoiInfo> result);
    }

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** The places of city whose name or address holds keyword. */
    public void searchInCity(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : PLACES) {
            if (p.getCity().equals(city) && !keyword.isEmpty() && (p.getName().contains(keyword) || p.getAddress().contains(keyword))) found.add(p);
        }
        answer(found);
    }

    /** The places within radius metres of location, nearest first. */
    public void searchNearby(LatLng location, int radius) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : PLACES) {
            if (p.getLocation().distanceTo(location) <= radius) found.add(p);
        }
        found.sort((a, b) -> Double.compare(a.getLocation().distanceTo(location), b.getLocation().distanceTo(location)));
        answer(found);
    }

    private void answer(List<PoiInfo> found) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(found);
        });
    }

    public void destroy() {
        listener = null;
    }
}
