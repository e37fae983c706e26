/*
 * Walks the open-cloud-bus form through its submit checks in order: name, ID number, ID number
 * validity, ID photo, face photo and signature. It also plays the camera, face and signature
 * screens by building them from the intents they are started with and feeding their results back.
 * The three form files are indexed 0 for face, 1 for the ID photo and 2 for the signature. The
 * last test checks ID number validation directly.
 */
package main.smart.bus.cloud.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonParser;
import com.hengyu.common.utils.IdCardUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import main.smart.bus.face.FaceInterceptTwoActivity;
import main.smart.bus.identify.ui.camera.CameraActivity;
import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OpenCloudBusActivityTest {
    /**
     * An 18-character number that passes the date and check-character rules, ending in X.
     */
    static final String ID = "11010519491231002X";
    private StubServer server;
    private OpenCloudBusActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        server.openings.clear();
        // Granted up front so the camera and picture flows start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        a = Robolectric.buildActivity(OpenCloudBusActivity.class).setup().get();
    }

    /** Plays the camera app: a photo of color comes back to the screen that started it; returns the file written. */
    static File takePhoto(Activity screen, int color, StubServer server, String holder) {
        // The screen's next result request must be the CameraActivity start, carrying the
        // outputFilePath extra.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Activity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        // CameraActivity in turn asks for a capture; it is answered with an 8 by 8 bitmap of one
        // color in the "data" extra.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // CameraActivity writes the photo to the path it was asked for, so the file exists before
        // the result goes back.
        File file = new File(started.intent.getStringExtra("outputFilePath"));
        if (holder != null) {
            try {
                // Registers the Base64 of the written bytes with the holder JSON so the stub
                // server's ID reading returns it. Photos with no entry, like the black one, fail
                // to be read.
                server.idCardPhotos.put(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())),
                        JsonParser.parseString(holder).getAsJsonObject());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Hands CameraActivity's result code and intent back to the screen that started it.
        shadowOf(screen).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return file;
    }

    private void submitExpecting(String message) {
        a.binding.submitButton.performClick();
        TestEnv.frames();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChecksRunInOrderThenTheCardOpensAndTheScreenCloses() throws Exception {
        submitExpecting("请输入姓名");
        a.binding.etName.setText("张三");
        submitExpecting("请输入身份证号");
        a.binding.etIdCard.setText("110105194912310021");
        // A number with the right length but the wrong check digit is rejected as not valid.
        submitExpecting("请输入合法的身份证号!");
        a.binding.etIdCard.setText(ID);
        submitExpecting("请上传身份证人面像或户口簿照片");
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {1});
        a.viewModel.files[1] = photo;
        submitExpecting("请进行人脸检测");
        a.viewModel.files[0] = photo;
        submitExpecting("请进行签名操作!");
        // With everything but the signature present, submit also starts the signature screen.
        assertEquals(SignatureActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        a.viewModel.files[2] = photo;
        a.binding.submitButton.performClick();
        // A full form posts the opening and closes the screen.
        waitUntil(() -> a.isFinishing());
        assertEquals(ID, server.openings.get(0).get("idCard").getAsString());
    }

    @Test
    public void aCameraPhotoIsReadForNameAndNumberOrReset() throws Exception {
        a.binding.idOneImg.performClick();
        takePhoto(a, 0xFF336699, server, "{\"name\":\"李四\",\"idCardNumber\":\"" + ID + "\"}");
        // A readable ID photo fills both the name and the number fields from the holder JSON.
        waitUntil(() -> "李四".contentEquals(a.binding.etName.getText()));
        assertEquals(ID, a.binding.etIdCard.getText().toString());
        assertNotNull(a.viewModel.files[1]);

        a.binding.idOneImg.performClick();
        // The black photo has no registered holder, so reading fails and a retake toast is shown.
        takePhoto(a, 0xFF000000, server, null);
        waitUntil(() -> "身份证识别失败，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFaceLeadsToTheSignatureWhosePictureIsKept() throws Exception {
        a.binding.idTwoImg.performClick();
        // The face button starts the face activity, which starts the camera itself, so takePhoto
        // is played against that activity.
        Intent face = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(FaceInterceptTwoActivity.class.getName(), face.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(FaceInterceptTwoActivity.class, face).setup().get();
        takePhoto(capture, 0xFFFFCC80, server, null);
        shadowOf(a).receiveResult(face, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Once the face result comes back, files[0] holds a written file and the signature screen
        // is started next.
        assertTrue(a.viewModel.files[0].exists());

        Intent sign = shadowOf(a).getNextStartedActivityForResult().intent;
        SignatureActivity pad = Robolectric.buildActivity(SignatureActivity.class, sign).setup().get();
        long t = SystemClock.uptimeMillis();
        // One down and one move event draw a stroke, so the saved picture is not blank.
        pad.pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        // The pad's parent has the button row as child 1; tapping its second button returns the
        // signature.
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) pad.pad.getParent()).getChildAt(1);
        buttons.getChildAt(1).performClick();
        shadowOf(a).receiveResult(sign, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        // The signature is kept as a non-empty PNG in files[2].
        assertTrue(a.viewModel.files[2].getName().endsWith(".png"));
        assertTrue(a.viewModel.files[2].length() > 0);
    }

    @Test
    public void idNumbersAreCheckedByDateAndCheckDigit() {
        assertTrue(IdCardUtils.isValid(ID));
        // A lowercase x check character is accepted.
        assertTrue(IdCardUtils.isValid("11010519491231002x"));
        assertFalse(IdCardUtils.isValid("110105194912310021"));
        // Month 13 in the birth date makes the number invalid even with a check digit present.
        assertFalse(IdCardUtils.isValid("110105194913310025"));
        // The 15-digit form without a check digit is accepted, but 14 digits is not.
        assertTrue(IdCardUtils.isValid("110105491231002"));
        assertFalse(IdCardUtils.isValid("11010549123100"));
    }
}
