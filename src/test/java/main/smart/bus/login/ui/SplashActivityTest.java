/*
 * Tests where the launch screen goes next. Without consent it opens the privacy agreement; with
 * consent it waits for the config, then opens the guide. When the advert switch is on it opens the
 * advert instead. setUp clears the config and switch flags and routes the guide and advert paths
 * to the empty activities at the end.
 */
package main.smart.bus.login.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import main.smart.bus.common.config.GlobalData;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.hy.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        GlobalData.INSTANCE.setConfigSuccess(false);
        GlobalData.INSTANCE.setSwitchStatus(0);
        TestEnv.route("/login/guide", Guide.class);
        TestEnv.route("/login/advert", Advert.class);
    }

    @Test
    public void withoutConsentItOpensThePrivacyAgreement() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void withConsentItWaitsForTheConfigThenOpensTheGuide() {
        AppInitHelper.setPrivacyAgreed(true);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 100 ms of main-looper time with no config, nothing has started and the splash is
        // still open, so it keeps waiting instead of giving up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        GlobalData.INSTANCE.setConfigSuccess(true);
        // After the flag is set, 40 ms more is enough for the splash's next check to open the
        // guide and finish.
        ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
        assertEquals(Guide.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void withAnAdvertItOpensTheAdvert() {
        AppInitHelper.setPrivacyAgreed(true);
        GlobalData.INSTANCE.setConfigSuccess(true);
        // Config is already loaded here, so the advert opens during setup with no looper idling.
        // Switch 1 plus an open advert type chooses the advert over the guide.
        GlobalData.INSTANCE.setSwitchStatus(1);
        GlobalData.INSTANCE.setAdvert_type_open("open1");
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Advert.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    public static class Guide extends Activity {
    }

    public static class Advert extends Activity {
    }
}
