/*
 * Runs App.onCreate under Robolectric, with and without privacy consent, and checks the SDKs gated
 * on consent and the config loaded from the stub server. setUp resets the static SDK flags, the
 * Baidu key and the config-success flag, because the application object and these statics outlive
 * a single onCreate. With consent the config arrives in the background, so the tests wait on the
 * config flag or the map SDK flag. A failed, null or partial config must still let the SDKs start.
 */
package main.smart.hy;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AdManager;
import main.smart.bus.common.config.GlobalData;
import main.smart.bus.common.http.other.NetConfig;
import main.smart.bus.common.util.AppInitHelper;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StubServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        app = (App) RuntimeEnvironment.getApplication();
        // Clears everything the assertions read, so values left by an earlier test or an earlier
        // onCreate cannot satisfy them.
        GlobalData.INSTANCE.setConfigSuccess(false);
        MobSDK.appKey = null;
        MobSDK.policyGranted = false;
        SDKInitializer.initialized = false;
        SDKInitializer.apiKey = null;
        GlobalData.INSTANCE.setBaiduKey(null);
    }

    @Test
    public void withConsentTheGatedSdksStartAndTheConfigIsLoaded() throws Exception {
        // A full config in which each section feeds a GlobalData or SDK value asserted below.
        server.config = JsonParser.parseString("{"
                + "\"mobInfo\":{\"appKey\":\"mk\",\"appSecret\":\"ms\",\"templateNumber\":\"t1\"},"
                + "\"agreement_url\":{\"ticket_purchase_notice\":\"a\",\"personal_customization\":\"b\",\"enterprise_customization\":\"c\",\"school_customization\":\"d\",\"privacy_policy\":\"http://p/policy\",\"privacy_agreement\":\"http://p/agree\"},"
                + "\"time_keeping\":{\"timeKeeping\":15},\"kh_refund_switch\":{\"khRefundSwitch\":1},"
                + "\"advertising\":[{\"systemType\":\"IOS\",\"spreadTailId\":\"ios\"},{\"systemType\":\"Android\",\"spreadTailId\":\"open1\",\"tableScreenFullId\":\"f\",\"tableScreenHalfId\":\"h\",\"stimulateVideoId\":\"v\",\"templateInfoStreamId\":\"t\",\"switchStatus\":1}],"
                + "\"face\":{\"appKey\":\"fk\",\"appSecret\":\"fs\"},\"real_name_control\":{\"real_name_control\":1},"
                + "\"gdMap\":{\"status\":0,\"androidKey\":\"gd\"},\"bdMap\":{\"androidKey\":\"bd\"},\"refresh_duration\":{\"refresh_duration\":30}}").getAsJsonObject();
        AppInitHelper.setPrivacyAgreed(true);
        app.onCreate();
        waitUntil(() -> GlobalData.INSTANCE.getConfigSuccess() && SDKInitializer.initialized);

        GlobalData g = GlobalData.INSTANCE;
        assertEquals("mk", MobSDK.appKey);
        assertEquals("t1", g.getMobTemplat());
        assertEquals("d", NetConfig.INSTANCE.getSchool_customization());
        // The policy and agreement URLs from agreement_url gain a ?city= suffix, here with nothing
        // after it.
        assertEquals("http://p/policy?city=", api.ApiConstants.PRIVACY_URL);
        assertEquals("http://p/agree?city=", api.ApiConstants.USER_AGREEMENT_URL);
        // timeKeeping comes in minutes and is kept in milliseconds: 15 × 60 × 1000 = 900000.
        assertEquals(15 * 60 * 1000L, g.getPayDurationCustom());
        assertEquals(1, g.getKhRefundSwitch());
        // Of the two advertising entries, only the Android one is used, so the open ad id is
        // open1, not ios.
        assertEquals("open1", g.getAdvert_type_open());
        assertEquals("open1", AdManager.INSTANCE.getOpenAdId());
        assertEquals("fs", g.getFace_api_secret());
        assertTrue(g.getNeedRealApply());
        // A gdMap status of 0 leaves useGd false, and the bdMap key becomes the Baidu SDK's api
        // key.
        assertFalse(g.getUseGd());
        assertEquals("bd", SDKInitializer.apiKey);
        // refresh_duration comes in seconds and is stored in milliseconds: 30 becomes 30000.
        assertEquals(30000L, g.getCloudRefreshTime());
        assertTrue(MobSDK.policyGranted);
        assertTrue(server.requests.contains("GET /app/param/query"));
        // onCreate also installs the crash handler as the default uncaught exception handler.
        assertEquals("com.hengyu.common.utils.CrashHandlers$Handler", Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
        // push is started only for two other cities' packages
        assertNull(PushManager.getInstance().initialized);
    }

    @Test
    public void aFailedConfigRequestStillLetsTheAppGoOn() throws Exception {
        // With a null config the request fails. The Baidu key set before start is kept and passed
        // to the SDK.
        server.config = null;
        GlobalData.INSTANCE.setBaiduKey("kept");
        AppInitHelper.setPrivacyAgreed(true);
        app.onCreate();
        // The config-success flag still turns true after the failed request, so waiting on it
        // waits for the attempt to end, not for a good answer.
        waitUntil(() -> GlobalData.INSTANCE.getConfigSuccess());
        assertTrue(MobSDK.policyGranted);
        assertTrue(SDKInitializer.initialized);
        assertEquals("kept", SDKInitializer.apiKey);
    }

    @Test
    public void aConfigWithoutAResultOrWithAnIncompleteAgreementUrlStillStartsTheSdks() throws Exception {
        // JsonNull gives a reply with no result, and the SDKs start anyway.
        server.config = JsonNull.INSTANCE;
        AppInitHelper.setPrivacyAgreed(true);
        app.onCreate();
        waitUntil(() -> MobSDK.policyGranted);

        // A second onCreate runs with a partial config whose agreement_url lacks the privacy keys.
        // The map key and refresh time are still read, and 45 seconds becomes 45000 ms.
        server.config = JsonParser.parseString("{\"agreement_url\":{\"ticket_purchase_notice\":\"a\"},"
                + "\"bdMap\":{\"androidKey\":\"bd2\"},\"refresh_duration\":{\"refresh_duration\":45}}");
        app.onCreate();
        waitUntil(() -> SDKInitializer.initialized);
        assertEquals("bd2", SDKInitializer.apiKey);
        assertEquals(45000L, GlobalData.INSTANCE.getCloudRefreshTime());
    }

    @Test
    public void withoutConsentNoGatedSdkStarts() throws Exception {
        // Clears the shared request log, so any request made by this onCreate would show up.
        server.requests.clear();
        app.onCreate();
        // Without consent there is nothing to wait for. The test gives background work 200 ms,
        // runs the main looper, and then checks that nothing started and no request went out.
        Thread.sleep(200);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(GlobalData.INSTANCE.getConfigSuccess());
        assertNull(MobSDK.appKey);
        assertFalse(SDKInitializer.initialized);
        assertTrue(server.requests.isEmpty());
    }
}
