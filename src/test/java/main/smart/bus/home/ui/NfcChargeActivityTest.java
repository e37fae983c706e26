/*
 * Tests NFC top-up of a simulated transit card from start to finish against the stub server. setUp
 * seeds one order, N1 for 20 with status 22, registers the card's PIN on the server, creates a
 * card holding 1000, and turns on both NFC hardware and the adapter. chargeFromRecords opens the
 * charge screen from the records list. holdCard taps submit, checks that the waiting dialog is up,
 * then sends the screen a new intent that presents the card. tearDown restores the server's load
 * key after the test that changes it.
 */
package main.smart.bus.home.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import main.smart.bus.home.R;
import main.smart.hy.ShadowIsoDepCard;
import main.smart.hy.TestEnv;
import stubserver.StubServer;
import transitcard.TransitCard;

@RunWith(RobolectricTestRunner.class)
public class NfcChargeActivityTest {
    /**
     * The same number goes into the order JSON and into the card, so the server can tie the order
     * to the card that is presented.
     */
    static final String CARD_NO = "3100000012345678";
    private StubServer server;
    private TransitCard card;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        server.nfcOrders.clear();
        server.nfcOrders.add(order("N1", 20, 22));
        server.cardPins.put(CARD_NO, "123456");
        // The balance uses the same unit as chargeMoney, where a 20 order is passed as 2000. A
        // successful load therefore takes 1000 to 3000.
        card = new TransitCard(CARD_NO, "123456", 1000);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    @After
    public void tearDown() {
        // The load key is put back after each test, so the mismatched key set in one test cannot
        // make later loads fail.
        server.loadKey = TransitCard.LOAD_KEY;
    }

    /**
     * Builds one order as JSON by joining strings. The id is quoted, while the amount and status
     * are inserted as bare numbers, and each order carries the shared card number.
     */
    static JsonObject order(String id, int yuan, int status) {
        return JsonParser.parseString("{\"orderId\":\"" + id + "\",\"payMoney\":" + yuan + ",\"orderStatus\":" + status
                + ",\"rechargeCardNumber\":\"" + CARD_NO + "\",\"cardSn\":\"sn1\",\"icfsbGkxm\":\"张三\",\"payType\":\"微信\"}").getAsJsonObject();
    }

    /** Opens the records, taps 补登 on the first row, and returns the charge screen it opens. */
    private ActivityController<NfcChargeActivity> chargeFromRecords(RecNfcRecordActivity records) throws Exception {
        // The charge button exists only once the list has loaded and bound its first row, so the
        // test polls for it.
        waitUntil(() -> records.getBinding().rvRecycler.findViewById(R.id.mb_charge) != null);
        records.getBinding().rvRecycler.findViewById(R.id.mb_charge).performClick();
        Intent charge = shadowOf(records).getNextStartedActivity();
        // An order of 20 reaches the charge screen as chargeMoney 2000.
        assertEquals(2000, charge.getIntExtra("chargeMoney", 0));
        assertEquals(CARD_NO, charge.getStringExtra("cardNo"));
        return Robolectric.buildActivity(NfcChargeActivity.class, charge).setup();
    }

    private static void holdCard(ActivityController<? extends Activity> screen, TransitCard card) {
        screen.get().findViewById(R.id.mb_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // newIntent delivers the intent built by ShadowIsoDepCard.hold, which presents the card to
        // the screen that is already open.
        screen.newIntent(ShadowIsoDepCard.hold(card));
    }

    @Test
    public void aChargeLoadsTheOrderOntoTheCardAndTheRecordShowsIt() throws Exception {
        RecNfcRecordActivity records = Robolectric.buildActivity(RecNfcRecordActivity.class).setup().get();
        ActivityController<NfcChargeActivity> screen = chargeFromRecords(records);
        holdCard(screen, card);
        waitUntil(() -> screen.get().isFinishing());
        assertEquals("补登成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, card.balance());
        // A completed load moves the order's status on the server from 22 to 5.
        assertEquals(5, server.nfcOrders.get(0).get("orderStatus").getAsInt());

        View row = records.getBinding().rvRecycler.findViewHolderForAdapterPosition(0).itemView;
        // The records screen opened earlier is still alive. Its first row must switch to the
        // charged status text and show an end balance containing 3000.
        waitUntil(() -> "已付款（已补登）".contentEquals(((TextView) row.findViewById(R.id.tv_status)).getText()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_end_money).getVisibility());
        assertTrue(((TextView) row.findViewById(R.id.tv_end_money)).getText().toString().contains("3000"));
    }

    @Test
    public void aMacTheCardRejectsFailsWithoutChangingTheBalance() throws Exception {
        // The server now signs with a key that differs from the card's LOAD_KEY, so the card
        // rejects the MAC.
        server.loadKey = TransitCard.hex("00112233445566778899AABBCCDDEEFF");
        // This screen is launched directly with the orderId, chargeMoney and cardNo extras instead
        // of going through the records list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecNfcSuccessActivity.class)
                .putExtra("orderId", "N1").putExtra("chargeMoney", 2000).putExtra("cardNo", CARD_NO);
        ActivityController<RecNfcSuccessActivity> screen = Robolectric.buildActivity(RecNfcSuccessActivity.class, intent).setup();
        holdCard(screen, card);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("充值校验失败", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the rejection the card keeps 1000, the screen stays open and the order stays at
        // status 22.
        assertEquals(1000, card.balance());
        assertFalse(screen.get().isFinishing());
        assertEquals(22, server.nfcOrders.get(0).get("orderStatus").getAsInt());
    }

    @Test
    public void theGuideShowsOnceAndNfcSwitchedOffOpensItsSettings() {
        // NFC hardware exists but is switched off.
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(false);
        NfcChargeActivity first = Robolectric.buildActivity(NfcChargeActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.getBinding().guideImage.getVisibility());
        first.findViewById(R.id.mb_submit).performClick();
        // With NFC off, submit opens the system NFC settings instead of waiting for a card.
        assertEquals("android.settings.NFC_SETTINGS", shadowOf(first).getNextStartedActivity().getAction());
        // A second instance hides the guide, so the fact that it was shown survives between
        // launches.
        NfcChargeActivity again = Robolectric.buildActivity(NfcChargeActivity.class).setup().get();
        assertEquals(View.GONE, again.getBinding().guideImage.getVisibility());
    }

    @Test
    public void aDeviceWithoutNfcFinishes() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        try {
            NfcChargeActivity a = Robolectric.buildActivity(NfcChargeActivity.class).setup().get();
            assertTrue(a.isFinishing());
            assertEquals("设备不支持NFC功能!", ShadowToast.getTextOfLatestToast());
        } finally {
            // The hardware flag is static, so it is restored in finally for the tests that follow.
            ShadowNfcAdapter.setNfcHardwareExists(true);
        }
    }
}
