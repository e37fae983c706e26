/*
 * Opens the wallet screen against the stub server with a balance, two recharge amounts and one pay
 * type, then taps through recharge and refund. setUp waits for both lists to render, so each test
 * starts with the amounts and the pay type radio on screen.
 */
package main.smart.bus.cloud.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    private StubServer server;
    private MyWalletActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // The balance is in cents, so 1234 shows as "12.34".
        server.walletBalance = 1234;
        server.walletRecords.clear();
        server.payConfigs = JsonParser.parseString("[{\"payType\":\"union\",\"payName\":\"云闪付\"}]").getAsJsonArray();
        // Two amounts, so the money list shows two rows; the second one is 50.
        server.rechargeAmounts = JsonParser.parseString("[{\"id\":\"a1\",\"paymentAmount\":20},{\"id\":\"a2\",\"paymentAmount\":50}]").getAsJsonArray();
        a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The radio only exists once the pay config row is bound, and both amount rows must be
        // laid out before tests tap them by index.
        waitUntil(() -> a.binding.payConfigRecycler.findViewById(main.smart.bus.common.R.id.mrb_check) != null
                && a.binding.moneyRecycler.getChildCount() == 2);
    }

    private void pay() {
        a.binding.payRightnowMb.performClick();
        TestEnv.frames();
    }

    @Test
    public void theWalletShowsBalanceAmountsAndPayTypes() throws Exception {
        waitUntil(() -> "12.34".contentEquals(a.binding.tvBalance.getText()));
        assertEquals(1, a.binding.payConfigRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aRechargeNeedsAnAmountAndAPayType() {
        // Pay checks the amount first and the pay type second; neither failure posts an order.
        pay();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        a.binding.moneyRecycler.getChildAt(0).performClick();
        pay();
        assertEquals("请选择的充值方式", ShadowToast.getTextOfLatestToast());
        assertTrue(server.walletRecords.isEmpty());
    }

    @Test
    public void aRechargeCreatesTheOrderAndShowsTheUnpaidResult() throws Exception {
        // Row 1 is the 50 amount, which the order must carry as payMoney "50".
        a.binding.moneyRecycler.getChildAt(1).performClick();
        a.binding.payConfigRecycler.findViewById(main.smart.bus.common.R.id.mrb_check).performClick();
        pay();
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("50", server.walletRecords.get(0).get("payMoney").getAsString());
        // The stub server's payment token is "TN" followed by the order id, and the screen must
        // pass it on as the "tn" extra.
        assertEquals("TN" + server.walletRecords.get(0).get("orderId").getAsString(), payment.getStringExtra("tn"));

        Activity control = Robolectric.buildActivity(PayActivity.class, payment).setup().get();
        // Feeds the payment activity's own result back, which here means cancelled.
        shadowOf(a).receiveResult(payment, shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        TestEnv.frames();
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
        // A cancelled payment leaves the order at status 0, unpaid.
        assertEquals(0, server.walletRecords.get(0).get("orderStatus").getAsInt());
    }

    @Test
    public void theConfirmedRefundIsPosted() throws Exception {
        a.binding.tvRufund.performClick();
        // Refund first asks for confirmation; only btn_confirm in that dialog posts the request.
        ShadowDialog.getLatestDialog().findViewById(main.smart.bus.common.R.id.btn_confirm).performClick();
        waitUntil(() -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The stub server empties the balance on refund, and the screen then reloads it and shows
        // "0.00".
        assertEquals(0, server.walletBalance);
        waitUntil(() -> "0.00".contentEquals(a.binding.tvBalance.getText()));
    }
}
