package com.baidu.location;

/** Stand-in for the Baidu location SDK (a device and server that cannot be had here). */
public class LocationClient {
    public static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
