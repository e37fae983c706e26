package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics start: the real one reports to Umeng's hosts, which cannot be
 * reached from here. This one keeps the key and channel it was started with.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;
    public static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        preInit(context, key, channel);
        initialized = true;
    }
}
