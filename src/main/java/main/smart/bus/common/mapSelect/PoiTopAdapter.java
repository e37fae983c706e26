/*
 * Shows PoiInfo places found by a name search, by their name and address. It keeps the base
 * checked default, so no row here is drawn selected.
 */
package main.smart.bus.common.mapSelect;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;

/** The places found by name. */
public class PoiTopAdapter extends PlaceAdapter<PoiInfo> {

    public PoiTopAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(PoiInfo place) {
        return place.getName();
    }

    @Override
    protected String address(PoiInfo place) {
        return place.getAddress();
    }
}
