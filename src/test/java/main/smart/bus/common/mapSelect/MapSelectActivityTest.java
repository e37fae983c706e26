/*
 * Tests the map picker screen under Robolectric, using a faked location client and a faked place
 * search. setUp gives the device a location fix that carries two nearby points and seeds three
 * searchable places: two in one city and one in another. open grants fine location, builds the
 * screen and pumps frames so that the asynchronous location callback can fill the list. The tests
 * cover the nearby list, returning a picked row, a search limited to the current city, a search
 * triggered by dragging the map, and the permission prompt when location is not granted.
 */
package main.smart.bus.common.mapSelect;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import main.smart.bus.common.R;
import main.smart.bus.common.bean.PoiBean;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.hy.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class MapSelectActivityTest {

    @Before
    public void setUp() {
        // The fix at 32.78, 119.44 carries two points of interest. That is why the first test
        // waits for exactly two rows and expects the second row to be returned.
        LocationClient.setDeviceLocation(new BDLocation(32.78, 119.44, 30, List.of(new Poi("文游台", "东台巷"), new Poi("盂城驿", "南门大街"))));
        // PLACES is static, so it is cleared before reseeding to keep earlier tests' places out of
        // the search results.
        PoiSearch.PLACES.clear();
        PoiSearch.PLACES.add(new PoiInfo("高邮湖公园", "湖滨路", "高邮市", new LatLng(32.79, 119.43)));
        PoiSearch.PLACES.add(new PoiInfo("高邮站", "站前路", "高邮市", new LatLng(32.85, 119.50)));
        PoiSearch.PLACES.add(new PoiInfo("瘦西湖公园", "大虹桥路", "扬州市", new LatLng(32.41, 119.42)));
    }

    private MapSelectActivity open() throws Exception {
        // Permission is granted before setup because the screen checks it while it is being
        // created. Without the grant the prompt path runs instead, as in the last test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapSelectActivity a = Robolectric.buildActivity(MapSelectActivity.class).setup().get();
        TestEnv.frames();
        return a;
    }

    @Test
    public void theLocationFillsTheListAndAPickedRowIsReturned() throws Exception {
        MapSelectActivity a = open();
        // Rows appear only after the location callback is delivered, so the test polls until there
        // are two rows.
        waitUntil(() -> a.binding.rvPoi.getChildCount() == 2);
        assertEquals(32.78, a.baiduMap.getMapStatus().target.latitude, 1e-9);
        // Clicking a row must set RESULT_OK, put the chosen PoiBean under the "address" extra and
        // finish the screen.
        a.binding.rvPoi.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        PoiBean picked = (PoiBean) shadowOf(a).getResultIntent().getSerializableExtra("address");
        assertEquals("盂城驿", picked.getName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSearchShowsTheMatchesOfTheCity() throws Exception {
        MapSelectActivity a = open();
        a.binding.searchView.requestFocus();
        a.binding.searchView.setQuery("公园", false);
        // Two seeded places contain the query text, but one of them lies in another city. Only one
        // row is expected, so the search results are limited to the located city.
        waitUntil(() -> a.binding.rvTop.getChildCount() == 1);
        assertEquals("高邮湖公园", ((TextView) a.binding.rvTop.getChildAt(0).findViewById(R.id.tv_poi_name)).getText().toString());
        a.binding.rvTop.getChildAt(0).performClick();
        PoiBean picked = (PoiBean) shadowOf(a).getResultIntent().getSerializableExtra("address");
        // The picked search result carries the place's own longitude, 119.43, and not the
        // device's.
        assertEquals(119.43, picked.getLongitude(), 1e-9);
    }

    @Test
    public void aDragOfTheMapSearchesNearby() throws Exception {
        MapSelectActivity a = open();
        waitUntil(() -> a.binding.rvPoi.getChildCount() == 2);
        // The drag ends next to the second seeded place at 32.85, 119.50. The nearby search that
        // follows must narrow the view model's list to that one place.
        a.baiduMap.drag(new LatLng(32.851, 119.501));
        waitUntil(() -> a.viewModel.poiList.getValue().size() == 1);
        assertEquals("高邮站", a.viewModel.poiList.getValue().get(0).getName());
    }

    @Test
    public void withoutLocationItAsksOnceThenExplains() {
        // No permission is granted here, so setup takes the request path. The helper then reports
        // the expected request code and a dialog is showing.
        Robolectric.buildActivity(MapSelectActivity.class).setup();
        assertEquals(90001, AppInitHelper.getLocationPermissionCode());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // After the first prompt has been dismissed, a second launch shows the explaining message
        // in the dialog's tv_msg view instead of asking again.
        Robolectric.buildActivity(MapSelectActivity.class).setup();
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        assertEquals("高邮公交需要定位权限，请在设置中开启", msg.getText().toString());
    }
}
