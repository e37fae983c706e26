package main.smart.bus.common.util;

import android.content.Context;

import java.io.File;

public class ImageFileUtils {

    /** The file the camera writes the photo being taken to. */
    public static File getImageFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
