/*
 * Keeps app-wide settings in a private preferences file named app_init, and holds the version
 * number and name in memory for the process. init must run first, because every preference getter
 * and setter goes through sp. Each setter writes with apply. Each getter falls back to false, 0 or
 * an empty string when nothing was stored yet.
 */
package main.smart.bus.common.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept across launches (privacy consent, token) and the version set at start.
 */
public class AppInitHelper {

    /**
     * Null until init runs, so any accessor called before it throws a NullPointerException.
     */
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
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        sp.edit().putBoolean("privacy_agreed", agreed).apply();
    }

    /** Never null: it is sent as a header value. */
    public static String getToken() {
        return sp.getString("token", "");
    }

    public static int getStationIndex() {
        return sp.getInt("station_index", 0);
    }

    public static void setStationIndex(int index) {
        sp.edit().putInt("station_index", index).apply();
    }

    public static int getWarnZdIndex() {
        return sp.getInt("warn_zd_index", 0);
    }

    public static void setWarnZdIndex(int index) {
        sp.edit().putInt("warn_zd_index", index).apply();
    }

    public static int getWarnSxIndex() {
        return sp.getInt("warn_sx_index", 0);
    }

    public static void setWarnSxIndex(int index) {
        sp.edit().putInt("warn_sx_index", index).apply();
    }

    /** 90002 once a permission request has been refused. */
    public static int getPermissionState() {
        return sp.getInt("permission_state", 0);
    }

    public static void setPermissionState(int state) {
        sp.edit().putInt("permission_state", state).apply();
    }

    /** 90001 once the location permission has been asked for. */
    public static int getLocationPermissionCode() {
        return sp.getInt("location_permission", 0);
    }

    public static void setLocationPermissionCode(int code) {
        sp.edit().putInt("location_permission", code).apply();
    }

    /** The signed-in account, "" when none. */
    public static String getAccount() {
        return sp.getString("account", "");
    }

    public static void setVersionCode(int code) {
        // The version fields live only as long as the process and are never written to the
        // preferences.
        versionCode = code;
    }

    public static void setVersionName(String name) {
        versionName = name;
    }
}
