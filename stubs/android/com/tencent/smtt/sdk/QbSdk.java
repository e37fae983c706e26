package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for Tencent's X5 browser core SDK: the real one downloads its core from Tencent's hosts
 * at start, which cannot be reached from here. This one keeps the system WebView and says so.
 */
public class QbSdk {
    public static boolean downloadWithoutWifi;
    public static boolean initialized;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        initialized = true;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
