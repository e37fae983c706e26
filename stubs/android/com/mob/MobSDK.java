package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (a sign-in and SMS service that cannot be had here): it keeps the keys it
 * was started with and the privacy grant.
 */
public class MobSDK {
    public static String appKey;
    public static String appSecret;
    public static boolean policyGranted;

    public static void init(Context context, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
