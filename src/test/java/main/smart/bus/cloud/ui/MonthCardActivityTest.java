/*
 * Runs the month card screen against the stub server for card types 1, 2 and 3. It picks months
 * through the month popup's view tree and taps pay, then checks the toasts, prices and what the
 * server received. Each test resets the order, application and pay config state on the shared
 * server before opening the screen.
 */
package main.smart.bus.cloud.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.gson.JsonParser;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MonthCardActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // The stub server is shared across tests, so orders and applications from earlier tests
        // are cleared here.
        server.monthCardOrders.clear();
        server.applications.clear();
        server.payConfigs = JsonParser.parseString("[{\"payType\":\"union\",\"payName\":\"云闪付\"}]").getAsJsonArray();
    }

    private MonthCardActivity open(String type) throws Exception {
        // Four months are offered with at most 3 picked. unitPrice 6000 shows as 60.00 per month,
        // and checkedPrice 1000 adds 10.00 per month when the extra box is ticked. The defaults
        // give the senior card's fixed range.
        server.monthCard = JsonParser.parseString("{\"monthType\":\"" + type + "\",\"monthList\":[\"2025-11\",\"2025-12\",\"2026-01\",\"2026-02\"],"
                + "\"maxMonthCount\":3,\"defaultStartMonth\":\"202601\",\"defaultEndMonth\":\"202612\",\"unitPrice\":6000,\"checkedPrice\":1000}").getAsJsonObject();
        MonthCardActivity a = Robolectric.buildActivity(MonthCardActivity.class).setup().get();
        // Waits until the view model holds the requested type and the single pay config row has
        // loaded; then frames lets pending UI work run.
        waitUntil(() -> type.equals(a.viewModel.monthType.getValue()) && a.payConfigAdapter.getItemCount() == 1);
        TestEnv.frames();
        return a;
    }

    /** Ticks the given months in the month popup and confirms. */
    private static void pickMonths(MonthCardActivity a, String... months) {
        a.binding.chooseMonthText.performClick();
        // The dialog content's first child is the popup's outer vertical layout: its child 0 is
        // the ScrollView and its child 1 is the confirm button.
        ViewGroup list = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The ScrollView's only child is the vertical list holding one CheckBox per offered month.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            CheckBox box = (CheckBox) boxes.getChildAt(i);
            for (String m : months) if (m.contentEquals(box.getText())) box.setChecked(true);
        }
        // Tapping confirm dismisses the popup and hands the grouped months to the screen.
        list.getChildAt(1).performClick();
        TestEnv.frames();
    }

    private static void pay(MonthCardActivity a) {
        a.binding.payRightnowMb.performClick();
        TestEnv.frames();
    }

    @Test
    public void eachTypeShowsItsImageAndLabel() throws Exception {
        MonthCardActivity student = open("1");
        assertEquals("学生月卡", student.binding.textMonthType.getText().toString());
        // Only the adult card (type 2) shows the extra price checkbox.
        assertEquals(View.GONE, student.binding.checkBox.getVisibility());
        MonthCardActivity adult = open("2");
        assertEquals("成人月卡", adult.binding.textMonthType.getText().toString());
        assertEquals(View.VISIBLE, adult.binding.checkBox.getVisibility());
        MonthCardActivity senior = open("3");
        assertEquals("老年月卡", senior.binding.textMonthType.getText().toString());
        // The senior card shows the default months as "yyyyMM - yyyyMM", hides the price, and
        // shows the upload area instead.
        assertEquals("202601 - 202612", senior.binding.chooseMonthText.getText().toString());
        assertEquals(View.GONE, senior.binding.priceLayout.getVisibility());
        assertEquals(View.VISIBLE, senior.binding.uploadLayout.getVisibility());
    }

    @Test
    public void pickedMonthsGiveTheRangeTheCountAndThePrice() throws Exception {
        MonthCardActivity a = open("2");
        pickMonths(a, "2025-12");
        // One month shows alone; several show as first and last month joined by an em dash.
        assertEquals("2025-12", a.binding.chooseMonthText.getText().toString());
        assertEquals(1, a.viewModel.monthCount);
        assertEquals("60.00", a.binding.tvPrice.getText().toString());

        pickMonths(a, "2025-11", "2025-12");
        assertEquals("2025-11—2025-12", a.binding.chooseMonthText.getText().toString());
        assertEquals(2, a.viewModel.monthCount);

        pickMonths(a, "2025-12", "2026-01", "2026-02");
        assertEquals("2025-12—2026-02", a.binding.chooseMonthText.getText().toString());
        assertEquals(3, a.viewModel.monthCount);
        // Start and end months are kept as yyyyMM without the dash.
        assertEquals("202512", a.viewModel.startMonth.getValue());
        assertEquals("202602", a.viewModel.endMonth.getValue());
        // Worked price: 3 months at 60.00 each is 180.00, and ticking the checkbox adds 3 × 10.00
        // for 210.00.
        assertEquals("180.00", a.binding.tvPrice.getText().toString());
        a.binding.checkBox.setChecked(true);
        TestEnv.frames();
        assertEquals("210.00", a.binding.tvPrice.getText().toString());
    }

    @Test
    public void aSeniorCardNeedsBothPhotosThenApplies() throws Exception {
        MonthCardActivity a = open("3");
        // For a senior card the pay button checks the ID card photo first, then the proof, and
        // only then submits an application.
        pay(a);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        File photo = File.createTempFile("idcard", ".jpg");
        // Two bytes are enough; the upload only needs a non-empty file.
        Files.write(photo.toPath(), new byte[] {1, 2});
        a.viewModel.idCardFile = photo;
        pay(a);
        assertEquals("请上传证明材料", ShadowToast.getTextOfLatestToast());
        a.viewModel.proofFile = photo;
        pay(a);
        waitUntil(() -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The application carries the default start month from the server's card data, not a
        // picked one.
        assertEquals("202601", server.applications.get(0).get("startMonth").getAsString());
        // proofUrl must be a key the stub server stored when the proof file was uploaded.
        assertTrue(server.files.containsKey(server.applications.get(0).get("proofUrl").getAsString()));
    }

    @Test
    public void otherCardsNeedMonthsAndAPayTypeThenShowTheUnpaidResult() throws Exception {
        MonthCardActivity a = open("1");
        pay(a);
        // Other card types check for picked months first, then for a chosen pay type.
        assertEquals("请选择开通月份", ShadowToast.getTextOfLatestToast());
        pickMonths(a, "2026-01");
        pay(a);
        assertEquals("请选择的充值方式", ShadowToast.getTextOfLatestToast());
        // Taps the radio button of the only pay config row to choose it.
        a.binding.payConfigRecycler.findViewById(main.smart.bus.common.R.id.mrb_check).performClick();
        pay(a);
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(1, server.monthCardOrders.get(0).get("monthCount").getAsInt());
        // Runs the payment activity on the intent the screen sent and feeds its result back. The
        // screen shows the cancelled-payment toast and stays open.
        Activity control = Robolectric.buildActivity(PayActivity.class, payment).setup().get();
        shadowOf(a).receiveResult(payment, shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        TestEnv.frames();
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
