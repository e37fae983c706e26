/*
 * Holds the state of the card service places map. On creation it requests page 1 of the places and
 * publishes the records to places, or the failure to error. getAppList fills mapAppList with the
 * display names of the installed map apps. initLocation must run before moveTo does anything,
 * because it stores the map that moveTo animates, and it sets myLocation once a location arrives.
 */
package main.smart.bus.home.viewModel

import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.hengyu.common.base.BaseApplication
import main.smart.bus.common.base.BaseViewModel
import main.smart.bus.common.http.APIRetrofit
import main.smart.bus.common.http.other.retrofit
import main.smart.bus.common.http.resp.PagerResp
import main.smart.bus.common.util.LocationHelper
import main.smart.bus.home.bean.CardBdPlaceEntity
import main.smart.bus.home.http.HomeConApi

/** The card service places on the map: the list from the server, where the passenger is, the map apps. */
class SupplementViewModel : BaseViewModel() {
    @JvmField val places = MutableLiveData<List<CardBdPlaceEntity>>()
    @JvmField val mapAppList = MutableLiveData<List<String>>(emptyList())
    /**
     * Null until the first non-null location reaches the callback in initLocation.
     */
    @JvmField var myLocation: LatLng? = null
    /**
     * Null until initLocation runs; while it is null, moveTo does nothing.
     */
    private var map: BaiduMap? = null

    init {
        viewModelScope.retrofit<PagerResp<CardBdPlaceEntity>> {
            api { APIRetrofit.getRetrofit(false, HomeConApi::class.java).getRepairPlace(1) }
            // A missing result gives an empty list, so after a success observers never see null.
            onSuccess { places.value = it.result?.records ?: emptyList() }
            onFailed { error.value = it }
        }
    }

    /** The map apps installed, by the names the navigation offers. */
    fun getAppList() {
        val pm = BaseApplication.instance.packageManager
        // Keeps the order of MAP_APPS. An app counts as installed when getPackageInfo finds its
        // package, e.g. if only the second package is present, the result is a one-item list with
        // its name.
        mapAppList.value = MAP_APPS.filter { (pkg, _) ->
            try {
                pm.getPackageInfo(pkg, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }.map { it.second }
    }

    /** Shows where the passenger is on [map] and centres it there. */
    fun initLocation(map: BaiduMap) {
        this.map = map
        LocationHelper.getInstance().requestLocation(BaseApplication.instance) { location ->
            if (location == null) return@requestLocation
            myLocation = LatLng(location.latitude, location.longitude)
            map.setMyLocationData(MyLocationData.Builder().accuracy(location.radius).latitude(location.latitude)
                .longitude(location.longitude).build())
            moveTo(myLocation!!)
        }
    }

    fun moveTo(latLng: LatLng) {
        // Every move uses the same zoom of 16.
        map?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(latLng).zoom(16f).build()))
    }

    private companion object {
        /**
         * Each package name is paired with the name shown to the passenger.
         */
        val MAP_APPS = listOf("com.baidu.BaiduMap" to "百度地图", "com.autonavi.minimap" to "高德地图", "com.tencent.map" to "腾讯地图")
    }
}
