/*
 * Tests the driver comment form: the checks made on submit, posting a comment with or without
 * pictures to the stub server, and the state recorded when the picture permissions are refused.
 * Every test starts from a screen opened with an empty CarDriverInfo and a cleared comment list on
 * the shared server, so the comment it posts is at index 0. Typing goes through a helper that
 * idles the main looper after each setText, so bound fields have the text before submit reads
 * them.
 */
package main.smart.bus.mine.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.mine.bean.CarDriverInfo;
import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SendDriverCommentActivityTest {
    private StubServer server;
    private SendDriverCommentActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // The shared server keeps comments from earlier tests. Clearing them here makes isEmpty
        // and get(0) refer to this test alone.
        server.comments.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendDriverCommentActivity.class);
        intent.putExtra("result", new CarDriverInfo());
        a = Robolectric.buildActivity(SendDriverCommentActivity.class, intent).setup().get();
        TestEnv.frames();
    }

    /**
     * Idles the main looper after setting the text, so the change reaches whatever is bound to the
     * field before the next step.
     */
    private void type(TextView view, String text) {
        view.setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks submit, runs the resulting main-thread work, and compares the latest toast. It does
     * not check on its own that nothing was posted.
     */
    private void submitExpecting(String toast) {
        a.binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the four fields the submit checks require, in the order the checks run.
     */
    private void fillIn() {
        type(a.binding.driverLayout.etLine, "8路");
        type(a.binding.driverLayout.etPlate, "苏K1234");
        type(a.binding.driverLayout.etDriver, "王师傅");
        type(a.binding.commentLayout.etContent, "服务很好");
    }

    /**
     * Each submit is refused with the toast for the first empty field, in the order line, plate,
     * driver, then content. Filling that field moves the refusal on to the next one, and nothing
     * reaches the server.
     */
    @Test
    public void theChecksToastTheFirstMissingFieldInOrder() {
        submitExpecting("请填写线路");
        type(a.binding.driverLayout.etLine, "8路");
        submitExpecting("请填写车牌号");
        type(a.binding.driverLayout.etPlate, "苏K1234");
        submitExpecting("请填写驾驶员姓名");
        type(a.binding.driverLayout.etDriver, "王师傅");
        submitExpecting("请填写反馈信息");
        assertTrue(server.comments.isEmpty());
    }

    @Test
    public void aCommentWithoutPicturesIsPosted() throws Exception {
        fillIn();
        a.binding.submitButton.performClick();
        // The screen finishes after the post, so waiting on isFinishing also waits for the server
        // to hold the comment.
        waitUntil(() -> a.isFinishing());
        JsonObject posted = server.comments.get(0);
        assertEquals("苏K1234", posted.get("licenseNumber").getAsString());
        assertEquals("服务很好", posted.get("content").getAsString());
        // No rating is touched in this test, yet percent arrives as the string "100".
        assertEquals("100", posted.get("percent").getAsString());
        assertEquals(0, posted.getAsJsonArray("images").size());
    }

    @Test
    public void picturesAreUploadedThenPostedWithTheComment() throws Exception {
        File one = File.createTempFile("one", ".jpg");
        File two = File.createTempFile("two", ".jpg");
        Files.write(one.toPath(), new byte[] {1, 2, 3});
        Files.write(two.toPath(), new byte[] {4, 5});
        a.addImagePath(one.getPath());
        a.addImagePath(two.getPath());
        // Two pictures give three list items, so the list holds one item beyond the pictures. The
        // wait makes sure both paths are in before submitting.
        waitUntil(() -> a.binding.rvPicture.getAdapter().getItemCount() == 3);
        fillIn();
        a.binding.submitButton.performClick();
        waitUntil(() -> a.isFinishing());
        JsonObject posted = server.comments.get(0);
        assertEquals(2, posted.getAsJsonArray("images").size());
        for (int i = 0; i < 2; i++) {
            // Each posted image name is the key under which the server stored the uploaded bytes.
            // Comparing by index checks that the upload order matches the order in which the paths
            // were added.
            byte[] stored = server.files.get(posted.getAsJsonArray("images").get(i).getAsString());
            assertArrayEquals(i == 0 ? new byte[] {1, 2, 3} : new byte[] {4, 5}, stored);
        }
    }

    @Test
    public void aRefusedPermissionIsRecorded() throws Exception {
        // With no picture added, the item at position 0 is the one that opens the permission
        // dialog. The wait lets the list lay it out first.
        waitUntil(() -> a.binding.rvPicture.findViewHolderForAdapterPosition(0) != null);
        a.binding.rvPicture.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(main.smart.bus.common.R.id.btn_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Robolectric does not answer a permission request by itself, so both requested
        // permissions are denied here through the screen's own result callback.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(90002, AppInitHelper.getPermissionState());
        assertEquals(a.getString(main.smart.bus.common.R.string.request_permission_camera), ShadowToast.getTextOfLatestToast());
    }
}
