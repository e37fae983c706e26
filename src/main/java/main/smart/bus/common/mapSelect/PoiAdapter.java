/*
 * Shows nearby PoiBean places by name and address, and getHasChecked decides which row the base
 * adapter draws as selected.
 */
package main.smart.bus.common.mapSelect;

import android.content.Context;

import main.smart.bus.common.bean.PoiBean;

/** The places near the map's centre; the checked one is marked. */
public class PoiAdapter extends PlaceAdapter<PoiBean> {

    public PoiAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(PoiBean place) {
        return place.getName();
    }

    @Override
    protected String address(PoiBean place) {
        return place.getAddress();
    }

    @Override
    protected boolean checked(PoiBean place) {
        return place.getHasChecked();
    }
}
