package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's start (a renderer and server that cannot be had here): it keeps
 * the key, the privacy consent and the coordinate type it was given.
 */
public class SDKInitializer {
    public static boolean agreePrivacy;
    public static String apiKey;
    public static boolean initialized;
    public static CoordType coordType;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) throw new IllegalStateException("privacy consent is required first");
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
