/*
 * Tests the first-run privacy consent screen: the two agreement links in its title, agreeing and
 * refusing. setUp starts the stub server, routes the web-view and guide paths to empty activities
 * and builds the screen. Agreeing must store consent, move on to the guide and set off config
 * loading. Refusing must clear consent and exit the process with status 0.
 */
package main.smart.bus.login.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import main.smart.bus.common.config.GlobalData;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.gaoyou.R;
import main.smart.hy.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementActivityTest {
    private PrivacyAgreementActivity a;

    @Before
    public void setUp() throws Exception {
        TestEnv.server();
        TestEnv.route("/common/webView", WebView.class);
        TestEnv.route("/login/guide", SplashActivityTest.Guide.class);
        a = Robolectric.buildActivity(PrivacyAgreementActivity.class).setup().get();
    }

    @Test
    public void bothAgreementLinksOpenTheirPage() {
        TextView title = a.findViewById(R.id.tv_title);
        Spanned text = (Spanned) title.getText();
        assertTrue(text.toString().contains("《隐私声明》以及《用户许可协议》"));
        // Exactly two clickable spans are expected, in text order: the privacy statement first and
        // the user licence second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(title);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals("隐私声明", page.getStringExtra("name"));
        // Each page URL is the base constant with the app's display name appended.
        assertEquals(api.ApiConstants.PRIVACY_URL + "高邮公交", page.getStringExtra("url"));
        links[1].onClick(title);
        page = shadowOf(a).getNextStartedActivity();
        assertEquals("用户许可协议", page.getStringExtra("name"));
        assertEquals(api.ApiConstants.USER_AGREEMENT_URL + "高邮公交", page.getStringExtra("url"));
    }

    @Test
    public void agreeingRecordsConsentStartsTheSdksAndGoesOn() throws Exception {
        // The config flag is reset so that the final wait proves agreeing starts config loading.
        GlobalData.INSTANCE.setConfigSuccess(false);
        a.findViewById(R.id.btnLogin).performClick();
        assertTrue(AppInitHelper.isPrivacyAgreed());
        assertEquals(SplashActivityTest.Guide.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        TestEnv.waitUntil(() -> GlobalData.INSTANCE.getConfigSuccess());
    }

    @Test
    public void refusingRecordsTheRefusalAndExits() {
        // Consent is set to true first, so the final assertion proves that refusing clears it.
        AppInitHelper.setPrivacyAgreed(true);
        SecurityManager before = System.getSecurityManager();
        // The temporary security manager turns System.exit into a SecurityException carrying the
        // exit status. The empty checkPermission lets every other check pass, including putting
        // the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            a.findViewById(R.id.tv_refuse).performClick();
            fail("no exit");
        } catch (SecurityException e) {
            // Status 0 is the exit code the refuse button must use.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored in finally, so later tests can exit normally.
            System.setSecurityManager(before);
        }
        assertFalse(AppInitHelper.isPrivacyAgreed());
    }

    public static class WebView extends Activity {
    }
}
