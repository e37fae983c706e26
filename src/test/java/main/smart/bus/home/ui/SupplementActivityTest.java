/*
 * Tests the screen that lists top-up service places next to a map, together with its location
 * permission, navigation and phone actions. setUp seeds three places, one of them with status 0,
 * and fixes the device location. open optionally grants fine location, builds the screen and waits
 * for two rows. tap clicks one view inside a row and pumps frames so that toasts and dialogs are
 * posted.
 */
package main.smart.bus.home.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.home.R;
import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SupplementActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        server.places.clear();
        // The dimension field holds latitude. Tapping the second place moves the map to its
        // dimension of 32.77.
        server.places.add(JsonParser.parseString("{\"placeName\":\"汽车站服务点\",\"region\":\"汽车站\",\"address\":\"府前街1号\",\"mobile\":\"0514-1234567\",\"dimension\":32.79,\"longitude\":119.45,\"status\":1}").getAsJsonObject());
        // This place has an empty mobile value, which the phone test relies on.
        server.places.add(JsonParser.parseString("{\"placeName\":\"东门服务点\",\"region\":\"东门\",\"address\":\"东门大街\",\"mobile\":\"\",\"dimension\":32.77,\"longitude\":119.46,\"status\":1}").getAsJsonObject());
        // This place has status 0. Because open waits for exactly two rows, it must be left out of
        // the list.
        server.places.add(JsonParser.parseString("{\"placeName\":\"已停用\",\"region\":\"\",\"address\":\"\",\"mobile\":\"\",\"dimension\":0,\"longitude\":0,\"status\":0}").getAsJsonObject());
        LocationClient.setDeviceLocation(new BDLocation(32.78, 119.44, 30, List.of()));
    }

    private SupplementActivity open(boolean located) throws Exception {
        if (located) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        SupplementActivity a = Robolectric.buildActivity(SupplementActivity.class).setup().get();
        // The wait also works without permission, so the list loads whether or not the device is
        // located.
        waitUntil(() -> a.binding.rvPlace.getChildCount() == 2);
        return a;
    }

    private static void tap(SupplementActivity a, int row, int id) {
        a.binding.rvPlace.getChildAt(row).findViewById(id).performClick();
        TestEnv.frames();
    }

    @Test
    public void thePlacesListAndATappedPlaceMovesTheMap() throws Exception {
        SupplementActivity a = open(true);
        assertEquals("汽车站服务点", ((TextView) a.binding.rvPlace.getChildAt(0).findViewById(R.id.placeNameText)).getText().toString());
        // The tap is made only after the view model has a location of its own.
        waitUntil(() -> a.viewModel.myLocation != null);
        // Tapping the row itself, not one of its buttons, centres the map on that place.
        a.binding.rvPlace.getChildAt(1).performClick();
        assertEquals(32.77, a.binding.mapView.getMap().getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void theLocationPermissionIsAskedOnceThenOnlyToasted() throws Exception {
        SupplementActivity a = open(false);
        assertEquals(90001, AppInitHelper.getLocationPermissionCode());
        // Confirming the explaining dialog starts the system permission request. The test then
        // answers it with a denial.
        ShadowDialog.getLatestDialog().findViewById(main.smart.bus.common.R.id.btn_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        TestEnv.frames();
        assertEquals("高邮公交需要定位权限，请在设置中开启", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A second open without permission shows the toast directly instead of asking again.
        open(false);
        TestEnv.frames();
        assertEquals("高邮公交需要定位权限，请在设置中开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationNeedsAMapAppThenOpensItWithBothPoints() throws Exception {
        SupplementActivity a = open(true);
        waitUntil(() -> a.viewModel.myLocation != null);
        tap(a, 0, R.id.navigationText);
        // No map app is installed yet, so navigation only toasts.
        assertEquals("请先安装地图", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // getAppList is called again after installing the package, so the installed-app list is
        // rebuilt before the next tap.
        a.viewModel.getAppList();
        tap(a, 0, R.id.navigationText);
        // The place list is hidden while the navigation options dialog is open.
        assertEquals(android.view.View.GONE, a.binding.listLayout.getVisibility());
        android.view.ViewGroup options = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("导航到汽车站服务点", ((TextView) options.getChildAt(0)).getText().toString());
        // The second option opens the installed map app. Its route URI must carry both a start and
        // a destination point.
        options.getChildAt(1).performClick();
        Intent route = shadowOf(a).getNextStartedActivity();
        assertTrue(route.getDataString().startsWith("amapuri://route/plan/"));
        assertTrue(route.getDataString().contains("&slat=32.77") && route.getDataString().contains("&dlat=32.78"));
        assertTrue(route.getDataString().contains("&dname=汽车站"));
    }

    @Test
    public void thePhoneButtonDialsOrToastsAnEmptyNumber() throws Exception {
        SupplementActivity a = open(true);
        tap(a, 0, R.id.phoneText);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the place's mobile number as a tel: URI.
        assertEquals("tel:0514-1234567", dial.getDataString());
        tap(a, 1, R.id.phoneText);
        // An empty mobile value only toasts, and no activity is started.
        assertEquals("电话号为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
