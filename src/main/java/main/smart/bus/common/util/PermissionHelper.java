/*
 * Checks and requests runtime permissions through the activity's result registry. When everything
 * is already granted, requestPermissions calls ok at once and shows nothing. Otherwise it
 * registers a one-off launcher under a fresh key, launches the system request and unregisters when
 * the answer comes. The activity must be a ComponentActivity, or the cast throws
 * ClassCastException.
 */
package main.smart.bus.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

/** Runtime permissions: ok() when all are granted, error(permission) with the first refused one. */
public class PermissionHelper {

    public interface PermissionCallback {
        void ok();

        void error(String permission);
    }

    private static int requests;

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            callback.ok();
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The counter gives each registration its own key. The one-element array lets the callback
        // reach the launcher, which is assigned only after the callback is built.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permissions" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    for (String p : permissions) {
                        // A permission absent from the result map counts as refused, and the first
                        // refused one in the caller's order is reported.
                        if (!Boolean.TRUE.equals(result.get(p))) {
                            callback.error(p);
                            return;
                        }
                    }
                    callback.ok();
                });
        launcher[0].launch(permissions);
    }
}
