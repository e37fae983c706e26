/*
 * Checks what the scan screen does with a decoded code. A code with the hk:hy: prefix is looked up
 * by plate on the stub server; an unknown plate only toasts and keeps the screen open. A found
 * driver, or a code without that prefix, starts the driver comment form with a CarDriverInfo under
 * "result", and the scan screen finishes. Codes go straight to the scan view's decoded method, so
 * no camera frame is needed.
 */
package main.smart.bus.mine.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import main.smart.bus.mine.bean.CarDriverInfo;
import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {
    private StubServer server;
    private ScanCodeActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // Camera and storage permissions are granted before the screen is built. The check just
        // below, that the view is already spotting, depends on that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        a = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        assertTrue(a.scanView.spotting);
    }

    /**
     * Waits for the lookup to start the next screen, then takes that intent off the queue and
     * checks that it targets the comment form.
     */
    private Intent next() throws InterruptedException {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SendDriverCommentActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aKnownPlateOpensTheCommentFormWithItsDriver() throws Exception {
        // The driver query finds this plate only because it is seeded here.
        server.drivers.put("苏K1234", JsonParser.parseString(
                "{\"lineCode\":\"8路\",\"licenseNumber\":\"苏K1234\",\"driverName\":\"王师傅\"}").getAsJsonObject());
        a.scanView.decoded("hk:hy:苏K1234");
        CarDriverInfo info = (CarDriverInfo) next().getSerializableExtra("result");
        assertEquals("王师傅", info.getDriverName());
        assertEquals("8路", info.getLineCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUnknownPlateToastsAndStays() throws Exception {
        a.scanView.decoded("hk:hy:苏K0000");
        waitUntil(() -> "未查询到该车辆信息，请重新扫描".equals(ShadowToast.getTextOfLatestToast()));
        // The plate is sent URL-encoded in the query string, with its first character as three
        // UTF-8 bytes, so the logged request differs from the raw text.
        assertTrue(server.requests.contains("GET /app/driver/query?licenseNumber=%E8%8B%8FK0000"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anyOtherCodeOpensABlankForm() throws Exception {
        a.scanView.decoded("https://example.invalid/x");
        CarDriverInfo info = (CarDriverInfo) next().getSerializableExtra("result");
        // A code without the prefix opens the form with an empty record, so no plate is filled in.
        assertNull(info.getLicenseNumber());
        assertTrue(a.isFinishing());
    }
}
