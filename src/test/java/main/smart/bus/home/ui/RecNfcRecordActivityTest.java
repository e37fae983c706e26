/*
 * Tests the NFC top-up records list: paging, refund routing and row updates driven by events.
 * setUp clears the server's orders and turns the refund switch on. open builds the screen and
 * waits until the view model holds its first list. status waits for a row's holder and returns
 * that row's status text. Orders come from NfcChargeActivityTest.order, so every record here
 * shares one card number.
 */
package main.smart.bus.home.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import main.smart.bus.common.bean.RefundEvent;
import main.smart.bus.common.config.GlobalData;
import main.smart.bus.home.R;
import main.smart.bus.home.event.NfcChargeEvent;
import main.smart.bus.home.viewModel.RecNfcRecordVm;
import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecNfcRecordActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        server.nfcOrders.clear();
        // The refund switch is set before any screen opens, since the refund test needs the refund
        // button on its row.
        GlobalData.INSTANCE.setKhRefundSwitch(1);
    }

    private RecNfcRecordActivity open() throws Exception {
        RecNfcRecordActivity a = Robolectric.buildActivity(RecNfcRecordActivity.class).setup().get();
        // A provider keyed on the activity returns the view model instance the activity itself
        // uses, so its list can be observed.
        RecNfcRecordVm vm = new ViewModelProvider(a).get(RecNfcRecordVm.class);
        waitUntil(() -> vm.getList().getValue() != null);
        return a;
    }

    private static String status(RecNfcRecordActivity a, int row) throws Exception {
        // Row holders are bound only after layout, so the test waits until both the holder and its
        // status view exist.
        waitUntil(() -> a.getBinding().rvRecycler.findViewHolderForAdapterPosition(row) != null
                && a.getBinding().rvRecycler.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_status) != null);
        return ((TextView) a.getBinding().rvRecycler.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void theRecordsPageWithRefreshAndLoadMore() throws Exception {
        // Fifteen orders are seeded. The first load shows 10 with more to come, loading more
        // brings the list to 15 and sets noMore, and a refresh drops back to the first 10.
        for (int i = 0; i < 15; i++) server.nfcOrders.add(NfcChargeActivityTest.order("P" + i, 10, 22));
        RecNfcRecordActivity a = open();
        RecNfcRecordVm vm = new ViewModelProvider(a).get(RecNfcRecordVm.class);
        assertEquals(10, vm.getList().getValue().size());
        assertFalse(vm.getNoMore());
        vm.loadMoreDate();
        waitUntil(() -> vm.getList().getValue().size() == 15);
        assertTrue(vm.getNoMore());
        waitUntil(() -> a.getBinding().rvRecycler.getAdapter().getItemCount() == 15);
        vm.refreshData();
        waitUntil(() -> vm.getList().getValue().size() == 10);
    }

    @Test
    public void refundRoutesWithTheRecord() throws Exception {
        // An order with status 11 is shown as awaiting refund review and still offers the refund
        // button.
        server.nfcOrders.add(NfcChargeActivityTest.order("R1", 30, 11));
        TestEnv.route("/home/card/refund", Refund.class);
        RecNfcRecordActivity a = open();
        assertEquals("退款待审核", status(a, 0));
        a.getBinding().rvRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mb_refund).performClick();
        Intent refund = shadowOf(a).getNextStartedActivity();
        assertEquals(Refund.class.getName(), refund.getComponent().getClassName());
        assertEquals("R1", refund.getStringExtra("orderId"));
        // The amount is passed on as the String "30", while orderStatus stays an int.
        assertEquals("30", refund.getStringExtra("realMoney"));
        assertEquals(11, refund.getIntExtra("orderStatus", 0));
    }

    @Test
    public void eventsUpdateOnlyTheirRow() throws Exception {
        server.nfcOrders.add(NfcChargeActivityTest.order("E1", 10, 22));
        server.nfcOrders.add(NfcChargeActivityTest.order("E2", 10, 22));
        RecNfcRecordActivity a = open();
        // The refund event names E2, the second row. The first row must keep its original status
        // text, and the view model's record must take the new title.
        EventBus.getDefault().post(new RefundEvent("E2", 14, "已退款", null));
        waitUntil(() -> {
            try {
                // status throws while the row is not yet bound, so the exception is treated as not
                // ready and polling continues.
                return "已退款".equals(status(a, 1));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("已付款（未补登）", status(a, 0));
        assertEquals("已退款", new ViewModelProvider(a).get(RecNfcRecordVm.class).getList().getValue().get(1).getOrderStatusTitle());
        // The charge event for E1, with status 5 and balance 1500, updates only the first row. The
        // second row keeps the refund status set earlier.
        EventBus.getDefault().post(new NfcChargeEvent("E1", 5, 1500));
        waitUntil(() -> {
            try {
                return "已付款（已补登）".equals(status(a, 0));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("已退款", status(a, 1));
    }

    public static class Refund extends Activity {
    }
}
