/*
 * Shows a map with a list of places. initData calls viewModel.getAppList, and the navigation click
 * later reads viewModel.mapAppList as the map app names to offer. initEvent sets the title and
 * then runs the location permission flow; once permission is held, the map's location layer is
 * turned on and the map is handed to the view model. Tapping an item recentres the map on that
 * place, while an item's child views either open a navigation popup or dial the place's phone
 * number. The list layout is hidden while the popup is open and comes back when it is cancelled.
 */
package main.smart.bus.home.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.hengyu.common.utils.ToastKt;

import java.util.List;

import kotlin.Unit;

import main.smart.bus.common.R;
import main.smart.bus.common.base.BaseThemeActivity;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.common.util.MapNavigator;
import main.smart.bus.common.util.PermissionHelper;
import main.smart.bus.common.view.TipsDialog;
import main.smart.bus.home.adapter.SupplementAdapter;
import main.smart.bus.home.bean.CardBdPlaceEntity;
import main.smart.bus.home.databinding.ActivitySupplementBinding;
import main.smart.bus.home.viewModel.SupplementViewModel;

import navigation.NavigationPopup;

@Route(path = "/home/Supplement")
/**
 *@description：补登地点
 */
public class SupplementActivity extends BaseThemeActivity {
    public SupplementViewModel viewModel;
    public ActivitySupplementBinding binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(SupplementViewModel.class);
        binding = ActivitySupplementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setViewModel(viewModel);
        // The view model and lifecycle owner are bound before init(), so LiveData-bound views in
        // the layout update while the activity is active.
        binding.setLifecycleOwner(this);
        init();
    }

    @Override
    public void initData() {
        super.initData();
        // Fills the view model's list of map app names, which onNavigationClick reads when the
        // user asks for navigation.
        viewModel.getAppList();
    }

    public final void initTitle() {
        binding.titleBar.titleText.setText("补登地点");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * If permission is already held, location starts at once; otherwise the stored permission code
     * chooses between a plain message and the one-time explanation dialog.
     */
    public final void checkLocationPermission() {
        if (PermissionHelper.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            intiMapLocation();
        } else {
            // 已请求过定位权限时只提示，不再弹窗
            if (AppInitHelper.getLocationPermissionCode() == 90001) {
                showMessage(String.format(getString(R.string.request_permission_location),
                        getString(R.string.app_name)));
            } else {
                // The code is saved before the dialog opens, so every later check that reads it
                // takes the message branch, whatever the user does in the dialog.
                AppInitHelper.setLocationPermissionCode(90001);
                initPermissions();
            }
        }
    }

    public final void initPermissions() {
        // The dialog passes the user's choice to onLocationPermissionResult as an Integer.
        TipsDialog dialog = new TipsDialog(this, this::onLocationPermissionResult);
        dialog.setMsg("为方便您使用当前功能, 请授予定位权限!");
        dialog.show();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        initTitle();
        checkLocationPermission();

    }

    /**
     * Returns null in place of Kotlin's Unit so it can serve as the dialog callback. Only type 1
     * starts the system permission request; any other value does nothing.
     */
    private Unit onLocationPermissionResult(Integer type) {
        if (type == 1) {
            //去申请
            PermissionHelper.requestPermissions(SupplementActivity.this, new PermissionHelper.PermissionCallback() {
                @Override
                public void ok() {
                    intiMapLocation();
                }

                @Override
                public void error(String errorMsg) {
                    // A refusal shows the same formatted message as the branch taken after an
                    // earlier request.
                    showMessage(String.format(getString(R.string.request_permission_location),
                            getString(R.string.app_name)));
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);

        }
        return null;
    }

    /**
     * Reached only when permission is held, either from checkLocationPermission or from the
     * request callback.
     */
    public final void intiMapLocation() {
        binding.mapView.showZoomControls(false);
        binding.mapView.getMap().setMyLocationEnabled(true);
        BaiduMap baiduMap = binding.mapView.getMap();
        viewModel.initLocation(baiduMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView has its own lifecycle, so each activity lifecycle call is passed on to it.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }


    @Override
    public void initView() {
        super.initView();
        SupplementAdapter supplementAdapter = new SupplementAdapter(this);
        binding.setAdapter(supplementAdapter);
        supplementAdapter.setOnItemClickListener(this::onItemClick);
        supplementAdapter.setOnChildViewClickListener(this::onNavigationClick);
    }

    private void onItemClick(CardBdPlaceEntity bean, int pos) {
        // getDimension is used as the latitude and getLongitude as the longitude; for a place at
        // 30.5, 114.3 the map moves to LatLng(30.5, 114.3).
        LatLng latLng = new LatLng(bean.getDimension(), bean.getLongitude());
        viewModel.moveTo(latLng);
    }

    private void onNavigationClick(View v, CardBdPlaceEntity bean) {
        // The child click gives the tapped view: the navigation text opens the map chooser, and
        // any other child view dials the place's number.
        if (v.getId() == main.smart.bus.home.R.id.navigationText) {
            List<String> appList = viewModel.mapAppList.getValue();
            if (appList.size() > 0) {
                // The list is hidden before the popup opens; onPopCancelled shows it again.
                binding.listLayout.setVisibility(View.GONE);
                showPop(bean, appList);
            } else {
                showMessage("请先安装地图");
            }
        } else {
            if (TextUtils.isEmpty(bean.getMobile())) {
                ToastKt.toast("电话号为空");
            } else {
                // ACTION_DIAL only puts the number into the dialer, so no call permission is
                // needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + bean.getMobile());
                intent.setData(data);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The location layer is turned off before the MapView is destroyed, and both happen before
        // super.onDestroy.
        binding.mapView.getMap().setMyLocationEnabled(false);
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    public final void showPop(CardBdPlaceEntity bean, List<String> list) {
        // The start point is the view model's position at the moment the popup opens; it is copied
        // into locals, so later location updates do not change a popup already shown.
        LatLng myLatLng = viewModel.myLocation;
        double myLat = myLatLng.latitude;
        double myLon = myLatLng.longitude;
        double desLat = bean.getDimension();
        double desLon = bean.getLongitude();
        NavigationPopup popup = new NavigationPopup(this);
        popup.setTitle("导航到" + bean.getPlaceName());
        popup.setMapList(list);
        popup.show(binding.rootLayout);
        popup.setNavigationListener(name -> navigateWithMap(myLat, myLon, desLat, desLon, bean, name));
        popup.setOnCancelListener(this::onPopCancelled);
    }

    /**
     * Picks the navigation app by the exact name chosen in the popup, and a name other than the
     * three listed does nothing. The start label is passed empty, and the destination label is the
     * place's region.
     */
    private void navigateWithMap(double lat1, double lon1, double lat2, double lon2, CardBdPlaceEntity bean, String mapName) {
        if (TextUtils.equals("百度地图", mapName)) {
            MapNavigator.openBaiduMap(this, lat1, lon1, "", lat2, lon2, bean.getRegion());
        } else if (TextUtils.equals("高德地图", mapName)) {
            MapNavigator.openGaodeMap(this, lat1, lon1, "", lat2, lon2, bean.getRegion());
        } else if (TextUtils.equals("腾讯地图", mapName)) {
            MapNavigator.openTencentMap(this, lat1, lon1, "", lat2, lon2, bean.getRegion());
        }
    }

    /**
     * Only cancelling brings the list back; choosing a map leaves it hidden.
     */
    private void onPopCancelled() {
        binding.listLayout.setVisibility(View.VISIBLE);
    }
}
