/*
 * Feeds the push service a client id and transmit messages as the push SDK would, and checks what
 * it stores and which notifications it posts. In these tests a notification appears only for a
 * message carrying both a title and a body. That notification's content intent opens the main
 * screen on its messages tab.
 */
package main.smart.hy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import main.smart.bus.common.config.GlobalData;
import main.smart.bus.main.ui.MyMainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyIntentServiceTest {
    private MyIntentService service;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The service is created directly, and its callbacks are given the service itself as the
        // context.
        service = Robolectric.buildService(MyIntentService.class).create().get();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Wraps the payload as UTF-8 bytes, the form a transmit message carries.
     */
    private void receive(String payload) {
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void theClientIdIsStored() {
        service.onReceiveClientId(service, "cid-1");
        assertEquals("cid-1", GlobalData.INSTANCE.getCid());
    }

    @Test
    public void aMessageShowsANotificationThatOpensTheMessages() {
        receive("{\"title\":\"停运通知\",\"body\":\"1路今日停运\"}");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("停运通知", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1路今日停运", n.extras.getString(Notification.EXTRA_TEXT));

        // The intent saved inside the PendingIntent is used to build the main screen. The checked
        // messages button shows that this intent selects the messages tab.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MyMainActivity.class.getName(), open.getComponent().getClassName());
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class, open).setup().get();
        assertTrue(main.binding.rbMsg.isChecked());
    }

    @Test
    public void anEmptyOrIncompleteMessageShowsNothing() {
        // An empty payload and JSON objects missing either field each post nothing: three calls,
        // zero notifications.
        receive("");
        receive("{\"title\":\"only a title\"}");
        receive("{\"body\":\"only a body\"}");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
