package main.smart.bus.face;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;

import main.smart.bus.identify.ui.camera.CameraActivity;

/**
 * Stand-in for the face-capture module of the larger program (not in this repository): it takes
 * a photo of the face with the camera and returns its path as "FACE_PATH".
 */
@Route(path = "/face/FaceInterceptTwo")
public class FaceInterceptTwoActivity extends Activity {
    private File face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        face = new File(getFilesDir(), "face.jpg");
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, CameraActivity.class)
                    .putExtra("outputFilePath", face.getAbsolutePath()).putExtra("contentType", "face"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) setResult(RESULT_OK, new Intent().putExtra("FACE_PATH", face.getAbsolutePath()));
        finish();
    }
}
