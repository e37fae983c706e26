package main.smart.bus.common.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept across launches (privacy consent, token) and the version set at start.
 */
public class AppInitHelper {

    private static SharedPreferences sp;
    private static int versionCode;
    private static String versionName;

    public static void init(Application app) {
        sp = app.getSharedPreferences("app_init", Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAgreed() {
        return sp.getBoolean("privacy_agreed", false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        sp.edit().putBoolean("privacy_agreed", agreed).apply();
    }

    /** Never null: it is sent as a header value. */
    public static String getToken() {
        return sp.getString("token", "");
    }

    public static void setVersionCode(int code) {
        versionCode = code;
    }

    public static void setVersionName(String name) {
        versionName = name;
    }
}
