/*
 * Runs the map picker's two place searches and publishes their results through LiveData for the
 * screen to observe. Each search makes its own PoiSearch, registers a one-shot listener that
 * writes the result and then destroys that search, and starts the query. A new search does not
 * cancel an earlier one, so whichever answer arrives last fills the list. searchFocused holds the
 * search box state and is false until the screen sets it.
 */
package main.smart.bus.common.mapSelect;

import androidx.lifecycle.MutableLiveData;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.bean.PoiBean;

/** The map picker: places found by name (topList) and places near the map's centre (poiList). */
public class MapSelectViewModel extends BaseOldViewModel {
    /** How far around the map's centre nearby places are looked for, in metres. */
    static final int NEARBY_RADIUS = 1000;
    public MutableLiveData<List<PoiBean>> poiList = new MutableLiveData<>();
    public MutableLiveData<List<PoiInfo>> topList = new MutableLiveData<>();
    public MutableLiveData<Boolean> searchFocused = new MutableLiveData<>(false);

    public void searchPoi(String keyword, String city) {
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(result -> {
            topList.setValue(result);
            search.destroy();
        });
        search.searchInCity(city, keyword);
    }

    public void searchNearby(LatLng center) {
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(result -> {
            // Nearby results are copied into PoiBean rows, with name, address, latitude and
            // longitude taken from each PoiInfo, and these rows feed the nearby list.
            List<PoiBean> places = new ArrayList<>();
            for (PoiInfo info : result) {
                PoiBean place = new PoiBean();
                place.setName(info.getName());
                place.setAddress(info.getAddress());
                place.setLatitude(info.getLocation().latitude);
                place.setLongitude(info.getLocation().longitude);
                places.add(place);
            }
            poiList.setValue(places);
            search.destroy();
        });
        search.searchNearby(center, NEARBY_RADIUS);
    }
}
