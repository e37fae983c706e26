/*
 * Tests the screen that edits a lost-and-found record, which it receives through the "entity"
 * extra, against the shared stub server. entity builds either a fully filled record or one holding
 * only its id. open launches the screen with that record and pumps frames, pick drives whichever
 * number-picker dialog is newest, and submitExpecting taps submit and reads the latest toast. The
 * tests cover how fields and pictures are shown, the order of the validation toasts, how old and
 * new picture URLs reach the server, and how line and bus results fill their fields.
 */
package main.smart.bus.home.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import main.smart.bus.home.bean.LostZzEntity;
import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LostZzUpdateActivityTest {
    /**
     * The server keeps updated lost records by id in lostRecords and uploaded file bytes by URL in
     * files. The assertions read both maps.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    /**
     * With complete false only the id "L1" is set, so every form check fails in turn. With true,
     * every field the checks look at is filled.
     */
    private static LostZzEntity entity(boolean complete) {
        LostZzEntity e = new LostZzEntity();
        e.setId("L1");
        if (complete) {
            e.setTitle("黑色钱包");
            e.setPublishType(1);
            e.setItemType(1);
            e.setPickupTime("2026-12-01");
            e.setLineCode("8");
            e.setLineName("8路");
            e.setLicensePlateNo("苏K1234");
            e.setLastDetails("后门座位下");
        }
        return e;
    }

    private LostZzUpdateActivity open(LostZzEntity e) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LostZzUpdateActivity.class).putExtra("entity", e);
        LostZzUpdateActivity a = Robolectric.buildActivity(LostZzUpdateActivity.class, intent).setup().get();
        TestEnv.frames();
        return a;
    }


    /** Sets the first wheel of the open picker to value and confirms. */
    private static void pick(int value) {
        // The picker is found in the newest dialog, so pick must be called right after the tap
        // that opens one. find returns the first NumberPicker, which is the wheel this method
        // sets.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) TestEnv.find(picker, v -> v instanceof NumberPicker)).setValue(value);
        // The dialog is confirmed through the button labelled 确定. Frames are then pumped so the
        // chosen label reaches the text view.
        TestEnv.find(picker, v -> v instanceof Button && "确定".contentEquals(((Button) v).getText())).performClick();
        TestEnv.frames();
    }

    private void submitExpecting(LostZzUpdateActivity a, String toast) {
        a.getBinding().mbSubmit.performClick();
        // Frames are pumped before the toast is read, so a toast posted by the check is seen.
        TestEnv.frames();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScreenFillsFromTheRecordAndThePickersSetItsFields() {
        LostZzEntity e = entity(true);
        e.setUrlList(List.of("upload/a.jpg", "upload/b.jpg"));
        LostZzUpdateActivity a = open(e);
        assertEquals("黑色钱包", a.getBinding().etTitle.getText().toString());
        assertEquals("招领", a.getBinding().tvPublishType.getText().toString());
        assertEquals("钱包", a.getBinding().tvObjType.getText().toString());
        assertEquals("8路", a.getBinding().tvLineName.getText().toString());
        // Two stored URLs give three adapter items, so the adapter holds one entry beyond the
        // stored pictures.
        assertEquals(3, a.getBinding().rvPicture.getAdapter().getItemCount());

        a.getBinding().tvPublishType.performClick();
        // Picker value 1 shows a different label from the stored publish type 1 shown above.
        // Picker positions and stored type numbers are therefore not the same values.
        pick(1);
        assertEquals("寻物", a.getBinding().tvPublishType.getText().toString());
        a.getBinding().tvObjType.performClick();
        pick(3);
        assertEquals("手机", a.getBinding().tvObjType.getText().toString());
        a.getBinding().tvTime.performClick();
        // The date dialog's wheels share one parent. Children 1 and 2 are set to 12 and 30 by
        // position first, then pick sets the first wheel to 2024 and confirms, which gives
        // "2024-12-30".
        ViewGroup wheels = (ViewGroup) TestEnv.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker).getParent();
        ((NumberPicker) wheels.getChildAt(1)).setValue(12);
        ((NumberPicker) wheels.getChildAt(2)).setValue(30);
        pick(2024);
        assertEquals("2024-12-30", a.getBinding().tvTime.getText().toString());
    }

    @Test
    public void theChecksToastEachMissingFieldsHintInOrder() {
        // The expected toasts follow a fixed order: title, publish type, item category, time,
        // line, then feedback details. Each step fills only the field the previous toast asked
        // for.
        LostZzUpdateActivity a = open(entity(false));
        submitExpecting(a, "请填写标题");
        a.getBinding().etTitle.setText("钥匙");
        submitExpecting(a, "请选择发布类型");
        a.getBinding().tvPublishType.performClick();
        pick(0);
        submitExpecting(a, "请选择物品类别");
        a.getBinding().tvObjType.performClick();
        pick(2);
        submitExpecting(a, "请选择时间");
        a.getBinding().tvTime.performClick();
        // Only the year wheel is set here. The other wheels keep their defaults, which is enough
        // to pass the time check.
        pick(2026);
        submitExpecting(a, "请选择线路");
        // Request code 80100 with lineName and lineCode is delivered straight to onActivityResult
        // as a returned line choice.
        a.onActivityResult(80100, Activity.RESULT_OK, new Intent().putExtra("lineName", "5路").putExtra("lineCode", "5"));
        submitExpecting(a, "请填写反馈信息");
    }

    @Test
    public void newPicturesAreUploadedAndTheRecordKeepsOldAndNew() throws Exception {
        LostZzEntity e = entity(true);
        e.setUrlList(List.of("upload/old.jpg"));
        LostZzUpdateActivity a = open(e);
        // A two-byte temporary file lets the uploaded content be compared byte for byte with what
        // the server stored.
        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), new byte[] {7, 7});
        ((com.hengyu.common.adapter.PublishImgAdapter2) a.getBinding().rvPicture.getAdapter()).addPicture(picked.getPath());
        a.getBinding().mbSubmit.performClick();
        waitUntil(() -> a.isFinishing());
        // The submitted record must keep the existing URL first and append the newly uploaded URL
        // second. The server's files map links that second URL to the picked bytes.
        JsonArray urls = server.lostRecords.get("L1").getAsJsonArray("urlList");
        assertEquals(2, urls.size());
        assertEquals("upload/old.jpg", urls.get(0).getAsString());
        assertArrayEquals(new byte[] {7, 7}, server.files.get(urls.get(1).getAsString()));
    }

    @Test
    public void withoutPicturesTheRecordIsUpdatedWithAnEmptyList() throws Exception {
        LostZzUpdateActivity a = open(entity(true));
        a.getBinding().mbSubmit.performClick();
        waitUntil(() -> a.isFinishing());
        // A record that never had setUrlList called is still sent with an empty urlList array. The
        // other fields, such as the plate, are sent unchanged.
        assertEquals(0, server.lostRecords.get("L1").getAsJsonArray("urlList").size());
        assertEquals("苏K1234", server.lostRecords.get("L1").get("licensePlateNo").getAsString());
    }

    @Test
    public void lineAndBusResultsFillLineAndPlate() {
        // The bus-select route resolves to the empty activity below, so the screen can start it
        // for a result.
        TestEnv.route("/search/BusSelect", BusSelect.class);
        LostZzUpdateActivity a = open(entity(false));
        // No line has been chosen yet, so tapping the plate field only toasts and starts nothing.
        a.getBinding().tvCph.performClick();
        TestEnv.frames();
        assertEquals("请先选择线路", ShadowToast.getTextOfLatestToast());
        a.onActivityResult(80100, Activity.RESULT_OK, new Intent().putExtra("lineName", "5路").putExtra("lineCode", "5"));
        TestEnv.frames();
        assertEquals("5路", a.getBinding().tvLineName.getText().toString());
        a.getBinding().tvCph.performClick();
        // The line code from the line result is forwarded to the bus-select screen.
        assertEquals("5", shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("lineCode"));
        // Request code 80101 carries cph and busCode. The plate field shows the cph value.
        a.onActivityResult(80101, Activity.RESULT_OK, new Intent().putExtra("cph", "苏K5555").putExtra("busCode", "B5"));
        TestEnv.frames();
        assertEquals("苏K5555", a.getBinding().tvCph.getText().toString());
    }

    /**
     * This empty activity is the registered target of the bus-select route.
     */
    public static class BusSelect extends Activity {
    }
}
