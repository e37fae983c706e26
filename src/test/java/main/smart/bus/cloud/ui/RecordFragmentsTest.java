/*
 * Exercises the recharge and opening record screens against the stub server. A month or year is
 * picked in the date picker dialog, and the tests check the filtered and paged lists, paying an
 * unpaid row, routing a paid row to refund, and refund events updating rows. Records come from the
 * shared server lists, which setUp clears. The refund route is pointed at the empty Refund
 * activity so its start intent can be inspected.
 */
package main.smart.bus.cloud.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import main.smart.bus.cloud.R;
import main.smart.bus.common.bean.RefundEvent;
import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        server.walletRecords.clear();
        server.openRecords.clear();
        // Routes "/cloud/refund" to the Refund stub activity, so tapping a paid row starts
        // something the test can identify.
        TestEnv.route("/cloud/refund", Refund.class);
    }

    /**
     * A record with payMoney "20", titled unpaid for status 0 and paid otherwise; payTime and
     * effectTime are both set to time.
     */
    private static JsonObject record(String id, int status, String time) {
        return JsonParser.parseString("{\"orderId\":\"" + id + "\",\"payMoney\":\"20\",\"orderStatus\":" + status
                + ",\"orderStatusTitle\":\"" + (status == 0 ? "待支付" : "已支付") + "\",\"payTime\":\"" + time
                + "\",\"effectTime\":\"" + time + "\"}").getAsJsonObject();
    }


    /** Picks the given year (and month, where the picker has one) in the open picker. */
    private static void pick(int year, int month) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first NumberPicker's parent is the wheel row: the year wheel is child 0, and a month
        // wheel, if any, is child 1.
        ViewGroup wheels = (ViewGroup) TestEnv.find(picker, v -> v instanceof NumberPicker).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        // The year-only picker has one wheel, so the month argument is ignored there.
        if (wheels.getChildCount() > 1) ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        // The dialog's button labelled with the confirm text applies the pick.
        TestEnv.find(picker, v -> v instanceof Button && "确定".contentEquals(((Button) v).getText())).performClick();
    }

    /** The recharge records of 2025-11, once rows are shown. */
    private static RechargeRecordFragment rechargeRecords(int rows) throws Exception {
        RechargeRecordActivity host = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        RechargeRecordFragment f = (RechargeRecordFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        f.binding.selectDate.performClick();
        pick(2025, 11);
        // Waits until the list shows exactly rows rows for 2025-11.
        waitUntil(() -> f.binding.recyclerView.getChildCount() == rows);
        return f;
    }

    @Test
    public void rechargeRecordsFilterByMonthAndPage() throws Exception {
        // Twelve November records with days cycling 1 to 9 (i=9 gives day 1 again) and one
        // December record.
        for (int i = 0; i < 12; i++) server.walletRecords.add(record("N" + i, 1, "2025-11-0" + (i % 9 + 1) + " 10:00:00"));
        server.walletRecords.add(record("D1", 1, "2025-12-01 10:00:00"));
        RechargeRecordActivity host = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        RechargeRecordFragment f = (RechargeRecordFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        f.binding.selectDate.performClick();
        pick(2025, 11);
        // The first page holds 10 of the 12 November records.
        waitUntil(() -> f.viewModel.records.getValue() != null && f.viewModel.records.getValue().size() == 10);
        assertEquals("2025-11", f.binding.selectDate.getText().toString());
        // Loading the next page appends the remaining 2, for 12.
        f.viewModel.loadRecords(f.mContext, true);
        waitUntil(() -> f.viewModel.records.getValue().size() == 12);
        f.binding.selectDate.performClick();
        pick(2025, 12);
        // Picking December replaces the list with its single record.
        waitUntil(() -> f.viewModel.records.getValue().size() == 1);
    }

    @Test
    public void openRecordsFilterByYear() throws Exception {
        server.openRecords.add(record("O1", 1, "2024-05-01"));
        server.openRecords.add(record("O2", 1, "2025-05-01"));
        OpenRecordActivity host = Robolectric.buildActivity(OpenRecordActivity.class).setup().get();
        OpenRecordFragment f = (OpenRecordFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        f.binding.selectDate.performClick();
        // Picking 2024 keeps only O1; the month value 0 goes unused because this picker has no
        // month wheel.
        pick(2024, 0);
        waitUntil(() -> f.viewModel.records.getValue() != null && f.viewModel.records.getValue().size() == 1
                && "O1".equals(f.viewModel.records.getValue().get(0).getOrderId()));
        assertEquals("2024", f.viewModel.year.getValue());
    }

    @Test
    public void anUnpaidRecordPaysWithItsAnswerShownAndAnotherRoutesToItsRefund() throws Exception {
        server.walletRecords.add(record("U1", 0, "2025-11-01 10:00:00"));
        server.walletRecords.add(record("P1", 1, "2025-11-02 10:00:00"));
        RechargeRecordFragment f = rechargeRecords(2);
        Activity host = f.requireActivity();

        f.binding.recyclerView.getChildAt(0).performClick();
        // Tapping the unpaid row opens a pay type dialog; tapping the row with that pay name pays
        // with it.
        TestEnv.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView && "云闪付".contentEquals(((TextView) v).getText())).performClick();
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("TNU1", payment.getStringExtra("tn"));
        // The chosen pay type is saved on the server record before payment starts.
        assertEquals("union", server.walletRecords.get(0).get("payType").getAsString());
        // The server record is marked paid before the result arrives, so the reload after success
        // shows "已支付".
        server.walletRecords.set(0, record("U1", 1, "2025-11-01 10:00:00"));
        // A "success" pay_result makes the screen reload the row and show the pay success toast.
        shadowOf(host).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        waitUntil(() -> "已支付".contentEquals(((TextView) f.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_status)).getText()));
        assertEquals(host.getString(R.string.pay_success_tip), ShadowToast.getTextOfLatestToast());

        f.binding.recyclerView.getChildAt(1).performClick();
        Intent refund = shadowOf(host).getNextStartedActivity();
        assertEquals(Refund.class.getName(), refund.getComponent().getClassName());
        assertEquals("P1", refund.getStringExtra("orderId"));
        // A paid row starts the refund screen with its order id and the fixed pay type "YK".
        assertEquals("YK", refund.getStringExtra("payType"));
    }

    @Test
    public void aRefundEventUpdatesTheMatchingRows() throws Exception {
        server.walletRecords.add(record("R1", 1, "2025-11-01 10:00:00"));
        server.walletRecords.add(record("R2", 1, "2025-11-02 10:00:00"));
        RechargeRecordFragment f = rechargeRecords(2);
        // The event names order R2 with status 11, a status title and a reason; only R2's row
        // changes.
        EventBus.getDefault().post(new RefundEvent("R2", 11, "退款待审核", "不再使用"));
        waitUntil(() -> "退款待审核".contentEquals(((TextView) f.binding.recyclerView.getChildAt(1).findViewById(R.id.tv_status)).getText()));
        assertEquals("已支付", ((TextView) f.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // The reason from the event is stored on the matching record in the view model.
        assertEquals("不再使用", f.viewModel.records.getValue().get(1).getRefundReason());
    }

    /**
     * Empty activity used only as the target of the refund route.
     */
    public static class Refund extends Activity {
    }
}
