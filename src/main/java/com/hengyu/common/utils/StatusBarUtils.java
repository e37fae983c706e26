/*
 * Status-bar helpers that read the bar's height, switch its icon colour, and colour it while
 * optionally letting content draw beneath it.
 */
package com.hengyu.common.utils;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen and returns its size in pixels, or 0 if the device has
        // none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark status-bar icons when light is true, light icons otherwise. */
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        // Reads the flags, changes one bit and writes them back, so the other system-UI flags stay
        // as they were.
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Colours the status bar; without fitsSystemWindows the content is laid out under it. */
    public static void setStatusBarColor(Window window, int color, boolean fitsSystemWindows) {
        // The window must draw the bar background itself for the colour to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (!fitsSystemWindows) {
            View decor = window.getDecorView();
            // Content then starts at the top of the screen, and a caller can pad it by
            // getStatusBarHeight.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
