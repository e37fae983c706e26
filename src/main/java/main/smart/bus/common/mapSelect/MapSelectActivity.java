/*
 * Lets the user pick a location on a Baidu map and returns it to the caller as a PoiBean under the
 * "address" extra with RESULT_OK. Once location permission is granted, the device fix centres the
 * map and its nearby POIs fill the view model's list. Dragging the map asks the view model for
 * POIs around the new centre, and typing in the search box asks it for matches in the configured
 * city. Choosing an entry from either adapter sets the result and finishes the activity. The
 * mapMoved flag links the touch listener to the map-status listener.
 */
package main.smart.bus.common.mapSelect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import main.smart.bus.common.R;
import main.smart.bus.common.base.BaseThemeActivity;
import main.smart.bus.common.bean.PoiBean;
import main.smart.bus.common.databinding.ActivityMapSelectBinding;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.common.util.LocationHelper;
import main.smart.bus.common.util.PermissionHelper;
import main.smart.bus.common.view.TipsDialog;

@Route(path = "/common/MapSelect")
public class MapSelectActivity extends BaseThemeActivity {

    public ActivityMapSelectBinding binding;
    public MapSelectViewModel viewModel;
    public LocationClient locationClient = null;
    public BaiduMap baiduMap;
    public PoiTopAdapter topAdapter;
    public PoiAdapter poiAdapter;
    public BaiduMap.OnMapStatusChangeListener mapStatusListener;
    public boolean mapMoved;
    public String cityName;
    public String searchText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModel and binding are set before anything else because initView, initData and every
        // listener here read them.
        viewModel = getViewModel(MapSelectViewModel.class);
        binding = ActivityMapSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        init();
    }

    @Override
    public void initData() {
        super.initData();

        cityName = getString(R.string.city_name);

        // There are three paths. If the permission is granted, location starts at once. If the
        // stored code is already 90001, only showPermissionTips runs. Otherwise the code is stored
        // as 90001 and the rationale dialog is shown, so that dialog appears on the first visit
        // without permission and later visits go to the tips.
        if (PermissionHelper.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            intiMapLocation();
        } else {
            if (AppInitHelper.getLocationPermissionCode() == 90001) {
                showPermissionTips(String.format(getString(R.string.request_permission_location), getString(R.string.app_name)));
            } else {
                AppInitHelper.setLocationPermissionCode(90001);
                initPermissions();
            }
        }
    }

    /**
     * Hides the zoom buttons and asks LocationHelper for a fix, which is delivered to
     * onLocationReceived.
     */
    public final void intiMapLocation() {
        binding.mapView.showZoomControls(false);
        LocationHelper.getInstance().requestLocation(this, this::onLocationReceived);
    }

    public final void initPermissions() {
        TipsDialog dialog = new TipsDialog(this, this::handlePermissionResult);
        dialog.setMsg("为方便您使用当前功能, 请授予定位权限!");
        dialog.show();
    }

    /**
     * Callback for TipsDialog. Only a result of 1 starts the system permission request, and any
     * other value does nothing. It returns null because the dialog takes a Kotlin function
     * returning Unit.
     */
    private Unit handlePermissionResult(Integer result) {
        if (result == 1) {
            PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void ok() {
                    intiMapLocation();
                }

                @Override
                public void error(String error) {
                    // On denial, the same tips text as in initData is shown.
                    String format = String.format(getString(R.string.request_permission_location), getString(R.string.app_name));
                    MapSelectActivity.this.showPermissionTips(format);
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);
        }

        return null;
    }

    @Override
    public void initView() {
        super.initView();

        // baiduMap must be assigned before initListener, which registers the touch and status
        // listeners on it.
        baiduMap = binding.mapView.getMap();

        initTitleBar();
        initListener();
        initAdapters();
    }

    public final void initTitleBar() {
        binding.titleBar.titleText.setText("地图选点");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
    }

    public final void initAdapters() {
        //顶部poi列表
        topAdapter = new PoiTopAdapter(this);
        binding.setTopAdapter(topAdapter);
        topAdapter.setOnItemClickListener(this::returnPoiInfo);
        poiAdapter = new PoiAdapter(this);
        binding.setPoiAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener(this::onPoiItemSelected);
    }

    public final void initListener() {
        SearchView searchView = binding.searchView; //检索框
        TextView textView = searchView.findViewById(androidx.appcompat.R.id.search_src_text); //检索框内容文本控件
        textView.setTextSize(Dimension.SP, 15);
        searchView.setOnQueryTextFocusChangeListener(this::onSearchFocusChange);
        // Both a submit and every text change start a search with the current text and city.
        // Returning false leaves SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                viewModel.searchPoi(searchText, cityName);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                searchText = newText;
                viewModel.searchPoi(searchText, cityName);
                return false;
            }
        });
        //监听地图滑动
        baiduMap.setOnMapTouchListener(this::onMapTouch);
        //监听地图状态改变
        mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only a status change that follows a touch triggers a nearby search around the
                // new centre. Clearing the flag afterwards stops changes that no touch preceded,
                // such as the animation in moveMapToLocation, from searching.
                if (mapMoved) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
                    viewModel.searchNearby(mapStatus.target);
                    mapMoved = false;
                }
            }
        };
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
    }

    /**
     * A null fix is ignored, which leaves the map and the list as they were.
     */
    private void onLocationReceived(BDLocation location) {
        if (location != null) {
            //移动地图
            moveMapToLocation(location);
            //填充poi数据
            fillPoiList(location);
        }
    }

    public final void moveMapToLocation(BDLocation location) {
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locationData);

        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        // Centres on the fix at zoom level 20, animating the move rather than jumping.
        MapStatus mapStatus = new MapStatus.Builder().target(ll).zoom(20.0f).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(update);
    }

    public final void fillPoiList(BDLocation location) {
        List<Poi> poiList = location.getPoiList();
        // A fix without POIs leaves poiList unchanged. Every item gets the fix's own latitude and
        // longitude, not a per-POI position, and starts unchecked.
        if (poiList != null) {
            List<PoiBean> list = new ArrayList<>();
            for (Poi poi : poiList) {
                PoiBean item = new PoiBean();
                item.setName(poi.getName());
                item.setAddress(poi.getAddr());
                item.setHasChecked(false);
                item.setLatitude(location.getLatitude());
                item.setLongitude(location.getLongitude());
                list.add(item);
            }

            viewModel.poiList.setValue(list);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchFocusChange(View view, boolean hasFocus) {
        viewModel.searchFocused.setValue(hasFocus);
    }

    private void onPoiItemSelected(PoiBean data, int position) {
        // Marks only the tapped position as checked by rewriting each item of the adapter's
        // current list in place, then redraws the list. For position 2 in a list of 4, items 0, 1
        // and 3 become unchecked.
        List<PoiBean> list = poiAdapter.getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setHasChecked(i == position);
        }
        poiAdapter.notifyDataSetChanged();
        setResult(
            Activity.RESULT_OK,
            new Intent().putExtra("address", data)
        );
        finish();
    }

    private void onMapTouch(MotionEvent event) {
        mapMoved = true;
    }

    /**
     * Top-list entries are PoiInfo objects, so each is converted to a PoiBean with that POI's own
     * coordinates. It is returned under the same "address" key as the lower list uses.
     */
    private void returnPoiInfo(PoiInfo poiInfo, int position) {
        PoiBean address = new PoiBean();
        address.setName(poiInfo.getName());
        address.setLatitude(poiInfo.getLocation().latitude);
        address.setLongitude(poiInfo.getLocation().longitude);
        address.setAddress(poiInfo.getAddress());

        setResult(
            Activity.RESULT_OK,
            new Intent().putExtra("address", address)
        );
        finish();
    }

    @Override
    public void onDestroy() {

        if (locationClient != null) {
            locationClient.stop();
        }

        // The map view is destroyed before super.onDestroy(). The Baidu MapView needs the
        // activity's lifecycle calls forwarded to it, as onResume and onPause also do.
        binding.mapView.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }
}
