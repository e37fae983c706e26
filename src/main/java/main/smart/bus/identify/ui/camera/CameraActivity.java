/*
 * Runs the capture as a step that returns a result. The caller passes outputFilePath and
 * contentType. This activity opens the camera app once, saves the returned bitmap at that path
 * and, with RESULT_OK, sends contentType back; otherwise it returns RESULT_CANCELED.
 */
package main.smart.bus.identify.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one photo with the device's camera app and writes it as a JPEG to the "outputFilePath"
 * extra; the result carries the "contentType" extra back.
 */
public class CameraActivity extends Activity {
    private static final int CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, so recreating the activity after a rotation does not open a
        // second camera.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. A missing intent or a missing "data" bitmap counts as a
        // cancel.
        Bitmap photo = data == null ? null : data.getParcelableExtra("data");
        if (resultCode != RESULT_OK || photo == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("outputFilePath"))) {
            // JPEG at quality 90. A write failure in the catch below turns the result into a
            // cancel.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
